package net.mcreator.indtustrialbuild;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.GameType;

/**
 * Arranca el mod una sola vez por JVM a través del host (como lo haría NeoForge) y da a cada prueba
 * una zona propia del mundo, con el jugador parado en ella.
 */
public final class Juego {
	private static final Path DIR = Path.of("target", "juego");
	private static Host host;
	private static int zonas;

	private Juego() {
	}

	public static synchronized Host host() {
		if (host == null) {
			borrar(DIR);
			// Una plantilla de petróleo editada por el jugador antes de crear el mundo.
			escribir(DIR.resolve("config/indtustrialbuild-petroleo-common.toml"), "[filtracion]\ncada_chunks = 7\n");
			host = Host.start(DIR);
		}
		return host;
	}

	/**
	 * Una zona nueva, a 64 bloques de las demás, con un piso de piedra de 17×17 en y = 63; el
	 * jugador queda en su centro, sano, sin efectos, en modo supervivencia, con el inventario vacío y
	 * la primera casilla en la mano. Devuelve el bloque sobre el piso, en el centro.
	 */
	public static synchronized BlockPos zona() {
		Host h = host();
		if (h.mc.screen != null)
			h.closeMenu();
		BlockPos centro = new BlockPos(++zonas * 64, Host.GROUND_Y + 1, 0);
		h.onServer(() -> {
			ServerLevel nivel = h.overworld;
			for (int x = -8; x <= 8; x++)
				for (int z = -8; z <= 8; z++)
					nivel.setBlock(centro.offset(x, -1, z), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
			h.player.setGameMode(GameType.SURVIVAL);
			h.player.removeAllEffects();
			h.player.clearFire();
			h.player.setHealth(h.player.getMaxHealth());
			h.player.getAbilities().mayfly = false;
			h.player.getAbilities().flying = false;
			h.player.getInventory().clearContent();
			h.player.getInventory().selected = 0;
			h.player.setShiftKeyDown(false);
			h.player.stopRiding();
			h.player.teleportTo(nivel, centro.getX() + 0.5, centro.getY(), centro.getZ() + 2.5, 0, 0);
		});
		return centro;
	}

	public static BlockState estado(BlockPos pos) {
		return host().call(() -> host.overworld.getBlockState(pos));
	}

	@SuppressWarnings("unchecked")
	public static <T extends BlockEntity> T be(BlockPos pos) {
		return (T) host().call(() -> host.overworld.getBlockEntity(pos));
	}

	/** El block entity del cliente, el que leen las pantallas. */
	@SuppressWarnings("unchecked")
	public static <T extends BlockEntity> T beCliente(BlockPos pos) {
		return (T) host().mc.level.getBlockEntity(pos);
	}

	/** Coloca un bloque como lo haría el jugador, sobre el bloque de abajo. */
	public static void poner(BlockPos pos, Block bloque) {
		host().place(pos, new ItemStack(bloque));
	}

	private static void escribir(Path archivo, String texto) {
		try {
			Files.createDirectories(archivo.getParent());
			Files.writeString(archivo, texto);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void borrar(Path dir) {
		if (!Files.exists(dir))
			return;
		try (Stream<Path> s = Files.walk(dir)) {
			s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
