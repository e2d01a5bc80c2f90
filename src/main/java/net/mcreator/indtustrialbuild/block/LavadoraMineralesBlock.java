/*
 * Mineral washer machine block. It names itself through the MaquinaFase0Block constructor, creates
 * a LavadoraMineralesBlockEntity for each placed block, and ticks it on the server only by handing
 * each tick to LavadoraMineralesProcedure.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.LavadoraMineralesBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.mcreator.indtustrialbuild.procedures.LavadoraMineralesProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class LavadoraMineralesBlock extends MaquinaFase0Block {
	public LavadoraMineralesBlock() {
		super("Lavadora de Minerales");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new LavadoraMineralesBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// Ticks only on the server and only for the registered washer entity type, so the cast to
		// LavadoraMineralesBlockEntity matches the type checked here. The client, or any other
		// type, gets null and no ticker.
		if (!level.isClientSide() && type == IndtustrialbuildCustomBlockEntities.LAVADORA_MINERALES.get())
			return (lvl, pos, bs, be) -> LavadoraMineralesProcedure.tick(lvl, pos, bs, (LavadoraMineralesBlockEntity) be);
		return null;
	}
}
