/*
 * Creates and registers the manual item under the indtustrialbuild:manual_industrial ID while the
 * item registry event runs, and keeps the instance where other handlers can reach it.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.item.ManualIndustrialItem;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.registries.RegisterEvent;

// Registers the "Manual Industrial" item on the MOD bus.
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD)
public class ManualIndustrialRegistrar {
    /**
     * Stays null until the item registry callback runs, and the starter-kit handler checks for
     * that null before using it.
     */
    public static ManualIndustrialItem MANUAL_INDUSTRIAL;

    @SubscribeEvent
    public static void onRegister(RegisterEvent event) {
        // The item is built inside the callback so that construction happens while the item
        // registry accepts entries.
        event.register(Registries.ITEM, helper -> {
            MANUAL_INDUSTRIAL = new ManualIndustrialItem();
            helper.register(
                    ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "manual_industrial"),
                    MANUAL_INDUSTRIAL
            );
        });
    }
}
