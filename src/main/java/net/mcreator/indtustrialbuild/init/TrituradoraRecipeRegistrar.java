/*
 * Registers the trituradora recipe serializer and recipe type under the indtustrialbuild namespace
 * through two deferred registers. Both registers must be attached to the mod event bus with
 * register before either holder resolves.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.recipe.TrituradoraRecipe;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TrituradoraRecipeRegistrar {

	public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
		DeferredRegister.create(Registries.RECIPE_SERIALIZER, "indtustrialbuild");

	public static final DeferredRegister<RecipeType<?>> TYPES =
		DeferredRegister.create(Registries.RECIPE_TYPE, "indtustrialbuild");

	public static final DeferredHolder<RecipeSerializer<?>, TrituradoraRecipe.Serializer> SERIALIZER =
		SERIALIZERS.register("trituradora", TrituradoraRecipe.Serializer::new);

	/**
	 * The recipe type is an anonymous instance whose only override is toString, which yields
	 * indtustrialbuild:trituradora.
	 */
	public static final DeferredHolder<RecipeType<?>, RecipeType<TrituradoraRecipe>> TYPE =
		TYPES.register("trituradora", () -> new RecipeType<TrituradoraRecipe>() {
			@Override
			public String toString() {
				return ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "trituradora").toString();
			}
		});

	/**
	 * Call once with the mod event bus during mod construction; SERIALIZER and TYPE hold no value
	 * until these registers have run.
	 */
	public static void register(IEventBus modEventBus) {
		SERIALIZERS.register(modEventBus);
		TYPES.register(modEventBus);
	}
}
