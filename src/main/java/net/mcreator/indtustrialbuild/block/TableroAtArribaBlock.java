/*
 * Invisible upper half of the high-voltage board. Its FACING is copied from the lower cabinet at
 * placement. Its shape, clicks and removal are all handed to TableroAtBlock one cell below.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Mitad de arriba del Tablero de AT, invisible y sin botín; el clic por aquí va al gabinete de abajo. */
public class TableroAtArribaBlock extends Block {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

    public TableroAtArribaBlock() {
        // noLootTable means the drop comes only from the lower cabinet, which onRemove breaks with
        // drops.
        super(BlockBehaviour.Properties.of()
                .sound(SoundType.METAL).strength(3.0F, 10.0F).noOcclusion().noLootTable());
        // The default NORTH is overwritten by TableroAtBlock.setPlacedBy with the cabinet's
        // facing.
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
        return RenderShape.INVISIBLE;
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, LevelReader level, BlockPos pos, Player player) {
        // Pick-block gives the board item, since this half has no item of its own.
        return new ItemStack(IndtustrialbuildCustomItems.TABLERO_AT.get());
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // Height 15.5 px stops the box half a pixel below the cell top. For NORTH this is x
        // 0.4–15.1, y 0–15.5, z 7.9–16.
        return TableroAtBlock.forma(state.getValue(FACING), 15.5);
    }

    /** El clic por la mitad de arriba se resuelve con el gabinete de abajo. */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // usar measures height from the lower block, so any hit here gives ly above 16 and
        // therefore above 15.75, picking the top row (outputs 1 and 2). For example, a hit 1.5
        // blocks up gives ly = 24, and i is 0 or 1 depending on side.
        return TableroAtBlock.usar(level, pos.below(), player, hit.getLocation());
    }

    /** Rompiendo la mitad de arriba se rompe el gabinete de abajo. */
    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        // newState.is(this) ignores state changes of the same block. When the cabinet is removed
        // first and sets this cell to air, the cell below is no longer TableroAtBlock, so there is
        // no call back.
        if (!newState.is(this) && !level.isClientSide()
                && level.getBlockState(pos.below()).getBlock() instanceof TableroAtBlock)
            level.destroyBlock(pos.below(), true);
        super.onRemove(state, level, pos, newState, moving);
    }
}
