// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.event;

import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Mod-bus event posted once per creative tab while its contents are built (after the tab's own
 * displayItems). accept/remove change the two lists the builder passed in: the tab's listing
 * (parent entries) and the search listing. A stack already present (same item and components) is
 * not added twice.
 */
public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent, CreativeModeTab.Output {
    private final CreativeModeTab tab;
    private final ResourceKey<CreativeModeTab> tabKey;
    private final List<ItemStack> parentEntries;
    private final List<ItemStack> searchEntries;

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey,
            CreativeModeTab.ItemDisplayParameters parameters, List<ItemStack> parentEntries,
            List<ItemStack> searchEntries) {
        this.tab = tab;
        this.tabKey = tabKey;
        this.parentEntries = parentEntries;
        this.searchEntries = searchEntries;
    }

    public ResourceKey<CreativeModeTab> getTabKey() {
        return tabKey;
    }

    private static boolean toParent(CreativeModeTab.TabVisibility visibility) {
        return visibility != CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY;
    }

    private static boolean toSearch(CreativeModeTab.TabVisibility visibility) {
        return visibility != CreativeModeTab.TabVisibility.PARENT_TAB_ONLY;
    }

    private static int indexOf(List<ItemStack> entries, ItemStack stack) {
        for (int i = 0; i < entries.size(); i++) {
            if (ItemStack.isSameItemSameComponents(entries.get(i), stack)) return i;
        }
        return -1;
    }

    @Override
    public void accept(ItemStack newEntry, CreativeModeTab.TabVisibility visibility) {
        if (newEntry.getCount() != 1) throw new IllegalArgumentException("The stack count must be 1");
        if (toParent(visibility) && indexOf(parentEntries, newEntry) < 0) parentEntries.add(newEntry);
        if (toSearch(visibility) && indexOf(searchEntries, newEntry) < 0) searchEntries.add(newEntry);
    }

    /** Removes the entry (same item and components) from the listings the visibility names. */
    public void remove(ItemStack existingEntry, CreativeModeTab.TabVisibility visibility) {
        if (toParent(visibility)) {
            int i = indexOf(parentEntries, existingEntry);
            if (i >= 0) parentEntries.remove(i);
        }
        if (toSearch(visibility)) {
            int i = indexOf(searchEntries, existingEntry);
            if (i >= 0) searchEntries.remove(i);
        }
    }
}
