/*
 * Draws the carbon boots icon: ajustar hands the nine static fields to aplicar, so changing a
 * field changes the next icon drawn.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.indtustrialbuild.item.BotasCarbonoItem;

/** Ícono de botas_carbono: /carbono botas y GeckoTuneRegistry ajustan estos campos en vivo. */
public class BotasCarbonoItemRenderer extends ArmaduraIconoRenderer<BotasCarbonoItem> {
	/**
	 * At these defaults aplicar skips every transform.
	 */
	public static float scaleX = 1.0F, scaleY = 1.0F, scaleZ = 1.0F;
	public static float offsetX = 0.0F, offsetY = 0.0F, offsetZ = 0.0F;
	public static float rotX = 0.0F, rotY = 0.0F, rotZ = 0.0F;

	public BotasCarbonoItemRenderer() {
		super(new BotasCarbonoGeoModel());
	}

	@Override
	protected void ajustar(PoseStack ps) {
		aplicar(ps, scaleX, scaleY, scaleZ, offsetX, offsetY, offsetZ, rotX, rotY, rotZ);
	}
}
