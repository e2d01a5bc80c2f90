// Stand-in for GeckoLib, written from this mod's calls.
package software.bernie.geckolib.animatable;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animation.AnimatableManager;

/**
 * An item animated by GeckoLib. The item is a singleton, so each stack gets its own animation id
 * (stored on the stack) and its own animation manager in the item's instance cache. Server and
 * client share one JVM here, so a trigger goes straight to that manager.
 */
public interface GeoItem extends GeoAnimatable {
    /** Marks an animatable whose animations are triggered from the server. */
    static void registerSyncedAnimatable(GeoAnimatable animatable) {
        GeoItemIds.SYNCED.add(animatable);
    }

    /** The stack's animation id, assigned (and stored on the stack) when it has none yet. */
    static long getOrAssignId(ItemStack stack, ServerLevel level) {
        return GeoItemIds.assign(stack);
    }

    /** The stack's animation id, or Long.MAX_VALUE when none was assigned. */
    static long getId(ItemStack stack) {
        return GeoItemIds.read(stack);
    }

    /** Gives the client renderers of this item (armour renderer...) to the consumer. */
    default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
    }

    /** Starts a triggerable animation of one stack's controller (all controllers when the name is null). */
    default void triggerAnim(Entity relatedEntity, long instanceId, @Nullable String controllerName, String animName) {
        if (!GeoItemIds.SYNCED.contains(this)) {
            LogManager.getLogger().warn("Triggering animation '{}' of {} which was not registered as a synced animatable",
                    animName, this);
        }
        AnimatableManager<GeoAnimatable> manager = getAnimatableInstanceCache().getManagerForId(instanceId);
        if (controllerName == null) manager.tryTriggerAnimation(animName);
        else manager.tryTriggerAnimation(controllerName, animName);
    }

    /** Armour form of {@link #triggerAnim}: the worn piece's animation manager is the stack's. */
    default void triggerArmorAnim(Entity relatedEntity, long instanceId, @Nullable String controllerName, String animName) {
        triggerAnim(relatedEntity, instanceId, controllerName, animName);
    }
}
