/*
 * Holds the state of an industrial washer block: a list of item stacks, an energy buffer, a
 * progress counter with its limit, and a tank that only accepts water, exposed to the menu, to
 * automation and to the goggles overlay. loadAdditional and saveAdditional persist the items
 * (unless a loot table key takes their place), the four numbers and the tank amount under fixed
 * keys. getUpdateTag and onDataPacket carry the same numbers plus voltajeRecibido to the client,
 * with the same clamping on read. Automation rules depend on the block's FACING: the top face
 * inserts into slots 0 and 2, and the front face extracts slots 3 to 5. Nothing in this class
 * changes energia or progreso except loading and syncing.
 */
package net.mcreator.indtustrialbuild.block.entity;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.world.inventory.LavadoraIndustrialMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;

/**
 * Lavadora industrial con tanque de agua integrado.
 *
 *   IN:  slot 0 (uranio) — automation desde cara UP
 *        slot 1 (bateria)
 *        slot 2 (agua) — automation desde cara UP
 *   OUT: slot 3, 4, 5 — automation solo desde la cara frontal (FACING)
 *
 * Tanque: 10000 mB de agua.
 */
public class LavadoraIndustrialBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, IGafasInfoProvider {

    /**
     * Slots 0 to 2 are the inputs that canPlaceItem accepts (slot < 3); slots 3 to 5 are the
     * outputs that only the front face may extract.
     */
    public static final int SLOT_URANIO_IN = 0;
    public static final int SLOT_BATERIA = 1;
    public static final int SLOT_AGUA_IN = 2;
    public static final int SLOT_OUT_1 = 3;
    public static final int SLOT_OUT_2 = 4;
    public static final int SLOT_OUT_3 = 5;

    /**
     * Tank capacity in mB, also used as the maximum of the AGUA bar in the goggles.
     */
    public static final int TANQUE_AGUA_MAX = 10000;
    /**
     * Upper bound applied to energiaMax on load and sync, and the fallback when the stored value
     * is 0 or missing.
     */
    public static final double ENERGIA_MAX_BASE = 32.0 * 75;   // 2400 EU
    /**
     * Only the starting value: load and sync overwrite progresoMax with the stored number, without
     * clamping.
     */
    public static final int PROGRESO_MAX_BASE = 200;            // 10 segundos
    /** EU por tick. */
    public static final double IE_POR_TICK = 4.0;

    /** Buffer interno (EU). */
    public double energia = 0;
    /** Voltaje recibido. */
    public int voltajeRecibido = 0;
    /** Capacidad actual del buffer. */
    public double energiaMax = ENERGIA_MAX_BASE;
    /** Progreso de la receta activa. */
    public double progreso = 0;
    /** Progreso maximo del ciclo actual. */
    public double progresoMax = PROGRESO_MAX_BASE;

    /** Tanque interno de agua: 10000 mB. */
    public final FluidTank tanqueAgua = new FluidTank(TANQUE_AGUA_MAX) {
        // Only water passes, so fill on this tank takes nothing of any other fluid.
        @Override
        public boolean isFluidValid(net.neoforged.neoforge.fluids.FluidStack stack) {
            return stack.getFluid() == net.minecraft.world.level.material.Fluids.WATER;
        }
    };

    /**
     * getContainerSize reports this list's size, so the null-side slot list in getSlotsForFace
     * spans every entry here.
     */
    private NonNullList<ItemStack> stacks = NonNullList.withSize(9, ItemStack.EMPTY);
    /**
     * Built with a null side, so the wrapper calls the face methods below with a null direction:
     * every slot can be taken, and only slots 0 to 2 can be filled.
     */
    private final SidedInvWrapper handler = new SidedInvWrapper(this, null);

    public LavadoraIndustrialBlockEntity(BlockPos pos, BlockState state) {
        super(IndtustrialbuildModBlockEntities.LAVADORA_INDUSTRIAL.get(), pos, state);
    }

    /* ------------------------------------------------------------ */
    /*  Persistencia                                                 */
    /* ------------------------------------------------------------ */

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        super.loadAdditional(tag, provider);
        // With no loot table key, the list is rebuilt empty at full size before loading, so stacks
        // missing from the tag end up empty instead of keeping old contents.
        if (!this.tryLoadLootTable(tag)) {
            this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
        }
        ContainerHelper.loadAllItems(tag, this.stacks, provider);
        // Clamp + restaurar si quedo 0
        this.energiaMax = Math.min(tag.getDouble("energiaMax"), ENERGIA_MAX_BASE);
        // A missing key reads as 0.0, so old saves get the base capacity; for example, a stored
        // 5000 becomes 2400 and a stored 0 also becomes 2400.
        if (this.energiaMax <= 0) this.energiaMax = ENERGIA_MAX_BASE;
        // Clamped after energiaMax is settled, so a stored 3000 loads as 2400.
        this.energia = Math.min(tag.getDouble("energia"), this.energiaMax);
        this.progreso = tag.getDouble("progreso");
        this.progresoMax = tag.getDouble("progresoMax");
        int agua = tag.getInt("tanqueAgua");
        // The tank is emptied first so the following fill sets the amount exactly instead of
        // adding to it; fill stops at 10000 mB.
        this.tanqueAgua.drain(this.tanqueAgua.getFluidAmount(), IFluidHandler.FluidAction.EXECUTE);
        if (agua > 0) {
            this.tanqueAgua.fill(new net.neoforged.neoforge.fluids.FluidStack(
                    net.minecraft.world.level.material.Fluids.WATER, agua),
                    IFluidHandler.FluidAction.EXECUTE);
        }
    }

    @Override
    public void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        super.saveAdditional(tag, provider);
        // When a loot table key is written, the items are not saved.
        if (!this.trySaveLootTable(tag)) {
            ContainerHelper.saveAllItems(tag, this.stacks, provider);
        }
        tag.putDouble("energia", this.energia);
        tag.putDouble("energiaMax", this.energiaMax);
        tag.putDouble("progreso", this.progreso);
        tag.putDouble("progresoMax", this.progresoMax);
        // Only the amount is stored; loading rebuilds it as water.
        tag.putInt("tanqueAgua", this.tanqueAgua.getFluidAmount());
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet content comes from getUpdateTag.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    /**
     * The sync tag holds only the four numbers, voltajeRecibido and the water amount, no items.
     * onDataPacket reads the same keys.
     */
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        tag.putDouble("energia", this.energia);
        tag.putDouble("energiaMax", this.energiaMax);
        tag.putDouble("progreso", this.progreso);
        tag.putDouble("progresoMax", this.progresoMax);
        tag.putInt("tanqueAgua", this.tanqueAgua.getFluidAmount());
        // voltajeRecibido is sent to the client but not written by saveAdditional, so it starts at
        // 0 after a reload.
        tag.putInt("voltajeRecibido", this.voltajeRecibido);
        return tag;
    }

    @Override
    public void onDataPacket(Connection conn, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider provider) {
        CompoundTag tag = pkt.getTag();
        // Without a tag, the client keeps its current values.
        if (tag == null) return;
        // Clamp + restaurar si quedo 0
        this.energiaMax = Math.min(tag.getDouble("energiaMax"), ENERGIA_MAX_BASE);
        if (this.energiaMax <= 0) this.energiaMax = ENERGIA_MAX_BASE;
        this.energia = Math.min(tag.getDouble("energia"), this.energiaMax);
        this.progreso = tag.getDouble("progreso");
        this.progresoMax = tag.getDouble("progresoMax");
        // Read here but not in loadAdditional.
        this.voltajeRecibido = tag.getInt("voltajeRecibido");
        int agua = tag.getInt("tanqueAgua");
        // Same drain-then-fill step as loading, so the client's amount matches the server's
        // exactly.
        this.tanqueAgua.drain(this.tanqueAgua.getFluidAmount(), IFluidHandler.FluidAction.EXECUTE);
        if (agua > 0) {
            this.tanqueAgua.fill(new net.neoforged.neoforge.fluids.FluidStack(
                    net.minecraft.world.level.material.Fluids.WATER, agua),
                    IFluidHandler.FluidAction.EXECUTE);
        }
    }

    /* ------------------------------------------------------------ */
    /*  Container base                                               */
    /* ------------------------------------------------------------ */

    @Override public int getContainerSize() { return this.stacks.size(); }
    /**
     * True only when every entry in the list is empty.
     */
    @Override public boolean isEmpty() {
        for (ItemStack s : this.stacks) if (!s.isEmpty()) return false;
        return true;
    }
    // Nombre fijo "Lavadora de Uranio" en la GUI.
    @Override public Component getDefaultName() { return Component.literal("Lavadora de Uranio"); }
    @Override
    public Component getDisplayName() { return Component.literal("Lavadora de Uranio"); }
    @Override public int getMaxStackSize() { return 64; }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory) {
        // The menu gets only the block position.
        return new LavadoraIndustrialMenu(id, inventory, this.getBlockPos());
    }

    @Override
    protected NonNullList<ItemStack> getItems() { return this.stacks; }
    @Override
    protected void setItems(NonNullList<ItemStack> items) { this.stacks = items; }

    /* ------------------------------------------------------------ */
    /*  Automation IO via WorldlyContainer (paralelo a SidedInvWrapper)*/
    /* ------------------------------------------------------------ */

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        // The stack is not checked: any item fits in slots 0 to 2, and nothing fits in the
        // outputs.
        return slot < 3;
    }

    /**
     * Falls back to NORTH when there is no level or the state has no horizontal FACING property.
     */
    private net.minecraft.core.Direction getFacing() {
        if (this.level == null) return net.minecraft.core.Direction.NORTH;
        BlockState s = this.level.getBlockState(this.worldPosition);
        net.minecraft.world.level.block.state.properties.DirectionProperty PROP =
                net.minecraft.world.level.block.HorizontalDirectionalBlock.FACING;
        return s.hasProperty(PROP) ? s.getValue(PROP) : net.minecraft.core.Direction.NORTH;
    }

    @Override
    public int[] getSlotsForFace(@Nullable net.minecraft.core.Direction side) {
        // A null side means no specific face; it returns every index from 0 up to the list size.
        if (side == null) {
            return java.util.stream.IntStream.range(0, this.getContainerSize()).toArray();
        }
        if (side == net.minecraft.core.Direction.UP) return new int[] { SLOT_URANIO_IN, SLOT_AGUA_IN };
        // UP is checked first; FACING is horizontal, so the two cases never overlap.
        if (side == getFacing()) return new int[] { SLOT_OUT_1, SLOT_OUT_2, SLOT_OUT_3 };
        return new int[] {};
    }

    @Override
    public boolean canPlaceItemThroughFace(int slot, ItemStack stack, @Nullable net.minecraft.core.Direction dir) {
        // Every face except UP, the front included, refuses insertion.
        if (dir == null) return slot < 3;
        if (dir == net.minecraft.core.Direction.UP) return slot == SLOT_URANIO_IN || slot == SLOT_AGUA_IN;
        return false;
    }

    @Override
    public boolean canTakeItemThroughFace(int slot, ItemStack stack, net.minecraft.core.Direction dir) {
        // A null direction allows taking from any slot, inputs included.
        if (dir == null) return true;
        // Example: with FACING = EAST, pulling slot 4 from the east face is allowed, but pulling
        // it from the west or from above is not.
        return dir == getFacing() && slot >= SLOT_OUT_1;
    }

    public net.neoforged.neoforge.items.wrapper.SidedInvWrapper getItemHandler() {
        return this.handler;
    }

    /* ------------------------------------------------------------ */
    /*  Gafas                                                       */
    /* ------------------------------------------------------------ */

    @Override
    public String getGafasHeader() { return "LAVADORA INDUSTRIAL"; }

    @Override
    public void addGafasInfo(java.util.List<GafasRow> rows) {
        // The tier is always shown for 512, whatever voltajeRecibido holds.
        rows.add(GafasRow.kv("TIER", GafasTierHelper.tierBadge(512, 0), GafasTierHelper.tierColor(512)));
        // The casts truncate, so 1234.7 EU shows as 1234.
        rows.add(GafasRow.bar("ENERGIA", (int) energia, (int) energiaMax, "EU", 0xFFFFAA00));
        rows.add(GafasRow.bar("PROGRESO", (int) progreso, (int) progresoMax, "t", 0xFF00AAFF));
        rows.add(GafasRow.bar("AGUA", tanqueAgua.getFluidAmount(), TANQUE_AGUA_MAX, "mB", 0xFF2299FF));
    }
}
