package net.mcreator.indtustrialbuild.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Dibuja haces láser como prismas de color translúcidos, con un RenderType
 * propio ({@code DefaultVertexFormat.POSITION_COLOR},
 * {@link RenderStateShard#TRANSLUCENT_TRANSPARENCY},
 * {@link RenderStateShard#COLOR_WRITE} y {@link RenderStateShard#NO_CULL}),
 * sin texturas ni iluminación.
 */
public class HazLaserRenderer {
	/**
	 * Vertex sorting is on because the beams are translucent; COLOR_WRITE skips depth writes so
	 * overlapping beams do not hide each other, and NO_CULL shows each side face from both
	 * directions.
	 */
	private static final RenderType HAZ_TYPE = RenderType.create(
			"indtustrialbuild:haz_laser",
			DefaultVertexFormat.POSITION_COLOR,
			VertexFormat.Mode.QUADS,
			256,
			false,
			true,
			RenderType.CompositeState.builder()
					.setShaderState(RenderStateShard.POSITION_COLOR_SHADER)
					.setTransparencyState(RenderStateShard.TRANSLUCENT_TRANSPARENCY)
					.setCullState(RenderStateShard.NO_CULL)
					.setWriteMaskState(RenderStateShard.COLOR_WRITE)
					.createCompositeState(false));

	/** Dibuja un prisma de sección cuadrada, de semiancho {@code grosor},
	 *  entre {@code origen} y {@code destino}, transformado con la pose
	 *  actual de {@code poseStack}. No hace nada si ambos puntos coinciden.
	 */
	public static void render(PoseStack poseStack, MultiBufferSource bufferSource, Vec3 origen, Vec3 destino, float grosor, float r, float g, float b, float alpha) {
		Vector3f forward = new Vector3f((float) (destino.x - origen.x), (float) (destino.y - origen.y), (float) (destino.z - origen.z));
		float largo = forward.length();
		// Guards normalize() against a zero-length vector, which would produce NaN.
		if (largo < 0.0001f) return;
		forward.normalize();

		// Eje de referencia que no sea casi paralelo al haz.
		Vector3f refUp = Math.abs(forward.y) > 0.99f
				? new Vector3f(1f, 0f, 0f)
				: new Vector3f(0f, 1f, 0f);
		Vector3f right = new Vector3f();
		forward.cross(refUp, right);
		// right is perpendicular to the beam and the reference axis, scaled to the half-width.
		right.normalize().mul(grosor);
		Vector3f up = new Vector3f();
		// up is perpendicular to both, also scaled to grosor, giving a square cross-section of
		// side 2 × grosor.
		right.cross(forward, up);
		up.normalize().mul(grosor);

		Vector3f o = new Vector3f((float) origen.x, (float) origen.y, (float) origen.z);
		Vector3f d = new Vector3f((float) destino.x, (float) destino.y, (float) destino.z);
		VertexConsumer vc = bufferSource.getBuffer(HAZ_TYPE);
		Matrix4f mat = poseStack.last().pose();

		// Corners go in order around the axis, so each consecutive pair bounds one side face.
		Vector3f[] esquinas = {
				new Vector3f(right).add(up),
				new Vector3f(up).sub(right),
				new Vector3f(right).negate().sub(up),
				new Vector3f(up).negate().add(right),
		};

		// Four side quads of 16 vertices in all; the ends are left open.
		for (int i = 0; i < 4; i++) {
			Vector3f a = esquinas[i];
			Vector3f b2 = esquinas[(i + 1) % 4];
			Vector3f o0 = new Vector3f(o).add(a);
			Vector3f o1 = new Vector3f(o).add(b2);
			Vector3f d1 = new Vector3f(d).add(b2);
			Vector3f d0 = new Vector3f(d).add(a);
			vertice(vc, mat, o0, r, g, b, alpha);
			vertice(vc, mat, o1, r, g, b, alpha);
			vertice(vc, mat, d1, r, g, b, alpha);
			vertice(vc, mat, d0, r, g, b, alpha);
		}
	}

	/** Vacía el lote acumulado de HAZ_TYPE. */
	public static void endBatch(MultiBufferSource.BufferSource bufferSource) {
		// Flushes only this render type, so beams queued before this call are drawn together.
		bufferSource.endBatch(HAZ_TYPE);
	}

	private static void vertice(VertexConsumer vc, Matrix4f mat, Vector3f p, float r, float g, float b, float alpha) {
		vc.addVertex(mat, p.x, p.y, p.z).setColor(r, g, b, alpha);
	}
}
