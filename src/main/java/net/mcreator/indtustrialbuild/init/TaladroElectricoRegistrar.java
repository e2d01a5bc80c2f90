/*
 * Registers the electric drill item in the mod's namespace during item registration and marks it
 * as a GeckoLib synced animatable. On the client, a nested subscriber attaches an item extension
 * whose custom renderer is created once and reused. The client registration passes
 * `TALADRO_ELECTRICO`, so it depends on the item callback having already assigned that field.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.client.renderer.TaladroElectricoRenderer;
import net.mcreator.indtustrialbuild.item.TaladroElectricoItem;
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
 * Registra el taladro electrico y su renderer GeckoLib para el item.
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD)
public class TaladroElectricoRegistrar {

	/**
	 * Stays null until the item registry callback assigns it.
	 */
	public static TaladroElectricoItem TALADRO_ELECTRICO;
	private static BlockEntityWithoutLevelRenderer RENDERER;

	@SubscribeEvent
	public static void onRegister(RegisterEvent event) {
		event.register(Registries.ITEM, helper -> {
			TALADRO_ELECTRICO = new TaladroElectricoItem();
			helper.register(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "taladro_electrico"), TALADRO_ELECTRICO);
			// Needed so animations triggered on the server are played on clients.
			GeoItem.registerSyncedAnimatable(TALADRO_ELECTRICO);
		});
	}

	@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientEvents {
		@SubscribeEvent
		public static void registerItemExtensions(RegisterClientExtensionsEvent event) {
			event.registerItem(new IClientItemExtensions() {
				@Override
				public BlockEntityWithoutLevelRenderer getCustomRenderer() {
					// The renderer is only built when first asked for, then the same instance is
					// returned for all drill stacks.
					if (RENDERER == null)
						RENDERER = new TaladroElectricoRenderer();
					return RENDERER;
				}
			}, TALADRO_ELECTRICO);
		}
	}
}
