/*
 * Client screen for the electric furnace that leaves all layout to MaquinaProcesadoraScreen and
 * only supplies a title, an accent colour and a state snapshot.
 */
package net.mcreator.indtustrialbuild.client.gui;

import net.mcreator.indtustrialbuild.block.entity.HornoElectricoBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.GUIHornoElectricoMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;

/**
 * Horno Electrico: maquina PROCESADORA totalmente automatica. Usa
 * {@link MaquinaProcesadoraScreen} directamente.
 */
public class GUIHornoElectricoScreen extends MaquinaProcesadoraScreen<GUIHornoElectricoMenu> {
	private final Level world;
	private final int x, y, z;

	public GUIHornoElectricoScreen(GUIHornoElectricoMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
	}

	@Override protected String tituloMaquina() { return "HORNO ELECTRICO"; }

	@Override protected int acento() { return -38100; } // naranja calor

	@Override
	protected Estado leerEstado() {
		// Yields null when the world is absent or the block at the stored position is not this
		// furnace; otherwise the five fields are passed through unchanged, read afresh on each
		// call.
		if (world == null) return null;
		if (world.getBlockEntity(new BlockPos(x, y, z)) instanceof HornoElectricoBlockEntity be)
			return new Estado(be.energia, be.energiaMax, be.progreso, be.progresoMax, be.voltajeRecibido);
		return null;
	}
}
