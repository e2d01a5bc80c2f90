// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A piece of armour of a material for one body slot; right-click swaps it with the worn piece. */
public class ArmorItem extends Item {
    protected final ArmorItem.Type type;
    protected final Holder<ArmorMaterial> material;
    private final int defense;
    protected final float knockbackResistance;

    public ArmorItem(Holder<ArmorMaterial> material, ArmorItem.Type type, Item.Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
        // A null material gives 0 defense and knockback resistance in this stub; Minecraft's
        // ArmorItem reads the material with no null check.
        ArmorMaterial m = material == null ? null : material.value();
        this.defense = m == null ? 0 : m.getDefense(type);
        this.knockbackResistance = m == null ? 0.0F : m.knockbackResistance();
    }

    public ArmorItem.Type getType() {
        return type;
    }

    public Holder<ArmorMaterial> getMaterial() {
        return material;
    }

    public int getDefense() {
        return defense;
    }

    public EquipmentSlot getEquipmentSlot() {
        return type.getSlot();
    }

    @Override
    public int getEnchantmentValue() {
        return material == null ? 0 : material.value().enchantmentValue();
    }

    @Override
    public boolean isValidRepairItem(ItemStack stack, ItemStack repairCandidate) {
        return material != null && material.value().repairIngredient().get().test(repairCandidate);
    }

    /**
     * Unlike Minecraft, this swap ignores Curse of Binding and awards no item-used statistic, and
     * in creative mode it empties the hand when nothing was worn, where Minecraft keeps the held
     * piece.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        EquipmentSlot slot = getEquipmentSlot();
        ItemStack worn = player.getItemBySlot(slot);
        if (ItemStack.matches(held, worn)) return InteractionResultHolder.fail(held);
        // the held piece is worn; the previously worn one (maybe empty) goes back to the hand
        player.setItemSlot(slot, held.copy());
        return InteractionResultHolder.sidedSuccess(worn.copy(), level.isClientSide());
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD, 11, "helmet"),
        CHESTPLATE(EquipmentSlot.CHEST, 16, "chestplate"),
        LEGGINGS(EquipmentSlot.LEGS, 15, "leggings"),
        BOOTS(EquipmentSlot.FEET, 13, "boots"),
        BODY(EquipmentSlot.BODY, 16, "body");

        private final EquipmentSlot slot;
        private final int unitDurability;
        private final String name;

        Type(EquipmentSlot slot, int unitDurability, String name) {
            this.slot = slot;
            this.unitDurability = unitDurability;
            this.name = name;
        }

        public int getDurability(int multiplier) {
            return unitDurability * multiplier;
        }

        public EquipmentSlot getSlot() {
            return slot;
        }

        public String getName() {
            return name;
        }
    }
}
