/*
 * Leggings piece of the Quantum armor, built on ArmaduraQuantumItem. It overrides getCapacidadMax
 * and getEuPorTick to return its own constants and lists stored energy from getCarga in the
 * tooltip. It renders through a GeckoLib armor renderer that is created on first request and then
 * reused.
 */
package net.mcreator.indtustrialbuild.item;

import java.util.List;
import java.util.function.Consumer;

import net.mcreator.indtustrialbuild.client.renderer.PantalonQuantumRenderer;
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
 * Pantalón Quantum — pieza de piernas de la Armadura Quantum, con estabilizadores inerciales
 * que reducen el empuje recibido.
 *
 * Carga: 40,000 EU
 */
public class PantalonQuantumItem extends ArmaduraQuantumItem {

    /**
     * Maximum energy for this piece, returned by getCapacidadMax and used as the tooltip
     * denominator.
     */
    public static final double CAPACIDAD_MAX        = 40000.0;
    public static final double EU_POR_TICK_CARGA    = 32.0;

    /** Costo en EU por empujón recibido. */
    public static final double COSTO_POR_EMPUJON    = 40.0;
    public static final float  REDUCCION_EMPUJE     = 0.65f;

    /**
     * Static and built lazily, so one renderer instance serves every entity and stack wearing
     * these leggings.
     */
    private static PantalonQuantumRenderer RENDERER;

    public PantalonQuantumItem() {
        super(
            ArmorItem.Type.LEGGINGS,
            new Item.Properties().stacksTo(1).rarity(Rarity.EPIC)
        );
    }

    @Override
    public Component getName(ItemStack stack) {
        return Component.literal("Pantalón Quantum");
    }

    /**
     * These overrides hand the shared armor logic this piece's values instead of fixed ones in the
     * base class.
     */
    @Override public double getCapacidadMax() { return CAPACIDAD_MAX; }
    @Override public double getEuPorTick()    { return EU_POR_TICK_CARGA; }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tip, TooltipFlag flag) {
        double eu = getCarga(stack);
        // %.0f rounds to whole numbers, so a charge of 12345.6 shows as "Energía: 12346 / 40000
        // EU".
        tip.add(Component.literal(String.format("Energía: %.0f / %.0f EU", eu, CAPACIDAD_MAX))
            .withStyle(ChatFormatting.GRAY));
        tip.add(Component.literal("Estabilizadores inerciales -- reduce el empuje recibido")
            .withStyle(ChatFormatting.AQUA));
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            @Override
            public <T extends LivingEntity> HumanoidModel<?> getGeoArmorRenderer(
                    T livingEntity, ItemStack itemStack,
                    EquipmentSlot equipmentSlot, HumanoidModel<T> original) {
                // Built on the first call, after client rendering is running, and the same
                // instance is returned for every later wearer and slot.
                if (RENDERER == null) RENDERER = new PantalonQuantumRenderer();
                return RENDERER;
            }
        });
    }
}
