/*
 * Draws the EU to FE converter panel from block entity fields read on the client each frame.
 * renderBg draws the chassis, a left EU buffer bar, a central rate bridge and a right FE output
 * bar. renderLabels writes the matching figures and a data column. render adds hover tooltips for
 * the two side bars. Each phase looks up the block entity again through getBE from the menu's
 * coordinates, and shows zeros or dashes when it is absent.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.ConvertidorEuFeBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.GUIConvertidorEuFeMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;

/**
 * GUI del Convertidor EU → FE. Chasis con titulo, tres columnas de barras
 * (EU in | puente | FE out) y panel de datos a la derecha.
 */
public class GUIConvertidorEuFeScreen extends AbstractContainerScreen<GUIConvertidorEuFeMenu> {

    /**
     * Accent colour shared by the title, the FE bar, the active bridge and the FE readouts.
     */
    private static final int C_FE = 0xFFF06246;

    // Posiciones de las barras laterales y del puente central.
    private static final int BAR_IZQ_X = 20, BAR_DER_X = 106, BAR_Y = 44, BAR_W = 32, BAR_H = 66;
    /**
     * Offsets are relative to the panel origin: renderBg adds leftPos and topPos to them, while
     * renderLabels uses them as they are, since that pass is drawn relative to the panel.
     */
    private static final int PUENTE_X = 64, PUENTE_Y = 72, PUENTE_W = 40, PUENTE_H = 12;

    private final Level world;
    private final int x, y, z;

    public GUIConvertidorEuFeScreen(GUIConvertidorEuFeMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x; this.y = container.y; this.z = container.z;
        // The panel is set to 256 by 242, and the screen centres it from these sizes, so every
        // offset below depends on them.
        this.imageWidth = 256;
        this.imageHeight = 242;
    }

    /**
     * Looks the block entity up again on every call and returns null when there is no world or the
     * block at the position is not this converter, so every caller checks for null.
     */
    private ConvertidorEuFeBlockEntity getBE() {
        if (world == null) return null;
        return world.getBlockEntity(new BlockPos(x, y, z)) instanceof ConvertidorEuFeBlockEntity be ? be : null;
    }

    /**
     * Output cap used to scale the FE bar, in the Max out row and in the output tooltip, so
     * changing it here keeps all three in step.
     */
    private static int maxFePorTick() {
        return 128;
    }

    @Override
    protected void renderBg(GuiGraphics g, float delta, int gx, int gy) {
        int px = leftPos, py = topPos;
        PanelKit.chasis(g, px, py, imageWidth, imageHeight, C_FE, 17);

        // Franja de contenido
        PanelKit.panel(g, px + 8, py + 21, 240, 119);

        ConvertidorEuFeBlockEntity be = getBE();
        // With 1250 EU stored, fracEu is 1250 / 2500 = 0.5; converting 16 EU per tick gives a
        // ritmo of 16 / 32 = 0.5, and 48 is capped at 1.0; sending 64 FE gives fracFe = 64 / 128 =
        // 0.5.
        double fracEu = be != null ? be.energiaEU / 2500.0 : 0;
        double ritmo  = be != null ? Math.min(1.0, be.euConvTick / 32.0) : 0;
        double fracFe = be != null ? Math.min(1.0, (double) be.feEnvTick / maxFePorTick()) : 0;

        PanelKit.barraVertical(g, px + BAR_IZQ_X, py + BAR_Y, BAR_W, BAR_H, fracEu, 0xFF35C8F0, 0xFF10404F);
        // The bridge turns grey when nothing is being converted, otherwise it takes the FE accent.
        PanelKit.barra(g, px + PUENTE_X, py + PUENTE_Y, PUENTE_W, PUENTE_H, ritmo, ritmo > 0 ? C_FE : 0xFF8B939D, PanelKit.fondoDe(C_FE));
        PanelKit.barraVertical(g, px + BAR_DER_X, py + BAR_Y, BAR_W, BAR_H, fracFe, C_FE, PanelKit.fondoDe(C_FE));

        // Panel de datos
        PanelKit.panel(g, px + 148, py + 27, 100, 106);

        PanelKit.inventarioEstandar(g, px, py);
    }

    @Override
    protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
        PanelKit.titulo(g, font, "CONVERTIDOR EU - FE", 10, 5, C_FE);

        ConvertidorEuFeBlockEntity be = getBE();
        PanelKit.etiqueta(g, font, "EU", 20, 32);
        PanelKit.valorDerecha(g, font, "FE", 138, 32, 0xFF8B939D);
        if (be != null) {
            String ritmo = be.euConvTick + " EU/t";
            // Centres the rate over the bridge: a string 30 px wide starts at 64 + (40 - 30) / 2 =
            // 69.
            g.drawString(font, ritmo, PUENTE_X + (PUENTE_W - font.width(ritmo)) / 2, 32, 0xFFE6E9ED, false);
            PanelKit.valor(g, font, String.valueOf((int) be.energiaEU), 20, 116, 0xFF35C8F0);
            PanelKit.valorDerecha(g, font, be.feEnvTick + " FE/t", 138, 116, C_FE);
        }

        PanelKit.etiqueta(g, font, "DATOS", 154, 32);
        PanelKit.separador(g, 154, 42, 88);
        // Data rows start at y 48 and step down 11 px; each row gets x 154 and 242 as its
        // horizontal bounds.
        final int fy = 48, h = 11;
        final int dx = 154, dd = 242;
        PanelKit.fila(g, font, "Buffer",
                be != null ? String.valueOf((int) be.energiaEU) : "-", dx, dd, fy, 0xFF35C8F0);
        PanelKit.fila(g, font, "Conv.",
                be != null ? be.euConvTick + " E/t" : "-", dx, dd, fy + h, 0xFF35C8F0);
        PanelKit.fila(g, font, "Envia",
                be != null ? be.feEnvTick + "F/t" : "-", dx, dd, fy + h * 2, C_FE);
        // Ratio and Max in are fixed text; of the limits, only Max out follows maxFePorTick.
        PanelKit.fila(g, font, "Ratio", "1:4", dx, dd, fy + h * 3, 0xFFE6E9ED);
        PanelKit.fila(g, font, "Max in",
                "32 E/t", dx, dd, fy + h * 4, 0xFF8B939D);
        PanelKit.fila(g, font, "Max out",
                maxFePorTick() + "F/t", dx, dd, fy + h * 5, 0xFF8B939D);
        PanelKit.etiqueta(g, font, "Inventario", 47, 146);
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float delta) {
        renderBackground(g, mouseX, mouseY, delta);
        // super.render draws the panel, slots and labels, and renderTooltip then shows any hovered
        // item; the bar tooltips come after so they are drawn on top.
        super.render(g, mouseX, mouseY, delta);
        renderTooltip(g, mouseX, mouseY);

        ConvertidorEuFeBlockEntity be = getBE();
        // Without a block entity there are no figures to show, so no bar tooltip appears.
        if (be == null) return;
        // The two bars do not overlap, so at most one tooltip is shown; this one shows the buffer
        // against 2500 EU.
        if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, BAR_IZQ_X, BAR_Y, BAR_W, BAR_H)) {
            List<Component> t = new ArrayList<>();
            t.add(Component.literal("§bBuffer EU"));
            t.add(Component.literal("§7" + (int) be.energiaEU + " / 2500 EU"));
            g.renderComponentTooltip(font, t, mouseX, mouseY);
        } else if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, BAR_DER_X, BAR_Y, BAR_W, BAR_H)) {
            List<Component> t = new ArrayList<>();
            t.add(Component.literal("§cSalida FE"));
            t.add(Component.literal("§7" + be.feEnvTick + " FE/t enviados a los vecinos"));
            t.add(Component.literal("§7Tope: §f" + maxFePorTick() + " FE/t"));
            g.renderComponentTooltip(font, t, mouseX, mouseY);
        }
    }
}
