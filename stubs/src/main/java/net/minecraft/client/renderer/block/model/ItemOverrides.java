// Stand-in for Minecraft (net.minecraft.client.renderer.block.model), written from this mod's calls.
package net.minecraft.client.renderer.block.model;

/** Item model overrides; no model here declares any, so only the empty set exists. */
public class ItemOverrides {
    public static final ItemOverrides EMPTY = new ItemOverrides();

    protected ItemOverrides() {
    }
}
