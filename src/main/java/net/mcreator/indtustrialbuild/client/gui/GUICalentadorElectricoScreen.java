/*
 * Draws the client screen for an electric heater block: a vertical energy bar, a 5x2 coil grid, a
 * heater cell, a heat bar, a data panel and the player inventory. The block position copied from
 * the menu is used by getBE() to look up the heater's block entity again on every background,
 * label and tooltip pass, so the displayed energy, heat and coil count follow the live entity.
 * When no matching entity is found, the bars are drawn empty, the data rows show "-" or 0, and
 * render() shows no tooltips.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.CalentadorElectricoBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.GUICalentadorElectricoMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;

public class GUICalentadorElectricoScreen extends AbstractContainerScreen<GUICalentadorElectricoMenu> {
	/**
	 * All these positions are relative to the GUI origin; renderBg adds leftPos/topPos, while
	 * renderLabels and the hover tests use them as-is.
	 */
	private static final int BOBINAS_X = 40, BOBINAS_Y = 40;	// grilla de bobinas (10 slots: 5x2)
	private static final int CELDA_X = 40, CELDA_Y = 94;	// celda del calentador
	private static final int BAR_EU_X = 16, BAR_EU_Y = 40, BAR_EU_W = 14, BAR_EU_H = 76;	// barra de energia
	private static final int BAR_CAL_X = 76, BAR_CAL_Y = 94, BAR_CAL_W = 62, BAR_CAL_H = 12;	// barra de calor

	// Color cobrizo/calor
	private static final int COBRE = 0xFFFF6B2C;

	// Calor maximo alcanzable: 1.0 + 0.5 * 10 bobinas = 6.0
	private static final double CALOR_MAX = 6.0;

	/**
	 * World and coordinates are copied from the menu in the constructor so that getBE() can find
	 * the block entity without going back through the menu.
	 */
	private final net.minecraft.world.level.Level world;
	private final int x, y, z;

	public GUICalentadorElectricoScreen(GUICalentadorElectricoMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.imageWidth = 256;
		this.imageHeight = 242;
	}

	/**
	 * Returns null when there is no world or when the block at the stored position is not a
	 * heater, so every caller must handle null.
	 */
	private CalentadorElectricoBlockEntity getBE() {
		if (world == null)
			return null;
		return world.getBlockEntity(new BlockPos(x, y, z)) instanceof CalentadorElectricoBlockEntity be ? be : null;
	}

	// =========================================================
	//   Fondo
	// =========================================================

	@Override
	protected void renderBg(GuiGraphics g, float delta, int gx, int gy) {
		int px = this.leftPos;
		int py = this.topPos;

		PanelKit.chasis(g, px, py, this.imageWidth, this.imageHeight, COBRE, 17);
		PanelKit.panel(g, px + 8, py + 21, 240, 119);

		// Barra vertical de energia (EU)
		CalentadorElectricoBlockEntity be = getBE();
		// Energy is shown against a fixed 4000 capacity, the same figure printed in the EU
		// tooltip; for example 1000 stored fills a quarter of the bar.
		double fracEu = be != null ? be.energia / 4000.0 : 0.0;
		PanelKit.barraVertical(g, px + BAR_EU_X, py + BAR_EU_Y, BAR_EU_W, BAR_EU_H, fracEu,
				0xFF35C8F0, 0xFF10404F);

		// Grilla de 10 bobinas
		PanelKit.grilla(g, px + BOBINAS_X, py + BOBINAS_Y, 5, 2);

		// Celda del calentador
		PanelKit.slot(g, px + CELDA_X, py + CELDA_Y);

		// Barra de calor
		double fracCalor = be != null ? Math.min(1.0, be.calor / CALOR_MAX) : 0.0;
		PanelKit.barra(g, px + BAR_CAL_X, py + BAR_CAL_Y, BAR_CAL_W, BAR_CAL_H, fracCalor,
				COBRE, 0xFF3A1A0A);

		// Panel de datos
		PanelKit.panel(g, px + 148, py + 27, 100, 106);

		PanelKit.inventarioEstandar(g, px, py);
	}

	// =========================================================
	//   Rótulos
	// =========================================================

	@Override
	protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
		PanelKit.titulo(g, font, "CALENTADOR ELECTRICO", 10, 5, COBRE);

		CalentadorElectricoBlockEntity be = getBE();
		PanelKit.etiqueta(g, font, "EU", BAR_EU_X - 2, BAR_EU_Y - 12);
		PanelKit.etiqueta(g, font, "BOBINAS", BOBINAS_X, BOBINAS_Y - 12);
		PanelKit.etiqueta(g, font, "CELDA", CELDA_X, CELDA_Y - 10);
		PanelKit.etiqueta(g, font, "CALOR", BAR_CAL_X, CELDA_Y - 10);

		if (be != null) {
			// The heat value is formatted with one decimal in the default locale, so 3.5 may print
			// as "3,5" under a locale that uses a decimal comma.
			PanelKit.valorEnBarra(g, font, String.format("%.1f hU/t", be.calor),
					BAR_CAL_X, BAR_CAL_Y, BAR_CAL_W, BAR_CAL_H, 0xFFE6E9ED);
		}

		// Panel de datos
		PanelKit.etiqueta(g, font, "DATOS", 154, 32);
		PanelKit.separador(g, 154, 42, 88);
		int fy = 48, h = 11, dx = 154, dd = 242;

		// A missing block entity counts as zero coils, which selects the grey colour on the next
		// row.
		int bobinas = be != null ? be.contarBobinas() : 0;
		PanelKit.fila(g, font, "Bobinas", bobinas + "/10", dx, dd, fy,
				bobinas > 0 ? 0xFF5FD46E : 0xFF8B939D);
		PanelKit.fila(g, font, "Calor", be != null ? String.format("%.1fhU/t", be.calor) : "-", dx, dd, fy + h, COBRE);
		// The base, per-coil, maximum and EU/hU rows are fixed text, not read from the block
		// entity; they must be edited by hand if the heater's rules change.
		PanelKit.fila(g, font, "Base", String.format("%.1fhU/t", 1.0), dx, dd, fy + h * 2, 0xFF8B939D);
		PanelKit.fila(g, font, "Bobina", "+0.5", dx, dd, fy + h * 3, 0xFF8B939D);
		PanelKit.fila(g, font, "Maximo", String.format("%.1fhU/t", CALOR_MAX), dx, dd, fy + h * 4, 0xFFE6E9ED);
		// The int cast truncates the stored energy, for example 1234.7 prints as "1234".
		PanelKit.fila(g, font, "Energia", be != null ? (int) be.energia + "" : "-", dx, dd, fy + h * 5, 0xFF35C8F0);
		PanelKit.fila(g, font, "EU/hU", "0.5", dx, dd, fy + h * 6, 0xFF8B939D);

		PanelKit.etiqueta(g, font, "Inventario", 47, 146);
	}

	// =========================================================
	//   Render y Tooltips
	// =========================================================

	@Override
	public void render(GuiGraphics g, int mouseX, int mouseY, float delta) {
		renderBackground(g, mouseX, mouseY, delta);
		super.render(g, mouseX, mouseY, delta);
		renderTooltip(g, mouseX, mouseY);

		CalentadorElectricoBlockEntity be = getBE();
		// Without a block entity, no heater tooltip is drawn, although the item tooltip above has
		// already been handled.
		if (be == null) return;

		// Tooltip sobre barra EU
		if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, BAR_EU_X, BAR_EU_Y, BAR_EU_W, BAR_EU_H)) {
			List<Component> t = new ArrayList<>();
			t.add(Component.literal("§bEnergia almacenada"));
			t.add(Component.literal("§7" + (int) be.energia + " / 4000 EU"));
			t.add(Component.literal("§7Cuesta §f0.5 EU§7 por hU"));
			g.renderComponentTooltip(font, t, mouseX, mouseY);
			// Returning here makes the energy tooltip take precedence, so at most one heater
			// tooltip is drawn per frame.
			return;
		}

		// Tooltip sobre barra calor
		if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, BAR_CAL_X, BAR_CAL_Y, BAR_CAL_W, BAR_CAL_H)) {
			List<Component> t = new ArrayList<>();
			t.add(Component.literal("§6Calor generado"));
			t.add(Component.literal("§7Base: §f1.0 hU/t"));
			t.add(Component.literal("§7Cada bobina suma §f+0.5 hU/t"));
			// CALOR_MAX is concatenated as a double, so the tooltip reads "6.0".
			t.add(Component.literal("§7Maximo: §f" + CALOR_MAX + " hU/t"));
			g.renderComponentTooltip(font, t, mouseX, mouseY);
		}
	}
}
