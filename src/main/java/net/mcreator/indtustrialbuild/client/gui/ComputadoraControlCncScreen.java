/*
 * Draws a laptop-style control screen for a CNC terminal block and turns left clicks on it into
 * packets sent to the server. Every frame, renderBg looks up the terminal block entity at the menu
 * position, then the linked PC and CNC, and hands them to three drawing methods: the cloud library
 * list, the CNC task panel and the taskbar. These draw inside a translated and scaled pose.
 * convX/convY turn screen pixels into desktop units, so hover checks and click checks test the
 * same rectangles. Search text, scroll, selected id and quantity live only on the client. Only
 * send, pause, cancel and change-CNC requests leave it.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.mcreator.indtustrialbuild.block.entity.CncBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ComputadoraControlCncBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.PcDigitalizadorBlockEntity;
import net.mcreator.indtustrialbuild.network.ComputadoraTogglePausaPacket;
import net.mcreator.indtustrialbuild.network.LaptopCncPacket;
import net.mcreator.indtustrialbuild.network.LaptopTareaPacket;
import net.mcreator.indtustrialbuild.procedures.TierValorTable;
import net.mcreator.indtustrialbuild.util.BibliotecaCliente;
import net.mcreator.indtustrialbuild.world.inventory.ComputadoraControlCncMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * LAPTOP de Control CNC. Tres zonas sobre un escritorio virtual escalado:
 *  1) Biblioteca de la nube (izquierda): lista filtrable de items de la PC
 *     vinculada, visible solo con la PC en linea.
 *  2) Tarea de la CNC (derecha): item elegido, cantidad, costo UU+EU,
 *     enviar, estado, barras y controles de pausa/cancelacion.
 *  3) Barra de tareas: estado de la PC, zona de la CNC (clic = cambiar) y reloj.
 */
public class ComputadoraControlCncScreen extends AbstractContainerScreen<ComputadoraControlCncMenu> {

	/** Escala del escritorio virtual dentro del panel. */
	public static final float S = 1.25f;

	// ==== Panel y margen de la pantalla ====
	static final int MARGEN_X = 10;
	/**
	 * Together with MARGEN_X, this is the offset of the desktop's top-left corner from the panel's
	 * corner. convX/convY subtract it before dividing by S.
	 */
	static final int MARGEN_Y = 20;
	static final int ANCHO_VENTANA = 360;
	static final int ALTO_VENTANA = 250;

	// ==== Escritorio (superficie virtual) ====
	static final int ANCHO_ESCRITORIO = 272;
	/**
	 * The taskbar fills the bottom of the desktop: TAREA_Y 162 + TAREA_H 14 = 176. Scaled by S,
	 * the desktop is 340x220, which fits the 360x250 panel after the 10/20 margins.
	 */
	static final int ALTO_ESCRITORIO = 176;
	static final int TAREA_H = 14;
	static final int TAREA_Y = 162;

	// ==== Biblioteca: ventana a la izquierda ====
	static final int BX = 4, BY = 4, BW = 118, BH = 156;

	// Lista de la biblioteca (desde la PC vinculada)
	static final int LISTA_Y = 36, FILA_H = 9, FILAS = 12, LISTA_W = 110;

	// ==== Tarea de la CNC: derecha ====
	static final int TX = 126, TY = 4, TW = 140, TH = 156;

	// Zona de la CNC en la barra de tareas
	static final int CNC_X = 110, CNC_W = 120;
	/**
	 * Built from the menu coordinates in the constructor. Every block entity lookup and every
	 * outgoing packet uses this position.
	 */
	private final BlockPos pos;

	// ---- sub-estado ----
	private final OsKit.Campo buscar = new OsKit.Campo(24, "Buscar...");
	/**
	 * Index of the first visible library row. mouseScrolled changes it without limits, and
	 * ventanaBiblioteca clamps it on the next frame.
	 */
	private int scroll = 0;
	/** Item seleccionado en la lista de la PC (patron de "crafteo" a enviar). */
	private String seleccion = null;
	/** Cantidad de CRAFTEOS a enviar (1..64), sin slots. */
	private int cantidad = 1;
	// Raton en "viewport"
	private double mouseVx, mouseVy;

	/**
	 * Widens the container image to the laptop panel size before the base class uses
	 * imageWidth/imageHeight.
	 */
	public ComputadoraControlCncScreen(ComputadoraControlCncMenu menu, Inventory inv, Component title) {
		super(menu, inv, title);
		this.imageWidth = ANCHO_VENTANA;
		this.imageHeight = ALTO_VENTANA;
		this.pos = new BlockPos(menu.x, menu.y, menu.z);
	}

	/**
	 * Maps a screen X into desktop units. For example, with leftPos 100 and realX 135, (135 - 110)
	 * / 1.25 = 20.
	 */
	private double convX(double realX) {
		return (realX - (this.leftPos + MARGEN_X)) / (double) S;
	}

	private double convY(double realY) {
		return (realY - (this.topPos + MARGEN_Y)) / (double) S;
	}

	/**
	 * Returns null when there is no client level or when the block at pos is no longer a terminal.
	 * Callers treat null as "not linked".
	 */
	private ComputadoraControlCncBlockEntity terminal() {
		if (this.minecraft == null || this.minecraft.level == null)
			return null;
		return this.minecraft.level.getBlockEntity(pos) instanceof ComputadoraControlCncBlockEntity c ? c : null;
	}

	private CncBlockEntity cnc(ComputadoraControlCncBlockEntity comp) {
		if (comp == null || comp.cncPos == null || comp.cncDim == null
				|| this.minecraft == null || this.minecraft.level == null)
			return null;
		// A CNC linked in another dimension resolves to null, even when it exists. The UI then
		// reports it as out of range.
		if (!this.minecraft.level.dimension().equals(comp.cncDim))
			return null;
		return this.minecraft.level.getBlockEntity(comp.cncPos) instanceof CncBlockEntity c ? c : null;
	}

	private PcDigitalizadorBlockEntity pc(ComputadoraControlCncBlockEntity comp) {
		if (comp == null || comp.pcPos == null || comp.pcDim == null
				|| this.minecraft == null || this.minecraft.level == null)
			return null;
		// Same dimension rule as the CNC: a PC in another dimension counts as unreachable, so the
		// library stays hidden.
		if (!this.minecraft.level.dimension().equals(comp.pcDim))
			return null;
		return this.minecraft.level.getBlockEntity(comp.pcPos) instanceof PcDigitalizadorBlockEntity p ? p : null;
	}

	/** IDs de la biblioteca filtrados por la barra de búsqueda. */
	private List<String> filtrados() {
		// The query is lowercased with Locale.ROOT and trimmed. An empty query keeps every id.
		String q = buscar.valor.toLowerCase(Locale.ROOT).trim();
		List<String> res = new ArrayList<>();
		for (String id : BibliotecaCliente.ids) {
			if (!q.isEmpty() && !OsKit.nombreDe(id).toLowerCase(Locale.ROOT).contains(q))
				continue;
			res.add(id);
		}
		// Sorting by display name gives a stable order. The click handler also calls this method,
		// so a row index picked by a click matches the row that was drawn.
		res.sort((idA, idB) -> OsKit.nombreDe(idA).compareToIgnoreCase(OsKit.nombreDe(idB)));
		return res;
	}

	// =====================================================================
	// Fondo
	// =====================================================================

	@Override
	protected void renderBg(GuiGraphics g, float delta, int mx, int my) {
		int px = this.leftPos, py = this.topPos;
		// Chasis de la laptop.
		PanelKit.chasis(g, px, py, this.imageWidth, this.imageHeight, -12594999, 17);

		// Encuadre de la pantalla de la laptop (marco y fondo negro).
		final int rw, rh;
		{
			float vw = ANCHO_ESCRITORIO;
			float vh = ALTO_ESCRITORIO;
			// Outer size of the scaled screen in real pixels: 272 * 1.25 = 340 and 176 * 1.25 =
			// 220. The frame is drawn 3 and then 2 pixels around it.
			rw = Math.round(vw * S);
			rh = Math.round(vh * S);
		}
		g.fill(px + MARGEN_X - 3, py + MARGEN_Y - 3, px + MARGEN_X + rw + 3, py + MARGEN_Y + rh + 3, 0xFF3A444C);
		g.fill(px + MARGEN_X - 2, py + MARGEN_Y - 2, px + MARGEN_X + rw + 2, py + MARGEN_Y + rh + 2, 0xFF0B0E10);

		// Stored in fields so the drawing methods can do hover checks in desktop units without
		// receiving the mouse position.
		mouseVx = convX(mx);
		mouseVy = convY(my);

		ComputadoraControlCncBlockEntity comp = terminal();
		PcDigitalizadorBlockEntity pcBe = pc(comp);
		CncBlockEntity cncBe = cnc(comp);
		boolean pcOnline = pcBe != null && pcBe.enLinea;
		// The search field loses focus whenever the PC is not online, because the list and field
		// are then unusable.
		if (!pcOnline)
			buscar.foco = false;

		// Everything until popPose is drawn in unscaled desktop coordinates.
		g.pose().pushPose();
		g.pose().translate(px + MARGEN_X, py + MARGEN_Y, 0);
		g.pose().scale(S, S, 1f);

		OsKit.escritorio(g, 0, 0, ANCHO_ESCRITORIO, TAREA_Y);
		ventanaBiblioteca(g, comp, pcBe, pcOnline);
		ventanaTarea(g, comp, cncBe, pcOnline);
		barraTareas(g, comp, pcBe, cncBe);

		g.pose().popPose();
	}

	// =====================================================================
	// Vista 1 · Biblioteca de la nube (lista de la PC)
	// =====================================================================

	private void ventanaBiblioteca(GuiGraphics g, ComputadoraControlCncBlockEntity comp, PcDigitalizadorBlockEntity pcBe,
			boolean pcOnline) {
		int x = BX, y = BY;
		OsKit.ventana(g, this.font, x, y, BW, BH, "Biblioteca de la nube", true);
		buscar.dibujar(g, this.font, x + 4, y + 16, BW - 8, 12);
		OsKit.campo(g, x + 4, y + LISTA_Y - 4, LISTA_W, FILAS * FILA_H + 1);
		if (!pcOnline) {
			// Picks the message from the link state: not linked at all, linked but not loaded
			// (pcBe null), or loaded but not online.
			String l1 = comp != null && comp.pcVinculado() ? (pcBe == null ? "PC fuera de alcance" : "PC sin conexion") : "PC sin vincular";
			g.drawCenteredString(this.font, l1, x + 4 + (BW - 8) / 2, y + 60, 0xFFE3A23A);
			if (comp != null && comp.pcVinculado()) {
				g.drawCenteredString(this.font, "Enciende el PC y", x + 4 + (BW - 8) / 2, y + 74, 0xFF8196A6);
				g.drawCenteredString(this.font, "conectalo a la red", x + 4 + (BW - 8) / 2, y + 84, 0xFF8196A6);
			} else {
				g.drawCenteredString(this.font, "Shift+clic en un PC", x + 4 + (BW - 8) / 2, y + 74, 0xFF8196A6);
				g.drawCenteredString(this.font, "y clic en la Laptop", x + 4 + (BW - 8) / 2, y + 84, 0xFF8196A6);
			}
			return;
		}
		java.util.List<String> lista = filtrados();
		// Largest valid scroll. For example, 20 filtered items with 12 rows allow scroll 0..8.
		int max = Math.max(0, lista.size() - FILAS);
		scroll = Math.max(0, Math.min(scroll, max));
		// Drops a selection the library no longer contains, so the task panel and the send button
		// cannot use a stale id.
		if (seleccion != null && !BibliotecaCliente.contiene(seleccion))
			seleccion = null;
		for (int i = 0; i < FILAS && scroll + i < lista.size(); i++) {
			String id = lista.get(scroll + i);
			int fy = y + LISTA_Y - 3 + i * FILA_H;
			boolean sel = id.equals(seleccion);
			boolean hover = OsKit.dentro(mouseVx, mouseVy, x + 4, fy, LISTA_W, FILA_H);
			if (sel) {
				g.fill(x + 5, fy, x + 4 + LISTA_W - 1, fy + FILA_H, 0x303FD0C9);
				g.fill(x + 5, fy, x + 7, fy + FILA_H, 0xFF3FD0C9);
			} else if (hover) {
				g.fill(x + 5, fy, x + 4 + LISTA_W - 1, fy + FILA_H, 0x15FFFFFF);
			}
			OsKit.itemMini(g, OsKit.stackDe(id), x + 9, fy + 1);
			g.drawString(this.font, this.font.plainSubstrByWidth(OsKit.nombreDe(id), LISTA_W - 24),
					x + 19, fy + 1, sel ? 0xFFD7E2EA : 0xFFB5C3CE, false);
		}
		if (lista.isEmpty()) {
			String vac = BibliotecaCliente.ids.isEmpty() ? "Vacia: digitaliza" : "Sin resultados";
			g.drawString(this.font, vac, x + 8, y + LISTA_Y, 0xFF8196A6, false);
		}
		if (lista.size() > FILAS) {
			int th = FILAS * FILA_H - 2;
			// Thumb height scales with the visible share and never drops below 8. For 24 items, th
			// = 106, so sh = 106 * 12 / 24 = 53, and sy moves across the remaining 53 pixels as
			// scroll goes from 0 to max.
			int sh = Math.max(8, th * FILAS / lista.size());
			int sy = y + LISTA_Y - 3 + (th - sh) * scroll / Math.max(1, max);
			g.fill(x + 4 + LISTA_W - 3, sy, x + 4 + LISTA_W - 1, sy + sh, 0xFF4A5966);
		}
		g.drawString(this.font, BibliotecaCliente.ids.size() + " items", x + 6, y + BH - 12, 0xFF8196A6, false);
	}

	// =====================================================================
	// Vista 2 · Tarea de la CNC
	// =====================================================================

	private void ventanaTarea(GuiGraphics g, ComputadoraControlCncBlockEntity comp, CncBlockEntity cncBe,
			boolean pcOnline) {
		int x = TX, y = TY;
		OsKit.ventana(g, this.font, x, y, TW, TH, "Tarea de la CNC", true);

		// Item/patrón seleccionado (se elige desde la lista de la izquierda).
		OsKit.campo(g, x + 4, y + 16, 62, 40);
		// A null cost means the item has no value entry. It is then shown as "no selection" and
		// cannot be sent. Going by the labels, c[0] is EU and c[1] is UU per craft.
		int[] c = seleccion == null ? null : TierValorTable.costoDe(seleccion);
		if (seleccion != null && c != null) {
			OsKit.vista3d(g, OsKit.stackDe(seleccion), x + 35, y + 36, 34f);
			g.drawString(this.font, this.font.plainSubstrByWidth(OsKit.nombreDe(seleccion), 66),
					x + 70, y + 17, 0xFFD7E2EA, false);
			g.drawString(this.font, "UU " + OsKit.mbCorto(c[1] * cantidad), x + 70, y + 29, 0xFFD7E2EA, false);
			g.drawString(this.font, "EU " + OsKit.euCorto((long) c[0] * cantidad), x + 70, y + 39, 0xFFE3A23A, false);
			// Shows 34% of the total UU, rounded. For example, c[1] = 500 and cantidad = 3 gives
			// 1500 * 34 / 100 = 510.
			g.drawString(this.font, "Chat. " + OsKit.cuenta(Math.round(c[1] * cantidad * 34 / 100.0)),
					x + 70, y + 49, 0xFF8196A6, false);
		} else {
			g.drawCenteredString(this.font, "?", x + 35, y + 32, 0xFF8196A6);
			g.drawString(this.font, "Elige item", x + 70, y + 29, 0xFF8196A6, false);
			g.drawString(this.font, "de la lista", x + 70, y + 39, 0xFF8196A6, false);
		}

		// Selector de CANTIDAD de crafteos (−/+); shift = salto.
		g.drawString(this.font, "Cantidad", x + 4, y + 64, 0xFF8196A6, false);
		OsKit.boton(g, this.font, x + 60, y + 61, 14, 12, "-", true,
				OsKit.dentro(mouseVx, mouseVy, x + 60, y + 61, 14, 12), 0xFF3B4A56);
		g.drawCenteredString(this.font, "x" + cantidad, x + 88, y + 64, 0xFFD7E2EA);
		OsKit.boton(g, this.font, x + 102, y + 61, 14, 12, "+", true,
				OsKit.dentro(mouseVx, mouseVy, x + 102, y + 61, 14, 12), 0xFF3B4A56);

		// ENVIAR a la CNC (requiere PC en línea + CNC vinculada).
		boolean cncOk = cncBe != null;
		// Same conditions the click handler checks again before sending the task packet.
		boolean puede = pcOnline && cncOk && seleccion != null && c != null;
		OsKit.boton(g, this.font, x + 4, y + 78, TW - 8, 14, "Enviar a la CNC", puede,
				OsKit.dentro(mouseVx, mouseVy, x + 4, y + 78, TW - 8, 14), 0xFF2F7D4A);

		// Estado
		g.fill(x + 4, y + 96, x + TW - 4, y + 97, 0xFF0B0E10);
		int ec = 0xFF8196A6;
		String estado;
		// The first matching case wins: missing link, then CNC not loaded, then paused, cloning, a
		// pending task and idle. A paused CNC therefore shows "Pausada" even while cloning.
		if (comp == null || !comp.estaVinculada()) {
			estado = "CNC sin vincular";
		} else if (cncBe == null) {
			estado = "CNC fuera de alcance";
		} else if (cncBe.pausado) {
			estado = "Pausada";
			ec = 0xFFE3A23A;
		} else if (cncBe.clonando) {
			// Progress runs from 0 to 200. For example, progreso 150 gives 150 * 100 / 200 = 75%.
			estado = "Clonando " + (cncBe.progreso * 100 / 200) + "%";
			ec = 0xFF6FD45C;
		} else if (!cncBe.tareaItem.isEmpty()) {
			estado = "Esperando UU o EU";
			ec = 0xFFE3A23A;
		} else {
			estado = "Sin tarea";
		}
		g.drawString(this.font, estado, x + 4, y + 100, ec, false);
		if (cncBe != null && !cncBe.tareaItem.isEmpty()) {
			g.drawString(this.font, "x" + cncBe.tareaRestante,
					x + TW - 4 - this.font.width("x" + cncBe.tareaRestante), y + 100, 0xFFD7E2EA, false);
		}

		// Barras: progreso, UU y EU
		OsKit.barra(g, x + 4, y + 110, TW - 8, 6, cncBe != null ? cncBe.progreso / 200.0 : 0, 0xFF6FD45C);
		// The bars are filled as fractions of fixed full scales: 2000 for the UU tank and 600000
		// for energy.
		OsKit.barra(g, x + 4, y + 119, TW - 8, 9, cncBe != null ? cncBe.getTanqueUuMateria().getFluidAmount() / 2000.0 : 0, 0xFFA23FD1);
		OsKit.barra(g, x + 4, y + 130, TW - 8, 9, cncBe != null ? cncBe.energia / 600000.0 : 0, 0xFFB57F1F);
		if (cncBe != null) {
			g.drawCenteredString(this.font, "UU " + OsKit.mb(cncBe.uuDisponibleCenti()) + " mB", x + TW / 2, y + 120, 0xFFFFFFFF);
			g.drawCenteredString(this.font, "EU " + OsKit.miles((long) cncBe.energia), x + TW / 2, y + 131, 0xFFFFFFFF);
		}

		// Controles de trabajo: PAUSAR/REANUDAR y CANCELAR.
		boolean activa = cncBe != null && (!cncBe.tareaItem.isEmpty() || cncBe.pausado);
		OsKit.boton(g, this.font, x + 4, y + 141, 64, 12, cncBe != null && cncBe.pausado ? "Reanudar" : "Pausar",
				cncBe != null, OsKit.dentro(mouseVx, mouseVy, x + 4, y + 141, 64, 12), 0xFF8A6A1F);
		OsKit.boton(g, this.font, x + 72, y + 141, 64, 12, "Cancelar", activa,
				OsKit.dentro(mouseVx, mouseVy, x + 72, y + 141, 64, 12), 0xFF8A3A34);
	}

	// =====================================================================
	// Barra de tareas (siempre visible, abajo)
	// =====================================================================

	private void barraTareas(GuiGraphics g, ComputadoraControlCncBlockEntity comp, PcDigitalizadorBlockEntity pcBe,
			CncBlockEntity cncBe) {
		int x = 0, y = TAREA_Y;
		// Drawn in desktop units, across the full desktop width below the two windows.
		g.fillGradient(x, y, x + ANCHO_ESCRITORIO, y + TAREA_H, 0xFF34424D, 0xFF232C33);
		g.fill(x, y, x + ANCHO_ESCRITORIO, y + 1, 0xFF0B0E10);

		// Inicio = estado de la PC
		boolean online = pcBe != null && pcBe.enLinea;
		g.fill(x + 4, y + 4, x + 10, y + 10, online ? 0xFF6FD45C : 0xFF444B52);
		g.drawString(this.font, online ? "PC en linea" : comp != null && comp.pcVinculado() ? "PC sin conexion" : "PC sin vincular",
				x + 14, y + 3, 0xFFD7E2EA, false);

		// CNC ocupa el centro; clic = cambiar CNC.
		boolean sobreCnc = OsKit.dentro(mouseVx, mouseVy, CNC_X, TAREA_Y, CNC_W, TAREA_H);
		if (sobreCnc)
			g.fill(x + CNC_X, y + 1, x + CNC_X + CNC_W, y + TAREA_H, 0x203FD0C9);
		g.fill(x + CNC_X + 2, y + 4, x + CNC_X + 8, y + 10, cncBe != null ? 0xFF6FD45C : 0xFF444B52);
		// While hovered, the text switches to the action label. Otherwise it reports the link
		// state the same way the status line does.
		String cncTxt = sobreCnc ? "Cambiar CNC >"
				: cncBe != null ? "CNC enlazada" : (comp != null && comp.estaVinculada() ? "CNC lejos" : "CNC sin vincular");
		g.drawString(this.font, cncTxt, x + CNC_X + 12, y + 3, sobreCnc ? 0xFF3FD0C9 : 0xFFD7E2EA, false);

		// Reloj (HH:MM estilo 24h del juego)
		long dia = this.minecraft != null && this.minecraft.level != null ? this.minecraft.level.getDayTime() : 0;
		// One in-game hour is 1000 ticks, and dayTime 0 is 06:00. For example, 18000 gives (18 +
		// 6) % 24 = 0, so 00:00. The % 24 also wraps days past the first.
		long h = (dia / 1000 + 6) % 24;
		// For example, dayTime 6500 gives 500 * 60 / 1000 = 30, so 12:30.
		long m = (dia % 1000) * 60 / 1000;
		g.drawString(this.font, String.format(Locale.ROOT, "%02d:%02d", h, m), x + ANCHO_ESCRITORIO - 34, y + 3, 0xFF8196A6, false);
	}

	// =====================================================================
	// Render / entrada
	// =====================================================================

	@Override
	public void render(GuiGraphics g, int mouseX, int mouseY, float delta) {
		// The dimmed background is drawn first, then the container (renderBg), then tooltips on
		// top.
		this.renderBackground(g, mouseX, mouseY, delta);
		super.render(g, mouseX, mouseY, delta);
		this.renderTooltip(g, mouseX, mouseY);
	}

	/**
	 * Overrides the default labels so only the laptop brand is drawn on the frame.
	 */
	@Override
	protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
		// Marca en el marco de la laptop (fuera de "Inventory").
		PanelKit.titulo(g, font, "LAPTOP", 10, 5, -12594999);
	}

	/**
	 * Non-left buttons and clicks outside the desktop go to the base class. Any left click inside
	 * the desktop is consumed.
	 */
	@Override
	public boolean mouseClicked(double rx, double ry, int boton) {
		if (boton != 0)
			return super.mouseClicked(rx, ry, boton);
		double mx = convX(rx), my = convY(ry);
		if (mx < 0 || mx >= ANCHO_ESCRITORIO || my < 0 || my >= ALTO_ESCRITORIO)
			return super.mouseClicked(rx, ry, boton);

		ComputadoraControlCncBlockEntity comp = terminal();
		PcDigitalizadorBlockEntity pcBe = pc(comp);
		CncBlockEntity cncBe = cnc(comp);
		boolean pcOnline = pcBe != null && pcBe.enLinea;
		int x = TX, y = TY;

		// --- Biblioteca ---
		buscar.foco = pcOnline && OsKit.dentro(mx, my, BX + 4, BY + 16, BW - 8, 12);
		if (pcOnline && OsKit.dentro(mx, my, BX + 4, LISTA_Y, BW - 8, FILAS * FILA_H)) {
			java.util.List<String> lista = filtrados();
			// Turns the Y position into a row. For example, my = 50 gives (50 - 37) / 9 = 1, plus
			// scroll. Clicks below the last item hit the list area but select nothing.
			int i = ((int) my - (LISTA_Y + 1)) / FILA_H + scroll;
			if (i >= 0 && i < lista.size())
				seleccion = lista.get(i);
			return true;
		}
		// Shift steps by 8. Quantity stays in 1..64, so 60 + 8 becomes 64 and 5 - 8 becomes 1.
		int paso = Screen.hasShiftDown() ? 8 : 1;
		if (OsKit.dentro(mx, my, x + 60, y + 61, 14, 12)) { cantidad = Math.max(1, cantidad - paso); return true; }
		if (OsKit.dentro(mx, my, x + 102, y + 61, 14, 12)) { cantidad = Math.min(64, cantidad + paso); return true; }
		// ENVIAR a la CNC
		if (OsKit.dentro(mx, my, x + 4, y + 78, TW - 8, 14)) {
			// Repeats the enabled test of the send button. A click on the disabled button is
			// consumed without sending anything.
			if (pcOnline && cncBe != null && seleccion != null && TierValorTable.costoDe(seleccion) != null) {
				PacketDistributor.sendToServer(new LaptopTareaPacket(pos, seleccion, cantidad));
			}
			return true;
		}

		// PAUSAR/REANUDAR y CANCELAR.
		if (OsKit.dentro(mx, my, x + 4, y + 141, 64, 12)) {
			// Only the pause state is toggled here. Which way it flips is decided by the server
			// from the terminal position.
			if (cncBe != null)
				PacketDistributor.sendToServer(new ComputadoraTogglePausaPacket(pos));
			return true;
		}
		// CNC (barra inferior): cambiar/vincular CNC.
		if (OsKit.dentro(mx, my, CNC_X, TAREA_Y, CNC_W, TAREA_H)) {
			// Sent with only the terminal position. No CNC is chosen on the client.
			PacketDistributor.sendToServer(new LaptopCncPacket(pos));
			return true;
		}
		if (OsKit.dentro(mx, my, x + 72, y + 141, 64, 12)) {
			if (cncBe != null && (!cncBe.tareaItem.isEmpty() || cncBe.pausado))
				PacketDistributor.sendToServer(new LaptopTareaPacket(pos, "", 0));
			return true;
		}

		// Clicks on empty desktop space are consumed too, so they never reach the container
		// behind.
		return true;
	}

	@Override
	public boolean mouseScrolled(double rx, double ry, double sx, double sy) {
		double mx = convX(rx), my = convY(ry);
		if (OsKit.dentro(mx, my, BX + 4, LISTA_Y, BW - 8, FILAS * FILA_H)) {
			// Scrolling up (positive sy) moves one row toward the top.
			scroll -= (int) Math.signum(sy);
			return true;
		}
		return super.mouseScrolled(rx, ry, sx, sy);
	}

	@Override
	public boolean keyPressed(int key, int scan, int mods) {
		// A key the search field handles changes the filter, so the list jumps back to its first
		// row.
		if (buscar.tecla(key)) {
			scroll = 0;
			return true;
		}
		return super.keyPressed(key, scan, mods);
	}

	@Override
	public boolean charTyped(char c, int mods) {
		// Typed characters also reset the scroll, for the same reason as keys.
		if (buscar.caracter(c)) {
			scroll = 0;
			return true;
		}
		return super.charTyped(c, mods);
	}

}
