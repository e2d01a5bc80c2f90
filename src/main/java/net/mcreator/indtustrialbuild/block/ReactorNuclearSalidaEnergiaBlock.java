/*
 * Reactor port block that keeps its block entity through PiezaEstructuraBlock and also gets a
 * server-side ticker, which on each tick hands the block entity to the shared
 * SalidaEnergiaBlockEntity.tick.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.ReactorNuclearSalidaEnergiaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.SalidaEnergiaBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** Reactor Nuclear: puerto de Salida de EU; entrega en transmisión (2048 V, 2 A). */
public class ReactorNuclearSalidaEnergiaBlock extends PiezaEstructuraBlock {
	public ReactorNuclearSalidaEnergiaBlock() {
		super(ReactorNuclearSalidaEnergiaBlockEntity::new);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// This class is not a MaquinaFase0Block, so it reaches the enServidor helper statically;
		// the cast needs ReactorNuclearSalidaEnergiaBlockEntity to be a SalidaEnergiaBlockEntity.
		return MaquinaFase0Block.enServidor(level, type, IndtustrialbuildModBlockEntities.REACTOR_NUCLEAR_SALIDA_ENERGIA.get(),
				(l, p, s, be) -> SalidaEnergiaBlockEntity.tick(l, p, s, (SalidaEnergiaBlockEntity) be));
	}
}
