package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.HornoDeHierroBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.GUIHornoDeHierroMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;

/**
 * Horno de Hierro: basico y AUTOMATICO. Flecha que avanza mientras esta encendido y
 * barra vertical de quema ("arde tantos ticks"). Entrada + combustible a la
 * izquierda, salida a la derecha.
 */
public class GUIHornoDeHierroScreen extends AbstractContainerScreen<GUIHornoDeHierroMenu> {
	/**
	 * Ticks per smelting cycle as shown. The arrow, the percentage, the "Ciclo" row and the
	 * tooltip all divide by this value.
	 */
	private static final int PROGRESO_MAX = 200;
	private static final int BRASA = -34280; // acento naranja

	private static final int IN_X = 16, IN_Y = 39;

	// Barra de quema: separada de la flecha, entre la entrada y el combustible.
	private static final int FUEGO_X = 17, FUEGO_Y = 61, FUEGO_W = 14, FUEGO_H = 14;

	// Slot de combustible DEBAJO de la entrada, alineado en vertical.
	private static final int FUEL_X = 16, FUEL_Y = 80;

	private static final int FL_X = 46, FL_Y = 48, FL_W = 34, FL_H = 14;
	private static final int OUT_X = 92, OUT_Y = 44;

	private final Level world;
	private final int x, y, z;
	/**
	 * This is the highest burn time this screen instance has seen. It is never lowered, so the
	 * burn bar is relative to that peak. For example, after seeing 1600 a current 400 fills 0.25.
	 */
	private double quemaMaxVista = 0; // para la barra de consumo de quema (proporcional a los ticks ardiendo)

	public GUIHornoDeHierroScreen(GUIHornoDeHierroMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.imageWidth = 256;
		this.imageHeight = 242;
	}

	private HornoDeHierroBlockEntity be() {
		if (world == null)
			return null;
		return world.getBlockEntity(new BlockPos(x, y, z)) instanceof HornoDeHierroBlockEntity h ? h : null;
	}

	private double progreso() {
		HornoDeHierroBlockEntity b = be();
		return b != null ? b.progreso : 0;
	}

	private double tiempoQuema() {
		HornoDeHierroBlockEntity b = be();
		return b != null ? b.tiempoQuema : 0;
	}

	private boolean encendido() {
		HornoDeHierroBlockEntity b = be();
		return b != null && b.encendido;
	}

	@Override
	protected void renderBg(GuiGraphics g, float delta, int mx, int my) {
		int px = leftPos, py = topPos;
		PanelKit.chasis(g, px, py, imageWidth, imageHeight, BRASA, 17);

		PanelKit.panel(g, px + 8, py + 21, 240, 119);
		// Panel DATOS a la derecha.
		PanelKit.panel(g, px + 148, py + 27, 100, 106);

		// Slots enmarcados: entrada, combustible (bajo la entrada) y salida.
		PanelKit.slot(g, px + IN_X, py + IN_Y);
		PanelKit.slot(g, px + FUEL_X, py + FUEL_Y);
		PanelKit.slot(g, px + OUT_X, py + OUT_Y);

		// Barra de consumo de quema, relativa al mayor tiempo de quema observado.
		double quema = tiempoQuema();
		// This runs on every background frame, so the peak follows the burn time as long as the
		// screen is open.
		if (quema > quemaMaxVista) quemaMaxVista = quema;
		double fQuema = quemaMaxVista > 0 ? (quema / quemaMaxVista) : 0.0;
		PanelKit.barraVertical(g, px + FUEGO_X, py + FUEGO_Y, FUEGO_W, FUEGO_H, fQuema, BRASA, -12969462);

		// Flecha de progreso (progreso/200), solo mientras esta encendido.
		double prog = Math.min(1.0, progreso() / PROGRESO_MAX);
		PanelKit.flecha(g, px + FL_X, py + FL_Y, FL_W, FL_H, encendido() ? prog : 0.0, BRASA);

		PanelKit.inventarioEstandar(g, px, py);
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mx, int my) {
		PanelKit.titulo(g, font, "HORNO DE HIERRO", 10, 5, BRASA);

		PanelKit.etiqueta(g, font, "ENTRADA", IN_X, 28);
		PanelKit.etiqueta(g, font, "SALIDA", OUT_X, 28);
		PanelKit.etiqueta(g, font, "COMBUSTIBLE", FUEL_X, 100);

		boolean on = encendido();
		// Rounded percentage of the cycle, e.g. progreso 50 gives 25%. Unlike the arrow, it is not
		// capped.
		int pct = (int) Math.round((progreso() / PROGRESO_MAX) * 100.0);
		double quema = tiempoQuema();

		// Panel DATOS (derecha superior).
		PanelKit.etiqueta(g, font, "DATOS", 154, 32);
		PanelKit.separador(g, 154, 42, 88);
		int fy = 48, h = 11, dx = 154, dd = 242;
		PanelKit.fila(g, font, "Estado", on ? "Quemando" : "Apagado", dx, dd, fy,
				on ? -10496914 : -7629923);
		PanelKit.fila(g, font, "Avance", pct + "%", dx, dd, fy + h, BRASA);
		PanelKit.fila(g, font, "Quema", (int) quema + "t", dx, dd, fy + h * 2, quema > 0 ? BRASA : -7629923);
		PanelKit.fila(g, font, "Ciclo", PROGRESO_MAX + "t", dx, dd, fy + h * 3, -7629923);
		PanelKit.fila(g, font, "Fuego", quema > 0 ? "Si" : "No", dx, dd, fy + h * 4,
				quema > 0 ? -10496914 : -7629923);

		PanelKit.etiqueta(g, font, "Inventario", 47, 146);
	}

	@Override
	public void render(GuiGraphics g, int mx, int my, float delta) {
		renderBackground(g, mx, my, delta);
		super.render(g, mx, my, delta);
		this.renderTooltip(g, mx, my);
		// The fuel bar is tested before the arrow, so only one tooltip shows.
		if (PanelKit.sobre(mx, my, leftPos, topPos, FUEGO_X, FUEGO_Y, FUEGO_W, FUEGO_H)) {
			g.renderComponentTooltip(this.font,
					List.of(Component.literal("\u00a76Combustible ardiendo"),
							Component.literal("\u00a77Quedan " + (int) tiempoQuema() + " ticks"),
							Component.literal("\u00a78Acepta cualquier combustible de horno vanilla")),
					mx, my);
		} else if (PanelKit.sobre(mx, my, leftPos, topPos, FL_X, FL_Y, FL_W + 4, FL_H)) {
			g.renderComponentTooltip(this.font,
					List.of(Component.literal("\u00a7fProgreso de coccion"),
							Component.literal("\u00a77" + (int) progreso() + " / " + PROGRESO_MAX + " ticks")),
					mx, my);
		}
	}

	@Override
	public boolean keyPressed(int key, int scanCode, int modifiers) {
		// 256 is the GLFW Escape key. It closes the menu and consumes the key.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, scanCode, modifiers);
	}
}
