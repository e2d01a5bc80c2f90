/*
 * Fills in the generic fluid machine screen for the enricher: its title, a green accent, names for
 * the distilled water input tank and the coolant output tank, the input tank color and two slots.
 * Machine state is read from the menu's block entity each time leerEstado is called.
 */
package net.mcreator.indtustrialbuild.client.gui;

import net.mcreator.indtustrialbuild.block.entity.EnriquecedorIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.EnriquecedorIndustrialMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Pantalla del Enriquecedor Industrial, con tanque de agua destilada y tanque
 * de refrigerante.
 */
public class EnriquecedorIndustrialScreen extends MaquinaFluidoScreen<EnriquecedorIndustrialMenu> {

	private static final int VERDE_NUCLEAR = 0xFF7FE06B;

	public EnriquecedorIndustrialScreen(EnriquecedorIndustrialMenu menu, Inventory inv, Component title) {
		super(menu, inv, title);
	}

	@Override
	protected String tituloMaquina() {
		return "ENRIQUECEDOR INDUSTRIAL";
	}

	@Override
	protected int acento() {
		return VERDE_NUCLEAR;
	}

	@Override
	protected String nombreEntrada() {
		return "Agua destilada";
	}

	@Override
	protected String nombreSalida() {
		return "Refrigerante";
	}

	@Override
	protected int colorEntrada() {
		return 0xFF7FD4E8;
	}

	@Override
	protected int cantidadSlots() {
		return 2;
	}

	@Override
	protected EstadoFluido leerEstado() {
		EnriquecedorIndustrialBlockEntity be = menu.getBE();
		// With no block entity on the menu there is no state, so null is returned.
		if (be == null)
			return null;
		// Passes the input and output tank fluids, energy, progress, received voltage and active
		// flag, plus the fixed figures 16000, 120.0 and 60.0, in the order EstadoFluido takes
		// them.
		return new EstadoFluido(be.getTanqueDestilada().getFluid(), be.getTanqueRefrigerante().getFluid(), 16000,
				be.energia, 120.0, be.progreso,
				60.0, be.voltajeRecibido, be.activo);
	}
}
