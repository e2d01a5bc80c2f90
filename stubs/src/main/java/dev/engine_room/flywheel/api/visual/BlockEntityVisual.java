// Stand-in for Flywheel, written from this mod's calls.
package dev.engine_room.flywheel.api.visual;

import net.minecraft.world.level.block.entity.BlockEntity;

/** The visual of a block entity. */
public interface BlockEntityVisual<T extends BlockEntity> extends Visual {
}
