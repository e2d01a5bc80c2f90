/*
 * Client-side container screen for the industrial drill. It reads the drill's state from the block
 * entity at the menu's coordinates in the client level and draws it with PanelKit helpers.
 * renderBg draws the chassis, panels, output grid, upgrade slots and the energy and progress bars.
 * renderLabels writes the texts and the right-hand data table. render adds hover tooltips for the
 * two bars. Each of these looks up the block entity on its own and falls back to placeholders when
 * it is null. Energy is always shown against a fixed capacity of 4000.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.PerforadoraIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.procedures.PerforadoraIndustrialProcedure;
import net.mcreator.indtustrialbuild.world.inventory.PerforadoraIndustrialMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.entity.BlockEntity;

public class PerforadoraIndustrialScreen extends AbstractContainerScreen<PerforadoraIndustrialMenu> {

	// GUI más grande que el estándar: panel de info + grilla de salida
	// + inventario XL.
	private static final int AMBAR = 0xFFECBD2E;
	/**
	 * Track color of the progress bar. AMBAR is the title color and the bar fill while mining.
	 */
	private static final int AMBAR_BG = 0xFF6E5410;

	/**
	 * Bar geometry is shared by the drawing in renderBg, the text overlay in renderLabels and the
	 * hover test in render, so the three stay aligned only if these constants are edited here.
	 */
	private static final int BAR_X = 16, BAR_W = 88, BAR_H = 12;
	private static final int EU_Y = 74, PROG_Y = 104;

	public PerforadoraIndustrialScreen(PerforadoraIndustrialMenu menu, Inventory inventory, Component text) {
		super(menu, inventory, text);
		// AbstractContainerScreen centers the GUI from these sizes when it computes leftPos and
		// topPos in init, so they must be set in the constructor.
		this.imageWidth = 290;
		this.imageHeight = 242;
	}

	/**
	 * Returns null when there is no client level or when the block at the menu position is not a
	 * drill, for example after it is broken. Every caller must check for null.
	 */
	private PerforadoraIndustrialBlockEntity be() {
		if (this.minecraft == null || this.minecraft.level == null)
			return null;
		BlockEntity e = this.minecraft.level.getBlockEntity(new BlockPos(this.menu.x, this.menu.y, this.menu.z));
		return e instanceof PerforadoraIndustrialBlockEntity b ? b : null;
	}

	// -------------------- Progreso real según la fase --------------------

	private record Avance(String titulo, double frac, String detalle, String largo) {
	}

	/**
	 * For each phase, counts done and total work units and returns their ratio. Totals are clamped
	 * to at least 1, so the division never divides by zero, and done is clamped into 0..total.
	 */
	private Avance avance(PerforadoraIndustrialBlockEntity be) {
		switch (be.estado) {
			case CONSTRUYENDO_ARMAZON -> {
				int total = Math.max(1, PerforadoraIndustrialProcedure.armazonTotal(be));
				// armazonIndex counts placed frame pieces. Math.min keeps the fraction at or below
				// 1.
				int hechas = Math.min(be.armazonIndex, total);
				return new Avance("ARMAZON", (double) hechas / total,
						PanelKit.compacto(hechas) + "/" + PanelKit.compacto(total) + " pz",
						hechas + " de " + total + " piezas");
			}
			case LIMPIEZA_INICIAL -> {
				// Only interior columns count, strictly between the min and max bounds. For
				// example, minX=0 and maxX=10 gives 9.
				int anchoX = Math.max(1, be.maxX - be.minX - 1);
				int anchoZ = Math.max(1, be.maxZ - be.minZ - 1);
				int total = anchoX * anchoZ;
				// Row-major position of the cursor from the interior origin. With a width of 9 and
				// the cursor at x=3, z=2, the result is (2-1)*9+(3-1)=11 of 81 columns. A cursor
				// before the origin gives 0.
				int hechas = Math.max(0,
						Math.min(total, (be.cursorZ - (be.minZ + 1)) * anchoX + (be.cursorX - (be.minX + 1))));
				return new Avance("DESPEJE", (double) hechas / total,
						PanelKit.compacto(hechas) + "/" + PanelKit.compacto(total) + " col",
						hechas + " de " + total + " columnas");
			}
			case MINANDO -> {
				// Falls back to -64 when no level is available.
				int minY = this.minecraft != null && this.minecraft.level != null
						? this.minecraft.level.getMinBuildHeight()
						: -64;
				int total = Math.max(1, be.startY - minY + 1);
				// Layers count from startY down to the build floor inclusive. With startY=64 and
				// minY=-64, the total is 129, and currentY=0 gives 64 layers done, or about 0.496.
				int hechas = Math.max(0, Math.min(total, be.startY - be.currentY));
				return new Avance("EXCAVACION", (double) hechas / total, "capa " + hechas + " / " + total,
						hechas + " de " + total + " capas");
			}
			case DESARMANDO -> {
				int total = Math.max(1, PerforadoraIndustrialProcedure.armazonTotal(be));
				// Dismantling reuses armazonIndex as the count of pieces removed.
				int hechas = Math.min(be.armazonIndex, total);
				return new Avance("DESARME", (double) hechas / total,
						PanelKit.compacto(hechas) + "/" + PanelKit.compacto(total) + " pz",
						hechas + " de " + total + " piezas retiradas");
			}
			case TERMINADO -> {
				return new Avance("EXCAVACION", 1.0, "area completa", "area completa");
			}
			// Covers SIN_VINCULAR and any other state not listed above.
			default -> {
				return new Avance("EXCAVACION", 0.0, "en espera", "sin vincular a marcadores");
			}
		}
	}

	/**
	 * 512 and up is HV, 128 to 511 is MV, any positive value is LV, and 0 or less is "--". For
	 * example, 200 gives MV.
	 */
	private static String tierNombre(int v) {
		return v >= 512 ? "HV" : v >= 128 ? "MV" : v > 0 ? "LV" : "--";
	}

	private static int tierColor(int v) {
		return v >= 512 ? 0xFFE5533D : v >= 128 ? 0xFFECBD2E : v > 0 ? 0xFF5FD46E : 0xFF8B939D;
	}

	private record Fase(String texto, String corto, int color) {
	}

	private Fase fase(PerforadoraIndustrialBlockEntity be) {
		// A missing block entity is shown as "no data" in red rather than throwing.
		if (be == null)
			return new Fase("SIN DATOS", "-", 0xFFE5533D);
		return switch (be.estado) {
			case CONSTRUYENDO_ARMAZON -> new Fase("MONTANDO", "Monta", 0xFFFF6B2C);
			case LIMPIEZA_INICIAL -> new Fase("DESPEJANDO", "Despeja", 0xFFFF6B2C);
			case MINANDO -> new Fase("EXCAVANDO", "Excava", 0xFF5FD46E);
			case DESARMANDO -> new Fase("DESARMANDO", "Desarma", 0xFFFF6B2C);
			case TERMINADO -> new Fase("COMPLETADA", "Listo", 0xFF35C8F0);
			case SIN_VINCULAR -> new Fase("SIN VINCULAR", "Sin vinc.", 0xFFE5533D);
			// Catches enum constants not listed above.
			default -> new Fase("?", "?", 0xFF8B939D);
		};
	}

	// -------------------- Fondo --------------------

	@Override
	protected void renderBg(GuiGraphics g, float delta, int gx, int gy) {
		int px = this.leftPos, py = this.topPos;
		PanelKit.chasis(g, px, py, this.imageWidth, this.imageHeight, AMBAR, 17);

		// panel de estado (izquierda) + panel de datos (derecha)
		PanelKit.panel(g, px + 8, py + 21, 174, 119);
		PanelKit.panel(g, px + 190, py + 27, 92, 106);

		// grilla de salida + ranuras de mejoras
		PanelKit.grilla(g, px + 116, py + 39, 3, 3);
		PanelKit.slot(g, px + 116, py + 104);
		PanelKit.slot(g, px + 116 + 18, py + 104);

		// barras (EU y progreso reales)
		PerforadoraIndustrialBlockEntity be = be();
		// Fill fraction is energia over 4000, so 1000 EU draws a quarter bar.
		PanelKit.barra(g, px + BAR_X, py + EU_Y, BAR_W, BAR_H, be != null ? be.energia / 4000.0 : 0.0,
				0xFF35C8F0, 0xFF10404F);
		double frac = be != null ? avance(be).frac() : 0.0;
		// The bar is amber only while excavating and orange in every other phase.
		int color = be != null && be.estado == PerforadoraIndustrialBlockEntity.Estado.MINANDO ? AMBAR : 0xFFFF6B2C;
		PanelKit.barra(g, px + BAR_X, py + PROG_Y, BAR_W, BAR_H, frac, color, AMBAR_BG);

		PanelKit.inventarioXL(g, px, py);
	}

	// -------------------- Textos --------------------

	@Override
	protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
		PanelKit.titulo(g, this.font, "PERFORADORA INDUSTRIAL", 10, 5, AMBAR);

		PanelKit.etiqueta(g, this.font, "ESTADO", 16, 28);
		PanelKit.etiqueta(g, this.font, "SALIDA", 116, 28);
		PanelKit.etiqueta(g, this.font, "MEJORAS", 116, 94);
		PanelKit.etiqueta(g, this.font, "Inventario", 64, 146);

		PerforadoraIndustrialBlockEntity be = be();
		Fase f = fase(be);

		// fila 1 (y 39): fase + detalle del avance en la cabecera del panel de estado
		g.drawString(this.font, f.texto(), 16, 39, f.color(), true);
		// Placeholder progress so the rows still render without a block entity.
		Avance av = be != null ? avance(be) : new Avance("EXCAVACION", 0.0, "-", "-");
		PanelKit.etiqueta(g, this.font, av.detalle(), 16, 51);

		// fila 2 (y 64): energía sobre su barra (y 74)
		PanelKit.etiqueta(g, this.font, "ENERGIA", 16, 64);
		if (be != null)
			PanelKit.valorEnBarra(g, this.font, (int) be.energia + " / 4000", 16, EU_Y, BAR_W, BAR_H, 0xFFE6E9ED);

		// fila 3 (y 94): progreso sobre su barra (y 104) con % real
		PanelKit.etiqueta(g, this.font, av.titulo(), 16, 94);
		// Rounded to whole percent, so 0.496 shows as 50 %.
		PanelKit.valorEnBarra(g, this.font, (int) Math.round(av.frac() * 100) + " %", 16, PROG_Y, BAR_W, BAR_H,
				0xFFE6E9ED);

		// fila 4 (y 124): tier con color y estado de la seda
		int tier = be != null ? be.voltajeTier : 0;
		// Silk touch is shown as active at the same 512 threshold as the HV tier.
		boolean seda = tier >= 512;
		PanelKit.etiqueta(g, this.font, "TIER", 16, 124);
		PanelKit.valor(g, this.font, tierNombre(tier), 44, 124, tierColor(tier));
		PanelKit.etiqueta(g, this.font, "SEDA", 62, 124);
		PanelKit.valor(g, this.font, seda ? "SI" : "NO", 92, 124, seda ? 0xFF5FD46E : 0xFF8B939D);

		// panel de datos de la derecha
		PanelKit.etiqueta(g, this.font, "DATOS", 196, 32);
		PanelKit.separador(g, 196, 42, 80);
		// Table rows start at y 48 and are 11 pixels apart. dx and dd are the two x positions
		// passed to every row.
		int fy = 48, h = 11, dx = 196, dd = 276;
		PanelKit.fila(g, this.font, "Fase", f.corto(), dx, dd, fy, f.color());
		PanelKit.fila(g, this.font, "Avance", (int) Math.round(av.frac() * 100) + "%", dx, dd, fy + h, AMBAR);
		PanelKit.fila(g, this.font, "Energia", PanelKit.compacto(be != null ? be.energia : 0.0), dx, dd, fy + h * 2,
				0xFF35C8F0);
		PanelKit.fila(g, this.font, "Tier", tierNombre(tier), dx, dd, fy + h * 3, tierColor(tier));
		PanelKit.fila(g, this.font, "Seda", seda ? "Si" : "No", dx, dd, fy + h * 4, seda ? 0xFF5FD46E : 0xFF8B939D);
		// Area uses the inclusive bounds, so minX=0 and maxX=10 shows 11, unlike the 9 interior
		// columns counted while clearing.
		PanelKit.fila(g, this.font, "Area",
				be != null ? (be.maxX - be.minX + 1) + "x" + (be.maxZ - be.minZ + 1) : "-", dx, dd, fy + h * 5,
				0xFFE6E9ED);
		PanelKit.fila(g, this.font, "Capa", be != null ? "Y " + be.currentY : "-", dx, dd, fy + h * 6, 0xFFE6E9ED);
		PanelKit.fila(g, this.font, "Piezas",
				be != null ? PanelKit.compacto(PerforadoraIndustrialProcedure.armazonTotal(be)) : "-", dx, dd,
				fy + h * 7, 0xFF8B939D);
	}

	// -------------------- Tooltips --------------------

	@Override
	public void render(GuiGraphics g, int mouseX, int mouseY, float delta) {
		// The order matters: background first, then super.render, which draws renderBg, the slots
		// and renderLabels, then item tooltips, and finally the bar tooltips so they appear on
		// top.
		this.renderBackground(g, mouseX, mouseY, delta);
		super.render(g, mouseX, mouseY, delta);
		this.renderTooltip(g, mouseX, mouseY);

		PerforadoraIndustrialBlockEntity be = be();
		if (be == null)
			return;
		// The hover test uses the same bar rectangle offset by leftPos and topPos. The else-if
		// means at most one bar tooltip shows per frame.
		if (PanelKit.sobre(mouseX, mouseY, this.leftPos, this.topPos, BAR_X, EU_Y, BAR_W, BAR_H)) {
			List<Component> t = new ArrayList<>();
			t.add(Component.literal("§bEnergia almacenada"));
			t.add(Component.literal("§7" + (int) be.energia + " / 4000 EU"));
			t.add(Component.literal("§7Tier de entrada: §f" + tierNombre(be.voltajeTier)));
			if (be.voltajeTier < 512)
				t.add(Component.literal("§8Alimentar a HV (512) activa el Toque de Seda"));
			g.renderComponentTooltip(this.font, t, mouseX, mouseY);
		} else if (PanelKit.sobre(mouseX, mouseY, this.leftPos, this.topPos, BAR_X, PROG_Y, BAR_W, BAR_H)) {
			Avance av = avance(be);
			List<Component> t = new ArrayList<>();
			t.add(Component.literal("§e" + av.titulo()));
			t.add(Component.literal("§7" + av.largo()));
			// Depth is listed only while excavating or when finished.
			if (be.estado == PerforadoraIndustrialBlockEntity.Estado.MINANDO
					|| be.estado == PerforadoraIndustrialBlockEntity.Estado.TERMINADO)
				t.add(Component.literal("§7Profundidad actual: §fY " + be.currentY));
			t.add(Component.literal("§7Area: §f" + (be.maxX - be.minX + 1) + " x " + (be.maxZ - be.minZ + 1)));
			g.renderComponentTooltip(this.font, t, mouseX, mouseY);
		}
	}
}
