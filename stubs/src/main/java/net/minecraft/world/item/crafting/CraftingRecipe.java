// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.item.crafting;

/** A crafting-table recipe. */
public interface CraftingRecipe extends Recipe<CraftingInput> {
    @Override
    default RecipeType<?> getType() {
        return RecipeType.CRAFTING;
    }

    CraftingBookCategory category();
}
