/*
 * Draws the CNC cloner window on a wider 290-pixel panel: the current task, a run status, a 4×2
 * grid of copy outputs, energy and UU-matter bars, and the larger player inventory. be() looks up
 * the block entity at the menu position in the client level. renderBg and renderLabels each fetch
 * it and fall back to empty bars, "Sin tarea" and "Parada" when it is absent.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.Locale;

import net.mcreator.indtustrialbuild.block.entity.CncBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.CncMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.entity.BlockEntity;

public class CncScreen extends AbstractContainerScreen<CncMenu> {

	private static final int ACERO = 0xFF7FB2E5;
	private static final int UU = 0xFFA23FD1;
	/**
	 * Top-left of the 4×2 output grid, relative to the panel origin; the COPIAS label is drawn 11
	 * pixels above it.
	 */
	private static final int SAL_X = 100, SAL_Y = 39;

	public CncScreen(CncMenu menu, Inventory inv, Component title) {
		super(menu, inv, title);
		this.imageWidth = 290;
		this.imageHeight = 242;
	}

	private CncBlockEntity be() {
		if (minecraft == null || minecraft.level == null) return null;
		BlockEntity be = minecraft.level.getBlockEntity(new BlockPos(menu.x, menu.y, menu.z));
		return be instanceof CncBlockEntity c ? c : null;
	}

	@Override
	protected void renderBg(GuiGraphics g, float delta, int gx, int gy) {
		int px = this.leftPos, py = this.topPos;
		PanelKit.chasis(g, px, py, this.imageWidth, this.imageHeight, ACERO, 17);

		PanelKit.panel(g, px + 8, py + 21, 174, 119);
		PanelKit.grilla(g, px + SAL_X, py + SAL_Y, 4, 2);

		CncBlockEntity be = be();
		// Energy is clamped to 1: 300000 of 600000 gives 0.5. UU is the tank amount over 2000, so
		// 500 gives 0.25.
		PanelKit.barra(g, px + 16, py + 90, 158, 10,
				be != null ? Math.min(1, be.energia / 600000.0) : 0, 0xFF35C8F0, 0xFF10404F);
		PanelKit.barra(g, px + 16, py + 106, 158, 10,
				be != null ? be.getTanqueUuMateria().getFluidAmount() / 2000.0 : 0, UU, PanelKit.fondoDe(UU));

		PanelKit.inventarioXL(g, px, py);
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
		PanelKit.titulo(g, font, "CNC CLONADORA", 10, 5, ACERO);
		PanelKit.etiqueta(g, font, "COPIAS", SAL_X - 0, SAL_Y - 11);

		CncBlockEntity be = be();
		String tarea = "Sin tarea";
		// The task id is parsed as a resource location. If parsing fails, or the item registry has
		// no such entry, the raw string is shown instead of the item's name.
		if (be != null && !be.tareaItem.isEmpty()) {
			ResourceLocation id = ResourceLocation.tryParse(be.tareaItem);
			String nombre = id == null ? be.tareaItem
					: BuiltInRegistries.ITEM.getOptional(id)
							.map(i -> i.getDescription().getString()).orElse(be.tareaItem);
			tarea = nombre + " x" + be.tareaRestante;
		}
		PanelKit.etiqueta(g, font, "TAREA", 16, 28);
		// Cut to 76 pixels of width so long names do not run into the output grid.
		PanelKit.valor(g, font, font.plainSubstrByWidth(tarea, 76), 16, 40, 0xFFE6E9ED);
		// Progress is against 200 with integer division: progreso 50 shows "Clonando 25%".
		PanelKit.valor(g, font, be != null && be.clonando
				? "Clonando " + be.progreso * 100 / 200 + "%" : "Parada", 16, 54,
				be != null && be.clonando ? 0xFF5FD46E : 0xFF8B939D);

		if (be != null) {
			PanelKit.valorEnBarra(g, font, (int) be.energia + " EU", 16, 90, 158, 10, 0xFFE6E9ED);
			// The available amount is in hundredths of a mB, so 1234 prints "12.34 mB UU".
			// Locale.ROOT keeps the decimal point whatever the client language.
			PanelKit.valorEnBarra(g, font, String.format(Locale.ROOT, "%.2f mB UU",
					be.uuDisponibleCenti() / 100.0), 16, 106, 158, 10, 0xFFE6E9ED);
		}
		PanelKit.etiqueta(g, font, "Inventario", 64, 146);
	}

	@Override
	public void render(GuiGraphics g, int mouseX, int mouseY, float delta) {
		// No custom tooltips here; only the standard slot tooltips are drawn after the panel.
		this.renderBackground(g, mouseX, mouseY, delta);
		super.render(g, mouseX, mouseY, delta);
		this.renderTooltip(g, mouseX, mouseY);
	}
}
