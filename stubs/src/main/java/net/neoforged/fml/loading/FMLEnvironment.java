// Stand-in for NeoForge (FML), written from this mod's calls.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

/** Facts about the running environment. The stand-in always runs as a development client. */
public class FMLEnvironment {
    /** False: this is not a production (obfuscated, packaged) environment. */
    public static final boolean production = false;
    /** The physical side; one JVM holds client and server, so CLIENT unless the host says otherwise. */
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
