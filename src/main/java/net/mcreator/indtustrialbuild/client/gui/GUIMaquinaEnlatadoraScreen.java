/*
 * Draws the canning machine screen and sends the player's mode and tank-swap choices to the
 * server. On each frame it looks up the machine's block entity at the menu's stored position and
 * reads energy, progress, mode, active state, received voltage and both tanks straight from its
 * fields. renderBg draws panels, bars, slots and the progress arrow, and renderLabels writes the
 * text and data rows. render chains both through super, then shows one hover tooltip. init must
 * run before the buttons exist, and the mode button's label is refreshed every frame from the
 * block entity.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.GafasHelpers;
import net.mcreator.indtustrialbuild.block.entity.MaquinaEnlatadoraBlockEntity;
import net.mcreator.indtustrialbuild.network.IntercambiarTanquesPacket;
import net.mcreator.indtustrialbuild.network.ModoMaquinaPacket;
import net.mcreator.indtustrialbuild.world.inventory.GUIMaquinaEnlatadoraMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Panel de la Máquina Enlatadora, dibujado con PanelKit.
 *
 * Componentes:
 *   1. Barra de energía (EU) y slot de batería.
 *   2. Slot de lata, slot de alimento cocido y slot de salida.
 *   3. Flecha de progreso hacia la salida.
 *   4. Tanque de entrada vertical + tanque de salida vertical.
 *   5. Botón cíclico de modo de operación y botón de intercambio de tanques.
 *   6. Panel derecho con datos.
 */
public class GUIMaquinaEnlatadoraScreen extends AbstractContainerScreen<GUIMaquinaEnlatadoraMenu> {

	/**
	 * Lime accent shared by the chassis, the progress arrow, the output tank fallback colour and
	 * most data values.
	 */
	private static final int LIMA = 0xFFA8D94C;

	/**
	 * A mode's position in this array is the number stored in be.modo and sent in
	 * ModoMaquinaPacket, so reordering it changes what each number means.
	 */
	private static final String[] MODOS = {"Enlatar", "Drenar", "Llenar", "Enriq."};
	/**
	 * Indexed by the same mode number as MODOS for the mode tooltip, so both arrays need the same
	 * length and order.
	 */
	private static final String[] MODOS_LARGO = {
		"Enlatado: lata vacia + alimento cocido",
		"Drena una celda hacia el tanque",
		"Llena una celda desde el tanque",
		"Enriquece el liquido del tanque"
	};

	// ── Medidas ──
	private static final int EU_X = 16, EU_Y = 38, EU_W = 14, EU_H = 60;
	/**
	 * All coordinates are offsets from leftPos/topPos, and the same constants feed drawing, button
	 * placement and hover regions, so moving one moves the hit area with it.
	 */
	private static final int BAT_X = 16, BAT_Y = 106;
	private static final int LATA_X = 44, CONT_X = 68;
	private static final int SALIDA_X = 126, LINEA_Y = 56;
	private static final int FLECHA_X = 92, FLECHA_Y = 58, FLECHA_W = 26, FLECHA_H = 14;
	private static final int TIN_X = 146, TOUT_X = 164, TANQUE_Y = 40, TANQUE_W = 14, TANQUE_H = 44;
	/**
	 * Both buttons share x and size and sit 6 px apart (the mode button ends at 106, the swap
	 * button starts at 112).
	 */
	private static final int BOTON_X = 44, BOTON_W = 76, BOTON_H = 16, BOTON_MODO_Y = 90, BOTON_SWAP_Y = 112;

	/**
	 * Only the world and position are kept, and the block entity is looked up again on every use,
	 * so a removed or replaced block simply yields null.
	 */
	private final Level world; private final int x, y, z; private Button botonModo;

	public GUIMaquinaEnlatadoraScreen(GUIMaquinaEnlatadoraMenu container, Inventory inventory, Component text) {
		super(container, inventory, text); this.world = container.world; this.x = container.x; this.y = container.y; this.z = container.z;
		// The 290 px width leaves room for the data panel drawn from x 190 to 282.
		this.imageWidth = 290; this.imageHeight = 242;
	}

	/**
	 * Returns null when there is no world or the block at the position is not a canning machine,
	 * and every caller checks for that.
	 */
	private MaquinaEnlatadoraBlockEntity getBE() {
		if (world == null) return null;
		BlockEntity be = world.getBlockEntity(new BlockPos(x, y, z));
		return be instanceof MaquinaEnlatadoraBlockEntity m ? m : null;
	}

	/**
	 * Clamps be.modo into 0..3 so array indexing cannot fail: 7 becomes 3 and -2 becomes 0.
	 * Without a block entity it falls back to 0 ("Enlatar").
	 */
	private int modo() { MaquinaEnlatadoraBlockEntity be = getBE(); return be != null ? Math.max(0, Math.min(MODOS.length - 1, be.modo)) : 0; }

	/**
	 * Thresholds on received voltage: 600 gives HV, 128 gives MV, 32 gives LV, and 0 or less gives
	 * "--".
	 */
	private static String tier(int v) { if (v >= 512) return "HV"; if (v >= 128) return "MV"; if (v > 0) return "LV"; return "--"; }

	/**
	 * An empty stack shows "Vacio" without asking the helper for a name.
	 */
	private static String nombreFluido(FluidStack stack) {
		return stack.isEmpty() ? "Vacio" : GafasHelpers.nombreFluido(stack.getFluid());
	}

	@Override
	public void init() {
		super.init();
		// The label is taken from the current mode when the widgets are built, which is why init
		// keeps a reference for later relabelling.
		this.botonModo = this.addRenderableWidget(Button.builder(Component.literal(MODOS[modo()]), btn -> {
			// Cycles forward and wraps, so mode 3 goes back to 0.
			int nuevo = (modo() + 1) % MODOS.length;
			// The client copy is set at once so the label and tooltip change without waiting for
			// the server, and the packet carries the same value.
			MaquinaEnlatadoraBlockEntity be = getBE(); if (be != null) be.modo = nuevo;
			PacketDistributor.sendToServer(new ModoMaquinaPacket(new BlockPos(x, y, z), nuevo), new CustomPacketPayload[0]);
			btn.setMessage(Component.literal(MODOS[nuevo]));
		}).pos(this.leftPos + BOTON_X, this.topPos + BOTON_MODO_Y).size(BOTON_W, BOTON_H).build());
		// Swap de tanques: intercambia el contenido de los dos tanques.
		this.addRenderableWidget(Button.builder(Component.literal("Intercambiar"), btn -> {
			// Only the position is sent, and nothing is changed locally, so the tanks shown are
			// whatever the client-side block entity holds.
			PacketDistributor.sendToServer(new IntercambiarTanquesPacket(new BlockPos(x, y, z)), new CustomPacketPayload[0]);
		}).pos(this.leftPos + BOTON_X, this.topPos + BOTON_SWAP_Y).size(BOTON_W, BOTON_H).build());
	}

	// ───────────────────────── FONDO ─────────────────────────
	@Override
	protected void renderBg(GuiGraphics g, float delta, int gx, int gy) {
		int px = this.leftPos, py = this.topPos;

		PanelKit.chasis(g, px, py, this.imageWidth, this.imageHeight, LIMA, 17);
		PanelKit.panel(g, px + 8, py + 21, 174, 119);       // proceso (izquierda)
		PanelKit.panel(g, px + 190, py + 27, 92, 106);      // datos (derecha)

		MaquinaEnlatadoraBlockEntity be = getBE();

		// 1) Energía
		int max = 10_000;
		// Energy is scaled against 1800 and, unlike progress, is not capped here: 900 EU gives
		// 0.5.
		double fEu = be != null ? be.energia / 1800.0 : 0;
		PanelKit.barraVertical(g, px + EU_X, py + EU_Y, EU_W, EU_H, fEu, 0xFF35C8F0, 0xFF10404F);

		// 2) Batería + lata + alimento cocido + salida
		PanelKit.slot(g, px + BAT_X, py + BAT_Y);
		PanelKit.slot(g, px + LATA_X, py + LINEA_Y);
		PanelKit.slot(g, px + CONT_X, py + LINEA_Y);
		PanelKit.slot(g, px + SALIDA_X, py + LINEA_Y);

		// 3) Flecha de progreso
		double fProg = be != null ? Math.min(1.0, be.progreso / 200.0) : 0;
		// Progress is measured against a 200-tick cycle and capped at 1.0, so 150 fills three
		// quarters of the arrow.
		PanelKit.flecha(g, px + FLECHA_X, py + FLECHA_Y, FLECHA_W, FLECHA_H, fProg, LIMA);

		// 4) Tanques verticales: entrada (izq) y salida (der)
		double fIn = be != null ? (double) be.getTanqueEntrada().getFluidAmount() / max : 0;
		// Both tanks are scaled against 10 000 mB, so 2500 mB gives 0.25.
		double fOut = be != null ? (double) be.getTanqueSalida().getFluidAmount() / max : 0;
		// The bar takes the fluid's colour, falling back to blue for input and lime for output
		// when there is no block entity or no fluid colour.
		int cIn = be != null ? PanelKit.colorDeFluido(be.getTanqueEntrada().getFluid(), 0xFF4C9BE8) : 0xFF4C9BE8;
		int cOut = be != null ? PanelKit.colorDeFluido(be.getTanqueSalida().getFluid(), LIMA) : LIMA;
		// The empty part of each tank is derived from its fill colour, so the two always match.
		PanelKit.barraVertical(g, px + TIN_X, py + TANQUE_Y, TANQUE_W, TANQUE_H, fIn, cIn, PanelKit.fondoDe(cIn));
		PanelKit.barraVertical(g, px + TOUT_X, py + TANQUE_Y, TANQUE_W, TANQUE_H, fOut, cOut, PanelKit.fondoDe(cOut));

		// Inventario (inferior)
		PanelKit.inventarioXL(g, px, py);
	}

	// ───────────────────────── ROTULOS ─────────────────────────
	@Override
	protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
		// renderLabels coordinates are relative to the GUI's top-left, unlike renderBg, which adds
		// px/py itself.
		PanelKit.titulo(g, font, "MAQUINA ENLATADORA", 10, 5, LIMA);
		PanelKit.etiqueta(g, font, "EU", 14, 28);
		PanelKit.etiqueta(g, font, "PROCESO", 44, 28);
		PanelKit.etiqueta(g, font, "MODO", 44, 80);
		PanelKit.etiqueta(g, font, "TANQUES", 138, 30);

		MaquinaEnlatadoraBlockEntity be = getBE();
		PanelKit.etiqueta(g, font, "DATOS", 196, 32);
		PanelKit.separador(g, 196, 42, 80);
		// Rows go at fy + h*n, so the eight rows run from y 48 to 125 inside the data panel.
		int fy = 48, h = 11, dx = 196, dd = 276;
		// Rounded percentage of the 200-tick cycle: progreso 37 gives 18.5, shown as 19%.
		int pct = be != null ? (int) Math.round(100.0 * be.progreso / 200.0) : 0;
		PanelKit.fila(g, font, "Estado", be != null && be.activo ? "Activa" : "Parada", dx, dd, fy, be != null && be.activo ? 0xFF5FD46E : 0xFF8B939D);
		PanelKit.fila(g, font, "Modo", MODOS[modo()], dx, dd, fy + h, LIMA);
		PanelKit.fila(g, font, "Avance", pct + "%", dx, dd, fy + h*2, LIMA);
		// Stored energy is truncated to a whole number for display.
		PanelKit.fila(g, font, "Energia", be != null ? (int) be.energia + "" : "-", dx, dd, fy + h*3, 0xFF35C8F0);
		PanelKit.fila(g, font, "Tier", be != null ? tier(be.voltajeRecibido) : "--", dx, dd, fy + h*4, 0xFFE6E9ED);
		PanelKit.fila(g, font, "Entrada", be != null ? be.getTanqueEntrada().getFluidAmount() + "" : "-", dx, dd, fy + h*5, be != null ? PanelKit.colorDeFluido(be.getTanqueEntrada().getFluid(), 0xFF4C9BE8) : 0xFF4C9BE8);
		PanelKit.fila(g, font, "Salida", be != null ? be.getTanqueSalida().getFluidAmount() + "" : "-", dx, dd, fy + h*6, be != null ? PanelKit.colorDeFluido(be.getTanqueSalida().getFluid(), LIMA) : LIMA);
		// A fixed label that matches the 200-tick divisor used for the arrow and the percentage.
		PanelKit.fila(g, font, "Ciclo", "200t", dx, dd, fy + h*7, 0xFF8B939D);

		PanelKit.etiqueta(g, font, "Inventario", 64, 146);
	}

	// ───────────────────── RENDER + TOOLTIPS ─────────────────────
	@Override
	public void render(GuiGraphics g, int mouseX, int mouseY, float delta) {
		// The order matters: the dimmed background first, then super draws renderBg, widgets,
		// slots and labels, then item tooltips go on top.
		this.renderBackground(g, mouseX, mouseY, delta);
		super.render(g, mouseX, mouseY, delta);
		this.renderTooltip(g, mouseX, mouseY);
		// The button is relabelled every frame so it follows mode changes that arrive from the
		// server.
		if (this.botonModo != null) this.botonModo.setMessage(Component.literal(MODOS[modo()]));

		MaquinaEnlatadoraBlockEntity be = getBE();
		// Without a block entity none of the custom tooltips below can show.
		if (be == null) return;
		int max = 10_000;

		// The else-if chain shows at most one tooltip, testing the mode button, swap button, input
		// tank, output tank and energy bar in that order.
		if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, BOTON_X, BOTON_MODO_Y, BOTON_W, BOTON_H)) {
			g.renderComponentTooltip(this.font, List.of(
				Component.literal("§aModo: " + MODOS[modo()]),
				Component.literal("§7" + MODOS_LARGO[modo()]),
				Component.literal("§8Clic para cambiar")
			), mouseX, mouseY);
		} else if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, BOTON_X, BOTON_SWAP_Y, BOTON_W, BOTON_H)) {
			g.renderComponentTooltip(this.font, List.of(
				Component.literal("§aIntercambiar tanques"),
				Component.literal("§7Permuta el contenido del tanque de"),
				Component.literal("§7entrada con el de salida."),
				Component.literal("§8Util para volver a procesar lo ya obtenido.")
			), mouseX, mouseY);
		} else if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, TIN_X, TANQUE_Y, TANQUE_W, TANQUE_H)) {
			g.renderComponentTooltip(this.font, List.of(
				Component.literal("§fTanque de entrada"),
				Component.literal("§7" + nombreFluido(be.getTanqueEntrada().getFluid())),
				Component.literal("§7" + be.getTanqueEntrada().getFluidAmount() + " / " + max + " mB")
			), mouseX, mouseY);
		} else if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, TOUT_X, TANQUE_Y, TANQUE_W, TANQUE_H)) {
			g.renderComponentTooltip(this.font, List.of(
				Component.literal("§fTanque de salida"),
				Component.literal("§7" + nombreFluido(be.getTanqueSalida().getFluid())),
				Component.literal("§7" + be.getTanqueSalida().getFluidAmount() + " / " + max + " mB")
			), mouseX, mouseY);
		} else if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, EU_X, EU_Y, EU_W, EU_H)) {
			// The tooltip states the same 1800 EU scale that the energy bar uses.
			g.renderComponentTooltip(this.font, List.of(
				Component.literal("§bEnergia"),
				Component.literal("§7" + (int) be.energia + " / 1800 EU"),
				Component.literal("§7Tier: §f" + tier(be.voltajeRecibido))
			), mouseX, mouseY);
		}
	}
}
