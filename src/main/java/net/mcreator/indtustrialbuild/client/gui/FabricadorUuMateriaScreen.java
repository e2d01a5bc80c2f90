/*
 * Draws the UU-matter fabricator screen from the block entity at the menu's coordinates, which
 * getBE looks up again on every frame. renderBg paints the chassis, the scrap slot, the progress
 * arrow, the scrap buff bar, the vertical tank, the container row and the energy bar. renderLabels
 * writes the titles, the tank and energy values and the right-hand data rows. render then adds a
 * hover tooltip for whichever zone is under the mouse. When no matching block entity exists, the
 * bars draw empty and the rows show defaults or dashes.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;
import java.util.Locale;

import net.mcreator.indtustrialbuild.block.entity.FabricadorUuMateriaBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.world.inventory.FabricadorUuMateriaMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * Pantalla del Fabricador de UU-Materia.
 *
 * Panel izquierdo: Chatarra → Tanque de UU-Materia → Recipiente (balde o celda).
 * Debajo, la energía. Panel derecho: estado, ritmo, gasto y buff.
 */
public class FabricadorUuMateriaScreen extends AbstractContainerScreen<FabricadorUuMateriaMenu> {

	private static final int VIOLETA = 0xFFA23FD1;

	// Flecha Chatarra → Tanque en la fila 1
	private static final int FLECHA_X = 46, FLECHA_Y = 44, FLECHA_W = 30, FLECHA_H = 12;
	/**
	 * Layout constants are offsets from the panel origin: renderBg adds leftPos and topPos to
	 * them, and the hover tests pass that origin to PanelKit.sobre.
	 */
	private static final int TANQUE_X = 100, TANQUE_Y = 38, TANQUE_W = 32, TANQUE_H = 62;

	// Flecha entre los slots de recipiente
	private static final int REC_FLECHA_X = 41, REC_FLECHA_Y = 84, REC_FLECHA_W = 14, REC_FLECHA_H = 8;

	private static final int EU_X = 20, EU_Y = 126, EU_W = 116, EU_H = 12;
	private static final int BUFF_X = 20, BUFF_Y = 59, BUFF_W = 56, BUFF_H = 6;
	private static final int AMBAR = 0xFFE3A23A; // barra de buff
	private static final int AMBAR_BG = 0xFF3A2A0E;

	private final Level world;
	private final int x, y, z;

	public FabricadorUuMateriaScreen(FabricadorUuMateriaMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		// The panel is 256 by 242, and leftPos and topPos are centered from these sizes, so they
		// are set in the constructor before init runs.
		this.imageWidth = 256;
		this.imageHeight = 242;
	}

	/**
	 * Fetches the entity on every call instead of keeping a reference, so a removed block gives
	 * null rather than a stale object. It also returns null when world is null or the entity is
	 * another type.
	 */
	private FabricadorUuMateriaBlockEntity getBE() {
		if (world == null)
			return null;
		BlockEntity be = world.getBlockEntity(new BlockPos(x, y, z));
		return be instanceof FabricadorUuMateriaBlockEntity b ? b : null;
	}

	/** Color del UU-Materia (el tanque se pinta siempre, lleno o vacío). */
	private int colorUu(FabricadorUuMateriaBlockEntity be) {
		FluidStack f = be != null ? be.getTanque().getFluid() : FluidStack.EMPTY;
		// An empty tank has no fluid to take a color from, so a 1 mB stack of the UU-matter fluid
		// supplies one and the tank keeps the same tint whether it is full or empty.
		if (f.isEmpty())
			f = new FluidStack((Fluid) IndtustrialbuildModFluids.UU_MATER.get(), 1);
		return PanelKit.colorDeFluido(f, VIOLETA);
	}

	@Override
	protected void renderBg(GuiGraphics g, float delta, int gx, int gy) {
		int px = leftPos, py = topPos;

		PanelKit.chasis(g, px, py, imageWidth, imageHeight, VIOLETA, 17);

		// ===== PANEL IZQUIERDO =====
		PanelKit.panel(g, px + 8, py + 21, 240, 119);

		// ===== PANEL DERECHO =====
		PanelKit.panel(g, px + 148, py + 27, 100, 106);

		// Slot de chatarra
		FabricadorUuMateriaBlockEntity be = getBE();
		// Computed once per frame and shared by the tank fill and by its darker background from
		// PanelKit.fondoDe.
		int cUu = colorUu(be);
		PanelKit.slot(g, px + 20, py + 40);

		// Flecha de avance del próximo mB
		double fAvance = be != null ? Math.min(1.0, be.progreso
				/ 1000000.0) : 0;
		// The arrow fills by progreso over 1000000, capped at 1, so progreso 250000 fills a
		// quarter of it.
		PanelKit.flecha(g, px + FLECHA_X, py + FLECHA_Y, FLECHA_W, FLECHA_H, fAvance, VIOLETA);

		// Buff de chatarra
		double fBuff = be != null ? Math.min(1.0,
				be.buff / 100000.0) : 0;
		// The buff bar fills by buff over 100000 points, capped at 1, so 50000 points shows it
		// half full.
		PanelKit.barra(g, px + BUFF_X, py + BUFF_Y, BUFF_W, BUFF_H, fBuff, AMBAR, AMBAR_BG);

		// Tanque vertical de UU-Materia
		double fTanque = be != null
				? be.getTanque().getFluidAmount() / 4000.0
				: 0;
		// The tank fraction is the stored amount over 4000 mB, so 1000 mB fills a quarter of the
		// 62 px height.
		PanelKit.barraVertical(g, px + TANQUE_X, py + TANQUE_Y, TANQUE_W, TANQUE_H, fTanque,
				cUu, PanelKit.fondoDe(cUu));

		// Fila de recipientes: entrada → flecha → salida
		PanelKit.slot(g, px + 20, py + 80);
		PanelKit.slot(g, px + 62, py + 80);
		// This arrow is all or nothing: it is full when recipienteListo finds a container that the
		// tank can fill and empty otherwise.
		PanelKit.flecha(g, px + REC_FLECHA_X, py + REC_FLECHA_Y, REC_FLECHA_W, REC_FLECHA_H,
				recipienteListo(be) ? 1.0 : 0.0, VIOLETA);

		// Barra de energía abajo
		double fEu = be != null ? Math.min(1.0, be.energiaVista()
				/ 5120.0) : 0;
		// The energy bar fills by energiaVista over 5120 EU, capped at 1, so 2560 EU fills half of
		// the 116 px bar.
		PanelKit.barra(g, px + EU_X, py + EU_Y, EU_W, EU_H, fEu, 0xFF35C8F0, 0xFF10404F);

		// ===== INVENTARIO =====
		PanelKit.inventarioEstandar(g, px, py);
	}

	/**
	 * ¿El recipiente puede aceptar uu-materia? Balde vacío necesita 1000 mB;
	 * celda vacía, 25 mB (una cápsula).
	 */
	private static boolean recipienteListo(FabricadorUuMateriaBlockEntity be) {
		if (be == null)
			return false;
		ItemStack in = be.getItem(1);
		if (in.isEmpty())
			return false;
		int mb = be.getTanque().getFluidAmount();
		// Only an empty bucket is held to the 1000 mB rule, and any other item in slot 1 is judged
		// against 25 mB. With 500 mB stored, a bucket leaves the arrow empty while a cell fills
		// it.
		return in.is(Items.BUCKET) ? mb >= 1000 : mb >= 25;
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
		FabricadorUuMateriaBlockEntity be = getBE();
		int cUu = colorUu(be);

		PanelKit.titulo(g, font, "FABRICADOR DE UU-MATERIA", 10, 5, VIOLETA);

		// Izquierda
		PanelKit.etiqueta(g, font, "CHATARRA", 20, 28);
		PanelKit.etiqueta(g, font, "UU-MATERIA", 76, 28);
		PanelKit.etiqueta(g, font, "RECIPIENTE", 20, 68);
		PanelKit.etiqueta(g, font, "Balde o Celda", 20, 100);
		PanelKit.etiqueta(g, font, "ENERGIA", 20, 116);
		// Values are drawn only when the block entity exists. renderLabels already works in panel
		// coordinates, so the layout constants are used here without leftPos and topPos.
		if (be != null) {
			PanelKit.valorDerecha(g, font, be.getTanque().getFluidAmount() + " mB",
					TANQUE_X + TANQUE_W, TANQUE_Y + TANQUE_H + 4, cUu);
			PanelKit.valorEnBarra(g, font, (int) be.energiaVista()
					+ " / 5120",
					EU_X, EU_Y, EU_W, EU_H, 0xFFE6E9ED);
		}

		// Derecha
		PanelKit.etiqueta(g, font, "DATOS", 154, 32);
		PanelKit.separador(g, 154, 42, 88);

		int fy = 48, h = 11, dx = 154, dd = 242;
		// motivoParada picks the state text: 0 gives Activo and 2 gives Lleno. Every other value,
		// including the 1 used when there is no block entity, reads Sin EU.
		int motivo = be != null ? be.motivoParada : 1;
		boolean activo = be != null && motivo == 0;
		String estado = motivo == 0 ? "Activo" : motivo == 2 ? "Lleno" : "Sin EU";
		// Uses the same ratio as the arrow, rounded to a whole percent, so progreso 333333 shows
		// 33%.
		int pct = be != null ? (int) Math.round(100.0 * be.progreso
				/ 1000000.0) : 0;
		double mbMin = be != null ? be.ritmoMbMin : 0;
		int pctBuff = be != null ? (int) Math.round(100.0 * be.buff
				/ 100000.0) : 0;

		// Rows sit 11 px apart starting at y 48, with labels at x 154 and values ending at x 242.
		// Estado is green only while the machine is active.
		PanelKit.fila(g, font, "Estado", estado, dx, dd, fy, activo ? 0xFF5FD46E : 0xFF8B939D);
		PanelKit.fila(g, font, "Avance", pct + "%", dx, dd, fy + h, VIOLETA);
		// Locale.ROOT keeps a decimal point in the rate whatever the player's locale is.
		PanelKit.fila(g, font, "Ritmo", String.format(Locale.ROOT, "%.2f/min", mbMin), dx, dd, fy + h * 2, cUu);
		PanelKit.fila(g, font, "Gasto", be != null ? (int) be.gastoEu + " EU/t" : "-", dx, dd, fy + h * 3,
				0xFF35C8F0);
		PanelKit.fila(g, font, "Buff", pctBuff + "%", dx, dd, fy + h * 4,
				be != null && be.buff > 0 ? AMBAR : 0xFF8B939D);
		PanelKit.fila(g, font, "Energia", be != null ? "" + (int) be.energiaVista() : "-", dx, dd, fy + h * 5,
				0xFF35C8F0);
		PanelKit.fila(g, font, "Tier", "HV", dx, dd, fy + h * 6, 0xFF8B939D);

		PanelKit.etiqueta(g, font, "Inventario", 47, 146);
	}

	@Override
	public void render(GuiGraphics g, int mouseX, int mouseY, float delta) {
		// The screen draws its background, then the container drawing, which calls renderBg and
		// renderLabels, then the item tooltip. The custom tooltips come last, so they appear on
		// top.
		renderBackground(g, mouseX, mouseY, delta);
		super.render(g, mouseX, mouseY, delta);
		renderTooltip(g, mouseX, mouseY);

		FabricadorUuMateriaBlockEntity be = getBE();
		// Without a block entity there is nothing to report, so no custom tooltip is drawn.
		if (be == null)
			return;

		// The branches form a priority chain, so at most one custom tooltip shows per frame. Zones
		// are checked in this order: tank, energy bar, progress arrow, buff bar, scrap slot,
		// container slot.
		if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, TANQUE_X, TANQUE_Y, TANQUE_W, TANQUE_H)) {
			g.renderComponentTooltip(font, List.of(
					Component.literal("§dUU-Materia"),
					Component.literal("§7" + be.getTanque().getFluidAmount() + " / 4000 mB"),
					Component.literal("§7Se saca con tubería de fluido,"),
					Component.literal("§7con un balde (clic derecho en el bloque)"),
					Component.literal("§7o llenando un recipiente a la izquierda")),
					mouseX, mouseY);
		} else if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, EU_X, EU_Y, EU_W, EU_H)) {
			g.renderComponentTooltip(font, List.of(
					Component.literal("§bEnergia"),
					Component.literal("§7" + (int) be.energiaVista()
							+ " / 5120 EU"),
					Component.literal("§7Consume hasta 512 EU/t (HV)")), mouseX, mouseY);
		} else if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, FLECHA_X, FLECHA_Y, 35, FLECHA_H)) {
			// Zona de la flecha de avance.
			g.renderComponentTooltip(font, List.of(
					Component.literal("§dAvance del próximo mB"),
					Component.literal("§7" + PanelKit.compacto(be.progreso)
							+ " / " + PanelKit.compacto(1000000.0)),
					Component.literal("§7Con buff: "
							+ String.format(Locale.ROOT, "%.2f",
									3.6141176470588237) + " mB/min"),
					Component.literal("§7Sin buff: "
							+ String.format(Locale.ROOT, "%.2f",
									0.6144) + " mB/min")),
					mouseX, mouseY);
		} else if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, BUFF_X, BUFF_Y - 1, BUFF_W, BUFF_H + 2)) {
			// The buff hover zone reaches one pixel above and below the 6 px bar, making the hover
			// area 8 px tall.
			g.renderComponentTooltip(font, List.of(
					Component.literal("§6Buff de Chatarra"),
					Component.literal("§7" + (int) be.buff
							+ " / 100000 puntos"),
					Component.literal("§7Cada EU gastado con buff gasta 1 punto"),
					Component.literal("§7y rinde un 83 % menos de energía por mB:"),
					Component.literal("§7170.000 EU y 34 Chatarras por mB")), mouseX, mouseY);
		} else if (be.getItem(0).isEmpty()
				&& PanelKit.sobre(mouseX, mouseY, leftPos, topPos, 20, 40, 16, 16)) {
			// The slot hints appear only while the slot is empty, so they never overlap the item
			// tooltip that renderTooltip draws for a filled slot.
			g.renderComponentTooltip(font, List.of(
					Component.literal("§eChatarra"),
					Component.literal("§7La que sale de la Recicladora."),
					Component.literal("§7Cada una carga §f5000§7 puntos de buff"),
					Component.literal("§7(depósito de 100000)")),
					mouseX, mouseY);
		} else if (be.getItem(1).isEmpty()
				&& PanelKit.sobre(mouseX, mouseY, leftPos, topPos, 20, 80, 16, 16)) {
			// Slot 1 is the same container slot that recipienteListo checks.
			g.renderComponentTooltip(font, List.of(
					Component.literal("§dRecipiente vacío"),
					Component.literal("§7Balde Vacío -> Balde de UU-Materia (1000 mB)"),
					Component.literal("§7Celda Vacía -> Cápsula de UU-Materia (25 mB)")),
					mouseX, mouseY);
		}
	}
}
