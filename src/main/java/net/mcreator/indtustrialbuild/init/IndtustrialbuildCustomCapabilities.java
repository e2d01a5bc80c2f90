/*
 * Attaches the item-handler capability to seven pipe block entities and three machine block
 * entities, so any lookup through NeoForge receives the handler each entity exposes. The
 * annotation subscribes the class to the mod event bus. Its one method runs on
 * RegisterCapabilitiesEvent, after registries are filled, which is why the block entity type
 * holders can be resolved with get() here.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.block.entity.TuberiaEsmeraldaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaHierroBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaMaderaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaObsidianaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaOroBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaPiedraBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaPiedraLisaBlockEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

// Registra las capabilities de ItemHandler para los BlockEntities de tuberia
// y las maquinas custom. Las tuberias de piedra y madera devuelven un
// contenedor segun el lado consultado.
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class IndtustrialbuildCustomCapabilities {
	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// The stone pipe passes the queried side, which may be null for a side-less query, to
		// getSideHandler so it can answer per face. If this type ever produced another class, the
		// cast would throw ClassCastException.
		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK,
				IndtustrialbuildModBlockEntities.TUBERIA_PIEDRA.get(),
				(blockEntity, side) -> ((TuberiaPiedraBlockEntity) blockEntity).getSideHandler(side)
		);
		// The gold pipe ignores the side, so every face and a null side get the same handler. The
		// iron, obsidian, smooth-stone and emerald pipes work the same way.
		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK,
				IndtustrialbuildModBlockEntities.TUBERIA_ORO.get(),
				(blockEntity, side) -> ((TuberiaOroBlockEntity) blockEntity).getItemHandler()
		);
		// Like stone, the wood pipe hands the side on to getSideHandler.
		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK,
				IndtustrialbuildModBlockEntities.TUBERIA_MADERA.get(),
				(blockEntity, side) -> ((TuberiaMaderaBlockEntity) blockEntity).getSideHandler(side)
		);
		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK,
				IndtustrialbuildModBlockEntities.TUBERIA_OBSIDIANA.get(),
				(blockEntity, side) -> ((TuberiaObsidianaBlockEntity) blockEntity).getItemHandler()
		);
		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK,
				IndtustrialbuildModBlockEntities.TUBERIA_PIEDRA_LISA.get(),
				(blockEntity, side) -> ((TuberiaPiedraLisaBlockEntity) blockEntity).getItemHandler()
		);
		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK,
				IndtustrialbuildModBlockEntities.TUBERIA_HIERRO.get(),
				(blockEntity, side) -> ((TuberiaHierroBlockEntity) blockEntity).getItemHandler()
		);
		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK,
				IndtustrialbuildModBlockEntities.TUBERIA_ESMERALDA.get(),
				(blockEntity, side) -> ((TuberiaEsmeraldaBlockEntity) blockEntity).getItemHandler()
		);

		// Capability de items para el Fabricador
		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK,
				IndtustrialbuildCustomBlockEntities.FABRICADOR_UU_MATERIA.get(),
				(blockEntity, side) -> blockEntity.getItemHandler()
		);
		// Capabilities de items para Lavadora y Celda
		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK,
				IndtustrialbuildCustomBlockEntities.LAVADORA_MINERALES.get(),
				(blockEntity, side) -> blockEntity.getItemHandler()
		);
		// These machine holders already carry the concrete block entity class, so getItemHandler
		// compiles without a cast. The side is ignored here as well.
		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK,
				IndtustrialbuildCustomBlockEntities.CELDA_ELECTROLITICA.get(),
				(blockEntity, side) -> blockEntity.getItemHandler()
		);
	}
}
