/*
 * Draws the solar panel screen from the live block entity at the menu's position. renderBg draws a
 * square sun indicator that is gold with rays while generando is true and night-coloured with a
 * dark mark otherwise, plus a battery slot and an output bar scaled to 2.0. renderLabels writes
 * the state text and data rows, and render adds a tooltip over the bar. Every reading falls back
 * to "not generating" or "-" when the block entity is missing.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.PanelSolarBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.GUIPanelSolarMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;

/**
 * Panel del Panel Solar, dibujado con PanelKit.
 *
 * Componentes:
 *   1. Indicador de "está generando": sol con luz (dorado) o
 *      sol apagado, más un texto LUZ SOLAR / SIN LUZ.
 *   2. Slot de la batería + barra "SALIDA" con el flujo.
 *   3. Panel derecho con datos.
 */
public class GUIPanelSolarScreen extends AbstractContainerScreen<GUIPanelSolarMenu> {

	/**
	 * Gold is used when generating, with ORO_FONDO as the bar's empty colour and NOCHE as the
	 * sun's idle colour.
	 */
	private static final int ORO = 0xFFF5C542;
	private static final int ORO_FONDO = 0xFF4A3C10;
	private static final int NOCHE = 0xFF5C6BA8;

	// ── Medidas ──
	private static final int SLOT_X = 16, SLOT_Y = 102;
	private static final int BAR_X = 60, BAR_Y = 102, BAR_W = 76, BAR_H = 12;
	/**
	 * The sun is a square centred at (44, 60) whose rays reach SOL_R = 18 px out from the centre.
	 */
	private static final int SOL_CX = 44, SOL_CY = 60, SOL_R = 18;

	private final Level world;
	private final int x, y, z;

	public GUIPanelSolarScreen(GUIPanelSolarMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x; this.y = container.y; this.z = container.z;
		this.imageWidth = 256;
		this.imageHeight = 242;
	}

	/**
	 * Returns null when there is no world or the block at the position is not a solar panel.
	 */
	private PanelSolarBlockEntity getBE() {
		if (world == null) return null;
		return world.getBlockEntity(new BlockPos(x, y, z)) instanceof PanelSolarBlockEntity be ? be : null;
	}

	// ───────────────────────── FONDO ─────────────────────────
	@Override
	protected void renderBg(GuiGraphics g, float delta, int gx, int gy) {
		int px = this.leftPos, py = this.topPos;

		PanelKit.chasis(g, px, py, this.imageWidth, this.imageHeight, ORO, 17);
		PanelKit.panel(g, px + 8, py + 21, 240, 119);

		PanelSolarBlockEntity be = getBE();
		// A missing block entity counts as not generating.
		boolean generando = be != null && be.generando;

		// 1) Indicador de luz solar: cuadrito (sol) con borde; dorado si genera,
		//    color de noche si no.
		int cx = px + SOL_CX, cy = py + SOL_CY;
		int color = generando ? ORO : NOCHE;
		// A dark frame spans cx-14..cx+14 and is overdrawn by a coloured face from cx-13..cx+13,
		// leaving a 1 px border.
		g.fill(cx - SOL_R + 4, cy - SOL_R + 4, cx + SOL_R - 4, cy + SOL_R - 4, 0xFF0E1013);
		g.fill(cx - SOL_R + 5, cy - SOL_R + 5, cx + SOL_R - 5, cy + SOL_R - 5, color);
		if (generando) {
			// Rayos de “luz” en el centro de cada lado
			g.fill(cx - 1, cy - SOL_R, cx + 1, cy - SOL_R + 4, ORO);
			g.fill(cx - 1, cy + SOL_R - 4, cx + 1, cy + SOL_R, ORO);
			g.fill(cx - SOL_R, cy - 1, cx - SOL_R + 4, cy + 1, ORO);
			g.fill(cx + SOL_R - 4, cy - 1, cx + SOL_R, cy + 1, ORO);
		} else {
			// Marca de “apagado”
			g.fill(cx - 3, cy - SOL_R + 5, cx + SOL_R - 5, cy + SOL_R - 5, 0xFF262A30);
		}

		// 2) Slot de batería + barra de salida
		PanelKit.slot(g, px + SLOT_X, py + SLOT_Y);
		// Output is scaled against the 2.0 ceiling and is not clamped here: 1.5 gives 0.75 of the
		// bar.
		double frac = be != null ? be.energia / 2.0 : 0;
		PanelKit.barra(g, px + BAR_X, py + BAR_Y, BAR_W, BAR_H, frac,
			generando ? ORO : 0xFF8B939D, ORO_FONDO);

		// 3) Panel de datos a la derecha
		PanelKit.panel(g, px + 148, py + 27, 100, 106);

		// Inventario (inferior)
		PanelKit.inventarioEstandar(g, px, py);
	}

	// ───────────────────────── ROTULOS ─────────────────────────
	@Override
	protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
		PanelKit.titulo(g, font, "PANEL SOLAR", 10, 5, ORO);

		PanelSolarBlockEntity be = getBE();
		boolean generando = be != null && be.generando;

		// Estado junto al sol
		PanelKit.etiqueta(g, font, "ESTADO", 16, 28);
		String est = generando ? "LUZ SOLAR" : "SIN LUZ";
		// Drawn with a shadow, in gold or grey to match the sun.
		g.drawString(this.font, est, 72, 52, generando ? ORO : 0xFF8B939D, true);
		PanelKit.etiqueta(g, font, generando ? "generando" : "sin cielo", 72, 66);

		PanelKit.etiqueta(g, font, "BATERIA", 16, 92);
		PanelKit.etiqueta(g, font, "SALIDA", BAR_X, BAR_Y - 10);
		// One decimal place, so 1.5 is shown as "1.5 E/t".
		String txt = be != null ? String.format("%.1f E/t", be.energia) : "-";
		PanelKit.valorEnBarra(g, font, txt, BAR_X, BAR_Y, BAR_W, BAR_H, 0xFFE6E9ED);

		// Panel de datos
		PanelKit.etiqueta(g, font, "DATOS", 154, 32);
		PanelKit.separador(g, 154, 42, 88);
		int fy = 48, dx = 154, dd = 242;
		// Data rows are 11 px apart starting at y 48.
		PanelKit.fila(g, font, "Cielo", generando ? "SI" : "NO", dx, dd, fy, generando ? 0xFF5FD46E : 0xFFE5533D);
		PanelKit.fila(g, font, "Momento", generando ? "Dia" : "Noche", dx, dd, fy + 11, generando ? ORO : 0xFF8B939D);
		PanelKit.fila(g, font, "Salida", be != null ? String.format("%.1f E/t", be.energia) : "-", dx, dd, fy + 22, 0xFF35C8F0);
		// A fixed value equal to the 2.0 divisor used for the bar.
		PanelKit.fila(g, font, "Tope", String.format("%.1f E/t", 2.0), dx, dd, fy + 33, 0xFFE6E9ED);

		PanelKit.etiqueta(g, font, "Inventario", 47, 146);
	}

	// ───────────────────── RENDER + TOOLTIPS ─────────────────────
	@Override
	public void render(GuiGraphics g, int mouseX, int mouseY, float delta) {
		this.renderBackground(g, mouseX, mouseY, delta);
		super.render(g, mouseX, mouseY, delta);
		this.renderTooltip(g, mouseX, mouseY);

		// The only custom tooltip, and unlike the data rows it needs no block entity.
		if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, BAR_X, BAR_Y, BAR_W, BAR_H)) {
			List<Component> t = new ArrayList<>();
			t.add(Component.literal("§eEnergia generada"));
			t.add(Component.literal("§7Necesita ver el cielo y que sea de dia."));
			t.add(Component.literal("§7Tope: §f2.0 EU/t"));
			g.renderComponentTooltip(this.font, t, mouseX, mouseY);
		}
	}
}
