/*
 * Tests the electrical network by playing the part of the player: items are placed, the player
 * sneaks, items are used on blocks, generator and panel buttons are clicked, then ticks are
 * advanced and block entity fields, block state properties and chat messages are read. Helpers at
 * the end wrap the player actions. `poner` places an item's block, `bornera` attaches a terminal
 * block, `terminal` links one of its terminals to a cable run, and `creativo` sets the creative
 * generator's voltage and current through its screen. Other helpers read state: `energia`,
 * `quemada`, `sueltos` and `dijo`. Tests call `limpiarChat` before an expected warning so that
 * `dijo` only matches new messages.
 */
package net.mcreator.indtustrialbuild;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import host.Host;
import net.mcreator.indtustrialbuild.block.CableadoBlock;
import net.mcreator.indtustrialbuild.block.EstructuraRellenoBlock;
import net.mcreator.indtustrialbuild.block.EstructuraShapes;
import net.mcreator.indtustrialbuild.block.FusibleBlock;
import net.mcreator.indtustrialbuild.block.PosteBlock;
import net.mcreator.indtustrialbuild.block.SubestacionRellenoBlock;
import net.mcreator.indtustrialbuild.block.TableroAtArribaBlock;
import net.mcreator.indtustrialbuild.block.TomacorrienteBlock;
import net.mcreator.indtustrialbuild.block.entity.BorneraBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CompresorBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.EngancheBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.SubestacionBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.SubestacionRellenoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TableroAtBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TransformadorLVBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TrituradoraBlockEntity;
import net.mcreator.indtustrialbuild.client.gui.GUITransfomadorHVScreen;
import net.mcreator.indtustrialbuild.client.gui.GUITransfomadorLVScreen;
import net.mcreator.indtustrialbuild.client.gui.GUITransfomadorMVScreen;
import net.mcreator.indtustrialbuild.client.gui.GeneradorCreativoScreen;
import net.mcreator.indtustrialbuild.client.gui.SubestacionScreen;
import net.mcreator.indtustrialbuild.energia.MaquinasQuemadas;
import net.mcreator.indtustrialbuild.init.GafasIngenieriaRegistrar;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.init.MultimetroRegistrar;
import net.mcreator.indtustrialbuild.item.RolloCableItem;
import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** Jobs B9-B16, B19, B20: cableado, protecciones, tomas, borneras, tablero, subestación, líneas aéreas, transformadores, multímetro, máquinas quemadas. */
class RedElectricaTest {

	@Test
	void b9CableadoLlevaEnergiaDelGeneradorALaMaquina() {
		Host h = Juego.host();
		BlockPos gen = Juego.zona();
		BlockPos maq = gen.east(8);
		poner(gen, IndtustrialbuildCustomItems.GENERADOR_CREATIVO);
		poner(maq, IndtustrialbuildModItems.TRITURADORA);
		for (int i = 2; i <= 6; i++)
			poner(gen.east(i), IndtustrialbuildCustomItems.CABLEADO_COBRE_FINO);
		// Checks that separately placed wiring pieces connect their arms.
		assertTrue(Juego.estado(gen.east(4)).getValue(CableadoBlock.EAST), "los brazos se unen");
		bornera(gen, Direction.EAST);
		bornera(maq, Direction.WEST);
		terminal(gen.east(), gen.east(2), IndtustrialbuildCustomItems.CABLEADO_COBRE_FINO);
		terminal(maq.west(), maq.west(2), IndtustrialbuildCustomItems.CABLEADO_COBRE_FINO);
		h.tick(5);
		TrituradoraBlockEntity t = Juego.be(maq);
		assertTrue(t.energia > 100, "energía recibida: " + t.energia);
		assertEquals(32, t.voltajeRecibido);
		// The generator's default 32 EU/t at 32 V gives 32 / 32 = 1 A through the middle piece.
		double a = h.call(() -> EnergiaRedProcedure.corrienteCable(h.overworld, gen.east(4)));
		assertEquals(1.0, a, 0.05, "32 EU/t a 32 V por el cable");
	}

	@Test
	void b9CableadoSePegaALaCaraYSoloUneSuMismoTipo() {
		Host h = Juego.host();
		BlockPos c = Juego.zona();
		Juego.poner(c.north(), Blocks.STONE);
		// Placing against the stone to the north attaches the wiring to the wall face only,
		// without a floor face.
		h.place(c, Direction.SOUTH, de(IndtustrialbuildCustomItems.CABLEADO_COBRE_FINO, 1)); // contra la pared
		BlockState s = Juego.estado(c);
		assertTrue(s.getValue(CableadoBlock.F_NORTH) && !s.getValue(CableadoBlock.F_DOWN), "queda sobre la pared");
		// Placing the same wiring into the same block adds the floor face and a north arm, turning
		// it into a wall-to-floor bend.
		poner(c, IndtustrialbuildCustomItems.CABLEADO_COBRE_FINO); // el mismo cable suma el piso
		s = Juego.estado(c);
		assertTrue(s.getValue(CableadoBlock.F_NORTH) && s.getValue(CableadoBlock.F_DOWN) && s.getValue(CableadoBlock.NORTH), "codo de pared a piso");
		poner(c.east(), IndtustrialbuildCustomItems.CABLEADO_COBRE_FINO);
		// Fine copper at east 1, plain copper at east 2 and fiber at west 1 check which neighbours
		// join.
		poner(c.east(2), IndtustrialbuildCustomItems.CABLEADO_COBRE);
		poner(c.west(), IndtustrialbuildCustomItems.CABLEADO_FIBRA);
		assertTrue(Juego.estado(c).getValue(CableadoBlock.EAST), "el mismo cableado se une");
		assertFalse(Juego.estado(c.east()).getValue(CableadoBlock.EAST), "fino y cobre no se unen");
		assertFalse(Juego.estado(c).getValue(CableadoBlock.WEST), "la fibra no se une al cableado");
	}

	@Test
	void b9CableSeQuemaPorSobretensionYSobrecorriente() {
		Host h = Juego.host();
		// Two separate circuits. `genV` runs at 128 V into fine wiring rated 40 V. `genA` runs at
		// its default 32 V, 16 A into copper wiring rated 4 A, feeding an advanced battery box.
		BlockPos genV = Juego.zona().west(6), genA = genV.south(4);
		poner(genV, IndtustrialbuildCustomItems.GENERADOR_CREATIVO);
		creativo(genV, 1, 0); // 128 V en cable fino de 40 V
		bornera(genV, Direction.EAST);
		poner(genV.east(2), IndtustrialbuildCustomItems.CABLEADO_COBRE_FINO);
		poner(genV.east(3), IndtustrialbuildCustomItems.CABLEADO_COBRE_FINO);
		terminal(genV.east(), genV.east(2), IndtustrialbuildCustomItems.CABLEADO_COBRE_FINO);
		poner(genA, IndtustrialbuildCustomItems.GENERADOR_CREATIVO); // 32 V, 16 A
		bornera(genA, Direction.EAST);
		for (int i = 2; i <= 4; i++)
			poner(genA.east(i), IndtustrialbuildCustomItems.CABLEADO_COBRE);
		poner(genA.east(6), IndtustrialbuildModItems.CAJA_BATERIA_AVANZADA); // pide ~15 A
		terminal(genA.east(), genA.east(2), IndtustrialbuildCustomItems.CABLEADO_COBRE);
		terminal(bornera(genA.east(6), Direction.UP), genA.east(4), IndtustrialbuildCustomItems.CABLEADO_COBRE);
		limpiarChat();
		// After 2 ticks the overloaded copper is still present, but by tick 10 it has burnt and
		// left air.
		h.tick(2);
		assertTrue(Juego.estado(genA.east(3)).getBlock() instanceof CableadoBlock, "se calienta antes de quemarse");
		h.tick(8);
		assertTrue(Juego.estado(genA.east(3)).isAir(), "sobrecorriente: (15,7 A / 4 A)² por tick");
		assertTrue(dijo("solo soporta 4 A"));
		// At 10 ticks the overvoltage cable still stands. It has burnt by tick 40.
		assertTrue(Juego.estado(genV.east(2)).getBlock() instanceof CableadoBlock, "a 128 V tarda más");
		h.tick(30);
		assertTrue(Juego.estado(genV.east(2)).isAir() && Juego.estado(genV.east(3)).isAir());
		assertTrue(dijo("recibió 128 V y solo soporta 40 V"));
		// Dos cables quemados; la bornera puede devolver además el de su enlace (revisa cada 40 ticks).
		assertTrue(sueltos(IndtustrialbuildCustomItems.CABLEADO_COBRE_FINO.get(), genV.east(2)) >= 2, "cada cable quemado suelta su ítem");
	}

	@Test
	void b9MaquinasSeRepartenElGeneradorQueNoAlcanza() {
		Host h = Juego.host();
		// Both crushers sit 2 blocks north of the wiring, at east 4 and east 10. Their terminal
		// blocks face south and link to the wiring directly below them.
		BlockPos gen = Juego.zona().west(6), m1 = gen.east(4).north(2), m2 = gen.east(10).north(2);
		poner(gen, IndtustrialbuildCustomItems.GENERADOR_CREATIVO);
		creativo(gen, 0, 0); // 32 V, 1 A: 32 EU/t para dos máquinas de 32
		for (int i = 2; i <= 10; i++)
			poner(gen.east(i), IndtustrialbuildCustomItems.CABLEADO_COBRE);
		poner(m1, IndtustrialbuildModItems.TRITURADORA);
		poner(m2, IndtustrialbuildModItems.TRITURADORA);
		terminal(bornera(gen, Direction.EAST), gen.east(2), IndtustrialbuildCustomItems.CABLEADO_COBRE);
		terminal(bornera(m1, Direction.SOUTH), gen.east(4), IndtustrialbuildCustomItems.CABLEADO_COBRE);
		terminal(bornera(m2, Direction.SOUTH), gen.east(10), IndtustrialbuildCustomItems.CABLEADO_COBRE);
		h.tick(10);
		double e1 = ((TrituradoraBlockEntity) Juego.be(m1)).energia, e2 = ((TrituradoraBlockEntity) Juego.be(m2)).energia;
		assertEquals(e1, e2, 1.0, "la cercana y la lejana reciben lo mismo");
		// Over 10 ticks the generator supplies 32 × 10 = 320 EU, and 98 % of that is 313.6 EU,
		// about 156.8 for each crusher.
		assertEquals(0.98 * 32 * 10, e1 + e2, 2.0, "entre las dos, el 98 % del generador");
	}

	@Test
	void b10FusibleSaltaSobreSuLimiteYSeRearma() {
		Host h = Juego.host();
		BlockPos gen = Juego.zona().north(6);
		// Layout going south from the generator: a terminal block at 1, thick copper at 2..4, the
		// fuse at 5, thick copper at 6..7, and the battery at 9 with its terminal block on top.
		BlockPos caja = gen.south(9), fusible = gen.south(5);
		poner(gen, IndtustrialbuildCustomItems.GENERADOR_CREATIVO);
		// Amp index 3 gives 8 A, enough for the battery to draw past the fuse's starting 4 A
		// limit.
		creativo(gen, 0, 3); // 32 V, 8 A
		poner(caja, IndtustrialbuildModItems.CAJA_BATERIA_AVANZADA);
		for (int i = 2; i <= 7; i++)
			poner(gen.south(i), i == 5 ? IndtustrialbuildCustomItems.FUSIBLE : IndtustrialbuildCustomItems.CABLEADO_COBRE_GRUESO);
		bornera(gen, Direction.SOUTH);
		BlockPos b = bornera(caja, Direction.UP);
		terminal(gen.south(), gen.south(2), IndtustrialbuildCustomItems.CABLEADO_COBRE_GRUESO);
		terminal(b, gen.south(7), IndtustrialbuildCustomItems.CABLEADO_COBRE_GRUESO);
		limpiarChat();
		h.tick(9);
		assertFalse(Juego.estado(fusible).getValue(FusibleBlock.ABIERTO), "aguanta 9 ticks sobre 4 A");
		h.tick(1);
		assertTrue(Juego.estado(fusible).getValue(FusibleBlock.ABIERTO), "salta al décimo tick");
		assertTrue(dijo("Saltó el fusible"), "avisa en el chat");
		double cargada = energia(caja);
		h.tick(5);
		// While the fuse is open the battery's stored energy must not change at all.
		assertEquals(cargada, energia(caja), 1e-6, "abierto no conduce");
		// A plain right click closes the fuse again, and a sneaking right click raises its limit
		// from 4 to 8 A.
		h.useItemOn(fusible, Direction.UP); // rearma
		h.sneak(true);
		h.useItemOn(fusible, Direction.UP); // 4 A -> 8 A
		h.sneak(false);
		assertEquals(8, FusibleBlock.limiteAmperios(Juego.estado(fusible)));
		h.tick(30);
		assertFalse(Juego.estado(fusible).getValue(FusibleBlock.ABIERTO), "7,8 A no pasan de 8 A");
		assertTrue(energia(caja) > cargada + 5000, "la caja vuelve a cargar");
	}

	@Test
	void b11TomacorrienteAlimentaLaMaquinaYSuProteccionSalta() {
		Host h = Juego.host();
		BlockPos gen = Juego.zona().west(6);
		// The socket sits in the high-voltage wiring line at east 5. The crusher, 2 blocks north
		// of it, is supplied only through an equipment cable from the socket.
		BlockPos toma = gen.east(5), maq = toma.north(2), caja = gen.east(9);
		poner(gen, IndtustrialbuildCustomItems.GENERADOR_CREATIVO); // 32 V, 16 A
		poner(maq, IndtustrialbuildModItems.TRITURADORA);
		for (int i = 2; i <= 7; i++)
			poner(gen.east(i), i == 5 ? IndtustrialbuildCustomItems.TOMACORRIENTE_BT : IndtustrialbuildCustomItems.CABLEADO_AT);
		bornera(gen, Direction.EAST);
		terminal(gen.east(), gen.east(2), IndtustrialbuildCustomItems.CABLEADO_AT);
		h.hold(de(IndtustrialbuildCustomItems.CABLE_EQUIPO_BT, 2));
		// Clicking the socket and then the machine lays one equipment cable, so the held stack of
		// 2 drops to 1.
		h.useItemOn(toma, Direction.UP);
		h.useItemOn(maq, Direction.UP);
		assertEquals(1, h.player.getMainHandItem().getCount(), "gasta un cable de equipo");
		h.tick(5);
		TrituradoraBlockEntity t = Juego.be(maq);
		assertTrue(t.energia > 100, "enchufada recibe: " + t.energia);
		// Detrás de la toma, una caja de batería grande pide más de 8 A por ella.
		poner(caja, IndtustrialbuildModItems.CAJA_BATERIA_AVANZADA);
		// Adding the battery box behind the socket pushes the current through it past 8 A.
		terminal(bornera(caja, Direction.UP), gen.east(7), IndtustrialbuildCustomItems.CABLEADO_AT);
		limpiarChat();
		h.tick(12);
		assertTrue(Juego.estado(toma).getValue(TomacorrienteBlock.DISPARADO), "la protección de 8 A salta");
		assertTrue(dijo("Saltó la protección del Tomacorriente BT"));
		double antes = t.energia;
		h.tick(5);
		assertEquals(antes, ((TrituradoraBlockEntity) Juego.be(maq)).energia, 1e-6, "sin protección no llega nada");
		h.hold(ItemStack.EMPTY);
		// Right clicking with an empty hand resets the tripped socket.
		h.useItemOn(toma, Direction.UP);
		assertFalse(Juego.estado(toma).getValue(TomacorrienteBlock.DISPARADO), "clic derecho la rearma");
	}

	@Test
	void b12BorneraConectaSusTresTerminalesYLosSuelta() {
		Host h = Juego.host();
		BlockPos gen = Juego.zona().west(6);
		poner(gen, IndtustrialbuildCustomItems.GENERADOR_CREATIVO);
		// The terminal block is at east 1, so the wiring at east 12 is 11 blocks away and over the
		// 10-block reach.
		BlockPos b = bornera(gen, Direction.EAST);
		for (int i : new int[] {2, 3, 12})
			poner(gen.east(i), IndtustrialbuildCustomItems.CABLEADO_COBRE);
		h.hold(de(IndtustrialbuildCustomItems.CABLEADO_COBRE, 16));
		h.useItemOn(b, Direction.UP);
		h.useItemOn(gen.east(12), Direction.UP);
		BorneraBlockEntity be = Juego.be(b);
		assertTrue(be.enlaces().isEmpty(), "a 11 bloques no llega (máx. 10)");
		// The terminal picked before the refused link is still held, so this click completes it at
		// a distance of 2, which costs 2 of the 16 wires.
		h.useItemOn(gen.east(3), Direction.UP);
		// Finds which of the three terminal slots the link went into.
		int i = be.destino(0) != null ? 0 : be.destino(1) != null ? 1 : 2;
		assertEquals(gen.east(3), be.destino(i), "el clic siguiente conecta el terminal guardado");
		assertEquals(14, h.player.getMainHandItem().getCount(), "gasta 1 por bloque de largo");
		// Two more links to east 2 fill the remaining terminals.
		for (int k = 0; k < 2; k++) {
			h.useItemOn(b, Direction.UP);
			h.useItemOn(gen.east(2), Direction.UP);
		}
		assertEquals(3, be.enlaces().size());
		limpiarChat();
		h.useItemOn(b, Direction.UP);
		assertTrue(dijo("Los 3 terminales de la bornera están ocupados"));
		h.hold(ItemStack.EMPTY);
		h.sneak(true);
		// Adds the terminal's own offset to the block position so the hit point lands on that
		// terminal, which picks the link to remove.
		h.useItemOn(b, Direction.UP, be.puntoTerminal(i).add(b.getX(), b.getY(), b.getZ()));
		h.sneak(false);
		assertEquals(null, be.destino(i), "shift + mano vacía suelta el terminal mirado");
		// The hand was emptied earlier, so the only copper in the inventory is the 2 wires
		// returned by the removed link.
		assertEquals(2, h.player.getInventory().countItem(IndtustrialbuildCustomItems.CABLEADO_COBRE.get()), "y devuelve su cable");
	}

	@Test
	void b13TableroAtRepartePorSusSalidasConPalanca() {
		Host h = Juego.host();
		BlockPos t = Juego.zona(), gen = t.west(3), caja = t.north(4);
		// A three-block stone wall to the south gives the board and the wiring above it something
		// to attach to.
		for (int y = 0; y <= 2; y++)
			Juego.poner(t.south().above(y), Blocks.STONE); // la pared
		h.place(t, Direction.NORTH, de(IndtustrialbuildCustomItems.TABLERO_AT, 1));
		assertTrue(Juego.estado(t.above()).getBlock() instanceof TableroAtArribaBlock, "dos bloques de alto");
		h.place(t.above(2), Direction.NORTH, de(IndtustrialbuildCustomItems.CABLEADO_AT, 1)); // baja por la pared
		poner(gen, IndtustrialbuildCustomItems.GENERADOR_CREATIVO);
		// Mode 2 with amp index 4 sets the generator to 512 V at 16 A.
		creativo(gen, 2, 4); // AT: 512 V
		terminal(bornera(gen, Direction.UP), t.above(2), IndtustrialbuildCustomItems.CABLEADO_AT);
		poner(caja, IndtustrialbuildModItems.CAJA_BATERIA_AVANZADA); // máquina de AT
		BlockPos b = bornera(caja, Direction.UP);
		h.hold(de(IndtustrialbuildCustomItems.CABLEADO_AT, 8));
		h.useItemOn(t, Direction.NORTH);
		h.useItemOn(b, Direction.UP);
		TableroAtBlockEntity tablero = Juego.be(t);
		assertEquals(b, tablero.destino(0), "salida 1 tendida a la bornera");
		// The held 8 wires drop to 3, so the output run from the board to the battery's terminal
		// block costs 5.
		assertEquals(3, h.player.getMainHandItem().getCount(), "1 cable por bloque de largo");
		h.tick(5);
		double cargada = energia(caja);
		assertTrue(cargada > 1000, "la máquina de AT recibe: " + cargada);
		h.hold(ItemStack.EMPTY);
		limpiarChat();
		// The hit point on the board's face chooses the lever: a point high and left on the upper
		// block, and a point low and right on the lower block.
		h.useItemOn(t.above(), Direction.NORTH, new Vec3(t.getX() + 0.3, t.getY() + 1.5, t.getZ() + 0.5)); // palanca 1
		assertFalse(tablero.encendida(0));
		h.tick(5);
		assertEquals(cargada, energia(caja), 1e-6, "palanca baja: no pasa nada");
		h.useItemOn(t, Direction.NORTH, new Vec3(t.getX() + 0.7, t.getY() + 0.5, t.getZ() + 0.5)); // palanca 4
		assertTrue(dijo("Salida 4 sin conectar"));
	}

	@Test
	void b14SubestacionSeArmaAbreSuPanelYBajaPorLaValla() {
		Host h = Juego.host();
		BlockPos c = Juego.zona();
		// The controller fills a 9×9×4 box with filler blocks. The loop counts them and compares
		// the total with the expected piece list.
		poner(c, IndtustrialbuildCustomItems.SUBESTACION); // de frente al jugador (NORTH)
		int piezas = 0;
		for (int x = -4; x <= 4; x++)
			for (int y = 0; y <= 3; y++)
				for (int z = -4; z <= 4; z++)
					if (Juego.estado(c.offset(x, y, z)).getBlock() instanceof SubestacionRellenoBlock)
						piezas++;
		assertEquals(SubestacionBlockEntity.PIEZAS_LOCALES.size(), piezas, "rellena su caja de 9×9×4");
		// The filler at the east edge must point back to the controller block.
		assertEquals(c, ((SubestacionRellenoBlockEntity) Juego.be(c.offset(4, 0, 0))).controlador);
		// The hit point is placed on the door, so the click opens the panel instead of acting on a
		// plain filler.
		h.useItemOn(c.offset(0, 1, -2), Direction.NORTH, new Vec3(c.getX() + 0.5, c.getY() + 1.2, c.getZ() - 1.4)); // la puerta
		assertTrue(h.mc.screen instanceof SubestacionScreen, "la puerta abre su panel: " + h.mc.screen);
		SubestacionBlockEntity sub = Juego.be(c);
		h.clickButton(12); // salida BT
		assertEquals(2, sub.salida);
		assertTrue(h.render().gui().strings().contains("2048/32V"), "el panel muestra la relación");
		h.clickButton(1);
		assertEquals(1, sub.modo, "Subir");
		// Button 20 is pressed twice, once to open the breaker and once to close it, which leaves
		// the substation in service for the power checks.
		h.clickButton(0);
		h.clickButton(20);
		assertFalse(sub.enServicio(), "la palanca abre el interruptor");
		h.clickButton(20);
		h.closeMenu();
		BlockPos gen = c.offset(0, 4, 0); // sobre un borne TX
		// The player sneaks so that placing the generator on a bushing does not open the
		// substation's panel.
		h.sneak(true);
		h.place(gen, Direction.UP, de(IndtustrialbuildCustomItems.GENERADOR_CREATIVO, 1));
		h.sneak(false);
		creativo(gen, 3, 4); // TX: 2048 V
		poner(c.east(5), IndtustrialbuildModItems.TRITURADORA); // afuera, contra la valla del lado de salida
		h.tick(10);
		assertTrue(sub.energia > 0, "entra por el lado alto");
		TrituradoraBlockEntity t = Juego.be(c.east(5));
		assertTrue(t.energia > 100, "la valla entrega la salida: " + t.energia);
		assertEquals(32, t.voltajeRecibido);
		// No drop-line vertices are drawn until a terminal block sits on the output fence.
		assertEquals(0, cordones(c));
		bornera(c.offset(4, 0, 2), Direction.EAST); // una bornera en la valla de salida
		assertTrue(cordones(c) > 0, "recibe los cordones de los bornes");
	}

	@Test
	void b15LineaAereaEntrePostesLlevaEnergiaSeCortaYSeDesarma() {
		Host h = Juego.host();
		BlockPos c = Juego.zona(), a = c.west(5), b = c.east(5), gen = a.north(3), caja = b.north(3);
		poner(a, IndtustrialbuildCustomItems.POSTE_MADERA);
		poner(b, IndtustrialbuildCustomItems.POSTE_MADERA);
		// The 6 blocks above the pole's base must all be filler, making the pole 7 tall.
		for (int y = 1; y <= 6; y++)
			assertTrue(Juego.estado(a.above(y)).getBlock() instanceof EstructuraRellenoBlock, "poste de 7 de alto");
		h.hold(de(IndtustrialbuildCustomItems.ROLLO_COBRE, 1));
		// The first roll click lands on filler 3 blocks up, and the second on the other pole's
		// base. Both count as the poles' hook points.
		h.useItemOn(a.above(3), Direction.NORTH); // un clic en el poste cuenta como su enganche
		h.useItemOn(b, Direction.NORTH);
		// The span is 10 blocks and 22 m remain, so the fresh roll must hold 32 m.
		assertEquals(22, RolloCableItem.metros(h.player.getMainHandItem()), "un tramo de 10 bloques gasta 10 m");
		poner(gen, IndtustrialbuildCustomItems.GENERADOR_CREATIVO);
		creativo(gen, 0, 2); // 32 V, 4 A
		terminal(bornera(gen, Direction.UP), a, IndtustrialbuildCustomItems.CABLEADO_COBRE);
		poner(caja, IndtustrialbuildModItems.CAJA_BATERIA_AVANZADA);
		terminal(bornera(caja, Direction.UP), b, IndtustrialbuildCustomItems.CABLEADO_COBRE);
		h.tick(5);
		assertTrue(energia(caja) > 300, "la energía cruza el tramo: " + energia(caja));
		// 512 V on copper rated 160 V cuts the span within 12 ticks.
		creativo(gen, 2, 2); // 512 V en cobre de 160 V
		limpiarChat();
		h.tick(12);
		EngancheBlockEntity ea = Juego.be(a);
		assertTrue(ea.tramos().isEmpty(), "sobretensión: se corta a los 10 ticks");
		assertTrue(dijo("Se cortó un cable aéreo de Cobre"));
		assertTrue(sueltos(IndtustrialbuildCustomItems.ROLLO_COBRE.get(), a) == 0, "cortado no devuelve el rollo");
		h.hold(de(IndtustrialbuildCustomItems.ROLLO_COBRE, 1));
		h.useItemOn(a, Direction.NORTH);
		h.useItemOn(b, Direction.NORTH);
		assertEquals(1, ea.tramos().size());
		h.hold(ItemStack.EMPTY);
		h.sneak(true);
		// A sneaking click with an empty hand anywhere on the pole removes its newest span and
		// drops the roll.
		h.useItemOn(a.above(2), Direction.NORTH); // shift + mano vacía desarma el último tramo
		h.sneak(false);
		assertTrue(ea.tramos().isEmpty());
		assertEquals(1, sueltos(IndtustrialbuildCustomItems.ROLLO_COBRE.get(), a), "cae el rollo con sus metros");
	}

	@Test
	void b15TramoAguantaSobrecorrienteTresSegundosYSeisPorEnganche() {
		Host h = Juego.host();
		BlockPos a = Juego.zona(), b = a.east(6), gen = a.west(3), caja = b.east(2);
		poner(a, IndtustrialbuildCustomItems.AISLADOR_PARED);
		poner(b, IndtustrialbuildCustomItems.AISLADOR_PARED);
		// The metal pole stands at west 7, only so the test can check that it refuses a copper
		// roll.
		poner(a.west(7), IndtustrialbuildCustomItems.POSTE_METALICO);
		h.hold(de(IndtustrialbuildCustomItems.ROLLO_COBRE, 1));
		limpiarChat();
		h.useItemOn(a.west(7), Direction.NORTH);
		assertTrue(dijo("no lleva cable de Cobre"), "el poste metálico lleva Aluminio-Acero");
		h.useItemOn(a, Direction.NORTH);
		h.useItemOn(b, Direction.NORTH);
		poner(gen, IndtustrialbuildCustomItems.GENERADOR_CREATIVO); // 32 V, 16 A
		terminal(bornera(gen, Direction.UP), a, IndtustrialbuildCustomItems.CABLEADO_COBRE);
		poner(caja, IndtustrialbuildModItems.CAJA_BATERIA_AVANZADA); // pide ~15 A, el cobre aguanta 6 A
		terminal(bornera(caja, Direction.UP), b, IndtustrialbuildCustomItems.CABLEADO_COBRE);
		EngancheBlockEntity ea = Juego.be(a);
		// The player is moved 3.5 blocks along the span and just off its line, under the sagging
		// cable, so shocks can land.
		h.onServer(() -> h.player.teleportTo(h.overworld, a.getX() + 3.5, a.getY(), a.getZ() + 0.15, 0, 0)); // bajo el cable que cuelga
		h.tick(50);
		assertEquals(1, ea.tramos().size(), "la sobrecorriente aguanta más que la sobretensión");
		// The message reports 31 V rather than 32, so the voltage drop along the feed already
		// applies.
		assertTrue(h.player.getHealth() < 20 && dijo("Cable aéreo desnudo con 31 V"), "el cobre desnudo da descargas");
		limpiarChat();
		// Together with the earlier 50, 62 ticks have passed, so the overcurrent cut-off falls
		// between ticks 50 and 62.
		h.tick(12);
		assertTrue(ea.tramos().isEmpty() && dijo("aguanta 6 A"), "a los 60 ticks se corta");
		// Un enganche lleva hasta 6 tramos; el séptimo no gasta metros.
		int[][] otros = {{0, -7}, {-5, -5}, {5, -5}, {-7, 3}, {4, 5}, {-3, 6}};
		for (int[] o : otros)
			poner(a.offset(o[0], 0, o[1]), IndtustrialbuildCustomItems.AISLADOR_PARED);
		for (int[] o : otros) {
			h.hold(de(IndtustrialbuildCustomItems.ROLLO_COBRE, 1));
			h.useItemOn(a, Direction.NORTH);
			h.useItemOn(a.offset(o[0], 0, o[1]), Direction.NORTH);
		}
		assertEquals(6, ea.tramos().size());
		// The copper meters held before the seventh attempt, used to show the refused span costs
		// nothing.
		int metros = metrosDeCobre();
		limpiarChat();
		h.useItemOn(a, Direction.NORTH);
		h.useItemOn(b, Direction.NORTH);
		assertTrue(dijo("ya tiene 6 tramos"));
		assertEquals(6, ea.tramos().size());
		assertEquals(metros, metrosDeCobre(), "el séptimo tramo no se cobra");
	}

	@Test
	void b15TramoSinConsumidoresIgualDaDescargasYSeCortaPorSobretension() {
		Host h = Juego.host();
		BlockPos a = Juego.zona(), b = a.east(6), gen = a.west(3);
		poner(a, IndtustrialbuildCustomItems.AISLADOR_PARED);
		poner(b, IndtustrialbuildCustomItems.AISLADOR_PARED);
		h.hold(de(IndtustrialbuildCustomItems.ROLLO_COBRE, 1));
		h.useItemOn(a, Direction.NORTH);
		h.useItemOn(b, Direction.NORTH);
		poner(gen, IndtustrialbuildCustomItems.GENERADOR_CREATIVO); // 32 V y nada que consuma
		terminal(bornera(gen, Direction.UP), a, IndtustrialbuildCustomItems.CABLEADO_COBRE);
		EngancheBlockEntity ea = Juego.be(a);
		limpiarChat();
		h.onServer(() -> h.player.teleportTo(h.overworld, a.getX() + 3.5, a.getY(), a.getZ() + 0.15, 0, 0)); // bajo el cable
		h.tick(20);
		// The line shocks the player even though nothing on it draws current.
		assertTrue(h.player.getHealth() < 20 && dijo("Cable aéreo desnudo con 32 V"), "el cobre desnudo da descargas sin carga");
		// The player is moved 2.5 blocks south of the generator, away from the line, before the
		// voltage is raised.
		h.onServer(() -> h.player.teleportTo(h.overworld, gen.getX() + 0.5, gen.getY(), gen.getZ() + 2.5, 0, 0));
		creativo(gen, 2, 0); // 512 V en cobre de 160 V
		h.tick(12);
		assertTrue(ea.tramos().isEmpty() && dijo("llevaba 512 V y aguanta 160 V"), "sobretensión sin carga: se corta a los 10 ticks");
	}

	@Test
	void b15TorreDeAltaTensionOcupaSuLugar() {
		Host h = Juego.host();
		BlockPos t = Juego.zona();
		poner(t, IndtustrialbuildCustomItems.TORRE_ALTA_TENSION);
		int piezas = 0;
		// The scan box is 11 wide, 20 tall and 5 deep around the base. The count must equal the
		// number of cells in the tower's shape model.
		for (int x = -5; x <= 5; x++)
			for (int y = 0; y <= 19; y++)
				for (int z = -2; z <= 2; z++)
					if (Juego.estado(t.offset(x, y, z)).getBlock() instanceof EstructuraRellenoBlock)
						piezas++;
		assertEquals(EstructuraShapes.modelo(Juego.estado(t).getBlock()).celdas().size(), piezas, "20 de alto con sus crucetas");
		limpiarChat();
		// This spot is inside the tower's footprint, so placing a 9-tall metal pole there fails
		// with a chat message.
		poner(t.offset(1, 0, 1), IndtustrialbuildCustomItems.POSTE_METALICO);
		assertFalse(Juego.estado(t.offset(1, 0, 1)).getBlock() instanceof PosteBlock, "entre las patas no hay lugar para 9 de alto");
		assertTrue(dijo("No hay lugar"));
		h.hold(de(IndtustrialbuildCustomItems.ROLLO_ALTA_TENSION, 1));
		// Clicking the tower 12 blocks up with the high-voltage roll starts a span.
		h.useItemOn(t.above(12), Direction.NORTH);
		assertTrue(dijo("Ahora haz clic en el otro enganche (hasta 48 bloques)"), "la torre lleva alta tensión");
	}

	@Test
	void b16TransformadorSubeYBajaSegunSuModo() {
		Host h = Juego.host();
		BlockPos t = Juego.zona(), alto = t.north(), lado = t.west();
		// The generator on the east side supplies 32 V. The compressor sits at the front (north)
		// and the crusher on the west side, so each output of the transformer can be checked.
		poner(t, IndtustrialbuildModItems.TRANSFORMADOR_LV); // frente (lado alto) al norte
		poner(t.east(), IndtustrialbuildCustomItems.GENERADOR_CREATIVO); // 32 V por un costado
		poner(alto, IndtustrialbuildModItems.COMPRESOR); // MT en el frente
		poner(lado, IndtustrialbuildModItems.TRITURADORA); // BT en el otro costado
		h.tick(5);
		assertEquals(128, ((CompresorBlockEntity) Juego.be(alto)).voltajeRecibido, "auto sin redstone: sube a 128 V por el frente");
		assertEquals(0.0, ((TrituradoraBlockEntity) Juego.be(lado)).energia, "subiendo no entrega por los costados");
		h.useItemOn(t, Direction.UP);
		assertTrue(h.mc.screen instanceof GUITransfomadorLVScreen, "abre su pantalla: " + h.mc.screen);
		// Clicks the first `Button` on the transformer screen, 2 pixels inside its corner, which
		// switches the mode to step-down.
		Button modo = (Button) h.mc.screen.renderables.stream().filter(r -> r instanceof Button).findFirst().orElseThrow();
		h.mc.screen.mouseClicked(modo.getX() + 2, modo.getY() + 2, 0);
		assertEquals(1, ((TransformadorLVBlockEntity) Juego.be(t)).modo, "el botón manda TransformadorModoPacket: Bajar");
		assertTrue(h.render().gui().strings().contains("Bajada"));
		h.closeMenu();
		// Removes the first generator and the compressor, so the only input is now the 128 V
		// generator at the front.
		h.breakBlock(t.east());
		h.breakBlock(alto);
		poner(alto, IndtustrialbuildCustomItems.GENERADOR_CREATIVO);
		creativo(alto, 1, 4); // 128 V en el frente
		h.tick(5);
		TrituradoraBlockEntity tri = Juego.be(lado);
		assertTrue(tri.energia > 0, "bajando entrega por los costados");
		assertEquals(32, tri.voltajeRecibido);
	}

	@Test
	void b19MultimetroLeeCableFusibleYMaquinaYLasGafasSusFilas() throws InterruptedException {
		Host h = Juego.host();
		// Going south from the generator: a terminal block at 1, copper at 2..3, the fuse at 4,
		// copper at 5..6, a terminal block at 7 and the crusher at 8. `cable` is the copper at 3.
		BlockPos gen = Juego.zona().north(6), maq = gen.south(8), fusible = gen.south(4), cable = gen.south(3);
		poner(gen, IndtustrialbuildCustomItems.GENERADOR_CREATIVO);
		poner(maq, IndtustrialbuildModItems.TRITURADORA);
		for (int i = 2; i <= 6; i++)
			poner(gen.south(i), i == 4 ? IndtustrialbuildCustomItems.FUSIBLE : IndtustrialbuildCustomItems.CABLEADO_COBRE);
		terminal(bornera(gen, Direction.SOUTH), gen.south(2), IndtustrialbuildCustomItems.CABLEADO_COBRE);
		terminal(bornera(maq, Direction.NORTH), gen.south(6), IndtustrialbuildCustomItems.CABLEADO_COBRE);
		h.tick(5);
		h.hold(new ItemStack(MultimetroRegistrar.MULTIMETRO));
		limpiarChat();
		h.useItemOn(cable, Direction.UP);
		// 25 % is 1 A against the copper's 4 A rating, and 31.9 V includes the drop along the
		// cable.
		assertTrue(dijo("Voltaje: 31.9 V") && dijo("Corriente: 1.00 A") && dijo("Cable al 25 %"), "32 EU/t a 32 V, con su caída");
		h.useItemOn(fusible, Direction.UP);
		assertTrue(dijo("Límite: 4 A"));
		h.useItemOn(maq, Direction.UP);
		assertTrue(dijo("Red: BT 32 V") && dijo("Voltaje dentro del rango"));
		assertTrue(h.mc.screen == null, "el multímetro no abre la máquina");
		h.hold(ItemStack.EMPTY);
		h.onServer(() -> h.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(GafasIngenieriaRegistrar.GAFAS_INGENIERIA)));
		// Points the client's crosshair at the cable directly, so the goggles have a block to
		// report on.
		h.mc.hitResult = new BlockHitResult(Vec3.atCenterOf(cable), Direction.UP, cable, false);
		boolean enVivo = false;
		// The goggles refresh their rows at most every 100 ms, so the test renders up to 3 times,
		// 150 ms apart, until the current appears.
		for (int i = 0; i < 3 && !enVivo; i++, Thread.sleep(150)) // las gafas piden las filas como mucho cada 100 ms
			enVivo = h.render().gui().strings().stream().anyMatch(t -> t.contains("1.00 A"));
		// Takes the goggles off so later tests start without them.
		h.onServer(() -> h.player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY));
		assertTrue(enVivo, "las gafas muestran la corriente que manda el servidor (GafasRedPacket)");
	}

	@Test
	void b20SobretensionQuemaLaMaquinaYElCircuitoLaRepara() {
		Host h = Juego.host();
		BlockPos gen = Juego.zona(), maq = gen.east();
		poner(gen, IndtustrialbuildCustomItems.GENERADOR_CREATIVO);
		poner(maq, IndtustrialbuildModItems.TRITURADORA); // BT: aguanta hasta 40 V
		// 128 V into a machine rated for low voltage, 40 V at most.
		creativo(gen, 1, 4); // 128 V
		limpiarChat();
		h.tick(1);
		assertTrue(dijo("Sobretensión: llegan 128 V a una máquina de BT (máx. 40 V)"), "avisa desde el primer tick");
		// After 19 ticks the machine is not burnt yet, and after 21 it is.
		h.tick(18);
		assertFalse(quemada(maq), "se calienta: +5 por tick pasando el doble de su máximo");
		h.tick(2);
		assertTrue(quemada(maq) && dijo("La máquina se quemó por sobretensión"));
		creativo(gen, 0, 4); // de vuelta a 32 V
		h.tick(5);
		TrituradoraBlockEntity t = Juego.be(maq);
		assertEquals(0.0, t.energia, "quemada no carga");
		// A burnt machine without a spare part neither opens its screen nor gets repaired, and the
		// message names the part needed.
		h.useItemOn(maq, Direction.UP);
		assertTrue(h.mc.screen == null && dijo("Repárala con clic derecho llevando: Circuito"), "sin repuesto no abre ni se repara");
		h.hold(de(IndtustrialbuildModItems.CIRCUITO_ELECTRICO, 2));
		h.useItemOn(maq, Direction.UP);
		assertFalse(quemada(maq));
		assertEquals(1, h.player.getMainHandItem().getCount(), "gasta el circuito");
		h.tick(5);
		assertTrue(t.energia > 0, "reparada vuelve a cargar");
		// At 512 V the overvoltage is large enough to make the machine explode on the first tick.
		creativo(gen, 2, 4); // 512 V: 4 veces o más de lo que aguanta
		h.tick(1);
		assertTrue(dijo("¡Explotó!"));
	}

	@Test
	void b16MediaYAltaSubenEnCadenaHastaTransmision() {
		Host h = Juego.host();
		BlockPos mv = Juego.zona(), hv = mv.north(), caja = hv.north();
		poner(mv, IndtustrialbuildModItems.TRANSFORMADOR_MV);
		// The HV transformer sits north of the MV one and takes its input from it. The battery
		// sits north of the HV one, and the generator east of the MV one.
		poner(hv, IndtustrialbuildModItems.TRANSFORMADOR_HV); // toma del MV por detrás
		h.useItemOn(mv, Direction.UP);
		assertTrue(h.mc.screen instanceof GUITransfomadorMVScreen, "" + h.mc.screen);
		h.closeMenu();
		h.useItemOn(hv, Direction.UP);
		assertTrue(h.mc.screen instanceof GUITransfomadorHVScreen, "" + h.mc.screen);
		h.closeMenu();
		poner(mv.east(), IndtustrialbuildCustomItems.GENERADOR_CREATIVO);
		creativo(mv.east(), 1, 4); // 128 V
		poner(caja, IndtustrialbuildModItems.CAJA_BATERIA_AVANZADA); // AT: aguanta hasta 640 V
		limpiarChat();
		// Each step fills its buffer on one tick and offers energy on the next, so 3 ticks are
		// enough for 2048 V to reach the battery.
		h.tick(3); // cada escalón llena su buffer y ofrece al tick siguiente
		assertTrue(dijo("llegan 2048 V a una máquina de AT"), "128 V -> 512 V -> 2048 V");
	}

	// ---------------------------------------------------------------- lo que hace el jugador

	private static ItemStack de(Supplier<? extends Item> item, int n) {
		// A stack of `n` of the supplied item.
		return new ItemStack(item.get(), n);
	}

	/** Pone el bloque de un ítem sobre el piso. */
	private static void poner(BlockPos pos, Supplier<? extends Item> item) {
		// Places with the host's default placement, which the doc comment describes as on the
		// floor.
		Juego.host().place(pos, de(item, 1));
	}

	/** Atornilla una bornera en la cara de un aparato (con shift, para no abrir su pantalla). */
	private static BlockPos bornera(BlockPos aparato, Direction cara) {
		// Sneaking lets the terminal block go onto the appliance's face without opening the
		// appliance. The returned position lets callers pass it straight to `terminal`.
		Host h = Juego.host();
		h.sneak(true);
		h.place(aparato.relative(cara), cara, de(IndtustrialbuildCustomItems.BORNERA, 1));
		h.sneak(false);
		return aparato.relative(cara);
	}

	/** Con cableado en la mano: clic en la bornera y después en un tramo de ese cableado. */
	private static void terminal(BlockPos bornera, BlockPos cable, Supplier<? extends Item> cableado) {
		Host h = Juego.host();
		// 16 wires cover any link within the 10-block reach. The hand is emptied afterwards so a
		// later click is not made with wire.
		h.hold(de(cableado, 16));
		h.useItemOn(bornera, Direction.UP);
		h.useItemOn(cable, Direction.UP);
		h.hold(ItemStack.EMPTY);
	}

	/** Abre el generador creativo y elige con sus botones la tensión (0 BT .. 3 TX) y los amperios (0..4: 1..16 A). */
	private static void creativo(BlockPos gen, int modo, int amp) {
		Host h = Juego.host();
		h.hold(ItemStack.EMPTY);
		// The hand is emptied first so that the click opens the generator's screen.
		h.useItemOn(gen, Direction.UP);
		assertTrue(h.mc.screen instanceof GeneradorCreativoScreen, "abre su pantalla: " + h.mc.screen);
		// Mode buttons sit in one column with their tops at rows 26, 48, 70 and 92, and amp
		// buttons in one row at 25-pixel spacing. Both clicks land 10 pixels inside a button. For
		// example, mode 2 and amp 4 click (26, 80) and then (126, 127).
		clic(16 + 10, new int[] {26, 48, 70, 92}[modo] + 10);
		clic(16 + amp * 25 + 10, 120 + 7);
		h.closeMenu();
	}

	/** Clic del mouse en la pantalla abierta, en coordenadas de su imagen. */
	private static void clic(int x, int y) {
		Screen s = Juego.host().mc.screen;
		// `leftPos` and `topPos` are protected fields of `AbstractContainerScreen`, so they are
		// read by reflection to turn image coordinates into screen coordinates.
		int izq = campo(s, "leftPos"), arriba = campo(s, "topPos");
		s.mouseClicked(izq + x, arriba + y, 0);
		// Syncs the host after the click, before the next step reads state.
		Juego.host().sync();
	}

	private static int campo(Object o, String nombre) {
		try {
			Field f = AbstractContainerScreen.class.getDeclaredField(nombre);
			f.setAccessible(true);
			return f.getInt(o);
		} catch (ReflectiveOperationException e) {
			// A missing or inaccessible field fails the test at once, wrapped as an unchecked
			// exception.
			throw new IllegalStateException(e);
		}
	}

	/** Vértices de cordón que dibuja el renderer de la subestación (de sus bornes a las borneras de la valla). */
	private static int cordones(BlockPos sub) {
		// Renders the client copy of the substation once, at a partial tick of 0.5, into a fresh
		// buffer source. It then counts only the vertices drawn with the solid white-texture
		// render type, the type used for the drop lines.
		MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
		Juego.host().mc.getBlockEntityRenderDispatcher().render(Juego.beCliente(sub), 0.5f, new PoseStack(), buffers);
		return buffers.vertexCount(RenderType.entitySolid(ResourceLocation.withDefaultNamespace("textures/misc/white.png")));
	}

	/** Ítems de este tipo tirados en el suelo cerca de pos. */
	private static int sueltos(Item item, BlockPos pos) {
		Host h = Juego.host();
		// The box is the block grown by 3, 7×7×7. Stack counts are summed, not entities.
		return h.call(() -> h.overworld.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(3)).stream()
				.filter(e -> e.getItem().is(item)).mapToInt(e -> e.getItem().getCount()).sum());
	}

	private static int metrosDeCobre() {
		Host h = Juego.host();
		// Adds up the meters left on every copper roll in the main inventory slots.
		return h.call(() -> h.player.getInventory().items.stream()
				.filter(st -> st.is(IndtustrialbuildCustomItems.ROLLO_COBRE.get())).mapToInt(RolloCableItem::metros).sum());
	}

	private static boolean quemada(BlockPos pos) {
		return Juego.host().call(() -> MaquinasQuemadas.esta(Juego.host().overworld, pos));
	}

	private static double energia(BlockPos pos) {
		return Juego.host().call(() -> EnergiaRedProcedure.getEnergiaFuente(Juego.host().overworld.getBlockEntity(pos)));
	}

	private static void limpiarChat() {
		// Clears the player's received messages so that `dijo` sees only what arrives afterwards.
		Juego.host().onServer(() -> Juego.host().player.messages.clear());
	}

	/** ¿Le llegó al jugador un mensaje con este texto? */
	private static boolean dijo(String texto) {
		// Matches by substring, so a fragment such as "aguanta 6 A" is enough.
		return Juego.host().call(() -> Juego.host().player.messages.stream().anyMatch(m -> m.message().getString().contains(texto)));
	}
}
