/*
 * A thin light plate that sticks to any of the six faces: placement copies the clicked face into
 * FACING, FACING picks the outline box, and LIT sets the light level. Each panel gets a
 * LedBlockEntity that is ticked only on the server through LedBlockEntity.tick, and esLuz groups
 * it with BloqueLedBlock.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.LedBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Panel LED: placa de luz pegada a la cara clicada (FACING mira hacia afuera). Con energía se
 * enciende (LIT, luz 15); sin energía se apaga.
 */
public class PanelLedBlock extends Block implements EntityBlock {
	public static final DirectionProperty FACING = BlockStateProperties.FACING;
	public static final BooleanProperty LIT = BlockStateProperties.LIT;

	// Placa de 1 px contra la cara de atrás, por FACING.
	private static final VoxelShape[] FORMAS = new VoxelShape[6];

	static {
		// The array is indexed by Direction.ordinal(). A panel facing UP was placed on top of a
		// block, so it lies on the floor of its cell (y 0 to 1); a panel facing DOWN hangs from
		// the ceiling (y 15 to 16).
		FORMAS[Direction.UP.ordinal()] = Block.box(1, 0, 1, 15, 1, 15);
		FORMAS[Direction.DOWN.ordinal()] = Block.box(1, 15, 1, 15, 16, 15);
		// Horizontal facings put the plate on the opposite side of the cell: clicking a block's
		// north face gives FACING NORTH and a plate at z 15 to 16, against the block to the south.
		FORMAS[Direction.NORTH.ordinal()] = Block.box(1, 1, 15, 15, 15, 16);
		FORMAS[Direction.SOUTH.ordinal()] = Block.box(1, 1, 0, 15, 15, 1);
		FORMAS[Direction.WEST.ordinal()] = Block.box(15, 1, 1, 16, 15, 15);
		FORMAS[Direction.EAST.ordinal()] = Block.box(0, 1, 1, 1, 15, 15);
	}

	public PanelLedBlock() {
		// The light level is read from each state: 15 when LIT is true, otherwise 0.
		super(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(0.5f).noOcclusion()
				.lightLevel(s -> s.getValue(LIT) ? 15 : 0));
		// New panels start facing UP and unlit; placement then overrides FACING.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.UP).setValue(LIT, false));
	}

	/** Luces que se alimentan directo del cableado o de una palanca. */
	public static boolean esLuz(Block b) {
		return b instanceof PanelLedBlock || b instanceof BloqueLedBlock;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) {
		b.add(FACING, LIT);
	}

	@Override
	public MutableComponent getName() {
		// A literal name skips the translation key, so the text is the same in every language.
		return Component.literal("Panel LED");
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		// All six faces are accepted, including the bottom of a block, which gives a panel facing
		// DOWN.
		return this.defaultBlockState().setValue(FACING, ctx.getClickedFace());
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
		return FORMAS[state.getValue(FACING).ordinal()];
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new LedBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// A ticker is returned only on the server and only for the LED type; null anywhere else
		// means no ticking, including on the client.
		if (!level.isClientSide() && type == IndtustrialbuildCustomBlockEntities.LED.get())
			return (_l, _p, _s, _e) -> LedBlockEntity.tick(_l, _p, _s, (LedBlockEntity) _e);
		return null;
	}
}
