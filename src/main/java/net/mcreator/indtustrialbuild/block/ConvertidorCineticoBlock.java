/*
 * Kinetic converter block: it adds the ENCENDIDO boolean to the states defined by
 * MaquinaFase0Block, starting false. Each server tick goes directly to the block entity's
 * serverTick rather than to a procedure class.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.ConvertidorCineticoBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Convertidor cinético: pasa a EU el MCW de la rueda hidráulica o del eólico que lo tiene detrás.
 * ENCENDIDO mientras le llega MCW.
 */
public class ConvertidorCineticoBlock extends MaquinaFase0Block {
	/**
	 * This property exists only on this block, so any code that sets it must be handling a
	 * ConvertidorCineticoBlock state.
	 */
	public static final BooleanProperty ENCENDIDO = BooleanProperty.create("encendido");

	public ConvertidorCineticoBlock() {
		super("Convertidor Cinético");
		// This builds on the default state already registered, keeping the parent's values, and
		// adds ENCENDIDO = false. It works only because createBlockStateDefinition declared the
		// property.
		this.registerDefaultState(this.defaultBlockState().setValue(ENCENDIDO, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// Calling super first keeps the properties MaquinaFase0Block declares. Without that call,
		// the parent's state values would not exist on this block.
		super.createBlockStateDefinition(builder);
		builder.add(ENCENDIDO);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new ConvertidorCineticoBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// The level, position and state go to serverTick unchanged, so the entity decides for
		// itself what to do each tick.
		return enServidor(level, type, IndtustrialbuildModBlockEntities.CONVERTIDOR_CINETICO.get(),
				(l, p, s, be) -> ((ConvertidorCineticoBlockEntity) be).serverTick(l, p, s));
	}
}
