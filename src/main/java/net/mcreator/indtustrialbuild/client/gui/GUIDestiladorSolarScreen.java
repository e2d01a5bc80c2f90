/*
 * Draws the solar distiller panel from the block entity on the client. It shows two fluid tanks,
 * water on the left and distilled water on the right, with a drawn sun between them that lights up
 * while the block entity's generando flag is set. Two water slots sit left of the tanks and a 2x2
 * filling grid sits to the right. A data column lists the state, tank amounts and the current sky
 * read from the world. render adds hover tooltips for the sun, each tank and each slot group, and
 * Escape closes the container.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.DestiladorSolarBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.GafasHelpers;
import net.mcreator.indtustrialbuild.world.inventory.GUIDestiladorSolarMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * Panel del Destilador Solar: tanques de agua y destilada y un sol que se enciende
 * mientras destila.
 */
public class GUIDestiladorSolarScreen extends AbstractContainerScreen<GUIDestiladorSolarMenu> {

    /**
     * Accent colour for the chassis, the title and the lit sun.
     */
    private static final int SOL = 0xFFFFC93C;
    /**
     * Fallback colour for the distilled tank, also used for its data row.
     */
    private static final int DESTILADA = 0xFF7FE6FF;

    // Slots de carga de agua en x=16 (y=39 entrada, y=60 salida), tanques a partir de x=40.
    private static final int AG_SLOT_X = 16, AG_IN_Y = 39, AG_OUT_Y = 60;
    /**
     * Both tanks share the top edge and the 18 by 60 size; only their x differs.
     */
    private static final int AG_TANK_X = 40, TANK_Y = 39, TANK_W = 18, TANK_H = 60;
    // Sol entre los dos tanques (celda de 22).
    private static final int SOL_X = 66, SOL_Y = 55, SOL_W = 22;
    /**
     * The distilled tank is right of the sun cell, which spans 66 to 88.
     */
    private static final int DE_TANK_X = 94;
    /**
     * Grid corners are 18 px apart, so the four 16 px slots leave a 2 px gap.
     */
    private static final int GR_X1 = 140, GR_X2 = 158, GR_Y1 = 39, GR_Y2 = 57;

    private final Level world;
    private final int x, y, z;

    public GUIDestiladorSolarScreen(GUIDestiladorSolarMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x; this.y = container.y; this.z = container.z;
        // The panel is wider than usual, at 290 by 242, to fit the data panel at x 190.
        this.imageWidth = 290;
        this.imageHeight = 242;
    }

    /**
     * Returns null when there is no world or the block at the position is not this distiller;
     * every reader checks for it.
     */
    private DestiladorSolarBlockEntity be() {
        if (world == null) return null;
        return world.getBlockEntity(new BlockPos(x, y, z)) instanceof DestiladorSolarBlockEntity d ? d : null;
    }

    /** Texto del estado del cielo para el panel de datos y el tooltip del sol. */
    private String cielo() {
        // Shows a dash when there is no world; the panel still draws.
        if (world == null) return "-";
        // Thunder is checked before rain, so that when both hold the panel reads Tormenta.
        if (world.isThundering()) return "Tormenta";
        if (world.isRaining()) return "Lluvia";
        return world.isDay() ? "Despejado" : "Noche";
    }

    private static String nombreFluido(FluidStack s) {
        // An empty stack reads Vacio; any other is named by the shared helper.
        return s.isEmpty() ? "Vacio" : GafasHelpers.nombreFluido(s.getFluid());
    }

    /** Sol dibujado a mano: nucleo y cuatro rayos, en color calido si esta destilando y gris si no. */
    private void sol(GuiGraphics g, int px, int py, boolean activo) {
        // Grey when idle, warm when distilling; the 22 px dark backing is always drawn.
        int c = activo ? SOL : 0xFF3A404A;
        g.fill(px, py, px + SOL_W, py + SOL_W, 0xFF14171B);
        // The core runs from 6 to 16 on both axes, a 10 by 10 square.
        g.fill(px + 6, py + 6, px + SOL_W - 6, py + SOL_W - 6, c);
        // Each ray is 2 px wide, centred on 11, and 3 px long: top, bottom, left, right.
        g.fill(px + 11 - 1, py + 1, px + 11 + 1, py + 4, c);
        g.fill(px + 11 - 1, py + SOL_W - 4, px + 11 + 1, py + SOL_W - 1, c);
        g.fill(px + 1, py + 11 - 1, px + 4, py + 11 + 1, c);
        g.fill(px + SOL_W - 4, py + 11 - 1, px + SOL_W - 1, py + 11 + 1, c);
    }

    @Override
    protected void renderBg(GuiGraphics g, float delta, int mx, int my) {
        int px = leftPos, py = topPos;
        PanelKit.chasis(g, px, py, imageWidth, imageHeight, SOL, 17);
        // Content strip on the left, data panel at x 190 on the right.
        PanelKit.panel(g, px + 8, py + 21, 174, 119);
        PanelKit.panel(g, px + 190, py + 27, 92, 106);

        PanelKit.slot(g, px + AG_SLOT_X, py + AG_IN_Y);
        PanelKit.slot(g, px + AG_SLOT_X, py + AG_OUT_Y);
        // Grilla 2x2 de envasado a la izquierda del panel de datos.
        PanelKit.slot(g, px + GR_X1, py + GR_Y1);
        PanelKit.slot(g, px + GR_X2, py + GR_Y1);
        PanelKit.slot(g, px + GR_X1, py + GR_Y2);
        PanelKit.slot(g, px + GR_X2, py + GR_Y2);

        DestiladorSolarBlockEntity be = be();
        // Tank capacity used for bar fractions, the Tope row and the tooltips; it is repeated as a
        // local in each method, so a change must be made in all three.
        int max = 10000;
        // Without a block entity both tanks read as empty stacks, so the bars draw at zero.
        FluidStack fa = be != null ? be.getTanqueAgua().getFluid() : FluidStack.EMPTY;
        FluidStack fd = be != null ? be.getTanqueDestilada().getFluid() : FluidStack.EMPTY;
        int cAgua = PanelKit.colorDeFluido(fa, 0xFF4C9BE8);
        int cDest = PanelKit.colorDeFluido(fd, DESTILADA);
        // 2500 mB of water gives 2500 / 10000 = 0.25 of the tank height.
        PanelKit.barraVertical(g, px + AG_TANK_X, py + TANK_Y, TANK_W, TANK_H,
                (double) fa.getAmount() / max, cAgua, PanelKit.fondoDe(cAgua));
        PanelKit.barraVertical(g, px + DE_TANK_X, py + TANK_Y, TANK_W, TANK_H,
                (double) fd.getAmount() / max, cDest, PanelKit.fondoDe(cDest));

        // The sun lights only when the block entity exists and is generating.
        sol(g, px + SOL_X, py + SOL_Y, be != null && be.generando);

        // The larger inventory layout matches the wider panel.
        PanelKit.inventarioXL(g, px, py);
    }

    @Override
    protected void renderLabels(GuiGraphics g, int mx, int my) {
        PanelKit.titulo(g, font, "DESTILADOR SOLAR", 10, 5, SOL);

        PanelKit.etiqueta(g, font, "AGUA", 16, 28);
        PanelKit.etiqueta(g, font, "DESTILADA", 94, 28);
        PanelKit.etiqueta(g, font, "IN", 118, 43);
        PanelKit.etiqueta(g, font, "OUT", 118, 61);

        DestiladorSolarBlockEntity be = be();
        // Both Estado and Luz come from this single flag.
        boolean gen = be != null && be.generando;
        int max = 10000;

        PanelKit.etiqueta(g, font, "DATOS", 196, 32);
        PanelKit.separador(g, 196, 42, 80);
        final int fy = 48, h = 11;
        final int dx = 196, dd = 276;
        PanelKit.fila(g, font, "Estado", gen ? "Destila" : "Parado", dx, dd, fy, gen ? 0xFF5FD46E : 0xFF8B939D);
        // Amounts go through PanelKit.compacto, and a missing block entity shows 0.
        PanelKit.fila(g, font, "Agua",
                PanelKit.compacto(be != null ? be.getTanqueAgua().getFluidAmount() : 0.0), dx, dd, fy + h, 0xFF4C9BE8);
        PanelKit.fila(g, font, "Destil.",
                PanelKit.compacto(be != null ? be.getTanqueDestilada().getFluidAmount() : 0.0), dx, dd, fy + h * 2, DESTILADA);
        PanelKit.fila(g, font, "Cielo", cielo(), dx, dd, fy + h * 3, 0xFFE6E9ED);
        PanelKit.fila(g, font, "Luz",    gen ? "Si" : "No", dx, dd, fy + h * 4, gen ? SOL : 0xFF8B939D);
        PanelKit.fila(g, font, "Tope",   PanelKit.compacto(max), dx, dd, fy + h * 5, 0xFF8B939D);
        // The inventory label sits at x 64, in line with the wider layout.
        PanelKit.etiqueta(g, font, "Inventario", 64, 146);
    }

    @Override
    public void render(GuiGraphics g, int mx, int my, float delta) {
        renderBackground(g, mx, my, delta);
        // Item tooltips come first, and the panel tooltips after them so they are drawn on top.
        super.render(g, mx, my, delta);
        renderTooltip(g, mx, my);
        DestiladorSolarBlockEntity be = be();
        // No block entity means no figures, so no panel tooltip appears.
        if (be == null) return;
        int max = 10000;
        // The areas do not overlap and are tested in order, so at most one tooltip shows; the sun
        // area is the full 22 by 22 cell.
        if (PanelKit.sobre(mx, my, leftPos, topPos, SOL_X, SOL_Y, SOL_W, SOL_W)) {
            g.renderComponentTooltip(font, List.of(
                    Component.literal(be.generando ? "§eDestilando" : "§7Sin luz solar"),
                    Component.literal("§7Cielo: §f" + cielo()),
                    Component.literal("§8Necesita ver el cielo abierto y que sea de dia")), mx, my);
        } else if (PanelKit.sobre(mx, my, leftPos, topPos, AG_TANK_X, TANK_Y, TANK_W, TANK_H)) {
            g.renderComponentTooltip(font, List.of(
                    Component.literal("§9Agua"),
                    Component.literal("§7" + nombreFluido(be.getTanqueAgua().getFluid())),
                    Component.literal("§7" + be.getTanqueAgua().getFluidAmount() + " / " + max + " mB")), mx, my);
        } else if (PanelKit.sobre(mx, my, leftPos, topPos, DE_TANK_X, TANK_Y, TANK_W, TANK_H)) {
            g.renderComponentTooltip(font, List.of(
                    Component.literal("§bAgua destilada"),
                    Component.literal("§7" + nombreFluido(be.getTanqueDestilada().getFluid())),
                    Component.literal("§7" + be.getTanqueDestilada().getFluidAmount() + " / " + max + " mB")), mx, my);
        } else if (PanelKit.sobre(mx, my, leftPos, topPos, GR_X1, GR_Y1, GR_X2 - GR_X1 + 16, GR_Y2 - GR_Y1 + 16)) {
            // The grid area is 158 - 140 + 16 = 34 px square and covers all four slots.
            g.renderComponentTooltip(font, List.of(
                    Component.literal("§fEnvasado de destilada"),
                    Component.literal("§7Arriba: envase vacio (balde / celda)"),
                    Component.literal("§7Abajo: envase lleno, listo para retirar")), mx, my);
        } else if (PanelKit.sobre(mx, my, leftPos, topPos, AG_SLOT_X, AG_IN_Y, 16, AG_OUT_Y + 16 - AG_IN_Y)) {
            // The water slot area is 16 wide and 60 + 16 - 39 = 37 tall, covering both slots and
            // the gap between them.
            g.renderComponentTooltip(font, List.of(
                    Component.literal("§fCarga de agua"),
                    Component.literal("§7Arriba: balde o celda con agua"),
                    Component.literal("§7Abajo: el envase vuelve vacio")), mx, my);
        }
    }

    /**
     * Escape closes the container through the player rather than the default handling, and is
     * reported as handled.
     */
    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // 256 = Escape
        if (keyCode == 256) { this.minecraft.player.closeContainer(); return true; }
        // Every other key goes to the default screen handling.
        return super.keyPressed(keyCode, scanCode, modifiers);
    }
}
