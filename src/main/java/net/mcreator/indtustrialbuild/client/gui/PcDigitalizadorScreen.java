/*
 * Draws the PC's in-game desktop onto a virtual canvas of 272x124 pseudo-pixels, scaled by S,
 * above the player inventory, and maps mouse input back into that canvas. renderBg runs every
 * frame and also updates shared state: boot timing, hover coordinates (vmx, vmy), search focus and
 * the menu's slot flag. The mouse and key handlers then use that state: the front window (arriba),
 * open flags, drag offsets, list scroll and selection. The screen reads machine state from the
 * block entity at the menu's position, and all machine actions go to the server as a
 * PcAccionPacket.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.mcreator.indtustrialbuild.block.entity.PcDigitalizadorBlockEntity;
import net.mcreator.indtustrialbuild.network.PcAccionPacket;
import net.mcreator.indtustrialbuild.procedures.TierValorTable;
import net.mcreator.indtustrialbuild.util.BibliotecaCliente;
import net.mcreator.indtustrialbuild.world.inventory.PcDigitalizadorMenu;
import net.minecraft.Util;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Monitor Industrial OS. Solo funciona con el PC en linea (red LV).
 * Las ventanas viven en un lienzo escalado 1.25x (las coords logicas estan en
 * pseudo-pixeles); la biblioteca se arrastra y se abren/cierran con los iconos.
 */
public class PcDigitalizadorScreen extends AbstractContainerScreen<PcDigitalizadorMenu> {

    /**
     * Virtual-to-screen scale: the 272x124 canvas covers round(272*1.25)=340 by
     * round(124*1.25)=155 screen pixels, which fits inside the 360-wide image next to the MX
     * offset.
     */
    public static final float S = 1.25F;
    static final int MX = 10, MY = 20;
    static final int SW = 272, SH = 124;
    static final int TAREA_H = 14;
    /**
     * Taskbar top edge, 124-14=110; windows are clamped to stay above it.
     */
    static final int TAREA_Y = SH - TAREA_H;

    static final int ICO_X = 2, ICO_W = 44, ICO_H = 30;
    static final int[] ICO_Y = {4, 36, 68};

    static final int BIB_W = 190, BIB_H = 100;
    static final int BIB_X0 = 52, BIB_Y0 = 4;

    static final int DIG_X = 52, DIG_Y = 4, DIG_W = 150, DIG_H = 100;

    static final int AREA_MIN_X = 50;
    /**
     * Right limit of the desktop area, SW - 4 = 268.
     */
    static final int AREA_MAX_X = SW - 4;
    static final int LISTA_W = 92, FILA_H = 9, FILAS = 7;
    /**
     * Power button sits 18 pseudo-pixels from the right edge, at x 254, inside the taskbar.
     */
    static final int ENC_X = SW - 18, ENC_W = 14;
    /**
     * Virtual slot position (72, 32); after scaling it lands at screen offset (10+72*1.25,
     * 20+32*1.25) = (100, 60), the constants used in renderBg.
     */
    static final int SLOT_VX = DIG_X + 20, SLOT_VY = DIG_Y + 28;

    private static final int ID_BIB = 1, ID_DIG = 2;

    private final BlockPos pos;

    private final OsKit.Campo buscar = new OsKit.Campo(24, "Buscar...");

    private boolean bibAbierta = true;
    private boolean digAbierta = false;
    private int bibX = BIB_X0, bibY = BIB_Y0;
    /**
     * Id of the window drawn in front and tested first for clicks; 0 once both windows are closed.
     */
    private int arriba = ID_BIB;
    private boolean arrastrando = false;
    private int dragDx, dragDy;
    private int scroll = 0;
    private String seleccion = null;
    /**
     * Time when the PC was last seen going online, or -1 while offline; the boot screen lasts 1100
     * ms from this moment.
     */
    private long arranqueMs = -1L;
    /**
     * Online state from the previous frame, used to detect the off-to-on edge.
     */
    private boolean estabaEnLinea = false;
    /**
     * Whether the Digitalize button was enabled in the last drawn frame; mouseClicked reads it so
     * clicks match what was shown.
     */
    private boolean digPuede = false;

    /**
     * Mouse position in virtual canvas coordinates, refreshed each frame for hover effects.
     */
    private double vmx, vmy;

    public PcDigitalizadorScreen(PcDigitalizadorMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.imageWidth = 360;
        this.imageHeight = 272;
        this.pos = new BlockPos(menu.x, menu.y, menu.z);
    }

    /**
     * Returns null when there is no client level or the block at pos is not a
     * PcDigitalizadorBlockEntity, so every caller must null-check.
     */
    private PcDigitalizadorBlockEntity be() {
        if (this.minecraft == null || this.minecraft.level == null) return null;
        BlockEntity b = this.minecraft.level.getBlockEntity(this.pos);
        return b instanceof PcDigitalizadorBlockEntity p ? p : null;
    }

    /**
     * Converts a screen coordinate to canvas pseudo-pixels: a click at leftPos+10+125 gives
     * 125/1.25 = 100.
     */
    private double aVx(double realX) { return (realX - (this.leftPos + MX)) / S; }
    private double aVy(double realY) { return (realY - (this.topPos + MY)) / S; }

    /**
     * An empty or blank query keeps every library id; matching is case-insensitive on the display
     * name. The result is sorted by name, so row indices in drawing and clicking agree while the
     * query is unchanged.
     */
    private List<String> filtrados() {
        String q = buscar.valor.toLowerCase(Locale.ROOT).trim();
        List<String> res = new ArrayList<>();
        for (String id : BibliotecaCliente.ids) {
            if (!q.isEmpty() && !OsKit.nombreDe(id).toLowerCase(Locale.ROOT).contains(q)) continue;
            res.add(id);
        }
        res.sort((a, b) -> OsKit.nombreDe(a).compareToIgnoreCase(OsKit.nombreDe(b)));
        return res;
    }

    @Override
    protected void renderBg(GuiGraphics g, float pt, int rmx, int rmy) {
        int px = this.leftPos, py = this.topPos;

        PanelKit.chasis(g, px, py, this.imageWidth, this.imageHeight, 0xFF3FD0C9, 17);
        PanelKit.inventario(g, px + 99, py + 192, py + 250);

        PcDigitalizadorBlockEntity b = be();
        boolean on = b != null && b.enLinea;

        // On the frame the PC comes online the boot timer starts; going offline resets it, so each
        // reconnection replays the boot screen.
        if (on && !estabaEnLinea) arranqueMs = Util.getMillis();
        if (!on) arranqueMs = -1L;
        estabaEnLinea = on;
        boolean arrancando = on && (Util.getMillis() - arranqueMs) < 1100L;

        // marco del monitor
        int rw = Math.round(SW * S), rh = Math.round(SH * S);
        g.fill(px + MX - 3, py + MY - 3, px + MX + rw + 3, py + MY + rh + 3, 0xFF3A444C);
        g.fill(px + MX - 2, py + MY - 2, px + MX + rw + 2, py + MY + rh + 2, 0xFF0B0E10);

        // slot de muestra solo con el Escaner abierto, al frente y el PC ya arrancado
        boolean slotVisible = on && !arrancando && digAbierta && arriba == ID_DIG;
        // The menu is told each frame whether the sample slot may be used, so the slot only works
        // while the scanner window is in front after boot.
        this.menu.slotActivo = slotVisible;
        // Search focus is dropped whenever the library is not the visible front window, so typed
        // keys cannot edit a hidden field.
        if (!on || arrancando || !bibAbierta || arriba != ID_BIB) buscar.foco = false;

        vmx = aVx(rmx);
        vmy = aVy(rmy);

        // Everything until popPose is drawn in canvas coordinates: shifted to the monitor corner
        // and scaled by S.
        g.pose().pushPose();
        g.pose().translate(px + MX, py + MY, 0);
        g.pose().scale(S, S, 1.0F);

        g.fill(0, 0, SW, SH, 0xFF050607);

        if (!on) {
            pantallaApagada(g, b);
            barraTareasMinima(g, b);
        } else if (arrancando) {
            pantallaArranque(g);
            barraTareasMinima(g, b);
        } else {
            OsKit.escritorio(g, 0, 0, SW, TAREA_Y);
            iconos(g);
            // The back window is drawn first and the front one last, with active=true, so it
            // paints over the other.
            if (arriba == ID_BIB) {
                if (digAbierta) ventanaDigitalizador(g, false);
                if (bibAbierta) ventanaBiblioteca(g, true);
            } else {
                if (bibAbierta) ventanaBiblioteca(g, false);
                if (digAbierta) ventanaDigitalizador(g, true);
            }
            barraTareas(g, b);
        }

        g.pose().popPose();

        // posicion real del slot virtual (SLOT_VX, SLOT_VY) tras la escala
        if (slotVisible) PanelKit.slot(g, px + 100, py + 60);
    }

    private void pantallaApagada(GuiGraphics g, PcDigitalizadorBlockEntity b) {
        int cx = SW / 2, cy = 34;
        // Powered on but not online means the PC has no LV supply, shown as a power cut instead of
        // "off".
        boolean sinEnergia = b != null && b.encendido; // encendido pero sin LV = apagon
        g.drawCenteredString(this.font, sinEnergia ? "SIN ENERGIA" : "APAGADO", cx, cy,
                sinEnergia ? 0xFFE3A23A : 0xFF8196A6);
        g.drawCenteredString(this.font, sinEnergia ? "Conecta el PC a la red LV" : "Pulsa el boton para encender",
                cx, cy + 12, 0xFF8196A6);
        // The label follows encendido, not enLinea, so a powered-on PC without energy offers
        // APAGAR. The button sits at (106, 64), the same box mouseClicked tests when the PC is
        // offline.
        OsKit.boton(g, this.font, cx - 30, cy + 30, 60, 16,
                (b != null && b.encendido) ? "APAGAR" : "ENCENDER",
                true, OsKit.dentro(vmx, vmy, cx - 30, cy + 30, 60, 16),
                (b != null && b.encendido) ? 0xFF6A3A34 : 0xFF2F7D4A);
    }

    private void pantallaArranque(GuiGraphics g) {
        int cx = SW / 2, cy = 32;
        long t = Util.getMillis() - arranqueMs;
        g.drawCenteredString(this.font, "INDUSTRIAL OS", cx, cy, 0xFF3FD0C9);
        // Progress fills in the first 1000 ms and then holds at 1 until boot ends at 1100 ms.
        double f = Math.min(1.0, t / 1000.0);
        OsKit.barra(g, cx - 50, cy + 16, 100, 7, f, 0xFF3FD0C9);
        String[] lineas = {"Comprobando energia LV...", "Enlazando con la nube...", "Cargando biblioteca...", "Listo."};
        // The message index is f*4 capped at 3: at 600 ms f=0.6 gives 2.4, so the third line
        // shows; "Listo." appears from 750 ms.
        g.drawCenteredString(this.font, lineas[(int) Math.min(3, f * 4)], cx, cy + 30, 0xFF8196A6);
    }

    private void iconos(GuiGraphics g) {
        String[] nombres = {"Biblio.", "Escaner", "Apagar"};
        // Icon kinds passed to OsKit.icono for each entry in nombres, matched by index.
        int[] tipos = {0, 1, 3};
        for (int i = 0; i < 3; i++) {
            int x = ICO_X, y = ICO_Y[i];
            if (OsKit.dentro(vmx, vmy, x, y, ICO_W, ICO_H)) {
                g.fill(x, y, x + ICO_W, y + ICO_H, 0x203FD0C9);
                g.renderOutline(x, y, ICO_W, ICO_H, 0x603FD0C9);
            }
            OsKit.icono(g, tipos[i], x + 10, y + 1);
            g.drawCenteredString(this.font, nombres[i], x + ICO_W / 2, y + ICO_H - 9, 0xFFD7E2EA);
        }
    }

    private void ventanaBiblioteca(GuiGraphics g, boolean activa) {
        int x = bibX, y = bibY, w = BIB_W, h = BIB_H;
        OsKit.ventana(g, this.font, x, y, w, h, "Biblioteca de la nube", activa);

        // The search field box matches the focus hit area in mouseClicked (x+4, y+16, LISTA_W by
        // 12).
        buscar.dibujar(g, this.font, x + 4, y + 16, LISTA_W, 12);

        int listaY = y + 32, listaH = FILAS * FILA_H + 1;
        OsKit.campo(g, x + 4, listaY, LISTA_W, listaH);

        List<String> lista = filtrados();
        int max = Math.max(0, lista.size() - FILAS);
        // Scroll is clamped here, not in the input handlers: with 10 matches and 7 rows the range
        // is 0 to 3, and a negative value from scrolling becomes 0.
        scroll = Math.max(0, Math.min(scroll, max));
        // A selection that has left the library is cleared, so the detail panel never shows a
        // removed id.
        if (seleccion != null && !BibliotecaCliente.contiene(seleccion)) seleccion = null;

        for (int i = 0; i < FILAS && scroll + i < lista.size(); i++) {
            String id = lista.get(scroll + i);
            int fy = listaY + 1 + i * FILA_H;
            boolean sel = id.equals(seleccion);
            boolean hover = activa && OsKit.dentro(vmx, vmy, x + 4, fy, LISTA_W, FILA_H);
            if (sel) {
                g.fill(x + 5, fy, x + 4 + LISTA_W - 1, fy + FILA_H, 0x303FD0C9);
                g.fill(x + 5, fy, x + 7, fy + FILA_H, 0xFF3FD0C9);
            } else if (hover) {
                g.fill(x + 5, fy, x + 4 + LISTA_W - 1, fy + FILA_H, 0x15FFFFFF);
            }
            // Item icons and the 3D preview are only drawn in the front window, so a back window
            // shows names only.
            if (activa) OsKit.itemMini(g, OsKit.stackDe(id), x + 9, fy + 1);
            g.drawString(this.font, this.font.plainSubstrByWidth(OsKit.nombreDe(id), LISTA_W - 22),
                    x + 19, fy + 1, sel ? 0xFFD7E2EA : 0xFFB5C3CE, false);
        }
        if (lista.isEmpty()) {
            g.drawString(this.font, BibliotecaCliente.ids.isEmpty() ? "Vacia: digitaliza" : "Sin resultados",
                    x + 8, listaY + 4, 0xFF8196A6, false);
        }
        if (lista.size() > FILAS) {
            int th = listaH - 3;
            // Thumb height is proportional to visible rows, at least 8: with 10 items th=61 and
            // the thumb is 61*7/10=42. Its top then moves through the remaining 19 pseudo-pixels
            // as scroll goes from 0 to max.
            int sh = Math.max(8, th * FILAS / lista.size());
            int sy = listaY + 1 + (th - sh) * scroll / Math.max(1, max);
            g.fill(x + 4 + LISTA_W - 3, sy, x + 4 + LISTA_W - 1, sy + sh, 0xFF4A5966);
        }

        int rx = x + 100, ry = y + 16, rw = w - 104, rh = 44;
        OsKit.campo(g, rx, ry, rw, rh);
        if (seleccion != null) {
            if (activa) OsKit.vista3d(g, OsKit.stackDe(seleccion), rx + rw / 2, ry + 22, 34F);
            // costoDe returns null for ids without a cost entry, in which case no figures are
            // shown; index 0 is printed as EU and index 1 as UU in mB.
            int[] c = TierValorTable.costoDe(seleccion);
            if (c != null) {
                g.drawString(this.font, "UU " + OsKit.mb(c[1]) + " mB", rx + 3, ry + 48, 0xFFD7E2EA, false);
                g.drawString(this.font, "EU " + OsKit.miles(c[0]), rx + 3, ry + 58, 0xFFE3A23A, false);
                // Scrap is 34 % of the UU value, rounded: 250 gives 85.
                g.drawString(this.font, "Chatarra " + Math.round(c[1] * 34 / 100.0),
                        rx + 3, ry + 68, 0xFF8196A6, false);
            }
        } else {
            g.drawCenteredString(this.font, "Elige un item", rx + rw / 2, ry + 19, 0xFF8196A6);
        }
    }

    private void ventanaDigitalizador(GuiGraphics g, boolean activa) {
        int x = DIG_X, y = DIG_Y, w = DIG_W, h = DIG_H;
        OsKit.ventana(g, this.font, x, y, w, h, "Digitalizador", activa);
        PcDigitalizadorBlockEntity b = be();
        g.drawString(this.font, "MUESTRA", x + 8, y + 14, 0xFF8196A6, false);
        int padX = DIG_X + 15, padY = DIG_Y + 23;
        OsKit.campo(g, padX, padY, 22, 22);

        if (b != null && b.escaneando) {
            long t = Util.getMillis() % 900L;
            // Triangle wave over 900 ms: f rises 0 to 1 in the first 450 ms, then falls back. The
            // scan line sweeps from padY to padY+19, staying inside the 22-pixel pad.
            double f = t < 450L ? t / 450.0 : (900L - t) / 450.0;
            int ly = padY + (int) Math.round(f * 19);
            g.fill(padX, ly, padX + 22, ly + 2, 0xFF3FD0C9);
            g.fill(padX, ly - 1, padX + 22, ly + 3, 0x303FD0C9);
        }

        ItemStack muestra = b != null ? b.getItem(0) : ItemStack.EMPTY;
        int ix = x + 50;
        String nombre = "-";
        int color = 0xFF8196A6;
        String estado;
        boolean puede = false;

        // States are checked in order: no data, scanning, empty slot, already in the library,
        // otherwise ready. Only the last one enables the button.
        if (b == null) estado = "Sin datos";
        else if (b.escaneando) {
            estado = "Escaneando";
            color = 0xFF3FD0C9;
            nombre = this.font.plainSubstrByWidth(muestra.getHoverName().getString(), w - 54);
        } else if (muestra.isEmpty()) estado = "Sin muestra";
        else {
            nombre = this.font.plainSubstrByWidth(muestra.getHoverName().getString(), w - 54);
            if (BibliotecaCliente.contiene(TierValorTable.idDe(muestra))) estado = "Ya guardado";
            else {
                estado = "Listo: nuevo";
                color = 0xFF6FD45C;
                puede = true;
            }
        }
        g.drawString(this.font, nombre, ix, y + 17, 0xFFD7E2EA, false);
        int[] c = muestra.isEmpty() ? null : TierValorTable.costoDe(muestra);
        if (c != null) g.drawString(this.font, "UU " + OsKit.mb(c[1]) + " mB", ix, y + 28, 0xFF8196A6, false);
        g.drawString(this.font, estado, ix, y + 39, color, false);

        // Progress is read as a percentage, so progresoEscaneo 50 fills half the bar; when not
        // scanning the bar is empty.
        double f = (b != null && b.escaneando) ? b.progresoEscaneo / 100.0 : 0.0;
        OsKit.barra(g, x + 8, y + 68, w - 16, 8, f, 0xFF3FD0C9);
        g.drawCenteredString(this.font, ((int) Math.round(f * 100)) + " %", x + w / 2, y + 69, 0xFFFFFFFF);

        boolean habil = puede && b != null && b.enLinea && !b.escaneando;
        OsKit.boton(g, this.font, x + 8, y + 80, w - 16, 14, "Digitalizar", habil,
                OsKit.dentro(vmx, vmy, x + 8, y + 80, w - 16, 14), 0xFF2F7D4A);
        // Stored for mouseClicked, which only sends the digitalize action when the drawn button
        // was enabled.
        digPuede = habil;
    }

    private void fondoTareas(GuiGraphics g) {
        g.fillGradient(0, TAREA_Y, SW, SH, 0xFF34424D, 0xFF232C33);
        g.fill(0, TAREA_Y, SW, TAREA_Y + 1, 0xFF0B0E10);
    }

    private void barraTareas(GuiGraphics g, PcDigitalizadorBlockEntity b) {
        fondoTareas(g);
        int y = TAREA_Y;
        g.fill(4, y + 4, 10, y + 10, 0xFF6FD45C);
        g.drawString(this.font, "PC en linea", 14, y + 3, 0xFFD7E2EA, false);
        int cx = 84;
        // chip returns the x after its own width plus a 3-pixel gap, so open-window chips line up
        // from x 84.
        if (bibAbierta) cx = chip(g, cx, y, "Biblioteca", arriba == ID_BIB);
        if (digAbierta) chip(g, cx, y, "Escaner", arriba == ID_DIG);
        reloj(g, y);
        botonEncendido(g, y);
    }

    private void barraTareasMinima(GuiGraphics g, PcDigitalizadorBlockEntity b) {
        fondoTareas(g);
        int y = TAREA_Y;
        boolean sin = b != null && b.encendido;
        g.fill(4, y + 4, 10, y + 10, sin ? 0xFFE3A23A : 0xFF444B52);
        g.drawString(this.font, sin ? "Sin energia" : "Apagado", 14, y + 3, 0xFFD7E2EA, false);
        botonEncendido(g, y);
    }

    private int chip(GuiGraphics g, int x, int y, String t, boolean activo) {
        int w = this.font.width(t) + 8;
        g.fill(x, y + 2, x + w, y + 12, activo ? 0xFF0D1114 : 0xFF1B2328);
        g.renderOutline(x, y + 2, w, 10, 0xFF4A5966);
        g.drawString(this.font, t, x + 4, y + 3, activo ? 0xFFD7E2EA : 0xFF8196A6, false);
        return x + w + 3;
    }

    private void reloj(GuiGraphics g, int y) {
        long dia = this.minecraft != null && this.minecraft.level != null ? this.minecraft.level.getDayTime() : 0L;
        // Day time is turned into a clock where tick 0 is 06:00; each 1000 ticks is one hour,
        // wrapping at 24. For example 13500 gives 19:30.
        long h = (dia / 1000L + 6) % 24;
        long m = ((dia % 1000L) * 60L / 1000L);
        g.drawString(this.font, String.format(Locale.ROOT, "%02d:%02d", h, m), SW - 44, y + 3, 0xFF8196A6, false);
    }

    private void botonEncendido(GuiGraphics g, int y) {
        // Hover uses the same box as the power-button hit test in mouseClicked.
        boolean hover = OsKit.dentro(vmx, vmy, ENC_X, y + 2, ENC_W, 10);
        int rx = ENC_X, ry = y + 2;
        g.fill(rx, ry, rx + ENC_W, ry + 10, hover ? 0xFF7A3A34 : 0xFF5A2A26);
        g.fill(rx + 6, ry + 1, rx + 8, ry + 5, 0xFFFFFFFF);
        g.fill(rx + 4, ry + 3, rx + 5, ry + 7, 0xFFFFFFFF);
        g.fill(rx + 9, ry + 3, rx + 10, ry + 7, 0xFFFFFFFF);
        g.fill(rx + 5, ry + 7, rx + 9, ry + 8, 0xFFFFFFFF);
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float pt) {
        this.renderBackground(g, mouseX, mouseY, pt);
        super.render(g, mouseX, mouseY, pt);
        this.renderTooltip(g, mouseX, mouseY);
    }

    @Override
    protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
        PanelKit.titulo(g, this.font, "PC DIGITALIZADOR", 10, 5, 0xFF3FD0C9);
        PanelKit.etiqueta(g, this.font, "Inventario", 99, 181);
    }

    // 0 = encender/apagar, 1 = digitalizar la muestra
    private void accion(int tipo) {
        // The server receives the machine position and the action code; nothing changes on the
        // client until the block entity syncs.
        PacketDistributor.sendToServer(new PcAccionPacket(this.pos, tipo));
    }

    @Override
    public boolean mouseClicked(double rx, double ry, int boton) {
        double mx = aVx(rx), my = aVy(ry);
        // Only left clicks inside the 272x124 canvas are handled here; everything else, inventory
        // slots included, goes to the base screen.
        boolean enMonitor = mx >= 0 && mx < SW && my >= 0 && my < SH;
        PcDigitalizadorBlockEntity b = be();
        boolean on = b != null && b.enLinea;

        if (boton == 0 && enMonitor) {
            // The taskbar power button is tested before any state check, so it works off, booting
            // or online.
            if (OsKit.dentro(mx, my, ENC_X, TAREA_Y + 2, ENC_W, 10)) {
                accion(0);
                return true;
            }
            // While offline, only the centered power button reacts; other clicks on the monitor
            // are consumed.
            if (!on) {
                if (OsKit.dentro(mx, my, 106, 64, 60, 16)) accion(0);
                return true;
            }
            // Clicks during the 1100 ms boot screen are swallowed.
            if ((Util.getMillis() - arranqueMs) < 1100L) return true;

            buscar.foco = false;
            // Hit-testing follows the drawing order in reverse: the front window is tried first,
            // so a click on overlapping parts goes to the window on top.
            int[] orden = arriba == ID_DIG ? new int[]{ID_DIG, ID_BIB} : new int[]{ID_BIB, ID_DIG};
            for (int id : orden) {
                if (id == ID_BIB && bibAbierta && OsKit.dentro(mx, my, bibX, bibY, BIB_W, BIB_H)) {
                    arriba = ID_BIB;
                    // Closing a window brings the other one to the front if it is open, otherwise
                    // no window is in front.
                    if (OsKit.sobreCerrar(mx, my, bibX, bibY, BIB_W)) { bibAbierta = false; arriba = digAbierta ? ID_DIG : 0; return true; }
                    // The grab offset inside the title bar is kept so the window does not jump to
                    // the cursor while dragged.
                    if (OsKit.sobreTitulo(mx, my, bibX, bibY, BIB_W)) { arrastrando = true; dragDx = (int) mx - bibX; dragDy = (int) my - bibY; return true; }
                    if (OsKit.dentro(mx, my, bibX + 4, bibY + 16, LISTA_W, 12)) { buscar.foco = true; return true; }
                    if (OsKit.dentro(mx, my, bibX + 4, bibY + 32, LISTA_W, FILAS * FILA_H)) {
                        List<String> lista = filtrados();
                        // Rows start at bibY+33, matching the drawing: with bibY=4 a click at
                        // my=52 gives (52-37)/9 = 1, plus scroll. Out-of-range indices, such as an
                        // empty row below the list, leave the selection unchanged.
                        int i = ((int) my - (bibY + 33)) / FILA_H + scroll;
                        if (i >= 0 && i < lista.size()) seleccion = lista.get(i);
                        return true;
                    }
                    return true;
                }
                if (id == ID_DIG && digAbierta && OsKit.dentro(mx, my, DIG_X, DIG_Y, DIG_W, DIG_H)) {
                    arriba = ID_DIG;
                    if (OsKit.sobreCerrar(mx, my, DIG_X, DIG_Y, DIG_W)) { digAbierta = false; arriba = bibAbierta ? ID_BIB : 0; return true; }
                    if (OsKit.dentro(mx, my, DIG_X + 8, DIG_Y + 80, DIG_W - 16, 14)) { if (digPuede) accion(1); return true; }
                    // Passes the original screen coordinates so the base screen can handle the
                    // sample slot inside the scanner window.
                    return super.mouseClicked(rx, ry, boton); // el slot lo gestiona la pantalla base
                }
            }
            for (int i = 0; i < 3; i++) {
                if (OsKit.dentro(mx, my, ICO_X, ICO_Y[i], ICO_W, ICO_H)) {
                    // The first icon opens the library and the second the scanner, each brought to
                    // the front; the third sends the same on/off action as the power button.
                    if (i == 0) { bibAbierta = true; arriba = ID_BIB; }
                    else if (i == 1) { digAbierta = true; arriba = ID_DIG; }
                    else { accion(0); }
                    return true;
                }
            }
            // Any other left click on the monitor is consumed so it cannot reach the inventory
            // behind it.
            return true;
        }
        return super.mouseClicked(rx, ry, boton);
    }

    @Override
    public boolean mouseDragged(double rx, double ry, int boton, double dxx, double dyy) {
        if (arrastrando && boton == 0) {
            int nx = (int) aVx(rx) - dragDx;
            int ny = (int) aVy(ry) - dragDy;
            // The drag is clamped to the desktop: x from 50 to 272-190-4 = 78 and y from 0 to
            // 110-100 = 10, keeping the library clear of the icons and the taskbar.
            bibX = Math.max(AREA_MIN_X, Math.min(SW - BIB_W - 4, nx));
            bibY = Math.max(0, Math.min(TAREA_Y - BIB_H, ny));
            return true;
        }
        return super.mouseDragged(rx, ry, boton, dxx, dyy);
    }

    @Override
    public boolean mouseReleased(double rx, double ry, int boton) {
        // Any button release ends a drag, even if the press started outside the title bar.
        arrastrando = false;
        return super.mouseReleased(rx, ry, boton);
    }

    @Override
    public boolean mouseScrolled(double rx, double ry, double h, double v) {
        PcDigitalizadorBlockEntity b = be();
        if (bibAbierta && b != null && b.enLinea
                && OsKit.dentro(aVx(rx), aVy(ry), bibX + 4, bibY + 32, LISTA_W, FILAS * FILA_H)) {
            // Each wheel event moves one row using only the sign of v; the range is clamped on the
            // next draw.
            scroll -= (int) Math.signum(v);
            return true;
        }
        return super.mouseScrolled(rx, ry, h, v);
    }

    @Override
    public boolean keyPressed(int key, int scan, int mods) {
        // When the search field takes a key, scroll returns to 0 so the new filter result shows
        // from its first row.
        if (buscar.tecla(key)) { scroll = 0; return true; }
        return super.keyPressed(key, scan, mods);
    }

    @Override
    public boolean charTyped(char c, int mods) {
        // Same reset as keyPressed, for typed characters accepted by the search field.
        if (buscar.caracter(c)) { scroll = 0; return true; }
        return super.charTyped(c, mods);
    }
}
