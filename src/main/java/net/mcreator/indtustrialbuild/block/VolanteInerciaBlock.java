/*
 * Makes the flywheel a structure part. Its block entity comes from the factory given to
 * PiezaEstructuraBlock. Each tick runs VolanteInerciaProcedure.tick through MaquinaFase0Block's
 * enServidor helper, passing the level, position, state and the block entity itself.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.VolanteInerciaBlockEntity;
import net.mcreator.indtustrialbuild.procedures.VolanteInerciaProcedure;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** Volante de Inercia: recibe el giro del Motor de Alta Velocidad pegado y se lo pasa a la Centrífuga pegada. */
public class VolanteInerciaBlock extends PiezaEstructuraBlock {
	public VolanteInerciaBlock() {
		super(VolanteInerciaBlockEntity::new);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// The cast assumes the ticked entity matches the VOLANTE_INERCIA type passed alongside the
		// lambda.
		return MaquinaFase0Block.enServidor(level, type, IndtustrialbuildModBlockEntities.VOLANTE_INERCIA.get(),
				(l, p, s, be) -> VolanteInerciaProcedure.tick(l, p, s, (VolanteInerciaBlockEntity) be));
	}
}
