/*
 * Takes over right-clicks on industrial teleporter blocks. The interaction is cancelled on both
 * sides. On the server, the clicked block entity must have a linked destination, enough stored
 * energy, and a destination block entity that still exists. Only then is the cost deducted from
 * the source and the player moved, with a sound at each end. Each failure shows a red action-bar
 * message instead.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.block.TeletransportadorIndustrialBlock;
import net.mcreator.indtustrialbuild.block.entity.TeletransportadorIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.util.LogrosHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Intercepta el clic derecho en cualquier TeletransportadorIndustrialBlock:
 *   sin destino vinculado → mensaje de error.
 *   con destino vinculado → consume energía y teletransporta.
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.GAME)
public class TeletransportadorHandler {

	/**
	 * Same-dimension cost is COSTO_BASE plus COSTO_POR_BLOQUE per block of straight-line distance;
	 * cross-dimension jumps use the flat COSTO_INTERDIMENSIONAL instead.
	 */
	private static final double COSTO_BASE       = 50.0;
	private static final double COSTO_POR_BLOQUE = 2.0;
	private static final double COSTO_INTERDIMENSIONAL = 20000.0;

	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// NucleoDeEnlace lo gestiona su propio handler — ni cancelamos ni intervenimos
		if (event.getItemStack().getItem() == IndtustrialbuildModItems.NUCLEO_DE_ENLACE.get())
			return;

		// Clicks on any other block are left alone and keep their normal behaviour.
		if (!(event.getLevel().getBlockState(event.getPos()).getBlock()
				instanceof TeletransportadorIndustrialBlock))
			return;

		// Also cancelled on the client, so both sides treat the click as consumed while the logic
		// runs only on the server.
		if (!(event.getLevel() instanceof ServerLevel sl)) {
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.SUCCESS);
			return;
		}

		event.setCanceled(true);
		event.setCancellationResult(InteractionResult.SUCCESS);

		if (!(event.getEntity() instanceof ServerPlayer player)) return;

		BlockEntity be = sl.getBlockEntity(event.getPos());
		if (!(be instanceof TeletransportadorIndustrialBlockEntity tele)
				|| !tele.tieneDestino()) {
			mensaje(player, "Este teletransportador no está enlazado a ningún destino.");
			return;
		}

		BlockPos origen     = event.getPos();
		BlockPos destinoPos = tele.getDestinoPos();
		ResourceKey<Level> destinoDim = tele.getDestinoDim();
		boolean mismaDimension = destinoDim.equals(sl.dimension());

		double costo;
		// Example: a destination 100 blocks away costs 50 + 2 × 100 = 250 EU; the square root
		// turns distSqr back into a distance.
		if (mismaDimension) {
			// Misma dimensión: costo escalado por distancia
			costo = COSTO_BASE + COSTO_POR_BLOQUE * Math.sqrt(origen.distSqr(destinoPos));
		} else {
			// Distinta dimensión: costo fijo
			costo = COSTO_INTERDIMENSIONAL;
		}

		if (tele.energia < costo) {
			mensaje(player, String.format(
				"Energía insuficiente: necesita %.0f EU, tiene %.0f EU.", costo, tele.energia));
			return;
		}

		// getLevel returns null for a dimension the server does not have, which is reported the
		// same way as a missing destination block entity.
		ServerLevel levelDestino = sl.getServer().getLevel(destinoDim);
		BlockEntity beDestino = levelDestino != null
			? levelDestino.getBlockEntity(destinoPos) : null;

		if (!(beDestino instanceof TeletransportadorIndustrialBlockEntity)) {
			mensaje(player, "El teletransportador de destino ya no existe.");
			return;
		}

		// setChanged marks the source block entity dirty so the reduced energy is saved.
		tele.energia -= costo;
		tele.setChanged();

		sl.playSound(null, origen, SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1f, 1f);
		// The player lands centred on top of the destination block, keeping their current facing.
		player.teleportTo(levelDestino,
			destinoPos.getX() + 0.5, destinoPos.getY() + 1, destinoPos.getZ() + 0.5,
			player.getYRot(), player.getXRot());
		levelDestino.playSound(null, destinoPos,
				SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1f, 1f);

		if (((Player) player) instanceof ServerPlayer sp)
			LogrosHelper.otorgar(sp, "equipo/teletransporte");
	}

	private static void mensaje(Player player, String texto) {
		if (player instanceof ServerPlayer sp)
			sp.displayClientMessage(Component.literal(texto).withStyle(ChatFormatting.RED), true);
	}
}
