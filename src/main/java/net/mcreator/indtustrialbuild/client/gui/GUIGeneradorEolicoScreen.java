package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.GeneradorEolicoBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.GUIGeneradorEolicoMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Generador Eolico: muestra el rotor, el clima y la altura. El panel de la izquierda solo
 * tiene el NIVEL de generacion (MCW/tope) y la barra de desgaste del rotor.
 */
public class GUIGeneradorEolicoScreen extends AbstractContainerScreen<GUIGeneradorEolicoMenu> {
	// Color de acento, el mismo de la barra de generacion (MCW).
	private static final int VIENTO = -8402456;

	// Geometria (relativa a la textura 256x242).
	private static final int ROT_X = 16, ROT_Y = 39;        // slot del rotor
	// Barras apiladas en la columna de la izquierda.
	private static final int DUR_X = 16, DUR_Y = 72, DUR_W = 124, DUR_H = 10; // desgaste
	private static final int MCW_X = 16, MCW_Y = 102, MCW_W = 124, MCW_H = 16; // generacion (mas alta)

	private final Level world;
	private final int x, y, z;

	public GUIGeneradorEolicoScreen(GUIGeneradorEolicoMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		// The size has to be set here in the constructor, because AbstractContainerScreen centres
		// leftPos/topPos from imageWidth/imageHeight when the screen is initialised.
		this.imageWidth = 256;
		this.imageHeight = 242;
	}

	/**
	 * Returns null while there is no level or the block at the menu's position is no longer a
	 * GeneradorEolicoBlockEntity, so every caller must accept null.
	 */
	private GeneradorEolicoBlockEntity be() {
		if (world == null)
			return null;
		return world.getBlockEntity(new BlockPos(x, y, z)) instanceof GeneradorEolicoBlockEntity b ? b : null;
	}

	/**
	 * -1 stands for "no rotor" and is also returned with no block entity; callers treat any
	 * negative value as no rotor.
	 */
	private int tipoRotor(GeneradorEolicoBlockEntity be) {
		return be != null ? be.getTipoRotor(be.getItem(0)) : -1;
	}

	private String clima() {
		if (world == null)
			return "-";
		// A storm also counts as rain in Level, so thunder must be tested first or "Tormenta"
		// would never show.
		if (world.isThundering())
			return "Tormenta";
		if (world.isRaining())
			return "Lluvia";
		return "Despejado";
	}

	private String bonusClima() {
		if (world == null)
			return "-";
		if (world.isThundering())
			return "+55%";
		if (world.isRaining())
			return "+25%";
		return "0%";
	}

	/** Fraccion de vida restante del rotor, o -1 si no hay rotor o su durabilidad no es positiva. */
	private double fraccionDurabilidad(GeneradorEolicoBlockEntity be) {
		int tipo = tipoRotor(be);
		if (tipo < 0)
			return -1;
		int max = GeneradorEolicoBlockEntity.durabilidadDe(tipo);
		if (max <= 0)
			return -1;
		// The remaining life is the fraction of max not yet used as damage, e.g. max 1000 with
		// damage 250 gives 0.75; the lower clamp keeps it at 0 if damage goes past max.
		return Math.max(0.0, (double) (max - be.getItem(0).getDamageValue()) / (double) max);
	}

	// ---- Fondo ---------------------------------------------------------------------------

	@Override
	protected void renderBg(GuiGraphics g, float delta, int mx, int my) {
		int px = leftPos, py = topPos;

		PanelKit.chasis(g, px, py, imageWidth, imageHeight, VIENTO, 17);

		PanelKit.panel(g, px + 8, py + 21, 240, 119);
		// Panel de datos a la derecha.
		PanelKit.panel(g, px + 148, py + 27, 100, 106);

		// Slot del rotor, solo (el unico item de esta maquina).
		PanelKit.slot(g, px + ROT_X, py + ROT_Y);

		GeneradorEolicoBlockEntity be = be();
		// fDur is -1 with no rotor; the clamp when drawing turns that into an empty bar.
		double fDur = fraccionDurabilidad(be);
		// Color del desgaste: gris sin rotor, verde con vida, rojo por debajo del 30%.
		int cDur = fDur < 0 ? -7629923 : (fDur > 0.3 ? -10496914 : -1748163);
		PanelKit.barra(g, px + DUR_X, py + DUR_Y, DUR_W, DUR_H,
				Math.max(0.0, fDur), cDur, PanelKit.fondoDe(cDur));

		// Barra de GENERACION (MCW actual hacia el tope del rotor).
		int tipo = tipoRotor(be);
		// The tope > 0 check avoids dividing by zero when there is no rotor, and min caps the bar
		// at full, e.g. mcw 30 of tope 40 fills 0.75.
		double tope = GeneradorEolicoBlockEntity.mcwMaxDe(tipo);
		double mcw = be != null ? be.mcwActual : 0.0;
		PanelKit.barra(g, px + MCW_X, py + MCW_Y, MCW_W, MCW_H,
				tope > 0 ? Math.min(1.0, mcw / tope) : 0.0, VIENTO, PanelKit.fondoDe(VIENTO));

		// Inventario + hotbar en la hilera inferior.
		PanelKit.inventarioEstandar(g, px, py);
	}

	// ---- Rotulos -------------------------------------------------------------------------

	@Override
	protected void renderLabels(GuiGraphics g, int mx, int my) {
		PanelKit.titulo(g, font, "GENERADOR EOLICO", 10, 5, VIENTO);

		PanelKit.etiqueta(g, font, "ROTOR", ROT_X, 28);
		GeneradorEolicoBlockEntity be = be();
		int tipo = tipoRotor(be);
		// Falls back to ItemStack.EMPTY so the stack is never null when there is no block entity.
		ItemStack rotor = be != null ? be.getItem(0) : ItemStack.EMPTY;
		if (tipo < 0) {
			PanelKit.valor(g, font, "Sin rotor", ROT_X + 24, 40, -1748163);
			PanelKit.etiqueta(g, font, "No genera nada", ROT_X + 24, 51);
		} else {
			// NOMBRE_ROTOR is only indexed here, where tipo >= 0.
			PanelKit.valor(g, font, GeneradorEolicoBlockEntity.NOMBRE_ROTOR[tipo], ROT_X + 24, 40, VIENTO);
			PanelKit.etiqueta(g, font, "Tope " + (int) GeneradorEolicoBlockEntity.mcwMaxDe(tipo) + " MCW",
					ROT_X + 24, 51);
		}

		// Durabilidad del rotor (numero dentro de su barra).
		double fDur = fraccionDurabilidad(be);
		PanelKit.etiqueta(g, font, "DURABILIDAD", DUR_X, 62);
		// fDur >= 0 already means there is a rotor and max > 0, so rotor and max are valid here.
		if (fDur >= 0) {
			int max = GeneradorEolicoBlockEntity.durabilidadDe(tipo);
			PanelKit.valorEnBarra(g, font,
					PanelKit.compacto(max - rotor.getDamageValue()) + " / " + PanelKit.compacto(max),
					DUR_X, DUR_Y, DUR_W, DUR_H, -1644051);
		}

		// Generacion actual (numero dentro de la barra).
		double tope = GeneradorEolicoBlockEntity.mcwMaxDe(tipo);
		double mcw = be != null ? be.mcwActual : 0.0;
		PanelKit.etiqueta(g, font, "GENERACION", MCW_X, 92);
		PanelKit.valorEnBarra(g, font, String.format("%.1f / %.0f MCW", mcw, tope),
				MCW_X, MCW_Y, MCW_W, MCW_H, -1644051);
		// Clima y su bonus; verde si llueve o hay tormenta.
		boolean viento = world != null && (world.isRaining() || world.isThundering());
		PanelKit.valor(g, font, clima() + " (" + bonusClima() + ")", MCW_X, 126,
				viento ? -10496914 : -7629923);

		// Columna DATOS (derecha).
		PanelKit.etiqueta(g, font, "DATOS", 154, 32);
		PanelKit.separador(g, 154, 42, 88);
		int fy = 48, h = 11, dx = 154, dd = 242;
		PanelKit.fila(g, font, "Rotor", tipo < 0 ? "Ninguno" : GeneradorEolicoBlockEntity.NOMBRE_ROTOR[tipo],
				dx, dd, fy, tipo < 0 ? -1748163 : VIENTO);
		PanelKit.fila(g, font, "Dur.", fDur < 0 ? "-" : (int) Math.round(fDur * 100) + "%",
				dx, dd, fy + h, fDur < 0 ? -7629923 : (fDur > 0.3 ? -10496914 : -1748163));
		PanelKit.fila(g, font, "MCW", String.format("%.1f", mcw), dx, dd, fy + h * 2, VIENTO);
		PanelKit.fila(g, font, "Tope", tope > 0 ? String.format("%.0f", tope) : "-", dx, dd, fy + h * 3, -7629923);
		PanelKit.fila(g, font, "Clima", clima(), dx, dd, fy + h * 4, -1644051);
		PanelKit.fila(g, font, "Altura", "Y=" + y, dx, dd, fy + h * 5, -1644051);
		// The colour depends on the exact text "0%" from bonusClima(), so both must change
		// together.
		PanelKit.fila(g, font, "Bonus", bonusClima(), dx, dd, fy + h * 6,
				"0%".equals(bonusClima()) ? -7629923 : -10496914);

		PanelKit.etiqueta(g, font, "Inventario", 47, 146);
	}

	@Override
	public void render(GuiGraphics g, int mx, int my, float delta) {
		// The background goes first, then the slots and labels, then the item tooltip; the bar
		// tooltips come last so they draw on top.
		renderBackground(g, mx, my, delta);
		super.render(g, mx, my, delta);
		this.renderTooltip(g, mx, my);
		// Tooltip explicativo en cada barra.
		if (PanelKit.sobre(mx, my, leftPos, topPos, MCW_X, MCW_Y, MCW_W, MCW_H)) {
			g.renderComponentTooltip(this.font, List.of(Component.literal("\u00a7bGeneracion cinetica"),
					Component.literal("\u00a77Sube con la altura (a partir de Y=64)"),
					Component.literal("\u00a77Sube con lluvia (+25%) y tormenta (+55%)"),
					Component.literal("\u00a78El MCW lo consume el Convertidor Cinetico")), mx, my);
		} else if (PanelKit.sobre(mx, my, leftPos, topPos, DUR_X, DUR_Y, DUR_W, DUR_H)) {
			g.renderComponentTooltip(this.font, List.of(Component.literal("\u00a7fDesgaste del rotor"),
					Component.literal("\u00a77Se gasta mas rapido cuanto mas cerca del tope genera"),
					Component.literal("\u00a78Al agotarse el rotor se rompe y deja de producir")), mx, my);
		}
	}

	@Override
	public boolean keyPressed(int key, int scanCode, int modifiers) {
		// 256 is the GLFW Escape key. closeContainer closes the menu for the player, and returning
		// true stops the key from going further.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, scanCode, modifiers);
	}
}
