package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.procedures.GenerarResinaMezquiteProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

/**
 * Tronco de Mezquite (AXIS). Con el tiempo le crece resina sola y pasa a Tronco con Resina.
 */
public class TroncoMezquiteBlock extends RotatedPillarBlock {

	public TroncoMezquiteBlock() {
		super(BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).sound(SoundType.WOOD).strength(2f)
				.ignitedByLava().randomTicks());
	}

	@Override
	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// 1 de cada 10 random ticks pasa a tronco con resina, conservando el eje.
		GenerarResinaMezquiteProcedure.execute(level, pos.getX(), pos.getY(), pos.getZ(), random);
	}
}
