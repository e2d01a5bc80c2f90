package net.mcreator.indtustrialbuild.item;

import net.minecraft.world.level.block.Block;

/** Ítem del armazón que arma y desarma la Perforadora Industrial. */
public class ArmazonPerforadoraBlockItem extends BloqueSimpleItem {
	public ArmazonPerforadoraBlockItem(Block bloque) {
		super(bloque, "Armazón de Perforadora",
				"Lo coloca y lo retira la Perforadora Industrial");
	}
}
