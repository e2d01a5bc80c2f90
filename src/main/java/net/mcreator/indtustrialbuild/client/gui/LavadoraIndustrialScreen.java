/*
 * Draws the industrial washer screen from live block entity values. renderBg paints the chassis,
 * the water tank, the slot frames, the progress arrow and the energy bar. renderLabels writes the
 * title, the labels and the DATOS rows. render adds the standard container drawing, the item
 * tooltip and a water tooltip. Each method looks up the block entity again through getBE at the
 * menu's coordinates. When that lookup gives null, bars stay empty and values read zero or a dash,
 * so the screen still draws before the block entity is known on the client.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.LavadoraIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.LavadoraIndustrialMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Lavadora Industrial - pantalla pintada con PanelKit.
 *   - Tanque de agua a la izquierda (se puede leer en mB).
 *   - Columnas de slots de entrada y salida con la flecha de progreso entre ellas.
 *   - Panel de DATOS a la derecha.
 */
public class LavadoraIndustrialScreen extends AbstractContainerScreen<LavadoraIndustrialMenu> {
	/**
	 * ARGB accent shared by the chassis, tank fill, progress arrow, title and several DATOS rows.
	 */
	private static final int AZUL = 0xFF4C9BE8;
	// Tanque de agua
	private static final int AGUA_X = 16, AGUA_Y = 38, AGUA_W = 18, AGUA_H = 64;
	// Columna de entradas y columna de salidas
	private static final int IN_X = 44, OUT_X = 104;
	/**
	 * The arrow sits in the gap between the input column at x 44 and the output column at x 104.
	 */
	private static final int FLECHA_X = 68, FLECHA_Y = 58, FLECHA_W = 26, FLECHA_H = 14;
	// Barra de energia bajo el tanque
	private static final int BAR_EU_X = 16, BAR_EU_Y = 120, BAR_EU_W = 120, BAR_EU_H = 12;

	/**
	 * The base class derives leftPos and topPos from imageWidth and imageHeight when the screen
	 * initialises, so this fixed 256 by 242 size drives every offset below.
	 */
	public LavadoraIndustrialScreen(LavadoraIndustrialMenu menu, Inventory inv, Component title) {
		super(menu, inv, title);
		this.imageWidth = 256;
		this.imageHeight = 242;
	}

	/**
	 * Looks in the client level at the menu's x, y, z and returns null when there is no client, no
	 * level, or a different block entity there.
	 */
	private LavadoraIndustrialBlockEntity getBE() {
		if (this.minecraft == null || this.minecraft.level == null) return null;
		BlockEntity be = this.minecraft.level.getBlockEntity(new BlockPos(this.menu.x, this.menu.y, this.menu.z));
		return be instanceof LavadoraIndustrialBlockEntity l ? l : null;
	}

	/**
	 * Maps received voltage to a tier by thresholds: 512 and up is HV, 128 to 511 is MV, 1 to 127
	 * is LV, and zero or less is "--"; for example, 300 gives MV.
	 */
	private static String tier(int v) {
		if (v >= 512) return "HV";
		if (v >= 128) return "MV";
		if (v > 0)    return "LV";
		return "--";
	}

	private int agua(LavadoraIndustrialBlockEntity be) {
		return be.tanqueAgua.getFluidAmount();
	}

	@Override
	protected void renderBg(GuiGraphics g, float delta, int gx, int gy) {
		int px = this.leftPos, py = this.topPos;
		PanelKit.chasis(g, px, py, this.imageWidth, this.imageHeight, AZUL, 17);
		PanelKit.panel(g, px + 8, py + 21, 240, 119);
		PanelKit.panel(g, px + 148, py + 27, 100, 106);

		var be = getBE();
		// Tanque de agua (a la izquierda, fijo)
		double fracAgua = be != null ? agua(be) / 10000.0 : 0.0;
		// The fill is the amount over 10000, the same capacity the tooltip shows, so 2500 mB fills
		// a quarter of the tank.
		PanelKit.barraVertical(g, px + AGUA_X, py + AGUA_Y, AGUA_W, AGUA_H,
				fracAgua, AZUL, PanelKit.fondoDe(AZUL));

		// Slots (3 filas, entrada y salida)
		int[] ys = { 40, 62, 84 };
		int sx = IN_X;
		// Each of the three rows at y 40, 62 and 84 gets an input frame and an output frame.
		for (int y : ys) {
			PanelKit.slot(g, px + sx, py + y);
			PanelKit.slot(g, px + OUT_X, py + y);
		}

		// Flecha de progreso
		double fracProg = be == null || be.progresoMax <= 0 ? 0
				: Math.min(1.0, be.progreso / be.progresoMax);
		// The fraction is zero without a block entity or with a non-positive maximum, and it is
		// capped at 1.
		PanelKit.flecha(g, px + FLECHA_X, py + FLECHA_Y, FLECHA_W, FLECHA_H, fracProg, AZUL);

		// Barra de energia bajo
		double fracEu = be == null || be.energiaMax <= 0 ? 0
				: Math.min(1.0, be.energia / be.energiaMax);
		PanelKit.barra(g, px + BAR_EU_X, py + BAR_EU_Y, BAR_EU_W, BAR_EU_H,
				fracEu, 0xFF35C8F0, 0xFF10404F);

		PanelKit.inventarioEstandar(g, px, py);
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
		// Cabecera
		PanelKit.titulo(g, this.font, "LAVADORA DE URANIO", 10, 5, AZUL);

		// Etiqueta del tanque y de los slots arriba
		PanelKit.etiqueta(g, this.font, "AGUA", 14, 28);
		// Coordinates in renderLabels are relative to the panel corner, because the base class
		// translates before calling it.
		PanelKit.etiqueta(g, this.font, "ENTRADA", IN_X, 28);
		PanelKit.etiqueta(g, this.font, "SALIDA", OUT_X, 28);

		// Etiqueta sobre la barra EU
		PanelKit.etiqueta(g, this.font, "ENERGIA", BAR_EU_X, BAR_EU_Y - 10);

		var be = getBE();
		if (be != null) {
			PanelKit.valorEnBarra(g, this.font, (int)be.energia + " / " + (int)be.energiaMax,
					BAR_EU_X, BAR_EU_Y, BAR_EU_W, BAR_EU_H, 0xFFE6E9ED);
		}

		// Panel lateral DATOS
		PanelKit.etiqueta(g, this.font, "DATOS", 154, 32);
		PanelKit.separador(g, 154, 42, 88);

		int fy = 48, h = 11, dx = 154, dd = 242;
		// Rounds to a whole percent, so progress 45 of 200 gives 23. Estado depends on this value,
		// so 1 of 300 rounds to 0 and still reads Parada.
		int pct = be == null || be.progresoMax <= 0 ? 0
				: (int)Math.round(100.0 * be.progreso / be.progresoMax);
		PanelKit.fila(g, this.font, "Estado", pct > 0 ? "Lavando" : "Parada", dx, dd, fy, pct > 0 ? 0xFF5FD46E : 0xFF8B939D);
		PanelKit.fila(g, this.font, "Avance", pct + "%", dx, dd, fy + h, AZUL);
		PanelKit.fila(g, this.font, "Energia", be == null ? "-" : (int)be.energia + "", dx, dd, fy + h*2, 0xFF35C8F0);
		PanelKit.fila(g, this.font, "Tier", be == null ? "--" : tier(be.voltajeRecibido), dx, dd, fy + h*3, 0xFFE6E9ED);
		PanelKit.fila(g, this.font, "Agua", be == null ? "-" : agua(be)+"", dx, dd, fy + h*4, AZUL);
		// Shows progresoMax truncated to an int with a "t" suffix.
		PanelKit.fila(g, this.font, "Ciclo", be == null ? "-" : (int)be.progresoMax + "t", dx, dd, fy + h*5, 0xFF8B939D);

		PanelKit.etiqueta(g, this.font, "Inventario", 47, 146);
	}

	@Override public void render(GuiGraphics g, int mouseX, int mouseY, float delta) {
		this.renderBackground(g, mouseX, mouseY, delta);
		super.render(g, mouseX, mouseY, delta);
		this.renderTooltip(g, mouseX, mouseY);

		// Tooltip del tanque (leer agua en mB)
		var be = getBE();
		// Drawn after super.render and renderTooltip so it lies on top; the hit box is the tank
		// rectangle offset by leftPos and topPos.
		if (be != null && PanelKit.sobre(mouseX, mouseY, this.leftPos, this.topPos,
				AGUA_X, AGUA_Y, AGUA_W, AGUA_H)) {
			g.renderComponentTooltip(this.font,
					List.of(Component.literal("\u00a7bAgua"),
							Component.literal("\u00a77" + agua(be) + " / 10000 mB")),
					mouseX, mouseY);
		}
	}
}
