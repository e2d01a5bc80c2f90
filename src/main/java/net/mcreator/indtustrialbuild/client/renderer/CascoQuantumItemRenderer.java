/*
 * Gives the shared armor icon renderer the casco_quantum GeckoLib model and passes it the nine
 * static pose values below each time the parent calls ajustar.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.indtustrialbuild.item.CascoQuantumItem;

/** Ícono de casco_quantum: /quantum casco icono y GeckoTuneRegistry ajustan estos campos en vivo. */
public class CascoQuantumItemRenderer extends ArmaduraIconoRenderer<CascoQuantumItem> {
	/**
	 * Static, so every instance shares one set, and ajustar reads the current values on each call.
	 */
	public static float scaleX = 1.0F, scaleY = 1.0F, scaleZ = 1.0F;
	public static float offsetX = 0.0F, offsetY = 0.0F, offsetZ = 0.0F;
	public static float rotX = 0.0F, rotY = 0.0F, rotZ = 0.0F;

	public CascoQuantumItemRenderer() {
		super(new CascoQuantumGeoModel());
	}

	@Override
	protected void ajustar(PoseStack ps) {
		aplicar(ps, scaleX, scaleY, scaleZ, offsetX, offsetY, offsetZ, rotX, rotY, rotZ);
	}
}
