/*
 * Registers the compressor recipe serializer and recipe type, both under the id
 * indtustrialbuild:compresor, through two deferred registers. The entries exist only after
 * register has attached both registers to the mod event bus, and the holders can be read only
 * after registration has run.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.recipe.CompresorRecipe;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registra el tipo de receta y el serializador del Compresor
 * usando un DeferredRegister para Registries.RECIPE_TYPE.
 */
public class CompresorRecipeRegistrar {

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "indtustrialbuild");

    /** DeferredRegister para tipos de receta */
    public static final DeferredRegister<RecipeType<?>> TYPES =
            DeferredRegister.create(Registries.RECIPE_TYPE, "indtustrialbuild");

    /**
     * Serializer entry, built from the CompresorRecipe.Serializer constructor when the registry
     * event fires.
     */
    public static final DeferredHolder<RecipeSerializer<?>, CompresorRecipe.Serializer> SERIALIZER =
            SERIALIZERS.register("compresor", CompresorRecipe.Serializer::new);

    public static final DeferredHolder<RecipeType<?>, RecipeType<CompresorRecipe>> TYPE =
            TYPES.register("compresor", () -> new RecipeType<CompresorRecipe>() {
                @Override
                public String toString() {
                    // Gives indtustrialbuild:compresor, the same id as the registry entry.
                    return ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "compresor").toString();
                }
            });

    /**
     * Attaches both registers to the mod bus so their entries are created during the registry
     * events.
     */
    public static void register(IEventBus modEventBus) {
        SERIALIZERS.register(modEventBus);
        TYPES.register(modEventBus);
    }
}
