// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.entity;

/** The slots an item attribute modifier is active in. */
public enum EquipmentSlotGroup {
    ANY("any"),
    MAINHAND("mainhand", EquipmentSlot.MAINHAND),
    OFFHAND("offhand", EquipmentSlot.OFFHAND),
    HAND("hand", EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND),
    FEET("feet", EquipmentSlot.FEET),
    LEGS("legs", EquipmentSlot.LEGS),
    CHEST("chest", EquipmentSlot.CHEST),
    HEAD("head", EquipmentSlot.HEAD),
    ARMOR("armor", EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD),
    BODY("body", EquipmentSlot.BODY);

    private final String key;
    private final EquipmentSlot[] slots;

    EquipmentSlotGroup(String key, EquipmentSlot... slots) {
        this.key = key;
        this.slots = slots;
    }

    public boolean test(EquipmentSlot slot) {
        if (this == ANY) return true;
        for (EquipmentSlot s : slots) {
            if (s == slot) return true;
        }
        return false;
    }

    public String getSerializedName() {
        return key;
    }
}
