package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.indtustrialbuild.block.entity.TorretaLaserBaseBlockEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/*
 * Renderer de la base de la torreta: el modelo java fijo (cuerpo y compuerta), orientado con el FACING del bloque.
 */
public class TorretaLaserBaseRenderer implements BlockEntityRenderer<TorretaLaserBaseBlockEntity> {
	private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "textures/entity/torreta_laser/torreta_laser_base_texture.png");

	private final Modeltorreta_laser_base<?> model;

	public TorretaLaserBaseRenderer(BlockEntityRendererProvider.Context ctx) {
		ModelPart root = ctx.bakeLayer(Modeltorreta_laser_base.LAYER_LOCATION);
		this.model = new Modeltorreta_laser_base<>(root);
	}

	@Override
	public void render(TorretaLaserBaseBlockEntity be, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
		poseStack.pushPose();
		// Centro del bloque, girado según el FACING del bloque (SOUTH = 0).
		poseStack.translate(0.5, 0.0, 0.5);
		poseStack.mulPose(Axis.YP.rotationDegrees(TorretaLaserRenderUtil.facingToDegrees(be)));
		// Subir 1.5 e invertir Y: las piezas del modelo están hechas con Y hacia abajo.
		poseStack.translate(0.0, 1.5, 0.0);
		poseStack.scale(1.0F, -1.0F, 1.0F);
		VertexConsumer vc = buffer.getBuffer(RenderType.entityCutoutNoCull(TEXTURE));
		// -1 = blanco opaco: la textura sin tinte.
		model.renderToBuffer(poseStack, vc, packedLight, packedOverlay, -1);
		poseStack.popPose();
	}
}
