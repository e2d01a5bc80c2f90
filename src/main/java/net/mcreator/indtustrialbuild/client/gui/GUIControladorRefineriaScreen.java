/*
 * Builds each frame from the refinery controller's block entity, found again by position on every
 * draw; the bars for crude oil, energy and the three products are filled from its fields. The
 * selected output mode is read from that entity through modo(), which drives the highlighted
 * button, the button label colours and the "Modo" row. Clicking a button sends its index to the
 * server as an inventory button click and does not change the screen directly, so the highlight
 * only moves once the block entity reports the new mode. Tooltips give the mode buttons priority
 * over the tank and energy bars.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.ControladorRefineriaBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.GUIControladorRefineriaMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;

/**
 * Pantalla de la refineria: tanque de crudo, barra de energia, tres tanques
 * de producto, el progreso, cuatro botones para elegir el modo de salida y
 * el inventario XL del jugador.
 */
public class GUIControladorRefineriaScreen extends AbstractContainerScreen<GUIControladorRefineriaMenu> {

	private static final int PETROLEO = 0xFFCC8800;
	/**
	 * Dark fill for the crude tank bar; the crude row in the data panel uses CRUDO_TEXTO instead.
	 */
	private static final int CRUDO = 0xFF3A2A18;
	private static final int GASOLINA = 0xFFE8C02A;
	private static final int DIESEL = 0xFFB07A20;
	private static final int QUEROSENO = 0xFFADE8F4;

	// --- Tanques ---
	private static final int CRUDO_X = 16;
	private static final int EU_X = 50;
	private static final int GAS_X = 106, DIE_X = 130, QRS_X = 154;
	/**
	 * Every tank shares TANK_Y and TANK_H, so the labels above them and the SALIDA label below can
	 * all be placed from these two values.
	 */
	private static final int TANK_Y = 39, TANK_H = 60, TANK_W = 20, EU_W = 12;

	// --- Progreso ---
	private static final int FL_X = 68, FL_Y = 62, FL_W = 26, FL_H = 14;

	// --- Slot ASF ---
	private static final int ASF_X = 154, ASF_Y = 115;

	// --- Botones de modo ---
	private static final int BTN_Y = 115, BTN_W = 30, BTN_H = 16;
	/**
	 * The buttons are 33 pixels apart: 30 for the width, one pixel of border on each side and a
	 * one-pixel gap.
	 */
	private static final int[] BTN_X = {16, 49, 82, 115};
	/**
	 * MODOS, MODOS_LARGO and MODO_COLOR are parallel arrays indexed by mode 0 to 3, and each loop
	 * over the buttons uses a fixed count of 4, so all of them must keep four entries.
	 */
	private static final String[] MODOS = {"Gas", "Die", "Qrs", "Auto"};
	private static final String[] MODOS_LARGO = {
			"Prioriza gasolina", "Prioriza diesel", "Prioriza queroseno", "Reparte entre los tres"};
	private static final int[] MODO_COLOR = {GASOLINA, DIESEL, QUEROSENO, 0xFFE6E9ED};

	private final net.minecraft.world.level.Level world;
	private final int x, y, z;
	private static final int CRUDO_TEXTO = 0xFFC9A227;

	public GUIControladorRefineriaScreen(GUIControladorRefineriaMenu menu, Inventory inv, Component title) {
		super(menu, inv, title);
		this.world = menu.world;
		this.x = menu.x;
		this.y = menu.y;
		this.z = menu.z;
		// The width exceeds the 256 used by the other screens because the data panel starts at x
		// 190 and is 92 wide, reaching x 282.
		this.imageWidth = 290;
		this.imageHeight = 242;
	}

	/**
	 * Returns null when there is no world or the block at the stored position is not a refinery
	 * controller.
	 */
	private ControladorRefineriaBlockEntity be() {
		if (world == null)
			return null;
		return world.getBlockEntity(new BlockPos(x, y, z)) instanceof ControladorRefineriaBlockEntity b ? b : null;
	}

	private int modo() {
		ControladorRefineriaBlockEntity be = be();
		// Clamping keeps the array lookups in range, for example a stored mode of 7 becomes 3 and
		// a stored mode of -1 becomes 0; with no block entity the mode defaults to 3, the "Auto"
		// entry.
		return be != null ? Math.max(0, Math.min(3, be.modoSalida)) : 3;
	}

	// =====================================================
	//   Fondo
	// =====================================================
	@Override
	protected void renderBg(GuiGraphics g, float delta, int mx, int my) {
		int px = this.leftPos;
		int py = this.topPos;
		PanelKit.chasis(g, px, py, this.imageWidth, this.imageHeight, PETROLEO, 17);
		PanelKit.panel(g, px + 8, py + 21, 174, 119);
		PanelKit.panel(g, px + 190, py + 27, 92, 106);

		ControladorRefineriaBlockEntity be = be();
		// Tank capacities are 8000 mB for crude and 4000 mB for each product, for example 2000 mB
		// of crude fills a quarter of its bar.
		int inMax = 4 * 2000;
		int outMax = 4 * 1000;

		PanelKit.barraVertical(g, px + CRUDO_X, py + TANK_Y, TANK_W, TANK_H,
				be != null ? be.mbPetroleo / (double) inMax : 0.0, CRUDO, PanelKit.fondoDe(CRUDO));
		PanelKit.barraVertical(g, px + EU_X, py + TANK_Y, EU_W, TANK_H,
				be != null ? be.energia / 25600.0 : 0.0,
				0xFF35C8F0, 0xFF10404F);

		// Progress is measured against 200 ticks, so 150 ticks draw the arrow three quarters full.
		PanelKit.flecha(g, px + FL_X, py + FL_Y, FL_W, FL_H,
				be != null ? be.ticksProgreso / 200.0 : 0.0,
				PETROLEO);

		PanelKit.barraVertical(g, px + GAS_X, py + TANK_Y, TANK_W, TANK_H,
				be != null ? be.mbGasolina / (double) outMax : 0.0, GASOLINA, PanelKit.fondoDe(GASOLINA));
		PanelKit.barraVertical(g, px + DIE_X, py + TANK_Y, TANK_W, TANK_H,
				be != null ? be.mbDiesel / (double) outMax : 0.0, DIESEL, PanelKit.fondoDe(DIESEL));
		PanelKit.barraVertical(g, px + QRS_X, py + TANK_Y, TANK_W, TANK_H,
				be != null ? be.mbQueroseno / (double) outMax : 0.0, QUEROSENO, PanelKit.fondoDe(QUEROSENO));

		PanelKit.slot(g, px + ASF_X, py + ASF_Y);

		// Cuatro botones de modo.
		int modo = modo();
		for (int i = 0; i < 4; i++) {
			int bx = px + BTN_X[i];
			int by = py + BTN_Y;
			boolean activo = i == modo;
			// A dark frame one pixel wider on each side is drawn first, and the body is then
			// filled over it.
			g.fill(bx - 1, by - 1, bx + BTN_W + 1, by + BTN_H + 1, 0xFF0E1013);
			g.fill(bx, by, bx + BTN_W, by + BTN_H, activo ? 0xFF343A42 : 0xFF14171B);
			// Only the selected button gets a two-pixel strip in its mode colour along its top
			// edge.
			if (activo)
				g.fill(bx, by, bx + BTN_W, by + 2, MODO_COLOR[i]);
		}

		PanelKit.inventarioXL(g, px, py);
	}

	// =====================================================
	//   Rótulos
	// =====================================================
	@Override
	protected void renderLabels(GuiGraphics g, int mx, int my) {
		PanelKit.titulo(g, font, "REFINERIA DE PETROLEO", 10, 5, PETROLEO);

		PanelKit.etiqueta(g, font, "CRUDO", CRUDO_X, TANK_Y - 11);
		PanelKit.etiqueta(g, font, "EU", EU_X, TANK_Y - 11);
		PanelKit.etiqueta(g, font, "GAS", GAS_X, TANK_Y - 11);
		PanelKit.etiqueta(g, font, "DIE", DIE_X, TANK_Y - 11);
		PanelKit.etiqueta(g, font, "QRS", QRS_X, TANK_Y - 11);
		PanelKit.etiqueta(g, font, "SALIDA", CRUDO_X, TANK_Y + TANK_H + 5);
		PanelKit.etiqueta(g, font, "ASF", ASF_X, ASF_Y - 11);

		int modo = modo();
		for (int i = 0; i < 4; i++) {
			String s = MODOS[i];
			// Each label is centred inside its button, for example a 18-pixel-wide word starts at
			// (30 - 18) / 2 = 6 pixels from the left edge.
			g.drawString(font, s, BTN_X[i] + (BTN_W - font.width(s)) / 2, BTN_Y + 5,
					i == modo ? MODO_COLOR[i] : 0xFF8B939D, false);
		}

		ControladorRefineriaBlockEntity be = be();
		boolean formada = be != null && be.formada;
		boolean procesa = be != null && be.procesando;
		// Integer division truncates the percentage, for example 199 ticks show 99%.
		int pct = be != null ? (be.ticksProgreso * 100) / 200 : 0;

		PanelKit.etiqueta(g, font, "DATOS", 196, 32);
		PanelKit.separador(g, 196, 42, 80);
		int fy = 48, h = 11, dx = 196, dd = 276;
		// An unformed structure is reported first, whether or not processing is set; only a formed
		// refinery shows "Refina" or "Parada".
		PanelKit.fila(g, font, "Estado", !formada ? "No form." : procesa ? "Refina" : "Parada",
				dx, dd, fy, !formada ? 0xFFE5533D : procesa ? 0xFF5FD46E : 0xFF8B939D);
		PanelKit.fila(g, font, "Avance", pct + "%", dx, dd, fy + h, PETROLEO);
		PanelKit.fila(g, font, "Crudo", PanelKit.compacto(be != null ? be.mbPetroleo : 0.0), dx, dd, fy + h * 2, CRUDO_TEXTO);
		PanelKit.fila(g, font, "Gasolina", PanelKit.compacto(be != null ? be.mbGasolina : 0.0), dx, dd, fy + h * 3, GASOLINA);
		PanelKit.fila(g, font, "Diesel", PanelKit.compacto(be != null ? be.mbDiesel : 0.0), dx, dd, fy + h * 4, DIESEL);
		PanelKit.fila(g, font, "Queros.", PanelKit.compacto(be != null ? be.mbQueroseno : 0.0), dx, dd, fy + h * 5, QUEROSENO);
		PanelKit.fila(g, font, "Energia", PanelKit.compacto(be != null ? be.energia : 0.0), dx, dd, fy + h * 6, 0xFF35C8F0);
		PanelKit.fila(g, font, "Modo", MODOS[modo], dx, dd, fy + h * 7, MODO_COLOR[modo]);

		PanelKit.etiqueta(g, font, "Inventario", 64, 146);
	}

	// =====================================================
	//   Entradas
	// =====================================================
	@Override
	public boolean mouseClicked(double mx, double my, int btn) {
		for (int i = 0; i < 4; i++) {
			// The click position is truncated to int before the hit test against the button
			// rectangle.
			if (PanelKit.sobre((int) mx, (int) my, leftPos, topPos, BTN_X[i], BTN_Y, BTN_W, BTN_H)) {
				// The button index 0 to 3 is sent as the button id, so the order of BTN_X must
				// match the mode numbers the server expects.
				this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, i);
				// Returning true consumes the click so it is not also handled as a slot click.
				return true;
			}
		}
		// Clicks outside the buttons get the normal container handling, such as slot interaction.
		return super.mouseClicked(mx, my, btn);
	}

	// =====================================================
	//   Render y tooltips
	// =====================================================
	@Override
	public void render(GuiGraphics g, int mx, int my, float delta) {
		renderBackground(g, mx, my, delta);
		super.render(g, mx, my, delta);
		renderTooltip(g, mx, my);

		ControladorRefineriaBlockEntity be = be();
		// This must equal the outMax used in renderBg so that the tooltip totals match the bar
		// fill.
		int outMax = 4 * 1000;

		for (int i = 0; i < 4; i++) {
			if (PanelKit.sobre(mx, my, leftPos, topPos, BTN_X[i], BTN_Y, BTN_W, BTN_H)) {
				g.renderComponentTooltip(font, List.of(Component.literal("§fModo de salida: " + MODOS[i]),
						Component.literal("§7" + MODOS_LARGO[i]),
						Component.literal("§8Clic para seleccionar")), mx, my);
				// Button tooltips are checked before the block entity so they still show when it
				// is missing, and returning stops a tank tooltip from stacking on top.
				return;
			}
		}
		if (be == null)
			return;

		// The else-if chain shows at most one tank or energy tooltip per frame.
		if (PanelKit.sobre(mx, my, leftPos, topPos, CRUDO_X, TANK_Y, TANK_W, TANK_H)) {
			g.renderComponentTooltip(font, List.of(Component.literal("§6Petroleo crudo"),
					Component.literal("§7" + be.mbPetroleo + " / 8000 mB"),
					Component.literal("§81000 mB por ciclo")), mx, my);
		} else if (PanelKit.sobre(mx, my, leftPos, topPos, EU_X, TANK_Y, EU_W, TANK_H)) {
			g.renderComponentTooltip(font, List.of(Component.literal("§bEnergia"),
					Component.literal("§7" + (long) be.energia + " / 25600 EU"),
					Component.literal("§8128 EU/t mientras refina")), mx, my);
		} else if (PanelKit.sobre(mx, my, leftPos, topPos, GAS_X, TANK_Y, TANK_W, TANK_H)) {
			producto(g, mx, my, "§eGasolina", be.mbGasolina, outMax, 500);
		} else if (PanelKit.sobre(mx, my, leftPos, topPos, DIE_X, TANK_Y, TANK_W, TANK_H)) {
			producto(g, mx, my, "§6Diesel", be.mbDiesel, outMax, 250);
		} else if (PanelKit.sobre(mx, my, leftPos, topPos, QRS_X, TANK_Y, TANK_W, TANK_H)) {
			producto(g, mx, my, "§bQueroseno", be.mbQueroseno, outMax, 150);
		}
	}

	/**
	 * Builds the three-line tooltip for one product tank; porCiclo is only printed, not computed
	 * from the block entity.
	 */
	private void producto(GuiGraphics g, int mx, int my, String titulo, int cant, int max, int porCiclo) {
		g.renderComponentTooltip(font, List.of(Component.literal(titulo),
				Component.literal("§7" + cant + " / " + max + " mB"),
				Component.literal("§8" + porCiclo + " mB por ciclo")), mx, my);
	}

	@Override
	public boolean keyPressed(int key, int scanCode, int modifiers) {
		// Key code 256 closes the container through the player and consumes the key; any other key
		// goes to the inherited handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, scanCode, modifiers);
	}
}
