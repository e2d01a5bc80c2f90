// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The vanilla tabs the mod adds to, registered under minecraft: when this class initialises. */
public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = register("building_blocks", "itemGroup.buildingBlocks");
    public static final ResourceKey<CreativeModeTab> FOOD_AND_DRINKS = register("food_and_drinks", "itemGroup.foodAndDrink");
    public static final ResourceKey<CreativeModeTab> COMBAT = register("combat", "itemGroup.combat");

    private static ResourceKey<CreativeModeTab> register(String name, String titleKey) {
        ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace(name));
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, key, CreativeModeTab.builder().title(Component.translatable(titleKey)).build());
        return key;
    }

    /** Every registered tab, vanilla and modded, in registration order. */
    public static List<CreativeModeTab> allTabs() {
        List<CreativeModeTab> out = new ArrayList<>();
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) out.add(tab);
        return out;
    }
}
