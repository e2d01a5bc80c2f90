// Stand-in for GeckoLib, written from this mod's calls.
package software.bernie.geckolib.animatable;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/** The per-stack animation ids (kept in the stack's custom data) and the synced animatables. */
final class GeoItemIds {
    static final String KEY = "GeckoLibID";
    private static final AtomicLong NEXT = new AtomicLong(1);
    static final Set<GeoAnimatable> SYNCED = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    private GeoItemIds() {
    }

    static long read(ItemStack stack) {
        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        if (!tag.contains(KEY)) return Long.MAX_VALUE;
        long id = tag.getLong(KEY);
        // ids found on loaded stacks are never handed out again
        NEXT.accumulateAndGet(id + 1, Math::max);
        return id;
    }

    static long assign(ItemStack stack) {
        long id = read(stack);
        if (id != Long.MAX_VALUE) return id;
        long fresh = NEXT.getAndIncrement();
        CustomData.update(DataComponents.CUSTOM_DATA, stack, t -> t.putLong(KEY, fresh));
        return fresh;
    }
}
