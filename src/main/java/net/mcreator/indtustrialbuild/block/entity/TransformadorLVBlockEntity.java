/*
 * Couples a 32 V network with a 128 V network. serverTick resolves the direction from modo, or
 * from redstone in auto mode, then offers power through EnergiaRedProcedure either on the five
 * non-front faces at 32 V or on the front face alone at 128 V. Every 20 game ticks it moves euAcum
 * into euSalida and pushes a block update, which clients receive through getUpdatePacket and
 * getUpdateTag and apply in leerSync. Only modo and energia are written to disk.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.EnumSet;
import java.util.List;

import net.mcreator.indtustrialbuild.block.TransformadorLVBlock;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * ════════════════════════════════════════════════════════════════════
 *  TransformadorLVBlockEntity
 * ════════════════════════════════════════════════════════════════════
 *
 *  Enlaza la red BT (32V) con la red MT (128V).
 *
 *  MODOS:
 *    BAJADA  (MT→BT): recibe en su cara FRONTAL (FACING) → 128V, emite 32V al resto.
 *    SUBIDA   (BT→MT): recibe en las otras 5 caras        →  32V, emite 128V por la cara frontal.
 *    AUTO: redstone decide el modo.
 */
public class TransformadorLVBlockEntity extends BlockEntity implements IGafasInfoProvider {

    /**
     * 0 follows redstone, 1 forces step-down, and every other value, 2 or out of range, runs the
     * step-up branch.
     */
    public int    modo    = 0;
    public double energia = 0;
    public double euEntrada = 0;   // EU recibidos; solo se sincroniza con el cliente
    public double euSalida  = 0;   // EU distribuidos en el último segundo

    /**
     * Running total that serverTick copies into euSalida and clears every 20 ticks; never saved or
     * synced.
     */
    public double euAcum = 0;

    public static final double BUFFER_MAX    = 512;
    /** Voltaje bajo (lado BAJADA emisor). */
    public static final int    VOLTAJE_LV    = 32;
    /** Voltaje medio (lado BAJADA receptor). */
    public static final int    VOLTAJE_MV    = 128;
    /**
     * Divided by the output voltage to cap the amperage offered: 512 / 32 = 16 stepping down, 512
     * / 128 = 4 stepping up.
     */
    public static final double POTENCIA_MAX  = 512;

    private final IItemHandler emptyHandler = new ItemStackHandler(0);

    public IItemHandler getItemHandler() {
        return emptyHandler;
    }

    public TransformadorLVBlockEntity(BlockPos pos, BlockState state) {
        super(IndtustrialbuildModBlockEntities.TRANSFORMADOR_LV.get(), pos, state);
    }

    public void serverTick(Level level, BlockPos pos, BlockState state) {

        if (level.isClientSide()) return;

        int modoActivo;
        if (this.modo == 0) {
            // Any redstone signal reaching the block selects step-down (1); no signal selects
            // step-up (2).
            modoActivo = level.hasNeighborSignal(pos) ? 1 : 2;
        } else {
            modoActivo = this.modo;
        }

        Direction front = state.getValue(TransformadorLVBlock.FACING);

        // Only 1 takes this branch; anything else offers 128 V on the front face, capped at 4.
        if (modoActivo == 1) {
            // ── BAJADA (MT→BT): lado trasero → FORZAR a funcionar como EMISOR a 32V ──
            EnumSet<Direction> backSide = EnumSet.allOf(Direction.class);
            // All six directions minus the front leaves the five faces that emit 32 V.
            backSide.remove(front);
            EnergiaRedProcedure.ofrecerPorCaras(
                    level, pos, VOLTAJE_LV, (int) Math.ceil(POTENCIA_MAX / VOLTAJE_LV), backSide);
        } else {
            // ── SUBIDA (BT→MT): lado frontal → EMISOR forzado a 128V, potencia máxima ──
            EnergiaRedProcedure.ofrecerPorCaras(
                    level, pos, VOLTAJE_MV, (int) Math.ceil(POTENCIA_MAX / VOLTAJE_MV),
                    EnumSet.of(front));
        }

        // Cada segundo publica lo distribuido y sincroniza con el cliente.
        if (level.getGameTime() % 20 == 0) {
            // 20 game ticks is one second at the normal tick rate; e.g. 640 collected since the
            // last publication becomes euSalida 640, shown as 32.0 EU/t.
            euSalida = euAcum;
            euAcum   = 0;
            setChanged();
            // Flag 3 notifies neighbours and sends the update to clients; old and new state match
            // because only block entity data changed.
            level.sendBlockUpdated(pos, state, state, 3);
        }
    }

    /**
     * Missing keys read as 0, so an empty tag loads in auto mode with an empty buffer.
     */
    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider reg) {
        super.loadAdditional(tag, reg);
        modo    = tag.getInt("modo");
        energia = tag.getDouble("energia");
    }

    @Override
    public void saveAdditional(CompoundTag tag, HolderLookup.Provider reg) {
        super.saveAdditional(tag, reg);
        tag.putInt("modo", modo);
        tag.putDouble("energia", energia);
    }

    @Override public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override public CompoundTag getUpdateTag(HolderLookup.Provider reg) {
        CompoundTag tag = super.getUpdateTag(reg);
        tag.putInt("modo", modo);
        tag.putDouble("energia", energia);
        tag.putDouble("euEntrada", euEntrada);
        tag.putDouble("euSalida",  euSalida);
        return tag;
    }

    @Override public void onDataPacket(Connection c, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider r) {
        // Only the four synced fields are taken from the packet, through leerSync.
        if (pkt.getTag() != null) leerSync(pkt.getTag(), r);
    }

    @Override public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider r) {
        leerSync(tag, r);
    }

    private void leerSync(CompoundTag tag, HolderLookup.Provider reg) {
        if (tag == null) return;
        modo      = tag.getInt("modo");
        energia   = tag.getDouble("energia");
        euEntrada = tag.getDouble("euEntrada");
        euSalida  = tag.getDouble("euSalida");
    }

    // ── Gafas Inteligentes ───────────────────────────────────────────

    @Override
    public String getGafasHeader() { return "TRANSFORMADOR BT  (BT <-> MT)"; }

    @Override
    public void addGafasInfo(List<GafasRow> rows) {
        int GOLD=0xFFFF6644, GRN=0xFF00FF41, AMB=0xFFFFAA00;
        String[] modoNombres = { "Auto (Redstone)", "Bajada 128V\u219232V  (MT\u2192BT)", "Subida 32V\u2192128V  (BT\u2192MT)" };
        // Clamping keeps the index in 0..2, so a stray modo never overruns the names; modo 5 shows
        // entry 2, the step-up label, matching what serverTick does with 5.
        rows.add(GafasRow.kv("MODO", modoNombres[Math.max(0, Math.min(2, modo))], GRN));
        BlockState tState = this.getBlockState();
        if (tState.hasProperty(TransformadorLVBlock.FACING)) {
            Direction facing = tState.getValue(TransformadorLVBlock.FACING);
            rows.add(GafasRow.kv("LADO ALTO", GafasHelpers.dirNombre(facing) + " (frente, MT 128V)", GOLD));
            rows.add(GafasRow.kv("LADO BAJO", "las otras 5 caras (BT 32V)", 0xFF44FF88));
        }
        // Both values are truncated to int, e.g. 300.7 of 512 shows 300.
        rows.add(GafasRow.bar("BUFFER", (int) energia, (int) BUFFER_MAX, "EU", AMB));
        if (euSalida > 0) rows.add(GafasRow.kv("DISTRIBUIDO",
            String.format("%.0f EU/s  (%.1f EU/t)", euSalida, euSalida / 20.0), AMB));
    }
}
