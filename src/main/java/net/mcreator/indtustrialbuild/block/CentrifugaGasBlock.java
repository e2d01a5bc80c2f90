/*
 * Gas centrifuge block: it creates a CentrifugaGasBlockEntity for each position. It hands every
 * tick to CentrifugaGasProcedure together with that entity, so the procedure works on the entity's
 * own data.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.CentrifugaGasBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.CentrifugaGasProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** Centrífuga de Gas: separa el UF6 con las RPM del Volante de Inercia pegado; clic abre su pantalla. */
public class CentrifugaGasBlock extends MaquinaFase0Block {
	public CentrifugaGasBlock() {
		super("Centrífuga de Gas");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new CentrifugaGasBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// The lambda casts the entity to CentrifugaGasBlockEntity and passes the state as well.
		// This differs from the coordinate-based procedures, which must look the block up again.
		return enServidor(level, type, IndtustrialbuildModBlockEntities.CENTRIFUGA_GAS.get(),
				(l, p, s, be) -> CentrifugaGasProcedure.tick(l, p, s, (CentrifugaGasBlockEntity) be));
	}
}
