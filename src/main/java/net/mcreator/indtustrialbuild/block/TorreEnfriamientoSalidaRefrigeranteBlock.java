package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TorreEnfriamientoSalidaRefrigeranteBlockEntity;

/** Torre de Enfriamiento: salida del refrigerante ya frío. */
public class TorreEnfriamientoSalidaRefrigeranteBlock extends PiezaEstructuraBlock {
	public TorreEnfriamientoSalidaRefrigeranteBlock() {
		super(TorreEnfriamientoSalidaRefrigeranteBlockEntity::new);
	}
}
