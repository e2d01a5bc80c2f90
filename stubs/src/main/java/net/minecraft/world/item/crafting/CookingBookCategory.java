// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

/** Recipe-book tab of a cooking recipe ("category" in the JSON). */
public enum CookingBookCategory {
    FOOD("food"),
    BLOCKS("blocks"),
    MISC("misc");

    public static final Codec<CookingBookCategory> CODEC = Codec.STRING.comapFlatMap(CookingBookCategory::byName, CookingBookCategory::getSerializedName);

    private final String name;

    CookingBookCategory(String name) {
        this.name = name;
    }

    public String getSerializedName() {
        return name;
    }

    private static DataResult<CookingBookCategory> byName(String name) {
        for (CookingBookCategory c : values()) {
            if (c.name.equals(name)) return DataResult.success(c);
        }
        return DataResult.error(() -> "Unknown cooking category " + name);
    }
}
