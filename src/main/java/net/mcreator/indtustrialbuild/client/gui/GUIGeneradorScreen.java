/*
 * Client screen for the basic generator that feeds GeneradorBaseScreen a title, accent, slot
 * count, a state snapshot and one extra row, each read from the block entity at the menu's
 * coordinates. A missing block entity yields a null state and a dash in the burn row.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.GeneradorBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.GUIGeneradorMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;

/**
 * Generador: pequeño (2 slots) y FIJO a 32 EU.
 * Su unica fila extra es el tiempo de quema restante.
 */
public class GUIGeneradorScreen extends GeneradorBaseScreen<GUIGeneradorMenu> {
	private static final int BRASA = -1541588;  // acento rojo naranja
	private static final double EU_POR_TICK = 32.0;

	private final Level world;
	private final int x, y, z;

	public GUIGeneradorScreen(GUIGeneradorMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
	}

	@Override protected String tituloMaquina() { return "GENERADOR"; }
	@Override protected int acento() { return BRASA; }
	@Override protected int cantidadSlots() { return 2; }

	private GeneradorBlockEntity be() {
		if (world == null) return null;
		return world.getBlockEntity(new BlockPos(x, y, z)) instanceof GeneradorBlockEntity g ? g : null;
	}

	@Override
	protected EstadoGen leerEstado() {
		GeneradorBlockEntity be = be();
		if (be == null) return null;
		// Running depends only on tiempoQuema being positive; the rate is then EU_POR_TICK against
		// a fixed 4000, and 0 otherwise.
		boolean quemando = be.tiempoQuema > 0;
		return new EstadoGen(be.energia, 4000.0,
				quemando ? EU_POR_TICK : 0.0, EU_POR_TICK, quemando);
	}

	@Override
	protected String textoEstado(EstadoGen e) {
		return e != null && e.activo() ? "Quemando" : "Sin combustible";
	}

	@Override
	protected List<String[]> filasExtra() {
		GeneradorBlockEntity be = be();
		// The explicit type argument keeps the array as a single row, since List.of would
		// otherwise take it as its varargs and build a list of strings; tiempoQuema is truncated
		// to whole ticks.
		return List.<String[]>of(new String[] { "Quema", be != null ? (int) be.tiempoQuema + "t" : "-" });
	}
}
