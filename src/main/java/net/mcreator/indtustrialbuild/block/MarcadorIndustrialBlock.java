package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.MarcadorIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Marcador Industrial: un poste bajo que marca una esquina del área de la Perforadora. Shift + clic
 * con la Perforadora en la mano la coloca en el lugar del marcador, que queda reemplazado; la
 * Perforadora se vincula con las otras tres esquinas (ver PerforadoraIndustrialBlock).
 */
public class MarcadorIndustrialBlock extends PiezaEstructuraBlock {
	private static final VoxelShape FORMA = box(6, 0, 6, 10, 12, 10);

	public MarcadorIndustrialBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(0.5f).noOcclusion().noCollission(),
				MarcadorIndustrialBlockEntity::new);
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return FORMA;
	}

	/** Solo la Perforadora, colocada con Shift, ocupa el lugar de un marcador. */
	@Override
	protected boolean canBeReplaced(BlockState state, BlockPlaceContext ctx) {
		return ctx.isSecondaryUseActive() && ctx.getItemInHand().is(IndtustrialbuildModItems.PERFORADORA_INDUSTRIAL.get());
	}
}
