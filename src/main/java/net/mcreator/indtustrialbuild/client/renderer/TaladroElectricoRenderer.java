/*
 * Draws the electric drill item with GeckoLib and, on each top-level render, adds a pose
 * adjustment chosen by display context from static calibration fields. preRender picks one of
 * three groups: GUI, FIXED and GROUND share rotation plus scale and offset, either first-person
 * hand uses the 1st set, and every other context uses the 3rd set. The fields are static and
 * mutable, so all renderer instances share them and a change shows on the next frame drawn.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.indtustrialbuild.item.TaladroElectricoItem;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class TaladroElectricoRenderer extends GeoItemRenderer<TaladroElectricoItem> {

	// === OFFSETS DE CALIBRACIÓN ===
	// scale*: 1.0 = tamaño original del modelo, 0.5 = mitad, 2.0 = doble
	// offset*: 0.0 = sin desplazamiento, positivos mueven +, negativos -

	public static float scaleX1st = 1.0f;
	public static float scaleY1st = 1.0f;
	public static float scaleZ1st = 1.0f;
	public static float offsetX1st = 0.0f;
	public static float offsetY1st = 0.0f;
	public static float offsetZ1st = 0.0f;

	/**
	 * Used for third-person hands and for any other context not caught by the GUI or first-person
	 * checks, such as HEAD.
	 */
	public static float scaleX3rd = 1.0f;
	public static float scaleY3rd = 1.0f;
	public static float scaleZ3rd = 1.0f;
	public static float offsetX3rd = 0.0f;
	public static float offsetY3rd = 0.0f;
	public static float offsetZ3rd = 0.0f;

	public static float scaleXGui = 1.08f;
	public static float scaleYGui = 1.01f;
	public static float scaleZGui = 1f;
	public static float offsetXGui = 0.0f;
	public static float offsetYGui = 0.0f;
	public static float offsetZGui = 0.0f;
	/**
	 * Angles are in degrees; with these defaults the GUI view turns 30° about X, then 130° about
	 * Y, and Z is skipped because it is 0.
	 */
	public static float rotXGui = 30f;
	public static float rotYGui = 130.0f;
	public static float rotZGui = 0.0f;

	// ===================================================

	public TaladroElectricoRenderer() {
		super(new TaladroElectricoGeoModel());
	}

	@Override
	public void preRender(PoseStack poseStack, TaladroElectricoItem animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
		// The base call runs first, so the calibration below is multiplied onto the pose after
		// GeckoLib's own placement.
		super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);

		// Repeat passes within one render return here, so the calibration is applied once and not
		// compounded.
		if (isReRender)
			return;

		// GUI, FIXED y GROUND comparten la calibración "Gui".
		boolean esGui = (this.renderPerspective == ItemDisplayContext.GUI || this.renderPerspective == ItemDisplayContext.FIXED || this.renderPerspective == ItemDisplayContext.GROUND);
		boolean esPrimeraPersona = (this.renderPerspective == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND || this.renderPerspective == ItemDisplayContext.FIRST_PERSON_LEFT_HAND);
		if (esGui) {
			// Se rota antes de escalar y desplazar.
			if (rotXGui != 0f)
				poseStack.mulPose(Axis.XP.rotationDegrees(rotXGui));
			if (rotYGui != 0f)
				poseStack.mulPose(Axis.YP.rotationDegrees(rotYGui));
			if (rotZGui != 0f)
				poseStack.mulPose(Axis.ZP.rotationDegrees(rotZGui));
			// Scaling before translating means offsets are in scaled, rotated units: with
			// scaleXGui 1.08, offsetXGui 1 moves 1.08 along the rotated X axis.
			poseStack.scale(scaleXGui, scaleYGui, scaleZGui);
			poseStack.translate(offsetXGui, offsetYGui, offsetZGui);
		} else if (esPrimeraPersona) {
			// First person has no rotation fields; with the 1.0 scales and 0.0 offsets this branch
			// leaves the pose unchanged.
			poseStack.scale(scaleX1st, scaleY1st, scaleZ1st);
			poseStack.translate(offsetX1st, offsetY1st, offsetZ1st);
		} else {
			poseStack.scale(scaleX3rd, scaleY3rd, scaleZ3rd);
			poseStack.translate(offsetX3rd, offsetY3rd, offsetZ3rd);
		}
	}

}
