package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Caja de batería avanzada: 40.000.000 EU, entrega 512 V × 4 A por el frente. */
public class CajaBateriaAvanzadaBlockEntity extends CajaBateriaBlockEntity {
	public CajaBateriaAvanzadaBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.CAJA_BATERIA_AVANZADA.get(), pos, state, "Caja de Batería Avanzada", 512, 4);
	}
}
