/*
 * Shows and edits the settings of a creative generator block. Each frame it looks up the block
 * entity at the menu's coordinates, clamps its mode and amperage index, and draws four tier cards
 * and five amperage buttons with the current ones highlighted. The screen keeps no selection of
 * its own, and a click only sends a packet, so the highlight changes once the block entity's
 * fields change. The right-hand panel derives its figures from the same two indices through the
 * block entity's tier, voltage and amperage tables.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.IndtustrialbuildMod;
import net.mcreator.indtustrialbuild.block.entity.GeneradorCreativoBlockEntity;
import net.mcreator.indtustrialbuild.network.GeneradorCreativoModoPacket;
import net.mcreator.indtustrialbuild.world.inventory.GeneradorCreativoMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.entity.BlockEntity;

public class GeneradorCreativoScreen extends AbstractContainerScreen<GeneradorCreativoMenu> {

	/**
	 * Height with no player inventory area; the outer panel starts at y 21 and is 119 tall, so it
	 * ends at y 140.
	 */
	private static final int ALTO = 150;
	private static final int ACENTO = 0xFFB388FF;

	private static final int CARD_X = 16;
	private static final int CARD_W = 124;
	private static final int CARD_H = 20;
	/**
	 * Card tops are 22 apart and cards are 20 tall, which leaves a 2-pixel gap. These four entries
	 * run parallel to NOMBRE and COLOR, and all three are indexed by the clamped mode.
	 */
	private static final int[] CARD_Y = {26, 48, 70, 92};
	private static final String[] NOMBRE = {"Baja Tension", "Media Tension", "Alta Tension", "Transmision"};
	private static final int[] COLOR = {0xFF2F6FD6, 0xFFD63A2F, 0xFFFF9A2E, 0xFFC084FC};

	/**
	 * Amperage button i starts at AMP_X0 + i * AMP_PASO, so button 4 spans x 116 to 138, with
	 * 3-pixel gaps between buttons.
	 */
	private static final int AMP_Y = 120;
	private static final int AMP_W = 22;
	private static final int AMP_H = 14;
	private static final int AMP_X0 = 16;
	private static final int AMP_PASO = 25;

	public GeneradorCreativoScreen(GeneradorCreativoMenu menu, Inventory inv, Component title) {
		super(menu, inv, title);
		this.imageWidth = 256;
		this.imageHeight = ALTO;
	}

	/**
	 * Returns null while the client has no level or the position holds another kind of block
	 * entity, so every caller needs a fallback.
	 */
	private GeneradorCreativoBlockEntity be() {
		if (minecraft == null || minecraft.level == null)
			return null;
		BlockEntity be = minecraft.level.getBlockEntity(new BlockPos(menu.x, menu.y, menu.z));
		return be instanceof GeneradorCreativoBlockEntity g ? g : null;
	}

	private int modo() {
		GeneradorCreativoBlockEntity b = be();
		// Clamping to 0..3 keeps the index valid for the four-entry arrays: a stored mode of 7
		// reads as 3, and a missing block entity reads as 0.
		return b != null ? Math.max(0, Math.min(3, b.modo)) : 0;
	}

	private int amp() {
		GeneradorCreativoBlockEntity b = be();
		// Clamped to the five amperage buttons, falling back to the middle button, 2, when no
		// block entity is found.
		return b != null ? Math.max(0, Math.min(4, b.amperios)) : 2;
	}

	/**
	 * Active boxes get a lighter fill and a one-pixel border in their color; inactive ones get a
	 * dark fill and a near-black border.
	 */
	private static void caja(GuiGraphics g, int x, int y, int w, int h, boolean activa, int color) {
		g.fill(x, y, x + w, y + h, activa ? 0xFF343A42 : 0xFF14171B);
		int b = activa ? color : 0xFF0E1013;
		g.fill(x, y, x + w, y + 1, b);
		g.fill(x, y + h - 1, x + w, y + h, b);
		g.fill(x, y, x + 1, y + h, b);
		g.fill(x + w - 1, y, x + w, y + h, b);
		if (activa)
			g.fill(x + 1, y + 1, x + 4, y + h - 1, color); // lengüeta de color de la tarjeta activa
	}

	@Override
	protected void renderBg(GuiGraphics g, float delta, int mx, int my) {
		int px = leftPos, py = topPos;
		PanelKit.chasis(g, px, py, imageWidth, imageHeight, ACENTO, 17);
		PanelKit.panel(g, px + 8, py + 21, 240, 119);
		PanelKit.panel(g, px + 148, py + 27, 100, 106);

		int modo = modo();
		int amp = amp();

		// Uses absolute coordinates here, unlike renderLabels, which draws relative to leftPos and
		// topPos.
		for (int i = 0; i < 4; i++)
			caja(g, px + CARD_X, py + CARD_Y[i], CARD_W, CARD_H, i == modo, COLOR[i]);
		for (int i = 0; i < 5; i++)
			caja(g, px + AMP_X0 + i * AMP_PASO, py + AMP_Y, AMP_W, AMP_H, i == amp, ACENTO);
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mx, int my) {
		PanelKit.titulo(g, font, "GENERADOR CREATIVO", 10, 5, ACENTO);

		int modo = modo(), amp = amp();
		for (int i = 0; i < 4; i++) {
			boolean a = i == modo;
			g.drawString(font, GeneradorCreativoBlockEntity.TIERS[i] + " - " + NOMBRE[i],
					CARD_X + 8, CARD_Y[i] + 6, a ? COLOR[i] : 0xFF8B939D, false);
			String v = GeneradorCreativoBlockEntity.VOLTAJES[i] + "V";
			// Right-aligns the voltage text so it ends 6 pixels inside the card's right edge,
			// whatever its width.
			g.drawString(font, v, CARD_X + CARD_W - 6 - font.width(v),
					CARD_Y[i] + 6, a ? 0xFFE6E9ED : 0xFF8B939D, false);
		}

		PanelKit.etiqueta(g, font, "AMPERIOS", 16, AMP_Y - 9);
		for (int i = 0; i < 5; i++) {
			String s = GeneradorCreativoBlockEntity.AMPERIOS_OPCIONES[i] + "A";
			g.drawCenteredString(font, s, AMP_X0 + i * AMP_PASO + AMP_W / 2, AMP_Y + 3,
					i == amp ? 0xFFE6E9ED : 0xFF8B939D);
		}

		// --- Panel derecho: resumen de salida ---
		PanelKit.etiqueta(g, font, "DATOS", 154, 32);
		PanelKit.separador(g, 154, 42, 88);
		int fy = 48, h = 11, dx = 154, dd = 242;
		int v = GeneradorCreativoBlockEntity.VOLTAJES[modo];
		int a = GeneradorCreativoBlockEntity.AMPERIOS_OPCIONES[amp];
		PanelKit.fila(g, font, "Red", GeneradorCreativoBlockEntity.TIERS[modo], dx, dd, fy, COLOR[modo]);
		PanelKit.fila(g, font, "Tension", v + " V", dx, dd, fy + h, 0xFF35C8F0);
		PanelKit.fila(g, font, "Corriente", a + " A max", dx, dd, fy + h * 2, 0xFF35C8F0);
		// Power is the selected voltage multiplied by the selected amperage value, shown as EU per
		// tick.
		PanelKit.fila(g, font, "Potencia", (v * a) + " EU/t", dx, dd, fy + h * 3, 0xFF35C8F0);
		PanelKit.fila(g, font, "Fuente", "Infinita", dx, dd, fy + h * 4, 0xFF5FD46E);
	}

	@Override
	public boolean mouseClicked(double mx, double my, int button) {
		BlockPos pos = new BlockPos(menu.x, menu.y, menu.z);
		// Cards are tested before amperage buttons, and the first hit consumes the click whichever
		// mouse button was pressed.
		for (int i = 0; i < 4; i++)
			if (PanelKit.sobre((int) mx, (int) my, leftPos, topPos, CARD_X, CARD_Y[i], CARD_W, CARD_H)) {
				IndtustrialbuildMod.sendToServer(new GeneradorCreativoModoPacket(pos, i));
				return true;
			}
		for (int i = 0; i < 5; i++)
			if (PanelKit.sobre((int) mx, (int) my, leftPos, topPos, AMP_X0 + i * AMP_PASO, AMP_Y, AMP_W, AMP_H)) {
				// Amperage choices travel in the same packet as 100 plus the button index, so the
				// third button sends 102, keeping them apart from tier codes 0 to 3. The packet
				// carries the index, not the ampere value.
				IndtustrialbuildMod.sendToServer(new GeneradorCreativoModoPacket(pos, 100 + i));
				return true;
			}
		return super.mouseClicked(mx, my, button);
	}

	@Override
	public void render(GuiGraphics g, int mx, int my, float delta) {
		this.renderBackground(g, mx, my, delta);
		super.render(g, mx, my, delta);
		this.renderTooltip(g, mx, my);

		// The hover area is five steps wide, 125 pixels, so it also covers the gaps between
		// buttons. It is drawn after super.render so the tooltip sits on top.
		if (PanelKit.sobre(mx, my, leftPos, topPos, AMP_X0, AMP_Y, AMP_PASO * 5, AMP_H)) {
			g.renderComponentTooltip(font, List.of(Component.literal("§fAmperaje máximo"),
					Component.literal("§7La corriente que puede dar como máximo"),
					Component.literal("§7Las máquinas toman solo lo que necesitan"),
					Component.literal("§8Sirve para probar cuánto aguanta un cable")), mx, my);
		}
	}
}
