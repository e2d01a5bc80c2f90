package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Control del motor: batería, balde de combustible y balde de refrigerante bajo las barras. */
public class MotorControlMenu extends MaquinaMenu {
	public MotorControlMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildCustomMenus.MOTOR_CONTROL.get(), id, inv, leerPos(extraData), 3);
		slot(0, 16, 110);
		slot(1, 42, 110);
		slot(2, 68, 110);
		inventarioJugador(inv, STD);
	}
}
