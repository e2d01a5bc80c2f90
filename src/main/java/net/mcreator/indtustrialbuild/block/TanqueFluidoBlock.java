package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TanqueFluidoBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidUtil;

/**
 * Tanque de fluido. Los tanques pegados que forman una caja se unen en uno (lo calcula su block
 * entity al poner o quitar un bloque). Clic con un balde lo llena o lo vacía; con la mano vacía
 * dice qué tiene.
 */
public class TanqueFluidoBlock extends Block implements EntityBlock {
	public TanqueFluidoBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(2f, 6f).noOcclusion());
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new TanqueFluidoBlockEntity(pos, state);
	}

	@Override
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(state, level, pos, oldState, moving);
		if (!oldState.is(this) && level.getBlockEntity(pos) instanceof TanqueFluidoBlockEntity tanque)
			tanque.recomputeMultiblock();
	}

	@Override
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
		if (state.is(newState.getBlock())) {
			super.onRemove(state, level, pos, newState, moving);
			return;
		}
		if (level.getBlockEntity(pos) instanceof TanqueFluidoBlockEntity tanque)
			tanque.dissolveIfPartOfMultiblock();
		super.onRemove(state, level, pos, newState, moving);
		// What is left of the old box joins again (each piece on its own or as a smaller box).
		for (Direction dir : Direction.values()) {
			if (level.getBlockEntity(pos.relative(dir)) instanceof TanqueFluidoBlockEntity vecino)
				vecino.recomputeMultiblock();
		}
	}

	@Override
	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
			BlockHitResult hit) {
		if (Capabilities.FluidHandler.ITEM.getCapability(stack.copyWithCount(1), null) == null
				|| !(level.getBlockEntity(pos) instanceof TanqueFluidoBlockEntity tanque))
			return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
		if (level.isClientSide())
			return ItemInteractionResult.SUCCESS;
		// When nothing moves (full tank, other fluid, empty bucket) the click falls to the readout.
		return FluidUtil.interactWithFluidHandler(player, hand, tanque.getFluidHandler()) ? ItemInteractionResult.CONSUME
				: ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		if (!level.isClientSide() && level.getBlockEntity(pos) instanceof TanqueFluidoBlockEntity tanque)
			tanque.sendFluidInfo(player);
		return InteractionResult.sidedSuccess(level.isClientSide());
	}
}
