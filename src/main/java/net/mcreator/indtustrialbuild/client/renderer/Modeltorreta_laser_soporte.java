/*
 * Builds and draws the static support column of the laser turret. createBodyLayer defines one
 * "rig" root that holds a single "support_static" part made of twelve boxes: a 16-tall column with
 * caps, side rails and small trim. The constructor looks up "rig" and that child by name.
 * renderToBuffer draws "rig" and with it the whole support, and setupAnim leaves the pose
 * unchanged.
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

public class Modeltorreta_laser_soporte<T extends Entity> extends EntityModel<T> {
	/**
	 * Key used to register this layer and to fetch the baked root the constructor receives.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "torreta_laser_soporte"), "main");
	private final ModelPart rig;
	private final ModelPart support_static;
	public Modeltorreta_laser_soporte(ModelPart root) {
		this.rig = root.getChild("rig");
		// Taken from "rig", not from root, because "support_static" is added under "rig" in
		// createBodyLayer.
		this.support_static = rig.getChild("support_static");
	}
	/**
	 * All geometry lives in one part, so the support can only move as a whole.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Same base pose as the operator station's rig: lowered by 24 and turned half a turn about
		// Y.
		PartDefinition rig = partdefinition.addOrReplaceChild("rig", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, 24.0F, 0.0F, 0.0F, -3.1416F, 0.0F));

		// With the -8 y offset, the 5x16x5 column (y -8..8) spans 24 - 8 - 8 = 8 to 24, so its
		// bottom sits on the rig base; the 6x1x6 caps cover its top and bottom rows.
		rig.addOrReplaceChild("support_static", CubeListBuilder.create().texOffs(2, 2).addBox(-2.5F, -8.0F, -2.525F, 5.0F, 16.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(42, 23).addBox(-3.0F, -8.0F, -3.025F, 6.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
		.texOffs(66, 23).addBox(-3.0F, 7.0F, -3.025F, 6.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
		.texOffs(24, 2).addBox(-4.5F, 2.0F, -3.775F, 9.0F, 2.0F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(48, 2).addBox(-4.5F, 2.0F, 2.225F, 9.0F, 2.0F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(72, 2).addBox(-1.0F, -4.5F, -3.325F, 2.0F, 9.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(80, 2).addBox(-2.5F, 3.5F, 2.575F, 5.0F, 1.0F, 1.2F, new CubeDeformation(0.0F))
		.texOffs(96, 2).addBox(-2.5F, -1.5F, 2.575F, 5.0F, 1.0F, 1.2F, new CubeDeformation(0.0F))
		.texOffs(112, 2).addBox(2.7F, -3.5F, -2.025F, 1.0F, 7.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(2, 23).addBox(-3.7F, -3.5F, -2.025F, 1.0F, 7.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(14, 23).addBox(-2.0F, -6.5F, -3.725F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(26, 23).addBox(-2.0F, -6.5F, 2.675F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -8.0F, 0.025F));

		// The texture must be 128x128 for these texOffs values to land where they were meant to.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Drawing "rig" also draws "support_static" as its child.
		rig.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
