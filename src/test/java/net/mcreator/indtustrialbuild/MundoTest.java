/*
 * Checks world content by driving a live game host: ore drops by tool, mesquite resin growth and
 * harvesting, ore height bands, wild mesquite by biome, oil deposits filtered by biome, vent
 * eruptions and crude oil that slows entities, sapling drops, vent drops, the nomad trader spawner
 * and iridium in chest loot. Each test gets the shared `Host` from `Juego`, places blocks at a
 * spot from `Juego.zona()`, advances ticks and then reads block states, dropped items or entities.
 * Random tick speed and `PetroleoConfig` values are raised for a test and put back afterwards, so
 * later tests run at normal speed. Drops are found by `caido`, which scans a box around a
 * position.
 */
package net.mcreator.indtustrialbuild;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import host.Host;
import net.mcreator.indtustrialbuild.block.RespiraderoBlock;
import net.mcreator.indtustrialbuild.entity.MercaderNomadeEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.world.MercaderNomadeSpawner;
import net.mcreator.indtustrialbuild.worldgen.PetroleoConfig;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.CustomSpawner;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;

/** Jobs G1-G5: ores and blocks, mesquite, oil deposits and vents, the nomad trader, iridium in chests. */
class MundoTest {

	/**
	 * Grows the unit box of `pos` by 2 on every side, a 5×5×5 region, and returns the item
	 * entities in it. Items left by an earlier break at the same spot are counted as well.
	 */
	private static List<ItemEntity> caido(Host h, BlockPos pos) {
		return h.call(() -> h.overworld.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(2)));
	}

	@Test
	void g1MenasSoloConLaHerramientaQueCorresponde() {
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		Juego.poner(pos, IndtustrialbuildModBlocks.MINERAL_DE_ESTANO.get());
		// Breaking by hand still succeeds, but the drop list must stay empty.
		assertTrue(h.breakBlock(pos));
		assertTrue(caido(h, pos).isEmpty(), "a mano la mena no suelta nada");
		// The first break removed the ore, so it is placed again before the bronze pickaxe is
		// tried.
		Juego.poner(pos, IndtustrialbuildModBlocks.MINERAL_DE_ESTANO.get());
		h.hold(new ItemStack(IndtustrialbuildCustomItems.PICO_DE_BRONCE.get()));
		assertTrue(h.breakBlock(pos));
		assertTrue(caido(h, pos).stream().anyMatch(e -> e.getItem().is(IndtustrialbuildModBlocks.MINERAL_DE_ESTANO.get().asItem())));
		// Only checks that each building block can be placed and read back. Each block is then
		// broken so the next one starts from an empty spot, and the break result is not asserted.
		for (Block b : List.of(IndtustrialbuildModBlocks.BLOQUE_DE_ACERO.get(), IndtustrialbuildModBlocks.BLOQUE_DE_ASFALTO.get(),
				IndtustrialbuildModBlocks.CRISTAL_REFORZADO.get(), IndtustrialbuildModBlocks.BLOQUE_PARED_DE_PLOMO.get())) {
			Juego.poner(pos, b);
			assertEquals(b, Juego.estado(pos).getBlock());
			h.breakBlock(pos);
		}
	}

	@Test
	void g2MezquiteDaResinaYElExtractorLaCosecha() {
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		Juego.poner(pos, IndtustrialbuildModBlocks.TRONCO_MEZQUITE.get());
		// At 4096 random ticks per chunk section the log is very likely to grow resin within 300
		// ticks. The loop stops as soon as the block changes.
		h.onServer(() -> h.overworld.setRandomTickSpeed(4096));
		for (int i = 0; i < 300 && Juego.estado(pos).is(IndtustrialbuildModBlocks.TRONCO_MEZQUITE.get()); i++)
			h.tick();
		// Puts the speed back to the normal gamerule value of 3 so that later tests do not see
		// fast growth.
		h.onServer(() -> h.overworld.setRandomTickSpeed(3));
		assertTrue(Juego.estado(pos).is(IndtustrialbuildModBlocks.TRONCO_MEZQUITE_CON_RESINA.get()), "le creció resina");
		h.hold(new ItemStack(IndtustrialbuildModItems.EXTRACTOR_DE_RESINA.get()));
		// The extractor turns the resin log back into a plain log. The test expects the vertical
		// axis to be kept, resin to drop and the tool to take 1 point of damage.
		h.useItemOn(pos, Direction.NORTH);
		assertTrue(Juego.estado(pos).is(IndtustrialbuildModBlocks.TRONCO_MEZQUITE.get()));
		assertEquals(Direction.Axis.Y, Juego.estado(pos).getValue(BlockStateProperties.AXIS));
		assertTrue(caido(h, pos).stream().anyMatch(e -> e.getItem().is(IndtustrialbuildModItems.RESINA_M_EZQUITE.get())));
		assertEquals(1, h.player.getMainHandItem().getDamageValue());
		// La hoja tiene su color, y el brote plantado en tierra crece a árbol.
		BlockPos hoja = pos.east(2);
		Juego.poner(hoja, IndtustrialbuildModBlocks.HOJA_MEZQUITE.get());
		// `BlockColors` returns -1 when no color handler applies, so any other value means the
		// leaf is tinted.
		assertTrue(h.blockColors.getColor(Juego.estado(hoja), h.mc.level, hoja, 0) != -1);
		BlockPos brote = pos.west(4);
		// The sapling needs dirt under it, so the dirt is set before the sapling is planted.
		h.onServer(() -> h.overworld.setBlock(brote.below(), Blocks.DIRT.defaultBlockState(), 3));
		Juego.poner(brote, IndtustrialbuildModBlocks.BROTE_DE_MEZQUITE.get());
		h.onServer(() -> h.overworld.setRandomTickSpeed(4096));
		for (int i = 0; i < 300 && Juego.estado(brote).is(IndtustrialbuildModBlocks.BROTE_DE_MEZQUITE.get()); i++)
			h.tick();
		h.onServer(() -> h.overworld.setRandomTickSpeed(3));
		// Either log variant counts, because at this tick speed the trunk may already have grown
		// resin.
		assertTrue(Juego.estado(brote).is(IndtustrialbuildModBlocks.TRONCO_MEZQUITE.get())
				|| Juego.estado(brote).is(IndtustrialbuildModBlocks.TRONCO_MEZQUITE_CON_RESINA.get()), "el brote creció");
	}

	@Test
	void g1MenasSeGeneranEnSuAlturaYEnSuRoca() {
		// `rangos` holds {lowest y, highest y, 1 if the ore belongs in deepslate}. `vistas`
		// collects {count, lowest y seen, highest y seen} from six generated chunks.
		Host h = Juego.host();
		// Mena -> {y mínima, y máxima} de los datos (las del manual; la bauxita, de -32 a 160) y 1 si va en pizarra profunda.
		Map<Block, int[]> rangos = Map.of(IndtustrialbuildModBlocks.MINERAL_DE_ESTANO.get(), new int[] { 0, 96, 0 },
				IndtustrialbuildModBlocks.MINERAL_DE_PLOMO.get(), new int[] { 0, 64, 0 },
				IndtustrialbuildModBlocks.MINERAL_DE_PLATA.get(), new int[] { 0, 48, 0 },
				IndtustrialbuildModBlocks.M_INERAL_DE_URANIO.get(), new int[] { 0, 40, 0 },
				IndtustrialbuildCustomBlocks.MENA_BAUXITA.get(), new int[] { -32, 160, 0 },
				IndtustrialbuildCustomBlocks.MENA_ESTANO_PROFUNDA.get(), new int[] { -48, 8, 1 },
				IndtustrialbuildCustomBlocks.MENA_PLOMO_PROFUNDA.get(), new int[] { -56, 8, 1 },
				IndtustrialbuildCustomBlocks.MENA_PLATA_PROFUNDA.get(), new int[] { -60, 8, 1 },
				IndtustrialbuildCustomBlocks.MENA_URANIO_PROFUNDA.get(), new int[] { -64, 0, 1 },
				IndtustrialbuildCustomBlocks.MENA_BAUXITA_PROFUNDA.get(), new int[] { -32, 160, 1 });
		// Mena -> {cuántas, y mínima, y máxima} en 6 chunks de llanura: piedra de y 0 a 59, pizarra profunda debajo.
		Map<Block, int[]> vistas = new HashMap<>();
		// The chunks are x = -50..-55 at chunk z 40. For example, c = 50 gives block x from -800
		// to -785, and every chunk covers block z 640..655.
		for (int c = 50; c < 56; c++) {
			int x0 = -16 * c;
			h.generateChunk(-c, 40);
			h.call(() -> {
				for (int x = x0; x < x0 + 16; x++)
					for (int z = 640; z < 656; z++)
						for (int y = -64; y <= Host.GROUND_Y; y++) {
							Block b = h.overworld.getBlockState(new BlockPos(x, y, z)).getBlock();
							if (rangos.containsKey(b)) {
								// Starting at {0, 999, -999} means the first hit sets both the
								// minimum and the maximum.
								int[] v = vistas.computeIfAbsent(b, k -> new int[] { 0, 999, -999 });
								v[0]++;
								v[1] = Math.min(v[1], y);
								v[2] = Math.max(v[2], y);
							}
						}
				// `h.call` needs a return value, so the scan returns null.
				return null;
			});
		}
		rangos.forEach((b, r) -> {
			int[] v = vistas.get(b);
			assertTrue(v != null, b + " no aparece");
			// La veta se abre un bloque alrededor de su centro, pero solo reemplaza su roca.
			int min = r[2] == 1 ? r[0] - 1 : Math.max(0, r[0] - 1);
			int max = r[2] == 1 ? Math.min(-1, r[1] + 1) : Math.min(Host.GROUND_Y - 4, r[1] + 1);
			assertTrue(v[1] >= min && v[2] <= max, b + " de y " + v[1] + " a " + v[2]);
		});
		// Abundante (estaño), menos común (plata), rara (uranio).
		int estano = vistas.get(IndtustrialbuildModBlocks.MINERAL_DE_ESTANO.get())[0];
		int plata = vistas.get(IndtustrialbuildModBlocks.MINERAL_DE_PLATA.get())[0];
		int uranio = vistas.get(IndtustrialbuildModBlocks.M_INERAL_DE_URANIO.get())[0];
		// Requires the strict order tin > silver > uranium by block count.
		assertTrue(estano > plata && plata > uranio, estano + " / " + plata + " / " + uranio);
	}

	@Test
	void g2MezquiteSilvestreEnElDesiertoYNoEnElOceano() {
		Host h = Juego.host();
		// The biomes are painted before the chunks are generated, so feature placement sees desert
		// at x -960..-945 (chunk -60) and ocean at x -992..-977 (chunk -62), both at z 640..655.
		h.onServer(() -> {
			for (int x = 0; x < 16; x++)
				for (int z = 0; z < 16; z++) {
					h.overworld.setBiome(-960 + x, 640 + z, bioma("desert"));
					h.overworld.setBiome(-992 + x, 640 + z, bioma("ocean"));
				}
		});
		h.generateChunk(-60, 40);
		h.generateChunk(-62, 40);
		assertTrue(troncos(h, -960) > 0, "desierto: mezquites");
		assertEquals(0, troncos(h, -992), "océano: ninguno");
	}

	/**
	 * Counts plain mesquite logs in one chunk column, from ground level up to 7 blocks above it.
	 */
	private static int troncos(Host h, int x0) {
		return h.call(() -> {
			int n = 0;
			for (int x = x0; x < x0 + 16; x++)
				for (int z = 640; z < 656; z++)
					for (int y = Host.GROUND_Y; y < Host.GROUND_Y + 8; y++)
						if (h.overworld.getBlockState(new BlockPos(x, y, z)).is(IndtustrialbuildModBlocks.TRONCO_MEZQUITE.get()))
							n++;
			return n;
		});
	}

	@Test
	void g3YacimientoSoloEnBiomasDeLaConfig() {
		Host h = Juego.host();
		// Saves the seep interval so the `finally` block can restore it.
		int antes = PetroleoConfig.FILTRACION.cadaChunks.get();
		h.onServer(() -> {
			// An interval of 1 chunk, with the geyser, colossal and marine kinds switched off,
			// means only a seep deposit can appear in the two test chunks.
			PetroleoConfig.FILTRACION.cadaChunks.set(1);
			PetroleoConfig.GEISER.activa.set(false);
			PetroleoConfig.COLOSAL.activa.set(false);
			PetroleoConfig.MARINO.activa.set(false);
		});
		try {
			// Lejos de las zonas de las pruebas: un chunk de océano (fuera de la lista de la filtración)
			// no recibe nada; uno de llanura sí.
			h.onServer(() -> {
				for (int x = 0; x < 16; x++)
					for (int z = 0; z < 16; z++) {
						// Ocean is set at x -640 (chunk -40) and plains at x -704 (chunk -44),
						// both over z 0..15. Each column is filled with stone from y 40 to 63
						// using flag 2.
						h.overworld.setBiome(-640 + x, z, bioma("ocean"));
						h.overworld.setBiome(-704 + x, z, bioma("plains"));
						for (int y = 40; y <= 63; y++) {
							h.overworld.setBlock(new BlockPos(-640 + x, y, z), Blocks.STONE.defaultBlockState(), 2);
							h.overworld.setBlock(new BlockPos(-704 + x, y, z), Blocks.STONE.defaultBlockState(), 2);
						}
					}
			});
			h.generateChunk(-40, 0);
			assertFalse(hayCrudo(h, -640), "océano: sin yacimiento");
			// The count returned by `generateChunk` is only used in the failure message.
			int n = h.generateChunk(-44, 0);
			assertTrue(hayCrudo(h, -704), "llanura: yacimiento de filtración " + n);
		} finally {
			// Restores the saved interval and turns the three other kinds back on, so later tests
			// run with all four.
			h.onServer(() -> {
				PetroleoConfig.FILTRACION.cadaChunks.set(antes);
				PetroleoConfig.GEISER.activa.set(true);
				PetroleoConfig.COLOSAL.activa.set(true);
				PetroleoConfig.MARINO.activa.set(true);
			});
		}
	}

	private static ResourceKey<Biome> bioma(String id) {
		// Builds a biome key in the `minecraft` namespace, such as `minecraft:desert`.
		return ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(id));
	}

	/**
	 * Scans y -60..119 of one chunk column for bituminous rock, the block the test uses to detect
	 * a deposit, and returns on the first match.
	 */
	private static boolean hayCrudo(Host h, int x0) {
		return h.call(() -> {
			for (int x = x0; x < x0 + 16; x++)
				for (int z = 0; z < 16; z++)
					for (int y = -60; y < 120; y++)
						if (h.overworld.getBlockState(new BlockPos(x, y, z)).is(IndtustrialbuildCustomBlocks.ROCA_BITUMINOSA.get()))
							return true;
			return false;
		});
	}

	@Test
	void g3RespiraderoEntraEnErupcionYElCrudoFrena() {
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		Juego.poner(pos, IndtustrialbuildCustomBlocks.RESPIRADERO_PETROLEO.get());
		// An eruption interval of 30 plus fast random ticks lets the vent erupt within the 40-tick
		// loop.
		h.onServer(() -> {
			PetroleoConfig.INTERVALO_ERUPCION.set(30);
			h.overworld.setRandomTickSpeed(4096);
		});
		for (int i = 0; i < 40 && !Juego.estado(pos).getValue(RespiraderoBlock.ERUPCION); i++)
			h.tick();
		h.onServer(() -> h.overworld.setRandomTickSpeed(3));
		assertTrue(Juego.estado(pos).getValue(RespiraderoBlock.ERUPCION), "entró en erupción");
		// The duration is configured in seconds and converted at 20 ticks per second, with 2 extra
		// ticks of margin.
		h.tick(PetroleoConfig.DURACION_ERUPCION.get() * 20 + 2);
		assertFalse(Juego.estado(pos).getValue(RespiraderoBlock.ERUPCION), "la erupción termina");
		// Un ser vivo dentro del crudo pierde velocidad y no acumula caída.
		BlockPos charco = pos.east(3);
		h.onServer(() -> h.overworld.setBlock(charco, IndtustrialbuildModBlocks.PETROLEO_CRUDO.get().defaultBlockState(), 3));
		// The nomad trader stands in as a living entity. It is placed inside the crude with an x
		// speed of 0.2 and a fall distance of 5, and after one tick its speed must be below 0.1
		// and its fall distance 0.
		MercaderNomadeEntity e = h.call(() -> {
			MercaderNomadeEntity m = IndtustrialbuildCustomEntities.MERCADER_NOMADE.get().create(h.overworld);
			m.moveTo(charco.getX() + 0.5, charco.getY() + 0.1, charco.getZ() + 0.5);
			m.setDeltaMovement(0.2, 0, 0);
			m.fallDistance = 5;
			h.overworld.addFreshEntity(m);
			return m;
		});
		h.tick();
		assertTrue(Math.abs(e.getDeltaMovement().x) < 0.1, "frenado: " + e.getDeltaMovement());
		assertEquals(0, e.fallDistance);
		// Removes the trader so it does not remain for later tests.
		h.onServer(e::discard);
	}

	@Test
	void g2HojaDeMezquiteSueltaAVecesUnBrote() {
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		// The same spot is filled and broken 200 times by hand, so all drops pile up in one place
		// for `caido`.
		for (int i = 0; i < 200; i++) {
			Juego.poner(pos, IndtustrialbuildModBlocks.HOJA_MEZQUITE.get());
			h.breakBlock(pos);
		}
		List<ItemEntity> caidos = caido(h, pos);
		assertTrue(caidos.stream().allMatch(e -> e.getItem().is(IndtustrialbuildModBlocks.BROTE_DE_MEZQUITE.get().asItem())));
		int brotes = caidos.stream().mapToInt(e -> e.getItem().getCount()).sum();
		// At most 39 saplings from 200 leaves, which is under 20 %, and at least one.
		assertTrue(brotes > 0 && brotes < 40, "a mano, un brote de vez en cuando: " + brotes);
	}

	@Test
	void g3RespiraderoSueltaRocaBituminosaSalvoConToqueDeSeda() {
		Host h = Juego.host();
		BlockPos pos = Juego.zona(), otro = pos.east(6);
		ItemStack pico = new ItemStack(IndtustrialbuildCustomItems.PICO_DE_BRONCE.get());
		Juego.poner(pos, IndtustrialbuildCustomBlocks.RESPIRADERO_PETROLEO.get());
		// A copy is held so the original stack stays unenchanted until silk touch is added below.
		h.hold(pico.copy());
		assertTrue(h.breakBlock(pos));
		assertEquals(List.of(IndtustrialbuildCustomItems.ROCA_BITUMINOSA.get()), caido(h, pos).stream().map(e -> e.getItem().getItem()).toList());
		// The second vent sits 6 blocks east so its drops fall outside the 2-block box around the
		// first vent.
		Juego.poner(otro, IndtustrialbuildCustomBlocks.RESPIRADERO_PETROLEO.get());
		pico.set(DataComponents.ENCHANTMENTS, new ItemEnchantments(Map.of(ResourceLocation.withDefaultNamespace("silk_touch"), 1)));
		h.hold(pico);
		assertTrue(h.breakBlock(otro));
		assertEquals(List.of(IndtustrialbuildCustomItems.RESPIRADERO_PETROLEO.get()), caido(h, otro).stream().map(e -> e.getItem().getItem()).toList());
	}

	@Test
	void g4MercaderApareceEnElOverworldYCobraEnPolvoDeEsmeralda() {
		Host h = Juego.host();
		Juego.zona();
		// Only the overworld may have the trader spawner.
		assertTrue(h.nether.getCustomSpawners().stream().noneMatch(s -> s instanceof MercaderNomadeSpawner));
		// Los que ya aparecieron solos durante otras pruebas se van, así cuenta uno nuevo.
		h.onServer(() -> h.overworld.getEntitiesOfClass(MercaderNomadeEntity.class, h.player.getBoundingBox().inflate(200)).forEach(m -> m.discard()));
		CustomSpawner spawner = h.overworld.getCustomSpawners().stream().filter(s -> s instanceof MercaderNomadeSpawner).findFirst().orElseThrow();
		// Ticks the spawner directly up to 2,400,000 times (100 days of 24000 ticks) and returns
		// the first tick on which it reports a spawn, or -1 if it never does.
		int aparecio = h.call(() -> {
			for (int t = 0; t < 24000 * 100; t++)
				if (spawner.tick(h.overworld, true, true) > 0)
					return t;
			return -1;
		});
		assertTrue(aparecio >= 0, "apareció en algún día");
		MercaderNomadeEntity mercader = h.call(() -> h.overworld.getEntitiesOfClass(MercaderNomadeEntity.class, h.player.getBoundingBox().inflate(100)).get(0));
		List<MerchantOffer> ofertas = h.call(() -> List.copyOf(mercader.getOffers()));
		assertEquals(5, ofertas.size());
		for (MerchantOffer o : ofertas)
			assertTrue(o.getCostA().is(IndtustrialbuildModItems.POLVO_ESMERALDA.get()));
		// With a trader already present, an immediate extra tick must spawn nothing.
		assertEquals(0, h.call(() -> spawner.tick(h.overworld, true, true)), "uno por vez");
	}

	@Test
	void g5PepitaDeIridioSoloEnLosCofresDeLaLista() {
		Host h = Juego.host();
		Juego.zona();
		int conPepita = 0;
		// Over 400 dungeon rolls, 20 % would give 80 chests with a nugget. The bounds 41..129
		// allow for random spread.
		for (int i = 0; i < 400; i++)
			if (h.openLootChest(ResourceLocation.withDefaultNamespace("chests/simple_dungeon")).stream()
					.anyMatch(s -> s.is(IndtustrialbuildModItems.PEPITA_DE_IRIDIO.get())))
				conPepita++;
		assertTrue(conPepita > 40 && conPepita < 130, "cerca del 20 %: " + conPepita);
		// Each of the 50 mineshaft rolls must come back as an empty list.
		for (int i = 0; i < 50; i++)
			assertTrue(h.openLootChest(ResourceLocation.withDefaultNamespace("chests/abandoned_mineshaft")).isEmpty());
	}
}
