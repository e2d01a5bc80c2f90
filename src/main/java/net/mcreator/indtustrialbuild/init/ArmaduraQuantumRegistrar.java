/*
 * Registers the quantum armor set in the same pattern as the carbon one: a material with higher
 * defense, enchantability and toughness, four GeckoLib-synced armor items, and client-only item
 * extensions with lazily built renderers. The public item fields stay null until the item
 * registration callback runs, and the client extension registration reads them.
 */
package net.mcreator.indtustrialbuild.init;

import java.util.EnumMap;
import java.util.List;

import net.mcreator.indtustrialbuild.client.renderer.BotasQuantumItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.CascoQuantumItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PantalonQuantumItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PetoQuantumItemRenderer;
import net.mcreator.indtustrialbuild.item.ArmaduraQuantumItem;
import net.mcreator.indtustrialbuild.item.BotasQuantumItem;
import net.mcreator.indtustrialbuild.item.CascoQuantumItem;
import net.mcreator.indtustrialbuild.item.PantalonQuantumItem;
import net.mcreator.indtustrialbuild.item.PetoQuantumItem;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.RegisterEvent;

import software.bernie.geckolib.animatable.GeoItem;

/**
 * Registra el material de armadura "armadura_quantum", las 4 piezas
 * (casco, peto, pantalón y botas) y sus renderers de ítem.
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD)
public class ArmaduraQuantumRegistrar {
	/**
	 * Written once in onRegister; these same instances are passed to GeckoLib and to the client
	 * extensions.
	 */
	public static CascoQuantumItem    CASCO_QUANTUM;
	public static PetoQuantumItem     PETO_QUANTUM;
	public static PantalonQuantumItem PANTALON_QUANTUM;
	public static BotasQuantumItem    BOTAS_QUANTUM;

	/**
	 * Per-piece renderer cache, created on the first getCustomRenderer call and reused afterwards.
	 */
	private static BlockEntityWithoutLevelRenderer cascoItemRenderer;
	private static BlockEntityWithoutLevelRenderer petoItemRenderer;
	private static BlockEntityWithoutLevelRenderer pantalonItemRenderer;
	private static BlockEntityWithoutLevelRenderer botasItemRenderer;

	/**
	 * Handles only the armor-material registry; the consumer is skipped for every other registry
	 * the event is fired for.
	 */
	@SubscribeEvent
	public static void registerArmorMaterial(RegisterEvent event) {
		event.register(Registries.ARMOR_MATERIAL, registerHelper -> {
			// A full set of the four worn pieces gives 4 + 10 + 8 + 4 = 26 armor points. That is
			// two more than the carbon set's 24, because the chestplate and the leggings each get
			// one more point.
			EnumMap<ArmorItem.Type, Integer> defensa = new EnumMap<>(ArmorItem.Type.class);
			defensa.put(ArmorItem.Type.HELMET,      4);
			defensa.put(ArmorItem.Type.CHESTPLATE, 10);
			defensa.put(ArmorItem.Type.LEGGINGS,    8);
			defensa.put(ArmorItem.Type.BOOTS,       4);
			defensa.put(ArmorItem.Type.BODY,       10);

			// Enchantability is 18, toughness 4.5 and knockback resistance 0.25, against 15, 4.0
			// and 0.2 for carbon. The empty Ingredient.of() leaves nothing that repairs the armor,
			// and the netherite equip sound is referenced by its vanilla id.
			ArmorMaterial material = new ArmorMaterial(
					defensa,
					18,
					DeferredHolder.create(Registries.SOUND_EVENT,
							ResourceLocation.withDefaultNamespace("item.armor.equip_netherite")),
					() -> Ingredient.of(),
					List.of(new ArmorMaterial.Layer(
							ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "armadura_quantum"))),
					4.5f, 0.25f);

			registerHelper.register(
					ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "armadura_quantum"),
					material);
			// Exposes the material holder on ArmaduraQuantumItem. It is set only once the material
			// has been registered in this callback.
			ArmaduraQuantumItem.ARMOR_MATERIAL = BuiltInRegistries.ARMOR_MATERIAL.wrapAsHolder(material);
		});
	}

	/**
	 * Item registration: each piece is constructed, registered under its id and then passed to
	 * GeoItem.registerSyncedAnimatable. This order means GeckoLib receives the same instance the
	 * registry holds.
	 */
	@SubscribeEvent
	public static void onRegister(RegisterEvent event) {
		event.register(Registries.ITEM, helper -> {
			CASCO_QUANTUM = new CascoQuantumItem();
			helper.register(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "casco_quantum"), CASCO_QUANTUM);
			GeoItem.registerSyncedAnimatable(CASCO_QUANTUM);

			PETO_QUANTUM = new PetoQuantumItem();
			helper.register(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "peto_quantum"), PETO_QUANTUM);
			GeoItem.registerSyncedAnimatable(PETO_QUANTUM);

			PANTALON_QUANTUM = new PantalonQuantumItem();
			helper.register(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "pantalon_quantum"), PANTALON_QUANTUM);
			GeoItem.registerSyncedAnimatable(PANTALON_QUANTUM);

			BOTAS_QUANTUM = new BotasQuantumItem();
			helper.register(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "botas_quantum"), BOTAS_QUANTUM);
			GeoItem.registerSyncedAnimatable(BOTAS_QUANTUM);
		});
	}

	@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientEvents {
		/**
		 * Binds each extension to its item through the static fields, so the quantum items must
		 * already be registered when this client event fires.
		 */
		@SubscribeEvent
		public static void registerItemExtensions(RegisterClientExtensionsEvent event) {
			event.registerItem(new IClientItemExtensions() {
				@Override
				public BlockEntityWithoutLevelRenderer getCustomRenderer() {
					// The first call builds the renderer, and later calls return the cached one.
					if (cascoItemRenderer == null) cascoItemRenderer = new CascoQuantumItemRenderer();
					return cascoItemRenderer;
				}
			}, CASCO_QUANTUM);

			event.registerItem(new IClientItemExtensions() {
				@Override
				public BlockEntityWithoutLevelRenderer getCustomRenderer() {
					if (petoItemRenderer == null) petoItemRenderer = new PetoQuantumItemRenderer();
					return petoItemRenderer;
				}
			}, PETO_QUANTUM);

			event.registerItem(new IClientItemExtensions() {
				@Override
				public BlockEntityWithoutLevelRenderer getCustomRenderer() {
					if (pantalonItemRenderer == null) pantalonItemRenderer = new PantalonQuantumItemRenderer();
					return pantalonItemRenderer;
				}
			}, PANTALON_QUANTUM);

			event.registerItem(new IClientItemExtensions() {
				@Override
				public BlockEntityWithoutLevelRenderer getCustomRenderer() {
					if (botasItemRenderer == null) botasItemRenderer = new BotasQuantumItemRenderer();
					return botasItemRenderer;
				}
			}, BOTAS_QUANTUM);
		}
	}
}
