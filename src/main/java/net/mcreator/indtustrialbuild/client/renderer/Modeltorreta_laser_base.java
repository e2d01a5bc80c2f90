/*
 * Builds and draws a two-part model: a static base hung under a rig turned a half turn about Y,
 * and a small flat hatch attached straight to the root. createBodyLayer defines both on a 128 by
 * 128 texture, and the constructor looks them up by the same names from the baked root.
 * renderToBuffer draws the rig and the hatch in two calls. setupAnim is empty, so both keep their
 * baked poses.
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

public class Modeltorreta_laser_base<T extends Entity> extends EntityModel<T>
{
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "torreta_laser_base"), "main");
	private final ModelPart rig;
	private final ModelPart base_static;
	/**
	 * A root child rather than a rig child, so its rotation is independent of the rig and its z
	 * offset is not mirrored by the rig's half turn.
	 */
	private final ModelPart base_hatch_motion;

	public Modeltorreta_laser_base(ModelPart root)
	{
		// Names must match createBodyLayer exactly, since getChild throws on an unknown name.
		this.rig = root.getChild("rig");
		this.base_static = this.rig.getChild("base_static");
		this.base_hatch_motion = root.getChild("base_hatch_motion");
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Ground-line origin at y 24 and a near half turn about Y, which mirrors the base's x and
		// z.
		PartDefinition rig = partdefinition.addOrReplaceChild("rig", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, 24.0F, 0.0F, 0.0F, -3.1416F, 0.0F));
		// The base offset of -4.275 cancels the bottom plate: that box starts at 2.775 and is 1.5
		// tall, ending at 4.275, so its underside sits at y 24. The 5 by 10 by 5 column rises from
		// -1.725 to -11.725 relative to the base origin.
		rig.addOrReplaceChild("base_static", CubeListBuilder.create().texOffs(28, 2).addBox(-7.5F, -1.725F, -7.025F, 15.0F, 6.0F, 15.0F, new CubeDeformation(0.0F)).texOffs(43, 2).addBox(-2.5F, -11.725F, -2.525F, 5.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)).texOffs(43, 2).addBox(-3.0F, -11.725F, -3.025F, 6.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)).texOffs(2, 25).addBox(-8.0F, 2.775F, -7.525F, 16.0F, 1.5F, 16.0F, new CubeDeformation(0.0F)).texOffs(68, 25).addBox(-7.0F, -2.725F, -6.525F, 14.0F, 1.0F, 14.0F, new CubeDeformation(0.0F)).texOffs(2, 45).addBox(7.8F, -0.475F, -2.025F, 1.0F, 3.5F, 5.0F, new CubeDeformation(0.0F)).texOffs(16, 45).addBox(-8.8F, -0.475F, -2.025F, 1.0F, 3.5F, 5.0F, new CubeDeformation(0.0F)).texOffs(30, 45).addBox(-4.0F, -0.225F, -8.225F, 8.0F, 3.0F, 0.7F, new CubeDeformation(0.0F)).texOffs(50, 45).addBox(2.0F, 2.075F, -8.475F, 1.0F, 1.0F, 0.4F, new CubeDeformation(0.0F)).texOffs(56, 45).addBox(-3.0F, 2.075F, -8.475F, 1.0F, 1.0F, 0.4F, new CubeDeformation(0.0F)).texOffs(62, 45).addBox(4.3F, -0.925F, -8.325F, 2.2F, 1.4F, 0.5F, new CubeDeformation(0.0F)).texOffs(72, 45).addBox(-6.5F, -0.925F, -8.325F, 2.2F, 1.4F, 0.5F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -4.275F, -0.475F));
		// Placed at y 17 and z 6.5 in unrotated model space. Its 1-tall box spans y 15.95 to 16.95
		// and extends 5 units toward negative z from its pivot, so a rotation about x swings it
		// from that edge.
		partdefinition.addOrReplaceChild("base_hatch_motion", CubeListBuilder.create().texOffs(2, 2).addBox(-3.5F, -1.05F, -5.0F, 7.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 17.0F, 6.5F));
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
	}

	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color)
	{
		// The base renders through the rig; the hatch is drawn separately because it is not under
		// the rig.
		rig.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		base_hatch_motion.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
