/*
 * Creates the electric extractor item inside the item RegisterEvent, keeps it in a public static
 * field and marks it for GeckoLib animation syncing. A client-only nested subscriber then gives
 * that same instance a custom renderer, built once on first use and reused.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.client.renderer.ExtractorElectricoRenderer;
import net.mcreator.indtustrialbuild.item.ExtractorElectricoItem;
import net.neoforged.api.distmarker.Dist;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import software.bernie.geckolib.animatable.GeoItem;

/**
 * Registra el Extractor Eléctrico y su renderizador en el bus MOD.
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD)
public class ExtractorElectricoRegistrar {

	/**
	 * Null until the registration callback assigns it; the client extension reads this field.
	 */
	public static ExtractorElectricoItem EXTRACTOR_ELECTRICO;

	@SubscribeEvent
	public static void onRegister(RegisterEvent event) {
		event.register(Registries.ITEM, helper -> {
			EXTRACTOR_ELECTRICO = new ExtractorElectricoItem();
			helper.register(
					ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "extractor_electrico"),
					EXTRACTOR_ELECTRICO);
			// Allows animations triggered on the server to be synced to clients for this item.
			GeoItem.registerSyncedAnimatable(EXTRACTOR_ELECTRICO);
		});
	}

	@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientEvents {
		/**
		 * Kept inside the client-only nested class; built on the first getCustomRenderer call and
		 * then reused.
		 */
		private static BlockEntityWithoutLevelRenderer RENDERER;

		@SubscribeEvent
		public static void registerItemExtensions(RegisterClientExtensionsEvent event) {
			event.registerItem(new IClientItemExtensions() {
				@Override
				public BlockEntityWithoutLevelRenderer getCustomRenderer() {
					if (RENDERER == null)
						RENDERER = new ExtractorElectricoRenderer();
					return RENDERER;
				}
			}, EXTRACTOR_ELECTRICO);
		}
	}
}
