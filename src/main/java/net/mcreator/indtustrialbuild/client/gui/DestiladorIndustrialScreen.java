/*
 * Gives the shared fluid-machine screen the distiller's titles and colours, plus a state snapshot
 * built from the menu's block entity.
 */
package net.mcreator.indtustrialbuild.client.gui;

import net.mcreator.indtustrialbuild.block.entity.DestiladorIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.DestiladorIndustrialMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Pantalla del Destilador Industrial, en celeste.
 */
public class DestiladorIndustrialScreen extends MaquinaFluidoScreen<DestiladorIndustrialMenu> {

	private static final int CELESTE = 0xFF7FD4E8;

	public DestiladorIndustrialScreen(DestiladorIndustrialMenu menu, Inventory inv, Component title) {
		super(menu, inv, title);
	}

	@Override protected String tituloMaquina() { return "DESTILADOR INDUSTRIAL"; }
	@Override protected int acento() { return CELESTE; }
	@Override protected String nombreEntrada() { return "Agua"; }
	@Override protected String nombreSalida() { return "Agua destilada"; }
	@Override protected int colorEntrada() { return 0xFF4C9BE8; }

	@Override
	protected EstadoFluido leerEstado() {
		DestiladorIndustrialBlockEntity be = this.menu.getBE();
		if (be == null) return null;
		// Built anew on each call from the water tank, the distilled tank and energy. Tank
		// capacity is fixed at 16000. It returns null when the menu has no block entity.
		return new EstadoFluido(be.getTanqueAgua().getFluid(), be.getTanqueDestilada().getFluid(), 16_000,
				be.energia, 100.0, be.progreso,
				80.0, be.voltajeRecibido, be.activo);
	}
}
