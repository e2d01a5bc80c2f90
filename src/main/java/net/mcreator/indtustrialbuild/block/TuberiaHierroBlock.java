/*
 * Tracks one output face per iron pipe, set from the placer's look direction and advanced on
 * rising redstone edges. The block entity holds both the face and the last seen power level
 * (wasPowered). setPlacedBy and neighborChanged share that flag to tell a new pulse from a steady
 * signal.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TuberiaHierroBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Tubería de ítems de hierro: todo sale por una única cara. Al ponerla mira hacia donde mira el
 * jugador; cada pulso de redstone (flanco de subida) rota esa cara.
 */
public class TuberiaHierroBlock extends AbstractItemPipeBlock {
	public TuberiaHierroBlock() {
		super(TuberiaHierroBlockEntity::new, tickDe(TuberiaHierroBlockEntity.class, TuberiaHierroBlockEntity::serverTick));
	}

	@Override
	public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		super.setPlacedBy(level, pos, state, placer, stack);
		// With a null placer, neither facing nor wasPowered is set here.
		if (placer != null && level.getBlockEntity(pos) instanceof TuberiaHierroBlockEntity be) {
			Vec3 mira = placer.getLookAngle();
			be.setFacing(Direction.getNearest(mira.x, mira.y, mira.z));
			// Storing the current power at placement means a pipe placed beside an already lit
			// source does not rotate on its first neighbour update.
			be.wasPowered = level.hasNeighborSignal(pos);
		}
	}

	@Override
	protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block vecino, BlockPos vecinoPos, boolean moving) {
		super.neighborChanged(state, level, pos, vecino, vecinoPos, moving);
		if (level.isClientSide() || !(level.getBlockEntity(pos) instanceof TuberiaHierroBlockEntity be))
			return;
		boolean energizada = level.hasNeighborSignal(pos);
		// Only false-to-true rotates. Off to on rotates once, on to on does nothing, and on to off
		// only records false.
		if (energizada && !be.wasPowered) {
			be.rotateFacing();
			// Sends the block to clients so the new face shows without waiting for another update.
			level.sendBlockUpdated(pos, state, state, 3);
		}
		// The flag is saved on changes in both directions, so the falling edge is kept and the
		// next rise is caught.
		if (energizada != be.wasPowered) {
			be.wasPowered = energizada;
			be.setChanged();
		}
	}
}
