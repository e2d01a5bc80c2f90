/*
 * Draws the recycler's baked model at its block, turned to the block's facing. Its two roller
 * parts spin in opposite directions only while the block entity's reciclando flag is set. The base
 * parts are drawn with their texture in a cutout pass. While recycling, a second pass redraws the
 * same parts with the emissive texture at full brightness and an alpha that pulses with game time.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.indtustrialbuild.block.RecicladoraBlock;
import net.mcreator.indtustrialbuild.block.entity.RecicladoraBlockEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;

public class RecicladoraBlockEntityRenderer implements BlockEntityRenderer<RecicladoraBlockEntity> {

	private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
			"indtustrialbuild",
			"textures/entity/recicladora/recicladora_industrial_modelpart_compatible_texture.png");

	private static final ResourceLocation EMISSIVE = ResourceLocation.fromNamespaceAndPath(
			"indtustrialbuild",
			"textures/entity/recicladora/recicladora_industrial_modelpart_compatible_emissive.png");

	/**
	 * Baked once in the constructor and reused for every recycler drawn. Its roller rotation
	 * fields are overwritten on each call, so a stopped machine snaps back to zero.
	 */
	private final Modelrecicladora_industrial<?> model;

	public RecicladoraBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
		ModelPart root = context.bakeLayer(Modelrecicladora_industrial.LAYER_LOCATION);
		this.model = new Modelrecicladora_industrial<>(root);
	}

	@Override
	public void render(RecicladoraBlockEntity be, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
		boolean reciclando = be.reciclando;

		// Animate only while recycling
		long time = be.getLevel() != null ? be.getLevel().getGameTime() : 0L;
		// Adding the partial tick smooths the angle between ticks; with no level, time is 0.
		float t = (time + partialTick);

		// The rollers turn 1.4 radians per tick, wrapped to one turn; at t 10, spin is 14 mod 2π,
		// about 1.43.
		float spin = reciclando
				? ((t * 1.4f) % (Mth.TWO_PI))
				: 0.0f;

		// Apply animation to roller axes (rotate around Z axis)
		model.recycler_roller_left_axis.zRot = spin;
		// The opposite sign makes the two rollers counter-rotate.
		model.recycler_roller_right_axis.zRot = -spin;

		// The centre shift comes before the facing rotation, so the model turns about the block's
		// vertical centre line. The 1.5 lift and y flip follow the usual entity-model convention
		// of parts hanging down from a pivot 24 pixels up.
		poseStack.pushPose();

		// Block origin
		poseStack.translate(0.5, 0.0, 0.5);

		// Rotate from facing
		poseStack.mulPose(Axis.YP.rotationDegrees(facingToDegrees(be)));

		// Model compensation so it doesn't hover
		poseStack.translate(0.0, 1.5, 0.0);

		// Model orientation compensation
		poseStack.scale(1.0f, -1.0f, 1.0f);

		// Opaque base render
		VertexConsumer vc = buffer.getBuffer(RenderType.entityCutoutNoCull(TEXTURE));
		// Each part is drawn separately with the white tint 0xFFFFFFFF, so the texture colours
		// show unchanged.
		model.recicladora_industrial_modelpart_compatible_rig.render(poseStack, vc, packedLight, packedOverlay, 0xFFFFFFFF);
		model.recycler_roller_left_axis.render(poseStack, vc, packedLight, packedOverlay, 0xFFFFFFFF);
		model.recycler_roller_right_axis.render(poseStack, vc, packedLight, packedOverlay, 0xFFFFFFFF);

		// Emissive overlay only while recycling
		if (reciclando) {
			// The pulse stays between 0.55 and 1.0. The negative half of the sine clamps to zero,
			// so it rests at 0.55 for half of each cycle of about 20 ticks (2π × 3.2).
			float pulse = 0.55f + 0.45f * Math.max(0.0f, (float) Math.sin(t / 3.2f));

			int alpha = (int) (pulse * 255.0f);
			// Alpha goes in the top byte of the ARGB tint; at pulse 0.55 the alpha is 140.
			int rgba = (alpha << 24) | 0x00FFFFFF;

			VertexConsumer emissiveVc = buffer.getBuffer(RenderType.eyes(EMISSIVE));
			// Light 0xF000F0 keeps the emissive layer at full brightness even in darkness.
			model.recicladora_industrial_modelpart_compatible_rig.render(poseStack, emissiveVc, 0xF000F0, packedOverlay, rgba);
			model.recycler_roller_left_axis.render(poseStack, emissiveVc, 0xF000F0, packedOverlay, rgba);
			model.recycler_roller_right_axis.render(poseStack, emissiveVc, 0xF000F0, packedOverlay, rgba);
		}

		poseStack.popPose();
	}

	/**
	 * Returns the model yaw: SOUTH 0, EAST 90, NORTH 180, WEST 270. With no level, or no FACING
	 * property, it falls back to 0, the same as SOUTH.
	 */
	private static float facingToDegrees(RecicladoraBlockEntity be) {
		if (be.getLevel() == null) return 0.0f;
		BlockState state = be.getLevel().getBlockState(be.getBlockPos());
		if (!state.hasProperty(RecicladoraBlock.FACING)) return 0.0f;

		return switch (state.getValue(RecicladoraBlock.FACING)) {
			case SOUTH -> 0.0f;
			case WEST -> 270.0f;
			case NORTH -> 180.0f;
			case EAST -> 90.0f;
			default -> 0.0f;
		};
	}
}
