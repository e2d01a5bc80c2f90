package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Brote de Mezquite. Plantado en tierra o arena crece solo (random ticks, dos etapas como un brote
 * vainilla) o con polvo de hueso, y se vuelve un mezquite: tronco de 4-5 bloques y copa ancha y
 * chata de hojas.
 */
public class BroteDeMezquiteBlock extends Block implements BonemealableBlock {
	public static final IntegerProperty STAGE = BlockStateProperties.STAGE;
	private static final VoxelShape FORMA = Block.box(2, 0, 2, 14, 12, 14);

	public BroteDeMezquiteBlock() {
		super(BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).sound(SoundType.GRASS).instabreak()
				.noCollission().randomTicks().pushReaction(PushReaction.DESTROY));
		this.registerDefaultState(this.stateDefinition.any().setValue(STAGE, 0));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(STAGE);
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return FORMA;
	}

	@Override
	protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
		// El mezquite es de desiertos y sabanas: prende en tierra y en arena.
		BlockState suelo = level.getBlockState(pos.below());
		return suelo.is(BlockTags.DIRT) || suelo.is(BlockTags.SAND);
	}

	@Override
	protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor world,
			BlockPos pos, BlockPos neighborPos) {
		// Sin suelo debajo se rompe.
		if (direction == Direction.DOWN && !state.canSurvive(world, pos))
			return Blocks.AIR.defaultBlockState();
		return super.updateShape(state, direction, neighborState, world, pos, neighborPos);
	}

	@Override
	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// Como un brote vainilla: 1 de cada 7 random ticks avanza una etapa.
		if (random.nextInt(7) == 0)
			avanzar(level, pos, state);
	}

	/** Etapa 0 pasa a 1; en la etapa 1 intenta crecer el árbol. */
	public void avanzar(ServerLevel level, BlockPos pos, BlockState state) {
		if (state.getValue(STAGE) == 0)
			level.setBlock(pos, state.setValue(STAGE, 1), 4);
		else
			crecerArbol(level, pos, level.getRandom());
	}

	/** Pone el mezquite si hay lugar para el tronco; devuelve si creció. */
	public static boolean crecerArbol(LevelAccessor level, BlockPos pos, RandomSource random) {
		int alto = 4 + random.nextInt(2);
		for (int y = 1; y <= alto; y++)
			if (!level.getBlockState(pos.above(y)).canBeReplaced())
				return false;
		BlockState tronco = IndtustrialbuildModBlocks.TRONCO_MEZQUITE.get().defaultBlockState();
		for (int y = 0; y < alto; y++)
			level.setBlock(pos.above(y), tronco, 3);
		// Copa: un disco de radio 2 sin esquinas a la altura del último tronco y uno de radio 1
		// encima. DISTANCE va ya calculada (pasos hasta el tronco) para que no se sequen.
		BlockPos tope = pos.above(alto - 1);
		for (int capa = 0; capa <= 1; capa++)
			for (int dx = -2 + capa; dx <= 2 - capa; dx++)
				for (int dz = -2 + capa; dz <= 2 - capa; dz++) {
					if (capa == 0 && Math.abs(dx) == 2 && Math.abs(dz) == 2)
						continue;
					BlockPos p = tope.offset(dx, capa, dz);
					if (!level.isEmptyBlock(p))
						continue;
					int distancia = Math.min(LeavesBlock.DECAY_DISTANCE, capa + Math.abs(dx) + Math.abs(dz));
					level.setBlock(p, IndtustrialbuildModBlocks.HOJA_MEZQUITE.get().defaultBlockState()
							.setValue(LeavesBlock.DISTANCE, distancia), 3);
				}
		return true;
	}

	@Override
	public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
		return true;
	}

	@Override
	public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
		return random.nextFloat() < 0.45F;
	}

	@Override
	public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
		avanzar(level, pos, state);
	}
}
