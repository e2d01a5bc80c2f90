/*
 * Draws the electric sword with GeckoLib and reshapes its pose after the base preRender according
 * to the display context. GUI, item frames and ground drops rotate, then scale, then translate;
 * first-person hands and all other views only scale and translate, each with its own static set.
 * The fields are public and mutable and are read on every frame.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.indtustrialbuild.item.EspadaElectricaItem;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class EspadaElectricaRenderer extends GeoItemRenderer<EspadaElectricaItem> {

	// Parametros de transform usados en preRender.
	public static float scaleX1st = 0.8F, scaleY1st = 0.7F, scaleZ1st = 0.51F;
	public static float offsetX1st = 0.1F, offsetY1st = -0.4F, offsetZ1st = 0.0F;
	public static float scaleX3rd = 0.68F, scaleY3rd = 0.81F, scaleZ3rd = 0.59F;
	public static float offsetX3rd = 0.03F, offsetY3rd = -0.3F, offsetZ3rd = 0.04F;
	public static float scaleXGui = 1.01F, scaleYGui = 1.01F, scaleZGui = 0.01F;
	public static float offsetXGui = -0.13F, offsetYGui = -0.58F, offsetZGui = -0.29F;
	/**
	 * Angles in degrees, applied in X, Y, Z order; a zero angle is skipped.
	 */
	public static float rotXGui = 153.0F, rotYGui = 6.0F, rotZGui = 210.0F;

	public EspadaElectricaRenderer() {
		super(new EspadaElectricaGeoModel());
	}

	@Override
	public void preRender(PoseStack poseStack, EspadaElectricaItem animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
		super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);

		// Re-render passes reuse the pose already adjusted on the first pass, so applying the
		// transforms again would stack them.
		if (isReRender)
			return;

		boolean esGui = renderPerspective == ItemDisplayContext.GUI || renderPerspective == ItemDisplayContext.FIXED || renderPerspective == ItemDisplayContext.GROUND;
		boolean esPrimeraPersona = renderPerspective == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND || renderPerspective == ItemDisplayContext.FIRST_PERSON_LEFT_HAND;

		if (esGui) {
			if (rotXGui != 0)
				poseStack.mulPose(Axis.XP.rotationDegrees(rotXGui));
			if (rotYGui != 0)
				poseStack.mulPose(Axis.YP.rotationDegrees(rotYGui));
			if (rotZGui != 0)
				poseStack.mulPose(Axis.ZP.rotationDegrees(rotZGui));
			// A Z scale of 0.01 flattens the model almost to a plane in these views.
			poseStack.scale(scaleXGui, scaleYGui, scaleZGui);
			// The translation comes after the scale, so offsets are in scaled units: a Y offset of
			// −0.58 at scale 1.01 moves about −0.586.
			poseStack.translate(offsetXGui, offsetYGui, offsetZGui);
		} else if (esPrimeraPersona) {
			poseStack.scale(scaleX1st, scaleY1st, scaleZ1st);
			poseStack.translate(offsetX1st, offsetY1st, offsetZ1st);
		} else {
			poseStack.scale(scaleX3rd, scaleY3rd, scaleZ3rd);
			poseStack.translate(offsetX3rd, offsetY3rd, offsetZ3rd);
		}
	}
}
