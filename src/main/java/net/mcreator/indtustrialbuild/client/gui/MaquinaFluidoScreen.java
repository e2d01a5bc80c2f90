package net.mcreator.indtustrialbuild.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * Base reutilizable para las pantallas de maquinas que manejan tanques de
 * fluido (entrada + salida). Pinta todo con {@link PanelKit}: chasis,
 * slots, barras, tanques y panel derecho DATOS.
 *
 * Layout de 256x242:
 *
 *   8,21               240x119    panel principal (tanques + slots)
 *   148,27             100x106    panel DATOS
 *   20,38               26x62     tanque de entrada
 *   100,38              26x62     tanque de salida
 *   52,80/76,80                   slots de item (1 o 2 segun la maquina)
 *   20,126             116x12     barra EU inferior
 *
 * Cada subclase solo aporta los datos y el acento de color.
 */
public abstract class MaquinaFluidoScreen<M extends AbstractContainerMenu> extends AbstractContainerScreen<M> {
	// ---------------------------------------------------------------
	// Posiciones
	// ---------------------------------------------------------------
	protected static final int TIN_X   = 20,  TOUT_X  = 100;
	/**
	 * The tank rectangles are also the tooltip hit areas in render. Changing them moves both the
	 * drawing and the hover zones.
	 */
	protected static final int TANQUE_Y = 38, TANQUE_W = 26, TANQUE_H = 62;
	protected static final int FLECHA_X = 52, FLECHA_Y = 56, FLECHA_W = 34, FLECHA_H = 14;
	protected static final int SLOT1_X = 52,  SLOT2_X = 76, SLOT_Y = 80;
	protected static final int BAR_EU_X = 20, BAR_EU_Y = 126, BAR_EU_W = 116, BAR_EU_H = 12;

	/**
	 * Size is set after super so leftPos and topPos are computed for the 256x242 layout.
	 */
	protected MaquinaFluidoScreen(M menu, Inventory inv, Component title) {
		super(menu, inv, title);
		this.imageWidth = 256;
		this.imageHeight = 242;
	}

	// ---------------------------------------------------------------
	// Lo que cada maquina concreta aporta
	// ---------------------------------------------------------------
	protected record EstadoFluido(
			FluidStack entrada,
			FluidStack salida,
			int tanqueMax,
			double energia,
			double energiaMax,
			double progreso,
			double progresoMax,
			int voltaje,
			boolean activo) {}

	/** Devuelve los estados actuales (puede ser null cuando la pantalla se abre sin BE). */
	protected abstract EstadoFluido leerEstado();

	/** Titulo cabecera (ej. "CENTRIFUGA", "DESTILADORA") */
	protected abstract String tituloMaquina();

	/** Color de acento del chasis y barras (ARGB). */
	protected abstract int acento();

	/** Etiqueta corta para tooltip de entrada ("Entrada", "Mineral sucio", "Aceite"). */
	protected abstract String nombreEntrada();

	/** Etiqueta corta para tooltip de salida. */
	protected abstract String nombreSalida();

	/** Cuantos slots de item tiene la UI (1 o 2). Defecto: 1. */
	protected int cantidadSlots() { return 1; }

	/** Filas extra del panel DATOS (etiqueta, valor). Defecto: ninguna. */
	protected List<String[]> filasExtra() { return List.of(); }

	/** Color del fluido de entrada (ARGB). Defecto: azul. */
	protected int colorEntrada() { return 0xFF4C9BE8; }

	/** Color del fluido de salida. Defecto: el acento. */
	protected int colorSalida() { return acento(); }

	// ---------------------------------------------------------------
	// Texto tipo "LV"/"MV"/"HV" segun voltaje recibido
	// ---------------------------------------------------------------
	protected static String tierNombre(int v) {
		// Same thresholds as the other screens: 512+ is "HV", 128-511 is "MV", 1-127 is "LV", and
		// 0 or less is "--".
		if (v >= 512) return "HV";
		if (v >= 128) return "MV";
		if (v > 0)    return "LV";
		return "--";
	}

	// ---------------------------------------------------------------
	// Render
	// ---------------------------------------------------------------
	@Override
	protected void renderBg(GuiGraphics g, float delta, int gx, int gy) {
		int px = this.leftPos, py = this.topPos;
		// Chasis con acento de color
		PanelKit.chasis(g, px, py, this.imageWidth, this.imageHeight, acento(), 17);
		// Panel principal con tanques y slots
		PanelKit.panel(g, px + 8, py + 21, 240, 119);
		// Panel derecho DATOS
		PanelKit.panel(g, px + 148, py + 27, 100, 106);

		// May be null. Every bar then falls back to zero fill and the default colours. State is
		// read separately in renderBg, renderLabels and render, so each pass uses current values.
		EstadoFluido e = leerEstado();

		// Tanques de entrada y salida
		double fIn = e == null || e.tanqueMax() <= 0 ? 0
				: (double)e.entrada().getAmount() / e.tanqueMax();
		// Both tanks share tanqueMax. For example, 3000 mB in an 8000 mB tank gives 0.375. A zero
		// or negative capacity yields an empty bar instead of a division.
		double fOut = e == null || e.tanqueMax() <= 0 ? 0
				: (double)e.salida().getAmount() / e.tanqueMax();
		// The tint comes from the fluid via PanelKit.colorDeFluido, with the subclass colour as
		// fallback. The empty-bar background is derived from that same tint.
		int cIn  = e == null ? colorEntrada() : PanelKit.colorDeFluido(e.entrada(), colorEntrada());
		int cOut = e == null ? colorSalida()  : PanelKit.colorDeFluido(e.salida(),  colorSalida());
		PanelKit.barraVertical(g, px + TIN_X,  py + TANQUE_Y, TANQUE_W, TANQUE_H,
				fIn,  cIn,  PanelKit.fondoDe(cIn));
		PanelKit.barraVertical(g, px + TOUT_X, py + TANQUE_Y, TANQUE_W, TANQUE_H,
				fOut, cOut, PanelKit.fondoDe(cOut));

		// Flecha progreso
		double fProg = e == null || e.progresoMax() <= 0 ? 0
				: Math.min(1.0, e.progreso() / e.progresoMax());
		// The fraction is clamped to 1, so progress past progresoMax still draws a full arrow.
		PanelKit.flecha(g, px + FLECHA_X, py + FLECHA_Y, FLECHA_W, FLECHA_H, fProg, acento());

		// Slots de item (segun cantidad)
		PanelKit.slot(g, px + SLOT1_X, py + SLOT_Y);
		// Any count above 1 draws exactly two slots. The second slot sits 24 px right of the
		// first.
		if (cantidadSlots() > 1) PanelKit.slot(g, px + SLOT2_X, py + SLOT_Y);

		// Barra EU inferior
		double fEu = e == null || e.energiaMax() <= 0 ? 0
				: Math.min(1.0, e.energia() / e.energiaMax());
		PanelKit.barra(g, px + BAR_EU_X, py + BAR_EU_Y, BAR_EU_W, BAR_EU_H,
				fEu, 0xFF35C8F0, 0xFF10404F);

		PanelKit.inventarioEstandar(g, px, py);
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
		PanelKit.titulo(g, this.font, tituloMaquina(), 10, 5, acento());

		// Etiquetas (arriba de cada barra)
		PanelKit.etiqueta(g, this.font, "ENTRADA", TIN_X,  TANQUE_Y - 10);
		PanelKit.etiqueta(g, this.font, "SALIDA",  TOUT_X, TANQUE_Y - 10);
		PanelKit.etiqueta(g, this.font, "ENERGIA", BAR_EU_X, BAR_EU_Y - 10);

		// Valores bajo los tanques
		EstadoFluido e = leerEstado();
		if (e != null) {
			PanelKit.valor(g, this.font, e.entrada().getAmount() + "mB",
					TIN_X, TANQUE_Y + TANQUE_H + 4, PanelKit.colorDeFluido(e.entrada(), colorEntrada()));
			// Right-aligned at x 126, the right edge of the output tank (100 + 26), so the value
			// stays under the tank as it grows.
			PanelKit.valorDerecha(g, this.font, e.salida().getAmount() + "mB",
					126, TANQUE_Y + TANQUE_H + 4, PanelKit.colorDeFluido(e.salida(), colorSalida()));

			// Barra EU con texto dentro
			PanelKit.valorEnBarra(g, this.font,
					(int)e.energia() + " / " + (int)e.energiaMax(),
					BAR_EU_X, BAR_EU_Y, BAR_EU_W, BAR_EU_H, 0xFFE6E9ED);
		}

		// Panel DATOS (filas)
		PanelKit.etiqueta(g, this.font, "DATOS", 154, 32);
		PanelKit.separador(g, 154, 42, 88);
		// Rows start at y 48 and are 11 px apart. fila is post-incremented, so each row takes the
		// next line.
		int fy = 48, h = 11, dx = 154, dd = 242;
		// After the eight fixed rows fila is 8, so the first extra row lands at 48 + 11*8 = 136.
		int fila = 0;
		PanelKit.fila(g, this.font, "Estado", e != null && e.activo() ? "Activo" : "Parado",
				dx, dd, fy + h*fila++, e != null && e.activo() ? 0xFF5FD46E : 0xFF8B939D);
		// Rounded rather than truncated. For example, 33 of 200 ticks is 16.5, which shows as 17%.
		int pct = e == null || e.progresoMax() <= 0 ? 0
				: (int) Math.round(100.0 * e.progreso() / e.progresoMax());
		PanelKit.fila(g, this.font, "Avance", pct + "%", dx, dd, fy + h*fila++, acento());
		PanelKit.fila(g, this.font, "Energia", e == null ? "-" : (int)e.energia() + "",
				dx, dd, fy + h*fila++, 0xFF35C8F0);
		PanelKit.fila(g, this.font, "Tier", e == null ? "--" : tierNombre(e.voltaje()),
				dx, dd, fy + h*fila++, 0xFFE6E9ED);
		PanelKit.fila(g, this.font, "Entrada", e == null ? "-" : e.entrada().getAmount()+"",
				dx, dd, fy + h*fila++, e == null ? colorEntrada() : PanelKit.colorDeFluido(e.entrada(), colorEntrada()));
		PanelKit.fila(g, this.font, "Salida",  e == null ? "-" : e.salida().getAmount()+"",
				dx, dd, fy + h*fila++, e == null ? colorSalida() : PanelKit.colorDeFluido(e.salida(), colorSalida()));
		PanelKit.fila(g, this.font, "Tanque", e == null ? "-" : e.tanqueMax() + "",
				dx, dd, fy + h*fila++, 0xFF8B939D);
		PanelKit.fila(g, this.font, "Ciclo", e == null ? "-" : (int)e.progresoMax() + "t",
				dx, dd, fy + h*fila++, 0xFF8B939D);
		// Each entry is read as [0] label and [1] value, so every array needs at least two
		// elements.
		for (String[] extra : filasExtra()) {
			PanelKit.fila(g, this.font, extra[0], extra[1], dx, dd,
					fy + h*fila++, 0xFFE6E9ED);
		}

		// Etiqueta inventario
		PanelKit.etiqueta(g, this.font, "Inventario", 47, 146);
	}

	@Override
	public void render(GuiGraphics g, int mouseX, int mouseY, float delta) {
		this.renderBackground(g, mouseX, mouseY, delta);
		super.render(g, mouseX, mouseY, delta);
		this.renderTooltip(g, mouseX, mouseY);

		// Tooltips de los tanques y de la barra EU
		EstadoFluido e = leerEstado();
		// Tooltips need state. The checks run input tank, then output tank, then energy bar, so at
		// most one tooltip shows per frame.
		if (e == null) return;
		if (PanelKit.sobre(mouseX, mouseY, this.leftPos, this.topPos,
				TIN_X, TANQUE_Y, TANQUE_W, TANQUE_H)) {
			g.renderComponentTooltip(this.font, List.of(
					Component.literal("\u00a7b" + nombreEntrada()),
					Component.literal("\u00a77" + e.entrada().getAmount()
							+ " / " + e.tanqueMax() + " mB")
				), mouseX, mouseY);
		} else if (PanelKit.sobre(mouseX, mouseY, this.leftPos, this.topPos,
				TOUT_X, TANQUE_Y, TANQUE_W, TANQUE_H)) {
			g.renderComponentTooltip(this.font, List.of(
					Component.literal("\u00a7e" + nombreSalida()),
					Component.literal("\u00a77" + e.salida().getAmount()
							+ " / " + e.tanqueMax() + " mB")
				), mouseX, mouseY);
		} else if (PanelKit.sobre(mouseX, mouseY, this.leftPos, this.topPos,
				BAR_EU_X, BAR_EU_Y, BAR_EU_W, BAR_EU_H)) {
			// A mutable list lets the energy tooltip be built line by line. It shows truncated EU
			// values and the tier derived from the received voltage.
			List<Component> t = new ArrayList<>();
			t.add(Component.literal("\u00a7bEnergia"));
			t.add(Component.literal("\u00a77" + (int)e.energia()
					+ " / " + (int)e.energiaMax() + " EU"));
			t.add(Component.literal("\u00a77Tier: \u00a7f" + tierNombre(e.voltaje())));
			g.renderComponentTooltip(this.font, t, mouseX, mouseY);
		}
	}
}
