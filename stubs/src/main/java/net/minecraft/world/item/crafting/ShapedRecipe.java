// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A crafting recipe with a fixed width x height pattern (minecraft:crafting_shaped). */
public class ShapedRecipe implements CraftingRecipe {
    final String group;
    final CraftingBookCategory category;
    final int width;
    final int height;
    final NonNullList<Ingredient> ingredients;
    final ItemStack result;
    final boolean showNotification;

    public ShapedRecipe(String group, CraftingBookCategory category, int width, int height, NonNullList<Ingredient> ingredients,
            ItemStack result, boolean showNotification) {
        this.group = group;
        this.category = category;
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.result = result;
        this.showNotification = showNotification;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public NonNullList<Ingredient> getIngredients() {
        return ingredients;
    }

    @Override
    public String getGroup() {
        return group;
    }

    @Override
    public CraftingBookCategory category() {
        return category;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return RecipeSerializer.SHAPED_RECIPE;
    }

    @Override
    public boolean canCraftInDimensions(int w, int h) {
        return w >= width && h >= height;
    }

    /** The pattern must fit somewhere in the grid (as is or mirrored) with every other cell empty. */
    @Override
    public boolean matches(CraftingInput input, Level level) {
        for (int dx = 0; dx <= input.width() - width; dx++) {
            for (int dy = 0; dy <= input.height() - height; dy++) {
                if (matchesAt(input, dx, dy, false) || matchesAt(input, dx, dy, true)) return true;
            }
        }
        return false;
    }

    private boolean matchesAt(CraftingInput input, int dx, int dy, boolean mirrored) {
        for (int x = 0; x < input.width(); x++) {
            for (int y = 0; y < input.height(); y++) {
                int px = x - dx;
                int py = y - dy;
                Ingredient ing = Ingredient.EMPTY;
                if (px >= 0 && py >= 0 && px < width && py < height) {
                    ing = ingredients.get((mirrored ? width - px - 1 : px) + py * width);
                }
                if (!ing.test(input.getItem(x, y))) return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        return result.copy();
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return result;
    }

    /** JSON: {"group"?, "category"?, "pattern": ["AB", ...], "key": {"A": ingredient}, "result", "show_notification"?}. */
    public static class Serializer implements RecipeSerializer<ShapedRecipe> {
        private static final Codec<Map<String, Ingredient>> KEY_CODEC = new Codec<>() {
            @Override
            public <T> DataResult<Pair<Map<String, Ingredient>, T>> decode(DynamicOps<T> ops, T input) {
                Optional<java.util.stream.Stream<Pair<T, T>>> entries = ops.getMapValues(input).result();
                if (entries.isEmpty()) return DataResult.error(() -> "key is not an object");
                Map<String, Ingredient> out = new LinkedHashMap<>();
                for (Pair<T, T> e : entries.get().toList()) {
                    Optional<String> k = ops.getStringValue(e.getFirst()).result();
                    if (k.isEmpty() || k.get().length() != 1) return DataResult.error(() -> "Invalid key entry " + e.getFirst());
                    if (k.get().equals(" ")) return DataResult.error(() -> "Invalid key entry: ' ' is a reserved symbol");
                    DataResult<Ingredient> ing = Ingredient.CODEC_NONEMPTY.parse(ops, e.getSecond());
                    if (ing.result().isEmpty()) return DataResult.error(() -> "Bad ingredient for key " + k.get());
                    out.put(k.get(), ing.result().get());
                }
                return DataResult.success(Pair.of(out, input));
            }

            @Override
            public <T> DataResult<T> encode(Map<String, Ingredient> map, DynamicOps<T> ops, T prefix) {
                Map<T, T> out = new LinkedHashMap<>();
                for (Map.Entry<String, Ingredient> e : map.entrySet()) {
                    DataResult<T> v = Ingredient.CODEC_NONEMPTY.encodeStart(ops, e.getValue());
                    if (v.result().isEmpty()) return DataResult.error(() -> "Cannot encode key " + e.getKey());
                    out.put(ops.createString(e.getKey()), v.result().get());
                }
                return ops.mergeToPrimitive(prefix, ops.createMap(out));
            }
        };

        private record Raw(String group, CraftingBookCategory category, List<String> pattern, Map<String, Ingredient> key,
                ItemStack result, boolean showNotification) {
        }

        private static final MapCodec<ShapedRecipe> CODEC = RecordCodecBuilder.<Raw>mapCodec(i -> i.group(
                Codec.STRING.optionalFieldOf("group", "").forGetter(Raw::group),
                CraftingBookCategory.CODEC.optionalFieldOf("category", CraftingBookCategory.MISC).forGetter(Raw::category),
                Codec.STRING.listOf().fieldOf("pattern").forGetter(Raw::pattern),
                KEY_CODEC.fieldOf("key").forGetter(Raw::key),
                ItemStack.CODEC.fieldOf("result").forGetter(Raw::result),
                Codec.BOOL.optionalFieldOf("show_notification", true).forGetter(Raw::showNotification)
        ).apply(i, Raw::new)).flatXmap(Serializer::build, Serializer::unbuild);

        /**
         * The pattern is kept exactly as written, so blank edge rows and columns stay as EMPTY
         * cells. The game trims them before sizing the recipe. For example, ["  A", "  A"] gives a
         * 3-wide, 2-high recipe here, where the game's recipe is 1 wide.
         */
        private static DataResult<ShapedRecipe> build(Raw raw) {
            List<String> pattern = raw.pattern();
            if (pattern.isEmpty() || pattern.size() > 3) return DataResult.error(() -> "Invalid pattern: 1 to 3 rows");
            int w = pattern.get(0).length();
            if (w == 0 || w > 3) return DataResult.error(() -> "Invalid pattern: 1 to 3 columns");
            NonNullList<Ingredient> ingredients = NonNullList.withSize(w * pattern.size(), Ingredient.EMPTY);
            java.util.Set<String> unused = new java.util.HashSet<>(raw.key().keySet());
            for (int y = 0; y < pattern.size(); y++) {
                String row = pattern.get(y);
                if (row.length() != w) return DataResult.error(() -> "Invalid pattern: each row must be the same width");
                for (int x = 0; x < w; x++) {
                    String symbol = row.substring(x, x + 1);
                    if (symbol.equals(" ")) continue;
                    Ingredient ing = raw.key().get(symbol);
                    if (ing == null) return DataResult.error(() -> "Pattern references symbol '" + symbol + "' but it's not defined in the key");
                    unused.remove(symbol);
                    ingredients.set(x + y * w, ing);
                }
            }
            if (!unused.isEmpty()) return DataResult.error(() -> "Key defines symbols that aren't used in pattern: " + unused);
            return DataResult.success(new ShapedRecipe(raw.group(), raw.category(), w, pattern.size(), ingredients, raw.result(),
                    raw.showNotification()));
        }

        /**
         * Encoding makes up new symbols A, B, C and so on, in order of first appearance in the
         * grid. The written pattern and key can therefore differ from the file the recipe came
         * from. The game writes back the pattern and key it decoded.
         */
        private static DataResult<Raw> unbuild(ShapedRecipe r) {
            Map<String, Ingredient> key = new LinkedHashMap<>();
            Map<Ingredient, String> symbols = new LinkedHashMap<>();
            List<String> pattern = new ArrayList<>();
            for (int y = 0; y < r.height; y++) {
                StringBuilder row = new StringBuilder();
                for (int x = 0; x < r.width; x++) {
                    Ingredient ing = r.ingredients.get(x + y * r.width);
                    if (ing.isEmpty()) {
                        row.append(' ');
                        continue;
                    }
                    String s = symbols.computeIfAbsent(ing, k -> String.valueOf((char) ('A' + symbols.size())));
                    key.put(s, ing);
                    row.append(s);
                }
                pattern.add(row.toString());
            }
            return DataResult.success(new Raw(r.group, r.category, pattern, key, r.result, r.showNotification));
        }

        private static final StreamCodec<RegistryFriendlyByteBuf, ShapedRecipe> STREAM_CODEC = new StreamCodec<>() {
            @Override
            public ShapedRecipe decode(RegistryFriendlyByteBuf buf) {
                String group = buf.readUtf();
                CraftingBookCategory category = CraftingBookCategory.values()[buf.readVarInt()];
                int w = buf.readVarInt();
                int h = buf.readVarInt();
                NonNullList<Ingredient> ingredients = NonNullList.withSize(w * h, Ingredient.EMPTY);
                for (int i = 0; i < ingredients.size(); i++) ingredients.set(i, Ingredient.CONTENTS_STREAM_CODEC.decode(buf));
                ItemStack result = ItemStack.STREAM_CODEC.decode(buf);
                boolean show = buf.readBoolean();
                return new ShapedRecipe(group, category, w, h, ingredients, result, show);
            }

            @Override
            public void encode(RegistryFriendlyByteBuf buf, ShapedRecipe r) {
                buf.writeUtf(r.group);
                buf.writeVarInt(r.category.ordinal());
                buf.writeVarInt(r.width);
                buf.writeVarInt(r.height);
                for (Ingredient ing : r.ingredients) Ingredient.CONTENTS_STREAM_CODEC.encode(buf, ing);
                ItemStack.STREAM_CODEC.encode(buf, r.result);
                buf.writeBoolean(r.showNotification);
            }
        };

        @Override
        public MapCodec<ShapedRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, ShapedRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
