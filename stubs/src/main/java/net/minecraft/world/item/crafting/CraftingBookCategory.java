// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

/** Recipe-book tab of a crafting recipe ("category" in the JSON). */
public enum CraftingBookCategory {
    REDSTONE("redstone"),
    MISC("misc");

    public static final Codec<CraftingBookCategory> CODEC = Codec.STRING.comapFlatMap(CraftingBookCategory::byName, CraftingBookCategory::getSerializedName);

    private final String name;

    CraftingBookCategory(String name) {
        this.name = name;
    }

    public String getSerializedName() {
        return name;
    }

    private static DataResult<CraftingBookCategory> byName(String name) {
        for (CraftingBookCategory c : values()) {
            if (c.name.equals(name)) return DataResult.success(c);
        }
        return DataResult.error(() -> "Unknown crafting category " + name);
    }
}
