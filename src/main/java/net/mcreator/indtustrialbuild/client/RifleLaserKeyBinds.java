/*
 * Defines the two key mappings for the rifle, mode cycling on B and reload on R by default, and
 * registers them on the client mod bus. The input handler polls these same instances with
 * consumeClick each tick.
 */
package net.mcreator.indtustrialbuild.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import org.lwjgl.glfw.GLFW;

/**
 * Registra los keybinds del RifleLaser. Los nombres de tecla son traducibles
 * via el lang ({@code key.indtustrialbuild.riflelaser_*}) y comparten la
 * categoría {@code key.categories.indtustrialbuild}.
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class RifleLaserKeyBinds {

    /**
     * The default key applies until the player rebinds it. The name and the category are
     * translation keys, not display text.
     */
    public static final KeyMapping CICLAR_MODO = new KeyMapping(
            "key.indtustrialbuild.riflelaser_modo",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_B,
            "key.categories.indtustrialbuild"
    );

    public static final KeyMapping RECARGAR = new KeyMapping(
            "key.indtustrialbuild.riflelaser_recargar",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_R,
            "key.categories.indtustrialbuild"
    );

    /**
     * Registration here is what puts both mappings into the game's controls list. An unregistered
     * mapping would never show there.
     */
    @SubscribeEvent
    public static void registrar(RegisterKeyMappingsEvent event) {
        event.register(CICLAR_MODO);
        event.register(RECARGAR);
    }
}
