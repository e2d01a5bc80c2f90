package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * PC Digitalizador: el slot de la muestra solo existe mientras la ventana del escáner está abierta
 * en el escritorio; la pantalla escribe {@link #slotActivo} en cada cuadro.
 */
public class PcDigitalizadorMenu extends MaquinaMenu {
	public boolean slotActivo = true;

	public PcDigitalizadorMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildCustomMenus.PC_DIGITALIZADOR.get(), id, inv, leerPos(extraData), 1);
		maquina(new Slot(maquina, 0, 100, 60) {
			@Override
			public boolean mayPlace(ItemStack stack) {
				return maquina.canPlaceItem(0, stack);
			}

			@Override
			public boolean isActive() {
				return slotActivo;
			}
		});
		inventarioJugador(inv, PC);
	}
}
