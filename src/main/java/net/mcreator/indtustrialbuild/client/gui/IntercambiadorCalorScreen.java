/*
 * Renders the heat exchanger screen above the player inventory: an input slot, an output slot, an
 * arrow and a bar showing how much heat the current coolant cell has taken, and a status panel.
 * The fill is celdaTimer divided by the capacity from getCeldaCap, both read from the block entity
 * at the menu's coordinates each time they are needed. Without a block entity, the timer counts as
 * 0 and the capacity as 10000, so everything shows empty. Tooltips for the bar and the two slots
 * are drawn after the rest so they appear on top.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.IntercambiadorCalorBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.IntercambiadorCalorMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.entity.BlockEntity;

public class IntercambiadorCalorScreen extends AbstractContainerScreen<IntercambiadorCalorMenu> {

	private static final int CALOR = 0xFF4C9BE8;

	private static final int IN_X = 16, IN_Y = 39;
	private static final int OUT_X = 86;
	private static final int FL_X = 44, FL_Y = 40, FL_W = 30, FL_H = 14;
	private static final int CEL_X = 16, CEL_Y = 80, CEL_W = 124, CEL_H = 14;

	public IntercambiadorCalorScreen(IntercambiadorCalorMenu menu, Inventory inv, Component title) {
		super(menu, inv, title);
		this.imageWidth = 256;
		this.imageHeight = 242;
	}

	/**
	 * Returns null when the client level is missing or the position holds another kind of block
	 * entity.
	 */
	private IntercambiadorCalorBlockEntity be() {
		if (minecraft == null || minecraft.level == null)
			return null;
		BlockEntity be = minecraft.level.getBlockEntity(new BlockPos(menu.x, menu.y, menu.z));
		return be instanceof IntercambiadorCalorBlockEntity c ? c : null;
	}

	@Override
	protected void renderBg(GuiGraphics g, float delta, int mx, int my) {
		int px = leftPos, py = topPos;
		PanelKit.chasis(g, px, py, imageWidth, imageHeight, CALOR, 17);
		PanelKit.panel(g, px + 8, py + 21, 240, 119);
		PanelKit.panel(g, px + 148, py + 27, 100, 106);

		PanelKit.slot(g, px + IN_X, py + IN_Y);
		// Salida: una sola celda.
		PanelKit.slot(g, px + OUT_X, py + IN_Y);

		IntercambiadorCalorBlockEntity be = be();
		int timer = be != null ? be.celdaTimer : 0;
		int cap = be != null ? be.getCeldaCap() : 10000;
		// The cap > 0 check avoids dividing by zero; 4500 of 10000 gives 0.45, and the result is
		// capped at 1.
		double frac = cap > 0 ? Math.min(1.0, (double) timer / cap) : 0;
		PanelKit.flecha(g, px + FL_X, py + FL_Y, FL_W, FL_H, frac, CALOR);
		// Above 0.9 the bar switches to red while the arrow keeps the base color.
		int color = frac > 0.9 ? 0xFFE5533D : CALOR;
		PanelKit.barra(g, px + CEL_X, py + CEL_Y, CEL_W, CEL_H, frac, color, PanelKit.fondoDe(color));

		PanelKit.inventarioEstandar(g, px, py);
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mx, int my) {
		PanelKit.titulo(g, font, "INTERCAMBIADOR DE CALOR", 10, 5, CALOR);
		PanelKit.etiqueta(g, font, "ENTRADA", IN_X, IN_Y - 11);
		PanelKit.etiqueta(g, font, "SALIDA", OUT_X, IN_Y - 11);
		PanelKit.etiqueta(g, font, "CELDA REFRIGERANTE", CEL_X, CEL_Y - 10);

		PanelKit.etiqueta(g, font, "Enfria el reactor", CEL_X, CEL_Y + CEL_H + 10);

		IntercambiadorCalorBlockEntity be = be();
		int timer = be != null ? be.celdaTimer : 0;
		int cap = be != null ? be.getCeldaCap() : 10000;
		// Rounded percent, so 9995 of 10000 already shows 100%, which also marks the cell as
		// saturated below.
		int pct = cap > 0 ? (int) Math.round(100.0 * timer / cap) : 0;
		PanelKit.valorEnBarra(g, font, timer + " / " + cap + " HC",
				CEL_X, CEL_Y, CEL_W, CEL_H, 0xFFE6E9ED);

		// --- Panel derecho: status ---
		PanelKit.etiqueta(g, font, "DATOS", 154, 32);
		PanelKit.separador(g, 154, 42, 88);
		int fy = 48, h = 11, dx = 154, dd = 242;
		// States in order of priority: saturated at 100%, absorbing while the timer is above zero,
		// otherwise waiting.
		boolean llena = pct >= 100;
		PanelKit.fila(g, font, "Estado", llena ? "Saturada" : (timer > 0 ? "Absorbe" : "En espera"),
				dx, dd, fy, llena ? 0xFFE5533D : (timer > 0 ? 0xFF5FD46E : 0xFF8B939D));
		PanelKit.fila(g, font, "Uso", pct + "%", dx, dd, fy + h,
				pct > 90 ? 0xFFE5533D : CALOR);
		PanelKit.fila(g, font, "Calor", PanelKit.compacto(timer), dx, dd, fy + h * 2, CALOR);
		PanelKit.fila(g, font, "Tope", PanelKit.compacto(cap), dx, dd, fy + h * 3, 0xFF8B939D);
		// Only 100000 and 50000 get their own names; any other capacity, including the 10000
		// fallback, is shown as 10k.
		PanelKit.fila(g, font, "Celda", cap == 100000 ? "100k" : (cap == 50000 ? "50k" : "10k"),
				dx, dd, fy + h * 4, 0xFFE6E9ED);

		PanelKit.etiqueta(g, font, "Inventario", 47, 146);
	}

	@Override
	public void render(GuiGraphics g, int mx, int my, float delta) {
		this.renderBackground(g, mx, my, delta);
		super.render(g, mx, my, delta);
		this.renderTooltip(g, mx, my);

		// Checked in order: bar, input slot, output slot. The slot areas are 16 by 16 at the
		// slots' drawn positions.
		if (PanelKit.sobre(mx, my, leftPos, topPos, CEL_X, CEL_Y, CEL_W, CEL_H)) {
			IntercambiadorCalorBlockEntity be = be();
			// Uses the same 10000 fallback as the other methods, so the tooltip numbers match the
			// bar.
			int cap = be != null ? be.getCeldaCap() : 10000;
			g.renderComponentTooltip(font, List.of(Component.literal("§bCalor absorbido por la celda"),
					Component.literal("§7" + (be != null ? be.celdaTimer : 0) + " / " + cap + " HC"),
					Component.literal("§8Al llenarse la celda pasa al slot de salida"),
					Component.literal("§8Las celdas de mayor capacidad duran mas")), mx, my);
		} else if (PanelKit.sobre(mx, my, leftPos, topPos, IN_X, IN_Y, 16, 16)) {
			g.renderComponentTooltip(font, List.of(Component.literal("§fCelda de refrigerante"),
					Component.literal("§7Acepta celdas de 10k, 50k y 100k HC")), mx, my);
		} else if (PanelKit.sobre(mx, my, leftPos, topPos, OUT_X, IN_Y, 16, 16)) {
			g.renderComponentTooltip(font, List.of(Component.literal("§6Celda caliente"),
					Component.literal("§7Sale aca cuando se satura")), mx, my);
		}
	}
}
