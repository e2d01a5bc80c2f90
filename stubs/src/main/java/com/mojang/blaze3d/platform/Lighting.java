// Stand-in for Minecraft (com.mojang.blaze3d.platform), written from this mod's calls.
package com.mojang.blaze3d.platform;

/** GUI item lighting setup; nothing is lit here, the calls are only counted. */
public class Lighting {
    public static int flatItemSetups;
    public static int item3DSetups;

    public static void setupForFlatItems() {
        flatItemSetups++;
    }

    public static void setupFor3DItems() {
        item3DSetups++;
    }
}
