/*
 * Handles right-clicks on a greenhouse heater: with slot 0 empty and a CELDA_CALIENTE in hand it
 * puts one cell in, and with slot 0 filled it gives that item back to the player. The client runs
 * the same test only to cancel the event.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.block.entity.CalefactorInvernaderoBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.GAME)
public class CalefactorInvernaderoHandler {

	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		Level level = event.getLevel();
		BlockPos pos = event.getPos();

		if (!(level.getBlockEntity(pos) instanceof CalefactorInvernaderoBlockEntity be))
			return;

		// When the heater will act, the client cancels with SUCCESS so the held item is not also
		// used. The server does the actual change.
		if (level.isClientSide()) {
			// The click is ignored only when the slot is empty and the held item is not a hot
			// cell, matching the two server branches below.
			if (be.getItem(0).isEmpty() && event.getItemStack().getItem() != IndtustrialbuildModItems.CELDA_CALIENTE.get())
				return;
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.SUCCESS);
			return;
		}

		Player player = event.getEntity();
		ItemStack mano = event.getItemStack();
		ItemStack actual = be.getItem(0);

		if (actual.isEmpty() && mano.getItem() == IndtustrialbuildModItems.CELDA_CALIENTE.get()) {
			// split(1) takes one item off the held stack and returns it, so a stack of 4 leaves 3
			// in hand.
			be.setItem(0, mano.split(1));
			be.setChanged();
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.SUCCESS);
			return;
		}

		if (!actual.isEmpty()) {
			// If the inventory cannot take the copy, it is dropped at the player; either way the
			// slot is emptied afterwards.
			if (!player.getInventory().add(actual.copy())) {
				player.drop(actual.copy(), false);
			}
			be.setItem(0, ItemStack.EMPTY);
			be.setChanged();
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.SUCCESS);
		}
	}
}
