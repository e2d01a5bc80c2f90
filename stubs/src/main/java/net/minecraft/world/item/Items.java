// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

/**
 * The vanilla items the mod (and its jobs: fuels, smelting inputs, a food) name, registered under
 * minecraft: when this class initialises; block items also for the Blocks constants the mod uses.
 */
public class Items {
    /**
     * Registers each listed vanilla item under the minecraft namespace as the class initialises,
     * with block items keyed by their block's registry id; AIR is a plain block item here, whereas
     * Minecraft gives it a dedicated air item.
     */
    public static final Item AIR = registerBlock(Blocks.AIR);
    public static final Item STONE = registerBlock(Blocks.STONE);
    public static final Item GRASS_BLOCK = registerBlock(Blocks.GRASS_BLOCK);
    public static final Item DIRT = registerBlock(Blocks.DIRT);
    public static final Item COARSE_DIRT = registerBlock(Blocks.COARSE_DIRT);
    public static final Item COBBLESTONE = registerBlock(Blocks.COBBLESTONE);
    public static final Item SAND = registerBlock(Blocks.SAND);
    public static final Item RED_SANDSTONE = registerBlock(Blocks.RED_SANDSTONE);
    public static final Item SANDSTONE = registerBlock(Blocks.SANDSTONE);
    public static final Item GRAVEL = registerBlock(Blocks.GRAVEL);
    public static final Item CLAY = registerBlock(Blocks.CLAY);
    public static final Item CALCITE = registerBlock(Blocks.CALCITE);
    public static final Item IRON_ORE = registerBlock(Blocks.IRON_ORE);
    public static final Item DEEPSLATE_IRON_ORE = registerBlock(Blocks.DEEPSLATE_IRON_ORE);
    public static final Item DEEPSLATE_DIAMOND_ORE = registerBlock(Blocks.DEEPSLATE_DIAMOND_ORE);
    public static final Item IRON_BLOCK = registerBlock(Blocks.IRON_BLOCK);
    public static final Item GLASS = registerBlock(Blocks.GLASS);
    public static final Item TINTED_GLASS = registerBlock(Blocks.TINTED_GLASS);
    public static final Item GLASS_PANE = registerBlock(Blocks.GLASS_PANE);
    public static final Item SHORT_GRASS = registerBlock(Blocks.SHORT_GRASS);
    public static final Item FERN = registerBlock(Blocks.FERN);
    /**
     * Tall grass and large fern get plain block items in this stub, unlike Minecraft, whose
     * double-high block items also place the upper half.
     */
    public static final Item TALL_GRASS = registerBlock(Blocks.TALL_GRASS);
    public static final Item LARGE_FERN = registerBlock(Blocks.LARGE_FERN);
    public static final Item SNOW = registerBlock(Blocks.SNOW);
    public static final Item LEVER = registerBlock(Blocks.LEVER);
    public static final Item COAL = registerItem("coal", new Item(new Item.Properties()));
    public static final Item CHARCOAL = registerItem("charcoal", new Item(new Item.Properties()));
    public static final Item RAW_IRON = registerItem("raw_iron", new Item(new Item.Properties()));
    public static final Item IRON_INGOT = registerItem("iron_ingot", new Item(new Item.Properties()));
    public static final Item GLOWSTONE_DUST = registerItem("glowstone_dust", new Item(new Item.Properties()));
    public static final Item BUCKET = registerItem("bucket", new BucketItem(Fluids.EMPTY, new Item.Properties().stacksTo(16)));
    public static final Item WATER_BUCKET = registerItem("water_bucket",
            new BucketItem(Fluids.WATER, new Item.Properties().craftRemainder(BUCKET).stacksTo(1)));
    public static final Item LAVA_BUCKET = registerItem("lava_bucket",
            new BucketItem(Fluids.LAVA, new Item.Properties().craftRemainder(BUCKET).stacksTo(1)));
    /**
     * Snowballs, saddles, name tags and ender pearls are plain items here, without Minecraft's own
     * item classes for throwing, saddling or naming.
     */
    public static final Item SNOWBALL = registerItem("snowball", new Item(new Item.Properties().stacksTo(16)));
    public static final Item SADDLE = registerItem("saddle", new Item(new Item.Properties().stacksTo(1)));
    public static final Item NAME_TAG = registerItem("name_tag", new Item(new Item.Properties()));
    public static final Item ENDER_PEARL = registerItem("ender_pearl", new Item(new Item.Properties().stacksTo(16)));
    public static final Item BREAD = registerItem("bread",
            new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(5).saturationModifier(0.6F).build())));

    // Named by the mod's recipe data.
    public static final Item COPPER_INGOT = registerItem("copper_ingot", new Item(new Item.Properties()));
    public static final Item GOLD_INGOT = registerItem("gold_ingot", new Item(new Item.Properties()));
    public static final Item RAW_COPPER = registerItem("raw_copper", new Item(new Item.Properties()));
    public static final Item RAW_GOLD = registerItem("raw_gold", new Item(new Item.Properties()));
    /**
     * These ores, storage blocks, smooth stone, obsidian and white wool are plain items tied to no
     * block in this stub, whereas Minecraft registers them as block items.
     */
    public static final Item COPPER_ORE = registerItem("copper_ore", new Item(new Item.Properties()));
    public static final Item GOLD_ORE = registerItem("gold_ore", new Item(new Item.Properties()));
    public static final Item COAL_ORE = registerItem("coal_ore", new Item(new Item.Properties()));
    public static final Item DIAMOND_ORE = registerItem("diamond_ore", new Item(new Item.Properties()));
    public static final Item COPPER_BLOCK = registerItem("copper_block", new Item(new Item.Properties()));
    public static final Item GOLD_BLOCK = registerItem("gold_block", new Item(new Item.Properties()));
    public static final Item REDSTONE = registerItem("redstone", new Item(new Item.Properties()));
    public static final Item REDSTONE_BLOCK = registerItem("redstone_block", new Item(new Item.Properties()));
    public static final Item SMOOTH_STONE = registerItem("smooth_stone", new Item(new Item.Properties()));
    public static final Item OBSIDIAN = registerItem("obsidian", new Item(new Item.Properties()));
    public static final Item LAPIS_LAZULI = registerItem("lapis_lazuli", new Item(new Item.Properties()));
    public static final Item DIAMOND = registerItem("diamond", new Item(new Item.Properties()));
    public static final Item EMERALD = registerItem("emerald", new Item(new Item.Properties()));
    public static final Item BONE = registerItem("bone", new Item(new Item.Properties()));
    public static final Item BONE_MEAL = registerItem("bone_meal", new Item(new Item.Properties()));
    public static final Item WHITE_WOOL = registerItem("white_wool", new Item(new Item.Properties()));
    public static final Item STRING = registerItem("string", new Item(new Item.Properties()));

    private static Item registerBlock(Block block) {
        return registerItem(BuiltInRegistries.BLOCK.getKey(block), new BlockItem(block, new Item.Properties()));
    }

    private static Item registerItem(String name, Item item) {
        return registerItem(ResourceLocation.withDefaultNamespace(name), item);
    }

    private static Item registerItem(ResourceLocation id, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, id, item);
    }
}
