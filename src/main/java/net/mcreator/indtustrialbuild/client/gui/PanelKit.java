package net.mcreator.indtustrialbuild.client.gui;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

/**
 * Kit de pintado de los paneles de IndustrialOS: chasis, slots 16px, barras y
 * texto, todo en una sola paleta y una sola métrica.
 */
public final class PanelKit {

	private PanelKit() {
	}

	// Métrica del chasis.
	public static final int ANCHO = 256;
	public static final int ALTO = 242;
	public static final int CABECERA = 17;   // alto del título
	public static final int PANEL_X = 8;     // origen del panel principal
	public static final int PANEL_Y = 21;
	public static final int PANEL_W = 240;
	public static final int PANEL_H = 119;

	// Layout de máquina: slots a la izquierda, datos a la derecha, inventario del jugador abajo.
	public static final int IZQ_X = 16;               // columna de los slots
	public static final int IZQ_DER = 140;            // borde derecho útil de la columna izquierda
	public static final int DATOS_PANEL_X = 148;                      // marco del panel de datos
	public static final int DATOS_PANEL_Y = PANEL_Y + 6;              // 27
	public static final int DATOS_PANEL_W = 266 - 166;                // 100
	public static final int DATOS_PANEL_H = PANEL_H - 13;             // 106
	public static final int DATOS_X = DATOS_PANEL_X + 6;  // 154 — etiquetas
	public static final int DATOS_DER = DATOS_X + 88;     // 242 — borde derecho de los valores ancla-derecha
	public static final int DATOS_FILA_Y = PANEL_Y + 27;  // 48 — primera fila de datos
	public static final int FILA_H = 11;                  // paso entre filas de datos
	public static final int INV_X = 47;
	public static final int INV_Y = 332 - 175;            // 157 — grilla 3×9
	public static final int HOTBAR_Y = 332 - 115;         // 217
	public static final int INV_LABEL_Y = 335 - 189;      // 146

	// Layout XL: panel de datos a la derecha e inventario centrado.
	public static final int ANCHO_XL = 290;               // ancho total del layout XL
	public static final int PANEL_XL_W = 174;             // ancho del panel izquierdo XL
	public static final int DATOS_XL_PANEL_X = PANEL_X + PANEL_XL_W + 8;  // 190
	/**
	 * The XL data panel ends 8 px before the right edge of the 290 px layout.
	 */
	public static final int DATOS_XL_PANEL_W = (ANCHO_XL - 8) - DATOS_XL_PANEL_X;  // 92
	public static final int DATOS_XL_X = DATOS_XL_PANEL_X + 6;            // 196 — etiquetas
	public static final int DATOS_XL_DER = DATOS_XL_PANEL_X + DATOS_XL_PANEL_W - 6; // 276 — valores
	/**
	 * 162 is 9 columns × 18 px, so (290 - 162) / 2 centers the grid.
	 */
	public static final int INV_XL_X = (ANCHO_XL - 162) / 2;  // 64 — inventario centrado

	// Colores del chasis / componentes del kit.
	public static final int FONDO = 0xFF1B1E22;
	public static final int PANEL = 0xFF262A30;
	public static final int PANEL_HI = 0xFF343A42;     // bisel alto del panel
	public static final int BORDE = 0xFF0E1013;        // bisel bajo del panel
	public static final int CANTO = 0xFF474D57;        // borde fino del chasis
	public static final int TEXTO = 0xFFE6E9ED;
	public static final int TENUE = 0xFF8B939D;
	public static final int SLOT = 0xFF14171B;
	public static final int SLOT_HI = 0xFF3A404A;
	public static final int EU = 0xFF35C8F0;           // barra IndustrialEU
	public static final int EU_BG = 0xFF10404F;
	public static final int OK = 0xFF5FD46E;           // verde acento
	public static final int ALERTA = 0xFFE5533D;
	public static final int CALOR = 0xFFFF6B2C;        // barra de calor/temperatura
	public static final int CALOR_BG = 0xFF3A1A0A;
	public static final int AGUA = 0xFF4C9BE8;         // barras de fluido (agua azul)
	public static final int PROGRESO = 0xFFF2B233;

	// ===== Inventario XL =====

	/** Grilla 3×9 + hotbar del jugador en el layout XL, centrada. */
	public static void inventarioXL(GuiGraphics g, int px, int py) {
		// Same rows as inventarioEstandar, only shifted horizontally to the XL offset.
		inventario(g, px + INV_XL_X, py + INV_Y, py + HOTBAR_Y);
	}

	// ===== Fluidos en las barras =====

	/** Color representativo del fluido para sus barras: promedio de los píxeles visibles
	 *  del sprite still (cacheado por textura), multiplicado por el tinte del fluido
	 *  cuando este no es blanco. */
	public static int colorDeFluido(net.neoforged.neoforge.fluids.FluidStack stack, int respaldo) {
		if (stack == null || stack.isEmpty())
			return respaldo;
		var ext = net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions
				.of(stack.getFluid().getFluidType());
		int tint = ext.getTintColor(stack);
		// Pure white, with alpha ignored, counts as no tint and leaves the sprite color unchanged.
		boolean tinteUtil = (tint & 0xFFFFFF) != 0xFFFFFF;
		var textura = ext.getStillTexture(stack);
		if (textura == null)
			return tinteUtil ? (0xFF000000 | (tint & 0xFFFFFF)) : respaldo;
		// The cache is keyed only by texture and the tint is applied after the lookup, so fluids
		// that share a texture share one entry.
		Integer cache = COLOR_FLUIDO.get(textura);
		if (cache == null) {
			cache = promedioDelSprite(textura);
			// A failed average is stored as 0 as well, so that texture's sprite is not read again.
			COLOR_FLUIDO.put(textura, cache);
		}
		// 0 means no usable average. A real average always carries alpha 0xFF, so it is never 0.
		if (cache == 0)
			return tinteUtil ? (0xFF000000 | (tint & 0xFFFFFF)) : respaldo;
		if (!tinteUtil)
			return cache;
		// Each channel is multiplied and scaled back to 0..255: red 200 with tint red 128 gives
		// 100.
		int r = ((cache >> 16) & 0xFF) * ((tint >> 16) & 0xFF) / 255;
		int gg = ((cache >> 8) & 0xFF) * ((tint >> 8) & 0xFF) / 255;
		int b = (cache & 0xFF) * (tint & 0xFF) / 255;
		return 0xFF000000 | (r << 16) | (gg << 8) | b;
	}

	private static final java.util.Map<net.minecraft.resources.ResourceLocation, Integer> COLOR_FLUIDO = new java.util.HashMap<>();

	private static int promedioDelSprite(net.minecraft.resources.ResourceLocation textura) {
		try {
			var sprite = net.minecraft.client.Minecraft.getInstance().getModelManager()
					.getAtlas(net.minecraft.world.inventory.InventoryMenu.BLOCK_ATLAS)
					.getSprite(textura);
			var contents = sprite.contents();
			int w = contents.width(), h = contents.height();
			if (w <= 0 || h <= 0)
				return 0;
			long r = 0, g = 0, b = 0, n = 0;
			for (int py = 0; py < h; py++)
				for (int pxi = 0; pxi < w; pxi++) {
					// getPixelRGBA packs red in the low byte and blue in bits 16..23, so the sums
					// below read the channels in that order, and the return repacks them as ARGB.
					int abgr = contents.getOriginalImage().getPixelRGBA(pxi, py); // NativeImage: ABGR
					int a = (abgr >> 24) & 0xFF;
					// Pixels with alpha under 16 are skipped so transparent areas do not pull the
					// average toward black.
					if (a < 16)
						continue; // ignorar casi invisibles
					r += abgr & 0xFF;
					g += (abgr >> 8) & 0xFF;
					b += (abgr >> 16) & 0xFF;
					n++;
				}
			if (n == 0)
				return 0;
			return 0xFF000000 | ((int) (r / n) << 16) | ((int) (g / n) << 8) | (int) (b / n);
		} catch (Exception e) {
			return 0;
		}
	}

	/** Número compacto: "4096", "12.5k", "3.2M", "1.0G". */
	public static String compacto(double v) {
		double a = Math.abs(v);
		if (a >= 1_000_000_000)
			return String.format("%.1fG", v / 1_000_000_000);
		if (a >= 1_000_000)
			return String.format("%.1fM", v / 1_000_000);
		if (a >= 10_000)
			return String.format("%.1fk", v / 1_000.0);
		// Below 10 000 the fraction is cut, not rounded: 9999.9 gives "9999". Thresholds use the
		// absolute value, so negative values switch suffix at the same magnitudes.
		return String.valueOf((long) v);
	}

	// ===== Primitivos del chasis =====

	/** Tono oscuro del color dado (cada canal a un quinto), para fondos de barra. */
	public static int fondoDe(int color) {
		// Example 0xFF35C8F0 gives 0xFF0A2830. The input alpha is dropped and the result is always
		// opaque.
		int r = ((color >> 16) & 0xFF) / 5, g = ((color >> 8) & 0xFF) / 5, b = (color & 0xFF) / 5;
		return 0xFF000000 | (r << 16) | (g << 8) | b;
	}

	/** Chasis de app: marco de 1px, fondo, cabecera + banda de acento. */
	public static void chasis(GuiGraphics g, int x, int y, int w, int h, int acento, int alturaCabecera) {
		g.fill(x, y, x + w, y + h, FONDO);
		// Marco de 1px cerrado.
		g.fill(x, y, x + w, y + 1, CANTO);
		g.fill(x, y, x + 1, y + h, CANTO);
		g.fill(x, y + h - 1, x + w, y + h, BORDE);
		g.fill(x + w - 1, y, x + w, y + h, BORDE);
		// Cabecera.
		g.fill(x + 1, y + 1, x + w - 1, y + alturaCabecera, PANEL);
		// Banda de acento por segmentos.
		for (int i = 2; i < w - 2; i += 8) {
			int seg = Math.min(4, (w - 2) - i);
			g.fill(x + i, y + alturaCabecera - 3, x + i + seg, y + alturaCabecera - 1, acento);
		}
		g.fill(x + 1, y + alturaCabecera - 1, x + w - 1, y + alturaCabecera, BORDE);
	}

	/** Panel biselado para agrupar datos. */
	public static void panel(GuiGraphics g, int x, int y, int w, int h) {
		g.fill(x, y, x + w, y + h, PANEL);
		g.fill(x, y, x + w, y + 1, PANEL_HI);   // bisel alto
		g.fill(x, y, x + 1, y + h, PANEL_HI);
		g.fill(x, y + h - 1, x + w, y + h, BORDE);
		g.fill(x + w - 1, y, x + w, y + h, BORDE);
	}

	/** Slot de 16px con bisel invertido. Coordenadas = esquina superior izquierda. */
	public static void slot(GuiGraphics g, int x, int y) {
		// The border reaches 1 px outside on every side, 18×18 in all. This matches the 18 px step
		// in grilla, so neighbouring borders touch without overlapping.
		g.fill(x - 1, y - 1, x + 17, y + 17, BORDE);
		g.fill(x, y, x + 16, y + 16, SLOT);
		g.fill(x, y, x + 16, y + 1, SLOT_HI);
		g.fill(x, y, x + 1, y + 16, SLOT_HI);
	}

	/** Grilla de slots (columnas × filas) desde (x,y). */
	public static void grilla(GuiGraphics g, int x, int y, int columnas, int filas) {
		for (int fila = 0; fila < filas; fila++)
			for (int col = 0; col < columnas; col++)
				slot(g, x + col * 18, y + fila * 18);
	}

	/** Inventario del jugador estilo Minecraft:
	 *  grilla 3×9 + hotbar desde la esquina superior izquierda. */
	public static void inventario(GuiGraphics g, int x, int y, int yHotbar) {
		grilla(g, x, y, 9, 3);
		for (int col = 0; col < 9; col++)
			slot(g, x + col * 18, yHotbar);
	}

	/**
	 * Barra horizontal: llena de IZQUIERDA a DERECHA, con marco, fondo, bisel de
	 * luz en el borde superior del lleno y separadores de cuartil.
	 */
	public static void barra(GuiGraphics g, int x, int y, int w, int h, double frac, int relleno, int fondo) {
		g.fill(x - 1, y - 1, x + w + 1, y + h + 1, BORDE);
		g.fill(x, y, x + w, y + h, fondo);
		// Same clamping, rounding and 1 px minimum as OsKit.barra.
		int f = (int) Math.round(Math.max(0, Math.min(1, frac)) * w);
		if (frac > 0)
			f = Math.max(1, f); // cualquier avance deja al menos 1px visible
		if (f > 0) {
			g.fill(x, y, x + f, y + h, relleno);
			g.fill(x, y, x + f, y + 1, 0x40FFFFFF); // bisel de luz
		}
		// Separators are drawn after the fill, so they darken the filled part too. Integer
		// division: w = 50 puts them at 12, 25 and 37.
		for (int i = 1; i < 4; i++) { // separadores de cuartil sobre el llenado
			int tx = x + w * i / 4;
			g.fill(tx, y, tx + 1, y + h, 0x30000000);
		}
	}

	/**
	 * Barra vertical: llena de ABAJO hacia ARRIBA. Para medidores estilo columna
	 * (calor, símbolos). Mismo lenguaje que {@link #barra}: marco, fondo, bisel de
	 * luz en el tope del lleno y separadores de cuartil.
	 */
	public static void barraVertical(GuiGraphics g, int x, int y, int w, int h, double frac, int relleno, int fondo) {
		g.fill(x - 1, y - 1, x + w + 1, y + h + 1, BORDE);
		g.fill(x, y, x + w, y + h, fondo);
		// Example h = 40, frac = 0.25: f = 10, filling from y + 30 to y + 40.
		int f = (int) Math.round(Math.max(0, Math.min(1, frac)) * h);
		if (frac > 0)
			f = Math.max(1, f); // cualquier avance deja al menos 1px visible
		if (f > 0) {
			g.fill(x, y + h - f, x + w, y + h, relleno);
			g.fill(x, y + h - f, x + w, y + h - f + 1, 0x40FFFFFF); // bisel de luz al tope del lleno
		}
		for (int i = 1; i < 4; i++) { // separadores de cuartil sobre el llenado
			int ty = y + h * i / 4;
			g.fill(x, ty, x + w, ty + 1, 0x30000000);
		}
	}

	/**
	 * Flecha de progreso: el llenado sale de IZQUIERDA a DERECHA dentro del canal;
	 * la punta, pegada a la derecha, se colorea al completarse. {@code frac} 0..1.
	 */
	public static void flecha(GuiGraphics g, int x, int y, int w, int h, double frac, int color) {
		g.fill(x - 1, y - 1, x + w + 1, y + h + 1, BORDE);
		g.fill(x, y, x + w, y + h, 0xFF1F242A); // canal
		// Unlike barra there is no 1 px minimum, so a small frac can show no fill.
		int f = (int) Math.round(Math.max(0, Math.min(1, frac)) * w);
		if (f > 0)
			g.fill(x, y, x + f, y + h, color); // rect del llenado
		// Punta: columnas de 1px que se acortan 1px arriba y abajo por paso.
		int px = x + w;
		for (int i = 0; i < 4; i++) {
			// Column i covers y + i to y + h - i, so with h under 8 the last columns are empty.
			// The tip only takes color once frac is above 0.98.
			g.fill(px + i, y + i, px + i + 1, y + h - i, frac > 0.98 ? color : 0xFF1F242A);
		}
	}

	// ===== Texto (una sola fuente y paleta en toda la shell) =====

	/** Título de sección con sombra. */
	public static void titulo(GuiGraphics g, Font font, String s, int x, int y, int acento) {
		g.drawString(font, s, x, y, acento, true);
	}

	public static void titulo(GuiGraphics g, Font font, String s, int x, int y) {
		titulo(g, font, s, x, y, TEXTO);
	}

	/** Inventario del jugador estándar del MENÚ (grilla en py+157, hotbar en py+217). */
	public static void inventarioEstandar(GuiGraphics g, int px, int py) {
		inventario(g, px + INV_X, py + INV_Y, py + HOTBAR_Y);
	}

	// ===== Datos en el panel derecho =====

	/** Encabezado de sección de datos. */
	public static void etiqueta(GuiGraphics g, Font font, String s, int x, int y) {
		g.drawString(font, s, x, y, TENUE, false);
	}

	/** Texto suelto de color. */
	public static void valor(GuiGraphics g, Font font, String s, int x, int y, int color) {
		g.drawString(font, s, x, y, color, false);
	}

	/**
	 * Texto centrado DENTRO de una barra (valor sobre barra): sombra para leerse
	 * sobre el lleno de color. x/y/ancho/alto de la barra.
	 */
	public static void valorEnBarra(GuiGraphics g, Font font, String s, int x, int y, int w, int h, int color) {
		int tw = font.width(s);
		// Example h = 12: text top at y + 3.
		g.drawString(font, s, x + (w - tw) / 2, y + (h - 8) / 2 + 1, color, true);
	}

	/** Texto ancla-derecha sin sombra. */
	public static void valorDerecha(GuiGraphics g, Font font, String s, int xDerecha, int y, int color) {
		// The string's right edge ends at xDerecha, so values of different widths line up on the
		// right.
		g.drawString(font, s, xDerecha - font.width(s), y, color, false);
	}

	/** Fila etiqueta/valor en las columnas del kit. */
	public static void fila(GuiGraphics g, Font font, String etiqueta, String valor, int x, int xDerecha, int y,
			int colorValor) {
		g.drawString(font, etiqueta, x, y, TENUE, false);
		g.drawString(font, valor, xDerecha - font.width(valor), y, colorValor, false);
	}

	/** Línea divisora entre secciones de datos. */
	public static void separador(GuiGraphics g, int x, int y, int w) {
		g.fill(x, y, x + w, y + 1, BORDE);
		g.fill(x, y + 1, x + w, y + 2, PANEL_HI);
	}

	/** ¿(mouseX, mouseY) cae dentro del rect (x,y,w,h) con origen en (left,top)? */
	public static boolean sobre(int mouseX, int mouseY, int left, int top, int x, int y, int w, int h) {
		// Half-open like OsKit.dentro, with x and y relative to (left, top).
		return mouseX >= left + x && mouseX < left + x + w
				&& mouseY >= top + y && mouseY < top + y + h;
	}
}
