/*
 * Configures the shared processing-machine screen for a compressor by supplying its title, a blue
 * accent colour and a snapshot of the machine's state. leerEstado() looks up the block entity at
 * the position copied from the menu and packs its energy, progress and received voltage into an
 * Estado; it returns null when there is no world or the block is not a compressor.
 */
package net.mcreator.indtustrialbuild.client.gui;

import net.mcreator.indtustrialbuild.block.entity.CompresorBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.GUICompresorMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;

public class GUICompresorScreen extends MaquinaProcesadoraScreen<GUICompresorMenu> {

	private static final int AZUL = 0xFF4C8FE8;	// bateria / compresion

	private final net.minecraft.world.level.Level world;
	private final int x, y, z;

	public GUICompresorScreen(GUICompresorMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
	}

	@Override
	protected String tituloMaquina() {
		return "COMPRESOR";
	}

	@Override
	protected int acento() {
		return AZUL;
	}

	@Override
	protected Estado leerEstado() {
		if (world == null)
			return null;
		if (world.getBlockEntity(new BlockPos(x, y, z)) instanceof CompresorBlockEntity be)
			return new Estado(be.energia, be.energiaMax, be.progreso, be.progresoMax, be.voltajeRecibido);
		return null;
	}
}
