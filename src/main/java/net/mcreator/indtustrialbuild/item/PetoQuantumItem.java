/*
 * Defines an energy-storing chestplate whose capacity, charge rate and flight cost are fixed by
 * constants. Its propulsor animations play only when fired from the server. The GeckoLib
 * controller sets no base animation of its own. disparar looks up the stack's animation id and
 * fires either the deploy or the stow clip for the given player. The tooltip shows stored energy
 * against capacity, and the armour renderer is built once and then reused.
 */
package net.mcreator.indtustrialbuild.item;

import java.util.List;
import java.util.function.Consumer;

import net.mcreator.indtustrialbuild.client.renderer.PetoQuantumRenderer;
import net.minecraft.ChatFormatting;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class PetoQuantumItem extends ArmaduraQuantumItem {

    /**
     * Reported by getCapacidadMax and used as the denominator in the tooltip.
     */
    public static final double CAPACIDAD_MAX = 60_000;
    /**
     * Reported by getEuPorTick.
     */
    public static final double EU_POR_TICK_CARGA = 64;
    /**
     * At 8 EU per tick, a full 60,000 EU charge lasts 7,500 ticks.
     */
    public static final double COSTO_VUELO_POR_TICK = 8;

    public static final RawAnimation DESPLEGAR = RawAnimation.begin().thenPlay("animation.peto_quantum.desplegar_propulsores");
    public static final RawAnimation GUARDAR = RawAnimation.begin().thenPlay("animation.peto_quantum.guardar_propulsores");

    /**
     * Created on the first request in createGeoRenderer and shared afterwards.
     */
    private static PetoQuantumRenderer RENDERER;

    public PetoQuantumItem() {
        super(ArmorItem.Type.CHESTPLATE, new Item.Properties().stacksTo(1).rarity(Rarity.EPIC));
    }

    @Override
    public Component getName(ItemStack stack) {
        return Component.literal("Peto Quantum");
    }

    @Override
    public double getCapacidadMax() {
        return CAPACIDAD_MAX;
    }

    @Override
    public double getEuPorTick() {
        return EU_POR_TICK_CARGA;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The predicate always continues without setting an animation, so only clips fired through
        // disparar play.
        controllers.add(new AnimationController<>(this, "main", 8, state -> PlayState.CONTINUE)
                .triggerableAnim("desplegar_propulsores", DESPLEGAR)
                .triggerableAnim("guardar_propulsores", GUARDAR)
                .receiveTriggeredAnimations());
    }

    public void disparar(ServerPlayer jugador, ItemStack peto, boolean desplegar) {
        // The cast holds because a ServerPlayer's level is a ServerLevel; the id identifies this
        // stack to GeckoLib.
        long id = GeoItem.getOrAssignId(peto, (ServerLevel) jugador.level());
        // true plays the deploy clip and false the stow clip; both names match triggers registered
        // in registerControllers.
        triggerArmorAnim(jugador, id, "main", desplegar ? "desplegar_propulsores" : "guardar_propulsores");
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // %.0f drops the fraction with rounding, so 59,999.7 prints as "60000 / 60000 EU".
        tooltip.add(Component.literal(String.format("Energía: %.0f / %.0f EU", getCarga(stack), CAPACIDAD_MAX))
                .withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.literal("Jetpack eléctrico -- doble espacio para volar")
                .withStyle(ChatFormatting.AQUA));
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            @Override
            public <T extends LivingEntity> HumanoidModel<?> getGeoArmorRenderer(T livingEntity, ItemStack itemStack,
                                                                                  EquipmentSlot equipmentSlot, HumanoidModel<T> original) {
                // Built lazily once, then returned for every wearer and slot.
                if (RENDERER == null)
                    RENDERER = new PetoQuantumRenderer();
                return RENDERER;
            }
        });
    }
}
