package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.IPipeBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.LogisticaPipeBlockEntity;
import net.mcreator.indtustrialbuild.item.LlaveInglesaItem;
import net.mcreator.indtustrialbuild.network.PipeConnectionHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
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

/**
 * Base de las tuberías de logística (proveedora, pedido, ruta y stock). Solo se unen entre ellas y
 * con inventarios; el viaje de los ítems lo hace LogisticaNetworkManager desde el ticker.
 */
public abstract class LogisticaPipeBlock extends Block implements EntityBlock {
    public static final BooleanProperty NORTH = BooleanProperty.create("north");
    public static final BooleanProperty SOUTH = BooleanProperty.create("south");
    public static final BooleanProperty EAST = BooleanProperty.create("east");
    public static final BooleanProperty WEST = BooleanProperty.create("west");
    public static final BooleanProperty UP = BooleanProperty.create("up");
    public static final BooleanProperty DOWN = BooleanProperty.create("down");

    private static final VoxelShape NUCLEO = Block.box(4, 4, 4, 12, 12, 12);

    public LogisticaPipeBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(1f, 6f).noOcclusion());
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

    protected boolean conecta(LevelAccessor level, BlockPos pos, Direction dir) {
        if (level.getBlockEntity(pos) instanceof IPipeBlockEntity propio && propio.isFaceBlocked(dir))
            return false;
        BlockPos vecinoPos = pos.relative(dir);
        Block vecino = level.getBlockState(vecinoPos).getBlock();
        if (vecino instanceof LogisticaPipeBlock)
            return !(level.getBlockEntity(vecinoPos) instanceof IPipeBlockEntity otro && otro.isFaceBlocked(dir.getOpposite()));
        // Item and fluid pipes are other networks, even though item pipes expose a handler.
        if (vecino instanceof AbstractItemPipeBlock || vecino instanceof AbstractFluidPipeBlock)
            return false;
        return PipeConnectionHelper.isConnectableInventory(level, vecinoPos);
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

    /** Con la Llave Inglesa en la mano el clic es de la llave (bloquear caras). */
    protected static boolean esLlave(ItemStack stack) {
        return stack.getItem() instanceof LlaveInglesaItem;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
            BlockHitResult hit) {
        if (esLlave(stack))
            return ItemInteractionResult.SKIP_DEFAULT_BLOCK_INTERACTION;
        return super.useItemOn(stack, state, level, pos, player, hand, hit);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        // The stack travelling through this pipe falls to the ground.
        if (!level.isClientSide() && !state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof LogisticaPipeBlockEntity pipe
                && !pipe.getStack().isEmpty())
            Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), pipe.getStack().copy());
        super.onRemove(state, level, pos, newState, moving);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        if (level.isClientSide())
            return null;
        return (l, p, s, be) -> {
            if (be instanceof LogisticaPipeBlockEntity pipe)
                pipe.tickServer(l, p, s);
        };
    }
}
