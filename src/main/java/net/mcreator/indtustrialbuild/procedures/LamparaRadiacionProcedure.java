package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.LamparaRadiacionBlock;
import net.mcreator.indtustrialbuild.block.entity.LamparaRadiacionBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * LamparaRadiacionProcedure — lógica del bloque por tick.
 *
 * TICK DEL BLOQUE:
 *   Verificar estado de encendido → radiar si está encendida.
 */
public class LamparaRadiacionProcedure {

    public static void tick(Level level, BlockPos pos, BlockState state,
                            LamparaRadiacionBlockEntity be) {
        if (level.isClientSide()) return;

        // ── SINCRONIZAR ESTADO DE ENCENDIDO ↔ BLOCKSTATE ─────────────────────────
        // Si hay redstone, apagado. Sin redstone, encendido.
        boolean debeEstarEncendida = !level.hasNeighborSignal(pos);
        boolean estaEncendida = state.getValue(LamparaRadiacionBlock.ENCENDIDO);
        // The block state is rewritten only when it differs, which avoids a full block update
        // every tick.
        if (debeEstarEncendida != estaEncendida) {
            BlockState nuevo = state.setValue(LamparaRadiacionBlock.ENCENDIDO, debeEstarEncendida);
            level.setBlock(pos, nuevo, Block.UPDATE_ALL);
        }

        // ── RADIAR SI ESTÁ ENCENDIDA ──────────────────────────────────────────────
        if (debeEstarEncendida) {
            // The lamp radiates on the same tick it turns on, because the decision uses the signal
            // rather than the old state.
            RadiacionAmbientalProcedure.tick(level, pos);
        }
    }
}
