// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.energy;

/** Forge-energy (FE) store exposed through Capabilities.EnergyStorage. */
public interface IEnergyStorage {
    /** Adds up to toReceive FE; returns what was (or would be) accepted. */
    int receiveEnergy(int toReceive, boolean simulate);

    /** Removes up to toExtract FE; returns what was (or would be) removed. */
    int extractEnergy(int toExtract, boolean simulate);

    boolean canExtract();

    boolean canReceive();
}
