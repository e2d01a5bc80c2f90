/*
 * Draws each item travelling through the diamond pipe along two straight legs: from the middle of
 * its entry face to the block centre, then on to the middle of its exit face. The position comes
 * from the progress the transit item reports for this frame. Each item is shrunk and turned to
 * face along the leg it is on.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.indtustrialbuild.block.entity.TuberiaDiamanteV1BlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class TuberiaRenderer implements BlockEntityRenderer<TuberiaDiamanteV1BlockEntity> {

	public TuberiaRenderer(BlockEntityRendererProvider.Context context) {
	}

	@Override
	public void render(TuberiaDiamanteV1BlockEntity be, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
		Minecraft mc = Minecraft.getInstance();
		Level level = be.getLevel();
		if (level == null) return;

		long gameTime = level.getGameTime();

		for (TuberiaDiamanteV1BlockEntity.TransitItem item : be.transitItems) {
			poseStack.pushPose();

			float linear = item.getProgress(gameTime, partialTick);
			float progress = linear;

			// puntos en coordenadas locales (centro del bloque tubo = 0.5,0.5,0.5)
			double sx = 0.5 + (item.from.getStepX() * 0.5);
			double ex = 0.5 + (item.to.getStepX() * 0.5);
			double sy = 0.5 + (item.from.getStepY() * 0.5);
			double ey = 0.5 + (item.to.getStepY() * 0.5);
			double sz = 0.5 + (item.from.getStepZ() * 0.5);
			double ez = 0.5 + (item.to.getStepZ() * 0.5);

			double px, py, pz;
			// Progress 0 is on the entry face, 0.5 at the centre and 1 on the exit face. With from
			// WEST, progress 0.25 gives t = 0.5 and px = 0.25; with to EAST, progress 0.75 gives
			// px = 0.75.
			if (progress < 0.5f) {
				float t = progress * 2.0f;
				px = sx + (0.5 - sx) * t;
				py = sy + (0.5 - sy) * t;
				pz = sz + (0.5 - sz) * t;
			} else {
				float t = (progress - 0.5f) * 2.0f;
				px = 0.5 + (ex - 0.5) * t;
				py = 0.5 + (ey - 0.5) * t;
				pz = 0.5 + (ez - 0.5) * t;
			}

			poseStack.translate(px, py, pz);
			poseStack.scale(0.55f, 0.55f, 0.55f);

			// Alinear el "plano" del objeto según la dirección: de los dos tramos,
			// el que se está recorriendo es progress < 0.5 → from, si no → to.
			Direction travelDir = progress < 0.5f ? item.from : item.to;
			// Items moving along Z keep the unrotated pose.
			if (travelDir.getAxis() == Direction.Axis.X) {
				poseStack.mulPose(Axis.YP.rotationDegrees(90));
			} else if (travelDir.getAxis() == Direction.Axis.Y) {
				poseStack.mulPose(Axis.XP.rotationDegrees(90));
			}

			mc.getItemRenderer().renderStatic(item.stack, ItemDisplayContext.FIXED, packedLight,
					OverlayTexture.NO_OVERLAY, poseStack, bufferSource, mc.level, 0);

			poseStack.popPose();
		}
	}

	@Override
	public boolean shouldRenderOffScreen(TuberiaDiamanteV1BlockEntity be) {
		return true;
	}

	/**
	 * Returns 128, twice the 64 used by the emerald pipe renderer.
	 */
	public int getViewDistance() {
		return 128;
	}

	@Override
	public AABB getRenderBoundingBox(TuberiaDiamanteV1BlockEntity be) {
		return ItemPipeRenderer.cajaDeVisibilidad(be);
	}
}
