/*
 * Laser turret base block with a horizontal facing that points back at the player who placed it.
 * Each facing has a precomputed compound shape, built once as a static constant and used for both
 * outline and collision. The block entity is a TorretaLaserBaseBlockEntity, and the display name
 * comes from the block's item when one is registered.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TorretaLaserBaseBlockEntity;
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

public class TorretaLaserBaseBlock extends Block implements EntityBlock {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

	public TorretaLaserBaseBlock() {
		// Hardness 3 and blast resistance 20.
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(3f, 20f).noOcclusion());
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
	}

	// ================================= Estado =================================

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		// Opposite of the placer's view direction, so the front of the turret faces the player.
		return this.defaultBlockState().setValue(FACING, ctx.getHorizontalDirection().getOpposite());
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rotation) {
		return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirror) {
		// A mirror is applied as the rotation it implies for the current facing.
		return state.rotate(mirror.getRotation(state.getValue(FACING)));
	}

	// ================================= Block Entity =================================

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new TorretaLaserBaseBlockEntity(pos, state);
	}

	// ================================= Formas =================================

	private static final VoxelShape SHAPE_NORTH = Shapes.or(
		Shapes.box(0.0312, 0.0, 0.0312, 0.9688, 0.375, 0.9688),
		Shapes.box(0.3438, 0.375, 0.3125, 0.6562, 1.0, 0.625),
		Shapes.box(0.3125, 0.9375, 0.2812, 0.6875, 1.0, 0.6562),
		Shapes.box(0.0, 0.0, 0.0, 1.0, 0.0938, 1.0),
		Shapes.box(0.0625, 0.375, 0.0625, 0.9375, 0.4375, 0.9375),
		Shapes.box(0.9875, 0.0781, 0.3438, 1.0, 0.2969, 0.6562),
		Shapes.box(0.0, 0.0781, 0.3438, 0.0125, 0.2969, 0.6562),
		Shapes.box(0.25, 0.0938, 0.0, 0.75, 0.2812, 0.0),
		Shapes.box(0.625, 0.075, 0.0, 0.6875, 0.1375, 0.0),
		Shapes.box(0.3125, 0.075, 0.0, 0.375, 0.1375, 0.0),
		Shapes.box(0.7688, 0.2375, 0.0, 0.9062, 0.325, 0.0),
		Shapes.box(0.0938, 0.2375, 0.0, 0.2313, 0.325, 0.0),
		Shapes.box(0.2812, 0.4406, 0.0938, 0.7188, 0.5031, 0.4062));

	/**
	 * SHAPE_NORTH turned 90° clockwise seen from above: a box spanning x a..b and z c..d becomes x
	 * 1-d..1-c and z a..b. For example, the column at x 0.3438..0.6562 and z 0.3125..0.625 becomes
	 * x 0.375..0.6875 and z 0.3438..0.6562.
	 */
	private static final VoxelShape SHAPE_EAST = Shapes.or(
		Shapes.box(0.0312, 0.0, 0.0312, 0.9688, 0.375, 0.9688),
		Shapes.box(0.375, 0.375, 0.3438, 0.6875, 1.0, 0.6562),
		Shapes.box(0.3438, 0.9375, 0.3125, 0.7188, 1.0, 0.6875),
		Shapes.box(0.0, 0.0, 0.0, 1.0, 0.0938, 1.0),
		Shapes.box(0.0625, 0.375, 0.0625, 0.9375, 0.4375, 0.9375),
		Shapes.box(0.3438, 0.0781, 0.9875, 0.6562, 0.2969, 1.0),
		Shapes.box(0.3438, 0.0781, 0.0, 0.6562, 0.2969, 0.0125),
		Shapes.box(1.0, 0.0938, 0.25, 1.0, 0.2812, 0.75),
		Shapes.box(1.0, 0.075, 0.625, 1.0, 0.1375, 0.6875),
		Shapes.box(1.0, 0.075, 0.3125, 1.0, 0.1375, 0.375),
		Shapes.box(1.0, 0.2375, 0.7688, 1.0, 0.325, 0.9062),
		Shapes.box(1.0, 0.2375, 0.0938, 1.0, 0.325, 0.2313),
		Shapes.box(0.5938, 0.4406, 0.2812, 0.9062, 0.5031, 0.7188));

	/**
	 * SHAPE_NORTH turned 180°: x a..b becomes 1-b..1-a and z c..d becomes 1-d..1-c. The square
	 * base boxes stay the same, and the small top plate moves from the north half to z
	 * 0.5938..0.9062.
	 */
	private static final VoxelShape SHAPE_SOUTH = Shapes.or(
		Shapes.box(0.0312, 0.0, 0.0312, 0.9688, 0.375, 0.9688),
		Shapes.box(0.3438, 0.375, 0.375, 0.6562, 1.0, 0.6875),
		Shapes.box(0.3125, 0.9375, 0.3438, 0.6875, 1.0, 0.7188),
		Shapes.box(0.0, 0.0, 0.0, 1.0, 0.0938, 1.0),
		Shapes.box(0.0625, 0.375, 0.0625, 0.9375, 0.4375, 0.9375),
		Shapes.box(0.0, 0.0781, 0.3438, 0.0125, 0.2969, 0.6562),
		Shapes.box(0.9875, 0.0781, 0.3437, 1.0, 0.2969, 0.6562),
		Shapes.box(0.25, 0.0938, 1.0, 0.75, 0.2812, 1.0),
		Shapes.box(0.3125, 0.075, 1.0, 0.375, 0.1375, 1.0),
		Shapes.box(0.625, 0.075, 1.0, 0.6875, 0.1375, 1.0),
		Shapes.box(0.0938, 0.2375, 1.0, 0.2313, 0.325, 1.0),
		Shapes.box(0.7688, 0.2375, 1.0, 0.9062, 0.325, 1.0),
		Shapes.box(0.2812, 0.4406, 0.5938, 0.7188, 0.5031, 0.9062));

	/**
	 * SHAPE_NORTH turned 90° counter-clockwise: a box spanning x a..b and z c..d becomes x c..d
	 * and z 1-b..1-a. This places the offset plate at x 0.0937..0.4063, on the west side that WEST
	 * faces.
	 */
	private static final VoxelShape SHAPE_WEST = Shapes.or(
		Shapes.box(0.0312, 0.0, 0.0312, 0.9688, 0.375, 0.9688),
		Shapes.box(0.3125, 0.375, 0.3438, 0.625, 1.0, 0.6562),
		Shapes.box(0.2812, 0.9375, 0.3125, 0.6562, 1.0, 0.6875),
		Shapes.box(0.0, 0.0, 0.0, 1.0, 0.0938, 1.0),
		Shapes.box(0.0625, 0.375, 0.0625, 0.9375, 0.4375, 0.9375),
		Shapes.box(0.3438, 0.0781, 0.0, 0.6562, 0.2969, 0.0125),
		Shapes.box(0.3437, 0.0781, 0.9875, 0.6562, 0.2969, 1.0),
		Shapes.box(0.0, 0.0938, 0.25, 0.0, 0.2812, 0.75),
		Shapes.box(0.0, 0.075, 0.3125, 0.0, 0.1375, 0.375),
		Shapes.box(0.0, 0.075, 0.625, 0.0, 0.1375, 0.6875),
		Shapes.box(0.0, 0.2375, 0.0937, 0.0, 0.325, 0.2312),
		Shapes.box(0.0, 0.2375, 0.7687, 0.0, 0.325, 0.9062),
		Shapes.box(0.0937, 0.4406, 0.2812, 0.4063, 0.5031, 0.7188));

	/**
	 * Shared by outline and collision so the two shapes always agree; NORTH falls to the default
	 * branch.
	 */
	private static VoxelShape shapePara(Direction facing) {
		return switch (facing) {
			case EAST -> SHAPE_EAST;
			case SOUTH -> SHAPE_SOUTH;
			case WEST -> SHAPE_WEST;
			default -> SHAPE_NORTH;
		};
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return shapePara(state.getValue(FACING));
	}

	@Override
	public VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Collision uses the same detailed shape as the outline, so entities bump into the column
		// and side parts instead of a full cube.
		return shapePara(state.getValue(FACING));
	}

	// Nombre tomado del ítem del bloque, si lo hay.
	@Override
	public MutableComponent getName() {
		// asItem yields Items.AIR when the block has no item.
		Item item = this.asItem();
		if (item != Items.AIR)
			return item.getName(new ItemStack(item)).copy();
		// Without an item, the block's own translated name is used.
		return super.getName();
	}

}
