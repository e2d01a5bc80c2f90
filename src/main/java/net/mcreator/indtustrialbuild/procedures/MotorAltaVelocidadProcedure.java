/*
 * Runs one server tick of a MotorAltaVelocidadBlockEntity. While it has 512 × the tier factor in
 * energy, it spends that amount and adds 3000 × the factor to rpm, up to 60000. Without enough
 * energy, rpm drops by 1000. The resulting rpm is then copied into each adjacent
 * VolanteInerciaBlockEntity.
 */
package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.entity.MotorAltaVelocidadBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.VolanteInerciaBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MotorAltaVelocidadProcedure {
	public static void tick(Level world, BlockPos pos, BlockState state, MotorAltaVelocidadBlockEntity be) {
		if (world.isClientSide()) return;
		double factorTier = EnergiaRedProcedure.factorTierRelativo(world, pos, be.voltajeRecibido);
		be.voltajeRecibido = 0;
		double euPorTick = 512.0 * factorTier;
		boolean tieneEnergia = be.energia >= euPorTick;

		if (tieneEnergia) {
			be.energia -= euPorTick;
			if (be.rpm < 60000) {
				// With factor 1, rpm climbs from 0 to 60000 in 20 ticks, and the min trims any
				// overshoot, such as 58500 + 3000.
				be.rpm = Math.min(be.rpm + (3000.0 * factorTier), 60000);
			}
		} else {
			// At 1000 per tick, coasting down from 60000 takes 60 ticks, and rpm never goes below
			// 0.
			be.rpm = Math.max(0, be.rpm - 1000);
		}

		for (Direction dir : Direction.values()) {
			BlockEntity adj = world.getBlockEntity(pos.relative(dir));
			if (adj instanceof VolanteInerciaBlockEntity vol) {
				vol.rpmEstabilizada = be.rpm;
				vol.setChanged();
			}
		}

		be.setChanged();
		BlockState bs = world.getBlockState(pos);
		world.sendBlockUpdated(pos, bs, bs, 2);
	}
}
