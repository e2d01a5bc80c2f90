/*
 * Electrolytic cell block entity with three slots: alumina, carbon electrode and output. It also
 * holds stored energy, a received-voltage value and a progress counter, all saved and sent to
 * clients as the full save tag. Processing is driven from outside the class. Here it keeps state
 * and applies the automation slot rules: inputs go into the first two slots and only the output
 * can be extracted. It also fills the goggles overlay, which shows the electrode's remaining
 * durability as ingots left.
 */
package net.mcreator.indtustrialbuild.block.entity;

import io.netty.buffer.Unpooled;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.mcreator.indtustrialbuild.world.inventory.CeldaElectroliticaMenu;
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;

public class CeldaElectroliticaBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, IGafasInfoProvider {

    public static final int SLOT_ALUMINA = 0;
    public static final int SLOT_ELECTRODO = 1;
    public static final int SLOT_SALIDA = 2;
    public static final double ENERGIA_MAX = 4000;

    /**
     * Indexed by the SLOT_ constants; its size of 3 also drives getContainerSize and the list
     * rebuilt on load.
     */
    private NonNullList<ItemStack> stacks = NonNullList.withSize(3, ItemStack.EMPTY);
    /**
     * Built with a null side; because getSlotsForFace ignores the side, it sees all three slots
     * under the same place and take rules.
     */
    private final SidedInvWrapper handler = new SidedInvWrapper(this, null);

    public double energia = 0;
    public int voltajeRecibido = 0;
    /**
     * Progress in ticks; the goggles bar scales it against 400, and any value above 0 shows the
     * cell as working.
     */
    public int progreso = 0;

    public CeldaElectroliticaBlockEntity(BlockPos pos, BlockState state) {
        super(IndtustrialbuildCustomBlockEntities.CELDA_ELECTROLITICA.get(), pos, state);
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider lp) {
        super.loadAdditional(tag, lp);
        // Without a loot table a fresh 3-slot list replaces the old one, so slots absent from the
        // tag load empty; missing numeric keys read as 0.
        if (!this.tryLoadLootTable(tag))
            this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
        ContainerHelper.loadAllItems(tag, this.stacks, lp);
        energia = tag.getDouble("energia");
        progreso = tag.getInt("progreso");
        voltajeRecibido = tag.getInt("voltajeRecibido");
    }

    @Override
    public void saveAdditional(CompoundTag tag, HolderLookup.Provider lp) {
        super.saveAdditional(tag, lp);
        if (!this.trySaveLootTable(tag))
            ContainerHelper.saveAllItems(tag, this.stacks, lp);
        tag.putDouble("energia", energia);
        tag.putInt("progreso", progreso);
        tag.putInt("voltajeRecibido", voltajeRecibido);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider lp) {
        // Sends the full save data, items included, so clients have every value the goggles rows
        // read.
        CompoundTag tag = new CompoundTag();
        this.saveAdditional(tag, lp);
        return tag;
    }

    @Override
    public int getContainerSize() { return stacks.size(); }

    @Override
    public boolean isEmpty() {
        for (ItemStack s : this.stacks)
            if (!s.isEmpty()) return false;
        return true;
    }

    @Override
    public Component getDefaultName() { return Component.literal("celda_electrolitica"); }

    @Override
    public Component getDisplayName() { return Component.literal("Celda Electrolítica"); }

    @Override
    public int getMaxStackSize() { return 64; }

    @Override
    protected NonNullList<ItemStack> getItems() { return this.stacks; }

    @Override
    protected void setItems(NonNullList<ItemStack> stacks) { this.stacks = stacks; }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory) {
        return new CeldaElectroliticaMenu(id, inventory,
                new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
    }

    @Override
    public boolean canPlaceItem(int index, ItemStack stack) {
        // The output slot, and any other index, rejects all items.
        return switch (index) {
            case SLOT_ALUMINA   -> stack.is((Item) IndtustrialbuildCustomItems.ALUMINA.get());
            case SLOT_ELECTRODO -> stack.is((Item) IndtustrialbuildCustomItems.ELECTRODO_CARBONO.get());
            default -> false;
        };
    }

    @Override
    public int[] getSlotsForFace(Direction side) {
        return new int[]{SLOT_ALUMINA, SLOT_ELECTRODO, SLOT_SALIDA};
    }

    @Override
    public boolean canPlaceItemThroughFace(int i, ItemStack s, @Nullable Direction d) { return canPlaceItem(i, s); }

    /**
     * Automation may pull only from the output slot, never from the alumina or electrode inputs.
     */
    @Override
    public boolean canTakeItemThroughFace(int i, ItemStack s, Direction d) { return i == SLOT_SALIDA; }

    public SidedInvWrapper getItemHandler() { return handler; }

    // Usos restantes del electrodo = maxDamage - damage, 0 si vacío
    public int usosElectrodo() {
        ItemStack e = getItem(SLOT_ELECTRODO);
        // Example: an electrode with max damage 64 and damage 60 reports 4.
        return e.isEmpty() ? 0 : (e.getMaxDamage() - e.getDamageValue());
    }

    @Override
    public String getGafasHeader() { return "CELDA ELECTROLITICA"; }

    @Override
    public void addGafasInfo(List<GafasRow> rows) {
        // Sin voltaje recibido se muestra el tier de 128
        rows.add(GafasRow.kv("TIER",
                GafasTierHelper.tierBadge(voltajeRecibido > 0 ? voltajeRecibido : 128, 0),
                GafasTierHelper.tierColor(voltajeRecibido > 0 ? voltajeRecibido : 128)));

        // Any positive progress counts as running, shown green; zero shows the waiting state.
        rows.add(GafasRow.kv("ESTADO",
                progreso > 0 ? "ELECTROLISIS" : "EN ESPERA",
                progreso > 0 ? 0xFF00FF99 : 0xFF3A5060));

        rows.add(GafasRow.bar("ENERGIA",
                (int) energia, (int) ENERGIA_MAX,
                "EU", 0xFFFFAA00));

        rows.add(GafasRow.kv("ELECTRODO",
                usosElectrodo() + " lingotes", 0xFF3A5060));

        // The progress bar appears only while a run is under way, out of 400 ticks.
        if (progreso > 0) {
            rows.add(GafasRow.bar("PROGRESO",
                    progreso, 400, "t", 0xFF00AAFF));
        }
    }
}
