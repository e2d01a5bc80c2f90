/*
 * Defines a four-way operator station for the laser turret, with a separate hitbox for each
 * horizontal facing. A server-side right click spawns a TorretaLaserAsientoEntity at the block
 * centre, turned to match the station, then mounts the player on it and calls equiparControl. The
 * seat keeps the station position in puestoPos, which is how a later right click on the same block
 * recognises the seated operator and dismounts them. The display name comes from the block's item
 * when one exists.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TorretaLaserPuestoOperadorBlockEntity;
import net.mcreator.indtustrialbuild.entity.TorretaLaserAsientoEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomEntities;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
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
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TorretaLaserPuestoOperadorBlock extends Block implements EntityBlock {

	/**
	 * This reuses the vanilla horizontal facing property, so FACING only ever holds NORTH, EAST,
	 * SOUTH or WEST, the four cases that shape() maps.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

	// Hitbox por rotacion. Se combinan todas las cajas en una sola forma.
	private static final VoxelShape SHAPE_NORTH = Shapes.or(Shapes.box(0.66870, 0.31250, 0.31870, 0.73120, 0.43750, 0.38120),
			Shapes.box(0.26870, 0.31250, 0.31870, 0.33120, 0.43750, 0.38120),
			Shapes.box(0.34380, 0.12500, 0.59380, 0.65620, 0.26250, 0.90620),
			Shapes.box(0.34380, 0.20000, 0.81560, 0.65620, 0.57500, 0.90940),
			Shapes.box(0.65620, 0.25630, 0.60940, 0.71880, 0.33130, 0.89060),
			Shapes.box(0.28120, 0.25630, 0.60940, 0.34380, 0.33130, 0.89060),
			Shapes.box(0.03120, 0.00000, 0.03120, 0.96880, 0.12500, 0.96880),
			Shapes.box(0.00000, 0.00000, 0.00000, 1.00000, 0.04370, 1.00000),
			Shapes.box(0.31250, 0.06250, 0.25000, 0.68750, 0.31250, 0.43750),
			Shapes.box(0.91250, 0.06250, 0.18750, 0.97500, 0.43750, 0.93750),
			Shapes.box(0.02500, 0.06250, 0.18750, 0.08750, 0.43750, 0.93750),
			Shapes.box(0.12500, 0.09380, 0.91250, 0.87500, 0.40620, 0.97500),
			Shapes.box(0.28120, 0.00000, 0.00000, 0.71880, 0.09380, 0.06250),
			Shapes.box(0.40620, 0.26880, 0.12810, 0.59380, 0.33130, 0.15940),
			Shapes.box(0.31250, 0.09460, 0.38890, 0.68750, 0.22410, 0.58610),
			Shapes.box(0.25000, 0.20690, 0.14180, 0.75000, 0.41810, 0.42070));

	private static final VoxelShape SHAPE_EAST = Shapes.or(Shapes.box(0.61880, 0.31250, 0.66870, 0.68130, 0.43750, 0.73120),
			Shapes.box(0.61880, 0.31250, 0.26870, 0.68130, 0.43750, 0.33120),
			Shapes.box(0.09380, 0.12500, 0.34380, 0.40620, 0.26250, 0.65620),
			Shapes.box(0.09060, 0.20000, 0.34380, 0.18440, 0.57500, 0.65620),
			Shapes.box(0.10940, 0.25630, 0.65620, 0.39060, 0.33130, 0.71880),
			Shapes.box(0.10940, 0.25630, 0.28120, 0.39060, 0.33130, 0.34380),
			Shapes.box(0.03120, 0.00000, 0.03120, 0.96880, 0.12500, 0.96880),
			Shapes.box(0.00000, 0.00000, 0.00000, 1.00000, 0.04370, 1.00000),
			Shapes.box(0.56250, 0.06250, 0.31250, 0.75000, 0.31250, 0.68750),
			Shapes.box(0.06250, 0.06250, 0.91250, 0.81250, 0.43750, 0.97500),
			Shapes.box(0.06250, 0.06250, 0.02500, 0.81250, 0.43750, 0.08750),
			Shapes.box(0.02500, 0.09380, 0.12500, 0.08750, 0.40620, 0.87500),
			Shapes.box(0.93750, 0.00000, 0.28120, 1.00000, 0.09380, 0.71880),
			Shapes.box(0.84060, 0.26880, 0.40620, 0.87190, 0.33130, 0.59380),
			Shapes.box(0.41390, 0.09460, 0.31250, 0.61110, 0.22410, 0.68750),
			Shapes.box(0.57930, 0.20690, 0.25000, 0.85820, 0.41810, 0.75000));

	private static final VoxelShape SHAPE_SOUTH = Shapes.or(Shapes.box(0.26880, 0.31250, 0.61880, 0.33130, 0.43750, 0.68130),
			Shapes.box(0.66880, 0.31250, 0.61870, 0.73130, 0.43750, 0.68120),
			Shapes.box(0.34370, 0.12500, 0.09380, 0.65620, 0.26250, 0.40620),
			Shapes.box(0.34370, 0.20000, 0.09060, 0.65620, 0.57500, 0.18440),
			Shapes.box(0.28120, 0.25630, 0.10940, 0.34380, 0.33130, 0.39060),
			Shapes.box(0.65620, 0.25630, 0.10940, 0.71880, 0.33130, 0.39060),
			Shapes.box(0.03120, 0.00000, 0.03120, 0.96880, 0.12500, 0.96880),
			Shapes.box(0.00000, 0.00000, 0.00000, 1.00000, 0.04370, 1.00000),
			Shapes.box(0.31250, 0.06250, 0.56250, 0.68750, 0.31250, 0.75000),
			Shapes.box(0.02500, 0.06250, 0.06250, 0.08750, 0.43750, 0.81250),
			Shapes.box(0.91250, 0.06250, 0.06250, 0.97500, 0.43750, 0.81250),
			Shapes.box(0.12500, 0.09380, 0.02500, 0.87500, 0.40620, 0.08750),
			Shapes.box(0.28130, 0.00000, 0.93750, 0.71880, 0.09380, 1.00000),
			Shapes.box(0.40630, 0.26880, 0.84060, 0.59380, 0.33130, 0.87190),
			Shapes.box(0.31250, 0.09460, 0.41390, 0.68750, 0.22410, 0.61110),
			Shapes.box(0.25000, 0.20690, 0.57930, 0.75000, 0.41810, 0.85820));

	private static final VoxelShape SHAPE_WEST = Shapes.or(Shapes.box(0.31870, 0.31250, 0.26870, 0.38130, 0.43750, 0.33120),
			Shapes.box(0.31870, 0.31250, 0.66870, 0.38120, 0.43750, 0.73120),
			Shapes.box(0.59380, 0.12500, 0.34380, 0.90620, 0.26250, 0.65620),
			Shapes.box(0.81560, 0.20000, 0.34380, 0.90940, 0.57500, 0.65620),
			Shapes.box(0.60940, 0.25630, 0.28120, 0.89060, 0.33130, 0.34380),
			Shapes.box(0.60940, 0.25630, 0.65620, 0.89060, 0.33130, 0.71880),
			Shapes.box(0.03120, 0.00000, 0.03120, 0.96880, 0.12500, 0.96880),
			Shapes.box(0.00000, 0.00000, 0.00000, 1.00000, 0.04370, 1.00000),
			Shapes.box(0.25000, 0.06250, 0.31250, 0.43750, 0.31250, 0.68750),
			Shapes.box(0.18750, 0.06250, 0.02500, 0.93750, 0.43750, 0.08750),
			Shapes.box(0.18750, 0.06250, 0.91250, 0.93750, 0.43750, 0.97500),
			Shapes.box(0.91250, 0.09380, 0.12500, 0.97500, 0.40620, 0.87500),
			Shapes.box(0.00000, 0.00000, 0.28120, 0.06250, 0.09380, 0.71880),
			Shapes.box(0.12810, 0.26880, 0.40620, 0.15940, 0.33130, 0.59380),
			Shapes.box(0.38890, 0.09460, 0.31250, 0.58610, 0.22410, 0.68750),
			Shapes.box(0.14180, 0.20690, 0.25000, 0.42070, 0.41810, 0.75000));

	public TorretaLaserPuestoOperadorBlock() {
		// Hardness is 2 and blast resistance is 10, which is weaker than the turret head.
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(2f, 10f).noOcclusion());
		// States made without a placement context start as NORTH and use SHAPE_NORTH.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		// The opposite of the placer's direction makes the front face the player; a player looking
		// north places a south-facing station.
		return this.defaultBlockState().setValue(FACING, ctx.getHorizontalDirection().getOpposite());
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rotation) {
		// Structure rotation turns the facing, which in turn picks the matching hitbox.
		return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirror) {
		// The mirror is turned into a rotation of the current facing, so only a facing on the
		// mirrored axis flips to its opposite, and the other two stay as they are.
		return state.rotate(mirror.getRotation(state.getValue(FACING)));
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new TorretaLaserPuestoOperadorBlockEntity(pos, state);
	}

	@Override
	public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		// The client and any non-server player just report SUCCESS, so only the server ever
		// creates seat entities.
		if (level.isClientSide() || !(player instanceof ServerPlayer sp))
			return InteractionResult.SUCCESS;
		// Si ya esta operando esta torreta, el clic derecho la suelta.
		if (sp.getVehicle() instanceof TorretaLaserAsientoEntity sie && pos.equals(sie.puestoPos)) {
			sp.stopRiding();
			sp.displayClientMessage(Component.literal("Dejaste de operar la torreta.")
					.withStyle(ChatFormatting.GRAY), true);
			return InteractionResult.SUCCESS;
		}
		// A player already riding anything else, such as another station's seat, gets no new seat
		// and stays on the current vehicle.
		if (sp.isPassenger())
			return InteractionResult.SUCCESS;
		// Creamos el asiento, nos montamos y le equipamos el control.
		TorretaLaserAsientoEntity sie = new TorretaLaserAsientoEntity(IndtustrialbuildCustomEntities.TORRETA_LASER_ASIENTO.get(), level);
		// The position is made immutable because the seat stores it and compares it on later
		// clicks, and the pos passed in may be a mutable instance.
		sie.puestoPos = pos.immutable();
		// The seat sits at the horizontal centre of the block at its base height, with yaw taken
		// from FACING and pitch 0; a SOUTH station gives yaw 0.
		sie.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, state.getValue(FACING).toYRot(), 0f);
		// The seat is added to the level before startRiding, so the player mounts an entity that
		// is already in the world; the true argument forces the mount.
		level.addFreshEntity(sie);
		sp.startRiding(sie, true);
		// This runs after startRiding, so the player is already the seat's passenger when the
		// control is handed over.
		sie.equiparControl(sp);
		// The true flag shows the text above the hotbar rather than in chat.
		sp.displayClientMessage(Component.literal("Operando torreta \u2014 mir\u00e1 para apuntar, manten\u00e9 clic derecho para disparar. Agachate para salir.")
				.withStyle(ChatFormatting.AQUA), true);
		return InteractionResult.SUCCESS;
	}

	/**
	 * The default branch covers NORTH; FACING cannot hold UP or DOWN, so no other value reaches
	 * it.
	 */
	private static VoxelShape shape(Direction facing) {
		return switch (facing) {
			case EAST -> SHAPE_EAST;
			case SOUTH -> SHAPE_SOUTH;
			case WEST -> SHAPE_WEST;
			default -> SHAPE_NORTH;
		};
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The outline and the collision shape come from the same per-facing lookup, so what the
		// player can target matches what blocks movement.
		return shape(state.getValue(FACING));
	}

	@Override
	public VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return shape(state.getValue(FACING));
	}

	@Override
	public MutableComponent getName() {
		// Without an item form, asItem returns AIR and the block's own name is used; otherwise the
		// item's name is copied so callers can restyle it freely.
		Item item = this.asItem();
		return item != Items.AIR
				? item.getName(new ItemStack(item)).copy()
				: super.getName();
	}
}
