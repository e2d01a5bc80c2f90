/*
 * Multiblock controller for a 9×9×4 substation. Placement is refused unless every other cell of
 * the box can be replaced; then setPlacedBy fills the positions from
 * SubestacionBlockEntity.piezasMundo with filler blocks whose entities store this block's
 * position. Removing the controller clears those fillers. Clicks go through the block entity's
 * door test before its menu opens. The facing chosen at placement feeds the filler layout, the
 * shape and the server-only ticker.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.SubestacionBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.SubestacionRellenoBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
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
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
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

/**
 * Subestación: estructura fija de 9×9×4. Este bloque es el controlador; el resto de la caja
 * se llena con SubestacionRellenoBlock.
 */
public class SubestacionBlock extends Block implements EntityBlock {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

    public SubestacionBlock() {
        // noOcclusion keeps neighbouring faces drawn because the model does not fill the cube, and
        // dynamicShape stops the shape from being cached per state.
        super(BlockBehaviour.Properties.of()
                .sound(SoundType.METAL).strength(5.0F, 20.0F).noOcclusion().dynamicShape());
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rotation) {
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirror) {
        // A mirror becomes the rotation it implies for the current facing, so mirroring reuses
        // rotate.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    /** Nombre del bloque: "Subestación". */
    @Override
    public MutableComponent getName() {
        return Component.literal("Subestación");
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // 9×9 y 4 de alto con el frente mirando al jugador; todas las celdas que ocuparía deben estar libres
        BlockPos base = ctx.getClickedPos();
        Level level = ctx.getLevel();
        // Scans 4 layers of a 9×9 area centred on the clicked cell: 4×9×9 = 324 cells, or 323
        // without the clicked one. Any cell outside world height or not replaceable cancels
        // placement by returning null.
        for (int y = 0; y <= 3; y++)
            for (int x = -4; x <= 4; x++)
                for (int z = -4; z <= 4; z++) {
                    BlockPos p = base.offset(x, y, z);
                    if (p.equals(base)) continue;
                    if (!level.isInWorldBounds(p) || !level.getBlockState(p).canBeReplaced(ctx)) {
                        // This runs on both sides, and only the server sends the action-bar
                        // message. A placement with no player gets no message.
                        if (ctx.getPlayer() != null && !level.isClientSide())
                            ctx.getPlayer().displayClientMessage(Component.literal(
                                    "§cLa Subestación necesita un espacio libre de 9×9 y 4 de alto"), true);
                        return null;
                    }
                }
        // Facing is opposite to the player's look, so the front faces them: a player looking east
        // gets FACING WEST.
        return this.defaultBlockState().setValue(FACING, ctx.getHorizontalDirection().getOpposite());
    }

    /** Al colocarla, llena el resto de la caja como SubestacionRellenoBlock (invisibles que delegan el clic). */
    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        if (level.isClientSide()) return;
        BlockState relleno = IndtustrialbuildCustomBlocks.SUBESTACION_RELLENO.get().defaultBlockState();
        for (BlockPos p : SubestacionBlockEntity.piezasMundo(pos, state.getValue(FACING))) {
            // Setting the block first creates the filler's block entity, which the next check
            // needs. Flag 3 notifies neighbours and sends the change to clients.
            level.setBlock(p, relleno, 3);
            if (level.getBlockEntity(p) instanceof SubestacionRellenoBlockEntity be) {
                // immutable() keeps a fixed copy in case pos is a mutable position. The filler
                // uses this link for clicks, shapes and breaking.
                be.controlador = pos.immutable();
                be.setChanged();
            }
        }
    }

    /** Al romperse el controlador se limpian las piezas de relleno. */
    @Override
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        // Skips state-only changes of this same block, such as a FACING update, so they leave the
        // filler in place.
        if (!state.is(newState.getBlock()) && !level.isClientSide()) {
            // Only cells that still hold filler are cleared. By now the controller cell already
            // holds newState, so each filler's onRemove finds no SubestacionBlock at its link and
            // does not call destroyBlock back.
            for (BlockPos p : SubestacionBlockEntity.piezasMundo(pos, state.getValue(FACING)))
                if (level.getBlockState(p).is(IndtustrialbuildCustomBlocks.SUBESTACION_RELLENO.get()))
                    level.setBlock(p, Blocks.AIR.defaultBlockState(), 3);
        }
        super.onRemove(state, level, pos, newState, moving);
    }

    /** Clic: el panel (solo en la puerta); el resto no abre nada. */
    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                            Player player, BlockHitResult hit) {
        if (!(level.getBlockEntity(pos) instanceof SubestacionBlockEntity be) || !be.esPuerta(hit.getLocation()))
            return InteractionResult.PASS;
        // The menu opens only on the server, with the position in the extra buffer so the client
        // menu can find this entity. The client still returns SUCCESS.
        if (!level.isClientSide() && player instanceof ServerPlayer sp)
            sp.openMenu(be, buf -> buf.writeBlockPos(pos));
        return InteractionResult.SUCCESS;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // The controller is local cell 0,0,0 of the structure, and false asks forma for the
        // outline rather than the collision variant.
        return SubestacionBlockEntity.forma(0, 0, 0, state.getValue(FACING), false);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new SubestacionBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Ticking runs only on the server. The type check makes the cast in the lambda match the
        // entity's real class.
        return !level.isClientSide() && type == IndtustrialbuildCustomBlockEntities.SUBESTACION.get()
                ? (l, p, s, be) -> SubestacionBlockEntity.tick(l, p, s, (SubestacionBlockEntity) be) : null;
    }
}
