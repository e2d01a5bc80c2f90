/*
 * Control screen for a combustion-motor multiblock: it finds the central motor block entity beside
 * the controller position held by the menu, then reaches the fuel-input and energy-output ports
 * through positions stored on that central, and reads tank amounts, stored energy, temperature and
 * state flags straight from client-side block entities on every draw. renderBg draws fuel,
 * coolant, energy and temperature columns, three slot backgrounds and an ON/OFF switch,
 * renderLabels writes captions and the DATOS sheet, and render adds hover tooltips. A left click
 * on the switch sends MotorEncendidoPacket with the central's position. Any lookup that fails
 * yields zeros, "No" and "OFF" instead of an error.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.MotorBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MotorEntradaCombustibleBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MotorSalidaEnergiaBlockEntity;
import net.mcreator.indtustrialbuild.network.MotorEncendidoPacket;
import net.mcreator.indtustrialbuild.world.inventory.MotorControlMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.PacketDistributor;

public class MotorControlScreen extends AbstractContainerScreen<MotorControlMenu> {

	private static final int NARANJA = 0xFFFF8800;
	private static final int COMBUSTIBLE = 0xFFFFAA33;
	/**
	 * COMBUSTIBLE and REFRIGERANTE are the fallback colours passed to colorDeFluido and also
	 * colour the Comb. and Refrig. rows.
	 */
	private static final int REFRIGERANTE = 0xFF00BFFF;

	// Coordenadas locales (partiendo de leftPos/topPos).
	private static final int COMB_X = 16, REFR_X = 42, EU_X = 68, TEMP_X = 98, COL_Y = 42, COL_H = 60, COL_W = 18, TEMP_W = 32;
	/**
	 * The slot row at y 110 reuses the column x values 16, 42 and 68, so each slot sits under a
	 * column.
	 */
	private static final int SLOT_Y = 110, SL_BAT = 16, SL_COMB = 42, SL_REFR = 68;
	/**
	 * The switch shares x and width with the temperature column (98, 32), which is why
	 * renderLabels centres its text with TEMP_X and TEMP_W.
	 */
	private static final int BTN_X = 98, BTN_Y = 110, BTN_W = 32, BTN_H = 16;

	public MotorControlScreen(MotorControlMenu menu, Inventory inv, Component title) {
		super(menu, inv, title);
		// Tamano del panel
		this.imageWidth = 256;
		this.imageHeight = 242;
	}

	/** El bloque central del motor, buscado junto al controlador. */
	private MotorBlockEntity central() {
		// Before the screen is attached, minecraft or its level may be null, and every caller then
		// gets no central.
		if (this.minecraft == null || this.minecraft.level == null)
			return null;
		BlockPos pos = new BlockPos(this.menu.x, this.menu.y, this.menu.z);
		// Checks the six neighbours in Direction.values() order and returns the first
		// MotorBlockEntity found, so with several motors adjacent the first in that order wins.
		for (Direction dir : Direction.values()) {
			BlockEntity be = this.minecraft.level.getBlockEntity(pos.relative(dir));
			if (be instanceof MotorBlockEntity m)
				return m;
		}
		return null;
	}

	/** El puerto de entrada registrado, solo si se ve al puerto en el mundo. */
	private MotorEntradaCombustibleBlockEntity entrada(MotorBlockEntity central) {
		if (central == null || central.portEntradaCombustiblePos == null)
			return null;
		// The stored position may hold some other block, or none; the instanceof check turns both
		// cases into null.
		BlockEntity be = this.minecraft.level.getBlockEntity(central.portEntradaCombustiblePos);
		return be instanceof MotorEntradaCombustibleBlockEntity e ? e : null;
	}

	private MotorSalidaEnergiaBlockEntity salida(MotorBlockEntity central) {
		if (central == null || central.portSalidaEnergiaPos == null)
			return null;
		BlockEntity be = this.minecraft.level.getBlockEntity(central.portSalidaEnergiaPos);
		return be instanceof MotorSalidaEnergiaBlockEntity s ? s : null;
	}

	/** Temperatura como color: verde frio, amarillo templado, rojo caliente. */
	private static int colorTemp(double temp) {
		// f is temperature over 500 capped at 1; below half, red rises while green stays full,
		// above half green falls: 125 C gives red 127, green 255, 375 C gives red 255, green 127,
		// and 500 C or more is pure red.
		double f = Math.min(1.0, temp / 500.0);
		if (f < 0.5)
			return (0xFF << 24) | ((int) (f * 2 * 0xFF) << 16) | (0xFF << 8);
		return (0xFF << 24) | (0xFF << 16) | ((int) ((1.0 - (f - 0.5) * 2) * 0xFF) << 8);
	}

	@Override
	protected void renderBg(GuiGraphics g, float delta, int mx, int my) {
		int px = leftPos, py = topPos;

		PanelKit.chasis(g, px, py, imageWidth, imageHeight, NARANJA, 17);
		PanelKit.panel(g, px + 8, py + 21, 240, 119);
		PanelKit.panel(g, px + 148, py + 27, 100, 106);

		MotorBlockEntity central = central();
		MotorEntradaCombustibleBlockEntity ent = entrada(central);
		MotorSalidaEnergiaBlockEntity sal = salida(central);

		// Both tanks are scaled against 16000, the same figure the tooltips show as capacity; 8000
		// mB fills half a column.
		int tMax = 16000;
		double comb = ent != null ? ent.tanqueCombustible.getFluidAmount() : 0.0;
		double refr = ent != null ? ent.tanqueRefrigerante.getFluidAmount() : 0.0;
		double eu = sal != null ? sal.energia : 0.0;
		double temp = central != null ? central.temperatura : 0.0;

		// Colores de los fluidos
		int cComb = ent != null ? PanelKit.colorDeFluido(ent.tanqueCombustible.getFluid(), COMBUSTIBLE) : COMBUSTIBLE;
		int cRefr = ent != null ? PanelKit.colorDeFluido(ent.tanqueRefrigerante.getFluid(), REFRIGERANTE) : REFRIGERANTE;

		// Tres tanques verticales y uno de temperatura
		PanelKit.barraVertical(g, px + COMB_X, py + COL_Y, COL_W, COL_H, comb / tMax, cComb, PanelKit.fondoDe(cComb));
		PanelKit.barraVertical(g, px + REFR_X, py + COL_Y, COL_W, COL_H, refr / tMax, cRefr, PanelKit.fondoDe(cRefr));
		// Energy is scaled against 60000 EU and temperature against 500 C, the same maxima the
		// tooltips show; 30000 EU draws a half column.
		PanelKit.barraVertical(g, px + EU_X, py + COL_Y, COL_W, COL_H, eu / 60000.0, 0xFF35C8F0, 0xFF10404F);
		int ct = colorTemp(temp);
		PanelKit.barraVertical(g, px + TEMP_X, py + COL_Y, TEMP_W, COL_H, temp / 500.0, ct, 0xFF3A1A0A);

		// Slots de los objetos
		PanelKit.slot(g, px + SL_BAT, py + SLOT_Y);
		PanelKit.slot(g, px + SL_COMB, py + SLOT_Y);
		PanelKit.slot(g, px + SL_REFR, py + SLOT_Y);

		// Interruptor de marcha
		boolean encendido = central != null && central.encendido;
		int col = encendido ? 0xFF1E7A45 : 0xFF7A1E1E;
		// A dark rectangle 1 px larger on every side gives the switch a border, and the 1 px line
		// at its top is a translucent highlight.
		g.fill(px + BTN_X - 1, py + BTN_Y - 1, px + BTN_X + BTN_W + 1, py + BTN_Y + BTN_H + 1, 0xFF0E1013);
		g.fill(px + BTN_X, py + BTN_Y, px + BTN_X + BTN_W, py + BTN_Y + BTN_H, col);
		g.fill(px + BTN_X, py + BTN_Y, px + BTN_X + BTN_W, py + BTN_Y + 1, 0x40FFFFFF);

		PanelKit.inventarioEstandar(g, px, py);
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mx, int my) {
		PanelKit.titulo(g, this.font, "MOTOR DE COMBUSTION", 10, 5, NARANJA);
		PanelKit.etiqueta(g, this.font, "COMB", COMB_X, COL_Y - 10);
		PanelKit.etiqueta(g, this.font, "REFR", REFR_X, COL_Y - 10);
		PanelKit.etiqueta(g, this.font, "EU", EU_X, COL_Y - 10);
		PanelKit.etiqueta(g, this.font, "TEMP", TEMP_X, COL_Y - 10);
		PanelKit.etiqueta(g, this.font, "Bat", SL_BAT, SLOT_Y + 19);
		PanelKit.etiqueta(g, this.font, "Comb", SL_COMB - 2, SLOT_Y + 19);
		PanelKit.etiqueta(g, this.font, "Refr", SL_REFR - 2, SLOT_Y + 19);

		MotorBlockEntity central = central();
		boolean encendido = central != null && central.encendido;
		String txt = encendido ? "ON" : "OFF";
		// Centres the text in the switch: x = 98 + (32 - text width) / 2, and y sits 5 px below
		// the switch top.
		g.drawString(this.font, txt, TEMP_X + (TEMP_W - this.font.width(txt)) / 2, BTN_Y + 5, 0xFFE6E9ED, true);

		MotorEntradaCombustibleBlockEntity ent = entrada(central);
		MotorSalidaEnergiaBlockEntity sal = salida(central);
		boolean formado = central != null && central.formado;
		boolean caliente = central != null && central.sobrecalentado;
		boolean andando = central != null && central.animando;

		// Resumen de datos
		PanelKit.etiqueta(g, this.font, "DATOS", 154, 32);
		PanelKit.separador(g, 154, 42, 88);
		int fy = 48, h = 11, dx = 154, dd = 242;
		// Priority is not formed, then overheated, then running, then stopped; a formed,
		// overheated, animating motor reads "Caliente".
		String estado = !formado ? "No form." : caliente ? "Caliente" : andando ? "Marcha" : "Parado";
		int cEstado = !formado ? 0xFFE5533D : caliente ? 0xFFFF6B2C : andando ? 0xFF5FD46E : 0xFF8B939D;
		PanelKit.fila(g, this.font, "Estado", estado, dx, dd, fy, cEstado);
		PanelKit.fila(g, this.font, "Encendido", encendido ? "Si" : "No", dx, dd, fy + h, encendido ? 0xFF5FD46E : 0xFF8B939D);
		// Temperature is truncated to whole degrees, and the row colour comes from the same
		// colorTemp scale as the column.
		PanelKit.fila(g, this.font, "Temp", (central != null ? (int) central.temperatura : 0) + " C", dx, dd, fy + h * 2,
				colorTemp(central != null ? central.temperatura : 0.0));
		PanelKit.fila(g, this.font, "Energia", PanelKit.compacto(sal != null ? sal.energia : 0.0), dx, dd, fy + h * 3, 0xFF35C8F0);
		PanelKit.fila(g, this.font, "Comb.", PanelKit.compacto(ent != null ? ent.tanqueCombustible.getFluidAmount() : 0.0), dx, dd, fy + h * 4, COMBUSTIBLE);
		PanelKit.fila(g, this.font, "Refrig.", PanelKit.compacto(ent != null ? ent.tanqueRefrigerante.getFluidAmount() : 0.0), dx, dd, fy + h * 5, REFRIGERANTE);
		PanelKit.fila(g, this.font, "Formado", formado ? "Si" : "No", dx, dd, fy + h * 6, formado ? 0xFF5FD46E : 0xFFE5533D);

		PanelKit.etiqueta(g, this.font, "Inventario", 47, 146);
	}

	@Override
	public boolean mouseClicked(double mx, double my, int button) {
		// Only the left button counts; mouse coordinates are truncated to int before the hit test.
		if (button == 0 && PanelKit.sobre((int) mx, (int) my, leftPos, topPos, BTN_X, BTN_Y, BTN_W, BTN_H)) {
			MotorBlockEntity central = central();
			if (central != null)
				PacketDistributor.sendToServer(new MotorEncendidoPacket(central.getBlockPos()));
			// The click is consumed even when no central is found, so it never falls through to
			// the superclass handling.
			return true;
		}
		return super.mouseClicked(mx, my, button);
	}

	@Override
	public void render(GuiGraphics g, int mx, int my, float delta) {
		// Same drawing order as the processing screens: background, superclass, item tooltip, then
		// the custom tooltips on top.
		this.renderBackground(g, mx, my, delta);
		super.render(g, mx, my, delta);
		this.renderTooltip(g, mx, my);

		MotorBlockEntity central = central();
		MotorEntradaCombustibleBlockEntity ent = entrada(central);
		// Must match the tMax in renderBg so the tooltip capacity agrees with the column scale.
		int tMax = 16000;

		// An else-if chain, so only the first matching area shows a tooltip.
		if (PanelKit.sobre(mx, my, leftPos, topPos, BTN_X, BTN_Y, BTN_W, BTN_H)) {
			g.renderComponentTooltip(this.font, List.of(
					Component.literal("§fInterruptor de marcha"),
					Component.literal(central != null && central.encendido ? "§aEncendido" : "§cApagado"),
					Component.literal("§8Clic para alternar")), mx, my);
		} else if (PanelKit.sobre(mx, my, leftPos, topPos, TEMP_X, COL_Y, TEMP_W, COL_H)) {
			g.renderComponentTooltip(this.font, List.of(
					Component.literal("§6Temperatura"),
					Component.literal("§7" + (central != null ? (int) central.temperatura : 0) + " / 500 C"),
					Component.literal("§8Al llegar al maximo el motor se corta hasta enfriarse"),
					Component.literal("§8El refrigerante acelera el enfriado")), mx, my);
		} else if (PanelKit.sobre(mx, my, leftPos, topPos, COMB_X, COL_Y, COL_W, COL_H)) {
			g.renderComponentTooltip(this.font, List.of(
					Component.literal("§6Combustible"),
					Component.literal("§7" + (ent != null ? ent.tanqueCombustible.getFluidAmount() : 0) + " / " + tMax + " mB")), mx, my);
		} else if (PanelKit.sobre(mx, my, leftPos, topPos, REFR_X, COL_Y, COL_W, COL_H)) {
			g.renderComponentTooltip(this.font, List.of(
					Component.literal("§bRefrigerante"),
					Component.literal("§7" + (ent != null ? ent.tanqueRefrigerante.getFluidAmount() : 0) + " / " + tMax + " mB")), mx, my);
		} else if (PanelKit.sobre(mx, my, leftPos, topPos, EU_X, COL_Y, COL_W, COL_H)) {
			// The output port is looked up only when the energy column is hovered.
			MotorSalidaEnergiaBlockEntity sal = salida(central);
			g.renderComponentTooltip(this.font, List.of(
					Component.literal("§bEnergia acumulada"),
					Component.literal("§7" + (long) (sal != null ? sal.energia : 0.0) + " / 60000 EU"),
					Component.literal("§8Sale por el puerto de energia del multibloque")), mx, my);
		}
	}
}
