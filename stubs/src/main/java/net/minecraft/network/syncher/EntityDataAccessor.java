// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.network.syncher;

/** Id and serializer of one synced value of an entity class. */
public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
