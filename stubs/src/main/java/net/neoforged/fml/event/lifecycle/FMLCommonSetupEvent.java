// Stand-in for NeoForge (FML), written from this mod's calls.
package net.neoforged.fml.event.lifecycle;

/** Common setup, fired on the mod bus after registration on both sides. */
public class FMLCommonSetupEvent extends ParallelDispatchEvent {
    public FMLCommonSetupEvent() {
    }
}
