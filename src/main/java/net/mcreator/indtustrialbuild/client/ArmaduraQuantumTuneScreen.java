package net.mcreator.indtustrialbuild.client;

import java.lang.reflect.Field;

import net.mcreator.indtustrialbuild.client.renderer.BotasQuantumItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.BotasQuantumRenderer;
import net.mcreator.indtustrialbuild.client.renderer.CascoQuantumItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.CascoQuantumRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PantalonQuantumItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PantalonQuantumRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PetoQuantumItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PetoQuantumRenderer;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import java.util.Locale;

/**
 * Pantalla de calibración del traje Quantum.
 *
 * Equivale a los subcomandos {@code /quantum}, pero con botones: seleccionas la pieza, el
 * modo (mover / escalar / rotar / flip) y un paso, y pulsas el eje para sumar o restarle.
 * Muestra los valores actuales en vivo y el comando equivalente para copiarlo si quieres
 * fijarlo como default en el código.
 *
 * Estrictamente cliente: no toca nada del server.
 */
public class ArmaduraQuantumTuneScreen extends Screen {

	/** Qué propiedad se está cambiando con los botones de eje. */
	private enum Modo { MOVER, ESCALAR, ROTAR, FLIP }
	/** A qué lado aplica el escalado de una pieza bilateral (peto, pantalón, botas). */
	private enum Lado { AMBOS, DERECHO, IZQUIERDO }

	/**
	 * The order sets the button grid (casco and peto on the first row, pantalon and botas on the
	 * second). These strings must match the cases in etiquetaPieza, clasePieza, toggleFlip and the
	 * piece name used in the /quantum command.
	 */
	private static final String[] PIEZAS = { "casco", "peto", "pantalon", "botas" };
	private static final float[] PASOS = { 0.01f, 0.05f, 0.1f, 0.25f, 0.5f, 1.0f, 5.0f };

	private int piezaIdx = 0;
	private boolean icono = false;			// false = equipada, true = icono
	private Modo modo = Modo.MOVER;
	private Lado lado = Lado.AMBOS;			// solo tiene efecto con modo ESCALAR en piezas bilaterales
	private int pasoIdx = 2;				// por defecto 0.1

	private static final int PX = 10, PY = 10, PW = 150;

	public ArmaduraQuantumTuneScreen() {
		super(Component.literal("Calibración Traje Quantum"));
	}

	@Override
	protected void init() {
		int x = PX, y = PY, gap = 3;
		// bw = (150 - 3) / 2 = 73, so two columns plus the 3 px gap fill the 150 px panel. Rows
		// are 22 apart: a 20 px button and a 2 px gap.
		int bw = (PW - gap) / 2;

		for (int i = 0; i < PIEZAS.length; i++) {
			final int idx = i;
			int col = i % 2, row = i / 2;
			// Choosing a piece resets the side to AMBOS, because casco has no sides. The mode is
			// kept, except Flip on a piece without flip, which falls back to MOVER.
			addRenderableWidget(Button.builder(etiquetaPieza(i), b -> { piezaIdx = idx; lado = Lado.AMBOS; if (modo == Modo.FLIP && !tieneFlip()) modo = Modo.MOVER; rebuild(); })
					.bounds(x + col * (bw + gap), y + row * 22, bw, 20).build());
		}
		y += 22 * 2 + gap;

		// Equipada / Icono
		addRenderableWidget(Button.builder(Component.literal(icono ? "» Ícono «" : "» Equipada «"), b -> { icono = !icono; if (!icono && modo == Modo.ROTAR) modo = Modo.MOVER; if (icono && modo == Modo.FLIP) modo = Modo.MOVER; lado = Lado.AMBOS; rebuild(); })
				.bounds(x, y, PW, 20).build());
		y += 23;

		// Modo: tres botones si hay Rotar (icono) o Flip (pantalón/botas), dos si no.
		boolean tercero = (icono) || tieneFlip();
		// Rotar only exists in icon mode, which is why switching to Equipada drops ROTAR back to
		// MOVER. With three buttons mw = (150 - 6) / 3 = 48; with two, mw = 73.
		int mw = tercero ? (PW - gap * 2) / 3 : (PW - gap) / 2;
		addRenderableWidget(Button.builder(Component.literal(modo == Modo.MOVER ? "»Mover«" : "Mover"), b -> { modo = Modo.MOVER; lado = Lado.AMBOS; rebuild(); })
				.bounds(x, y, mw, 20).build());
		addRenderableWidget(Button.builder(Component.literal(modo == Modo.ESCALAR ? "»Escala«" : "Escala"), b -> { modo = Modo.ESCALAR; rebuild(); })
				.bounds(x + (mw + gap), y, mw, 20).build());
		if (icono) {
			addRenderableWidget(Button.builder(Component.literal(modo == Modo.ROTAR ? "»Rotar«" : "Rotar"), b -> { modo = Modo.ROTAR; rebuild(); })
					.bounds(x + (mw + gap) * 2, y, mw, 20).build());
		} else if (tieneFlip()) {
			addRenderableWidget(Button.builder(Component.literal(modo == Modo.FLIP ? "»Flip«" : "Flip"), b -> { modo = Modo.FLIP; rebuild(); })
					.bounds(x + (mw + gap) * 2, y, mw, 20).build());
		}
		y += 23;

		// Selector de lado (solo tiene sentido al escalar una pieza bilateral y sin icono)
		if (tieneLados() && !icono && modo == Modo.ESCALAR) {
			// lw = 48 at PW 150, so lw < 40 is false and full labels are used. Short labels only
			// appear if PW drops below 126.
			int lw = (PW - gap * 2) / 3;
			addRenderableWidget(Button.builder(etiquetaLado(Lado.AMBOS, lw < 40), b -> { lado = Lado.AMBOS; rebuild(); })
					.bounds(x, y, lw, 20).build());
			addRenderableWidget(Button.builder(etiquetaLado(Lado.DERECHO, lw < 40), b -> { lado = Lado.DERECHO; rebuild(); })
					.bounds(x + lw + gap, y, lw, 20).build());
			addRenderableWidget(Button.builder(etiquetaLado(Lado.IZQUIERDO, lw < 40), b -> { lado = Lado.IZQUIERDO; rebuild(); })
					.bounds(x + (lw + gap) * 2, y, lw, 20).build());
			y += 23;
		}

		// Selector de paso
		addRenderableWidget(Button.builder(Component.literal("Paso: " + PASOS[pasoIdx]), b -> { pasoIdx = (pasoIdx + 1) % PASOS.length; rebuild(); })
				.bounds(x, y, PW, 20).build());
		y += 25;

		// Botones de eje: ± para X, Y, Z
		float paso = PASOS[pasoIdx];
		int hw = (PW - gap) / 2;
		if (modo == Modo.MOVER || modo == Modo.ROTAR || modo == Modo.ESCALAR) {
			char[] ejes = { 'X', 'Y', 'Z' };
			for (char eje : ejes) {
				addRenderableWidget(Button.builder(Component.literal("− " + eje), b -> { ajustarEje(eje, -paso); rebuild(); })
						.bounds(x, y, hw, 20).build());
				addRenderableWidget(Button.builder(Component.literal(eje + " +"), b -> { ajustarEje(eje, paso); rebuild(); })
						.bounds(x + hw + gap, y, hw, 20).build());
				y += 22;
			}
		} else if (modo == Modo.FLIP) {
			addRenderableWidget(Button.builder(Component.literal("Invertir flip"), b -> { toggleFlip(); rebuild(); })
					.bounds(x, y, PW, 20).build());
			y += 22;
		}

		y += 6;
		addRenderableWidget(Button.builder(Component.literal("Reset pieza"), b -> { resetPieza(); rebuild(); })
				.bounds(x, y, PW, 20).build());
		y += 22;
		addRenderableWidget(Button.builder(Component.literal("Cerrar"), b -> onClose()).bounds(x, y, PW, 20).build());
		y += 26;

		// render draws text at panelBottom and panelBottom + 11 and shades down to panelBottom +
		// 26, so both text lines stay inside the dark area.
		panelBottom = y;
	}

	/** Sin oscurecido a pantalla completa, para que el panel de arriba-izquierda no tape el 3D. */
	@Override
	public void renderBackground(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		// no pintado intencionadamente
	}

	/** Alto útil: se calcula en init() para dibujar el fondo oscuro con el tamaño justo. */
	private int panelBottom = 0;

	// ---------------------------------------------------------------- Render

	@Override
	public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		// Panel oscurecido solo donde va el panel de botones: el resto queda al 100% de
		// opacidad para poder ver el modelo 3D.
		g.fill(0, 0, 170, panelBottom + 26, 0x90000000);
		// The widgets are drawn after the fill, so the buttons appear on top of the dark panel.
		super.render(g, mouseX, mouseY, partialTick);
		// Valores en vivo + comando equivalente, debajo del panel de botones.
		g.drawString(this.font, valoresTexto(), PX, panelBottom, 0xFFFFFF);
		g.drawString(this.font, Component.literal(comandoEquivalente()).withStyle(ChatFormatting.DARK_GRAY),
				PX, panelBottom + 11, 0xAAAAAA, false);
	}

	/** Rearma la lista de widgets para que los botones reflejen en vivo la pieza, el modo y el
	 *  lado seleccionados. */
	private void rebuild() {
		// Clearing first keeps init from stacking a second set of buttons on top of the old
		// layout.
		this.clearWidgets();
		this.init();
	}

	private Component etiquetaPieza(int i) {
		String nombre = switch (PIEZAS[i]) {
			case "casco" -> "Casco";
			case "peto" -> "Peto";
			case "pantalon" -> "Pantalón";
			default -> "Botas";
		};
		return Component.literal(i == piezaIdx ? "»" + nombre + "«" : nombre);
	}

	/** Solo pantalón y botas tienen flip; no coincide con {@link #tieneLados}, porque el peto
	 *  también escala por lado pero no tiene flip. */
	private boolean tieneFlip() {
		return PIEZAS[piezaIdx].equals("pantalon") || PIEZAS[piezaIdx].equals("botas");
	}

	/** Casco es simétrico: solo el peto, el pantalón y las botas guardan escala por lado. */
	private boolean tieneLados() {
		return PIEZAS[piezaIdx].equals("peto") || PIEZAS[piezaIdx].equals("pantalon") || PIEZAS[piezaIdx].equals("botas");
	}

	private Component etiquetaLado(Lado l, boolean corto) {
		String nombre = switch (l) {
			case AMBOS -> corto ? "Amb" : "Ambos";
			case DERECHO -> corto ? "Der" : "Derecho";
			case IZQUIERDO -> corto ? "Izq" : "Izquierdo";
		};
		return Component.literal(l == lado ? "»" + nombre + "«" : nombre);
	}

	/** Aplica delta al eje indicado escribiendo por reflexión los campos estáticos del renderer. */
	private void ajustarEje(char eje, float delta) {
		Class<?> clazz = clasePieza(PIEZAS[piezaIdx], icono);
		String prefijo = switch (modo) {
			case ESCALAR -> "scale";
			case ROTAR -> "rot";
			default -> "offset";
		};
		// Si la pieza tiene lados (peto / pantalón / botas) y se escala en modo ESCALAR con un
		// lado concreto elegido (no "Ambos"), apunta al campo propio de ese lado (scaleDerX, etc.)
		// en lugar del global compartido.
		if (tieneLados() && !icono && lado != Lado.AMBOS && modo == Modo.ESCALAR) {
			prefijo += (lado == Lado.DERECHO ? "Der" : "Izq");
		}
		sumar(clazz, prefijo, eje, delta);
	}

	private Class<?> clasePieza(String p, boolean icono) {
		return switch (p) {
			case "casco" -> icono ? CascoQuantumItemRenderer.class : CascoQuantumRenderer.class;
			case "peto" -> icono ? PetoQuantumItemRenderer.class : PetoQuantumRenderer.class;
			case "pantalon" -> icono ? PantalonQuantumItemRenderer.class : PantalonQuantumRenderer.class;
			default -> icono ? BotasQuantumItemRenderer.class : BotasQuantumRenderer.class;
		};
	}

	private void sumar(Class<?> clazz, String prefijo, char eje, float delta) {
		String campo = prefijo + eje;
		try {
			// getField only finds public fields, and getFloat(null) needs a static one. The name
			// is prefix plus axis, e.g. "scaleDer" + 'Y' gives "scaleDerY". A name that does not
			// exist falls into the catch and changes nothing.
			Field f = clazz.getField(campo);
			float actual = f.getFloat(null);
			// Scale values are clamped to at least 0.01, so minus presses never reach zero or go
			// negative. For example, 0.05 - 0.1 gives 0.01. Per-side prefixes such as "scaleDer"
			// also start with "scale", so they are clamped too. Offset and rot values have no
			// bound.
			float nuevo = prefijo.startsWith("scale") ? Math.max(0.01f, actual + delta) : actual + delta;
			f.setFloat(null, nuevo);
		} catch (ReflectiveOperationException e) {
			// silencioso: un campo inexistente se ignora
		}
	}

	/** Invierte el flip estático del renderer de la pieza seleccionada. */
	private void toggleFlip() {
		switch (PIEZAS[piezaIdx]) {
			// flip is only written on the equipped renderer classes.
			case "pantalon" -> PantalonQuantumRenderer.flip = !PantalonQuantumRenderer.flip;
			case "botas" -> BotasQuantumRenderer.flip = !BotasQuantumRenderer.flip;
			default -> { /* el casco no tiene flip */ }
		}
	}

	/** Resetea la pieza seleccionada: escala 1 y desplazamiento/rotación 0. */
	private void resetPieza() {
		String p = PIEZAS[piezaIdx];
		// Resetea el par equipada/ícono de la pieza seleccionada.
		for (boolean esIcono : new boolean[] { false, true }) {
			Class<?> clazz = clasePieza(p, esIcono);
			// One try covers every field of a class. The first missing field skips the remaining
			// writes for that class, but the other class in the loop is still reset.
			try {
				clazz.getField("scaleX").setFloat(null, 1f);
				clazz.getField("scaleY").setFloat(null, 1f);
				clazz.getField("scaleZ").setFloat(null, 1f);
				clazz.getField("offsetX").setFloat(null, 0f);
				clazz.getField("offsetY").setFloat(null, 0f);
				clazz.getField("offsetZ").setFloat(null, 0f);
				// rot fields are only reset on icon classes, and per-side scales only on equipped
				// classes of bilateral pieces.
				if (esIcono) {
					clazz.getField("rotX").setFloat(null, 0f);
					clazz.getField("rotY").setFloat(null, 0f);
					clazz.getField("rotZ").setFloat(null, 0f);
				} else if (tieneLados()) {
					for (String lado : new String[] { "Der", "Izq" }) {
						clazz.getField("scale" + lado + "X").setFloat(null, 1f);
						clazz.getField("scale" + lado + "Y").setFloat(null, 1f);
						clazz.getField("scale" + lado + "Z").setFloat(null, 1f);
					}
				}
			} catch (ReflectiveOperationException e) {
				// silencioso
			}
		}
	}

	private String valoresTexto() {
		Class<?> clazz = clasePieza(PIEZAS[piezaIdx], icono);
		// With a specific side chosen, only that side's scale is shown and offsets are left out.
		boolean porLado = tieneLados() && !icono && lado != Lado.AMBOS && modo == Modo.ESCALAR;
		String sufijoLado = porLado ? (lado == Lado.DERECHO ? "Der" : "Izq") : "";
		try {
			float sx = clazz.getField("scale" + sufijoLado + "X").getFloat(null);
			float sy = clazz.getField("scale" + sufijoLado + "Y").getFloat(null);
			float sz = clazz.getField("scale" + sufijoLado + "Z").getFloat(null);
			if (porLado)
				return "[" + (lado == Lado.DERECHO ? "DER" : "IZQ") + "] scale=" + String.format(Locale.ROOT, "%.3f,%.3f,%.3f", sx, sy, sz);
			float ox = clazz.getField("offsetX").getFloat(null);
			float oy = clazz.getField("offsetY").getFloat(null);
			float oz = clazz.getField("offsetZ").getFloat(null);
			String base = String.format(Locale.ROOT, "scale=%.3f,%.3f,%.3f offset=%.3f,%.3f,%.3f", sx, sy, sz, ox, oy, oz);
			if (!icono)
				return base;
			float rx = clazz.getField("rotX").getFloat(null);
			float ry = clazz.getField("rotY").getFloat(null);
			float rz = clazz.getField("rotZ").getFloat(null);
			return String.format(Locale.ROOT, "%s rot=%.1f,%.1f,%.1f", base, rx, ry, rz);
		} catch (ReflectiveOperationException e) {
			return "";
		}
	}

	/** Comando {@code /quantum} equivalente al estado actual, para copiarlo al chat. */
	private String comandoEquivalente() {
		String p = PIEZAS[piezaIdx];
		// The command is a template with placeholder words (x y z, v), not the live numbers. The
		// live values are on the line above it.
		if (tieneLados() && !icono && lado != Lado.AMBOS && modo == Modo.ESCALAR) {
			String l = (lado == Lado.DERECHO ? "der" : "izq");
			return "/quantum " + p + " ladoscale " + l + " eje v";
		}
		return switch (modo) {
			case MOVER -> "/quantum " + p + (icono ? " icono offset x y z" : " offset x y z");
			case ESCALAR -> "/quantum " + p + (icono ? " icono scaleeje y v" : " scaleeje y v");
			case ROTAR -> "/quantum " + p + " icono rot x y z";
			case FLIP -> "/quantum " + p + " flip true|false";
		};
	}

	@Override
	public boolean isPauseScreen() {
		// Returning false keeps the game running while the screen is open, so the renderers keep
		// drawing with the edited values.
		return false;
	}
}
