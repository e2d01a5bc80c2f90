/*
 * CNC block: CncProcedure ticks its CncBlockEntity. Using a fluid container on it fills the
 * entity's UU-matter tank. An empty-hand click gives the player every finished copy, or opens the
 * menu if there are none. Shift plus an empty-hand click stores this position through
 * ComputadoraControlCncBlock.seleccionar so that a Laptop can link to it later.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.CncBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.CncProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.fluids.FluidActionResult;
import net.neoforged.neoforge.fluids.FluidUtil;

/**
 * CNC Clonadora: la tarea se la da la Laptop. Clic derecho recoge las copias terminadas (si no hay
 * ninguna, muestra el estado); clic con un Balde de UU-Materia le carga el tanque; Shift + clic la
 * selecciona para vincularla a una Laptop.
 */
public class CncBlock extends MaquinaFase0Block {
	public CncBlock() {
		super("CNC");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new CncBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		return enServidor(level, type, IndtustrialbuildModBlockEntities.CNC.get(),
				(l, p, s, be) -> CncProcedure.tick(l, p, (CncBlockEntity) be));
	}

	@Override
	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
			InteractionHand hand, BlockHitResult hit) {
		// If there is no CncBlockEntity here, the item falls through to the empty-hand handling.
		if (!(level.getBlockEntity(pos) instanceof CncBlockEntity cnc))
			return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
		// Up to 1000 mB move from the held container into the tank. The last argument commits the
		// transfer only on the server, so the client gets a simulated result to decide success.
		// The result carries the emptied container.
		FluidActionResult r = FluidUtil.tryEmptyContainer(stack, cnc.getTanqueUuMateria(), 1000, player, !level.isClientSide());
		if (!r.isSuccess())
			return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
		// Creative players keep their full container. On the server, a survival player's stack is
		// swapped or split so that the emptied container is not lost.
		if (!level.isClientSide() && !player.getAbilities().instabuild) {
			// With one item, the emptied container replaces it in the hand. With a larger stack,
			// one item is removed and the emptied container goes to the inventory, or is dropped
			// at the player if the inventory is full.
			if (stack.getCount() == 1) {
				player.setItemInHand(hand, r.getResult());
			} else {
				stack.shrink(1);
				if (!player.getInventory().add(r.getResult()))
					player.drop(r.getResult(), false);
			}
		}
		return ItemInteractionResult.sidedSuccess(level.isClientSide());
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		// Shift is checked before the server guard because seleccionar itself ignores players that
		// are not ServerPlayer.
		if (player.isShiftKeyDown()) {
			ComputadoraControlCncBlock.seleccionar(level, pos, player, "CNC");
			return InteractionResult.SUCCESS;
		}
		// On the client, or when the block entity is missing or of another type, the click still
		// reports SUCCESS and does nothing else.
		if (!(player instanceof ServerPlayer sp) || !(level.getBlockEntity(pos) instanceof CncBlockEntity cnc))
			return InteractionResult.SUCCESS;
		boolean recogio = false;
		// Each non-empty slot is cleared before its copy is handed over, so a copy is never in
		// both the machine and the player. For example, copies in slots 0 and 2 both go to the
		// player and recogio becomes true.
		for (int i = 0; i < cnc.getContainerSize(); i++) {
			ItemStack copia = cnc.getItem(i);
			if (copia.isEmpty())
				continue;
			cnc.setItem(i, ItemStack.EMPTY);
			if (!player.getInventory().add(copia))
				player.drop(copia, false);
			recogio = true;
		}
		// A block update goes out only after something was collected, so clients see the emptied
		// slots. The menu opens only when there was nothing to collect, and it writes the position
		// so the client can find the entity.
		if (recogio)
			level.sendBlockUpdated(pos, state, state, 3);
		else
			sp.openMenu(cnc, buf -> buf.writeBlockPos(pos));
		return InteractionResult.SUCCESS;
	}
}
