package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.block.entity.TanqueFluidoBlockEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.fluids.capability.wrappers.FluidBucketWrapper;

/**
 * Expone el IFluidHandler de los Tanques de Fluido y de los baldes del mod
 * para cualquier sistema que use la capacidad de fluidos del core.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class TanqueFluidoCapabilityRegistrar {

	/**
	 * The tank handler ignores side, so every face and a null side share one handler. The cast
	 * holds because only TANQUE_FLUIDO entities are registered. Each bucket query builds a new
	 * FluidBucketWrapper over the queried stack, so nothing is kept between calls.
	 */
	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// Bloque: cualquier cara devuelve el mismo handler.
		event.registerBlockEntity(Capabilities.FluidHandler.BLOCK,
				IndtustrialbuildModBlockEntities.TANQUE_FLUIDO.get(),
				(blockEntity, side) -> ((TanqueFluidoBlockEntity) blockEntity).getFluidHandler());
		// Items: cada balde se envuelve en un FluidBucketWrapper.
		event.registerItem(Capabilities.FluidHandler.ITEM,
				(stack, ctx) -> new FluidBucketWrapper(stack),
				IndtustrialbuildModItems.AGUA_DESTILADA_BUCKET.get(),
				IndtustrialbuildModItems.BALDE_CON_AGUA_DESTILADA.get(),
				IndtustrialbuildModItems.REFRIGERANTE_BUCKET.get(),
				IndtustrialbuildModItems.BALDE_CON_REFRIGERANTE.get(),
				IndtustrialbuildModItems.PETROLEO_CRUDO_BUCKET.get(),
				IndtustrialbuildModItems.REFRIGERANTE_CALIENTE_BUCKET.get(),
				IndtustrialbuildModItems.UU_MATER_BUCKET.get(),
				IndtustrialbuildModItems.GASOLINA_BUCKET.get(),
				IndtustrialbuildModItems.DIESEL_BUCKET.get(),
				IndtustrialbuildModItems.QUEROSENO_BUCKET.get());
	}
}
