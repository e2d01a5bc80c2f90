/*
 * Drives the mod's fluid pipes, item pipes, logistics pipes, wrench and toolbox in a running world
 * and checks what can be observed afterwards: fluid amounts in tanks, item counts in crusher
 * inventories, chat messages, block-state connections and what the open screen draws. Each test
 * takes a position from Juego.zona(), builds a line of blocks with Juego.poner and the private
 * helpers, advances time with h.tick and then reads results back through NeoForge capabilities or
 * the crusher block entity. Server-side reads and writes are wrapped in h.call or h.onServer
 * lambdas. Screen clicks go through h.mc.
 */
package net.mcreator.indtustrialbuild;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import host.Host;
import net.mcreator.indtustrialbuild.block.AbstractFluidPipeBlock;
import net.mcreator.indtustrialbuild.block.AbstractItemPipeBlock;
import net.mcreator.indtustrialbuild.block.entity.LogisticaPipeBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TrituradoraBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaHierroBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaMaderaBlockEntity;
import net.mcreator.indtustrialbuild.client.gui.GUICajaDeHerramientasScreen;
import net.mcreator.indtustrialbuild.client.gui.GUITuberiaDiamanteScreen;
import net.mcreator.indtustrialbuild.client.gui.GUITuberiaFluidoDiamanteScreen;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.world.inventory.GUICajaDeHerramientasMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * Jobs D2-D4, D10, D11: tuberías de fluido y de ítems, red logística, llave inglesa y caja de
 * herramientas. Las trituradoras sin energía hacen de cofre (su slot 2 es el único que se vacía).
 */
class TuberiasTest {
	/** El stand-in no registra palanca: se usa su LeverBlock tal cual, colocado en el mundo. */
	private static final LeverBlock PALANCA = new LeverBlock(BlockBehaviour.Properties.of());

	/**
	 * Every test and helper acts on the world through this Host obtained from Juego.host():
	 * placing, using, ticking, clicking and rendering.
	 */
	private final Host h = Juego.host();

	// ---------------------------------------------------------------- D2 fluidos

	@Test
	void d2MaderaExtraeYLasTuberiasLlevanElFluido() {
		BlockPos a = Juego.zona();
		// Two buckets give the source tank 2000 mB of diesel, the total the later assertions split
		// between the tanks.
		tanque(a, 2);
		Block[] linea = { IndtustrialbuildModBlocks.TUBERIA_FLUIDO_MADERA.get(), IndtustrialbuildModBlocks.TUBERIA_FLUIDO_PIEDRA.get(),
				IndtustrialbuildModBlocks.TUBERIA_FLUIDO_PIEDRA_LISA.get(), IndtustrialbuildModBlocks.TUBERIA_FLUIDO_HIERRO.get(),
				IndtustrialbuildModBlocks.TUBERIA_FLUIDO_ORO.get() };
		// The pipes go at x+1 to x+5 in array order, so the wooden one touches the source tank and
		// gold touches the target at x+6.
		for (int i = 0; i < linea.length; i++)
			Juego.poner(a.offset(i + 1, 0, 0), linea[i]);
		BlockPos b = a.offset(6, 0, 0);
		Juego.poner(b, IndtustrialbuildModBlocks.TANQUE_FLUIDO.get());
		// Rama ciega al norte de la piedra: va antes que el este, pero no lleva a ningún tanque.
		Juego.poner(a.offset(2, 0, -1), IndtustrialbuildModBlocks.TUBERIA_FLUIDO_PIEDRA.get());
		// Confirms the branch really connected; without it, the "blind branch is not filled" check
		// below would pass for the wrong reason.
		assertTrue(Juego.estado(a.offset(2, 0, 0)).getValue(AbstractFluidPipeBlock.NORTH));

		// After 50 ticks 2000 - 1500 = 500 mB have left, matching 10 mB per tick.
		h.tick(50);
		assertEquals(1500, mB(a), "la de madera saca 10 mB por tick");
		// At that rate 250 more ticks could move 2500 mB, more than the 1500 mB left, so the
		// source must be empty.
		h.tick(250);
		assertEquals(0, mB(a));
		assertEquals(2000, mB(b));
		assertEquals(0, mB(a.offset(2, 0, -1)), "la rama ciega no se llena");
		// Queries the target with a null side, as mB does, and checks the fluid arrived as diesel.
		assertTrue(h.call(() -> h.overworld.getCapability(Capabilities.FluidHandler.BLOCK, b, null).getFluidInTank(0).getFluid())
				.isSame(IndtustrialbuildModFluids.DIESEL.get()));
	}

	@Test
	void d2EsmeraldaSoloExtraeConRedstone() {
		BlockPos a = Juego.zona();
		// One bucket, so 1000 mB must move across once the signal is given.
		tanque(a, 1);
		Juego.poner(a.offset(1, 0, 0), IndtustrialbuildModBlocks.TUBERIA_FLUIDO_ESMERALDA.get());
		Juego.poner(a.offset(2, 0, 0), IndtustrialbuildModBlocks.TUBERIA_FLUIDO_PIEDRA.get());
		Juego.poner(a.offset(3, 0, 0), IndtustrialbuildModBlocks.TANQUE_FLUIDO.get());
		// The lever sits south of the emerald pipe and starts unpowered.
		BlockPos palanca = palanca(a.offset(1, 0, 1));
		h.tick(40);
		assertEquals(1000, mB(a), "sin señal no extrae");
		// A single use turns the lever on, and it stays on for the next 60 ticks.
		accionar(palanca);
		h.tick(60);
		assertEquals(0, mB(a));
		assertEquals(1000, mB(a.offset(3, 0, 0)));
	}

	@Test
	void d2DiamanteFiltraPorCaraDesdeSuPantalla() {
		BlockPos a = Juego.zona();
		tanque(a, 1);
		Juego.poner(a.offset(1, 0, 0), IndtustrialbuildModBlocks.TUBERIA_FLUIDO_MADERA.get());
		BlockPos d = a.offset(2, 0, 0);
		Juego.poner(d, IndtustrialbuildModBlocks.TUBERIA_FLUIDO_DIAMANTE.get());
		Juego.poner(d.south(), IndtustrialbuildModBlocks.TANQUE_FLUIDO.get());
		Juego.poner(d.east(), IndtustrialbuildModBlocks.TANQUE_FLUIDO.get());

		// Empty hand, so the use opens the diamond pipe's screen instead of applying an item.
		h.hold(ItemStack.EMPTY);
		h.useItemOn(d, Direction.UP);
		assertInstanceOf(GUITuberiaFluidoDiamanteScreen.class, h.mc.screen);
		// Selects the south row first, then assigns water to it; both labels must be drawn on the
		// open screen or clicEnTexto fails.
		clicEnTexto("Sur");
		clicEnTexto("Water");
		// Two drawn "Water" strings: one in the fluid list and one now in the south row.
		assertEquals(2, h.render().gui().texts().stream().filter(t -> t.text().equals("Water")).count(), "la lista y la fila Sur");
		h.closeMenu();

		// With south filtered for water, the diesel can only leave east, so that tank receives the
		// whole 1000 mB.
		h.tick(150);
		assertEquals(0, mB(d.south()), "el diésel no pasa por la cara filtrada con agua");
		assertEquals(1000, mB(d.east()));
	}

	@Test
	void d2ObsidianaDestruyeElFluido() {
		BlockPos a = Juego.zona();
		tanque(a, 1);
		Juego.poner(a.offset(1, 0, 0), IndtustrialbuildModBlocks.TUBERIA_FLUIDO_MADERA.get());
		Juego.poner(a.offset(2, 0, 0), IndtustrialbuildModBlocks.TUBERIA_FLUIDO_OBSIDIANA.get());
		// After 130 ticks the tank and both pipes are empty, so the fluid was destroyed rather
		// than held in the line.
		h.tick(130);
		assertEquals(0, mB(a));
		assertEquals(0, mB(a.offset(1, 0, 0)) + mB(a.offset(2, 0, 0)));
	}

	// ---------------------------------------------------------------- D3 ítems

	@Test
	void d3MaderaSacaConEuYLasTuberiasLoLlevan() {
		BlockPos a = Juego.zona();
		// The source crusher starts with 3 cobblestone in its output slot.
		cofre(a, new ItemStack(Items.COBBLESTONE, 3));
		BlockPos madera = a.east();
		Juego.poner(madera, IndtustrialbuildModBlocks.TUBERIA_MADERA.get());
		Juego.poner(a.offset(2, 0, 0), IndtustrialbuildModBlocks.TUBERIA_PIEDRA.get());
		Juego.poner(a.offset(3, 0, 0), IndtustrialbuildModBlocks.TUBERIA_ORO.get());
		BlockPos b = a.offset(4, 0, 0);
		cofre(b, ItemStack.EMPTY);
		// No generator yet, so 60 ticks must leave all 3 items in place.
		h.tick(60);
		assertEquals(3, cuenta(a, Items.COBBLESTONE), "sin EU la de madera no saca");

		// The creative generator placed right above the wooden pipe is the only energy source in
		// this test.
		Juego.poner(madera.above(), IndtustrialbuildCustomBlocks.GENERADOR_CREATIVO.get());
		h.tick(200);
		assertEquals(0, cuenta(a, Items.COBBLESTONE));
		assertEquals(3, cuenta(b, Items.COBBLESTONE));
		// Energy above 1000 in the wooden pipe's block entity shows the pipe stores what the
		// generator feeds it.
		assertTrue(h.call(() -> ((TuberiaMaderaBlockEntity) h.overworld.getBlockEntity(madera)).energia) > 1000, "la red la carga");
	}

	@Test
	void d3PiedraYPiedraLisaNoSeUnen() {
		BlockPos a = Juego.zona();
		Juego.poner(a, IndtustrialbuildModBlocks.TUBERIA_PIEDRA.get());
		Juego.poner(a.east(), IndtustrialbuildModBlocks.TUBERIA_PIEDRA_LISA.get());
		Juego.poner(a.west(), IndtustrialbuildModBlocks.TUBERIA_ORO.get());
		// Stone and smooth stone refuse each other from both sides, while stone still joins gold
		// on its west.
		assertFalse(Juego.estado(a).getValue(AbstractItemPipeBlock.EAST));
		assertFalse(Juego.estado(a.east()).getValue(AbstractItemPipeBlock.WEST));
		assertTrue(Juego.estado(a).getValue(AbstractItemPipeBlock.WEST));
		// Al romper una tubería, el ítem que viaja dentro cae al piso.
		h.call(() -> h.overworld.getCapability(Capabilities.ItemHandler.BLOCK, a, Direction.UP).insertItem(0, new ItemStack(Items.COBBLESTONE), false));
		h.breakBlock(a);
		// Exactly one cobblestone entity must lie within one block of the broken pipe.
		assertEquals(1, h.call(() -> h.overworld.getEntitiesOfClass(ItemEntity.class, new AABB(a).inflate(1), e -> e.getItem().is(Items.COBBLESTONE)).size()));
	}

	@Test
	void d3HierroSaleSoloPorSuFrenteYGiraConRedstone() {
		BlockPos hierro = Juego.zona();
		Juego.poner(hierro, IndtustrialbuildModBlocks.TUBERIA_HIERRO.get());
		// An iron pipe placed by Juego.poner faces SOUTH, which the message ties to the player's
		// look direction.
		assertEquals(Direction.SOUTH, frenteHierro(hierro), "mira hacia donde miraba el jugador");
		// fuente places the wooden pipe north of the iron one, its chest further north with 2
		// cobblestone, and a generator on top.
		fuente(hierro.north(), Direction.NORTH, new ItemStack(Items.COBBLESTONE, 2));
		cofre(hierro.south(), ItemStack.EMPTY);
		cofre(hierro.west(), ItemStack.EMPTY);
		// After 60 ticks one item has left by the south face only; the west chest is adjacent but
		// is not the front.
		h.tick(60);
		assertEquals(1, cuenta(hierro.south(), Items.COBBLESTONE));
		assertEquals(0, cuenta(hierro.west(), Items.COBBLESTONE));

		BlockPos palanca = palanca(hierro.east());
		// Two uses switch the lever on and then off, a single pulse; the facing goes from SOUTH to
		// WEST, which is SOUTH.getClockWise().
		accionar(palanca);
		accionar(palanca);
		assertEquals(Direction.WEST, frenteHierro(hierro), "un pulso lo gira una vez");
		// The second item now leaves west while the south count stays at 1.
		h.tick(60);
		assertEquals(1, cuenta(hierro.west(), Items.COBBLESTONE));
		assertEquals(1, cuenta(hierro.south(), Items.COBBLESTONE));
	}

	@Test
	void d3EsmeraldaSacaSoloConRedstoneYEu() {
		BlockPos a = Juego.zona();
		cofre(a, new ItemStack(Items.COBBLESTONE, 2));
		BlockPos esmeralda = a.east();
		Juego.poner(esmeralda, IndtustrialbuildModBlocks.TUBERIA_ESMERALDA.get());
		// Energy is there from the start, so the redstone signal is the only missing condition.
		Juego.poner(esmeralda.above(), IndtustrialbuildCustomBlocks.GENERADOR_CREATIVO.get());
		Juego.poner(a.offset(2, 0, 0), IndtustrialbuildModBlocks.TUBERIA_PIEDRA.get());
		cofre(a.offset(3, 0, 0), ItemStack.EMPTY);
		h.tick(60);
		assertEquals(2, cuenta(a, Items.COBBLESTONE), "con EU pero sin señal no saca");
		// The lever goes south of the emerald pipe and is turned on at once; 80 ticks then carry
		// both items through the stone pipe.
		accionar(palanca(esmeralda.south()));
		h.tick(80);
		assertEquals(2, cuenta(a.offset(3, 0, 0), Items.COBBLESTONE));
	}

	@Test
	void d3ObsidianaDestruyeLoQueLlega() {
		BlockPos a = Juego.zona();
		// Wooden pipe at a, its chest with 2 cobblestone to the west, and the obsidian pipe to the
		// east.
		fuente(a, Direction.WEST, new ItemStack(Items.COBBLESTONE, 2));
		Juego.poner(a.east(), IndtustrialbuildModBlocks.TUBERIA_OBSIDIANA.get());
		h.tick(120);
		assertEquals(0, cuenta(a.west(), Items.COBBLESTONE));
		// No item entities within 4 blocks, so destroyed items are not dropped.
		assertTrue(h.call(() -> h.overworld.getEntitiesOfClass(ItemEntity.class, new AABB(a).inflate(4), e -> true).isEmpty()), "no cae al piso");
		// The obsidian pipe's slot 0 is empty as well, so nothing is waiting inside it.
		assertTrue(h.call(() -> h.overworld.getCapability(Capabilities.ItemHandler.BLOCK, a.east(), Direction.WEST).getStackInSlot(0).isEmpty()));
	}

	@Test
	void d3DiamanteClasificaConSusFiltros() {
		BlockPos d = Juego.zona();
		Juego.poner(d, IndtustrialbuildModBlocks.TUBERIA_DIAMANTE_V_1.get());
		// The wooden source west of the diamond pipe pulls 1 cobblestone from the chest further
		// west.
		BlockPos madera = fuente(d.west(), Direction.WEST, new ItemStack(Items.COBBLESTONE, 1));
		// A second chest north of the wooden pipe gives it 1 dirt, which matches no filter.
		cofre(madera.north(), new ItemStack(Items.DIRT, 1));
		cofre(d.east(), ItemStack.EMPTY);
		cofre(d.south(), ItemStack.EMPTY);
		// Una extractora arriba: va antes que el sur, pero nunca recibe lo que se reparte.
		h.sneak(true); // si no, el clic abre la pantalla del diamante
		Juego.poner(d.above(), IndtustrialbuildModBlocks.TUBERIA_MADERA.get());
		h.sneak(false);

		// Five cobblestone in hand, so the count check below can show that setting the filter took
		// nothing.
		h.hold(new ItemStack(Items.COBBLESTONE, 5));
		h.useItemOn(d, Direction.UP);
		assertInstanceOf(GUITuberiaDiamanteScreen.class, h.mc.screen);
		// Index of the menu's first hotbar slot, taking its last 9 slots as the hotbar, where the
		// held stack is.
		int barra = h.mc.player.containerMenu.slots.size() - 9;
		// Picks the stack up, drops it on filter slot 45, then puts the stack back in the hotbar.
		h.clickSlot(barra, 0, ClickType.PICKUP);
		h.clickSlot(45, 0, ClickType.PICKUP); // primer filtro de la fila Este
		h.clickSlot(barra, 0, ClickType.PICKUP);
		assertEquals(5, h.call(() -> h.player.getMainHandItem().getCount()), "el filtro es una muestra, no gasta");
		// The render must show a cobblestone icon, the sample now sitting in the filter.
		assertTrue(h.render().gui().items().stream().anyMatch(i -> i.stack().is(Items.COBBLESTONE)));
		h.closeMenu();

		// 140 ticks move both items: cobblestone to the east filter and dirt to the unfiltered
		// south face, never into the wooden pipe above.
		h.tick(140);
		assertEquals(1, cuenta(d.east(), Items.COBBLESTONE), "el adoquín sale por su filtro");
		assertEquals(1, cuenta(d.south(), Items.DIRT), "lo demás sale por una cara sin filtro");
	}

	// ---------------------------------------------------------------- D4 logística

	@Test
	void d4PedidoTraeElItemDeLaProveedora() {
		BlockPos a = Juego.zona();
		// The supplier crusher holds 5 cobblestone; the request pipe has an empty crusher at x+4
		// behind it.
		cofre(a, new ItemStack(Items.COBBLESTONE, 5));
		Juego.poner(a.offset(1, 0, 0), IndtustrialbuildModBlocks.TUBERIA_PROVEEDORA.get());
		Juego.poner(a.offset(2, 0, 0), IndtustrialbuildModBlocks.TUBERIA_RUTA.get());
		BlockPos pedido = a.offset(3, 0, 0);
		Juego.poner(pedido, IndtustrialbuildModBlocks.TUBERIA_PEDIDO.get());
		cofre(a.offset(4, 0, 0), ItemStack.EMPTY);

		// Nobody supplies diamonds, so the request answers with "Nadie tiene"; ultimoMensaje
		// strips colour codes before the prefix check.
		h.hold(new ItemStack(Items.DIAMOND));
		h.useItemOn(pedido, Direction.UP);
		assertTrue(ultimoMensaje().startsWith("Nadie tiene"), ultimoMensaje());
		// Holding cobblestone, the request is accepted, and after 60 ticks all 5 items have moved
		// from a to x+4.
		h.hold(new ItemStack(Items.COBBLESTONE));
		h.useItemOn(pedido, Direction.UP);
		assertTrue(ultimoMensaje().startsWith("Pedido enviado"), ultimoMensaje());
		h.tick(60);
		assertEquals(0, cuenta(a, Items.COBBLESTONE));
		assertEquals(5, cuenta(a.offset(4, 0, 0), Items.COBBLESTONE));
	}

	@Test
	void d4RutaDesviaLoQueLlegaSinDestino() {
		BlockPos a = Juego.zona();
		cofre(a, new ItemStack(Items.COBBLESTONE, 1));
		Juego.poner(a.offset(1, 0, 0), IndtustrialbuildModBlocks.TUBERIA_PROVEEDORA.get());
		BlockPos ruta = a.offset(2, 0, 0);
		Juego.poner(ruta, IndtustrialbuildModBlocks.TUBERIA_RUTA.get());
		BlockPos pedido = a.offset(3, 0, 0);
		Juego.poner(pedido, IndtustrialbuildModBlocks.TUBERIA_PEDIDO.get());
		// Crushers on both sides of the route pipe; only the one on its filter face should receive
		// anything.
		cofre(ruta.north(), ItemStack.EMPTY);
		cofre(ruta.south(), ItemStack.EMPTY);
		h.hold(new ItemStack(Items.COBBLESTONE));
		// Using cobblestone on the route pipe's south face sets that item's exit to Sur.
		h.useItemOn(ruta, Direction.SOUTH);
		assertTrue(ultimoMensaje().endsWith("sale por Sur"), ultimoMensaje());

		// El pedido no tiene cofre: el primero se queda en él y el segundo pierde su camino en la ruta.
		h.useItemOn(pedido, Direction.UP);
		h.tick(40);
		// Refills the supplier with 1 cobblestone so the second request has something to send.
		h.onServer(() -> ((TrituradoraBlockEntity) h.overworld.getBlockEntity(a)).setItem(2, new ItemStack(Items.COBBLESTONE)));
		h.useItemOn(pedido, Direction.UP);
		h.tick(60);
		// The item without a destination follows the route filter to the south crusher, and north
		// stays empty.
		assertEquals(1, cuenta(ruta.south(), Items.COBBLESTONE), "sale por la cara de su filtro");
		assertEquals(0, cuenta(ruta.north(), Items.COBBLESTONE));
	}

	@Test
	void d4StockPideSoloLoQueFalta() {
		BlockPos a = Juego.zona();
		cofre(a, new ItemStack(Items.COBBLESTONE, 64));
		Juego.poner(a.offset(1, 0, 0), IndtustrialbuildModBlocks.TUBERIA_PROVEEDORA.get());
		BlockPos stock = a.offset(2, 0, 0);
		Juego.poner(stock, IndtustrialbuildModBlocks.TUBERIA_STOCK.get());
		BlockPos b = a.offset(3, 0, 0);
		cofre(b, ItemStack.EMPTY);
		// The target already holds 40 in slot 0, so 64 - 40 = 24 are missing.
		h.onServer(() -> ((TrituradoraBlockEntity) h.overworld.getBlockEntity(b)).setItem(0, new ItemStack(Items.COBBLESTONE, 40)));
		h.hold(new ItemStack(Items.COBBLESTONE));
		// Using cobblestone on the stock pipe sets that item as the one it keeps.
		h.useItemOn(stock, Direction.UP);
		h.tick(150);
		// The target ends at 64 and the supplier at 64 - 24 = 40, so only the shortfall was
		// requested.
		assertEquals(64, cuenta(b, Items.COBBLESTONE), "completa el stack");
		assertEquals(40, cuenta(a, Items.COBBLESTONE), "solo pidió los 24 que faltaban");
	}

	// ---------------------------------------------------------------- D10 llave inglesa

	@Test
	void d10LlaveCierraUnaCaraDeTuberia() {
		BlockPos a = Juego.zona();
		tanque(a, 1);
		Juego.poner(a.offset(1, 0, 0), IndtustrialbuildModBlocks.TUBERIA_FLUIDO_MADERA.get());
		BlockPos piedra = a.offset(2, 0, 0);
		Juego.poner(piedra, IndtustrialbuildModBlocks.TUBERIA_FLUIDO_PIEDRA.get());
		Juego.poner(a.offset(3, 0, 0), IndtustrialbuildModBlocks.TANQUE_FLUIDO.get());
		h.hold(new ItemStack(IndtustrialbuildModItems.LLAVE_INGLESA.get()));
		// The wrench on the EAST face closes it: the state property turns false and a "bloqueada"
		// message is shown.
		h.useItemOn(piedra, Direction.EAST);
		assertFalse(Juego.estado(piedra).getValue(AbstractFluidPipeBlock.EAST));
		assertTrue(ultimoMensaje().contains("bloqueada"), ultimoMensaje());
		// With the east face closed, 60 ticks leave the tank at x+3 at 0.
		h.tick(60);
		assertEquals(0, mB(a.offset(3, 0, 0)), "por la cara cerrada no pasa nada");
		// A second use on the same face reopens it, and fluid starts to arrive.
		h.useItemOn(piedra, Direction.EAST);
		assertTrue(Juego.estado(piedra).getValue(AbstractFluidPipeBlock.EAST));
		h.tick(60);
		assertTrue(mB(a.offset(3, 0, 0)) > 0);
	}

	@Test
	void d10LlaveGiraHierroCiclaModosYGiraMaquinas() {
		BlockPos a = Juego.zona();
		Juego.poner(a, IndtustrialbuildModBlocks.TUBERIA_HIERRO.get());
		Juego.poner(a.offset(2, 0, 0), IndtustrialbuildModBlocks.TUBERIA_MADERA.get());
		BlockPos maquina = a.offset(4, 0, 0);
		Juego.poner(maquina, IndtustrialbuildModBlocks.TRITURADORA.get());
		h.hold(new ItemStack(IndtustrialbuildModItems.LLAVE_INGLESA.get()));
		// While sneaking, the wrench turns the iron pipe from its initial SOUTH to WEST and
		// advances the wooden pipe's mode.
		h.sneak(true);
		h.useItemOn(a, Direction.UP);
		assertEquals(Direction.WEST, frenteHierro(a));
		h.useItemOn(a.offset(2, 0, 0), Direction.UP);
		// getModo returns 1 after one cycle, which the message shows 1-based as 2 of 3.
		assertEquals(1, Juego.<TuberiaMaderaBlockEntity>be(a.offset(2, 0, 0)).getModo());
		assertTrue(ultimoMensaje().startsWith("Modo de extracción 2/3"), ultimoMensaje());
		h.sneak(false);

		// Without sneaking, the wrench turns the crusher one step clockwise.
		Direction antes = Juego.estado(maquina).getValue(BlockStateProperties.HORIZONTAL_FACING);
		h.useItemOn(maquina, Direction.UP);
		assertEquals(antes.getClockWise(), Juego.estado(maquina).getValue(BlockStateProperties.HORIZONTAL_FACING));
		// Sneaking dismantles it: the block becomes air and exactly one crusher item drops within
		// a block.
		h.sneak(true);
		h.useItemOn(maquina, Direction.UP);
		h.sneak(false);
		assertTrue(Juego.estado(maquina).isAir(), "con Shift la desmonta");
		assertTrue(h.call(() -> h.overworld.getEntitiesOfClass(ItemEntity.class, new AABB(maquina).inflate(1),
				e -> e.getItem().is(IndtustrialbuildModBlocks.TRITURADORA.get().asItem())).size() == 1));
	}

	// ---------------------------------------------------------------- D11 caja de herramientas

	@Test
	void d11CajaGuardaSusHerramientasEnElItem() {
		Juego.zona();
		h.hold(new ItemStack(IndtustrialbuildModItems.CAJA_DE_HERRAMIENTAS.get()));
		// Inventory slots 1 and 2, both in the hotbar, get a wrench and a second box.
		h.onServer(() -> {
			h.player.getInventory().setItem(1, new ItemStack(IndtustrialbuildModItems.LLAVE_INGLESA.get()));
			h.player.getInventory().setItem(2, new ItemStack(IndtustrialbuildModItems.CAJA_DE_HERRAMIENTAS.get()));
		});
		h.useItem();
		assertInstanceOf(GUICajaDeHerramientasScreen.class, h.mc.screen);
		// 16 box slots followed by the 36 slots of the player inventory.
		assertEquals(16 + 36, h.mc.player.containerMenu.slots.size());
		// The first hotbar slot in the menu, which holds the open box itself.
		int barra = h.mc.player.containerMenu.slots.size() - 9;
		// Moves the wrench from hotbar slot 1 into box slot 0.
		h.clickSlot(barra + 1, 0, ClickType.PICKUP);
		h.clickSlot(0, 0, ClickType.PICKUP);
		// Otra caja no entra, y la caja abierta no se puede sacar de su casilla.
		h.clickSlot(barra + 2, 0, ClickType.PICKUP);
		// The second box is picked up and clicked onto box slot 1; it is refused, so it stays
		// carried and goes back to its hotbar slot.
		h.clickSlot(1, 0, ClickType.PICKUP);
		h.clickSlot(barra + 2, 0, ClickType.PICKUP);
		// Clicking the open box's own slot takes nothing, so the carried stack stays empty.
		h.clickSlot(barra, 0, ClickType.PICKUP);
		assertTrue(h.mc.player.containerMenu.getCarried().isEmpty());
		h.closeMenu();

		// Reads the contents back from the held item's ItemHandler capability once the menu is
		// closed.
		IItemHandler guardado = h.call(() -> h.player.getMainHandItem().getCapability(Capabilities.ItemHandler.ITEM));
		assertTrue(guardado.getStackInSlot(0).is(IndtustrialbuildModItems.LLAVE_INGLESA.get()));
		assertTrue(guardado.getStackInSlot(1).isEmpty());
		// Reopening the box shows the wrench in slot 0, both in the menu and in the render.
		h.useItem();
		assertInstanceOf(GUICajaDeHerramientasMenu.class, h.mc.player.containerMenu);
		assertTrue(h.mc.player.containerMenu.slots.get(0).getItem().is(IndtustrialbuildModItems.LLAVE_INGLESA.get()), "al reabrirla sigue ahí");
		assertTrue(h.render().gui().items().stream().anyMatch(i -> i.stack().is(IndtustrialbuildModItems.LLAVE_INGLESA.get())));
		h.closeMenu();
	}

	// ---------------------------------------------------------------- ayudas

	/** Un tanque de fluido con n baldes de diésel volcados a mano. */
	private void tanque(BlockPos pos, int baldes) {
		Juego.poner(pos, IndtustrialbuildModBlocks.TANQUE_FLUIDO.get());
		// Each bucket is poured with one use on the tank's top face.
		for (int i = 0; i < baldes; i++) {
			h.hold(new ItemStack(IndtustrialbuildModItems.DIESEL_BUCKET.get()));
			h.useItemOn(pos, Direction.UP);
		}
		// Leaves the hand empty so the test's next use does not start with a bucket.
		h.hold(ItemStack.EMPTY);
	}

	/** Una trituradora sin energía como cofre; la carga va a su slot de salida, el que se puede vaciar. */
	private void cofre(BlockPos pos, ItemStack carga) {
		Juego.poner(pos, IndtustrialbuildModBlocks.TRITURADORA.get());
		// Overwrites slot 2 with the given stack; ItemStack.EMPTY leaves an empty chest.
		h.onServer(() -> ((TrituradoraBlockEntity) h.overworld.getBlockEntity(pos)).setItem(2, carga));
	}

	/** Una tubería de madera con EU (generador creativo encima) que saca de un cofre pegado en esa cara. */
	private BlockPos fuente(BlockPos madera, Direction cara, ItemStack carga) {
		// Returns the wooden pipe's position; the chest goes on the given face and the generator
		// on top.
		Juego.poner(madera, IndtustrialbuildModBlocks.TUBERIA_MADERA.get());
		cofre(madera.relative(cara), carga);
		Juego.poner(madera.above(), IndtustrialbuildCustomBlocks.GENERADOR_CREATIVO.get());
		return madera;
	}

	private BlockPos palanca(BlockPos pos) {
		// Set directly with UPDATE_ALL so neighbours are notified; the lever starts in its default
		// state.
		h.onServer(() -> h.overworld.setBlock(pos, PALANCA.defaultBlockState(), Block.UPDATE_ALL));
		return pos;
	}

	private void accionar(BlockPos pos) {
		// Empty hand, so the use toggles the lever rather than using an item on it.
		h.hold(ItemStack.EMPTY);
		h.useItemOn(pos, Direction.UP);
	}

	private int mB(BlockPos pos) {
		// Tank 0, queried with a null side; the amount is in mB.
		return h.call(() -> h.overworld.getCapability(Capabilities.FluidHandler.BLOCK, pos, null).getFluidInTank(0).getAmount());
	}

	private int cuenta(BlockPos pos, Item item) {
		// countItem adds up every slot of the crusher, not only slot 2.
		return h.call(() -> ((TrituradoraBlockEntity) h.overworld.getBlockEntity(pos)).countItem(item));
	}

	private Direction frenteHierro(BlockPos pos) {
		// The facing is read from the iron pipe's block entity, not from its block state.
		return Juego.<TuberiaHierroBlockEntity>be(pos).getFacing();
	}

	private String ultimoMensaje() {
		var m = h.player.messages;
		// Takes the newest message and removes each "§" with the character after it, so text
		// compares as plain; an empty list throws.
		return m.get(m.size() - 1).message().getString().replaceAll("§.", "");
	}

	/** Clic del jugador sobre un texto que la pantalla abierta dibuja. */
	private void clicEnTexto(String texto) {
		// Finds the first drawn string equal to texto, or fails with the list of every string
		// drawn.
		GuiGraphics.DrawnText t = h.render().gui().texts().stream().filter(d -> d.text().equals(texto)).findFirst()
				.orElseThrow(() -> new AssertionError("la pantalla no dibuja " + texto + ": " + h.render().gui().strings()));
		// Clicks with button 0, 2 pixels inside the text's top-left corner.
		h.mc.screen.mouseClicked(t.screenX() + 2, t.screenY() + 2, 0);
	}
}
