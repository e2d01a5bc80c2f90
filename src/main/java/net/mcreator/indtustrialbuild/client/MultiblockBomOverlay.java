/*
 * Draws the construction materials checklist as a HUD layer above every other layer, only while
 * the player has an active multiblock plan that is not yet complete. On each frame it reads the
 * current plan and the highlighted gap from MultiblockGhostOverlay's static methods, so that class
 * owns all the state and this one only paints it. From top to bottom the panel has a header with
 * the structure type, a remaining-of-total summary with a progress bar, one row per material, and
 * a closing line showing the next gap or an anchor hint.
 */
package net.mcreator.indtustrialbuild.client;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;

/**
 * Panel de la BOM: lista cada material del plano actual con "puestas/total", una
 * barra de progreso y el siguiente hueco. Es tu checklist mientras construyes.
 */
@EventBusSubscriber(value = Dist.CLIENT, modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD)
public class MultiblockBomOverlay {

    // ── Paleta del panel ──
    private static final int C_BG      = 0xDD020C14; // fondo, casi opaco
    /**
     * Colours are ARGB, so the leading byte sets how opaque each fill is.
     */
    private static final int C_BG_HEAD = 0xEE00141E; // cabecera, mas densa
    private static final int C_BORDER  = 0xFF00D4B8; // borde y acentos
    private static final int C_HEADER  = 0xFF00FFEE; // titulo
    private static final int C_LABEL   = 0xFF3D899F; // etiquetas
    private static final int C_VALUE   = 0xFFCCF0FF; // nombres
    private static final int C_OK      = 0xFF00FF99; // listo / completo
    private static final int C_FALTA   = 0xFFFFAA00; // lo que queda
    private static final int C_TENUE   = 0xFF3A5060; // filas completas, hints
    private static final int C_TRACK   = 0xFF001422; // fondo de la barra

    /**
     * All sizes are in GUI pixels and shared by the layout maths below.
     */
    private static final int PANEL_W = 188;
    private static final int PAD_X = 7;
    private static final int PAD_Y = 5;
    private static final int ROW_H = 12;
    private static final int HEAD_H = 14;

    @SubscribeEvent
    public static void onRegisterGuiLayers(RegisterGuiLayersEvent event) {
        event.registerAboveAll(
                ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "multiblock_bom"),
                MultiblockBomOverlay::render);
    }

    private static void render(GuiGraphics g, DeltaTracker delta) {
        Minecraft mc = Minecraft.getInstance();
        // Nothing is drawn outside a world or while the HUD is hidden.
        if (mc.player == null || mc.level == null || mc.options.hideGui) return;

        MultiblockPlan plan = MultiblockGhostOverlay.planActual();
        // A finished plan hides the panel entirely.
        if (plan == null || plan.completo()) return;

        int filas = plan.materiales.size();
        // Height grows by ROW_H per material, and the fixed terms reserve the header, summary and
        // bar, the gap, the last hint line and a bottom margin. For example, 3 materials give 35 +
        // 36 + 4 + 12 + 5 = 92 pixels.
        int panelH = 35 + filas * ROW_H + 4 + 12 + 5;
        int px = 8, py = 30;

        // Marco + fondo + acento lateral
        g.fill(px - 1, py - 1, px + PANEL_W + 1, py + panelH + 1, C_BORDER);
        g.fill(px, py, px + PANEL_W, py + HEAD_H, C_BG_HEAD);
        // Thin accent strip, 3 pixels wide, on the left edge of the header.
        g.fill(px, py, px + 3, py + HEAD_H, C_BORDER);
        g.drawString(mc.font, "\u25c8 " + MultiblockPlan.nombreDe(plan.tipo),
                px + PAD_X, py + 3, C_HEADER, false);

        g.fill(px, py + HEAD_H, px + PANEL_W, py + panelH, C_BG);
        // One-pixel separator between the header and the body.
        g.fill(px, py + HEAD_H, px + PANEL_W, py + HEAD_H + 1, C_BORDER);

        int y = py + HEAD_H + 1 + PAD_Y;

        // ── Barra de progreso total ──
        int total = 0, puestas = 0;
        // Totals across every material feed both the summary text and the bar.
        for (MultiblockPlan.Conteo c : plan.materiales) { total += c.total(); puestas += c.puestas(); }

        g.drawString(mc.font, "Faltan", px + PAD_X, y, C_LABEL, false);
        // Right-aligned by subtracting the text width from the panel's right inner edge, and it
        // turns green once everything is placed.
        String resumen = (total - puestas) + " de " + total;
        g.drawString(mc.font, resumen,
                px + PANEL_W - PAD_X - mc.font.width(resumen), y,
                total == puestas ? C_OK : C_FALTA, false);
        y += 12;

        int barW = PANEL_W - PAD_X * 2;
        // Integer fill width, for example 174 * 5 / 20 = 43 pixels. The guard keeps an empty
        // material list from dividing by zero.
        int llenoW = (total > 0) ? (barW * puestas / total) : 0;
        // The bar is 3 pixels tall, from y-2 to y+1.
        g.fill(px + PAD_X, y - 2, px + PAD_X + barW, y + 1, C_TRACK);
        if (llenoW > 0) g.fill(px + PAD_X, y - 2, px + PAD_X + llenoW, y + 1, C_BORDER);
        y += 4;

        // ── Una fila por material ──
        for (MultiblockPlan.Conteo c : plan.materiales) {
            boolean lista = c.completa();

            // 6x6 colour swatch matching the piece's colour.
            g.fill(px + PAD_X, y + 1, px + PAD_X + 6, y + ROW_H - 5, c.pieza().color());

            g.drawString(mc.font, c.pieza().nombre(),
                    px + PAD_X + 11, y, lista ? C_TENUE : C_VALUE, false);

            String cant = c.puestas() + "/" + c.total();
            g.drawString(mc.font, cant,
                    px + PANEL_W - PAD_X - mc.font.width(cant), y,
                    lista ? C_OK : C_FALTA, false);

            // Only pending rows with a block get an icon, and stacks that come out empty are
            // skipped.
            if (!lista && c.pieza().bloque() != null) {
                ItemStack icono = new ItemStack(c.pieza().bloque());
                if (!icono.isEmpty()) {
                    g.pose().pushPose();
                    // The icon sits 14 pixels left of the count and is scaled to 0.6. Push and pop
                    // keep that transform from leaking into the next draws.
                    g.pose().translate(
                            px + PANEL_W - PAD_X - mc.font.width(cant) - 14, y - 1, 0);
                    g.pose().scale(0.6f, 0.6f, 1.0f);
                    g.renderItem(icono, 0, 0);
                    g.pose().popPose();
                }
            }
            y += ROW_H;
        }

        // ── Siguiente hueco ──
        y += 4;
        // With no highlighted gap, the hint depends on whether the guide is anchored.
        MultiblockPlan.Hueco destacado = MultiblockGhostOverlay.huecoDestacado();
        if (destacado != null) {
            BlockPos p = destacado.pos();
            String txt = "\u2192 " + destacado.pieza().nombre();
            g.drawString(mc.font, txt, px + PAD_X, y, destacado.pieza().color(), false);
            // Block coordinates of the next gap, right-aligned.
            String coord = p.getX() + " " + p.getY() + " " + p.getZ();
            g.drawString(mc.font, coord,
                    px + PANEL_W - PAD_X - mc.font.width(coord), y, C_LABEL, false);
        } else if (MultiblockGhostOverlay.estaAnclado()) {
            g.drawString(mc.font, "Shift+clic para desanclar", px + PAD_X, y, C_TENUE, false);
        } else {
            // Sin ancla, indicamos como arrancar el guiado.
            g.drawString(mc.font, "Shift+clic para anclar la guia", px + PAD_X, y, C_TENUE, false);
        }
    }
}
