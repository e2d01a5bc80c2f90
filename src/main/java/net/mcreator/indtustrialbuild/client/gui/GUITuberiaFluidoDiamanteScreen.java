/*
 * Screen for the diamond fluid pipe: a left column of six face buttons and a right, scrollable
 * list of fluids to filter the chosen face. The constructor builds the list once, with a "Libre"
 * entry first and then every registered source fluid sorted by name. A click selects a face, and a
 * later click on a list entry sends a packet to the server. The screen never stores filters
 * itself; each frame it reads the current filter back from the client block entity.
 * caraSeleccionada and scroll are the only state that lasts between frames.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.indtustrialbuild.IndtustrialbuildMod;
import net.mcreator.indtustrialbuild.block.entity.GafasHelpers;
import net.mcreator.indtustrialbuild.block.entity.TuberiaFluidoDiamanteBlockEntity;
import net.mcreator.indtustrialbuild.network.TuberiaFluidoDiamanteFiltroPacket;
import net.mcreator.indtustrialbuild.world.inventory.GUITuberiaFluidoDiamanteMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;

public class GUITuberiaFluidoDiamanteScreen extends AbstractContainerScreen<GUITuberiaFluidoDiamanteMenu> {

	private static final int ANCHO = 300;
	private static final int ALTO = 200;
	private static final int ACENTO = 0xFF6AD9E8;
	// Columna izquierda: las 6 caras. Derecha: lista de fluidos para elegir filtro.
	private static final int FILA_X = 14, FILA_Y = 32, FILA_W = 142, FILA_H = 26;
	private static final int LISTA_X = 168, LISTA_Y = 32, LISTA_W = 118, LISTA_H = 156;
	private static final int ENTRADA_H = 14;

	/**
	 * Direction.values() is in ordinal order, so the index i of a row matches the ordinal sent in
	 * the packet.
	 */
	private static final Direction[] CARAS = Direction.values();

	private int caraSeleccionada = -1; // -1 = ninguna, se elige con click
	private int scroll = 0;
	private record Entrada(Fluid fluido, String id, String nombre) {}

	/**
	 * Index 0 is always the free entry, with a null fluid and an empty id; the registered fluids
	 * follow it. Drawing, click mapping and scroll limits all use this list's order.
	 */
	private final java.util.List<Entrada> entradas = new ArrayList<>();

	public GUITuberiaFluidoDiamanteScreen(GUITuberiaFluidoDiamanteMenu menu, Inventory inv, Component title) {
		super(menu, inv, title);
		this.imageWidth = ANCHO;
		this.imageHeight = ALTO;
		// Entrada "Libre": sin filtro, deja pasar cualquier fluido.
		entradas.add(new Entrada(null, "", "Libre (cualquiera)"));
		// Todos los fluidos fuente registrados, ordenados por nombre visible.
		var registrados = new ArrayList<Entrada>();
		for (Fluid f : BuiltInRegistries.FLUID) {
			// Only source states are kept, which drops EMPTY and flowing variants; each fluid that
			// is a source appears once.
			if (f == null || f == Fluids.EMPTY || !f.isSource(f.defaultFluidState()))
				continue;
			ResourceLocation id = BuiltInRegistries.FLUID.getKey(f);
			registrados.add(new Entrada(f, id.toString(), GafasHelpers.nombreFluido(f)));
		}
		// The sort is case-insensitive and runs only on the registered part, so "Libre" stays at
		// index 0.
		registrados.sort((a, b) -> a.nombre().compareToIgnoreCase(b.nombre()));
		entradas.addAll(registrados);
	}

	private TuberiaFluidoDiamanteBlockEntity be() {
		if (minecraft == null || minecraft.level == null)
			return null;
		// The lookup uses the client level at the menu's position; when the player is not in a
		// world, it returns null.
		BlockEntity be = minecraft.level.getBlockEntity(new BlockPos(menu.x, menu.y, menu.z));
		return be instanceof TuberiaFluidoDiamanteBlockEntity t ? t : null;
	}

	private String nombreFiltro(Direction dir) {
		TuberiaFluidoDiamanteBlockEntity be = be();
		if (be == null)
			return "?";
		FluidStack f = be.getFiltro(dir);
		// An empty FluidStack means no filter and is shown as "Libre"; while the block entity is
		// missing, "?" is shown.
		return f.isEmpty() ? "Libre" : GafasHelpers.nombreFluido(f.getFluid());
	}

	@Override
	protected void renderBg(GuiGraphics g, float delta, int mx, int my) {
		int px = leftPos, py = topPos;
		PanelKit.chasis(g, px, py, imageWidth, imageHeight, ACENTO, 17);

		// Columna izquierda: caras (botones)
		for (int i = 0; i < CARAS.length; i++) {
			// Rows are 26 px apart and the button is 23 px tall, which leaves a 3 px gap; the four
			// 1 px fills below draw its border.
			int ry = py + FILA_Y + i * FILA_H;
			boolean activa = i == caraSeleccionada;
			int fondo = activa ? 0xFF343A42 : 0xFF14171B;
			g.fill(px + FILA_X, ry, px + FILA_X + FILA_W, ry + FILA_H - 3, fondo);
			int borde = activa ? ACENTO : 0xFF0E1013;
			g.fill(px + FILA_X, ry, px + FILA_X + FILA_W, ry + 1, borde);
			g.fill(px + FILA_X, ry + FILA_H - 4, px + FILA_X + FILA_W, ry + FILA_H - 3, borde);
			g.fill(px + FILA_X, ry, px + FILA_X + 1, ry + FILA_H - 3, borde);
			g.fill(px + FILA_X + FILA_W - 1, ry, px + FILA_X + FILA_W, ry + FILA_H - 3, borde);
		}

		// Columna derecha: lista de fluidos para filtrar la cara seleccionada
		PanelKit.panel(g, px + LISTA_X, py + LISTA_Y, LISTA_W, LISTA_H);
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mx, int my) {
		PanelKit.titulo(g, font, "TUBERIA FLUIDO DIAMANTE", 10, 6, ACENTO);
		PanelKit.etiqueta(g, font, "Filtro por cara — clic para elegir el fluido", FILA_X, FILA_Y - 14);

		// Caras con su filtro actual
		for (int i = 0; i < CARAS.length; i++) {
			Direction dir = CARAS[i];
			int ry = FILA_Y + i * FILA_H;
			boolean activa = i == caraSeleccionada;
			g.drawString(font, GafasHelpers.dirNombre(dir), FILA_X + 7, ry + 5, activa ? ACENTO : 0xFFE6E9ED, false);
			String filtro = nombreFiltro(dir);
			boolean libre = "Libre".equals(filtro);
			String filtroCorto = font.plainSubstrByWidth(filtro, FILA_W - 14);
			g.drawString(font, filtroCorto, FILA_X + 7, ry + 16, libre ? 0xFF8B939D : 0xFF5FD46E, false);
		}

		// Lista de fluidos con scroll (clip al panel)
		g.enableScissor(leftPos + LISTA_X, topPos + LISTA_Y, leftPos + LISTA_X + LISTA_W, topPos + LISTA_Y + LISTA_H);
		for (int i = 0; i < entradas.size(); i++) {
			int ry = LISTA_Y + i * ENTRADA_H - scroll;
			// Entry i sits at 32 + 14·i - scroll; entries lying wholly above or below the 156 px
			// panel are skipped, and the scissor clips the ones that are partly visible.
			if (ry + ENTRADA_H < LISTA_Y || ry > LISTA_Y + LISTA_H)
				continue;
			Entrada e = entradas.get(i);
			// With no face selected, nothing is highlighted; otherwise the entry matching that
			// face's current filter takes the accent colour.
			boolean esFiltroActual = caraSeleccionada >= 0 && esFiltroDe(CARAS[caraSeleccionada], e);
			int color = esFiltroActual ? ACENTO : (i == 0 ? 0xFF8B939D : 0xFFE6E9ED);
			String texto = font.plainSubstrByWidth(e.nombre(), LISTA_W - 10);
			g.drawString(font, texto, LISTA_X + 5, ry + 3, color, false);
		}
		g.disableScissor();

		if (caraSeleccionada < 0) {
			String hint = "Elegi una cara a la izquierda";
			int hw = font.width(hint);
			// The hint is centred by its pixel width inside the 118 px list.
			g.drawString(font, hint, LISTA_X + (LISTA_W - hw) / 2, LISTA_Y + 74, 0xFF8B939D, false);
		}
	}

	private boolean esFiltroDe(Direction dir, Entrada e) {
		TuberiaFluidoDiamanteBlockEntity be = be();
		if (be == null)
			return false;
		FluidStack f = be.getFiltro(dir);
		// The free entry matches only when the face has no filter.
		if (e.fluido() == null)
			return f.isEmpty();
		return !f.isEmpty() && f.getFluid().isSame(e.fluido());
	}

	@Override
	public boolean mouseClicked(double mx, double my, int button) {
		// Click en una cara -> seleccionar para editar su filtro
		for (int i = 0; i < CARAS.length; i++) {
			int ry = FILA_Y + i * FILA_H;
			// The height check uses FILA_H - 3, so the 3 px gap between buttons does not select
			// anything; choosing a face also resets the scroll to the top.
			if (PanelKit.sobre((int) mx, (int) my, leftPos, topPos, FILA_X, ry, FILA_W, FILA_H - 3)) {
				caraSeleccionada = i;
				scroll = 0;
				return true;
			}
		}
		// Click en un fluido de la lista -> fijar filtro de la cara seleccionada
		if (caraSeleccionada >= 0 && PanelKit.sobre((int) mx, (int) my, leftPos, topPos, LISTA_X, LISTA_Y, LISTA_W, LISTA_H)) {
			// The list row comes from the offset inside the panel plus the scroll, divided by 14:
			// a click 60 px below topPos with scroll 0 gives (60 - 32) / 14 = 2, the third entry;
			// with scroll 14 it gives 3.
			int idx = (int) ((my - topPos - LISTA_Y + scroll) / ENTRADA_H);
			// When the list is shorter than the panel, clicks below the last entry fall outside
			// the range and go to the superclass.
			if (idx >= 0 && idx < entradas.size()) {
				Entrada e = entradas.get(idx);
				// Sends the position, the face ordinal and the fluid id, which is empty for
				// "Libre"; the shown filter changes only once the block entity reports the new
				// value.
				IndtustrialbuildMod.sendToServer(new TuberiaFluidoDiamanteFiltroPacket(new BlockPos(menu.x, menu.y, menu.z), CARAS[caraSeleccionada].ordinal(), e.id()));
				return true;
			}
		}
		return super.mouseClicked(mx, my, button);
	}

	@Override
	public boolean mouseScrolled(double mx, double my, double scrollXDelta, double scrollYDelta) {
		if (PanelKit.sobre((int) mx, (int) my, leftPos, topPos, LISTA_X, LISTA_Y, LISTA_W, LISTA_H)) {
			// The limit is the list height minus the panel height, floored at 0: 10 entries (140
			// px) cannot scroll, and 20 entries (280 px) allow up to 124 px.
			int maxScroll = Math.max(0, entradas.size() * ENTRADA_H - LISTA_H);
			// One wheel notch moves 28 px, two entries, and the result is clamped to 0 through
			// maxScroll.
			scroll = Math.max(0, Math.min(maxScroll, scroll - (int) (scrollYDelta * ENTRADA_H * 2)));
			return true;
		}
		return super.mouseScrolled(mx, my, scrollXDelta, scrollYDelta);
	}

	@Override
	public void render(GuiGraphics g, int mx, int my, float delta) {
		// The dimmed background is drawn before the panel, and the item tooltip after it, so the
		// tooltip stays on top.
		renderBackground(g, mx, my, delta);
		super.render(g, mx, my, delta);
		renderTooltip(g, mx, my);
	}
}
