/*
 * Defines the steam dynamo machine by extending the base machine state with an extra ENCENDIDO
 * flag and ticking DinamoVaporProcedure.tick on the server with the position, state and its own
 * block entity. The base light level reads only LIT, so ENCENDIDO by itself never changes the
 * light.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.DinamoVaporBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.DinamoVaporProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** Dínamo de vapor: combustible y agua a la vez, 48 EU/t. ENCENDIDO mientras genera. */
public class DinamoVaporBlock extends MaquinaFase0Block {
	public static final BooleanProperty ENCENDIDO = BooleanProperty.create("encendido");

	public DinamoVaporBlock() {
		super("Dinamo de Vapor");
		// Runs after the base constructor already set FACING north and LIT false, so this keeps
		// those values and adds ENCENDIDO false; it works only because createBlockStateDefinition
		// below added the property.
		this.registerDefaultState(this.defaultBlockState().setValue(ENCENDIDO, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(ENCENDIDO);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new DinamoVaporBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		return enServidor(level, type, IndtustrialbuildModBlockEntities.DINAMO_VAPOR.get(),
				(l, p, s, be) -> DinamoVaporProcedure.tick(l, p, s, (DinamoVaporBlockEntity) be));
	}
}
