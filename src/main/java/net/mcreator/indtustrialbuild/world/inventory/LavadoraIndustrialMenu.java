package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Lavadora industrial: uranio, batería y agua en la columna de entrada; tres salidas enfrente. */
public class LavadoraIndustrialMenu extends MaquinaMenu {
	public LavadoraIndustrialMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		this(id, inv, leerPos(extraData));
	}

	public LavadoraIndustrialMenu(int id, Inventory inv, BlockPos pos) {
		super(IndtustrialbuildCustomMenus.LAVADORA_INDUSTRIAL.get(), id, inv, pos, 9);
		for (int i = 0; i < 3; i++) {
			// The water slot holds at most 10 containers: the machine empties the whole slot at once into its 10000 mB tank.
			if (i == 2)
				slot(i, 44, 40 + 22 * i, 10);
			else
				slot(i, 44, 40 + 22 * i);
			salida(3 + i, 104, 40 + 22 * i);
		}
		inventarioJugador(inv, STD);
	}
}
