// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

/**
 * A creative inventory tab. {@link #buildContents} runs the tab's displayItems generator into the
 * tab listing and the search listing, then posts BuildCreativeModeTabContentsEvent on every mod's
 * bus so mods can add/remove entries; afterwards {@link #getDisplayItems()} holds the result.
 */
public class CreativeModeTab {
    private final Component displayName;
    private final DisplayItemsGenerator displayItemsGenerator;
    private List<ItemStack> displayItems = new ArrayList<>();
    private List<ItemStack> displayItemsSearchTab = new ArrayList<>();

    CreativeModeTab(Builder b) {
        this.displayName = b.displayName;
        this.displayItemsGenerator = b.displayItemsGenerator;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return displayName;
    }

    /** Rebuilds the listings: displayItems generator, then the contents event on every mod bus. */
    public void buildContents(ItemDisplayParameters parameters) {
        List<ItemStack> parent = new ArrayList<>();
        List<ItemStack> search = new ArrayList<>();
        // Vanilla's builder first skips any stack whose item is not enabled by the tab's feature
        // flags. These parameters carry no feature flags, so every stack offered here is listed.
        Output builder = (stack, visibility) -> {
            if (stack.getCount() != 1) throw new IllegalArgumentException("Stack size must be exactly 1");
            boolean toParent = visibility != TabVisibility.SEARCH_TAB_ONLY;
            boolean toSearch = visibility != TabVisibility.PARENT_TAB_ONLY;
            if (toParent && indexOf(parent, stack) >= 0) {
                throw new IllegalStateException("Accidentally adding the same item stack twice " + stack
                        + " to a Creative Mode Tab: " + displayName.getString());
            }
            if (toParent) parent.add(stack);
            if (toSearch && indexOf(search, stack) < 0) search.add(stack);
        };
        displayItemsGenerator.accept(parameters, builder);
        ResourceLocation id = BuiltInRegistries.CREATIVE_MODE_TAB.getKey(this);
        if (id != null) {
            ResourceKey<CreativeModeTab> key = ResourceKey.create(net.minecraft.core.registries.Registries.CREATIVE_MODE_TAB, id);
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(this, key, parameters, parent, search);
            ModList.get().forEachModContainer((modId, container) -> {
                if (container.getEventBus() != null) container.getEventBus().post(event);
            });
        }
        this.displayItems = parent;
        this.displayItemsSearchTab = search;
    }

    private static int indexOf(List<ItemStack> list, ItemStack stack) {
        for (int i = 0; i < list.size(); i++) {
            if (ItemStack.isSameItemSameComponents(list.get(i), stack)) return i;
        }
        return -1;
    }

    public Collection<ItemStack> getDisplayItems() {
        return Collections.unmodifiableList(displayItems);
    }

    public boolean contains(ItemStack stack) {
        return indexOf(displayItemsSearchTab, stack) >= 0;
    }

    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.CREATIVE_MODE_TAB.getKey(this);
        return id == null ? "CreativeModeTab[" + displayName.getString() + "]" : id.toString();
    }

    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS,
        PARENT_TAB_ONLY,
        SEARCH_TAB_ONLY
    }

    /** Where the display generator (and the contents event) put entries. */
    public interface Output {
        void accept(ItemStack stack, TabVisibility visibility);

        default void accept(ItemStack stack) {
            accept(stack, TabVisibility.PARENT_AND_SEARCH_TABS);
        }

        default void accept(ItemLike item, TabVisibility visibility) {
            accept(new ItemStack(item), visibility);
        }

        default void accept(ItemLike item) {
            accept(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS);
        }

        default void acceptAll(Collection<ItemStack> stacks, TabVisibility visibility) {
            stacks.forEach(s -> accept(s, visibility));
        }

        default void acceptAll(Collection<ItemStack> stacks) {
            acceptAll(stacks, TabVisibility.PARENT_AND_SEARCH_TABS);
        }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    /** What the listing may depend on: operator permissions and the registries. */
    public record ItemDisplayParameters(boolean hasPermissions, HolderLookup.Provider holders) {
    }

    public static class Builder {
        private Component displayName = Component.empty();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator displayItemsGenerator = (p, o) -> { };
        private final List<ResourceLocation> tabsBefore = new ArrayList<>();

        public Builder title(Component title) {
            this.displayName = title;
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            this.iconGenerator = icon;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator generator) {
            this.displayItemsGenerator = generator;
            return this;
        }

        public Builder withTabsBefore(ResourceLocation... tabs) {
            tabsBefore.addAll(Arrays.asList(tabs));
            return this;
        }

        /**
         * The icon supplier and the withTabsBefore ids stay in the builder and never reach the
         * tab, which has no icon getter. In NeoForge the tab keeps its icon, and the before ids
         * help decide tab order.
         */
        public CreativeModeTab build() {
            return new CreativeModeTab(this);
        }
    }
}
