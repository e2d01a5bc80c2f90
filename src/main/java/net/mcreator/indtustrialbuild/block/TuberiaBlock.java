package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.item.LlaveInglesaItem;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Base común de las tuberías (fluido, ítems y logística): los brazos NORTH..DOWN, que se recalculan
 * con el {@link #conecta} de cada familia, la forma (núcleo + brazos), la Llave Inglesa y la GUI.
 */
public abstract class TuberiaBlock extends Block implements EntityBlock {
	public static final BooleanProperty NORTH = BooleanProperty.create("north");
	public static final BooleanProperty SOUTH = BooleanProperty.create("south");
	public static final BooleanProperty EAST = BooleanProperty.create("east");
	public static final BooleanProperty WEST = BooleanProperty.create("west");
	public static final BooleanProperty UP = BooleanProperty.create("up");
	public static final BooleanProperty DOWN = BooleanProperty.create("down");

	/** El núcleo y los brazos van de borde a 16 - borde (en píxeles). */
	private final int borde;
	private final VoxelShape nucleo;

	protected TuberiaBlock(BlockBehaviour.Properties properties, int borde) {
		super(properties);
		this.borde = borde;
		this.nucleo = Block.box(borde, borde, borde, 16 - borde, 16 - borde, 16 - borde);
		this.registerDefaultState(this.stateDefinition.any().setValue(NORTH, false).setValue(SOUTH, false).setValue(EAST, false)
				.setValue(WEST, false).setValue(UP, false).setValue(DOWN, false));
	}

	public static BooleanProperty brazo(Direction dir) {
		return switch (dir) {
			case NORTH -> NORTH;
			case SOUTH -> SOUTH;
			case EAST -> EAST;
			case WEST -> WEST;
			case UP -> UP;
			case DOWN -> DOWN;
		};
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(NORTH, SOUTH, EAST, WEST, UP, DOWN);
	}

	/** Si esta tubería se une por esa cara (cada familia tiene su regla). */
	protected abstract boolean conecta(LevelAccessor level, BlockPos pos, Direction dir);

	private BlockState conexiones(BlockState state, LevelAccessor level, BlockPos pos) {
		for (Direction dir : Direction.values())
			state = state.setValue(brazo(dir), conecta(level, pos, dir));
		return state;
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		return conexiones(this.defaultBlockState(), ctx.getLevel(), ctx.getClickedPos());
	}

	@Override
	protected BlockState updateShape(BlockState state, Direction dir, BlockState vecino, LevelAccessor level, BlockPos pos, BlockPos vecinoPos) {
		return state.setValue(brazo(dir), conecta(level, pos, dir));
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		int a = borde, b = 16 - borde;
		VoxelShape forma = nucleo;
		if (state.getValue(NORTH)) forma = Shapes.or(forma, Block.box(a, a, 0, b, b, a));
		if (state.getValue(SOUTH)) forma = Shapes.or(forma, Block.box(a, a, b, b, b, 16));
		if (state.getValue(WEST)) forma = Shapes.or(forma, Block.box(0, a, a, a, b, b));
		if (state.getValue(EAST)) forma = Shapes.or(forma, Block.box(b, a, a, 16, b, b));
		if (state.getValue(DOWN)) forma = Shapes.or(forma, Block.box(a, 0, a, b, a, b));
		if (state.getValue(UP)) forma = Shapes.or(forma, Block.box(a, b, a, b, 16, b));
		return forma;
	}

	/** Con la Llave Inglesa en la mano el clic es de la llave (bloquear caras). */
	protected static boolean esLlave(ItemStack stack) {
		return stack.getItem() instanceof LlaveInglesaItem;
	}

	@Override
	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
			BlockHitResult hit) {
		// With the wrench in hand the click goes to the wrench, never to the pipe's GUI.
		if (esLlave(stack))
			return ItemInteractionResult.SKIP_DEFAULT_BLOCK_INTERACTION;
		return super.useItemOn(stack, state, level, pos, player, hand, hit);
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		// Only the diamond pipes have a GUI (their block entity is the MenuProvider).
		if (!(level.getBlockEntity(pos) instanceof MenuProvider menu))
			return InteractionResult.PASS;
		if (player instanceof ServerPlayer sp)
			sp.openMenu(menu, buf -> buf.writeBlockPos(pos));
		return InteractionResult.sidedSuccess(level.isClientSide());
	}
}
