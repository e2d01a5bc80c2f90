/*
 * Drives a running game host the way a player would and checks the generators, converters, battery
 * boxes and LEDs of the mod. It places blocks through Juego, right-clicks machines, moves stacks
 * into menu slots and advances the world tick by tick. It then reads block entities, block states,
 * dropped items and the text the open screen drew. The helpers at the top turn player actions into
 * Host calls, and an LED next to a machine shows that energy reached the grid. The FE tests share
 * one static map of fake energy storages, keyed by position and registered against iron blocks on
 * first use.
 */
package net.mcreator.indtustrialbuild;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import host.Host;
import net.mcreator.indtustrialbuild.block.CajaBateriaBlock;
import net.mcreator.indtustrialbuild.block.ConvertidorCineticoBlock;
import net.mcreator.indtustrialbuild.block.DinamoVaporBlock;
import net.mcreator.indtustrialbuild.block.GeneradorEolicoBlock;
import net.mcreator.indtustrialbuild.block.GeneradorGasBlock;
import net.mcreator.indtustrialbuild.block.PanelLedBlock;
import net.mcreator.indtustrialbuild.block.RuedaHidraulicaBlock;
import net.mcreator.indtustrialbuild.block.entity.CajaBateriaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ConvertidorCineticoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ConvertidorEuFeBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ConvertidorFeEUBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.DinamoVaporBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.GeneradorBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.GeneradorCreativoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.GeneradorEolicoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.GeneradorGasBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.PanelSolarBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.RuedaHidraulicaBlockEntity;
import net.mcreator.indtustrialbuild.client.gui.CajaBateriaScreen;
import net.mcreator.indtustrialbuild.client.gui.DinamoVaporScreen;
import net.mcreator.indtustrialbuild.client.gui.GUIConvertidorEuFeScreen;
import net.mcreator.indtustrialbuild.client.gui.GUIConvertidorFeEuScreen;
import net.mcreator.indtustrialbuild.client.gui.GUIGeneradorEolicoScreen;
import net.mcreator.indtustrialbuild.client.gui.GUIGeneradorGasScreen;
import net.mcreator.indtustrialbuild.client.gui.GUIGeneradorScreen;
import net.mcreator.indtustrialbuild.client.gui.GUIPanelSolarScreen;
import net.mcreator.indtustrialbuild.client.gui.GeneradorCreativoScreen;
import net.mcreator.indtustrialbuild.init.ArmaduraCarbonoRegistrar;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.item.BateriaREItem;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.energy.IEnergyStorage;

/** Jobs B1-B8, B17, B18: generadores, convertidores, cajas de batería y luces LED. */
class GeneracionTest {

	// ── Lo que hace el jugador ───────────────────────────────────────────

	/** Clic derecho en la máquina (abre su pantalla) y lleva lo que tiene en la mano al slot del menú. */
	private static void meterPorGui(Host h, BlockPos maquina, ItemStack stack, int slotMenu) {
		// The stack goes into the hand first so that the right-click on the top face opens the
		// machine's screen. The two PICKUP clicks then lift the stack from the hotbar copy inside
		// the menu and drop it on slotMenu. The screen stays open, so callers close it before the
		// next right-click.
		h.hold(stack);
		h.useItemOn(maquina, Direction.UP);
		h.clickSlot(mano(h), 0, ClickType.PICKUP);
		h.clickSlot(slotMenu, 0, ClickType.PICKUP);
	}

	/** El slot del menú abierto que muestra la mano del jugador (la barra va al final). */
	private static int mano(Host h) {
		// Assumes the hotbar is the last nine slots of the open menu. For a menu of 37 slots with
		// hotbar slot 0 selected, the index is 37 - 9 + 0 = 28.
		return h.player.containerMenu.slots.size() - 9 + h.player.getInventory().selected;
	}

	/** Coloca un bloque contra la cara de otro agachado, para no abrir su pantalla. */
	private static void ponerContra(Host h, BlockPos donde, Direction cara, Block bloque) {
		// Sneaking makes the click place the block instead of opening the clicked block's screen.
		// Sneaking is turned off again so that later useItemOn calls still open menus.
		h.sneak(true);
		h.place(donde, cara, new ItemStack(bloque));
		h.sneak(false);
	}

	/** Hace clic donde la pantalla abierta dibujó ese texto. */
	private static void clicEn(Host h, String texto) {
		// Takes the first drawn text equal to texto from a fresh render, and orElseThrow fails the
		// test if the label was not drawn. The click lands one pixel inside the label's top-left
		// corner, with button 0.
		var t = cuadro(h).texts().stream().filter(d -> d.text().equals(texto)).findFirst().orElseThrow();
		h.mc.screen.mouseClicked(t.screenX() + 1, t.screenY() + 1, 0);
	}

	/**
	 * Renders a new frame on every call, so text checks see the latest state rather than an
	 * earlier frame.
	 */
	private static GuiGraphics cuadro(Host h) {
		return h.render().gui();
	}

	private static boolean prendido(BlockPos pos, BooleanProperty prop) {
		// Reads the property from the block state that Juego.estado returns for that position, so
		// it fails if the block there lacks the property.
		return Juego.estado(pos).getValue(prop);
	}

	private static boolean luz(BlockPos led) {
		return prendido(led, BlockStateProperties.LIT);
	}

	private static int sueltos(Host h, BlockPos pos, Item item) {
		// Sums stack counts, not entities, of the given item lying in a box around pos that is
		// grown by two blocks on each side. Two dropped entities of 1 and 2 items give 3.
		return h.call(() -> h.overworld.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(2)).stream()
				.filter(e -> e.getItem().is(item)).mapToInt(e -> e.getItem().getCount()).sum());
	}

	// ── B1 Generador ─────────────────────────────────────────────────────

	@Test
	void b1GeneradorQuemaCombustibleYAlimentaLaRed() {
		// Two coal go into menu slot 0, which the asserts read back as block entity item 1. After
		// 20 ticks one coal is burning and one is left.
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		Juego.poner(pos, IndtustrialbuildModBlocks.GENERADOR.get());
		Juego.poner(pos.east(), IndtustrialbuildCustomBlocks.BLOQUE_LED.get());
		meterPorGui(h, pos, new ItemStack(Items.COAL, 2), 0);
		assertInstanceOf(GUIGeneradorScreen.class, h.mc.screen);
		h.tick(20);

		GeneradorBlockEntity g = Juego.be(pos);
		assertEquals(1, g.getItem(1).getCount(), "quemó un carbón");
		// Coal gives 1600 ticks of burn time, and each of the 20 ticks takes one off.
		assertEquals(1600 - 20, g.tiempoQuema);
		assertTrue(luz(pos.east()), "los 32 V llegan al LED vecino");
		// 20 ticks at 32 EU give 640. The neighbouring LED draws some of it, so the buffer must
		// land strictly between 580 and 640.
		assertTrue(g.energia > 20 * 32 - 60 && g.energia < 20 * 32, "buffer " + g.energia);
		GuiGraphics gui = cuadro(h);
		assertTrue(gui.hasText("Quemando"));
		// The screen prints the buffer truncated to an int, followed by the 4000 capacity.
		assertTrue(gui.hasText((int) g.energia + " / 4000"), "" + gui.strings());
		h.closeMenu();
	}

	@Test
	void b1SinCombustibleNoArrancaYLaBateriaVaPrimero() {
		// Dirt is not fuel, so the first generator keeps all four items and stores no energy.
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		Juego.poner(pos, IndtustrialbuildModBlocks.GENERADOR.get());
		meterPorGui(h, pos, new ItemStack(Items.DIRT, 4), 0);
		h.closeMenu();
		// Three blocks west keeps the second generator and its LED apart from the first generator.
		BlockPos otro = pos.relative(Direction.WEST, 3);
		Juego.poner(otro, IndtustrialbuildModBlocks.GENERADOR.get());
		Juego.poner(otro.west(), IndtustrialbuildCustomBlocks.BLOQUE_LED.get());
		meterPorGui(h, otro, new ItemStack(Items.COAL), 0);
		// The menu from meterPorGui is still open here, so the battery goes straight from the hand
		// into menu slot 1, which the asserts read as block entity item 0.
		h.hold(new ItemStack(IndtustrialbuildModItems.BATERIA_RE.get()));
		h.clickSlot(mano(h), 0, ClickType.PICKUP);
		h.clickSlot(1, 0, ClickType.PICKUP);
		h.closeMenu();
		h.tick(20);

		GeneradorBlockEntity tierra = Juego.be(pos);
		assertEquals(4, tierra.getItem(1).getCount(), "la tierra no es combustible");
		assertEquals(0, tierra.energia);
		GeneradorBlockEntity g = Juego.be(otro);
		// All 640 EU go into the battery before the buffer gets any, which is why the buffer stays
		// at 0 and the LED stays dark.
		assertEquals(20 * 32, BateriaREItem.getCarga(g.getItem(0)), 1e-6, "todo lo generado fue a la batería");
		assertEquals(0, g.energia, 1e-6);
		assertFalse(luz(otro.west()), "con la batería cargando no sobra nada para la red");
	}

	// ── B2 Generador a gas ───────────────────────────────────────────────

	@Test
	void b2GeneradorGasQuemaLava() {
		// A lava bucket is burnt whole, and the empty bucket is put back in the same slot.
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		Juego.poner(pos, IndtustrialbuildModBlocks.GENERADOR_GAS.get());
		Juego.poner(pos.east(), IndtustrialbuildCustomBlocks.BLOQUE_LED.get());
		meterPorGui(h, pos, new ItemStack(Items.LAVA_BUCKET), 0);
		assertInstanceOf(GUIGeneradorGasScreen.class, h.mc.screen);
		h.tick(20);

		GeneradorGasBlockEntity g = Juego.be(pos);
		assertTrue(g.getItem(0).is(Items.BUCKET), "devuelve el balde vacío");
		// 20000 - 19 after 20 ticks means the tick that lights the fuel does not also count down.
		assertEquals(20000 - 19, g.burnTime, "el primer tick enciende");
		assertTrue(prendido(pos, GeneradorGasBlock.ENCENDIDO));
		assertTrue(luz(pos.east()));
		// The buffer holds at most 128 EU, so the LED drains what would not fit.
		assertTrue(g.energia <= 128, "buffer de 128 EU");
		assertTrue(cuadro(h).hasText("Quemando"));
		h.closeMenu();
	}

	@Test
	void b2b3CeldasApiladasNoSePierden() {
		// Three stacked lava cells and three water cells check that a single stack is handled one
		// item at a time without items being lost.
		Host h = Juego.host();
		BlockPos gas = Juego.zona();
		Juego.poner(gas, IndtustrialbuildModBlocks.GENERADOR_GAS.get());
		meterPorGui(h, gas, new ItemStack(IndtustrialbuildModItems.CELDA_LAVA.get(), 3), 0);
		h.closeMenu();
		// Four blocks of gap keep the dynamo apart from the gas generator, so each machine's
		// dropped cells can be counted on their own.
		BlockPos dinamo = gas.relative(Direction.WEST, 4);
		Juego.poner(dinamo, IndtustrialbuildModBlocks.DINAMO_VAPOR.get());
		meterPorGui(h, dinamo, new ItemStack(IndtustrialbuildModItems.CELDA_AGUA.get(), 3), 1);
		h.closeMenu();
		h.tick(5);

		GeneradorGasBlockEntity g = Juego.be(gas);
		// A lava cell burns 10000 ticks, and 5 ticks with the lighting tick excluded leave 9996.
		assertEquals(10000 - 4, g.burnTime, "quema una celda");
		assertEquals(2, g.getItem(0).getCount(), "las otras dos celdas de lava siguen en el slot");
		// The emptied cell is dropped into the world, because the slot still holds the full cells.
		assertEquals(1, sueltos(h, gas, IndtustrialbuildModItems.CELDA_VACIA.get()), "la celda vacía sale del generador");
		DinamoVaporBlockEntity d = Juego.be(dinamo);
		// All three water cells are emptied at once at 1000 mB each.
		assertEquals(3000, d.tanqueAgua.getFluidAmount(), "tres celdas, 3000 mB");
		assertTrue(d.getItem(1).is(IndtustrialbuildModItems.CELDA_VACIA.get()));
		// The emptied water cells end up partly in item slot 1 and partly on the ground. Only the
		// total of three is checked.
		assertEquals(1 + 2, d.getItem(1).getCount() + sueltos(h, dinamo, IndtustrialbuildModItems.CELDA_VACIA.get()));
	}

	// ── B3 Dínamo de vapor ───────────────────────────────────────────────

	@Test
	void b3DinamoVaporNecesitaAguaYCombustible() {
		// Fuel alone is not enough: with an empty water tank the two coal stay in place and the
		// ENCENDIDO state stays false.
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		Juego.poner(pos, IndtustrialbuildModBlocks.DINAMO_VAPOR.get());
		Juego.poner(pos.east(), IndtustrialbuildCustomBlocks.BLOQUE_LED.get());
		meterPorGui(h, pos, new ItemStack(Items.COAL, 2), 0);
		assertInstanceOf(DinamoVaporScreen.class, h.mc.screen);
		h.tick(5);
		DinamoVaporBlockEntity d = Juego.be(pos);
		assertEquals(2, d.getItem(0).getCount(), "sin agua no enciende el fuego");
		assertFalse(prendido(pos, DinamoVaporBlock.ENCENDIDO));

		// The menu is closed so that the next meterPorGui right-click opens it again cleanly.
		h.closeMenu();
		meterPorGui(h, pos, new ItemStack(Items.WATER_BUCKET), 1);
		h.tick(20);
		assertTrue(d.getItem(1).is(Items.BUCKET));
		// One bucket gives 1000 mB, and 20 ticks at 4 mB leave 920.
		assertEquals(1000 - 20 * 4, d.tanqueAgua.getFluidAmount(), "4 mB por tick");
		assertEquals(1, d.getItem(0).getCount());
		assertTrue(prendido(pos, DinamoVaporBlock.ENCENDIDO));
		// 48 EU per tick over 20 ticks is 960, less what the LED took, so the buffer must be above
		// 900 and below 960.
		assertTrue(d.energia > 20 * 48 - 60 && d.energia < 20 * 48, "48 EU/t, menos lo del LED: " + d.energia);
		assertTrue(luz(pos.east()));
		GuiGraphics gui = cuadro(h);
		assertTrue(gui.hasText("48.0 EU/t") && gui.hasText("Generando"), "" + gui.strings());
		h.closeMenu();
	}

	@Test
	void b1b3BaldeDeLavaQuemadoDejaSuBaldeVacio() {
		// A lava bucket goes into both the plain generator and the steam dynamo. Only the dynamo
		// also gets water, since it will not light without it.
		Host h = Juego.host();
		BlockPos gen = Juego.zona();
		Juego.poner(gen, IndtustrialbuildModBlocks.GENERADOR.get());
		meterPorGui(h, gen, new ItemStack(Items.LAVA_BUCKET), 0);
		h.closeMenu();
		BlockPos dinamo = gen.relative(Direction.WEST, 3);
		Juego.poner(dinamo, IndtustrialbuildModBlocks.DINAMO_VAPOR.get());
		meterPorGui(h, dinamo, new ItemStack(Items.WATER_BUCKET), 1);
		h.closeMenu();
		meterPorGui(h, dinamo, new ItemStack(Items.LAVA_BUCKET), 0);
		h.closeMenu();
		h.tick(5);

		GeneradorBlockEntity g = Juego.be(gen);
		// Lava is worth 20000 ticks, so after 5 ticks the remaining burn time must still be above
		// 19990.
		assertTrue(g.tiempoQuema > 20000 - 10, "la lava quema 20000 ticks");
		assertTrue(g.getItem(1).is(Items.BUCKET), "como un horno, el generador deja el balde: " + g.getItem(1));
		DinamoVaporBlockEntity d = Juego.be(dinamo);
		assertTrue(d.burnTime > 20000 - 10);
		assertTrue(d.getItem(0).is(Items.BUCKET), "y el dínamo también: " + d.getItem(0));
	}

	// ── B4 Panel solar ───────────────────────────────────────────────────

	@Test
	void b4PanelSolarDeDiaACieloAbierto() {
		// Day time 6000 with rain level 0 sets clear skies before the panels are placed. The
		// second panel, three blocks west, charges a battery in its slot.
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		h.onServer(() -> {
			h.overworld.setDayTime(6000);
			h.overworld.setRainLevel(0);
		});
		Juego.poner(pos, IndtustrialbuildModBlocks.PANEL_SOLAR.get());
		Juego.poner(pos.east(), IndtustrialbuildCustomBlocks.BLOQUE_LED.get());
		BlockPos conBateria = pos.relative(Direction.WEST, 3);
		Juego.poner(conBateria, IndtustrialbuildModBlocks.PANEL_SOLAR.get());
		meterPorGui(h, conBateria, new ItemStack(IndtustrialbuildModItems.BATERIA_RE.get()), 0);
		assertInstanceOf(GUIPanelSolarScreen.class, h.mc.screen);
		h.tick(20);

		assertTrue(luz(pos.east()), "a mediodía da 1 EU/t");
		PanelSolarBlockEntity p = Juego.be(conBateria);
		assertTrue(p.generando);
		// At 1 EU per tick, 20 ticks give about 20 of charge, within 0.5.
		assertEquals(20.0, BateriaREItem.getCarga(p.getItem(0)), 0.5, "la batería del slot se carga");
		GuiGraphics gui = cuadro(h);
		assertTrue(gui.hasText("Dia") && gui.hasText("SI"), "" + gui.strings());
		h.closeMenu();
	}

	@Test
	void b4TapadoODeNocheNoGenera() {
		// Stone over one panel and glass over the other, both at noon, separate blocked sky from
		// sky seen through glass.
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		h.onServer(() -> {
			h.overworld.setDayTime(6000);
			h.overworld.setRainLevel(0);
		});
		Juego.poner(pos, IndtustrialbuildModBlocks.PANEL_SOLAR.get());
		// Sneaking lets the stone go on top of the panel without opening the panel's screen.
		ponerContra(h, pos.above(), Direction.UP, Blocks.STONE);
		BlockPos vidrio = pos.relative(Direction.WEST, 2);
		Juego.poner(vidrio, IndtustrialbuildModBlocks.PANEL_SOLAR.get());
		ponerContra(h, vidrio.above(), Direction.UP, Blocks.GLASS);
		h.tick(2);
		assertFalse(Juego.<PanelSolarBlockEntity>be(pos).generando, "la piedra le tapa el cielo");
		assertTrue(Juego.<PanelSolarBlockEntity>be(vidrio).generando, "el vidrio deja pasar el sol");

		// Day time 18000 is night, and two ticks are enough for the glass-covered panel to stop.
		h.onServer(() -> h.overworld.setDayTime(18000));
		h.tick(2);
		assertFalse(Juego.<PanelSolarBlockEntity>be(vidrio).generando, "de noche no genera");
	}

	// ── B5 Generador creativo ────────────────────────────────────────────

	@Test
	void b5GeneradorCreativoCambiaTensionYAmperios() {
		// The creative generator feeds a bronze battery box on its east side, and the box's stored
		// energy shows what was delivered.
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		Juego.poner(pos, IndtustrialbuildCustomBlocks.GENERADOR_CREATIVO.get());
		Juego.poner(pos.east(), IndtustrialbuildModBlocks.CAJA_BATERIA_BRONCE.get());
		// An empty hand makes the right-click open the generator's screen rather than place an
		// item.
		h.hold(ItemStack.EMPTY);
		h.useItemOn(pos, Direction.UP);
		assertInstanceOf(GeneradorCreativoScreen.class, h.mc.screen);
		CajaBateriaBlockEntity caja = Juego.be(pos.east());

		// Clicks land on the labels the screen drew. After 10 ticks at 1 A the box should hold
		// about 320.
		clicEn(h, "1A");
		h.tick(10);
		double conUno = caja.energia;
		assertEquals(10 * 32, conUno, 10, "32 V × 1 A");
		clicEn(h, "2A");
		h.tick(10);
		// Only the increase since the previous reading is compared: 10 ticks at 64 EU is 640,
		// within 15.
		assertEquals(10 * 64, caja.energia - conUno, 15, "32 V × 2 A");
		double antes = caja.energia;
		clicEn(h, "MT - Media Tension");
		GeneradorCreativoBlockEntity g = Juego.be(pos);
		// Switching to medium voltage sets modo to 1 and puts amperios back to 1.
		assertEquals(1, g.modo);
		assertEquals(1, g.amperios);
		h.tick(10);
		// At 128 V the 32 V box takes nothing, so its energy must not change at all.
		assertEquals(antes, caja.energia, 1e-9, "128 V es demasiado para una caja de 32 V");
		GuiGraphics gui = cuadro(h);
		assertTrue(gui.hasText("128 V") && gui.hasText("2 A max"), "" + gui.strings());
		h.closeMenu();
	}

	// ── B6 Generador eólico + convertidor cinético ──────────────────────

	/** Eólico sobre un pilar (las aspas no tocan el piso) y el convertidor detrás, también en alto. */
	private static BlockPos[] eolico(Host h, BlockPos suelo) {
		// Puts stone under the wind generator and places the converter on the side opposite the
		// generator's FACING, also on stone. It returns the generator position first and the
		// converter position second.
		BlockPos pos = suelo.above();
		Juego.poner(suelo, Blocks.STONE);
		Juego.poner(pos, IndtustrialbuildModBlocks.GENERADOR_EOLICO.get());
		// FACING is read after placement, so the converter's position follows whatever direction
		// the generator was given.
		BlockPos conv = pos.relative(Juego.estado(pos).getValue(GeneradorEolicoBlock.FACING).getOpposite());
		Juego.poner(conv.below(), Blocks.STONE);
		Juego.poner(conv, IndtustrialbuildModBlocks.CONVERTIDOR_CINETICO.get());
		return new BlockPos[] { pos, conv };
	}

	@Test
	void b6EolicoConRotorDaEnergiaPorElConvertidor() {
		// The LED goes on top of the converter, placed while sneaking, so the LED only lights if
		// the converter passes energy on.
		Host h = Juego.host();
		BlockPos[] e = eolico(h, Juego.zona());
		BlockPos led = e[1].above();
		ponerContra(h, led, Direction.UP, IndtustrialbuildCustomBlocks.BLOQUE_LED.get());
		meterPorGui(h, e[0], new ItemStack(IndtustrialbuildModItems.ROTOR_DE_MADERA_PARA_GENERADOR_EOLICO.get()), 0);
		assertInstanceOf(GUIGeneradorEolicoScreen.class, h.mc.screen);
		h.tick(30);

		GeneradorEolicoBlockEntity g = Juego.be(e[0]);
		assertTrue(prendido(e[0], GeneradorEolicoBlock.ENCENDIDO));
		// After 30 ticks a wood rotor must produce more than 0 and at most 32 MCW.
		assertTrue(g.mcwActual > 0 && g.mcwActual <= 32, "rotor de madera: hasta 32 MCW, dio " + g.mcwActual);
		// The rotor loses durability every tick, so after 30 ticks its damage must be at least 30.
		assertTrue(g.getItem(0).getDamageValue() >= 30, "el rotor se gasta cada tick");
		ConvertidorCineticoBlockEntity c = Juego.be(e[1]);
		// The converter's EU per tick must match the generator's MCW within 1.
		assertEquals(g.mcwActual, c.euPorTick, 1.0, "1 MCW = 1 EU");
		assertTrue(prendido(e[1], ConvertidorCineticoBlock.ENCENDIDO));
		assertTrue(luz(led));
		assertTrue(cuadro(h).hasText("Madera"));
		h.closeMenu();
	}

	@Test
	void b6RotorGastadoSeRompeYUnObstaculoLoFrena() {
		// The first generator gets a rotor three uses from DUR_MADERA. The second, six blocks
		// west, has stone placed near its blades to block them.
		Host h = Juego.host();
		BlockPos suelo = Juego.zona();
		BlockPos[] e = eolico(h, suelo);
		ItemStack gastado = new ItemStack(IndtustrialbuildModItems.ROTOR_DE_MADERA_PARA_GENERADOR_EOLICO.get());
		gastado.setDamageValue(GeneradorEolicoBlockEntity.DUR_MADERA - 3);
		meterPorGui(h, e[0], gastado, 0);
		h.closeMenu();
		BlockPos[] tapado = eolico(h, suelo.relative(Direction.WEST, 6));
		// The block in front of the generator along its FACING is where the blades sit.
		BlockPos frente = tapado[0].relative(Juego.estado(tapado[0]).getValue(GeneradorEolicoBlock.FACING));
		Juego.poner(frente.below().relative(Direction.WEST, 2), Blocks.STONE); // dentro del giro de las aspas
		meterPorGui(h, tapado[0], new ItemStack(IndtustrialbuildModItems.ROTOR_DE_MADERA_PARA_GENERADOR_EOLICO.get()), 0);
		h.closeMenu();
		h.tick(25);

		GeneradorEolicoBlockEntity g = Juego.be(e[0]);
		// The worn rotor breaks and leaves the slot empty, and the generator goes off.
		assertTrue(g.getItem(0).isEmpty(), "el rotor gastado se rompe");
		assertFalse(prendido(e[0], GeneradorEolicoBlock.ENCENDIDO));
		GeneradorEolicoBlockEntity t = Juego.be(tapado[0]);
		assertTrue(t.bloqueado);
		assertEquals(0, t.mcwActual);
		// The damage is read, five more ticks pass, and the damage must be unchanged while the
		// blades are blocked.
		int danio = t.getItem(0).getDamageValue();
		h.tick(5);
		assertEquals(danio, t.getItem(0).getDamageValue(), "frenado no se gasta");
	}

	// ── B7 Rueda hidráulica ──────────────────────────────────────────────

	@Test
	void b7RuedaHidraulicaGiraConAguaQueCorre() {
		// The converter sits behind the wheel, opposite its FACING, and the LED is to the
		// converter's clockwise side.
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		Juego.poner(pos, IndtustrialbuildModBlocks.RUEDA_HIDRAULICA.get());
		Direction cara = Juego.estado(pos).getValue(RuedaHidraulicaBlock.FACING);
		BlockPos conv = pos.relative(cara.getOpposite());
		Juego.poner(conv, IndtustrialbuildModBlocks.CONVERTIDOR_CINETICO.get());
		BlockPos led = conv.relative(cara.getClockWise());
		Juego.poner(led, IndtustrialbuildCustomBlocks.BLOQUE_LED.get());
		// Right-clicking with a wooden wheel installs it, and the asserts check that it moved from
		// the hand into slot 0.
		h.hold(new ItemStack(IndtustrialbuildModItems.RUEDA_DE_MADERA.get()));
		h.useItemOn(pos, Direction.UP);
		RuedaHidraulicaBlockEntity r = Juego.be(pos);
		assertTrue(r.tieneRueda(r.getItem(0)), "la rueda quedó instalada");
		assertTrue(h.player.getMainHandItem().isEmpty());

		BlockPos agua = pos.relative(cara);
		for (int nivel : new int[] { 0, 2 }) { // primero agua quieta (fuentes), luego agua que corre
			h.onServer(() -> {
				// d from -1 to 1 fills three blocks in a row across the face, centred on the block
				// in front of the wheel.
				for (int d = -1; d <= 1; d++)
					h.overworld.setBlock(agua.relative(cara.getClockWise(), d),
							Blocks.WATER.defaultBlockState().setValue(LiquidBlock.LEVEL, nivel), Block.UPDATE_ALL);
			});
			h.tick(21);
			// Level 0 water must leave the wheel still, and level 2 water must turn it.
			assertEquals(nivel > 0, prendido(pos, RuedaHidraulicaBlock.ENCENDIDO), "nivel " + nivel);
		}
		// The expected output is 4 + 3/9 × 20, about 10.67 MCW, for three flowing blocks.
		assertEquals(4 + 3 / 9.0 * 20, r.mcwActual, 1e-6, "3 bloques de agua corriendo");
		assertTrue(prendido(conv, ConvertidorCineticoBlock.ENCENDIDO));
		assertTrue(luz(led));

		// An empty-hand right-click takes the wheel out into the player's inventory, and two ticks
		// later the wheel is no longer ENCENDIDO.
		h.hold(ItemStack.EMPTY);
		h.useItemOn(pos, Direction.UP);
		assertTrue(r.getItem(0).isEmpty());
		assertTrue(h.player.getInventory().contains(new ItemStack(IndtustrialbuildModItems.RUEDA_DE_MADERA.get())));
		h.tick(2);
		assertFalse(prendido(pos, RuedaHidraulicaBlock.ENCENDIDO), "sin rueda no gira");

		// Con la rueda puesta otra vez y sin el agua, se detiene del todo.
		h.hold(new ItemStack(IndtustrialbuildModItems.RUEDA_DE_MADERA.get()));
		h.useItemOn(pos, Direction.UP);
		h.tick(21);
		// The three water blocks are replaced with air, so after 21 ticks the MCW must be exactly
		// 0.
		h.onServer(() -> {
			for (int d = -1; d <= 1; d++)
				h.overworld.setBlock(agua.relative(cara.getClockWise(), d), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
		});
		h.tick(21);
		assertEquals(0.0, r.mcwActual, "sin agua");
		assertFalse(prendido(pos, RuedaHidraulicaBlock.ENCENDIDO), "sin agua no gira");
	}

	// ── B8 Convertidores EU⇄FE ───────────────────────────────────────────

	private static final Map<BlockPos, IEnergyStorage> VECINOS_FE = new HashMap<>();

	/**
	 * Una máquina de otro mod con energía FE: un bloque de hierro al que la prueba da un
	 * EnergyStorage por la capability que busca el mod. Devuelve su carga (se lee en [0]).
	 */
	private static int[] vecinoFe(BlockPos pos, int fe) {
		// A one-element array lets the anonymous storage and the caller share the same mutable
		// charge.
		int[] carga = { fe };
		synchronized (VECINOS_FE) {
			// The provider is registered only while the map is empty, which happens on the first
			// call only, since entries are never removed. It looks up the storage for the queried
			// position in the map.
			if (VECINOS_FE.isEmpty())
				new RegisterCapabilitiesEvent().registerBlock(Capabilities.EnergyStorage.BLOCK,
						(level, p, state, be, lado) -> VECINOS_FE.get(p), Blocks.IRON_BLOCK);
			// immutable() keeps the map key fixed even if a mutable position was passed in.
			VECINOS_FE.put(pos.immutable(), new IEnergyStorage() {
				public int receiveEnergy(int n, boolean simular) {
					// Accepts only what fits under 100_000. With 99_950 stored and 128 offered, it
					// returns 50.
					int r = Math.min(n, 100_000 - carga[0]);
					// With simular true the amount is only reported and the charge is not changed.
					if (!simular)
						carga[0] += r;
					return r;
				}

				public int extractEnergy(int n, boolean simular) {
					// Gives at most what is stored. With 50_000 stored and 128 asked, it returns
					// 128.
					int r = Math.min(n, carga[0]);
					if (!simular)
						carga[0] -= r;
					return r;
				}

				public boolean canExtract() {
					return true;
				}

				public boolean canReceive() {
					return true;
				}
			});
		}
		// The iron block is placed after its storage is in the map, so the lookup finds an entry
		// once the block exists.
		Juego.poner(pos, Blocks.IRON_BLOCK);
		return carga;
	}

	@Test
	void b8ConvertidorEuFeAlimentaAlVecinoFe() {
		// The creative generator, the EU to FE converter and the fake FE block are in a row going
		// east.
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		Juego.poner(pos, IndtustrialbuildCustomBlocks.GENERADOR_CREATIVO.get());
		Juego.poner(pos.east(), IndtustrialbuildModBlocks.CONVERTIDOR_EU_FE.get());
		int[] fe = vecinoFe(pos.relative(Direction.EAST, 2), 0);
		h.tick(10);
		// The first 10 ticks let the chain start up. Only the next 10 ticks are measured: 10 × 128
		// = 1280 FE.
		int antes = fe[0];
		h.tick(10);
		assertEquals(10 * 128, fe[0] - antes, "32 EU/t → 128 FE/t");
		ConvertidorEuFeBlockEntity c = Juego.be(pos.east());
		assertEquals(32, c.euConvTick);
		h.hold(ItemStack.EMPTY);
		h.useItemOn(pos.east(), Direction.UP);
		assertInstanceOf(GUIConvertidorEuFeScreen.class, h.mc.screen);
		// The screen shows the same 128 FE per tick, which is 32 EU at four FE per EU.
		assertTrue(cuadro(h).hasText("128F/t"));
		h.closeMenu();
	}

	@Test
	void b8ConvertidorFeEuLlevaLaEnergiaALaRed() {
		// The fake FE block starts with 50_000, and the converter to its east feeds an LED further
		// east.
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		int[] fe = vecinoFe(pos, 50_000);
		Juego.poner(pos.east(), IndtustrialbuildModBlocks.CONVERTIDOR_FE_EU.get());
		Juego.poner(pos.relative(Direction.EAST, 2), IndtustrialbuildCustomBlocks.BLOQUE_LED.get());
		h.tick(10);
		// 10 ticks at 128 FE per tick remove 1280.
		assertEquals(50_000 - 10 * 128, fe[0], "toma 128 FE/t");
		ConvertidorFeEUBlockEntity c = Juego.be(pos.east());
		assertEquals(32, c.euEnvTick, "128 FE → 32 EU");
		assertTrue(luz(pos.relative(Direction.EAST, 2)));
		h.hold(ItemStack.EMPTY);
		h.useItemOn(pos.east(), Direction.UP);
		assertInstanceOf(GUIConvertidorFeEuScreen.class, h.mc.screen);
		// The expected text is the client-side block entity's EU buffer cut to an int, so it
		// matches what the screen drew from synced data.
		assertTrue(cuadro(h).hasText("" + (int) Juego.<ConvertidorFeEUBlockEntity>beCliente(pos.east()).energiaEU));
		h.closeMenu();
	}

	// ── B17 Cajas de batería ─────────────────────────────────────────────

	@Test
	void b17CajaGuardaEntregaPorElFrenteYCargaItems() {
		// The generator goes behind the box, opposite FACING, and the LED goes in front.
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		Juego.poner(pos, IndtustrialbuildModBlocks.CAJA_BATERIA_MADERA.get());
		Direction frente = Juego.estado(pos).getValue(CajaBateriaBlock.FACING);
		Juego.poner(pos.relative(frente.getOpposite()), IndtustrialbuildCustomBlocks.GENERADOR_CREATIVO.get());
		Juego.poner(pos.relative(frente), IndtustrialbuildCustomBlocks.BLOQUE_LED.get());
		h.tick(20);
		CajaBateriaBlockEntity caja = Juego.be(pos);
		assertTrue(caja.energia > 0, "entra por atrás");
		assertTrue(luz(pos.relative(frente)), "sale por el frente");

		// Menu slot 8 holds SLOT_BATERIA. After 10 more ticks the battery must hold at least 288,
		// which is 9 × 32.
		meterPorGui(h, pos, new ItemStack(IndtustrialbuildModItems.BATERIA_RE.get()), 8);
		assertInstanceOf(CajaBateriaScreen.class, h.mc.screen);
		h.tick(10);
		double carga = BateriaREItem.getCarga(caja.getItem(CajaBateriaBlockEntity.SLOT_BATERIA));
		assertTrue(carga >= 9 * 32, "la batería del slot se carga: " + carga);
		assertTrue(cuadro(h).hasText("Madera"));
		h.closeMenu();
	}

	@Test
	void b17PorElFrenteNoEntraYCadaSlotSuEquipo() {
		// With the generator in front, nothing may enter, because the front only gives energy out.
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		Juego.poner(pos, IndtustrialbuildModBlocks.CAJA_BATERIA_MADERA.get());
		Direction frente = Juego.estado(pos).getValue(CajaBateriaBlock.FACING);
		Juego.poner(pos.relative(frente), IndtustrialbuildCustomBlocks.GENERADOR_CREATIVO.get());
		h.tick(10);
		CajaBateriaBlockEntity caja = Juego.be(pos);
		assertEquals(0, caja.energia, "el frente es solo salida");

		// Menú: 0 = casco (slot 0 de la caja), 1 = herramienta (slot 4), 3 = herramienta (slot 5).
		meterPorGui(h, pos, new ItemStack(Items.DIRT), 3);
		h.closeMenu();
		// A carbon helmet is offered to tool slot 1. If that slot refuses it, the helmet stays on
		// the cursor, and the click on menu slot 0 puts it in the helmet slot.
		meterPorGui(h, pos, new ItemStack(ArmaduraCarbonoRegistrar.CASCO_CARBONO), 1);
		h.clickSlot(0, 0, ClickType.PICKUP);
		h.closeMenu();
		assertTrue(caja.getItem(4).isEmpty() && caja.getItem(5).isEmpty(), "solo ítems eléctricos, cada uno en su slot");
		ItemStack casco = caja.getItem(0);
		assertTrue(casco.is(ArmaduraCarbonoRegistrar.CASCO_CARBONO));

		// The generator is moved from the front to the back, and after 10 ticks the stored helmet
		// must have a charge above 0.
		h.breakBlock(pos.relative(frente));
		Juego.poner(pos.relative(frente.getOpposite()), IndtustrialbuildCustomBlocks.GENERADOR_CREATIVO.get());
		h.tick(10);
		assertTrue(ArmaduraCarbonoRegistrar.CASCO_CARBONO.getCargaItem(casco) > 0, "entrando por atrás, carga el casco");
	}

	// ── B18 Luces LED ────────────────────────────────────────────────────

	@Test
	void b18LedSeEnciendeConEnergiaYSeApagaSinElla() {
		// The LED panel is placed while sneaking against the north face, so no screen opens and it
		// keeps the clicked face as its FACING.
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		Juego.poner(pos, IndtustrialbuildCustomBlocks.GENERADOR_CREATIVO.get());
		BlockPos panel = pos.north();
		ponerContra(h, panel, Direction.NORTH, IndtustrialbuildCustomBlocks.PANEL_LED.get());
		assertEquals(Direction.NORTH, Juego.estado(panel).getValue(PanelLedBlock.FACING), "pegado a la cara clicada");
		// The panel is dark right after placement and lights only after two ticks, at light level
		// 15.
		assertFalse(luz(panel));
		h.tick(2);
		assertTrue(luz(panel));
		assertEquals(15, Juego.estado(panel).getLightEmission());

		h.hold(ItemStack.EMPTY);
		// Breaking the generator cuts the supply. 25 ticks later the panel's stored energy is used
		// up and the panel is dark.
		h.breakBlock(pos);
		h.tick(25);
		assertFalse(luz(panel), "gastó su reserva de 20 EU y se apagó");
	}
}
