package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.indtustrialbuild.item.ExtractorElectricoItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class ExtractorElectricoRenderer extends GeoItemRenderer<ExtractorElectricoItem> {

	public ExtractorElectricoRenderer() {
		super(new ExtractorElectricoGeoModel());
		// Escala general del modelo.
		withScale(0.4F);
	}

	/**
	 * In-hand offsets are applied with no preRender scale, unlike the GUI ones. Statics are read
	 * every frame.
	 */
	public static float offsetX3rd = 0.827F, offsetY3rd = 0.153F, offsetZ3rd = 0.625F;
	public static float offsetX1st = 1.4F, offsetY1st = -0.1F, offsetZ1st = 0.2F;

	/**
	 * Escala y desplazamiento del modelo en GUI, suelo y marcos.
	 */
	public static float scaleXGui = 1.8F, scaleYGui = 1.5F, scaleZGui = 1.4F;
	/**
	 * The GUI offset follows rotation and scale, so offsetXGui -0.35 at scaleXGui 1.8 moves -0.63
	 * along the rotated X.
	 */
	public static float offsetXGui = -0.35F, offsetYGui = -0.3F, offsetZGui = 0.0F;
	/**
	 * Rotacion del modelo en GUI, suelo y marcos, en grados alrededor de X, Y y Z. 0 = sin rotacion.
	 */
	public static float rotXGui = 0.0F, rotYGui = 200.0F, rotZGui = 0.0F;

	/**
	 * En GUI, suelo y marcos rota, escala y traslada el modelo; en mano solo lo traslada, con el offset de
	 * primera o tercera persona segun la camara.
	 */
	@Override
	public void preRender(PoseStack poseStack, ExtractorElectricoItem animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer,
			boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
		super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
		// Re-render passes reuse the transformed pose, so applying the transform again would stack
		// it.
		if (isReRender)
			return;

		// GUI, suelo y marcos.
		boolean esGui = renderPerspective == ItemDisplayContext.GUI || renderPerspective == ItemDisplayContext.FIXED
				|| renderPerspective == ItemDisplayContext.GROUND;
		if (esGui) {
			// Rotacion (X, luego Y, luego Z).
			if (rotXGui != 0.0F)
				poseStack.mulPose(Axis.XP.rotationDegrees(rotXGui));
			if (rotYGui != 0.0F)
				poseStack.mulPose(Axis.YP.rotationDegrees(rotYGui));
			if (rotZGui != 0.0F)
				poseStack.mulPose(Axis.ZP.rotationDegrees(rotZGui));
			// At scale 1 on all axes the call is skipped; it would change nothing.
			if (scaleXGui != 1.0F || scaleYGui != 1.0F || scaleZGui != 1.0F)
				poseStack.scale(scaleXGui, scaleYGui, scaleZGui);
			// Traslacion despues de la escala: el offset se ajusta en la escala ya aplicada.
			poseStack.translate(offsetXGui, offsetYGui, offsetZGui);
			// The return keeps the hand offset off GUI views. The hand offset follows the local
			// camera type, not renderPerspective, so every held extractor uses the first-person
			// offset while the viewer is in first person.
			return;
		}

		// Primera o tercera persona segun el tipo de camara.
		if (Minecraft.getInstance().options.getCameraType().isFirstPerson())
			poseStack.translate(offsetX1st, offsetY1st, offsetZ1st);
		else
			poseStack.translate(offsetX3rd, offsetY3rd, offsetZ3rd);
	}
}
