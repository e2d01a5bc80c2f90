/*
 * Builds an in-game reference book: a left sidebar lists fixed categories, and a right panel shows
 * either hand-written introduction pages (category 0) or one of the mod's items per page, with its
 * description, optional configuration notes, how it is obtained and a rotating recipe grid. The
 * constructor scans the item registry once and groups items by category through ManualCategorizer,
 * init sizes and centers the panel for the window, and render recomputes the whole layout every
 * frame. Render stores the measured content heights in fields that the mouse handlers reuse, so
 * clicks, drags and wheel steps act on the layout of the last drawn frame. The selected category,
 * page index, two scroll offsets, two drag flags and a one-item recipe cache are the state shared
 * between drawing and input.
 */
package net.mcreator.indtustrialbuild.client;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

import net.mcreator.indtustrialbuild.client.gui.PanelKit;
import net.mcreator.indtustrialbuild.init.ArmaduraCarbonoRegistrar;
import net.mcreator.indtustrialbuild.init.ArmaduraQuantumRegistrar;
import net.mcreator.indtustrialbuild.init.EspadaElectricaRegistrar;
import net.mcreator.indtustrialbuild.init.GafasIngenieriaRegistrar;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.init.ManualIndustrialRegistrar;
import net.mcreator.indtustrialbuild.init.MultimetroRegistrar;
import net.mcreator.indtustrialbuild.init.RifleLaserRegistrar;
import net.mcreator.indtustrialbuild.init.TaladroElectricoRegistrar;
import net.mcreator.indtustrialbuild.recipe.CompresorRecipe;
import net.mcreator.indtustrialbuild.recipe.ExtractorRecipe;
import net.mcreator.indtustrialbuild.recipe.HornoElectricoRecipe;
import net.mcreator.indtustrialbuild.recipe.TrefiladoraRecipe;
import net.mcreator.indtustrialbuild.recipe.TrituradoraRecipe;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.BlastingRecipe;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

/**
 * Manual Industrial: barra lateral con categorías + panel de contenido con ítems y recetas.
 */
public class ManualIndustrialScreen extends Screen {

	/**
	 * Size bounds for the whole panel; init clamps W and H between each pair and derives the
	 * sidebar width from where W falls between W_MIN and W_MAX.
	 */
	private static final int W_MAX = 440;
	private static final int H_MAX = 360;
	private static final int W_MIN = 300;
	private static final int H_MIN = 220;
	private static final int SIDEBAR_W_MAX = 172;
	private static final int SIDEBAR_W_MIN = 130;
	/**
	 * Rewritten by init on open and on every resize; the maximum values only hold until init first
	 * runs.
	 */
	private int W = W_MAX;
	private int H = H_MAX;
	private int SIDEBAR_W = SIDEBAR_W_MAX;
	private static final int HEADER_H = 28;
	/**
	 * Sidebar rows are 34 px tall with 4 px between them, so rows repeat every 38 px; the same
	 * pitch is used by drawing, click hit tests, contenidoSidebarAlto and the wheel, where one
	 * wheel step moves the sidebar by ROW_H pixels.
	 */
	private static final int ROW_H = 34;
	private static final int ROW_GAP = 4;
	/**
	 * Shared by the sidebar and content scrollbars, and subtracted from row width and content
	 * width so text never runs under a scrollbar.
	 */
	private static final int SCROLLBAR_W = 5;

	/**
	 * Colors are ARGB with a full-alpha top byte; C_ACCENT is used only for the fixed corner
	 * brackets, while most highlights use the selected category's color instead.
	 */
	private static final int C_ACCENT = 0xFF00D4B8;
	private static final int C_ACCENT_DIM = 0xFF0A5A50;
	private static final int C_BG_TOP = 0xFF14181C;
	private static final int C_BG_BOT = 0xFF0A0D10;
	private static final int C_ROW = 0xFF1C2126;
	private static final int C_ROW_HI = 0xFF232A31;

	/**
	 * One color per category; whichever category is selected lends its color to the header
	 * subtitle, tick marks, scrollbar thumbs, page buttons and section headings.
	 */
	private static final int COL_INTRO = 0xFF00D4B8;
	private static final int COL_PROGRESION = 0xFFD2891E;
	private static final int COL_GENERADORES = 0xFF7CD13C;
	private static final int COL_MAQUINAS = 0xFFFF8A3D;
	private static final int COL_TUBERIAS = 0xFF4C9BE8;
	private static final int COL_ARMAS = 0xFFE5533D;
	private static final int COL_ARMADURAS = 0xFFB9C4CE;
	private static final int COL_MULTIBLOQUE = 0xFFA574E8;
	private static final int COL_METALES = 0xFFE8B23C;
	private static final int COL_COMPONENTES = 0xFF35C8F0;
	private static final int COL_PETROLEO = 0xFF9C7BD0;

	/**
	 * The icon is a Supplier, so a fresh ItemStack is built each time a row or header is drawn
	 * rather than holding stacks created at class load.
	 */
	private record Categoria(String nombre, Supplier<ItemStack> icono, int color) {}

	/**
	 * The array index is the category number used everywhere else: index 0 is the introduction,
	 * itemsPorCategoria uses the same positions, ManualCategorizer.categorize results are used
	 * directly as indices into it, and ManualDescripciones.generica receives the same index.
	 */
	private final Categoria[] categorias = {
			new Categoria("Introducción", () -> new ItemStack(ManualIndustrialRegistrar.MANUAL_INDUSTRIAL), COL_INTRO),
			new Categoria("Progresión", () -> new ItemStack(IndtustrialbuildCustomItems.PICO_DE_BRONCE.get()), COL_PROGRESION),
			new Categoria("Energía EU", () -> new ItemStack(IndtustrialbuildModBlocks.PANEL_SOLAR.get()), COL_GENERADORES),
			new Categoria("Máquinas de Procesamiento", () -> new ItemStack(IndtustrialbuildModBlocks.TRITURADORA.get()), COL_MAQUINAS),
			new Categoria("Tuberías y Cables", () -> new ItemStack(IndtustrialbuildModBlocks.TUBERIA_DIAMANTE_V_1.get()), COL_TUBERIAS),
			new Categoria("Armas y Herramientas Eléctricas", () -> new ItemStack(RifleLaserRegistrar.RIFLE_LASER), COL_ARMAS),
			new Categoria("Armaduras", () -> new ItemStack(ArmaduraCarbonoRegistrar.CASCO_CARBONO), COL_ARMADURAS),
			new Categoria("Multibloques", () -> new ItemStack(IndtustrialbuildModBlocks.REACTOR_NUCLEAR_CENTRAL.get()), COL_MULTIBLOQUE),
			new Categoria("Metales y Materiales Base", () -> new ItemStack(IndtustrialbuildModItems.LINGOTE_DE_ACERO.get()), COL_METALES),
			new Categoria("Componentes y Piezas", () -> new ItemStack(IndtustrialbuildModItems.CIRCUITO_ELECTRICO.get()), COL_COMPONENTES),
			new Categoria("Petróleo", () -> new ItemStack(IndtustrialbuildCustomItems.RESPIRADERO_PETROLEO.get()), COL_PETROLEO),
	};

	/**
	 * Lower bound for a scrollbar thumb so it stays grabbable when the content is much taller than
	 * the view.
	 */
	private static final int THUMB_MIN = 16;
	/**
	 * Subtracted from viewH in render, mouseClicked and mouseDragged, so scrolled content is
	 * clipped above the page buttons; all three must use the same value to keep hit areas aligned
	 * with what is drawn.
	 */
	private static final int PAGER_H = 28; // fila de paginación al pie (◀ ▶ "1/N")
	/**
	 * Used under "Cómo se consigue" only when ManualDescripciones has no source text for the item
	 * and no recipe produces it.
	 */
	private static final String TEXTO_SIN_RECETA = "No tiene receta de crafteo: revisa la descripción de arriba.";

	/**
	 * pagina indexes the introduction pages in category 0 and the item list otherwise; it is reset
	 * to 0 on every category change, and render clamps it against the current length before use.
	 */
	private int categoriaSel = 0;
	private int pagina = 0;
	/**
	 * Top-left corner of the panel on screen, set by init.
	 */
	private int px, py;
	/**
	 * Pixel offset of the category list, clamped to 0..max every frame and on every wheel step.
	 */
	private int sidebarScroll = 0;
	private boolean arrastrandoScroll = false;

	/**
	 * Render writes contentAlturaTotal and contentAlturaVisible and the mouse handlers read them,
	 * so content scrolling before the first frame sees a maximum scroll of 0.
	 */
	private int contentScroll = 0;
	private boolean arrastrandoScrollContenido = false;
	private int contentAlturaTotal = 1;
	private int contentAlturaVisible = 1;

	/**
	 * Parallel to categorias; slot 0 is created but never filled because the introduction has
	 * fixed pages instead of items.
	 */
	private final List<ItemStack>[] itemsPorCategoria;
	/**
	 * Recipes are looked up again only when the shown stack differs in item or components from
	 * this one, because buscarRecetas walks every recipe the level knows.
	 */
	private ItemStack itemCacheado = ItemStack.EMPTY;
	private List<RecipeHolder<?>> recetasCacheadas = List.of();

	/** Cada cuántos ticks el panel derecho pasa a la siguiente receta del ítem. */
	private static final int RECETA_ROTA_TICKS = 60;

	/** Separación vertical entre secciones del panel derecho (descripción / configuración /
	 *  cómo se consigue / receta). */
	private static final int SECCION_GAP = 8;

	/** Color del encabezado "Configuración" de cada página, distinto al de "Cómo se consigue". */
	private static final int C_CONFIG = 0xFFFFC83D;

	/** Alto del ícono (chip) de los encabezados y filas del panel derecho. */
	private static final int FILA_ICON_H = 18;

	/**
	 * The unchecked warning comes from turning the list of lists into a raw List array at the end
	 * of the constructor.
	 */
	@SuppressWarnings("unchecked")
	public ManualIndustrialScreen() {
		// The title component is what the base Screen reports; the panel draws its own header text
		// instead.
		super(Component.literal("Manual Industrial"));
		// Una lista por categoría
		List<List<ItemStack>> listas = new ArrayList<>();
		// One list per category index, including index 0, so categorize results can be used
		// directly with listas.get.
		for (int i = 0; i < categorias.length; i++) listas.add(new ArrayList<>());

		// Iterar todos los items del registry una sola vez
		for (Item item : BuiltInRegistries.ITEM) {
			// Items outside the mod's namespace are skipped; the category comes from the registry
			// path alone, not from the item's class.
			ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
			if (!id.getNamespace().equals("indtustrialbuild")) continue;
			int cat = ManualCategorizer.categorize(id.getPath());
			// Index 0 is the introduction and -1 means the categorizer found no category, so
			// neither adds the item to any list.
			if (cat == 0 || cat == -1) continue;
			listas.get(cat).add(new ItemStack(item));
		}

		// Ordenar alfabéticamente
		for (List<ItemStack> lista : listas) {
			// Sorted by the displayed name in the current client language at the moment the screen
			// is constructed, so the page order follows that language.
			lista.sort(Comparator.comparing(s -> s.getHoverName().getString()));
		}

		// Passing a zero-length raw array makes toArray allocate one of the right size.
		itemsPorCategoria = listas.toArray(new List[0]);
	}

	/**
	 * Runs when the screen opens and again whenever the window is resized, so all sizes and the
	 * panel origin are recomputed for the new width and height.
	 */
	@Override
	protected void init() {
		// El panel se adapta a la ventana, entre el tamaño mínimo y el máximo
		W = Math.max(W_MIN, Math.min(W_MAX, width - 12));
		// Leaves a 12 px margin to the window edge when possible; for example a 400 px wide window
		// gives W = max(300, min(440, 388)) = 388, while a 250 px window still gets the 300 px
		// minimum.
		H = Math.max(H_MIN, Math.min(H_MAX, height - 12));
		// Linear interpolation between the sidebar bounds; with W = 388 the factor is 88 / 140 ≈
		// 0.629, so SIDEBAR_W = 130 + round(42 × 0.629) = 130 + 26 = 156.
		double factor = (W - W_MIN) / (double) (W_MAX - W_MIN);
		SIDEBAR_W = SIDEBAR_W_MIN + (int) Math.round((SIDEBAR_W_MAX - SIDEBAR_W_MIN) * factor);
		// Centers the panel, and pins it to the top-left corner when it is wider or taller than
		// the window.
		px = Math.max(0, (width - W) / 2);
		py = Math.max(0, (height - H) / 2);
	}

	/**
	 * Draws back to front: background, frame and header, the scrolling sidebar with its scrollbar,
	 * the content panel for the selected category, then the page buttons; the content branch also
	 * stores the heights the scroll handlers need.
	 */
	@Override
	public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		renderBackground(g, mouseX, mouseY, partialTick);

		int acento = categorias[categoriaSel].color();
		// Keeps the accent's RGB and replaces its alpha with 0x99, giving a translucent version
		// for the header line and scrollbar thumbs.
		int acentoDim = 0x99000000 | (acento & 0x00FFFFFF);

		// --- Fondo del panel completo ---
		g.fillGradient(px, py, px + W, py + H, C_BG_TOP, C_BG_BOT);
		// Borde exterior con brillo
		g.fill(px, py, px + W, py + 1, 0xFF474D57);
		// Light top and left edges with dark bottom and right edges give the outer frame a raised
		// look, the opposite of panelHundido.
		g.fill(px, py, px + 1, py + H, 0xFF474D57);
		g.fill(px, py + H - 1, px + W, py + H, 0xFF0E1013);
		g.fill(px + W - 1, py, px + W, py + H, 0xFF0E1013);
		esquinas(g, px, py, W, H, C_ACCENT);

		// --- Header ---
		g.fillGradient(px + 1, py + 1, px + W - 1, py + HEADER_H, 0xFF1A2226, 0xFF10161A);
		// A 1 px line in the dimmed accent marks the bottom of the header, with the tick marks
		// drawn on top of it.
		g.fill(px + 1, py + HEADER_H - 1, px + W - 1, py + HEADER_H, acentoDim);
		// Tick marks decorativos en la línea de acento del header
		for (int i = 2; i < W - 2; i += 10) {
			// Ticks start every 10 px and are 6 px long; the last one is cut at W - 2, so with W =
			// 388 the tick at i = 382 is only 4 px long.
			int seg = Math.min(6, (W - 2) - i);
			g.fill(px + i, py + HEADER_H - 3, px + i + seg, py + HEADER_H - 1, acento);
		}
		// "§l" is Minecraft's bold formatting code inside the string.
		g.drawCenteredString(font, "§lMANUAL INDUSTRIAL", px + W / 2, py + 6, 0xFFE6E9ED);
		g.drawCenteredString(font, categorias[categoriaSel].nombre(), px + W / 2, py + 16, acento);

		// --- Sidebar hundido ---
		int sbX = px + 6;
		// The sidebar sits 6 px inside the panel and below the header; its height formula matches
		// alturaSidebar, which the input handlers use instead of these locals.
		int sbY = py + HEADER_H + 6;
		int sbW = SIDEBAR_W;
		int sbH = H - HEADER_H - 12;
		panelHundido(g, sbX, sbY, sbW, sbH);

		// With 11 categories the list is 11 × 34 + 10 × 4 = 414 px; with H = 360 the sidebar is
		// 320 px tall, 312 px are visible and the maximum scroll is 102 px.
		int contenidoAlto = contenidoSidebarAlto();
		int visibleAlto = sbH - 8;
		int maxScroll = Math.max(0, contenidoAlto - visibleAlto);
		// Re-clamped each frame because a resize can shrink the maximum below an offset set
		// earlier.
		sidebarScroll = Math.max(0, Math.min(sidebarScroll, maxScroll));
		boolean necesitaScroll = maxScroll > 0;
		// Rows lose the scrollbar width plus 2 px only when the list actually overflows.
		int filaW = sbW - 6 - (necesitaScroll ? SCROLLBAR_W + 2 : 0);

		// Clips rows to the inside of the sunken sidebar so partly scrolled rows are cut at its
		// border.
		g.enableScissor(sbX + 1, sbY + 1, sbX + sbW - 1, sbY + sbH - 1);
		int ry = sbY + 4 - sidebarScroll;
		for (int i = 0; i < categorias.length; i++) {
			boolean sel = (i == categoriaSel);
			// The extra vertical check keeps a row that is scrolled outside the clipped area from
			// showing a hover highlight.
			boolean hover = PanelKit.sobre(mouseX, mouseY, 0, 0, sbX + 3, ry, filaW, ROW_H)
					&& mouseY >= sbY + 1 && mouseY < sbY + sbH - 1;
			int colorFila = categorias[i].color();
			// Selected and hovered rows share the lighter fill; the left stripe tells them apart,
			// 3 px of solid color for the selection against 2 px of translucent color for hover.
			g.fill(sbX + 3, ry, sbX + 3 + filaW, ry + ROW_H, sel ? C_ROW_HI : (hover ? C_ROW_HI : C_ROW));
			if (sel) {
				g.fill(sbX + 3, ry, sbX + 6, ry + ROW_H, colorFila);
			} else if (hover) {
				g.fill(sbX + 3, ry, sbX + 5, ry + ROW_H, 0x60000000 | (colorFila & 0x00FFFFFF));
			}
			// The 18 px chip is drawn one pixel up and left of the 16 px item icon so the icon
			// sits inside its border.
			chip(g, sbX + 7, ry + 8, colorFila);
			g.renderItem(categorias[i].icono().get(), sbX + 8, ry + 9);
			// Nombre multilínea si no entra en una fila
			int textX = sbX + 30;
			// Since textX is 30 px from sbX, this gives filaW - 27 as the wrap width for the
			// category name.
			int textW = filaW - (textX - sbX) + 3;
			List<FormattedCharSequence> lineas = font.split(Component.literal(categorias[i].nombre()), textW);
			// Centers the wrapped name vertically with 9 px lines: one line starts at ry + 17 - 4
			// = ry + 13, two lines at ry + 17 - 9 = ry + 8.
			int ty = ry + ROW_H / 2 - lineas.size() * 9 / 2;
			for (var linea : lineas) {
				g.drawString(font, linea, textX, ty, sel ? 0xFFE6E9ED : 0xFF8B939D);
				ty += 9;
			}
			// Advances by the same 38 px pitch that contenidoSidebarAlto and mouseClicked assume.
			ry += ROW_H + ROW_GAP;
		}
		g.disableScissor();

		if (necesitaScroll) {
			// The track runs 2 px inside the sidebar's top, bottom and right edges, matching the
			// hit area in mouseClicked.
			int trackX = sbX + sbW - SCROLLBAR_W - 2;
			int trackY = sbY + 2;
			int trackH = sbH - 4;
			g.fill(trackX, trackY, trackX + SCROLLBAR_W, trackY + trackH, 0xFF0A0D10);
			// Thumb length is proportional to the visible share; for a 316 px track showing 312 of
			// 414 px it is 316 × 312 / 414 = 238 px.
			int thumbH = Math.max(THUMB_MIN, trackH * visibleAlto / contenidoAlto);
			// With that thumb and a 102 px maximum, the thumb travels 78 px, reaching trackY + 78
			// at full scroll.
			int thumbY = trackY + (trackH - thumbH) * sidebarScroll / maxScroll;
			g.fill(trackX, thumbY, trackX + SCROLLBAR_W, thumbY + thumbH, acentoDim);
			g.fill(trackX, thumbY, trackX + SCROLLBAR_W, thumbY + 1, acento);
		}

		// --- Panel de contenido hundido ---
		int cx = sbX + sbW + 6;
		int cy = sbY;
		int cw = (px + W - 6) - cx;
		int ch = sbH;
		panelHundido(g, cx, cy, cw, ch);

		Categoria cat = categorias[categoriaSel];
		int viewY = cy + 4;
		// The view keeps PAGER_H free at the bottom so scrolled text never covers the page
		// buttons.
		int viewH = ch - PAGER_H - 4;
		int contentX = cx + 10;
		// Margen simétrico a contentX a ambos lados, más la barra de scroll del contenido.
		int MARGEN_PANEL = 10;
		// Continuing the 250 px example, the text column is 250 - 20 - 5 - 4 = 221 px wide.
		int contentW = cw - MARGEN_PANEL * 2 - SCROLLBAR_W - 4;  // ancho del panel derecho menos márgenes y subbarra

		// Página de Introducción: contenido fijo, sin ítems ni receta.
		if (categoriaSel == 0) {
			// Clamped because pagina can briefly exceed the page count of the current category.
			var paginaIntro = introPaginas[Math.min(pagina, introPaginas.length - 1)];
			List<FormattedCharSequence> lineasParrafo =
					font.split(Component.literal(paginaIntro.parrafo()), contentW);
			List<List<FormattedCharSequence>> lineasPorFila = new ArrayList<>();
			for (var fila : paginaIntro.filas()) {
				// Row descriptions wrap 22 px narrower because they are indented past the 18 px
				// icon chip plus 4 px.
				lineasPorFila.add(font.split(Component.literal(fila.texto()), contentW - (FILA_ICON_H + 4)));
			}
			List<FormattedCharSequence> tituloPaginaLineas =
					font.split(Component.literal("§l" + paginaIntro.titulo()), contentW);
			// The page height is estimated from line counts at 10 px per line plus fixed gaps, so
			// the scroll range follows how much the page text wraps at the current width.
			int header = FILA_ICON_H + 2;
			int subtitulo = tituloPaginaLineas.size() * 10 + 4;
			int parrafoAlto = lineasParrafo.size() * 10 + 8;
			int filasAlto = 0;
			for (int i = 0; i < paginaIntro.filas().length; i++) {
				int lineasTexto = Math.max(1, lineasPorFila.get(i).size());
				// Each row is at least 18 px for its icon, otherwise 12 px of title plus its
				// description lines, and then 6 px of gap: a two-line row takes max(18, 32) + 6 =
				// 38 px, a one-line row 28 px.
				filasAlto += Math.max(18, 12 + lineasTexto * 10) + 6;
			}
			contentAlturaTotal = header + subtitulo + parrafoAlto + filasAlto + 4;
			contentAlturaVisible = viewH;
			int maxScrollC = Math.max(0, contentAlturaTotal - contentAlturaVisible);
			// Clamped because the same offset may have been set on a longer page before a resize
			// or page change.
			contentScroll = Math.max(0, Math.min(contentScroll, maxScrollC));

			g.enableScissor(cx + 1, viewY, cx + cw - 1, viewY + viewH);
			// Content is drawn shifted up by the scroll offset, and the scissor hides whatever
			// moves out of the view.
			int contentY = viewY - contentScroll;

			// Encabezado: ícono de la página + título
			chip(g, contentX - 1, contentY - 1, paginaIntro.color());
			// The header always shows the introduction category's icon and name; each page's own
			// title is drawn below the separator in the page color.
			g.renderItem(cat.icono().get(), contentX, contentY);
			g.drawString(font, "§l" + cat.nombre(), contentX + (FILA_ICON_H + 4), contentY + 4, 0xFFE6E9ED);
			PanelKit.separador(g, contentX, contentY + header, contentW);

			int ly = contentY + header + 8;
			for (var linea : tituloPaginaLineas) {
				g.drawString(font, linea, contentX, ly, paginaIntro.color());
				ly += 10;
			}
			ly += 4;
			for (var linea : lineasParrafo) {
				g.drawString(font, linea, contentX, ly, 0xFF8B939D);
				ly += 10;
			}
			ly += 8;
			// Filas: ícono chip + título + descripción multilínea
			for (int i = 0; i < paginaIntro.filas().length; i++) {
				var fila = paginaIntro.filas()[i];
				chip(g, contentX - 1, ly - 1, paginaIntro.color());
				g.renderItem(fila.icono().get(), contentX, ly);
				g.drawString(font, "§l" + fila.titulo(), contentX + (FILA_ICON_H + 4), ly + 2, 0xFFE6E9ED);
				// Description lines start 13 px below the row top, under the bold title.
				int fy = ly + 13;
				for (var linea : lineasPorFila.get(i)) {
					g.drawString(font, linea, contentX + (FILA_ICON_H + 4), fy, 0xFF8B939D);
					fy += 10;
				}
				int lineasTexto = Math.max(1, lineasPorFila.get(i).size());
				// Uses the same row step as the height sum above, so the drawn rows and the scroll
				// range grow together.
				ly += Math.max(18, 12 + lineasTexto * 10) + 6;
			}

			g.disableScissor();
			// Draws nothing when the page fits; otherwise the thumb uses the page color.
			dibujarScrollContenido(g, cx, cw, viewY, viewH, maxScrollC, paginaIntro.color());
		} else {
			List<ItemStack> items = itemsPorCategoria[categoriaSel];
			if (items.isEmpty()) {
				// Setting the total to 1 makes the content maximum scroll zero, so the wheel and
				// the scrollbar hit area stay inactive while an empty category is shown.
				contentAlturaTotal = 1;
				g.drawString(font, "§l" + cat.nombre(), contentX, viewY + 6, 0xFFE6E9ED);
				PanelKit.separador(g, contentX, viewY + 18, contentW);
				g.drawString(font, "Sin ítems en esta categoría.", contentX, viewY + 26, 0xFF8B939D);
			} else {
				// Clamped in case pagina is still past the end of this category's list.
				ItemStack item = items.get(Math.min(pagina, items.size() - 1));
				// Cachear recetas del item actual
				Minecraft mc = Minecraft.getInstance();
				// Without a level the lookup is skipped and the previous cache is kept; otherwise
				// recipes are fetched once per newly shown item.
				if (mc.level != null && !ItemStack.isSameItemSameComponents(item, itemCacheado)) {
					itemCacheado = item;
					recetasCacheadas = buscarRecetas(mc.level, item);
				}

				// Encabezado: ícono del ítem + nombre (misma estructura que la
				// página de Introducción, con líneas separadas entre cada tema).
				List<FormattedCharSequence> tituloLineas =
						font.split(Component.literal("§l" + item.getHoverName().getString()), contentW - (FILA_ICON_H + 4));
				// The header is at least 20 px for the icon and grows with wrapped names: a
				// three-line name needs 3 × 10 + 4 = 34 px.
				int headerH = Math.max(FILA_ICON_H + 2, tituloLineas.size() * 10 + 4);

				// Descripción de qué es el ítem (por ruta interna), o una genérica por categoría.
				String path = BuiltInRegistries.ITEM.getKey(item.getItem()).getPath();
				String descripcion = ManualDescripciones.buscar(path);
				if (descripcion == null) descripcion = ManualDescripciones.generica(categoriaSel);
				String config = ManualDescripciones.config(path);
				String fuente = ManualDescripciones.fuente(path);
				List<FormattedCharSequence> lineasDesc =
						font.split(Component.literal(descripcion), contentW);
				List<FormattedCharSequence> lineasConfig = config != null
						? font.split(Component.literal(config), contentW) : List.of();
				// Source text comes from the descriptions when present; without it, the
				// placeholder appears only if no recipe was found, and null leaves just the
				// heading above the recipe grid.
				String textoFuente = fuente != null ? fuente : (recetasCacheadas.isEmpty()
						? TEXTO_SIN_RECETA
						: null);
				List<FormattedCharSequence> lineasFuente = textoFuente != null
						? font.split(Component.literal(textoFuente), contentW) : List.of();

				// La receta mostrada rota sola (ver RECETA_ROTA_TICKS) entre todas las recetas del ítem.
				RecipeHolder<?> recetaActual = recetaActual();
				// Three 18 px slots high, the height of the ingredient grid drawn by renderReceta.
				int RECETA_H = 54;
				List<FormattedCharSequence> lineasTipo = recetaActual != null
						? font.split(Component.literal(etiquetaReceta(recetaActual)), contentW) : List.of();

				// Altura real del contenido, con los mismos saltos de sección que se usan abajo
				// para pintar, para que el scroll del panel derecho recorra todo lo que no entra.
				int alto = headerH + SECCION_GAP + lineasDesc.size() * 10;
				if (!lineasConfig.isEmpty()) alto += SECCION_GAP + 12 + lineasConfig.size() * 10;
				alto += SECCION_GAP + 12 + lineasFuente.size() * 10;
				if (recetaActual != null) {
					alto += (lineasFuente.isEmpty() ? 0 : SECCION_GAP / 2) + lineasTipo.size() * 10
							+ 2 + RECETA_H + 4;
				}
				contentAlturaTotal = alto;
				contentAlturaVisible = viewH;
				int maxScrollC = Math.max(0, contentAlturaTotal - contentAlturaVisible);
				contentScroll = Math.max(0, Math.min(contentScroll, maxScrollC));

				// Clips item content to the view exactly as on the introduction pages.
				g.enableScissor(cx + 1, viewY, cx + cw - 1, viewY + viewH);
				int contentY = viewY - contentScroll;

				// The item chip uses the category accent, not the fixed C_ACCENT.
				chip(g, contentX - 1, contentY - 1, acento);
				g.renderItem(item, contentX, contentY);
				int ty = contentY + 4;
				for (var linea : tituloLineas) {
					g.drawString(font, linea, contentX + (FILA_ICON_H + 4), ty, 0xFFE6E9ED);
					ty += 10;
				}
				// The separator sits at the header height computed above, so multi-line names push
				// it down.
				PanelKit.separador(g, contentX, contentY + headerH, contentW);

				int ly = contentY + headerH + SECCION_GAP;
				for (var linea : lineasDesc) {
					g.drawString(font, linea, contentX, ly, 0xFFE6E9ED);
					ly += 10;
				}

				// The configuration block, with its own heading color, only exists when
				// ManualDescripciones returned text for this path.
				if (!lineasConfig.isEmpty()) {
					ly += SECCION_GAP;
					g.drawString(font, "§lConfiguración", contentX, ly, C_CONFIG);
					ly += 12;
					for (var linea : lineasConfig) {
						g.drawString(font, linea, contentX, ly, 0xFF8B939D);
						ly += 10;
					}
				}

				// This heading is always drawn, even when no text follows and only a recipe grid
				// comes after it.
				ly += SECCION_GAP;
				g.drawString(font, "§lCómo se consigue", contentX, ly, acento);
				ly += 12;
				for (var linea : lineasFuente) {
					g.drawString(font, linea, contentX, ly, 0xFF8B939D);
					ly += 10;
				}

				if (recetaActual != null) {
					// Half a gap separates the recipe from preceding source text; with no text the
					// label follows the heading directly.
					if (!lineasFuente.isEmpty()) ly += SECCION_GAP / 2;
					for (var linea : lineasTipo) {
						g.drawString(font, linea, contentX, ly, acento);
						ly += 10;
					}
					// The grid starts 2 px below the label, matching the + 2 in the height sum.
					renderReceta(g, contentX, ly + 2, recetaActual);
				}

				g.disableScissor();
				dibujarScrollContenido(g, cx, cw, viewY, viewH, maxScrollC, acento);
			}
		}

		// --- Paginación ◀ 1/N ▶ al pie del panel ---
		int pagY = cy + ch - 22;
		// Buttons are 18 × 16 px, one 44 px left of the center and one 28 px right of it;
		// mouseClicked tests these same rectangles, and a button is drawn disabled when there is
		// no page in its direction.
		int totalPaginas = totalPaginasActual();
		boolean hayPrev = pagina > 0;
		boolean hayNext = pagina < totalPaginas - 1;
		botonPagina(g, mouseX, mouseY, cx + cw / 2 - 28 - 16, pagY, "◀", hayPrev, acento);
		botonPagina(g, mouseX, mouseY, cx + cw / 2 + 28, pagY, "▶", hayNext, acento);
		g.drawCenteredString(font, (pagina + 1) + " / " + totalPaginas, cx + cw / 2, pagY + 4, acento);
	}

	/**
	 * Empty item categories still report one page, so the footer reads "1 / 1" and neither button
	 * is active.
	 */
	private int totalPaginasActual() {
		if (categoriaSel == 0) return introPaginas.length;
		return Math.max(1, itemsPorCategoria[categoriaSel].size());
	}

	/** Receta que se está mostrando ahora (rota cada RECETA_ROTA_TICKS), o null si el ítem
	 *  actual no tiene ninguna receta cacheada. */
	private RecipeHolder<?> recetaActual() {
		// The index advances every 60 ticks and wraps: with 3 recipes at game time 250 it is (250
		// / 60) % 3 = 4 % 3 = 1, the second recipe; with no level, time 0 always shows the first.
		if (recetasCacheadas.isEmpty()) return null;
		Level level = Minecraft.getInstance().level;
		long t = level != null ? level.getGameTime() : 0L;
		return recetasCacheadas.get((int) ((t / RECETA_ROTA_TICKS) % recetasCacheadas.size()));
	}

	/**
	 * Indexed by the Trefiladora recipe's mode, clamped to 0..2 before use.
	 */
	private static final String[] MODOS_TREFILADORA = {"Laminado", "Cizallado", "Extrusión"};

	/** Dónde se hace la receta (mesa, horno o máquina del mod), con su número si el ítem
	 *  tiene varias recetas. */
	private String etiquetaReceta(RecipeHolder<?> holder) {
		// Types are tested in this order and any other recipe type gets the plain "Receta" label;
		// with several recipes the position in the cached list is appended, such as "Trituradora
		// (2/3)".
		Recipe<?> r = holder.value();
		String donde;
		if (r instanceof CraftingRecipe) donde = "Mesa de crafteo";
		else if (r instanceof SmeltingRecipe) donde = "Horno (vainilla, de Hierro, El\u00e9ctrico o de Inducci\u00f3n)";
		else if (r instanceof BlastingRecipe) donde = "Alto horno vainilla";
		else if (r instanceof TrefiladoraRecipe tr)
			donde = "Trefiladora, modo " + MODOS_TREFILADORA[Math.max(0, Math.min(2, tr.getModo()))];
		else if (r instanceof TrituradoraRecipe) donde = "Trituradora";
		else if (r instanceof CompresorRecipe) donde = "Compresor";
		else if (r instanceof ExtractorRecipe) donde = "Extractor";
		else if (r instanceof HornoElectricoRecipe) donde = "Horno El\u00e9ctrico";
		else donde = "Receta";
		return recetasCacheadas.size() > 1
				? donde + "  (" + (recetasCacheadas.indexOf(holder) + 1) + "/" + recetasCacheadas.size() + ")"
				: donde;
	}

	/** Cuántos ítems de `in` consume la receta (si la receta del mod lo informa) o 1 (vainilla). */
	private static int cantidadIngrediente(Recipe<?> r) {
		// The mod's machine recipes report how many input items they consume; every other type
		// shows a count of 1.
		if (r instanceof TrefiladoraRecipe tr) return tr.getCantidadIn();
		if (r instanceof TrituradoraRecipe tr) return tr.getCantidadIn();
		if (r instanceof CompresorRecipe cr) return cr.getCantidadIn();
		if (r instanceof ExtractorRecipe er) return er.getCantidadIn();
		if (r instanceof HornoElectricoRecipe hr) return hr.getCantidadIn();
		return 1;
	}

	/**
	 * Lays out a 3 × 3 grid of 18 px slots, an arrow and the result slot to its right; it needs a
	 * level for registry access and game time, so without one nothing is drawn.
	 */
	private void renderReceta(GuiGraphics g, int x, int y, RecipeHolder<?> holder) {
		Level level = Minecraft.getInstance().level;
		if (level == null) return;

		Recipe<?> receta = holder.value();
		NonNullList<Ingredient> ingredientes = receta.getIngredients();

		PanelKit.grilla(g, x, y, 3, 3);

		// Receta con forma que entra en 3x3: patrón propio, centrado en la grilla y
		// respetando los slots vacíos.
		if (receta instanceof ShapedRecipe sr && (sr.getWidth() <= 3 && sr.getHeight() <= 3)) {
			int rw = sr.getWidth();
			int rh = sr.getHeight();
			int offCol = (3 - rw) / 2, offRow = (3 - rh) / 2;
			for (int row = 0; row < rh; row++)
				for (int col = 0; col < rw; col++) {
					int idx = row * rw + col;
					// Guards against an ingredient list shorter than width × height.
					if (idx < ingredientes.size())
						dibujarIngrediente(g, x + (col + offCol) * 18, y + (row + offRow) * 18,
								ingredientes.get(idx), 1, level);
				}
		} else if (ingredientes.size() == 1) {
			// Un solo ingrediente: en el centro de la grilla, con la cantidad que consume.
			dibujarIngrediente(g, x + 18, y + 18, ingredientes.get(0), cantidadIngrediente(receta), level);
		} else {
			// Lista sin forma o mayor a 3x3: hasta nueve ingredientes en la grilla.
			for (int i = 0; i < ingredientes.size() && i < 9; i++) {
				// Unshaped or oversized lists fill the grid row by row; ingredients beyond the
				// ninth are not shown.
				dibujarIngrediente(g, x + (i % 3) * 18, y + (i / 3) * 18, ingredientes.get(i), 1, level);
			}
		}

		// Flecha
		int flechaX = x + 3 * 18 + 6;
		// The arrow sits 6 px right of the grid at x + 60, level with the middle row.
		g.drawString(font, "→", flechaX, y + 18 + 4, 0xFFE6E9ED);

		// Resultado
		ItemStack resultado = receta.getResultItem(level.registryAccess());
		// The result slot is 16 px after the arrow, on the middle row.
		int resX = flechaX + 16;
		PanelKit.slot(g, resX, y + 18);
		g.renderItem(resultado, resX, y + 18);
		// Decorations draw the stack count, so a recipe that yields several items shows the
		// number.
		g.renderItemDecorations(font, resultado, resX, y + 18);
	}

	/**
	 * Blank ingredients and ingredients with no matching stacks leave their slot empty; otherwise
	 * one matching stack is shown at a time, carrying the consumed count.
	 */
	private void dibujarIngrediente(GuiGraphics g, int slotX, int slotY, Ingredient ingrediente, int cantidad,
			Level level) {
		if (ingrediente.isEmpty()) return;
		ItemStack[] opciones = ingrediente.getItems();
		if (opciones.length == 0) return;
		// Alternatives cycle every 20 ticks: with 4 options at game time 130 the index is (130 /
		// 20) % 4 = 6 % 4 = 2; counts below 1 are raised to 1.
		ItemStack mostrar = opciones[(int) ((level.getGameTime() / 20) % opciones.length)].copyWithCount(Math.max(1, cantidad));
		g.renderItem(mostrar, slotX, slotY);
		g.renderItemDecorations(font, mostrar, slotX, slotY);
	}

	/**
	 * Walks every recipe of the level and keeps those whose result has the same item as the
	 * target, ignoring components; a recipe whose result lookup throws is skipped instead of
	 * ending the search.
	 */
	private List<RecipeHolder<?>> buscarRecetas(Level level, ItemStack target) {
		List<RecipeHolder<?>> encontradas = new ArrayList<>();
		for (RecipeHolder<?> holder : level.getRecipeManager().getRecipes()) {
			try {
				ItemStack resultado = holder.value().getResultItem(level.registryAccess());
				if (!resultado.isEmpty() && resultado.getItem() == target.getItem()) {
					encontradas.add(holder);
				}
			} catch (Exception ignored) {}
		}
		// Crafteo primero; después las recetas de máquinas (trituradora, compresor,
		// extractor...) y al final las de horno.
		encontradas.sort(Comparator.comparingInt(h -> {
			var r = h.value();
			if (r instanceof CraftingRecipe) return 0;
			if (r instanceof AbstractCookingRecipe) return 2;
			return 1;
		}));
		return encontradas;
	}

	/**
	 * Dark top and left edges with light bottom and right edges make the area look inset, the
	 * reverse of the outer frame.
	 */
	private void panelHundido(GuiGraphics g, int x, int y, int w, int h) {
		g.fill(x, y, x + w, y + h, 0xFF10141A);
		// Borde superior/izquierdo oscuro (sombra)
		g.fill(x, y, x + w, y + 1, 0xFF0E1013);
		g.fill(x, y, x + 1, y + h, 0xFF0E1013);
		// Borde inferior/derecho claro (luz)
		g.fill(x, y + h - 1, x + w, y + h, 0xFF343A42);
		g.fill(x + w - 1, y, x + w, y + h, 0xFF343A42);
	}

	/**
	 * Reads contentAlturaVisible and contentAlturaTotal, so render must set them for the current
	 * page before calling this; the track sits 4 px from the panel's right edge, matching
	 * mouseClicked.
	 */
	private void dibujarScrollContenido(GuiGraphics g, int cx, int cw, int viewY, int viewH, int maxScrollC, int color) {
		if (maxScrollC <= 0) return;
		int trackX = cx + cw - SCROLLBAR_W - 4;
		int trackY = viewY;
		int trackH = viewH;
		g.fill(trackX, trackY, trackX + SCROLLBAR_W, trackY + trackH, 0xFF0A0D10);
		int thumbH = Math.max(THUMB_MIN, trackH * contentAlturaVisible / contentAlturaTotal);
		int thumbY = trackY + (trackH - thumbH) * contentScroll / maxScrollC;
		g.fill(trackX, thumbY, trackX + SCROLLBAR_W, thumbY + thumbH, 0x99000000 | (color & 0x00FFFFFF));
		g.fill(trackX, thumbY, trackX + SCROLLBAR_W, thumbY + 1, color);
	}

	/**
	 * Draws 8 px L-shaped brackets, 1 px thick, at each of the four corners.
	 */
	private void esquinas(GuiGraphics g, int x, int y, int w, int h, int color) {
		int len = 8;
		g.fill(x, y, x + len, y + 1, color); g.fill(x, y, x + 1, y + len, color);
		g.fill(x + w - len, y, x + w, y + 1, color); g.fill(x + w - 1, y, x + w, y + len, color);
		g.fill(x, y + h - 1, x + len, y + h, color); g.fill(x, y + h - len, x + 1, y + h, color);
		g.fill(x + w - len, y + h - 1, x + w, y + h, color); g.fill(x + w - 1, y + h - len, x + w, y + h, color);
	}

	/**
	 * An 18 × 18 box with a translucent fill of the given color and a 1 px solid border, used
	 * behind 16 px item icons.
	 */
	private void chip(GuiGraphics g, int x, int y, int color) {
		int w = 18, h = 18;
		int bg = 0x50000000 | (color & 0x00FFFFFF);
		g.fill(x, y, x + w, y + h, bg);
		g.fill(x, y, x + w, y + 1, color);
		g.fill(x, y, x + 1, y + h, color);
		g.fill(x, y + h - 1, x + w, y + h, color);
		g.fill(x + w - 1, y, x + w, y + h, color);
	}

	/**
	 * A disabled button never highlights on hover and uses grey for its top line and symbol;
	 * clicks are filtered the same way in mouseClicked.
	 */
	private void botonPagina(GuiGraphics g, int mouseX, int mouseY, int x, int y, String simbolo, boolean activo, int color) {
		int w = 18, h = 16;
		boolean hover = activo && PanelKit.sobre(mouseX, mouseY, 0, 0, x, y, w, h);
		g.fill(x, y, x + w, y + h, hover ? 0x60000000 | (color & 0x00FFFFFF) : C_ROW);
		g.fill(x, y, x + w, y + 1, activo ? color : 0xFF343A42);
		g.fill(x, y + h - 1, x + w, y + h, 0xFF0E1013);
		g.drawCenteredString(font, simbolo, x + w / 2, y + 4, activo ? 0xFFE6E9ED : 0xFF8B939D);
	}

	/**
	 * Same formula as sbH in render; the input handlers use this so their geometry matches the
	 * drawn sidebar.
	 */
	private int alturaSidebar() {
		return H - HEADER_H - 12;
	}

	/**
	 * Rows plus the gaps between them, with no gap after the last row: 11 categories give 414 px.
	 */
	private int contenidoSidebarAlto() {
		return categorias.length * ROW_H + (categorias.length - 1) * ROW_GAP;
	}

	/**
	 * The 8 px subtracted matches the visibleAlto used in render and in scrollDesdeMouseY.
	 */
	private int maxScrollSidebar() {
		int sbH = alturaSidebar();
		return Math.max(0, contenidoSidebarAlto() - (sbH - 8));
	}

	// ==================== Introducción (página 0 de la categoría) ====================
	// Contenido fijo escrito a mano: texto + fila por cada ítem clave del Manual.
	private record FilaIntro(Supplier<ItemStack> icono, String titulo, String texto) {}
	/**
	 * An introduction page holds a title, an intro paragraph, a color for its headings and chips,
	 * and rows of icon, bold title and wrapped description.
	 */
	private record PaginaIntro(String titulo, String parrafo, int color, FilaIntro[] filas) {}

	/**
	 * Each entry is one page of category 0, in display order; the array length is the page count
	 * used by totalPaginasActual.
	 */
	private final PaginaIntro[] introPaginas = {
		new PaginaIntro("Cómo usar este manual",
			"Indtustrialbuild agrega progresión industrial completa: energía EU, procesamiento de minerales, tuberías, armas/armaduras eléctricas y estructuras multibloque. "
			+ "Elige una categoría de la izquierda para ver sus ítems; dentro de una categoría, las flechas ◀▶ de abajo pasan entre ítems y la rueda del mouse scrollea el texto (o la lista de categorías, si no entran todas).",
			COL_INTRO,
			new FilaIntro[] {
				new FilaIntro(() -> new ItemStack(ManualIndustrialRegistrar.MANUAL_INDUSTRIAL),
					"Este libro se regala una sola vez", "Lo recibís automáticamente la primera vez que entrás a un mundo. Si lo perdés, se craftea con Libro + Papel + Circuito Eléctrico."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModItems.CIRCUITO_ELECTRICO.get()),
					"Cómo leer una página", "Cada ítem dice qué es, si necesita configuración (título en ámbar: modos, Llave Inglesa, redstone, vincular) y cómo se consigue. "
					+ "Si tiene varias recetas, rotan solas cada 3 segundos con la máquina y el modo indicados; si sale de otra forma (mena, máquina, cofre, Mercader) también lo dice."),
				new FilaIntro(() -> new ItemStack(GafasIngenieriaRegistrar.GAFAS_INGENIERIA), "Gafas de Ingeniería",
					"Puestas, muestran un panel con el estado EN VIVO de la máquina que mires (EU, calor, progreso...). Shift + clic derecho sobre un multibloque a medio construir activa además un holograma de dónde va cada bloque que falta."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModBlocks.REACTOR_NUCLEAR_CENTRAL.get()), "Logros (tecla L)",
					"64 logros en 4 pestañas (Indtustrialbuild, Procesamiento, Nuclear, Equipo) marcan tu progreso y dan experiencia. Los hitos grandes (Reactor, Refinería, Alto Horno...) se otorgan recién cuando la máquina funciona de verdad, a los jugadores cerca."),
			}),
		new PaginaIntro("Electricidad 1: las 3 reglas",
			"La red de este mod funciona como una de verdad: se calcula con las leyes de Ohm, Kirchhoff y Joule. No hace falta saber las fórmulas: el Multímetro y las Gafas muestran los números.",
			COL_GENERADORES,
			new FilaIntro[] {
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModBlocks.GENERADOR.get()), "Potencia = Voltaje × Corriente",
					"EU/t = V × A. La misma potencia a más voltaje viaja con MENOS corriente por el cable. Ej: 128 EU/t son 4 A a 32 V, o 1 A a 128 V."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildCustomItems.CABLEADO_COBRE_FINO.get()), "Ohm: el voltaje cae en el cable",
					"Cada cable tiene resistencia. Con corriente, el voltaje baja a lo largo del cable: una máquina muy lejos recibe menos y trabaja más lento."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildCustomItems.CABLEADO_COBRE_GRUESO.get()), "Joule: la pérdida y el calor",
					"El cable pierde energía y se calienta con la corriente AL CUADRADO: doble corriente = cuatro veces más calor. Por eso se transporta en alta tensión."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildCustomItems.CABLEADO_COBRE.get()), "Kirchhoff: la corriente se reparte",
					"En una bifurcación la corriente se divide; el cable que sale del generador lleva la suma de todo lo que piden las máquinas."),
			}),
		new PaginaIntro("Electricidad 2: elegir el cable",
			"Cada cable aguanta un voltaje máximo (por su aislante) y una corriente máxima (por su grosor). Si se supera, se calienta, echa chispas y se quema, y un aviso explica el motivo.",
			COL_GENERADORES,
			new FilaIntro[] {
				new FilaIntro(() -> new ItemStack(IndtustrialbuildCustomItems.CABLEADO_COBRE_GRUESO.get()), "Mucha corriente: cable más grueso",
					"Si el aviso dice \"pasaron X A\", el cable es muy fino para lo que piden las máquinas. Usa uno que aguante más amperios o reparte la carga en dos líneas."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildCustomItems.CABLEADO_AT.get()), "Mucho voltaje: mejor aislante",
					"Si el aviso dice \"recibió X V\", el aislante no aguanta esa tensión. Usa un cable de más tensión o baja el voltaje con un transformador."),
				new FilaIntro(() -> new ItemStack(MultimetroRegistrar.MULTIMETRO), "Medir antes de que se queme",
					"Clic derecho con el Multímetro en un cable: muestra voltaje, corriente, pérdida y a qué % de su capacidad está."),
			}),
		new PaginaIntro("Electricidad 3: redes y transformadores",
			"Hay 3 redes para máquinas y una de transporte. Cada máquina acepta un rango de voltaje alrededor del de su red.",
			COL_GENERADORES,
			new FilaIntro[] {
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModBlocks.TRITURADORA.get()), "BT 32 V · MT 128 V · AT 512 V",
					"Rangos: BT 24-40 V, MT 96-160 V, AT 384-640 V. TX (2048 V) es solo para transportar lejos: ninguna máquina se conecta a TX."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModBlocks.TRANSFORMADOR_LV.get()), "Transformadores",
					"Unen dos redes de distinto voltaje: el frente es el lado alto y las otras 5 caras el bajo, en modo Bajar o Subir. BT-MT, MT-AT y la Subestación AT-TX."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModItems.MEJORA_TRANSFORMADOR.get()), "Mejora de Transformador",
					"En el slot de mejora de cualquier máquina sube un escalón la red que acepta (hasta 2): una máquina de BT pasa a aceptar MT."),
			}),
		new PaginaIntro("Electricidad 4: instalar en la casa",
			"El cableado de superficie se pega a piso, paredes y techo, y une solo tramos del mismo tipo. No toca máquinas: ellas se conectan por un tomacorriente o una bornera.",
			COL_GENERADORES,
			new FilaIntro[] {
				new FilaIntro(() -> new ItemStack(IndtustrialbuildCustomItems.TOMACORRIENTE_BT.get()), "Tomacorriente + Cable de Equipo",
					"Clic con el Cable de Equipo en la toma elegida y luego en la máquina (hasta 6 bloques). Antes de la máquina se pueden poner grapas en paredes y suelo para trazar el recorrido."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildCustomItems.BORNERA.get()), "Bornera: generadores",
					"Se coloca pegada al generador. Con cableado en la mano, clic en uno de sus 3 terminales y luego en un tramo del mismo cableado o en el aislador de un poste."),
				new FilaIntro(() -> new ItemStack(Items.LEVER), "Interruptor y luces",
					"Una palanca puesta en medio del cableado corta la corriente cuando está abajo. Las luces LED se conectan directo al cableado."),
			}),
		new PaginaIntro("Electricidad 5: líneas aéreas",
			"Para llevar energía lejos se tiende cable por el aire entre postes, torres y aisladores. Los cables aéreos van desnudos: tocarlos con tensión electrocuta, por eso van en altura.",
			COL_GENERADORES,
			new FilaIntro[] {
				new FilaIntro(() -> new ItemStack(IndtustrialbuildCustomItems.ROLLO_COBRE.get()), "Tender un cable",
					"Con un Rollo en la mano, clic en un poste y luego en el siguiente. Cobre: BT y MT. Aluminio-Acero: AT. Alta Tensión: TX entre torres y Subestaciones."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildCustomItems.POSTE_MADERA.get()), "Bajar del poste",
					"Un cableado que toque cualquier parte del poste se conecta con sus aisladores, como si bajara por dentro."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildCustomItems.AISLADOR_PARED.get()), "Aislador de pared",
					"Recibe la línea en una casa. Pasa la corriente a través del bloque donde está montado (techo o pared de un bloque de grosor) hasta el cableado del otro lado."),
			}),
		new PaginaIntro("Electricidad 6: baterías",
			"Las Cajas de Batería funcionan como un cargador real: reciben por 5 caras y entregan solo por el FRENTE.",
			COL_GENERADORES,
			new FilaIntro[] {
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModBlocks.CAJA_BATERIA_MADERA.get()), "Cargan con lo que sobra",
					"Si los generadores alcanzan para las máquinas, las baterías se cargan con el sobrante; si no alcanzan, descargan. Nunca las dos cosas a la vez."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModBlocks.CAJA_BATERIA_AVANZADA.get()), "Cada una con su red",
					"Madera y Bronce son BT, Hierro MT, Avanzada AT. La salida (el frente) se conecta a la red que corresponde."),
			}),
		new PaginaIntro("Electricidad 7: si algo se quema",
			"Los avisos dicen la causa y qué hacer. Los errores cuestan, pero tienen arreglo.",
			COL_GENERADORES,
			new FilaIntro[] {
				new FilaIntro(() -> new ItemStack(IndtustrialbuildCustomItems.FUSIBLE.get()), "Fusible: proteger los cables",
					"Va en línea con el cableado, en una pared. Si pasa más corriente que su límite (Shift+clic para elegir 1-16 A) salta y corta. Se rearma con clic."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModItems.CIRCUITO_ELECTRICO.get()), "Máquina quemada",
					"Con sobretensión una máquina se calienta (5 s) y se quema; con 4 veces su voltaje explota. Se repara con clic derecho: BT Circuito, MT Circuito avanzado, AT además una Placa de carbono."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildCustomItems.CABLEADO_COBRE_FINO.get()), "Bajo voltaje",
					"Si a una máquina le llega menos del 75 % de su red, trabaja más lento; con menos de la mitad no arranca. Conviene acortar el cable o usar uno más grueso."),
			}),
		new PaginaIntro("Electricidad 8: red de datos",
			"La Fibra Óptica no lleva energía: une el PC Digitalizador, las Laptops y las CNC. Se tiende igual que el cableado.",
			COL_GENERADORES,
			new FilaIntro[] {
				new FilaIntro(() -> new ItemStack(IndtustrialbuildCustomItems.CABLEADO_FIBRA.get()), "Laptop conectada",
					"Al abrir la Laptop toma sola el PC de su red y la CNC más cercana. Para pasar a otra CNC, clic en el estado de la CNC, en la barra inferior."),
			}),
		new PaginaIntro("Procesamiento de minerales",
			"La cadena típica de un mineral es Triturar (x2 rendimiento sobre fundirlo directo) -> Comprimir/Trefilar (placas, casings, alambre) -> Fundir. Cada máquina comparte esa idea pero con su propio mecanismo interno.",
			COL_MAQUINAS,
			new FilaIntro[] {
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModBlocks.TRITURADORA.get()), "Trituradora",
					"Muele minerales y materiales en polvo/triturado -- x2 rendimiento sobre fundir el mineral directo."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModBlocks.COMPRESOR.get()), "Compresor",
					"9 placas en 1 Placa Densa, lingotes en bloques y conversiones del mod (Aire Comprimido, Cristal de Energía, Iridio). No hace la placa básica."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModBlocks.MAQUINA_TREFILADORA.get()), "Trefiladora",
					"3 modos (Laminado/Cizallado/Extrusión): placas, casings, alambres, barras, latas y varillas. El mismo ingrediente da un resultado distinto según el modo. Antes de tenerla, el Martillo hace placas y casings a mano."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildCustomBlocks.HORNO_INDUCCION.get()), "Horno de Inducción (MT)",
					"Funde DOS líneas de fundición vainilla en simultáneo, totalmente independientes en sus ítems, compartiendo un único calor 0-10000: más caliente = funde más rápido. Una palanca (redstone) sola mantiene el calor sin fundir nada, para no perder temperatura entre cargas."),
			}),
		new PaginaIntro("Energía nuclear",
			"El combustible fisible (Uranio-235) es el material más lento de conseguir del mod -- toda esta cadena gira en torno a no desperdiciarlo.",
			COL_MULTIBLOQUE,
			new FilaIntro[] {
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModBlocks.CENTRIFUGA_GAS.get()), "Centrífuga de Gas",
					"Separa Celdas de UF6 en Uranio-238 (abundante) y, cada 32 lotes, 1 Uranio-235 (el raro). Solo funciona en una ventana de RPM angosta y genera calor mientras trabaja -- si se sobrecalienta, destruye el lote entero. Poniéndole una celda de refrigerante (10k/50k/100k) en su propio slot se enfría (sin enfriar, el lote SIEMPRE se funde). Las RPM se las da un Motor de Alta Velocidad a través de un Volante de Inercia pegado."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModItems.CAPUCHA_GOMA_HELMET.get()), "Radiación",
					"Llevar uranio en el inventario, o estar cerca de un Reactor activo o una Lámpara de Radiación, enferma. El Traje de Goma completo (las 4 piezas) te protege, y una Pared de Plomo en el medio bloquea la radiación del Reactor."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModBlocks.REACTOR_NUCLEAR_CENTRAL.get()), "Reactor Nuclear",
					"Multibloque: las varillas de combustible generan calor y EU, las barras de control frenan la reacción, y el refrigerante (puertos de entrada fría / salida caliente) se lleva el calor sobrante. Sin refrigerante suficiente, la temperatura sube sin parar."),
			}),
		new PaginaIntro("Tuberías y fluidos",
			"Hay dos familias de tuberías, ítem y fluido, que no se mezclan entre sí.",
			COL_TUBERIAS,
			new FilaIntro[] {
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModBlocks.TUBERIA_HIERRO.get()), "Tuberías de ítem",
					"Cada material es un tier de velocidad. Madera y Esmeralda EXTRAEN de un inventario gastando EU (la Esmeralda además pide redstone) y tienen 3 modos que se cambian con Shift + clic de Llave Inglesa. "
					+ "Piedra, Oro, Madera y Esmeralda eligen solas el camino (evitan cofres llenos y reparten parejo). Diamante clasifica por filtros, Obsidiana destruye a propósito. Un ítem trabado 5 s se expulsa al piso."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModBlocks.TUBERIA_PEDIDO.get()), "Red de logística",
					"4 tuberías aparte (Proveedora, Pedido, Stock, Ruta): pedís un ítem con clic derecho y viaja solo desde el cofre que lo tenga por el camino más corto. Sin GUI, se configuran con el ítem en la mano."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModBlocks.TUBERIA_FLUIDO_DIAMANTE.get()), "Tuberías de fluido",
					"Caudal de 10 a 200 mB por tick según el material. En un tendido largo manda la tubería más LENTA del camino. La de Diamante filtra qué fluido pasa por cada cara."),
			}),
		new PaginaIntro("Multibloques",
			"Se arman colocando varios bloques del mismo set en una forma específica. Con las Gafas de Ingeniería puestas, Shift + clic derecho sobre cualquier pieza ya colocada muestra un holograma de dónde falta seguir construyendo.",
			COL_MULTIBLOQUE,
			new FilaIntro[] {
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModBlocks.CONTROLADOR_REFINERIA.get()), "Refinería",
					"Cada ciclo convierte 1000 mB de Petróleo Crudo en Gasolina, Diésel y Queroseno a la vez, más 1 Asfalto."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModBlocks.MOTOR_SALIDA_ENERGIA.get()), "Motor de Combustión (MT)",
					"Generador MT a combustible -- temperatura y EU escalan con el combustible cargado."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_CARCASA.get()), "Torre de Enfriamiento",
					"Enfría a gran escala el circuito de refrigerante de un Reactor Nuclear cercano."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModBlocks.PERFORADORA_INDUSTRIAL.get()), "Perforadora Industrial",
					"Marca un área con 4 marcadores (hasta 64x64) y excava capa por capa sola, incluyendo líquidos."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModBlocks.TELETRANSPORTADOR_INDUSTRIAL.get()), "Teletransportador Industrial",
					"Se empareja de a pares con un Núcleo de Enlace -- clic derecho en cada uno para vincularlos entre sí."),
			}),
		new PaginaIntro("Cómo encontrar petróleo",
			"El petróleo está bajo tierra, en yacimientos. Cada uno avisa en la superficie con una señal distinta. "
			+ "Pon una Bomba de Petróleo encima (busca hasta 12 bloques a los costados). "
			+ "Con las Gafas, mirar un respiradero dice cuánto hay debajo.",
			COL_MULTIBLOQUE,
			new FilaIntro[] {
				new FilaIntro(() -> new ItemStack(IndtustrialbuildCustomItems.TIERRA_IMPREGNADA.get()), "Filtración (común)",
					"Manchas negras en la tierra o la arena y algún charco. Depósito chico, unos 75 baldes."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildCustomItems.RESPIRADERO_PETROLEO.get()), "Géiser activo",
					"Cono de Roca Bituminosa que hace erupción cada tanto: el chorro se ve de lejos. Unos 1.000 baldes."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildCustomItems.RESPIRADERO_MAYOR.get()), "Géiser colosal (muy raro)",
					"Cráter con un lago de petróleo y 3 chorros enormes. Cuidado: la erupción empuja y ciega. Unos 5.000 baldes."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildCustomItems.RESPIRADERO_MARINO.get()), "Afloramiento marino",
					"Mancha que brilla sobre el mar y burbujas desde el fondo. Unos 1.300 baldes, bajo el lecho marino."),
			}),
		new PaginaIntro("Armas y armaduras eléctricas",
			"Casi toda esta rama funciona con EU de una batería interna del propio ítem (se carga en una Caja de Batería) en vez de durabilidad. El Rifle Láser es la excepción: usa munición.",
			COL_ARMAS,
			new FilaIntro[] {
				new FilaIntro(() -> new ItemStack(RifleLaserRegistrar.RIFLE_LASER), "Rifle Láser",
					"4 modos de disparo (Simple/Ráfaga/Sobrecarga/Automático) y mira (ADS) real alineada al arma. Usa Celdas de Energía Láser como munición."),
				new FilaIntro(() -> new ItemStack(EspadaElectricaRegistrar.ESPADA_ELECTRICA), "Espada Eléctrica",
					"Stats de diamante de base, con sobrecarga opcional a EU (clic derecho) que suma daño extra mientras esté activa y con carga."),
				new FilaIntro(() -> new ItemStack(TaladroElectricoRegistrar.TALADRO_ELECTRICO), "Taladro Eléctrico",
					"Un solo ítem con 2 modos: básico (pico de diamante normal) y, con clic derecho, mejorado (eficiencia + toque de seda, gasta más EU por bloque)."),
				new FilaIntro(() -> new ItemStack(ArmaduraCarbonoRegistrar.CASCO_CARBONO), "Armadura de Carbono",
					"Indestructible y con batería propia. Casco con visión nocturna (N) y peto con un impulso de escape (J)."),
				new FilaIntro(() -> new ItemStack(ArmaduraQuantumRegistrar.CASCO_QUANTUM), "Traje Quantum",
					"Armadura end-game aparte de la de Carbono: visión nocturna, jetpack a EU, anti-empuje y anulación de daño de caída + velocidad -- cada pieza gasta EU de su propia batería."),
			}),
		new PaginaIntro("Progresión sugerida",
			"Un camino posible para no perderte, aunque el mod no obliga a seguirlo en este orden exacto:",
			COL_PROGRESION,
			new FilaIntro[] {
				new FilaIntro(() -> new ItemStack(IndtustrialbuildCustomItems.PICO_DE_BRONCE.get()), "1. Kit de Bronce",
					"Primeras herramientas, sin EU. Busca Estaño (Y 0 a 96) y Cobre: juntos hacen Bronce."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModItems.GOMA_MEZQUITE.get()), "1b. Goma y Martillo",
					"Encuentra un árbol de Mezquite (desiertos, sabanas, bosques) y sácale Resina con el Extractor de Resina: la Goma aísla el cableado. El Martillo te da las primeras placas a mano."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModBlocks.GENERADOR.get()), "2. Primer generador + cableado",
					"Arranca la red: un generador con Bornera, Cableado de Cobre Fino y un Tomacorriente BT alcanzan para las primeras máquinas."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModBlocks.TRITURADORA.get()), "3. Máquinas de procesamiento",
					"Trituradora, Compresor y Horno Eléctrico multiplican el rendimiento de tus minerales."),
				new FilaIntro(() -> new ItemStack(IndtustrialbuildModBlocks.REACTOR_NUCLEAR_CENTRAL.get()), "4. Energía nuclear",
					"Centrífuga de Gas + Reactor Nuclear para EU a gran escala."),
				new FilaIntro(() -> new ItemStack(RifleLaserRegistrar.RIFLE_LASER), "5. Armas eléctricas",
					"Rifle Láser, Espada Eléctrica, Taladro Eléctrico."),
				new FilaIntro(() -> new ItemStack(ArmaduraCarbonoRegistrar.CASCO_CARBONO), "6. Armadura de Carbono",
					"Indestructible -- el primer salto real de supervivencia."),
				new FilaIntro(() -> new ItemStack(ArmaduraQuantumRegistrar.CASCO_QUANTUM), "7. Traje Quantum",
					"El techo del mod: 4 piezas con poderes activos a EU."),
			}),
	};

	/**
	 * Tests targets in a fixed order and stops at the first hit: sidebar scrollbar, category rows,
	 * content scrollbar, then the page buttons, and otherwise passes the click to the base screen;
	 * all geometry is rebuilt from the same formulas render uses.
	 */
	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		int sbX = px + 6;
		int sbY = py + HEADER_H + 6;
		int sbW = SIDEBAR_W;
		int sbH = alturaSidebar();
		int maxScroll = maxScrollSidebar();
		boolean necesitaScroll = maxScroll > 0;

		if (necesitaScroll && button == 0) {
			int trackX = sbX + sbW - SCROLLBAR_W - 2;
			int trackY = sbY + 2;
			int trackH = sbH - 4;
			// The hit area is 2 px wider than the track on each side, and any left click inside it
			// jumps the thumb to the pointer and starts a drag.
			if (PanelKit.sobre((int) mouseX, (int) mouseY, 0, 0, trackX - 2, trackY, SCROLLBAR_W + 4, trackH)) {
				// Cleared in mouseReleased; while set, mouseDragged keeps mapping the pointer to
				// the sidebar offset.
				arrastrandoScroll = true;
				scrollDesdeMouseY(mouseY, trackY, trackH);
				return true;
			}
		}

		// Rows count only inside the visible sidebar band, so clicks on rows scrolled out of view
		// do nothing.
		if (mouseY >= sbY + 1 && mouseY < sbY + sbH - 1) {
			int filaW = sbW - 6 - (necesitaScroll ? SCROLLBAR_W + 2 : 0);
			int ry = sbY + 4 - sidebarScroll;
			for (int i = 0; i < categorias.length; i++) {
				if (PanelKit.sobre((int) mouseX, (int) mouseY, 0, 0, sbX + 3, ry, filaW, ROW_H)) {
					// Changing category starts at its first page with the content scrolled to the
					// top.
					categoriaSel = i;
					pagina = 0;
					contentScroll = 0;
					return true;
				}
				ry += ROW_H + ROW_GAP;
			}
		}

		// Scrollbar del panel derecho primero, los ◀▶ después.
		int cx = sbX + sbW + 6;
		int cy = sbY;
		int cw = (px + W - 6) - cx;
		int ch = sbH;
		// Uses the heights from the last rendered frame, so the content scrollbar responds only if
		// that frame overflowed.
		int contMaxScroll = Math.max(0, contentAlturaTotal - contentAlturaVisible);
		if (contMaxScroll > 0 && button == 0) {
			int viewY = cy + 4;
			int viewH = ch - PAGER_H - 4;
			int trackX = cx + cw - SCROLLBAR_W - 4;
			// Same 2 px widening as the sidebar track, covering the full view height.
			if (PanelKit.sobre((int) mouseX, (int) mouseY, 0, 0, trackX - 2, viewY, SCROLLBAR_W + 4, viewH)) {
				arrastrandoScrollContenido = true;
				scrollContenidoDesdeMouseY(mouseY, viewY, viewH, contMaxScroll);
				return true;
			}
		}

		int pagY = cy + ch - 22;
		int totalPaginas = totalPaginasActual();
		// The same rectangles and enable conditions as the drawn buttons; moving to another page
		// also resets the content scroll.
		if (pagina > 0 && PanelKit.sobre((int) mouseX, (int) mouseY, 0, 0, cx + cw / 2 - 28 - 16, pagY, 18, 16)) {
			pagina--;
			contentScroll = 0;
			return true;
		}
		if (pagina < totalPaginas - 1 && PanelKit.sobre((int) mouseX, (int) mouseY, 0, 0, cx + cw / 2 + 28, pagY, 18, 16)) {
			pagina++;
			contentScroll = 0;
			return true;
		}

		// Clicks outside every target fall through to the base screen's handling.
		return super.mouseClicked(mouseX, mouseY, button);
	}

	/**
	 * Continues a drag started in mouseClicked, rebuilding the track geometry each time; if both
	 * flags were set the sidebar would take precedence.
	 */
	@Override
	public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
		if (arrastrandoScroll) {
			int sbY = py + HEADER_H + 6;
			int sbH = alturaSidebar();
			scrollDesdeMouseY(mouseY, sbY + 2, sbH - 4);
			return true;
		}
		if (arrastrandoScrollContenido) {
			int sbY = py + HEADER_H + 6;
			int sbH = alturaSidebar();
			int cy = sbY;
			int ch = sbH;
			int viewY = cy + 4;
			int viewH = ch - PAGER_H - 4;
			int contMaxScroll = Math.max(0, contentAlturaTotal - contentAlturaVisible);
			scrollContenidoDesdeMouseY(mouseY, viewY, viewH, contMaxScroll);
			return true;
		}
		return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
	}

	@Override
	public boolean mouseReleased(double mouseX, double mouseY, int button) {
		// Any button release ends both drags.
		arrastrandoScroll = false;
		arrastrandoScrollContenido = false;
		return super.mouseReleased(mouseX, mouseY, button);
	}

	/**
	 * Maps the pointer to an offset so the thumb's center follows it: with a 288 px track, a 100
	 * px thumb and the pointer 144 px down, frac = (144 - 50) / 188 = 0.5 and the offset is half
	 * the maximum; positions past either end clamp to 0 or the maximum.
	 */
	private void scrollContenidoDesdeMouseY(double mouseY, int trackY, int trackH, int maxScrollC) {
		if (maxScrollC <= 0) { contentScroll = 0; return; }
		int thumbH = Math.max(THUMB_MIN, trackH * contentAlturaVisible / contentAlturaTotal);
		double frac = (mouseY - trackY - thumbH / 2.0) / (trackH - thumbH);
		contentScroll = (int) Math.round(Math.max(0, Math.min(1, frac)) * maxScrollC);
	}

	/**
	 * Same mapping for the sidebar, using the fixed list height instead of values stored by
	 * render.
	 */
	private void scrollDesdeMouseY(double mouseY, int trackY, int trackH) {
		int maxScroll = maxScrollSidebar();
		if (maxScroll <= 0) { sidebarScroll = 0; return; }
		int visibleAlto = alturaSidebar() - 8;
		int thumbH = Math.max(THUMB_MIN, trackH * visibleAlto / contenidoSidebarAlto());
		double frac = (mouseY - trackY - thumbH / 2.0) / (trackH - thumbH);
		sidebarScroll = (int) Math.round(Math.max(0, Math.min(1, frac)) * maxScroll);
	}

	/**
	 * The sidebar scrolls by one row height per wheel step and the content panel by 12 px;
	 * positive scrollY moves toward the top, and both offsets are clamped to their ranges.
	 */
	@Override
	public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
		int sbX = px + 6;
		int sbY = py + HEADER_H + 6;
		int sbW = SIDEBAR_W;
		int sbH = alturaSidebar();
		if (PanelKit.sobre((int) mouseX, (int) mouseY, 0, 0, sbX, sbY, sbW, sbH)) {
			int maxScroll = maxScrollSidebar();
			sidebarScroll = Math.max(0, Math.min(maxScroll, sidebarScroll - (int) (scrollY * ROW_H)));
			return true;
		}
		// Rueda sobre el panel de contenido: 12 px por paso.
		int cx = sbX + sbW + 6;
		int cy = sbY;
		int cw = (px + W - 6) - cx;
		int ch = sbH;
		if (PanelKit.sobre((int) mouseX, (int) mouseY, 0, 0, cx, cy, cw, ch)) {
			int contMaxScroll = Math.max(0, contentAlturaTotal - contentAlturaVisible);
			// Uses the heights stored by the last render, so a page that fits leaves the offset at
			// 0.
			contentScroll = Math.max(0, Math.min(contMaxScroll, contentScroll - (int) (scrollY * 12)));
			return true;
		}
		return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
	}

	/**
	 * Returning false means single player does not pause while the manual is open, so game time
	 * keeps advancing and the recipe and ingredient rotations keep changing.
	 */
	@Override
	public boolean isPauseScreen() {
		return false;
	}
}
