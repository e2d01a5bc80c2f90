/*
 * Draws the FE to EU converter panel from block entity fields read on the client each frame. The
 * left bar shows the FE buffer, the right bar the EU buffer, and the bridge between them shows the
 * EU sent per tick. renderLabels repeats these figures in text and in a data column, and render
 * adds tooltips for the side bars. getBE is called again in each phase, and a missing block entity
 * gives empty bars and dashes.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.ConvertidorFeEUBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.GUIConvertidorFeEuMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;

/**
 * GUI del Convertidor FE → EU. Chasis con titulo, tres columnas de barras
 * (FE in | puente | EU out) y panel de datos a la derecha.
 */
public class GUIConvertidorFeEuScreen extends AbstractContainerScreen<GUIConvertidorFeEuMenu> {

    /**
     * FE colour, used here for the incoming side: the left bar and the FE figures.
     */
    private static final int C_FE = 0xFFF06246;

    // Posiciones de las barras laterales y del puente central.
    private static final int BAR_IZQ_X = 20, BAR_DER_X = 106, BAR_Y = 44, BAR_W = 32, BAR_H = 66;
    /**
     * Offsets are relative to the panel; renderBg shifts them by leftPos and topPos, while
     * renderLabels draws in panel space.
     */
    private static final int PUENTE_X = 64, PUENTE_Y = 72, PUENTE_W = 40, PUENTE_H = 12;

    private final Level world;
    private final int x, y, z;

    public GUIConvertidorFeEuScreen(GUIConvertidorFeEuMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x; this.y = container.y; this.z = container.z;
        // Size of 256 by 242, from which the screen centres the panel.
        this.imageWidth = 256;
        this.imageHeight = 242;
    }

    /**
     * Returns null when the world is missing or the block at the stored position is not this
     * converter.
     */
    private ConvertidorFeEUBlockEntity getBE() {
        if (world == null) return null;
        return world.getBlockEntity(new BlockPos(x, y, z)) instanceof ConvertidorFeEUBlockEntity be ? be : null;
    }

    @Override
    protected void renderBg(GuiGraphics g, float delta, int gx, int gy) {
        int px = leftPos, py = topPos;
        // The chassis takes the EU colour, so the accent marks the output side.
        PanelKit.chasis(g, px, py, imageWidth, imageHeight, 0xFF35C8F0, 17);
        PanelKit.panel(g, px + 8, py + 21, 240, 119);
        ConvertidorFeEUBlockEntity be = getBE();
        // Entra FE y sale EU.
        double fracFe = be != null ? be.feBuffer / 10000.0 : 0;
        // fracFe divides by 10000 and fracEu by 2500: 5000 FE gives 0.5 on the left, and sending 8
        // EU per tick gives a bridge ritmo of 8 / 32 = 0.25, capped at 1.0.
        double fracEu = be != null ? be.energiaEU / 2500.0 : 0;
        double ritmo  = be != null ? Math.min(1.0, be.euEnvTick / 32.0) : 0;
        PanelKit.barraVertical(g, px + BAR_IZQ_X, py + BAR_Y, BAR_W, BAR_H, fracFe, C_FE, PanelKit.fondoDe(C_FE));
        // Grey while nothing is sent, otherwise the EU colour.
        PanelKit.barra(g, px + PUENTE_X, py + PUENTE_Y, PUENTE_W, PUENTE_H, ritmo, ritmo > 0 ? 0xFF35C8F0 : 0xFF8B939D, 0xFF10404F);
        PanelKit.barraVertical(g, px + BAR_DER_X, py + BAR_Y, BAR_W, BAR_H, fracEu, 0xFF35C8F0, 0xFF10404F);
        PanelKit.panel(g, px + 148, py + 27, 100, 106);
        PanelKit.inventarioEstandar(g, px, py);
    }

    @Override
    protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
        PanelKit.titulo(g, font, "CONVERTIDOR FE - EU", 10, 5, 0xFF35C8F0);
        ConvertidorFeEUBlockEntity be = getBE();
        PanelKit.etiqueta(g, font, "FE", 20, 32);
        PanelKit.valorDerecha(g, font, "EU", 138, 32, 0xFF8B939D);
        if (be != null) {
            // The text above the bridge shows FE received per tick, while the bridge bar is scaled
            // by EU sent per tick.
            String ritmo = be.feRecTick + " FE/t";
            g.drawString(font, ritmo, PUENTE_X + (PUENTE_W - font.width(ritmo)) / 2, 32, 0xFFE6E9ED, false);
            PanelKit.valor(g, font, String.valueOf(be.feBuffer), 20, 116, C_FE);
            // The EU buffer is cut to a whole number, so 1234.9 shows as 1234.
            PanelKit.valorDerecha(g, font, String.valueOf((int) be.energiaEU), 138, 116, 0xFF35C8F0);
        }
        PanelKit.etiqueta(g, font, "DATOS", 154, 32);
        PanelKit.separador(g, 154, 42, 88);
        // Rows start at y 48, 11 px apart, with x 154 and 242 as each row's bounds.
        final int fy = 48, h = 11;
        final int dx = 154, dd = 242;
        PanelKit.fila(g, font, "Buffer",
                be != null ? String.valueOf(be.feBuffer) : "-", dx, dd, fy, C_FE);
        PanelKit.fila(g, font, "Entra",
                be != null ? be.feRecTick + "F/t" : "-", dx, dd, fy + h, C_FE);
        PanelKit.fila(g, font, "Conv.",
                be != null ? be.euEnvTick + " E/t" : "-", dx, dd, fy + h * 2, 0xFF35C8F0);
        // The ratio and both limits are fixed text, not read from the block entity.
        PanelKit.fila(g, font, "Ratio", "4:1", dx, dd, fy + h * 3, 0xFFE6E9ED);
        PanelKit.fila(g, font, "Max in",
                "128F/t", dx, dd, fy + h * 4, 0xFF8B939D);
        PanelKit.fila(g, font, "Max out",
                "32 E/t", dx, dd, fy + h * 5, 0xFF8B939D);
        PanelKit.etiqueta(g, font, "Inventario", 47, 146);
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float delta) {
        renderBackground(g, mouseX, mouseY, delta);
        // Item tooltips come first and the bar tooltips after, so the bar tooltips are drawn over
        // them.
        super.render(g, mouseX, mouseY, delta);
        renderTooltip(g, mouseX, mouseY);
        ConvertidorFeEUBlockEntity be = getBE();
        // No block entity means there are no figures, so no tooltip is shown.
        if (be == null) return;
        if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, BAR_IZQ_X, BAR_Y, BAR_W, BAR_H)) {
            List<Component> t = new ArrayList<>();
            t.add(Component.literal("§cBuffer FE"));
            // The FE tooltip also shows the incoming rate, which the bar itself does not display.
            t.add(Component.literal("§7" + be.feBuffer + " / 10000 FE"));
            t.add(Component.literal("§7Entrando: §f" + be.feRecTick + " FE/t"));
            g.renderComponentTooltip(font, t, mouseX, mouseY);
        } else if (PanelKit.sobre(mouseX, mouseY, leftPos, topPos, BAR_DER_X, BAR_Y, BAR_W, BAR_H)) {
            List<Component> t = new ArrayList<>();
            t.add(Component.literal("§bBuffer EU"));
            t.add(Component.literal("§7" + (int) be.energiaEU + " / 2500 EU"));
            t.add(Component.literal("§7Tope: §f32 EU/t"));
            g.renderComponentTooltip(font, t, mouseX, mouseY);
        }
    }
}
