// Stand-in for NeoForge (FML), written from this mod's calls.
package net.neoforged.fml.util.thread;

/** Thread groups of the two logical sides; the host starts the server thread in {@link #SERVER}. */
public final class SidedThreadGroups {
    public static final ThreadGroup CLIENT = new ThreadGroup("SIDE_CLIENT");
    public static final ThreadGroup SERVER = new ThreadGroup("SIDE_SERVER");

    private SidedThreadGroups() {
    }
}
