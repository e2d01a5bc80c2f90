// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeType;

/**
 * The crafting result: nothing can be put in; taking it uses one of each grid stack and leaves the
 * recipe's remainders (a damaged tool, an empty bucket...) in the grid.
 */
public class ResultSlot extends Slot {
    private final CraftingContainer craftSlots;
    private final Player player;

    public ResultSlot(Player player, CraftingContainer craftSlots, Container container, int slot, int xPosition, int yPosition) {
        super(container, slot, xPosition, yPosition);
        this.player = player;
        this.craftSlots = craftSlots;
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        return false;
    }

    /**
     * Unlike Minecraft, taking the result here only updates the grid: no crafted-by callback,
     * crafting event or recipe award runs.
     */
    @Override
    public void onTake(Player player, ItemStack stack) {
        CraftingInput input = craftSlots.asCraftInput();
        NonNullList<ItemStack> remaining = player.level().getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, player.level())
                .map(r -> r.value().getRemainingItems(input))
                .orElseGet(() -> NonNullList.withSize(input.size(), ItemStack.EMPTY));
        for (int i = 0; i < remaining.size(); i++) {
            ItemStack here = craftSlots.getItem(i);
            ItemStack rest = remaining.get(i);
            if (!here.isEmpty()) {
                craftSlots.removeItem(i, 1);
                here = craftSlots.getItem(i);
            }
            if (rest.isEmpty()) continue;
            if (here.isEmpty()) {
                craftSlots.setItem(i, rest);
            } else if (ItemStack.isSameItemSameComponents(here, rest)) {
                rest.grow(here.getCount());
                craftSlots.setItem(i, rest);
            } else if (!this.player.getInventory().add(rest)) {
                this.player.drop(rest, false);
            }
        }
    }
}
