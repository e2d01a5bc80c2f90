/*
 * Draws the wooden wheel item as a large rotating model on one face of the hydraulic wheel block,
 * only while the block entity holds a wheel in slot 0. The block entity supplies the angle from
 * the current game time and partial tick. The model is shifted toward the facing side, turned to
 * that face, spun about its local Z axis, scaled and then drawn through the item renderer.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.indtustrialbuild.block.entity.RuedaHidraulicaBlockEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class RuedaHidraulicaRenderer implements BlockEntityRenderer<RuedaHidraulicaBlockEntity> {
	public RuedaHidraulicaRenderer(BlockEntityRendererProvider.Context context) {
	}

	@Override
	public void render(RuedaHidraulicaBlockEntity be, float partialTick,
					   PoseStack poseStack, MultiBufferSource bufferSource,
					   int packedLight, int packedOverlay) {

		// Returns before reading any state when slot 0 has no wheel or the level is missing, since
		// the angle needs the game time.
		if (!be.tieneRueda(be.getItem(0)) || be.getLevel() == null) return;

		float rotation = be.getRenderRotation(be.getLevel().getGameTime(), partialTick);
		net.minecraft.world.level.block.state.BlockState state = be.getBlockState();
		net.minecraft.core.Direction facing = state.getValue(net.mcreator.indtustrialbuild.block.RuedaHidraulicaBlock.FACING);

		net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.getInstance();
		// A fresh wheel stack is built each frame to look up and draw the model, rather than
		// drawing the stack held in slot 0.
		net.minecraft.world.item.ItemStack ruedaItem = new net.minecraft.world.item.ItemStack(
				net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems.RUEDA_DE_MADERA.get()
		);
		net.minecraft.client.resources.model.BakedModel model =
				mc.getItemRenderer().getModel(ruedaItem, be.getLevel(), null, 0);

		poseStack.pushPose();

		final double BORDE = 0.65;
		// BORDE puts the wheel's centre 0.15 beyond the block face on the facing side; for EAST
		// the pivot is at x 1.15, y 0.5, z 0.5.
		poseStack.translate(0.5 + facing.getStepX() * BORDE, 0.5, 0.5 + facing.getStepZ() * BORDE);

		// North = sin rotación base
		switch (facing) {
			case SOUTH -> poseStack.mulPose(Axis.YP.rotationDegrees(180.0f));
			case WEST  -> poseStack.mulPose(new org.joml.Quaternionf().rotateY((float) Math.PI / 2f));
			case EAST  -> poseStack.mulPose(new org.joml.Quaternionf().rotateY(-(float) Math.PI / 2f));
			default    -> {} // NORTH no necesita rotación base
		}

		// Z rotation applied AFTER facing rotation → rotates the wheel in its face plane (like a clock face)
		poseStack.mulPose(Axis.ZP.rotationDegrees(rotation));

		// Scale 3.125 makes the one-block item model about 3.1 blocks across. The following -0.5
		// shift, in scaled space, centres the model on the pivot so it spins about its middle.
		poseStack.scale(3.125f, 3.125f, 3.125f);
		poseStack.translate(-0.5, -0.5, -0.5);

		mc.getItemRenderer().render(
				ruedaItem,
				net.minecraft.world.item.ItemDisplayContext.NONE,
				false,
				poseStack,
				bufferSource,
				packedLight,
				packedOverlay,
				model
		);

		poseStack.popPose();
	}

	@Override
	public boolean shouldRenderOffScreen(RuedaHidraulicaBlockEntity be) {
		return true;
	}

	@Override
	public int getViewDistance() {
		// The wheel stays visible from up to 128 blocks away.
		return 128;
	}

	/**
	 * The box reaches 3 blocks from the block centre, beyond the wheel's reach of about 2.2 (the
	 * 0.65 offset plus half of 3.125).
	 */
	@Override
	public net.minecraft.world.phys.AABB getRenderBoundingBox(RuedaHidraulicaBlockEntity be) {
		// Cubre el radio completo de la rueda desde el centro del bloque, sin importar la compass direction
		return new net.minecraft.world.phys.AABB(be.getBlockPos()).inflate(2.5);
	}
}
