/*
 * Client screen for the gas generator that feeds GeneradorBaseScreen a title, accent colour, slot
 * count, a state snapshot and extra rows. Each of these is read from the block entity found at the
 * menu's coordinates, looked up anew on every call, so a missing block entity yields a null state
 * and a 0% fuel row.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.GeneradorGasBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.GUIGeneradorGasMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;

/**
 * Generador de Gas: voltaje fijo (32 EU) y el progreso del combustible quemandose.
 * Pequeño: 2 slots.
 */
public class GUIGeneradorGasScreen extends GeneradorBaseScreen<GUIGeneradorGasMenu> {
	private static final int LAVA = -1551060; // acento ambar-lava

	private final Level world;
	private final int x, y, z;

	public GUIGeneradorGasScreen(GUIGeneradorGasMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
	}

	@Override protected String tituloMaquina() { return "GENERADOR DE GAS"; }
	@Override protected int acento() { return LAVA; }
	@Override protected int cantidadSlots() { return 2; }

	private GeneradorGasBlockEntity be() {
		if (world == null) return null;
		return world.getBlockEntity(new BlockPos(x, y, z)) instanceof GeneradorGasBlockEntity g ? g : null;
	}

	@Override
	protected EstadoGen leerEstado() {
		GeneradorGasBlockEntity be = be();
		if (be == null) return null;
		boolean quemando = be.burnTime > 0;
		// Running depends only on burnTime being positive; the rate is then the fixed 32 against a
		// fixed 128, and 0 otherwise.
		return new EstadoGen(be.energia, 128.0,
				quemando ? 32.0 : 0.0, 32.0, quemando);
	}

	@Override
	protected String textoEstado(EstadoGen e) {
		return e != null && e.activo() ? "Quemando" : "Sin combustible";
	}

	@Override
	protected List<String[]> filasExtra() {
		GeneradorGasBlockEntity be = be();
		// Integer division truncates, so burnTime 150 of 400 gives 15000/400 = 37%; the
		// totalBurnTime check avoids dividing by zero.
		int pct = be != null && be.totalBurnTime > 0 ? be.burnTime * 100 / be.totalBurnTime : 0;
		return List.of(
				new String[] { "Combust.", pct + "%" },
				new String[] { "Voltaje", "32 EU" },
				new String[] { "Amperios", "2 A" });
	}
}
