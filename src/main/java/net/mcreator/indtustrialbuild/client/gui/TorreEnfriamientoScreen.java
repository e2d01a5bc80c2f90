/*
 * Draws the cooling tower's control screen from the block entity that the menu exposes, reading
 * its state fresh on every frame and keeping no copy of it. renderBg paints the three tanks, the
 * progress arrow, the energy bar, the battery slot and the mode slider; renderLabels writes the
 * texts and the DATOS panel in panel-relative coordinates. The mouse handlers form a small state
 * machine on arrastrando: a left click on the slider starts it, each drag sends the value, and a
 * left release ends it. Every slider change goes to the server as a TorreModoPacket, and the
 * slider then shows whatever mode the block entity reports. render adds tooltips per hovered area.
 */
package net.mcreator.indtustrialbuild.client.gui;

import net.mcreator.indtustrialbuild.block.entity.GafasHelpers;
import net.mcreator.indtustrialbuild.block.entity.TorreEnfriamientoCarcasaBlockEntity;
import net.mcreator.indtustrialbuild.network.TorreModoPacket;
import net.mcreator.indtustrialbuild.world.inventory.TorreEnfriamientoMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Pantalla de la torre de enfriamiento: tanques de refrigerante caliente, agua y refrigerante frio,
 * barra de energia, slot de bateria, slider del modo de enfriamiento y panel DATOS.
 */
public class TorreEnfriamientoScreen extends AbstractContainerScreen<TorreEnfriamientoMenu> {

	private static final int HIELO = 0xFF45C4A8; // acento de la torre
	private static final int CALIENTE = 0xFFD46B45; // refrigerante caliente

	/**
	 * Layout constants are pixels relative to the panel origin; the energy bar reuses TANQUE_Y and
	 * TANQUE_H so it lines up with the tanks.
	 */
	private static final int CAL_X = 16, AGUA_X = 40, FRIO_X = 100, TANQUE_Y = 42, TANQUE_H = 56;
	private static final int TANQUE_W = 18, FRIO_W = 22;
	private static final int FL_X = 66, FL_Y = 63, FL_W = 28, FL_H = 14;
	private static final int EU_X = 132, EU_W = 14;
	private static final int BAT_X = 152, BAT_Y = 42;
	private static final int SL_X = 16, SL_Y = 113, SL_W = 158, SL_H = 10;

	/**
	 * Stays true from a left click on the slider until any left release, so dragging keeps sending
	 * values even after the cursor leaves the slider area, because mouseDragged does not re-check
	 * sobreSlider.
	 */
	private boolean arrastrando = false;

	public TorreEnfriamientoScreen(TorreEnfriamientoMenu menu, Inventory inv, Component title) {
		super(menu, inv, title);
		// Set in the constructor because the container screen centres leftPos and topPos from
		// imageWidth and imageHeight during init.
		this.imageWidth = 290;
		this.imageHeight = 242;
	}

	/**
	 * Can return null, and every caller checks for that before reading fields.
	 */
	private TorreEnfriamientoCarcasaBlockEntity be() {
		return menu.getBE();
	}

	private static String nombreFluido(FluidStack s) {
		return s.isEmpty() ? "Vacio" : GafasHelpers.nombreFluido(s.getFluid());
	}

	/**
	 * Linear energy cost from 4 at mode 0 to 16 at mode 100; for example, mode 50 gives 4 + 0.5 *
	 * 12 = 10. The screen only compares it with stored energy for colouring.
	 */
	private static double consumo(int modo) {
		double f = modo / 100.0;
		return 4 + f * 12.0;
	}

	/**
	 * Runs from 1.0 at mode 0 to 3.0 at mode 100, which matches the "100% (3x)" label; mode 50
	 * gives 2.0.
	 */
	private static double velocidad(int modo) {
		return 1.0 + (modo / 100.0) * 2.0;
	}

	@Override
	protected void renderBg(GuiGraphics g, float delta, int mx, int my) {
		int px = this.leftPos, py = this.topPos;
		PanelKit.chasis(g, px, py, this.imageWidth, this.imageHeight, HIELO, 17);
		PanelKit.panel(g, px + 8, py + 21, 174, 119); // tanques + slot + slider
		PanelKit.panel(g, px + 190, py + 27, 92, 106); // datos

		TorreEnfriamientoCarcasaBlockEntity be = be();

		// Each tank's fill fraction is its amount over this fixed 32000, so 16000 mB draws a
		// half-full bar.
		final int tMax = 32000;
		// With no block entity, EMPTY stacks report amount 0, so the tanks draw empty instead of
		// failing.
		FluidStack fCal = be != null ? be.getTanqueCaliente().getFluid() : FluidStack.EMPTY;
		FluidStack fAgua = be != null ? be.getTanqueAgua().getFluid() : FluidStack.EMPTY;
		FluidStack fFrio = be != null ? be.getTanqueFrio().getFluid() : FluidStack.EMPTY;
		int cCal = PanelKit.colorDeFluido(fCal, 0xFFD46B45);
		int cAgua = PanelKit.colorDeFluido(fAgua, 0xFF4C9BE8);
		int cFrio = PanelKit.colorDeFluido(fFrio, 0xFF45C4A8);
		PanelKit.barraVertical(g, px + CAL_X, py + TANQUE_Y, TANQUE_W, TANQUE_H, (double) fCal.getAmount() / tMax,
				cCal, PanelKit.fondoDe(cCal));
		PanelKit.barraVertical(g, px + AGUA_X, py + TANQUE_Y, TANQUE_W, TANQUE_H,
				(double) fAgua.getAmount() / tMax, cAgua, PanelKit.fondoDe(cAgua));
		PanelKit.barraVertical(g, px + FRIO_X, py + TANQUE_Y, FRIO_W, TANQUE_H, (double) fFrio.getAmount() / tMax,
				cFrio, PanelKit.fondoDe(cFrio));

		// Flecha de progreso + barra de energia.
		double prog = be != null ? be.progreso / 80.0 : 0;
		PanelKit.flecha(g, px + FL_X, py + FL_Y, FL_W, FL_H, Math.min(1, prog), HIELO);

		// Energy is measured against the same 2400 EU buffer that the energy tooltip prints.
		double fEu = be != null ? be.energia / 2400.0 : 0;
		PanelKit.barraVertical(g, px + EU_X, py + TANQUE_Y, EU_W, TANQUE_H, Math.min(1, fEu), 0xFF35C8F0,
				0xFF10404F);

		PanelKit.slot(g, px + BAT_X, py + BAT_Y);

		// Slider de modo.
		int modo = be != null ? be.modoEnfriamiento : 0;
		// The slider turns grey when stored energy cannot cover one tick's consumption at the
		// current mode.
		boolean alcanza = be != null && be.energia >= consumo(modo);
		PanelKit.barra(g, px + SL_X, py + SL_Y, SL_W, SL_H, modo / 100.0, alcanza ? HIELO : 0xFF8B939D,
				PanelKit.fondoDe(HIELO));
		// Thumb position uses integer math: at mode 50, 158 * 50 / 100 = 79 px from the slider
		// start. The 4-px thumb overhangs the bar by 3 px above and below.
		int tx = px + SL_X + (SL_W * modo) / 100;
		g.fill(tx - 2, py + SL_Y - 3, tx + 2, py + SL_Y + SL_H + 3, 0xFFE6E9ED);

		PanelKit.inventarioXL(g, px, py);
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mx, int my) {
		// Coordinates here are relative to the panel, so the layout constants are used without
		// leftPos or topPos.
		PanelKit.titulo(g, this.font, "TORRE DE ENFRIAMIENTO", 10, 5, HIELO);

		PanelKit.etiqueta(g, this.font, "CAL", CAL_X, 32);
		PanelKit.etiqueta(g, this.font, "H2O", AGUA_X, 32);
		PanelKit.etiqueta(g, this.font, "FRIO", FRIO_X, 32);
		PanelKit.etiqueta(g, this.font, "EU", EU_X, 32);
		PanelKit.etiqueta(g, this.font, "BAT", BAT_X, 32);

		TorreEnfriamientoCarcasaBlockEntity be = be();
		int modo = be != null ? be.modoEnfriamiento : 0;

		PanelKit.etiqueta(g, this.font, "MODO DE ENFRIAMIENTO", SL_X, SL_Y - 10);
		PanelKit.etiqueta(g, this.font, "0%", SL_X, SL_Y + 14);
		String max = "100% (3x)";
		PanelKit.valorDerecha(g, this.font, max, SL_X + SL_W, SL_Y + 14, 0xFF8B939D);
		String v = modo + "%";
		// Centres the percentage under the slider by subtracting half its rendered width from the
		// slider midpoint.
		PanelKit.valor(g, this.font, v, SL_X + SL_W / 2 - this.font.width(v) / 2, SL_Y + 14, HIELO);

		PanelKit.etiqueta(g, this.font, "DATOS", 196, 32);
		PanelKit.separador(g, 196, 42, 80);
		// fy is the first row's y, h the row pitch, dx the label column and dd the right edge
		// where values are aligned.
		int fy = 48, h = 11, dx = 196, dd = 276;

		boolean formado = be != null && be.formado;
		boolean activo = be != null && be.activo;
		boolean alcanza = be != null && be.energia >= consumo(modo);
		// Rounded percentage of the 80-tick cycle; progreso 79 gives 98.75, shown as 99%.
		int pct = be != null ? (int) Math.round(100.0 * be.progreso / 80.0) : 0;

		// The state text checks formado first (Parada), then activo (Activa), and otherwise shows
		// Lista.
		PanelKit.fila(g, this.font, "Estado", !formado ? "Parada" : activo ? "Activa" : "Lista", dx, dd, fy,
				activo ? 0xFF5FD46E : formado ? 0xFF8B939D : 0xFFE5533D);
		PanelKit.fila(g, this.font, "Formado", formado ? "Si" : "No", dx, dd, fy + h,
				formado ? 0xFF5FD46E : 0xFFE5533D);
		PanelKit.fila(g, this.font, "Avance", pct + "%", dx, dd, fy + h * 2, HIELO);
		PanelKit.fila(g, this.font, "Modo", modo + "%", dx, dd, fy + h * 3, HIELO);
		// String.format uses the default locale, so the decimal separator follows the player's
		// locale.
		PanelKit.fila(g, this.font, "Velocid.", String.format("%.1fx", velocidad(modo)), dx, dd, fy + h * 4, 0xFFE6E9ED);
		PanelKit.fila(g, this.font, "Consumo", String.format("%.0f EU", consumo(modo)), dx, dd, fy + h * 5,
				alcanza ? 0xFF35C8F0 : 0xFFE5533D);
		PanelKit.fila(g, this.font, "Energia", PanelKit.compacto(be != null ? be.energia : 0), dx, dd, fy + h * 6,
				0xFF35C8F0);
		PanelKit.fila(g, this.font, "Ciclo", "80t", dx, dd, fy + h * 7, 0xFF8B939D);

		PanelKit.etiqueta(g, this.font, "Inventario", 64, 146);
	}

	// ---- Slider de modo ----

	private int valorDelMouse(double mouseX) {
		int sx = this.leftPos + SL_X;
		// Maps the cursor's x to 0–100 by truncation and then clamps it. A cursor 79 px into the
		// 158-px slider gives 50; positions past either end send 0 or 100.
		return Math.max(0, Math.min(100, (int) (((mouseX - sx) / (double) SL_W) * 100)));
	}

	private boolean sobreSlider(double mouseX, double mouseY) {
		// The hit box is padded 3 px on each side and 4 px vertically, so clicks on the thumb's
		// overhang still count.
		return PanelKit.sobre((int) mouseX, (int) mouseY, this.leftPos, this.topPos, SL_X - 3, SL_Y - 4, SL_W + 6,
				SL_H + 8);
	}

	private void enviarModo(int valor) {
		// The target is the menu's stored coordinates; the new mode only appears on screen once
		// the block entity holds it.
		PacketDistributor.sendToServer(new TorreModoPacket(
				new BlockPos(this.menu.x, this.menu.y, this.menu.z), valor));
	}

	@Override
	public boolean mouseClicked(double mx, double my, int button) {
		// Returning true consumes the click, so slot handling in super never sees clicks on the
		// slider.
		if (button == 0 && sobreSlider(mx, my)) {
			this.arrastrando = true;
			enviarModo(valorDelMouse(mx));
			return true;
		}
		return super.mouseClicked(mx, my, button);
	}

	@Override
	public boolean mouseDragged(double mx, double my, int button, double dx, double dy) {
		if (this.arrastrando && button == 0) {
			// Sends a packet on every drag event, even when the value is unchanged.
			enviarModo(valorDelMouse(mx));
			return true;
		}
		return super.mouseDragged(mx, my, button, dx, dy);
	}

	@Override
	public boolean mouseReleased(double mx, double my, int button) {
		// Any left release clears the flag, wherever it happens, and still passes through to
		// super.
		if (button == 0)
			this.arrastrando = false;
		return super.mouseReleased(mx, my, button);
	}

	@Override
	public void render(GuiGraphics g, int mx, int my, float delta) {
		// The custom tooltips come after super.render and the item tooltip, so they are drawn on
		// top.
		this.renderBackground(g, mx, my, delta);
		super.render(g, mx, my, delta);
		this.renderTooltip(g, mx, my);

		TorreEnfriamientoCarcasaBlockEntity be = be();
		if (be == null)
			return;
		final int tMax = 32000;
		// The else-if chain shows at most one tooltip. The per-cycle figures 1000 and 250 are only
		// display text passed in here.
		if (PanelKit.sobre(mx, my, this.leftPos, this.topPos, CAL_X, TANQUE_Y, TANQUE_W, TANQUE_H))
			tanqueTooltip(g, mx, my, "Refrigerante caliente", be.getTanqueCaliente().getFluid(), tMax, 1000);
		else if (PanelKit.sobre(mx, my, this.leftPos, this.topPos, AGUA_X, TANQUE_Y, TANQUE_W, TANQUE_H))
			tanqueTooltip(g, mx, my, "Agua", be.getTanqueAgua().getFluid(), tMax, 250);
		else if (PanelKit.sobre(mx, my, this.leftPos, this.topPos, FRIO_X, TANQUE_Y, FRIO_W, TANQUE_H))
			tanqueTooltip(g, mx, my, "Refrigerante frio", be.getTanqueFrio().getFluid(), tMax, 1000);
		else if (PanelKit.sobre(mx, my, this.leftPos, this.topPos, EU_X, TANQUE_Y, EU_W, TANQUE_H))
			g.renderComponentTooltip(this.font, java.util.List.of(
					Component.literal("\u00A7bEnergia"),
					Component.literal(
							"\u00A77" + (long) be.energia + " / 2400 EU")),
					mx, my);
		else if (sobreSlider(mx, my))
			g.renderComponentTooltip(this.font, java.util.List.of(
					Component.literal("\u00A7fIntensidad de enfriamiento"),
					Component.literal("\u00A77Velocidad: \u00A7f"
							+ String.format("%.1fx", velocidad(be.modoEnfriamiento))),
					Component.literal("\u00A77Consumo: \u00A7f"
							+ String.format("%.1f EU/t", consumo(be.modoEnfriamiento))),
					Component.literal("\u00A78Al 0% sigue consumiendo el minimo"),
					Component.literal("\u00A78Arrastrar para ajustar")), mx, my);
	}

	/**
	 * Builds four lines: title, fluid name ("Vacio" when empty), amount over capacity in mB, and
	 * mB per cycle.
	 */
	private void tanqueTooltip(GuiGraphics g, int mx, int my, String titulo, FluidStack stack, int max, int porCiclo) {
		g.renderComponentTooltip(this.font,
				java.util.List.of(
						Component.literal("\u00A7f" + titulo),
						Component.literal("\u00A77" + nombreFluido(stack)),
						Component.literal("\u00A77" + stack.getAmount() + " / " + max + " mB"),
						Component.literal("\u00A78" + porCiclo + " mB por ciclo")),
				mx, my);
	}
}
