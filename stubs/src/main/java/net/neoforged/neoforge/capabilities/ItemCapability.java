// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.capabilities;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * A capability looked up on an item stack. Providers registered through RegisterCapabilitiesEvent
 * are kept per item in registration order; the first non-null answer wins.
 */
public final class ItemCapability<T, C> {
    private final ResourceLocation name;
    private final Class<T> typeClass;
    private final Class<C> contextClass;
    private final List<Entry<T, C>> providers = new ArrayList<>();

    private record Entry<T, C>(Item item, ICapabilityProvider<ItemStack, C, T> provider) {
    }

    private ItemCapability(ResourceLocation name, Class<T> typeClass, Class<C> contextClass) {
        this.name = name;
        this.typeClass = typeClass;
        this.contextClass = contextClass;
    }

    /**
     * Each call makes a new instance, unlike NeoForge, which hands back the capability already
     * created under the same name.
     */
    public static <T, C> ItemCapability<T, C> create(ResourceLocation name, Class<T> typeClass, Class<C> contextClass) {
        return new ItemCapability<>(name, typeClass, contextClass);
    }

    public static <T> ItemCapability<T, Void> createVoid(ResourceLocation name, Class<T> typeClass) {
        return create(name, typeClass, Void.class);
    }

    void addProvider(Item item, ICapabilityProvider<ItemStack, C, T> provider) {
        providers.add(new Entry<>(item, provider));
    }

    @Nullable
    public T getCapability(ItemStack stack, C context) {
        if (stack.isEmpty()) return null;
        Item item = stack.getItem();
        for (Entry<T, C> e : providers) {
            if (e.item() != item) continue;
            T found = e.provider().getCapability(stack, context);
            if (found != null) return found;
        }
        return null;
    }

    @Override
    public String toString() {
        return "ItemCapability[" + name + "]";
    }
}
