package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.EngancheBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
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
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Aislador de pared: por donde el cable aéreo entra a un edificio. Va pegado por fuera de la pared
 * (FACING mira hacia afuera); el cableado lo alimenta por los costados, arriba o abajo, y pasa al
 * otro lado de la pared por el pasamuros, dos bloques hacia adentro.
 */
public class AisladorParedBlock extends Block implements EntityBlock {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

	// Placa contra la pared y el aislador que sale hasta el gancho (a 2,2 px del borde), mirando al norte.
	private static final VoxelShape[] FORMAS = new VoxelShape[4];

	static {
		for (Direction d : Direction.Plane.HORIZONTAL)
			FORMAS[d.get2DDataValue()] = Shapes.or(caja(4, 4, 14, 12, 12, 16, d), caja(6, 6, 2, 10, 10, 14, d));
	}

	public AisladorParedBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(1.5f, 6f).noOcclusion());
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) {
		b.add(FACING);
	}

	@Override
	public MutableComponent getName() {
		return Component.literal("Aislador de Pared");
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		// Contra la cara clicada; en piso o techo, mirando hacia quien lo pone.
		Direction cara = ctx.getClickedFace();
		return this.defaultBlockState().setValue(FACING,
				cara.getAxis().isHorizontal() ? cara : ctx.getHorizontalDirection().getOpposite());
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
		return FORMAS[state.getValue(FACING).get2DDataValue()];
	}

	/** Conecta con el cableado por todas las caras menos el frente (el gancho) y la pared. */
	public static boolean conectaPor(BlockState state, Direction d) {
		return d.getAxis() != state.getValue(FACING).getAxis();
	}

	/** La celda del otro lado de la pared, dos bloques detrás del aislador. */
	public static BlockPos pasamuros(BlockPos pos, BlockState state) {
		return pos.relative(state.getValue(FACING).getOpposite(), 2);
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		return PosteBlock.desarmarConShift(level, pos, player);
	}

	@Override
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
		if (!level.isClientSide() && !newState.is(this) && level.getBlockEntity(pos) instanceof EngancheBlockEntity ev)
			ev.desarmarTodo();
		super.onRemove(state, level, pos, newState, moving);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new EngancheBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		if (!level.isClientSide() && type == IndtustrialbuildCustomBlockEntities.ENGANCHE.get())
			return (_l, _p, _s, _e) -> EngancheBlockEntity.tick(_l, _p, _s, (EngancheBlockEntity) _e);
		return null;
	}

	// Caja dada mirando al norte, girada a d en el plano XZ.
	private static VoxelShape caja(double x0, double y0, double z0, double x1, double y1, double z1, Direction d) {
		return switch (d) {
			case SOUTH -> Block.box(16 - x1, y0, 16 - z1, 16 - x0, y1, 16 - z0);
			case EAST -> Block.box(16 - z1, y0, x0, 16 - z0, y1, x1);
			case WEST -> Block.box(z0, y0, 16 - x1, z1, y1, 16 - x0);
			default -> Block.box(x0, y0, z0, x1, y1, z1);
		};
	}
}
