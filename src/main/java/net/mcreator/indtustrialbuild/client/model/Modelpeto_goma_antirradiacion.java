/*
 * Builds and draws a fixed chest piece and two sleeves, each made of layered thin panels.
 * createBodyLayer assembles a root node with no offset or rotation, a body part of seventeen boxes
 * and two arm parts of eight boxes each, all mapped onto a 128×128 texture. The constructor
 * resolves those same child names from the baked root. renderToBuffer draws the root, which
 * carries the children along, and since setupAnim is empty the pose never changes.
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

public class Modelpeto_goma_antirradiacion<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor

	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "modelpeto_goma_antirradiacion"), "main");
	/**
	 * Root of the tree; the three parts below are its children and are drawn through it.
	 */
	public final ModelPart Peto_de_Goma_Antirradiacion;
	public final ModelPart body;
	public final ModelPart left_arm;
	public final ModelPart right_arm;
	/**
	 * The child names must match those given in createBodyLayer exactly, or the lookup fails.
	 */
	public Modelpeto_goma_antirradiacion(ModelPart root) {
		this.Peto_de_Goma_Antirradiacion = root.getChild("Peto_de_Goma_Antirradiacion");
		this.body = this.Peto_de_Goma_Antirradiacion.getChild("body");
		this.left_arm = this.Peto_de_Goma_Antirradiacion.getChild("left_arm");
		this.right_arm = this.Peto_de_Goma_Antirradiacion.getChild("right_arm");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// With zero offset and no rotation, the children's coordinates are used exactly as
		// written.
		PartDefinition Peto_de_Goma_Antirradiacion = partdefinition.addOrReplaceChild("Peto_de_Goma_Antirradiacion", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

		// The first six boxes form a hollow shell 8.8 wide, 12.8 tall and 4.9 deep (x -4.4..4.4, y
		// -0.4..12.4, z -2.45..2.45) with walls 0.35 to 0.4 thick. The next six form a slightly
		// larger outer shell 9 to 9.2 wide with walls 0.5 to 0.7 thick. The last five add a front
		// plate, a small raised piece on it, a vertical strip below, and a tab on each side.
		Peto_de_Goma_Antirradiacion.addOrReplaceChild("body", CubeListBuilder.create().texOffs(2, 2).addBox(-4.4F, -0.4F, -2.45F, 8.8F, 12.8F, 0.4F, new CubeDeformation(0.0F))
		.texOffs(24, 2).addBox(-4.4F, -0.4F, 2.05F, 8.8F, 12.8F, 0.4F, new CubeDeformation(0.0F))
		.texOffs(46, 2).addBox(4.05F, -0.4F, -2.45F, 0.35F, 12.8F, 4.9F, new CubeDeformation(0.0F))
		.texOffs(60, 2).addBox(-4.4F, -0.4F, -2.45F, 0.35F, 12.8F, 4.9F, new CubeDeformation(0.0F))
		.texOffs(74, 2).addBox(-4.4F, -0.4F, -2.45F, 8.8F, 0.35F, 4.9F, new CubeDeformation(0.0F))
		.texOffs(2, 22).addBox(-4.4F, 12.05F, -2.45F, 8.8F, 0.35F, 4.9F, new CubeDeformation(0.0F))
		.texOffs(32, 22).addBox(-4.5F, 0.0F, -2.7F, 9.0F, 12.0F, 0.7F, new CubeDeformation(0.0F))
		.texOffs(54, 22).addBox(-4.5F, 0.0F, 2.0F, 9.0F, 12.0F, 0.7F, new CubeDeformation(0.0F))
		.texOffs(76, 22).addBox(4.0F, 0.0F, -2.0F, 0.5F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(88, 22).addBox(-4.5F, 0.0F, -2.0F, 0.5F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(2, 40).addBox(-4.5F, -0.7F, -2.5F, 9.0F, 0.7F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(32, 40).addBox(-4.6F, 12.0F, -2.5F, 9.2F, 0.7F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(64, 40).addBox(-2.6F, 2.5F, -3.15F, 5.2F, 4.5F, 0.6F, new CubeDeformation(0.0F))
		.texOffs(80, 40).addBox(-0.8F, 3.7F, -3.5F, 1.6F, 2.1F, 0.45F, new CubeDeformation(0.0F))
		.texOffs(88, 40).addBox(-0.35F, 7.0F, -2.95F, 0.7F, 4.7F, 0.5F, new CubeDeformation(0.0F))
		.texOffs(94, 40).addBox(4.35F, 3.5F, -1.0F, 0.6F, 2.5F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(102, 40).addBox(-4.95F, 3.5F, -1.0F, 0.6F, 2.5F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.offset(0.0F, 0.0F, 0.0F));

		// Pivot (5,2,0) puts this sleeve beside the torso. The first box is the inner sleeve (x
		// -0.35..2.95 from the pivot), four panels 0.6 to 0.65 thick wrap it, and then come a cuff
		// at y 10..10.7, a small tab on the outer face and a top band at y -3..-2.
		Peto_de_Goma_Antirradiacion.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(110, 40).addBox(-0.35F, -1.95F, -1.95F, 3.3F, 11.9F, 3.9F, new CubeDeformation(0.0F))
		.texOffs(2, 58).addBox(-1.0F, -2.0F, -2.65F, 4.6F, 12.0F, 0.65F, new CubeDeformation(0.0F))
		.texOffs(16, 58).addBox(-1.0F, -2.0F, 2.0F, 4.6F, 12.0F, 0.65F, new CubeDeformation(0.0F))
		.texOffs(30, 58).addBox(3.0F, -2.0F, -2.0F, 0.6F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(42, 58).addBox(-1.0F, -2.0F, -2.0F, 0.6F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(54, 58).addBox(-1.0F, 10.0F, -2.5F, 4.6F, 0.7F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(76, 58).addBox(3.15F, 4.0F, -0.8F, 0.55F, 2.0F, 1.6F, new CubeDeformation(0.0F))
		.texOffs(84, 58).addBox(-1.1F, -3.0F, -2.5F, 4.8F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		, PartPose.offset(5.0F, 2.0F, 0.0F));

		// Mirror of left_arm across X: the pivot is -5, and each box's x range is negated, so the
		// inner sleeve runs -2.95..0.35 instead of -0.35..2.95 and the side tab moves to
		// -3.7..-3.15.
		Peto_de_Goma_Antirradiacion.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(106, 58).addBox(-2.95F, -1.95F, -1.95F, 3.3F, 11.9F, 3.9F, new CubeDeformation(0.0F))
		.texOffs(2, 76).addBox(-3.6F, -2.0F, -2.65F, 4.6F, 12.0F, 0.65F, new CubeDeformation(0.0F))
		.texOffs(16, 76).addBox(-3.6F, -2.0F, 2.0F, 4.6F, 12.0F, 0.65F, new CubeDeformation(0.0F))
		.texOffs(30, 76).addBox(-3.6F, -2.0F, -2.0F, 0.6F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(42, 76).addBox(0.4F, -2.0F, -2.0F, 0.6F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(54, 76).addBox(-3.6F, 10.0F, -2.5F, 4.6F, 0.7F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(76, 76).addBox(-3.7F, 4.0F, -0.8F, 0.55F, 2.0F, 1.6F, new CubeDeformation(0.0F))
		.texOffs(84, 76).addBox(-3.7F, -3.0F, -2.5F, 4.8F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		, PartPose.offset(-5.0F, 2.0F, 0.0F));

		// The texture must be 128 by 128 texels for the texOffs positions above to line up.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Empty, so the sleeves and body never follow limb swing or head angles.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Rendering the root walks all three children with the same pose stack, light, overlay and
		// colour.
		Peto_de_Goma_Antirradiacion.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
