/*
 * Defines a recipe for a machine with a selectable mode. It matches when the input's mode equals
 * the recipe's modo, the ingredient accepts the item and the stack holds at least cantidadIn
 * items, and it yields a copy of a fixed result. The nested Serializer reads the recipe from data
 * files and sends it to clients. TrefiladoraRecipeRegistrar supplies its type and serializer.
 */
package net.mcreator.indtustrialbuild.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.mcreator.indtustrialbuild.init.TrefiladoraRecipeRegistrar;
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
import net.minecraft.world.level.Level;

public class TrefiladoraRecipe implements Recipe<TrefiladoraInput> {

	private final Ingredient ingredient;
	private final int cantidadIn;
	/**
	 * The input must report exactly this mode, so one ingredient can feed different recipes, one
	 * for each mode.
	 */
	private final int modo;
	private final ItemStack result;

	public TrefiladoraRecipe(Ingredient ingredient, int cantidadIn, int modo, ItemStack result) {
		this.ingredient = ingredient;
		this.cantidadIn = cantidadIn;
		this.modo       = modo;
		this.result     = result;
	}

	public Ingredient getIngredient() { return ingredient; }
	public int getCantidadIn()        { return cantidadIn; }
	public int getModo()              { return modo; }

	@Override
	public boolean matches(TrefiladoraInput input, Level level) {
		// The mode is compared first, so a wrong mode rejects the input before the ingredient is
		// tested. With cantidad_in 2, a single item fails even in the right mode.
		return input.modo() == modo && ingredient.test(input.item()) && input.item().getCount() >= cantidadIn;
	}

	@Override
	public ItemStack assemble(TrefiladoraInput input, HolderLookup.Provider registries) {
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
	public RecipeSerializer<?> getSerializer() { return TrefiladoraRecipeRegistrar.SERIALIZER.get(); }

	@Override
	public RecipeType<?> getType() { return TrefiladoraRecipeRegistrar.TYPE.get(); }

	public static class Serializer implements RecipeSerializer<TrefiladoraRecipe> {

		/**
		 * "cantidad_in" defaults to 1, but "modo" has no default, so a data file without it fails
		 * to decode.
		 */
		private static final MapCodec<TrefiladoraRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
			Ingredient.CODEC_NONEMPTY.fieldOf("ingredient").forGetter(TrefiladoraRecipe::getIngredient),
			Codec.INT.optionalFieldOf("cantidad_in", 1).forGetter(TrefiladoraRecipe::getCantidadIn),
			Codec.INT.fieldOf("modo").forGetter(TrefiladoraRecipe::getModo),
			ItemStack.CODEC.fieldOf("result").forGetter(r -> r.result)
		).apply(inst, TrefiladoraRecipe::new));

		/**
		 * The network form carries all four fields. Their order must match the constructor's
		 * parameters, since composite passes the decoded values back in this order.
		 */
		private static final StreamCodec<RegistryFriendlyByteBuf, TrefiladoraRecipe> STREAM_CODEC =
			StreamCodec.composite(
				Ingredient.CONTENTS_STREAM_CODEC, TrefiladoraRecipe::getIngredient,
				ByteBufCodecs.VAR_INT,            TrefiladoraRecipe::getCantidadIn,
				ByteBufCodecs.VAR_INT,            TrefiladoraRecipe::getModo,
				ItemStack.STREAM_CODEC,           r -> r.result,
				TrefiladoraRecipe::new
			);

		@Override
		public MapCodec<TrefiladoraRecipe> codec() { return CODEC; }

		@Override
		public StreamCodec<RegistryFriendlyByteBuf, TrefiladoraRecipe> streamCodec() { return STREAM_CODEC; }
	}
}
