package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.item.TaladroElectricoItem;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.BlockDropsEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * Toda la logica del taladro electrico:
 *
 *  - PlayerEvent.BreakSpeed: multiplica la velocidad de minado por 2.6 si
 *    esta mejorado.
 *  - BlockEvent.BreakEvent: consume carga por bloque roto (8 normal, 26.4
 *    mejorado). Sin carga suficiente no rompe el bloque. Si el jugador esta
 *    en creativo no se consume carga ni se controla.
 *  - BlockDropsEvent: si esta mejorado, suelta el bloque propio en lugar de
 *    los drops normales. Sin mejorar no interviene.
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.GAME)
public class TaladroElectricoHandler {

	@SubscribeEvent
	public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
		ItemStack mano = event.getEntity().getMainHandItem();
		if (!(mano.getItem() instanceof TaladroElectricoItem))
			return;
		if (!TaladroElectricoItem.isMejorado(mano)) 
			return;
		// Multiplies whatever speed earlier handlers set. Example: 8.0 becomes 20.8.
		event.setNewSpeed(event.getNewSpeed() * 2.6f);
	}

	@SubscribeEvent
	public static void onBreak(BlockEvent.BreakEvent event) {
		Player jugador = event.getPlayer();
		ItemStack mano = jugador.getMainHandItem();
		if (!(mano.getItem() instanceof TaladroElectricoItem))
			return;
		// Modo creativo: usos inagotables, no se controla la carga.
		if (jugador.isCreative())
			return;
		boolean mejorado = TaladroElectricoItem.isMejorado(mano);
		// 26.4 is 8 × 3.3. With 100 charge, that allows 12 normal breaks (96) or 3 upgraded ones
		// (79.2).
		double costo = mejorado ? 26.4 : 8.0; // mas desgaste si esta mejorado
		double carga = TaladroElectricoItem.getCarga(mano);
		// The charge is checked before deducting, so it never goes negative. A cancelled break
		// leaves the block in place.
		if (carga < costo) {
			event.setCanceled(true);
			jugador.displayClientMessage(Component.literal("§cTaladro sin carga suficiente"), true);
			return;
		}
		TaladroElectricoItem.setCarga(mano, carga - costo);
	}

	@SubscribeEvent
	public static void onDrops(BlockDropsEvent event) {
		// onDrops ignores both creative mode and charge; only the upgrade matters.
		ItemStack herramienta = event.getTool();
		if (!(herramienta.getItem() instanceof TaladroElectricoItem))
			return;
		if (!TaladroElectricoItem.isMejorado(herramienta)) 
			return; // sin mejorar: drops normales
		// Modo mejorado: suelta el bloque propio (como si fuera silk touch basico).
		ItemStack propio = new ItemStack(event.getState().getBlock());
		// Blocks with no item form give an empty stack, and then the normal drops are kept.
		if (propio.isEmpty()) 
			return;
		// All drops are replaced by a single copy of the block, spawned at the block's center.
		event.getDrops().clear();
		BlockPos pos = event.getPos();
		event.getDrops().add(new ItemEntity(event.getLevel(), pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, propio));
	}
}
