// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;

/** The vanilla blocks this mod names, registered as minecraft:<id> when this class initialises. */
public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().replaceable().noCollission().noLootTable().air()));
    public static final Block STONE = register("stone", new Block(Properties.of().requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block DEEPSLATE = register("deepslate", new Block(Properties.of().requiresCorrectToolForDrops().strength(3.0F, 6.0F)
            .sound(SoundType.DEEPSLATE)));
    /**
     * Vanilla grass_block is a spreading GrassBlock with SoundType.GRASS, but this stub makes it a
     * plain Block with the stone sound.
     */
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().randomTicks().strength(0.6F).sound(SoundType.STONE)));
    public static final Block DIRT = register("dirt", new Block(Properties.of().strength(0.5F)));
    public static final Block COARSE_DIRT = register("coarse_dirt", new Block(Properties.of().strength(0.5F)));
    public static final Block COBBLESTONE = register("cobblestone", new Block(Properties.of().requiresCorrectToolForDrops().strength(2.0F, 6.0F)));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER,
            Properties.of().replaceable().noCollission().strength(100.0F).pushReaction(PushReaction.DESTROY).noLootTable().liquid()));
    public static final Block LAVA = register("lava", new LiquidBlock(Fluids.LAVA,
            Properties.of().replaceable().noCollission().randomTicks().strength(100.0F).lightLevel(s -> 15)
                    .pushReaction(PushReaction.DESTROY).noLootTable().liquid()));
    /**
     * Vanilla sand and gravel are falling blocks, but here SAND and GRAVEL are plain Blocks, so
     * neither falls when left unsupported.
     */
    public static final Block SAND = register("sand", new Block(Properties.of().strength(0.5F).sound(SoundType.SAND)));
    public static final Block GRAVEL = register("gravel", new Block(Properties.of().strength(0.6F)));
    public static final Block IRON_ORE = register("iron_ore", new Block(Properties.of().requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    public static final Block DEEPSLATE_IRON_ORE = register("deepslate_iron_ore", new Block(Properties.of().requiresCorrectToolForDrops()
            .strength(4.5F, 3.0F).sound(SoundType.DEEPSLATE)));
    public static final Block DEEPSLATE_DIAMOND_ORE = register("deepslate_diamond_ore", new Block(Properties.of().requiresCorrectToolForDrops()
            .strength(4.5F, 3.0F).sound(SoundType.DEEPSLATE)));
    public static final Block GLASS = register("glass", new Block(Properties.of().strength(0.3F).noOcclusion()));
    public static final Block SANDSTONE = register("sandstone", new Block(Properties.of().requiresCorrectToolForDrops().strength(0.8F)));
    public static final Block SHORT_GRASS = register("short_grass", new Block(Properties.of().replaceable().noCollission().instabreak()));
    public static final Block FERN = register("fern", new Block(Properties.of().replaceable().noCollission().instabreak()));
    public static final Block IRON_BLOCK = register("iron_block", new Block(Properties.of().requiresCorrectToolForDrops().strength(5.0F, 6.0F)
            .sound(SoundType.METAL)));
    /**
     * Vanilla snow is a SnowLayerBlock with a LAYERS property, but this stub makes it a plain
     * Block with no layers.
     */
    public static final Block SNOW = register("snow", new Block(Properties.of().replaceable().strength(0.1F).requiresCorrectToolForDrops()));
    public static final Block CLAY = register("clay", new Block(Properties.of().strength(0.6F)));
    public static final Block GLASS_PANE = register("glass_pane", new Block(Properties.of().strength(0.3F).noOcclusion()));
    public static final Block TALL_GRASS = register("tall_grass", new Block(Properties.of().replaceable().noCollission().instabreak()));
    public static final Block LARGE_FERN = register("large_fern", new Block(Properties.of().replaceable().noCollission().instabreak()));
    public static final Block RED_SANDSTONE = register("red_sandstone", new Block(Properties.of().requiresCorrectToolForDrops().strength(0.8F)));
    public static final Block VOID_AIR = register("void_air", new Block(Properties.of().replaceable().noCollission().noLootTable().air()));
    public static final Block CAVE_AIR = register("cave_air", new Block(Properties.of().replaceable().noCollission().noLootTable().air()));
    public static final Block CALCITE = register("calcite", new Block(Properties.of().requiresCorrectToolForDrops().strength(0.75F)));
    public static final Block TINTED_GLASS = register("tinted_glass", new Block(Properties.of().strength(0.3F).noOcclusion()));
    /**
     * Vanilla levers also carry a FACE property for floor, wall or ceiling mounting, but this
     * LeverBlock has only FACING and POWERED.
     */
    public static final Block LEVER = register("lever", new LeverBlock(Properties.of().noCollission().strength(0.5F)));

    private static Block register(String id, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id), block);
    }
}
