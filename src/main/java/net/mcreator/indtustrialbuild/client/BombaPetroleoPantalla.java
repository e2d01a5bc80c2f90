/*
 * Client-side settings panel for the pump block entity at one position. The chosen power and mode
 * are read from the block entity once, in init, and then held locally. Each frame, energy, tank
 * and status are read again from the block entity. Mode clicks, scroll steps and slider release
 * send a BombaConfigPacket to the server. tick closes the screen once the block entity is gone or
 * the player walks away.
 */
package net.mcreator.indtustrialbuild.client;

import net.mcreator.indtustrialbuild.block.entity.BombaPetroleoBlockEntity;
import net.mcreator.indtustrialbuild.client.gui.PanelKit;
import net.mcreator.indtustrialbuild.network.BombaConfigPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Panel de configuración de la bomba de petróleo, con subsistemas separados: modo de
 * extracción, potencia de succión, energía y tanque. Una sola caja con línea de acento
 * superior y título chico. Valores en vivo, `super.render` no se llama
 * (no borrar el mundo de detrás).
 */
public class BombaPetroleoPantalla extends Screen {

	private static final int W = 240, H = 150;
	private static final int ACENTO = 0xFF9C7BD0;

	/**
	 * Offsets are relative to the panel corner px,py; the track is 240 - 28 = 212 pixels wide.
	 */
	private static final int PISTA_X = 14, PISTA_W = W - 28, PISTA_Y = 74, BTN_Y = 34, BTN_H = 14;
	private final BlockPos pos;
	/** Potencia elegida en la UI; al arrastrar el slider se manda al server solo al soltarlo. */
	private int potencia = -1;
	/**
	 * -1 means "not loaded yet". init copies from the block entity only while potencia is
	 * negative, so a re-init on resize keeps the value the UI has not yet sent.
	 */
	private int modo = -1;
	private boolean arrastrando;
	/**
	 * Panel corner, centred in init and recomputed on resize; the hit tests in mouseClicked use
	 * it, so they follow the drawn layout.
	 */
	private int px, py;

	public BombaPetroleoPantalla(BlockPos pos) {
		super(Component.literal("Bomba de Petróleo"));
		this.pos = pos;
	}

	public static void abrir(BlockPos pos) {
		Minecraft.getInstance().setScreen(new BombaPetroleoPantalla(pos));
	}

	/**
	 * Null when there is no client level or the block at pos is not a pump; every caller checks
	 * for this.
	 */
	private BombaPetroleoBlockEntity bomba() {
		ClientLevel lv = Minecraft.getInstance().level;
		return lv != null
				&& lv.getBlockEntity(pos) instanceof BombaPetroleoBlockEntity b ? b : null;
	}

	@Override
	protected void init() {
		px = (width - W) / 2;
		py = (height - H) / 2;
		BombaPetroleoBlockEntity b = bomba();
		if (b != null && this.potencia < 0) {
			this.potencia = b.potencia;
			this.modo = b.modo;
		}
	}

	@Override
	public void tick() {
		BombaPetroleoBlockEntity b = bomba();
		if (b == null || minecraft.player == null
				|| minecraft.player.distanceToSqr(pos.getCenter()) > 8 * 8.0) {
			onClose();
		}
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}

	@Override
	public void renderBackground(GuiGraphics g, int mx, int my, float pt) {
		g.fill(0, 0, width, height, 0x88000000); // fade liviano, sin blur
	}

	@Override
	public void render(GuiGraphics g, int mx, int my, float pt) {
		renderBackground(g, mx, my, pt);
		BombaPetroleoBlockEntity b = bomba();
		if (b == null)
			return;
		int x = px, y = py;
		PanelKit.chasis(g, x, y, W, H, ACENTO, 17);

		// titulito
		g.drawString(font, "Bomba de Petróleo", x + 8, y + 5, 0xFFE6E9ED, false);

		// —— Subsistema 1: modo de extracción ——
		g.drawString(font, "Modo", x + 8, y + 23, 0xFF8B939D, false);
		boton(g, x + 8, y + BTN_Y, 108, "Petróleo (agota)", modo == 0, mx, my);
		boton(g, x + 124, y + BTN_Y, 108, "Agua (infinita)", modo == 1, mx, my);

		// —— Subsistema 2: potencia ——
		g.drawString(font, "Potencia de succión", x + 8, y + 56, 0xFF8B939D, false);
		int tx = x + PISTA_X, ty = y + PISTA_Y;
		g.fill(tx, ty, tx + PISTA_W, ty + 4, 0xFF0E1013);
		// Levels 1 to 10 map linearly onto the track: level 1 fills 0 px, level 10 fills 212, and
		// level 4 fills 212 * 3 / 9 = 70 px.
		int lleno = (int) (PISTA_W * (potencia - 1) / 9.0);
		// The fill colour shows the band: levels 1–2 are green, 3–6 amber, and 7–10 orange.
		g.fill(tx, ty, tx + lleno, ty + 4, potencia <= 2 ? 0xFF5FD46E : potencia <= 6 ? 0xFFF2B233 : 0xFFFF6B2C);
		for (int i = 0; i < 10; i++) { // marcas de nivel
			int mxk = tx + PISTA_W * i / 9;
			g.fill(mxk, ty + 6, mxk + 1, ty + 9, 0xFF474D57);
		}
		int kx = tx + lleno; // knob
		g.fill(kx - 4, ty - 5, kx + 4, ty + 9, 0xFF474D57);
		g.fill(kx - 3, ty - 4, kx + 3, ty + 8, arrastrando ? ACENTO : 0xFF343A42);
		int ticks = BombaPetroleoBlockEntity.ticksPorBalde(potencia);
		int eu = (int) BombaPetroleoBlockEntity.euPorTick(potencia);
		// A minute is 1200 ticks (20 per second), so dividing by ticks per bucket gives buckets
		// per minute.
		g.drawString(font, "Nivel " + potencia + " · " + eu + " EU/t · " + (1200 / ticks) + " baldes/min",
				x + 8, y + 88, 0xFFE6E9ED, false);
		g.drawString(font, "Necesita red MT (128 V)", x + 8, y + 99, 0xFFF2B233, false);

		// —— Subsistema 3: energía y tanque ——
		g.drawString(font, "Energía", x + 8, y + 114, 0xFF8B939D, false);
		PanelKit.barra(g, x + 62, y + 114, W - 70, 8, b.energia / 4000.0, 0xFF35C8F0, 0xFF10404F);
		g.drawString(font, "Tanque", x + 8, y + 126, 0xFF8B939D, false);
		PanelKit.barra(g, x + 62, y + 126, W - 70, 8, b.mbEnTanque / 8000.0, 0xFF6B4E2A, 0xFF241A0E);

		// estado real del bombeo
		String estado = b.bombeando
				? "Bombeando · profundidad " + b.profundidadTuberia + " · " + b.mbEnTanque + " mB"
				: "Detenida: " + BombaPetroleoBlockEntity.MOTIVOS[Math.max(1, Math.min(3, b.motivo))];
		g.drawString(font, estado, x + 8, y + 138, b.bombeando ? 0xFF5FD46E : 0xFFE5533D, false);
	}

	private void boton(GuiGraphics g, int x, int y, int w, String txt, boolean activo, int mx, int my) {
		// Uses the same half-open bounds as the mode hit test in mouseClicked, so hover and click
		// agree.
		boolean sobre = mx >= x && mx < x + w && my >= y && my < y + BTN_H;
		g.fill(x, y, x + w, y + BTN_H, activo ? ACENTO : sobre ? 0xFF343A42 : 0xFF262A30);
		g.fill(x, y + BTN_H - 1, x + w, y + BTN_H, 0xFF0E1013);
		g.drawString(font, txt, x + (w - font.width(txt)) / 2, y + 3,
				activo ? 0xFF15121A : 0xFFE6E9ED, false);
	}

	@Override
	public boolean mouseClicked(double mx, double my, int boton) {
		if (boton != 0)
			return super.mouseClicked(mx, my, boton);
		if (my >= py + BTN_Y && my < py + BTN_Y + BTN_H) {
			// A mode click sends right away and keeps the current power.
			if (mx >= px + 8 && mx < px + 8 + 108) { cambiar(this.potencia, 0); return true; }
			if (mx >= px + 124 && mx < px + 124 + 108) { cambiar(this.potencia, 1); return true; }
		}
		// The grab zone is padded 6 px on each side and runs from 8 above to 12 below the track,
		// which covers the knob drawn from -5 to +9.
		if (mx >= px + PISTA_X - 6 && mx <= px + PISTA_X + PISTA_W + 6
				&& my >= py + PISTA_Y - 8 && my <= py + PISTA_Y + 12) {
			arrastrando = true;
			mover(mx);
			return true;
		}
		return super.mouseClicked(mx, my, boton);
	}

	@Override
	public boolean mouseDragged(double mx, double my, int boton, double dx, double dy) {
		if (arrastrando) {
			mover(mx);
			return true;
		}
		return super.mouseDragged(mx, my, boton, dx, dy);
	}

	@Override
	public boolean mouseReleased(double mx, double my, int boton) {
		if (arrastrando) {
			arrastrando = false;
			// During a drag only the local potencia changes; this is the one packet for the whole
			// drag.
			cambiar(this.potencia, this.modo); // se envía una vez, al soltar
			return true;
		}
		return super.mouseReleased(mx, my, boton);
	}

	@Override
	public boolean mouseScrolled(double mx, double my, double sx, double sy) {
		// Scrolling works anywhere on the screen. Each notch moves one level, clamped to 1..10; at
		// a limit n equals potencia, so nothing is sent.
		int n = Math.max(1, Math.min(10, this.potencia + (sy > 0 ? 1 : -1)));
		if (n != this.potencia) this.cambiar(n, this.modo);
		return true;
	}

	private void mover(double mx) {
		double f = (mx - (px + PISTA_X)) / PISTA_W;
		// Clamps first, then rounds: a click at half the track gives 1 + 0.5 * 9 = 5.5, which
		// rounds to 6.
		this.potencia = (int) Math.round(1 + Math.max(0, Math.min(1, f)) * 9);
	}

	private void cambiar(int nuevaPotencia, int nuevoModo) {
		this.potencia = nuevaPotencia;
		this.modo = nuevoModo;
		// Local state is set before sending, so the UI shows the new value at once; because
		// potencia is no longer negative, init will not overwrite it from the block entity.
		PacketDistributor.sendToServer(new BombaConfigPacket(pos, this.potencia, this.modo));
	}
}
