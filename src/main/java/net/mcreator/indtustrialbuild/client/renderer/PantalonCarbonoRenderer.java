/*
 * Renders the carbon trousers as GeckoLib armour. The two leg-bone getters give the renderer
 * swapped bones, so each bone follows the opposite leg of the wearer, and preRender adds an
 * optional scale and offset on top of the base armour pose. The settings are public static, so
 * they are shared by every instance and read on each render.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.indtustrialbuild.item.PantalonCarbonoItem;
import net.minecraft.client.renderer.MultiBufferSource;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class PantalonCarbonoRenderer extends GeoArmorRenderer<PantalonCarbonoItem> {

	// --- Ajustes de escala y desplazamiento del modelo ---
	public static float scaleX = 1F;
	/**
	 * Neutral values (scale 1, offset 0) make preRender skip the matching step.
	 */
	public static float scaleY = 1F;
	public static float scaleZ = 1F;
	public static float offsetX = 0F;
	public static float offsetY = 0F;
	public static float offsetZ = 0F;

	public PantalonCarbonoRenderer() {
		super(new PantalonCarbonoGeoModel());
	}

	@Override
	public GeoBone getRightLegBone(GeoModel<PantalonCarbonoItem> model) {
		// Los huesos del modelo están cruzados: se intercambian izquierda y derecha.
		return model.getBone("left_legging").orElse(null);
	}

	@Override
	public GeoBone getLeftLegBone(GeoModel<PantalonCarbonoItem> model) {
		// Mirror of getRightLegBone: the "right_legging" bone is given for the left leg.
		return model.getBone("right_legging").orElse(null);
	}

	@Override
	public void preRender(PoseStack poseStack, PantalonCarbonoItem animatable, BakedGeoModel model,
			MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick,
			int packedLight, int packedOverlay, int colour) {
		// Runs the base armour setup before the extra scale and offset, so those are applied on
		// top of it.
		super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight,
				packedOverlay, colour);
		// With the defaults, both checks fail and the pose is left as the base renderer set it.
		if (scaleX != 1F || scaleY != 1F || scaleZ != 1F)
			poseStack.scale(scaleX, scaleY, scaleZ);
		// The translate comes after the scale, so offsets are given in scaled units.
		if (offsetX != 0F || offsetY != 0F || offsetZ != 0F)
			poseStack.translate(offsetX, offsetY, offsetZ);
	}
}
