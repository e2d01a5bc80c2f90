package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Caja de batería de hierro: 4.000.000 EU, entrega 128 V × 2 A por el frente. */
public class CajaBateriaHierroBlockEntity extends CajaBateriaBlockEntity {
	public CajaBateriaHierroBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.CAJA_BATERIA_HIERRO.get(), pos, state, "Caja de Batería de Hierro", 128, 2);
	}
}
