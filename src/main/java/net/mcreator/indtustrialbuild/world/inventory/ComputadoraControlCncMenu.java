package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Laptop: sin slots; la pantalla manda las tareas, la pausa y el cambio de CNC por paquete. */
public class ComputadoraControlCncMenu extends MaquinaMenu {
	public ComputadoraControlCncMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		this(id, inv, leerPos(extraData));
	}

	public ComputadoraControlCncMenu(int id, Inventory inv, BlockPos pos) {
		super(IndtustrialbuildCustomMenus.COMPUTADORA_CONTROL_CNC.get(), id, inv, pos, 0);
		// Sin inventario del jugador: el escritorio ocupa toda la pantalla.
	}
}
