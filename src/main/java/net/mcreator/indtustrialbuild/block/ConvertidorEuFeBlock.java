/*
 * EU to FE converter block: it creates a ConvertidorEuFeBlockEntity for each position. Each tick
 * it delegates all transfer logic to ConvertidorEuFeProcedure.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.ConvertidorEuFeBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.ConvertidorEuFeProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** Convertidor EU → FE: toma EU de la red BT y alimenta con FE a los vecinos. */
public class ConvertidorEuFeBlock extends MaquinaFase0Block {
	public ConvertidorEuFeBlock() {
		super("Convertidor EU → FE");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new ConvertidorEuFeBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// The procedure receives only the level and integer coordinates, so the block entity and
		// its neighbours are found from that position.
		return enServidor(level, type, IndtustrialbuildModBlockEntities.CONVERTIDOR_EU_FE.get(),
				(l, p, s, be) -> ConvertidorEuFeProcedure.execute(l, p.getX(), p.getY(), p.getZ()));
	}
}
