/*
 * Builds and draws a fixed, unanimated mesh for a jetpack worn on the back. createBodyLayer puts
 * one rig node at the top of a part tree, with a multi-cube body and two single-strap arm parts
 * beneath it, and packs the tree into a 128×128 texture layer. Once that layer is baked under
 * LAYER_LOCATION, its root ModelPart goes to the constructor, which looks up the same child names.
 * setupAnim does nothing, so every frame draws the tree in the pose fixed at build time.
 */
package net.mcreator.indtustrialbuild.client.model;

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

public class Modeljetpack_electrico_v6_mcreator<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor

	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "modeljetpack_electrico_v_6_mcreator"), "main");
	/**
	 * Top of the part tree; the other three fields are its direct children, so rendering this one
	 * draws them all.
	 */
	public final ModelPart jetpack_electrico_v6_mcreator_rig;
	public final ModelPart body;
	public final ModelPart left_arm;
	public final ModelPart right_arm;
	/**
	 * Looks parts up by the exact names used in createBodyLayer, so a child renamed in one place
	 * must be renamed in the other.
	 */
	public Modeljetpack_electrico_v6_mcreator(ModelPart root) {
		this.jetpack_electrico_v6_mcreator_rig = root.getChild("jetpack_electrico_v6_mcreator_rig");
		this.body = this.jetpack_electrico_v6_mcreator_rig.getChild("body");
		this.left_arm = this.jetpack_electrico_v6_mcreator_rig.getChild("left_arm");
		this.right_arm = this.jetpack_electrico_v6_mcreator_rig.getChild("right_arm");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The rig is shifted +24 on Y and turned -3.1416 rad, about half a turn, around Y, which
		// negates X and Z for everything beneath it.
		PartDefinition jetpack_electrico_v6_mcreator_rig = partdefinition.addOrReplaceChild("jetpack_electrico_v6_mcreator_rig", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, 24.0F, 0.0F, 0.0F, -3.1416F, 0.0F));

		// The -24 Y offset cancels the rig's +24, so these cubes sit at the model origin with X
		// and Z flipped; the first box stays centred on x (-3.888..3.888), but its z range
		// 2.154..3.234 ends up near -3.234..-2.154.
		jetpack_electrico_v6_mcreator_rig.addOrReplaceChild("body", CubeListBuilder.create().texOffs(2, 2).addBox(-3.888F, -0.718F, 2.154F, 7.776F, 9.936F, 1.08F, new CubeDeformation(0.0F))
		.texOffs(24, 2).addBox(-2.052F, 0.929F, 3.045F, 4.104F, 0.486F, 0.702F, new CubeDeformation(0.0F))
		.texOffs(38, 2).addBox(-2.052F, 6.221F, 3.045F, 4.104F, 0.486F, 0.702F, new CubeDeformation(0.0F))
		.texOffs(52, 2).addBox(1.62F, 1.388F, 3.045F, 0.432F, 4.86F, 0.702F, new CubeDeformation(0.0F))
		.texOffs(58, 2).addBox(-2.052F, 1.388F, 3.045F, 0.432F, 4.86F, 0.702F, new CubeDeformation(0.0F))
		.texOffs(92, 2).addBox(-3.726F, -0.232F, 2.289F, 7.452F, 0.864F, 1.242F, new CubeDeformation(0.0F))
		.texOffs(2, 16).addBox(-3.51F, 7.949F, 2.316F, 7.02F, 0.81F, 1.188F, new CubeDeformation(0.0F))
		.texOffs(24, 16).addBox(2.754F, -0.178F, -2.732F, 0.756F, 8.856F, 1.08F, new CubeDeformation(0.0F))
		.texOffs(32, 16).addBox(-3.51F, -0.178F, -2.732F, 0.756F, 8.856F, 1.08F, new CubeDeformation(0.0F))
		.texOffs(40, 16).addBox(-3.186F, 3.737F, -3.191F, 6.372F, 0.81F, 0.486F, new CubeDeformation(0.0F))
		.texOffs(90, 16).addBox(4.617F, 2.576F, 3.072F, 0.378F, 4.428F, 1.62F, new CubeDeformation(0.0F))
		.texOffs(98, 16).addBox(-4.995F, 2.576F, 3.072F, 0.378F, 4.428F, 1.62F, new CubeDeformation(0.0F))
		.texOffs(106, 16).addBox(0.405F, 0.308F, 3.477F, 0.594F, 0.432F, 0.27F, new CubeDeformation(0.0F))
		.texOffs(112, 16).addBox(-0.999F, 0.308F, 3.477F, 0.594F, 0.432F, 0.27F, new CubeDeformation(0.0F))
		.texOffs(64, 2).addBox(2.592F, 1.172F, 2.64F, 2.484F, 0.648F, 2.592F, new CubeDeformation(0.0F))
		.texOffs(78, 2).addBox(-5.076F, 1.172F, 2.64F, 2.484F, 0.648F, 2.592F, new CubeDeformation(0.0F))
		, PartPose.offset(0.0F, -24.0F, 0.0F));

		// The pivot (-5,-22,0) turned by the rig becomes about (5,-22,0), and the rig's +24 then
		// gives roughly (5,2,0), so this strap lands on the +X side.
		jetpack_electrico_v6_mcreator_rig.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(74, 16).addBox(0.464F, -2.664F, -2.792F, 1.512F, 0.864F, 5.0F, new CubeDeformation(0.0F))
		, PartPose.offset(-5.0F, -22.0F, 0.0F));

		// Mirror of left_arm: pivot x is +5 and the box spans x -1.976..-0.464 instead of
		// 0.464..1.976, so after the half turn it sits near x -5.
		jetpack_electrico_v6_mcreator_rig.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(58, 16).addBox(-1.976F, -2.664F, -2.792F, 1.512F, 0.864F, 5.0F, new CubeDeformation(0.0F))
		, PartPose.offset(5.0F, -22.0F, 0.0F));

		// Every texOffs above is a texel position measured against this 128 by 128 size.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Empty, so the parts keep their createBodyLayer poses whatever the entity does.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Drawing the rig descends into its children, so body and both arms share this light,
		// overlay and colour.
		jetpack_electrico_v6_mcreator_rig.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
