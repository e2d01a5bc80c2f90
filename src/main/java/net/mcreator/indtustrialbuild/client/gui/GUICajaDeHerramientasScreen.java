/*
 * Draws the client screen for a 16-slot box: a wood-toned frame, a 4x4 slot grid, an occupancy
 * bar, a data panel and the standard player inventory. Occupancy is recounted by ocupados() from
 * the menu slots whenever the background, the labels or the bar tooltip is drawn, so nothing is
 * cached between frames. render() draws the inherited screen and the item tooltip first and the
 * occupancy tooltip last, so that tooltip appears on top.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.world.inventory.GUICajaDeHerramientasMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class GUICajaDeHerramientasScreen extends AbstractContainerScreen<GUICajaDeHerramientasMenu> {
	/**
	 * Accent colour shared by the frame, the bar fill, the title and the "Ocupados" row;
	 * PanelKit.fondoDe derives the bar's background from it.
	 */
	private static final int MADERA = 0xFFD9A05B;
	/**
	 * Serves both as the number of menu slots ocupados() scans and as the denominator for the bar
	 * fraction and the percentage.
	 */
	private static final int SLOTS = 16;

	// --- Coordenadas de los slots (ajustadas para GUI de 256x242) ---
	private static final int GR_X = 16, GR_Y = 38;	// grilla 16 slots
	/**
	 * The bar rectangle is relative to the GUI origin and is used in three places: offset by px/py
	 * in renderBg, as-is in renderLabels for the centred text, and in render for the hover test,
	 * so moving it means changing only these constants.
	 */
	private static final int OC_X = 16, OC_Y = 122, OC_W = 124, OC_H = 12;	// barra ocupacion

	public GUICajaDeHerramientasScreen(GUICajaDeHerramientasMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.imageWidth = 256;
		this.imageHeight = 242;
	}

	// =========================================================
	//   Estado
	// =========================================================

	private int ocupados() {
		// Only the first SLOTS menu slots are counted, so the box's slots must come before the
		// player's in the menu.
		int n = 0;
		// The size check stops the loop early instead of throwing if the menu has fewer than 16
		// slots.
		for (int i = 0; i < SLOTS && i < menu.slots.size(); i++)
			if (!menu.slots.get(i).getItem().isEmpty()) n++;
		return n;
	}

	// =========================================================
	//   Fondo
	// =========================================================

	@Override
	protected void renderBg(GuiGraphics g, float delta, int mx, int my) {
		int px = this.leftPos;
		int py = this.topPos;

		PanelKit.chasis(g, px, py, this.imageWidth, this.imageHeight, MADERA, 17);
		PanelKit.panel(g, px + 8, py + 21, 240, 119);

		// Panel de datos (Derecha)
		PanelKit.panel(g, px + 148, py + 27, 100, 106);

		// Grilla de 16 huecos
		PanelKit.grilla(g, px + GR_X, py + GR_Y, 4, 4);

		// Barra de ocupacion
		int usados = ocupados();
		// The cast forces floating-point division, for example 5 used slots give 5 / 16.0 = 0.3125
		// of the bar filled; integer division would give 0 until the box is full.
		PanelKit.barra(g, px + OC_X, py + OC_Y, OC_W, OC_H, usados / (double) SLOTS, MADERA, PanelKit.fondoDe(MADERA));

		PanelKit.inventarioEstandar(g, px, py);
	}

	// =========================================================
	//   Rótulos
	// =========================================================

	@Override
	protected void renderLabels(GuiGraphics g, int mx, int my) {
		// Label coordinates here carry no leftPos/topPos, because the container screen draws
		// labels already offset to the GUI's top-left corner.
		PanelKit.titulo(g, font, "CAJA DE HERRAMIENTAS", 10, 5, MADERA);

		PanelKit.etiqueta(g, font, "BANDEJA", 16, 28);
		PanelKit.etiqueta(g, font, "OCUPACION", 16, 112);
		int usados = ocupados();
		PanelKit.valorEnBarra(g, font, usados + " / " + SLOTS, OC_X, OC_Y, OC_W, OC_H, 0xFFE6E9ED);

		PanelKit.etiqueta(g, font, "DATOS", 154, 32);
		PanelKit.separador(g, 154, 42, 88);
		int fy = 48, h = 11, dx = 154, dd = 242;
		PanelKit.fila(g, font, "Capacidad", String.valueOf(SLOTS), dx, dd, fy, 0xFFE6E9ED);
		PanelKit.fila(g, font, "Ocupados", String.valueOf(usados), dx, dd, fy + h, MADERA);
		// Free slots are shown in green while at least one remains and in red once all 16 are
		// used.
		PanelKit.fila(g, font, "Libres", String.valueOf(SLOTS - usados), dx, dd, fy + h * 2,
				usados < SLOTS ? 0xFF5FD46E : 0xFFE5533D);
		// Integer arithmetic truncates the percentage, for example 5 * 100 / 16 = 31%.
		PanelKit.fila(g, font, "Uso", (usados * 100 / SLOTS) + "%", dx, dd, fy + h * 3, 0xFF8B939D);

		PanelKit.etiqueta(g, font, "Inventario", 47, 146);
	}

	// =========================================================
	//   Render y Tooltips
	// =========================================================

	@Override
	public void render(GuiGraphics g, int mx, int my, float delta) {
		renderBackground(g, mx, my, delta);
		super.render(g, mx, my, delta);
		renderTooltip(g, mx, my);

		// The hover test is given the bar's relative rectangle together with leftPos/topPos,
		// matching how renderBg placed it.
		if (PanelKit.sobre(mx, my, leftPos, topPos, OC_X, OC_Y, OC_W, OC_H)) {
			int usados = ocupados();
			g.renderComponentTooltip(font, List.of(Component.literal("§6Ocupacion"),
					Component.literal("§7" + usados + " de " + SLOTS + " huecos usados"),
					Component.literal("§8El contenido se conserva al romper la caja")), mx, my);
		}
	}

	@Override
	public boolean keyPressed(int key, int scanCode, int modifiers) {
		// Key code 256 closes the container through the player and consumes the key; any other key
		// falls through to the inherited handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, scanCode, modifiers);
	}
}
