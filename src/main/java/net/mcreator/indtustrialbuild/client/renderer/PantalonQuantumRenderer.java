/*
 * Renders the quantum trousers as GeckoLib armour, with options to widen or move the whole model,
 * swap the leg bones and scale each leg on its own. The leg getters read the flip setting to map
 * the wearer's legs to model bones. preRender scales and moves the whole pose, then writes the
 * per-leg scales onto the bones those getters return. Every setting is public static, shared by
 * every instance and read on each render.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.indtustrialbuild.item.PantalonQuantumItem;
import net.minecraft.client.renderer.MultiBufferSource;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class PantalonQuantumRenderer extends GeoArmorRenderer<PantalonQuantumItem> {

	// --- Ajustes de escala y desplazamiento del modelo geo ---
	public static float scaleX = 1.1F;
	/**
	 * With scaleX 1.1 the whole model is 10% wider than the base armour pose, while Y and Z stay
	 * as they are.
	 */
	public static float scaleY = 1.0F;
	public static float scaleZ = 1.0F;
	public static float offsetX = 0F;
	public static float offsetY = 0F;
	public static float offsetZ = 0F;
	// Si los huesos están cruzados (left/right al revés), ponlo a true.
	public static boolean flip = true;

	// --- Ajustes INDEPENDIENTES DE ESCALA por pierna (izquierda / derecha) ---
	// Se aplican sobre el hueso de cada pierna del modelo GEO, cada eje por separado.
	// 1 = sin cambio.
	public static float scaleDerX = 1.0F;
	/**
	 * The "Der" values go to whatever bone getRightLegBone returns and the "Izq" values to
	 * getLeftLegBone's bone, so flip also decides which model bone each set scales.
	 */
	public static float scaleDerY = 1.0F;
	public static float scaleDerZ = 1.0F;
	public static float scaleIzqX = 1.0F;
	public static float scaleIzqY = 1.0F;
	public static float scaleIzqZ = 1.0F;

	public PantalonQuantumRenderer() {
		super(new PantalonQuantumGeoModel());
	}

	@Override
	public GeoBone getRightLegBone(GeoModel<PantalonQuantumItem> model) {
		// The result is null when the chosen bone is missing from the model.
		return model.getBone(flip ? "left_legging" : "right_legging").orElse(null);
	}

	@Override
	public GeoBone getLeftLegBone(GeoModel<PantalonQuantumItem> model) {
		// Always returns the bone getRightLegBone does not, so the two legs never share a bone.
		return model.getBone(flip ? "right_legging" : "left_legging").orElse(null);
	}

	/**
	 * Sets the scale rather than multiplying it, so each frame the bone gets exactly these values
	 * and never builds on the last ones.
	 */
	private static void ajustarHueso(GeoBone bone, float sx, float sy, float sz) {
		// A null bone, from a missing bone name, is skipped, so no leg scale is set.
		if (bone == null) return;
		bone.setScaleX(sx);
		bone.setScaleY(sy);
		bone.setScaleZ(sz);
	}

	@Override
	public void preRender(PoseStack poseStack, PantalonQuantumItem animatable, BakedGeoModel model,
			MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick,
			int packedLight, int packedOverlay, int colour) {
		super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight,
				packedOverlay, colour);
		// Unlike the translate, the scale is always applied, since its default on X is not 1.
		poseStack.scale(scaleX, scaleY, scaleZ);
		if (offsetX != 0F || offsetY != 0F || offsetZ != 0F)
			poseStack.translate(offsetX, offsetY, offsetZ);

		// Escala independiente por pierna
		ajustarHueso(getRightLegBone(this.getGeoModel()), scaleDerX, scaleDerY, scaleDerZ);
		// The bones are fetched again on each call, so changes to flip take effect on the next
		// frame.
		ajustarHueso(getLeftLegBone(this.getGeoModel()), scaleIzqX, scaleIzqY, scaleIzqZ);
	}
}
