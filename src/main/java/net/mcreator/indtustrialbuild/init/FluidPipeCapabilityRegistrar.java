/*
 * Registers the NeoForge block fluid-handler capability for eight pipe block entity types when the
 * mod bus fires capability registration. Every type shares one provider built in registerPipe, so
 * all eight pipes answer lookups the same way.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.block.entity.AbstractFluidPipeBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class FluidPipeCapabilityRegistrar {

	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		registerPipe(event, IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_MADERA.get());
		registerPipe(event, IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_PIEDRA.get());
		registerPipe(event, IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_PIEDRA_LISA.get());
		registerPipe(event, IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_HIERRO.get());
		registerPipe(event, IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_ORO.get());
		registerPipe(event, IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_ESMERALDA.get());
		registerPipe(event, IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_OBSIDIANA.get());
		registerPipe(event, IndtustrialbuildModBlockEntities.TUBERIA_FLUIDO_DIAMANTE.get());
	}

	private static void registerPipe(RegisterCapabilitiesEvent event, BlockEntityType<?> type) {
		// The provider runs on each lookup, not at registration. A non-null side gets that face's
		// handler, while a null side (a lookup with no particular face) gets the whole pipe's
		// handler. Any other block entity class yields null, meaning no capability.
		event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, type, (blockEntity, side) ->
			blockEntity instanceof AbstractFluidPipeBlockEntity p ? (side != null ? p.getSideHandler(side) : p.getFluidHandler()) : null
		);
	}

}
