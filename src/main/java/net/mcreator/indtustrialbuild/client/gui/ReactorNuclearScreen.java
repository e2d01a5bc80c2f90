/*
 * Draws the client-side panel for the nuclear reactor multiblock and lets the player set its
 * control rods by dragging a slider. On every frame, renderBg, renderLabels and the tooltip code
 * in render each look up the central block entity at the menu's coordinates again and read its
 * temperature, coolant tanks, rod setting and rod count directly, plus the energy held by the
 * linked output port. A left click or drag on the slider turns the cursor position into a value
 * from 0 to 100 and sends it to the server as a packet. The screen keeps no local copy of that
 * value, so the bar always shows whatever controlRod the client block entity currently holds.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.GafasHelpers;
import net.mcreator.indtustrialbuild.block.entity.ReactorNuclearCentralBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ReactorNuclearSalidaEnergiaBlockEntity;
import net.mcreator.indtustrialbuild.network.ReactorControlRodPacket;
import net.mcreator.indtustrialbuild.world.inventory.ReactorNuclearMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * GUI del Reactor Nuclear.
 *
 *  - TEMP: barra vertical segun la temperatura del nucleo (colormap calor).
 *  - IN / OUT: tanque de REFRIGERANTE FRIO (entrada) y CALIENTE (salida).
 *  - EU: energia acumulada en el puerto de energia.
 *  - BARRAS DE CONTROL 0-100%: arrastrar el slider controla la potencia
 *    (0% = plena potencia, 100% = reactor parado). Sincronizado
 *    al servidor via {@link ReactorControlRodPacket}.
 *  - VARILLAS: cantidad de varillas instaladas (de 6).
 *
 * Arrastre del slider con mouseClicked + mouseDragged (el valor se envia
 * al servidor en cada evento del drag).
 */
public class ReactorNuclearScreen extends AbstractContainerScreen<ReactorNuclearMenu> {

    /**
     * Default accent colour; it is swapped for red once the temperature passes 80% of 10000. FRIO
     * and CALIENTE are passed as fallbacks to PanelKit.colorDeFluido and also colour the coolant
     * data rows.
     */
    private static final int ATOMO = 0xFF00B4D8;
    private static final int FRIO = 0xFF00BFFF;
    private static final int CALIENTE = 0xFFFF6030;

    // Franjas de contenido y geometria de la columna unica
    private static final int VAR_X = 16;
    private static final int VAR_Y = 39;
    private static final int TEMP_X = 78, TEMP_W = 26;
    /**
     * All offsets are relative to the GUI origin (leftPos, topPos). The same X, width, COL_Y and
     * COL_H values place both the bars and their tooltip hit areas, so changing one constant moves
     * both together.
     */
    private static final int FRIO_X = 112, TANQ_W = 18;
    private static final int CAL_X = 136;
    private static final int EU_X = 160, EU_W = 14;
    private static final int COL_Y = 39, COL_H = 60;

    // Slider de barras de control (zona de hit ampliada para el drag)
    private static final int SL_X = VAR_X, SL_Y = 115, SL_W = 158, SL_H = 10;
    /**
     * Set by a left click that lands on the slider and cleared by any left-button release. While
     * it is set, every drag event sends a new value to the server.
     */
    private boolean arrastrando = false;

    public ReactorNuclearScreen(ReactorNuclearMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // Set in the constructor so that the inherited init centres leftPos and topPos using this
        // larger panel size.
        this.imageWidth = 290;
        this.imageHeight = 242;
    }

    /**
     * Returns null when the client level is missing or the block at the menu position is not the
     * reactor core. Every caller then falls back to zero, EMPTY or "-".
     */
    private ReactorNuclearCentralBlockEntity be() {
        if (this.minecraft == null || this.minecraft.level == null) return null;
        BlockEntity be = this.minecraft.level.getBlockEntity(new BlockPos(this.menu.x, this.menu.y, this.menu.z));
        return be instanceof ReactorNuclearCentralBlockEntity r ? r : null;
    }

    /**
     * Follows the output-port position stored on the core to that block entity and reads its
     * energy. It yields 0 if no port is linked or the block there is of another type.
     */
    private double energia(ReactorNuclearCentralBlockEntity be) {
        if (be == null || be.portSalidaEnergiaPos == null) return 0;
        BlockEntity e = this.minecraft.level.getBlockEntity(be.portSalidaEnergiaPos);
        return e instanceof ReactorNuclearSalidaEnergiaBlockEntity s ? s.energia : 0;
    }

    /** Colormap verde -> amarillo -> rojo segun la temperatura (0-10000). */
    private static int colorTemp(double temp) {
        // Capped at 1, so any temperature above 10000 shows pure red.
        double f = Math.min(1.0, temp / 10000.0);
        if (f < 0.5) {
            int g = (int) (f * 2 * 255);
            // In this half the computed value goes into the red channel while green stays at full,
            // which fades green to yellow. For example, temp 2500 gives f = 0.25, red 127 and a
            // yellow-green colour.
            return 0xFF000000 | (g << 16) | 0x00FF00;
        }
        // In this half red is at full and the computed value feeds the green channel, which falls
        // from 255 at f = 0.5 to 0 at f = 1. For example, temp 7500 gives green 127, an orange.
        int r = (int) ((1 - (f - 0.5) * 2) * 255);
        return 0xFF000000 | (r << 8) | 0xFF0000;
    }

    private static String nombreFluido(FluidStack s) {
        return s.isEmpty() ? "Vacio" : GafasHelpers.nombreFluido(s.getFluid());
    }

    @Override
    protected void renderBg(GuiGraphics g, float delta, int mx, int my) {
        int px = this.leftPos;
        int py = this.topPos;
        ReactorNuclearCentralBlockEntity be = be();
        double temp = be != null ? be.temperatura : 0;
        double fTemp = temp / 10000.0;
        // Same threshold as the title and the fusion row: above 8000 the chassis accent turns red.
        int acento = fTemp > 0.8 ? 0xFFE5533D : ATOMO;

        PanelKit.chasis(g, px, py, this.imageWidth, this.imageHeight, acento, 17);

        // Columna unica de la izquierda con todos los indicadores
        PanelKit.panel(g, px + 8, py + 21, 174, 119);
        // Panel de datos a la derecha + grilla de varillas
        PanelKit.panel(g, px + 190, py + 27, 92, 106);
        // Draws a 3 by 2 grid of rod slots, matching the "/ 6" count shown in renderLabels.
        PanelKit.grilla(g, px + VAR_X, py + COL_Y, 3, 2);

        // TEMP: gradiente segun temperatura
        PanelKit.barraVertical(g, px + TEMP_X, py + COL_Y, TEMP_W, COL_H, Math.min(1.0, fTemp), colorTemp(temp), 0xFF3A1A0A);

        // IN (frio) / OUT (caliente)
        int tMax = 50000;
        // With no block entity, empty stacks give zero-fill bars and the default colours.
        FluidStack fr = be != null ? be.getTanqueRefrigeranteFrio().getFluid() : FluidStack.EMPTY;
        FluidStack ca = be != null ? be.getTanqueRefrigeranteCaliente().getFluid() : FluidStack.EMPTY;
        int cFrio = PanelKit.colorDeFluido(fr, FRIO);
        int cCal = PanelKit.colorDeFluido(ca, CALIENTE);
        // Both tanks are scaled against a fixed 50000 mB. The tooltip code in render uses the same
        // figure, so the two must be changed together.
        PanelKit.barraVertical(g, px + FRIO_X, py + COL_Y, TANQ_W, COL_H, (double) fr.getAmount() / tMax, cFrio, PanelKit.fondoDe(cFrio));
        PanelKit.barraVertical(g, px + CAL_X, py + COL_Y, TANQ_W, COL_H, (double) ca.getAmount() / tMax, cCal, PanelKit.fondoDe(cCal));

        // EU acumulada (barra azul vertical)
        PanelKit.barraVertical(g, px + EU_X, py + COL_Y, EU_W, COL_H, energia(be) / 200000.0,
                0xFF35C8F0, 0xFF10404F);

        // SLIDER de barras de control (0% verde -> 100% rojo)
        int cr = be != null ? be.controlRod : 0;
        // Red rises and green falls by 2 per percent. For example, cr 0 gives (55, 255) green, cr
        // 50 gives (155, 155) and cr 100 gives (255, 55) red.
        int r = Math.min(255, 55 + cr * 2);
        int gv = Math.max(0, 255 - cr * 2);
        int colorBarra = 0xFF000000 | (r << 16) | (gv << 8);
        PanelKit.barra(g, px + SL_X, py + SL_Y, SL_W, SL_H, cr / 100.0, colorBarra, PanelKit.fondoDe(colorBarra));
        // The thumb position uses integer division. For example, cr 50 puts it 158*50/100 = 79 px
        // into the slider.
        int tx = px + SL_X + SL_W * cr / 100;
        g.fill(tx - 2, py + SL_Y - 3, tx + 2, py + SL_Y + SL_H + 3, 0xFFE6EAED);

        PanelKit.inventarioXL(g, px, py);
    }

    @Override
    protected void renderLabels(GuiGraphics g, int mx, int my) {
        ReactorNuclearCentralBlockEntity be = be();
        double temp = be != null ? be.temperatura : 0;
        double fTemp = temp / 10000.0;
        int acento = fTemp > 0.8 ? 0xFFE5533D : ATOMO;

        // The title switches to the meltdown warning under the same above-80% condition as the
        // accent colour.
        PanelKit.titulo(g, this.font, fTemp > 0.8 ? "REACTOR - FUSION INMINENTE" : "REACTOR NUCLEAR", 10, 5, acento);

        // Etiquetas de las columnas
        PanelKit.etiqueta(g, this.font, "VARILLAS", VAR_X, 28);
        PanelKit.etiqueta(g, this.font, "TEMP", TEMP_X, 28);
        PanelKit.etiqueta(g, this.font, "IN", FRIO_X, 28);
        PanelKit.etiqueta(g, this.font, "OUT", CAL_X, 28);
        PanelKit.etiqueta(g, this.font, "EU", EU_X, 28);

        // Cantidad de varillas instaladas
        int varillas = be != null ? be.contarVarrillas() : 0;
        // Drawn in GUI-local coordinates, because the inherited render translates the pose to
        // leftPos and topPos before calling renderLabels.
        PanelKit.valor(g, this.font, varillas + " / 6", VAR_X, 80, varillas > 0 ? 0xFF5FD46E : 0xFF8B929D);

        // Slider etiquetado
        int cr = be != null ? be.controlRod : 0;
        PanelKit.etiqueta(g, this.font, "BARRAS DE CONTROL", VAR_X, 105);
        PanelKit.valor(g, this.font, "0%", VAR_X, 129, 0xFF5FD46E);
        PanelKit.valorDerecha(g, this.font, "100%", VAR_X + SL_W, 129, 0xFFE5533D);
        String v = cr + "%";
        PanelKit.valor(g, this.font, v, VAR_X + SL_W / 2 - this.font.width(v) / 2, 129, 0xFFE6EAED);

        // DATOS
        PanelKit.etiqueta(g, this.font, "DATOS", 196, 32);
        PanelKit.separador(g, 196, 42, 80);
        // Rows are 11 px apart starting at y 48, so the eighth row sits at 125. The label is drawn
        // at x 196 and the value is right-aligned at x 276.
        int fy = 48, h = 11, dx = 196, dd = 276;
        boolean formado = be != null && be.formado;
        boolean activo = be != null && be.activo;
        // The fusion percentage is temperature over 10000, capped at 100 and rounded. For example,
        // 8500 gives 85%, which turns the row red.
        int pctFusion = (int) Math.round(Math.min(1.0, fTemp) * 100);
        // An unformed multiblock takes priority and shows red "No form.". Otherwise the row shows
        // green "Activo" or grey "Inactivo".
        PanelKit.fila(g, this.font, "Estado", !formado ? "No form." : (activo ? "Activo" : "Inactivo"), dx, dd, fy,
                !formado ? 0xFFE5533D : (activo ? 0xFF5FD46E : 0xFF8B929D));
        PanelKit.fila(g, this.font, "Temp", PanelKit.compacto(temp), dx, dd, fy + h, colorTemp(temp));
        PanelKit.fila(g, this.font, "Fusion", pctFusion + "%", dx, dd, fy + h * 2, pctFusion > 80 ? 0xFFE5533D : 0xFFE6EAED);
        PanelKit.fila(g, this.font, "Barras", cr + "%", dx, dd, fy + h * 3, 0xFFE6EAED);
        PanelKit.fila(g, this.font, "Varillas", varillas + "/6", dx, dd, fy + h * 4, varillas > 0 ? 0xFF5FD46E : 0xFF8B929D);
        PanelKit.fila(g, this.font, "Energia", PanelKit.compacto(energia(be)), dx, dd, fy + h * 5, 0xFF35C8F0);
        PanelKit.fila(g, this.font, "Frio", PanelKit.compacto(be != null ? be.getTanqueRefrigeranteFrio().getFluidAmount() : 0), dx, dd, fy + h * 6, FRIO);
        PanelKit.fila(g, this.font, "Caliente", PanelKit.compacto(be != null ? be.getTanqueRefrigeranteCaliente().getFluidAmount() : 0), dx, dd, fy + h * 7, CALIENTE);

        PanelKit.etiqueta(g, this.font, "Inventario", 64, 146);
    }

    private int valorDelMouse(double mouseX) {
        // Maps the cursor X to a percentage of the slider width, truncated and clamped. For
        // example, 79 px from the slider's left edge gives 50, and any point left or right of the
        // slider gives 0 or 100.
        return Math.max(0, Math.min(100, (int) (((mouseX - (this.leftPos + SL_X)) / SL_W) * 100)));
    }

    private boolean sobreSlider(double mouseX, double mouseY) {
        // The hit area is widened by 3 px on each side and 4 px above and below, so the slider is
        // easier to grab than its drawn 10 px height.
        return PanelKit.sobre((int) mouseX, (int) mouseY, this.leftPos, this.topPos, SL_X - 3, SL_Y - 4, SL_W + 6, SL_H + 8);
    }

    private void enviar(int valor) {
        PacketDistributor.sendToServer(new ReactorControlRodPacket(
                new BlockPos(this.menu.x, this.menu.y, this.menu.z), valor));
    }

    @Override
    public boolean mouseClicked(double mx, double my, int button) {
        // The value is sent right away on the click, so a single click without a drag still sets
        // the rods. Returning true stops the inherited slot handling.
        if (button == 0 && sobreSlider(mx, my)) {
            this.arrastrando = true;
            enviar(valorDelMouse(mx));
            return true;
        }
        return super.mouseClicked(mx, my, button);
    }

    @Override
    public boolean mouseDragged(double mx, double my, int button, double dx, double dy) {
        // Each drag event sends its own packet, and nothing filters out repeats of the same value.
        if (this.arrastrando && button == 0) {
            enviar(valorDelMouse(mx));
            return true;
        }
        return super.mouseDragged(mx, my, button, dx, dy);
    }

    @Override
    public boolean mouseReleased(double mx, double my, int button) {
        // The flag is cleared even when the release happens off the slider, which ends the drag
        // wherever the button comes up.
        if (button == 0) this.arrastrando = false;
        return super.mouseReleased(mx, my, button);
    }

    @Override
    public void render(GuiGraphics g, int mx, int my, float delta) {
        // The panel and slots are drawn first, and the standard slot tooltip follows. The custom
        // tooltips are drawn last, so they appear on top.
        this.renderBackground(g, mx, my, delta);
        super.render(g, mx, my, delta);
        this.renderTooltip(g, mx, my);

        ReactorNuclearCentralBlockEntity be = be();
        // Without a block entity no custom tooltip is shown, though the standard slot tooltip has
        // already been drawn.
        if (be == null) return;
        int tMax = 50000;

        // The branches form an else-if chain, so at most one tooltip shows at a time, with the
        // enlarged slider area checked first.
        if (sobreSlider(mx, my)) {
            g.renderComponentTooltip(this.font, List.of(
                    Component.literal("\u00A7fBarras de control: \u00A77" + be.controlRod + "%"),
                    Component.literal("\u00A7a0% = plena potencia (mas EU, mas calor)"),
                    Component.literal("\u00A7c100% = reactor parado"),
                    Component.literal("\u00A78Arrastrar para ajustar")), mx, my);
        } else if (PanelKit.sobre(mx, my, this.leftPos, this.topPos, TEMP_X, COL_Y, TEMP_W, COL_H)) {
            g.renderComponentTooltip(this.font, List.of(
                    Component.literal("\u00A76Temperatura del nucleo"),
                    Component.literal("\u00A77" + (int) be.temperatura + " / 10000 C"),
                    Component.literal("\u00A78Al llegar al maximo el reactor entra en fusion"),
                    Component.literal("\u00A78Subir las barras de control o meter mas refrigerante")), mx, my);
        } else if (PanelKit.sobre(mx, my, this.leftPos, this.topPos, FRIO_X, COL_Y, TANQ_W, COL_H)) {
            g.renderComponentTooltip(this.font, List.of(
                    Component.literal("\u00A7bRefrigerante frio (entrada)"),
                    Component.literal("\u00A77" + nombreFluido(be.getTanqueRefrigeranteFrio().getFluid())),
                    Component.literal("\u00A77" + be.getTanqueRefrigeranteFrio().getFluidAmount() + " / " + tMax
                            + " mB")), mx, my);
        } else if (PanelKit.sobre(mx, my, this.leftPos, this.topPos, CAL_X, COL_Y, TANQ_W, COL_H)) {
            g.renderComponentTooltip(this.font, List.of(
                    Component.literal("\u00A76Refrigerante caliente (salida)"),
                    Component.literal("\u00A77" + nombreFluido(be.getTanqueRefrigeranteCaliente().getFluid())),
                    Component.literal("\u00A77" + be.getTanqueRefrigeranteCaliente().getFluidAmount() + " / " + tMax
                            + " mB"),
                    Component.literal("\u00A78Enfriarlo en la Torre de Enfriamiento")), mx, my);
        } else if (PanelKit.sobre(mx, my, this.leftPos, this.topPos, EU_X, COL_Y, EU_W, COL_H)) {
            g.renderComponentTooltip(this.font, List.of(
                    Component.literal("\u00A7bEnergia acumulada"),
                    Component.literal("\u00A77" + (long) energia(be) + " / 200000 EU"),
                    Component.literal("\u00A78Sale por el puerto de energia del multibloque")), mx, my);
        }
    }
}
