/*
 * Sets up the recycler's screen on top of the shared processing-machine screen by supplying its
 * title, a magenta accent, a single input, and the state it reads from the block entity. Each hook
 * looks up the block entity at the menu's coordinates again on every call, and each handles the
 * case where that block entity is missing.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.RecicladoraBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.RecicladoraMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Pantalla de la Recicladora. Todo el estilo comun lo pone
 * {@link MaquinaProcesadoraScreen}; aqui quedan solo el titulo, el acento,
 * la entrada unica y el estado de la maquina.
 */
public class RecicladoraScreen extends MaquinaProcesadoraScreen<RecicladoraMenu> {

    // Acento magenta
    private static final int MAGENTA = 0xFFD455E0;

    public RecicladoraScreen(RecicladoraMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }

    /**
     * Returns null if the client level is missing or the block at the menu position is not a
     * recycler.
     */
    private RecicladoraBlockEntity getBE() {
        if (this.minecraft == null || this.minecraft.level == null) return null;
        BlockEntity be = this.minecraft.level.getBlockEntity(new BlockPos(this.menu.x, this.menu.y, this.menu.z));
        return be instanceof RecicladoraBlockEntity r ? r : null;
    }

    @Override
    protected String tituloMaquina() {
        return "RECICLADORA";
    }

    @Override
    protected int acento() {
        return MAGENTA;
    }

    @Override
    protected boolean tieneEntrada2() {
        return false; // solo una entrada
    }

    @Override
    protected MaquinaProcesadoraScreen.Estado leerEstado() {
        RecicladoraBlockEntity be = getBE();
        // Returning null leaves the base screen with no state to draw. The values are read fresh
        // from the client block entity each time.
        if (be == null) return null;
        // Tope de 1000 EU para la barra de energia.
        return new MaquinaProcesadoraScreen.Estado(
                be.energia, 1000, be.progreso, 50, be.voltajeRecibido);
    }

    @Override
    protected String textoEstado(MaquinaProcesadoraScreen.Estado e) {
        RecicladoraBlockEntity be = getBE();
        if (be == null) return "-";
        // The passed state is ignored and the block entity is read again. It shows "Activa" while
        // recycling, otherwise "En espera" if any energy is stored, or "Sin energia" at zero.
        if (be.reciclando) return "Activa";
        return be.energia > 0 ? "En espera" : "Sin energia";
    }

    @Override
    protected List<String[]> filasExtra() {
        RecicladoraBlockEntity be = getBE();
        int mejoras = be != null ? be.numMejoras() : 0;
        // The speed multiplier doubles with each upgrade: 0 upgrades gives x1, 2 gives x4 and 3
        // gives x8.
        return List.<String[]>of(new String[]{"Velocidad", "x" + (1 << mejoras)});
    }
}
