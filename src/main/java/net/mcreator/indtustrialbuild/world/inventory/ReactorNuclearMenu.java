package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Reactor nuclear: las seis varillas en una grilla de 3x2; las barras de control van por paquete. */
public class ReactorNuclearMenu extends MaquinaMenu {
	public ReactorNuclearMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		this(id, inv, leerPos(extraData));
	}

	public ReactorNuclearMenu(int id, Inventory inv, BlockPos pos) {
		super(IndtustrialbuildCustomMenus.REACTOR_NUCLEAR.get(), id, inv, pos, 9);
		for (int i = 0; i < 6; i++)
			slot(i, 16 + 18 * (i % 3), 39 + 18 * (i / 3));
		inventarioJugador(inv, XL);
	}
}
