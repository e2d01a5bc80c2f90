/*
 * Defines a recipe that accepts one input stack when the ingredient matches the item and the stack
 * has at least cantidadIn of it, and gives a copy of a fixed result. The nested Serializer decodes
 * the recipe from data files and encodes it for clients. ExtractorRecipeRegistrar supplies the
 * type and serializer that link the recipe to its registry entries.
 */
package net.mcreator.indtustrialbuild.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.mcreator.indtustrialbuild.init.ExtractorRecipeRegistrar;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;

public class ExtractorRecipe implements Recipe<SingleRecipeInput> {

	private final Ingredient ingredient;
	private final int cantidadIn;
	private final ItemStack result;

	public ExtractorRecipe(Ingredient ingredient, int cantidadIn, ItemStack result) {
		this.ingredient = ingredient;
		this.cantidadIn = cantidadIn;
		this.result     = result;
	}

	public Ingredient getIngredient() { return ingredient; }
	public int getCantidadIn()        { return cantidadIn; }

	@Override
	public boolean matches(SingleRecipeInput input, Level level) {
		// Example: with cantidad_in 3, two matching items fail and three pass. Nothing here takes
		// items out of the input stack.
		return ingredient.test(input.item()) && input.item().getCount() >= cantidadIn;
	}

	@Override
	public ItemStack assemble(SingleRecipeInput input, HolderLookup.Provider registries) {
		return result.copy();
	}

	@Override
	public boolean canCraftInDimensions(int width, int height) { return true; }

	@Override
	public NonNullList<Ingredient> getIngredients() {
		NonNullList<Ingredient> lista = NonNullList.create();
		lista.add(ingredient);
		return lista;
	}

	@Override
	public ItemStack getResultItem(HolderLookup.Provider registries) { return result; }

	@Override
	public RecipeSerializer<?> getSerializer() { return ExtractorRecipeRegistrar.SERIALIZER.get(); }

	@Override
	public RecipeType<?> getType() { return ExtractorRecipeRegistrar.TYPE.get(); }

	public static class Serializer implements RecipeSerializer<ExtractorRecipe> {

		/**
		 * "ingredient" rejects an empty ingredient and "result" must be present. Leaving out
		 * "cantidad_in" gives 1, so one item is enough.
		 */
		private static final MapCodec<ExtractorRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
			Ingredient.CODEC_NONEMPTY.fieldOf("ingredient").forGetter(ExtractorRecipe::getIngredient),
			Codec.INT.optionalFieldOf("cantidad_in", 1).forGetter(ExtractorRecipe::getCantidadIn),
			ItemStack.CODEC.fieldOf("result").forGetter(r -> r.result)
		).apply(inst, ExtractorRecipe::new));

		/**
		 * Mirrors the JSON fields for the network. The order must match the constructor's
		 * parameters, because composite feeds the decoded values to it in this order.
		 */
		private static final StreamCodec<RegistryFriendlyByteBuf, ExtractorRecipe> STREAM_CODEC =
			StreamCodec.composite(
				Ingredient.CONTENTS_STREAM_CODEC, ExtractorRecipe::getIngredient,
				ByteBufCodecs.VAR_INT,            ExtractorRecipe::getCantidadIn,
				ItemStack.STREAM_CODEC,           r -> r.result,
				ExtractorRecipe::new
			);

		@Override
		public MapCodec<ExtractorRecipe> codec() { return CODEC; }

		@Override
		public StreamCodec<RegistryFriendlyByteBuf, ExtractorRecipe> streamCodec() { return STREAM_CODEC; }
	}
}
