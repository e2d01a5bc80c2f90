/*
 * Renders the multimeter item through GeckoLib and places it on top of the default item
 * transforms. preRender chooses one of two sets of public static settings: one for GUI, item frame
 * and ground views, the other for every other view (such as held in hand). Each set is applied as
 * a scale, then a translate, then a rotation that girar pivots on the item's approximate centre.
 * The settings are shared by every instance and read on each render, so changing them at run time
 * takes effect on the next frame.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.indtustrialbuild.item.MultimetroItem;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class MultimetroRenderer extends GeoItemRenderer<MultimetroItem> {

	/**     MANO     **/
	public static float scaleX = 0.45F;
	/**
	 * Hand settings: the translate is applied after the scale, so it works in scaled units;
	 * offsetY -1.67 at scale 0.45 moves the item about -0.75 in the parent space.
	 */
	public static float scaleY = 0.45F;
	public static float scaleZ = 0.45F;
	public static float offsetX = 0.25F;
	public static float offsetY = -1.67F;
	public static float offsetZ = -0.2F;
	public static float rotX = 0.0F;
	public static float rotY = 40.8F;
	public static float rotZ = 0.0F;

	/**     GUI     **/
	public static float scaleXGui = 0.68F;
	/**
	 * GUI, frame and ground settings; with all three angles at 0, girar returns without rotating.
	 */
	public static float scaleYGui = 0.88F;
	public static float scaleZGui = 1.0F;
	public static float offsetXGui = -0.9F;
	public static float offsetYGui = -1.8F;
	public static float offsetZGui = 0.0F;
	public static float rotXGui = 0.0F;
	public static float rotYGui = 0.0F;
	public static float rotZGui = 0.0F;

	// Centro aproximado del multímetro en coordenadas de bloque.
	private static final float CX = 0.49375F;
	/**
	 * Pivot point used by girar, given in the already scaled and translated model space.
	 */
	private static final float CY = 1.09375F;
	private static final float CZ = 0.178125F;

	public MultimetroRenderer() {
		// GeckoLib finds the item's geometry, texture and animation files from the id
		// "indtustrialbuild:multimetro".
		super(new DefaultedItemGeoModel<>(
			ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "multimetro")
		));
	}

	@Override
	public void preRender(PoseStack ps, MultimetroItem a, BakedGeoModel model,
			MultiBufferSource bs, VertexConsumer buf, boolean isReRender,
			float pt, int light, int overlay, int colour) {

		// The base transforms go first, and this method's scale, move and turn are stacked on top
		// of them.
		super.preRender(ps, a, model, bs, buf, isReRender, pt, light, overlay, colour);
		// A re-render pass reuses the pose already set, so applying the transforms again would
		// scale and move the item twice.
		if (isReRender) return;

		// GUI, marco y suelo usan los ajustes de GUI; el resto, los de mano.
		boolean gui = renderPerspective == ItemDisplayContext.GUI
				|| renderPerspective == ItemDisplayContext.FIXED
				|| renderPerspective == ItemDisplayContext.GROUND;

		// renderPerspective is the view context GeckoLib set for the current render call.
		if (gui) {
			ps.scale(scaleXGui, scaleYGui, scaleZGui);
			ps.translate(offsetXGui, offsetYGui, offsetZGui);
			girar(ps, rotXGui, rotYGui, rotZGui);
		} else {
			ps.scale(scaleX, scaleY, scaleZ);
			ps.translate(offsetX, offsetY, offsetZ);
			girar(ps, rotX, rotY, rotZ);
		}
	}

	/** Rota el ítem sobre su propio centro en vez de sobre el origen del bloque. */
	private static void girar(PoseStack ps, float rx, float ry, float rz) {
		// Skipping when every angle is 0 avoids two translates that would cancel out.
		if (rx == 0 && ry == 0 && rz == 0) return;
		// Moving to the centre first and back after the turns makes the item spin around (CX, CY,
		// CZ) instead of the model origin.
		ps.translate(CX, CY, CZ);
		// Turns are applied in Y, X, Z order, so the X and Z turns act on axes already turned by
		// the Y turn.
		if (ry != 0) ps.mulPose(Axis.YP.rotationDegrees(ry));
		if (rx != 0) ps.mulPose(Axis.XP.rotationDegrees(rx));
		if (rz != 0) ps.mulPose(Axis.ZP.rotationDegrees(rz));
		ps.translate(-CX, -CY, -CZ);
	}
}
