/*
 * Screen for the crusher, filling in MaquinaProcesadoraScreen with a title, an accent colour and a
 * state snapshot. Each leerEstado call reads the block entity at the menu's coordinates, kept in
 * this class's own fields.
 */
package net.mcreator.indtustrialbuild.client.gui;

import net.mcreator.indtustrialbuild.block.entity.TrituradoraBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.GUITrituradoraMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;

public class GUITrituradoraScreen extends MaquinaProcesadoraScreen<GUITrituradoraMenu> {

	private static final int AMBAR = 0xFFD9822B;

	private final Level world;
	private final int x;
	private final int y;
	private final int z;

	public GUITrituradoraScreen(GUITrituradoraMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
	}

	@Override
	protected String tituloMaquina() {
		return "TRITURADORA";
	}

	@Override
	protected int acento() {
		return AMBAR;
	}

	@Override
	protected Estado leerEstado() {
		if (world == null)
			return null;
		// The pattern match gives null when no TrituradoraBlockEntity is at the position, so the
		// base screen has to handle a missing state; the five values are copied fresh on each
		// call.
		if (world.getBlockEntity(new BlockPos(x, y, z)) instanceof TrituradoraBlockEntity be)
			return new Estado(be.energia, be.energiaMax, be.progreso, be.progresoMax, be.voltajeRecibido);
		return null;
	}
}
