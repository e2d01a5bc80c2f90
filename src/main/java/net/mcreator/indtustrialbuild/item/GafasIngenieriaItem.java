/*
 * Defines an engineer's goggles helmet rendered with GeckoLib, whose lens animation follows the
 * wearer every frame. The "lupa" controller passes the entity to GafasLupaCliente.inspeccionando
 * and holds the lowering animation when it returns true, the raising one otherwise. One
 * GafasIngenieriaRenderer, created on the first render request, serves every wearer.
 */
package net.mcreator.indtustrialbuild.item;

import java.util.function.Consumer;

import net.mcreator.indtustrialbuild.client.renderer.GafasIngenieriaRenderer;
import net.mcreator.indtustrialbuild.client.renderer.GafasLupaCliente;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.util.GeckoLibUtil;

public class GafasIngenieriaItem extends ArmorItem implements GeoItem {

	/**
	 * Must be assigned before any GafasIngenieriaItem is built, because the constructor passes it
	 * straight to ArmorItem.
	 */
	public static Holder<ArmorMaterial> ARMOR_MATERIAL;

	/**
	 * thenPlayAndHold keeps the final frame, so the lens stays down or up until the other
	 * animation is set.
	 */
	private static final RawAnimation BAJAR = RawAnimation.begin().thenPlayAndHold("goggles_lower");
	private static final RawAnimation SUBIR = RawAnimation.begin().thenPlayAndHold("goggles_raise");

	private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * One renderer shared by every pair of goggles, built lazily in createGeoRenderer.
	 */
	private static GafasIngenieriaRenderer RENDERER;

	public GafasIngenieriaItem() {
		super(ARMOR_MATERIAL, ArmorItem.Type.HELMET,
			new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON));
	}

	@Override
	public Component getName(net.minecraft.world.item.ItemStack stack) {
		// Fixed literal instead of a translation key.
		return Component.literal("Gafas De ingeniero");
	}

	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return geoCache;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// Four-tick transition. The lens position is chosen again on every animation pass, so it
		// follows the inspeccionando result as it changes.
		controllers.add(new AnimationController<>(this, "lupa", 4, state -> {
			Entity e = state.getData(DataTickets.ENTITY);
			boolean bajar = GafasLupaCliente.inspeccionando(e);
			state.setAnimation(bajar ? BAJAR : SUBIR);
			return PlayState.CONTINUE;
		}));
	}

	@Override
	public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
		consumer.accept(new GeoRenderProvider() {
			@Override
			public <T extends LivingEntity> HumanoidModel<?> getGeoArmorRenderer(
					T livingEntity, ItemStack itemStack, EquipmentSlot eq,
					HumanoidModel<T> original) {
				// Created on the first render request and reused for every later one.
				if (RENDERER == null)
					RENDERER = new GafasIngenieriaRenderer();
				return RENDERER;
			}
		});
	}
}
