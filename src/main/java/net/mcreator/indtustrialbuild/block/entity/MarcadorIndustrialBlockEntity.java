package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.perforadora.MarcadorRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Marcador Industrial: mientras está cargado figura en el registro de marcadores de su mundo, que
 * es donde la Perforadora busca las cuatro esquinas.
 */
public class MarcadorIndustrialBlockEntity extends PiezaBlockEntity {
	public MarcadorIndustrialBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.MARCADOR_INDUSTRIAL.get(), pos, state);
	}

	@Override
	public void onLoad() {
		super.onLoad();
		if (level != null)
			MarcadorRegistry.agregar(level, worldPosition);
	}

	@Override
	public void setRemoved() {
		super.setRemoved();
		if (level != null)
			MarcadorRegistry.quitar(level, worldPosition);
	}
}
