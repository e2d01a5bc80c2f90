/*
 * A 20-block high voltage tower that is placed as a single block. On placement,
 * PosteBlock.hayLugar checks for room and setPlacedBy builds the rest through PosteBlock.poner. On
 * removal, the conductors held by the EngancheBlockEntity are dismantled before PosteBlock.quitar
 * removes the structure. A server-only ticker runs EngancheBlockEntity.tick, and right-clicks are
 * handed to PosteBlock's shift-dismantle logic.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.EngancheBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TorreBlock extends Block implements EntityBlock {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
	/** Altura de la torre en bloques. */
	public static final int ALTO = 20;

	public TorreBlock() {
		// Hardness 6 and blast resistance 12.
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(6f, 12f).noOcclusion());
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) {
		b.add(FACING);
	}

	@Override
	public MutableComponent getName() {
		return Component.literal("Torre de Alta Tensión");
	}

	@Override
	protected RenderShape getRenderShape(BlockState state) {
		// The block is drawn by its block entity renderer rather than as a static chunk model.
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
		// Outline and collision come from PosteBlock's base shape for this facing.
		return PosteBlock.formaBase(state);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		// Unlike the other blocks, FACING is the direction the placer looks, not its opposite.
		BlockState state = this.defaultBlockState().setValue(FACING, ctx.getHorizontalDirection());
		// Returning null cancels the placement, so no part of the tower is built when hayLugar
		// rejects the spot.
		return PosteBlock.hayLugar(ctx, state,
				"la torre necesita una base de 7×7, 19 bloques hacia arriba y 11 de ancho para las crucetas")
				? state
				: null;
	}

	@Override
	public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity quien, ItemStack stack) {
		// Runs only after a successful placement, and builds the parts above and around the base.
		PosteBlock.poner(level, pos, state);
	}

	@Override
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
		// Skipped when only the block state changes, so the tower is not torn down in that case.
		if (!level.isClientSide() && !newState.is(this)) {
			// Primero los conductores, después la estructura.
			if (level.getBlockEntity(pos) instanceof EngancheBlockEntity ev)
				ev.desarmarTodo();
			PosteBlock.quitar(level, pos, state);
		}
		super.onRemove(state, level, pos, newState, moving);
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
			BlockHitResult hit) {
		// Every right-click is delegated, with or without shift.
		return PosteBlock.desarmarConShift(level, pos, player);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new EngancheBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state,
			BlockEntityType<T> type) {
		// Tickers exist only on the server and only for the ENGANCHE type; null means no ticking,
		// so the client never ticks this block entity.
		if (!level.isClientSide() && type == IndtustrialbuildCustomBlockEntities.ENGANCHE.get())
			return (_l, _p, _s, _e) -> EngancheBlockEntity.tick(_l, _p, _s, (EngancheBlockEntity) _e);
		return null;
	}
}
