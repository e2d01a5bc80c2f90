package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;

/*
 * Pieza fija de la torreta (base, soporte, puesto del operador): su modelo java, orientado con el FACING del bloque.
 */
abstract class TorretaLaserPiezaRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {
	private final EntityModel<?> model;
	private final ResourceLocation textura;

	TorretaLaserPiezaRenderer(EntityModel<?> model, String pieza) {
		this.model = model;
		this.textura = ResourceLocation.fromNamespaceAndPath("indtustrialbuild",
				"textures/entity/torreta_laser/torreta_laser_" + pieza + "_texture.png");
	}

	@Override
	public void render(T be, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
		poseStack.pushPose();
		// Centro del bloque, girado según el FACING del bloque (SOUTH = 0).
		poseStack.translate(0.5, 0.0, 0.5);
		poseStack.mulPose(Axis.YP.rotationDegrees(TorretaLaserRenderUtil.facingToDegrees(be)));
		// Subir 1.5 e invertir Y: las piezas del modelo están hechas con Y hacia abajo.
		poseStack.translate(0.0, 1.5, 0.0);
		poseStack.scale(1.0F, -1.0F, 1.0F);
		VertexConsumer vc = buffer.getBuffer(RenderType.entityCutoutNoCull(textura));
		// -1 = blanco opaco: la textura sin tinte.
		model.renderToBuffer(poseStack, vc, packedLight, packedOverlay, -1);
		poseStack.popPose();
	}
}
