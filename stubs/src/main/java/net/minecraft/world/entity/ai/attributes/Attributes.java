// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

/** The attributes living entities use here. */
public class Attributes {
    public static final Holder<Attribute> ARMOR = create("armor", 0.0, 0.0, 30.0);
    public static final Holder<Attribute> ATTACK_DAMAGE = create("attack_damage", 2.0, 0.0, 2048.0);
    public static final Holder<Attribute> ATTACK_SPEED = create("attack_speed", 4.0, 0.0, 1024.0);
    public static final Holder<Attribute> FALL_DAMAGE_MULTIPLIER = create("fall_damage_multiplier", 1.0, 0.0, 100.0);
    public static final Holder<Attribute> FOLLOW_RANGE = create("follow_range", 32.0, 0.0, 2048.0);
    public static final Holder<Attribute> GRAVITY = create("gravity", 0.08, -1.0, 1.0);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = create("knockback_resistance", 0.0, 0.0, 1.0);
    public static final Holder<Attribute> MAX_HEALTH = create("max_health", 20.0, 1.0, 1024.0);
    public static final Holder<Attribute> MOVEMENT_SPEED = create("movement_speed", 0.7, 0.0, 1024.0);
    public static final Holder<Attribute> SAFE_FALL_DISTANCE = create("safe_fall_distance", 3.0, -1024.0, 1024.0);

    private static Holder<Attribute> create(String name, double def, double min, double max) {
        // Holders here are direct and unregistered, unlike Minecraft's registry-backed attribute
        // holders, so they carry no registry key.
        return Holder.direct(new RangedAttribute("attribute.name.generic." + name, def, min, max));
    }
}
