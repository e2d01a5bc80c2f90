/*
 * Handles right-clicks made with the link core item on an industrial teleporter block, and pairs
 * two teleporters in two clicks. The first click stores the clicked position and dimension in the
 * item stack. A second click on a different teleporter sets each block entity's destination to the
 * other and then clears the stored frequency. The server does all the work; the client only
 * cancels the event. Each outcome is reported to the player through `mensaje`.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.block.TeletransportadorIndustrialBlock;
import net.mcreator.indtustrialbuild.block.entity.TeletransportadorIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.item.NucleoDeEnlaceHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.GAME)
public class NucleoDeEnlaceHandler {

	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		ItemStack stack = event.getItemStack();
		// Any other held item falls through to the normal interaction untouched.
		if (stack.getItem() != IndtustrialbuildModItems.NUCLEO_DE_ENLACE.get())
			return;
		if (!(event.getLevel().getBlockState(event.getPos()).getBlock() instanceof TeletransportadorIndustrialBlock))
			return;

		if (event.getLevel() instanceof ServerLevel level) {
			BlockPos posClic = event.getPos();
			ResourceKey<Level> dimClic = level.dimension();
			if (!NucleoDeEnlaceHelper.tieneFrecuencia(stack)) {
				// Primera vinculación: grabar este teletransportador.
				NucleoDeEnlaceHelper.grabarFrecuencia(stack, posClic, dimClic);
				mensaje(event.getEntity(),
						"Frecuencia grabada: " + posClic.getX() + ", " + posClic.getY() + ", " + posClic.getZ());
			} else {
				BlockPos posGrabada = NucleoDeEnlaceHelper.getFrecuenciaPos(stack);
				ResourceKey<Level> dimGrabada = NucleoDeEnlaceHelper.getFrecuenciaDim(stack);
				// Clicking the same teleporter in the same dimension keeps the stored frequency.
				// The null checks cover a stack whose stored position or dimension could not be
				// read.
				if (posGrabada != null && posGrabada.equals(posClic) && dimGrabada != null
						&& dimGrabada.equals(dimClic)) {
					mensaje(event.getEntity(), "Ya tenés grabada esta frecuencia.");
				} else {
					// Segunda vinculación: enlazar los dos teletransportadores.
					ServerLevel levelGrabado = level.getServer().getLevel(dimGrabada);
					// If the stored dimension has no loaded server level, `beA` stays null and the
					// player is told the recorded teleporter is gone.
					BlockEntity beA = levelGrabado != null ? levelGrabado.getBlockEntity(posGrabada) : null;
					BlockEntity beB = level.getBlockEntity(posClic);
					if (beA instanceof TeletransportadorIndustrialBlockEntity teleA
							&& beB instanceof TeletransportadorIndustrialBlockEntity teleB) {
						// The link is symmetric. For example, with A recorded at (0, 64, 0) and B
						// clicked at (10, 64, 10), A gets B's position and B gets A's.
						teleA.setDestino(posClic, dimClic);
						teleB.setDestino(posGrabada, dimGrabada);
						mensaje(event.getEntity(), "Teletransportadores enlazados.");
					} else {
						mensaje(event.getEntity(), "El teletransportador grabado ya no existe.");
					}
					// Cleared on both success and failure, so the next click always starts a fresh
					// first recording.
					NucleoDeEnlaceHelper.limpiarFrecuencia(stack);
				}
			}
			// Cancelling with SUCCESS keeps the block's own right-click action from running after
			// the link logic.
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.SUCCESS);
		} else {
			// The client cancels too, so both sides agree that the interaction was consumed.
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.SUCCESS);
		}
	}

	/**
	 * Only server players get the text, in aqua; the `true` flag puts it on the action bar instead
	 * of in chat.
	 */
	private static void mensaje(Player player, String texto) {
		if (player instanceof ServerPlayer sp)
			sp.displayClientMessage(Component.literal(texto).withStyle(ChatFormatting.AQUA), true);
	}
}
