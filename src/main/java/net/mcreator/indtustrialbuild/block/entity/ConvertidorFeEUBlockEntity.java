/*
 * Holds an FE buffer and an EU buffer, saves both, syncs them to the client with per-tick rates,
 * and describes them in a menu and on the goggles overlay. The buffers are saved in
 * loadAdditional/saveAdditional. feRecTick and euEnvTick are sent only in the update tag, so they
 * read 0 after a reload until the next update. leerSync applies the same keys on the client that
 * getUpdateTag writes on the server. All fields are public, and no method here changes them except
 * loading and syncing.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.world.inventory.GUIConvertidorFeEuMenu;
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

public class ConvertidorFeEUBlockEntity extends BlockEntity implements MenuProvider, IGafasInfoProvider {

    /**
     * 10000 FE is 2500 EU × 4, so when full both buffers hold the same amount of energy at
     * FE_PER_EU.
     */
    public static final int    FE_MAX         = 10000;
    public static final double EU_MAX         = 2500;
    public static final int    FE_PER_EU      = 4;   // 1 EU = 4 FE
    public static final int    MAX_EU_PER_TICK = 32;

    /**
     * Saved and synced as a whole number of FE.
     */
    public int    feBuffer   = 0;
    public double energiaEU  = 0;  // buffer EU interno
    /**
     * Per-tick figures for display; they are not saved.
     */
    public int    feRecTick  = 0;
    public int    euEnvTick  = 0;

    public ConvertidorFeEUBlockEntity(BlockPos pos, BlockState state) {
        super(IndtustrialbuildModBlockEntities.CONVERTIDOR_FE_EU.get(), pos, state);
    }

    @Override
    public void saveAdditional(CompoundTag tag, HolderLookup.Provider reg) {
        super.saveAdditional(tag, reg);
        // Only the two buffers are saved.
        tag.putInt("feBuffer", feBuffer);
        tag.putDouble("energiaEU", energiaEU);
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider reg) {
        super.loadAdditional(tag, reg);
        feBuffer  = tag.getInt("feBuffer");
        energiaEU = tag.getDouble("energiaEU");
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider reg) {
        // A fresh tag, so the client receives only these four values and nothing from the parent.
        CompoundTag tag = new CompoundTag();
        tag.putInt("feBuffer", feBuffer);
        tag.putDouble("energiaEU", energiaEU);
        tag.putInt("feRecTick", feRecTick);
        tag.putInt("euEnvTick", euEnvTick);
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
     * Missing keys read as 0, so a partial tag zeroes both the buffers and the rates.
     */
    private void leerSync(CompoundTag tag, HolderLookup.Provider reg) {
        if (tag == null) return;
        feBuffer  = tag.getInt("feBuffer");
        energiaEU = tag.getDouble("energiaEU");
        feRecTick = tag.getInt("feRecTick");
        euEnvTick = tag.getInt("euEnvTick");
    }

    @Override public Component getDisplayName() {
        return Component.literal("Convertidor FE → EU");
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
        return new GUIConvertidorFeEuMenu(id, inv, this.worldPosition);
    }

    @Nullable
    public IItemHandler getItemHandler() { return null; }

    // ── Gafas ────────────────────────────────────────────────────────────────

    @Override
    public String getGafasHeader() { return "CONVERTIDOR FE -> EU"; }

    @Override
    public void addGafasInfo(List<GafasRow> rows) {
        // The FE buffer is already an int, while the EU bar truncates, so 12.9 EU shows as 12.
        rows.add(GafasRow.bar("BUFFER FE",
            feBuffer, FE_MAX, "FE", 0xFF44AAFF));
        rows.add(GafasRow.bar("BUFFER EU",
            (int) energiaEU, (int) EU_MAX, "EU", 0xFFFFAA00));
        // At FE_PER_EU, 128 FE/t received matches 32 EU/t sent, the MAX_EU_PER_TICK value.
        rows.add(GafasRow.kv("CONVERSION",
            feRecTick + " FE/t  ->  " + euEnvTick + " EU/t", 0xFF44AAFF));
    }
}
