/*
 * Builds a block-shaped entity model of three stacked pieces and draws it. createBodyLayer defines
 * a mesh on a 64x64 texture, the constructor fetches the named parts back out of the baked root,
 * and renderToBuffer draws the two top-level parts, each carrying its children. setupAnim is
 * empty, so every part keeps its createBodyLayer pose unless other code changes the public part
 * fields before rendering.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Modelbrazo_perforadora_industrial<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in
	// the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "brazo_perforadora_industrial"), "main");
	/**
	 * Public so renderer or animation code can move single parts; the carriage and tip hang under
	 * the rig, and the vertical bar hangs under its own root.
	 */
	public final ModelPart brazo_perforadora_industrial_rig;
	public final ModelPart carro_x_carro_z;
	public final ModelPart carro_x_carro_z_brazo_vertical_punta_taladro;
	public final ModelPart anim_brazo_vertical;
	public final ModelPart carro_x_carro_z_brazo_vertical;

	/**
	 * Each getChild name must match one registered in createBodyLayer and be looked up on the
	 * right parent, or building the model fails.
	 */
	public Modelbrazo_perforadora_industrial(ModelPart root) {
		this.brazo_perforadora_industrial_rig = root.getChild("brazo_perforadora_industrial_rig");
		this.carro_x_carro_z = this.brazo_perforadora_industrial_rig.getChild("carro_x_carro_z");
		this.carro_x_carro_z_brazo_vertical_punta_taladro = this.brazo_perforadora_industrial_rig
				.getChild("carro_x_carro_z_brazo_vertical_punta_taladro");
		this.anim_brazo_vertical = root.getChild("anim_brazo_vertical");
		this.carro_x_carro_z_brazo_vertical = this.anim_brazo_vertical.getChild("carro_x_carro_z_brazo_vertical");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Rig root at y 24 with a half turn about Y, which its children inherit; the vertical
		// bar's root is added beside it and does not get this turn.
		PartDefinition brazo_perforadora_industrial_rig = partdefinition.addOrReplaceChild(
				"brazo_perforadora_industrial_rig", CubeListBuilder.create(), PartPose
						.offsetAndRotation(0.0F, 24.0F, 0.0F, 0.0000F, -3.1416F, 0.0000F));

		// Carriage origin at 24 - 21.05 = 2.95; its main box spans local y -1.45 to 3.55, so about
		// 1.5 to 6.5 in model space.
		brazo_perforadora_industrial_rig.addOrReplaceChild("carro_x_carro_z",
				CubeListBuilder.create().texOffs(2, 2)
						.addBox(-6.0F, -1.45F, -5.0F, 12.0F, 5.0F, 10.0F, new CubeDeformation(0.0F)).texOffs(2, 2)
						.addBox(-6.0F, 2.05F, -1.8F, 2.0F, 3.6F, 3.6F, new CubeDeformation(0.0F)).texOffs(2, 2)
						.addBox(4.0F, 2.05F, -1.8F, 2.0F, 3.6F, 3.6F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -21.05F, 0.0F));

		// Tip origin at 24 - 1 = 23 with a box from y -1 to 1, so it fills 22 to 24.
		brazo_perforadora_industrial_rig.addOrReplaceChild(
				"carro_x_carro_z_brazo_vertical_punta_taladro",
				CubeListBuilder.create().texOffs(48, 2).addBox(-1.25F, -1.0F, -1.25F, 2.5F, 2.0F, 2.5F,
						new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -1.0F, 0.0F));

		// Bar root at 14 with a 16-high box from -8 to 8, filling 6 to 22, so it runs from the
		// carriage down to the tip.
		PartDefinition anim_brazo_vertical = partdefinition.addOrReplaceChild("anim_brazo_vertical",
				CubeListBuilder.create(), PartPose.offset(0.0F, 14.0F, 0.0F));

		anim_brazo_vertical.addOrReplaceChild(
				"carro_x_carro_z_brazo_vertical",
				CubeListBuilder.create().texOffs(48, 2).addBox(-1.5F, -8.0F, -1.5F, 3.0F, 16.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0F, 0.0F));

		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			int color) {
		// Only the two roots are drawn here, because rendering a part also renders its children;
		// drawing a child here as well would draw it twice.
		brazo_perforadora_industrial_rig.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		anim_brazo_vertical.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
