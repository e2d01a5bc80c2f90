/*
 * Holds the state of a machine that turns Chatarra buff, energy and empty containers into
 * UU-Materia. That state is three item slots, an energy buffer, a progress accumulator, a buff
 * counter and a tank limited to the UU_MATER fluid. All of it is written to and read from NBT, and
 * the full save tag also serves as the client update tag. Because every tank change triggers a
 * block update on the server, clients receive the whole state again after each one. Automation may
 * insert only Chatarra and containers and may take only from the output slot. Outside fluid
 * handlers get the drain-only view soloSalida, and addGafasInfo turns the stored fields into
 * diagnostic rows.
 */
package net.mcreator.indtustrialbuild.block.entity;

import io.netty.buffer.Unpooled;

import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.world.inventory.FabricadorUuMateriaMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;

/**
 * Fabricador de UU-Materia.
 * Convierte Chatarra (buff) + Energía + Recipiente en UU-Materia.
 */
public class FabricadorUuMateriaBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, IGafasInfoProvider {

    // Slots: 0 = chatarra (buff), 1 = recipiente (cubo o celda vacía), 2 = salida (lleno)
    public static final int SLOT_CHATARRA = 0;
    /**
     * canPlaceItem accepts nothing into SLOT_LLENO, and canTakeItemThroughFace allows extraction
     * only from it, so items in the other two slots stay put for automation.
     */
    public static final int SLOT_RECIPIENTE = 1;
    public static final int SLOT_LLENO = 2;

    // Topes
    public static final double ENERGIA_MAX = 5120.0;               // buffer
    /**
     * Used both as the tank capacity and as the maximum of the UU-MATERIA bar.
     */
    public static final int TANQUE_MAX = 4_000;                     // mB de UU-Materia almacenables
    /**
     * progreso is counted in these units, and this value is the maximum of the AVANCE bar, so a
     * progreso of 250,000 reads as 25%.
     */
    public static final double UNIDADES_POR_MB = 1_000_000.0;       // unidades de progreso por mB
    public static final double EU_POR_MB_CON_BUFF = 170_000.0;      // EU/mB con buff
    /**
     * Equals UNIDADES_POR_MB / EU_POR_MB_CON_BUFF = 1,000,000 / 170,000.
     */
    public static final double MULT_BUFF = 5.882352941176471;       // ×5,88
    public static final double CAPACIDAD_TICK = 512.0;              // EU/tick que el maquinado absorbe
    public static final double BUFF_MAX = 100_000.0;                // tope del buff
    /**
     * BUFF_MAX / PUNTOS_CHATARRA = 20, so twenty Chatarra items take the buff from 0 to its cap.
     */
    public static final double PUNTOS_CHATARRA = 5_000.0;           // buff/ítem de Chatarra.
    /**
     * 512 EU/t × 1200 ticks per minute / 170,000 EU per mB = 3.6141…, which is also
     * MB_POR_MIN_SIN_BUFF × MULT_BUFF.
     */
    public static final double MB_POR_MIN_CON_BUFF = 3.6141176470588237; // ≈ 3,61 mB/min con buff
    /**
     * Matches 512 × 1200 ticks per minute / 1,000,000 units per mB = 0.6144.
     */
    public static final double MB_POR_MIN_SIN_BUFF = 0.6144;        // mB/min base
    public static final int MB_BALDE = 1_000;                        // balde vanilla
    public static final int MB_CAPSULA = 25;                        // cápsula

    /**
     * Replaced as a whole by loadAdditional and setItems, so other code should not keep a
     * reference to the old list.
     */
    private NonNullList<ItemStack> stacks = NonNullList.withSize(3, ItemStack.EMPTY);
    /**
     * Returned by getItemHandler; this class's face methods ignore the side, so the null side
     * passed here changes nothing in them.
     */
    private final SidedInvWrapper handler = new SidedInvWrapper(this, null);

    // Persistido
    public double energia = 0.0;
    public double energiaTick = 0.0;  // energía del último tick; usada también para la barra
    /**
     * The energy bar shows the larger of the stored buffer and the last tick's energy, so energy
     * that passed through is still shown when the buffer holds less.
     */
    public double energiaVista() { return Math.max(energia, energiaTick); }
    public int voltajeRecibido = 0;   // voltaje de la energía recibida
    public double progreso = 0.0;             // acumulador para emitir mB enteros
    public double buff = 0.0;                 // suma de Chatarra acumulada (0..BUFF_MAX) — barra de progreso
    public double ritmoMbMin = 0.0;           // ritmo del último tick (para la GAFAS)
    public double gastoEu = 0.0;              // EU/t realmente gastados
    public double usoBuff = 0.0;              // EU/t que cubre la Chatarra
    /**
     * Starts at 1, so the display reads SIN ENERGIA until another value is stored; any value other
     * than 0 or 2 reads the same way.
     */
    public int motivoParada = 1;              // 0 = produciendo, 1 = sin energía, 2 = tanque lleno

    /**
     * Holds at most TANQUE_MAX mB, and isFluidValid rejects every fluid except UU_MATER.
     */
    private final FluidTank tanque = new FluidTank(TANQUE_MAX) {
        @Override public boolean isFluidValid(FluidStack s) {
            return s.getFluid() == net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids.UU_MATER.get();
        }
        // setChanged makes the tank be saved. On the server the flag-3 block update also sends
        // getUpdatePacket to clients, while on the client only the dirty mark happens.
        @Override protected void onContentsChanged() {
            setChanged();
            if (level != null && !level.isClientSide()) {
                BlockState bs = getBlockState();
                level.sendBlockUpdated(worldPosition, bs, bs, 3);
            }
        }
    };
    /** Lado externo: solo puede sacar (esta máquina nunca acepta fluido de fuera). */
    private final net.neoforged.neoforge.fluids.capability.IFluidHandler soloSalida =
            new net.neoforged.neoforge.fluids.capability.IFluidHandler() {
        @Override public int getTanks() { return 1; }
        @Override public FluidStack getFluidInTank(int t) { return tanque.getFluid(); }
        @Override public int getTankCapacity(int t) { return tanque.getCapacity(); }
        @Override public boolean isFluidValid(int t, FluidStack s) { return false; }
        @Override public int fill(FluidStack r, FluidAction a) { return 0; }
        // Both drain calls go to the real tank, so its onContentsChanged fires and clients are
        // resynced.
        @Override public FluidStack drain(FluidStack r, FluidAction a) { return tanque.drain(r, a); }
        @Override public FluidStack drain(int n, FluidAction a) { return tanque.drain(n, a); }
    };

    public FabricadorUuMateriaBlockEntity(BlockPos position, BlockState state) {
        super(IndtustrialbuildCustomBlockEntities.FABRICADOR_UU_MATERIA.get(), position, state);
    }

    /**
     * The internal tank; unlike getFluidHandlerExterno it can also be filled.
     */
    public FluidTank getTanque() { return tanque; }
    public net.neoforged.neoforge.fluids.capability.IFluidHandler getFluidHandlerExterno() { return soloSalida; }

    /**
     * The empty check comes first, so an empty stack never counts as Chatarra.
     */
    public static boolean esChatarra(ItemStack s) {
        return !s.isEmpty() && s.getItem() == IndtustrialbuildCustomItems.CHATARRA.get();
    }
    public static boolean esRecipiente(ItemStack s) {
        return s.is(Items.BUCKET) || s.is(IndtustrialbuildModItems.CELDA_VACIA.get());
    }

    @Override
    public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
        super.loadAdditional(compound, lookupProvider);
        // The list is cleared before loading, so slots absent from the tag end up empty instead of
        // keeping earlier items; while a loot table is pending the list is left as it is.
        if (!this.tryLoadLootTable(compound))
            this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
        ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
        // Only energia is capped, for example a saved 6000 loads as 5120; the other fields load as
        // saved, and CompoundTag returns 0 for missing keys.
        this.energia = Math.min(compound.getDouble("energia"), ENERGIA_MAX);
        this.energiaTick = compound.getDouble("energiaTick");
        this.progreso = compound.getDouble("progreso");
        this.buff = compound.getDouble("buff");
        this.ritmoMbMin = compound.getDouble("ritmoMbMin");
        this.gastoEu = compound.getDouble("gastoEu");
        this.usoBuff = compound.getDouble("usoBuff");
        this.motivoParada = compound.getInt("motivoParada");
        this.voltajeRecibido = compound.getInt("voltajeRecibido");
        // Read from the "Tanque" subtag, the same key saveAdditional writes.
        this.tanque.readFromNBT(lookupProvider, compound.getCompound("Tanque"));
    }

    @Override
    public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
        super.saveAdditional(compound, lookupProvider);
        // Items are written only when no loot table is pending, mirroring loadAdditional.
        if (!this.trySaveLootTable(compound))
            ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);
        compound.putDouble("energia", this.energia);
        compound.putDouble("energiaTick", this.energiaTick);
        compound.putDouble("progreso", this.progreso);
        compound.putDouble("buff", this.buff);
        compound.putDouble("ritmoMbMin", this.ritmoMbMin);
        compound.putDouble("gastoEu", this.gastoEu);
        compound.putDouble("usoBuff", this.usoBuff);
        compound.putInt("motivoParada", this.motivoParada);
        compound.putInt("voltajeRecibido", this.voltajeRecibido);
        compound.put("Tanque", this.tanque.writeToNBT(lookupProvider, new CompoundTag()));
    }

    @Override public ClientboundBlockEntityDataPacket getUpdatePacket() { return ClientboundBlockEntityDataPacket.create(this); }
    /**
     * Uses the complete save with metadata, so clients receive items, energy, buff, progress and
     * tank contents together.
     */
    @Override public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) { return this.saveWithFullMetadata(lookupProvider); }

    @Override public int getContainerSize() { return stacks.size(); }
    @Override public boolean isEmpty() { for (ItemStack s : stacks) if (!s.isEmpty()) return false; return true; }
    @Override public Component getDefaultName() { return Component.literal("fabricador_uu_materia"); }
    @Override public Component getDisplayName() { return Component.literal("Fabricador de UU-Materia"); }
    @Override public int getMaxStackSize() { return 64; }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory) {
        // The block position is written into the buffer handed to the menu, so the menu gets this
        // block entity's location.
        return new FabricadorUuMateriaMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
    }

    @Override protected NonNullList<ItemStack> getItems() { return stacks; }
    @Override protected void setItems(NonNullList<ItemStack> s) { stacks = s; }

    @Override
    public boolean canPlaceItem(int index, ItemStack stack) {
        // The output slot and any other index refuse placement.
        return switch (index) {
            case SLOT_CHATARRA -> esChatarra(stack);
            case SLOT_RECIPIENTE -> esRecipiente(stack);
            default -> false;
        };
    }

    /**
     * Every face exposes all three slots, and the per-slot rules below then decide what may enter
     * or leave.
     */
    @Override public int[] getSlotsForFace(Direction side) { return IntStream.range(0, getContainerSize()).toArray(); }

    @Override
    public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
        // The face is ignored, so every side applies the same filter as manual placement.
        return canPlaceItem(index, stack);
    }

    @Override
    public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
        // Solo se extrae la UU-Materia llena.
        return index == SLOT_LLENO;
    }

    public SidedInvWrapper getItemHandler() { return handler; }

    // ---------- IGafasInfoProvider ----------

    @Override public String getGafasHeader() { return "FABRICADOR DE UU-MATERIA"; }

    @Override
    public void addGafasInfo(java.util.List<GafasRow> rows) {
        // A fixed 512 V with 0 A makes tierBadge leave out the ampere part, giving "AT · 512 V"
        // because 512 ≤ 640.
        int voltaje = 512;   // tier fijo
        rows.add(GafasRow.kv("TIER", GafasTierHelper.tierBadge(voltaje, 0), GafasTierHelper.tierColor(voltaje)));
        String estado = switch (motivoParada) {
            case 0 -> "PRODUCIENDO";
            case 2 -> "TANQUE LLENO";
            default -> "SIN ENERGIA";
        };
        rows.add(GafasRow.kv("ESTADO", estado,
                motivoParada == 0 ? GafasColors.C_ACTIVE : GafasColors.C_INACTIVE));
        // Values are truncated to int for the bar; GafasRow.bar clamps the fraction to 0–1.
        rows.add(GafasRow.bar("ENERGIA", (int) energiaVista(), (int) ENERGIA_MAX, "EU", GafasColors.C_EU));
        rows.add(GafasRow.bar("UU-MATERIA", tanque.getFluidAmount(), TANQUE_MAX, "mB", 0xFFA23FD1));
        rows.add(GafasRow.bar("BUFF CHATARRA", (int) buff, (int) BUFF_MAX, "", 0xFFE3A23A));
        // Progress, rate and consumption rows appear only while motivoParada is 0.
        if (motivoParada == 0) {
            rows.add(GafasRow.bar("AVANCE", (int) progreso, (int) UNIDADES_POR_MB, "", GafasColors.C_PROG));
            // Locale.ROOT keeps a decimal point whatever the locale, so 3.6141 prints as "3.61
            // mB/min".
            rows.add(GafasRow.kv("RITMO", String.format(java.util.Locale.ROOT, "%.2f mB/min", ritmoMbMin), GafasColors.C_ACTIVE));
            rows.add(GafasRow.kv("GASTO", (int) gastoEu + " EU/t", GafasColors.C_EU));
            // The discount row appears only when usoBuff is positive, and the int cast truncates
            // it, so 0.9 EU/t would show as 0.
            if (usoBuff > 0)
                rows.add(GafasRow.kv("CON DESCUENTO", (int) usoBuff + " EU/t", GafasColors.C_ACTIVE));
        }
    }
}
