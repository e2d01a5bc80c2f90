// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;

/**
 * An entity with health, attributes, effects and equipment. hurt() posts LivingIncomingDamageEvent,
 * knockback() LivingKnockBackEvent, causeFallDamage() LivingFallEvent, and the server tick posts
 * LivingEquipmentChangeEvent for every slot whose stack changed since the last tick.
 */
public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID =
            SynchedEntityData.defineId(LivingEntity.class, EntityDataSerializers.FLOAT);

    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);

    public int hurtTime;
    public int hurtDuration;
    public int deathTime;
    public float yBodyRot;
    public float yBodyRotO;
    public float yHeadRot;
    public float yHeadRotO;
    public boolean swinging;
    public InteractionHand swingingArm = InteractionHand.MAIN_HAND;
    public int swingTime;
    protected boolean dead;
    protected float lastHurt;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        if (supplier == null) {
            throw new IllegalStateException("No attributes registered for entity type " + type
                    + " (EntityAttributeCreationEvent)");
        }
        this.attributes = new AttributeMap(supplier);
        setHealth(getMaxHealth());
        this.yBodyRot = getYRot();
        this.yHeadRot = getYRot();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        // Only seven attributes are registered here, while Minecraft's list also has armour
        // toughness, scale, step height, jump strength and more, so those reach getAttributeValue
        // below as their defaults in this stub.
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH)
                .add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR)
                .add(Attributes.SAFE_FALL_DISTANCE)
                .add(Attributes.FALL_DAMAGE_MULTIPLIER)
                .add(Attributes.GRAVITY);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(DATA_HEALTH_ID, 1.0F);
    }

    // ---- attributes -----------------------------------------------------------------------

    @Nullable
    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.getInstance(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        // An attribute the type does not register gives its default value in this stub, whereas
        // Minecraft's AttributeMap throws IllegalArgumentException for it.
        return attributes.hasAttribute(attribute) ? attributes.getValue(attribute) : attribute.value().getDefaultValue();
    }

    @Override
    protected double getDefaultGravity() {
        return getAttributeValue(Attributes.GRAVITY);
    }

    // ---- health ---------------------------------------------------------------------------

    public float getHealth() {
        return entityData.get(DATA_HEALTH_ID);
    }

    public void setHealth(float health) {
        entityData.set(DATA_HEALTH_ID, Mth.clamp(health, 0.0F, getMaxHealth()));
    }

    public final float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public boolean isDeadOrDying() {
        return getHealth() <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return !isRemoved() && getHealth() > 0.0F;
    }

    @Override
    public boolean isPickable() {
        return !isRemoved();
    }

    @Override
    public boolean isPushable() {
        return isAlive() && !isSpectator();
    }

    @Override
    public float getYHeadRot() {
        return yHeadRot;
    }

    @Override
    public void setYHeadRot(float rot) {
        this.yHeadRot = rot;
    }

    // ---- tick -----------------------------------------------------------------------------

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide()) {
            tickEffects();
            detectEquipmentUpdates();
        }
        updatingUsingItem();
        updateSwingTime();
        if (!isDeadOrDying()) aiStep();
        this.yBodyRotO = yBodyRot;
        this.yHeadRotO = yHeadRot;
        this.yBodyRot = getYRot();
        this.yHeadRot = getYRot();
        if (hurtTime > 0) hurtTime--;
        if (isDeadOrDying() && !isRemoved()) tickDeath();
    }

    /** Movement step of a living entity. */
    public void aiStep() {
        if (!isPassenger()) travel(Vec3.ZERO);
    }

    /** Moves by the current motion, then applies gravity and friction. */
    public void travel(Vec3 input) {
        move(MoverType.SELF, getDeltaMovement().add(input));
        Vec3 m = getDeltaMovement();
        // Ground friction is a fixed value in this stub, while Minecraft takes the slipperiness of
        // the block underneath and also handles fluids, input speed and climbing.
        double friction = onGround() ? 0.6 * 0.91 : 0.91;
        setDeltaMovement(m.x * friction, (m.y - getGravity()) * 0.98, m.z * friction);
    }

    protected void tickDeath() {
        deathTime++;
        if (deathTime >= 20 && !level().isClientSide() && !isRemoved()) {
            // The entity is removed without broadcasting the death-particle entity event, which
            // Minecraft sends just before removal.
            remove(RemovalReason.KILLED);
        }
    }

    protected void updateSwingTime() {
        if (swinging) {
            swingTime++;
            // Swing length is fixed at 6 ticks in this stub, while Minecraft lengthens or shortens
            // it with Haste and Mining Fatigue.
            if (swingTime >= 6) {
                swingTime = 0;
                swinging = false;
            }
        } else {
            swingTime = 0;
        }
    }

    public void swing(InteractionHand hand) {
        swing(hand, false);
    }

    /**
     * updateSelf is ignored, and no swing animation goes out to other players, which Minecraft's
     * server side would send.
     */
    public void swing(InteractionHand hand, boolean updateSelf) {
        if (!swinging || swingTime >= 3 || swingTime < 0) {
            this.swingTime = -1;
            this.swinging = true;
            this.swingingArm = hand;
        }
    }

    // ---- damage ---------------------------------------------------------------------------

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (isInvulnerableTo(source)) return false;
        if (level().isClientSide()) return false;
        if (isDeadOrDying()) return false;

        DamageContainer container = new DamageContainer(source, amount);
        LivingIncomingDamageEvent event = new LivingIncomingDamageEvent(this, container);
        if (NeoForge.EVENT_BUS.post(event).isCanceled()) return false;
        amount = Math.max(0.0F, event.getAmount());

        // Unlike Minecraft, this stub does no shield blocking, waking from sleep, hurt sound,
        // recording of the last attacker or damage broadcast.
        boolean fullHit = true;
        if (invulnerableTime > 10 && !source.is(DamageTypes.GENERIC_KILL)) {
            if (amount <= lastHurt) return false;
            actuallyHurt(source, amount - lastHurt);
            this.lastHurt = amount;
            fullHit = false;
        } else {
            this.lastHurt = amount;
            this.invulnerableTime = 20;
            actuallyHurt(source, amount);
            this.hurtDuration = 10;
            this.hurtTime = 10;
        }

        if (fullHit) {
            markHurt();
            Entity direct = source.getDirectEntity();
            boolean explosion = source.is(DamageTypes.EXPLOSION) || source.is(DamageTypes.PLAYER_EXPLOSION);
            if (direct != null && !explosion) {
                double dx = direct.getX() - getX();
                double dz = direct.getZ() - getZ();
                if (dx * dx + dz * dz < 1.0E-4) {
                    dx = (Math.random() - Math.random()) * 0.01;
                    dz = (Math.random() - Math.random()) * 0.01;
                }
                knockback(0.4, dx, dz);
            }
        }

        if (isDeadOrDying()) die(source);
        return true;
    }

    /** Takes the (already event-adjusted) damage off the health. */
    protected void actuallyHurt(DamageSource source, float amount) {
        if (amount <= 0.0F) return;
        // The full amount comes off health here, while Minecraft first reduces it by armour,
        // protection effects and absorption.
        setHealth(getHealth() - amount);
    }

    @Override
    public void kill() {
        hurt(damageSources().genericKill(), Float.MAX_VALUE);
    }

    public void die(DamageSource source) {
        if (isRemoved() || dead) return;
        // Only the flag is set in this stub, while Minecraft also posts LivingDeathEvent, drops
        // loot and credits the killer.
        this.dead = true;
    }

    /** Pushes this entity away from (x, z); strength goes through LivingKnockBackEvent. */
    public void knockback(double strength, double x, double z) {
        LivingKnockBackEvent event = new LivingKnockBackEvent(this, (float) strength, x, z);
        if (NeoForge.EVENT_BUS.post(event).isCanceled()) return;
        strength = event.getStrength();
        x = event.getRatioX();
        z = event.getRatioZ();
        strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0.0) return;
        this.hasImpulse = true;
        Vec3 old = getDeltaMovement();
        Vec3 dir = new Vec3(x, 0.0, z);
        if (dir.lengthSqr() < 1.0E-7) return;
        Vec3 push = dir.normalize().scale(strength);
        setDeltaMovement(old.x / 2.0 - push.x,
                onGround() ? Math.min(0.4, old.y / 2.0 + strength) : old.y,
                old.z / 2.0 - push.z);
        this.hurtMarked = true;
    }

    /** Posts LivingFallEvent, then hurts for the distance beyond the safe fall distance. */
    @Override
    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
        LivingFallEvent event = new LivingFallEvent(this, distance, multiplier);
        if (NeoForge.EVENT_BUS.post(event).isCanceled()) return false;
        distance = event.getDistance();
        multiplier = event.getDamageMultiplier();
        int damage = calculateFallDamage(distance, multiplier);
        if (damage > 0) {
            hurt(source, damage);
            return true;
        }
        return false;
    }

    protected int calculateFallDamage(float distance, float multiplier) {
        double safe = getAttributeValue(Attributes.SAFE_FALL_DISTANCE);
        double extra = getAttributeValue(Attributes.FALL_DAMAGE_MULTIPLIER);
        return Mth.ceil((distance - safe) * multiplier * extra);
    }

    // ---- effects --------------------------------------------------------------------------

    protected void tickEffects() {
        Iterator<Map.Entry<MobEffect, MobEffectInstance>> it = activeEffects.entrySet().iterator();
        List<MobEffectInstance> ended = new ArrayList<>();
        while (it.hasNext()) {
            MobEffectInstance inst = it.next().getValue();
            if (!inst.tick(this, () -> {})) {
                it.remove();
                ended.add(inst);
            }
        }
        for (MobEffectInstance inst : ended) onEffectRemoved(inst);
    }

    public boolean canBeAffected(MobEffectInstance instance) {
        // This stub always returns true, while Minecraft refuses some effects for some entity
        // types.
        return true;
    }

    public boolean addEffect(MobEffectInstance instance) {
        return addEffect(instance, null);
    }

    public boolean addEffect(MobEffectInstance instance, @Nullable Entity source) {
        if (!canBeAffected(instance)) return false;
        MobEffect key = instance.getEffect().value();
        MobEffectInstance old = activeEffects.get(key);
        if (old == null) {
            activeEffects.put(key, instance);
            onEffectAdded(instance, source);
            return true;
        }
        return old.update(instance);
    }

    protected void onEffectAdded(MobEffectInstance instance, @Nullable Entity source) {
        instance.onEffectStarted(this);
        instance.getEffect().value().onEffectAdded(this, instance.getAmplifier());
    }

    /**
     * This method is empty in this stub, while Minecraft takes the effect's attribute modifiers
     * off the entity when the effect ends.
     */
    protected void onEffectRemoved(MobEffectInstance instance) {
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance removed = activeEffects.remove(effect.value());
        if (removed != null) {
            onEffectRemoved(removed);
            return true;
        }
        return false;
    }

    public boolean removeAllEffects() {
        if (activeEffects.isEmpty()) return false;
        List<MobEffectInstance> all = new ArrayList<>(activeEffects.values());
        activeEffects.clear();
        for (MobEffectInstance i : all) onEffectRemoved(i);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect.value());
    }

    @Nullable
    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect.value());
    }

    // ---- equipment ------------------------------------------------------------------------

    public abstract ItemStack getItemBySlot(EquipmentSlot slot);

    public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getOffhandItem() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? getItemBySlot(EquipmentSlot.MAINHAND) : getItemBySlot(EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** Server tick: posts LivingEquipmentChangeEvent for each slot whose stack changed. */
    protected void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack now = getItemBySlot(slot);
            ItemStack before = lastEquipment.getOrDefault(slot, ItemStack.EMPTY);
            if (!ItemStack.matches(now, before)) {
                lastEquipment.put(slot, now.copy());
                NeoForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, before, now));
                applyItemModifiers(slot, before, false);
                applyItemModifiers(slot, now, true);
            }
        }
    }

    /** Adds (or takes off) the attribute modifiers the stack gives in that slot. */
    private void applyItemModifiers(EquipmentSlot slot, ItemStack stack, boolean add) {
        if (stack.isEmpty()) return;
        // Only the item's own component is read here, while Minecraft's loop also takes in
        // attribute modifiers from the stack's enchantments.
        ItemAttributeModifiers mods = stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
        for (ItemAttributeModifiers.Entry e : mods.modifiers()) {
            if (!e.slot().test(slot)) continue;
            AttributeInstance inst = getAttribute(e.attribute());
            if (inst == null) continue;
            if (add) {
                inst.addOrUpdateTransientModifier(e.modifier());
            } else {
                inst.removeModifier(e.modifier().id());
            }
        }
    }

    // ---- using items ----------------------------------------------------------------------

    /** Eating a food stack: one item is used up (not by players with infinite materials). */
    public ItemStack eat(Level level, ItemStack stack, net.minecraft.world.food.FoodProperties food) {
        // Only one item is used up here, while Minecraft also plays the eating sound and applies
        // the food's effects.
        stack.consume(1, this);
        return stack;
    }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        // Unlike NeoForge, this stub posts no LivingEntityUseItemEvent.Start and sets no synced
        // using flag.
        if (stack.isEmpty() || isUsingItem()) return;
        this.useItem = stack;
        this.useItemRemaining = stack.getUseDuration(this);
        this.usedHand = hand;
    }

    protected void updatingUsingItem() {
        if (!isUsingItem()) return;
        ItemStack inHand = getItemInHand(usedHand);
        if (inHand != useItem && !ItemStack.isSameItem(inHand, useItem)) {
            stopUsingItem();
            return;
        }
        this.useItem = inHand;
        useItem.onUseTick(level(), this, useItemRemaining);
        if (--useItemRemaining <= 0 && !level().isClientSide()) completeUsingItem();
    }

    protected void completeUsingItem() {
        if (!isUsingItem()) return;
        InteractionHand hand = usedHand;
        ItemStack result = useItem.finishUsingItem(level(), this);
        if (result != useItem) setItemInHand(hand, result);
        stopUsingItem();
    }

    public void stopUsingItem() {
        this.useItem = ItemStack.EMPTY;
        this.useItemRemaining = 0;
    }

    public boolean isUsingItem() {
        return !useItem.isEmpty();
    }

    public ItemStack getUseItem() {
        return useItem;
    }

    // ---- NBT ------------------------------------------------------------------------------

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        // Only health, hurt time, death time and effects are saved here, while Minecraft also
        // saves absorption, attributes, brain data and more.
        tag.putFloat("Health", getHealth());
        tag.putShort("HurtTime", (short) hurtTime);
        tag.putShort("DeathTime", (short) deathTime);
        if (!activeEffects.isEmpty()) {
            ListTag list = new ListTag();
            for (MobEffectInstance i : activeEffects.values()) list.add(i.save());
            tag.put("active_effects", list);
        }
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("Health", Tag.TAG_ANY_NUMERIC)) setHealth(tag.getFloat("Health"));
        this.hurtTime = tag.getShort("HurtTime");
        this.deathTime = tag.getShort("DeathTime");
        activeEffects.clear();
        if (tag.contains("active_effects", Tag.TAG_LIST)) {
            ListTag list = tag.getList("active_effects", Tag.TAG_COMPOUND);
            for (int i = 0; i < list.size(); i++) {
                MobEffectInstance inst = MobEffectInstance.load(list.getCompound(i));
                if (inst != null) activeEffects.put(inst.getEffect().value(), inst);
            }
        }
    }
}
