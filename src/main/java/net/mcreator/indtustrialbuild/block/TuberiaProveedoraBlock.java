/*
 * Inherits all pipe behaviour from LogisticaPipeBlock and changes only which block entity is
 * created, so each placed block gets a TuberiaProveedoraBlockEntity.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TuberiaProveedoraBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** Pipe provider — a LogisticaPipeBlock variant with its block entity. */
public class TuberiaProveedoraBlock extends LogisticaPipeBlock {
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TuberiaProveedoraBlockEntity(pos, state);
    }
}
