/*
 * A client screen that adjusts the same public static renderer fields as /carbono, through
 * reflection. init lays out a column of buttons from the top-left corner: piece choice, mode,
 * step, minus and plus per axis, reset and close. Each click changes state and calls rebuild,
 * which re-runs init so the labels and captured step match the new state. render draws a
 * translucent backdrop, the buttons, and the current values with a command hint below the panel at
 * panelBottom, which init sets.
 */
package net.mcreator.indtustrialbuild.client;

import java.lang.reflect.Field;

import net.mcreator.indtustrialbuild.client.renderer.BotasCarbonoItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.CascoCarbonoItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PantalonCarbonoItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PetoCarbonoItemRenderer;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import java.util.Locale;

/**
 * Panel de calibración de la transformación de la armadura de carbono (cliente).
 * Permite elegir pieza y modo (mover/escala/rotar) y ajustar con botones por eje.
 * Los cambios se aplican en vivo (campos estáticos del renderer).
 */
public class ArmaduraCarbonoTuneScreen extends Screen {

	/**
	 * Picks which field prefix (offset, scale or rot) the axis buttons change.
	 */
	private enum Modo {
		MOVER, ESCALAR, ROTAR
	}

	/**
	 * The order fixes each piece's grid cell and its index in piezaIdx, and the names must match
	 * clasePieza.
	 */
	private static final String[] PIEZAS = {"casco", "peto", "pantalon", "botas"};
	/**
	 * Cycled by the step button; index 2 gives the default of 0.1.
	 */
	private static final float[] PASOS = {0.01f, 0.05f, 0.1f, 0.25f, 0.5f, 1f, 5f};

	private int piezaIdx = 0;
	private Modo modo = Modo.MOVER;
	private int pasoIdx = 2; // 0.1 por defecto

	/**
	 * PX and PY are the panel's top-left corner; PW is the width of full-width buttons and sets
	 * the backdrop width.
	 */
	private static final int PX = 10;
	private static final int PY = 10;
	private static final int PW = 150;

	public ArmaduraCarbonoTuneScreen() {
		super(Component.literal("Calibración Armadura de Carbono"));
	}

	@Override
	protected void init() {
		int x = PX;
		int y = PY;
		int gap = 3;

		// Selección de pieza (2 por fila)
		int bw = (PW - gap) / 2;
		// With bw = (150 - 3) / 2 = 73, piece i sits at column i % 2 and row i / 2, so pantalon (i
		// = 2) starts at x = 10, y = 32.
		for (int i = 0; i < PIEZAS.length; i++) {
			final int idx = i;
			int col = i % 2;
			int row = i / 2;
			addRenderableWidget(Button.builder(etiquetaPieza(i), b -> {
				piezaIdx = idx;
				rebuild();
			}).bounds(x + col * (bw + gap), y + row * 22, bw, 20).build());
		}
		// Skips the two 22-pixel rows of piece buttons plus a gap.
		y += 2 * 22 + gap;

		// Selección de modo
		int mw = (PW - gap * 2) / 3;
		// mw = (150 - 6) / 3 = 48 per mode button; the active mode is wrapped in » «.
		addRenderableWidget(Button.builder(Component.literal(modo == Modo.MOVER ? "»Mover«" : "Mover"), b -> {
			modo = Modo.MOVER;
			rebuild();
		}).bounds(x, y, mw, 20).build());
		addRenderableWidget(Button.builder(Component.literal(modo == Modo.ESCALAR ? "»Escala«" : "Escala"), b -> {
			modo = Modo.ESCALAR;
			rebuild();
		}).bounds(x + mw + gap, y, mw, 20).build());
		addRenderableWidget(Button.builder(Component.literal(modo == Modo.ROTAR ? "»Rotar«" : "Rotar"), b -> {
			modo = Modo.ROTAR;
			rebuild();
		}).bounds(x + (mw + gap) * 2, y, mw, 20).build());
		y += 23;

		// Paso
		addRenderableWidget(Button.builder(Component.literal("Paso: " + PASOS[pasoIdx]), b -> {
			// Wraps from the last step, 5, back to 0.01.
			pasoIdx = (pasoIdx + 1) % PASOS.length;
			rebuild();
		}).bounds(x, y, PW, 20).build());
		y += 25;

		// Ajuste por eje: [-] EJE [+]
		float paso = PASOS[pasoIdx];
		int hw = (PW - gap) / 2;
		char[] ejes = {'X', 'Y', 'Z'};
		// Each lambda captures eje and the paso value fixed when init ran, which is why a step
		// change must rebuild the widgets.
		for (char eje : ejes) {
			addRenderableWidget(Button.builder(Component.literal("− " + eje), b -> {
				ajustarEje(eje, -paso);
				rebuild();
			}).bounds(x, y, hw, 20).build());
			addRenderableWidget(Button.builder(Component.literal(eje + " +"), b -> {
				ajustarEje(eje, paso);
				rebuild();
			}).bounds(x + hw + gap, y, hw, 20).build());
			y += 22;
		}
		y += 6;

		// Reset
		addRenderableWidget(Button.builder(Component.literal("Reset pieza"), b -> {
			resetPieza();
			rebuild();
		}).bounds(x, y, PW, 20).build());
		y += 22;

		// Cerrar
		addRenderableWidget(Button.builder(Component.literal("Cerrar"), b -> onClose())
				.bounds(x, y, PW, 20).build());
		y += 26;
		// Stored for render; it stays 0 until init has run once.
		panelBottom = y;
	}

	private int panelBottom = 0;

	/** Sobrescribe para NO entintar el mundo. */
	@Override
	public void renderBackground(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
	}

	/**
	 * Clearing first stops repeated init calls from stacking duplicate buttons.
	 */
	private void rebuild() {
		clearWidgets();
		init();
	}

	/**
	 * Marks the selected piece with » «; the default branch covers botas.
	 */
	private Component etiquetaPieza(int i) {
		String nombre = switch (PIEZAS[i]) {
			case "casco" -> "Casco";
			case "peto" -> "Peto";
			case "pantalon" -> "Pantalón";
			default -> "Botas";
		};
		return Component.literal(i == piezaIdx ? "»" + nombre + "«" : nombre);
	}

	/** Aplica un delta a un eje de la pieza actual según el modo (mover/escala/rotar). */
	private void ajustarEje(char eje, float delta) {
		Class<?> c = clasePieza(PIEZAS[piezaIdx]);
		String base = switch (modo) {
			case MOVER -> "offset";
			case ESCALAR -> "scale";
			case ROTAR -> "rot";
		};
		sumar(c, base, eje, delta);
	}

	/**
	 * Unlike claseDe in the command, this falls back to botas and never returns null.
	 */
	private Class<?> clasePieza(String p) {
		return switch (p) {
			case "casco" -> CascoCarbonoItemRenderer.class;
			case "peto" -> PetoCarbonoItemRenderer.class;
			case "pantalon" -> PantalonCarbonoItemRenderer.class;
			default -> BotasCarbonoItemRenderer.class;
		};
	}

	/**
	 * The field name is the prefix plus the upper-case axis, e.g. "offset" + 'Y' gives offsetY.
	 * Scale is clamped at 0.01, so 0.05 minus a 0.1 step gives 0.01, not -0.05; offset and
	 * rotation are unbounded. Reflection failures leave the field unchanged.
	 */
	private void sumar(Class<?> c, String base, char eje, float delta) {
		String campo = base + eje;
		try {
			Field f = c.getField(campo);
			float actual = f.getFloat(null);
			float nuevo = base.equals("scale") ? Math.max(0.01f, actual + delta) : actual + delta;
			f.setFloat(null, nuevo);
		} catch (ReflectiveOperationException ignored) {
		}
	}

	/**
	 * Restores scale to 1 and offset and rotation to 0. If one lookup fails, the fields after it
	 * in the try block are not reset.
	 */
	private void resetPieza() {
		Class<?> c = clasePieza(PIEZAS[piezaIdx]);
		try {
			c.getField("scaleX").setFloat(null, 1f);
			c.getField("scaleY").setFloat(null, 1f);
			c.getField("scaleZ").setFloat(null, 1f);
			c.getField("offsetX").setFloat(null, 0f);
			c.getField("offsetY").setFloat(null, 0f);
			c.getField("offsetZ").setFloat(null, 0f);
			c.getField("rotX").setFloat(null, 0f);
			c.getField("rotY").setFloat(null, 0f);
			c.getField("rotZ").setFloat(null, 0f);
		} catch (ReflectiveOperationException ignored) {
		}
	}

	@Override
	public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		// Covers 170 (PW + 2 * PX) pixels of width down to 26 pixels past panelBottom, leaving
		// room for the two text lines. 0x90000000 is translucent black in ARGB.
		g.fill(0, 0, PW + PX * 2, panelBottom + 26, 0x90000000);
		super.render(g, mouseX, mouseY, partialTick);
		// Value line at panelBottom, command hint 11 pixels lower.
		g.drawString(this.font, valoresTexto(), PX, panelBottom, 0xFFFFFF);
		g.drawString(this.font, Component.literal(comandoEquivalente())
				.withStyle(ChatFormatting.DARK_GRAY), PX, panelBottom + 11, 0xAAAAAA, false);
	}

	/**
	 * Returns an empty string if any of the nine fields cannot be read.
	 */
	private String valoresTexto() {
		Class<?> c = clasePieza(PIEZAS[piezaIdx]);
		try {
			float sx = c.getField("scaleX").getFloat(null);
			float sy = c.getField("scaleY").getFloat(null);
			float sz = c.getField("scaleZ").getFloat(null);
			float ox = c.getField("offsetX").getFloat(null);
			float oy = c.getField("offsetY").getFloat(null);
			float oz = c.getField("offsetZ").getFloat(null);
			float rx = c.getField("rotX").getFloat(null);
			float ry = c.getField("rotY").getFloat(null);
			float rz = c.getField("rotZ").getFloat(null);
			return String.format(Locale.ROOT, "scale=%.3f,%.3f,%.3f offset=%.3f,%.3f,%.3f rot=%.1f,%.1f,%.1f",
					sx, sy, sz, ox, oy, oz, rx, ry, rz);
		} catch (ReflectiveOperationException e) {
			return "";
		}
	}

	/** Equivalencia al comando /carbono para el modo actual. */
	private String comandoEquivalente() {
		// The hint is a template with placeholder arguments, not the current values; the scale
		// hint shows the per-axis form with y as the sample axis.
		String p = PIEZAS[piezaIdx];
		return switch (modo) {
			case MOVER -> "/carbono " + p + " offset x y z";
			case ESCALAR -> "/carbono " + p + " scaleeje y v";
			case ROTAR -> "/carbono " + p + " rot x y z";
		};
	}

	@Override
	public boolean isPauseScreen() {
		// With an empty renderBackground, this leaves the world running and untinted behind the
		// panel while values are adjusted.
		return false;
	}
}
