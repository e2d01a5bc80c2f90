/*
 * Draws the induction furnace screen from the block entity at the menu's position: heat and energy
 * bars, four item slots, a vertical progress bar, a status panel and the player inventory. The
 * level and coordinates are copied from the menu at construction. The block entity is looked up
 * again in renderBg, renderLabels and render, so the display shows whatever its fields hold that
 * frame. With no block entity, the bars stay empty, the numbers show as dashes or zero, and no
 * tooltips appear.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.HornoInduccionBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.HornoInduccionMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class HornoInduccionScreen extends AbstractContainerScreen<HornoInduccionMenu> {

	private static final int NARANJA = 0xFFFF6B2C;

	private static final int CALOR_X = 20, CALOR_Y = 30, CALOR_W = 116, CALOR_H = 10;
	private static final int EU_X = 20, EU_Y = 44, EU_W = 116, EU_H = 8;
	private static final int PRG_X = 124, PRG_Y = 56, PRG_W = 10, PRG_H = 42;

	/**
	 * Copied once from the menu; the screen never reassigns them.
	 */
	private final Level world;
	private final int x, y, z;

	public HornoInduccionScreen(HornoInduccionMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.imageWidth = 256;
		// Tall enough for the machine panels plus the standard player inventory drawn below them.
		this.imageHeight = 242;
	}

	private HornoInduccionBlockEntity getBE() {
		if (world == null)
			return null;
		BlockEntity be = world.getBlockEntity(new BlockPos(x, y, z));
		return be instanceof HornoInduccionBlockEntity h ? h : null;
	}

	@Override
	protected void renderBg(GuiGraphics g, float delta, int gx, int gy) {
		int px = leftPos, py = topPos;

		PanelKit.chasis(g, px, py, imageWidth, imageHeight, NARANJA, 17);
		PanelKit.panel(g, px + 8, py + 21, 240, 119);
		PanelKit.panel(g, px + 148, py + 27, 100, 106);

		HornoInduccionBlockEntity be = getBE();
		// A missing block entity reads as zero, so the bars draw empty.
		double calor = be != null ? be.calor : 0;
		double energia = be != null ? be.energia : 0;
		double progreso = be != null ? be.progreso : 0;

		PanelKit.barra(g, px + CALOR_X, py + CALOR_Y, CALOR_W, CALOR_H,
				Math.min(1.0, calor / 10000.0), NARANJA, 0xFF3A1A0A);
		PanelKit.barra(g, px + EU_X, py + EU_Y, EU_W, EU_H,
				be != null ? Math.min(1.0, energia / be.energiaMax) : 0, 0xFF35C8F0, 0xFF10404F);

		PanelKit.slot(g, px + 20, py + 60);
		PanelKit.slot(g, px + 64, py + 60);
		PanelKit.slot(g, px + 20, py + 86);
		PanelKit.slot(g, px + 64, py + 86);
		// Progress is scaled against 4000 and capped at 1, so 1000 progress fills the vertical bar
		// a quarter.
		double fPrg = be != null ? Math.min(1.0, progreso / 4000.0) : 0;
		PanelKit.barraVertical(g, px + PRG_X, py + PRG_Y, PRG_W, PRG_H, fPrg,
				NARANJA, PanelKit.fondoDe(NARANJA));

		PanelKit.inventarioEstandar(g, px, py);
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
		PanelKit.titulo(g, font, "HORNO DE INDUCCION", 10, 5, NARANJA);

		PanelKit.etiqueta(g, font, "CALOR", CALOR_X, CALOR_Y - 10);
		PanelKit.etiqueta(g, font, "ENERGIA", EU_X, EU_Y - 8);

		HornoInduccionBlockEntity be = getBE();
		if (be != null) {
			PanelKit.valorEnBarra(g, font, (int) be.calor + " / 10000",
					CALOR_X, CALOR_Y, CALOR_W, CALOR_H, 0xFFE6E9ED);
			PanelKit.valorEnBarra(g, font, (int) be.energia + " EU",
					EU_X, EU_Y, EU_W, EU_H, 0xFFE6E9ED);
		}

		PanelKit.etiqueta(g, font, "DATOS", 154, 32);
		PanelKit.separador(g, 154, 42, 88);

		int fy = 48, h = 11;
		int dx = 154, dd = 242;
		// Any progress above zero counts as melting, so the state follows progress, not heat.
		boolean fundiendo = be != null && be.progreso > 0;
		// Uses the same 4000 scale as the bar, rounded, so progress 2010 gives 50.25 and shows
		// 50%.
		int pct = be != null ? (int) Math.round(100.0 * be.progreso / 4000.0) : 0;

		PanelKit.fila(g, font, "Estado", fundiendo ? "Fundiendo" : "En espera",
				dx, dd, fy, fundiendo ? 0xFF5FD46E : 0xFF8B939D);
		PanelKit.fila(g, font, "Calor", be != null ? "" + (int) be.calor : "-",
				dx, dd, fy + h, NARANJA);
		PanelKit.fila(g, font, "Progreso", pct + "%", dx, dd, fy + h * 2, NARANJA);
		PanelKit.fila(g, font, "Energia", be != null ? (int) be.energia + "EU" : "-",
				dx, dd, fy + h * 3, 0xFF35C8F0);
		// The tier text is fixed and is not read from the block entity.
		PanelKit.fila(g, font, "Tier", "MV", dx, dd, fy + h * 4, 0xFF8B939D);

		PanelKit.etiqueta(g, font, "Inventario", 47, 146);
	}

	@Override
	public void render(GuiGraphics g, int mouseX, int mouseY, float delta) {
		this.renderBackground(g, mouseX, mouseY, delta);
		super.render(g, mouseX, mouseY, delta);
		this.renderTooltip(g, mouseX, mouseY);

		HornoInduccionBlockEntity be = getBE();
		// Both tooltips print block entity values, so nothing is shown without one.
		if (be == null)
			return;

		// The heat bar is checked first; the energy tooltip appears only when the pointer is not
		// over it.
		if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, CALOR_X, CALOR_Y, CALOR_W, CALOR_H)) {
			g.renderComponentTooltip(font, List.of(Component.literal("§6Calor"),
					Component.literal("§7" + (int) be.calor + " / 10000"),
					Component.literal("§7Sube mientras haya receta valida + EU"),
					Component.literal("§7Baja 4x mas rapido si se detiene")), mouseX, mouseY);
		} else if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, EU_X, EU_Y, EU_W, EU_H)) {
			g.renderComponentTooltip(font, List.of(Component.literal("§bEnergia"),
					Component.literal("§7" + (int) be.energia + " / " + (int) be.energiaMax + " EU")),
					mouseX, mouseY);
		}
	}
}
