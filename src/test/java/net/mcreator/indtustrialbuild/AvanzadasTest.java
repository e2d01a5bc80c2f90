/*
 * Drives one shared game host through in-game actions for the CNC workshop, industrial drill,
 * teleporters, laser turret, greenhouse heater and radiation, then checks block states, block
 * entity fields, chat messages and player effects. Each test gets a position from Juego.zona() and
 * builds its machines at offsets from it, with Juego.poner placing blocks and h.tick advancing the
 * world. Screens are driven through clic, which looks for a label drawn by the open screen and
 * clicks on it, so a screen must be open and must show that exact text. The sanar hook runs after
 * each test and dismounts the player, clears effects and restores health, so no test inherits a
 * seat or radiation from the one before.
 */
package net.mcreator.indtustrialbuild;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import host.Host;
import net.mcreator.indtustrialbuild.block.BroteDeMezquiteBlock;
import net.mcreator.indtustrialbuild.block.LamparaRadiacionBlock;
import net.mcreator.indtustrialbuild.block.MaquinaFase0Block;
import net.mcreator.indtustrialbuild.block.PcDigitalizadorBlock;
import net.mcreator.indtustrialbuild.block.entity.CalefactorInvernaderoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CncBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.PcDigitalizadorBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.PerforadoraIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TeletransportadorIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TorretaLaserCabezaBlockEntity;
import net.mcreator.indtustrialbuild.client.gui.CncScreen;
import net.mcreator.indtustrialbuild.client.gui.ComputadoraControlCncScreen;
import net.mcreator.indtustrialbuild.client.gui.PcDigitalizadorScreen;
import net.mcreator.indtustrialbuild.client.gui.PerforadoraIndustrialScreen;
import net.mcreator.indtustrialbuild.entity.TorretaLaserAsientoEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomEffects;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.procedures.CalefactorInvernaderoProcedure;
import net.mcreator.indtustrialbuild.procedures.PerforadoraIndustrialProcedure;
import net.mcreator.indtustrialbuild.util.BibliotecaCliente;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

/** Jobs E7-E12: CNC con PC y laptop, perforadora, teletransportador, torreta, calefactor y radiación. */
class AvanzadasTest {

	// ── E7: PC digitalizador + laptop + CNC por fibra ──────────────────────────────────────────

	/**
	 * PC (con su generador de 32 V) – fibra – laptop – fibra – CNC (con su generador puesto en
	 * 512 V desde el panel), en fila hacia el este desde c - 2.
	 */
	private static void tallerCnc(Host h, BlockPos c) {
		// Lays out a row running east: generator, PC, fiber, laptop at c, fiber, CNC, generator.
		// Each generator touches only the machine it powers.
		Juego.poner(c.offset(-3, 0, 0), IndtustrialbuildCustomBlocks.GENERADOR_CREATIVO.get());
		Juego.poner(c.offset(-2, 0, 0), IndtustrialbuildCustomBlocks.PC_DIGITALIZADOR.get());
		Juego.poner(c.offset(-1, 0, 0), IndtustrialbuildCustomBlocks.CABLEADO_FIBRA.get());
		Juego.poner(c, IndtustrialbuildModBlocks.COMPUTADORA_CONTROL_CNC.get());
		Juego.poner(c.offset(1, 0, 0), IndtustrialbuildCustomBlocks.CABLEADO_FIBRA.get());
		Juego.poner(c.offset(2, 0, 0), IndtustrialbuildModBlocks.CNC.get());
		Juego.poner(c.offset(3, 0, 0), IndtustrialbuildCustomBlocks.GENERADOR_CREATIVO.get());
		// Using the CNC-side generator opens its panel, and the click selects the high-voltage
		// option. The panel is closed before the test continues.
		h.useItemOn(c.offset(3, 0, 0), Direction.UP);
		clic(h, "AT - Alta Tension");
		h.closeMenu();
		// Gives the machines a few ticks to take power and link over the fiber, because callers
		// check the PC's LIT state straight away.
		h.tick(3);
	}

	/** Abre el PC, espera que arranque, abre el escáner, pasa la muestra al slot y la digitaliza. */
	private static void digitalizar(Host h, BlockPos pc, Item muestra) throws InterruptedException {
		// Two samples go into hotbar slot 0 so that one is still left in the PC after the scan
		// consumes the other.
		h.onServer(() -> h.player.getInventory().setItem(0, new ItemStack(muestra, 2)));
		h.useItemOn(pc, Direction.UP);
		assertInstanceOf(PcDigitalizadorScreen.class, h.mc.screen);
		h.render();
		// Waits in real time rather than in ticks. Without this wait the desktop may not have
		// drawn "Escaner" yet, and clic would fail its assertNotNull.
		Thread.sleep(1200); // la animación de arranque del escritorio
		clic(h, "Escaner");
		// Index 1 + 27 is hotbar slot 0 in a menu that lists one machine slot and then 27
		// main-inventory slots. Quick-move sends the whole stack of two into the PC.
		h.clickSlot(1 + 27, 0, ClickType.QUICK_MOVE);
		clic(h, "Digitalizar");
		h.tick(101);
		h.closeMenu();
	}

	@Test
	void e7DigitalizaYLaCncCopiaPorLaLaptop() throws Exception {
		Host h = Juego.host();
		// The PC is two blocks west of the laptop and the CNC two blocks east, which matches
		// tallerCnc.
		BlockPos laptop = Juego.zona(), pcPos = laptop.offset(-2, 0, 0), cncPos = laptop.offset(2, 0, 0);
		tallerCnc(h, laptop);
		assertTrue(Juego.estado(pcPos).getValue(PcDigitalizadorBlock.LIT), "el PC queda en línea");

		digitalizar(h, pcPos, Items.REDSTONE);
		assertTrue(BibliotecaCliente.contiene("minecraft:redstone"), "la biblioteca llega al cliente");
		PcDigitalizadorBlockEntity pc = Juego.be(pcPos);
		// Both samples were moved in and one was used up by the scan, so 2 - 1 = 1 is left.
		assertEquals(1, pc.getItem(0).getCount(), "la muestra escaneada se consume");

		// Con un balde de UU-materia se carga el tanque de la CNC.
		h.hold(new ItemStack(IndtustrialbuildModItems.UU_MATER_BUCKET.get()));
		h.useItemOn(cncPos, Direction.UP);
		CncBlockEntity cnc = Juego.be(cncPos);
		// One bucket loads 1000 mB of UU-matter into the CNC's tank.
		assertEquals(1000, cnc.getTanqueUuMateria().getFluidAmount());

		// La laptop se enlaza sola por la fibra; se elige la redstone, x2, y se envía.
		h.hold(ItemStack.EMPTY);
		h.useItemOn(laptop, Direction.UP);
		assertInstanceOf(ComputadoraControlCncScreen.class, h.mc.screen);
		clic(h, "CNC enlazada");
		// The laptop found exactly one CNC on its fiber link.
		assertTrue(ultimoMensaje(h).contains("CNC 1 de 1"));
		elegir(h, "redstone");
		// "+" raises the quantity from 1 to 2, which tareaRestante then shows.
		clic(h, "+");
		clic(h, "Enviar a la CNC");
		assertEquals("minecraft:redstone", cnc.tareaItem);
		assertEquals(2, cnc.tareaRestante);
		h.tick(100);
		// Half the work is done after 100 ticks, so one copy takes about 200 ticks.
		assertTrue(h.render().gui().hasText("Clonando 50%"), "la laptop sigue el avance");

		// 100 + 101 = 201 ticks passes the end of the first copy, and the remaining count drops
		// from 2 to 1.
		h.tick(101);
		assertEquals(Items.REDSTONE, cnc.getItem(0).getItem(), "primera copia");
		assertEquals(1, cnc.tareaRestante);

		clic(h, "Pausar");
		h.tick(20);
		assertTrue(cnc.pausado);
		// Progress on the second copy stays at 0 for the 20 paused ticks. After resuming, it gains
		// one unit per tick, which gives the 20 checked below.
		assertEquals(0, cnc.progreso, "en pausa no avanza");
		clic(h, "Reanudar");
		h.tick(20);
		assertFalse(cnc.pausado);
		assertEquals(20, cnc.progreso);
		clic(h, "Cancelar");
		// Cancelling clears the job item to the empty string.
		assertEquals("", cnc.tareaItem);
		h.closeMenu();

		// Clic en la CNC: recoge la copia; sin copias, abre su pantalla.
		h.useItemOn(cncPos, Direction.UP);
		// With a finished copy in the output slot, the first use hands it to the player.
		assertEquals(1, h.player.getInventory().countItem(Items.REDSTONE));
		// The output is now empty, so this second use opens the CNC's screen, which reports that
		// it is stopped.
		h.useItemOn(cncPos, Direction.UP);
		assertInstanceOf(CncScreen.class, h.mc.screen);
		assertTrue(h.render().gui().hasText("Parada"));
	}

	@Test
	void e7SinUuLaCncEsperaYConElPcApagadoNoSeEnvia() throws Exception {
		Host h = Juego.host();
		BlockPos laptop = Juego.zona(), pcPos = laptop.offset(-2, 0, 0);
		tallerCnc(h, laptop);
		digitalizar(h, pcPos, Items.COPPER_INGOT);
		CncBlockEntity cnc = Juego.be(laptop.offset(2, 0, 0));

		h.useItemOn(laptop, Direction.UP);
		// The search "copper" leaves a single row for elegir to click.
		elegir(h, "copper");
		clic(h, "Enviar a la CNC");
		h.tick(30);
		assertEquals("minecraft:copper_ingot", cnc.tareaItem);
		// The job is accepted, but without UU-matter progress stays at 0 for all 30 ticks.
		assertEquals(0, cnc.progreso, "sin UU-materia no avanza");
		assertTrue(h.render().gui().hasText("Esperando UU o EU"));
		clic(h, "Cancelar");
		h.closeMenu();

		// Se apaga el PC desde su escritorio: la laptop pierde la biblioteca y no envía nada.
		h.useItemOn(pcPos, Direction.UP);
		h.render();
		// Same real-time wait for the desktop to boot before "Apagar" can be clicked.
		Thread.sleep(1200);
		clic(h, "Apagar");
		h.closeMenu();
		// One tick lets the PC's LIT block state drop after shutdown.
		h.tick(1);
		assertFalse(Juego.estado(pcPos).getValue(PcDigitalizadorBlock.LIT));
		h.useItemOn(laptop, Direction.UP);
		assertTrue(h.render().gui().hasText("PC sin conexion"));
		// With the PC offline the laptop has no library, so sending leaves the CNC job empty.
		clic(h, "Enviar a la CNC");
		assertEquals("", cnc.tareaItem);
	}

	// ── E8: perforadora industrial ─────────────────────────────────────────────────────────────

	/** Cuatro marcadores en las esquinas de un cuadrado de lado 2·r+1 centrado en c. */
	private static void marcadores(BlockPos c, int r) {
		// Places corners at (±r, 0, ±r). For r = 1 these are the corners of a 3x3 square.
		for (int dx : new int[] {-r, r})
			for (int dz : new int[] {-r, r})
				Juego.poner(c.offset(dx, 0, dz), IndtustrialbuildModBlocks.MARCADOR_INDUSTRIAL.get());
	}

	/** Shift + clic sobre un marcador con la perforadora en la mano. */
	private static void ponerPerforadora(Host h, BlockPos marcador) {
		// Sneaking is switched off again afterwards so that later uses in the test act normally.
		h.sneak(true);
		h.hold(new ItemStack(IndtustrialbuildModBlocks.PERFORADORA_INDUSTRIAL.get()));
		h.useItemOn(marcador, Direction.UP);
		h.sneak(false);
	}

	@Test
	void e8PerforadoraArmaElMarcoMinaYVuelca() {
		Host h = Juego.host();
		// The drill is placed on the north-west marker at (-1, 0, -1).
		BlockPos c = Juego.zona(), perfo = c.offset(-1, 0, -1);
		marcadores(c, 1);
		ponerPerforadora(h, perfo);
		assertTrue(ultimoMensaje(h).contains("área de 3x3"), ultimoMensaje(h));
		assertTrue(Juego.estado(c.offset(1, 0, 1)).isAir(), "los otros marcadores se quitan");
		PerforadoraIndustrialBlockEntity be = Juego.be(perfo);
		assertEquals(PerforadoraIndustrialBlockEntity.Estado.CONSTRUYENDO_ARMAZON, be.estado);

		// c.north() lies on the north edge of the 3x3 square. Its dirt drop is counted at the end
		// of the test.
		Juego.poner(c.north(), Blocks.DIRT); // en la viga norte: se despeja con sus drops
		generadorAT(h, perfo);
		// The crusher north of the drill is the neighbor that receives mined items.
		Juego.poner(perfo.north(), IndtustrialbuildModBlocks.TRITURADORA.get()); // recibe lo minado

		// Dos mejoras de frecuencia en sus slots, desde la pantalla.
		h.onServer(() -> h.player.getInventory().setItem(0, new ItemStack(IndtustrialbuildModItems.MEJORA_SUBIR_FRECUENCIA.get(), 2)));
		h.useItemOn(perfo, Direction.UP);
		assertInstanceOf(PerforadoraIndustrialScreen.class, h.mc.screen);
		// With 11 machine slots, hotbar slot 0 is at 11 + 27. A left pickup takes both upgrades,
		// and a right click on each upgrade slot puts one down.
		h.clickSlot(11 + 27, 0, ClickType.PICKUP);
		h.clickSlot(PerforadoraIndustrialBlockEntity.SLOT_MEJORA_1, 1, ClickType.PICKUP);
		h.clickSlot(PerforadoraIndustrialBlockEntity.SLOT_MEJORA_2, 1, ClickType.PICKUP);
		// One upgrade in each of slots 9 and 10 gives 1 + 1 = 2.
		assertEquals(2, be.getItem(9).getCount() + be.getItem(10).getCount());

		// 512 V = tier 16, ×4 por las mejoras: 3,2 trabajos por tick.
		h.tick(10);
		assertEquals(PerforadoraIndustrialProcedure.armazonTotal(be), be.armazonIndex, "armazón completo en 10 ticks");
		// A frame block stands four blocks above the south-east corner.
		assertTrue(Juego.estado(c.offset(1, 4, 1)).is(IndtustrialbuildCustomBlocks.ARMAZON_PERFORADORA.get()));
		h.tick(10);
		assertEquals(PerforadoraIndustrialBlockEntity.Estado.MINANDO, be.estado);
		// The screen shows the layer being mined as "Y " followed by currentY.
		assertTrue(h.render().gui().hasText("Y " + be.currentY), "la pantalla sigue la capa");
		assertTrue(Juego.estado(c.below()).isAir(), "el piso del área se minó");
		Container trituradora = Juego.be(perfo.north());
		assertTrue(trituradora.countItem(Items.STONE) > 0, "lo minado sale al vecino");
		h.closeMenu();

		// Sixty more ticks let the drill finish the area and take down its frame.
		h.tick(60);
		assertEquals(PerforadoraIndustrialBlockEntity.Estado.TERMINADO, be.estado);
		assertTrue(Juego.estado(c.offset(1, 4, 1)).isAir(), "retira el armazón");
		assertTrue(ultimoMensaje(h).contains("area completa vaciada"));
		// The dirt can end up in the crusher or stay in the drill's own inventory, so the test
		// counts both and expects exactly one.
		assertEquals(1, trituradora.countItem(Items.DIRT) + be.countItem(Items.DIRT), "la tierra despejada sale como tierra");
	}

	@Test
	void e8SinRectanguloNoSeVinculaYSinEnergiaNoAvanza() {
		Host h = Juego.host();
		BlockPos c = Juego.zona();
		// Un cuadrado de 2x2: menor que el mínimo de 3x3.
		for (BlockPos p : new BlockPos[] {c, c.east(), c.south(), c.south().east()})
			Juego.poner(p, IndtustrialbuildModBlocks.MARCADOR_INDUSTRIAL.get());
		ponerPerforadora(h, c);
		assertTrue(Juego.estado(c).is(IndtustrialbuildModBlocks.MARCADOR_INDUSTRIAL.get()), "el marcador sigue ahí");
		assertTrue(ultimoMensaje(h).contains("no forman un rectángulo"), ultimoMensaje(h));

		// Con un rectángulo válido pero sin energía, no pone ni una pieza.
		BlockPos otro = c.offset(-5, 0, -5);
		marcadores(otro, 2);
		ponerPerforadora(h, otro.offset(-2, 0, -2));
		PerforadoraIndustrialBlockEntity be = Juego.be(otro.offset(-2, 0, -2));
		h.tick(40);
		// With no generator, not one frame piece is placed during 40 ticks.
		assertEquals(0, be.armazonIndex);
		assertEquals(PerforadoraIndustrialBlockEntity.Estado.CONSTRUYENDO_ARMAZON, be.estado);
	}

	// ── E9: teletransportador + núcleo de enlace ───────────────────────────────────────────────

	@Test
	void e9EnlazaDosYViajaPagandoEuTambienAlNether() {
		Host h = Juego.host();
		// The partner teleporter is six blocks north, and that distance sets the cost.
		BlockPos a = Juego.zona(), b = a.offset(0, 0, -6);
		Juego.poner(a, IndtustrialbuildModBlocks.TELETRANSPORTADOR_INDUSTRIAL.get());
		Juego.poner(b, IndtustrialbuildModBlocks.TELETRANSPORTADOR_INDUSTRIAL.get());
		h.hold(new ItemStack(IndtustrialbuildModItems.NUCLEO_DE_ENLACE.get()));
		h.useItemOn(a, Direction.UP);
		// The first use of the link core records a frequency, and the second use links the two
		// teleporters.
		assertTrue(ultimoMensaje(h).startsWith("Frecuencia grabada"));
		h.useItemOn(b, Direction.UP);
		assertEquals("Teletransportadores enlazados.", ultimoMensaje(h));

		generadorAT(h, a);
		// Five ticks of charging from the high-voltage generator on the west side.
		h.tick(5);
		TeletransportadorIndustrialBlockEntity tele = Juego.be(a);
		double antes = tele.energia;
		h.hold(ItemStack.EMPTY);
		h.useItemOn(a, Direction.UP);
		assertEquals(b.above(), h.player.blockPosition(), "llega encima del otro");
		// Same-dimension cost: 50 + 2 × 6 = 62 EU for six blocks.
		assertEquals(antes - (50 + 2 * 6), tele.energia, 1e-6, "50 EU + 2 por bloque");

		// Otro en el Nether: el jugador cruza, lo pone y graba su frecuencia; vuelve y enlaza.
		BlockPos n = new BlockPos(3, Host.GROUND_Y + 1, 3);
		// Puts the player in the Nether a few blocks south of n, within reach to place and use the
		// block.
		h.onServer(() -> h.player.teleportTo(h.nether, 3.5, n.getY(), 6.5, 0, 0));
		Juego.poner(n, IndtustrialbuildModBlocks.TELETRANSPORTADOR_INDUSTRIAL.get());
		h.hold(new ItemStack(IndtustrialbuildModItems.NUCLEO_DE_ENLACE.get()));
		h.useItemOn(n, Direction.UP);
		// Returns the player next to a, two blocks south of it.
		h.onServer(() -> h.player.teleportTo(h.overworld, a.getX() + 0.5, a.getY(), a.getZ() + 2.5, 0, 0));
		h.useItemOn(a, Direction.UP);
		assertEquals("Teletransportadores enlazados.", ultimoMensaje(h));
		// Forty ticks at 512 EU per tick is 20480 EU, which covers the 20000 EU needed for a trip
		// to another dimension.
		h.tick(40); // 20000 EU a 512 EU/t
		antes = tele.energia;
		h.hold(ItemStack.EMPTY);
		h.useItemOn(a, Direction.UP);
		assertEquals(h.nether, h.player.serverLevel());
		assertEquals(h.nether.dimension(), h.mc.level.dimension(), "el cliente también cambia de mundo");
		assertEquals(n.above(), h.player.blockPosition());
		// A trip to another dimension costs a flat 20000 EU, with no charge per block.
		assertEquals(antes - 20000, tele.energia, 1e-6);
	}

	@Test
	void e9SinEnlaceSinEnergiaOSinParejaNoViaja() {
		Host h = Juego.host();
		BlockPos a = Juego.zona(), b = a.offset(0, 0, -4);
		Juego.poner(a, IndtustrialbuildModBlocks.TELETRANSPORTADOR_INDUSTRIAL.get());
		Juego.poner(b, IndtustrialbuildModBlocks.TELETRANSPORTADOR_INDUSTRIAL.get());
		// The starting position is kept so the test can show that no trip happened.
		BlockPos donde = h.player.blockPosition();
		h.useItemOn(a, Direction.UP);
		assertTrue(ultimoMensaje(h).contains("no está enlazado"));

		h.hold(new ItemStack(IndtustrialbuildModItems.NUCLEO_DE_ENLACE.get()));
		h.useItemOn(a, Direction.UP);
		h.useItemOn(b, Direction.UP);
		h.hold(ItemStack.EMPTY);
		h.useItemOn(a, Direction.UP);
		// Cost for a partner four blocks away: 50 + 2 × 4 = 58 EU. Nothing is charging it, so it
		// has 0 EU.
		assertEquals("Energía insuficiente: necesita 58 EU, tiene 0 EU.", ultimoMensaje(h));
		assertEquals(donde, h.player.blockPosition());

		// Al romper la pareja, el que queda pierde el destino.
		h.breakBlock(b);
		h.useItemOn(a, Direction.UP);
		assertTrue(ultimoMensaje(h).contains("no está enlazado"));
		assertEquals(donde, h.player.blockPosition());
	}

	// ── E10: torreta láser ─────────────────────────────────────────────────────────────────────

	/** Base, soporte y cabeza en columna desde b; devuelve la cabeza. */
	private static BlockPos torreta(BlockPos b) {
		// Stacks the base, support and head into a column. Tests add power with a generator west
		// of the base.
		Juego.poner(b, IndtustrialbuildCustomBlocks.TORRETA_LASER_BASE.get());
		Juego.poner(b.above(), IndtustrialbuildCustomBlocks.TORRETA_LASER_SOPORTE.get());
		Juego.poner(b.above(2), IndtustrialbuildCustomBlocks.TORRETA_LASER_CABEZA.get());
		return b.above(2);
	}

	private static Zombie zombi(Host h, BlockPos pos) {
		// Spawns the zombie on the server through h.call, centered in the block, and returns it
		// for later health checks.
		return h.call(() -> {
			Zombie z = new Zombie(h.overworld);
			z.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
			h.overworld.addFreshEntity(z);
			return z;
		});
	}

	@Test
	void e10TorretaDisparaSolaYElOperadorApunta() {
		Host h = Juego.host();
		// The base is two blocks north of c. Zombies spawned at c.offset(0, 0, -8) are six blocks
		// north of it.
		BlockPos c = Juego.zona(), b = c.offset(0, 0, -2);
		BlockPos cabeza = torreta(b);
		generadorAT(h, b);
		// El puesto del operador, al lado de la cabeza, sobre una columna de piedra.
		BlockPos puesto = cabeza.east();
		Juego.poner(b.east(), Blocks.STONE);
		Juego.poner(b.east().above(), Blocks.STONE);
		Juego.poner(puesto, IndtustrialbuildCustomBlocks.TORRETA_LASER_PUESTO_OPERADOR.get());
		TorretaLaserCabezaBlockEntity be = Juego.be(cabeza);

		// Sola: gira hacia el zombi y lo mata a 8 de daño por disparo.
		Zombie z = zombi(h, c.offset(0, 0, -8));
		h.tick(40);
		assertFalse(z.isAlive(), "la torreta mata al zombi");

		// Con operador: sigue la mirada del jugador (al este) y deja en paz al zombi del norte.
		ItemStack pan = new ItemStack(Items.BREAD);
		// Bread in the off hand lets the test check that it is given back after dismounting.
		h.hold(InteractionHand.OFF_HAND, pan);
		h.hold(ItemStack.EMPTY);
		h.useItemOn(puesto, Direction.UP);
		assertInstanceOf(TorretaLaserAsientoEntity.class, h.player.getVehicle());
		// While seated, the off hand holds the turret control.
		assertTrue(h.player.getOffhandItem().is(IndtustrialbuildCustomItems.TORRETA_LASER_CONTROL.get()));
		Zombie otro = zombi(h, c.offset(0, 0, -8));
		h.onServer(() -> {
			// A yaw of -90 degrees faces east, which the head should follow as -π/2 radians.
			h.player.setYRot(-90); // mirando al este
			h.player.setXRot(0);
		});
		h.useItem(InteractionHand.OFF_HAND); // mantener apretado el mando
		h.tick(15);
		assertEquals(-Math.PI / 2, be.yawActual, 0.05, "la cabeza apunta adonde mira el jugador");
		assertTrue(be.disparoTicks > 0, "el mando dispara");
		// The zombie to the north keeps full health while an operator is aiming.
		assertEquals(otro.getMaxHealth(), otro.getHealth(), "con operador no elige blancos sola");

		// Sale del juego sentado y vuelve: sigue en el asiento, que guardó lo de la mano secundaria.
		h.logout();
		h.login();
		assertInstanceOf(TorretaLaserAsientoEntity.class, h.player.getVehicle());
		h.useItemOn(puesto, Direction.UP); // clic otra vez: se baja
		assertFalse(h.player.isPassenger());
		assertTrue(ItemStack.matches(pan, h.player.getOffhandItem()), "recupera lo que tenía en la mano secundaria");
		// Once the operator has left, 40 ticks of automatic fire kill the second zombie.
		h.tick(40);
		assertFalse(otro.isAlive(), "sin operador vuelve a disparar sola");
	}

	@Test
	void e10SinEnergiaOTrasUnMuroNoDispara() {
		Host h = Juego.host();
		BlockPos c = Juego.zona(), b = c.offset(0, 0, -2);
		torreta(b);
		Zombie z = zombi(h, c.offset(0, 0, -8));
		h.tick(40);
		// No generator has been placed yet, so the base has no power.
		assertEquals(z.getMaxHealth(), z.getHealth(), "sin energía en la base no dispara");

		// Con energía, pero con un muro de piedra entre la torreta y el zombi.
		for (int y = 0; y < 4; y++)
			Juego.poner(c.offset(0, y, -5), Blocks.STONE);
		generadorAT(h, b);
		h.tick(40);
		assertEquals(z.getMaxHealth(), z.getHealth(), "sin línea de visión no dispara");
	}

	// ── E11: calefactor de invernadero ─────────────────────────────────────────────────────────

	@Test
	void e11CeldaCalienteAbonaLosBrotesDeAlrededor() {
		Host h = Juego.host();
		// The heater sits above the middle of a 3x3 dirt floor.
		BlockPos c = Juego.zona(), calefactor = c.above();
		for (int dx = -1; dx <= 1; dx++)
			for (int dz = -1; dz <= 1; dz++)
				Juego.poner(c.offset(dx, 0, dz), Blocks.DIRT);
		Juego.poner(calefactor, IndtustrialbuildModBlocks.CALEFACTOR_INVERNADERO.get());
		List<BlockPos> brotes = new ArrayList<>();
		// Each horizontal direction adds a side neighbor and the diagonal clockwise from it,
		// giving eight sprouts around the heater.
		for (Direction d : Direction.Plane.HORIZONTAL) {
			brotes.add(calefactor.relative(d));
			brotes.add(calefactor.relative(d).relative(d.getClockWise()));
		}
		for (BlockPos p : brotes)
			Juego.poner(p, IndtustrialbuildModBlocks.BROTE_DE_MEZQUITE.get());

		// The player holds two cells and the heater takes only one.
		h.hold(new ItemStack(IndtustrialbuildModItems.CELDA_CALIENTE.get(), 2));
		h.useItemOn(calefactor, Direction.UP);
		assertEquals(1, h.player.getMainHandItem().getCount(), "carga una sola celda");
		h.tick(1);
		assertTrue(Juego.estado(calefactor).getValue(MaquinaFase0Block.LIT));

		// At one fertilizing attempt every 100 ticks, 1500 ticks give about 15 attempts.
		h.tick(1500); // un intento de abono cada 5 s
		long crecidos = brotes.stream().map(Juego::estado)
				.filter(s -> !s.hasProperty(BroteDeMezquiteBlock.STAGE) || s.getValue(BroteDeMezquiteBlock.STAGE) > 0).count();
		assertTrue(crecidos > 0, "algún brote creció");
		CalefactorInvernaderoBlockEntity be = Juego.be(calefactor);
		// Ticks used so far are 1 + 1500 = 1501, and each tick takes one from the cell's time.
		assertEquals(CalefactorInvernaderoProcedure.DURACION_CELDA_TICKS - 1501, be.tiempoRestante, "la celda se gasta con el tiempo");
	}

	@Test
	void e11SoloTomaCeldaCalienteYLaDevuelve() {
		Host h = Juego.host();
		BlockPos calefactor = Juego.zona();
		Juego.poner(calefactor, IndtustrialbuildModBlocks.CALEFACTOR_INVERNADERO.get());
		CalefactorInvernaderoBlockEntity be = Juego.be(calefactor);
		h.hold(new ItemStack(IndtustrialbuildModItems.CELDA_VACIA.get()));
		h.useItemOn(calefactor, Direction.UP);
		// The use may have opened the heater's menu, so it is closed before the slot is checked.
		h.closeMenu();
		assertTrue(be.getItem(0).isEmpty(), "una celda vacía no se carga");

		h.hold(new ItemStack(IndtustrialbuildModItems.CELDA_CALIENTE.get()));
		h.useItemOn(calefactor, Direction.UP);
		h.tick(1);
		assertTrue(Juego.estado(calefactor).getValue(MaquinaFase0Block.LIT));
		h.hold(ItemStack.EMPTY);
		// Using the heater with an empty hand takes the loaded cell back out.
		h.useItemOn(calefactor, Direction.UP);
		h.tick(1);
		assertEquals(1, h.player.getInventory().countItem(IndtustrialbuildModItems.CELDA_CALIENTE.get()), "la celda vuelve al jugador");
		assertFalse(Juego.estado(calefactor).getValue(MaquinaFase0Block.LIT));
	}

	// ── E12: radiación ─────────────────────────────────────────────────────────────────────────

	private static int nivelRadiacion(Host h) {
		// The check runs on the server. It returns the effect's amplifier (1 means level II), or
		// -1 when the player has no radiation effect.
		MobEffectInstance e = h.call(() -> h.player.getEffect(IndtustrialbuildCustomEffects.RADIACION));
		return e == null ? -1 : e.getAmplifier();
	}

	@Test
	void e12LamparaYUranioIrradian() {
		Host h = Juego.host();
		BlockPos c = Juego.zona(), lampara = c.offset(0, 0, -3);
		Juego.poner(lampara, IndtustrialbuildModBlocks.LAMPARA_RADIACION.get());
		// The zombie stands two blocks east of the lamp.
		Zombie z = zombi(h, lampara.offset(2, 0, 0));
		h.tick(21);
		assertEquals(1, nivelRadiacion(h), "radiación II cerca de la lámpara");
		assertTrue(z.getHealth() < z.getMaxHealth(), "daña a los mobs");
		float vida = h.player.getHealth();
		h.tick(40);
		assertTrue(h.player.getHealth() < vida, "el efecto quita vida");

		// Lejos de toda lámpara, el uranio que se lleva encima da su propio nivel.
		Juego.zona();
		h.onServer(() -> h.player.removeAllEffects());
		h.onServer(() -> h.player.getInventory().add(new ItemStack(IndtustrialbuildModItems.QUAD_VARILLA_URANIO.get())));
		h.tick(20);
		// Amplifier 3 means level IV.
		assertEquals(3, nivelRadiacion(h), "una varilla cuádruple da el nivel IV");
	}

	@Test
	void e12TrajeDeGomaParedDePlomoYPalancaProtegen() {
		Host h = Juego.host();
		BlockPos c = Juego.zona(), lampara = c.offset(0, 0, -3);
		h.onServer(() -> h.player.removeAllEffects());
		// Each piece is held and used, which equips it in its armor slot.
		for (Item pieza : List.of(IndtustrialbuildModItems.CAPUCHA_GOMA_HELMET.get(), IndtustrialbuildModItems.CAPUCHA_GOMA_CHESTPLATE.get(),
				IndtustrialbuildModItems.CAPUCHA_GOMA_LEGGINGS.get(), IndtustrialbuildModItems.CAPUCHA_GOMA_BOOTS.get())) {
			h.hold(new ItemStack(pieza));
			h.useItem(); // se la pone
		}
		h.onServer(() -> h.player.getInventory().add(new ItemStack(IndtustrialbuildModItems.VARILLA_URANIO.get())));
		Juego.poner(lampara, IndtustrialbuildModBlocks.LAMPARA_RADIACION.get());
		h.tick(41);
		assertEquals(-1, nivelRadiacion(h), "el traje completo protege de la lámpara y del uranio");
		// Index 0 of the armor list is the feet slot.
		h.onServer(() -> h.player.getInventory().armor.set(0, ItemStack.EMPTY)); // sin botas
		h.tick(20);
		assertTrue(nivelRadiacion(h) >= 0, "con una pieza menos no sirve");

		// Sin traje ni uranio, detrás de una pared de plomo.
		c = Juego.zona();
		lampara = c.offset(0, 0, -4);
		h.onServer(() -> h.player.removeAllEffects());
		// A 3x3 lead wall at z = -2 stands between the player and the lamp at z = -4.
		for (int x = -1; x <= 1; x++)
			for (int y = 0; y <= 2; y++)
				Juego.poner(c.offset(x, y, -2), IndtustrialbuildModBlocks.BLOQUE_PARED_DE_PLOMO.get());
		Juego.poner(lampara, IndtustrialbuildModBlocks.LAMPARA_RADIACION.get());
		h.tick(41);
		assertEquals(-1, nivelRadiacion(h), "la pared de plomo bloquea la línea");
		// La pared y el cristal reforzado se pican con pico, y la pared se recupera.
		Juego.poner(c.offset(3, 0, 0), IndtustrialbuildModBlocks.CRISTAL_REFORZADO.get());
		h.hold(new ItemStack(IndtustrialbuildCustomItems.PICO_DE_BRONCE.get()));
		// A dig speed above 1 means the pickaxe speeds up mining of both blocks.
		assertTrue(h.digSpeed(c.offset(0, 0, -2)) > 1 && h.digSpeed(c.offset(3, 0, 0)) > 1, "el pico sirve para ambos");
		BlockPos picada = c.offset(1, 2, -2);
		h.breakBlock(picada);
		// Exactly one lead-wall item drops within one block of the broken wall piece.
		assertEquals(1, h.call(() -> h.overworld.getEntitiesOfClass(ItemEntity.class, new AABB(picada).inflate(1),
				e -> e.getItem().is(IndtustrialbuildModItems.BLOQUE_PARED_DE_PLOMO.get())).size()));

		// Sin pared, pero con la lámpara apagada por una palanca.
		c = Juego.zona();
		lampara = c.offset(0, 0, -3);
		h.onServer(() -> h.player.removeAllEffects());
		Juego.poner(lampara, IndtustrialbuildModBlocks.LAMPARA_RADIACION.get());
		Juego.poner(lampara.east(), Blocks.LEVER);
		// Using the lever east of the lamp turns it on and sends a signal to the lamp.
		h.useItemOn(lampara.east(), Direction.UP);
		h.tick(41);
		assertFalse(Juego.estado(lampara).getValue(LamparaRadiacionBlock.ENCENDIDO), "la señal la apaga");
		assertEquals(-1, nivelRadiacion(h), "apagada no irradia");
	}

	/**
	 * Runs after each test so that a turret seat, radiation or lost health do not carry over into
	 * the next test.
	 */
	@AfterEach
	void sanar() {
		Host h = Juego.host();
		h.onServer(() -> {
			h.player.stopRiding();
			h.player.removeAllEffects();
			h.player.setHealth(h.player.getMaxHealth());
		});
	}

	// ── utilidades ─────────────────────────────────────────────────────────────────────────────

	/** Un generador creativo en 512 V al lado de pos (al oeste). */
	private static void generadorAT(Host h, BlockPos pos) {
		// Places the generator on the west side of pos and sets it to high voltage. Callers leave
		// the west side of their machine free.
		Juego.poner(pos.west(), IndtustrialbuildCustomBlocks.GENERADOR_CREATIVO.get());
		h.useItemOn(pos.west(), Direction.UP);
		clic(h, "AT - Alta Tension");
		h.closeMenu();
	}

	/** Hace clic donde la pantalla abierta dibujó ese texto (el último, el que queda arriba). */
	static void clic(Host h, String texto) {
		GuiGraphics.DrawnText t = null;
		// The loop keeps the last match, so when a label is drawn twice, the later copy is
		// clicked.
		for (GuiGraphics.DrawnText d : h.render().gui().texts())
			if (d.text().equals(texto))
				t = d;
		assertNotNull(t, "la pantalla no muestra «" + texto + "»: " + h.render().gui().strings());
		// Clicks two pixels inside the label's top-left corner, then syncs so the server handles
		// the click before the test checks anything.
		h.mc.screen.mouseClicked(t.screenX() + 2, t.screenY() + 2, 0);
		h.sync();
	}

	/** En la laptop: escribe en «Buscar...» y elige la única fila que queda. */
	static void elegir(Host h, String busqueda) {
		clic(h, "Buscar...");
		// Types the search text one character at a time, as key presses would.
		for (char ch : busqueda.toCharArray())
			h.mc.screen.charTyped(ch, 0);
		clic(h, "item.minecraft");
	}

	static String ultimoMensaje(Host h) {
		// Returns "" when there are no messages, so contains and startsWith checks fail as
		// assertions instead of throwing.
		return h.player.messages.isEmpty() ? "" : h.player.messages.get(h.player.messages.size() - 1).message().getString();
	}
}
