/*
 * Runs the mod's fluid content in a live game host, driving it the way a player would and then
 * checking the results. The player places blocks, uses items, clicks menu slots and on-screen
 * text, and the world is advanced with h.tick. Each test then checks block states, block entity
 * fields, fluid capabilities and the text the client draws. Each test takes a host from
 * Juego.host() and a work position from Juego.zona(). World reads and writes go through h.onServer
 * or h.call. The private helpers at the end hold the shared steps: placing blocks, setting up
 * generators, charging batteries, moving stacks into menus and clicking labels.
 */
package net.mcreator.indtustrialbuild;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import host.Host;
import net.mcreator.indtustrialbuild.block.BombaPetroleoBlock;
import net.mcreator.indtustrialbuild.block.entity.BombaPetroleoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.DestiladorIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.DestiladorSolarBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.EnriquecedorIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TanqueFluidoBlockEntity;
import net.mcreator.indtustrialbuild.client.BombaPetroleoPantalla;
import net.mcreator.indtustrialbuild.client.gui.DestiladorIndustrialScreen;
import net.mcreator.indtustrialbuild.client.gui.EnriquecedorIndustrialScreen;
import net.mcreator.indtustrialbuild.client.gui.GUIDestiladorSolarScreen;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.item.BateriaREItem;
import net.mcreator.indtustrialbuild.network.GeneradorCreativoModoPacket;
import net.minecraft.client.gui.GuiGraphics.DrawnText;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;

/** Jobs D1, D5-D9: the fluids and their buckets, the fluid tank, the oil pump, the distillers and the enricher. */
class FluidosTest {

	// ---------------------------------------------------------------- D1 fluidos

	@Test
	void d1BaldesVuelcanYLevantanLosOchoFluidos() {
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		// Map.of gives no fixed iteration order, so which column each bucket lands in can change
		// between runs; only the one-column-per-fluid spacing matters.
		Map<Item, Fluid> baldes = Map.of(
				IndtustrialbuildModItems.AGUA_DESTILADA_BUCKET.get(), IndtustrialbuildModFluids.AGUA_DESTILADA.get(),
				IndtustrialbuildModItems.REFRIGERANTE_BUCKET.get(), IndtustrialbuildModFluids.REFRIGERANTE.get(),
				IndtustrialbuildModItems.REFRIGERANTE_CALIENTE_BUCKET.get(), IndtustrialbuildModFluids.REFRIGERANTE_CALIENTE.get(),
				IndtustrialbuildModItems.PETROLEO_CRUDO_BUCKET.get(), IndtustrialbuildModFluids.PETROLEO_CRUDO.get(),
				IndtustrialbuildModItems.GASOLINA_BUCKET.get(), IndtustrialbuildModFluids.GASOLINA.get(),
				IndtustrialbuildModItems.DIESEL_BUCKET.get(), IndtustrialbuildModFluids.DIESEL.get(),
				IndtustrialbuildModItems.QUEROSENO_BUCKET.get(), IndtustrialbuildModFluids.QUEROSENO.get(),
				IndtustrialbuildModItems.UU_MATER_BUCKET.get(), IndtustrialbuildModFluids.UU_MATER.get());
		// x starts at -4 and is incremented after each use, so the eight fluids go to offsets -4
		// through 3 on the x axis and no two sources touch.
		int x = -4;
		for (var e : baldes.entrySet()) {
			BlockPos donde = pos.offset(x++, 0, 0);
			ItemStack balde = new ItemStack(e.getKey());
			// Every full bucket must report exactly 1000 mB of its own fluid in tank 0 through the
			// item fluid capability, looked up with a null context.
			IFluidHandler cap = Capabilities.FluidHandler.ITEM.getCapability(balde, null);
			assertTrue(cap.getFluidInTank(0).getFluid() == e.getValue() && cap.getFluidInTank(0).getAmount() == 1000, balde + " lleva su fluido");
			// The player stands in the target cell facing straight down, and the placed source is
			// expected in that same cell.
			mirarAbajo(h, donde);
			h.hold(balde);
			// The first use pours out the bucket and leaves a vanilla empty bucket in hand. The
			// second use must scoop the same source back into the original filled bucket type and
			// leave air behind.
			assertTrue(h.useItem().consumesAction());
			FluidState fs = h.call(() -> h.overworld.getFluidState(donde));
			assertTrue(fs.isSource() && fs.getType() == e.getValue(), "fuente de " + e.getValue() + " en el mundo");
			assertSame(Items.BUCKET, h.player.getMainHandItem().getItem());
			assertTrue(h.useItem().consumesAction());
			assertSame(e.getKey(), h.player.getMainHandItem().getItem(), "el balde vacío levanta la fuente");
			assertTrue(Juego.estado(donde).isAir());
		}
		// El balde viejo de agua destilada es el mismo fluido.
		ItemStack viejo = new ItemStack(IndtustrialbuildModItems.BALDE_CON_AGUA_DESTILADA.get());
		assertTrue(Capabilities.FluidHandler.ITEM.getCapability(viejo, null).getFluidInTank(0).getFluid() == IndtustrialbuildModFluids.AGUA_DESTILADA.get());
	}

	@Test
	void d1LaFormaQueCorreNoSeLevanta() {
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		// LEVEL 3 is a non-source state, so the fluid here is FLOWING_DIESEL, which isSame still
		// ties to DIESEL.
		h.onServer(() -> h.overworld.setBlock(pos, IndtustrialbuildModBlocks.DIESEL.get().defaultBlockState().setValue(LiquidBlock.LEVEL, 3), Block.UPDATE_ALL));
		FluidState fs = h.call(() -> h.overworld.getFluidState(pos));
		assertFalse(fs.isSource());
		assertSame(IndtustrialbuildModFluids.FLOWING_DIESEL.get(), fs.getType());
		assertTrue(fs.getType().isSame(IndtustrialbuildModFluids.DIESEL.get()));
		mirarAbajo(h, pos);
		// An empty bucket used on flowing fluid must do nothing: the hand keeps the empty bucket
		// and the diesel block stays.
		h.hold(new ItemStack(Items.BUCKET));
		h.useItem();
		assertSame(Items.BUCKET, h.player.getMainHandItem().getItem());
		assertSame(IndtustrialbuildModBlocks.DIESEL.get(), Juego.estado(pos).getBlock());
	}

	// ---------------------------------------------------------------- D5 tanque

	@Test
	void d5TanquesSeUnenYLosBaldesLosLlenan() {
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		// The two adjacent tanks share one store: fluid poured into the east block is read back
		// and drained through pos.
		Juego.poner(pos, IndtustrialbuildModBlocks.TANQUE_FLUIDO.get());
		Juego.poner(pos.east(), IndtustrialbuildModBlocks.TANQUE_FLUIDO.get());
		// Three gasoline buckets add 3000 mB, and each use must hand back an empty bucket.
		for (int i = 0; i < 3; i++) {
			h.hold(new ItemStack(IndtustrialbuildModItems.GASOLINA_BUCKET.get()));
			h.useItemOn(pos.east(), Direction.UP);
			assertSame(Items.BUCKET, h.player.getMainHandItem().getItem());
		}
		// With an empty hand, the click prints the status line. Two blocks at 8000 each give
		// 16,000, and 3000/16000 is 18.75%, shown as 18, so the percentage is truncated.
		h.hold(ItemStack.EMPTY);
		h.useItemOn(pos, Direction.UP);
		assertEquals("[Tanque] Gasolina 3,000 / 16,000 mB (18%) [2 bloques]", ultimoMensaje(h));
		// An empty bucket draws 1000 mB back out through pos, and the east block then reads 2000,
		// which proves the contents are shared.
		h.hold(new ItemStack(Items.BUCKET));
		h.useItemOn(pos, Direction.UP);
		assertSame(IndtustrialbuildModItems.GASOLINA_BUCKET.get(), h.player.getMainHandItem().getItem());
		assertEquals(2000, tanque(h, pos.east()).getFluidInTank(0).getAmount());
		// After one tick, the client copy of the block entity must show the same 2000 mB as the
		// server.
		h.tick();
		assertEquals(2000, ((TanqueFluidoBlockEntity) Juego.beCliente(pos)).getFluidHandler()
				.getFluidInTank(0).getAmount(), "el cliente ve el nivel");
	}

	@Test
	void d5SoloUnaCajaEnteraSeUne() {
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		// Una fila de 4 es más ancha que 3: no se une.
		for (int i = 0; i < 4; i++)
			Juego.poner(pos.offset(i - 4, 0, -3), IndtustrialbuildModBlocks.TANQUE_FLUIDO.get());
		// A row of four is left unjoined, so each block keeps its single-block capacity of 8000.
		assertEquals(8000, tanque(h, pos.offset(-4, 0, -3)).getTankCapacity(0));
		// Una caja de 2x2 se une; al romper un bloque queda una L y cada uno vuelve a lo suyo.
		for (BlockPos p : List.of(pos, pos.east(), pos.south(), pos.south().east()))
			Juego.poner(p, IndtustrialbuildModBlocks.TANQUE_FLUIDO.get());
		// A full 2x2 box joins into 4 x 8000 = 32000, readable from any of its members.
		assertEquals(32000, tanque(h, pos.south().east()).getTankCapacity(0));
		// Breaking one corner leaves an L of three blocks, and both blocks checked fall back to
		// 8000.
		h.breakBlock(pos.south().east());
		assertEquals(8000, tanque(h, pos).getTankCapacity(0));
		assertEquals(8000, tanque(h, pos.south()).getTankCapacity(0));
		// Otro fluido no entra: el clic cae en la lectura.
		h.hold(new ItemStack(IndtustrialbuildModItems.DIESEL_BUCKET.get()));
		h.useItemOn(pos, Direction.UP);
		h.hold(new ItemStack(Items.WATER_BUCKET));
		h.useItemOn(pos, Direction.UP);
		assertSame(Items.WATER_BUCKET, h.player.getMainHandItem().getItem());
		assertTrue(ultimoMensaje(h).startsWith("[Tanque] Diesel 1,000 / 8,000 mB"), ultimoMensaje(h));
		// Lleno: el noveno balde se queda en la mano.
		for (int i = 0; i < 8; i++) {
			h.hold(new ItemStack(IndtustrialbuildModItems.DIESEL_BUCKET.get()));
			h.useItemOn(pos, Direction.UP);
		}
		assertSame(IndtustrialbuildModItems.DIESEL_BUCKET.get(), h.player.getMainHandItem().getItem());
		assertEquals(8000, tanque(h, pos).getFluidInTank(0).getAmount());
	}

	// ---------------------------------------------------------------- D6 bomba

	@Test
	void d6BombaSubePetroleoAlTanque() {
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		// The oil source sits two blocks under the pump. The generator at mode 1 is the MT
		// network, per the generador doc.
		poner(h, pos.below(2), IndtustrialbuildModBlocks.PETROLEO_CRUDO.get());
		Juego.poner(pos, IndtustrialbuildModBlocks.BOMBA_PETROLEO.get());
		generador(h, pos.west(), 1);
		// The tank to the east is where the pumped fluid is expected to arrive.
		Juego.poner(pos.east(), IndtustrialbuildModBlocks.TANQUE_FLUIDO.get());
		h.hold(ItemStack.EMPTY);
		h.useItemOn(pos, Direction.UP);
		assertInstanceOf(BombaPetroleoPantalla.class, h.mc.screen);
		// Each label click switches the mode: "Agua (infinita)" sets modo to 1, and "Petróleo
		// (agota)" returns it to 0.
		clicTexto(h, "Agua (infinita)");
		assertEquals(1, h.<Integer>call(() -> ((BombaPetroleoBlockEntity) h.overworld.getBlockEntity(pos)).modo));
		clicTexto(h, "Petróleo (agota)");
		// One upward scroll changes the power level, and the test then expects potencia to be 4.
		h.mc.screen.mouseScrolled(0, 0, 0, 1);
		BombaPetroleoBlockEntity b = Juego.be(pos);
		assertEquals(0, b.modo);
		assertEquals(4, b.potencia);
		// The wait is one bucket interval at power 4 plus one tick. That is enough for the source
		// to be removed and 1000 mB to reach the east tank.
		h.tick(BombaPetroleoBlockEntity.ticksPorBalde(4) + 1);
		assertTrue(Juego.estado(pos.below(2)).isAir(), "el petróleo se agota");
		FluidStack enTanque = tanque(h, pos.east()).getFluidInTank(0);
		assertTrue(enTanque.getFluid() == IndtustrialbuildModFluids.PETROLEO_CRUDO.get() && enTanque.getAmount() == 1000, enTanque.toString());
		// The screen stays open during pumping and reports the depth, which matches the source
		// placed two blocks down.
		assertTrue(h.render().gui().hasTextContaining("Bombeando · profundidad 2"), "la pantalla sigue a la bomba");
	}

	@Test
	void d6BombaSinEnergiaConAguaYSinLugarParaElPetroleo() {
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		poner(h, pos.below(2), Blocks.WATER);
		poner(h, pos.below(3).north(), IndtustrialbuildModBlocks.PETROLEO_CRUDO.get());
		Juego.poner(pos, IndtustrialbuildModBlocks.BOMBA_PETROLEO.get());
		// With no generator placed yet, the pump stops with motivo 1, the no-energy reason.
		h.tick(5);
		BombaPetroleoBlockEntity b = Juego.be(pos);
		assertEquals(1, b.motivo, "sin energía");
		generador(h, pos.west(), 1);
		h.hold(ItemStack.EMPTY);
		h.useItemOn(pos, Direction.UP);
		clicTexto(h, "Agua (infinita)");
		// Six upward scrolls raise the power before the water-mode run. No power value is asserted
		// here.
		for (int i = 0; i < 6; i++)
			h.mc.screen.mouseScrolled(0, 0, 0, 1);
		// In water mode the pump fills its own tank with water, leaves the source in place and
		// sets ENCENDIDO to true.
		h.tick(12);
		assertTrue(b.getTanque().getFluid().getFluid() == Fluids.WATER);
		assertSame(Blocks.WATER, Juego.estado(pos.below(2)).getBlock(), "el agua no se agota");
		assertTrue(Juego.estado(pos).getValue(BombaPetroleoBlock.ENCENDIDO));
		// Con agua en el tanque el petróleo no entra: se queda en el suelo y la bomba se apaga.
		clicTexto(h, "Petróleo (agota)");
		h.tick(20);
		assertSame(IndtustrialbuildModBlocks.PETROLEO_CRUDO.get(), Juego.estado(pos.below(3).north()).getBlock(), "petróleo perdido");
		assertFalse(Juego.estado(pos).getValue(BombaPetroleoBlock.ENCENDIDO));
		// Tanque lleno sin salida.
		clicTexto(h, "Agua (infinita)");
		// With nothing next to the pump to take the water, its tank fills up to TANQUE_MAX and
		// motivo becomes 2.
		h.tick(60);
		assertEquals(BombaPetroleoBlockEntity.TANQUE_MAX, b.getTanque().getFluidAmount());
		assertEquals(2, b.motivo);
	}

	@Test
	void d6LaPantallaPideLaRedQueMueveLaBomba() {
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		poner(h, pos.below(2), Blocks.WATER);
		Juego.poner(pos, IndtustrialbuildModBlocks.BOMBA_PETROLEO.get());
		// Both generators are in mode 0, the BT network per the generador doc, which this pump
		// must not take power from.
		generador(h, pos.west(), 0);
		generador(h, pos.east(), 0);
		h.hold(ItemStack.EMPTY);
		h.useItemOn(pos, Direction.UP);
		// Two downward scrolls bring the power to 1, as asserted below.
		h.mc.screen.mouseScrolled(0, 0, 0, -1);
		h.mc.screen.mouseScrolled(0, 0, 0, -1);
		h.tick(20);
		BombaPetroleoBlockEntity b = Juego.be(pos);
		assertEquals(1, b.potencia);
		assertEquals(0.0, b.energia, "una red BT no alimenta la bomba");
		var gui = h.render().gui();
		// The screen must show both the stop reason and the MT 128 V network requirement. On
		// failure, the drawn strings are printed.
		assertTrue(gui.hasText("Detenida: Sin energía") && gui.hasText("Necesita red MT (128 V)"), gui.strings().toString());
	}

	// ---------------------------------------------------------------- D7 destilador industrial

	@Test
	void d7DestiladorIndustrialDestilaConBateria() {
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		Juego.poner(pos, IndtustrialbuildModBlocks.DESTILADOR_INDUSTRIAL.get());
		h.hold(ItemStack.EMPTY);
		h.useItemOn(pos, Direction.UP);
		assertInstanceOf(DestiladorIndustrialScreen.class, h.mc.screen);
		// A fully charged battery in menu slot 0 powers the distiller, so no generator is needed.
		meter(h, 0, bateria());
		// fill returns the amount accepted, so all 2000 mB of water must be taken.
		assertEquals(2000, h.<Integer>call(() -> cap(h, pos).fill(new FluidStack(Fluids.WATER, 2000), FluidAction.EXECUTE)));
		// After PROGRESO_MAX ticks one cycle finishes: 1000 mB of water is used up and 750 mB of
		// distilled water comes out.
		h.tick(DestiladorIndustrialBlockEntity.PROGRESO_MAX);
		DestiladorIndustrialBlockEntity d = Juego.be(pos);
		assertEquals(1000, d.getTanqueAgua().getFluidAmount());
		assertTrue(h.render().gui().hasText("750"), "la pantalla muestra la salida");
		// Draining asks for 5000 but gets only the 750 mB present. The same top-face capability
		// hands out the distilled output, not the water input.
		FluidStack sale = h.call(() -> cap(h, pos).drain(5000, FluidAction.EXECUTE));
		assertTrue(sale.getFluid() == IndtustrialbuildModFluids.AGUA_DESTILADA.get() && sale.getAmount() == 750, sale.toString());
	}

	@Test
	void d7DestiladorPideMilDeAguaYTomaDeLaRed() {
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		Juego.poner(pos, IndtustrialbuildModBlocks.DESTILADOR_INDUSTRIAL.get());
		// The input refuses crude oil entirely, so fill reports 0.
		assertEquals(0, h.<Integer>call(() -> cap(h, pos).fill(new FluidStack(IndtustrialbuildModFluids.PETROLEO_CRUDO.get(), 1000), FluidAction.EXECUTE)));
		generador(h, pos.east(), 2);
		// 900 mB is below the 1000 mB one cycle needs. Progress stays at 0 while the mode 2
		// generator still fills the energy buffer.
		h.call(() -> cap(h, pos).fill(new FluidStack(Fluids.WATER, 900), FluidAction.EXECUTE));
		h.tick(20);
		DestiladorIndustrialBlockEntity d = Juego.be(pos);
		assertEquals(0.0, d.progreso, "con menos de 1000 mB no arranca");
		assertTrue(d.energia > 0, "la red le carga el buffer");
		// The extra 100 mB brings the water to exactly 1000. One cycle then uses all of it and
		// yields 750.
		h.call(() -> cap(h, pos).fill(new FluidStack(Fluids.WATER, 100), FluidAction.EXECUTE));
		h.tick(DestiladorIndustrialBlockEntity.PROGRESO_MAX);
		assertEquals(750, d.getTanqueDestilada().getFluidAmount());
		assertEquals(0, d.getTanqueAgua().getFluidAmount());
	}

	// ---------------------------------------------------------------- D8 destilador solar

	@Test
	void d8DestiladorSolarDestilaAlSolYLlenaBaldes() {
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		// Day time 1000 puts the sun up for the solar distiller.
		h.onServer(() -> h.overworld.setDayTime(1000));
		Juego.poner(pos, IndtustrialbuildModBlocks.DESTILADOR_SOLAR.get());
		h.hold(ItemStack.EMPTY);
		h.useItemOn(pos, Direction.UP);
		assertInstanceOf(GUIDestiladorSolarScreen.class, h.mc.screen);
		// Slot 0 takes the water bucket as input and slot 2 an empty bucket to fill. Slots 1 and 3
		// are then expected to hold the returned bucket and the filled distilled-water bucket.
		meter(h, 0, new ItemStack(Items.WATER_BUCKET));
		meter(h, 2, new ItemStack(Items.BUCKET));
		h.tick(1001);
		DestiladorSolarBlockEntity d = Juego.be(pos);
		assertSame(Items.BUCKET, d.getItem(1).getItem(), "vuelve el balde del agua");
		assertSame(IndtustrialbuildModItems.AGUA_DESTILADA_BUCKET.get(), d.getItem(3).getItem());
		assertTrue(h.render().gui().hasText("Destila"));
	}

	@Test
	void d8SinSolNoDestila() {
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		h.onServer(() -> h.overworld.setDayTime(1000));
		Juego.poner(pos, IndtustrialbuildModBlocks.DESTILADOR_SOLAR.get());
		h.call(() -> cap(h, pos).fill(new FluidStack(Fluids.WATER, 5000), FluidAction.EXECUTE));
		DestiladorSolarBlockEntity d = Juego.be(pos);
		// Glass three blocks above does not block the sun. Ten ticks give 10 mB.
		poner(h, pos.above(3), Blocks.GLASS);
		h.tick(10);
		assertEquals(10, d.getTanqueDestilada().getFluidAmount(), "el vidrio deja pasar el sol");
		// Stone in the same spot blocks the sun, so generando turns false.
		poner(h, pos.above(3), Blocks.STONE);
		h.tick(10);
		assertFalse(d.generando);
		h.onServer(() -> h.overworld.setBlock(pos.above(3), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL));
		// With the roof removed, rain at level 1 and later night at time 14000 must each stop
		// output. The amount stays at the 10 mB made under glass.
		h.onServer(() -> h.overworld.setRainLevel(1));
		h.tick(10);
		h.onServer(() -> {
			h.overworld.setRainLevel(0);
			h.overworld.setDayTime(14000);
		});
		h.tick(10);
		assertEquals(10, d.getTanqueDestilada().getFluidAmount(), "ni techo, ni lluvia, ni noche");
		// The clock goes back to daytime, the value the test set at its start.
		h.onServer(() -> h.overworld.setDayTime(1000));
	}

	// ---------------------------------------------------------------- D9 enriquecedor

	@Test
	void d9EnriquecedorHaceRefrigerante() {
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		Juego.poner(pos, IndtustrialbuildModBlocks.ENRIQUECEDOR_INDUSTRIAL.get());
		h.hold(ItemStack.EMPTY);
		h.useItemOn(pos, Direction.UP);
		assertInstanceOf(EnriquecedorIndustrialScreen.class, h.mc.screen);
		meter(h, 0, bateria());
		// Three lapis dusts go in, so after one cycle two remain, one spent per cycle.
		meter(h, 1, new ItemStack(IndtustrialbuildModItems.POLVO_LAPIZ_LAZULI.get(), 3));
		h.call(() -> cap(h, pos).fill(new FluidStack(IndtustrialbuildModFluids.AGUA_DESTILADA.get(), 2000), FluidAction.EXECUTE));
		// One cycle uses 1000 of the 2000 mB of distilled water and one dust, and makes 1000 mB of
		// coolant.
		h.tick(EnriquecedorIndustrialBlockEntity.PROGRESO_MAX);
		EnriquecedorIndustrialBlockEntity e = Juego.be(pos);
		assertEquals(2, e.getItem(1).getCount());
		assertEquals(1000, e.getTanqueDestilada().getFluidAmount());
		assertTrue(h.render().gui().hasText("1000"));
		FluidStack sale = h.call(() -> cap(h, pos).drain(5000, FluidAction.EXECUTE));
		assertTrue(sale.getFluid() == IndtustrialbuildModFluids.REFRIGERANTE.get() && sale.getAmount() == 1000, sale.toString());
	}

	@Test
	void d9SinLapislazuliNoAvanza() {
		Host h = Juego.host();
		BlockPos pos = Juego.zona();
		Juego.poner(pos, IndtustrialbuildModBlocks.ENRIQUECEDOR_INDUSTRIAL.get());
		// Plain water is refused: the input accepts only distilled water.
		assertEquals(0, h.<Integer>call(() -> cap(h, pos).fill(new FluidStack(Fluids.WATER, 1000), FluidAction.EXECUTE)), "agua común no");
		h.call(() -> cap(h, pos).fill(new FluidStack(IndtustrialbuildModFluids.AGUA_DESTILADA.get(), 1000), FluidAction.EXECUTE));
		// The mode 2 generator gives power, so the only thing missing is the dust.
		generador(h, pos.east(), 2);
		h.hold(ItemStack.EMPTY);
		h.useItemOn(pos, Direction.UP);
		h.tick(20);
		EnriquecedorIndustrialBlockEntity e = Juego.be(pos);
		assertEquals(0, e.progreso);
		// Once one dust is in, progreso goes up by one per tick: 30 after 30 ticks.
		meter(h, 1, new ItemStack(IndtustrialbuildModItems.POLVO_LAPIZ_LAZULI.get()));
		h.tick(30);
		assertEquals(30, e.progreso);
		// Sacar el polvo a mitad de ciclo pierde el avance.
		h.clickSlot(1, 0, ClickType.QUICK_MOVE);
		h.tick();
		assertEquals(0, e.progreso);
		assertEquals(0, e.getTanqueRefrigerante().getFluidAmount());
	}

	// ---------------------------------------------------------------- ayudas

	private static void poner(Host h, BlockPos pos, Block b) {
		// Runs on the server through the host. UPDATE_ALL notifies neighbours and sends the change
		// to clients, so the machines and the client see it.
		h.onServer(() -> h.overworld.setBlock(pos, b.defaultBlockState(), Block.UPDATE_ALL));
	}

	/** Un generador creativo en la red: 0 BT, 1 MT, 2 AT (lo que manda su pantalla). */
	private static void generador(Host h, BlockPos pos, int modo) {
		Juego.poner(pos, IndtustrialbuildCustomBlocks.GENERADOR_CREATIVO.get());
		// The mode is set by sending the same packet the generator's screen sends, so the server
		// applies it while handling that packet.
		IndtustrialbuildMod.sendToServer(new GeneradorCreativoModoPacket(pos, modo));
	}

	private static ItemStack bateria() {
		ItemStack b = new ItemStack(IndtustrialbuildModItems.BATERIA_RE.get());
		// Fully charged so one battery covers the whole machine cycle without a network.
		BateriaREItem.setCarga(b, BateriaREItem.CAPACIDAD_MAX);
		return b;
	}

	/** El jugador parado en {@code pos}, mirando al piso. */
	private static void mirarAbajo(Host h, BlockPos pos) {
		// Centers the player on the block. Yaw 0 and pitch 90 point the view straight down.
		h.onServer(() -> h.player.teleportTo(h.overworld, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 90));
	}

	private static IFluidHandler cap(Host h, BlockPos pos) {
		// Every machine test reaches fluids through the top face. The lookup itself must run
		// inside an h.call or onServer block.
		return h.overworld.getCapability(Capabilities.FluidHandler.BLOCK, pos, Direction.UP);
	}

	private static IFluidHandler tanque(Host h, BlockPos pos) {
		// Wraps the lookup in h.call so callers outside a server block get the handler.
		return h.call(() -> cap(h, pos));
	}

	private static String ultimoMensaje(Host h) {
		// Takes the newest chat message and strips each section-sign formatting pair, so it can be
		// compared with plain text. An empty message list throws.
		return h.player.messages.get(h.player.messages.size() - 1).message().getString().replaceAll("§.", "");
	}

	/** Pone una pila en la barra del jugador y la deja en un slot del menú abierto, con dos clics. */
	private static void meter(Host h, int slotMenu, ItemStack pila) {
		// The player's hotbar is the last nine slots of the open menu, so this index is hotbar
		// slot 0, where the stack is put.
		int barra = h.mc.player.containerMenu.slots.size() - 9;
		h.onServer(() -> h.player.getInventory().setItem(0, pila));
		// The first click picks the stack up onto the cursor, and the second drops it into the
		// target menu slot.
		h.clickSlot(barra, 0, ClickType.PICKUP);
		h.clickSlot(slotMenu, 0, ClickType.PICKUP);
	}

	/** Clic con el ratón sobre el texto dibujado en la pantalla abierta. */
	private static void clicTexto(Host h, String texto) {
		// Matches the exact drawn string, taking the first one found. If nothing matches, the test
		// fails with the missing label.
		DrawnText t = h.render().gui().texts().stream().filter(d -> d.text().equals(texto)).findFirst()
				.orElseThrow(() -> new AssertionError("no se dibuja " + texto));
		// Clicks two pixels inside the text's drawn origin with the left button (0).
		h.mc.screen.mouseClicked(t.screenX() + 2, t.screenY() + 2, 0);
		h.sync();
	}
}
