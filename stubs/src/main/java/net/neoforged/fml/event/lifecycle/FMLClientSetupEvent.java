// Stand-in for NeoForge (FML), written from this mod's calls.
package net.neoforged.fml.event.lifecycle;

/** Client setup, fired on the mod bus after registration. */
public class FMLClientSetupEvent extends ParallelDispatchEvent {
    public FMLClientSetupEvent() {
    }
}
