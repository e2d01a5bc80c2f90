// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft;

/** Misc helpers. */
public final class Util {
    private Util() {
    }

    /** Milliseconds from a monotonic clock. */
    public static long getMillis() {
        return getNanos() / 1_000_000L;
    }

    public static long getNanos() {
        return System.nanoTime();
    }
}
