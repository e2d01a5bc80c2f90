/*
 * Defines a carbon chestplate that stores energy on its stack. It spends a fixed charge to launch
 * the wearing player forward and up, and it plays GeckoLib turbine animations. activarImpulso
 * checks a per-player cooldown and the stored charge. It then deducts the cost, marks the turbines
 * open in the stack's custom data, sets the player's velocity, schedules a closing tick and
 * triggers the opening clip. cerrarTurbinas clears that flag and triggers the closing clip, and
 * the pending closing tick is read and dropped through getTickCierreTurbinas and
 * quitarCierrePendiente. On the client, the controller loops the open idle while the flag is set
 * and no triggered clip is running.
 */
package net.mcreator.indtustrialbuild.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.mcreator.indtustrialbuild.client.renderer.PetoCarbonoRenderer;
import net.minecraft.ChatFormatting;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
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
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.constant.DataTickets;

public class PetoCarbonoItem extends ArmaduraCarbonoItem {

    /**
     * Upper bound of stored charge, returned by getCapacidadMax and used as the denominator in the
     * tooltip.
     */
    public static final double CAPACIDAD_MAX = 40_000;
    public static final double EU_POR_TICK_CARGA = 32;
    // Coste de cada impulso de turbinas
    public static final double COSTO_POR_IMPULSO = 6_000;
    /**
     * Three seconds at 20 ticks per second; activarImpulso compares against a literal 60, which is
     * the same value.
     */
    public static final int COOLDOWN_IMPULSO_TICKS = 60;
    /**
     * activarImpulso schedules the close at ahora + 20, the same span as this constant.
     */
    public static final int DURACION_TURBINAS_ABIERTAS_TICKS = 20;

    /**
     * Game tick of each player's last accepted impulse, keyed by UUID and shared by every
     * instance; this class reads and writes it only in activarImpulso.
     */
    private static final Map<UUID, Long> ULTIMO_IMPULSO = new HashMap<>();
    /**
     * Game tick at which each player's turbines are due to close; activarImpulso sets it,
     * getTickCierreTurbinas reads it and quitarCierrePendiente clears it.
     */
    private static final Map<UUID, Long> TURBINAS_CIERRAN_EN_TICK = new HashMap<>();

    /**
     * The two one-shot clips are registered as triggers in registerControllers, while the looped
     * idle below is chosen by the controller predicate.
     */
    public static final RawAnimation JETPACK_ABRIR = RawAnimation.begin().thenPlay("animation.peto_carbono.jetpack_abrir");
    public static final RawAnimation JETPACK_CERRAR = RawAnimation.begin().thenPlay("animation.peto_carbono.jetpack_cerrar");
    public static final RawAnimation IDLE_ABIERTO = RawAnimation.begin().thenLoop("animation.peto_carbono.idle_abierto");

    /**
     * Created on the first request in createGeoRenderer and reused afterwards.
     */
    private static PetoCarbonoRenderer RENDERER;

    public PetoCarbonoItem() {
        super(ArmorItem.Type.CHESTPLATE, new Item.Properties().stacksTo(1).rarity(Rarity.EPIC));
    }

    @Override
    public Component getName(ItemStack stack) {
        // A fixed literal rather than a translation key, so every stack shows the same name in
        // every language.
        return Component.literal("Pechera de Carbono");
    }

    @Override
    public double getCapacidadMax() {
        return CAPACIDAD_MAX;
    }

    @Override
    public double getEuPorTick() {
        return EU_POR_TICK_CARGA;
    }

    // === Estado de turbinas abiertas guardado en el ítem ===

    public static boolean isTurbinasAbiertas(ItemStack stack) {
        // A stack with no custom data reads as closed, and a missing key also yields false from
        // getBoolean.
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        return data != null && data.copyTag().getBoolean("turbinasAbiertas");
    }

    public static void setTurbinasAbiertas(ItemStack stack, boolean abiertas) {
        CustomData existing = stack.get(DataComponents.CUSTOM_DATA);
        // Starting from a copy of the existing tag keeps any other keys on the stack; the
        // component is then replaced by a new CustomData that holds the updated tag.
        CompoundTag tag = existing != null ? existing.copyTag() : new CompoundTag();
        tag.putBoolean("turbinasAbiertas", abiertas);
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    /**
     * Returns null when no close is pending for that player.
     */
    public static Long getTickCierreTurbinas(UUID uuid) {
        return TURBINAS_CIERRAN_EN_TICK.get(uuid);
    }

    public static void quitarCierrePendiente(UUID uuid) {
        TURBINAS_CIERRAN_EN_TICK.remove(uuid);
    }

    /** Impulso: abre turbinas, boost de aceleración, se programa su cierre. */
    public static void activarImpulso(ServerPlayer jugador) {
        ItemStack pecho = jugador.getItemBySlot(EquipmentSlot.CHEST);
        // Does nothing unless the chest slot holds this item; the pattern variable gives access to
        // the instance methods setCarga and triggerArmorAnim.
        if (!(pecho.getItem() instanceof PetoCarbonoItem item)) return;

        UUID uuid = jugador.getUUID();
        long ahora = jugador.level().getGameTime();
        Long ultimo = ULTIMO_IMPULSO.get(uuid);
        // Accepted presses are at least 60 ticks apart: after an impulse at tick 1000, a press at
        // 1059 returns here and one at 1060 goes on. The cooldown is checked before the energy, so
        // a press during cooldown shows no message.
        if (ultimo != null && ahora - ultimo < 60) return; // 3s cooldown
        if (getCarga(pecho) < COSTO_POR_IMPULSO) {
            // The true argument shows the text in the action bar rather than in chat.
            jugador.displayClientMessage(Component.literal("§cPeto sin energía para el impulso").withStyle(ChatFormatting.RED), true);
            return;
        }

        // The timestamp is stored only after both checks pass, so refused presses do not restart
        // the cooldown.
        ULTIMO_IMPULSO.put(uuid, ahora);
        // Example: a full 40,000 EU drops to 34,000 EU.
        item.setCarga(pecho, getCarga(pecho) - COSTO_POR_IMPULSO);
        setTurbinasAbiertas(pecho, true);

        // Boost de aceleración hacia donde mira el jugador, con empuje vertical fijo
        Vec3 mirada = jugador.getLookAngle();
        // Replaces the current velocity instead of adding to it. Looking level toward north (look
        // z = -1) gives motion (0, 0.85, -0.5), and looking steeply up shrinks the horizontal part
        // while the vertical stays 0.85.
        jugador.setDeltaMovement(mirada.x * 0.5, 0.85, mirada.z * 0.5);
        // Marks the player so the server sends the new velocity to its client.
        jugador.hurtMarked = true;

        // The close falls 20 ticks after the impulse, for example tick 1020 for an impulse at tick
        // 1000, and it overwrites any earlier pending close.
        TURBINAS_CIERRAN_EN_TICK.put(uuid, ahora + 20);

        // A ServerPlayer's level is a ServerLevel, so the cast holds; the id ties the triggered
        // animation to this stack.
        long id = GeoItem.getOrAssignId(pecho, (ServerLevel) jugador.level());
        // "main" and "jetpack_abrir" are the controller and trigger names registered in
        // registerControllers.
        item.triggerArmorAnim(jugador, id, "main", "jetpack_abrir");
    }

    public static void cerrarTurbinas(ServerPlayer jugador) {
        ItemStack pecho = jugador.getItemBySlot(EquipmentSlot.CHEST);
        if (!(pecho.getItem() instanceof PetoCarbonoItem item)) return;
        // The flag is cleared first, so the predicate no longer selects the open idle once no
        // triggered clip is running.
        setTurbinasAbiertas(pecho, false);
        long id = GeoItem.getOrAssignId(pecho, (ServerLevel) jugador.level());
        item.triggerArmorAnim(jugador, id, "main", "jetpack_cerrar");
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The "main" controller blends over 8 ticks and decides its base animation from the open
        // flag stored on the stack being rendered.
        controllers.add(new AnimationController<>(this, "main", 8, state -> {
            // Si hay un trigger activo (apertura/cierre), dejar que reproduzca
            if (state.getController().getTriggeredAnimation() == null) {
                // The stack comes from GeckoLib's render data; when it is null, no idle animation
                // is set.
                ItemStack stack = state.getData(DataTickets.ITEMSTACK);
                if (stack != null && isTurbinasAbiertas(stack)) {
                    // The open idle loops while the stored flag stays true and no triggered clip
                    // is playing.
                    state.setAnimation(IDLE_ABIERTO);
                }
            }
            // Always continues, so the controller keeps running whether or not an animation was
            // set on this pass.
            return PlayState.CONTINUE;
        }).triggerableAnim("jetpack_abrir", JETPACK_ABRIR)
          .triggerableAnim("jetpack_cerrar", JETPACK_CERRAR)
          .receiveTriggeredAnimations());
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // %.0f rounds to whole EU, so 33,999.6 shows as "34000 / 40000 EU".
        tooltip.add(Component.literal(String.format("Energía: %.0f / %.0f EU", getCarga(stack), CAPACIDAD_MAX))
                .withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.literal("Tecla 'J': impulso de turbinas (no es vuelo, enfriamiento 3s)")
                .withStyle(ChatFormatting.DARK_GRAY));
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            @Override
            public <T extends LivingEntity> HumanoidModel<?> getGeoArmorRenderer(T livingEntity, ItemStack itemStack,
                                                                                  EquipmentSlot equipmentSlot, HumanoidModel<T> original) {
                // Built lazily on the first request and then returned for every wearer and slot.
                if (RENDERER == null)
                    RENDERER = new PetoCarbonoRenderer();
                return RENDERER;
            }
        });
    }
}
