/*
 * Draws the single stack held by the emerald pipe, floating at the block centre, bobbing, pulsing
 * in size and spinning, all driven by game time plus partial tick. An empty stack or a missing
 * level draws nothing.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.indtustrialbuild.block.entity.TuberiaEsmeraldaBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.phys.AABB;

/**
 * Renderer de la tubería esmeralda: el item guardado flota en el centro del
 * bloque, subiendo y bajando, latiendo de tamaño y girando sobre el eje Y.
 */
public class TuberiaEsmeraldaRenderer implements BlockEntityRenderer<TuberiaEsmeraldaBlockEntity> {
	public TuberiaEsmeraldaRenderer(BlockEntityRendererProvider.Context ctx) {
	}

	@Override
	public void render(TuberiaEsmeraldaBlockEntity be, float partialTick, PoseStack ps, MultiBufferSource buf,
			int light, int overlay) {
		var stack = be.getStack();
		if (stack.isEmpty())
			return;
		var level = be.getLevel();
		if (level == null)
			return;
		// Tiempo en ciclo de 1800 ticks para no perder precisión en float.
		float time = level.getGameTime() % 1800 + partialTick;
		// The bob swings ±0.045 blocks over about 42 ticks, and the scale pulses between 0.52 and
		// 0.58 over about 52 ticks. The spin is 2 degrees per tick, a full turn every 180 ticks;
		// since 1800 is a multiple of 180, the spin carries on smoothly when the cycle wraps.
		float bob = (float) Math.sin(time * 0.15D) * 0.045F;
		float scale = 0.55F + (float) Math.sin(time * 0.12D) * 0.03F;
		float angle = (time * 2F) % 360F;
		ps.pushPose();
		ps.translate(0.5D, 0.5D + bob, 0.5D);
		ps.scale(scale, scale, scale);
		ps.mulPose(Axis.YP.rotationDegrees(angle));
		Minecraft.getInstance().getItemRenderer().renderStatic(stack, ItemDisplayContext.FIXED, light,
				OverlayTexture.NO_OVERLAY, ps, buf, level, 0);
		ps.popPose();
	}

	@Override
	public boolean shouldRenderOffScreen(TuberiaEsmeraldaBlockEntity be) {
		return false;
	}

	public int getViewDistance() {
		return 64;
	}

	@Override
	public AABB getRenderBoundingBox(TuberiaEsmeraldaBlockEntity be) {
		// Culling uses the box shared with the other item pipes.
		return ItemPipeRenderer.cajaDeVisibilidad(be);
	}
}
