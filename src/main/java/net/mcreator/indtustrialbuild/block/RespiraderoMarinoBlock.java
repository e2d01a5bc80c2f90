/*
 * Defines a single-cell vent that can hold water and always uses the fixed MARINO shape. Its
 * waterlogged flag is set at placement from the fluid already in the cell. getFluidState then
 * reports a water source while the flag is true, and updateShape keeps that water flowing to
 * neighbours. Each block gets a RespiraderoBlockEntity, but the ticker is only handed out on the
 * client, so all per-tick work runs through tickCliente.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.RespiraderoBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RespiraderoMarinoBlock extends Block implements EntityBlock, SimpleWaterloggedBlock {
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

	public RespiraderoMarinoBlock() {
		// Hardness is 1.8 and blast resistance is 6. noOcclusion is needed because the shape does
		// not fill the cube, so faces of neighbouring blocks must not be culled behind it.
		super(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BLACK).sound(SoundType.BASALT)
				.strength(1.8F, 6f).requiresCorrectToolForDrops().noOcclusion());
		// The default state is dry. Only getStateForPlacement turns the waterlogged flag on.
		this.registerDefaultState(this.stateDefinition.any().setValue(WATERLOGGED, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(WATERLOGGED);
	}

	/**
	 * The name is a fixed literal rather than a translation key, so it reads the same in every
	 * language.
	 */
	@Override
	public MutableComponent getName() { return Component.literal("Respiradero Marino"); }

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return RespiraderoFormas.MARINO;
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// This compares against Fluids.WATER, the source fluid type. A cell holding only flowing
		// water therefore places the block dry.
		return this.defaultBlockState().setValue(WATERLOGGED,
				context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER);
	}

	@Override
	protected FluidState getFluidState(BlockState state) {
		// getSource(false) is a still, non-falling source, so a waterlogged vent behaves like a
		// full block of water for fluid logic.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	protected BlockState updateShape(BlockState state, Direction facing, BlockState neighborState, LevelAccessor world,
			BlockPos pos, BlockPos neighborPos) {
		// The water tick is rescheduled whenever a neighbour changes, so the contained water can
		// spread into space that has just opened.
		if (state.getValue(WATERLOGGED))
			world.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		return super.updateShape(state, facing, neighborState, world, pos, neighborPos);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new RespiraderoBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state,
			BlockEntityType<T> blockEntityType) {
		// The ticker is null on the server and for any other block entity type. The type check
		// also guards the cast below.
		if (!level.isClientSide() || blockEntityType != IndtustrialbuildCustomBlockEntities.RESPIRADERO.get())
			return null;
		return (lvl, pos, blockState, blockEntity) -> ((RespiraderoBlockEntity) blockEntity).tickCliente(lvl, pos, blockState);
	}
}
