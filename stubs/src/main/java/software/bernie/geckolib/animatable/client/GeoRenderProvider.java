// Stand-in for GeckoLib, written from this mod's calls.
package software.bernie.geckolib.animatable.client;

import javax.annotation.Nullable;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.animatable.GeoItem;

/** Client renderers an item hands out (see GeoItem.createGeoRenderer). */
public interface GeoRenderProvider {
    GeoRenderProvider DEFAULT = new GeoRenderProvider() {
    };

    /** The renderers the stack's item hands out, or DEFAULT when it is no GeckoLib item. */
    static GeoRenderProvider of(ItemStack stack) {
        GeoRenderProvider[] provider = {DEFAULT};
        if (stack.getItem() instanceof GeoItem item) item.createGeoRenderer(p -> provider[0] = p);
        return provider[0];
    }

    /** The model used to draw the item when worn, or null for the default armour model. */
    @Nullable
    default <T extends LivingEntity> HumanoidModel<?> getGeoArmorRenderer(@Nullable T livingEntity, ItemStack itemStack,
            @Nullable EquipmentSlot equipmentSlot, @Nullable HumanoidModel<T> original) {
        return null;
    }
}
