package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.List;

import net.mcreator.indtustrialbuild.block.TomacorrienteBlock;
import net.mcreator.indtustrialbuild.block.entity.TomacorrienteBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.model.data.ModelData;

import org.joml.Vector3f;

/**
 * Toma de corriente. Dos modos por voltaje:
 * <ul>
 *   <li><b>BT</b> ({@code voltaje < 128}): tres enchufes, modelo {@link #FICHA_BT}.
 *   <li><b>MT</b> ({@code voltaje >= 128}): dos enchufes, modelo {@link #FICHA_MT}.
 * </ul>
 * Por cada enchufe conectado se dibuja la ficha girada según la cara del bloque y
 * un cable hasta la máquina: por las grapas guardadas si las hay, o colgando si no.
 */
public class TomacorrienteRenderer implements BlockEntityRenderer<TomacorrienteBlockEntity> {
	/**
	 * Loaded by name on each frame at line 66, so it must be registered as a standalone model.
	 */
	public static final ModelResourceLocation FICHA_BT =
			ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "block/ficha_bt"));
	public static final ModelResourceLocation FICHA_MT =
			ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "block/ficha_mt"));
	static final ResourceLocation BLANCO = ResourceLocation.withDefaultNamespace("textures/misc/white.png");

	// Posición en X de cada enchufe, en píxeles sobre el bloque.
	private static final float[] X_BT = {3.9F, 8F, 12.1F};
	private static final float[] X_MT = {4.05F, 11.95F};
	// Desplazamientos en píxeles: CORRER adelanta la ficha sobre la cara; SALIDA marca
	// dónde nace el cable respecto a la ficha.
	private static final float CORRER_BT = 1.6F;
	private static final float CORRER_MT = 0F;
	private static final float SALIDA_BT = 4.9F;
	private static final float SALIDA_MT = 1.5F;

	public TomacorrienteRenderer(BlockEntityRendererProvider.Context context) {
	}

	@Override
	public void render(TomacorrienteBlockEntity be, float pt, PoseStack ps, MultiBufferSource buf, int light, int overlay) {
		if (!(be.getBlockState().getBlock() instanceof TomacorrienteBlock toma))
			return;
		boolean mt = toma.voltaje >= 128;
		Direction f = be.getBlockState().getValue(TomacorrienteBlock.FACING);
		// NORTH, and any other value, maps to 0. The angle is applied negated, both here and in
		// local(), so the plugs and the cable starts share one frame.
		float giro = switch (f) { case EAST -> 90f; case SOUTH -> 180f; case WEST -> 270f; default -> 0f; };
		BakedModel ficha = Minecraft.getInstance().getModelManager().getModel(mt ? FICHA_MT : FICHA_BT);
		float[] xs = mt ? X_MT : X_BT;
		int color = mt ? 0xFFB02020 : 0xFF2050C0;
		// The loop indexes xs[i], and xs has 3 entries in BT mode and 2 in MT mode. tomas must not
		// exceed that length for the current mode. Empty sockets are skipped.
		for (int i = 0; i < toma.tomas; i++) {
			BlockPos maq = be.enchufe(i);
			if (maq == null)
				continue;
			ps.pushPose();
			ps.translate(0.5, 0.5, 0.5);
			ps.mulPose(Axis.YP.rotationDegrees(-giro));
			// This centres the pixel X on the block and moves it along the face. For example, BT
			// socket 2 gives (12.1-8)/16 ≈ 0.256 block to the side and 1.6/16 = 0.1 block forward.
			ps.translate((xs[i] - 8F) / 16F, 0, (mt ? CORRER_MT : CORRER_BT) / 16F);
			// The 180° turn faces the model outward. The -0.5 translate that follows puts the
			// model's 0..1 space back at the block corner.
			ps.mulPose(Axis.YP.rotationDegrees(180));
			ps.translate(-0.5, -0.5, -0.5);
			Minecraft.getInstance().getBlockRenderer().getModelRenderer().renderModel(ps.last(),
					buf.getBuffer(RenderType.cutout()), be.getBlockState(), ficha, 1, 1, 1, light, overlay,
					ModelData.EMPTY, RenderType.cutout());
			ps.popPose();
			// Punto donde nace el cable, en el marco girado de la cara.
			Vec3 a = local(xs[i] / 16F, 0.5F, ((mt ? SALIDA_MT : SALIDA_BT) + (mt ? 0F : CORRER_BT)) / 16F, giro);
			// Extremo del cable: a medio bloque del centro de la máquina, hacia la toma.
			BlockPos p = be.getBlockPos();
			// This is the machine centre relative to this block, 0.3 up instead of 0.5. A machine
			// two blocks east gives (2.5, 0.3, 0.5).
			Vec3 centro = new Vec3(maq.getX() - p.getX() + 0.5, maq.getY() - p.getY() + 0.3, maq.getZ() - p.getZ() + 0.5);
			Vec3 hacia = a.subtract(centro);
			// When the socket is straight above or below the centre, the horizontal offset is
			// zero, so no zero vector gets normalized. b is only used by the hanging cable.
			Vec3 b = centro.add(hacia.x == 0 && hacia.z == 0 ? Vec3.ZERO
					: new Vec3(hacia.x, 0, hacia.z).normalize().scale(0.5));
			// This takes the larger block light and the larger sky light of the socket and the
			// machine, each on its own, so a cable running into a lit machine is not drawn darker.
			int otra = LevelRenderer.getLightColor(be.getLevel(), maq);
			int luz = Math.max(light & 0xFFFF, otra & 0xFFFF) | Math.max(light >>> 16, otra >>> 16) << 16;
			VertexConsumer vc = buf.getBuffer(RenderType.entitySolid(BLANCO));
			List<Vec3> grapas = be.grapas(i);
			if (!grapas.isEmpty()) {
				// Ruta guardada por grapas: tramos rectos con un nudo en cada grapa.
				Vec3 prev = a;
				for (Vec3 g : grapas) {
					// Staples are stored in world coordinates. Subtracting the block position
					// moves them into this renderer's local frame.
					Vec3 q = g.subtract(p.getX(), p.getY(), p.getZ());
					tramo(ps, vc, prev, q, CABLE_R, color, luz, overlay);
					nudo(ps, vc, q, color, luz, overlay);
					prev = q;
				}
				// El último tramo termina dentro del bloque de la máquina.
				Vec3 fin = new Vec3(Math.max(maq.getX() - p.getX(), Math.min(maq.getX() - p.getX() + 1, prev.x)),
						Math.max(maq.getY() - p.getY(), Math.min(maq.getY() - p.getY() + 1, prev.y)),
						Math.max(maq.getZ() - p.getZ(), Math.min(maq.getZ() - p.getZ() + 1, prev.z)));
				// fin is the last staple clamped into the machine's unit cube, so the last segment
				// stops at the nearest point of that block.
				tramo(ps, vc, prev, fin, CABLE_R, color, luz, overlay);
			} else {
				cordon(ps, vc, a, b, color, luz, overlay);
			}
		}
	}

	// Nudo en una grapa: tramo vertical corto y grueso, de color fijo.
	private static void nudo(PoseStack ps, VertexConsumer vc, Vec3 c, int argb, int light, int overlay) {
		// h is both the half-length and the half-width, giving a 0.1125-block knot. argb is
		// ignored and the knot is always grey.
		double h = 0.05625;
		tramo(ps, vc, c.subtract(0, h, 0), c.add(0, h, 0), (float) h, 0xFF8A8F96, light, overlay);
	}

	// Punto en marco local tras el giro de cara (mismo marco que las fichas).
	private static Vec3 local(float x, float y, float z, float giro) {
		// This rotates about the block centre by -giro, the same sign as the plug pose.
		Vector3f v = new Vector3f(x - 0.5F, y - 0.5F, z - 0.5F).rotateY((float) Math.toRadians(-giro));
		return new Vec3(v.x + 0.5, v.y + 0.5, v.z + 0.5);
	}

	// Medio grosor del cable, en bloques.
	private static final float CABLE_R = 0.0375F;

	/**
	 * Cable colgante entre dos puntos. Usa la textura blanca con
	 * {@code entitySolid} y se tiñe vía {@code setColor}.
	 */
	static void cordon(PoseStack ps, VertexConsumer vc, Vec3 a, Vec3 b, int argb, int light, int overlay) {
		cordon(ps, vc, a, b, argb, light, overlay, CABLE_R, 0.12);
	}

	static void cordon(PoseStack ps, VertexConsumer vc, Vec3 a, Vec3 b, int argb, int light,
			int overlay, float w, double caida) {
		double largo = a.distanceTo(b);
		// A 10-block cable gets 20 segments. Anything under 4 blocks gets the minimum of 8.
		int n = Math.max(8, (int) (largo * 2)); // 1 tramo cada medio bloque, mínimo 8
		// The sag at the midpoint (t=0.5) equals flecha. A 4-block cable with caida 0.12 droops
		// 0.12 + 0.48 = 0.6 block.
		double flecha = 0.12D + largo * caida; // colgado más bajo si es más largo
		Vec3 prev = a;
		for (int k = 1; k <= n; k++) {
			double t = (double) k / n;
			// Curva natural simple: pandeo parabólico hacia abajo.
			Vec3 c = a.lerp(b, t).subtract(0, flecha * 4 * t * (1 - t), 0);
			tramo(ps, vc, prev, c, w, argb, light, overlay);
			prev = c;
		}
	}

	private static void tramo(PoseStack ps, VertexConsumer vc, Vec3 p, Vec3 q, float w,
			int argb, int light, int overlay) {
		Vec3 d = q.subtract(p);
		// Zero-length segments are skipped so no degenerate quad is emitted.
		if (d.lengthSqr() < 1E-8)
			return;
		Vec3 dir = d.normalize();
		// The helper axis must not be near-parallel to dir, or the cross product collapses.
		Vec3 u = Math.abs(dir.y) > 0.9 ? new Vec3(1, 0, 0) : new Vec3(0, 1, 0);
		Vec3 s1 = dir.cross(u).normalize().scale(w);
		// s1 and s2 are perpendicular to dir and to each other, each of length w. The ±s1±s2
		// corners form a square section of side 2w, which is 0.075 for CABLE_R.
		Vec3 s2 = dir.cross(s1).normalize().scale(w);
		// Prisma de 4 caras, cada una con una sola normal.
		Vec3[] o = {
				s1.add(s2), s1.subtract(s2), s1.scale(-1).subtract(s2),
				s1.scale(-1).add(s2)
		};
		PoseStack.Pose pose = ps.last();
		for (int i = 0; i < 4; i++) {
			Vec3 o1 = o[i], o2 = o[(i + 1) % 4];
			// The sum of the two corners points out through the middle of that face, which makes
			// it the face's normal.
			Vec3 nrm = o1.add(o2).normalize();
			v(vc, pose, p.add(o1), argb, light, overlay, nrm);
			v(vc, pose, p.add(o2), argb, light, overlay, nrm);
			v(vc, pose, q.add(o2), argb, light, overlay, nrm);
			v(vc, pose, q.add(o1), argb, light, overlay, nrm);
		}
	}

	private static void v(VertexConsumer vc, PoseStack.Pose pose, Vec3 p, int argb,
			int light, int overlay, Vec3 n) {
		vc.addVertex(pose, (float) p.x, (float) p.y, (float) p.z)
				.setColor(argb)
				.setUv(0.5F, 0.5F)
				.setOverlay(OverlayTexture.NO_OVERLAY)
				.setLight(light)
				.setNormal(pose, (float) n.x, (float) n.y, (float) n.z);
	}

	@Override
	public AABB getRenderBoundingBox(TomacorrienteBlockEntity be) {
		// This keeps cables to machines up to 15 blocks away from being culled together with the
		// block.
		return new AABB(be.getBlockPos()).inflate(15);
	}
}
