// Stand-in for NeoForge (FML), written from this mod's calls.
package net.neoforged.fml;

/** Marker for objects a mod hands to its container with registerExtensionPoint. */
public interface IExtensionPoint {
}
