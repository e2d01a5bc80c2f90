/*
 * Creates and registers the laser rifle item while items are being registered, and registers it
 * with GeckoLib as a synced animatable. A client-only nested subscriber then attaches an item
 * extension that supplies the custom renderer. That client handler reads `RIFLE_LASER`, so it
 * relies on item registration having run first.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.client.renderer.RifleLaserRenderer;
import net.mcreator.indtustrialbuild.item.RifleLaserItem;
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
 * Registra el rifle laser y su renderer GeckoLib para el item.
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD)
public class RifleLaserRegistrar {

	/**
	 * Null until the item registry callback runs; assigned only there.
	 */
	public static RifleLaserItem RIFLE_LASER;
	private static BlockEntityWithoutLevelRenderer RENDERER;

	@SubscribeEvent
	public static void onRegister(RegisterEvent event) {
		event.register(Registries.ITEM, helper -> {
			RIFLE_LASER = new RifleLaserItem();
			helper.register(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "rifle_laser"), RIFLE_LASER);
			// Syncing lets server-side `triggerAnim` calls, such as the draw and put-away
			// triggers, reach clients.
			GeoItem.registerSyncedAnimatable(RIFLE_LASER);
		});
	}

	@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientEvents {
		@SubscribeEvent
		public static void registerItemExtensions(RegisterClientExtensionsEvent event) {
			event.registerItem(new IClientItemExtensions() {
				@Override
				public BlockEntityWithoutLevelRenderer getCustomRenderer() {
					// Built lazily on first request, then shared by every rifle stack.
					if (RENDERER == null)
						RENDERER = new RifleLaserRenderer();
					return RENDERER;
				}
			}, RIFLE_LASER);
		}
	}
}
