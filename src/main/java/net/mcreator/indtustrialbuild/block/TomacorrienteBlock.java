/*
 * A wall socket block whose state holds a horizontal facing and a tripped flag, while its block
 * entity tracks which outlets are occupied. Right-clicks run only on the server. With shift, the
 * outlet nearest the hit point, found by tomaMirada, is unplugged through the block entity.
 * Without shift, the click resets a tripped protection, or else reports how many outlets are in
 * use. The limiteA, abierta and disparar methods let the energy network read the shared 8 A limit
 * and the tripped flag, and trip it. Unplugging, resetting and tripping each call
 * EnergiaRedProcedure.invalidarCache so the network is recomputed.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TomacorrienteBlockEntity;
import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Tomacorriente de pared: una protección de 8 A compartida entre todas sus
 * tomas. Shift+clic desenchufa la toma mirada; clic derecho rearma la
 * protección si saltó.
 */
public class TomacorrienteBlock extends Block implements EntityBlock, Proteccion {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
	/**
	 * True once the protection has tripped; abierta reports it and a plain right-click clears it.
	 */
	public static final BooleanProperty DISPARADO = BooleanProperty.create("disparado");

	/**
	 * One limit for the whole block, not per outlet; limiteA returns it whatever the state.
	 */
	public static final double LIMITE_A = 8.0;

	public final int voltaje;
	/**
	 * Number of outlets; in tomaMirada 2 selects a two-position layout and any other value a
	 * three-position one.
	 */
	public final int tomas;
	private final String nombre;

	// Una caja por orientación, pegada a la pared de detrás.
	private final VoxelShape[] formas;

	public TomacorrienteBlock(int voltaje, int tomas, String nombre, double profundidadPx) {
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(1.0F).noOcclusion());
		this.voltaje = voltaje;
		this.tomas = tomas;
		this.nombre = nombre;
		// Pixel where the box starts on the depth axis, so the box sits against the side opposite
		// FACING; for example profundidadPx 2 gives ml 14, so the NORTH box spans z 14..16 and the
		// EAST box spans x 0..2.
		double ml = 16.0 - profundidadPx;
		// Array order must match the indices chosen in getShape: NORTH 0, EAST 1, SOUTH 2, WEST 3.
		formas = new VoxelShape[] {
				Block.box(0.5, 3.5, ml, 15.5, 12.5, 16), // NORTH
				Block.box(0, 3.5, 0.5, 16.0 - ml, 12.5, 15.5), // EAST
				Block.box(0.5, 3.5, 0, 15.5, 12.5, 16.0 - ml), // SOUTH
				Block.box(ml, 3.5, 0.5, 16, 12.5, 15.5) // WEST
		};
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH)
				.setValue(DISPARADO, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) {
		b.add(FACING, DISPARADO);
	}

	@Override
	public MutableComponent getName() {
		return Component.literal(this.nombre);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirror) {
		// A mirror is applied as the rotation it implies for the current facing.
		return state.rotate(mirror.getRotation(state.getValue(FACING)));
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		// si se coloca sobre una pared (cara lateral) mira hacia afuera de ella,
		// si se coloca sobre el piso mira hacia ti
		Direction f = ctx.getClickedFace().getAxis().isHorizontal() ? ctx.getClickedFace()
				: ctx.getHorizontalDirection().getOpposite();
		return this.defaultBlockState().setValue(FACING, f);
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
		// The default branch covers NORTH, keeping index 0.
		return formas[switch (state.getValue(FACING)) {
			case EAST -> 1;
			case SOUTH -> 2;
			case WEST -> 3;
			default -> 0;
		}];
	}

	/** Conecta por todos los lados menos por el frente. */
	public static boolean conectaPor(BlockState state, Direction d) {
		// True for UP, DOWN and the three horizontal sides other than FACING.
		return d != state.getValue(FACING);
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
			BlockHitResult hit) {
		// The client only acknowledges the click; every change below happens on the server.
		if (level.isClientSide())
			return InteractionResult.SUCCESS;
		if (player.isShiftKeyDown()) {
			if (level.getBlockEntity(pos) instanceof TomacorrienteBlockEntity be) {
				// The index is 0-based, which is why the message shows t + 1.
				int t = tomaMirada(state, pos, hit.getLocation());
				// A false result means nothing was plugged into that outlet, so the network cache
				// is left untouched.
				if (be.desenchufar(t, player)) {
					level.playSound(null, pos, SoundEvents.ITEM_PICKUP, SoundSource.BLOCKS, 0.6f, 1.2f);
					EnergiaRedProcedure.invalidarCache(level, pos);
					player.displayClientMessage(
							Component.literal("Toma " + (t + 1) + " desenchufada.").withStyle(ChatFormatting.GRAY),
							true);
				} else
					player.displayClientMessage(
							Component.literal("Esa toma está libre.").withStyle(ChatFormatting.GRAY), true);
			}
			// The shift branch returns here even when there is no block entity, so shift never
			// resets a tripped protection.
			return InteractionResult.SUCCESS;
		}
		if (state.getValue(DISPARADO)) {
			// Flag 3 notifies neighbours and sends the new state to clients.
			level.setBlock(pos, state.setValue(DISPARADO, false), 3);
			level.playSound(null, pos, SoundEvents.IRON_TRAPDOOR_OPEN, SoundSource.BLOCKS, 0.6f, 1.8f);
			EnergiaRedProcedure.invalidarCache(level, pos);
			player.displayClientMessage(
					Component.literal("Tomacorriente rearmado.").withStyle(ChatFormatting.GREEN), true);
			return InteractionResult.SUCCESS;
		}
		// Shown only when the protection is not tripped.
		if (level.getBlockEntity(pos) instanceof TomacorrienteBlockEntity be)
			player.displayClientMessage(Component.literal(nombre + ": " + be.ocupadas() + "/" + tomas
					+ " tomas en uso · protección " + (int) LIMITE_A + " A · Shift+clic en una toma para desenchufarla")
					.withStyle(ChatFormatting.AQUA), true);
		return InteractionResult.SUCCESS;
	}

	/**
	 * Toma mirada por el rayo: la más cercana al punto de impacto, medido en
	 * coordenadas locales a la orientación.
	 */
	public int tomaMirada(BlockState state, BlockPos pos, Vec3 hit) {
		// Offsets from the block centre, in blocks, roughly -0.5..0.5.
		double dx = hit.x - (pos.getX() + 0.5), dz = hit.z - (pos.getZ() + 0.5);
		// Turns the offset into a horizontal position along the face; for NORTH, a hit 0.25 west
		// of centre gives dx -0.25, x = 8 - 4 = 4, and with two outlets the nearest centre is
		// 4.05, so outlet 0.
		double lx = switch (state.getValue(FACING)) {
			case EAST -> dz;
			case SOUTH -> -dx;
			case WEST -> -dz;
			default -> dx;
		};
		double x = 8 + 16 * lx; // de -0.5..0.5 bloques a 0..16 píxeles
		// Pixel centres of the outlets across the face.
		float[] xs = tomas == 2 ? new float[] {4.05f, 11.95f} : new float[] {3.9f, 8f, 12.1f};
		int mejor = 0;
		// The comparison is strict, so on a tie the lower index wins.
		for (int t = 1; t < xs.length; t++)
			if (Math.abs(xs[t] - x) < Math.abs(xs[mejor] - x))
				mejor = t;
		return mejor;
	}

	@Override
	public double limiteA(BlockState s) {
		return LIMITE_A;
	}

	@Override
	public boolean abierta(BlockState s) {
		// Tripped means the circuit is open.
		return s.getValue(DISPARADO);
	}

	@Override
	public void disparar(ServerLevel level, BlockPos pos, double demandaAmpers) {
		// Reads the current state from the level instead of taking it as an argument, then stores
		// it with DISPARADO set.
		BlockState state = level.getBlockState(pos);
		level.setBlock(pos, state.setValue(DISPARADO, true), 3);
		level.playSound(null, pos, SoundEvents.IRON_TRAPDOOR_CLOSE, SoundSource.BLOCKS, 0.8f, 1.4f);
		EnergiaRedProcedure.invalidarCache(level, pos);
		// The demand is printed with one decimal, for example 9.3 A against the 8 A limit.
		Component msg = Component.literal(String.format(
				"⚡ Saltó la protección del %s: sus máquinas piden %.1f A y aguanta %d A entre todas las tomas. "
						+ "Repartí las máquinas en más tomacorrientes y rearmalo con clic derecho.",
				nombre, demandaAmpers, (int) LIMITE_A)).withStyle(ChatFormatting.GOLD);
		// Only players within 24 blocks get the chat message; false sends it to chat, not the
		// action bar.
		for (ServerPlayer p : level.players())
			if (p.blockPosition().closerThan(pos, 24))
				p.displayClientMessage(msg, false);
	}

	@Override
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
		// The newState check skips state-only changes such as tripping or rotating, so cables are
		// released only when the block is actually replaced.
		if (!level.isClientSide() && !newState.is(this)
				&& level.getBlockEntity(pos) instanceof TomacorrienteBlockEntity be)
			be.soltarCables();
		// Called after soltarCables so that the block entity still exists while the cables are
		// released.
		super.onRemove(state, level, pos, newState, moving);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new TomacorrienteBlockEntity(pos, state);
	}
}
