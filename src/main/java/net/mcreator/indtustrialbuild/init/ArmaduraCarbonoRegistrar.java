/*
 * Registers the carbon armor set in three steps driven by mod-bus events: an armor material built
 * from a per-slot defense table, four armor items that are also enrolled with GeckoLib for synced
 * animation, and, on the client only, item extensions that give each piece its own renderer. The
 * item fields written during item registration are read later by the client extension
 * registration, so that step depends on item registration having run first. Each renderer is built
 * lazily and kept in a private static field.
 */
package net.mcreator.indtustrialbuild.init;

import java.util.EnumMap;
import java.util.List;

import net.mcreator.indtustrialbuild.client.renderer.BotasCarbonoItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.CascoCarbonoItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PantalonCarbonoItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PetoCarbonoItemRenderer;
import net.mcreator.indtustrialbuild.item.ArmaduraCarbonoItem;
import net.mcreator.indtustrialbuild.item.BotasCarbonoItem;
import net.mcreator.indtustrialbuild.item.CascoCarbonoItem;
import net.mcreator.indtustrialbuild.item.PantalonCarbonoItem;
import net.mcreator.indtustrialbuild.item.PetoCarbonoItem;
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
 * Registra el material de armadura "armadura_carbono", las 4 piezas
 * (casco, peto, pantalón y botas) y sus renderers de ítem.
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD)
public class ArmaduraCarbonoRegistrar {
	/**
	 * Filled only inside the item registration callback and null before it runs; the client
	 * extensions read these fields.
	 */
	public static CascoCarbonoItem      CASCO_CARBONO;
	public static PetoCarbonoItem       PETO_CARBONO;
	public static PantalonCarbonoItem   PANTALON_CARBONO;
	public static BotasCarbonoItem      BOTAS_CARBONO;

	/**
	 * One renderer cache per piece; each stays null until the game first asks that piece for a
	 * custom renderer.
	 */
	private static BlockEntityWithoutLevelRenderer cascoItemRenderer;
	private static BlockEntityWithoutLevelRenderer petoItemRenderer;
	private static BlockEntityWithoutLevelRenderer pantalonItemRenderer;
	private static BlockEntityWithoutLevelRenderer botasItemRenderer;

	// ── Material ─────────────────────────────────────────────────────────────

	@SubscribeEvent
	public static void registerArmorMaterial(RegisterEvent event) {
		// The consumer runs only when the RegisterEvent is for the armor-material registry, so
		// this method and onRegister can listen to the same event type without clashing.
		event.register(Registries.ARMOR_MATERIAL, registerHelper -> {
			// Armor points per slot: a full set of helmet, chestplate, leggings and boots adds 4 +
			// 9 + 7 + 4 = 24. BODY is filled too, so every ArmorItem.Type has an entry.
			EnumMap<ArmorItem.Type, Integer> defensa = new EnumMap<>(ArmorItem.Type.class);
			defensa.put(ArmorItem.Type.HELMET,     4);
			defensa.put(ArmorItem.Type.CHESTPLATE, 9);
			defensa.put(ArmorItem.Type.LEGGINGS,   7);
			defensa.put(ArmorItem.Type.BOOTS,      4);
			defensa.put(ArmorItem.Type.BODY,       9);

			// Arguments in order: the defense table, enchantability 15, the vanilla netherite
			// equip sound looked up by id, an empty repair ingredient so no item repairs it, one
			// texture layer named armadura_carbono, toughness 4.0 and knockback resistance 0.2.
			ArmorMaterial material = new ArmorMaterial(
					defensa,
					15,
					DeferredHolder.create(Registries.SOUND_EVENT,
							ResourceLocation.withDefaultNamespace("item.armor.equip_netherite")),
					() -> Ingredient.of(),
					List.of(new ArmorMaterial.Layer(
							ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "armadura_carbono"))),
					4.0f, 0.2f);

			registerHelper.register(
					ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "armadura_carbono"),
					material);
			// Publishes the material as a holder on ArmaduraCarbonoItem. It is assigned only after
			// registerHelper.register has run inside this callback.
			ArmaduraCarbonoItem.ARMOR_MATERIAL = BuiltInRegistries.ARMOR_MATERIAL.wrapAsHolder(material);
		});
	}

	// ── Items ─────────────────────────────────────────────────────────────────

	@SubscribeEvent
	public static void onRegister(RegisterEvent event) {
		event.register(Registries.ITEM, helper -> {
			// Each piece follows the same order: construct it, register it under its id, then
			// enroll it with GeckoLib's synced animatables. ArmaduraCarbonoTickHandler later
			// assigns the per-stack id with getOrAssignId.
			CASCO_CARBONO = new CascoCarbonoItem();
			helper.register(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "casco_carbono"), CASCO_CARBONO);
			GeoItem.registerSyncedAnimatable(CASCO_CARBONO);

			PETO_CARBONO = new PetoCarbonoItem();
			helper.register(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "peto_carbono"), PETO_CARBONO);
			GeoItem.registerSyncedAnimatable(PETO_CARBONO);

			PANTALON_CARBONO = new PantalonCarbonoItem();
			helper.register(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "pantalon_carbono"), PANTALON_CARBONO);
			GeoItem.registerSyncedAnimatable(PANTALON_CARBONO);

			BOTAS_CARBONO = new BotasCarbonoItem();
			helper.register(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "botas_carbono"), BOTAS_CARBONO);
			GeoItem.registerSyncedAnimatable(BOTAS_CARBONO);
		});
	}

	// ── Renderers ─────────────────────────────────────────────────────────────

	@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientEvents {
		@SubscribeEvent
		public static void registerItemExtensions(RegisterClientExtensionsEvent event) {
			// Binds each extension to an item through the static fields set by onRegister. Each
			// extension returns a lazily created renderer that is then reused for every render of
			// that piece.
			event.registerItem(new IClientItemExtensions() {
				@Override
				public BlockEntityWithoutLevelRenderer getCustomRenderer() {
					if (cascoItemRenderer == null)
						cascoItemRenderer = new CascoCarbonoItemRenderer();
					return cascoItemRenderer;
				}
			}, CASCO_CARBONO);

			event.registerItem(new IClientItemExtensions() {
				@Override
				public BlockEntityWithoutLevelRenderer getCustomRenderer() {
					if (petoItemRenderer == null)
						petoItemRenderer = new PetoCarbonoItemRenderer();
					return petoItemRenderer;
				}
			}, PETO_CARBONO);

			event.registerItem(new IClientItemExtensions() {
				@Override
				public BlockEntityWithoutLevelRenderer getCustomRenderer() {
					if (pantalonItemRenderer == null)
						pantalonItemRenderer = new PantalonCarbonoItemRenderer();
					return pantalonItemRenderer;
				}
			}, PANTALON_CARBONO);

			event.registerItem(new IClientItemExtensions() {
				@Override
				public BlockEntityWithoutLevelRenderer getCustomRenderer() {
					if (botasItemRenderer == null)
						botasItemRenderer = new BotasCarbonoItemRenderer();
					return botasItemRenderer;
				}
			}, BOTAS_CARBONO);
		}
	}
}
