/*
 * Each server tick, the flywheel's RPM decays slowly when no high-speed motor touches any of its
 * six faces. The resulting RPM is then copied onto every adjacent gas centrifuge.
 */
package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.entity.CentrifugaGasBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MotorAltaVelocidadBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.VolanteInerciaBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class VolanteInerciaProcedure {

	/**
	 * Multiplier per tick: 1000 RPM becomes 999.8 after one tick and about half after some 3,465
	 * ticks.
	 */
	private static final double DECAY = 0.9998;

	public static void tick(Level world, BlockPos pos, BlockState state, VolanteInerciaBlockEntity be) {
		if (world.isClientSide()) return;

		// Draining natural: solo sin motor
		boolean motorAdyacente = false;
		for (Direction dir : Direction.values()) {
			BlockEntity adj = world.getBlockEntity(pos.relative(dir));
			if (adj instanceof MotorAltaVelocidadBlockEntity mot) {
				motorAdyacente = true;
				break;
			}
		}
		if (!motorAdyacente) {
			be.rpmEstabilizada *= DECAY;
			// Snaps to zero below 1 RPM, since repeated multiplying alone never reaches it.
			if (be.rpmEstabilizada < 1) be.rpmEstabilizada = 0;
		}

		// Propagar a centrífugas (lectura pura, sin escribir RPM de vuelta)
		for (Direction dir : Direction.values()) {
			BlockEntity adj = world.getBlockEntity(pos.relative(dir));
			if (adj instanceof CentrifugaGasBlockEntity cent) {
				// Overwrites the centrifuge's RPM rather than adding to it, so a centrifuge next
				// to several flywheels keeps the value from the last one to tick.
				cent.rpm = be.rpmEstabilizada;
				cent.setChanged();
			}
		}

		be.setChanged();
		BlockState bs = world.getBlockState(pos);
		world.sendBlockUpdated(pos, bs, bs, 2);
	}
}
