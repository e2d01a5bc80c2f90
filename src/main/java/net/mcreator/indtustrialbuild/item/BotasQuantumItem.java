/*
 * Quantum boots that keep a speed on/off flag in the stack's custom data, alongside the energy
 * handled by the parent armour class. toggleVelocidad is the server-side entry point: it finds the
 * boots in the player's feet slot, refuses to switch the flag on when charge is below one tick's
 * cost, and otherwise flips it. The tooltip reads the same flag and charge. The GeckoLib armour
 * renderer is built lazily and shared.
 */
package net.mcreator.indtustrialbuild.item;

import java.util.List;
import java.util.function.Consumer;

import net.mcreator.indtustrialbuild.client.renderer.BotasQuantumRenderer;
import net.minecraft.ChatFormatting;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;

import software.bernie.geckolib.animatable.client.GeoRenderProvider;

public class BotasQuantumItem extends ArmaduraQuantumItem {

    public static final double CAPACIDAD_MAX          = 50_000.0;
    public static final double EU_POR_TICK_CARGA      = 32.0;
    /**
     * Cost of one tick of speed; toggleVelocidad also uses it as the minimum charge needed to
     * switch speed on.
     */
    public static final double COSTO_VELOCIDAD_POR_TICK = 3.0;   // 60 EU por 20 ticks
    public static final double COSTO_POR_PUNTO_DE_DAÑO  = 60.0;  // 1 punto de daño = 60 EU

    /** Amplificador del efecto de velocidad de las botas */
    public static final int AMPLIFICADOR_VELOCIDAD = 1;  // equivale a Speed II

    public BotasQuantumItem() {
        super(ArmorItem.Type.BOOTS, new Item.Properties().stacksTo(1).rarity(Rarity.EPIC));
    }

    @Override
    public Component getName(ItemStack stack) {
        return Component.literal("Botas Quantum");
    }

    @Override public double getCapacidadMax() { return CAPACIDAD_MAX;      }
    @Override public double getEuPorTick()     { return EU_POR_TICK_CARGA; }

    // ── Estado de velocidad ──────────────────────────────────────────────────

    public static boolean isVelocidadActiva(ItemStack stack) {
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        // False when the stack has no custom data or the key is absent, so new boots start with
        // speed off.
        return data != null && data.copyTag().getBoolean("velocidadActiva");
    }

    public static void setVelocidadActiva(ItemStack stack, boolean activa) {
        CustomData existing = stack.get(DataComponents.CUSTOM_DATA);
        // Copies the existing tag so any other keys stored there are kept alongside the flag.
        CompoundTag tag = existing != null ? existing.copyTag() : new CompoundTag();
        tag.putBoolean("velocidadActiva", activa);
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    public static void toggleVelocidad(ServerPlayer jugador) {
        ItemStack botas = jugador.getItemBySlot(EquipmentSlot.FEET);
        // Returns without doing anything if the feet slot holds any other item or is empty.
        if (!(botas.getItem() instanceof BotasQuantumItem)) return;

        boolean nuevoEstado = !isVelocidadActiva(botas);
        // Only switching on is gated: with 2 EU stored the call shows the warning and speed stays
        // off, while switching off succeeds regardless of charge.
        if (nuevoEstado && getCarga(botas) < COSTO_VELOCIDAD_POR_TICK) {
            // The true flag sends the message to the action bar instead of chat.
            jugador.displayClientMessage(
                Component.literal("§cBotas sin energía")
                    .withStyle(ChatFormatting.RED), true);
            return;
        }

        setVelocidadActiva(botas, nuevoEstado);
    }

    // ── Tooltip ──────────────────────────────────────────────────────────────

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context,
                                List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.literal(String.format(
            "Energía: %.0f / %.0f EU", getCarga(stack), CAPACIDAD_MAX))
            .withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.literal(isVelocidadActiva(stack) ? "Velocidad: ACTIVA" : "Velocidad: apagada")
            .withStyle(isVelocidadActiva(stack)
                ? ChatFormatting.AQUA
                : ChatFormatting.DARK_GRAY));
        tooltip.add(Component.literal("Tecla 'V' para activar/desactivar -- anula el daño de caída siempre")
            .withStyle(ChatFormatting.DARK_GRAY));
    }

    // ── GeckoLib — RENDERER ──────────────────────────────────────────────────
    private static BotasQuantumRenderer RENDERER;

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            @Override
            public <T extends LivingEntity> HumanoidModel<?> getGeoArmorRenderer(
                    T livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot,
                    HumanoidModel<T> original) {
                // One renderer instance is created on first use and then reused for every entity
                // and stack wearing these boots.
                if (RENDERER == null) RENDERER = new BotasQuantumRenderer();
                return RENDERER;
            }
        });
    }
}
