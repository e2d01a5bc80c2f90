package net.mcreator.indtustrialbuild.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Pieza de una estructura (carcasa, puerto, pared): un bloque que solo lleva su block entity. El
 * controlador de la estructura la busca por tipo de bloque y trabaja sobre su block entity. Si la
 * pieza guarda ítems, los suelta al romperse. Las que trabajan solas dan su propio ticker.
 */
public abstract class PiezaEstructuraBlock extends Block implements EntityBlock {
	private final BlockEntityType.BlockEntitySupplier<? extends BlockEntity> fabrica;

	protected PiezaEstructuraBlock(BlockEntityType.BlockEntitySupplier<? extends BlockEntity> fabrica) {
		this(metal(), fabrica);
	}

	protected PiezaEstructuraBlock(BlockBehaviour.Properties propiedades, BlockEntityType.BlockEntitySupplier<? extends BlockEntity> fabrica) {
		super(propiedades);
		this.fabrica = fabrica;
	}

	/** Casco metálico de máquina industrial. */
	public static BlockBehaviour.Properties metal() {
		return BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(4f, 12f);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return fabrica.create(pos, state);
	}

	@Override
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
		if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof Container inventario)
			Containers.dropContents(level, pos, inventario);
		super.onRemove(state, level, pos, newState, moving);
	}
}
