/*
 * Builds a 3x3 vent from one placed item. getStateForPlacement first refuses placement unless the
 * eight surrounding cells at the same height can be replaced. setPlacedBy then fills those cells
 * with side states, each carrying its PARTE index. Any cell can find the centre through centro().
 * onRemove clears the whole structure once any one cell is removed, and playerWillDestroy routes
 * drops to the centre cell when a side cell is broken.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.RespiraderoBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Respiradero mayor: estructura de 3x3 celdas en un mismo nivel. Solo la
 * celda central (PARTE=4) se dibuja, erupciona y tiene entidad de bloque;
 * las demás son invisibles y solo aportan su forma.
 */
public class RespiraderoMayorBlock extends RespiraderoBlock {
	public static final IntegerProperty PARTE = IntegerProperty.create("parte", 0, 8);
	public static final int CENTRO = 4;

	public RespiraderoMayorBlock() {
		// dynamicShape is set because the shape depends on the PARTE value of each state.
		super(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BLACK).sound(SoundType.BASALT)
				.strength(2.5F, 8f).requiresCorrectToolForDrops().noOcclusion().dynamicShape());
		// This starts from the default registered by the superclass constructor and only sets
		// PARTE, so placing the item yields the centre cell.
		this.registerDefaultState(this.defaultBlockState().setValue(PARTE, CENTRO));
	}

	/** Índice de celda para un desplazamiento relativo al centro (-1, 0 o 1 por eje). */
	public static int parte(int dx, int dz) {
		// Worked values: parte(-1, -1) = 0, parte(0, 0) = 4, parte(1, -1) = 2 and parte(1, 1) = 8.
		return (dz + 1) * 3 + (dx + 1);
	}

	/** Posición del centro real a partir de cualquier celda de la estructura. */
	public static BlockPos centro(BlockPos pos, BlockState state) {
		int p = state.getValue(PARTE);
		// p % 3 - 1 recovers dx and p / 3 - 1 recovers dz, and negating them steps back to the
		// centre. For example, p = 2 gives dx = 1 and dz = -1, so the offset is (-1, 0, +1).
		return pos.offset(-(p % 3 - 1), 0, -(p / 3 - 1));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// The superclass properties are kept, and PARTE is added alongside them.
		super.createBlockStateDefinition(builder);
		builder.add(PARTE);
	}

	@Override
	public MutableComponent getName() { return Component.literal("Respiradero Mayor"); }

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// PARTE ranges from 0 to 8, which matches the nine array entries, so the index cannot
		// overflow.
		return RespiraderoFormas.MAYOR[state.getValue(PARTE)];
	}

	@Override
	protected RenderShape getRenderShape(BlockState state) {
		// Side cells are invisible, so only the centre model is drawn for the whole structure.
		return state.getValue(PARTE) == CENTRO ? RenderShape.MODEL : RenderShape.INVISIBLE;
	}

	@Override
	protected boolean erupciona(BlockState state) {
		return state.getValue(PARTE) == CENTRO;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// Side cells get no block entity; only the centre owns one.
		return state.getValue(PARTE) == CENTRO ? new RespiraderoBlockEntity(pos, state) : null;
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		BlockPos pos = context.getClickedPos();
		Level level = context.getLevel();
		for (int dz = -1; dz <= 1; dz++)
			for (int dx = -1; dx <= 1; dx++) {
				if (dx == 0 && dz == 0)
					continue;
				// Any blocked neighbour returns null, which cancels placement, so setPlacedBy
				// never overwrites solid blocks.
				if (!level.getBlockState(pos.offset(dx, 0, dz)).canBeReplaced())
					return null;
			}
		return this.defaultBlockState();
	}

	@Override
	public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		// Only the server writes the side cells, and flag 3 updates neighbours and sends the
		// changes to clients.
		if (level.isClientSide())
			return;
		for (int dz = -1; dz <= 1; dz++)
			for (int dx = -1; dx <= 1; dx++) {
				if (dx == 0 && dz == 0)
					continue;
				level.setBlock(pos.offset(dx, 0, dz), this.defaultBlockState().setValue(PARTE, parte(dx, dz)), 3);
			}
	}

	/**
	 * Al romper una pieza lateral (fuera de creativo) se sueltan los recursos
	 * del centro, si aún existe; el resto desaparece en silencio.
	 */
	@Override
	public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
		if (!level.isClientSide() && state.getValue(PARTE) != CENTRO && !player.isCreative()) {
			BlockPos c = centro(pos, state);
			BlockState centro = level.getBlockState(c);
			// Drops use the centre state and its block entity at the centre position, so breaking
			// a side cell yields the same loot as breaking the centre.
			if (centro.is(this) && player.hasCorrectToolForDrops(centro))
				Block.dropResources(centro, level, c, level.getBlockEntity(c), player, player.getMainHandItem());
		}
		return super.playerWillDestroy(level, pos, state, player);
	}

	@Override
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		// Replacement by this same block is skipped, so changing only a state property does not
		// tear down the structure.
		if (!level.isClientSide() && !newState.is(this)) {
			BlockPos c = centro(pos, state);
			for (int dz = -1; dz <= 1; dz++)
				for (int dx = -1; dx <= 1; dx++) {
					BlockPos vecino = c.offset(dx, 0, dz);
					// Clearing a sibling triggers its own onRemove, which cascades. The cascade
					// ends because cells already set to air no longer match this block. Setting
					// air drops nothing.
					if (!vecino.equals(pos) && level.getBlockState(vecino).is(this))
						level.setBlock(vecino, Blocks.AIR.defaultBlockState(), 3);
				}
		}
		super.onRemove(state, level, pos, newState, isMoving);
	}
}
