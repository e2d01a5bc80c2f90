/*
 * Provides the shared screen for transformers. Subclasses supply names, voltages, tiers, the
 * accent colour, the front face and an EstadoTrafo snapshot through the abstract hooks. Each
 * frame, the screen resolves the stored mode into an effective direction: a fixed mode is used as
 * it is, while auto reads the redstone signal at x, y, z in the client world. That direction
 * decides which plate is highlighted, which way the arrow points, and which voltages are shown as
 * input and output. The button cycles the mode through a TransformadorModoPacket, and render
 * rewrites the button label from the reported mode on every frame.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.network.TransformadorModoPacket;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Pantalla base de los transformadores. El lado ALTO es la cara frontal y el lado BAJO las
 * otras cinco. El boton cambia el sentido de conversion y envia el nuevo modo al servidor.
 */
public abstract class TransformadorBaseScreen<M extends AbstractContainerMenu> extends AbstractContainerScreen<M> {

	/**
	 * Come from the subclass and are used both for the redstone lookup and as the packet's target
	 * position.
	 */
	protected final Level world;
	protected final int x, y, z;

	/** Estado que entrega la subclase. */
	protected record EstadoTrafo(int modo, double energia, double bufferMax, double euSalida) {}

	/**
	 * Sizes are set before init, which centres the panel from them.
	 */
	protected TransformadorBaseScreen(M menu, Inventory inv, Component title, Level world, int x, int y, int z) {
		super(menu, inv, title);
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.imageWidth = 256;
		this.imageHeight = 242;
	}

	// ---- Hooks por subclase ----
	protected abstract String tituloMaquina();
	/** Color de acento de la maquina. */
	protected abstract int acento();
	protected abstract int voltajeBajo();
	protected abstract int voltajeAlto();
	protected abstract String tierBajo();
	protected abstract String tierAlto();
	/**
	 * May return null, and each caller falls back to auto, zero or "-".
	 */
	protected abstract EstadoTrafo leerEstado();
	/** Cara por donde entra (y sale) la energia del lado ALTO. */
	protected abstract Direction caraEntrada();

	// ---- Modo (0=auto/redstone, 1=baja, 2=sube) ----
	protected static final int MODO_AUTO = 0;
	/**
	 * The button cycles through these values in order: 0 → 1 → 2 → 0.
	 */
	protected static final int MODO_BAJA = 1;
	protected static final int MODO_SUBE = 2;

	private int modo() {
		EstadoTrafo e = leerEstado();
		// Out-of-range modes are clamped, so 5 reads as MODO_SUBE and -1 as MODO_AUTO.
		return e == null ? MODO_AUTO : Math.max(0, Math.min(2, e.modo()));
	}

	/** Sentido real que se aplica: el fijado o, en auto, el de la redstone. */
	private int modoEfectivo() {
		// Returns only MODO_BAJA or MODO_SUBE; a missing world counts as no redstone signal, which
		// gives MODO_SUBE.
		int m = modo();
		if (m != MODO_AUTO)
			return m;
		boolean conRedstone = world != null && world.hasNeighborSignal(new BlockPos(x, y, z));
		return conRedstone ? MODO_BAJA : MODO_SUBE;
	}

	private String nombreModo(int m) {
		// The default branch labels MODO_AUTO.
		return switch (m) {
			case MODO_BAJA -> "Bajar " + voltajeAlto() + "V a " + voltajeBajo() + "V";
			case MODO_SUBE -> "Subir " + voltajeBajo() + "V a " + voltajeAlto() + "V";
			default -> "Auto (Redstone)";
		};
	}

	private static String nombreCara(Direction d) {
		// Checked first because a Java switch on a null enum throws NullPointerException. The
		// switch covers all six directions, so it needs no default.
		if (d == null)
			return "?";
		return switch (d) {
			case NORTH -> "Norte";
			case SOUTH -> "Sur";
			case EAST -> "Este";
			case WEST -> "Oeste";
			case UP -> "Arriba";
			case DOWN -> "Abajo";
		};
	}

	private Button botonModo;

	@Override
	public void init() {
		// super.init() computes leftPos and topPos, which the button position below depends on.
		super.init();
		botonModo = this.addRenderableWidget(Button
				.builder(Component.literal(nombreModo(modo())), btn -> {
					// The next mode comes from the reported state, not the button text; from 2 it
					// wraps to (2 + 1) % 3 = 0. render resets the label every frame from modo(),
					// so this text lasts only until leerEstado reports the change.
					int nuevo = (modo() + 1) % 3;
					PacketDistributor.sendToServer(
							new TransformadorModoPacket(
									new BlockPos(x, y, z), nuevo));
					// Feedback inmediato en el boton.
					btn.setMessage(Component.literal(nombreModo(nuevo)));
				})
				.pos(leftPos + BTN_X, topPos + BTN_Y).size(BTN_W, BTN_H).build());
	}

	// ---- Layout (px internos) ----
	protected static final int PLACA_A_X = 16;
	/**
	 * Plate A spans x 16–64, the arrow 68–88 and plate B 92–140; the buffer bar and the button
	 * cover the same 16–140 width.
	 */
	protected static final int PLACA_B_X = 92;
	protected static final int PLACA_W = 48;
	protected static final int PLACA_Y = 39;
	protected static final int PLACA_H = 28;
	private static final int FL_X = 68, FL_Y = 48, FL_W = 20, FL_H = 10;
	private static final int BAR_X = 16, BAR_Y = 82, BAR_W = 124, BAR_H = 13;
	private static final int BTN_X = 16, BTN_Y = 111, BTN_W = 124, BTN_H = 16;

	// ---- Pintado ----

	/** Placa de un lado: fondo y borde; la activa lleva el borde en el acento. */
	private void placa(GuiGraphics g, int px, int py, boolean activa, int acento) {
		// Fills the body and then draws four 1-px edges over it.
		g.fill(px, py, px + PLACA_W, py + PLACA_H, activa ? 0xFF343A42 : 0xFF14171B);
		int borde = activa ? acento : 0xFF0E1013;
		g.fill(px, py, px + PLACA_W, py + 1, borde);
		g.fill(px, py + PLACA_H - 1, px + PLACA_W, py + PLACA_H, borde);
		g.fill(px, py, px + 1, py + PLACA_H, borde);
		g.fill(px + PLACA_W - 1, py, px + PLACA_W, py + PLACA_H, borde);
	}

	/** Flecha horizontal entre las placas: hacia la derecha o hacia la izquierda. */
	private void flechaDir(GuiGraphics g, int px, int py, int w, int h, boolean derecha, int color) {
		// Marco + relleno.
		g.fill(px - 1, py - 1, px + w + 1, py + h + 1, 0xFF0E1013);
		g.fill(px, py, px + w, py + h, 0xFF1F242A);
		// Centres a 4-px shaft; with FL_H 10 it covers py+3 to py+7.
		int cuerpo = py + h / 2 - 2;
		int punta = 6;
		if (derecha) {
			g.fill(px + 2, cuerpo, px + w - punta, cuerpo + 4, color);
			// Each column of the head is 2 px shorter than the one before; with h 10 the heights
			// are 10, 8, 6, 4, 2 and 0.
			for (int i = 0; i < punta; i++)
				g.fill(px + w - punta + i, py + i, px + w - punta + i + 1, py + h - i, color);
		} else {
			// The left-pointing head mirrors the right one: column i sits at px+punta-i-1, so the
			// tallest column touches the shaft and the columns shrink toward px.
			g.fill(px + punta, cuerpo, px + w - 2, cuerpo + 4, color);
			for (int i = 0; i < punta; i++)
				g.fill(px + punta - i - 1, py + i, px + punta - i, py + h - i, color);
		}
	}

	@Override
	protected void renderBg(GuiGraphics g, float delta, int gx, int gy) {
		int px = this.leftPos, py = this.topPos;
		int ac = acento();
		PanelKit.chasis(g, px, py, this.imageWidth, this.imageHeight, ac, 17);
		// Panel grande de fondo y panel de datos a la derecha.
		PanelKit.panel(g, px + 8, py + 21, 240, 119);
		PanelKit.panel(g, px + 148, py + 27, 100, 106);

		int efectivo = modoEfectivo();
		// In MODO_SUBE the low-voltage plate A is highlighted and the arrow points right;
		// otherwise plate B is highlighted and the arrow points left.
		boolean sube = efectivo == MODO_SUBE;

		// Placas: la del lado de entrada se resalta con el acento.
		placa(g, px + PLACA_A_X, py + PLACA_Y, sube, ac);
		placa(g, px + PLACA_B_X, py + PLACA_Y, !sube, ac);

		// Flecha: sentido segun el modo efectivo.
		flechaDir(g, px + FL_X, py + FL_Y, FL_W, FL_H, sube, ac);

		// Buffer interno como barra horizontal.
		EstadoTrafo e = leerEstado();
		// Stays 0 when the state is missing or bufferMax is not positive, which avoids dividing by
		// zero, and is capped at 1.
		double frac = e != null && e.bufferMax() > 0 ? Math.min(1, e.energia() / e.bufferMax()) : 0;
		PanelKit.barra(g, px + BAR_X, py + BAR_Y, BAR_W, BAR_H, frac, 0xFF35C8F0, 0xFF10404F);

		PanelKit.inventarioEstandar(g, px, py);
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
		int ac = acento();
		PanelKit.titulo(g, this.font, tituloMaquina(), 10, 5, ac);

		// Conversion (placas).
		PanelKit.etiqueta(g, this.font, "CONVERSION", PLACA_A_X, PLACA_Y - 11);
		int efectivo = modoEfectivo();
		boolean sube = efectivo == MODO_SUBE;
		// Text colours follow the same highlight as the plates drawn in renderBg.
		textoPlaca(g, PLACA_A_X, tierBajo(), voltajeBajo() + " V", sube ? ac : 0xFF8B939D);
		textoPlaca(g, PLACA_B_X, tierAlto(), voltajeAlto() + " V", sube ? 0xFF8B939D : ac);

		// Buffer.
		PanelKit.etiqueta(g, this.font, "BUFFER", BAR_X, BAR_Y - 10);
		EstadoTrafo e = leerEstado();
		if (e != null)
			PanelKit.valorEnBarra(g, this.font, (long) e.energia() + " / " + (long) e.bufferMax() + " EU", BAR_X, BAR_Y, BAR_W, BAR_H,
					0xFFE6E9ED);

		// Boton de modo: solo cartel; lo pinta el widget.
		PanelKit.etiqueta(g, this.font, "MODO", BTN_X, BTN_Y - 10);
		// The resolved direction is shown only in auto, since a fixed mode already names its
		// direction on the button.
		if (modo() == MODO_AUTO) {
			PanelKit.valor(g, this.font, "Efectivo: " + (sube ? "Subida" : "Bajada"), BTN_X, BTN_Y + BTN_H + 4, ac);
		} else {
			PanelKit.etiqueta(g, this.font, "Fijo por el jugador", BTN_X, BTN_Y + BTN_H + 4);
		}

		// Panel de datos.
		PanelKit.etiqueta(g, this.font, "DATOS", 154, 32);
		PanelKit.separador(g, 154, 42, 88);
		int fy = 48, h = 11, dx = 154, dd = 242;
		// Subida takes the low voltage in and puts the high voltage out, and Bajada does the
		// reverse; with 32 and 128, Subida shows 32 V in and 128 V out.
		int vIn = sube ? voltajeBajo() : voltajeAlto();
		int vOut = sube ? voltajeAlto() : voltajeBajo();
		// For example, 750 of 1000 EU rounds to 75%.
		int pct = e != null && e.bufferMax() > 0 ? (int) Math.round(100.0 * e.energia() / e.bufferMax()) : 0;
		PanelKit.fila(g, this.font, "Modo", modo() == MODO_AUTO ? "Auto" : (sube ? "Subida" : "Bajada"), dx, dd, fy, ac);
		PanelKit.fila(g, this.font, "Entrada", vIn + " V", dx, dd, fy + h, 0xFF35C8F0);
		PanelKit.fila(g, this.font, "Salida", vOut + " V", dx, dd, fy + h * 2, 0xFF35C8F0);
		PanelKit.fila(g, this.font, "Buffer", e != null ? PanelKit.compacto(e.energia()) : "-", dx, dd, fy + h * 3, 0xFFE6E9ED);
		PanelKit.fila(g, this.font, "Carga", pct + "%", dx, dd, fy + h * 4, pct > 0 ? 0xFF5FD46E : 0xFF8B939D);
		PanelKit.fila(g, this.font, "Salida/s", e != null ? (long) e.euSalida() + " EU" : "-", dx, dd, fy + h * 5, 0xFF8B939D);
		PanelKit.fila(g, this.font, "Lado alto", nombreCara(caraEntrada()), dx, dd, fy + h * 6,
				0xFFE5533D);

		// Etiqueta del inventario (alineada con el grid estandar).
		PanelKit.etiqueta(g, this.font, "Inventario", 47, 146);
	}

	/**
	 * Centres both strings in the 48-px plate using integer halves: the tier at 5 px down and the
	 * voltage at 16 px.
	 */
	private void textoPlaca(GuiGraphics g, int px, String tier, String voltaje, int color) {
		int tw = this.font.width(tier);
		g.drawString(this.font, tier, px + (PLACA_W - tw) / 2, PLACA_Y + 5, color, false);
		int vw = this.font.width(voltaje);
		g.drawString(this.font, voltaje, px + (PLACA_W - vw) / 2, PLACA_Y + 16, 0xFFE6E9ED, false);
	}

	@Override
	public void render(GuiGraphics g, int mouseX, int mouseY, float delta) {
		this.renderBackground(g, mouseX, mouseY, delta);
		super.render(g, mouseX, mouseY, delta);
		this.renderTooltip(g, mouseX, mouseY);

		// Refresca el cartel del boton con el modo actual.
		if (botonModo != null)
			botonModo.setMessage(Component.literal(nombreModo(modo())));

		// The button, bar and plate areas do not overlap (y ranges 111–127, 82–95 and 39–67), so
		// the order of this chain never hides a tooltip.
		if (PanelKit.sobre(mouseX, mouseY, this.leftPos, this.topPos, BTN_X, BTN_Y, BTN_W, BTN_H)) {
			g.renderComponentTooltip(this.font, List.of(
					Component.literal("\u00A7fSentido de conversion"),
					Component.literal("\u00A77Auto: con redstone baja, sin redstone sube"),
					Component.literal("\u00A77Bajar: " + voltajeAlto() + "V (" + tierAlto() + ") a "
							+ voltajeBajo() + "V (" + tierBajo() + ")"),
					Component.literal("\u00A77Subir: " + voltajeBajo() + "V (" + tierBajo() + ") a "
							+ voltajeAlto() + "V (" + tierAlto() + ")"),
					Component.literal("\u00A78Clic para cambiar")), mouseX, mouseY);
		} else if (PanelKit.sobre(mouseX, mouseY, this.leftPos, this.topPos, BAR_X, BAR_Y, BAR_W, BAR_H)) {
			EstadoTrafo e = leerEstado();
			// Prints 0 / 0 when no state is available.
			g.renderComponentTooltip(this.font, List.of(
					Component.literal("\u00A7bBuffer interno"),
					Component.literal("\u00A77" + (e != null ? (long) e.energia() : 0) + " / "
							+ (e != null ? (long) e.bufferMax() : 0) + " EU"),
					Component.literal("\u00A78Pasa la energía cada tick, hasta su potencia máxima")),
					mouseX, mouseY);
		} else if (PanelKit.sobre(mouseX, mouseY, this.leftPos, this.topPos, PLACA_A_X, PLACA_Y, PLACA_W, PLACA_H)
				|| PanelKit.sobre(mouseX, mouseY, this.leftPos, this.topPos, PLACA_B_X, PLACA_Y, PLACA_W, PLACA_H)) {
			g.renderComponentTooltip(this.font, List.of(
					Component.literal("\u00A7fCableado"),
					Component.literal("\u00A77LADO ALTO: cara \u00A7f" + nombreCara(caraEntrada())
							+ "\u00A77 (el frente)"),
					Component.literal("\u00A77LADO BAJO: las otras 5 caras"),
					Component.literal("\u00A78Bajar: entra por el frente. Subir: sale por el frente")),
					mouseX, mouseY);
		}
	}
}
