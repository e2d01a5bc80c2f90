/*
 * Machine block whose server ticker passes the position and its RecicladoraBlockEntity to
 * RecicladoraProcedure.tick, while all drawing is left to the renderer.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.RecicladoraBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.RecicladoraProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** Recicladora: el modelo (rodillos y brillo) lo dibuja su renderer, girado según FACING. */
public class RecicladoraBlock extends MaquinaFase0Block {
	public RecicladoraBlock() {
		// noOcclusion keeps the block from hiding its neighbours' faces, since its renderer-drawn
		// model does not fill the cube; strength is 3 to break and 10 against explosions.
		super("Recicladora", BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(3f, 10f).noOcclusion());
	}

	@Override
	protected RenderShape getRenderShape(BlockState state) {
		// ENTITYBLOCK_ANIMATED skips the baked block model, so only the block entity renderer
		// draws it.
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new RecicladoraBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// The cast relies on the block entity being the RecicladoraBlockEntity that newBlockEntity
		// creates.
		return enServidor(level, type, IndtustrialbuildModBlockEntities.RECICLADORA.get(),
				(l, p, s, be) -> RecicladoraProcedure.tick(l, p, (RecicladoraBlockEntity) be));
	}
}
