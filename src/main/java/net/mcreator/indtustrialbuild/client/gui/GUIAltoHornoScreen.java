/*
 * Draws the blast furnace screen from the block entity at the menu's coordinates, which getBE
 * fetches again in each drawing method. renderBg paints the temperature bar with its threshold
 * mark, the compressed air bar, seven material slots and the vertical cycle bar. renderLabels
 * writes the bar values and eight data rows, and render adds tooltips for the temperature and air
 * bars. Without a block entity the bars draw empty, the rows show dashes or 0%, and no tooltip
 * appears.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.AltoHornoBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.GUIAltoHornoMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Pantalla del Alto Horno.
 *
 * Panel izquierdo: temperatura, aire comprimido, slots de material y la barra
 * «PROG.» con el avance del ciclo. Panel derecho: datos del horno.
 *
 * La barra de temperatura lleva una marca en el umbral de 1200 °C.
 */
public class GUIAltoHornoScreen extends AbstractContainerScreen<GUIAltoHornoMenu> {

	private static final int NARANJA = 0xFFFF7A2C;

	/**
	 * These rectangles are offsets from the panel origin. Drawing, in-bar values and hover tests
	 * all use them, so moving a bar only needs its constants changed.
	 */
	private static final int TEMP_X = 20, TEMP_Y = 38, TEMP_W = 116, TEMP_H = 14;
	private static final int AIRE_X = 20, AIRE_Y = 68, AIRE_W = 116, AIRE_H = 12;

	/**
	 * The cycle bar sits to the right of the slot rows, under the PROG. label drawn at x 114.
	 */
	private static final int PRG_X = 118, PRG_Y = 96, PRG_W = 18, PRG_H = 40;

	/**
	 * These are the x offsets of the two material rows, drawn at y 96 and y 118: four slots in the
	 * first row, then three.
	 */
	private static final int[] FILA1_X = {20, 42, 64, 86};
	private static final int[] FILA2_X = {20, 42, 64};

	private final Level world;
	private final int x, y, z;

	public GUIAltoHornoScreen(GUIAltoHornoMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		// The panel size must be set before init, which centers leftPos and topPos from it.
		this.imageWidth = 256;
		this.imageHeight = 242;
	}

	private AltoHornoBlockEntity getBE() {
		if (world == null)
			return null;
		BlockEntity be = world.getBlockEntity(new BlockPos(x, y, z));
		// Returns null when world is null, the block is gone, or the entity there is another type.
		return be instanceof AltoHornoBlockEntity b ? b : null;
	}

	@Override
	protected void renderBg(GuiGraphics g, float delta, int gx, int gy) {
		int px = leftPos, py = topPos;

		PanelKit.chasis(g, px, py, imageWidth, imageHeight, NARANJA, 17);

		// ===== PANEL IZQUIERDO =====
		PanelKit.panel(g, px + 8, py + 21, 240, 119);
		PanelKit.panel(g, px + 148, py + 27, 100, 106);

		AltoHornoBlockEntity be = getBE();

		// Temperatura: naranja a partir del umbral de fundición.
		double temp = be != null ? be.temperatura : 0;
		// At 1200 °C or more the bar switches to the bright accent, and below that it stays a
		// darker orange. The fill is temperature over 1500, capped at 1.
		boolean caliente = temp >= 1200.0;
		PanelKit.barra(g, px + TEMP_X, py + TEMP_Y, TEMP_W, TEMP_H,
				Math.min(1.0, temp / 1500.0),
				caliente ? NARANJA : 0xFFB05018, 0xFF3A1A0A);
		// Marca en el umbral de 1200 °C.
		int xIdeal = px + TEMP_X + 92;
		// The 1 px green mark sits 92 px into the 116 px bar, because 1200/1500 of 116 is 92.8,
		// truncated to 92. It extends 3 px above and below the bar.
		g.fill(xIdeal, py + TEMP_Y - 3, xIdeal + 1, py + TEMP_Y + TEMP_H + 3, 0xFF5FD46E);

		// Aire comprimido.
		double fAire = be != null ? be.aireBuffer / 8000.0 : 0;
		// The air fill is aireBuffer over 8000 mB, so 4000 mB shows half.
		PanelKit.barra(g, px + AIRE_X, py + AIRE_Y, AIRE_W, AIRE_H,
				fAire, 0xFF4C9BE8, PanelKit.fondoDe(0xFF4C9BE8));

		// Slots de material: fila de cuatro y fila de tres.
		for (int sx : FILA1_X)
			PanelKit.slot(g, px + sx, py + 96);
		for (int sx : FILA2_X)
			PanelKit.slot(g, px + sx, py + 118);

		// Avance del ciclo actual.
		double fPrg = be != null ? Math.min(1.0, be.progreso
				/ 1800.0) : 0;
		// Cycle progress is progreso over 1800 ticks, capped at 1, so progreso 900 fills half of
		// the 40 px height.
		PanelKit.barraVertical(g, px + PRG_X, py + PRG_Y, PRG_W, PRG_H,
				fPrg, NARANJA, PanelKit.fondoDe(NARANJA));

		// ===== INVENTARIO =====
		PanelKit.inventarioEstandar(g, px, py);
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
		PanelKit.titulo(g, font, "ALTO HORNO", 10, 5, NARANJA);

		// Izquierda
		PanelKit.etiqueta(g, font, "TEMPERATURA", 20, 28);
		PanelKit.etiqueta(g, font, "AIRE", 20, 58);
		PanelKit.etiqueta(g, font, "MATERIAL", 20, 86);
		PanelKit.etiqueta(g, font, "PROG.", 114, 86); // encima de la barra de avance

		AltoHornoBlockEntity be = getBE();
		// The in-bar values are drawn only when the block entity exists. renderLabels works in
		// panel coordinates, so the bar constants are used directly.
		if (be != null) {
			PanelKit.valorEnBarra(g, font, (int) be.temperatura + " C",
					TEMP_X, TEMP_Y, TEMP_W, TEMP_H, 0xFFE6E9ED);
			PanelKit.valorEnBarra(g, font, (int) be.aireBuffer + " mB",
					AIRE_X, AIRE_Y, AIRE_W, AIRE_H, 0xFFE6E9ED);
		}

		// Derecha
		PanelKit.etiqueta(g, font, "DATOS", 154, 32);
		PanelKit.separador(g, 154, 42, 88);

		int fy = 48, h = 11, dx = 154, dd = 242;
		// Like the bar color, Estado changes to Fundiendo at 1200 °C. With no block entity it
		// reads Calentando.
		boolean caliente = be != null && be.temperatura >= 1200.0;
		// progreso 450 out of the 1800 tick cycle shows 25%.
		int pct = be != null ? (int) Math.round(100.0 * be.progreso
				/ 1800.0) : 0;

		PanelKit.fila(g, font, "Estado", caliente ? "Fundiendo" : "Calentando", dx, dd, fy,
				caliente ? 0xFF5FD46E : 0xFF8B939D);
		PanelKit.fila(g, font, "Temp", be != null ? (int) be.temperatura + "C" : "-", dx, dd, fy + h, NARANJA);
		PanelKit.fila(g, font, "Umbral", "1200C", dx, dd, fy + h * 2, 0xFF8B939D);
		PanelKit.fila(g, font, "Maxima", "1500C", dx, dd, fy + h * 3, 0xFF8B939D);
		// Calor shows calorEntrante to one decimal place. It is green when tieneCalorSuficiente is
		// true, and red otherwise, which includes the case with no block entity.
		PanelKit.fila(g, font, "Calor", be != null ? String.format("%.1f", be.calorEntrante) : "-", dx, dd, fy + h * 4,
				be != null && be.tieneCalorSuficiente ? 0xFF5FD46E : 0xFFE5533D);
		PanelKit.fila(g, font, "Aire", be != null ? "" + (int) be.aireBuffer : "-", dx, dd, fy + h * 5, 0xFF4C9BE8);
		PanelKit.fila(g, font, "Avance", pct + "%", dx, dd, fy + h * 6, NARANJA);
		PanelKit.fila(g, font, "Ciclo", "1800t", dx, dd, fy + h * 7, 0xFF8B939D);

		PanelKit.etiqueta(g, font, "Inventario", 47, 146);
	}

	@Override
	public void render(GuiGraphics g, int mouseX, int mouseY, float delta) {
		// The screen draws its background, then the container drawing with renderBg and
		// renderLabels, then the item tooltip. The custom tooltips come last, so they draw over
		// everything.
		renderBackground(g, mouseX, mouseY, delta);
		super.render(g, mouseX, mouseY, delta);
		renderTooltip(g, mouseX, mouseY);

		AltoHornoBlockEntity be = getBE();
		if (be == null)
			return;

		// Only the two bars have tooltips, and each is tested against the same rectangle it is
		// drawn in. The temperature tooltip also states the heat supply as text.
		if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, TEMP_X, TEMP_Y, TEMP_W, TEMP_H)) {
			g.renderComponentTooltip(font, List.of(
					Component.literal("§6Temperatura"),
					Component.literal("§7" + (int) be.temperatura + " / 1500 C"),
					Component.literal("§7Funde a partir de §f1200 C"),
					Component.literal(be.tieneCalorSuficiente
							? "§aRecibiendo calor" : "§cSin calor suficiente")),
					mouseX, mouseY);
		} else if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, AIRE_X, AIRE_Y, AIRE_W, AIRE_H)) {
			g.renderComponentTooltip(font, List.of(
					Component.literal("§bAire comprimido"),
					Component.literal("§7" + (int) be.aireBuffer + " / 8000 mB")),
					mouseX, mouseY);
		}
	}
}
