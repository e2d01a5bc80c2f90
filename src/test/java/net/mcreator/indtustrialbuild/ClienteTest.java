/*
 * Client-side tests for the mod: every mod menu type is opened from its block or item, block
 * entity and GeckoLib renderers are drawn into counting buffers, and particles, key mappings,
 * client tuning commands, overlays and tooltips are checked. Most checks come from the host's
 * render frame, which records drawn texts, vertex counts per render type and render counts. The
 * tuning commands change static renderer fields, and the tests set those fields back before
 * returning so later tests see the defaults. This file's clic clicks the first matching label and
 * does not sync with the server.
 */
package net.mcreator.indtustrialbuild;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import host.Host;
import net.mcreator.indtustrialbuild.block.RespiraderoBlock;
import net.mcreator.indtustrialbuild.client.model.Modelbotas_goma_antirradiacion;
import net.mcreator.indtustrialbuild.client.model.Modelcapucha_goma_antirradiacion;
import net.mcreator.indtustrialbuild.client.model.Modelgrebas_goma_antirradiacion;
import net.mcreator.indtustrialbuild.client.model.Modeljetpack;
import net.mcreator.indtustrialbuild.client.model.Modeljetpack_electrico_v6_mcreator;
import net.mcreator.indtustrialbuild.client.model.Modelpeto_goma_antirradiacion;
import net.mcreator.indtustrialbuild.entity.DinamitaEncendidaEntity;
import net.mcreator.indtustrialbuild.entity.MercaderNomadeEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.client.CameraType;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.mcreator.indtustrialbuild.client.ArmaduraCarbonoTuneScreen;
import net.mcreator.indtustrialbuild.client.GeckoTuneScreen;
import net.mcreator.indtustrialbuild.client.PipeFlowGeometry;
import net.mcreator.indtustrialbuild.client.RifleLaserKeyBinds;
import net.mcreator.indtustrialbuild.client.renderer.BotasQuantumRenderer;
import net.mcreator.indtustrialbuild.client.renderer.CascoCarbonoItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.GafasIngenieriaRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PantalonQuantumItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PetoQuantumItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.RifleLaserRenderer;
import net.mcreator.indtustrialbuild.client.renderer.CableadoModelo;
import net.mcreator.indtustrialbuild.init.ArmaduraQuantumRegistrar;
import net.mcreator.indtustrialbuild.init.GafasIngenieriaRegistrar;
import net.mcreator.indtustrialbuild.init.RifleLaserRegistrar;
import net.mcreator.indtustrialbuild.item.ArmaduraQuantumItem;
import net.mcreator.indtustrialbuild.item.RifleLaserItem;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.client.model.data.ModelData;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.renderer.GeoRenderer;

/** Jobs H1-H5: pantallas, renderizadores, teclas, comandos de cliente y lo que se dibuja encima del juego. */
class ClienteTest {

	private static boolean delMod(ResourceLocation id) {
		// Keeps only registry ids in the mod's namespace.
		return id.getNamespace().equals("indtustrialbuild");
	}

	/** Lo que la pantalla abierta dibuja en un cuadro. */
	private static List<String> cuadro(Host h) {
		return h.render().gui().strings();
	}

	// ── H1 Pantallas ─────────────────────────────────────────────────────

	/** Pantallas que con la máquina recién puesta muestran lo mismo que sin ella (todo en cero o sin vincular). */
	private static final Set<String> EN_CERO_COMO_SIN_MAQUINA = Set.of("computadora_control_cnc", "controlador_refineria",
			"destilador_solar", "generador_eolico", "horno_de_hierro", "intercambiador_calor", "motor_control",
			"reactor_nuclear_central", "torre_enfriamiento_carcasa", "tuberia_diamante_v_1");

	@Test
	void h1CadaMenuAbreSuPantallaDesdeSuBloqueYLeeLaMaquina() {
		Host h = Juego.host();
		Set<String> abiertos = new HashSet<>();
		// Ids are sorted so blocks are tried in a fixed order. Only block-entity blocks that have
		// an item are placed.
		List<Block> maquinas = BuiltInRegistries.BLOCK.keySet().stream().filter(ClienteTest::delMod).sorted()
				.map(BuiltInRegistries.BLOCK::get).filter(b -> b instanceof EntityBlock && b.asItem() != Items.AIR).toList();
		for (Block b : maquinas) {
			String id = BuiltInRegistries.BLOCK.getKey(b).getPath();
			BlockPos pos = Juego.zona();
			Juego.poner(pos, b);
			h.hold(ItemStack.EMPTY);
			// The substation's menu is reached through its door, which sits one block up and two
			// blocks north of where it was placed.
			if (id.equals("subestacion")) // se abre por su puerta
				h.useItemOn(pos.offset(0, 1, -2), Direction.NORTH, new Vec3(pos.getX() + 0.5, pos.getY() + 1.2, pos.getZ() - 1.4));
			else
				h.useItemOn(pos, Direction.UP);
			// If the client is still on the player's inventory menu, the block opened no menu, so
			// any loose screen is cleared and the loop moves on.
			if (h.mc.player.containerMenu == h.mc.player.inventoryMenu) {
				h.mc.setScreen(null); // no tiene menú (la bomba abre una pantalla suelta, de FluidosTest)
				continue;
			}
			assertInstanceOf(AbstractContainerScreen.class, h.mc.screen, id);
			abiertos.add(BuiltInRegistries.MENU.getKey(h.mc.player.containerMenu.getType()).getPath());
			List<String> conMaquina = cuadro(h);
			// The screen stays open while its block is broken. It must then draw something
			// different, unless the block is listed as showing the same as with no machine.
			h.breakBlock(pos); // la máquina se rompe con la pantalla abierta
			if (!EN_CERO_COMO_SIN_MAQUINA.contains(id))
				assertNotEquals(conMaquina, cuadro(h), id + " no muestra nada de su máquina");
			h.closeMenu();
		}
		Juego.zona(); // la caja de herramientas se abre desde el ítem
		h.hold(new ItemStack(IndtustrialbuildModItems.CAJA_DE_HERRAMIENTAS.get()));
		h.useItem();
		abiertos.add(BuiltInRegistries.MENU.getKey(h.mc.player.containerMenu.getType()).getPath());
		// An empty toolbox shows "0 / 16".
		assertTrue(cuadro(h).contains("0 / 16"));
		h.closeMenu();
		Set<String> todos = BuiltInRegistries.MENU.keySet().stream().filter(ClienteTest::delMod).map(ResourceLocation::getPath)
				.collect(Collectors.toSet());
		// Every menu type the mod registers has to be opened somewhere in this test, counting the
		// toolbox.
		assertEquals(todos, abiertos, "cada tipo de menú abre su pantalla");
	}

	// ── H2 Renderizadores ────────────────────────────────────────────────

	private static BlockEntityType<?> bloqueEntidad(String id) {
		return BuiltInRegistries.BLOCK_ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", id));
	}

	private static Block bloque(String id) {
		return BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", id));
	}

	/** Dibuja solo el block entity del cliente en esa posición, contra un juego de buffers que cuenta. */
	private static MultiBufferSource.BufferSource dibujar(Host h, BlockPos pos) {
		MultiBufferSource.BufferSource buf = new MultiBufferSource.BufferSource();
		// Renders only that block entity at partial tick 0.5 into the new buffer source. endBatch
		// flushes it so the counts are complete.
		h.mc.getBlockEntityRenderDispatcher().render(h.mc.level.getBlockEntity(pos), 0.5F, new PoseStack(), buf);
		buf.endBatch();
		return buf;
	}

	private static int pedidos(MultiBufferSource.BufferSource buf) {
		// Adds up buffer requests across all render types. A result of 0 means nothing was drawn.
		return buf.requestCount().values().stream().mapToInt(Integer::intValue).sum();
	}

	/** Pone el bloque agachado (sin abrir su pantalla). */
	private static void ponerAgachado(Host h, BlockPos pos, Block b) {
		h.sneak(true);
		Juego.poner(pos, b);
		h.sneak(false);
	}

	/**
	 * The renderer map is built here only to list every block entity type that has a renderer.
	 */
	@Test
	void h2CadaRenderizadorDeBloqueSeDibujaEnElCuadro() {
		Host h = Juego.host();
		var mc = h.mc;
		var contexto = new BlockEntityRendererProvider.Context(mc.getBlockEntityRenderDispatcher(), mc.getBlockRenderer(),
				mc.getItemRenderer(), mc.getEntityRenderDispatcher(), mc.getEntityModels());
		Map<String, BlockPos> puestos = new TreeMap<>();
		int antes = h.render().blockEntitiesRendered();
		for (BlockEntityType<?> tipo : BlockEntityRenderers.createEntityRenderers(contexto).keySet()) {
			// The hitch type is placed as a wooden post. Every other type uses the first
			// registered block, with an item, that the type accepts.
			Block b = tipo == bloqueEntidad("enganche") ? bloque("poste_madera")
					: BuiltInRegistries.BLOCK.stream().filter(x -> tipo.isValid(x.defaultBlockState()) && x.asItem() != Items.AIR).findFirst().orElseThrow();
			BlockPos pos = Juego.zona();
			ponerAgachado(h, pos, b);
			puestos.put(BlockEntityType.getKey(tipo).getPath(), pos);
		}
		Minecraft.Frame cuadro = h.render();
		// The frame must draw at least one more block entity for each one placed.
		assertTrue(cuadro.blockEntitiesRendered() >= antes + puestos.size(), "cada uno pasa por su renderizador");
		// Los que dibujan un modelo propio (GeckoLib o de capas) lo dibujan siempre.
		for (String id : List.of("cnc", "recicladora", "torreta_laser_base", "torreta_laser_soporte", "torreta_laser_cabeza",
				"torreta_laser_puesto_operador", "motor", "subestacion", "tablero_at", "enganche"))
			assertTrue(pedidos(dibujar(h, puestos.get(id))) > 0, id + " no dibujó nada");
	}

	@Test
	void h2LoQueLlevaCadaMaquinaSeDibuja() {
		Host h = Juego.host();
		BlockPos p = Juego.zona();
		// The five machines sit three blocks apart along x.
		BlockPos tanque = p.west(6), tubo = p.west(3), tuboItems = p, eolico = p.east(3), rueda = p.east(6);
		Map<BlockPos, String> vacios = Map.of(tanque, "tanque_fluido", tubo, "tuberia_fluido_piedra", tuboItems, "tuberia_oro",
				eolico, "generador_eolico", rueda, "rueda_hidraulica");
		vacios.forEach((pos, id) -> {
			ponerAgachado(h, pos, bloque(id));
			assertEquals(0, pedidos(dibujar(h, pos)), id + " vacío no dibuja");
		});
		h.hold(new ItemStack(Items.WATER_BUCKET));
		h.useItemOn(tanque, Direction.UP);
		h.hold(new ItemStack(IndtustrialbuildModItems.RUEDA_DE_MADERA.get()));
		h.useItemOn(rueda, Direction.UP);
		// Runs on the server and fills the pipes and the wind generator through their
		// capabilities, as a neighboring machine would.
		h.onServer(() -> { // lo que dejaría un vecino: agua en el tubo, una piedra en el de ítems, un rotor en el eólico
			h.overworld.getCapability(Capabilities.FluidHandler.BLOCK, tubo, Direction.UP)
					.fill(new FluidStack(Fluids.WATER, 1000), IFluidHandler.FluidAction.EXECUTE);
			ItemHandlerHelper.insertItemStacked(h.overworld.getCapability(Capabilities.ItemHandler.BLOCK, tuboItems, Direction.UP),
					new ItemStack(Items.COBBLESTONE), false);
			ItemHandlerHelper.insertItemStacked(h.overworld.getCapability(Capabilities.ItemHandler.BLOCK, eolico, Direction.UP),
					new ItemStack(IndtustrialbuildModItems.ROTOR_DE_MADERA_PARA_GENERADOR_EOLICO.get()), false);
		});
		// Two ticks let the new contents reach the client before anything is drawn.
		h.tick(2);
		vacios.forEach((pos, id) -> assertTrue(dibujar(h, pos).totalVertexCount() > 0, id + " no dibuja lo que lleva"));

		// El modelo del cable: un nudo en su cara y un brazo hacia cada cable vecino.
		BlockPos cable = p.south(3);
		ponerAgachado(h, cable, bloque("cableado_cobre"));
		// Vertex count for a lone cable. The cable placed east of it should add an arm.
		int solo = verticesDelModelo(h, cable);
		ponerAgachado(h, cable.east(), bloque("cableado_cobre"));
		assertInstanceOf(CableadoModelo.class, h.mc.getBlockRenderer().getBlockModel(h.mc.level.getBlockState(cable)));
		assertTrue(solo > 0 && verticesDelModelo(h, cable) > solo, "le crece un brazo hacia el vecino");
	}

	/** Lo que dibuja el modelo del bloque en esa posición, con los datos que le da el mundo (como al armar el chunk). */
	private static int verticesDelModelo(Host h, BlockPos pos) {
		BlockState estado = h.mc.level.getBlockState(pos);
		// Passes the model data the level gives for this position, so geometry that depends on
		// connections is included.
		BakedModel modelo = h.mc.getBlockRenderer().getBlockModel(estado);
		MultiBufferSource.BufferSource buf = new MultiBufferSource.BufferSource();
		h.mc.getBlockRenderer().renderSingleBlock(estado, new PoseStack(), buf, LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY,
				modelo.getModelData(h.mc.level, pos, estado, ModelData.EMPTY), null);
		buf.endBatch();
		return buf.totalVertexCount();
	}

	@Test
	void h2GeckoLibDibujaEntidadesItemsYArmaduras() {
		Host h = Juego.host();
		BlockPos p = Juego.zona();
		h.hold(new ItemStack(IndtustrialbuildCustomItems.MERCADER_NOMADE_SPAWN_EGG.get()));
		// The spawn egg is used on the block below p.north(3), so the merchant appears there.
		h.useItemOn(p.north(3).below(), Direction.UP);
		h.hold(new ItemStack(IndtustrialbuildModItems.DINAMITA.get()));
		h.useItem();
		h.tick();
		// Collects the merchant and the lit dynamite within eight blocks and casts each one's
		// renderer to a GeckoLib entity renderer.
		List<GeoEntityRenderer<?>> entidades = h.mc.level.getEntities((Entity) null, new AABB(p).inflate(8),
				e -> e instanceof MercaderNomadeEntity || e instanceof DinamitaEncendidaEntity).stream()
				.<GeoEntityRenderer<?>>map(e -> (GeoEntityRenderer<?>) h.mc.getEntityRenderDispatcher().getRenderer(e)).toList();
		assertEquals(2, entidades.size(), "el mercader y la dinamita en el cliente");
		Map<GeoEntityRenderer<?>, Integer> antes = new HashMap<>();
		entidades.forEach(r -> antes.put(r, r.getRenderCount()));
		h.render();
		entidades.forEach(r -> assertTrue(r.getRenderCount() > antes.get(r), r.getClass().getSimpleName() + " no se dibujó"));

		// Cada ítem con renderizador propio se dibuja con él; cada armadura puesta, con el suyo.
		MultiBufferSource.BufferSource buf = new MultiBufferSource.BufferSource();
		int items = 0, armaduras = 0;
		for (Item item : BuiltInRegistries.ITEM) {
			ItemStack stack = new ItemStack(item);
			// Every item whose client extension gives a GeckoLib item renderer must raise that
			// renderer's count by exactly one when drawn.
			if (IClientItemExtensions.of(stack).getCustomRenderer() instanceof GeoItemRenderer<?> r) {
				int n = r.getRenderCount();
				h.mc.getItemRenderer().renderStatic(stack, ItemDisplayContext.GUI, LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY,
						new PoseStack(), buf, h.mc.level, 0);
				assertEquals(n + 1, r.getRenderCount(), item.toString());
				items++;
			}
			if (item instanceof ArmorItem armadura && item instanceof GeoItem geo) {
				List<GeoRenderProvider> proveedor = new ArrayList<>();
				geo.createGeoRenderer(proveedor::add);
				// The armor renderer comes from the first provider the item registers, for the
				// item's own equipment slot.
				var r = (GeoArmorRenderer<?>) proveedor.get(0).getGeoArmorRenderer(h.mc.player, stack, armadura.getEquipmentSlot(), null);
				r.prepForRender(h.mc.player, stack, armadura.getEquipmentSlot(), null);
				r.renderToBuffer(new PoseStack(), buf.getBuffer(RenderType.solid()), LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY, -1);
				assertEquals(1, r.getRenderCount(), item.toString());
				armaduras++;
			}
		}
		// Thirteen GeckoLib item renderers and nine GeckoLib armor pieces are expected across the
		// registry.
		assertEquals(13, items, "4 de carbono, 4 quantum, espada, extractor, multímetro, rifle y taladro");
		assertEquals(9, armaduras, "carbono, quantum y las gafas");

		// Las capas de los modelos de jetpack y traje de goma están registradas y se arman.
		for (ModelLayerLocation capa : List.of(Modeljetpack.LAYER_LOCATION, Modeljetpack_electrico_v6_mcreator.LAYER_LOCATION,
				Modelcapucha_goma_antirradiacion.LAYER_LOCATION, Modelpeto_goma_antirradiacion.LAYER_LOCATION,
				Modelgrebas_goma_antirradiacion.LAYER_LOCATION, Modelbotas_goma_antirradiacion.LAYER_LOCATION)) {
			MultiBufferSource.BufferSource capas = new MultiBufferSource.BufferSource();
			// Baking each model layer and drawing it must give vertices, which shows the layer is
			// registered.
			h.mc.getEntityModels().bakeLayer(capa).render(new PoseStack(), capas.getBuffer(RenderType.solid()), LightTexture.FULL_BRIGHT,
					OverlayTexture.NO_OVERLAY);
			assertTrue(capas.totalVertexCount() > 0, capa.toString());
		}
		MultiBufferSource.BufferSource jetpack = new MultiBufferSource.BufferSource();
		new Modeljetpack<>(h.mc.getEntityModels().bakeLayer(Modeljetpack.LAYER_LOCATION)).renderToBuffer(new PoseStack(),
				jetpack.getBuffer(RenderType.solid()), LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY, -1);
		assertTrue(jetpack.totalVertexCount() > 0, "el modelo del jetpack encuentra sus partes");
	}

	@Test
	void h2JetpackYTrajeDeGomaPuestosSeDibujanConSuModelo() {
		Host h = Juego.host();
		Juego.zona();
		Map<EquipmentSlot, Item> traje = Map.of(EquipmentSlot.HEAD, IndtustrialbuildModItems.CAPUCHA_GOMA_HELMET.get(),
				EquipmentSlot.CHEST, IndtustrialbuildModItems.CAPUCHA_GOMA_CHESTPLATE.get(),
				EquipmentSlot.LEGS, IndtustrialbuildModItems.CAPUCHA_GOMA_LEGGINGS.get(),
				EquipmentSlot.FEET, IndtustrialbuildModItems.CAPUCHA_GOMA_BOOTS.get());
		// Puts all four rubber pieces on through the server.
		h.onServer(() -> traje.forEach((slot, item) -> h.player.setItemSlot(slot, new ItemStack(item))));
		// Third-person view so the player's own armor is part of the frame.
		h.mc.options.setCameraType(CameraType.THIRD_PERSON_BACK);
		Minecraft.Frame conTraje = h.render();
		h.onServer(() -> h.player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(IndtustrialbuildModItems.JETPACK_CHESTPLATE.get())));
		Minecraft.Frame conJetpack = h.render();
		h.mc.options.setCameraType(CameraType.FIRST_PERSON);
		// Cada pieza dibuja todos los cubos de su modelo (24 vértices por cubo), no la armadura por defecto.
		int resto = cubos(h, Modelcapucha_goma_antirradiacion.LAYER_LOCATION) + cubos(h, Modelgrebas_goma_antirradiacion.LAYER_LOCATION)
				+ cubos(h, Modelbotas_goma_antirradiacion.LAYER_LOCATION);
		assertEquals(4, conTraje.armourRendered());
		assertEquals(24 * (resto + cubos(h, Modelpeto_goma_antirradiacion.LAYER_LOCATION)), verticesDeArmadura(conTraje));
		// Swapping the chest piece for the jetpack replaces the rubber chest's cubes with the
		// jetpack model's cubes.
		assertEquals(24 * (resto + cubos(h, Modeljetpack_electrico_v6_mcreator.LAYER_LOCATION)), verticesDeArmadura(conJetpack));
	}

	private static int cubos(Host h, ModelLayerLocation capa) {
		return h.mc.getEntityModels().bakeLayer(capa).cubeCount();
	}

	private static int verticesDeArmadura(Minecraft.Frame cuadro) {
		// Sums drawn vertices for render types whose name contains "armor".
		return cuadro.worldBuffers().drawnVertices().entrySet().stream().filter(e -> e.getKey().toString().contains("armor"))
				.mapToInt(Map.Entry::getValue).sum();
	}

	/** GeckoLib falla al dibujar si le falta a un renderizador su modelo o su archivo de animaciones. */
	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	void h2CadaRenderizadorGeckoLibEncuentraSuModeloYSusAnimaciones() {
		Host h = Juego.host();
		var mc = h.mc;
		List<Map.Entry<GeoModel, GeoAnimatable>> dibujos = new ArrayList<>();
		var contexto = new BlockEntityRendererProvider.Context(mc.getBlockEntityRenderDispatcher(), mc.getBlockRenderer(),
				mc.getItemRenderer(), mc.getEntityRenderDispatcher(), mc.getEntityModels());
		BlockEntityRenderers.createEntityRenderers(contexto).forEach((tipo, r) -> {
			// For each block entity renderer built on GeckoLib, one block entity is created for
			// every block its type accepts.
			if (r instanceof GeoRenderer g) // el enganche elige su modelo según el bloque
				BuiltInRegistries.BLOCK.stream().filter(b -> tipo.isValid(b.defaultBlockState()))
						.forEach(b -> dibujos.add(Map.entry(g.getGeoModel(), (GeoAnimatable) tipo.create(BlockPos.ZERO, b.defaultBlockState()))));
		});
		for (Item item : BuiltInRegistries.ITEM) {
			ItemStack stack = new ItemStack(item);
			if (IClientItemExtensions.of(stack).getCustomRenderer() instanceof GeoRenderer g)
				dibujos.add(Map.entry(g.getGeoModel(), (GeoAnimatable) item));
			// Armor renderers are looked up with null entity, slot and model arguments.
			if (GeoRenderProvider.of(stack).getGeoArmorRenderer(null, stack, null, null) instanceof GeoRenderer g)
				dibujos.add(Map.entry(g.getGeoModel(), (GeoAnimatable) item));
		}
		for (EntityType<?> tipo : BuiltInRegistries.ENTITY_TYPE) {
			// Only the mod's own entity types are created.
			Entity e = delMod(EntityType.getKey(tipo)) ? tipo.create(mc.level) : null;
			if (e != null && mc.getEntityRenderDispatcher().getRenderer(e) instanceof GeoRenderer g)
				dibujos.add(Map.entry(g.getGeoModel(), (GeoAnimatable) e));
		}
		Set<ResourceLocation> modelos = new HashSet<>(), animaciones = new HashSet<>();
		for (Map.Entry<GeoModel, GeoAnimatable> d : dibujos) {
			GeoModel m = d.getKey();
			modelos.add(m.getModelResource(d.getValue()));
			animaciones.add(m.getAnimationResource(d.getValue()));
			// Loading the baked model and the animation file makes a renderer with a missing file
			// fail the test.
			m.getBakedModel(m.getModelResource(d.getValue()));
			m.getAnimation(d.getValue(), "");
		}
		// Expects 22 distinct model files and 22 distinct animation files.
		assertEquals(22, modelos.size(), "motor, subestación, tablero AT, torre, dos postes, 14 ítems y armaduras, mercader y dinamita");
		assertEquals(22, animaciones.size(), animaciones.toString());
	}

	@Test
	void h2ParticulasDeVientoYDePetroleoSeDibujan() {
		Host h = Juego.host();
		BlockPos p = Juego.zona();
		Juego.poner(p.north(4), bloque("respiradero_petroleo"));
		// Sets the vent to erupting. Flag 3 updates neighbors and sends the change to clients.
		h.onServer(() -> h.overworld.setBlock(p.north(4), Juego.estado(p.north(4)).setValue(RespiraderoBlock.ERUPCION, true), 3));
		Set<String> tipos = new HashSet<>();
		Set<String> esperadas = Set.of("Linea", "Gota"); // viento alrededor del jugador y gotas del respiradero
		// Ticks up to 200 times and stops as soon as both particle classes have been seen.
		for (int i = 0; i < 200 && !tipos.containsAll(esperadas); i++) {
			h.tick();
			h.mc.particleEngine.particles().forEach(x -> tipos.add(x.getClass().getSimpleName()));
		}
		assertTrue(tipos.containsAll(esperadas), tipos.toString());
		int vertices = h.render().worldBuffers().drawnVertices().entrySet().stream()
				.filter(e -> e.getKey().toString().contains("particle_sheet")).mapToInt(Map.Entry::getValue).sum();
		// Each particle still alive must draw at least one quad, which is four vertices.
		assertTrue(vertices >= 4 * h.mc.particleEngine.particles().size(), "cada partícula viva dibuja al menos un cuadro");
	}

	// ── H3 Teclas ────────────────────────────────────────────────────────

	@Test
	void h3TeclasDelModConSusLetrasYSinRifleNoQuedanGuardadas() throws Exception {
		Host h = Juego.host();
		Juego.zona();
		Map<String, Integer> letras = new TreeMap<>();
		// Collects the mod's key mappings by category and strips the translation-key prefix from
		// each name.
		for (KeyMapping k : h.mc.options.keyMappings)
			if (k.getCategory().equals("key.categories.indtustrialbuild"))
				letras.put(k.getName().substring("key.indtustrialbuild.".length()), k.getKey().getValue());
		assertEquals(Map.of("armadura_vision", GLFW.GLFW_KEY_N, "armadura_velocidad", GLFW.GLFW_KEY_V,
				"armadura_impulso_carbono", GLFW.GLFW_KEY_J, "riflelaser_modo", GLFW.GLFW_KEY_B, "riflelaser_recargar", GLFW.GLFW_KEY_R), letras);

		// B y R con la mano vacía no hacen nada, tampoco después, al sacar el rifle.
		h.pressKey(RifleLaserKeyBinds.CICLAR_MODO);
		h.pressKey(RifleLaserKeyBinds.RECARGAR);
		h.hold(new ItemStack(RifleLaserRegistrar.RIFLE_LASER));
		// An energy cell in slot 5 is available for reloading.
		h.onServer(() -> h.player.getInventory().setItem(5, new ItemStack(IndtustrialbuildCustomItems.CELDA_ENERGIA_LASER.get())));
		h.tick(2);
		assertEquals(0, RifleLaserItem.getModo(h.player.getMainHandItem()), "el modo no cambió solo");
		assertEquals(0, RifleLaserItem.getMunicion(h.player.getMainHandItem()), "no recargó solo");

		// Con una pantalla abierta el clic no dispara.
		h.pressKey(RifleLaserKeyBinds.RECARGAR);
		// Reloading with the rifle in hand fills it to 20 shots.
		assertEquals(20, RifleLaserItem.getMunicion(h.player.getMainHandItem()));
		h.tick(20);
		// This command opens a tuning screen, so the attack click below goes to that screen.
		h.command("carbono gui");
		h.pressKey(h.mc.options.keyAttack);
		assertEquals(20, RifleLaserItem.getMunicion(h.player.getMainHandItem()), "el clic era para la pantalla");
		h.mc.setScreen(null);
		h.pressKey(h.mc.options.keyAttack);
		// With the screen closed, the click fires one shot: 20 - 1 = 19.
		assertEquals(19, RifleLaserItem.getMunicion(h.player.getMainHandItem()));
	}

	// ── H4 Comandos de cliente y sus pantallas ───────────────────────────

	/** Lo que el cliente lleva escrito en el chat, en una sola cadena. */
	private static String chat(Host h) {
		return h.mc.player.messages.stream().map(m -> m.message().getString()).collect(Collectors.joining("\n"));
	}

	@Test
	void h4ComandosDeAfinadoCambianSuCampoYRechazanLoQueNoVale() throws Exception {
		Host h = Juego.host();
		Juego.zona();
		// Clearing the chat means later chat checks only see messages from this test.
		h.mc.player.messages.clear();
		// A command returns 1 when it is accepted.
		assertEquals(1, h.command("carbono casco scale 2"));
		assertEquals(2F, CascoCarbonoItemRenderer.scaleY);
		// A scale below 0.01 is rejected while the command is parsed.
		assertThrows(CommandSyntaxException.class, () -> h.command("carbono casco scale 0"), "menos de 0.01");
		// Renderer tuning fields are static, so each change is set back before the test goes on.
		h.command("carbono casco scale 1");
		h.command("quantum botas offset 1 2 3");
		assertEquals(3F, BotasQuantumRenderer.offsetZ);
		h.command("quantum botas offset 0 0 0");
		h.command("quantum pantalon icono rot 0 90 0");
		assertEquals(90F, PantalonQuantumItemRenderer.rotY);
		h.command("quantum pantalon icono rot 0 0 0");
		h.command("geckotune gafas_equipada scale 1.5");
		assertEquals(1.5F, GafasIngenieriaRenderer.scaleX);
		h.command("geckotune gafas_equipada scale 1");
		// An unknown target returns 0 and reports it in the chat.
		assertEquals(0, h.command("geckotune nada gui"));
		assertTrue(chat(h).contains("Target desconocido"));
		h.command("geckotune showall"); // cada destino lee sus campos por reflexión
		assertFalse(chat(h).contains("Error leyendo"), chat(h));

		// La carga de la pieza quantum puesta (en un mundo de un jugador).
		h.onServer(() -> h.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ArmaduraQuantumRegistrar.CASCO_QUANTUM)));
		h.tick();
		// Sets the helmet's charge to 500. The same command for boots returns 0 when no boots are
		// worn.
		assertEquals(1, h.command("quantum casco carga 500"), chat(h));
		assertEquals(500, ArmaduraQuantumItem.getCarga(h.player.getItemBySlot(EquipmentSlot.HEAD)), 1e-9);
		assertEquals(0, h.command("quantum botas carga 500"), "sin botas puestas");
		h.onServer(() -> h.player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY));

		// El rifle se afina aunque todavía no se haya dibujado nunca.
		float mano = RifleLaserRenderer.handScale;
		assertEquals(1, h.command("riflelaser scale 1.2"));
		assertEquals(1.2F, RifleLaserRenderer.handScale);
		RifleLaserRenderer.handScale = mano;
		assertThrows(CommandSyntaxException.class, () -> h.command("riflelaser adsfov 2"), "el zoom va de 0.05 a 1");

		// Las tuberías: pos y neg del mismo eje no pueden quedar iguales.
		int neg = PipeFlowGeometry.TUNE_HORIZ_NEG, pos = PipeFlowGeometry.TUNE_HORIZ_POS, gen = PipeFlowGeometry.tuneGeneration;
		// Setting pos to the value neg already has is refused. It leaves pos and the tuning
		// generation unchanged and says so in the chat.
		assertEquals(0, h.command("tuberiaflow horiz pos " + neg));
		assertEquals(pos, PipeFlowGeometry.TUNE_HORIZ_POS);
		assertEquals(gen, PipeFlowGeometry.tuneGeneration);
		assertTrue(chat(h).contains("mismo valor"));
		assertThrows(CommandSyntaxException.class, () -> h.command("tuberiaflow grace 201"));
	}

	/** Hace clic donde la pantalla abierta dibujó ese texto. */
	private static void clic(Host h, String texto) {
		// Clicks the first drawn label that matches, one pixel inside it. Unlike the other test
		// file's clic, it does not sync with the server.
		GuiGraphics.DrawnText t = h.render().gui().texts().stream().filter(d -> d.text().equals(texto)).findFirst()
				.orElseThrow(() -> new AssertionError("no se ve «" + texto + "»: " + cuadro(h)));
		h.mc.screen.mouseClicked(t.screenX() + 1, t.screenY() + 1, 0);
	}

	@Test
	void h4PantallasDeAfinadoMuevenSuCampo() throws Exception {
		Host h = Juego.host();
		Juego.zona();
		h.command("carbono gui");
		assertInstanceOf(ArmaduraCarbonoTuneScreen.class, h.mc.screen);
		clic(h, "Escala");
		clic(h, "X +");
		// One press of "X +" raises the scale from 1.0 to 1.1.
		assertEquals(1.1F, CascoCarbonoItemRenderer.scaleX, 1e-6);
		assertTrue(h.render().gui().hasTextContaining("1.10"), "muestra el valor nuevo: " + cuadro(h));
		clic(h, "Reset pieza");
		assertEquals(1F, CascoCarbonoItemRenderer.scaleX);
		clic(h, "Cerrar");
		assertEquals(null, h.mc.screen);

		h.command("geckotune quantum_peto_icono gui");
		assertInstanceOf(GeckoTuneScreen.class, h.mc.screen);
		clic(h, "Y +");
		// "Y +" moves the offset from 0 to 0.1.
		assertEquals(0.1F, PetoQuantumItemRenderer.offsetY, 1e-6);
		clic(h, "Reset target");
		assertEquals(0F, PetoQuantumItemRenderer.offsetY);
		h.mc.setScreen(null);
	}

	// ── H5 Lo que se dibuja encima: gafas, guía de multibloques, tooltips ─

	private static void gafas(Host h, boolean puestas) {
		// Equips or removes the goggles on the server, then ticks so the change reaches the
		// client.
		h.onServer(() -> h.player.setItemSlot(EquipmentSlot.HEAD,
				puestas ? new ItemStack(GafasIngenieriaRegistrar.GAFAS_INGENIERIA) : ItemStack.EMPTY));
		h.tick();
	}

	@Test
	void h5GafasMuestranElTanqueMiradoYF1LasOculta() {
		Host h = Juego.host();
		BlockPos p = Juego.zona();
		// Dirt is placed under the tank so the tank stands at eye height.
		BlockPos tanque = p.offset(0, 1, 5); // a la altura de los ojos, delante del jugador
		Juego.poner(tanque.below(), Blocks.DIRT);
		ponerAgachado(h, tanque, bloque("tanque_fluido"));
		h.hold(new ItemStack(Items.WATER_BUCKET));
		h.useItemOn(tanque, Direction.NORTH);
		gafas(h, true);
		List<String> panel = cuadro(h);
		// The goggles panel names the fluid and shows 1000 mB from one bucket.
		assertTrue(panel.contains("WATER") && panel.stream().anyMatch(t -> t.startsWith("1000 mB")), panel.toString());
		// The same flag the F1 key sets.
		h.mc.options.hideGui = true;
		assertTrue(h.render().gui().strings().isEmpty(), "con F1 no se dibuja nada encima");
		h.mc.options.hideGui = false;
		gafas(h, false);
	}

	@Test
	void h5GuiaDelMotorConFantasmasYListaDeLoQueFalta() {
		Host h = Juego.host();
		BlockPos motor = Juego.zona().north(3); // a espaldas del jugador: se ve solo si se ancla
		ponerAgachado(h, motor, bloque("motor"));
		h.hold(ItemStack.EMPTY);
		h.sneak(true);
		h.useItemOn(motor, Direction.UP);
		// Sneak-using the motor without goggles shows no guide.
		assertFalse(h.render().gui().hasText("Faltan"), "sin gafas no hay guía");
		gafas(h, true);
		h.sneak(true);
		h.useItemOn(motor, Direction.UP);
		h.sneak(false);
		assertTrue(chat(h).endsWith("MOTOR DE COMBUSTION §7— guia anclada"), chat(h));
		Minecraft.Frame conGuia = h.render();
		// All four ports of the motor are still missing.
		assertTrue(conGuia.gui().hasText("4 de 4"), "faltan los cuatro puertos: " + conGuia.gui().strings());
		ponerAgachado(h, motor.east(), bloque("motor_control"));
		// Six ticks is more than the guide's five-tick refresh, so adding the control block lowers
		// the count to three.
		h.tick(6); // la guía vuelve a mirar la estructura cada 5 ticks
		assertTrue(h.render().gui().hasText("3 de 4"));
		// This vertex count includes the ghost pieces that are still missing. It must drop once
		// the guide is unanchored.
		int vertices = h.render().worldBuffers().totalVertexCount();
		h.sneak(true);
		h.useItemOn(motor, Direction.UP);
		h.sneak(false);
		assertTrue(chat(h).endsWith("desanclada"));
		Minecraft.Frame sinGuia = h.render();
		assertFalse(sinGuia.gui().hasText("Faltan"));
		assertTrue(vertices > sinGuia.worldBuffers().totalVertexCount(), "los fantasmas de las piezas que faltan ya no se dibujan");
		gafas(h, false);
	}

	@Test
	void h5TooltipsDicenLaRedDeCadaBloque() {
		Host h = Juego.host();
		Map<String, String> linea = new TreeMap<>();
		for (String id : List.of("transformador_lv", "subestacion", "caja_bateria_hierro", "generador", "reactor_nuclear_salida_energia",
				"generador_creativo", "trituradora", "bloque_de_acero")) {
			List<Component> lineas = Screen.getTooltipFromItem(h.mc, new ItemStack(bloque(id)));
			// Takes the tooltip's second line, or "" when the tooltip has only the item name.
			linea.put(id, lineas.size() > 1 ? lineas.get(1).getString() : "");
		}
		assertEquals("Une BT 32 V ↔ MT 128 V", linea.get("transformador_lv"));
		assertEquals("Une TX 2048 V ↔ AT 512 V / MT 128 V / BT 32 V", linea.get("subestacion"));
		assertEquals("Red MT 128 V", linea.get("caja_bateria_hierro"));
		assertEquals("Entrega BT 32 V", linea.get("generador"));
		assertEquals("Entrega TX 2048 V", linea.get("reactor_nuclear_salida_energia"));
		assertEquals("Entrega la red que se elija en su panel", linea.get("generador_creativo"));
		assertEquals("Red BT 32 V", linea.get("trituradora"));
		assertEquals("", linea.get("bloque_de_acero"), "un bloque sin red no lleva línea");
	}
}
