package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TorreEnfriamientoEntradaRefrigeranteCalienteBlockEntity;

/** Torre de Enfriamiento: entrada del refrigerante caliente que sale del reactor. */
public class TorreEnfriamientoEntradaRefrigeranteCalienteBlock extends PiezaEstructuraBlock {
	public TorreEnfriamientoEntradaRefrigeranteCalienteBlock() {
		super(TorreEnfriamientoEntradaRefrigeranteCalienteBlockEntity::new);
	}
}
