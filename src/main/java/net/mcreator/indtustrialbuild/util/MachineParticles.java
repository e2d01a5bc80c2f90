package net.mcreator.indtustrialbuild.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * Pequeñas partículas de proceso para las máquinas, emitidas justo delante de la cara frontal
 * del bloque. Cada helper solo emite en el servidor.
 *
 * <p>El servidor envía las partículas a los jugadores cercanos, así que conviene no llamarlos
 * cada tick.</p>
 */
public final class MachineParticles {

	private MachineParticles() {
	}

	/** Coordenada X justo delante de la cara frontal del bloque. */
	private static double frontX(BlockPos pos, DirectionProperty facingProp, BlockState state) {
		// facingProp must belong to the state's block; getValue throws if the state lacks that
		// property.
		Direction facing = state.getValue(facingProp);
		// 0.55 puts the point just past the face: facing east (stepX 1) gives pos.getX() + 1.05,
		// 0.05 outside the block, so particles are not hidden inside it. North or south leaves X
		// centred.
		return pos.getX() + 0.5 + facing.getStepX() * 0.55;
	}

	/** Coordenada Z justo delante de la cara frontal del bloque. */
	private static double frontZ(BlockPos pos, DirectionProperty facingProp, BlockState state) {
		Direction facing = state.getValue(facingProp);
		// A vertical facing leaves both X and Z at the block centre.
		return pos.getZ() + 0.5 + facing.getStepZ() * 0.55;
	}

	/** Chispas eléctricas en el frente del convertidor. */
	public static void convertidorCinetico(Level level, BlockPos pos, DirectionProperty facingProp, BlockState state) {
		// sendParticles packets reach nearby players; client levels return without emitting
		// anything.
		if (!(level instanceof ServerLevel sl))
			return;
		double x = frontX(pos, facingProp, state);
		double z = frontZ(pos, facingProp, state);
		// After the position come count, spread on X/Y/Z and speed: 2 sparks spread 0.12
		// horizontally and 0.1 vertically.
		sl.sendParticles(ParticleTypes.ELECTRIC_SPARK, x, pos.getY() + 0.5, z,
				2, 0.12, 0.1, 0.12, 0.01);
	}

	/**
	 * Astillas del material triturado: partículas del item rompiéndose en el frente del bloque.
	 * Si no hay item, usa partículas de crítico genéricas.
	 */
	public static void trituradora(Level level, BlockPos pos, DirectionProperty facingProp, BlockState state,
			ItemStack itemTriturado) {
		if (!(level instanceof ServerLevel sl))
			return;
		double x = frontX(pos, facingProp, state);
		double z = frontZ(pos, facingProp, state);
		// A null item takes the same crit fallback as an empty stack.
		if (itemTriturado != null && !itemTriturado.isEmpty()) {
			// ItemParticleOption uses the item's own texture, so the fragments look like the
			// material being crushed.
			sl.sendParticles(new ItemParticleOption(ParticleTypes.ITEM, itemTriturado),
					x, pos.getY() + 0.55, z, 4, 0.15, 0.1, 0.15, 0.12);
		} else {
			sl.sendParticles(ParticleTypes.CRIT, x, pos.getY() + 0.6, z, 3, 0.15, 0.1, 0.15, 0.05);
		}
		// Polvillo saliendo de la máquina.
		sl.sendParticles(ParticleTypes.POOF, x, pos.getY() + 0.5, z, 1, 0.1, 0.05, 0.1, 0.01);
	}

	/** Nube de aire saliendo del compresor. */
	public static void compresor(Level level, BlockPos pos, DirectionProperty facingProp, BlockState state) {
		if (!(level instanceof ServerLevel sl))
			return;
		double x = frontX(pos, facingProp, state);
		double z = frontZ(pos, facingProp, state);
		sl.sendParticles(ParticleTypes.CLOUD, x, pos.getY() + 0.5, z, 2, 0.1, 0.05, 0.1, 0.02);
	}

	/** Gotas de miel y partículas de compostera en el extractor. */
	public static void extractor(Level level, BlockPos pos, DirectionProperty facingProp, BlockState state) {
		if (!(level instanceof ServerLevel sl))
			return;
		double x = frontX(pos, facingProp, state);
		double z = frontZ(pos, facingProp, state);
		sl.sendParticles(ParticleTypes.FALLING_HONEY, x, pos.getY() + 0.7, z, 1, 0.08, 0.02, 0.08, 0.0);
		sl.sendParticles(ParticleTypes.COMPOSTER, x, pos.getY() + 0.5, z, 2, 0.1, 0.05, 0.1, 0.0);
	}

	/** Chispas mecánicas en el frente de la trefiladora. */
	public static void trefiladora(Level level, BlockPos pos, DirectionProperty facingProp, BlockState state) {
		if (!(level instanceof ServerLevel sl))
			return;
		double x = frontX(pos, facingProp, state);
		double z = frontZ(pos, facingProp, state);
		// The spread is 0.2 on X but 0.05 on Z, whatever the facing.
		sl.sendParticles(ParticleTypes.CRIT, x, pos.getY() + 0.55, z, 2, 0.2, 0.05, 0.05, 0.03);
	}

	/** Pequeño soplo en el frente de la enlatadora. */
	public static void enlatadora(Level level, BlockPos pos, DirectionProperty facingProp, BlockState state) {
		if (!(level instanceof ServerLevel sl))
			return;
		double x = frontX(pos, facingProp, state);
		double z = frontZ(pos, facingProp, state);
		sl.sendParticles(ParticleTypes.POOF, x, pos.getY() + 0.5, z, 1, 0.05, 0.05, 0.05, 0.01);
	}

	/** Llamas chicas + humo de la boca del horno. */
	public static void horno(Level level, BlockPos pos, DirectionProperty facingProp, BlockState state) {
		if (!(level instanceof ServerLevel sl))
			return;
		double x = frontX(pos, facingProp, state);
		double z = frontZ(pos, facingProp, state);
		sl.sendParticles(ParticleTypes.FLAME, x, pos.getY() + 0.5, z, 1, 0.1, 0.05, 0.1, 0.0);
		sl.sendParticles(ParticleTypes.SMOKE, x, pos.getY() + 0.7, z, 1, 0.1, 0.1, 0.1, 0.01);
	}

	/** Chispa eléctrica en el frente del generador. */
	public static void generador(Level level, BlockPos pos, DirectionProperty facingProp, BlockState state) {
		if (!(level instanceof ServerLevel sl))
			return;
		double x = frontX(pos, facingProp, state);
		double z = frontZ(pos, facingProp, state);
		sl.sendParticles(ParticleTypes.ELECTRIC_SPARK, x, pos.getY() + 0.5, z, 1, 0.1, 0.1, 0.1, 0.02);
	}

}
