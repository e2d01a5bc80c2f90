/*
 * Draws a shared layout for processing-machine container screens: renderBg paints the frame,
 * slots, progress arrow and horizontal energy bar, renderLabels writes the title, captions and a
 * DATOS sheet of rows, and render adds hover tooltips over the bar and arrow. Each of the three
 * calls leerEstado on its own, so a subclass may be asked for its state several times per frame,
 * and every path treats null as "no data" with empty bars and "-" values. Subclasses supply state,
 * title and accent colour, and may drop the second input or the upgrade slots or append rows
 * through filasExtra.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Base comun de las pantallas de las maquinas procesadoras: chasis, slots de
 * entrada y salida, flecha de progreso, barra de energia horizontal y una
 * ficha de DATOS. Una subclase solo rellena los huecos.
 */
public abstract class MaquinaProcesadoraScreen<M extends AbstractContainerMenu> extends AbstractContainerScreen<M> {

	protected MaquinaProcesadoraScreen(M menu, Inventory inv, Component title) {
		super(menu, inv, title);
		// Tamano del panel
		this.imageWidth = 256;
		// Set in the constructor so that init, which centres the panel from imageWidth and
		// imageHeight, already sees 256x242.
		this.imageHeight = 242;
	}

	/** Lo que muestra la ficha de datos y las barras. */
	protected record Estado(double energia, double energiaMax, double progreso, double progresoMax, int voltaje) {
	}

	/** El estado actual de la maquina, o null si no hay. */
	protected abstract Estado leerEstado();

	protected abstract String tituloMaquina();

	/**
	 * ARGB accent used for the frame, the arrow, the title and the Avance row.
	 */
	protected abstract int acento();

	/** Filas extra de la ficha (dificultad, modo, etc). Por defecto vacio. */
	protected List<String[]> filasExtra() {
		// Each array is read as [0] label and [1] value, so it must hold at least two entries;
		// rows are drawn after Ciclo in list order.
		return List.of();
	}

	/**
	 * Si lleva huecos de mejoras. Por defecto, si.
	 */
	protected boolean tieneMejoras() {
		return true;
	}

	/**
	 * Si lleva entrada 2. Por defecto, si.
	 */
	protected boolean tieneEntrada2() {
		return true;
	}

	/**
	 * Rotulo de la entrada 2. Null si no tiene.
	 */
	protected String etiquetaEntrada2() {
		return null;
	}

	/**
	 * Texto de la fila Estado: con energia pero sin progreso dice "En espera".
	 */
	protected String textoEstado(Estado e) {
		if (e == null)
			return "-";
		// Progress is tested before energy, so a machine with progress but zero energy still reads
		// "Activa".
		if (e.progreso() > 0)
			return "Activa";
		return e.energia() > 0 ? "En espera" : "Sin energia";
	}

	/**
	 * Thresholds are inclusive at the top: 512 gives "HV", 200 gives "MV", 1 gives "LV", and 0 or
	 * below gives "--".
	 */
	protected static String tierNombre(int v) {
		if (v >= 512)
			return "HV";
		if (v >= 128)
			return "MV";
		if (v > 0)
			return "LV";
		return "--";
	}

	/**
	 * Uses the same thresholds as tierNombre so the Tier row text and its colour always agree.
	 */
	protected static int tierColor(int v) {
		if (v >= 512)
			return 0xFFE5533D;
		if (v >= 128)
			return 0xFFF2B233;
		if (v > 0)
			return 0xFF5FD46E;
		return 0xFF8B939D;
	}

	// Coordenadas locales (partiendo de leftPos/topPos).
	protected static final int E1_X = 20, E1_Y = 40;
	protected static final int E2_X = 20, E2_Y = 76;
	protected static final int FLECHA_X = 46, FLECHA_Y = 60, FLECHA_W = 30, FLECHA_H = 14;
	protected static final int SALIDA_X = 92, SALIDA_Y = 58;
	protected static final int MEJ_X = 124, MEJ_Y = 40;
	/**
	 * The bar rectangle spans local x 20..136 and y 122..134; render hit-tests this same rectangle
	 * for the energy tooltip.
	 */
	protected static final int BAR_EU_X = 20, BAR_EU_Y = 122, BAR_EU_W = 116, BAR_EU_H = 12;

	@Override
	protected void renderBg(GuiGraphics g, float delta, int gx, int gy) {
		int px = leftPos, py = topPos;

		PanelKit.chasis(g, px, py, imageWidth, imageHeight, acento(), 17);
		PanelKit.panel(g, px + 8, py + 21, 240, 119);
		// The right-hand panel (x 148..248) is the backdrop for the DATOS sheet that renderLabels
		// writes from x 154.
		PanelKit.panel(g, px + 148, py + 27, 100, 106);

		Estado e = leerEstado();

		// Slots de entrada, el de salida y los cuatro de mejoras
		PanelKit.slot(g, px + E1_X, py + E1_Y);
		if (tieneEntrada2())
			PanelKit.slot(g, px + E2_X, py + E2_Y);
		PanelKit.slot(g, px + SALIDA_X, py + SALIDA_Y);
		if (tieneMejoras()) {
			// Four upgrade slots stacked 18 px apart, at local y 40, 58, 76 and 94.
			for (int i = 0; i < 4; i++)
				PanelKit.slot(g, px + MEJ_X, py + MEJ_Y + i * 18);
		}

		// Clamped to 1 and forced to 0 when there is no state or progresoMax is not positive,
		// which avoids dividing by zero; 30 of 120 gives 0.25.
		double fracProg = (e != null && e.progresoMax() > 0) ? Math.min(1.0, e.progreso() / e.progresoMax()) : 0.0;
		PanelKit.flecha(g, px + FLECHA_X, py + FLECHA_Y, FLECHA_W, FLECHA_H, fracProg, acento());

		double fracEu = (e != null && e.energiaMax() > 0) ? Math.min(1.0, e.energia() / e.energiaMax()) : 0.0;
		PanelKit.barra(g, px + BAR_EU_X, py + BAR_EU_Y, BAR_EU_W, BAR_EU_H, fracEu, 0xFF35C8F0, 0xFF10404F);

		PanelKit.inventarioEstandar(g, px, py);
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
		// Coordinates here are relative to the panel corner, so the same local constants are used
		// without leftPos/topPos.
		PanelKit.titulo(g, this.font, tituloMaquina(), 10, 5, acento());

		PanelKit.etiqueta(g, this.font, "ENTRADA", E1_X, E1_Y - 10);
		PanelKit.etiqueta(g, this.font, "SALIDA", SALIDA_X - 8, SALIDA_Y - 12);
		if (tieneMejoras())
			PanelKit.etiqueta(g, this.font, "MEJ.", MEJ_X - 4, 30);
		if (tieneEntrada2() && etiquetaEntrada2() != null)
			PanelKit.etiqueta(g, this.font, etiquetaEntrada2(), E2_X, E2_Y - 10);

		PanelKit.etiqueta(g, this.font, "ENERGIA", BAR_EU_X, BAR_EU_Y - 10);
		Estado e = leerEstado();
		if (e != null) {
			// The int casts truncate, so 1234.7 EU shows as 1234.
			PanelKit.valorEnBarra(g, this.font, (int) e.energia() + " / " + (int) e.energiaMax(),
					BAR_EU_X, BAR_EU_Y, BAR_EU_W, BAR_EU_H, 0xFFE6E9ED);
		}

		// Ficha de datos
		PanelKit.etiqueta(g, this.font, "DATOS", 154, 32);
		PanelKit.separador(g, 154, 42, 88);
		// fy is the first row's y, h the row height, dx the label x, dd the right edge for values;
		// fila is post-incremented so rows land at 48, 59, 70 and so on.
		int fy = 48, h = 11, dx = 154, dd = 242, fila = 0;
		String estado = textoEstado(e);
		PanelKit.fila(g, this.font, "Estado", estado, dx, dd, fy + h * fila++,
				e != null && e.progreso() > 0 ? 0xFF5FD46E : 0xFF8B939D);
		// Rounded, not clamped: 45 of 120 gives 37.5, shown as 38%, and progress past progresoMax
		// shows above 100%.
		int pct = (e != null && e.progresoMax() > 0) ? (int) Math.round(100.0 * e.progreso() / e.progresoMax()) : 0;
		PanelKit.fila(g, this.font, "Avance", pct + "%", dx, dd, fy + h * fila++, acento());
		PanelKit.fila(g, this.font, "Energia", e != null ? "" + (int) e.energia() : "-", dx, dd, fy + h * fila++, 0xFF35C8F0);
		PanelKit.fila(g, this.font, "Tope", e != null ? "" + (int) e.energiaMax() : "-", dx, dd, fy + h * fila++, 0xFF8B939D);
		PanelKit.fila(g, this.font, "Tier", e != null ? tierNombre(e.voltaje()) : "--", dx, dd, fy + h * fila++,
				e != null ? tierColor(e.voltaje()) : 0xFF8B939D);
		PanelKit.fila(g, this.font, "Ciclo", e != null ? (int) e.progresoMax() + "t" : "-", dx, dd, fy + h * fila++, 0xFF8B939D);
		for (String[] extra : filasExtra())
			PanelKit.fila(g, this.font, extra[0], extra[1], dx, dd, fy + h * fila++, 0xFFE6E9ED);

		PanelKit.etiqueta(g, this.font, "Inventario", 47, 146);
	}

	@Override
	public void render(GuiGraphics g, int mouseX, int mouseY, float delta) {
		// Background first, then the superclass draws slots and labels, then the item tooltip; the
		// custom tooltips below are drawn last, over everything.
		this.renderBackground(g, mouseX, mouseY, delta);
		super.render(g, mouseX, mouseY, delta);
		this.renderTooltip(g, mouseX, mouseY);

		Estado e = leerEstado();
		if (e == null)
			return;

		// An else-if chain, so at most one of the two custom tooltips shows per frame.
		if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, BAR_EU_X, BAR_EU_Y, BAR_EU_W, BAR_EU_H)) {
			List<Component> t = new ArrayList<>();
			t.add(Component.literal("§bEnergia almacenada"));
			t.add(Component.literal("§7" + (int) e.energia() + " / " + (int) e.energiaMax() + " EU"));
			t.add(Component.literal("§7Tier de entrada: §f" + tierNombre(e.voltaje())));
			t.add(Component.literal("§8Mas voltaje = mas rapido"));
			g.renderComponentTooltip(this.font, t, mouseX, mouseY);
		} else if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, FLECHA_X, FLECHA_Y, FLECHA_W + 4, FLECHA_H)) {
			int pct = e.progresoMax() > 0 ? (int) Math.round(100.0 * e.progreso() / e.progresoMax()) : 0;
			List<Component> t = new ArrayList<>();
			t.add(Component.literal("§eProceso"));
			t.add(Component.literal("§7" + pct + "% — " + (int) e.progreso() + " / " + (int) e.progresoMax()));
			g.renderComponentTooltip(this.font, t, mouseX, mouseY);
		}
	}
}
