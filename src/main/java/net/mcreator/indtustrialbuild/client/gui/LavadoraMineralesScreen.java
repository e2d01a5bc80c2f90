/*
 * Draws the mineral washer screen. renderBg scales energy, water and progress against fixed
 * capacities of 4000 EU, 8000 mB and 200 ticks, then paints the bars, six slot frames and the
 * arrow. renderLabels writes the labels and the DATOS rows. render shows a water tooltip, or a
 * guide to the three outputs when an empty output slot is hovered. be() is looked up again on
 * every call, and a null result gives empty bars and dashes.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.LavadoraMineralesBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.LavadoraMineralesMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * GUI de la Lavadora de Minerales.
 *
 * Usa PanelKit para pintar:
 *   - El chasis con acento naranja.
 *   - Barra EU arriba.
 *   - Tanque de agua lateral.
 *   - Los slots y la flecha de progreso.
 *   - Tooltips del tanque y de las salidas.
 */
public class LavadoraMineralesScreen extends AbstractContainerScreen<LavadoraMineralesMenu> {
	private static final int ACENTO = 0xFFD63A2F; // naranja
	/**
	 * Energy bar along the top; the water tank sits below it on the left.
	 */
	private static final int EU_X = 20, EU_Y = 30, EU_W = 116, EU_H = 8;
	private static final int AGUA_X = 20, AGUA_Y = 51, AGUA_W = 12, AGUA_H = 62;
	private static final int FLECHA_X = 86, FLECHA_Y = 75, FLECHA_W = 20, FLECHA_H = 10;

	public LavadoraMineralesScreen(LavadoraMineralesMenu menu, Inventory inv, Component titulo) {
		super(menu, inv, titulo);
		this.imageWidth = 256;
		this.imageHeight = 242;
	}

	/**
	 * Reads through menu.world rather than the client level. Returns null when that world is
	 * missing or the block entity at x, y, z is another type.
	 */
	private LavadoraMineralesBlockEntity be() {
		return ((menu.world != null)
			&& (menu.world.getBlockEntity(new BlockPos(menu.x, menu.y, menu.z)) instanceof LavadoraMineralesBlockEntity l))
			? l : null;
	}

	@Override
	protected void renderBg(GuiGraphics g, float delta, int mx, int my) {
		int px = this.leftPos, py = this.topPos;
		PanelKit.chasis(g, px, py, this.imageWidth, this.imageHeight, ACENTO, 17);
		PanelKit.panel(g, px + 8, py + 21, 240, 119);
		PanelKit.panel(g, px + 148, py + 27, 100, 106);

		LavadoraMineralesBlockEntity be = be();
		// For example, 2000 EU gives 0.5; the value is capped at 1 where it is drawn.
		double eu = be != null ? be.energia / 4000.0 : 0;
		double agua = be != null ? be.getTanque().getFluidAmount() / 8000.0 : 0;
		// The cast keeps the division fractional, so progress 50 gives 0.25 of the arrow.
		double prg = be != null ? (double) be.progreso / 200 : 0;

		// EU bar
		PanelKit.barra(g, px + EU_X, py + EU_Y, EU_W, EU_H,
				Math.min(1.0, eu), 0xFF35C8F0, 0xFF10404F);
		// Water tank
		PanelKit.barraVertical(g, px + AGUA_X, py + AGUA_Y, AGUA_W, AGUA_H,
				Math.min(1.0, agua), 0xFF4C9BE8, PanelKit.fondoDe(0xFF4C9BE8));
		// slots
		PanelKit.slot(g, px + 40, py + 52);
		PanelKit.slot(g, px + 40, py + 94);
		// There are three input frames: two stacked at x 40 and one at x 64 between them.
		PanelKit.slot(g, px + 64, py + 72);
		// outputs (top, middle, bottom)
		PanelKit.slot(g, px + 112, py + 52);
		// The output column at x 112 lies inside the 111, 51, 18 by 60 hover box used for the
		// outputs tooltip.
		PanelKit.slot(g, px + 112, py + 73);
		PanelKit.slot(g, px + 112, py + 94);
		// progress
		PanelKit.flecha(g, px + FLECHA_X, py + FLECHA_Y, FLECHA_W, FLECHA_H,
				prg, ACENTO);

		PanelKit.inventarioEstandar(g, px, py);
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mx, int my) {
		PanelKit.titulo(g, this.font, "LAVADORA DE MINERALES", 10, 5, ACENTO);

		PanelKit.etiqueta(g, this.font, "ENERGIA", EU_X, EU_Y - 10);
		PanelKit.etiqueta(g, this.font, "AGUA",  AGUA_X - 2, AGUA_Y - 9);

		LavadoraMineralesBlockEntity be = be();
		if (be != null) {
			PanelKit.valorEnBarra(g, this.font, (int)be.energia + " EU",
					EU_X, EU_Y, EU_W, EU_H, 0xFFE6E9ED);
		}

		PanelKit.etiqueta(g, this.font, "DATOS", 154, 32);
		PanelKit.separador(g, 154, 42, 88);

		int fy = 48, h = 11, dx = 154, dd = 242;
		boolean lavando = be != null && be.progreso > 0;
		// Integer division truncates, so 150 gives 75 and 199 gives 99. Estado instead tests
		// progreso above zero directly.
		int pct = be == null ? 0 : be.progreso * 100 / 200;
		PanelKit.fila(g, this.font, "Estado", lavando ? "Lavando" : "En espera", dx, dd, fy, lavando ? 0xFF5FD46E : 0xFF8B939D);
		PanelKit.fila(g, this.font, "Agua",   be == null ? "-" : be.getTanque().getFluidAmount() + "mB", dx, dd, fy + h, 0xFF4C9BE8);
		PanelKit.fila(g, this.font, "Progreso", pct + "%", dx, dd, fy + h*2, ACENTO);
		// Consumo and Tier are fixed strings, not values read from the block entity.
		PanelKit.fila(g, this.font, "Consumo", "16 EU/t", dx, dd, fy + h*3, 0xFF35C8F0);
		PanelKit.fila(g, this.font, "Tier", "MT 128V", dx, dd, fy + h*4, 0xFF8B939D);

		PanelKit.etiqueta(g, this.font, "Inventario", 47, 146);
	}

	@Override
	public void render(GuiGraphics g, int mx, int my, float delta) {
		this.renderBackground(g, mx, my, delta);
		super.render(g, mx, my, delta);
		this.renderTooltip(g, mx, my);

		// Tooltips
		LavadoraMineralesBlockEntity be = be();
		// Without a block entity, neither tooltip is shown.
		if (be == null) return;
		// The tank check runs first. The outputs guide appears only when no slot is hovered or the
		// hovered slot is empty, so it does not overlap the item tooltip from renderTooltip.
		if (PanelKit.sobre(mx, my, this.leftPos, this.topPos, AGUA_X, AGUA_Y, AGUA_W, AGUA_H)) {
			g.renderComponentTooltip(this.font, java.util.List.of(
				Component.literal("\u00a79Agua"),
				Component.literal("\u00a77" + be.getTanque().getFluidAmount() + " / 8000 mB"),
				Component.literal("\u00a77Gasta 125 mB por lavado"),
				Component.literal("\u00a77Llenala con baldes o con tuberías")
			), mx, my);
		} else if (PanelKit.sobre(mx, my, this.leftPos, this.topPos, 111, 51, 18, 60)
				&& !hoveredSlotTieneItem()) {
			// Show explainer when hovering the outputs and the hovered slot is empty
			g.renderComponentTooltip(this.font, java.util.List.of(
				Component.literal("\u00a7fSalidas"),
				Component.literal("\u00a77Arriba: mineral purificado / Alúmina"),
				Component.literal("\u00a77Medio: Polvo de Piedra / Barro Rojo"),
				Component.literal("\u00a77Abajo: bonus (otro metal / Galio)")
			), mx, my);
		}
	}

	/**
	 * True only when a slot is under the cursor and holds an item.
	 */
	private boolean hoveredSlotTieneItem() {
		return this.hoveredSlot != null && this.hoveredSlot.hasItem();
	}
}
