/*
 * Carbon helmet that keeps a night-vision on/off flag in the stack's custom data, on top of its
 * parent armour class's energy handling, and uses it to drive a GeckoLib visor animation.
 * toggleVision runs on the server: it rate-limits each player, checks the head slot and charge,
 * flips the flag, removes night vision when turning off, and triggers the close or open clip on
 * the "main" controller. On the client, that controller loops the open idle pose whenever the flag
 * is off and no triggered clip is playing.
 */
package net.mcreator.indtustrialbuild.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.mcreator.indtustrialbuild.client.renderer.CascoCarbonoRenderer;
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
import software.bernie.geckolib.constant.DataTickets;

public class CascoCarbonoItem extends ArmaduraCarbonoItem {

    public static final double CAPACIDAD_MAX = 20_000.0;
    public static final double EU_POR_TICK_CARGA = 32.0;
    /**
     * Cost of one tick of night vision; toggleVision also uses it as the minimum charge needed to
     * switch vision on.
     */
    public static final double COSTO_VISION_POR_TICK = 2.0; // 40 EU por 20 ticks

    // ── Animaciones ──────────────────────────────────────────────────────────
    public static final RawAnimation VISOR_ABRIR    = RawAnimation.begin().thenPlay("animation.casco_carbono.visor_abrir");
    /**
     * Names are looked up in the helmet's GeckoLib animation data; the two visor clips play once,
     * while the open idle pose loops.
     */
    public static final RawAnimation VISOR_CERRAR   = RawAnimation.begin().thenPlay("animation.casco_carbono.visor_cerrar");
    public static final RawAnimation IDLE_ABIERTO   = RawAnimation.begin().thenLoop("animation.casco_carbono.idle_abierto");

    public CascoCarbonoItem() {
        super(ArmorItem.Type.HELMET, new Item.Properties().stacksTo(1).rarity(Rarity.EPIC));
    }

    @Override
    public Component getName(ItemStack stack) {
        return Component.literal("Casco de Carbono");
    }

    @Override public double getCapacidadMax() { return CAPACIDAD_MAX; }
    @Override public double getEuPorTick()     { return EU_POR_TICK_CARGA; }

    // ── Estado de visión ─────────────────────────────────────────────────────

    public static boolean isVisionActiva(ItemStack stack) {
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        // False without custom data or without the key, so a new helmet starts with vision off.
        return data != null && data.copyTag().getBoolean("visionActiva");
    }

    public static void setVisionActiva(ItemStack stack, boolean activa) {
        CustomData existing = stack.get(DataComponents.CUSTOM_DATA);
        CompoundTag tag = existing != null ? existing.copyTag() : new CompoundTag();
        tag.putBoolean("visionActiva", activa);
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    /** Cooldown del toggle (8 ticks) por jugador. */
    private static final Map<UUID, Long> ULTIMO_TOGGLE = new HashMap<>();
    private static final int COOLDOWN_TOGGLE_TICKS = 8;

    /** Lógica del toggle de visión nocturna. */
    public static void toggleVision(ServerPlayer jugador) {
        // A call within 8 game ticks of the last recorded one is ignored: after a toggle at tick
        // 100, a call at 107 returns early and one at 108 goes through.
        long ahora = jugador.level().getGameTime();
        Long ultimo = ULTIMO_TOGGLE.get(jugador.getUUID());
        if (ultimo != null && ahora - ultimo < COOLDOWN_TOGGLE_TICKS) return;
        // The timestamp is recorded before the helmet and charge checks, so an attempt rejected
        // for a missing helmet or low charge still starts a new 8-tick window.
        ULTIMO_TOGGLE.put(jugador.getUUID(), ahora);

        ItemStack casco = jugador.getItemBySlot(EquipmentSlot.HEAD);
        // The pattern binding supplies the item instance used later to trigger the armour
        // animation; any other head item ends the call.
        if (!(casco.getItem() instanceof CascoCarbonoItem item)) return;

        boolean activaAhora = isVisionActiva(casco);
        // Only switching on needs charge: with 1 EU stored, the warning goes to the action bar and
        // vision stays off, while switching off goes ahead regardless.
        if (!activaAhora && getCarga(casco) < COSTO_VISION_POR_TICK) {
            jugador.displayClientMessage(
                Component.literal("§cCasco sin energía")
                    .withStyle(ChatFormatting.RED), true);
            return;
        }

        boolean nuevoEstado = !activaAhora;
        setVisionActiva(casco, nuevoEstado);

        if (!nuevoEstado) {
            // Turning off removes any night-vision effect at once; turning on applies no effect in
            // this method.
            jugador.removeEffect(MobEffects.NIGHT_VISION);
        }

        // Disparar la animación del visor en los clientes que rastrean al jugador.
        long id = GeoItem.getOrAssignId(casco, (ServerLevel) jugador.level());
        // Controller "main" and both trigger names must match those registered in
        // registerControllers; switching vision on plays the visor closing, and switching it off
        // plays it opening.
        item.triggerArmorAnim(jugador, id, "main",
            nuevoEstado ? "visor_cerrar" : "visor_abrir");
    }

    // ── GeckoLib — Controlador ───────────────────────────────────────────────

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 8 is the controller's transition length in ticks between animations.
        controllers.add(new AnimationController<>(this, "main", 8, state -> {
            // Estado base: idle abierto (en la posición "abierta" en reposo).
            // La animación de cierre/apertura del visor la dispara el toggle del servidor.
            if (state.getController().getTriggeredAnimation() == null) {
                // The stack may be absent from the animation state; the helmet is then treated as
                // having vision off.
                ItemStack stack = state.getData(DataTickets.ITEMSTACK);
                if (stack == null || !isVisionActiva(stack)) {
                    state.setAnimation(IDLE_ABIERTO);
                }
                // Si la visión está activa, el último frame del cierre queda fijo.
            }
            return PlayState.CONTINUE;
        })
        .triggerableAnim("visor_abrir",  VISOR_ABRIR)
        .triggerableAnim("visor_cerrar", VISOR_CERRAR)
        .receiveTriggeredAnimations());
    }

    // ── Tooltip ──────────────────────────────────────────────────────────────

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context,
                                List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.literal(String.format(
            "Energía: %.0f / %.0f EU", getCarga(stack), CAPACIDAD_MAX))
            .withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.literal(isVisionActiva(stack)
                ? "Visión nocturna: ACTIVA" : "Visión nocturna: apagada")
            .withStyle(isVisionActiva(stack) ? ChatFormatting.AQUA : ChatFormatting.DARK_GRAY));
        tooltip.add(Component.literal("Tecla 'N' para activar/desactivar")
            .withStyle(ChatFormatting.DARK_GRAY));
    }

    // ── GeckoLib — RENDERER ──────────────────────────────────────────────────
    private static CascoCarbonoRenderer RENDERER;

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            @Override
            public <T extends LivingEntity> HumanoidModel<?> getGeoArmorRenderer(
                    T livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot,
                    HumanoidModel<T> original) {
                // A single renderer is created on first request and reused for every wearer and
                // stack.
                if (RENDERER == null) RENDERER = new CascoCarbonoRenderer();
                return RENDERER;
            }
        });
    }
}
