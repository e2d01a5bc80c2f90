/*
 * Defines a crusher recipe that works on a single input item. It matches when the stack fits the
 * ingredient and holds at least the required count, and it produces a copy of the stored result.
 * The nested Serializer reads the recipe from data through a map codec and sends it over the
 * network through a stream codec. Both codecs feed the same three constructor arguments in the
 * same order. The serializer and type come from TrituradoraRecipeRegistrar, so those must be
 * registered before getSerializer or getType is called.
 */
package net.mcreator.indtustrialbuild.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.mcreator.indtustrialbuild.init.TrituradoraRecipeRegistrar;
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

/**
 * Receta de la trituradora: {@code cantidadIn} unidades (o más) del ingrediente producen el
 * resultado. Usa {@link SingleRecipeInput} (un solo item).
 */
public class TrituradoraRecipe implements Recipe<SingleRecipeInput> {

	private final Ingredient ingredient;
	private final int cantidadIn;
	private final ItemStack result;

	public TrituradoraRecipe(Ingredient ingredient, int cantidadIn, ItemStack result) {
		this.ingredient = ingredient;
		this.cantidadIn = cantidadIn;
		this.result = result;
	}

	public Ingredient getIngredient() {
		return ingredient;
	}

	public int getCantidadIn() {
		return cantidadIn;
	}

	@Override
	public boolean matches(SingleRecipeInput input, Level level) {
		// Both checks must pass and the count is only read, never consumed here. For example, with
		// cantidadIn 4, a matching stack of 3 fails, while a stack of 4 or 5 passes.
		return this.ingredient.test(input.item()) && input.item().getCount() >= this.cantidadIn;
	}

	@Override
	public ItemStack assemble(SingleRecipeInput input, HolderLookup.Provider registries) {
		// Returns a copy, so callers that change the returned stack's count or components leave
		// the stored result untouched.
		return this.result.copy();
	}

	@Override
	public boolean canCraftInDimensions(int width, int height) {
		return true;
	}

	@Override
	public NonNullList<Ingredient> getIngredients() {
		NonNullList<Ingredient> lista = NonNullList.create();
		lista.add(this.ingredient);
		return lista;
	}

	@Override
	public ItemStack getResultItem(HolderLookup.Provider registries) {
		// Unlike assemble, this returns the stored stack itself, so callers must not modify it.
		return this.result;
	}

	@Override
	public RecipeSerializer<?> getSerializer() {
		return TrituradoraRecipeRegistrar.SERIALIZER.get();
	}

	@Override
	public RecipeType<?> getType() {
		return TrituradoraRecipeRegistrar.TYPE.get();
	}

	public static class Serializer implements RecipeSerializer<TrituradoraRecipe> {

		/**
		 * The ingredient must be non-empty, and cantidad_in may be omitted, in which case it
		 * defaults to 1. The group order (ingredient, count, result) must match the constructor's
		 * parameter order.
		 */
		private static final MapCodec<TrituradoraRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
				Ingredient.CODEC_NONEMPTY.fieldOf("ingredient").forGetter(TrituradoraRecipe::getIngredient),
				Codec.INT.optionalFieldOf("cantidad_in", 1).forGetter(TrituradoraRecipe::getCantidadIn),
				ItemStack.CODEC.fieldOf("result").forGetter(r -> r.result)
		).apply(inst, TrituradoraRecipe::new));

		/**
		 * Encodes the same three fields in the same order as CODEC, with the count sent as a
		 * VarInt.
		 */
		private static final StreamCodec<RegistryFriendlyByteBuf, TrituradoraRecipe> STREAM_CODEC = StreamCodec
				.composite(
						Ingredient.CONTENTS_STREAM_CODEC, TrituradoraRecipe::getIngredient,
						ByteBufCodecs.VAR_INT, TrituradoraRecipe::getCantidadIn,
						ItemStack.STREAM_CODEC, r -> r.result,
						TrituradoraRecipe::new);

		@Override
		public MapCodec<TrituradoraRecipe> codec() {
			return CODEC;
		}

		@Override
		public StreamCodec<RegistryFriendlyByteBuf, TrituradoraRecipe> streamCodec() {
			return STREAM_CODEC;
		}

	}

}
