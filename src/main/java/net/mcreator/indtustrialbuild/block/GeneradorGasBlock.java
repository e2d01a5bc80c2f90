/*
 * Gas generator machine that adds an ENCENDIDO flag to the base FACING and LIT state and does its
 * work in GeneradorGasBlockEntity.serverTick on the server. The flag starts false; since the base
 * light level reads only LIT, ENCENDIDO alone does not light the block.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.GeneradorGasBlockEntity;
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

/** Generador a gas: quema lava (balde o celda) y entrega 32 V hasta 2 A. ENCENDIDO mientras quema. */
public class GeneradorGasBlock extends MaquinaFase0Block {
	public static final BooleanProperty ENCENDIDO = BooleanProperty.create("encendido");

	public GeneradorGasBlock() {
		super("Generador de Gas");
		// The base constructor already set FACING north and LIT false; this adds ENCENDIDO false,
		// relying on createBlockStateDefinition adding the property.
		this.registerDefaultState(this.defaultBlockState().setValue(ENCENDIDO, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(ENCENDIDO);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new GeneradorGasBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		return enServidor(level, type, IndtustrialbuildModBlockEntities.GENERADOR_GAS.get(),
				(l, p, s, be) -> ((GeneradorGasBlockEntity) be).serverTick(l, p, s));
	}
}
