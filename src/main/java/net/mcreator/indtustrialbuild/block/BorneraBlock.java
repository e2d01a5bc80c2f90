/*
 * Terminal box that attaches to one face of a device. Placement stores the clicked face in FACING.
 * FACING then picks the hitbox and locates the device behind it (aparato). terminalMirado maps a
 * click point to the nearest of the block entity's terminals, so shift-clicking with an empty hand
 * releases that terminal's cable. Breaking it under current shocks the player, and removal
 * releases all terminals. On the server each tick goes to BorneraBlockEntity.tick.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.BorneraBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Bornera: caja de tornillos atornillada a la cara de un aparato. FACING es la cara clicada (los
 * terminales miran hacia afuera); conecta con el aparato de atrás y, por sus 3 terminales, con el
 * cableado.
 */
public class BorneraBlock extends Block implements EntityBlock {
	public static final DirectionProperty FACING = BlockStateProperties.FACING;

	// Caja pegada al aparato, por cara (índice = ordinal de FACING).
	private static final VoxelShape[] FORMAS = new VoxelShape[6];

	static {
		// FACING NORTH puts the device to the south, so this box spans z 4..16 and touches the
		// south edge. Each entry is 12 px deep and rests against the face opposite FACING, for
		// example UP sits on y 0.
		FORMAS[Direction.NORTH.ordinal()] = Block.box(3, 4, 4, 13, 12, 16);
		FORMAS[Direction.SOUTH.ordinal()] = Block.box(3, 4, 0, 13, 12, 12);
		FORMAS[Direction.WEST.ordinal()] = Block.box(4, 4, 3, 16, 12, 13);
		FORMAS[Direction.EAST.ordinal()] = Block.box(0, 4, 3, 12, 12, 13);
		FORMAS[Direction.UP.ordinal()] = Block.box(3, 0, 4, 13, 12, 12);
		FORMAS[Direction.DOWN.ordinal()] = Block.box(3, 4, 4, 13, 16, 12);
	}

	public BorneraBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(1f, 4f).noOcclusion());
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) {
		b.add(FACING);
	}

	@Override
	public MutableComponent getName() {
		return Component.literal("Bornera");
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		return this.defaultBlockState().setValue(FACING, ctx.getClickedFace());
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
		return FORMAS[state.getValue(FACING).ordinal()];
	}

	/** El aparato al que está atornillada: la celda de atrás. */
	public static BlockPos aparato(BlockState state, BlockPos pos) {
		// For example, FACING EAST at (10,64,5) gives the device at (9,64,5).
		return pos.relative(state.getValue(FACING).getOpposite());
	}

	/** El terminal (0..2) más cercano al punto del clic. */
	public static int terminalMirado(BlockState state, BlockPos pos, Vec3 hit) {
		Direction f = state.getValue(FACING);
		int mejor = 0;
		double dMin = Double.MAX_VALUE;
		for (int i = 0; i < BorneraBlockEntity.TERMINALES; i++) {
			// Each terminal's pixel coordinates are made relative to the block centre (px/16 −
			// 0.5), rotated to the facing, and shifted to the world centre of the block. The
			// smallest squared distance to the hit wins. Because the test is strict, ties keep the
			// lower index.
			Vec3 t = BorneraBlockEntity.rotar(BorneraBlockEntity.TERMINAL_X[i] / 16.0 - 0.5, BorneraBlockEntity.TERMINAL_Y / 16.0 - 0.5,
					BorneraBlockEntity.TERMINAL_Z / 16.0 - 0.5, f).add(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
			double d = t.distanceToSqr(hit);
			if (d < dMin) {
				dMin = d;
				mejor = i;
			}
		}
		return mejor;
	}

	/** Shift + mano vacía sobre un terminal: lo desconecta y devuelve el cable. */
	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		// PASS unless the player sneaks, has an empty main hand, and the block entity is a
		// BorneraBlockEntity. PASS leaves the click to other handling.
		if (!player.isShiftKeyDown() || !player.getMainHandItem().isEmpty() || !(level.getBlockEntity(pos) instanceof BorneraBlockEntity be))
			return InteractionResult.PASS;
		int i = terminalMirado(state, pos, hit.getLocation());
		// A terminal with no destination has nothing to release, so the click also passes.
		if (be.destino(i) == null)
			return InteractionResult.PASS;
		// Only the server releases the cable. Both sides return sidedSuccess so the client plays
		// the swing.
		if (!level.isClientSide())
			be.soltar(i, player);
		return InteractionResult.sidedSuccess(level.isClientSide());
	}

	/** Romperla con corriente hace un arco: chispas y una descarga a quien la rompe. */
	@Override
	public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
		// The current check runs only on a ServerLevel. With current it sends 20 spark particles
		// and a hiss, then deals 2 lightning damage. Breaking then continues normally through
		// super.
		if (level instanceof ServerLevel sl && EnergiaRedProcedure.corrienteCable(level, pos) > 0) {
			sl.sendParticles(ParticleTypes.ELECTRIC_SPARK, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 20, .3, .3, .3, .2);
			sl.playSound(null, pos, SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, .6f, 1.8f);
			player.hurt(sl.damageSources().lightningBolt(), 2f);
		}
		return super.playerWillDestroy(level, pos, state, player);
	}

	@Override
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
		// All terminals are released only when a different block replaces this one, so a change of
		// state on the same block keeps its cables. This happens before super removes the block
		// entity.
		if (!level.isClientSide() && !newState.is(this) && level.getBlockEntity(pos) instanceof BorneraBlockEntity be)
			be.soltarTodo();
		super.onRemove(state, level, pos, newState, moving);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BorneraBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// A ticker is given only on the server and for the BORNERA type, which keeps the cast
		// valid. Otherwise null means no ticking.
		if (!level.isClientSide() && type == IndtustrialbuildCustomBlockEntities.BORNERA.get())
			return (_l, _p, _s, _e) -> BorneraBlockEntity.tick(_l, _p, _s, (BorneraBlockEntity) _e);
		return null;
	}
}
