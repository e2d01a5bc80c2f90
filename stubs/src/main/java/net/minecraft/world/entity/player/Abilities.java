// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;

/** What a player may do: fly, build instantly, take no damage... */
public class Abilities {
    public boolean invulnerable;
    public boolean flying;
    public boolean mayfly;
    public boolean instabuild;
    public boolean mayBuild = true;
    private float flyingSpeed = 0.05F;
    private float walkingSpeed = 0.1F;

    public void addSaveData(CompoundTag tag) {
        CompoundTag a = new CompoundTag();
        a.putBoolean("invulnerable", invulnerable);
        a.putBoolean("flying", flying);
        a.putBoolean("mayfly", mayfly);
        a.putBoolean("instabuild", instabuild);
        a.putBoolean("mayBuild", mayBuild);
        a.putFloat("flySpeed", flyingSpeed);
        a.putFloat("walkSpeed", walkingSpeed);
        tag.put("abilities", a);
    }

    public void loadSaveData(CompoundTag tag) {
        if (!tag.contains("abilities")) return;
        CompoundTag a = tag.getCompound("abilities");
        invulnerable = a.getBoolean("invulnerable");
        flying = a.getBoolean("flying");
        mayfly = a.getBoolean("mayfly");
        instabuild = a.getBoolean("instabuild");
        if (a.contains("mayBuild")) mayBuild = a.getBoolean("mayBuild");
        if (a.contains("flySpeed")) flyingSpeed = a.getFloat("flySpeed");
        if (a.contains("walkSpeed")) walkingSpeed = a.getFloat("walkSpeed");
    }
}
