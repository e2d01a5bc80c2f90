/*
 * Gives the mod's worn items their own 3D models on the client. Layer definitions for six models
 * are registered first. Five items are then bound to armour models built by armadura. Each of
 * these picks the needed parts out of a baked layer and pads the rest of a humanoid body with
 * empty parts. Baking only happens on the first draw, which comes after both events, so the layers
 * registered here are what bakeLayer finds.
 */
package net.mcreator.indtustrialbuild.init;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.mcreator.indtustrialbuild.client.model.Modelbotas_goma_antirradiacion;
import net.mcreator.indtustrialbuild.client.model.Modelcapucha_goma_antirradiacion;
import net.mcreator.indtustrialbuild.client.model.Modelgrebas_goma_antirradiacion;
import net.mcreator.indtustrialbuild.client.model.Modeljetpack;
import net.mcreator.indtustrialbuild.client.model.Modeljetpack_electrico_v6_mcreator;
import net.mcreator.indtustrialbuild.client.model.Modelpeto_goma_antirradiacion;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class IndtustrialbuildModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Each model's createBodyLayer is handed over as a factory and runs when the game builds
		// its layer set. A model wired into armadura below must also be registered here, or
		// bakeLayer finds nothing under its location.
		event.registerLayerDefinition(Modeljetpack.LAYER_LOCATION, Modeljetpack::createBodyLayer);
event.registerLayerDefinition(Modeljetpack_electrico_v6_mcreator.LAYER_LOCATION, Modeljetpack_electrico_v6_mcreator::createBodyLayer);
 event.registerLayerDefinition(Modelbotas_goma_antirradiacion.LAYER_LOCATION, Modelbotas_goma_antirradiacion::createBodyLayer);

 event.registerLayerDefinition(Modelcapucha_goma_antirradiacion.LAYER_LOCATION, Modelcapucha_goma_antirradiacion::createBodyLayer);
 event.registerLayerDefinition(Modelgrebas_goma_antirradiacion.LAYER_LOCATION, Modelgrebas_goma_antirradiacion::createBodyLayer);
 event.registerLayerDefinition(Modelpeto_goma_antirradiacion.LAYER_LOCATION, Modelpeto_goma_antirradiacion::createBodyLayer);
	}

	/**
	 * The jetpack and each rubber-suit piece are worn with their own model; Modeljetpack is only
	 * registered, as the mod's one jetpack item wears the electric one. The boots and leggings models
	 * name their sides the other way round, as the carbon ones do, so their left part covers the
	 * right leg.
	 */
	@SubscribeEvent
	public static void registerItemExtensions(RegisterClientExtensionsEvent event) {
		event.registerItem(armadura(Modeljetpack_electrico_v6_mcreator.LAYER_LOCATION, r -> {
			var m = new Modeljetpack_electrico_v6_mcreator<>(r);
			// The jetpack is a chest-slot item, so it supplies the body and both arms. The arm
			// parts follow the wearer's arms as HumanoidModel poses them.
			return Map.of("body", m.body, "left_arm", m.left_arm, "right_arm", m.right_arm);
		}), IndtustrialbuildModItems.JETPACK_CHESTPLATE.get());
		// The hood fills only head. Hat and the five body and limb parts are padded empty by
		// armadura, so nothing else of this layer is drawn.
		event.registerItem(armadura(Modelcapucha_goma_antirradiacion.LAYER_LOCATION,
				r -> Map.of("head", new Modelcapucha_goma_antirradiacion<>(r).head)), IndtustrialbuildModItems.CAPUCHA_GOMA_HELMET.get());
		event.registerItem(armadura(Modelpeto_goma_antirradiacion.LAYER_LOCATION, r -> {
			var m = new Modelpeto_goma_antirradiacion<>(r);
			return Map.of("body", m.body, "left_arm", m.left_arm, "right_arm", m.right_arm);
		}), IndtustrialbuildModItems.CAPUCHA_GOMA_CHESTPLATE.get());
		event.registerItem(armadura(Modelgrebas_goma_antirradiacion.LAYER_LOCATION, r -> {
			var m = new Modelgrebas_goma_antirradiacion<>(r);
			return Map.of("right_leg", m.left_legging, "left_leg", m.right_legging);
		}), IndtustrialbuildModItems.CAPUCHA_GOMA_LEGGINGS.get());
		event.registerItem(armadura(Modelbotas_goma_antirradiacion.LAYER_LOCATION, r -> {
			var m = new Modelbotas_goma_antirradiacion<>(r);
			return Map.of("right_leg", m.left_boot, "left_leg", m.right_boot);
		}), IndtustrialbuildModItems.CAPUCHA_GOMA_BOOTS.get());
	}

	/** A humanoid armour model made of the named parts of the baked layer; the other parts are empty. */
	private static IClientItemExtensions armadura(ModelLayerLocation capa, Function<ModelPart, Map<String, ModelPart>> partes) {
		// Each call makes a new anonymous instance, so each registered item keeps its own cached
		// model rather than sharing one.
		return new IClientItemExtensions() {
			// Baked on the first draw, once the layers exist, and reused on every frame after.
			private HumanoidModel<?> modelo;

			@Override
			public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> original) {
				if (modelo == null) {
					// The result is copied into a HashMap because the Map.of results passed in are
					// immutable. Calling putIfAbsent on them directly would throw
					// UnsupportedOperationException.
					Map<String, ModelPart> hijos = new HashMap<>(partes.apply(Minecraft.getInstance().getEntityModels().bakeLayer(capa)));
					// HumanoidModel looks up all seven of these children by name and fails if one
					// is missing. Padding with cube-less parts turns, for example, the hood's
					// one-entry map into a full body in which only head draws anything.
					for (String parte : List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"))
						hijos.putIfAbsent(parte, new ModelPart(List.of(), Map.of()));
					modelo = new HumanoidModel<>(new ModelPart(List.of(), hijos));
				}
				// The same instance serves every wearer and slot, so no per-entity state should be
				// kept on it.
				return modelo;
			}
		};
	}
}
