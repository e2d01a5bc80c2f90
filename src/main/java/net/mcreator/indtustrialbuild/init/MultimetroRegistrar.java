/*
 * Registers the multimeter item as multimetro and enrols it for GeckoLib animation syncing. A
 * client-only nested subscriber attaches a custom item renderer, which is created once on first
 * use and reused afterwards. The client hook reads the static item field, so it relies on the item
 * registry callback having set it first.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.client.renderer.MultimetroRenderer;
import net.mcreator.indtustrialbuild.item.MultimetroItem;
import net.neoforged.api.distmarker.Dist;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import software.bernie.geckolib.animatable.GeoItem;

// Registers the "Multimetro" item together with its GeckoLib animated
// client item renderer.
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD)
public class MultimetroRegistrar {
    /**
     * Null until the item registry callback runs, and read by the client extension registration
     * below.
     */
    public static MultimetroItem MULTIMETRO;

    @SubscribeEvent
    public static void onRegister(RegisterEvent event) {
        // Animation-sync registration happens right after the item is registered, inside the same
        // callback, so it always sees the registered instance.
        event.register(Registries.ITEM, helper -> {
            MULTIMETRO = new MultimetroItem();
            helper.register(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "multimetro"), MULTIMETRO);
            // Animation-sync packets for this item's GeckoLib controllers.
            GeoItem.registerSyncedAnimatable(MULTIMETRO);
        });
    }

    /**
     * Marking this class with Dist.CLIENT keeps it, and the renderer classes it refers to, off
     * dedicated servers.
     */
    @EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientExtensions {
        /**
         * Created lazily and then shared by every multimeter stack that is rendered.
         */
        private static BlockEntityWithoutLevelRenderer RENDERER;

        @SubscribeEvent
        public static void registerItemExtensions(RegisterClientExtensionsEvent event) {
            // The item array is built from the static field when this event fires, so MULTIMETRO
            // must already be set or the extension is registered for null.
            event.registerItem(new IClientItemExtensions() {
                @Override
                public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                    // The first render call creates the renderer, so it is built only when
                    // rendering first needs it.
                    if (RENDERER == null)
                        RENDERER = new MultimetroRenderer();
                    return RENDERER;
                }
            }, new Item[]{MULTIMETRO});
        }
    }
}
