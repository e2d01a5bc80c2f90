package net.mcreator.indtustrialbuild.client.gui;

import com.mojang.blaze3d.platform.Lighting;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

/**
 * OS kit: lenguaje visual común de IndustrialOS. Pinta ESCRITORIO → VENTANA →
 * CONTENIDO, con coordenadas absolutas de pantalla, más controles, iconos y el
 * formato de cantidades.
 */
public final class OsKit {

	private OsKit() {
	}

	// Paleta del escritorio, la ventana y el contenido.
	public static final int FONDO = 0xFF14181C;        // fondo
	public static final int PANEL = 0xFF1F262C;        // panel de ventana
	public static final int PANEL2 = 0xFF2A333B;       // panel secundario
	public static final int LINEA = 0xFF0B0E10;        // bisel sombra
	public static final int HI = 0xFF4A5966;           // bisel luz (borde de ventana)
	public static final int TEXTO = 0xFFD7E2EA;        // texto principal
	public static final int TENUE = 0xFF8196A6;        // texto secundario / etiquetas
	public static final int ACENTO = 0xFF3FD0C9;       // cian
	public static final int AVISO = 0xFFE3A23A;        // ámbar — atención
	public static final int OK = 0xFF6FD45C;           // verde — correcto
	public static final int MAL = 0xFFE0574B;          // rojo — error / borrado
	public static final int CAMPO = 0xFF0D1114;        // fondo de input / slot
	public static final int TITULO_A = 0xFF34424D;     // título de ventana (arriba)
	public static final int TITULO_B = 0xFF27323A;     // título de ventana (abajo)
	public static final int BARRA_TITULO = 12;

	/** ¿(mx,my) cae dentro del rect (x,y,w,h)? */
	public static boolean dentro(double mx, double my, int x, int y, int w, int h) {
		// The test is half-open: x + w and y + h are outside, so touching rectangles never both
		// claim a point.
		return mx >= x && mx < x + w && my >= y && my < y + h;
	}

	// ===== Escritorio =====

	/** Fondo de escritorio: base + diagonales punteadas + banda inferior. */
	public static void escritorio(GuiGraphics g, int x, int y, int w, int h) {
		g.fill(x, y, x + w, y + h, 0xFF171D22);
		// Diagonals start 8 px apart from -h so lines entering from the left edge are drawn too.
		// x0 and x1 clip each line to the columns where its row k - i stays within 0..h. Example h
		// = 50, i = -10: columns 0..39, rows 10..49.
		for (int i = -h; i < w; i += 8) {
			int x0 = Math.max(0, i);
			int x1 = Math.min(w, i + h);
			// Stepping k by 2 leaves every other pixel blank, which gives the dotted look.
			for (int k = x0; k < x1; k += 2)
				g.fill(x + k, y + (k - i), x + k + 1, y + (k - i) + 1, 0xFF1A2127); // marca de agua
		}
		g.fill(x, y + h - 12, x + w, y + h, 0x30000000);
	}

	// ===== Ventana =====

	/**
	 * Ventana con título biselado y botón ✕. (x,y,w,h) es el cuerpo; la barra de
	 * título va dentro, arriba.
	 */
	public static void ventana(GuiGraphics g, Font font, int x, int y, int w, int h, String titulo, boolean activa) {
		// Each fill overwrites the previous one 1 px further in, leaving a 1 px shadow frame and a
		// 1 px light frame around the body.
		g.fill(x + 3, y + 3, x + w + 3, y + h + 3, 0x70000000); // sombra
		g.fill(x, y, x + w, y + h, LINEA); // marco sombra
		g.fill(x + 1, y + 1, x + w - 1, y + h - 1, HI); // marco luz
		g.fill(x + 2, y + 2, x + w - 2, y + h - 2, PANEL); // cuerpo
		// Barra de título con degradado.
		int c1 = activa ? TITULO_A : 0xFF222B32;
		int c2 = activa ? TITULO_B : 0xFF1B2328;
		g.fillGradient(x + 2, y + 2, x + w - 2, y + BARRA_TITULO, c1, c2);
		g.fill(x + 2, y + BARRA_TITULO - 1, x + w - 2, y + BARRA_TITULO, LINEA);
		g.drawString(font, titulo, x + 6, y + 3, activa ? TEXTO : TENUE, false);
		// Botón cerrar ✕.
		int cx = x + w - 13, cy = y + 3;
		g.fill(cx, cy, cx + 9, cy + 7, 0xFF5A2A26);
		g.fill(cx, cy, cx + 9, cy + 1, LINEA);
		g.drawString(font, "x", cx + 2, cy - 1, TEXTO, false);
	}

	/** "(x,y,w)" son las coords del cuerpo de la ventana (las que pasaste a ventana()). */
	public static boolean sobreCerrar(double mx, double my, int x, int y, int w) {
		return dentro(mx, my, x + w - 13, y + 3, 9, 7);
	}

	public static boolean sobreTitulo(double mx, double my, int x, int y, int w) {
		// Width w - 17 ends the drag area at x + w - 15, before the close button at x + w - 13, so
		// a click on the ✕ is never also a title drag.
		return dentro(mx, my, x + 2, y + 2, w - 17, BARRA_TITULO - 2);
	}

	// ===== Controles =====

	/**
	 * Botón biselado. Inhabilitado baja a gris SIN esconder. "color" es la base;
	 * el hover solo la aclara.
	 */
	public static void boton(GuiGraphics g, Font font, int x, int y, int w, int h, String texto,
			boolean habilitado, boolean hover, int color) {
		int base = habilitado ? color : 0xFF2A3036;
		int luz = habilitado ? (hover ? 0x30FFFFFF : 0x00000000) : 0x00000000;
		g.fill(x, y, x + w, y + h, LINEA);
		g.fill(x + 1, y + 1, x + w - 1, y + h - 1, base);
		g.fill(x + 1, y + 1, x + w - 1, y + 2, habilitado ? 0x38FFFFFF : 0x18FFFFFF); // bisel alto
		if (luz != 0)
			g.fill(x + 1, y + 1, x + w - 1, y + h - 1, luz); // realce hover
		int tw = font.width(texto);
		// Example h = 14: text top at y + 4.
		g.drawString(font, texto, x + (w - tw) / 2, y + (h - 8) / 2 + 1, habilitado ? 0xFFFFFFFF : 0xFF6B7782, false);
	}

	/** Marco biselado de campo de entrada / slot. */
	public static void campo(GuiGraphics g, int x, int y, int w, int h) {
		g.fill(x - 1, y - 1, x + w + 1, y + h + 1, LINEA);
		g.fill(x, y, x + w, y + h, CAMPO);
		g.fill(x, y, x + w, y + 1, 0x20FFFFFF);
	}

	/** Barra biselada con color; frac 0..1. */
	public static void barra(GuiGraphics g, int x, int y, int w, int h, double frac, int color) {
		campo(g, x, y, w, h);
		int f = (int) Math.round(Math.max(0, Math.min(1, frac)) * w);
		// This tests the raw frac, so 0, negatives and NaN draw nothing. With w = 100, frac =
		// 0.004 rounds to 0 and is raised to 1 px.
		if (frac > 0) f = Math.max(1, f); // cualquier avance deja al menos 1px visible
		if (f > 0) {
			g.fill(x, y, x + f, y + h, color);
			g.fill(x, y, x + f, y + 1, 0x50FFFFFF);
		}
	}

	// ===== Iconografía (píxel-art en cuadrícula de 12x12, celdas de 2px) =====

	private static void px(GuiGraphics g, int x, int y, int cx, int cy, int w, int h, int color) {
		// cx, cy, w and h are in 2 px cells: cx = 1, w = 10 draws from x + 2 to x + 22.
		g.fill(x + cx * 2, y + cy * 2, x + (cx + w) * 2, y + (cy + h) * 2, color);
	}

	public static final int ICONO_BIBLIOTECA = 0, ICONO_DIGITALIZAR = 1, ICONO_CNC = 2, ICONO_APAGAR = 3;

	/** Icono en x,y (esquina superior izquierda). */
	public static void icono(GuiGraphics g, int tipo, int x, int y) {
		switch (tipo) {
			case ICONO_BIBLIOTECA -> { // carpeta
				px(g, x, y, 1, 2, 10, 9, 0xFF3B6F8F);
				px(g, x, y, 2, 3, 8, 2, 0xFF9FD3EE);
				px(g, x, y, 2, 6, 8, 1, LINEA);
				px(g, x, y, 2, 8, 5, 1, LINEA);
			}
			case ICONO_DIGITALIZAR -> { // monitor
				px(g, x, y, 1, 3, 10, 7, HI);
				px(g, x, y, 2, 4, 8, 5, CAMPO);
				px(g, x, y, 2, 6, 8, 1, ACENTO);
				px(g, x, y, 4, 10, 4, 1, TENUE);
			}
			case ICONO_CNC -> { // brazo CNC + broca
				px(g, x, y, 1, 7, 10, 4, 0xFF6A7A86);
				px(g, x, y, 2, 2, 2, 5, AVISO);
				px(g, x, y, 3, 1, 6, 2, AVISO);
				px(g, x, y, 8, 3, 1, 4, TEXTO);
			}
			// Any tipo outside the three constants draws this icon.
			default -> { // apagar
				px(g, x, y, 5, 1, 2, 5, MAL);
				px(g, x, y, 2, 3, 1, 5, MAL);
				px(g, x, y, 9, 3, 1, 5, MAL);
				px(g, x, y, 3, 8, 6, 2, MAL);
			}
		}
	}

	// ===== Estado del mundo =====

	/** Stack de "id", o vacío si el id no existe en el registry. */
	public static net.minecraft.world.item.ItemStack stackDe(String id) {
		var rl = net.minecraft.resources.ResourceLocation.tryParse(id);
		if (rl == null)
			return net.minecraft.world.item.ItemStack.EMPTY;
		var item = net.minecraft.core.registries.BuiltInRegistries.ITEM.getOptional(rl).orElse(null);
		return item == null ? net.minecraft.world.item.ItemStack.EMPTY : new net.minecraft.world.item.ItemStack(item);
	}

	/** Nombre legible de un item por su id de registry. */
	public static String nombreDe(String id) {
		var s = stackDe(id);
		// Unknown or unparsable ids come back unchanged as the name.
		return s.isEmpty() ? id : s.getHoverName().getString();
	}

	/** Ítem al 50% (sprite 8x8) para iconos compactos de casilla / fila. */
	public static void itemMini(GuiGraphics g, net.minecraft.world.item.ItemStack s, int x, int y) {
		g.pose().pushPose();
		// Translating before scaling keeps x and y in screen pixels, and push/pop keeps the half
		// scale out of later draws.
		g.pose().translate(x, y, 0);
		g.pose().scale(0.5f, 0.5f, 1f);
		g.renderItem(s, 0, 0);
		g.pose().popPose();
	}

	// ===== Formato de cantidades =====

	/** "12,00" a partir de centi-mB. */
	public static String mb(int centi) {
		// Locale.ROOT fixes the decimal point before it is swapped for a comma: 1200 gives
		// "12,00".
		return String.format(java.util.Locale.ROOT, "%.2f", centi / 100.0).replace('.', ',');
	}

	/** Compacto con unidad: "1,50 mB" bajo 100 mB, "120 mB" desde ahí. */
	public static String mbCorto(int centi) {
		// The threshold 10000 centi is 100 mB: 9999 gives "99,99 mB" and 12345 gives "123 mB".
		return centi >= 10000 ? Math.round(centi / 100.0) + " mB" : mb(centi) + " mB";
	}

	/** Energía compacta: "850" / "42.500" / "1,5M". Solo para etiquetas. */
	public static String euCorto(long v) {
		if (v >= 1_000_000L)
			return String.format(java.util.Locale.ROOT, "%.1fM", v / 1_000_000.0).replace('.', ',');
		return miles(v);
	}

	/** Cuenta compacta sin punto de miles: "9800" / "12k". */
	public static String cuenta(long v) {
		// 12_345 rounds to "12k", while 9_999 stays "9999".
		return v >= 10_000L ? Math.round(v / 1000.0) + "k" : Long.toString(v);
	}

	/** Miles con punto: "42.500". */
	public static String miles(long v) {
		// ROOT groups with commas, which then become dots: 42500 gives "42.500".
		return String.format(java.util.Locale.ROOT, "%,d", v).replace(',', '.');
	}

	// ===== Vista 3D del modelo real del mundo =====

	/**
	 * Ítem 3D girando sobre el eje Y, renderizado con ItemRenderer.render en
	 * ItemDisplayContext.GUI.
	 */
	public static void vista3d(GuiGraphics g, net.minecraft.world.item.ItemStack s, int cx, int cy, float tam) {
		if (s.isEmpty())
			return;
		var mc = net.minecraft.client.Minecraft.getInstance();
		var modelo = mc.getItemRenderer().getModel(s, mc.level, null, 0);
		// One full turn every 6000 ms.
		float ang = (net.minecraft.Util.getMillis() % 6000) / 6000f * 360f;
		g.pose().pushPose();
		g.pose().translate(cx, cy, 150); // por encima del slot 2D
		// Negative Y flips the model because screen Y grows downward.
		g.pose().scale(tam, -tam, tam);
		g.pose().mulPose(com.mojang.math.Axis.YP.rotationDegrees(ang));
		boolean plano = !modelo.usesBlockLight(); // ítem plano (generated) → luz lateral
		if (plano)
			Lighting.setupForFlatItems();
		mc.getItemRenderer().render(s, net.minecraft.world.item.ItemDisplayContext.GUI, false, g.pose(),
				g.bufferSource(), 0xF000F0, net.minecraft.client.renderer.texture.OverlayTexture.NO_OVERLAY, modelo);
		g.flush(); // vaciar al buffer antes de restaurar la luz y quitar el translate
		if (plano)
			Lighting.setupFor3DItems();
		g.pose().popPose();
	}

	/**
	 * Caja de texto biselada con cursor parpadeante y scroll horizontal. "max" es
	 * el largo máximo de texto.
	 */
	public static final class Campo {
		public String valor = "";
		public boolean foco = false;
		private final int max;
		private final String pista;

		public Campo(int max, String pista) {
			this.max = max;
			this.pista = pista;
		}

		public void dibujar(GuiGraphics g, Font font, int x, int y, int w, int h) {
			OsKit.campo(g, x, y, w, h);
			String t = valor;
			// Characters are dropped from the front until the text fits w - 8, so the end of the
			// value, where the cursor is, stays visible.
			while (font.width(t) > w - 8 && !t.isEmpty())
				t = t.substring(1);
			// The hint only shows when the field is empty and unfocused.
			if (valor.isEmpty() && !foco)
				g.drawString(font, pista, x + 3, y + (h - 8) / 2 + 1, 0xFF607080, false);
			else
				g.drawString(font, t + (foco && (net.minecraft.Util.getMillis() / 500) % 2 == 0 ? "_" : ""), x + 3,
						y + (h - 8) / 2 + 1, TEXTO, false);
			if (foco)
				g.renderOutline(x - 1, y - 1, w + 2, h + 2, ACENTO);
		}

		/** Tecla con foco (259 borra el último carácter); consume todo salvo 256. */
		public boolean tecla(int key) {
			// While focused, every key except 256 returns true, even keys with no effect, so the
			// caller stops handling them.
			if (!foco || key == 256)
				return false;
			if (key == 259 && !valor.isEmpty())
				valor = valor.substring(0, valor.length() - 1);
			return true;
		}

		/** Caracter imprimible; true si lo consumió. */
		public boolean caracter(char c) {
			// Control characters below 32 and 127 are refused, and the cap counts chars, so input
			// stops at max.
			if (!foco || c < 32 || c == 127 || valor.length() >= max)
				return false;
			valor = valor + c;
			return true;
		}
	}
}
