package net.mcreator.indtustrialbuild.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Base de la interfaz de los GENERADORES.
 * Misma idea que {@link MaquinaProcesadoraScreen}: las subclases solo cuentan QUE maquina es y de
 * donde leen el estado, asi que el dibujo se escribe una vez.
 */
public abstract class GeneradorBaseScreen<M extends AbstractContainerMenu> extends AbstractContainerScreen<M> {

	/** Geometria del buffer de energia. */
	protected static final int BUF_X = 16, BUF_Y = 40, BUF_W = 116, BUF_H = 16;
	/** Barra de salida de potencia (justo bajo el buffer). */
	protected static final int SAL_X = 16, SAL_Y = 76, SAL_W = 116, SAL_H = 12;
	/** Fila de ranuras (combustible / agua). Solo se pinta si hay. */
	protected static final int SLOT_Y = 100;
	/**
	 * Slots sit 24 px apart (18 px slot plus a 6 px gap).
	 */
	protected static final int SLOT0_X = 16, SLOT1_X = 40;
	/** Boton de encendido, a la derecha de las ranuras. Lo usan las screens que lo declaran. */
	protected static final int BOTON_X = 64, BOTON_Y = 100, BOTON_W = 76, BOTON_H = 16;

	/**
	 * Values are shown truncated to int, except output, which is shown to one decimal.
	 */
	protected record EstadoGen(double energia, double energiaMax, double salida, double salidaMax,
			boolean activo) {}

	protected GeneradorBaseScreen(M menu, Inventory inv, Component title) {
		super(menu, inv, title);
		this.imageWidth = 256;
		this.imageHeight = 242;
	}

	/**
	 * May return null. Every drawing path then shows "-" or empty bars.
	 */
	protected abstract EstadoGen leerEstado();

	protected abstract String tituloMaquina();

	/** Color de acento de la maquina (cada tipo de generador tiene el suyo). */
	protected abstract int acento();

	/** Cuantas ranuras operativas tiene (0 = ninguna). */
	protected int cantidadSlots() {
		return 0;
	}

	protected String textoEstado(EstadoGen e) {
		if (e == null)
			return "-";
		return e.activo() ? "Generando" : "Parado";
	}

	/** Filas opcionales del panel DATOS, ya formateadas {etiqueta, valor}. */
	protected List<String[]> filasExtra() {
		return List.of();
	}

	@Override
	protected void renderBg(GuiGraphics g, float delta, int gx, int gy) {
		int px = this.leftPos;
		int py = this.topPos;
		PanelKit.chasis(g, px, py, imageWidth, imageHeight, acento(), 17);
		// The DATOS panel, x 148 to 248, ends at the same right edge as this area (8 + 240).
		PanelKit.panel(g, px + 8, py + 21, 240, 119); // area de trabajo
		// Panel DATOS a la derecha
		PanelKit.panel(g, px + 148, py + 27, 100, 106);

		// BUFFER como barra
		EstadoGen e = leerEstado();
		// The fraction is capped at 1.0 and is 0 when the maximum is not positive, which avoids
		// dividing by zero. For example, 3000 / 2000 draws as full.
		double fBuf = (e != null && e.energiaMax() > 0) ? Math.min(1.0, e.energia() / e.energiaMax()) : 0;
		PanelKit.barra(g, px + BUF_X, py + BUF_Y, BUF_W, BUF_H, fBuf, 0xFF35C8F0, 0xFF10404F);
		// SALIDA como barra
		double fSal = (e != null && e.salidaMax() > 0) ? Math.min(1.0, e.salida() / e.salidaMax()) : 0;
		// The accent colour is used only while active. Otherwise the bar is grey.
		PanelKit.barra(g, px + SAL_X, py + SAL_Y, SAL_W, SAL_H, fSal, (e != null && e.activo()) ? acento() : 0xFF8B939D,
				PanelKit.fondoDe(acento()));

		// Ranuras operativas (combustible / agua) si las hay
		if (cantidadSlots() > 0)
			PanelKit.slot(g, px + SLOT0_X, py + SLOT_Y);
		if (cantidadSlots() > 1)
			PanelKit.slot(g, px + SLOT1_X, py + SLOT_Y);

		PanelKit.inventarioEstandar(g, px, py);
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
		PanelKit.titulo(g, font, tituloMaquina(), 10, 5, acento());
		PanelKit.etiqueta(g, font, "ENERGIA", BUF_X, BUF_Y - 12);
		PanelKit.etiqueta(g, font, "SALIDA", SAL_X, SAL_Y - 10);
		if (cantidadSlots() > 0)
			PanelKit.etiqueta(g, font, "RANURAS", SLOT0_X, SLOT_Y - 10);

		EstadoGen e = leerEstado();
		if (e != null) {
			PanelKit.valorEnBarra(g, font, (int) e.energia() + " / " + (int) e.energiaMax(), BUF_X, BUF_Y, BUF_W, BUF_H, 0xFFE6E9ED);
			PanelKit.valorEnBarra(g, font, String.format("%.1f EU/t", e.salida()), SAL_X, SAL_Y, SAL_W, SAL_H, 0xFFE6E9ED);
		}

		// DATOS
		PanelKit.etiqueta(g, font, "DATOS", 154, 32);
		PanelKit.separador(g, 154, 42, 88);
		// Row n is drawn at y = 48 + 11n. The four fixed rows take 48 to 81, so extra rows start
		// at 92. The panel ends at 133, so only about three extra rows fit.
		int fy = 48, h = 11, dx = 154, dd = 242, fila = 0;
		PanelKit.fila(g, font, "Estado", textoEstado(e), dx, dd, fy + h * fila++, e != null && e.activo() ? 0xFF5FD46E : 0xFF8B939D);
		PanelKit.fila(g, font, "Salida", e != null ? String.format("%.1fE/t", e.salida()) : "-", dx, dd, fy + h * fila++, acento());
		PanelKit.fila(g, font, "Buffer", e != null ? "" + (int) e.energia() : "-", dx, dd, fy + h * fila++, 0xFF35C8F0);
		PanelKit.fila(g, font, "Tope", e != null ? "" + (int) e.energiaMax() : "-", dx, dd, fy + h * fila++, 0xFF8B939D);
		// Each entry must have at least a label and a value. Index 1 is read without a check.
		for (String[] extra : filasExtra())
			PanelKit.fila(g, font, extra[0], extra[1], dx, dd, fy + h * fila++, 0xFFE6E9ED);

		PanelKit.etiqueta(g, font, "Inventario", 47, 146);
	}

	@Override
	public void render(GuiGraphics g, int mouseX, int mouseY, float delta) {
		renderBackground(g, mouseX, mouseY, delta);
		super.render(g, mouseX, mouseY, delta);
		renderTooltip(g, mouseX, mouseY);
		// Tooltips need the state, so nothing extra is drawn when it is null. Buffer and output
		// tooltips are exclusive.
		EstadoGen e = leerEstado();
		if (e == null)
			return;
		if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, BUF_X, BUF_Y, BUF_W, BUF_H)) {
			List<Component> t = new ArrayList<>();
			t.add(Component.literal("§bEnergia almacenada"));
			t.add(Component.literal("§7" + (int) e.energia() + " / " + (int) e.energiaMax() + " EU"));
			g.renderComponentTooltip(font, t, mouseX, mouseY);
		} else if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, SAL_X, SAL_Y, SAL_W, SAL_H)) {
			g.renderComponentTooltip(font, List.of(Component.literal("§eSalida actual"), Component.literal(
					"§7" + String.format("%.1f", e.salida()) + " EU/t")), mouseX, mouseY);
		}
	}
}
