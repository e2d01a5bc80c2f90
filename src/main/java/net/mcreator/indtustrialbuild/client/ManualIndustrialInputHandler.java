/*
 * On the client, a right-click with a ManualIndustrialItem in either hand opens
 * ManualIndustrialScreen and cancels the interaction event.
 */
package net.mcreator.indtustrialbuild.client;

import net.mcreator.indtustrialbuild.item.ManualIndustrialItem;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.GAME, value = { Dist.CLIENT })
public class ManualIndustrialInputHandler {

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        var jugador = event.getEntity();
        // In a singleplayer world the server-side event also reaches this handler, and it stops
        // here so only the client opens the screen.
        if (!jugador.level().isClientSide()) return;

        var pila = jugador.getItemInHand(event.getHand());
        if (!(pila.getItem() instanceof ManualIndustrialItem)) return;

        event.setCanceled(true);
        Minecraft.getInstance().setScreen(new ManualIndustrialScreen());
    }
}
