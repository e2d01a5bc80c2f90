/*
 * Fills in the generic processing machine screen for the extractor: its title, a green accent, no
 * upgrade slots, BATERIA as the label of the second input and one extra recipe row. leerEstado
 * looks up the block entity at the coordinates copied from the menu and returns its energy,
 * progress and received voltage.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.ExtractorBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.ExtractorMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Pantalla del Extractor. Procesadora sin mejoras; la segunda entrada es la
 * batería.
 */
public class ExtractorScreen extends MaquinaProcesadoraScreen<ExtractorMenu> {

	private static final int VERDE = 0xFF6FBF4A;

	private final Level world;
	private final int x, y, z;

	public ExtractorScreen(ExtractorMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// The menu's world and position are copied once here, while the block entity itself is
		// fetched again on every leerEstado call.
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
	}

	@Override
	protected String tituloMaquina() {
		return "EXTRACTOR";
	}

	@Override
	protected int acento() {
		return VERDE;
	}

	@Override
	protected boolean tieneMejoras() {
		return false;
	}

	@Override
	protected String etiquetaEntrada2() {
		return "BATERIA";
	}

	@Override
	protected Estado leerEstado() {
		if (world == null)
			return null;
		// Returns null when world is missing or the block entity at that position is not an
		// extractor, leaving no state to draw.
		BlockEntity be = world.getBlockEntity(new BlockPos(x, y, z));
		if (be instanceof ExtractorBlockEntity ext)
			return new Estado(ext.energia, ext.energiaMax, ext.progreso, ext.progresoMax,
					ext.voltajeRecibido);
		return null;
	}

	@Override
	protected List<String[]> filasExtra() {
		// Fila extra con la receta.
		return List.<String[]>of(new String[]{"Receta", "Resina x3"});
	}
}
