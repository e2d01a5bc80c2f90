// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.util;

/** Math helpers. */
public final class Mth {
    public static final float TWO_PI = (float) (Math.PI * 2);

    private Mth() {
    }

    /**
     * This stub returns an exact Math.sin, unlike Minecraft, whose Mth.sin and Mth.cos read a
     * 65536-entry lookup table and so give slightly rounded values.
     */
    public static float sin(float value) {
        return (float) Math.sin(value);
    }

    public static float cos(float value) {
        return (float) Math.cos(value);
    }

    public static int floor(float value) {
        return (int) Math.floor(value);
    }

    public static int floor(double value) {
        return (int) Math.floor(value);
    }

    public static int ceil(float value) {
        return (int) Math.ceil(value);
    }

    public static int ceil(double value) {
        return (int) Math.ceil(value);
    }

    public static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float lerp(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static double lerp(double delta, double start, double end) {
        return start + delta * (end - start);
    }
}
