/*
 * Draws the gas centrifuge window: an RPM bar with marks for the optimal window, a heat bar, five
 * material slots, a process bar, a data column and the player inventory. getBE() looks up the
 * block entity at the menu position in the client level, and each render method repeats the
 * lookup. enRango() is the one test for the inclusive 55000–65000 window. Its result colors the
 * RPM bar and the RPM and "Optimo" rows and picks the tooltip verdict. Heat is scaled against 1000
 * and progress against 900, both fixed here. Tooltips exist for the RPM bar and for two of the
 * slots.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.CentrifugaGasBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.CentrifugaGasMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.entity.BlockEntity;

public class CentrifugaGasScreen extends AbstractContainerScreen<CentrifugaGasMenu> {

	private static final int VIOLETA = 0xFFA574E8;

	/**
	 * Bar rectangles relative to the panel origin. renderLabels and the hover tests use them
	 * without adding leftPos/topPos.
	 */
	private static final int RPM_X = 20, RPM_Y = 40, RPM_W = 116, RPM_H = 14;
	private static final int CAL_X = 20, CAL_Y = 70, CAL_W = 116, CAL_H = 12;
	private static final int PRG_X = 20, PRG_Y = 128, PRG_W = 116, PRG_H = 10;
	private static final int SLOTS_Y = 96;
	private static final int[] SLOTS_X = {20, 42, 76, 98, 120};
	/**
	 * RPM that maps to a full bar. 65000 / 74750 is about 0.87, so both window marks fall inside
	 * the 116-pixel bar.
	 */
	private static final double RPM_ESCALA = 74750.0;

	public CentrifugaGasScreen(CentrifugaGasMenu menu, Inventory inv, Component title) {
		super(menu, inv, title);
		this.imageWidth = 256;
		this.imageHeight = 242;
	}

	private CentrifugaGasBlockEntity getBE() {
		if (minecraft == null || minecraft.level == null) return null;
		BlockEntity be = minecraft.level.getBlockEntity(new BlockPos(menu.x, menu.y, menu.z));
		return be instanceof CentrifugaGasBlockEntity c ? c : null;
	}

	/**
	 * Inclusive at both ends. The same bounds also appear as literals in the marks, the data rows
	 * and the tooltip, so a change must be made in each place.
	 */
	private static boolean enRango(double rpm) {
		return rpm >= 55000 && rpm <= 65000;
	}

	@Override
	protected void renderBg(GuiGraphics g, float delta, int gx, int gy) {
		int px = this.leftPos, py = this.topPos;
		PanelKit.chasis(g, px, py, this.imageWidth, this.imageHeight, VIOLETA, 17);

		PanelKit.panel(g, px + 8, py + 21, 240, 119);
		PanelKit.panel(g, px + 148, py + 27, 100, 106);

		CentrifugaGasBlockEntity be = getBE();
		double rpm = be != null ? be.rpm : 0;
		boolean ok = enRango(rpm);

		PanelKit.barra(g, px + RPM_X, py + RPM_Y, RPM_W, RPM_H,
				Math.min(1, rpm / RPM_ESCALA), ok ? 0xFF5FD46E : VIOLETA, PanelKit.fondoDe(VIOLETA));
		// marcas de los limites de la ventana optima sobre la barra de rpm
		int xMin = px + RPM_X + (int)((55000.0 / RPM_ESCALA) * RPM_W);
		int xMax = px + RPM_X + (int)((65000.0 / RPM_ESCALA) * RPM_W);
		g.fill(xMin, py + RPM_Y - 3, xMin + 1, py + RPM_Y + RPM_H + 3, 0xFF5FD46E);
		g.fill(xMax, py + RPM_Y - 3, xMax + 1, py + RPM_Y + RPM_H + 3, 0xFF5FD46E);

		// calor 500 gives 0.5; the label prints the same value over "/ 1000".
		double fCal = be != null ? be.calor / 1000.0 : 0;
		PanelKit.barra(g, px + CAL_X, py + CAL_Y, CAL_W, CAL_H, fCal, 0xFFFF6B2C, 0xFF3A1A0A);

		for (int sx : SLOTS_X) PanelKit.slot(g, px + sx, py + SLOTS_Y);

		// progreso 450 gives 0.5, half of the 900-tick cycle shown in the "Ciclo" row.
		double fPrg = be != null ? be.progreso / 900.0 : 0;
		PanelKit.barra(g, px + PRG_X, py + PRG_Y, PRG_W, PRG_H, fPrg, VIOLETA, PanelKit.fondoDe(VIOLETA));

		PanelKit.inventarioEstandar(g, px, py);
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
		PanelKit.titulo(g, font, "CENTRIFUGA DE GAS", 10, 5, VIOLETA);
		PanelKit.etiqueta(g, font, "RPM", RPM_X, RPM_Y - 10);
		PanelKit.etiqueta(g, font, "CALOR", CAL_X, CAL_Y - 10);
		PanelKit.etiqueta(g, font, "MATERIAL", CAL_X, SLOTS_Y - 10);
		PanelKit.etiqueta(g, font, "PROCESO", PRG_X, PRG_Y - 10);

		CentrifugaGasBlockEntity be = getBE();
		if (be != null) {
			PanelKit.valorEnBarra(g, font, (int) be.rpm + " rpm", RPM_X, RPM_Y, RPM_W, RPM_H, 0xFFE6E9ED);
			PanelKit.valorEnBarra(g, font, be.calor + " / 1000", CAL_X, CAL_Y, CAL_W, CAL_H, 0xFFE6E9ED);
		}
		PanelKit.etiqueta(g, font, "DATOS", 154, 32);
		PanelKit.separador(g, 154, 42, 88);

		int fy = 48, h = 11;
		final int dx = 154, dd = 242;
		double rpm = be != null ? be.rpm : 0;
		boolean ok = enRango(rpm);
		// Integer division: 899 gives 99%, and 450 gives 50%.
		int pct = be != null ? be.progreso * 100 / 900 : 0;
		PanelKit.fila(g, font, "RPM", "" + (int) rpm, dx, dd, fy, ok ? 0xFF5FD46E : VIOLETA);
		PanelKit.fila(g, font, "Optimo", ok ? "SI" : "NO", dx, dd, fy + h, ok ? 0xFF5FD46E : 0xFFE5533D);
		// The bound, batch and cycle rows are constant text, not read from the entity.
		PanelKit.fila(g, font, "Minimo", "55000", dx, dd, fy + h * 2, 0xFF8B939D);
		PanelKit.fila(g, font, "Maximo", "65000", dx, dd, fy + h * 3, 0xFF8B939D);
		PanelKit.fila(g, font, "Calor", be != null ? "" + be.calor : "-", dx, dd, fy + h * 4, 0xFFFF6B2C);
		PanelKit.fila(g, font, "Avance", pct + "%", dx, dd, fy + h * 5, VIOLETA);
		PanelKit.fila(g, font, "Lotes", "32", dx, dd, fy + h * 6, 0xFF8B939D);
		PanelKit.fila(g, font, "Ciclo", "900t", dx, dd, fy + h * 7, 0xFF8B939D);
		PanelKit.etiqueta(g, font, "Inventario", 47, 146);
	}

	@Override
	public void render(GuiGraphics g, int mouseX, int mouseY, float delta) {
		this.renderBackground(g, mouseX, mouseY, delta);
		super.render(g, mouseX, mouseY, delta);
		this.renderTooltip(g, mouseX, mouseY);
		CentrifugaGasBlockEntity be = getBE();
		// The else-if chain shows at most one tooltip per frame, and the RPM bar is tested first.
		// Only the RPM tooltip needs the block entity; the slot tooltips appear even when it is
		// missing.
		if (be != null && PanelKit.sobre(mouseX, mouseY, leftPos, topPos, RPM_X, RPM_Y, RPM_W, RPM_H)) {
			g.renderComponentTooltip(this.font, List.of(
					Component.literal("\u00A75Velocidad de giro"),
					Component.literal("\u00A77" + (int) be.rpm + " rpm"),
					Component.literal("\u00A77Ventana optima: \u00A7f55000 - 65000"),
					Component.literal(enRango(be.rpm) ? "\u00A7aDentro de rango" : "\u00A7cFuera de rango")), mouseX, mouseY);
		} else if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, SLOTS_X[1], SLOTS_Y, 18, 18)) {
			// The hover box is the 18×18 area at the second slot column, which the text names as
			// the coolant cell slot.
			g.renderComponentTooltip(this.font, List.of(
					Component.literal("\u00A7bCelda de refrigerante"),
					Component.literal("\u00A77Absorbe calor mientras haya una celda puesta"),
					Component.literal("\u00A77(10k/50k/100k, cuanto mas grande mas rapido enfria)"),
					Component.literal("\u00A77Se gasta y devuelve la vacia del mismo tier")), mouseX, mouseY);
		} else if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, SLOTS_X[4], SLOTS_Y, 18, 18)) {
			// The hover box is the last slot column, which the text names as the hot cell output.
			g.renderComponentTooltip(this.font, List.of(
					Component.literal("\u00A76Celda caliente"),
					Component.literal("\u00A77Subproducto de gastar una celda de refrigerante")), mouseX, mouseY);
		}
	}
}
