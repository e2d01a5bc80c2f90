package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.ConvertidorCineticoBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.GUIConvertidorCineticoMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;

/**
 * Panel del Convertidor Cinetico sobre el chasis comun de {@link GeneradorBaseScreen}.
 */
public class GUIConvertidorCineticoScreen extends GeneradorBaseScreen<GUIConvertidorCineticoMenu> {

    /** Color de acento de las barras/contadores de este panel. */
    private static final int VIENTO = 0xFF7FC9E8;

    private final Level world;
    private final int x, y, z;

    /**
     * The block position is copied from the menu and the block entity is looked up again on every
     * read, so the screen never holds a stale reference.
     */
    public GUIConvertidorCineticoScreen(GUIConvertidorCineticoMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
    }

    @Override
    protected String tituloMaquina() {
        return "CONVERTIDOR CINETICO";
    }

    @Override
    protected int acento() {
        return VIENTO;
    }

    /** Block entity resuelto de forma segura; null si el mundo o la BE no existen o no son nuestra BE. */
    private ConvertidorCineticoBlockEntity be() {
        if (world == null) return null;
        return world.getBlockEntity(new BlockPos(x, y, z)) instanceof ConvertidorCineticoBlockEntity c ? c : null;
    }

    @Override
    protected EstadoGen leerEstado() {
        ConvertidorCineticoBlockEntity be = be();
        if (be == null) return null;
        // The state counts as active only when euPorTick is strictly above zero, so zero or
        // negative shows "Sin giro".
        return new EstadoGen(be.energia, 40.0, be.euPorTick, 40.0, be.euPorTick > 0.0);
    }

    @Override
    protected String textoEstado(EstadoGen estado) {
        // A null state, when the block entity is missing, reads as "Sin giro".
        return (estado != null && estado.activo()) ? "Convirtiendo" : "Sin giro";
    }

    @Override
    protected List<String[]> filasExtra() {
        ConvertidorCineticoBlockEntity be = be();
        // There is always exactly one extra row. It shows "-" without a block entity. Otherwise it
        // shows one decimal in the default locale: 12.345 prints as "12.3", or "12,3" in some
        // locales.
        return List.<String[]>of(new String[]{"MCW", be != null ? String.format("%.1f", be.mcwCliente) : "-"});
    }
}
