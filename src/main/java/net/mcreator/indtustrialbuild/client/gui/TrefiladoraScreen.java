/*
 * Reads the machine's block entity from the world at the menu's stored position each time a value
 * is needed, so the status rows, the Mode row and the button label follow that block entity.
 * Clicking the button works out the next mode from the current one and sends it in a packet. The
 * label changes at once and is then overwritten every frame from the block entity.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.MaquinaTrefiladoraBlockEntity;
import net.mcreator.indtustrialbuild.network.TrefiladoraModoPacket;
import net.mcreator.indtustrialbuild.world.inventory.TrefiladoraMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;

// Pantalla de la trefiladora. El panel base lo dibuja MaquinaProcesadoraScreen;
// esta pantalla solo añade el botón de "Modo" (Laminado/Cizallado/Extrusión).
public class TrefiladoraScreen extends MaquinaProcesadoraScreen<TrefiladoraMenu> {
	private static final int COBRE = -3574226;

	/**
	 * The index equals the block entity's modo value (0 to 2), and the array length sets the
	 * wraparound when cycling.
	 */
	private static final String[] MODO_NOMBRES = {"Laminado", "Cizallado", "Extrusion"};

	// Botón "Modo": x=20, y=100, w=76, h=16.
	private static final int BOTON_X = 20, BOTON_Y = 100, BOTON_W = 76, BOTON_H = 16;

	private final Level world;
	/**
	 * Menu coordinates are kept so be() can look up the block entity fresh on each call instead of
	 * holding a reference to it.
	 */
	private final int x, y, z;
	private Button botonModo;

	public TrefiladoraScreen(TrefiladoraMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
	}

	@Override protected String tituloMaquina() { return "TREFILADORA"; }
	@Override protected int acento() { return COBRE; }

	// Estado en vivo del BlockEntity.
	private MaquinaTrefiladoraBlockEntity be() {
		if (world == null) return null;
		// Returns null when the position holds no block entity or one of another type, for example
		// after the block was broken.
		return world.getBlockEntity(new BlockPos(x, y, z)) instanceof MaquinaTrefiladoraBlockEntity t ? t : null;
	}

	/**
	 * Falls back to mode 0 (Laminado) when the block entity is gone.
	 */
	private int getModo() { MaquinaTrefiladoraBlockEntity be = be(); return be != null ? be.modo : 0; }
	/**
	 * Clamping keeps an out-of-range modo inside the array, so 5 shows Extrusion and -1 shows
	 * Laminado.
	 */
	private String modoNombre() { return MODO_NOMBRES[Mth.clamp(getModo(), 0, 2)]; }

	@Override protected Estado leerEstado() {
		MaquinaTrefiladoraBlockEntity m = be();
		if (m == null) return null;
		return new Estado(m.energia, m.energiaMax, m.progreso, m.progresoMax, m.voltajeRecibido);
	}

	@Override protected List<String[]> filasExtra() {
		return List.<String[]>of(new String[]{"Modo", modoNombre()});
	}

	@Override
	public void init() {
		// This call must come first, because the button position uses leftPos and topPos, which
		// the parent init computes.
		super.init();
		botonModo = addRenderableWidget(Button.builder(Component.literal(modoNombre()), btn -> {
			// The next mode comes from the block entity, not from the button text: modo 2 gives
			// (2+1)%3 = 0, which is Laminado again.
			int nuevo = (getModo() + 1) % MODO_NOMBRES.length;
			TrefiladoraModoPacket.enviar(x, y, z, nuevo);
			// The label shows at once, but render replaces it every frame with the block entity's
			// value, so it reverts if the change never reaches the client.
			btn.setMessage(Component.literal(MODO_NOMBRES[nuevo]));
		}).pos(leftPos + BOTON_X, topPos + BOTON_Y).size(BOTON_W, BOTON_H).build());
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
		super.renderLabels(g, mouseX, mouseY);
		// Drawn in panel coordinates just above the button, which starts at y 100.
		PanelKit.etiqueta(g, font, "MODO", 20, 90);
	}

	@Override
	public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		// botonModo is only assigned in init, which is why the refresh below checks it for null.
		super.render(g, mouseX, mouseY, partialTick);
		// refresca el texto del botón con el modo actual del BlockEntity
		if (botonModo != null) botonModo.setMessage(Component.literal(modoNombre()));
	}
}
