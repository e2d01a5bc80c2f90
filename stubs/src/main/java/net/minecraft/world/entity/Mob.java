// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.entity;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A living entity with its own hand and armour slots (no AI goals in the stand-in). */
public abstract class Mob extends LivingEntity {
    private final NonNullList<ItemStack> handItems = NonNullList.withSize(2, ItemStack.EMPTY);
    private final NonNullList<ItemStack> armorItems = NonNullList.withSize(4, ItemStack.EMPTY);
    private ItemStack bodyArmorItem = ItemStack.EMPTY;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0);
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        if (slot == EquipmentSlot.BODY) return bodyArmorItem;
        return slot.getType() == EquipmentSlot.Type.HAND ? handItems.get(slot.getIndex()) : armorItems.get(slot.getIndex());
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        // The stack is stored silently in this stub, while Minecraft's Mob calls onEquipItem here,
        // which can play the equip sound.
        if (slot == EquipmentSlot.BODY) {
            bodyArmorItem = stack;
        } else if (slot.getType() == EquipmentSlot.Type.HAND) {
            handItems.set(slot.getIndex(), stack);
        } else {
            armorItems.set(slot.getIndex(), stack);
        }
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Unlike Minecraft, this stub saves neither the body armour stack nor drop chances.
        tag.put("HandItems", saveStacks(handItems));
        tag.put("ArmorItems", saveStacks(armorItems));
        tag.putBoolean("PersistenceRequired", persistenceRequired);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        loadStacks(tag.getList("HandItems", Tag.TAG_COMPOUND), handItems);
        loadStacks(tag.getList("ArmorItems", Tag.TAG_COMPOUND), armorItems);
        this.persistenceRequired = tag.getBoolean("PersistenceRequired");
    }

    private ListTag saveStacks(NonNullList<ItemStack> stacks) {
        ListTag list = new ListTag();
        for (ItemStack s : stacks) list.add(s.saveOptional(registryAccess()));
        return list;
    }

    private void loadStacks(ListTag list, NonNullList<ItemStack> into) {
        for (int i = 0; i < into.size() && i < list.size(); i++) {
            into.set(i, ItemStack.parseOptional(registryAccess(), list.getCompound(i)));
        }
    }
}
