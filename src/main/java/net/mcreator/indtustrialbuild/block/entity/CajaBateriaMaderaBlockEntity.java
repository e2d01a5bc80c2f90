package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Caja de batería de madera: 40.000 EU, entrega 32 V × 1 A por el frente. */
public class CajaBateriaMaderaBlockEntity extends CajaBateriaBlockEntity {
	public CajaBateriaMaderaBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.CAJA_BATERIA_MADERA.get(), pos, state, "Caja de Batería de Madera", 32, 1);
	}
}
