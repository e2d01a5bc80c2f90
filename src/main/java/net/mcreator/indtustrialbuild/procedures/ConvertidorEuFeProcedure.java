/*
 * Each server tick, turns up to 32 stored EU into FE at 4 FE per EU and pushes it to neighbouring
 * energy storages. Only the EU matching the FE actually accepted is deducted. euConvTick and
 * feEnvTick are cleared first, so an idle tick reports zero.
 */
package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.entity.ConvertidorEuFeBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;

/** Convertidor EU→RF (Convertidor EU-FE). */
public class ConvertidorEuFeProcedure {
    public static void execute(Level level, int x, int y, int z) {
        if (level.isClientSide()) return;
        BlockPos p = new BlockPos(x, y, z);
        BlockEntity rawBE = level.getBlockEntity(p);
        if (!(rawBE instanceof ConvertidorEuFeBlockEntity conv)) return;

        conv.euConvTick = 0;
        conv.feEnvTick  = 0;

        // Máx 32 EU/tick → genera 32×4=128 RF/tick
        int euDisponible = (int) Math.min(conv.energiaEU, 32);
        // With no EU stored, nothing is offered to the neighbours.
        if (euDisponible <= 0) {
            conv.setChanged();
            return;
        }

        int feAEnviar = euDisponible * 4;
        int feEnviado = 0;

        // Sides are visited in enum order, each through the face turned toward the converter.
        // Earlier sides take what they can, and later ones get only what is left of the budget.
        for (Direction dir : Direction.values()) {
            if (feEnviado >= feAEnviar) break;
            BlockPos vecPos = p.relative(dir);
            IEnergyStorage storage = level.getCapability(
                    Capabilities.EnergyStorage.BLOCK, vecPos, dir.getOpposite());
            if (storage == null || !storage.canReceive()) continue;
            feEnviado += storage.receiveEnergy(feAEnviar - feEnviado, false);
        }

        if (feEnviado > 0) {
            // Example: if neighbours accept 5 FE, then (5+3)/4 = 2 EU is charged.
            int euUsado = (feEnviado + 4 - 1) / 4; // redondeo hacia arriba
            conv.energiaEU = Math.max(0.0, conv.energiaEU - euUsado);
            conv.euConvTick = euUsado;
            conv.feEnvTick  = feEnviado;
        }

        conv.setChanged();
        level.sendBlockUpdated(p, level.getBlockState(p), level.getBlockState(p), 2);
    }
}
