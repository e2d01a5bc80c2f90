/*
 * Keeps a four-slot inventory, an energy buffer and a burn timer for a generator, and saves both
 * numbers to NBT next to the items. Clients are synced through an update packet whose tag adds
 * energia and tiempoQuema, and onDataPacket reads back only those two values. The fields are
 * public, so code outside the class can read and change them directly. Automation may insert
 * anything into any slot but may extract only from slot 0. addGafasInfo reports a fixed 32 V, 1 A
 * output, the burning state and how full the buffer is.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.world.inventory.GUIGeneradorMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Generador de 4 espacios + buffer energético.
 * Quema Carbón/Madera y emite hasta 32 EU/tick.
 * Buffer propio: 4000 EU.
 */
public class GeneradorBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, IGafasInfoProvider {

    /**
     * canPlaceItem and canPlaceItemThroughFace accept any item in any of these four slots.
     */
    private NonNullList<ItemStack> stacks = NonNullList.withSize(4, ItemStack.EMPTY);
    private final net.neoforged.neoforge.items.wrapper.SidedInvWrapper handler =
            new net.neoforged.neoforge.items.wrapper.SidedInvWrapper(this, null);
    /**
     * Not capped when loaded; ENERGIA_MAX serves here only as the maximum of the BUFFER bar.
     */
    public double energia = 0;
    /**
     * The display treats any value above 0 as burning.
     */
    public double tiempoQuema = 0;
    public static final double ENERGIA_MAX = 4000;

    public GeneradorBlockEntity(BlockPos position, BlockState state) {
        super(IndtustrialbuildModBlockEntities.GENERADOR.get(), position, state);
    }

    @Override
    public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
        super.loadAdditional(compound, lookupProvider);
        // The list is cleared before loading so slots missing from the tag end up empty; while a
        // loot table is pending it is left unchanged.
        if (!this.tryLoadLootTable(compound))
            this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
        ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
        // CompoundTag returns 0 for a missing key, so an older save without these keys starts with
        // an empty buffer and no burn time.
        this.energia = compound.getDouble("energia");
        this.tiempoQuema = compound.getDouble("tiempo_quema");
    }

    @Override
    public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
        super.saveAdditional(compound, lookupProvider);
        if (!this.trySaveLootTable(compound))
            ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);
        compound.putDouble("energia", this.energia);
        compound.putDouble("tiempo_quema", this.tiempoQuema);
    }

    // Sincroniza energia y tiempoQuema al cliente para que cada Generador del mundo
    // muestre su energía correcta.
    @Override
    public net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet carries the tag built by getUpdateTag below.
        return net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
        // Both values are added under the same keys that onDataPacket reads.
        CompoundTag tag = super.getUpdateTag(lookupProvider);
        tag.putDouble("energia", this.energia);
        tag.putDouble("tiempo_quema", this.tiempoQuema);
        return tag;
    }

    @Override
    public void onDataPacket(net.minecraft.network.Connection connection, net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider lookupProvider) {
        CompoundTag tag = pkt.getTag();
        // A packet without a tag leaves the client's current values as they are.
        if (tag == null) return;
        // Only these two keys are applied on the client, because this override does not pass the
        // tag on to any other loading.
        this.energia = tag.getDouble("energia");
        this.tiempoQuema = tag.getDouble("tiempo_quema");
    }

    @Override
    public int getContainerSize() {
        return stacks.size();
    }

    public boolean isEmpty() {
        for (ItemStack itemstack : this.stacks)
            if (!itemstack.isEmpty())
                return false;
        return true;
    }

    @Override
    public Component getDefaultName() {
        return Component.literal("generador");
    }

    @Override
    public int getMaxStackSize() {
        return 64;
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory) {
        return new GUIGeneradorMenu(id, inventory, new FriendlyByteBuf(io.netty.buffer.Unpooled.buffer()).writeBlockPos(this.worldPosition));
    }

    @Override
    public Component getDisplayName() {
        return Component.literal("Generador");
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
        // Every item is accepted into every slot.
        return true;
    }

    @Override
    public int[] getSlotsForFace(Direction side) {
        return IntStream.range(0, this.getContainerSize()).toArray();
    }

    @Override
    public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
        // Placement through any face is always allowed, whatever the slot or item.
        return true;
    }

    /**
     * Slots 1 to 3 cannot be emptied by automation, only slot 0.
     */
    @Override
    public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
        // Solo se puede sacar item del slot 0.
        return index == 0;
    }

    /** Acceso al SidedInvWrapper. */
    public net.neoforged.neoforge.items.wrapper.SidedInvWrapper getItemHandler() { return handler; }

    // ---------- IGafasInfoProvider ----------

    @Override public String getGafasHeader() { return "GENERADOR  (Carbon/Madera)"; }

    @Override
    public void addGafasInfo(java.util.List<GafasRow> rows) {
        // tierBadge(32, 1) yields "BT · 32 V · 1 A (32 EU/t)" because 32 ≤ 40.
        int voltaje = 32;
        int amperios = 1;
        rows.add(GafasRow.kv("TIER", GafasTierHelper.tierBadge(voltaje, amperios), GafasTierHelper.tierColor(voltaje)));
        rows.add(GafasRow.kv("VOLTAJE", voltaje + " EU/paquete", GafasColors.C_EU));
        // With 1 A this reads "1 A → max 32 EU/t".
        rows.add(GafasRow.kv("AMPERIOS", amperios + " A  \u2192  max " + (voltaje * amperios) + " EU/t", GafasColors.C_MV));
        rows.add(GafasRow.kv("ESTADO", tiempoQuema > 0 ? "QUEMANDO" : "SIN COMBUSTIBLE",
                tiempoQuema > 0 ? GafasColors.C_ACTIVE : GafasColors.C_INACTIVE));
        // For example, 1000 EU of 4000 shows as a 25% bar.
        rows.add(GafasRow.bar("BUFFER", (int) energia, (int) ENERGIA_MAX, "EU", GafasColors.C_EU));
    }
}
