package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.AbstractFluidPipeBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.IPipeBlockEntity;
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
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.capabilities.Capabilities;

/**
 * Base de las 8 tuberías de fluido. Los brazos (NORTH..DOWN) solo dicen hacia dónde se dibuja la
 * tubería: une otras tuberías de fluido y todo bloque con tanque por esa cara, salvo las caras
 * cerradas con la Llave Inglesa. El movimiento del fluido vive en AbstractFluidPipeBlockEntity.
 */
public abstract class AbstractFluidPipeBlock extends Block implements EntityBlock {
	public static final BooleanProperty NORTH = BooleanProperty.create("north");
	public static final BooleanProperty SOUTH = BooleanProperty.create("south");
	public static final BooleanProperty EAST = BooleanProperty.create("east");
	public static final BooleanProperty WEST = BooleanProperty.create("west");
	public static final BooleanProperty UP = BooleanProperty.create("up");
	public static final BooleanProperty DOWN = BooleanProperty.create("down");

	private static final VoxelShape NUCLEO = Block.box(5, 5, 5, 11, 11, 11);

	private final BlockEntityType.BlockEntitySupplier<? extends AbstractFluidPipeBlockEntity> fabrica;

	protected AbstractFluidPipeBlock(BlockEntityType.BlockEntitySupplier<? extends AbstractFluidPipeBlockEntity> fabrica) {
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(1f, 6f).noOcclusion());
		this.fabrica = fabrica;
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

	/** Une por esa cara si ninguna de las dos la cerró y del otro lado hay tubería de fluido o tanque. */
	protected boolean conecta(LevelAccessor level, BlockPos pos, Direction dir) {
		if (level.getBlockEntity(pos) instanceof IPipeBlockEntity propio && propio.isFaceBlocked(dir))
			return false;
		BlockPos vecino = pos.relative(dir);
		if (level.getBlockState(vecino).getBlock() instanceof AbstractFluidPipeBlock)
			return !(level.getBlockEntity(vecino) instanceof IPipeBlockEntity otro && otro.isFaceBlocked(dir.getOpposite()));
		return level instanceof Level l && l.getCapability(Capabilities.FluidHandler.BLOCK, vecino, dir.getOpposite()) != null;
	}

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
		VoxelShape forma = NUCLEO;
		if (state.getValue(NORTH)) forma = Shapes.or(forma, Block.box(5, 5, 0, 11, 11, 5));
		if (state.getValue(SOUTH)) forma = Shapes.or(forma, Block.box(5, 5, 11, 11, 11, 16));
		if (state.getValue(WEST)) forma = Shapes.or(forma, Block.box(0, 5, 5, 5, 11, 11));
		if (state.getValue(EAST)) forma = Shapes.or(forma, Block.box(11, 5, 5, 16, 11, 11));
		if (state.getValue(DOWN)) forma = Shapes.or(forma, Block.box(5, 0, 5, 11, 5, 11));
		if (state.getValue(UP)) forma = Shapes.or(forma, Block.box(5, 11, 5, 11, 16, 11));
		return forma;
	}

	@Override
	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
			BlockHitResult hit) {
		// With the wrench in hand the click goes to the wrench, never to the pipe's GUI.
		if (stack.getItem() instanceof LlaveInglesaItem)
			return ItemInteractionResult.SKIP_DEFAULT_BLOCK_INTERACTION;
		return super.useItemOn(stack, state, level, pos, player, hand, hit);
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		// Only the diamond pipe has a GUI (its block entity is the MenuProvider).
		if (!(level.getBlockEntity(pos) instanceof MenuProvider menu))
			return InteractionResult.PASS;
		if (player instanceof ServerPlayer sp)
			sp.openMenu(menu, buf -> buf.writeBlockPos(pos));
		return InteractionResult.sidedSuccess(level.isClientSide());
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return fabrica.create(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		if (level.isClientSide())
			return null;
		return (l, p, s, be) -> {
			if (be instanceof AbstractFluidPipeBlockEntity tuberia)
				AbstractFluidPipeBlockEntity.serverTick(l, p, s, tuberia);
		};
	}
}
