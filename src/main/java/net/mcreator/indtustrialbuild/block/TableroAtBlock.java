package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TableroAtBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlocks;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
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
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Tablero de Alta Tensión: gabinete de dos bloques de alto con cuatro salidas, cada una con
 * su palanca. Una salida sin destino se conecta con el Cable AT con Pantalla.
 */
public class TableroAtBlock extends Block implements EntityBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

    public TableroAtBlock() {
        super(BlockBehaviour.Properties.of()
                .sound(SoundType.METAL).strength(3.0F, 10.0F).noOcclusion());
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public MutableComponent getName() {
        return Component.literal("Tablero de AT");
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    /** Se monta mirando hacia la cara clicada (o hacia el jugador si fue arriba o abajo);
     *  necesita la celda de arriba libre para su otra mitad. */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // Only the cell above is checked. Returning null cancels the placement.
        if (!ctx.getLevel().getBlockState(ctx.getClickedPos().above()).canBeReplaced(ctx)) return null;
        // Clicking a wall mounts the cabinet with its front facing out from that wall. Clicking a
        // floor or ceiling falls back to facing the player.
        Direction facing = ctx.getClickedFace().getAxis().isHorizontal() ? ctx.getClickedFace()
                : ctx.getHorizontalDirection().getOpposite();
        return this.defaultBlockState().setValue(FACING, facing);
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity quien, ItemStack stack) {
        // The upper half gets the same FACING so its shape lines up with this one.
        level.setBlock(pos.above(), IndtustrialbuildCustomBlocks.TABLERO_AT_ARRIBA.get().defaultBlockState()
                .setValue(TableroAtArribaBlock.FACING, state.getValue(FACING)), 3);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        if (!newState.is(this) && !level.isClientSide()) {
            // soltarTodo runs before super.onRemove removes the block entity.
            if (level.getBlockEntity(pos) instanceof TableroAtBlockEntity be) be.soltarTodo();
            // Set to air, not destroyed, so the upper half drops nothing and its onRemove does not
            // break this block again.
            if (level.getBlockState(pos.above()).getBlock() instanceof TableroAtArribaBlock)
                level.setBlock(pos.above(), Blocks.AIR.defaultBlockState(), 3);
        }
        super.onRemove(state, level, pos, newState, moving);
    }

    /** Caja de medio bloque de fondo pegada a la pared según el frente; y1 es la altura en px. */
    static VoxelShape forma(Direction facing, double y1) {
        // Coordinates are in px, 0–16, with about 8 px of depth against the wall. Example NORTH: x
        // 0.4–15.1, z 7.9–16.
        return switch (facing) {
            case SOUTH -> Block.box(0.9, 0, 0, 15.6, y1, 8.1);
            case EAST  -> Block.box(0, 0, 0.4, 8.1, y1, 15.1);
            case WEST  -> Block.box(7.9, 0, 0.9, 16, y1, 15.6);
            default    -> Block.box(0.4, 0, 7.9, 15.1, y1, 16);  // NORTH: la pared es la cara +Z
        };
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return forma(state.getValue(FACING), 16);
    }

    /** El clic en el gabinete acciona la palanca de la salida según dónde se dé. */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        return usar(level, pos, player, hit.getLocation());
    }

    /** Lógica de la palanca (mismo camino por el gabinete de abajo y por su mitad de arriba). */
    static InteractionResult usar(Level level, BlockPos abajo, Player player, Vec3 hit) {
        if (!(level.getBlockEntity(abajo) instanceof TableroAtBlockEntity be))
            return InteractionResult.PASS;
        // The client only reports success; the server decides and toggles.
        if (level.isClientSide()) return InteractionResult.SUCCESS;
        Direction facing = be.frente();
        // Coordenada local del clic: lx < 0 es la salida de la izquierda; por encima de 15.75 px, la fila de arriba
        double dx = hit.x - (abajo.getX() + 0.5), dz = hit.z - (abajo.getZ() + 0.5);
        // Turns the horizontal offset into the cabinet's own left/right axis. Example: facing
        // SOUTH, dx = 0.3 gives lx = -0.3, the left outlet.
        double lx = switch (facing) {
            case SOUTH -> -dx;
            case EAST  -> dz;
            case WEST  -> -dz;
            default    -> dx;
        };
        // Height in px from the bottom of the lower cell; clicks on the upper half give 16 to
        // 31.5.
        double ly = (hit.y - abajo.getY()) * 16.0;
        // Index 0–3: top row 0 and 1, bottom row 2 and 3, left before right. Example: hit 1.2
        // blocks up gives ly = 19.2, the top row; lx ≥ 0 then gives i = 1, shown as "Salida 2".
        int i = (ly > 15.75 ? 0 : 2) + (lx < 0 ? 0 : 1);
        // An unconnected outlet is not toggled; the message explains how to connect it.
        if (be.destino(i) == null) {
            player.displayClientMessage(Component.literal("Salida " + (i + 1)
                    + " sin conectar: con Cable AT con Pantalla en la mano, clic en el tablero y "
                    + "después en la bornera de la máquina.").withStyle(ChatFormatting.GRAY), true);
            return InteractionResult.SUCCESS;
        }
        // The cast holds because the client side returned earlier.
        be.palanca(i, (ServerLevel) level);
        player.displayClientMessage(Component.literal("Salida " + (i + 1)
                + (be.encendida(i) ? ": encendida" : ": apagada"))
                .withStyle(be.encendida(i) ? ChatFormatting.GREEN : ChatFormatting.GOLD), true);
        return InteractionResult.SUCCESS;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TableroAtBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Server only. The type check makes the cast to TableroAtBlockEntity hold.
        return !level.isClientSide() && type == IndtustrialbuildCustomBlockEntities.TABLERO_AT.get()
                ? (l, p, s, be) -> TableroAtBlockEntity.tick(l, p, s, (TableroAtBlockEntity) be) : null;
    }
}
