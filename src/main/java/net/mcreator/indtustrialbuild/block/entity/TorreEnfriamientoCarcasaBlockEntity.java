/*
 * Holds the state of one casing block of a cooling tower multiblock. That state is a nine-slot
 * item container, three single-fluid tanks (hot coolant, water, cold coolant), energy, progress,
 * formed and active flags, a cooling mode value and the positions of detected fluid ports.
 * Everything is saved to NBT, but clients are sent only the flags, the numbers and each tank's
 * amount, and the client rebuilds the tank stacks from those amounts using each tank's fixed
 * fluid. A change in any tank marks the entity dirty and, on the server, sends a block update
 * carrying the new amounts. The goggle info rows show real values only once formado is true.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.world.inventory.TorreEnfriamientoMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

/**
 * Carcasa de la Torre de Enfriamiento: inventario y tanques de refrigerante
 * caliente, agua y refrigerante frío del multibloque.
 */
public class TorreEnfriamientoCarcasaBlockEntity extends RandomizableContainerBlockEntity
        implements WorldlyContainer, IGafasInfoProvider {

    /**
     * There are nine slots, yet slot 0 is the only one that accepts items and the only one visible
     * from any face.
     */
    private NonNullList<ItemStack> stacks = NonNullList.withSize(9, ItemStack.EMPTY);

    // — Tanques propios —
    public static final int TANQUE_MAX = 32000;

    // — Datos del procesamiento —
    public static final int PROGRESO_MAX = 80;
    public static final int MB_CALIENTE_POR_CICLO = 1000;
    public static final int MB_AGUA_POR_CICLO = 250;
    public static final int MB_FRIO_POR_CICLO = 1000;
    public static final double ENERGIA_MAX = 2400.0D;
    /** EU por tick a velocidad mínima. */
    public static final double EU_POR_TICK_MIN = 4.0D;
    public static final double EU_POR_TICK_MAX = 16.0D;
    public static final double VELOCIDAD_MAX = 3.0D;
    /**
     * These public state fields do not call setChanged when assigned, so unlike tank changes,
     * writing them neither marks the entity dirty nor syncs clients.
     */
    public boolean formado = false;
    public double progreso = 0.0D;
    public boolean activo = false;
    public double energia = 0.0D;
    public int voltajeRecibido = 0;
    /** Modo de enfriamiento, mostrado como porcentaje. */
    public int modoEnfriamiento = 0;

    // — Puertos físicos detectados —
    @Nullable
    public BlockPos portAguaPos = null;
    /**
     * Port positions are written only when set, and loading assigns a port only when its key is
     * present in the tag.
     */
    @Nullable
    public BlockPos portCalientePos = null;
    @Nullable
    public BlockPos portSalidaFrioPos = null;

    /**
     * Accepts only hot coolant; FluidTank.fill checks isFluidValid, so any other fluid fills 0 mB.
     */
    private final FluidTank tanqueCaliente = new FluidTank(TANQUE_MAX) {
        @Override
        public boolean isFluidValid(FluidStack s) {
            return s.getFluid() == IndtustrialbuildModFluids.REFRIGERANTE_CALIENTE.get();
        }
        @Override
        protected void onContentsChanged() {
            // setChanged, level and worldPosition here belong to the enclosing block entity, not
            // to the tank.
            setChanged();
            // Updates go out only from the server side; flag 3 makes the game send getUpdatePacket
            // to clients watching the block.
            if (level != null && !level.isClientSide()) {
                BlockState _bs = getBlockState();
                level.sendBlockUpdated(worldPosition, _bs, _bs, 3);
            }
        }
    };
    /**
     * Accepts only Fluids.WATER; flowing water is a separate Fluid and is rejected.
     */
    private final FluidTank tanqueAgua = new FluidTank(TANQUE_MAX) {
        @Override
        public boolean isFluidValid(FluidStack s) {
            return s.getFluid() == Fluids.WATER;
        }
        @Override
        protected void onContentsChanged() {
            setChanged();
            if (level != null && !level.isClientSide()) {
                BlockState _bs = getBlockState();
                level.sendBlockUpdated(worldPosition, _bs, _bs, 3);
            }
        }
    };
    /**
     * Accepts only cold coolant, the fluid that handleUpdateTag uses to rebuild this tank on the
     * client.
     */
    private final FluidTank tanqueFrio = new FluidTank(TANQUE_MAX) {
        @Override
        public boolean isFluidValid(FluidStack s) {
            return s.getFluid() == IndtustrialbuildModFluids.REFRIGERANTE.get();
        }
        @Override
        protected void onContentsChanged() {
            setChanged();
            if (level != null && !level.isClientSide()) {
                BlockState _bs = getBlockState();
                level.sendBlockUpdated(worldPosition, _bs, _bs, 3);
            }
        }
    };

    public TorreEnfriamientoCarcasaBlockEntity(BlockPos position, BlockState state) {
        super((BlockEntityType) IndtustrialbuildModBlockEntities.TORRE_ENFRIAMIENTO_CARCASA.get(), position, state);
    }

    public FluidTank getTanqueCaliente() { return tanqueCaliente; }
    public FluidTank getTanqueAgua() { return tanqueAgua; }
    public FluidTank getTanqueFrio() { return tanqueFrio; }

    public IItemHandler getItemHandler() {
        // InvWrapper is unsided, so insertion checks canPlaceItem but ignores the face methods; it
        // wraps this container directly, so it reflects the live stacks.
        return new InvWrapper(this);
    }

    // — Persistencia —
    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider reg) {
        super.loadAdditional(tag, reg);
        // When the tag names a loot table, the items are left to loot generation. Otherwise stacks
        // is reset to full size first, so slots missing from the tag end up empty.
        if (!this.tryLoadLootTable(tag))
            this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
        ContainerHelper.loadAllItems(tag, this.stacks, reg);
        // getCompound returns an empty tag when the key is missing, so an absent tank loads empty.
        tanqueCaliente.readFromNBT(reg, tag.getCompound("TCaliente"));
        tanqueAgua.readFromNBT(reg, tag.getCompound("TAgua"));
        tanqueFrio.readFromNBT(reg, tag.getCompound("TFrio"));
        formado = tag.getBoolean("formado");
        progreso = tag.getDouble("progreso");
        activo = tag.getBoolean("activo");
        // Stored energy is clamped, so a saved 3000 loads as 2400.
        energia = Math.min(tag.getDouble("energia"), ENERGIA_MAX);
        modoEnfriamiento = tag.getInt("modoEnfriamiento");
        if (tag.contains("portAgua"))
            portAguaPos = NbtUtils.readBlockPos(tag, "portAgua").orElse(null);
        if (tag.contains("portCaliente"))
            portCalientePos = NbtUtils.readBlockPos(tag, "portCaliente").orElse(null);
        if (tag.contains("portFrio"))
            portSalidaFrioPos = NbtUtils.readBlockPos(tag, "portFrio").orElse(null);
    }

    @Override
    public void saveAdditional(CompoundTag tag, HolderLookup.Provider reg) {
        super.saveAdditional(tag, reg);
        // Mirrors loadAdditional: items are written only when no loot table key was saved instead.
        if (!this.trySaveLootTable(tag))
            ContainerHelper.saveAllItems(tag, this.stacks, reg);
        tag.put("TCaliente", tanqueCaliente.writeToNBT(reg, new CompoundTag()));
        tag.put("TAgua", tanqueAgua.writeToNBT(reg, new CompoundTag()));
        tag.put("TFrio", tanqueFrio.writeToNBT(reg, new CompoundTag()));
        tag.putBoolean("formado", formado);
        tag.putDouble("progreso", progreso);
        tag.putBoolean("activo", activo);
        tag.putDouble("energia", energia);
        tag.putInt("modoEnfriamiento", modoEnfriamiento);
        if (portAguaPos != null)
            tag.put("portAgua", NbtUtils.writeBlockPos(portAguaPos));
        if (portCalientePos != null)
            tag.put("portCaliente", NbtUtils.writeBlockPos(portCalientePos));
        if (portSalidaFrioPos != null)
            tag.put("portFrio", NbtUtils.writeBlockPos(portSalidaFrioPos));
    }

    // Sincroniza con el cliente el estado y las cantidades de los tanques (sin los ítems).
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider reg) {
        // A fresh tag rather than the save data, so items and port positions never reach clients,
        // and tanks travel as bare amounts.
        CompoundTag tag = new CompoundTag();
        tag.putBoolean("formado", formado);
        tag.putDouble("progreso", progreso);
        tag.putBoolean("activo", activo);
        tag.putDouble("energia", energia);
        tag.putInt("modoEnfriamiento", modoEnfriamiento);
        tag.putInt("CalienteAmt", tanqueCaliente.getFluidAmount());
        tag.putInt("AguaAmt", tanqueAgua.getFluidAmount());
        tag.putInt("FrioAmt", tanqueFrio.getFluidAmount());
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider reg) {
        // A null tag leaves the client state unchanged.
        if (tag == null) return;
        this.formado = tag.getBoolean("formado");
        this.progreso = tag.getDouble("progreso");
        this.activo = tag.getBoolean("activo");
        this.energia = Math.min(tag.getDouble("energia"), ENERGIA_MAX);
        this.modoEnfriamiento = tag.getInt("modoEnfriamiento");
        int c = tag.getInt("CalienteAmt");
        int a = tag.getInt("AguaAmt");
        int f = tag.getInt("FrioAmt");
        // Each tank's fluid is fixed, so the amount alone rebuilds it; 0 or less becomes
        // FluidStack.EMPTY.
        tanqueCaliente.setFluid(c > 0 ? new FluidStack(IndtustrialbuildModFluids.REFRIGERANTE_CALIENTE.get(), c) : FluidStack.EMPTY);
        tanqueAgua.setFluid(a > 0 ? new FluidStack(Fluids.WATER, a) : FluidStack.EMPTY);
        tanqueFrio.setFluid(f > 0 ? new FluidStack(IndtustrialbuildModFluids.REFRIGERANTE.get(), f) : FluidStack.EMPTY);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public void onDataPacket(Connection c, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider reg) {
        // Data packets are routed through handleUpdateTag, so the partial tag built by
        // getUpdateTag is applied field by field rather than through loadAdditional.
        CompoundTag tag = pkt.getTag();
        if (tag != null) handleUpdateTag(tag, reg);
    }

    // — Contenedor —
    @Override
    public int getContainerSize() { return stacks.size(); }
    @Override
    public boolean isEmpty() { for (ItemStack s : stacks) { if (!s.isEmpty()) return false; } return true; }
    @Override
    public Component getDefaultName() { return Component.literal("torre_enfriamiento_carcasa"); }
    @Override
    public int getMaxStackSize() { return 64; }
    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inv) {
        // The menu receives the block position rather than this instance.
        return new TorreEnfriamientoMenu(id, inv, this.getBlockPos());
    }
    @Override
    public Component getDisplayName() {
        return Component.literal("Torre de Enfriamiento");
    }
    @Override
    protected NonNullList<ItemStack> getItems() { return stacks; }
    @Override
    protected void setItems(NonNullList<ItemStack> s) { stacks = s; }
    /**
     * Slot 0 accepts any item; every other index is refused.
     */
    @Override
    public boolean canPlaceItem(int index, ItemStack stack) { return index == 0; }
    /**
     * Every side, including a null side, sees slot 0 alone.
     */
    @Override
    public int[] getSlotsForFace(Direction side) { return new int[] { 0 }; }
    @Override
    public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
        return canPlaceItem(index, stack);
    }
    /**
     * Extraction through faces is always refused; items leave only by other paths, such as the
     * menu.
     */
    @Override
    public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) { return false; }

    @Override
    public String getGafasHeader() { return "TORRE DE ENFRIAMIENTO"; }

    @Override
    public void addGafasInfo(List<GafasRow> rows) {
        // Three states: NO FORMADA when not formed, otherwise PROCESANDO or EN ESPERA depending on
        // activo, each with its own ARGB colour.
        rows.add(GafasRow.kv("ESTADO",
                !formado ? "NO FORMADA" : (activo ? "PROCESANDO" : "EN ESPERA"),
                !formado ? 0xFFFF4444 : (activo ? 0xFF00FF99 : 0xFF3A5060)));
        if (formado) {
            rows.add(GafasRow.kv("MODO ENFRIAMIENTO", modoEnfriamiento + "%", 0xFFCCF0FF));
            // Energy is cast to int for the bar, so 1234.7 EU shows as 1234 of 2400.
            rows.add(GafasRow.bar("ENERGIA", (int) energia, (int) ENERGIA_MAX, "EU", 0xFFFFAA00));
            if (activo)
                rows.add(GafasRow.bar("PROGRESO", (int) progreso, PROGRESO_MAX, "t", 0xFF00AAFF));
            rows.add(GafasRow.divider());
            rows.add(GafasRow.bar("CALIENTE", getTanqueCaliente().getFluidAmount(), TANQUE_MAX, "mB", 0xFFFF6633));
            rows.add(GafasRow.bar("AGUA", getTanqueAgua().getFluidAmount(), TANQUE_MAX, "mB", 0xFF2299FF));
            rows.add(GafasRow.bar("FRIO", getTanqueFrio().getFluidAmount(), TANQUE_MAX, "mB", 0xFF33CCFF));
        } else {
            // A casing that isn't formed shows only this note instead of tank and energy rows.
            rows.add(GafasRow.kv("NOTA", "Solo el bloque controlador tiene datos reales", 0xFF3D899F));
        }
    }
}
