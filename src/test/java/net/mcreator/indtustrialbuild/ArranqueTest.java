/*
 * Startup tests against the shared game host from Juego.host(). They check registrations, network
 * payloads, a block capability, config files, creative tabs, the delayed server work queue, packet
 * sending without a player, and the per-world config copied from the template.
 */
package net.mcreator.indtustrialbuild;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import host.Host;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildIndustrialTab;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModTabs;
import net.mcreator.indtustrialbuild.network.ModoMaquinaPacket;
import net.mcreator.indtustrialbuild.util.GafasConfig;
import net.mcreator.indtustrialbuild.worldgen.PetroleoConfig;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

/** Jobs A1-A4: the mod loads in the host, fills its tabs, runs queued server work, reads its configs. */
class ArranqueTest {

	@Test
	void a1CargaYRegistraTodo() {
		Host h = Juego.host();
		// Every registry in Host.REGISTRY_ORDER must hold at least one id in the mod's namespace,
		// counted by filtering keys on that namespace.
		for (ResourceKey<? extends Registry<?>> clave : Host.REGISTRY_ORDER) {
			long propios = BuiltInRegistries.lookup(clave).keySet().stream()
					.filter(id -> id.getNamespace().equals("indtustrialbuild")).count();
			assertTrue(propios > 0, "nada registrado en " + clave.location());
		}
		// Pins the registered payload id count at 23, so adding or dropping a packet means
		// updating this number.
		assertEquals(23, NetworkRegistry.ids().size());
		BlockPos pos = Juego.zona();
		Juego.poner(pos, IndtustrialbuildModBlocks.TRITURADORA.get());
		// The capability lookup runs on the server through h.call. A non-null handler on the top
		// face shows the placed crusher exposes items.
		assertNotNull(h.call(() -> h.overworld.getCapability(Capabilities.ItemHandler.BLOCK, pos, Direction.UP)));
		// Both config files must have been written under the config directory during loading.
		assertTrue(Files.exists(FMLPaths.CONFIGDIR.get().resolve("indtustrialbuild-gafas-client.toml")));
		assertTrue(Files.exists(FMLPaths.CONFIGDIR.get().resolve("indtustrialbuild-petroleo-common.toml")));
		assertEquals(1.0, GafasConfig.ESCALA.get());
	}

	@Test
	void a2PestanasPorSeccionSinBaldesDuplicados() {
		Juego.host();
		CreativeModeTab principal = IndtustrialbuildModTabs.INDTUSTRIAL_BUILD_TAB.get();
		assertTrue(principal.contains(new ItemStack(IndtustrialbuildModItems.LINGOTE_DE_ESTANO.get())));
		CreativeModeTab energia = IndtustrialbuildIndustrialTab.ENERGIA_TAB.get();
		assertTrue(energia.contains(new ItemStack(IndtustrialbuildModBlocks.GENERADOR.get())));
		// The generator appears in the Energy tab and not in the Industrial one.
		assertFalse(IndtustrialbuildIndustrialTab.INDUSTRIAL_TAB.get().contains(new ItemStack(IndtustrialbuildModBlocks.GENERADOR.get())));
		// Las piezas de la red van a Energía aunque el categorizador del manual diga otra cosa.
		assertTrue(energia.contains(new ItemStack(IndtustrialbuildCustomItems.CARRETE.get())));
		CreativeModeTab construccion = BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.BUILDING_BLOCKS.location());
		// Copper wire is also added to the vanilla building blocks tab, looked up by its registry
		// key.
		assertTrue(construccion.contains(new ItemStack(IndtustrialbuildModItems.ALAMBRE_COBRE.get())));
		ItemStack balde = new ItemStack(IndtustrialbuildModItems.BALDE_CON_AGUA_DESTILADA.get());
		// The distilled water bucket must be visible in no tab at all, checked across every tab
		// CreativeModeTabs knows.
		for (CreativeModeTab tab : CreativeModeTabs.allTabs())
			assertFalse(tab.contains(balde), "balde duplicado visible en " + tab.getDisplayName().getString());
	}

	@Test
	void a3TrabajoEncoladoCorreEnElTickPedido() {
		Host h = Juego.host();
		// -1 marks that the queued task has not run yet.
		AtomicInteger corrio = new AtomicInteger(-1);
		// Queues the task from the server thread with a delay of 3. The task records the server
		// tick count when it runs.
		h.onServer(() -> IndtustrialbuildMod.queueServerWork(3, () -> corrio.set(h.server.getTickCount())));
		int inicio = h.server.getTickCount();
		h.tick(2);
		// After two ticks the task is still waiting.
		assertEquals(-1, corrio.get());
		h.tick();
		// With inicio = 100, the task runs during the third tick and records 102.
		assertEquals(inicio + 2, corrio.get(), "corre al final del tercer tick, antes de contarlo");
		// Fuera del hilo del servidor se descarta.
		IndtustrialbuildMod.queueServerWork(1, () -> corrio.set(-2));
		h.tick(2);
		// The off-thread task never ran, so the value stays at inicio + 2 rather than -2.
		assertEquals(inicio + 2, corrio.get());
	}

	@Test
	void a3SinJugadorElPaqueteSeDescarta() {
		Host h = Juego.host();
		var jugador = h.mc.player;
		// Clears the client player to take the no-player path. The test passes if sendToServer
		// throws nothing.
		h.mc.player = null;
		try {
			IndtustrialbuildMod.sendToServer(new ModoMaquinaPacket(BlockPos.ZERO, 1));
		} finally {
			// Restores the player even on failure, so later tests keep a client player.
			h.mc.player = jugador;
		}
	}

	@Test
	void a4ConfigsYArchivoDelMundoDesdeLaPlantilla() throws Exception {
		Host h = Juego.host();
		// The per-world copy lives in the world's serverconfig folder.
		Path delMundo = h.gameDir.resolve("world/serverconfig/indtustrialbuild-petroleo-server.toml");
		assertTrue(Files.exists(delMundo));
		assertTrue(PetroleoConfig.cargada());
		List<String> lineas = Files.readAllLines(delMundo); // tal como quedó al crear el mundo
		assertTrue(lineas.stream().anyMatch(l -> l.contains("cada_chunks")), "el archivo del mundo tiene la estructura de la plantilla");
		// La plantilla (config/…-common.toml) fue editada antes de crear el mundo: el mundo nuevo la toma.
		assertEquals(7, PetroleoConfig.PLANTILLA.filtracion.cadaChunks.get());
		// Whitespace is stripped, so a line written as "cada_chunks = 7" also matches.
		assertTrue(lineas.stream().anyMatch(l -> l.replaceAll("\\s", "").equals("cada_chunks=7")));
	}
}
