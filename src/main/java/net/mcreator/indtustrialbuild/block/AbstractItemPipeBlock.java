package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.IPipeBlockEntity;
import net.mcreator.indtustrialbuild.item.LlaveInglesaItem;
import net.mcreator.indtustrialbuild.network.PipeConnectionHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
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
import net.neoforged.neoforge.items.IItemHandler;

/**
 * Base de las tuberías de ítems (piedra, piedra lisa, oro, hierro, madera, esmeralda, obsidiana y
 * diamante). Cada una solo cambia su block entity y su ticker; el reparto lo hace
 * PipeNetworkManager. Un brazo (NORTH..DOWN) se une a otra tubería de ítems o a un inventario, salvo
 * que alguna de las dos caras esté cerrada con la Llave Inglesa.
 */
public abstract class AbstractItemPipeBlock extends Block implements EntityBlock {
	public static final BooleanProperty NORTH = BooleanProperty.create("north");
	public static final BooleanProperty SOUTH = BooleanProperty.create("south");
	public static final BooleanProperty EAST = BooleanProperty.create("east");
	public static final BooleanProperty WEST = BooleanProperty.create("west");
	public static final BooleanProperty UP = BooleanProperty.create("up");
	public static final BooleanProperty DOWN = BooleanProperty.create("down");

	private static final VoxelShape NUCLEO = Block.box(4, 4, 4, 12, 12, 12);

	private final BlockEntityType.BlockEntitySupplier<? extends BlockEntity> fabrica;
	private final BlockEntityTicker<BlockEntity> ticker;

	protected AbstractItemPipeBlock(BlockEntityType.BlockEntitySupplier<? extends BlockEntity> fabrica, BlockEntityTicker<BlockEntity> ticker) {
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(1f, 6f).noOcclusion());
		this.fabrica = fabrica;
		this.ticker = ticker;
		this.registerDefaultState(this.stateDefinition.any().setValue(NORTH, false).setValue(SOUTH, false).setValue(EAST, false)
				.setValue(WEST, false).setValue(UP, false).setValue(DOWN, false));
	}

	/** Ticker de servidor que solo corre sobre el block entity de la clase dada. */
	protected static <E extends BlockEntity> BlockEntityTicker<BlockEntity> tickDe(Class<E> clase, BlockEntityTicker<E> accion) {
		return (level, pos, state, be) -> {
			if (clase.isInstance(be))
				accion.tick(level, pos, state, clase.cast(be));
		};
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

	/** Si esta tubería acepta unirse con esa otra (piedra y piedra lisa no se mezclan). */
	protected boolean uneCon(AbstractItemPipeBlock otra) {
		return true;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(NORTH, SOUTH, EAST, WEST, UP, DOWN);
	}

	protected boolean conecta(LevelAccessor level, BlockPos pos, Direction dir) {
		if (level.getBlockEntity(pos) instanceof IPipeBlockEntity propio && propio.isFaceBlocked(dir))
			return false;
		BlockPos vecinoPos = pos.relative(dir);
		Block vecino = level.getBlockState(vecinoPos).getBlock();
		if (vecino instanceof AbstractItemPipeBlock otra) {
			if (!uneCon(otra) || !otra.uneCon(this))
				return false;
			return !(level.getBlockEntity(vecinoPos) instanceof IPipeBlockEntity be && be.isFaceBlocked(dir.getOpposite()));
		}
		// Logistics and fluid pipes are other networks.
		if (vecino instanceof LogisticaPipeBlock || vecino instanceof AbstractFluidPipeBlock)
			return false;
		return PipeConnectionHelper.shouldConnect(level, pos, dir);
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
		if (state.getValue(NORTH)) forma = Shapes.or(forma, Block.box(4, 4, 0, 12, 12, 4));
		if (state.getValue(SOUTH)) forma = Shapes.or(forma, Block.box(4, 4, 12, 12, 12, 16));
		if (state.getValue(WEST)) forma = Shapes.or(forma, Block.box(0, 4, 4, 4, 12, 12));
		if (state.getValue(EAST)) forma = Shapes.or(forma, Block.box(12, 4, 4, 16, 12, 12));
		if (state.getValue(DOWN)) forma = Shapes.or(forma, Block.box(4, 0, 4, 12, 4, 12));
		if (state.getValue(UP)) forma = Shapes.or(forma, Block.box(4, 12, 4, 12, 16, 12));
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
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
		// The item travelling inside falls to the ground (the diamond's filters are only samples).
		if (!level.isClientSide() && !state.is(newState.getBlock()) && !(level.getBlockEntity(pos) instanceof MenuProvider)) {
			IItemHandler carga = level.getCapability(Capabilities.ItemHandler.BLOCK, pos, Direction.UP);
			if (carga != null)
				for (int i = 0; i < carga.getSlots(); i++)
					if (!carga.getStackInSlot(i).isEmpty())
						Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), carga.getStackInSlot(i).copy());
		}
		super.onRemove(state, level, pos, newState, moving);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return fabrica.create(pos, state);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		return level.isClientSide() ? null : (BlockEntityTicker<T>) ticker;
	}
}
