/*
 * Carbon armour leggings built on ArmaduraCarbonoItem. They have a fixed literal name, a 30,000 EU
 * battery and a 32 EU/t charge rate, which they return through getCapacidadMax and getEuPorTick.
 * The tooltip shows the inherited getCarga against the capacity. For client rendering, the
 * GeckoLib provider returns one static PantalonCarbonoRenderer, created the first time it is
 * asked.
 */
package net.mcreator.indtustrialbuild.item;

import java.util.List;
import java.util.function.Consumer;

import net.mcreator.indtustrialbuild.client.renderer.PantalonCarbonoRenderer;
import net.minecraft.ChatFormatting;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;

import software.bernie.geckolib.animatable.client.GeoRenderProvider;

/**
 * Pantalón de la armadura de carbono: indestructible y con batería propia, sin habilidad activa.
 */
public class PantalonCarbonoItem extends ArmaduraCarbonoItem {

    /**
     * At 32 EU/t, going from empty to full takes 30,000 / 32 = 937.5 ticks, so the last partial
     * tick ends it.
     */
    public static final double CAPACIDAD_MAX = 30_000.0;
    public static final double EU_POR_TICK_CARGA = 32.0;

    /**
     * A plain static field with no locking. It stays null until getGeoArmorRenderer first runs.
     */
    private static PantalonCarbonoRenderer RENDERER;

    public PantalonCarbonoItem() {
        super(ArmorItem.Type.LEGGINGS, new Item.Properties().stacksTo(1).rarity(Rarity.EPIC));
    }

    @Override
    public Component getName(ItemStack stack) {
        // Literal text that ignores the stack and any language file.
        return Component.literal("Pantalón de Carbono");
    }

    /**
     * These overrides return the constants above, so this piece's capacity and rate live in one
     * place.
     */
    @Override public double getCapacidadMax() { return CAPACIDAD_MAX; }
    @Override public double getEuPorTick()     { return EU_POR_TICK_CARGA; }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // Both numbers are rounded by %.0f, so 29,999.5 EU shows as "30000 / 30000 EU" while not
        // yet full.
        tooltip.add(Component.literal(String.format("Energía: %.0f / %.0f EU", getCarga(stack), CAPACIDAD_MAX))
                .withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.literal("Se carga en una Caja de Batería").withStyle(ChatFormatting.DARK_GRAY));
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        // The entity, stack, slot and original model are all ignored, and every call returns the
        // same instance.
        consumer.accept(new GeoRenderProvider() {
            @Override
            public <T extends LivingEntity> HumanoidModel<?> getGeoArmorRenderer(T livingEntity, ItemStack itemStack,
                                                                                  EquipmentSlot equipmentSlot, HumanoidModel<T> original) {
                // Uno solo, creado al primer uso y compartido por todos los que lo llevan.
                if (RENDERER == null)
                    RENDERER = new PantalonCarbonoRenderer();
                return RENDERER;
            }
        });
    }
}
