package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Caja de batería de bronce: 500.000 EU, entrega 32 V × 2 A por el frente. */
public class CajaBateriaBronceBlockEntity extends CajaBateriaBlockEntity {
	public CajaBateriaBronceBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.CAJA_BATERIA_BRONCE.get(), pos, state, "Caja de Batería de Bronce", 32, 2);
	}
}
