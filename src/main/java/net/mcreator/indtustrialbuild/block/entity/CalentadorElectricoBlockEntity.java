/*
 * Electric heater block entity with 11 slots: slot 0 for the RE battery and slots 1 to 10 for one
 * coil each. It also keeps stored energy and current heat output, both saved with the block and
 * sent to clients. Each call to transferirCalor turns energy into heat according to how many coil
 * slots are filled. It then hands that heat to one adjacent blast furnace block entity.
 * corregirSobrecargaBobinas keeps each coil slot at a single coil, so contarBobinas, which counts
 * filled slots, matches the items held. Both methods, and any filling of energia, are driven from
 * outside the class.
 */
package net.mcreator.indtustrialbuild.block.entity;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.world.inventory.GUICalentadorElectricoMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

public class CalentadorElectricoBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, IGafasInfoProvider {
    /**
     * Slot 0 holds the battery and slots 1 to 10 hold coils; the size 11 also fixes
     * getContainerSize and the list rebuilt on load.
     */
    private NonNullList<ItemStack> stacks = NonNullList.withSize(11, ItemStack.EMPTY);
    /**
     * Wraps this container itself, so both getters below return the same handler and changes
     * through it land directly in stacks.
     */
    private final IItemHandler handler = new InvWrapper(this);
    /**
     * Stored energy in EU; in the shown code ENERGIA_MAX only scales the goggles bar and does not
     * cap this value.
     */
    public double energia = 0;
    /**
     * Heat produced on the last transferirCalor call, reset to 0 whenever that call cannot run.
     */
    public double calor = 0;
    public static final double ENERGIA_MAX = 4000;
    /**
     * EU spent per unit of heat: producing 3 hU costs 1.5 EU.
     */
    public static final double EU_POR_HU = 0.5;
    public static final double CALOR_BASE = 1.0;
    public static final double CALOR_POR_BOBINA = 0.5;
    public static final int SLOTS_BOBINAS = 10; // slots 1-10

    public CalentadorElectricoBlockEntity(BlockPos position, BlockState state) {
        super(IndtustrialbuildModBlockEntities.CALENTADOR_ELECTRICO.get(), position, state);
    }

    public IItemHandler getItemHandler() {
        return handler;
    }

    public IItemHandler getItemHandlerInv() {
        return handler;
    }

    @Override
    public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
        super.loadAdditional(compound, lookupProvider);

        // Without a loot table the list is replaced by a fresh 11-slot one before loading, so
        // slots absent from the tag come back empty; missing energia or calor keys read as 0.
        if (!this.tryLoadLootTable(compound))
            this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);

        ContainerHelper.loadAllItems(compound, this.stacks,lookupProvider);
        energia = compound.getDouble("energia");
        calor = compound.getDouble("calor");

    }

    @Override
    public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
        super.saveAdditional(compound, lookupProvider);

        // While a loot table is pending only its reference is written, not the items.
        if (!this.trySaveLootTable(compound)) {
            ContainerHelper.saveAllItems(compound, this.stacks,lookupProvider);
        }
        compound.putDouble("energia", energia);
        compound.putDouble("calor", calor);
    }

    @Override
    @Nullable
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
        CompoundTag tag = super.getUpdateTag(lookupProvider);
        tag.putDouble("energia", energia);
        tag.putDouble("calor", calor);
        return tag;
    }
    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt,HolderLookup.Provider lookupProvider){
        CompoundTag tag = pkt.getTag();
        if (tag == null) return;
        energia = tag.getDouble("energia");
        calor   = tag.getDouble("calor");
    }

    /**
     * Counts slots, not items: three filled coil slots give 3 whatever their stack sizes.
     */
    public int contarBobinas() {
        int count = 0;
        for (int i = 1; i <= SLOTS_BOBINAS; i++) {
            if (stacks.get(i).getItem() == IndtustrialbuildModItems.BOBINA.get())
                count++;
        }
        return count;
    }

    /**
     * Splits every coil stack above one, keeping one and dropping the rest as an item entity
     * centred one block above pos; a slot with 5 coils keeps 1 and drops 4.
     */
    public void corregirSobrecargaBobinas(Level level, BlockPos pos) {
        for (int i = 1; i <= SLOTS_BOBINAS; i++) {
            ItemStack s = stacks.get(i);
            if (s.getItem() == IndtustrialbuildModItems.BOBINA.get() && s.getCount() > 1) {
                ItemStack sobra = s.split(s.getCount() - 1);
                level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, sobra));
                setChanged();
            }
        }
    }

    public void transferirCalor(Level level, BlockPos pos) {
        int bobinas = contarBobinas();
        // Needs at least one coil and enough energy for the whole cycle; otherwise heat becomes 0
        // and no energy is spent.
        if (bobinas == 0 || energia <= 0) { calor = 0; return; }
        // Example: 4 coils give 1 + 4 × 0.5 = 3 hU for 3 × 0.5 = 1.5 EU; the full 10 coils give 6
        // hU for 3 EU.
        double calorGenerado = CALOR_BASE + (bobinas * CALOR_POR_BOBINA);
        double consumoEU = calorGenerado * EU_POR_HU;
        if (energia < consumoEU) { calor = 0; return; }
        energia -= consumoEU;
        calor = calorGenerado;
        // Neighbours are checked in Direction.values() order (down, up, north, south, west, east)
        // and only the first blast furnace found gets the heat; the energy is spent even with no
        // furnace adjacent.
        for (Direction d : Direction.values()) {
            BlockEntity be = level.getBlockEntity(pos.relative(d));
            if (be instanceof AltoHornoBlockEntity ahbe) {
                ahbe.recibirCalor(calorGenerado);
                BlockState bs = level.getBlockState(pos.relative(d));
                // Flag 3 sends the furnace's new state to clients so its display follows the heat
                // it received.
                level.sendBlockUpdated(pos.relative(d), bs, bs, 3);
                break;
            }
        }
        setChanged();
    }

    @Override
    public int getContainerSize() {
        return stacks.size();
    }

    @Override
    public boolean isEmpty() {
        for (ItemStack s : this.stacks)
            if (!s.isEmpty()) return false;
        return true;
    }

    @Override
    public Component getDefaultName() {
        return Component.literal("calentador_electrico");
    }

    @Override
    public int getMaxStackSize() {
        return 64;
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory) {
        // The buffer carries this block's position so the menu can find it.
        return new GUICalentadorElectricoMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
    }

    @Override
    public Component getDisplayName() {
        return Component.literal("Calentador Eléctrico");
    }

    @Override
    protected NonNullList<ItemStack> getItems() {
        return this.stacks;
    }

    @Override
    protected void setItems(NonNullList<ItemStack> stacks) {
        this.stacks = stacks;
    }

    @Override
    public boolean canPlaceItem(int index, ItemStack stack) {
        // Slot 0 accepts only the RE battery; every other index accepts a coil, and only into an
        // empty slot.
        if (index == 0)
            return stack.getItem() == IndtustrialbuildModItems.BATERIA_RE.get();
        return stack.getItem() == IndtustrialbuildModItems.BOBINA.get()
                && stacks.get(index).isEmpty();
    }

    @Override
    public int[] getSlotsForFace(Direction side) {
        // Every side exposes all 11 slots, but only for insertion, since canTakeItemThroughFace
        // always refuses.
        return IntStream.range(0, this.getContainerSize()).toArray();
    }

    @Override
    public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
        return this.canPlaceItem(index, stack);
    }

    @Override
    public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
        return false;
    }

    @Override
    public String getGafasHeader() {
        return "CALENTADOR ELECTRICO";
    }

    @Override
    public void addGafasInfo(List<GafasRow> rows) {
        // The tier badge is fixed at 128; the coil and heat rows turn green above zero, and the
        // energy bar truncates both values to int.
        rows.add(GafasRow.kv("TIER",
                GafasTierHelper.tierBadge(128, 0),
                GafasTierHelper.tierColor(128)));

        int bobinas = contarBobinas();
        rows.add(GafasRow.kv("BOBINAS",
                bobinas + " / " + SLOTS_BOBINAS,
                bobinas > 0 ? 0xFF00FF99 : 0xFF3A5060));

        rows.add(GafasRow.kv("CALOR GENERADO",
                String.format("%.1f hU/t", calor),
                calor > 0 ? 0xFF00FF99 : 0xFF3A5060));

        rows.add(GafasRow.bar("ENERGIA",
                (int) energia, (int) ENERGIA_MAX,
                "EU", 0xFFFFAA00));
    }
}
