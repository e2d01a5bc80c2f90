/*
 * Each server tick, pulls up to 128 FE from neighbours into a 10000 FE buffer. It then converts up
 * to 128 buffered FE into EU at 4 FE per EU, limited by a 2500 EU store. feRecTick and euEnvTick
 * report the tick's amounts and are reset at the start.
 */
package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.entity.ConvertidorFeEUBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;

/** Convertidor RF→EU (Convertidor FE-EU). */
public class ConvertidorFeEuProcedure {
    public static void execute(Level level, int x, int y, int z) {
        if (level.isClientSide()) return;
        BlockPos p = new BlockPos(x, y, z);
        BlockEntity rawBE = level.getBlockEntity(p);
        if (!(rawBE instanceof ConvertidorFeEUBlockEntity conv)) return;

        conv.feRecTick = 0;
        conv.euEnvTick = 0;

        // 1) Absorber RF: hasta 128 RF/tick o el espacio disponible en buffer
        int feMaxTick = 128;
        // This is the free room in the buffer; when the buffer is full, feAbsorber is 0 and
        // nothing is extracted.
        int feCapacidad = 10000 - conv.feBuffer;
        int feAbsorber = Math.min(feCapacidad, feMaxTick);
        int feRecibido = 0;

        if (feAbsorber > 0) {
            // Neighbours are drained in enum order through the face turned toward the converter,
            // until the tick's allowance is filled.
            for (Direction dir : Direction.values()) {
                if (feRecibido >= feAbsorber) break;
                BlockPos vecPos = p.relative(dir);
                IEnergyStorage storage = level.getCapability(
                        Capabilities.EnergyStorage.BLOCK, vecPos, dir.getOpposite());
                if (storage == null || !storage.canExtract()) continue;
                feRecibido += storage.extractEnergy(feAbsorber - feRecibido, false);
            }
            conv.feBuffer = Math.min(10000, conv.feBuffer + feRecibido);
            conv.feRecTick = feRecibido;
        }

        // 2) Convertir: 128 RF → 32 EU por tick (ratio FE-EU = 4)
        if (conv.feBuffer >= 4) {
            // When the EU store is already full, the buffer keeps its FE for later ticks.
            double euDisponible = 2500.0 - conv.energiaEU;
            if (euDisponible > 0) {
                int feConvertir = Math.min(conv.feBuffer, feMaxTick);
                double euProducir = feConvertir / 4.0;
                double euGuardar = Math.min(euProducir, euDisponible);
                if (euGuardar > 0) {
                    // Example: with 128 FE buffered and 2490 EU stored, euProducir is 32 but only
                    // 10 fits, so 40 FE is taken and 88 stays buffered. Math.ceil charges a whole
                    // FE for any fraction.
                    int feUsado = (int) Math.ceil(euGuardar * 4.0);
                    conv.feBuffer = Math.max(0, conv.feBuffer - feUsado);
                    conv.energiaEU = Math.min(2500.0, conv.energiaEU + euGuardar);
                    // The reported figure truncates fractional EU, so 7.5 EU stored shows as 7.
                    conv.euEnvTick = (int) euGuardar;
                }
            }
        }

        conv.setChanged();
        level.sendBlockUpdated(p, level.getBlockState(p), level.getBlockState(p), 2);
    }
}
