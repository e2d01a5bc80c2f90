/*
 * Creates the electric sword inside the item RegisterEvent, keeps it in a public static field, and
 * marks it for GeckoLib animation syncing. On the client, a nested subscriber attaches a lazily
 * built custom renderer to that same instance, so it relies on ESPADA_ELECTRICA already being set
 * when the client extension event runs.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.client.renderer.EspadaElectricaRenderer;
import net.mcreator.indtustrialbuild.item.EspadaElectricaItem;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import software.bernie.geckolib.animatable.GeoItem;

/**
 * Registra la Espada Eléctrica y su renderizador en el bus MOD.
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD)
public class EspadaElectricaRegistrar {

    /**
     * Null until the item registration callback assigns it.
     */
    public static EspadaElectricaItem ESPADA_ELECTRICA;
    /**
     * Created on the first getCustomRenderer call and reused for every later call.
     */
    private static BlockEntityWithoutLevelRenderer RENDERER;

    @SubscribeEvent
    public static void onRegister(RegisterEvent event) {
        event.register(Registries.ITEM, helper -> {
            ESPADA_ELECTRICA = new EspadaElectricaItem();
            helper.register(
                    ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "espada_electrica"),
                    ESPADA_ELECTRICA);
            // Lets animations triggered on the server, such as power_off from the sword handler,
            // reach clients.
            GeoItem.registerSyncedAnimatable(ESPADA_ELECTRICA);
        });
    }

    /**
     * Subscribed only on the physical client, where item renderers are used.
     */
    @EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientEvents {
        @SubscribeEvent
        public static void registerItemExtensions(RegisterClientExtensionsEvent event) {
            event.registerItem(new IClientItemExtensions() {
                @Override
                public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                    if (RENDERER == null)
                        RENDERER = new EspadaElectricaRenderer();
                    return RENDERER;
                }
            }, ESPADA_ELECTRICA);
        }
    }
}
