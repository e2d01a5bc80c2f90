// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A player (server ServerPlayer or client LocalPlayer): inventory, abilities, menus, cooldowns.
 * Game mode lives in ServerPlayer; here creative means "instabuild" ability.
 */
public abstract class Player extends LivingEntity {
    public static final float DEFAULT_EYE_HEIGHT = 1.62F;
    public static final float CROUCH_EYE_HEIGHT = 1.27F;

    private final Inventory inventory = new Inventory(this);
    protected final Abilities abilities = new Abilities();
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    private final ItemCooldowns cooldowns;
    private final net.minecraft.world.food.FoodData foodData = new net.minecraft.world.food.FoodData();
    private final GameProfile gameProfile;
    public int experienceLevel;
    public int totalExperience;
    public float experienceProgress;

    public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        setUUID(gameProfile.getId());
        this.gameProfile = gameProfile;
        this.inventoryMenu = new InventoryMenu(inventory, !level.isClientSide(), this);
        this.containerMenu = inventoryMenu;
        this.cooldowns = createItemCooldowns();
        // Spawns at the block's own Y here; Minecraft's constructor places the player one block
        // higher.
        moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, 0.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Only three attributes here; Minecraft's player set also has luck and the
        // interaction-range and mining attributes.
        return LivingEntity.createLivingAttributes()
                .add(Attributes.ATTACK_DAMAGE, 1.0)
                .add(Attributes.MOVEMENT_SPEED, 0.1)
                .add(Attributes.ATTACK_SPEED);
    }

    protected ItemCooldowns createItemCooldowns() {
        return new ItemCooldowns();
    }

    // ---- identity -------------------------------------------------------------------------

    @Override
    public Component getName() {
        return Component.literal(gameProfile.getName());
    }

    // ---- state ----------------------------------------------------------------------------

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    /** Sends changed abilities to the client; the host copies abilities after each tick. */
    public void onUpdateAbilities() {
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    public net.minecraft.world.food.FoodData getFoodData() {
        return foodData;
    }

    /** Hungry players may eat; some foods can always be eaten. */
    public boolean canEat(boolean canAlwaysEat) {
        return abilities.invulnerable || canAlwaysEat || foodData.needsFood();
    }

    @Override
    public ItemStack eat(Level level, ItemStack stack, net.minecraft.world.food.FoodProperties food) {
        foodData.eat(food);
        return super.eat(level, stack, food);
    }

    public boolean isCreative() {
        return abilities.instabuild;
    }

    /** A block that needs the right tool drops only when the held item is one for it. */
    public boolean hasCorrectToolForDrops(BlockState state) {
        return !state.requiresCorrectToolForDrops() || getMainHandItem().isCorrectToolForDrops(state);
    }

    @Override
    public boolean isSpectator() {
        return false;
    }

    public boolean hasInfiniteMaterials() {
        return isCreative();
    }

    /** Shows a message in chat (overlay=false) or above the hotbar (overlay=true). */
    public void displayClientMessage(Component message, boolean overlay) {
    }

    public void sendSystemMessage(Component message) {
        displayClientMessage(message, false);
    }

    /** Sneaking makes a right-click use the item instead of the block. */
    public boolean isSecondaryUseActive() {
        return isShiftKeyDown();
    }

    @Override
    public float getEyeHeight() {
        return isShiftKeyDown() ? CROUCH_EYE_HEIGHT : DEFAULT_EYE_HEIGHT;
    }

    public double blockInteractionRange() {
        // Fixed ranges here; Minecraft reads the interaction-range attributes (4.5 block, 3.0
        // entity, raised by 0.5 and 2.0 in creative).
        return isCreative() ? 5.0 : 4.5;
    }

    public double entityInteractionRange() {
        return isCreative() ? 5.0 : 3.0;
    }

    /** True if the block's cube is within reach (+ extra) of the eyes. */
    public boolean canInteractWithBlock(BlockPos pos, double extra) {
        double reach = blockInteractionRange() + extra;
        return distanceSqToBox(new AABB(pos), getEyePosition()) < reach * reach;
    }

    private static double distanceSqToBox(AABB box, Vec3 p) {
        double dx = Math.max(Math.max(box.minX - p.x, p.x - box.maxX), 0.0);
        double dy = Math.max(Math.max(box.minY - p.y, p.y - box.maxY), 0.0);
        double dz = Math.max(Math.max(box.minZ - p.z, p.z - box.maxZ), 0.0);
        return dx * dx + dy * dy + dz * dz;
    }

    // ---- equipment ------------------------------------------------------------------------

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            case BODY -> ItemStack.EMPTY;
            default -> inventory.armor.get(slot.getIndex());
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.setItem(inventory.selected, stack);
            case OFFHAND -> inventory.setItem(Inventory.SLOT_OFFHAND, stack);
            case BODY -> { }
            default -> inventory.setItem(Inventory.INVENTORY_SIZE + slot.getIndex(), stack);
        }
    }

    // ---- menus ----------------------------------------------------------------------------

    /** Opens a menu; only ServerPlayer really opens one (it then opens the client side). */
    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        return OptionalInt.empty();
    }

    /** NeoForge: opens a menu whose client side is built from the extra data written here. */
    public OptionalInt openMenu(@Nullable MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        return OptionalInt.empty();
    }

    /** NeoForge: opens a menu with the block position as extra data. */
    public OptionalInt openMenu(@Nullable MenuProvider provider, BlockPos pos) {
        return openMenu(provider, buf -> buf.writeBlockPos(pos));
    }

    public void closeContainer() {
        this.containerMenu = inventoryMenu;
    }

    // ---- dropping -------------------------------------------------------------------------

    @Nullable
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        return drop(stack, false, includeThrowerName);
    }

    /** Throws the stack from the eyes forward (or around when dropAround); the server adds it. */
    @Nullable
    public ItemEntity drop(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
        if (stack.isEmpty()) return null;
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        item.setPickUpDelay(40);
        if (includeThrowerName) item.setThrower(this);
        if (dropAround) {
            float power = random.nextFloat() * 0.5F;
            float angle = random.nextFloat() * ((float) Math.PI * 2F);
            item.setDeltaMovement(-Math.sin(angle) * power, 0.2, Math.cos(angle) * power);
        } else {
            Vec3 look = getLookAngle();
            // Throws exactly along the look vector; Minecraft adds a small random scatter to
            // forward throws.
            item.setDeltaMovement(look.x * 0.3, look.y * 0.3 + 0.1, look.z * 0.3);
        }
        if (!level().isClientSide()) level().addFreshEntity(item);
        return item;
    }

    // ---- combat ---------------------------------------------------------------------------

    /** A melee hit with the main hand (the host posts AttackEntityEvent first). */
    public void attack(Entity target) {
        if (!target.isAttackable()) return;
        // Plain attribute damage: no cooldown scaling, critical hits, sweeps or enchantment bonus
        // as in Minecraft's attack.
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        if (damage <= 0.0F) return;
        boolean hit = target.hurt(damageSources().playerAttack(this), damage);
        if (hit && target instanceof LivingEntity living) {
            double rad = getYRot() * (Math.PI / 180.0);
            living.knockback(0.4, Math.sin(rad), -Math.cos(rad));
        }
        swing(net.minecraft.world.InteractionHand.MAIN_HAND);
    }

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        if (super.isInvulnerableTo(source)) return true;
        // Only these two types pass the invulnerable ability here and no damage game rules apply;
        // Minecraft uses a bypass tag and checks drowning, fall, fire and freeze rules.
        boolean bypass = source.is(DamageTypes.GENERIC_KILL) || source.is(DamageTypes.FELL_OUT_OF_WORLD);
        return abilities.invulnerable && !bypass;
    }

    @Override
    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
        if (abilities.mayfly) return false;
        return super.causeFallDamage(distance, multiplier, source);
    }

    @Override
    public void die(DamageSource source) {
        if (isRemoved() || dead) return;
        super.die(source);
        // Ignores the keepInventory game rule; Minecraft keeps items when it is on and destroys
        // curse-of-vanishing ones instead of dropping them.
        if (!level().isClientSide()) inventory.dropAll();
    }

    /** Players stay in the level when dead (respawn is the host's business). */
    @Override
    protected void tickDeath() {
        deathTime++;
    }

    // ---- tick -----------------------------------------------------------------------------

    @Override
    public void tick() {
        super.tick();
        // Food data is not ticked here, unlike Minecraft's server-side player tick.
        cooldowns.tick();
        inventory.tick();
        if (!level().isClientSide() && !isSpectator() && isAlive()) touchItems();
    }

    private void touchItems() {
        AABB area = isPassenger() && getVehicle() != null
                ? getBoundingBox().minmax(getVehicle().getBoundingBox()).inflate(1.0, 0.0, 1.0)
                : getBoundingBox().inflate(1.0, 0.5, 1.0);
        // Only item entities are touched; Minecraft's player touches every nearby entity,
        // experience orbs and arrows included.
        for (ItemEntity item : level().getEntitiesOfClass(ItemEntity.class, area, e -> !e.isRemoved())) {
            item.playerTouch(this);
        }
    }

    @Override
    public void travel(Vec3 input) {
        if (abilities.flying && !isPassenger()) {
            // Here all motion is scaled by 0.6; Minecraft flies via normal travel at the flying
            // speed and damps only vertical motion.
            move(MoverType.SELF, getDeltaMovement().add(input));
            setDeltaMovement(getDeltaMovement().scale(0.6));
            resetFallDistance();
            return;
        }
        super.travel(input);
    }

    @Override
    public void rideTick() {
        if (!level().isClientSide() && isShiftKeyDown() && isPassenger()) {
            stopRiding();
            setShiftKeyDown(false);
            return;
        }
        super.rideTick();
    }

    // ---- NBT ------------------------------------------------------------------------------

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Food data, score and ender chest contents are not saved here, unlike Minecraft.
        tag.put("Inventory", inventory.save(new ListTag()));
        tag.putInt("SelectedItemSlot", inventory.selected);
        tag.putInt("XpLevel", experienceLevel);
        tag.putInt("XpTotal", totalExperience);
        tag.putFloat("XpP", experienceProgress);
        abilities.addSaveData(tag);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        inventory.load(tag.getList("Inventory", Tag.TAG_COMPOUND));
        inventory.selected = tag.getInt("SelectedItemSlot");
        experienceLevel = tag.getInt("XpLevel");
        totalExperience = tag.getInt("XpTotal");
        experienceProgress = tag.getFloat("XpP");
        abilities.loadSaveData(tag);
    }
}
