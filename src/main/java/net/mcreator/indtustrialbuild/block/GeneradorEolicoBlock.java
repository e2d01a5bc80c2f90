/*
 * Wind generator machine with its own properties, an extra ENCENDIDO flag and a facing-dependent
 * outline. Its state holds FACING and LIT from the base plus ENCENDIDO, which starts false. The
 * work runs in GeneradorEolicoBlockEntity.serverTick, called only on the server for its own block
 * entity type.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.GeneradorEolicoBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Generador eólico: con un rotor en su slot da MCW al convertidor cinético de atrás. ENCENDIDO
 * mientras gira.
 */
public class GeneradorEolicoBlock extends MaquinaFase0Block {
	public static final BooleanProperty ENCENDIDO = BooleanProperty.create("encendido");

	public GeneradorEolicoBlock() {
		// Replaces the base default properties; noOcclusion keeps neighbouring faces visible
		// around its non-full shape, and the base constructor still adds the LIT light level on
		// top.
		super("Generador Eólico", BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(3f, 10f)
				.noOcclusion());
		this.registerDefaultState(this.defaultBlockState().setValue(ENCENDIDO, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(ENCENDIDO);
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
		// The outline depends only on FACING, looked up in GeneradorEolicoFormas; ENCENDIDO and
		// LIT do not change it.
		return GeneradorEolicoFormas.de(state.getValue(FACING));
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new GeneradorEolicoBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		return enServidor(level, type, IndtustrialbuildModBlockEntities.GENERADOR_EOLICO.get(),
				(l, p, s, be) -> ((GeneradorEolicoBlockEntity) be).serverTick(l, p, s));
	}
}
