// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedMappedRegistry;
import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * The built-in registries. Vanilla content is registered into them by the classes that name it
 * (Blocks, Items, SoundEvents, ...); mod content by DeferredRegister / RegisterEvent.
 * {@link #REGISTRY} holds every registry by its key; {@link #lookup} finds one by key.
 */
public final class BuiltInRegistries {
    public static final Registry<Registry<?>> REGISTRY = new MappedRegistry<>(
            ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")));

    /**
     * Only these fifteen registries are fields here; vanilla BuiltInRegistries also declares many
     * others, such as ATTRIBUTE, POTION and GAME_EVENT, which this stub lacks.
     */
    public static final DefaultedRegistry<Block> BLOCK = defaulted(Registries.BLOCK, "minecraft:air");
    public static final DefaultedRegistry<Item> ITEM = defaulted(Registries.ITEM, "minecraft:air");
    public static final DefaultedRegistry<Fluid> FLUID = defaulted(Registries.FLUID, "minecraft:empty");
    public static final Registry<SoundEvent> SOUND_EVENT = simple(Registries.SOUND_EVENT);
    public static final Registry<MobEffect> MOB_EFFECT = simple(Registries.MOB_EFFECT);
    public static final Registry<EntityType<?>> ENTITY_TYPE = simple(Registries.ENTITY_TYPE);
    public static final Registry<ArmorMaterial> ARMOR_MATERIAL = simple(Registries.ARMOR_MATERIAL);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = simple(Registries.BLOCK_ENTITY_TYPE);
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = simple(Registries.PARTICLE_TYPE);
    public static final Registry<MenuType<?>> MENU = simple(Registries.MENU);
    public static final Registry<RecipeType<?>> RECIPE_TYPE = simple(Registries.RECIPE_TYPE);
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = simple(Registries.RECIPE_SERIALIZER);
    public static final Registry<Feature<?>> FEATURE = simple(Registries.FEATURE);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = simple(Registries.CREATIVE_MODE_TAB);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = simple(Registries.DATA_COMPONENT_TYPE);

    private BuiltInRegistries() {
    }

    private static <T> Registry<T> simple(ResourceKey<? extends Registry<T>> key) {
        return add(new MappedRegistry<>(key));
    }

    private static <T> DefaultedRegistry<T> defaulted(ResourceKey<? extends Registry<T>> key, String defaultId) {
        return add(new DefaultedMappedRegistry<>(defaultId, key));
    }

    /** Adds a registry to {@link #REGISTRY} (NeoForgeRegistries uses this for its own registries). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <R extends Registry<?>> R add(R registry) {
        Registry.register((Registry) REGISTRY, registry.key().location(), registry);
        return registry;
    }

    /** The built-in (or NeoForge) registry with that key, or null. */
    @SuppressWarnings("unchecked")
    public static <T> Registry<T> lookup(ResourceKey<? extends Registry<? extends T>> key) {
        NeoForgeRegistries.bootstrap();
        return (Registry<T>) REGISTRY.get(key.location());
    }
}
