// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import javax.annotation.Nullable;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapLike;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.ItemCapability;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Item + count + data components. Component values come from the item's defaults unless the
 * stack overrides (or removes) them in its own patch.
 */
public final class ItemStack {
    /** Marks a component the stack removed although its item has a default for it. */
    private static final Object REMOVED = new Object();

    public static final ItemStack EMPTY = new ItemStack((Void) null);

    /** {"id": "ns:path", "count": n (default 1), "components": {"ns:type": value, "!ns:type": {}}}; never empty. */
    public static final Codec<ItemStack> CODEC = new StackCodec(false);
    /** Like CODEC, but an empty map (or missing/air id) decodes to EMPTY and EMPTY encodes to {}. */
    public static final Codec<ItemStack> OPTIONAL_CODEC = new StackCodec(true);

    /**
     * The item id is sent as a string and the patch as NBT. The game writes the item's numeric
     * registry id and encodes the patch with the component stream codecs, so these bytes do not
     * match its packets.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = new StreamCodec<>() {
        @Override
        public ItemStack decode(RegistryFriendlyByteBuf buf) {
            int count = buf.readVarInt();
            if (count <= 0) return ItemStack.EMPTY;
            ResourceLocation id = ResourceLocation.parse(buf.readUtf());
            Item item = BuiltInRegistries.ITEM.get(id);
            ItemStack stack = new ItemStack(item, count);
            CompoundTag comps = buf.readNbt();
            if (comps != null) stack.readComponents(comps);
            return stack;
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buf, ItemStack stack) {
            if (stack.isEmpty()) {
                buf.writeVarInt(0);
                return;
            }
            buf.writeVarInt(stack.getCount());
            buf.writeUtf(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
            buf.writeNbt(stack.writeComponents());
        }
    };

    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public ItemStack decode(RegistryFriendlyByteBuf buf) {
            ItemStack stack = OPTIONAL_STREAM_CODEC.decode(buf);
            if (stack.isEmpty()) throw new IllegalStateException("Empty ItemStack not allowed");
            return stack;
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buf, ItemStack stack) {
            if (stack.isEmpty()) throw new IllegalStateException("Empty ItemStack not allowed");
            OPTIONAL_STREAM_CODEC.encode(buf, stack);
        }
    };

    @Nullable
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> patch;

    private ItemStack(Void unused) {
        this.item = null;
        this.count = 0;
        this.patch = new LinkedHashMap<>();
    }

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this(item.asItem(), count, new LinkedHashMap<>());
    }

    private ItemStack(Item item, int count, Map<DataComponentType<?>, Object> patch) {
        this.item = item;
        this.count = count;
        this.patch = patch;
    }

    // ---- basics ----

    public boolean isEmpty() {
        return this == EMPTY || item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public net.minecraft.core.Holder<Item> getItemHolder() {
        return BuiltInRegistries.ITEM.wrapAsHolder(getItem());
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        if (this == EMPTY) return;
        this.count = count;
    }

    public void limitSize(int max) {
        if (!isEmpty() && getCount() > max) setCount(max);
    }

    public void grow(int amount) {
        setCount(this.count + amount);
    }

    public void shrink(int amount) {
        grow(-amount);
    }

    /** Shrinks unless the entity is a creative player. */
    public void consume(int amount, @Nullable LivingEntity entity) {
        if (entity instanceof Player p && p.getAbilities().instabuild) return;
        shrink(amount);
    }

    public ItemStack split(int amount) {
        int n = Math.min(amount, getCount());
        ItemStack out = copyWithCount(n);
        shrink(n);
        return out;
    }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack c = new ItemStack(item, count, new LinkedHashMap<>(patch));
        return c;
    }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) return EMPTY;
        ItemStack c = copy();
        c.setCount(count);
        return c;
    }

    public boolean is(Item item) {
        return getItem() == item;
    }

    public boolean is(TagKey<Item> tag) {
        return getItemHolder().is(tag);
    }

    // ---- components ----

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        if (isEmpty()) return null;
        if (patch.containsKey(type)) {
            Object v = patch.get(type);
            return v == REMOVED ? null : (T) v;
        }
        return (T) item.defaultComponents().get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T v = get(type);
        return v != null ? v : defaultValue;
    }

    public boolean has(DataComponentType<?> type) {
        return get(type) != null;
    }

    @Nullable
    public <T> T set(DataComponentType<? super T> type, @Nullable T value) {
        if (this == EMPTY) return null;
        @SuppressWarnings("unchecked")
        T old = (T) get((DataComponentType<?>) type);
        if (value == null) {
            removeComponent(type);
        } else if (Objects.equals(value, item.defaultComponents().get(type))) {
            patch.remove(type);
        } else {
            patch.put(type, value);
        }
        return old;
    }

    @Nullable
    public <T> T update(DataComponentType<T> type, T defaultValue, UnaryOperator<T> updater) {
        T v = getOrDefault(type, defaultValue);
        return set(type, updater.apply(v));
    }

    @Nullable
    public <T, U> T update(DataComponentType<T> type, T defaultValue, U arg, BiFunction<T, U, T> updater) {
        return set(type, updater.apply(getOrDefault(type, defaultValue), arg));
    }

    @Nullable
    public <T> T remove(DataComponentType<? extends T> type) {
        T old = get(type);
        removeComponent(type);
        return old;
    }

    private void removeComponent(DataComponentType<?> type) {
        if (this == EMPTY) return;
        if (item.defaultComponents().containsKey(type)) patch.put(type, REMOVED);
        else patch.remove(type);
    }

    // ---- stacking / durability ----

    public int getMaxStackSize() {
        return getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
    }

    public boolean isStackable() {
        return getMaxStackSize() > 1 && (!isDamageableItem() || !isDamaged());
    }

    public boolean isDamageableItem() {
        return has(DataComponents.MAX_DAMAGE) && !has(DataComponents.UNBREAKABLE) && has(DataComponents.DAMAGE);
    }

    public boolean isDamaged() {
        return isDamageableItem() && getDamageValue() > 0;
    }

    public int getDamageValue() {
        int d = getOrDefault(DataComponents.DAMAGE, 0);
        return Math.max(0, Math.min(d, getMaxDamage()));
    }

    public void setDamageValue(int damage) {
        set(DataComponents.DAMAGE, Math.max(0, Math.min(damage, getMaxDamage())));
    }

    public int getMaxDamage() {
        return getOrDefault(DataComponents.MAX_DAMAGE, 0);
    }

    /** Adds damage; when it reaches the max the stack loses one item and onBreak gets the item. */
    public void hurtAndBreak(int amount, ServerLevel level, @Nullable LivingEntity entity, Consumer<Item> onBreak) {
        if (!isDamageableItem()) return;
        if (entity instanceof Player p && p.getAbilities().instabuild) return;
        if (amount <= 0) return;
        // The amount is used unchanged here. The game first runs it through enchantment effects
        // such as Unbreaking, which can lower it to zero so that no damage is taken.
        int newDamage = getDamageValue() + amount;
        setDamageValue(newDamage);
        if (newDamage >= getMaxDamage()) {
            Item broken = getItem();
            shrink(1);
            onBreak.accept(broken);
            setDamageValue(0);
        }
    }

    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (entity.level() instanceof ServerLevel server) {
            // The onBreak callback does nothing here. The game passes a callback that makes the
            // entity react to the item breaking in that slot, with break sound and particles.
            hurtAndBreak(amount, server, entity, it -> { });
        }
    }

    public boolean isBarVisible() {
        return getItem().isBarVisible(this);
    }

    public int getBarWidth() {
        return getItem().getBarWidth(this);
    }

    public int getBarColor() {
        return getItem().getBarColor(this);
    }

    // ---- item hook forwarding ----

    public InteractionResult useOn(UseOnContext context) {
        return getItem().useOn(context);
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return getItem().use(level, player, hand);
    }

    public ItemStack finishUsingItem(Level level, LivingEntity entity) {
        return getItem().finishUsingItem(this, level, entity);
    }

    public void onUseTick(Level level, LivingEntity entity, int remainingUseDuration) {
        getItem().onUseTick(level, entity, this, remainingUseDuration);
    }

    public void releaseUsing(Level level, LivingEntity entity, int timeLeft) {
        getItem().releaseUsing(this, level, entity, timeLeft);
    }

    public int getUseDuration(LivingEntity entity) {
        return getItem().getUseDuration(this, entity);
    }

    public UseAnim getUseAnimation() {
        return getItem().getUseAnimation(this);
    }

    public void inventoryTick(Level level, Entity entity, int slot, boolean selected) {
        if (!isEmpty()) getItem().inventoryTick(this, level, entity, slot, selected);
    }

    public void onCraftedBy(Level level, Player player, int amount) {
        getItem().onCraftedBy(this, level, player);
    }

    public boolean hurtEnemy(LivingEntity target, LivingEntity attacker) {
        return getItem().hurtEnemy(this, target, attacker);
    }

    public void postHurtEnemy(LivingEntity target, LivingEntity attacker) {
        getItem().postHurtEnemy(this, target, attacker);
    }

    public void mineBlock(Level level, BlockState state, net.minecraft.core.BlockPos pos, Player player) {
        getItem().mineBlock(this, level, state, pos, player);
    }

    public float getDestroySpeed(BlockState state) {
        return getItem().getDestroySpeed(this, state);
    }

    public boolean isCorrectToolForDrops(BlockState state) {
        return getItem().isCorrectToolForDrops(this, state);
    }

    public InteractionResult interactLivingEntity(Player player, LivingEntity target, InteractionHand hand) {
        return getItem().interactLivingEntity(this, player, target, hand);
    }

    /** Burn time in ticks: the item's own, or else the furnace_fuels data map's (0 = not a fuel). */
    public int getBurnTime(@Nullable RecipeType<?> recipeType) {
        // NeoForge posts a furnace fuel burn time event with this result so that listeners can
        // change it. No event is posted here.
        if (isEmpty()) return 0;
        int own = getItem().getBurnTime(this, recipeType);
        if (own != -1) return own;
        ResourceLocation key = BuiltInRegistries.ITEM.getResourceKey(getItem()).map(k -> k.location()).orElse(null);
        if (key == null) return 0;
        Integer ticks = Item.FuelTable.get().get(key.toString());
        return ticks == null ? 0 : ticks;
    }

    @Nullable
    public FoodProperties getFoodProperties(@Nullable LivingEntity entity) {
        return getItem().getFoodProperties(this, entity);
    }

    public ItemStack getCraftingRemainingItem() {
        return getItem().getCraftingRemainingItem(this);
    }

    public boolean hasCraftingRemainingItem() {
        return getItem().hasCraftingRemainingItem(this);
    }

    @Nullable
    public <T, C> T getCapability(ItemCapability<T, C> capability, @Nullable C context) {
        return capability.getCapability(this, context);
    }

    @Nullable
    public <T> T getCapability(ItemCapability<T, Void> capability) {
        return capability.getCapability(this, null);
    }

    // ---- names / tooltip ----

    public String getDescriptionId() {
        return getItem().getDescriptionId(this);
    }

    public Component getHoverName() {
        // Only CUSTOM_NAME overrides the item's name here. The game also checks the ITEM_NAME
        // component before falling back to the item's own name.
        Component custom = get(DataComponents.CUSTOM_NAME);
        return custom != null ? custom : getItem().getName(this);
    }

    public Rarity getRarity() {
        return getOrDefault(DataComponents.RARITY, Rarity.COMMON);
    }

    public boolean isFoil() {
        return getItem().isFoil(this);
    }

    /** Name line (rarity colour), the item's appendHoverText lines, then ItemTooltipEvent on the game bus. */
    public List<Component> getTooltipLines(Item.TooltipContext context, @Nullable Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        // Only the name line and the appendHoverText lines come before the event here. The game's
        // tooltip also adds lines such as enchantments, lore and attribute modifiers.
        lines.add(Component.empty().append(getHoverName()).withStyle(getRarity().color()));
        getItem().appendHoverText(this, context, lines, flag);
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag, context));
        return lines;
    }

    // ---- comparison ----

    public static boolean isSameItem(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem();
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        if (a.getItem() != b.getItem()) return false;
        if (a.isEmpty() && b.isEmpty()) return true;
        return a.patch.equals(b.patch);
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        if (a == b) return true;
        return a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }

    // ---- NBT ----

    /** Writes {id, count, components} into a fresh compound. The stack must not be empty. */
    public Tag save(HolderLookup.Provider registries) {
        if (isEmpty()) throw new IllegalStateException("Cannot encode empty ItemStack");
        return save(registries, new CompoundTag());
    }

    /** Writes {id, count, components} into the given compound (e.g. one already holding "Slot"). */
    public Tag save(HolderLookup.Provider registries, Tag prefix) {
        if (isEmpty()) throw new IllegalStateException("Cannot encode empty ItemStack");
        CompoundTag tag = (CompoundTag) prefix;
        tag.putString("id", BuiltInRegistries.ITEM.getKey(getItem()).toString());
        tag.putInt("count", getCount());
        // A component whose codec fails to encode is silently left out here. The game saves
        // through ItemStack.CODEC with registry-aware ops and throws when encoding fails.
        CompoundTag comps = writeComponents();
        if (!comps.isEmpty()) tag.put("components", comps);
        return tag;
    }

    public Tag saveOptional(HolderLookup.Provider registries) {
        return isEmpty() ? new CompoundTag() : save(registries, new CompoundTag());
    }

    public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) {
        if (!(tag instanceof CompoundTag c) || !c.contains("id")) return Optional.empty();
        ResourceLocation id = ResourceLocation.tryParse(c.getString("id"));
        if (id == null || !BuiltInRegistries.ITEM.containsKey(id)) return Optional.empty();
        Item item = BuiltInRegistries.ITEM.get(id);
        if (item == Items.AIR) return Optional.empty();
        // A stored count is taken as it is here. The game's parse goes through CODEC, which
        // rejects a count outside 1 to 99 and reads components with registry-aware ops rather than
        // plain NbtOps.
        int count = c.contains("count") ? c.getInt("count") : 1;
        ItemStack stack = new ItemStack(item, count);
        if (c.contains("components")) stack.readComponents(c.getCompound("components"));
        return Optional.of(stack);
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        return tag.isEmpty() ? EMPTY : parse(registries, tag).orElse(EMPTY);
    }

    /** The stack's own component patch as NBT: "ns:type" -> value, "!ns:type" -> {} for removals. */
    CompoundTag writeComponents() {
        CompoundTag out = new CompoundTag();
        for (Map.Entry<DataComponentType<?>, Object> e : patch.entrySet()) {
            ResourceLocation key = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(e.getKey());
            if (key == null) continue;
            if (e.getValue() == REMOVED) {
                out.put("!" + key, new CompoundTag());
                continue;
            }
            Tag value = encodeComponent(e.getKey(), e.getValue());
            if (value != null) out.put(key.toString(), value);
        }
        return out;
    }

    void readComponents(CompoundTag comps) {
        for (String name : comps.getAllKeys()) {
            boolean removal = name.startsWith("!");
            ResourceLocation key = ResourceLocation.tryParse(removal ? name.substring(1) : name);
            if (key == null) continue;
            DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(key);
            if (type == null) continue;
            if (removal) {
                removeComponent(type);
            } else {
                Object value = decodeComponent(type, comps.get(name), NbtOps.INSTANCE);
                if (value != null) setRaw(type, value);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T> void setRaw(DataComponentType<T> type, Object value) {
        set(type, (T) value);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    private static <T> Tag encodeComponent(DataComponentType<T> type, Object value) {
        Codec<T> codec = type.codec();
        if (codec == null) return null; // transient component
        return codec.encodeStart(NbtOps.INSTANCE, (T) value).result().orElse(null);
    }

    @Nullable
    private static <T, O> Object decodeComponent(DataComponentType<T> type, O value, DynamicOps<O> ops) {
        Codec<T> codec = type.codec();
        if (codec == null) return null;
        return codec.parse(ops, value).result().orElse(null);
    }

    /** JSON/NBT codec of a whole stack, written against DynamicOps directly. */
    private static final class StackCodec implements Codec<ItemStack> {
        private final boolean optional;

        StackCodec(boolean optional) {
            this.optional = optional;
        }

        @Override
        public <T> DataResult<Pair<ItemStack, T>> decode(DynamicOps<T> ops, T input) {
            DataResult<MapLike<T>> mapResult = ops.getMap(input);
            if (mapResult.result().isEmpty()) {
                return DataResult.error(() -> "Not an item stack object: " + input);
            }
            MapLike<T> map = mapResult.result().get();
            T idValue = map.get("id");
            if (idValue == null) {
                if (optional) return DataResult.success(Pair.of(ItemStack.EMPTY, input));
                return DataResult.error(() -> "No key id in " + input);
            }
            Optional<String> idString = ops.getStringValue(idValue).result();
            if (idString.isEmpty()) return DataResult.error(() -> "Item id is not a string: " + idValue);
            ResourceLocation id = ResourceLocation.tryParse(idString.get());
            if (id == null) return DataResult.error(() -> "Bad item id " + idString.get());
            if (!BuiltInRegistries.ITEM.containsKey(id)) return DataResult.error(() -> "Unknown item " + id);
            Item item = BuiltInRegistries.ITEM.get(id);
            if (item == Items.AIR) {
                if (optional) return DataResult.success(Pair.of(ItemStack.EMPTY, input));
                return DataResult.error(() -> "Item must not be minecraft:air");
            }
            int count = 1;
            T countValue = map.get("count");
            if (countValue != null) {
                Optional<Number> n = ops.getNumberValue(countValue).result();
                if (n.isEmpty()) return DataResult.error(() -> "Count is not a number: " + countValue);
                count = n.get().intValue();
                if (count < 1 || count > Item.ABSOLUTE_MAX_STACK_SIZE) {
                    int bad = count;
                    return DataResult.error(() -> "Count out of range [1-99]: " + bad);
                }
            }
            ItemStack stack = new ItemStack(item, count);
            T compsValue = map.get("components");
            if (compsValue != null) {
                Optional<MapLike<T>> comps = ops.getMap(compsValue).result();
                if (comps.isEmpty()) return DataResult.error(() -> "components is not a map");
                List<Pair<T, T>> entries = comps.get().entries().toList();
                for (Pair<T, T> e : entries) {
                    Optional<String> name = ops.getStringValue(e.getFirst()).result();
                    if (name.isEmpty()) continue;
                    boolean removal = name.get().startsWith("!");
                    ResourceLocation key = ResourceLocation.tryParse(removal ? name.get().substring(1) : name.get());
                    DataComponentType<?> type = key == null ? null : BuiltInRegistries.DATA_COMPONENT_TYPE.get(key);
                    if (type == null) return DataResult.error(() -> "Unknown component " + name.get());
                    if (removal) {
                        stack.removeComponent(type);
                    } else {
                        Object value = decodeComponent(type, e.getSecond(), ops);
                        if (value == null) return DataResult.error(() -> "Bad value for component " + name.get());
                        stack.setRaw(type, value);
                    }
                }
            }
            return DataResult.success(Pair.of(stack, input));
        }

        @Override
        public <T> DataResult<T> encode(ItemStack stack, DynamicOps<T> ops, T prefix) {
            if (stack.isEmpty()) {
                if (optional) return DataResult.success(prefix == ops.empty() ? ops.emptyMap() : prefix);
                return DataResult.error(() -> "Empty ItemStack not allowed");
            }
            Map<T, T> out = new LinkedHashMap<>();
            out.put(ops.createString("id"), ops.createString(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString()));
            out.put(ops.createString("count"), ops.createInt(stack.getCount()));
            Map<T, T> comps = new LinkedHashMap<>();
            for (Map.Entry<DataComponentType<?>, Object> e : stack.patch.entrySet()) {
                ResourceLocation key = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(e.getKey());
                if (key == null) continue;
                if (e.getValue() == REMOVED) {
                    comps.put(ops.createString("!" + key), ops.emptyMap());
                    continue;
                }
                T value = encodeWith(e.getKey(), e.getValue(), ops);
                if (value != null) comps.put(ops.createString(key.toString()), value);
            }
            if (!comps.isEmpty()) out.put(ops.createString("components"), ops.createMap(comps));
            T result = ops.createMap(out);
            if (prefix == ops.empty()) return DataResult.success(result);
            DataResult<T> merged = DataResult.success(prefix);
            for (Map.Entry<T, T> e : out.entrySet()) {
                merged = merged.flatMap(p -> ops.mergeToMap(p, e.getKey(), e.getValue()));
            }
            return merged;
        }

        @Nullable
        @SuppressWarnings("unchecked")
        private static <C, T> T encodeWith(DataComponentType<C> type, Object value, DynamicOps<T> ops) {
            Codec<C> codec = type.codec();
            if (codec == null) return null;
            return codec.encodeStart(ops, (C) value).result().orElse(null);
        }
    }
}
