/*
 * Draws the client-side window for a battery box: a stored-energy bar, two rows of four equipment
 * slots, one battery slot, a data column and the player inventory. info() reads the block entity
 * at the menu's coordinates and maps each of the four tier classes to a display name and a fixed
 * capacity. renderBg, renderLabels and render each call info() on their own. When it returns null,
 * the bar stays empty and the data rows show "-" or 0%. All panels, bars and text are drawn
 * through PanelKit helpers.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.CajaBateriaAvanzadaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CajaBateriaBronceBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CajaBateriaHierroBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CajaBateriaMaderaBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.CajaBateriaMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.entity.BlockEntity;

public class CajaBateriaScreen extends AbstractContainerScreen<CajaBateriaMenu> {

	/**
	 * Accent color used for the chassis, the bar fill, the title and the "Guardado" row.
	 */
	private static final int AMBAR = 0xFFF2B233;

	/**
	 * Stored-energy bar rectangle, relative to the panel origin. renderBg adds leftPos/topPos,
	 * while renderLabels and the hover test in render use these offsets directly.
	 */
	private static final int BUF_X = 16;
	private static final int BUF_Y = 40;
	private static final int BUF_W = 116;
	private static final int BUF_H = 16;

	private static final int BAT_X = 112;
	private static final int BAT_Y = 76;

	/**
	 * Column offsets shared by the armor row and the tool row, giving eight equipment slots; the
	 * "Equipo" data row prints the constant "8" to match.
	 */
	private static final int[] EQUIPO_X = {16, 38, 60, 82};
	private static final int ARMOR_Y = 76;
	private static final int TOOL_Y = 98;

	/**
	 * Per-frame snapshot of the tier name, the current energy and the tier capacity, so the three
	 * render methods need not repeat the instanceof chain.
	 */
	private record Info(String nombre, double energia, double energiaMax) {}

	public CajaBateriaScreen(CajaBateriaMenu menu, Inventory inv, Component title) {
		super(menu, inv, title);
		this.imageWidth = 256;
		this.imageHeight = 242;
	}

	/**
	 * Returns null when no client level is loaded or the block at the menu position is none of the
	 * four battery entities. Capacities come from the literals here, not from the entity.
	 */
	private Info info() {
		if (minecraft == null || minecraft.level == null) return null;
		BlockEntity be = minecraft.level.getBlockEntity(new BlockPos(menu.x, menu.y, menu.z));
		if (be instanceof CajaBateriaMaderaBlockEntity b) return new Info("Madera", b.energia, 40000);
		if (be instanceof CajaBateriaBronceBlockEntity b) return new Info("Bronce", b.energia, 500000);
		if (be instanceof CajaBateriaHierroBlockEntity b) return new Info("Hierro", b.energia, 4_000_000);
		if (be instanceof CajaBateriaAvanzadaBlockEntity b) return new Info("Avanzada", b.energia, 40_000_000);
		return null;
	}

	@Override
	protected void renderBg(GuiGraphics g, float delta, int gx, int gy) {
		int px = this.leftPos, py = this.topPos;
		PanelKit.chasis(g, px, py, this.imageWidth, this.imageHeight, AMBAR, 17);

		PanelKit.panel(g, px + 8, py + 21, 240, 119);

		PanelKit.panel(g, px + 148, py + 27, 100, 106);

		Info i = info();
		// Clamped to 1, and 0 when there is no Info or no capacity. For example, 10000 of 40000 EU
		// gives 0.25, about 29 of the 116 bar pixels.
		double frac = (i != null && i.energiaMax() > 0) ? Math.min(1, i.energia() / i.energiaMax()) : 0;
		PanelKit.barra(g, px + BUF_X, py + BUF_Y, BUF_W, BUF_H, frac, AMBAR, PanelKit.fondoDe(AMBAR));

		for (int x : EQUIPO_X) {
			PanelKit.slot(g, px + x, py + ARMOR_Y);
			PanelKit.slot(g, px + x, py + TOOL_Y);
		}
		PanelKit.slot(g, px + BAT_X, py + BAT_Y);

		PanelKit.inventarioEstandar(g, px, py);
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
		Info i = info();
		PanelKit.titulo(g, font, "CAJA DE BATERIA"
				+ (i != null ? " " + i.nombre().toUpperCase() : ""), 10, 5, AMBAR);
		PanelKit.etiqueta(g, font, "ALMACENADO", BUF_X, BUF_Y - 12);
		PanelKit.etiqueta(g, font, "EQUIPO", EQUIPO_X[0], ARMOR_Y - 10);
		PanelKit.etiqueta(g, font, "BAT.", BAT_X - 2, ARMOR_Y - 10);

		if (i != null) {
			PanelKit.valorEnBarra(g, font, PanelKit.compacto(i.energia()) + " / "
					+ PanelKit.compacto(i.energiaMax()) + " EU", BUF_X, BUF_Y, BUF_W, BUF_H, 0xFFE6E9ED);
		}
		PanelKit.etiqueta(g, font, "DATOS", 154, 32);
		PanelKit.separador(g, 154, 42, 88);

		int fy = 48, h = 11;
		final int dx = 154, dd = 242;
		// Rounded rather than truncated, so 39999 of 40000 shows 100%. 10000 / 40000 gives 25%.
		int pct = (i != null && i.energiaMax() > 0)
				? (int) Math.round(100.0 * i.energia() / i.energiaMax()) : 0;
		PanelKit.fila(g, font, "Tipo", i != null ? i.nombre() : "-", dx, dd, fy, 0xFFE6E9ED);
		PanelKit.fila(g, font, "Guardado", i != null ? PanelKit.compacto(i.energia()) : "-", dx, dd, fy + h, AMBAR);
		PanelKit.fila(g, font, "Tope", i != null ? PanelKit.compacto(i.energiaMax()) : "-", dx, dd, fy + h * 2, 0xFF8B939D);
		PanelKit.fila(g, font, "Carga", pct + "%", dx, dd, fy + h * 3, 0xFF35C8F0);
		PanelKit.fila(g, font, "Equipo", "8", dx, dd, fy + h * 4, 0xFF8B939D);

		PanelKit.etiqueta(g, font, "Inventario", 47, 146);
	}

	@Override
	public void render(GuiGraphics g, int mouseX, int mouseY, float delta) {
		this.renderBackground(g, mouseX, mouseY, delta);
		super.render(g, mouseX, mouseY, delta);
		this.renderTooltip(g, mouseX, mouseY);
		Info i = info();
		// Drawn after super.render so the tooltip sits above the panel. The values are cast to
		// long, which shows the whole EU count instead of the compact form used on the bar.
		if (i != null && PanelKit.sobre(mouseX, mouseY, leftPos, topPos, BUF_X, BUF_Y, BUF_W, BUF_H)) {
			g.renderComponentTooltip(this.font, List.of(
					Component.literal("\u00A76Energia almacenada"),
					Component.literal("\u00A77" + (long) i.energia() + " / " + (long) i.energiaMax() + " EU"),
					Component.literal("\u00A78Alimenta la red y carga el equipo de los slots")), mouseX, mouseY);
		}
	}
}
