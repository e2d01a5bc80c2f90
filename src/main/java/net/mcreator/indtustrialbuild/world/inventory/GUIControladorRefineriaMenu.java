package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.block.entity.ControladorRefineriaBlockEntity;
import net.mcreator.indtustrialbuild.init.RefineriaMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

/**
 * Refinería: el slot del asfalto (solo sale) y los cuatro botones de salida: 0 Gasolina,
 * 1 Diésel, 2 Queroseno, 3 Auto (el tanque más lleno).
 */
public class GUIControladorRefineriaMenu extends MaquinaMenu {
	public GUIControladorRefineriaMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(RefineriaMenus.GUI_CONTROLADOR_REFINERIA.get(), id, inv, leerPos(extraData), 1);
		salida(0, 154, 115);
		inventarioJugador(inv, XL);
	}

	@Override
	public boolean clickMenuButton(Player player, int id) {
		if (id < 0 || id > 3 || !(getBlockEntity() instanceof ControladorRefineriaBlockEntity be))
			return false;
		be.modoSalida = id;
		be.setChanged();
		world.sendBlockUpdated(be.getBlockPos(), be.getBlockState(), be.getBlockState(), 3);
		return true;
	}
}
