// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.server;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.OreFeature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.material.Fluids;

/** Initialises the vanilla registries' content (the classes that register minecraft: entries). */
public class Bootstrap {
    private static volatile boolean isBootstrapped;

    /**
     * Unlike the game's bootStrap, this only forces the listed holder classes to initialise and
     * registers the ore feature; it sets up no dispenser behaviours and runs no built-in registry
     * checks.
     */
    public static void bootStrap() {
        if (isBootstrapped) return;
        isBootstrapped = true;
        touch(SoundEvents.class);
        touch(ParticleTypes.class);
        touch(Fluids.class);
        touch(Blocks.class);
        touch(Items.class);
        touch(net.minecraft.world.item.crafting.RecipeType.class);
        touch(net.minecraft.world.item.crafting.RecipeSerializer.class);
        touch(net.minecraft.world.inventory.MenuType.class);
        touch(net.minecraft.world.item.CreativeModeTabs.class);
        touch(MobEffects.class);
        touch(EntityType.class);
        touch(DefaultAttributes.class);
        // The game's feature types the worldgen data names.
        Registry.register(BuiltInRegistries.FEATURE, ResourceLocation.withDefaultNamespace("ore"), new OreFeature(OreConfiguration.CODEC));
    }

    private static void touch(Class<?> c) {
        try {
            Class.forName(c.getName(), true, c.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
