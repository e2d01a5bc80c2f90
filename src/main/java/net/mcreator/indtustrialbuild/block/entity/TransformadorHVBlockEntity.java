package net.mcreator.indtustrialbuild.block.entity;

import java.util.EnumSet;
import java.util.List;

import net.mcreator.indtustrialbuild.block.TransformadorHVBlock;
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
 *  TransformadorHVBlockEntity
 * ════════════════════════════════════════════════════════════════════
 *
 *  Enlaza la red TX (2048V) con la red AT (512V).
 *
 *  MODOS:
 *    BAJADA (TX→AT): recibe en su cara FRENTE (FACING) → 2048V, emite 512V al resto.
 *    SUBIDA  (AT→TX): recibe en las otras 5 caras        →  512V, emite 2048V por la cara frontal.
 *    AUTO: redstone decide el modo.
 */
public class TransformadorHVBlockEntity extends BlockEntity implements IGafasInfoProvider {

    /**
     * Any value other than 0 or 1 takes the SUBIDA branch in serverTick. The goggles display
     * clamps it to 0..2.
     */
    public int    modo      = 0;   // 0=Auto, 1=Bajada, 2=Subida
    public double energia   = 0;
    public double euEntrada = 0;   // EU recibidos; solo se sincroniza con el cliente
    public double euSalida  = 0;   // EU distribuidos en el último segundo

    /**
     * Running total for the current second. serverTick copies it into euSalida and zeroes it every
     * 20 ticks.
     */
    public double euAcum = 0;

    public static final double BUFFER_MAX    = 8192;
    /** Voltaje AT (lado opuesto al frontal): usado en BAJADA como emisor, en SUBIDA como receptor. */
    public static final int    VOLTAJE_HV    = 512;
    /** Voltaje alto (lado TX): usado en BAJADA como receptor, en SUBIDA como emisor. */
    public static final int    VOLTAJE_EV    = 2048;
    public static final double POTENCIA_MAX  = 8192;

    /**
     * Zero-slot handler built once, so every caller gets the same empty inventory.
     */
    private final IItemHandler emptyHandler = new ItemStackHandler(0);

    public IItemHandler getItemHandler() {
        return emptyHandler;
    }

    public TransformadorHVBlockEntity(BlockPos pos, BlockState state) {
        super(IndtustrialbuildModBlockEntities.TRANSFORMADOR_HV.get(), pos, state);
    }

    public void serverTick(Level level, BlockPos pos, BlockState state) {

        if (level.isClientSide()) return;

        int modoActivo;
        if (this.modo == 0) {
            // Auto: a redstone signal selects BAJADA (1), and no signal selects SUBIDA (2).
            modoActivo = level.hasNeighborSignal(pos) ? 1 : 2;
        } else {
            modoActivo = this.modo;
        }

        Direction front = state.getValue(TransformadorHVBlock.FACING);

        // The offered count is POTENCIA_MAX over the voltage, rounded up: 8192/512 = 16 on five
        // faces here, otherwise 8192/2048 = 4 on the front alone.
        if (modoActivo == 1) {
            // ── BAJADA (TX→AT): lado trasero (5 caras opuestas a front) → FORZAR a funcionar como EMISOR a 512V ──
            EnumSet<Direction> backSide = EnumSet.allOf(Direction.class);
            // Removing the front leaves the other five faces, so the TX side is left out of the
            // 512V offer.
            backSide.remove(front);
            EnergiaRedProcedure.ofrecerPorCaras(
                    level, pos, VOLTAJE_HV, (int) Math.ceil(POTENCIA_MAX / VOLTAJE_HV), backSide);
        } else {
            // ── SUBIDA (AT→TX): lado frontal → EMISOR forzado a 2048V, potencia máxima ──
            EnergiaRedProcedure.ofrecerPorCaras(
                    level, pos, VOLTAJE_EV, (int) Math.ceil(POTENCIA_MAX / VOLTAJE_EV),
                    EnumSet.of(front));
        }

        // Cada segundo publica lo distribuido y sincroniza con el cliente.
        if (level.getGameTime() % 20 == 0) {
            // euSalida keeps the previous window's total until the next multiple of 20.
            euSalida = euAcum;
            euAcum   = 0;
            setChanged();
            // Sends this block entity's update packet to clients tracking the chunk, built from
            // getUpdateTag.
            level.sendBlockUpdated(pos, state, state, 3);
        }
    }

    // ── Persistencia ─────────────────────────────────────────────────

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider reg) {
        super.loadAdditional(tag, reg);
        // Missing keys read as 0, so a new block starts in Auto with an empty buffer. euEntrada
        // and euSalida are not saved and restart at 0 after a reload.
        modo    = tag.getInt("modo");
        energia = tag.getDouble("energia");
    }

    @Override
    public void saveAdditional(CompoundTag tag, HolderLookup.Provider reg) {
        super.saveAdditional(tag, reg);
        tag.putInt("modo", modo);
        tag.putDouble("energia", energia);
    }

    // ── Sincronización cliente ───────────────────────────────────────

    @Override public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // create(this) builds its payload from getUpdateTag, so both sync paths carry the same
        // four fields.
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
        if (pkt.getTag() != null) leerSync(pkt.getTag(), r);
    }

    @Override public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider r) {
        leerSync(tag, r);
    }

    private void leerSync(CompoundTag tag, HolderLookup.Provider reg) {
        // Overwrites all four fields, including modo and energia, with the server's values.
        if (tag == null) return;
        modo      = tag.getInt("modo");
        energia   = tag.getDouble("energia");
        euEntrada = tag.getDouble("euEntrada");
        euSalida  = tag.getDouble("euSalida");
    }

    // ── Gafas Inteligentes ───────────────────────────────────────────

    @Override
    public String getGafasHeader() { return "TRANSFORMADOR AT  (AT <-> TX)"; }

    @Override
    public void addGafasInfo(List<GafasRow> rows) {
        int GOLD=0xFFFF6644, GRN=0xFF00FF41, LBL=0xFF3D899F, AMB=0xFFFFAA00;
        String[] modoNombres = { "Auto (Redstone)", "Bajada 2048V\u2192512V  (TX\u2192AT)", "Subida 512V\u21922048V  (AT\u2192TX)" };
        // Clamping keeps an out-of-range modo inside the array: 3 shows as Subida and -1 as Auto.
        rows.add(GafasRow.kv("MODO", modoNombres[Math.max(0, Math.min(2, modo))], GRN));
        BlockState tState = this.getBlockState();
        if (tState.hasProperty(TransformadorHVBlock.FACING)) {
            Direction facing = tState.getValue(TransformadorHVBlock.FACING);
            rows.add(GafasRow.kv("LADO ALTO", GafasHelpers.dirNombre(facing) + " (frente, TX 2048V)", GOLD));
            rows.add(GafasRow.kv("LADO BAJO", "las otras 5 caras (AT 512V)", 0xFF44FF88));
        }
        rows.add(GafasRow.bar("BUFFER", (int) energia, (int) BUFFER_MAX, "EU", AMB));
        if (euSalida > 0) rows.add(GafasRow.kv("DISTRIBUIDO",
            String.format("%.0f EU/s  (%.1f EU/t)", euSalida, euSalida / 20.0), AMB));
        rows.add(GafasRow.kv("NOTA", "TX se usa para l\u00edneas largas: entre Subestaciones", LBL));
    }
}
