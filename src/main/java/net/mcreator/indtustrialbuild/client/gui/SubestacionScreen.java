package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.SubestacionBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.SubestacionMenu;
import net.minecraft.Util;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Pantalla de la Subestación.
 *
 *   - Arriba, a la izquierda: el DIAGRAMA UNIFILAR. Una sola línea recta que baja de la
 *     acometida de Transmisión (TX 2048 V), pasa por el interruptor Q1, entra al
 *     transformador T1 y sale hacia el interruptor Q2 y la barra. El MODO (Bajar/Subir)
 *     manda el sentido del flujo y etiqueta los bornes.
 *   - Al lado, el vúmetro de carga con la marca roja del 100 %.
 *   - A la derecha, las mediciones: tensión y corriente de entrada y salida y la potencia.
 *   - Abajo, los mandos: modo, red de la fábrica que sale y la palanca del interruptor.
 *
 * Energía y diseño: ver {@link SubestacionBlockEntity}.
 */
public class SubestacionScreen extends AbstractContainerScreen<SubestacionMenu> {

	private static final int ALTO = 180;

	// Color del lado de Transmisión.
	private static final int TX = 0xFFC084FC;
	private static final int AMARILLO = 0xFFF2B233;

	// Color de cada red de salida, en el orden de NOMBRES_SALIDA.
	private static final int[] COLOR_RED = {0xFFFF9A2E, 0xFFD63A2F, 0xFF2F6FD6};

	// Relés (x, y, ancho, alto) relativos a la esquina de la pantalla.
	private static final int[] BAJAR  = {14, 138, 36, 13};
	private static final int[] SUBIR  = {52, 138, 36, 13};
	private static final int[] PALANCA = {14, 156, 48, 17};
	private static final int[][] RED = {
			{100, 138, 24, 13},
			{126, 138, 24, 13},
			{152, 138, 24, 13},
	};

	// Diagrama: posición de la línea vertical y de cada componente.
	private static final int X = 44, Y_LINEA = 42;
	private static final int Y_Q1 = 50, Y_T1 = 70, Y_Q2 = 88, Y_BARRA = 104;

	// Vúmetro de carga.
	private static final int CARGA_X = 160, CARGA_Y = 34, CARGA_H = 70;

	public SubestacionScreen(SubestacionMenu menu, Inventory inv, Component titulo) {
		super(menu, inv, titulo);
		imageWidth = 256;
		imageHeight = ALTO;
	}

	/**
	 * Fills the box, then draws a 1 px border. An inactive box gets the dark border regardless of
	 * color.
	 */
	private static void caja(GuiGraphics g, int x, int y, int w, int h, boolean activa, int color) {
		g.fill(x, y, x + w, y + h, activa ? 0xFF343A42 : 0xFF14171B);
		int b = activa ? color : 0xFF0E1013;
		g.fill(x, y, x + w, y + 1, b);
		g.fill(x, y + h - 1, x + w, y + h, b);
		g.fill(x, y, x + 1, y + h, b);
		g.fill(x + w - 1, y, x + w, y + h, b);
	}

	/**
	 * Draws the circle as 48 single pixels, one every 7.5°.
	 */
	private static void anillo(GuiGraphics g, int cx, int cy, int r, int color) {
		for (int i = 0; i < 48; i++) {
			double a = i * Math.PI * 2 / 48;
			int x = cx + (int) Math.round(Math.cos(a) * r);
			int y = cy + (int) Math.round(Math.sin(a) * r);
			g.fill(x, y, x + 1, y + 1, color);
		}
	}

	/** Contacto del unifilar: interruptor cerrado (trazo lleno) o abierto (cuchilla). */
	private static void interruptor(GuiGraphics g, int x, int y, boolean cerrado, int color) {
		caja(g, x - 4, y, 9, 9, false, color);
		if (cerrado) {
			g.fill(x - 2, y + 2, x + 3, y + 7, color);
		} else {
			g.fill(x - 3, y + 4, x + 4, y + 5, 0xFFE5533D);
		}
	}

	@Override
	protected void renderBg(GuiGraphics g, float delta, int mx, int my) {
		int px = leftPos, py = topPos;
		PanelKit.chasis(g, px, py, imageWidth, imageHeight, TX, 17);

		PanelKit.panel(g, px + 8,   py + 21, 174, 101); // diagrama unifilar
		PanelKit.panel(g, px + 188, py + 21, 60, 101);  // mediciones
		PanelKit.panel(g, px + 8,   py + 126, 240, 50); // mandos

		SubestacionBlockEntity be = menu.be();
		// With no block entity, only the chassis and empty panels are drawn.
		if (be == null) return;
		boolean on = be.enServicio();
		// The output index is clamped to 0..2, so an out-of-range salida cannot index COLOR_RED
		// out of bounds.
		int colRed = COLOR_RED[Math.max(0, Math.min(2, be.salida))];

		drawLineas(g, px + X, py, on, be, colRed);

		// Vúmetro de carga; la marca roja es el 100 %.
		caja(g, px + CARGA_X, py + CARGA_Y, 12, CARGA_H, false, 0xFF0E1013);
		double carga = be.carga();
		// The bar fills completely at 125 % load, not at 100 %. For example, a load of 1.0 gives f
		// = 0.8, so the bar is round(0.8 × 68) = 54 px tall.
		double f = Math.min(1.0, carga / 1.25);
		int colCarga = carga > 1.0 ? 0xFFE5533D : carga > 0.8 ? 0xFFF2B233 : 0xFF5FD46E;
		int alto = (int) Math.round(f * (CARGA_H - 2));
		g.fill(px + CARGA_X + 1, py + CARGA_Y + CARGA_H - 1 - alto,
				px + CARGA_X + 11, py + CARGA_Y + CARGA_H - 1, colCarga);
		// The red mark sits at the height the bar reaches at exactly 100 %. 68 × (1 − 0.8) = 13.6
		// rounds to 14, which is CARGA_Y + 15, the top of a 54 px bar.
		int y100 = py + CARGA_Y + 1 + (int) Math.round((CARGA_H - 2) * (1.0 - 1.0 / 1.25));
		g.fill(px + CARGA_X - 3, y100, px + CARGA_X + 15, y100 + 1, 0xFFE5533D);

		// Relés.
		caja(g, px + BAJAR[0], py + BAJAR[1], BAJAR[2], BAJAR[3], be.modo == 0, TX);
		caja(g, px + SUBIR[0], py + SUBIR[1], SUBIR[2], SUBIR[3], be.modo == 1, TX);
		for (int i = 0; i < 3; i++) {
			caja(g, px + RED[i][0], py + RED[i][1], RED[i][2], RED[i][3], be.salida == i, COLOR_RED[i]);
		}

		caja(g, px + PALANCA[0], py + PALANCA[1], PALANCA[2], PALANCA[3], false, 0xFF0E1013);
		g.fill(px + PALANCA[0] + 4, py + PALANCA[1] + 7, px + PALANCA[0] + PALANCA[2] - 4,
				py + PALANCA[1] + 10, 0xFF0E1013);
		// The knob sits at the right end of the track when in service and at the left end
		// otherwise.
		int mx0 = on ? px + PALANCA[0] + PALANCA[2] - 18 : px + PALANCA[0] + 4;
		g.fill(mx0, py + PALANCA[1] + 3, mx0 + 14, py + PALANCA[1] + 14,
				on ? 0xFF5FD46E : 0xFFE5533D);
		g.fill(mx0 + 2, py + PALANCA[1] + 4, mx0 + 12, py + PALANCA[1] + 6, 0x55FFFFFF);

		// The buffer bar fills at 10240 EU and is capped at full.
		PanelKit.barra(g, px + 176, py + 165, 66, 7, Math.min(1.0, be.energia / 10240.0), 0xFF35C8F0, 0xFF10404F);
	}

	/** Puntos que recorren un tramo vertical; en modo subir van hacia arriba. */
	private static void flujo(GuiGraphics g, int x, int y0, int y1, double fase,
							   int color, boolean subir) {
		// There is one dot per 10 px, and always at least one. The 8 px drop from Y_LINEA to Y_Q1
		// still gets one dot.
		int n = Math.max(1, (y1 - y0) / 10);
		for (int i = 0; i < n; i++) {
			double f = ((double) i / n + fase) % 1.0;
			// Mirroring the fraction runs the same dots bottom to top.
			if (subir) f = 1.0 - f;
			int y = (int) (y0 + (y1 - y0) * f);
			g.fill(x - 1, y, x + 2, y + 2, color);
		}
	}

	/** Dibuja el unifilar y la animación del flujo. */
	private void drawLineas(GuiGraphics g, int x, int py, boolean on,
							SubestacionBlockEntity be, int colRed) {
		int cTX = on ? TX : 0xFF474D57;
		int cB  = on ? colRed : 0xFF474D57;
		// Acometida TX y bajada hasta Q1.
		g.fill(x - 14, py + Y_LINEA - 2, x + 15, py + Y_LINEA, cTX);
		// Segments end at the top of each switch and restart 9 px lower, because interruptor draws
		// a 9 × 9 box.
		g.fill(x, py + Y_LINEA, x + 1, py + Y_Q1, cTX);
		interruptor(g, x, py + Y_Q1, on, cTX);
		// Q1 -> borne primario del transformador.
		g.fill(x, py + Y_Q1 + 9, x + 1, py + Y_T1 - 10, cTX);
		// Transformador: dos anillos, primario y secundario.
		anillo(g, x, py + Y_T1 - 4, 6, cTX);
		anillo(g, x, py + Y_T1 + 4, 6, cB);
		// Borne secundario -> Q2 -> barra.
		g.fill(x, py + Y_T1 + 10, x + 1, py + Y_Q2, cB);
		interruptor(g, x, py + Y_Q2, on, cB);
		g.fill(x, py + Y_Q2 + 9, x + 1, py + Y_BARRA, cB);
		// Barra y derivaciones, del color de la red elegida.
		g.fill(px(20), py + Y_BARRA, px(20) + 120, py + Y_BARRA + 2, cB);
		for (int fx : new int[]{30, 70, 110}) {
			g.fill(px(fx), py + Y_BARRA + 2, px(fx) + 1, py + Y_BARRA + 9, cB);
			for (int k = 0; k < 4; k++)
				g.fill(px(fx) - 3 + k, py + Y_BARRA + 9 + k, px(fx) + 4 - k, py + Y_BARRA + 10 + k, cB);
		}
		// Animación del flujo, más rápida cuanto mayor la carga.
		double carga = be.carga();
		if (on && carga > 0) {
			// The phase advances 0.4 cycles/s at no load and up to 2.6 cycles/s from 100 % load
			// upward. The % applies to the whole product, so fase stays in [0, 1).
			double fase = (Util.getMillis() / 1000.0) * (0.4 + 2.2 * Math.min(1.0, carga)) % 1.0;
			// These four calls must match the segments drawn above. Otherwise the dots run over
			// the switches and the rings.
			flujo(g, x, py + Y_LINEA,    py + Y_Q1,            fase, TX, be.modo == 1);
			flujo(g, x, py + Y_Q1 + 9,   py + Y_T1 - 10,       fase, TX, be.modo == 1);
			flujo(g, x, py + Y_T1 + 10,  py + Y_Q2,            fase, colRed, be.modo == 1);
			flujo(g, x, py + Y_Q2 + 9,   py + Y_BARRA,         fase, colRed, be.modo == 1);
		}
	}

	private int px(int x) {
		return leftPos + x;
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mx, int my) {
		PanelKit.titulo(g, font, "SUBESTACION", 10, 5, TX);
		SubestacionBlockEntity be = menu.be();
		if (be == null) return;
		boolean on = be.enServicio();
		int sal = Math.max(0, Math.min(2, be.salida));
		int colRed = COLOR_RED[sal];
		int vSal = be.voltajeSalida();
		String estado;
		int colEst;
		// The order sets priority: a trip outranks an open breaker, which outranks overload.
		if (be.disparado) { estado = "PROTECCION DISPARADA"; colEst = 0xFFE5533D; }
		else if (!be.cerrado) { estado = "FUERA DE SERVICIO"; colEst = 0xFFE5533D; }
		else if (be.ticksSobrecarga > 0) {
			// Ticks run at 20 per second, so 60 ticks is 3 s. With ticksSobrecarga = 20 the label
			// reads "SOBRECARGA 2s".
			estado = "SOBRECARGA " + String.format("%.0fs", (60 - be.ticksSobrecarga) / 20.0);
			colEst = 0xFFE5533D;
		} else { estado = "EN SERVICIO"; colEst = 0xFF5FD46E; }
		PanelKit.valorDerecha(g, font, estado, 248, 5, colEst);

		// --- Panel izquierdo: el diagrama ---
		PanelKit.etiqueta(g, font, "DIAGRAMA UNIFILAR", 14, 25);
		// In renderLabels, coordinates are already relative to the screen corner, so the Y_
		// constants are used without py.
		g.drawString(font, "TX 2048V", 62, Y_LINEA - 6, TX, false);
		g.drawString(font, "Q1", 26, Y_Q1 + 1, 0xFF8B939D, false);
		// Un transformador, dos niveles: entra el primario, sale el secundario. El MODO solo invierte el flujo.
		g.drawString(font, "T1", 56, Y_T1 - 9, 0xFF8B939D, false);
		g.drawString(font, be.modo == 0 ? "2048/" + vSal + "V" : vSal + "/2048V",
				56, Y_T1 + 1, 0xFF8B939D, false);
		g.drawString(font, "Q2", 26, Y_Q2 + 1, 0xFF8B939D, false);
		g.drawString(font, "BARRA " + net.mcreator.indtustrialbuild.block.entity.SubestacionBlockEntity.NOMBRES_SALIDA[sal] + " " + vSal + "V",
				62, Y_BARRA - 9, colRed, false);

		// --- Panel derecho: carga + mediciones ---
		PanelKit.etiqueta(g, font, "CARGA", 156, 25);
		double carga = be.carga();
		int colCarga = carga > 1.0 ? 0xFFE5533D : carga > 0.8 ? 0xFFF2B233 : 0xFF5FD46E;
		String pct = Math.round(carga * 100) + "%";
		// 166 is the centre of the 12 px load meter (CARGA_X + 6).
		g.drawString(font, pct, 166 - font.width(pct) / 2, 107, colCarga, false);

		double p = be.euSegundo / 20.0; // EU/s -> EU/t
		// In Bajar (modo 0), 2048 V enters and the factory voltage leaves. Subir swaps both
		// voltages and colours.
		int vEntra = be.modo == 0 ? 2048 : vSal;
		int vSale  = be.modo == 0 ? vSal : 2048;
		int cEntra = be.modo == 0 ? TX : colRed;
		int cSale  = be.modo == 0 ? colRed : TX;
		medida(g, "ENTRA", vEntra + " V", 33, cEntra);
		// The current is power divided by voltage. For the same power, the 2048 V side shows less
		// current. When out of service, 0 is shown.
		medida(g, "CORRIENTE", String.format("%.2f A", on ? p / vEntra : 0), 50, 0xFF35C8F0);
		medida(g, "SALE", vSale + " V", 67, cSale);
		medida(g, "CORRIENTE", String.format("%.2f A", on ? p / vSale : 0), 84, 0xFF35C8F0);
		// Con menos de 10 EU/t la potencia se muestra con un decimal.
		medida(g, "POTENCIA", (p < 10 ? String.format("%.1f", p) : String.valueOf((int) Math.round(p))) + " EU/t", 101, 0xFF35C8F0);

		// --- Panel inferior: mandos ---
		PanelKit.etiqueta(g, font, "MODO", 14, 129);
		g.drawCenteredString(font, "Bajar", BAJAR[0] + BAJAR[2] / 2, BAJAR[1] + 3,
				be.modo == 0 ? 0xFFE6E9ED : 0xFF8B939D);
		g.drawCenteredString(font, "Subir", SUBIR[0] + SUBIR[2] / 2, SUBIR[1] + 3,
				be.modo == 1 ? 0xFFE6E9ED : 0xFF8B939D);

		PanelKit.etiqueta(g, font, "RED DE LA FABRICA", 100, 129);
		for (int i = 0; i < 3; i++) {
			g.drawCenteredString(font, net.mcreator.indtustrialbuild.block.entity.SubestacionBlockEntity.NOMBRES_SALIDA[i],
					RED[i][0] + RED[i][2] / 2, RED[i][1] + 3,
					sal == i ? COLOR_RED[i] : 0xFF8B939D);
		}

		g.drawString(font, "INTERRUPTOR", PALANCA[0] + PALANCA[2] + 6, PALANCA[1], 0xFF8B939D, false);
		g.drawString(font, be.disparado ? "Rearmar" : be.cerrado ? "Cerrado" : "Abierto",
				PALANCA[0] + PALANCA[2] + 6, PALANCA[1] + 9,
				on ? 0xFF5FD46E : 0xFFE5533D, false);

		PanelKit.etiqueta(g, font, "BUFFER", 176, 156);
	}

	/** Una medición: etiqueta y, debajo, el valor alineado a la derecha. */
	private void medida(GuiGraphics g, String etiqueta, String valor, int y, int color) {
		g.drawString(font, etiqueta, 192, y, 0xFF8B939D, false);
		PanelKit.valorDerecha(g, font, valor, 245, y + 8, color);
	}

	@Override
	public boolean mouseClicked(double mx, double my, int button) {
		// These ids go to the server-side menu: 0 Bajar, 1 Subir, 20 the lever, 10–12 each output
		// network. The checks run in this order, and the first match wins.
		if (dentro(mx, my, BAJAR)) return clic(0);
		if (dentro(mx, my, SUBIR)) return clic(1);
		if (dentro(mx, my, PALANCA)) return clic(20);
		for (int i = 0; i < 3; i++) if (dentro(mx, my, RED[i])) return clic(10 + i);
		return super.mouseClicked(mx, my, button);
	}

	private boolean dentro(double mx, double my, int[] z) {
		// The mouse coordinates are truncated to whole pixels before the hit test.
		return PanelKit.sobre((int) mx, (int) my, leftPos, topPos, z[0], z[1], z[2], z[3]);
	}

	private boolean clic(int id) {
		if (minecraft != null && minecraft.gameMode != null)
			minecraft.gameMode.handleInventoryButtonClick(menu.containerId, id);
		// The click counts as handled even when nothing is sent, so it never reaches the slot
		// handling in super.
		return true;
	}

	@Override
	public void render(GuiGraphics g, int mx, int my, float delta) {
		// The background goes first and the tooltip last, so the tooltip draws over the slots and
		// labels.
		renderBackground(g, mx, my, delta);
		super.render(g, mx, my, delta);
		List<Component> tip = null;
		if (dentro(mx, my, BAJAR)) tip = List.of(Component.literal("§fBajar"),
				Component.literal("§7Entra Transmisión (2048 V) por los bornes de arriba"),
				Component.literal("§7y sale la red de la fábrica junto a la valla"));
		else if (dentro(mx, my, SUBIR)) tip = List.of(Component.literal("§fSubir"),
				Component.literal("§7Entra la red de la fábrica junto a la valla"),
				Component.literal("§7y sale Transmisión (2048 V) por arriba"),
				Component.literal("§8Para mandar lejos la energía de una central"));
		else if (dentro(mx, my, PALANCA)) tip = List.of(Component.literal("§fInterruptor principal"),
				Component.literal("§7Abierto: la Subestación no pasa nada"),
				Component.literal("§7Si salta la protección, se rearma acá"));
		else if (PanelKit.sobre(mx, my, leftPos, topPos, CARGA_X, CARGA_Y, 12, CARGA_H)) tip = List.of(
				Component.literal("§fCarga del transformador"),
				Component.literal("§7Nominal 8.192 EU/t (marca roja = 100 %)"),
				Component.literal("§7Aguanta hasta el 125 % un rato: si pasa del"),
				Component.literal("§7100 % durante 3 s, salta la protección"));
		else if (PanelKit.sobre(mx, my, leftPos, topPos, 188, 30, 60, 90)) tip = List.of(
				Component.literal("§fMediciones"),
				Component.literal("§7La misma potencia en Transmisión lleva"),
				Component.literal("§7mucha MENOS corriente que en BT:"),
				Component.literal("§7por eso las líneas largas van en alta tensión"));
		if (tip != null) g.renderComponentTooltip(font, tip, mx, my);
	}
}
