/*
 * An in-game panel that edits, live, the public static float and boolean fields that
 * GeckoTuneRegistry describes for each tunable model target, using reflection. State lives in
 * three fields (target index, mode, step index). Every button handler changes one of them or a
 * target field and then calls rebuild, which clears all widgets and reruns init so the labels, the
 * visible mode buttons and the per-axis buttons match the new state. init also records
 * panelBottom, which render uses to size the translucent backdrop and to place the two text lines
 * showing the current values and a matching /geckotune command.
 */
package net.mcreator.indtustrialbuild.client;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Panel de calibración visual de los modelos GeckoLib custom.
 *
 * <p>Navegación: un target por vez, con botones anterior/siguiente. Solo se
 * muestran los botones de los modos que admite el target activo.
 *
 * <p>Escribe directamente los campos float públicos static del helper de
 * cada objetivo (ver {@link GeckoTuneRegistry}) y mantiene una barra
 * inferior con los valores actuales y el equivalente {@code /geckotune}.
 */
public class GeckoTuneScreen extends Screen {
	/** Modo de edición activo. Al navegar entre targets se conserva si el
	 *  target nuevo lo soporta; si no, cae al primero disponible. */
	private enum Modo { MOVER, ESCALAR, ROTAR, TOGGLE }

	/**
	 * Step sizes that the "Paso" button cycles through; on each axis click the selected step is
	 * added to or subtracted from a field.
	 */
	private static final float[] PASOS = {0.01f, 0.05f, 0.1f, 0.25f, 0.5f, 1.0f, 5.0f};

	/**
	 * Index into GeckoTuneRegistry.all(), kept in range by the wrap-around arithmetic of the
	 * navigation buttons.
	 */
	private int targetIdx;
	private Modo modo = Modo.MOVER;
	/**
	 * Index 2 starts the step at 0.1.
	 */
	private int pasoIdx = 2;

	/**
	 * Panel origin and width in GUI pixels; every button is laid out from these.
	 */
	private static final int PX = 10;
	private static final int PY = 10;
	private static final int PW = 190;

	public GeckoTuneScreen(GeckoTuneRegistry.TunableTarget inicial) {
		super(Component.literal("Calibración GeckoLib"));
		List<GeckoTuneRegistry.TunableTarget> all = GeckoTuneRegistry.all();
		int idx = all.indexOf(inicial);
		// indexOf gives -1 when the initial target is not in the list, so the panel then opens on
		// the first target.
		this.targetIdx = Math.max(0, idx);
	}

	/**
	 * Y just below the last button, written at the end of init and read by render; it stays 0
	 * until init runs.
	 */
	private int panelBottom = 0;

	private GeckoTuneRegistry.TunableTarget target() {
		return GeckoTuneRegistry.all().get(targetIdx);
	}

	/**
	 * Keeps the preferred mode when the target supports it. Otherwise it falls back in the order
	 * offset, scale, rotation, and returns TOGGLE last without checking it. For example, ROTAR on
	 * a target with only scale yields ESCALAR.
	 */
	private Modo modoValido(Modo preferido) {
		GeckoTuneRegistry.TunableTarget t = target();
		boolean disponible = switch (preferido) {
			case MOVER -> t.hasOffset();
			case ESCALAR -> t.hasScale();
			case ROTAR -> t.hasRot();
			case TOGGLE -> t.hasToggle();
		};
		if (disponible) return preferido;
		if (t.hasOffset()) return Modo.MOVER;
		if (t.hasScale()) return Modo.ESCALAR;
		if (t.hasRot()) return Modo.ROTAR;
		return Modo.TOGGLE;
	}

	@Override
	protected void init() {
		// Revalidated on every build because the mode is kept across target changes.
		this.modo = modoValido(this.modo);
		int x = PX;
		int y = PY;
		int gap = 3;
		List<GeckoTuneRegistry.TunableTarget> all = GeckoTuneRegistry.all();
		int navW = 20;
		this.addRenderableWidget(Button.builder(Component.literal("◀"), b -> {
			// Adding size before the modulo keeps the index non-negative: from 0 with four
			// targets, (0 - 1 + 4) % 4 = 3.
			targetIdx = (targetIdx - 1 + all.size()) % all.size();
			modo = modoValido(modo);
			rebuild();
		}).bounds(x, y, navW, 20).build());
		this.addRenderableWidget(Button.builder(Component.literal("▶"), b -> {
			targetIdx = (targetIdx + 1) % all.size();
			modo = modoValido(modo);
			rebuild();
		}).bounds(x + PW - navW, y, navW, 20).build());
		y += 20 + gap;

		GeckoTuneRegistry.TunableTarget t = target();
		List<Modo> modos = new ArrayList<>();
		if (t.hasOffset()) modos.add(Modo.MOVER);
		if (t.hasScale()) modos.add(Modo.ESCALAR);
		if (t.hasRot()) modos.add(Modo.ROTAR);
		if (t.hasToggle()) modos.add(Modo.TOGGLE);
		// Splits the panel width among the supported modes; with three modes, (190 - 6) / 3 = 61
		// px each. Math.max avoids a division by zero if the target supports none.
		int mw = (PW - gap * (modos.size() - 1)) / Math.max(1, modos.size());
		int mx = x;
		for (Modo m : modos) {
			String etiqueta = etiquetaModo(m, t);
			boolean activo = modo == m;
			// The active mode is wrapped in » « markers, which stay current because every click
			// rebuilds the buttons.
			this.addRenderableWidget(Button.builder(Component.literal(activo ? "»" + etiqueta + "«" : etiqueta), b -> {
				modo = m;
				rebuild();
			}).bounds(mx, y, mw, 20).build());
			mx += mw + gap;
		}
		y += 20 + gap;

		if (modo != Modo.TOGGLE) {
			// Wraps from the last step back to the first: (6 + 1) % 7 = 0.
			this.addRenderableWidget(Button.builder(Component.literal("Paso: " + PASOS[pasoIdx]), b -> {
				pasoIdx = (pasoIdx + 1) % PASOS.length;
				rebuild();
			}).bounds(x, y, PW, 20).build());
			y += 20 + gap + 2;
		}

		// The axis lambdas capture this value at build time; it stays current because any step
		// change rebuilds the widgets.
		float paso = PASOS[pasoIdx];
		// Two buttons per row: (190 - 3) / 2 = 93 px each.
		int hw = (PW - gap) / 2;
		if (modo == Modo.MOVER || modo == Modo.ROTAR || modo == Modo.ESCALAR) {
			char[] ejes = {'X', 'Y', 'Z'};
			for (char eje : ejes) {
				this.addRenderableWidget(Button.builder(Component.literal("− " + eje), b -> {
					ajustarEje(eje, -paso);
					rebuild();
				}).bounds(x, y, hw, 20).build());
				this.addRenderableWidget(Button.builder(Component.literal(eje + " +"), b -> {
					ajustarEje(eje, paso);
					rebuild();
				}).bounds(x + hw + gap, y, hw, 20).build());
				y += 20 + 2;
			}
		} else if (modo == Modo.TOGGLE) {
			this.addRenderableWidget(Button.builder(Component.literal("Invertir: " + t.toggleLabel()), b -> {
				toggleValor();
				rebuild();
			}).bounds(x, y, PW, 20).build());
			y += 20 + 2;
		}

		y += 6;
		this.addRenderableWidget(Button.builder(Component.literal("Reset target"), b -> {
			resetTarget();
			rebuild();
		}).bounds(x, y, PW, 20).build());
		y += 20 + 2;
		this.addRenderableWidget(Button.builder(Component.literal("Cerrar"), b -> this.onClose()).bounds(x, y, PW, 20).build());
		y += 20 + 6;
		this.panelBottom = y;
	}

	private String etiquetaModo(Modo m, GeckoTuneRegistry.TunableTarget t) {
		return switch (m) {
			case MOVER -> "Mover";
			case ESCALAR -> "Escala";
			case ROTAR -> "Rotar";
			case TOGGLE -> t.toggleLabel();
		};
	}

	@Override
	public void renderBackground(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		// Sin fondo: el panel propio se dibuja en render().
	}

	/**
	 * Needed after every state change because labels and the set of buttons are fixed when they
	 * are built.
	 */
	private void rebuild() {
		this.clearWidgets();
		this.init();
	}

	private void ajustarEje(char eje, float delta) {
		GeckoTuneRegistry.TunableTarget t = target();
		String campo = switch (modo) {
			// Picks the field name by mode and axis; any axis other than X or Y maps to Z.
			case MOVER, TOGGLE -> switch (eje) { case 'X' -> t.offsetXField(); case 'Y' -> t.offsetYField(); default -> t.offsetZField(); };
			case ROTAR -> switch (eje) { case 'X' -> t.rotXField(); case 'Y' -> t.rotYField(); default -> t.rotZField(); };
			case ESCALAR -> switch (eje) { case 'X' -> t.scaleXField(); case 'Y' -> t.scaleYField(); default -> t.scaleZField(); };
		};
		sumar(t.clazz(), campo, modo == Modo.ESCALAR, delta);
	}

	/** Suma {@code delta} al campo float estático indicado; la escala no baja de 0.01. */
	private void sumar(Class<?> clazz, String campo, boolean esEscala, float delta) {
		// A null name means the target declares no field for that axis, so nothing changes.
		// Reflection errors are also swallowed, which leaves the field as it was.
		if (campo == null) return;
		try {
			Field f = clazz.getField(campo);
			float actual = f.getFloat(null);
			// Scale is clamped so it stays positive: 0.05 minus a 0.1 step gives 0.01, not -0.05.
			float nuevo = esEscala ? Math.max(0.01f, actual + delta) : actual + delta;
			f.setFloat(null, nuevo);
		} catch (ReflectiveOperationException ignored) {
		}
	}

	private void toggleValor() {
		GeckoTuneRegistry.TunableTarget t = target();
		if (!t.hasToggle()) return;
		try {
			Field f = t.toggleClass().getField(t.toggleField());
			// The field is static, so the receiver is null.
			f.setBoolean(null, !f.getBoolean(null));
		} catch (ReflectiveOperationException ignored) {
		}
	}

	/**
	 * Scale goes back to 1, and offsets and rotations go back to 0; the toggle is left as it is.
	 * An exception on any field stops the remaining assignments.
	 */
	private void resetTarget() {
		GeckoTuneRegistry.TunableTarget t = target();
		try {
			if (t.hasScale()) {
				t.clazz().getField(t.scaleXField()).setFloat(null, 1f);
				t.clazz().getField(t.scaleYField()).setFloat(null, 1f);
				t.clazz().getField(t.scaleZField()).setFloat(null, 1f);
			}
			if (t.hasOffset()) {
				t.clazz().getField(t.offsetXField()).setFloat(null, 0f);
				t.clazz().getField(t.offsetYField()).setFloat(null, 0f);
				t.clazz().getField(t.offsetZField()).setFloat(null, 0f);
			}
			if (t.hasRot()) {
				t.clazz().getField(t.rotXField()).setFloat(null, 0f);
				t.clazz().getField(t.rotYField()).setFloat(null, 0f);
				t.clazz().getField(t.rotZField()).setFloat(null, 0f);
			}
		} catch (ReflectiveOperationException ignored) {
		}
	}

	@Override
	public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		// The backdrop spans margin, panel width and margin (210 px) and reaches 26 px past
		// panelBottom to cover the two text lines. It is drawn before super.render so the buttons
		// appear over it.
		g.fill(0, 0, PX + PW + PX, panelBottom + 26, 0x90000000);
		super.render(g, mouseX, mouseY, partialTick);
		// Target label at y 1, above the first row of buttons at PY.
		g.drawString(font, Component.literal(target().label()).withStyle(ChatFormatting.YELLOW), PX, 1, 0xFFFFFF, false);
		g.drawString(font, valoresTexto(), PX, panelBottom, 0xFFFFFF);
		g.drawString(font, Component.literal(comandoEquivalente()).withStyle(ChatFormatting.DARK_GRAY), PX, panelBottom + 11, 0xAAAAAA, false);
	}

	/**
	 * Builds one line holding only the groups the target supports. Scale and offset show three
	 * decimals and rotation one, with Locale.ROOT keeping a dot as the decimal separator. Any
	 * reflective failure yields an empty line.
	 */
	private String valoresTexto() {
		GeckoTuneRegistry.TunableTarget t = target();
		try {
			StringBuilder sb = new StringBuilder();
			if (t.hasScale()) {
				float sx = t.clazz().getField(t.scaleXField()).getFloat(null);
				float sy = t.clazz().getField(t.scaleYField()).getFloat(null);
				float sz = t.clazz().getField(t.scaleZField()).getFloat(null);
				sb.append(String.format(Locale.ROOT, "scale=%.3f,%.3f,%.3f ", sx, sy, sz));
			}
			if (t.hasOffset()) {
				float ox = t.clazz().getField(t.offsetXField()).getFloat(null);
				float oy = t.clazz().getField(t.offsetYField()).getFloat(null);
				float oz = t.clazz().getField(t.offsetZField()).getFloat(null);
				sb.append(String.format(Locale.ROOT, "offset=%.3f,%.3f,%.3f ", ox, oy, oz));
			}
			if (t.hasRot()) {
				float rx = t.clazz().getField(t.rotXField()).getFloat(null);
				float ry = t.clazz().getField(t.rotYField()).getFloat(null);
				float rz = t.clazz().getField(t.rotZField()).getFloat(null);
				sb.append(String.format(Locale.ROOT, "rot=%.1f,%.1f,%.1f ", rx, ry, rz));
			}
			if (t.hasToggle()) {
				boolean f = t.toggleClass().getField(t.toggleField()).getBoolean(null);
				sb.append(t.toggleLabel()).append('=').append(f);
			}
			return sb.toString();
		} catch (ReflectiveOperationException e) {
			return "";
		}
	}

	/**
	 * Depends only on the active mode, so it shows the command form for what the buttons currently
	 * edit.
	 */
	private String comandoEquivalente() {
		String k = target().key();
		return switch (modo) {
			case MOVER -> "/geckotune " + k + " offset x y z";
			case ESCALAR -> "/geckotune " + k + " scaleeje y v";
			case ROTAR -> "/geckotune " + k + " rot x y z";
			case TOGGLE -> "/geckotune " + k + " toggle true|false";
		};
	}

	@Override
	public boolean isPauseScreen() {
		// Returning false keeps the game running while the panel is open, so the edited model
		// updates behind it.
		return false;
	}
}
