/*
 * Draws the CNC block entity from one baked model whose part positions are captured at rest in the
 * constructor. Each frame sets those parts either to rest or to sine-driven offsets of game time
 * plus partial tick, depending on whether the entity is cloning. It then centres and turns the
 * pose by the block's facing and draws three parts. While cloning it adds a glowing layer over the
 * mold whose alpha follows the same wave that lifts the head.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.indtustrialbuild.block.CncBlock;
import net.mcreator.indtustrialbuild.block.entity.CncBlockEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Renderer del CNC: dibuja la rig de {@link Modelcnc_clonadora_mk1}. Mientras {@link CncBlockEntity#clonando}
 * mueve el portico, el cabezal y el husillo segun {@code gameTime} y dibuja una capa emisiva que palpita
 * sobre el molde.
 */
public class CncBlockEntityRenderer implements BlockEntityRenderer<CncBlockEntity> {

	private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "textures/entity/cnc/cnc_clonadora_mk1_texture.png");
	private static final ResourceLocation EMISSIVE = ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "textures/entity/cnc/cnc_clonadora_mk1_emissive.png");

	private final Modelcnc_clonadora_mk1<?> model;
	/**
	 * Rest positions read once from the baked layer; every frame sets parts to rest plus offset,
	 * so earlier offsets on this one shared model never pile up.
	 */
	private final float gantryRestX, headRestY, headRestZ, moldRestY;

	public CncBlockEntityRenderer(BlockEntityRendererProvider.Context ctx) {
		ModelPart root = ctx.bakeLayer(Modelcnc_clonadora_mk1.LAYER_LOCATION);
		this.model = new Modelcnc_clonadora_mk1<>(root);
		this.gantryRestX = model.cnc_gantry_x_axis.x;
		this.headRestY = model.cnc_head_y_axis.y;
		this.headRestZ = model.cnc_head_y_axis.z;
		this.moldRestY = model.cnc_clone_mold.y;
	}

	@Override
	public void render(CncBlockEntity be, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
		boolean animando = be.clonando;
		long time = be.getLevel() != null ? be.getLevel().getGameTime() : 0L;
		// Time in ticks with sub-tick smoothing; with no level it starts from 0, so every wave
		// sits at phase zero.
		float t = time + partialTick;

		if (animando) {
			// The period is about 2π·12.7 ≈ 80 ticks, with a swing of ±2.2 model units around
			// rest.
			model.cnc_gantry_x_axis.x = gantryRestX + sin(t / 12.7F) * 2.2F;
			// Clamping negatives to 0 means the head only rises above rest, for half of each cycle
			// of about 20 ticks, and stays at rest for the other half.
			model.cnc_head_y_axis.y = headRestY + Math.max(0, sin(t / 3.2F)) * 1.6F;
			model.cnc_head_y_axis.z = headRestZ + sin(t / 8.5F) * 1.2F;
			// The spindle turns 0.9 rad per tick; the modulo keeps the angle within [0, 2π) even
			// as game time grows.
			model.cnc_spindle_rotor.yRot = (t * 0.9F) % (float) (Math.PI * 2);
			model.cnc_clone_mold.y = moldRestY;
		} else {
			model.cnc_gantry_x_axis.x = gantryRestX;
			model.cnc_head_y_axis.y = headRestY;
			model.cnc_head_y_axis.z = headRestZ;
			model.cnc_spindle_rotor.yRot = 0;
			model.cnc_clone_mold.y = moldRestY;
		}

		// pivote a y=1.5, orientado con el facing del bloque
		poseStack.pushPose();
		poseStack.translate(0.5D, 0D, 0.5D);
		poseStack.mulPose(Axis.YP.rotationDegrees(facingToDegrees(be)));
		poseStack.translate(0D, 1.5D, 0D);
		// The Y flip turns the downward Y axis of baked model parts into world up.
		poseStack.scale(1f, -1f, 1f);

		VertexConsumer vc = buffer.getBuffer(RenderType.entityCutoutNoCull(TEXTURE));
		model.cnc_clonadora_mk1_modelpart_rig.render(poseStack, vc, packedLight, packedOverlay, 0xFFFFFFFF);
		model.cnc_gantry_x_axis.render(poseStack, vc, packedLight, packedOverlay, 0xFFFFFFFF);
		model.cnc_clone_mold.render(poseStack, vc, packedLight, packedOverlay, 0xFFFFFFFF);

		if (animando) {
			// Pulse runs from 0.55 to 1.0 in phase with the head lift: for a sine of 0 the alpha
			// is 140, and for a sine of 1 it is 255.
			float pulse = 0.55F + 0.45F * Math.max(0, sin(t / 3.2F));
			int alpha = (int) (pulse * 255);
			// Alpha goes into the top byte and the colour stays white.
			int rgba = (alpha << 24) | 0xFFFFFF;
			VertexConsumer emissiveVc = buffer.getBuffer(RenderType.eyes(EMISSIVE));
			// Full packed light so the layer glows regardless of surrounding darkness.
			model.cnc_clone_mold.render(poseStack, emissiveVc, 0xF000F0, packedOverlay, rgba);
		}

		// Balances the push above so later renderers get an untouched pose.
		poseStack.popPose();
	}

	private static float sin(float value) {
		return (float) Math.sin(value);
	}

	/**
	 * SOUTH → 0, EAST → 90, NORTH → 180, WEST → 270; a missing level, a missing FACING property or
	 * any vertical direction yields 0.
	 */
	private static float facingToDegrees(CncBlockEntity be) {
		if (be.getLevel() == null)
			return 0F;
		BlockState state = be.getLevel().getBlockState(be.getBlockPos());
		if (!state.hasProperty(CncBlock.FACING))
			return 0F;
		Direction facing = state.getValue(CncBlock.FACING);
		return switch (facing) {
			case SOUTH -> 0F;
			case WEST -> 270F;
			case NORTH -> 180F;
			case EAST -> 90F;
			default -> 0F;
		};
	}
}
