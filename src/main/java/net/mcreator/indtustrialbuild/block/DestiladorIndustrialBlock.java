/*
 * Industrial distiller block: it registers under its display name and creates a
 * DestiladorIndustrialBlockEntity for each position. Its processing is done by
 * DestiladorIndustrialProcedure.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.DestiladorIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.DestiladorIndustrialProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** Destilador industrial: agua a agua destilada con EU. */
public class DestiladorIndustrialBlock extends MaquinaFase0Block {
	public DestiladorIndustrialBlock() {
		super("Destilador Industrial");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new DestiladorIndustrialBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// Only the level and integer coordinates are passed, so the procedure reads the block
		// entity, tanks and energy back from the level at that position.
		return enServidor(level, type, IndtustrialbuildModBlockEntities.DESTILADOR_INDUSTRIAL.get(),
				(l, p, s, be) -> DestiladorIndustrialProcedure.execute(l, p.getX(), p.getY(), p.getZ()));
	}
}
