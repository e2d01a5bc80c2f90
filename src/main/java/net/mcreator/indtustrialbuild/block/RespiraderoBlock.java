package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.RespiraderoBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.mcreator.indtustrialbuild.worldgen.Erupcion;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Respiradero de petróleo: la punta de un géiser activo. Cada tanto un random tick lo pone en
 * erupción (Erupcion.quizasEmpezar); el ticker del servidor la termina y el del cliente dibuja el
 * chorro. Base del Respiradero Mayor.
 */
public class RespiraderoBlock extends Block implements EntityBlock {
	public static final BooleanProperty ERUPCION = BooleanProperty.create("erupcion");

	public RespiraderoBlock() {
		this(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BLACK).sound(SoundType.BASALT)
				.strength(2.0F, 6f).requiresCorrectToolForDrops().noOcclusion().randomTicks());
	}

	protected RespiraderoBlock(BlockBehaviour.Properties properties) {
		super(properties);
		this.registerDefaultState(this.stateDefinition.any().setValue(ERUPCION, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(ERUPCION);
	}

	@Override
	public MutableComponent getName() { return Component.literal("Respiradero de Petróleo"); }

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return RespiraderoFormas.RESPIRADERO;
	}

	/** Si esta celda hace erupción (en el mayor, solo el centro). */
	protected boolean erupciona(BlockState state) {
		return true;
	}

	@Override
	protected boolean isRandomlyTicking(BlockState state) {
		// Por estado y no por Properties: el mayor no pide randomTicks y su centro igual erupciona.
		return erupciona(state) && !state.getValue(ERUPCION);
	}

	@Override
	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// Durante una erupción no se tira otra; Erupcion.tick la termina.
		if (erupciona(state) && !state.getValue(ERUPCION))
			Erupcion.quizasEmpezar(level, pos, state, random);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new RespiraderoBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state,
			BlockEntityType<T> blockEntityType) {
		if (blockEntityType != IndtustrialbuildCustomBlockEntities.RESPIRADERO.get())
			return null;
		// Servidor: fin de la erupción y empujones del colosal. Cliente: chorros y gotas.
		if (level.isClientSide())
			return (lvl, pos, blockState, be) -> ((RespiraderoBlockEntity) be).tickCliente(lvl, pos, blockState);
		return (lvl, pos, blockState, be) -> ((RespiraderoBlockEntity) be).tickServidor(lvl, pos, blockState);
	}
}
