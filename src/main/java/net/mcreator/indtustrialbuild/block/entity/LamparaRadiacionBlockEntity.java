package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Lámpara de radiación: el estado de encendido va en el bloque. */
public class LamparaRadiacionBlockEntity extends PiezaBlockEntity {
	public LamparaRadiacionBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.LAMPARA_RADIACION.get(), pos, state);
	}
}
