// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.item;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Unit;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * An item type. Keeps its default data components (from {@link Properties}); every hook has a
 * plain default that subclasses override. The NeoForge item hooks (burn time, food, re-equip
 * animation, repairability, crafting remainder) live here too.
 */
public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new IdentityHashMap<>();
    public static final int DEFAULT_MAX_STACK_SIZE = 64;
    public static final int ABSOLUTE_MAX_STACK_SIZE = 99;
    public static final int MAX_BAR_WIDTH = 13;

    private final Map<DataComponentType<?>, Object> components;
    @Nullable
    private final Item craftingRemainingItem;
    @Nullable
    private String descriptionId;

    public Item(Item.Properties properties) {
        this.components = new LinkedHashMap<>(properties.components);
        this.craftingRemainingItem = properties.craftingRemainingItem;
    }

    /** Default component values of this item (read by ItemStack). */
    Map<DataComponentType<?>, Object> defaultComponents() {
        return components;
    }

    public static Item byBlock(Block block) {
        Item item = BY_BLOCK.get(block);
        return item == null ? Items.AIR : item;
    }

    @Override
    public Item asItem() {
        return this;
    }

    // ---- use hooks ----

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public float getDestroySpeed(ItemStack stack, BlockState state) {
        return 1.0F;
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food != null) {
            // Food: start eating when the player may eat; finishUsingItem eats it.
            if (!player.canEat(food.canAlwaysEat())) return InteractionResultHolder.fail(stack);
            player.startUsingItem(hand);
            return InteractionResultHolder.consume(stack);
        }
        return InteractionResultHolder.pass(stack);
    }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        return food != null ? entity.eat(level, stack, food) : stack;
    }

    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeCharged) {
    }

    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
    }

    public UseAnim getUseAnimation(ItemStack stack) {
        return stack.has(DataComponents.FOOD) ? UseAnim.EAT : UseAnim.NONE;
    }

    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        return food != null ? food.eatDurationTicks() : 0;
    }

    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
    }

    public void onCraftedBy(ItemStack stack, Level level, Player player) {
    }

    // ---- combat / mining ----

    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
    }

    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        return false;
    }

    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return false;
    }

    public boolean canAttackBlock(BlockState state, Level level, BlockPos pos, Player player) {
        return true;
    }

    // ---- durability bar ----

    public boolean isBarVisible(ItemStack stack) {
        return stack.isDamaged();
    }

    public int getBarWidth(ItemStack stack) {
        int max = stack.getMaxDamage();
        if (max <= 0) return MAX_BAR_WIDTH;
        return Math.round(MAX_BAR_WIDTH - (float) stack.getDamageValue() * MAX_BAR_WIDTH / (float) max);
    }

    public int getBarColor(ItemStack stack) {
        int max = stack.getMaxDamage();
        float left = max <= 0 ? 1.0F : Math.max(0.0F, (float) (max - stack.getDamageValue()) / (float) max);
        // green (full) to red (broken)
        return java.awt.Color.HSBtoRGB(left / 3.0F, 1.0F, 1.0F) & 0xFFFFFF;
    }

    // ---- names and tooltip ----

    protected String getOrCreateDescriptionId() {
        // An unregistered item gets item.unregistered here, and that value is not cached. The game
        // builds the id from the registry's default key, air, giving item.minecraft.air.
        if (descriptionId == null) {
            ResourceLocation key = BuiltInRegistries.ITEM.getResourceKey(this).map(k -> k.location()).orElse(null);
            if (key == null) return "item.unregistered";
            descriptionId = "item." + key.getNamespace() + "." + key.getPath().replace('/', '.');
        }
        return descriptionId;
    }

    public String getDescriptionId() {
        return getOrCreateDescriptionId();
    }

    public String getDescriptionId(ItemStack stack) {
        return getDescriptionId();
    }

    public Component getDescription() {
        return Component.translatable(getDescriptionId());
    }

    public Component getName(ItemStack stack) {
        return Component.translatable(getDescriptionId(stack));
    }

    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
    }

    public boolean isFoil(ItemStack stack) {
        return false;
    }

    public int getEnchantmentValue() {
        return 0;
    }

    public boolean isValidRepairItem(ItemStack stack, ItemStack repairCandidate) {
        return false;
    }

    /** What the player looks at within reach (the default block interaction range, 4.5). */
    protected static net.minecraft.world.phys.BlockHitResult getPlayerPOVHitResult(Level level, Player player,
            net.minecraft.world.level.ClipContext.Fluid fluidMode) {
        // Reach is fixed at 4.5 here. The game reads the player's block interaction range
        // attribute, so a changed range has no effect in this stub.
        net.minecraft.world.phys.Vec3 eye = player.getEyePosition();
        net.minecraft.world.phys.Vec3 end = eye.add(player.getLookAngle().scale(4.5));
        return level.clip(new net.minecraft.world.level.ClipContext(eye, end,
                net.minecraft.world.level.ClipContext.Block.OUTLINE, fluidMode, net.minecraft.world.phys.shapes.CollisionContext.of(player)));
    }

    @Override
    public String toString() {
        return BuiltInRegistries.ITEM.getResourceKey(this).map(k -> k.location().toString()).orElse(super.toString());
    }

    // ---- crafting remainder (vanilla + NeoForge stack-aware forms) ----

    @Nullable
    public final Item getCraftingRemainingItem() {
        return craftingRemainingItem;
    }

    public boolean hasCraftingRemainingItem() {
        return craftingRemainingItem != null;
    }

    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        return craftingRemainingItem == null ? ItemStack.EMPTY : new ItemStack(craftingRemainingItem);
    }

    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return craftingRemainingItem != null;
    }

    // ---- NeoForge item extension hooks ----

    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return slotChanged || !ItemStack.matches(oldStack, newStack);
    }

    public boolean isRepairable(ItemStack stack) {
        return stack.isDamageableItem();
    }

    /** An item's own burn time; -1, as here, leaves it to the furnace_fuels data map (ItemStack.getBurnTime). */
    public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) {
        return -1;
    }

    @Nullable
    public FoodProperties getFoodProperties(ItemStack stack, @Nullable LivingEntity entity) {
        return stack.get(DataComponents.FOOD);
    }

    // ---- nested types ----

    public static class Properties {
        final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
        @Nullable
        Item craftingRemainingItem;

        /**
         * Only three defaults are set here. The game's common item components also give every item
         * empty lore, empty enchantments and a repair cost of 0, so get returns null for those
         * components in this stub.
         */
        public Properties() {
            components.put(DataComponents.MAX_STACK_SIZE, DEFAULT_MAX_STACK_SIZE);
            components.put(DataComponents.RARITY, Rarity.COMMON);
            components.put(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
        }

        public Properties food(FoodProperties food) {
            return component(DataComponents.FOOD, food);
        }

        public Properties stacksTo(int maxStackSize) {
            if (maxStackSize < 1 || maxStackSize > ABSOLUTE_MAX_STACK_SIZE) {
                throw new IllegalArgumentException("Invalid max stack size " + maxStackSize);
            }
            return component(DataComponents.MAX_STACK_SIZE, maxStackSize);
        }

        public Properties durability(int maxDamage) {
            component(DataComponents.MAX_DAMAGE, maxDamage);
            component(DataComponents.MAX_STACK_SIZE, 1);
            return component(DataComponents.DAMAGE, 0);
        }

        public Properties craftRemainder(Item item) {
            this.craftingRemainingItem = item;
            return this;
        }

        public Properties rarity(Rarity rarity) {
            return component(DataComponents.RARITY, rarity);
        }

        public Properties fireResistant() {
            return component(DataComponents.FIRE_RESISTANT, Unit.INSTANCE);
        }

        public Properties attributes(ItemAttributeModifiers modifiers) {
            return component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers);
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }

    /** What a tooltip may look at. */
    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
            @Nullable
            @Override
            public HolderLookup.Provider registries() {
                return null;
            }

            @Override
            public float tickRate() {
                return 20.0F;
            }
        };

        @Nullable
        HolderLookup.Provider registries();

        float tickRate();

        static TooltipContext of(@Nullable Level level) {
            if (level == null) return EMPTY;
            return new TooltipContext() {
                @Override
                public HolderLookup.Provider registries() {
                    return level.registryAccess();
                }

                @Override
                public float tickRate() {
                    // This is always 20 here. The game reads the level's tick rate manager, so a
                    // changed tick rate does not show in tooltips.
                    return 20.0F;
                }
            };
        }

        static TooltipContext of(HolderLookup.Provider provider) {
            return new TooltipContext() {
                @Override
                public HolderLookup.Provider registries() {
                    return provider;
                }

                @Override
                public float tickRate() {
                    return 20.0F;
                }
            };
        }
    }

    /**
     * The furnace fuel data map: every data/&lt;ns&gt;/data_maps/item/furnace_fuels.json on the
     * classpath, {"values": {"minecraft:coal": {"burn_time": 1600}}}; later files add/replace.
     */
    static final class FuelTable {
        private static Map<String, Integer> table;

        /**
         * The table is read from classpath resources on the first call and then kept. NeoForge
         * loads data maps from data packs and rebuilds them on each reload, so data pack changes
         * do not show here.
         */
        static synchronized Map<String, Integer> get() {
            if (table == null) {
                Map<String, Integer> map = new HashMap<>();
                try {
                    ClassLoader cl = Item.class.getClassLoader();
                    Enumeration<URL> urls = cl.getResources("data/minecraft/data_maps/item/furnace_fuels.json");
                    while (urls.hasMoreElements()) {
                        try (InputStream in = urls.nextElement().openStream()) {
                            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                            JsonObject values = root.getAsJsonObject("values");
                            if (values == null) continue;
                            for (Map.Entry<String, JsonElement> e : values.entrySet()) {
                                JsonElement v = e.getValue();
                                int ticks = v.isJsonObject() ? v.getAsJsonObject().get("burn_time").getAsInt() : v.getAsInt();
                                map.put(ResourceLocation.parse(e.getKey()).toString(), ticks);
                            }
                        }
                    }
                } catch (Exception ex) {
                    throw new IllegalStateException("Cannot read furnace_fuels data map", ex);
                }
                table = map;
            }
            return table;
        }
    }
}
