/*
 * Defines a metal, non-occluding block that stores a horizontal facing and carries a
 * TorretaLaserSoporteBlockEntity. The facing is set when a player places the block and is updated
 * by structure rotation and mirroring. That facing then picks one of four precomputed hitboxes,
 * used for both outline and collision. The displayed name comes from the block's item when one
 * exists.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TorretaLaserSoporteBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TorretaLaserSoporteBlock extends Block implements EntityBlock {

    /**
     * Reuses the horizontal facing property, so NORTH, EAST, SOUTH and WEST are the only valid
     * values; the shape lookup relies on this.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

    public TorretaLaserSoporteBlock() {
        // Destroy time is 3 and explosion resistance is 20; noOcclusion keeps the thin model from
        // hiding the faces of adjacent blocks.
        super(BlockBehaviour.Properties.of()
                .sound(SoundType.METAL)
                .strength(3.0f, 20.0f)
                .noOcclusion());
        // NORTH is the facing used when a state is created without placement context.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Turns the block toward the placer: a player looking east gives FACING = WEST.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rotation) {
        // Turns the stored facing with the structure, e.g. CLOCKWISE_90 turns NORTH into EAST.
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirror) {
        // Expresses the mirror as the rotation that maps the current facing to its mirror image,
        // then applies it through rotate above.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Creates one block entity per placed block, given its position and the state at creation.
        return new TorretaLaserSoporteBlockEntity(pos, state);
    }

    // === HITBOX PER DIREZIONE ===
    private static final VoxelShape SHAPE_NORTH = Shapes.or(
        Shapes.box(0.3438, 0, 0.3438, 0.6562, 1.0, 0.6562),
        Shapes.box(0.3125, 0.9375, 0.3125, 0.6875, 1.0, 0.6875),
        Shapes.box(0.3125, 0, 0.3125, 0.6875, 0.0625, 0.6875),
        Shapes.box(0.2188, 0.25, 0.2656, 0.7812, 0.375, 0.3594),
        Shapes.box(0.2188, 0.25, 0.6406, 0.7812, 0.375, 0.7344),
        Shapes.box(0.4375, 0.2188, 0.2937, 0.5625, 0.7812, 0.3562),
        Shapes.box(0.3438, 0.2188, 0.6625, 0.6562, 0.2812, 0.7375),
        Shapes.box(0.3438, 0.5312, 0.6625, 0.6562, 0.5938, 0.7375),
        Shapes.box(0.6687, 0.2812, 0.375, 0.7312, 0.7188, 0.625),
        Shapes.box(0.2687, 0.2812, 0.375, 0.3312, 0.7188, 0.625),
        Shapes.box(0.375, 0.8438, 0.2687, 0.625, 0.9062, 0.3312),
        Shapes.box(0.375, 0.8438, 0.6687, 0.625, 0.9062, 0.7312)
    );

    /**
     * Holds the same twelve boxes as SHAPE_NORTH, turned 90 degrees clockwise about the block
     * centre by mapping (x, z) to (1 - z, x). For example, the north arm spanning z 0.2656 to
     * 0.3594 becomes x 0.6406 to 0.7344 here. The first three boxes (centred column and end
     * plates) are symmetric and stay unchanged.
     */
    private static final VoxelShape SHAPE_EAST = Shapes.or(
        Shapes.box(0.3438, 0, 0.3438, 0.6562, 1.0, 0.6562),
        Shapes.box(0.3125, 0.9375, 0.3125, 0.6875, 1.0, 0.6875),
        Shapes.box(0.3125, 0, 0.3125, 0.6875, 0.0625, 0.6875),
        Shapes.box(0.6406, 0.25, 0.2187, 0.7344, 0.375, 0.7812),
        Shapes.box(0.2656, 0.25, 0.2188, 0.3594, 0.375, 0.7812),
        Shapes.box(0.6438, 0.2188, 0.4375, 0.7063, 0.7812, 0.5625),
        Shapes.box(0.2625, 0.2188, 0.3438, 0.3375, 0.2812, 0.6562),
        Shapes.box(0.2625, 0.5312, 0.3438, 0.3375, 0.5938, 0.6562),
        Shapes.box(0.375, 0.2812, 0.6687, 0.625, 0.7188, 0.7313),
        Shapes.box(0.375, 0.2812, 0.2687, 0.625, 0.7188, 0.3313),
        Shapes.box(0.6687, 0.8438, 0.375, 0.7313, 0.9062, 0.625),
        Shapes.box(0.2687, 0.8438, 0.375, 0.3313, 0.9062, 0.625)
    );

    /**
     * Holds SHAPE_NORTH turned 180 degrees, mapping (x, z) to (1 - x, 1 - z); the arm at z 0.2656
     * to 0.3594 moves to z 0.6406 to 0.7344.
     */
    private static final VoxelShape SHAPE_SOUTH = Shapes.or(
        Shapes.box(0.3438, 0, 0.3438, 0.6562, 1.0, 0.6562),
        Shapes.box(0.3125, 0.9375, 0.3125, 0.6875, 1.0, 0.6875),
        Shapes.box(0.3125, 0, 0.3125, 0.6875, 0.0625, 0.6875),
        Shapes.box(0.2188, 0.25, 0.6406, 0.7812, 0.375, 0.7344),
        Shapes.box(0.2187, 0.25, 0.2656, 0.7812, 0.375, 0.3594),
        Shapes.box(0.4375, 0.2188, 0.6438, 0.5625, 0.7812, 0.7063),
        Shapes.box(0.3438, 0.2188, 0.2625, 0.6562, 0.2812, 0.3375),
        Shapes.box(0.3438, 0.5312, 0.2625, 0.6562, 0.5938, 0.3375),
        Shapes.box(0.2687, 0.2812, 0.375, 0.3313, 0.7188, 0.625),
        Shapes.box(0.6687, 0.2812, 0.375, 0.7313, 0.7188, 0.625),
        Shapes.box(0.375, 0.8438, 0.6687, 0.625, 0.9062, 0.7313),
        Shapes.box(0.375, 0.8438, 0.2687, 0.625, 0.9062, 0.3313)
    );

    /**
     * Holds SHAPE_NORTH turned 90 degrees the other way, mapping (x, z) to (z, 1 - x); the same
     * arm lands at x 0.2656 to 0.3594.
     */
    private static final VoxelShape SHAPE_WEST = Shapes.or(
        Shapes.box(0.3438, 0, 0.3438, 0.6562, 1.0, 0.6562),
        Shapes.box(0.3125, 0.9375, 0.3125, 0.6875, 1.0, 0.6875),
        Shapes.box(0.3125, 0, 0.3125, 0.6875, 0.0625, 0.6875),
        Shapes.box(0.2656, 0.25, 0.2188, 0.3594, 0.375, 0.7812),
        Shapes.box(0.6406, 0.25, 0.2188, 0.7344, 0.375, 0.7812),
        Shapes.box(0.2937, 0.2188, 0.4375, 0.3562, 0.7812, 0.5625),
        Shapes.box(0.6625, 0.2188, 0.3438, 0.7375, 0.2812, 0.6562),
        Shapes.box(0.6625, 0.5312, 0.3438, 0.7375, 0.5938, 0.6562),
        Shapes.box(0.375, 0.2812, 0.2687, 0.625, 0.7188, 0.3312),
        Shapes.box(0.375, 0.2812, 0.6687, 0.625, 0.7188, 0.7312),
        Shapes.box(0.2687, 0.8438, 0.375, 0.3312, 0.9062, 0.625),
        Shapes.box(0.6687, 0.8438, 0.375, 0.7312, 0.9062, 0.625)
    );

    private static VoxelShape shapePara(Direction facing) {
        return switch (facing) {
            case EAST -> SHAPE_EAST;
            case SOUTH -> SHAPE_SOUTH;
            case WEST -> SHAPE_WEST;
            // Covers NORTH; UP and DOWN cannot occur because FACING is horizontal.
            default -> SHAPE_NORTH;
        };
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return shapePara(state.getValue(FACING));
    }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Collision uses the same shape as the outline, so entities collide with exactly the
        // visible parts.
        return shapePara(state.getValue(FACING));
    }

    @Override
    public MutableComponent getName() {
        Item item = this.asItem();
        // Prefers the item's display name when the block has an item form; AIR means it has none,
        // so the block's own name is used instead. copy() yields the mutable component this
        // signature requires.
        return item != Items.AIR ? item.getName(new ItemStack(item)).copy() : super.getName();
    }
}
