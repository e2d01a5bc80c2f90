package net.mcreator.indtustrialbuild.worldgen;

import java.nio.file.Files;
import java.nio.file.Path;

import net.mcreator.indtustrialbuild.IndtustrialbuildMod;
import net.minecraft.world.level.storage.LevelResource;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;

/**
 * La primera vez que se abre un mundo sin su propio
 * indtustrialbuild-petroleo-server.toml en serverconfig/, se lo crea
 * copiando el de config/, se recarga la config del servidor y se aplica la
 * plantilla. Así cada mundo conserva sus propios valores.
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.GAME)
public final class PetroleoConfigPorMundo {
	public static final String ARCHIVO = "indtustrialbuild-petroleo-server.toml";

	private PetroleoConfigPorMundo() {
	}

	/**
	 * HIGHEST priority so the world's file and values are ready before other handlers at the same
	 * event.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void alAbrirMundo(ServerAboutToStartEvent e) {
		Path dirMundo = e.getServer().getWorldPath(new LevelResource("serverconfig"));
		Path delMundo = dirMundo.resolve(ARCHIVO);
		// An existing file is never overwritten, so each world keeps its edits.
		if (Files.exists(delMundo))
			return; // ya tiene configuración propia
		// The template is the COMMON file in config/ (PetroleoConfig registers it under that name).
		Path plantilla = FMLPaths.CONFIGDIR.get().resolve("indtustrialbuild-petroleo-common.toml");
		try {
			Files.createDirectories(dirMundo);

			// Without a file there, the directory stays but no world file is created.
			if (!Files.exists(plantilla)) return; // no hay qué copiar
			Files.copy(plantilla, delMundo);
			// Recargar la config del servidor para que use la copia del mundo,
			// y partir de la plantilla actual.
			ConfigTracker.INSTANCE.unloadConfigs(ModConfig.Type.SERVER);
			ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.SERVER, FMLPaths.CONFIGDIR.get(), dirMundo);
			// After the reload, the world's values are replaced by PLANTILLA's.
			PetroleoConfig.aplicarPlantillaAlMundo();
			IndtustrialbuildMod.LOGGER.info("Petróleo: configuración propia creada para este mundo en {}", delMundo);
		} catch (Exception ex) {
			IndtustrialbuildMod.LOGGER.warn("Petróleo: no se pudo crear la configuración por mundo, se usa la global", ex);
		}
	}
}
