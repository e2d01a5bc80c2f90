// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.item.component;

/** Marks a stack that never takes durability damage. */
public record Unbreakable(boolean showInTooltip) {
}
