package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.level.block.Block;

/** Ítem del Fabricador de UU-Materia, con su nombre y un resumen de uso. */
public class FabricadorUuMateriaBlockItem extends BloqueSimpleItem {
	public FabricadorUuMateriaBlockItem(Block bloque) {
		super(bloque, "Fabricador de UU-Materia",
				"Convierte EU en UU-Materia (1 mB por 1.000.000 EU)",
				"La Chatarra abarata cada mB",
				"AT: hasta 512 V");
	}
}
