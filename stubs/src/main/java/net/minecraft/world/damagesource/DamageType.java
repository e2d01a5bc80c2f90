// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.damagesource;

/** A kind of damage: its message id and the food exhaustion it causes. */
public record DamageType(String msgId, float exhaustion) {
}
