/*
 * Screen for the diamond item pipe: it draws six rows, one per block face, each with nine filter
 * slots, a face label and a connection LED, over the standard player inventory. The connection
 * state of each row is read again from the block entity on every pass of renderBg, renderLabels
 * and the tooltip check. No state is cached. Hovering a row shows a tooltip that explains how the
 * filter slots are used.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.TuberiaDiamanteV1BlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.GUITuberiaDiamanteMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;

public class GUITuberiaDiamanteScreen extends AbstractContainerScreen<GUITuberiaDiamanteMenu> {

	private static final int DIAMANTE = 0xFF5FE0D0;

	// Columnas de la grilla
	private static final int LBL_X = 14;
	private static final int GRID_X = 56;
	private static final int LED_X = 222;

	// Filas: y superior de cada slot para colocar label y LED alineados
	private static final int[] FILA_Y = {31, 49, 67, 85, 103, 121};
	// Mismo orden que Direction.values(): {DOWN, UP, NORTH, SOUTH, WEST, EAST}
	private static final String[] NOMBRE = {"Abajo", "Arriba", "Norte", "Sur", "Oeste", "Este"};
	/**
	 * Index f in FILA_Y, NOMBRE and CARA all describe the same row, so the three arrays must keep
	 * the same length and order.
	 */
	private static final Direction[] CARA = {Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST};

	private final Level world;
	private final int x;
	private final int y;
	private final int z;

	public GUITuberiaDiamanteScreen(GUITuberiaDiamanteMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		// The 256 by 242 size replaces the default set by the superclass and must stay above the
		// panel and the inventory drawn in renderBg.
		this.imageWidth = 256;
		this.imageHeight = 242;
	}

	private TuberiaDiamanteV1BlockEntity be() {
		if (world == null)
			return null;
		return world.getBlockEntity(new BlockPos(x, y, z)) instanceof TuberiaDiamanteV1BlockEntity t ? t : null;
	}

	private boolean conectada(int fila) {
		TuberiaDiamanteV1BlockEntity be = be();
		// A missing block entity counts as not connected, so the LEDs and labels fall back to the
		// grey colours.
		return be != null && be.isConnected(CARA[fila]);
	}

	@Override
	protected void renderBg(GuiGraphics g, float delta, int mx, int my) {
		int px = this.leftPos;
		int py = this.topPos;
		PanelKit.chasis(g, px, py, imageWidth, imageHeight, DIAMANTE, 17);
		PanelKit.panel(g, px + 8, py + 21, 240, 119); // area de filtros

		for (int f = 0; f < 6; f++) {
			int fy = py + FILA_Y[f];
			boolean con = conectada(f);
			// band de fila, alineada con los slots (+2 de padding arriba y abajo)
			g.fill(px + LBL_X - 4, fy - 2, px + LED_X + 14, fy + 18, f % 2 == 0 ? 0xFF262A30 : 0xFF343A42);
			// Slots sit 18 px apart: the ninth starts at GRID_X + 144 = 200 and ends near 218,
			// which stays left of the LED at LED_X = 222.
			for (int c = 0; c < 9; c++)
				PanelKit.slot(g, px + GRID_X + c * 18, fy);
			// LED de conexion a la derecha de la fila
			int led = con ? 0xFF5FD46E : 0xFF3A404A;
			// A dark 12 px square is drawn first, then a 10 px inner square in the LED colour,
			// which leaves a 1 px frame.
			g.fill(px + LED_X, fy + 2, px + LED_X + 12, fy + 14, 0xFF0E1013);
			g.fill(px + LED_X + 1, fy + 3, px + LED_X + 11, fy + 13, led);
		}

		PanelKit.inventarioEstandar(g, px, py);
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mx, int my) {
		PanelKit.titulo(g, font, "TUBERIA DIAMANTE - FILTROS", 10, 5, DIAMANTE);
		for (int f = 0; f < 6; f++) {
			boolean con = conectada(f);
			g.drawString(font, NOMBRE[f], LBL_X, FILA_Y[f] + 4, con ? 0xFFE6E9ED : 0xFF8B939D, false);
		}
		PanelKit.etiqueta(g, font, "Inventario", 47, 146);
	}

	@Override
	public void render(GuiGraphics g, int mx, int my, float delta) {
		renderBackground(g, mx, my, delta);
		super.render(g, mx, my, delta);
		renderTooltip(g, mx, my);
		for (int f = 0; f < 6; f++) {
			// The hover band spans y from FILA_Y - 2 for 20 px, so neighbouring rows 18 px apart
			// overlap by 2 px; row 0 covers 29 to 49 and row 1 covers 47 to 67, and the return
			// below lets the upper row win.
			if (PanelKit.sobre(mx, my, leftPos, topPos, 10, FILA_Y[f] - 2, 226, 20)) {
				boolean con = conectada(f);
				g.renderComponentTooltip(font, List.of(Component.literal("§bCara " + NOMBRE[f].toLowerCase()), Component.literal(con ? "§aConectada" : "§7Sin conexion por esta cara"),
						Component.literal("§7Los items que coincidan con estos 9 filtros"), Component.literal("§7salen por aca."), Component.literal("§8Clic con un item en el cursor para fijarlo (no se gasta)"),
						Component.literal("§8Clic con la mano vacia para borrarlo")), mx, my);
				return;
			}
		}
	}

	@Override
	public boolean keyPressed(int key, int scanCode, int modifiers) {
		// Key 256 is GLFW's Escape, which closes the container directly; every other key goes to
		// the default handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, scanCode, modifiers);
	}
}
