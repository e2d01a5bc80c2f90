package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.Item;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Base de los renderers de ítem (ícono) de las armaduras de carbono y quantum: dibuja el modelo
 * GeckoLib de la pieza y le aplica su ajuste. Los campos scale/offset/rot quedan en cada
 * subclase, porque /carbono, /quantum, sus pantallas y GeckoTuneRegistry los buscan por
 * reflexión en esa clase; la subclase solo los pasa a {@link #aplicar}.
 */
public abstract class ArmaduraIconoRenderer<T extends Item & GeoAnimatable> extends GeoItemRenderer<T> {

	protected ArmaduraIconoRenderer(GeoModel<T> model) {
		super(model);
	}

	/** Aplica el ajuste actual de la pieza (sus campos estáticos) con {@link #aplicar}. */
	protected abstract void ajustar(PoseStack ps);

	@Override
	public void preRender(PoseStack ps, T animatable, BakedGeoModel model, MultiBufferSource bs,
			VertexConsumer buf, boolean isReRender, float pt, int light, int overlay, int colour) {
		super.preRender(ps, animatable, model, bs, buf, isReRender, pt, light, overlay, colour);
		// Las pasadas de re-render vuelven aquí: el ajuste se aplica una sola vez por ítem.
		if (isReRender) return;
		ajustar(ps);
	}

	/**
	 * Gira el ícono sobre el centro del ítem (Y, luego X, luego Z, en grados), después escala y
	 * por último desplaza. El desplazamiento va tras la escala, así que está en unidades escaladas,
	 * igual que en los renderers equipados.
	 */
	protected static void aplicar(PoseStack ps, float sx, float sy, float sz,
			float ox, float oy, float oz, float rx, float ry, float rz) {
		if (ry != 0) ps.mulPose(Axis.YP.rotationDegrees(ry));
		if (rx != 0) ps.mulPose(Axis.XP.rotationDegrees(rx));
		if (rz != 0) ps.mulPose(Axis.ZP.rotationDegrees(rz));
		if (sx != 1 || sy != 1 || sz != 1) ps.scale(sx, sy, sz);
		if (ox != 0 || oy != 0 || oz != 0) ps.translate(ox, oy, oz);
	}
}
