package net.mcreator.indtustrialbuild.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalDouble;

import net.mcreator.indtustrialbuild.item.GafasIngenieriaItem;
import net.mcreator.indtustrialbuild.procedures.TorreEnfriamientoProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.model.data.ModelData;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.joml.Matrix4f;

/**
 * Guía de construcción HOLOGRÁFICA de las grandes estructuras. Cada hueco vacío
 * se muestra con una pieza fantasma translúcida del bloque requerido
 * (mismo modelo que en el juego), flotando en su posición exacta.
 *
 * Toda la visualización depende de las GAFAS DE INGENIERÍA equipadas.
 *
 * ACTIVACIÓN:
 *  · Mirar cualquier bloque que pertenece a una estructura incompleta → muestra
 *    la guía de esa estructura automáticamente.
 *  · Shift + Clic derecho con las gafas puestas → ANCLA la guía de ese bloque.
 *    Otro clic la desancla.
 *
 * Incluye resaltado del hueco centrado en la mira, piezas sugeridas más tenues,
 * marco de caja delimitadora y fallback a cubo plano para bloques sin modelo.
 */
@EventBusSubscriber(Dist.CLIENT)
public class MultiblockGhostOverlay {

	// ── Ajustes visuales ─────────────────────────────────────────────────────
	private static final double RANGO = 12;      // distancia máx. al bloque objetivo
	/**
	 * This limits only the model and cube passes. Edge outlines and the frame are drawn for every
	 * gap.
	 */
	private static final double DIST_GHOST = 40; // distancia máx. a los huecos
	private static final float ESCALA = 0.94f;   // fantasma casi a tamaño completo
	private static final float ALPHA_VISIBLE = 0.62f;  // hueco de cara, a la vista
	private static final float ALPHA_OCULTO = 0.16f;   // mismo hueco pero TRAS una pieza
	private static final float ALPHA_LINEA_VISIBLE = 0.85f;
	private static final float ALPHA_LINEA_OCULTA = 0.22f;
	/**
	 * At 20 ticks per second, 5 ticks gives a rescan every quarter second.
	 */
	private static final int REFRESCO_TICKS = 5;

	// ── RenderTypes compartidos ──────────────────────────────────────────────
	private static RenderType holograma(String nombre, boolean respetarProfundidad) {
		return RenderType.create(
				"indtustrialbuild:" + nombre,
				DefaultVertexFormat.NEW_ENTITY,
				VertexFormat.Mode.QUADS,
				1024,
				true,
				true,
				RenderType.CompositeState.builder()
						.setShaderState(RenderStateShard.RENDERTYPE_ENTITY_TRANSLUCENT_SHADER)
						.setTextureState(new RenderStateShard.TextureStateShard(InventoryMenu.BLOCK_ATLAS, false, false))
						.setTransparencyState(RenderStateShard.TRANSLUCENT_TRANSPARENCY)
						.setCullState(RenderStateShard.NO_CULL)
						.setLightmapState(RenderStateShard.LIGHTMAP)
						.setOverlayState(RenderStateShard.OVERLAY)
						.setDepthTestState(respetarProfundidad
								? RenderStateShard.LEQUAL_DEPTH_TEST
								: RenderStateShard.NO_DEPTH_TEST)
						.setWriteMaskState(RenderStateShard.COLOR_WRITE)
						.createCompositeState(false));
	}

	private static RenderType lineas(String nombre, boolean respetarProfundidad, double grosor) {
		return RenderType.create(
				"indtustrialbuild:" + nombre,
				DefaultVertexFormat.POSITION_COLOR_NORMAL,
				VertexFormat.Mode.LINES,
				1024,
				false,
				false,
				RenderType.CompositeState.builder()
						.setShaderState(RenderStateShard.RENDERTYPE_LINES_SHADER)
						.setLineState(new RenderStateShard.LineStateShard(OptionalDouble.of(grosor)))
						.setTransparencyState(RenderStateShard.TRANSLUCENT_TRANSPARENCY)
						.setCullState(RenderStateShard.NO_CULL)
						.setDepthTestState(respetarProfundidad
								? RenderStateShard.LEQUAL_DEPTH_TEST
								: RenderStateShard.NO_DEPTH_TEST)
						.setWriteMaskState(RenderStateShard.COLOR_WRITE)
						.createCompositeState(false));
	}

	/** Cubo plano (posición+color): fallback para bloques cuyo modelo 3D no se puede
	 *  renderizar como fantasma. */
	private static RenderType cubo(String nombre, boolean respetarProfundidad) {
		return RenderType.create(
				"indtustrialbuild:" + nombre,
				DefaultVertexFormat.POSITION_COLOR,
				VertexFormat.Mode.QUADS,
				256,
				false,
				true,
				RenderType.CompositeState.builder()
						.setShaderState(RenderStateShard.POSITION_COLOR_SHADER)
						.setTransparencyState(RenderStateShard.TRANSLUCENT_TRANSPARENCY)
						.setCullState(RenderStateShard.NO_CULL)
						.setDepthTestState(respetarProfundidad
								? RenderStateShard.LEQUAL_DEPTH_TEST
								: RenderStateShard.NO_DEPTH_TEST)
						.setWriteMaskState(RenderStateShard.COLOR_WRITE)
						.createCompositeState(false));
	}

	private static final RenderType CUBO_VISIBLE = cubo("holo_cubo_visible", true);
	private static final RenderType CUBO_OCULTO = cubo("holo_cubo_oculto", false);

	private static final RenderType HOLO_VISIBLE = holograma("holo_visible", true);
	private static final RenderType HOLO_OCULTO = holograma("holo_oculto", false);
	private static final RenderType LINEA_VISIBLE = lineas("holo_linea_visible", true, 2.0);
	private static final RenderType LINEA_OCULTA = lineas("holo_linea_oculta", false, 1.0);
	/**
	 * The frame ignores depth, so the whole structure outline shows through terrain.
	 */
	private static final RenderType MARCO = lineas("holo_marco", false, 3.0);

	/** Consumidor de vértices con color multiplicado (tinte de VertexConsumer). */
	private record Tenido(VertexConsumer real, float alpha, float r, float g, float b) implements VertexConsumer {
		@Override public VertexConsumer addVertex(float x, float y, float z) { real.addVertex(x, y, z); return this; }
		@Override public VertexConsumer setColor(int cr, int cg, int cb, int ca) {
			// Each channel is scaled and truncated toward zero. With factors in 0–1 the result
			// stays within 0–255, for example alpha 255 × 0.62 = 158.
			real.setColor((int) (cr * r), (int) (cg * g), (int) (cb * b), (int) (ca * alpha));
			return this;
		}
		@Override public VertexConsumer setUv(float u, float v) { real.setUv(u, v); return this; }
		@Override public VertexConsumer setUv1(int u, int v) { real.setUv1(u, v); return this; }
		@Override public VertexConsumer setUv2(int u, int v) { real.setUv2(u, v); return this; }
		@Override public VertexConsumer setNormal(float x, float y, float z) { real.setNormal(x, y, z); return this; }
	}

	// ── Guía anclada ─────────────────────────────────────────────────────────
	private static BlockPos pinnedPos = null;
	/**
	 * This is set and cleared together with pinnedPos; both are null when nothing is pinned.
	 */
	private static MultiblockPlan.Tipo pinnedTipo = null;

	// Caché del plan (se reescanea cada REFRESCO_TICKS ticks o al cambiar de objetivo).
	private static MultiblockPlan planCache = null;
	private static long planTick = Long.MIN_VALUE;
	private static MultiblockPlan.Hueco destacado = null;

	/** Plan visible AHORA MISMO (null si no hay guía). */
	public static MultiblockPlan planActual() {
		// This may be non-null while nothing is drawn, for a complete or formed structure. It
		// becomes null when the goggles are removed, there is no target, or the target is out of
		// range.
		return planCache;
	}

	/** Hueco resaltado bajo la mira. */
	public static MultiblockPlan.Hueco huecoDestacado() {
		return destacado;
	}

	public static boolean estaAnclado() {
		return pinnedPos != null;
	}

	/** Shift + clic derecho con las gafas puestas: ancla/desancla la guía de ese bloque. */
	@SubscribeEvent
	public static void onRightClick(PlayerInteractEvent.RightClickBlock event) {
		// The block click event fires once per hand, so the toggle runs only for the main hand.
		if (event.getHand() != InteractionHand.MAIN_HAND) return;
		Level level = event.getLevel();
		if (!level.isClientSide()) return;
		Player player = event.getEntity();
		if (!player.isShiftKeyDown()) return;
		if (!(player.getItemBySlot(EquipmentSlot.HEAD).getItem() instanceof GafasIngenieriaItem)) return;

		BlockPos pos = event.getPos();
		MultiblockPlan.Tipo tipo = MultiblockPlan.tipoDe(level.getBlockState(pos).getBlock());
		if (tipo == null) return;
		// Any tower block resolves to the same anchor. This lets a click on another tower block
		// unpin the guide and keeps the cached plan keyed by one position.
		if (tipo == MultiblockPlan.Tipo.TORRE) pos = TorreEnfriamientoProcedure.findLikelyAnchor(level, pos);

		// A second click on the same position unpins. A click on another structure block moves the
		// pin. Clearing planCache forces a rescan on the next frame.
		if (pos.equals(pinnedPos)) {
			pinnedPos = null;
			pinnedTipo = null;
			planCache = null;
			player.displayClientMessage(Component.literal("§7Guia de construccion desanclada"), true);
		} else {
			pinnedPos = pos.immutable();
			pinnedTipo = tipo;
			planCache = null;
			player.displayClientMessage(Component.literal("§b" + MultiblockPlan.nombreDe(tipo) + " §7— guia anclada"), true);
		}
	}

	@SubscribeEvent
	public static void onRenderLevel(RenderLevelStageEvent event) {
		if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;

		Minecraft mc = Minecraft.getInstance();
		LocalPlayer player = mc.player;
		Level level = mc.level;
		// The highlight is cleared every frame, so huecoDestacado never returns a gap from an
		// earlier frame.
		destacado = null;
		if (player == null || level == null) {
			planCache = null;
			return;
		}
		if (!(player.getItemBySlot(EquipmentSlot.HEAD).getItem() instanceof GafasIngenieriaItem)) {
			planCache = null;
			return;
		}

		// Validar la guía anclada: si el tipo ya formó o el bloque cambió, desanclamos.
		if (pinnedPos != null) {
			MultiblockPlan.Tipo actual = MultiblockPlan.tipoDe(level.getBlockState(pinnedPos).getBlock());
			// The pin is dropped once the block at the pinned position is no longer the pinned
			// type, or once the structure reports itself as formed.
			if (actual != pinnedTipo || MultiblockPlan.formadoSegunBE(level, pinnedPos, pinnedTipo)) {
				pinnedPos = null;
				pinnedTipo = null;
				planCache = null;
			}
		}

		// Resolver el tipo a mostrar (guía anclada o el que se está MIRANDO).
		BlockPos objetivo;
		MultiblockPlan.Tipo tipo;
		if (pinnedPos != null) {
			objetivo = pinnedPos;
			tipo = pinnedTipo;
		} else {
			HitResult hit = mc.hitResult;
			if (hit == null || hit.getType() != HitResult.Type.BLOCK) { planCache = null; return; }
			objetivo = ((BlockHitResult) hit).getBlockPos();
			tipo = MultiblockPlan.tipoDe(level.getBlockState(objetivo).getBlock());
			if (tipo == null) { planCache = null; return; }
			// The same anchor resolution as when pinning, so a looked-at tower and a pinned one
			// give equal planCache.ancla.
			if (tipo == MultiblockPlan.Tipo.TORRE) objetivo = TorreEnfriamientoProcedure.findLikelyAnchor(level, objetivo);
			// This range only limits guides chosen by looking; a pinned guide is shown at any
			// distance. The squared comparison is against 144.
			if (player.distanceToSqr(objetivo.getX() + 0.5, objetivo.getY() + 0.5, objetivo.getZ() + 0.5) > RANGO * RANGO) {
				planCache = null;
				return;
			}
		}

		// Reescanear el plan si cambió el objetivo o pasó el intervalo de refresco.
		long ahora = level.getGameTime();
		// The first scan happens because planCache is null, not because of the tick test. That
		// test is only meaningful once planTick has been set to a real game time.
		if (planCache == null || !planCache.ancla.equals(objetivo) || planCache.tipo != tipo
				|| ahora - planTick >= REFRESCO_TICKS) {
			planCache = MultiblockPlan.de(level, objetivo, tipo);
			planTick = ahora;
		}
		MultiblockPlan plan = planCache;

		// Estructura completa o ya formada → sin guía.
		if (plan.completo() || plan.formado) return;

		destacado = buscarDestacado(player, plan);
		// 0.10471975511965977 is π/30, so the sine repeats every 60 game ticks, and pulso swings
		// between 0.70 and 1.00.
		float pulso = 0.85f + 0.15f * (float) Math.sin(ahora * 0.10471975511965977); // "respiración"

		Vec3 cam = event.getCamera().getPosition();
		PoseStack ps = event.getPoseStack();
		ps.pushPose();
		// Shifting by the negative camera position lets every following draw use plain world
		// coordinates.
		ps.translate(-cam.x, -cam.y, -cam.z);

		MultiBufferSource.BufferSource buf = mc.renderBuffers().bufferSource();

		// Capa oculta (sin prueba de profundidad, tenue) y capa a la vista.
		dibujarPasada(mc, level, ps, buf, plan, HOLO_OCULTO, ALPHA_OCULTO * pulso);
		dibujarPasada(mc, level, ps, buf, plan, HOLO_VISIBLE, ALPHA_VISIBLE * pulso);
		dibujarAristas(ps, buf, plan, LINEA_OCULTA, ALPHA_LINEA_OCULTA);
		dibujarAristas(ps, buf, plan, LINEA_VISIBLE, ALPHA_LINEA_VISIBLE);
		dibujarMarco(ps, buf, plan, pulso);

		ps.popPose();
	}

	/** Hueco resaltado: el más cercano a la línea de mirada dentro de un pequeño cono. */
	private static MultiblockPlan.Hueco buscarDestacado(Player player, MultiblockPlan plan) {
		Vec3 ojo = player.getEyePosition();
		Vec3 mira = player.getViewVector(1f);
		MultiblockPlan.Hueco mejor = null;
		// Only gaps with a cosine strictly above this start value can win. On a tie the first gap
		// in plan order stays highlighted, and if nothing qualifies the result is null.
		double mejorCos = 0.985; // tolerancia estrecha (~10°): solo lo que MIRAS directamente
		for (MultiblockPlan.Hueco h : plan.huecos) {
			Vec3 hacia = new Vec3(h.pos().getX() + 0.5, h.pos().getY() + 0.5, h.pos().getZ() + 0.5).subtract(ojo);
			double len = hacia.length();
			// Gaps closer than 0.01 are skipped so the division stays finite, and gaps beyond 24
			// blocks are never highlighted.
			if (len < 0.01 || len > 24) continue;
			double cos = hacia.scale(1.0 / len).dot(mira);
			if (cos > mejorCos) { mejorCos = cos; mejor = h; }
		}
		return mejor;
	}

	/** Pasada de holograma: una capa del modelo fantasma (tenida), vista o tras piezas. */
	private static void dibujarPasada(Minecraft mc, Level level, PoseStack ps, MultiBufferSource.BufferSource buf,
									  MultiblockPlan plan, RenderType tipo, float alpha) {
		VertexConsumer real = buf.getBuffer(tipo);
		List<MultiblockPlan.Hueco> respaldo = null;
		// The Vec3.ZERO fallback only matters if the player is gone, which the caller already
		// checks.
		Vec3 ojo = (mc.player != null) ? mc.player.getEyePosition() : Vec3.ZERO;
		for (MultiblockPlan.Hueco h : plan.huecos) {
			Block bloque = h.pieza().bloque();
			if (bloque == null) continue; // solo huecos con bloque definido
			// Solo huecos cercanos.
			if (h.pos().distToCenterSqr(ojo.x, ojo.y, ojo.z) > DIST_GHOST * DIST_GHOST) continue;
			BlockState estado = bloque.defaultBlockState();
			int color = h.pieza().color();
			// The color is read as 0xRRGGBB and any high byte is ignored. For example, 0x33CCFF
			// gives r 0.2, g 0.8, b 1.0.
			float r = ((color >> 16) & 0xFF) / 255f;
			float g = ((color >> 8) & 0xFF) / 255f;
			float b = (color & 0xFF) / 255f;
			// Suggested pieces are drawn at 75 %, for example 0.62 × 0.75 = 0.465 in the visible
			// pass.
			float a = h.sugerido() ? alpha * 0.75f : alpha;
			// The highlight is capped at fully opaque. For example, 0.62 × 1.0 × 1.9 = 1.178
			// becomes 1.0, while the hidden pass gives 0.16 × 1.9 = 0.304.
			if (h == destacado) a = Math.min(1f, a * 1.9f);

			// Blocks whose render shape is not MODEL are collected and drawn afterwards as flat
			// cubes in the matching depth mode.
			if (estado.getRenderShape() != RenderShape.MODEL) {
				if (respaldo == null) respaldo = new ArrayList<>();
				respaldo.add(h); // bloque sin modelo renderizable
				continue;
			}
			ps.pushPose();
			ps.translate(h.pos().getX() + 0.5, h.pos().getY() + 0.5, h.pos().getZ() + 0.5);
			ps.scale(ESCALA, ESCALA, ESCALA);
			// Translating to the centre, scaling, then moving back shrinks the piece about its
			// centre, leaving 0.03 on each side.
			ps.translate(-0.5, -0.5, -0.5);
			final VertexConsumer tenido = new Tenido(real, a, r, g, b);
			mc.getBlockRenderer().renderSingleBlock(
					estado, ps, rt -> tenido,
					LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY,
					ModelData.EMPTY, tipo);
			ps.popPose();
		}
		// The batch is flushed here, so this pass is drawn before the next pass or the cube
		// fallback starts.
		buf.endBatch(tipo);

		if (respaldo != null) {
			// The cube layer uses the same depth mode as the pass that collected it.
			RenderType tipoCubo = (tipo == HOLO_VISIBLE) ? CUBO_VISIBLE : CUBO_OCULTO;
			VertexConsumer cubos = buf.getBuffer(tipoCubo);
			for (MultiblockPlan.Hueco h : respaldo) {
				int color = h.pieza().color();
				float a = h.sugerido() ? alpha * 0.75f : alpha;
				if (h == destacado) a = Math.min(1f, a * 1.9f);
				cuboPlano(cubos, ps, h.pos(),
						((color >> 16) & 0xFF) / 255f, ((color >> 8) & 0xFF) / 255f, (color & 0xFF) / 255f, a);
			}
			buf.endBatch(tipoCubo);
		}
	}

	/** Cubo plano fantasma (sin textura/normales) para bloques sin modelo renderizable. */
	private static void cuboPlano(VertexConsumer vc, PoseStack ps, BlockPos t, float r, float g, float b, float a) {
		// A margin of 0.03 on each side leaves a 0.94-wide cube, which matches ESCALA, so flat
		// cubes and model ghosts are the same size.
		final float m = 0.03f;
		float x0 = t.getX() + m, x1 = t.getX() + 1 - m;
		float y0 = t.getY() + m, y1 = t.getY() + 1 - m;
		float z0 = t.getZ() + m, z1 = t.getZ() + 1 - m;
		Matrix4f mat = ps.last().pose();
		quad(vc, mat, x0, y1, z0, x1, y1, z0, x1, y1, z1, x0, y1, z1, r, g, b, a); // arriba
		quad(vc, mat, x0, y0, z1, x1, y0, z1, x1, y0, z0, x0, y0, z0, r, g, b, a); // abajo
		quad(vc, mat, x1, y1, z1, x0, y1, z1, x0, y0, z1, x1, y0, z1, r, g, b, a); // sur (+z)
		quad(vc, mat, x0, y1, z0, x1, y1, z0, x1, y0, z0, x0, y0, z0, r, g, b, a); // norte (-z)
		quad(vc, mat, x1, y1, z0, x1, y1, z1, x1, y0, z1, x1, y0, z0, r, g, b, a); // este (+x)
		quad(vc, mat, x0, y1, z1, x0, y1, z0, x0, y0, z0, x0, y0, z1, r, g, b, a); // oeste (-x)
	}

	private static void quad(VertexConsumer vc, Matrix4f mat,
							 float x0, float y0, float z0, float x1, float y1, float z1,
							 float x2, float y2, float z2, float x3, float y3, float z3,
							 float r, float g, float b, float a) {
		vc.addVertex(mat, x0, y0, z0).setColor(r, g, b, a);
		vc.addVertex(mat, x1, y1, z1).setColor(r, g, b, a);
		vc.addVertex(mat, x2, y2, z2).setColor(r, g, b, a);
		vc.addVertex(mat, x3, y3, z3).setColor(r, g, b, a);
	}

	/** Pasada de aristas: contorno coloreado de cada hueco. */
	private static void dibujarAristas(PoseStack ps, MultiBufferSource.BufferSource buf,
									   MultiblockPlan plan, RenderType tipo, float alpha) {
		VertexConsumer vc = buf.getBuffer(tipo);
		for (MultiblockPlan.Hueco h : plan.huecos) {
			int color = h.pieza().color();
			float r = ((color >> 16) & 0xFF) / 255f;
			float g = ((color >> 8) & 0xFF) / 255f;
			float b = (color & 0xFF) / 255f;
			float a = (h == destacado) ? Math.min(1f, alpha * 1.6f) : alpha;
			// This uses the same 0.03 margin as the ghosts, so the outline sits on the edge of the
			// 0.94 piece.
			double m = 0.03f;
			LevelRenderer.renderLineBox(ps, vc,
					h.pos().getX() + m, h.pos().getY() + m, h.pos().getZ() + m,
					h.pos().getX() + 1 - m, h.pos().getY() + 1 - m, h.pos().getZ() + 1 - m,
					r, g, b, a);
		}
		buf.endBatch(tipo);
	}

	/** Marco cian de toda la caja de la estructura (limita el área guiada). */
	private static void dibujarMarco(PoseStack ps, MultiBufferSource.BufferSource buf, MultiblockPlan plan, float pulso) {
		AABB c = plan.caja;
		// An empty box, judged only by its X size, draws no frame.
		if (c.getXsize() <= 0) return;
		VertexConsumer vc = buf.getBuffer(MARCO);
		// A 0.02 outset keeps the frame just outside the blocks at the structure's edge.
		LevelRenderer.renderLineBox(ps, vc,
				c.minX - 0.02, c.minY - 0.02, c.minZ - 0.02,
				c.maxX + 0.02, c.maxY + 0.02, c.maxZ + 0.02,
				0.0f, 0.83f, 0.72f, 0.35f * pulso);
		buf.endBatch(MARCO);
	}
}
