/*
 * Holds an internal EU buffer, saves it, syncs it to the client and describes it in a menu and on
 * the goggles overlay. Only energiaEU is saved. euConvTick and feEnvTick travel only in the update
 * tag, so after a reload they read 0 until the next update. The fields are public, and no method
 * here changes them except loading and syncing.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.world.inventory.GUIConvertidorEuFeMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;

public class ConvertidorEuFeBlockEntity extends BlockEntity implements MenuProvider, IGafasInfoProvider {

    /**
     * At FE_PER_EU, a full buffer of 2500 EU equals 10000 FE.
     */
    public static final double EU_MAX          = 2500;
    public static final int    FE_PER_EU       = 4;  // 1 EU = 4 FE
    /**
     * At the ratio, 32 EU/t corresponds to 128 FE/t.
     */
    public static final int    MAX_EU_PER_TICK = 32;

    public double energiaEU  = 0;  // buffer EU interno (2500)
    /**
     * Per-tick figures for display; they are synced but never saved.
     */
    public int    euConvTick = 0;
    public int    feEnvTick  = 0;

    public ConvertidorEuFeBlockEntity(BlockPos pos, BlockState state) {
        super(IndtustrialbuildModBlockEntities.CONVERTIDOR_EU_FE.get(), pos, state);
    }

    @Override
    public void saveAdditional(CompoundTag tag, HolderLookup.Provider reg) {
        super.saveAdditional(tag, reg);
        tag.putDouble("energiaEU", energiaEU);
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider reg) {
        super.loadAdditional(tag, reg);
        energiaEU = tag.getDouble("energiaEU");
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider reg) {
        // Starts from an empty tag instead of the parent's, so only these three values reach the
        // client.
        CompoundTag tag = new CompoundTag();
        tag.putDouble("energiaEU", energiaEU);
        tag.putInt("euConvTick", euConvTick);
        tag.putInt("feEnvTick", feEnvTick);
        return tag;
    }

    @Override
    public void onDataPacket(Connection c,
                              ClientboundBlockEntityDataPacket pkt,
                              HolderLookup.Provider r) {
        if (pkt.getTag() != null) leerSync(pkt.getTag(), r);
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider r) {
        leerSync(tag, r);
    }

    /**
     * Missing keys read as 0, so an incomplete tag resets the displayed figures.
     */
    private void leerSync(CompoundTag tag, HolderLookup.Provider reg) {
        if (tag == null) return;
        energiaEU  = tag.getDouble("energiaEU");
        euConvTick = tag.getInt("euConvTick");
        feEnvTick  = tag.getInt("feEnvTick");
    }

    @Override public Component getDisplayName() {
        return Component.literal("Convertidor EU → FE");
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
        // The menu receives this block's position directly, without a byte buffer.
        return new GUIConvertidorEuFeMenu(id, inv, this.worldPosition);
    }

    /**
     * Always returns null, so no item handler is offered for this block.
     */
    @Nullable
    public IItemHandler getItemHandler() { return null; }

    // ── Gafas ────────────────────────────────────────────────────────────────

    @Override
    public String getGafasHeader() { return "CONVERTIDOR EU -> FE"; }

    @Override
    public void addGafasInfo(List<GafasRow> rows) {
        // The tier comes from MAX_EU_PER_TICK as the voltage, with amperage passed as 0.
        rows.add(GafasRow.kv("TIER",
            GafasTierHelper.tierBadge(MAX_EU_PER_TICK, 0),
            GafasTierHelper.tierColor(MAX_EU_PER_TICK)));
        // The cast truncates, so 2499.7 EU shows as 2499.
        rows.add(GafasRow.bar("BUFFER EU",
            (int) energiaEU, (int) EU_MAX, "EU", 0xFFFFAA00));
        rows.add(GafasRow.kv("CONVERSION",
            euConvTick + " EU/t  ->  " + feEnvTick + " FE/t", 0xFF44AAFF));
    }
}
