/*
 * Draws the electrolytic cell window: an energy bar, alumina and electrode slots feeding an output
 * slot through a progress arrow, a data column and the player inventory. be() looks up the block
 * entity through the menu's world field, not the client level, and each render method calls it
 * again. Energy is scaled against 4000 and progress against 400, both fixed in this class. A
 * missing entity leaves the bars empty, shows "En espera" and 0%, and puts "-" in the electrode
 * row.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.CeldaElectroliticaBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.CeldaElectroliticaMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class CeldaElectroliticaScreen extends AbstractContainerScreen<CeldaElectroliticaMenu> {

	private static final int ACENTO = 0xFFD63A2F;

	/**
	 * Rectangles relative to the panel origin. The arrow rectangle is also the hover area for the
	 * recipe tooltip.
	 */
	private static final int EU_X = 20, EU_Y = 30, EU_W = 116, EU_H = 8;
	private static final int FLECHA_X = 62, FLECHA_Y = 79, FLECHA_W = 34, FLECHA_H = 10;

	public CeldaElectroliticaScreen(CeldaElectroliticaMenu menu, Inventory inv, Component titulo) {
		super(menu, inv, titulo);
		this.imageWidth = 256;
		this.imageHeight = 242;
	}

	private CeldaElectroliticaBlockEntity be() {
		return (menu.world != null
				&& menu.world.getBlockEntity(new BlockPos(menu.x, menu.y, menu.z))
						instanceof CeldaElectroliticaBlockEntity c) ? c : null;
	}

	@Override
	protected void renderBg(GuiGraphics g, float delta, int mx, int my) {
		int px = this.leftPos, py = this.topPos;
		PanelKit.chasis(g, px, py, this.imageWidth, this.imageHeight, ACENTO, 17);

		PanelKit.panel(g, px + 8, py + 21, 240, 119);
		PanelKit.panel(g, px + 148, py + 27, 100, 106);

		CeldaElectroliticaBlockEntity be = be();
		// Energy is clamped to 1 when drawn; progress is passed as is. For example, energia 2000
		// gives 0.5 and progreso 100 gives 0.25.
		double eu = be != null ? be.energia / 4000.0 : 0;
		double prg = be != null ? be.progreso / 400.0 : 0;
		PanelKit.barra(g, px + EU_X, py + EU_Y, EU_W, EU_H, Math.min(1, eu), 0xFF35C8F0, 0xFF10404F);
		// The slots at y 62 and y 92 sit under the ALUMINA and ELECTRODO labels; the slot at x 108
		// lies right of the arrow.
		PanelKit.slot(g, px + 34, py + 62);
		PanelKit.slot(g, px + 34, py + 92);
		PanelKit.slot(g, px + 108, py + 76);
		PanelKit.flecha(g, px + FLECHA_X, py + FLECHA_Y, FLECHA_W, FLECHA_H, prg, ACENTO);

		PanelKit.inventarioEstandar(g, px, py);
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mx, int my) {
		PanelKit.titulo(g, font, "CELDA ELECTROLITICA", 10, 5, ACENTO);
		PanelKit.etiqueta(g, font, "ENERGIA", EU_X, EU_Y - 10);
		PanelKit.etiqueta(g, font, "ALUMINA", 28, 52);
		PanelKit.etiqueta(g, font, "ELECTRODO", 22, 111);
		CeldaElectroliticaBlockEntity be = be();
		if (be != null)
			PanelKit.valorEnBarra(g, font, (int) be.energia + " EU", EU_X, EU_Y, EU_W, EU_H, 0xFFE6E9ED);
		PanelKit.etiqueta(g, font, "DATOS", 154, 32);
		PanelKit.separador(g, 154, 42, 88);

		int fy = 48, h = 11;
		final int dx = 154, dd = 242;
		// Any nonzero progress counts as active; it switches both the status text and its color.
		boolean activa = be != null && be.progreso > 0;
		// Integer math truncates: progreso 399 gives 99%, and 200 gives 50%.
		int pct = be != null ? be.progreso * 100 / 400 : 0;
		PanelKit.fila(g, font, "Estado", activa ? "Electrolisis" : "En espera", dx, dd, fy, activa ? 0xFF5FD46E : 0xFF8B939D);
		PanelKit.fila(g, font, "Progreso", pct + "%", dx, dd, fy + h, ACENTO);
		PanelKit.fila(g, font, "Electrodo", be != null ? be.usosElectrodo() + " ling." : "-", dx, dd, fy + h * 2, 0xFFE6E9ED);
		// The consumption and tier rows are constant text and are not read from the entity.
		PanelKit.fila(g, font, "Consumo", "64 EU/t", dx, dd, fy + h * 3, 0xFF35C8F0);
		PanelKit.fila(g, font, "Tier", "MT 128V", dx, dd, fy + h * 4, 0xFF8B939D);

		PanelKit.etiqueta(g, font, "Inventario", 47, 146);
	}

	@Override
	public void render(GuiGraphics g, int mx, int my, float delta) {
		this.renderBackground(g, mx, my, delta);
		super.render(g, mx, my, delta);
		this.renderTooltip(g, mx, my);
		// Unlike the other screens, this tooltip does not need the block entity; it shows whenever
		// the mouse is over the arrow.
		if (PanelKit.sobre(mx, my, leftPos, topPos, FLECHA_X, FLECHA_Y, FLECHA_W, FLECHA_H)) {
			g.renderComponentTooltip(this.font, List.of(
					Component.literal("\u00A7fElectr\u00f3lisis (Hall-H\u00e9roult)"),
					Component.literal("\u00A77Al\u00famina + Electrodo + 25.600 EU \u2192 Aluminio"),
					Component.literal("\u00A77El aluminio real se hace as\u00ed: por eso"),
					Component.literal("\u00A77necesita una buena red el\u00e9ctrica")), mx, my);
		}
	}
}
