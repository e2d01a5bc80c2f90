/*
 * Creative generator built on the machine base: its server ticker reads voltage and amperage from
 * its own block entity every tick and offers that energy to the network through
 * EnergiaRedProcedure. Its block entity type comes from IndtustrialbuildCustomBlockEntities.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.GeneradorCreativoBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** Generador creativo: fuente sin fin al voltaje y amperaje elegidos en su pantalla. */
public class GeneradorCreativoBlock extends MaquinaFase0Block {
	public GeneradorCreativoBlock() {
		super("Generador Creativo");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new GeneradorCreativoBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// Ofrece cada tick; la red nunca le descuenta energía.
		return enServidor(level, type, IndtustrialbuildCustomBlockEntities.GENERADOR_CREATIVO.get(), (l, p, s, be) -> {
			GeneradorCreativoBlockEntity g = (GeneradorCreativoBlockEntity) be;
			// Coordinates are shifted by 0.5 to the block centre, unlike the integer corners other
			// machines pass; voltage and amps are read fresh each tick, so a change made in its
			// screen takes effect on the next tick.
			EnergiaRedProcedure.execute(l, p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5, g.voltaje(), g.amps());
		});
	}
}
