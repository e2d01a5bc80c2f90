package net.mcreator.indtustrialbuild;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.List;
import java.util.function.Supplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import host.Host;
import net.mcreator.indtustrialbuild.block.entity.CentrifugaGasBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ControladorRefineriaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.FabricadorUuMateriaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.IntercambiadorCalorBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MotorBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MotorEntradaCombustibleBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MotorSalidaEnergiaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.PuertoFluidoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ReactorNuclearCentralBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ReactorNuclearSalidaEnergiaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TanqueFluidoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TorreEnfriamientoCarcasaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TorreEnfriamientoSalidaRefrigeranteBlockEntity;
import net.mcreator.indtustrialbuild.client.gui.CentrifugaGasScreen;
import net.mcreator.indtustrialbuild.client.gui.FabricadorUuMateriaScreen;
import net.mcreator.indtustrialbuild.client.gui.GUIControladorRefineriaScreen;
import net.mcreator.indtustrialbuild.client.gui.IntercambiadorCalorScreen;
import net.mcreator.indtustrialbuild.client.gui.MotorControlScreen;
import net.mcreator.indtustrialbuild.client.gui.ReactorNuclearScreen;
import net.mcreator.indtustrialbuild.client.gui.TorreEnfriamientoScreen;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * Trabajos E1-E6: refinería, motor de combustión, reactor nuclear, torre de enfriamiento, cadena
 * del uranio y fabricador de UU-Materia. Cada estructura se arma bloque a bloque como lo haría el
 * jugador; la energía sale de un generador creativo puesto al lado y los fluidos llegan desde un
 * tanque llenado con baldes, por una tubería de madera.
 */
class MultibloquesTest {

	@AfterEach
	void curar() {
		Host h = Juego.host();
		h.closeMenu();
		h.sneak(false);
		h.onServer(() -> {
			h.player.removeAllEffects();
			h.player.setHealth(h.player.getMaxHealth());
		});
	}

	// ── E1 Refinería ──────────────────────────────────────────────────────

	@Test
	void e1RefineriaDestilaCrudoYSacaElProductoElegido() {
		Host h = Juego.host();
		BlockPos c = Juego.zona().offset(0, 1, -3);
		BlockPos ctrl = refineria(c, true);
		fuente(c.offset(0, -1, -2), "128V");
		tanqueConTuberia(c.offset(4, -1, 0), Direction.WEST, IndtustrialbuildModItems.PETROLEO_CRUDO_BUCKET.get(), 1);
		BlockPos tanque = tanqueDeSalida(c.offset(-4, -1, 0), Direction.EAST);

		abrir(ctrl);
		assertInstanceOf(GUIControladorRefineriaScreen.class, h.mc.screen);
		pulsar("Die");
		assertEquals(1, h.call(() -> Juego.<ControladorRefineriaBlockEntity>be(ctrl).modoSalida));

		h.tick(450);
		ControladorRefineriaBlockEntity r = Juego.be(ctrl);
		assertEquals(List.of(0, 500, 0, 150), h.call(() -> List.of(r.mbPetroleo, r.mbGasolina, r.mbDiesel, r.mbQueroseno)));
		assertTrue(h.call(() -> r.getItem(0).is(IndtustrialbuildModItems.ASFALTO.get())));
		// La tubería saca solo el diésel, el modo elegido, y lo lleva al tanque.
		assertEquals(new FluidStack(IndtustrialbuildModFluids.DIESEL.get(), 250).toString(), fluido(tanque).toString());
		assertEquals("500", fila("Gasolina"));
		assertEquals("Die", fila("Modo"));
	}

	@Test
	void e1RefineriaIncompletaAvisaQueFaltaLaChimenea() {
		Host h = Juego.host();
		BlockPos c = Juego.zona().offset(0, 1, -3);
		BlockPos ctrl = refineria(c, false);
		h.tick(20);
		assertTrue(revisar(ctrl).contains("Capa 6 (tapa): falta ChimeneaRefineria"));
		abrir(ctrl);
		assertEquals("No form.", fila("Estado"));
		h.closeMenu();

		colocar(c.above(4), IndtustrialbuildModBlocks.CHIMENEA_REFINERIA.get());
		h.tick(20);
		assertTrue(revisar(ctrl).contains("Refinería formada."));
		assertTrue(h.call(() -> Juego.<ControladorRefineriaBlockEntity>be(ctrl).formada));
	}

	@Test
	void e1RefineriaNoTomaEnergiaDeUnaRedDe32V() {
		Host h = Juego.host();
		BlockPos c = Juego.zona().offset(0, 1, -3);
		BlockPos ctrl = refineria(c, true);
		fuente(c.offset(0, -1, -2), "32V");
		tanqueConTuberia(c.offset(4, -1, 0), Direction.WEST, IndtustrialbuildModItems.PETROLEO_CRUDO_BUCKET.get(), 1);
		h.tick(200);
		// Máquina de MT (128 V): por debajo de la mitad de su tensión no consume, y sin EU no destila.
		ControladorRefineriaBlockEntity r = Juego.be(ctrl);
		assertTrue(h.call(() -> r.formada && r.energia == 0 && !r.procesando && r.mbPetroleo == 1000));
		abrir(ctrl);
		assertEquals("Parada", fila("Estado"));
		assertEquals("0%", fila("Avance"));
	}

	// ── E2 Motor de combustión ────────────────────────────────────────────

	@Test
	void e2MotorQuemaGasolinaYSePrendeYApagaDesdeElControl() {
		Host h = Juego.host();
		BlockPos m = Juego.zona().offset(0, 0, -3);
		motor(m, true);
		MotorBlockEntity nucleo = Juego.be(m);
		MotorEntradaCombustibleBlockEntity entrada = Juego.be(m.west());

		abrir(m.north());
		assertInstanceOf(MotorControlScreen.class, h.mc.screen);
		meter(new ItemStack(IndtustrialbuildModItems.GASOLINA_BUCKET.get()));
		meter(new ItemStack(IndtustrialbuildModItems.REFRIGERANTE_BUCKET.get()));
		pulsar("ON");
		h.tick(20);
		assertFalse(h.call(() -> nucleo.encendido));
		assertEquals(1000, h.call(() -> entrada.tanqueCombustible.getFluidAmount()), "apagado no quema");
		assertEquals(1000, h.call(() -> entrada.tanqueRefrigerante.getFluidAmount()));

		pulsar("OFF");
		h.tick(200);
		assertTrue(h.call(() -> nucleo.encendido));
		assertEquals(600, h.call(() -> entrada.tanqueCombustible.getFluidAmount()), "2 mB de gasolina por tick");
		assertTrue(h.call(() -> Juego.<MotorSalidaEnergiaBlockEntity>be(m.above()).energia) > 1000);
		assertEquals("Marcha", fila("Estado"));
		assertEquals("12 C", fila("Temp"));
	}

	@Test
	void e2MotorIncompletoDiceSoloLaPiezaQueFalta() {
		Host h = Juego.host();
		BlockPos m = Juego.zona().offset(0, 0, -3);
		motor(m, false);
		h.tick(5);
		assertEquals("§cEstructura incompleta. Falta: Motor Escape", revisar(m));
		assertFalse(h.call(() -> Juego.<MotorBlockEntity>be(m).formado));
		colocar(m.east(), IndtustrialbuildModBlocks.MOTOR_ESCAPE.get());
		h.tick(5);
		assertTrue(revisar(m).contains("Motor formado!"));
	}

	@Test
	void e2MotorSinRefrigeranteSeRecalientaYSeDetieneHasta250() {
		Host h = Juego.host();
		BlockPos m = Juego.zona().offset(0, 0, -3);
		motor(m, true);
		MotorBlockEntity nucleo = Juego.be(m);
		MotorEntradaCombustibleBlockEntity entrada = Juego.be(m.west());
		abrir(m.north());
		// El jugador repone un balde de gasolina cada 400 ticks (el motor quema 800 mB en ese rato).
		for (int i = 0; i < 25 && !h.call(() -> nucleo.sobrecalentado); i++) {
			h.clickSlot(1, 0, ClickType.QUICK_MOVE);
			meter(new ItemStack(IndtustrialbuildModItems.GASOLINA_BUCKET.get()));
			h.tick(400);
		}
		assertTrue(h.call(() -> nucleo.sobrecalentado), "a 500 °C se recalienta");
		int combustible = h.call(() -> entrada.tanqueCombustible.getFluidAmount());
		h.tick(50);
		assertEquals(combustible, h.call(() -> entrada.tanqueCombustible.getFluidAmount()), "recalentado no quema");
		assertEquals("Caliente", fila("Estado"));

		// Con refrigerante baja 2,1 °C por tick y solo vuelve a andar por debajo de 250 °C.
		meter(new ItemStack(IndtustrialbuildModItems.REFRIGERANTE_BUCKET.get()));
		h.tick(50);
		assertTrue(h.call(() -> nucleo.sobrecalentado && nucleo.temperatura > 250));
		h.tick(150);
		assertFalse(h.call(() -> nucleo.sobrecalentado));
		assertEquals("Marcha", fila("Estado"));
	}

	// ── E3 Reactor nuclear ────────────────────────────────────────────────

	@Test
	void e3ReactorQuemaUnaVarillaYCalientaElRefrigerante() {
		Host h = Juego.host();
		BlockPos z = Juego.zona();
		BlockPos ctrl = reactor(z.offset(0, 3, -4), true);
		tanqueConTuberia(z.offset(1, 0, -7), Direction.SOUTH, IndtustrialbuildModItems.REFRIGERANTE_BUCKET.get(), 1);

		abrir(ctrl);
		assertInstanceOf(ReactorNuclearScreen.class, h.mc.screen);
		meter(new ItemStack(IndtustrialbuildModItems.VARILLA_URANIO.get()));
		meter(new ItemStack(IndtustrialbuildModItems.DUAL_VARILLA_VACIA_URANIO.get()));
		deslizar("BARRAS DE CONTROL", 0.5);
		ReactorNuclearCentralBlockEntity r = Juego.be(ctrl);
		assertEquals(50, h.call(() -> r.controlRod));

		h.tick(150);
		// 100 EU/t de la varilla, la mitad con las barras a 50 %; 5 mB/t de refrigerante la enfrían.
		assertTrue(h.call(() -> r.activo && r.temperatura < 50), "temperatura " + r.temperatura);
		// La varilla gastada ni cuenta ni rinde, y sigue siendo la doble.
		assertTrue(h.call(() -> r.contarVarrillas() == 1 && r.getItem(1).is(IndtustrialbuildModItems.DUAL_VARILLA_VACIA_URANIO.get())));
		double eu = h.call(() -> Juego.<ReactorNuclearSalidaEnergiaBlockEntity>be(z.offset(0, 0, -4)).energia);
		assertTrue(eu > 2000 && eu % 50 == 0, "energía " + eu);
		assertTrue(h.call(() -> Juego.<PuertoFluidoBlockEntity>be(z.offset(-1, 0, -4)).tanque.getFluidAmount()) > 200);
		assertEquals("Activo", fila("Estado"));
		assertEquals("50%", fila("Barras"));
	}

	@Test
	void e3ReactorIncompletoNoArrancaYSinRefrigeranteSeFunde() {
		Host h = Juego.host();
		BlockPos z = Juego.zona();
		BlockPos ctrl = reactor(z.offset(0, 3, -4), false);
		abrir(ctrl);
		for (int i = 0; i < 6; i++)
			meter(new ItemStack(IndtustrialbuildModItems.QUAD_VARILLA_URANIO.get()));
		h.closeMenu();
		ReactorNuclearCentralBlockEntity r = Juego.be(ctrl);
		h.tick(20);
		assertTrue(h.call(() -> !r.formado && r.temperatura == 0 && r.contarVarrillas() == 6));
		assertTrue(revisar(ctrl).contains("Estructura incompleta"));

		colocar(z.offset(2, 6, -4), IndtustrialbuildModBlocks.CRISTAL_REFORZADO.get());
		h.tick(60);
		assertTrue(h.call(() -> r.formado && r.temperatura > 5000), "6 varillas quad: 120 °C por tick");
		h.tick(40);
		// A 10.000 °C se funde: explota, pierde las varillas y la estructura queda en pie.
		assertTrue(h.call(() -> r.contarVarrillas() == 0 && r.temperatura == 0 && !r.activo));
		assertTrue(Juego.estado(ctrl).is(IndtustrialbuildModBlocks.REACTOR_NUCLEAR_CENTRAL.get()));
	}

	// ── E4 Torre de enfriamiento ──────────────────────────────────────────

	@Test
	void e4TorreEnfriaElRefrigeranteCaliente() {
		Host h = Juego.host();
		BlockPos t = Juego.zona().offset(0, 0, -3);
		torre(t, true);
		fuente(t.relative(Direction.SOUTH, 2), "128V");
		tanqueConTuberia(t.relative(Direction.WEST, 4), Direction.EAST, Items.WATER_BUCKET, 1);
		tanqueConTuberia(t.relative(Direction.EAST, 4), Direction.WEST, IndtustrialbuildModItems.REFRIGERANTE_CALIENTE_BUCKET.get(), 1);

		h.tick(5);
		abrir(t.offset(1, 2, 0));
		assertInstanceOf(TorreEnfriamientoScreen.class, h.mc.screen);
		deslizar("MODO DE ENFRIAMIENTO", 1.0);
		TorreEnfriamientoCarcasaBlockEntity torre = Juego.be(t);
		assertEquals(100, h.call(() -> torre.modoEnfriamiento));
		assertEquals("3.0x", fila("Velocid."));

		h.tick(200);
		// 1000 mB caliente + 250 mB de agua = 1000 mB de refrigerante frío, que sale todo por el
		// puerto de salida (200 mB por tick), también cuando la torre ya no tiene qué enfriar.
		TorreEnfriamientoSalidaRefrigeranteBlockEntity salida = Juego.be(t.north());
		assertTrue(h.call(() -> salida.tanque.getFluid().getFluid() == IndtustrialbuildModFluids.REFRIGERANTE.get()));
		assertEquals(1000, h.call(() -> salida.tanque.getFluidAmount()));
		assertEquals(0, h.call(() -> torre.getTanqueFrio().getFluidAmount()));
		assertEquals(0, h.call(() -> torre.getTanqueCaliente().getFluidAmount()));
		assertEquals(750, h.call(() -> torre.getTanqueAgua().getFluidAmount()));
		assertEquals("Si", fila("Formado"));
	}

	@Test
	void e4TorreIncompletaAvisaQueFalta() {
		Host h = Juego.host();
		BlockPos t = Juego.zona().offset(0, 0, -3);
		torre(t, false);
		h.tick(5);
		int antes = h.player.messages.size();
		assertTrue(revisar(t.offset(-1, 1, 0)).endsWith("1 al Norte 1 al Este (techo)"));
		assertTrue(h.player.messages.get(antes).message().getString().contains("Estructura incompleta"));
		colocar(t.offset(1, 4, -1), IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_CARCASA.get());
		h.tick(5);
		assertTrue(revisar(t.offset(-1, 1, 0)).contains("Torre de Enfriamiento formada!"));
	}

	// ── E5 Cadena del uranio ──────────────────────────────────────────────

	@Test
	void e5CadenaDelUranioSeparaUf6() {
		Host h = Juego.host();
		BlockPos cg = cadenaUranio(Juego.zona().offset(0, 0, -3), true);
		abrir(cg);
		assertInstanceOf(CentrifugaGasScreen.class, h.mc.screen);
		meter(new ItemStack(IndtustrialbuildModItems.CELDA_UF_6.get()));
		h.closeMenu();
		abrir(cg.east());
		meter(new ItemStack(IndtustrialbuildModItems.CELDA_REFRIGERANTE_10K.get()));
		h.closeMenu();

		h.tick(950);
		CentrifugaGasBlockEntity c = Juego.be(cg);
		assertEquals(60000.0, h.call(() -> c.rpm));
		assertTrue(h.call(() -> c.getItem(0).isEmpty() && c.getItem(2).is(IndtustrialbuildModItems.POLVO_URANIO_238.get())));
		assertTrue(h.call(() -> c.calor < 10 && Juego.<IntercambiadorCalorBlockEntity>be(cg.east()).celdaTimer > 1500));
		abrir(cg);
		assertEquals("60000", fila("RPM"));
		assertEquals("SI", fila("Optimo"));
	}

	@Test
	void e5CentrifugaSinGiroNoAvanzaYSinRefrigerarPierdeElLote() {
		Host h = Juego.host();
		BlockPos cg = cadenaUranio(Juego.zona().offset(0, 0, -3), false);
		abrir(cg);
		meter(new ItemStack(IndtustrialbuildModItems.CELDA_UF_6.get()));
		CentrifugaGasBlockEntity c = Juego.be(cg);
		h.tick(100);
		assertTrue(h.call(() -> c.rpm == 0 && c.progreso == 0 && c.calor == 0 && !c.getItem(0).isEmpty()));
		assertEquals("NO", fila("Optimo"));

		fuente(cg.relative(Direction.WEST, 3), "512V");
		h.tick(600);
		// Sin celda ni intercambiador el calor sube 2 por tick y a 1000 se pierde la celda de UF6.
		assertTrue(h.call(() -> c.getItem(0).isEmpty() && c.getItem(2).isEmpty()));
		// Al volver a 1000 se pierde una sola celda, no una por tick: la centrífuga espera.
		abrir(cg);
		meter(new ItemStack(IndtustrialbuildModItems.CELDA_UF_6.get(), 2));
		h.tick(100);
		assertEquals(1, h.call(() -> c.getItem(0).getCount()));
	}

	@Test
	void e5IntercambiadorGuardaLaCeldaCalienteSiLaSalidaEstaOcupada() {
		Host h = Juego.host();
		BlockPos cg = cadenaUranio(Juego.zona().offset(0, 0, -3), true);
		abrir(cg);
		meter(new ItemStack(IndtustrialbuildModItems.CELDA_UF_6.get(), 16));
		h.closeMenu();
		abrir(cg.east());
		assertInstanceOf(IntercambiadorCalorScreen.class, h.mc.screen);
		meter(new ItemStack(IndtustrialbuildModItems.CELDA_REFRIGERANTE_10K.get(), 2));
		IntercambiadorCalorBlockEntity ic = Juego.be(cg.east());
		Item caliente = IndtustrialbuildModItems.CELDA_CALIENTE.get();
		// Cada celda de 10k absorbe 10.000 de calor, a 2 por tick de la centrífuga.
		Supplier<Boolean> segundaLlena = () -> ic.getItem(0).isEmpty() || ic.celdaTimer >= 10000;
		for (int i = 0; i < 120 && !h.call(segundaLlena::get); i++)
			h.tick(100);
		assertTrue(h.call(() -> ic.getItem(1).is(caliente)));
		assertEquals(1, h.call(() -> ic.getItem(0).getCount()), "la segunda celda espera, llena, a que se vacíe la salida");
		assertEquals("Saturada", fila("Estado"));

		h.clickSlot(1, 0, ClickType.QUICK_MOVE);
		h.tick(2);
		assertTrue(h.call(() -> ic.getItem(0).isEmpty() && ic.getItem(1).is(caliente)));
		assertEquals(1, h.player.getInventory().countItem(caliente));
	}

	// ── E6 Fabricador de UU-Materia ───────────────────────────────────────

	@Test
	void e6FabricadorConChatarraLlenaUnaCapsula() {
		Host h = Juego.host();
		BlockPos f = Juego.zona().offset(0, 0, -3);
		colocar(f, IndtustrialbuildCustomBlocks.FABRICADOR_UU_MATERIA.get());
		fuente(f.west(), "512V");
		abrir(f);
		assertInstanceOf(FabricadorUuMateriaScreen.class, h.mc.screen);
		meter(new ItemStack(IndtustrialbuildModItems.CELDA_VACIA.get()));
		FabricadorUuMateriaBlockEntity fab = Juego.be(f);
		// 25 mB: con el buff, 1 mB cada ~330 ticks y 34 chatarras; el jugador repone la chatarra.
		for (int i = 0; i < 100 && h.call(() -> fab.getItem(2).isEmpty()); i++) {
			if (h.call(() -> fab.getItem(0).isEmpty()))
				meter(new ItemStack(IndtustrialbuildCustomItems.CHATARRA.get(), 64));
			h.tick(100);
		}
		assertTrue(h.call(() -> fab.getItem(2).is(IndtustrialbuildCustomItems.CAPSULA_UU_MATERIA.get()) && fab.getItem(1).isEmpty()));
		assertEquals("3.61/min", fila("Ritmo"));
		assertEquals("512 EU/t", fila("Gasto"));
	}

	@Test
	void e6FabricadorSinChatarraRindeMenosYElBaldeEsperaLosMilMb() {
		Host h = Juego.host();
		BlockPos f = Juego.zona().offset(0, 0, -3);
		colocar(f, IndtustrialbuildCustomBlocks.FABRICADOR_UU_MATERIA.get());
		fuente(f.west(), "512V");
		abrir(f);
		meter(new ItemStack(Items.BUCKET));
		FabricadorUuMateriaBlockEntity fab = Juego.be(f);
		h.tick(400);
		// Sin buff 1 mB cuesta 1.000.000 EU: a 512 EU/t, 400 ticks son un 20 % de un mB.
		assertEquals("20%", fila("Avance"));
		assertEquals("0.61/min", fila("Ritmo"));
		assertTrue(h.call(() -> fab.getTanque().isEmpty() && fab.getItem(1).is(Items.BUCKET) && fab.getItem(2).isEmpty()));
		h.closeMenu();
		h.hold(new ItemStack(Items.BUCKET));
		h.useItemOn(f, Direction.UP);
		assertTrue(h.player.getMainHandItem().is(Items.BUCKET), "con menos de 1000 mB el balde vuelve vacío");
	}

	// ── Armado ────────────────────────────────────────────────────────────

	/**
	 * Refinería de centro {@code c}, capa por capa: base, anillo con el controlador (al norte,
	 * mirando afuera), tres anillos y la tapa de chimeneas (sin la del centro si no es
	 * {@code completa}). Devuelve el controlador.
	 */
	static BlockPos refineria(BlockPos c, boolean completa) {
		BlockPos ctrl = c.north();
		for (int dy = -1; dy <= 4; dy++)
			for (int dx = -1; dx <= 1; dx++)
				for (int dz = -1; dz <= 1; dz++) {
					BlockPos p = c.offset(dx, dy, dz);
					if (dy == 4 && (completa || dx != 0 || dz != 0))
						colocar(p, IndtustrialbuildModBlocks.CHIMENEA_REFINERIA.get());
					else if (p.equals(ctrl))
						colocar(p, IndtustrialbuildModBlocks.CONTROLADOR_REFINERIA.get());
					else if (dy < 4 && (dy == -1 || dx != 0 || dz != 0))
						colocar(p, IndtustrialbuildModBlocks.CARCASA_REFINERIA.get());
				}
		return ctrl;
	}

	/** Motor de núcleo {@code m}: control al norte, entrada al oeste, escape al este (si va), salida arriba. */
	static void motor(BlockPos m, boolean conEscape) {
		colocar(m, IndtustrialbuildModBlocks.MOTOR.get());
		colocar(m.north(), IndtustrialbuildModBlocks.MOTOR_CONTROL.get());
		colocar(m.west(), IndtustrialbuildModBlocks.MOTOR_ENTRADA_COMBUSTIBLE.get());
		if (conEscape)
			colocar(m.east(), IndtustrialbuildModBlocks.MOTOR_ESCAPE.get());
		colocar(m.above(), IndtustrialbuildModBlocks.MOTOR_SALIDA_ENERGIA.get());
	}

	/**
	 * Cascarón 5x5x7 de cristal reforzado con el controlador en {@code ctrl} (centro de la cara
	 * norte, mirando al norte) y los tres puertos en la fila de abajo de esa cara: caliente al
	 * oeste, salida de energía debajo del controlador, frío al este. Sin {@code completo} falta
	 * la esquina de arriba al noreste.
	 */
	static BlockPos reactor(BlockPos ctrl, boolean completo) {
		for (int y = -3; y <= 3; y++)
			for (int d = 0; d <= 4; d++)
				for (int w = -2; w <= 2; w++) {
					BlockPos p = ctrl.offset(w, y, d);
					boolean cascaron = d == 0 || d == 4 || w == -2 || w == 2 || y == -3 || y == 3;
					if (!cascaron || (!completo && y == 3 && d == 0 && w == 2))
						continue;
					Block b = IndtustrialbuildModBlocks.CRISTAL_REFORZADO.get();
					if (p.equals(ctrl))
						b = IndtustrialbuildModBlocks.REACTOR_NUCLEAR_CENTRAL.get();
					else if (d == 0 && y == -3 && w == -1)
						b = IndtustrialbuildModBlocks.REACTOR_NUCLEAR_ENTRADA_CALIENTE.get();
					else if (d == 0 && y == -3 && w == 0)
						b = IndtustrialbuildModBlocks.REACTOR_NUCLEAR_SALIDA_ENERGIA.get();
					else if (d == 0 && y == -3 && w == 1)
						b = IndtustrialbuildModBlocks.REACTOR_NUCLEAR_ENTRADA_FRIO.get();
					colocar(p, b);
				}
		return ctrl;
	}

	/**
	 * Torre 3x3x5 hueca con controlador en el centro del piso {@code t}: agua al oeste, caliente
	 * al este y salida al norte, en el piso. Sin {@code completa} falta la esquina noreste del techo.
	 */
	static void torre(BlockPos t, boolean completa) {
		for (int dy = 0; dy <= 4; dy++)
			for (int dz = -1; dz <= 1; dz++)
				for (int dx = -1; dx <= 1; dx++) {
					boolean cascaron = dy == 0 || dy == 4 || dx != 0 || dz != 0;
					if (!cascaron || (!completa && dy == 4 && dx == 1 && dz == -1))
						continue;
					Block b = IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_CARCASA.get();
					if (dy == 0 && dx == -1 && dz == 0)
						b = IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_ENTRADA_AGUA_NORMAL.get();
					else if (dy == 0 && dx == 1 && dz == 0)
						b = IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_ENTRADA_REFRIGERANTE_CALIENTE.get();
					else if (dy == 0 && dx == 0 && dz == -1)
						b = IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_SALIDA_REFRIGERANTE.get();
					colocar(t.offset(dx, dy, dz), b);
				}
	}

	/**
	 * En fila hacia el este: (generador de 512 V si {@code conEnergia}), motor de alta velocidad,
	 * volante de inercia, centrífuga en {@code cg} e intercambiador de calor. Devuelve la centrífuga.
	 */
	static BlockPos cadenaUranio(BlockPos cg, boolean conEnergia) {
		colocar(cg.relative(Direction.WEST, 2), IndtustrialbuildModBlocks.MOTOR_ALTA_VELOCIDAD.get());
		colocar(cg.west(), IndtustrialbuildModBlocks.VOLANTE_INERCIA.get());
		colocar(cg, IndtustrialbuildModBlocks.CENTRIFUGA_GAS.get());
		colocar(cg.east(), IndtustrialbuildModBlocks.INTERCAMBIADOR_CALOR.get());
		if (conEnergia)
			fuente(cg.relative(Direction.WEST, 3), "512V");
		return cg;
	}

	/**
	 * Un tanque en {@code pos} llenado con {@code baldes} baldes y, hacia {@code hacia}, una
	 * tubería de madera que lo vacía y una de piedra que lleva el fluido a lo que haya enfrente.
	 */
	static void tanqueConTuberia(BlockPos pos, Direction hacia, Item balde, int baldes) {
		Host h = Juego.host();
		colocar(pos, IndtustrialbuildModBlocks.TANQUE_FLUIDO.get());
		for (int i = 0; i < baldes; i++) {
			h.hold(new ItemStack(balde));
			h.useItemOn(pos, Direction.UP);
		}
		colocar(pos.relative(hacia), IndtustrialbuildModBlocks.TUBERIA_FLUIDO_MADERA.get());
		colocar(pos.relative(hacia, 2), IndtustrialbuildModBlocks.TUBERIA_FLUIDO_PIEDRA.get());
	}

	/** Un tanque vacío en {@code pos} que recibe, por piedra y madera, lo que se saca de lo que esté hacia {@code hacia}. */
	static BlockPos tanqueDeSalida(BlockPos pos, Direction hacia) {
		colocar(pos, IndtustrialbuildModBlocks.TANQUE_FLUIDO.get());
		colocar(pos.relative(hacia), IndtustrialbuildModBlocks.TUBERIA_FLUIDO_PIEDRA.get());
		colocar(pos.relative(hacia, 2), IndtustrialbuildModBlocks.TUBERIA_FLUIDO_MADERA.get());
		return pos;
	}

	/** Un generador creativo con la tensión elegida en su pantalla (p. ej. "128V"). */
	static void fuente(BlockPos pos, String tension) {
		colocar(pos, IndtustrialbuildCustomBlocks.GENERADOR_CREATIVO.get());
		abrir(pos);
		pulsar(tension);
		Juego.host().closeMenu();
	}

	/** Pone el bloque en {@code pos} apoyándolo en un vecino ocupado (agachado, para no usar el vecino). */
	static void colocar(BlockPos pos, Block bloque) {
		Host h = Juego.host();
		for (Direction d : new Direction[] { Direction.DOWN, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST, Direction.UP }) {
			if (!Juego.estado(pos.relative(d)).isAir()) {
				h.sneak(true);
				h.place(pos, d.getOpposite(), new ItemStack(bloque));
				h.sneak(false);
				assertTrue(Juego.estado(pos).is(bloque), "no se pudo poner " + bloque + " en " + pos);
				return;
			}
		}
		fail("nada donde apoyar " + pos);
	}

	// ── Acciones del jugador ──────────────────────────────────────────────

	/** Clic derecho con la mano vacía. */
	static void abrir(BlockPos pos) {
		Host h = Juego.host();
		h.hold(ItemStack.EMPTY);
		h.useItemOn(pos, Direction.UP);
	}

	/** Shift + clic derecho con la mano vacía; devuelve el último mensaje del chat. */
	static String revisar(BlockPos pos) {
		Host h = Juego.host();
		h.hold(ItemStack.EMPTY);
		h.sneak(true);
		h.useItemOn(pos, Direction.UP);
		h.sneak(false);
		return h.player.messages.get(h.player.messages.size() - 1).message().getString();
	}

	/** Lleva el ítem a la máquina abierta con shift-clic desde la barra del inventario. */
	static void meter(ItemStack stack) {
		Host h = Juego.host();
		h.hold(stack);
		h.clickSlot(h.mc.player.containerMenu.slots.size() - 9, 0, ClickType.QUICK_MOVE);
	}

	/** Clic sobre el texto que dibuja la pantalla abierta, como el jugador con el ratón. */
	static void pulsar(String texto) {
		GuiGraphics.DrawnText t = texto(texto);
		Juego.host().mc.screen.mouseClicked(t.screenX() + 1, t.screenY() + 1, 0);
		Juego.host().sync();
	}

	/** Clic en el deslizador de 158 px que va bajo su etiqueta, en la fracción dada. */
	static void deslizar(String etiqueta, double fraccion) {
		GuiGraphics.DrawnText t = texto(etiqueta);
		Juego.host().mc.screen.mouseClicked(t.screenX() + 158 * fraccion, t.screenY() + 15, 0);
		Juego.host().mc.screen.mouseReleased(t.screenX() + 158 * fraccion, t.screenY() + 15, 0);
		Juego.host().sync();
	}

	/** El valor que la pantalla abierta muestra junto a la etiqueta de una fila de datos. */
	static String fila(String etiqueta) {
		List<GuiGraphics.DrawnText> textos = Juego.host().render().gui().texts();
		for (int i = 0; i < textos.size() - 1; i++)
			if (textos.get(i).text().equals(etiqueta) && textos.get(i + 1).screenY() == textos.get(i).screenY())
				return textos.get(i + 1).text();
		return fail("la pantalla no muestra la fila " + etiqueta);
	}

	static GuiGraphics.DrawnText texto(String texto) {
		for (GuiGraphics.DrawnText t : Juego.host().render().gui().texts())
			if (t.text().equals(texto))
				return t;
		return fail("la pantalla no muestra \"" + texto + "\"");
	}

	static FluidStack fluido(BlockPos tanque) {
		return Juego.host().call(() -> Juego.<TanqueFluidoBlockEntity>be(tanque).getFluidHandler().getFluidInTank(0).copy());
	}
}
