/*
 * Drives each processing machine end to end through the real client and server. Every test takes a
 * fresh zone from Juego, places the machine beside a creative generator, and opens its menu with
 * an empty hand. It then feeds slots with real clicks, advances the world with ticks, and reads
 * back the server-side container, block entity fields or the rendered screen text. The helpers at
 * the bottom carry that flow: maquinaConRed powers the machine, abrir opens it, meter fills a
 * slot, boton presses a screen button, item snapshots a slot and assertPila compares stacks. All
 * tests share one Host, so each depends on Juego.zona giving a new area and resetting the player.
 */
package net.mcreator.indtustrialbuild;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.mcreator.indtustrialbuild.block.entity.AltoHornoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CompresorBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.HornoElectricoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.HornoInduccionBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.LavadoraIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MaquinaEnlatadoraBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MaquinaTrefiladoraBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TrituradoraBlockEntity;
import net.mcreator.indtustrialbuild.block.CeldaElectroliticaBlock;
import net.mcreator.indtustrialbuild.client.gui.CeldaElectroliticaScreen;
import net.mcreator.indtustrialbuild.client.gui.ExtractorScreen;
import net.mcreator.indtustrialbuild.client.gui.GUIAltoHornoScreen;
import net.mcreator.indtustrialbuild.client.gui.GUICalentadorElectricoScreen;
import net.mcreator.indtustrialbuild.client.gui.GUICompresorScreen;
import net.mcreator.indtustrialbuild.client.gui.GUIHornoDeHierroScreen;
import net.mcreator.indtustrialbuild.client.gui.GUIHornoElectricoScreen;
import net.mcreator.indtustrialbuild.client.gui.GUIMaquinaEnlatadoraScreen;
import net.mcreator.indtustrialbuild.client.gui.GUITrituradoraScreen;
import net.mcreator.indtustrialbuild.client.gui.HornoInduccionScreen;
import net.mcreator.indtustrialbuild.client.gui.LavadoraIndustrialScreen;
import net.mcreator.indtustrialbuild.client.gui.LavadoraMineralesScreen;
import net.mcreator.indtustrialbuild.client.gui.RecicladoraScreen;
import net.mcreator.indtustrialbuild.client.gui.TrefiladoraScreen;
import net.mcreator.indtustrialbuild.energia.MaquinasQuemadas;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.item.BateriaREItem;
import net.mcreator.indtustrialbuild.network.GeneradorCreativoModoPacket;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.Capabilities;

/** Jobs C1-C13: las máquinas de proceso con su red, su menú, sus recetas y sus mejoras. */
class MaquinasTest {

	/**
	 * The crusher's cycle is 100 ticks at 32 V, since the upgrade test divides that by four. So 60
	 * + 45 = 105 ticks finish one cycle: one of the three ores becomes two crushed iron, leaving
	 * two ores in slot 0. The check at 60 ticks catches the screen mid-cycle.
	 */
	@Test
	void c1TrituradoraMueleMineral() {
		Host h = Juego.host();
		BlockPos pos = maquinaConRed(IndtustrialbuildModBlocks.TRITURADORA.get(), 0);
		abrir(h, pos);
		assertInstanceOf(GUITrituradoraScreen.class, h.mc.screen);
		meter(h, 0, new ItemStack(Items.IRON_ORE, 3));
		h.tick(60);
		assertTrue(h.render().gui().hasText("Activa"), "la pantalla muestra la máquina trabajando");
		h.tick(45);
		assertPila(IndtustrialbuildModItems.HIERRO_TRITURADO.get(), 2, item(pos, 2));
		assertPila(Items.IRON_ORE, 2, item(pos, 0));
	}

	/**
	 * Two frequency upgrades bring the cycle to 100 / 4 = 25 ticks, so 30 ticks complete one cycle
	 * from the two ores and yield two crushed iron. The storage upgrade raises the cap shown on
	 * screen from 600 to 1600.
	 */
	@Test
	void c1MejorasAceleranYAgrandanElTope() {
		Host h = Juego.host();
		BlockPos pos = maquinaConRed(IndtustrialbuildModBlocks.TRITURADORA.get(), 0);
		abrir(h, pos);
		meter(h, 3, new ItemStack(IndtustrialbuildModItems.MEJORA_SUBIR_FRECUENCIA.get()));
		meter(h, 4, new ItemStack(IndtustrialbuildModItems.MEJORA_SUBIR_FRECUENCIA.get()));
		meter(h, 5, new ItemStack(IndtustrialbuildModItems.MEJORA_ALMACENAMIENTO.get()));
		meter(h, 0, new ItemStack(Items.IRON_ORE, 2));
		h.tick(30);
		assertPila(IndtustrialbuildModItems.HIERRO_TRITURADO.get(), 2, item(pos, 2));
		var pantalla = h.render().gui();
		assertTrue(pantalla.hasText("25t"), "dos overclock: ciclo de 100/4 ticks");
		assertTrue(pantalla.hasText("1600"), "almacenamiento: 600 + 1000 EU de tope");
	}

	@Test
	void c1TierDeVoltajeYTransformador() {
		Host h = Juego.host();
		// 128 V en una trituradora de 32 V: se recalienta y se quema sin producir.
		BlockPos sola = maquinaConRed(IndtustrialbuildModBlocks.TRITURADORA.get(), 1);
		abrir(h, sola);
		meter(h, 0, new ItemStack(Items.IRON_ORE));
		h.tick(30);
		// MaquinasQuemadas.esta takes the server level, so it is read on the server thread through
		// h.call; the empty output slot shows nothing was produced.
		assertTrue(h.call(() -> MaquinasQuemadas.esta(h.overworld, sola)));
		assertTrue(item(sola, 2).isEmpty());
		// Con una mejora transformador su nominal pasa a 128 V y trabaja 4 veces más rápido.
		BlockPos mejorada = maquinaConRed(IndtustrialbuildModBlocks.TRITURADORA.get(), 1);
		abrir(h, mejorada);
		meter(h, 3, new ItemStack(IndtustrialbuildModItems.MEJORA_TRANSFORMADOR.get()));
		meter(h, 0, new ItemStack(Items.IRON_ORE));
		// 30 ticks leave room for one cycle at four times the speed (100 / 4 = 25 ticks), which
		// gives the two crushed iron checked next.
		h.tick(30);
		assertFalse(h.call(() -> MaquinasQuemadas.esta(h.overworld, mejorada)));
		assertPila(IndtustrialbuildModItems.HIERRO_TRITURADO.get(), 2, item(mejorada, 2));
		// Un compresor (128 V) no toma nada de una red de 32 V, menos de la mitad de su nominal.
		BlockPos compresor = maquinaConRed(IndtustrialbuildModBlocks.COMPRESOR.get(), 0);
		// After five ticks on the 32 V network, energia must still be exactly 0.0.
		h.tick(5);
		CompresorBlockEntity be = Juego.be(compresor);
		assertEquals(0.0, h.call(() -> be.energia));
	}

	@Test
	void c1LaSalidaSoloSaleYLlenaDetiene() {
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		Block[] maquinas = { IndtustrialbuildModBlocks.TRITURADORA.get(), IndtustrialbuildModBlocks.COMPRESOR.get(),
				IndtustrialbuildModBlocks.HORNO_ELECTRICO.get(), IndtustrialbuildModBlocks.MAQUINA_TREFILADORA.get(),
				IndtustrialbuildModBlocks.EXTRACTOR.get() };
		// The five machines sit in a row two blocks north, at east offsets -4, -2, 0, 2 and 4 (2 *
		// i - 4), with a gap between each. Each gets a real insert (simulate = false) of one gum
		// into slot 2 from the top face. A returned remainder of 1 means the handler accepted
		// nothing.
		for (int i = 0; i < maquinas.length; i++) {
			BlockPos p = pos.north(2).east(2 * i - 4);
			Juego.poner(p, maquinas[i]);
			ItemStack goma = new ItemStack(IndtustrialbuildModItems.GOMA_MEZQUITE.get());
			ItemStack sobra = h.call(() -> h.overworld.getCapability(Capabilities.ItemHandler.BLOCK, p, Direction.UP).insertItem(2, goma, false));
			assertEquals(1, sobra.getCount(), "una tubería no puede meter nada en la salida de " + maquinas[i]);
		}
		// Con la salida llena (64) la trituradora no avanza ni gasta la entrada.
		Juego.poner(pos, IndtustrialbuildModBlocks.TRITURADORA.get());
		Juego.poner(pos.east(), IndtustrialbuildCustomBlocks.GENERADOR_CREATIVO.get());
		Container be = Juego.be(pos);
		// The full output is written straight into the server-side container, not through the
		// menu. 110 ticks exceed one 100-tick cycle, so any progress would have finished and used
		// up the ore.
		h.onServer(() -> be.setItem(2, new ItemStack(IndtustrialbuildModItems.HIERRO_TRITURADO.get(), 64)));
		abrir(h, pos);
		meter(h, 0, new ItemStack(Items.IRON_ORE));
		h.tick(110);
		assertPila(Items.IRON_ORE, 1, item(pos, 0));
		assertEquals(64, item(pos, 2).getCount());
		// Con 63 tampoco: los dos triturados no caben y el progreso no corre.
		h.onServer(() -> be.setItem(2, new ItemStack(IndtustrialbuildModItems.HIERRO_TRITURADO.get(), 63)));
		// With 63 there is room for one more item but the recipe yields two, so progreso must stay
		// at 0.0.
		h.tick(110);
		assertEquals(63, item(pos, 2).getCount());
		assertEquals(0.0, h.call(() -> Juego.<TrituradoraBlockEntity>be(pos).progreso));
	}

	@Test
	void c1LaMaquinaRotaSeSueltaUnaVez() {
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		Juego.poner(pos, IndtustrialbuildModBlocks.TRITURADORA.get());
		assertTrue(h.breakBlock(pos));
		List<ItemStack> sueltos = h.call(() -> h.overworld.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(2)).stream()
				.map(ItemEntity::getItem).toList());
		assertEquals(1, sueltos.size());
		assertTrue(ItemStack.matches(new ItemStack(IndtustrialbuildModBlocks.TRITURADORA.get()), sueltos.get(0)));
	}

	@Test
	void c2CompresorPideNuevePlacas() {
		Host h = Juego.host();
		BlockPos pos = maquinaConRed(IndtustrialbuildModBlocks.COMPRESOR.get(), 1);
		abrir(h, pos);
		assertInstanceOf(GUICompresorScreen.class, h.mc.screen);
		meter(h, 0, new ItemStack(IndtustrialbuildModItems.PLACA_HIERRO.get(), 8));
		h.tick(60);
		assertTrue(item(pos, 2).isEmpty(), "con 8 placas no hay receta (cantidad_in 9)");
		meter(h, 0, new ItemStack(IndtustrialbuildModItems.PLACA_HIERRO.get(), 1));
		h.tick(20);
		assertTrue(h.render().gui().hasText("50t"), "a 128 V el ciclo baja de 200 a 50 ticks");
		h.tick(35);
		assertPila(IndtustrialbuildModItems.PLACA_HIERRO_DENSA.get(), 1, item(pos, 2));
		assertTrue(item(pos, 0).isEmpty(), "consume las 9");
	}

	@Test
	void c3HornoElectricoFundeVanillaYPropia() {
		Host h = Juego.host();
		BlockPos pos = maquinaConRed(IndtustrialbuildModBlocks.HORNO_ELECTRICO.get(), 0);
		abrir(h, pos);
		assertInstanceOf(GUIHornoElectricoScreen.class, h.mc.screen);
		meter(h, 0, new ItemStack(Items.RAW_IRON));
		h.tick(205);
		assertPila(Items.IRON_INGOT, 1, item(pos, 2));
		h.clickSlot(2, 0, ClickType.QUICK_MOVE);
		meter(h, 0, new ItemStack(IndtustrialbuildModItems.SAL_VERDE_UF_4.get()));
		h.tick(205);
		assertPila(IndtustrialbuildModItems.GAS_UF_6.get(), 1, item(pos, 2));
	}

	@Test
	void c3SinRedTrabajaConLaBateria() {
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		Juego.poner(pos, IndtustrialbuildModBlocks.HORNO_ELECTRICO.get());
		abrir(h, pos);
		meter(h, 0, new ItemStack(Items.RAW_IRON));
		meter(h, 1, new ItemStack(IndtustrialbuildModItems.BATERIA_RE.get()));
		h.tick(20);
		HornoElectricoBlockEntity be = Juego.be(pos);
		assertEquals(0.0, h.call(() -> be.progreso), "sin carga no arranca");
		ItemStack cargada = new ItemStack(IndtustrialbuildModItems.BATERIA_RE.get());
		BateriaREItem.setCarga(cargada, 1000);
		meter(h, 1, cargada);
		h.tick(205);
		assertPila(Items.IRON_INGOT, 1, item(pos, 2));
		assertEquals(1000 - 600, BateriaREItem.getCarga(item(pos, 1)) + h.call(() -> be.energia), 1e-6, "200 ticks a 3 EU");
	}

	@Test
	void c3HornoElectricoTomaLoQuePideSuReceta() {
		Host h = Juego.host();
		BlockPos pos = maquinaConRed(IndtustrialbuildModBlocks.HORNO_ELECTRICO.get(), 0);
		abrir(h, pos);
		meter(h, 0, new ItemStack(Items.BONE, 4)); // receta de un paquete de datos: 3 huesos -> 1 lingote de plomo
		h.tick(205);
		assertPila(IndtustrialbuildModItems.LINGOTE_DE_PLOMO.get(), 1, item(pos, 2));
		assertPila(Items.BONE, 1, item(pos, 0), "gasta los 3 huesos de su cantidad_in");
	}

	@Test
	void c4TrefiladoraCambiaDeModoYCorta() {
		Host h = Juego.host();
		BlockPos pos = maquinaConRed(IndtustrialbuildModBlocks.MAQUINA_TREFILADORA.get(), 1);
		abrir(h, pos);
		assertInstanceOf(TrefiladoraScreen.class, h.mc.screen);
		boton(h, "Laminado");
		MaquinaTrefiladoraBlockEntity be = Juego.be(pos);
		assertEquals(1, h.call(() -> be.modo), "el botón llega al servidor");
		assertTrue(h.render().gui().hasText("Cizallado"));
		meter(h, 0, new ItemStack(IndtustrialbuildModItems.PLACA_COBRE.get()));
		h.tick(55);
		assertPila(IndtustrialbuildModItems.ALAMBRE_COBRE.get(), 4, item(pos, 2));
	}

	@Test
	void c5ExtractorSacaGoma() {
		Host h = Juego.host();
		BlockPos pos = maquinaConRed(IndtustrialbuildModBlocks.EXTRACTOR.get(), 0);
		abrir(h, pos);
		assertInstanceOf(ExtractorScreen.class, h.mc.screen);
		meter(h, 0, new ItemStack(IndtustrialbuildModItems.RESINA_M_EZQUITE.get()));
		h.tick(85);
		assertPila(IndtustrialbuildModItems.GOMA_MEZQUITE.get(), 3, item(pos, 2));
		meter(h, 0, new ItemStack(IndtustrialbuildModItems.HOJA_MEZQUITE.get(), 5));
		h.tick(90);
		assertEquals(3, item(pos, 2).getCount(), "5 hojas no alcanzan");
		meter(h, 0, new ItemStack(IndtustrialbuildModItems.HOJA_MEZQUITE.get(), 1));
		h.tick(85);
		assertEquals(4, item(pos, 2).getCount(), "6 hojas dan 1 goma");
		assertTrue(item(pos, 0).isEmpty());
	}

	@Test
	void c6RecicladoraDaChatarra() {
		Host h = Juego.host();
		BlockPos pos = maquinaConRed(IndtustrialbuildModBlocks.RECICLADORA.get(), 0);
		abrir(h, pos);
		assertInstanceOf(RecicladoraScreen.class, h.mc.screen);
		for (int i = 0; i < 4; i++)
			meter(h, 2 + i, new ItemStack(IndtustrialbuildModItems.MEJORA_SUBIR_FRECUENCIA.get()));
		meter(h, 0, new ItemStack(Items.COBBLESTONE, 64));
		h.tick(220);
		assertTrue(item(pos, 0).isEmpty(), "x16: 64 piedras en ~200 ticks");
		int chatarra = item(pos, 1).getCount();
		assertTrue(chatarra > 0 && chatarra < 40, "12,5 % de chatarra, salió " + chatarra);
		assertTrue(h.render().gui().hasText("x16"));
		// Las bolas de nieve se reciclan sin dar chatarra; las pepitas de iridio ni entran.
		meter(h, 0, new ItemStack(Items.SNOWBALL, 16));
		h.tick(220);
		assertTrue(item(pos, 0).isEmpty());
		assertEquals(chatarra, item(pos, 1).getCount());
		// The iridium nugget is checked at once, with no tick: slot 0 staying empty means the menu
		// refused it.
		meter(h, 0, new ItemStack(IndtustrialbuildModItems.PEPITA_DE_IRIDIO.get()));
		assertTrue(item(pos, 0).isEmpty());
	}

	@Test
	void c7HornoDeHierroQuemaCarbon() {
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		Juego.poner(pos, IndtustrialbuildModBlocks.HORNO_DE_HIERRO.get());
		abrir(h, pos);
		assertInstanceOf(GUIHornoDeHierroScreen.class, h.mc.screen);
		meter(h, 0, new ItemStack(Items.RAW_IRON, 2));
		h.tick(20);
		assertTrue(h.render().gui().hasText("No"), "sin combustible no hay fuego");
		meter(h, 1, new ItemStack(Items.COAL));
		h.tick(201);
		assertPila(Items.IRON_INGOT, 1, item(pos, 2));
		assertTrue(item(pos, 1).isEmpty(), "el carbón se consumió");
		assertTrue(h.render().gui().hasText("Quemando"));
	}

	@Test
	void c8HornoInduccionDosLineasConCalor() {
		Host h = Juego.host();
		BlockPos pos = maquinaConRed(IndtustrialbuildCustomBlocks.HORNO_INDUCCION.get(), 1);
		abrir(h, pos);
		assertInstanceOf(HornoInduccionScreen.class, h.mc.screen);
		meter(h, 0, new ItemStack(Items.RAW_IRON));
		meter(h, 2, new ItemStack(Items.SAND));
		h.tick(495);
		assertPila(Items.IRON_INGOT, 1, item(pos, 2));
		assertPila(Items.GLASS, 1, item(pos, 3));
		HornoInduccionBlockEntity be = Juego.be(pos);
		double calor = h.call(() -> be.calor);
		assertTrue(calor > 400, "se calentó 1 por tick: " + calor);
		assertTrue(h.render().gui().hasText((int) Juego.<HornoInduccionBlockEntity>beCliente(pos).calor + " / 10000"));
		// Ten idle ticks at 4 per tick must lower heat by exactly 40, within 1e-6.
		h.tick(10);
		assertEquals(calor - 40, h.call(() -> be.calor), 1e-6, "sin trabajo se enfría 4 por tick");
	}

	@Test
	void c9AltoHornoCalentadoHaceAcero() {
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		BlockPos calentador = pos.west();
		Juego.poner(pos, IndtustrialbuildModBlocks.ALTO_HORNO.get());
		Juego.poner(calentador, IndtustrialbuildModBlocks.CALENTADOR_ELECTRICO.get());
		Juego.poner(calentador.west(), IndtustrialbuildCustomBlocks.GENERADOR_CREATIVO.get());
		IndtustrialbuildMod.sendToServer(new GeneradorCreativoModoPacket(calentador.west(), 1));
		abrir(h, calentador);
		assertInstanceOf(GUICalentadorElectricoScreen.class, h.mc.screen);
		// The heater menu's first hotbar slot is 11 + 27 = 38: eleven heater slots come first,
		// then 27 main-inventory slots. meter puts ten coils there, and the shift-click moves them
		// into the heater, where slot 10 must hold a single coil.
		int barra = 11 + 27;
		meter(h, barra, new ItemStack(IndtustrialbuildModItems.BOBINA.get(), 10));
		h.clickSlot(barra, 0, ClickType.QUICK_MOVE);
		assertPila(IndtustrialbuildModItems.BOBINA.get(), 1, item(calentador, 10), "una bobina por casilla");
		abrir(h, pos);
		assertInstanceOf(GUIAltoHornoScreen.class, h.mc.screen);
		// Two iron ingots and four compressed-air cells feed one melt. After 900 ticks the screen
		// shows Fundiendo. After 905 more there is one steel ingot, one slag and four empty cells.
		// The failure message lists every string on screen.
		meter(h, 0, new ItemStack(Items.IRON_INGOT, 2));
		meter(h, 1, new ItemStack(IndtustrialbuildModItems.CELDA_AIRECOMPRIMIDO.get(), 4));
		h.tick(900);
		assertTrue(h.render().gui().hasText("Fundiendo"), "" + h.render().gui().strings());
		h.tick(905);
		assertPila(IndtustrialbuildModItems.LINGOTE_DE_ACERO.get(), 1, item(pos, 3));
		assertPila(IndtustrialbuildModItems.ESCORIA.get(), 1, item(pos, 4));
		assertPila(IndtustrialbuildModItems.CELDA_VACIA.get(), 4, item(pos, 2));
		// Sin calentador el horno se enfría y no sigue fundiendo.
		h.breakBlock(calentador);
		AltoHornoBlockEntity be = Juego.be(pos);
		double progreso = h.call(() -> be.progreso);
		h.tick(20);
		assertTrue(h.call(() -> be.progreso) < progreso, "el avance decae");
		assertTrue(h.call(() -> be.temperatura) < 1500);
	}

	@Test
	void c10EnlatadoraModosYTanques() {
		Host h = Juego.host();
		BlockPos pos = maquinaConRed(IndtustrialbuildModBlocks.MAQUINA_ENLATADORA.get(), 1);
		abrir(h, pos);
		assertInstanceOf(GUIMaquinaEnlatadoraScreen.class, h.mc.screen);
		boton(h, "Enlatar");
		MaquinaEnlatadoraBlockEntity be = Juego.be(pos);
		assertEquals(1, h.call(() -> be.modo));
		assertTrue(h.render().gui().hasText("Drenar"));
		meter(h, 0, new ItemStack(IndtustrialbuildModItems.CELDA_AGUA.get()));
		h.tick(205);
		assertPila(IndtustrialbuildModItems.CELDA_VACIA.get(), 1, item(pos, 2));
		assertEquals(1000, h.call(() -> be.getTanqueEntrada().getFluidAmount()));
		boton(h, "Intercambiar");
		assertEquals(Fluids.WATER, h.call(() -> be.getTanqueSalida().getFluid().getFluid()));
		assertEquals(0, h.call(() -> be.getTanqueEntrada().getFluidAmount()));
		// Four presses in all, from Enlatar to Enriq., bring modo back to 0.
		boton(h, "Drenar");
		boton(h, "Llenar");
		boton(h, "Enriq.");
		assertEquals(0, h.call(() -> be.modo));
		// In mode 0 an empty can plus bread in slot 3 make a full can. The empty cell is
		// shift-clicked out of slot 2 first, so the output is free.
		meter(h, 0, new ItemStack(IndtustrialbuildModItems.LATA_VACIA.get()));
		meter(h, 3, new ItemStack(Items.BREAD));
		h.clickSlot(2, 0, ClickType.QUICK_MOVE);
		h.tick(205);
		assertPila(IndtustrialbuildModItems.LATA_LLENA.get(), 1, item(pos, 2));
		assertTrue(item(pos, 3).isEmpty());
	}

	@Test
	void c11CeldaElectroliticaHaceAluminio() {
		Host h = Juego.host();
		BlockPos pos = maquinaConRed(IndtustrialbuildCustomBlocks.CELDA_ELECTROLITICA.get(), 1);
		abrir(h, pos);
		assertInstanceOf(CeldaElectroliticaScreen.class, h.mc.screen);
		meter(h, 0, new ItemStack(IndtustrialbuildCustomItems.ALUMINA.get(), 2));
		meter(h, 1, new ItemStack(IndtustrialbuildCustomItems.ELECTRODO_CARBONO.get()));
		h.tick(405);
		assertPila(IndtustrialbuildCustomItems.LINGOTE_ALUMINIO.get(), 1, item(pos, 2));
		assertEquals(1, item(pos, 0).getCount());
		assertEquals(1, item(pos, 1).getDamageValue(), "el electrodo se gasta uno por lingote");
		assertTrue(Juego.estado(pos).getValue(CeldaElectroliticaBlock.LIT));
		assertTrue(h.render().gui().hasText("Electrolisis"));
	}

	@Test
	void c12LavadoraMineralesLavaTriturado() {
		Host h = Juego.host();
		BlockPos pos = maquinaConRed(IndtustrialbuildCustomBlocks.LAVADORA_MINERALES.get(), 1);
		abrir(h, pos);
		assertInstanceOf(LavadoraMineralesScreen.class, h.mc.screen);
		meter(h, 1, new ItemStack(Items.WATER_BUCKET));
		meter(h, 0, new ItemStack(IndtustrialbuildModItems.HIERRO_TRITURADO.get()));
		h.tick(205);
		assertPila(Items.BUCKET, 1, item(pos, 2));
		assertPila(IndtustrialbuildCustomItems.HIERRO_PURIFICADO.get(), 1, item(pos, 3));
		assertPila(IndtustrialbuildCustomItems.POLVO_PIEDRA.get(), 1, item(pos, 4));
		assertTrue(h.render().gui().hasText("875mB"), "1000 mB menos 125 del lavado");
	}

	@Test
	void c13LavadoraIndustrialLimpiaUranio() {
		Host h = Juego.host();
		BlockPos pos = maquinaConRed(IndtustrialbuildModBlocks.LAVADORA_INDUSTRIAL.get(), 2);
		abrir(h, pos);
		assertInstanceOf(LavadoraIndustrialScreen.class, h.mc.screen);
		meter(h, 4, new ItemStack(IndtustrialbuildModItems.CELDA_AGUA.get(), 2));
		h.tick(2);
		LavadoraIndustrialBlockEntity be = Juego.be(pos);
		assertEquals(2000, h.call(() -> be.tanqueAgua.getFluidAmount()), "dos celdas, 1000 mB cada una");
		assertPila(IndtustrialbuildModItems.CELDA_VACIA.get(), 2, item(pos, 2));
		meter(h, 0, new ItemStack(IndtustrialbuildModItems.URANIO_TRITURADO.get()));
		h.tick(205);
		assertPila(IndtustrialbuildModItems.URANIO_LIMPIO.get(), 1, item(pos, 3));
		assertPila(IndtustrialbuildModItems.PEPA_DE_PLOMO.get(), 1, item(pos, 4));
		assertEquals(1000, h.call(() -> be.tanqueAgua.getFluidAmount()));
		assertTrue(h.render().gui().hasText("1000"), "la pantalla muestra el agua que queda");
	}

	@Test
	void c1c13LaFilaTierMuestraElVoltajeQueLlega() {
		Host h = Juego.host();
		Block[] maquinas = { IndtustrialbuildModBlocks.TRITURADORA.get(), IndtustrialbuildModBlocks.EXTRACTOR.get(),
				IndtustrialbuildModBlocks.HORNO_ELECTRICO.get(), IndtustrialbuildModBlocks.COMPRESOR.get(),
				IndtustrialbuildModBlocks.MAQUINA_TREFILADORA.get(), IndtustrialbuildModBlocks.MAQUINA_ENLATADORA.get(),
				IndtustrialbuildModBlocks.LAVADORA_INDUSTRIAL.get() };
		int[] tiers = { 0, 0, 0, 1, 1, 1, 2 };
		String[] filas = { "LV", "LV", "LV", "MV", "MV", "MV", "HV" };
		List<String> mal = new ArrayList<>();
		for (int i = 0; i < maquinas.length; i++) {
			BlockPos pos = maquinaConRed(maquinas[i], tiers[i]);
			abrir(h, pos);
			h.tick(5);
			if (!h.render().gui().hasText(filas[i]))
				mal.add(maquinas[i] + " muestra " + h.mc.lastFrame().gui().strings());
			h.closeMenu();
		}
		assertEquals(List.of(), mal, "la copia del cliente lleva el voltaje recibido");
	}

	// ---------------------------------------------------------------------------------------

	/** Una máquina en una zona nueva con un generador creativo al lado, en el tier que el cliente elige (0 = 32 V, 1 = 128 V, 2 = 512 V). */
	private static BlockPos maquinaConRed(Block maquina, int tier) {
		// Each call takes its own zone, so every machine has its own generator, placed east of it.
		// For tier 0 no packet is sent, and the generator keeps the mode it is placed in.
		BlockPos pos = Juego.zona();
		Juego.poner(pos, maquina);
		Juego.poner(pos.east(), IndtustrialbuildCustomBlocks.GENERADOR_CREATIVO.get());
		if (tier > 0)
			IndtustrialbuildMod.sendToServer(new GeneradorCreativoModoPacket(pos.east(), tier));
		return pos;
	}

	private static void abrir(Host h, BlockPos pos) {
		// Empties the hand before the use, so the click goes to the block's menu and not to a held
		// item.
		h.hold(ItemStack.EMPTY);
		h.useItemOn(pos, Direction.UP);
	}

	/** Pone una pila en la barra del jugador y la deja en un slot del menú abierto, con dos clics. */
	private static void meter(Host h, int slotMenu, ItemStack pila) {
		// The hotbar is the last nine slots of the open menu, so its first slot is size - 9. For a
		// menu with 3 machine slots plus 36 player slots that is 39 - 9 = 30. The stack is written
		// to inventory slot 0 on the server, picked up onto the cursor, then dropped in the target
		// slot. If the target holds the same item the two merge, as the ninth-plate and sixth-leaf
		// steps rely on.
		int barra = h.mc.player.containerMenu.slots.size() - 9;
		h.onServer(() -> h.player.getInventory().setItem(0, pila));
		h.clickSlot(barra, 0, ClickType.PICKUP);
		h.clickSlot(slotMenu, 0, ClickType.PICKUP);
	}

	/** Pulsa con el ratón el botón de la pantalla abierta que muestra ese texto. */
	private static void boton(Host h, String texto) {
		// The first child widget whose message equals the text exactly is clicked at its centre
		// with button 0. For example, a button at x = 100 with width 40 is clicked at x = 120.
		// sync follows so that server-side checks made right after see the change. A missing
		// button fails as an assertion.
		AbstractWidget b = h.mc.screen.children().stream()
				.filter(w -> w instanceof AbstractWidget a && a.getMessage().getString().equals(texto)).map(w -> (AbstractWidget) w)
				.findFirst().orElseThrow(() -> new AssertionError("sin botón " + texto));
		h.mc.screen.mouseClicked(b.getX() + b.getWidth() / 2.0, b.getY() + b.getHeight() / 2.0, 0);
		h.sync();
	}

	private static ItemStack item(BlockPos pos, int slot) {
		// Reads the server-side block entity and copies the stack on the server thread, so later
		// ticks cannot change what the test inspects.
		Container c = Juego.be(pos);
		return Juego.host().call(() -> c.getItem(slot).copy());
	}

	private static void assertPila(Item esperado, int cantidad, ItemStack pila) {
		assertPila(esperado, cantidad, pila, null);
	}

	private static void assertPila(Item esperado, int cantidad, ItemStack pila, String mensaje) {
		// Compares the string forms of the stacks, which carry both count and item, so a mismatch
		// in either fails and the message shows the two values side by side.
		assertEquals(new ItemStack(esperado, cantidad).toString(), pila.toString(), mensaje);
	}
}
