// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.network.syncher;

import java.util.List;

/** Owner of a {@link SynchedEntityData}; told when values change. */
public interface SyncedDataHolder {
    void onSyncedDataUpdated(EntityDataAccessor<?> accessor);

    void onSyncedDataUpdated(List<SynchedEntityData.DataValue<?>> values);
}
