/*
 * Quantum helmet that stores EU charge and a night-vision on/off flag in the stack's custom data,
 * and animates its visor through GeckoLib. toggleVision is the server-side entry point: it
 * rate-limits each player through a shared static map of the last toggle tick, checks the worn
 * helmet and its charge, flips the flag, drops night vision when switching off, and fires a visor
 * animation. The animation goes to the "main" controller that registerControllers sets up. The
 * tooltip reads the same flag and charge, and one renderer instance is built lazily and shared for
 * drawing.
 */
package net.mcreator.indtustrialbuild.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.mcreator.indtustrialbuild.client.renderer.CascoQuantumRenderer;
import net.minecraft.ChatFormatting;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class CascoQuantumItem extends ArmaduraQuantumItem {

    /**
     * Returned by getCapacidadMax; the tooltip also prints it as the charge ceiling.
     */
    public static final  double CAPACIDAD_MAX    = 24_000.0;
    /**
     * Returned by getEuPorTick as the charge rate for this piece.
     */
    public static final  double EU_POR_TICK_CARGA = 32.0;
    /**
     * Here it is only the minimum charge needed to switch vision on; switching off has no charge
     * check.
     */
    public static final  double COSTO_VISION_POR_TICK = 2.0;

    public static final RawAnimation ABRIR_VISERA  = RawAnimation.begin()
            .thenPlay("animation.casco_quantum.abrir_visera");
    public static final RawAnimation CERRAR_VISERA = RawAnimation.begin()
            .thenPlay("animation.casco_quantum.cerrar_visera");

    /**
     * Minimum gap in game ticks between two accepted toggles by the same player, enforced in
     * toggleVision.
     */
    private static final int COOLDOWN_TOGGLE_TICKS = 8;

    public CascoQuantumItem() {
        super(ArmorItem.Type.HELMET,
                new Item.Properties()
                        .stacksTo(1)
                        .rarity(Rarity.EPIC));
    }

    @Override
    public Component getName(ItemStack stack) {
        // A fixed literal, so the name stays the same whatever the client language is.
        return Component.literal("Casco Quantum");
    }

    @Override
    public double getCapacidadMax() {
        return CAPACIDAD_MAX;
    }

    @Override
    public double getEuPorTick() {
        return EU_POR_TICK_CARGA;
    }

    public static boolean isVisionActiva(ItemStack stack) {
        // A stack with no custom data, or without the key, reads as off because getBoolean returns
        // false for a missing key.
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        return data != null && data.copyTag().getBoolean("visionActiva");
    }

    public static void setVisionActiva(ItemStack stack, boolean activa) {
        // The existing tag is copied first so other keys already in the custom data are kept.
        CustomData existing = stack.get(DataComponents.CUSTOM_DATA);
        CompoundTag tag = existing != null ? existing.copyTag() : new CompoundTag();
        tag.putBoolean("visionActiva", activa);
        // copyTag returns a copy, so the edited tag has to be stored back as a new CustomData
        // value or the change is lost.
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    // Último tick de juego en que cada jugador alternó la visión (para el enfriamiento)
    private static final Map<UUID, Long> ULTIMO_TOGGLE = new HashMap<>();

    /**
     * The last accepted toggle tick for each player is read from the static ULTIMO_TOGGLE map,
     * keyed by UUID and shared by every helmet.
     */
    public static void toggleVision(ServerPlayer jugador) {
        long ahora = jugador.level().getGameTime();
        Long ultimo = ULTIMO_TOGGLE.get(jugador.getUUID());

        // Example: last toggle at tick 100, now 105 gives 5 < 8 and the call is ignored; at tick
        // 108 the gap is 8 and it goes through.
        if (ultimo != null && ahora - ultimo < COOLDOWN_TOGGLE_TICKS)
            return;
        // The tick is recorded before the helmet and energy checks, so a call rejected by those
        // checks still starts a new cooldown.
        ULTIMO_TOGGLE.put(jugador.getUUID(), ahora);

        ItemStack casco = jugador.getItemBySlot(EquipmentSlot.HEAD);
        // Only a CascoQuantumItem worn in the head slot can be toggled; the pattern binding
        // supplies the item for the animation trigger below.
        if (!(casco.getItem() instanceof CascoQuantumItem item)) return;

        boolean activaAhora = isVisionActiva(casco);

        // Turning on needs at least COSTO_VISION_POR_TICK of charge, e.g. 1.5 EU is refused;
        // turning off is never blocked by charge.
        if (!activaAhora && getCarga(casco) < COSTO_VISION_POR_TICK) {
            jugador.displayClientMessage(
                    Component.literal("§cCasco sin energía")
                            .withStyle(ChatFormatting.RED), true);
            return;
        }

        boolean nuevoEstado = !activaAhora;
        setVisionActiva(casco, nuevoEstado);

        // Night vision is removed at once when switching off; this method never adds the effect
        // when switching on.
        if (!nuevoEstado) {
            jugador.removeEffect(MobEffects.NIGHT_VISION);
        }

        // The level is cast to ServerLevel because the player is a ServerPlayer; the id identifies
        // this stack to GeckoLib's triggered animations.
        long id = GeoItem.getOrAssignId(casco, (ServerLevel) jugador.level());
        // Switching vision on plays "cerrar_visera" and switching it off plays "abrir_visera";
        // both names must match the triggerable names in registerControllers.
        item.triggerArmorAnim(jugador, id, "main",
                nuevoEstado ? "cerrar_visera" : "abrir_visera");
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The predicate always returns CONTINUE without choosing an animation, so the controller
        // only plays the two triggered visor animations, with an 8-tick transition.
        controllers.add(
                new AnimationController<>(this, "main", 8, state -> PlayState.CONTINUE)
                        .triggerableAnim("abrir_visera",  ABRIR_VISERA)
                        .triggerableAnim("cerrar_visera", CERRAR_VISERA)
                        .receiveTriggeredAnimations());
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context,
                                List<Component> tooltip, TooltipFlag flag) {
        // %.0f rounds the charge to whole EU, e.g. 1234.6 shows as "1235 / 24000 EU".
        tooltip.add(Component.literal(
                        String.format("Energía: %.0f / %.0f EU",
                                getCarga(stack), CAPACIDAD_MAX))
                .withStyle(ChatFormatting.GRAY));
        // Text and colour both come from the same flag: aqua when on, dark gray when off.
        tooltip.add(Component.literal(isVisionActiva(stack)
                        ? "Visión nocturna: ACTIVA"
                        : "Visión nocturna: apagada")
                .withStyle(isVisionActiva(stack) ? ChatFormatting.AQUA : ChatFormatting.DARK_GRAY));
        tooltip.add(Component.literal("Tecla 'N' para activar/desactivar")
                .withStyle(ChatFormatting.DARK_GRAY));
    }

    /**
     * Built on the first armour render request and then reused for every entity wearing the
     * helmet.
     */
    private static CascoQuantumRenderer RENDERER;

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            @Override
            public <T extends LivingEntity> HumanoidModel<?> getGeoArmorRenderer(
                    T livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot,
                    HumanoidModel<T> original) {
                // Lazy creation keeps the renderer from being built until the client actually
                // draws the armour.
                if (RENDERER == null)
                    RENDERER = new CascoQuantumRenderer();
                return RENDERER;
            }
        });
    }
}
