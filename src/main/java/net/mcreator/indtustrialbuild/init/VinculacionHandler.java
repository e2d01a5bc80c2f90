package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.block.CncBlock;
import net.mcreator.indtustrialbuild.block.ComputadoraControlCncBlock;
import net.mcreator.indtustrialbuild.block.PcDigitalizadorBlock;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Agachado + clic derecho con un ítem en la mano sobre un bloque de CNC.
 *
 * Fuerza el uso del bloque (useWithoutItem) aunque el jugador esté agachado
 * y sostenga un ítem, y cancela el evento para que el ítem no se use.
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.GAME)
public class VinculacionHandler {

	/**
	 * Clicks without sneaking are never touched and follow the normal interaction path.
	 */
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// Solo nos interesa el click derecho agachado
		if (!event.getEntity().isShiftKeyDown()) return;

		Level level = event.getLevel();
		BlockState state = level.getBlockState(event.getPos());
		Block b = state.getBlock();

		// Only these three block classes are handled. Any other block is left to the normal use
		// path.
		boolean esCnc = b instanceof CncBlock
				|| b instanceof PcDigitalizadorBlock
				|| b instanceof ComputadoraControlCncBlock;
		if (!esCnc) return;

		// Con la mano vacía no intervenimos; solo actuamos si hay un ítem en la mano.
		if (event.getItemStack().isEmpty()) return;

		// Delegamos al método useWithoutItem del bloque, solo en servidor y con la mano principal.
		if (event.getHand() == InteractionHand.MAIN_HAND && !level.isClientSide()
				&& event.getEntity() instanceof ServerPlayer sp) {
			state.useWithoutItem(level, sp, event.getHitVec());
		}

		// The event is cancelled on both sides and for both hands, so the held item's own use
		// never runs on these blocks.
		event.setCanceled(true);
		event.setCancellationResult(InteractionResult.SUCCESS);
	}
}
