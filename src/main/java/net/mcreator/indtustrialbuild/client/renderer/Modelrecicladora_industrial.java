/*
 * Builds and draws a block-sized model for the indtustrialbuild namespace. createBodyLayer
 * describes the mesh on a 128 by 128 texture, and the baked root is handed to the constructor,
 * which looks up parts by the same names. renderToBuffer then draws the three top-level parts. The
 * body and two roller pivots hang under a rig turned a half turn about Y, while the two roller
 * axles sit directly under the root with their own half turn, so they can be posed apart from the
 * rig. setupAnim does nothing, so each part keeps its baked pose unless other code changes the
 * public parts.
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

public class Modelrecicladora_industrial<T extends Entity> extends EntityModel<T>
{
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "recicladora_industrial"), "main");
	/**
	 * Public so code outside the model can reach the rig; moving or rotating it carries the body
	 * and both roller pivots with it, but not the axles, which are root children.
	 */
	public final ModelPart recicladora_industrial_modelpart_compatible_rig;
	private final ModelPart recicladora_body;
	/**
	 * The roller pivots are built with no cubes, so rendering them draws nothing; they only mark
	 * positions inside the rotated rig.
	 */
	private final ModelPart recycler_roller_left;
	private final ModelPart recycler_roller_right;
	/**
	 * The axle parts are public and top-level, so changing their rotation spins only that axle and
	 * its ribs.
	 */
	public final ModelPart recycler_roller_left_axis;
	public final ModelPart recycler_roller_right_axis;

	public Modelrecicladora_industrial(ModelPart root)
	{
		// Each name must match one given in createBodyLayer; ModelPart.getChild throws when no
		// child has that name, so renaming in only one place breaks construction.
		this.recicladora_industrial_modelpart_compatible_rig = root.getChild("recicladora_industrial_modelpart_compatible_rig");
		this.recicladora_body = this.recicladora_industrial_modelpart_compatible_rig.getChild("recicladora_body");
		this.recycler_roller_left = this.recicladora_industrial_modelpart_compatible_rig.getChild("recycler_roller_left");
		this.recycler_roller_right = this.recicladora_industrial_modelpart_compatible_rig.getChild("recycler_roller_right");
		// The axles are looked up on root, not on the rig, matching where createBodyLayer attaches
		// them.
		this.recycler_roller_left_axis = root.getChild("recycler_roller_left_axis");
		this.recycler_roller_right_axis = root.getChild("recycler_roller_right_axis");
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Offset 24 puts the rig origin on the model's ground line, and the -3.1416 yaw is roughly
		// a half turn, so every child's x and z are mirrored: the left roller pivot at x 2.16 ends
		// up near x -2.16.
		PartDefinition recicladora_industrial_modelpart_compatible_rig = partdefinition.addOrReplaceChild("recicladora_industrial_modelpart_compatible_rig", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, 24.0F, 0.0F, 0.0F, -3.1416F, 0.0F));
		// Traced height: the rig sits at y 24 and the body is offset -7.475 from it, so the body
		// origin is y 16.525. The base plate box starts at 5.975 and is 1.5 tall, ending at 7.475,
		// which puts its underside exactly at y 24. texOffs values are pixel corners on the 128 by
		// 128 sheet.
		recicladora_industrial_modelpart_compatible_rig.addOrReplaceChild("recicladora_body", CubeListBuilder.create().texOffs(2, 2).addBox(-7.0F, -3.525F, -6.7625F, 14.0F, 10.0F, 14.0F, new CubeDeformation(0.0F)).texOffs(60, 2).addBox(-7.5F, 5.975F, -7.2625F, 15.0F, 1.5F, 15.0F, new CubeDeformation(0.0F)).texOffs(2, 28).addBox(-6.95F, -4.77F, -6.4625F, 13.9F, 1.45F, 1.4F, new CubeDeformation(0.0F)).texOffs(36, 28).addBox(-6.95F, -4.77F, 5.5375F, 13.9F, 1.45F, 1.4F, new CubeDeformation(0.0F)).texOffs(70, 28).addBox(5.3F, -4.725F, -4.9625F, 1.4F, 1.4F, 10.4F, new CubeDeformation(0.0F)).texOffs(98, 28).addBox(-6.7F, -4.725F, -4.9625F, 1.4F, 1.4F, 10.4F, new CubeDeformation(0.0F)).texOffs(2, 43).addBox(3.7F, -5.425F, -4.7625F, 2.2F, 1.2F, 10.0F, new CubeDeformation(0.0F)).texOffs(30, 43).addBox(4.2F, -6.495F, -4.7625F, 2.2F, 1.1F, 10.0F, new CubeDeformation(0.0F)).texOffs(58, 43).addBox(4.7F, -7.475F, -4.7625F, 2.2F, 1.0F, 10.0F, new CubeDeformation(0.0F)).texOffs(86, 43).addBox(-5.9F, -5.425F, -4.7625F, 2.2F, 1.2F, 10.0F, new CubeDeformation(0.0F)).texOffs(2, 57).addBox(-6.4F, -6.495F, -4.7625F, 2.2F, 1.1F, 10.0F, new CubeDeformation(0.0F)).texOffs(30, 57).addBox(-6.9F, -7.475F, -4.7625F, 2.2F, 1.0F, 10.0F, new CubeDeformation(0.0F)).texOffs(58, 57).addBox(-4.25F, -2.075F, -7.4125F, 8.5F, 5.5F, 0.6F, new CubeDeformation(0.0F)).texOffs(80, 57).addBox(-2.25F, -1.425F, -7.6075F, 4.5F, 2.2F, 0.25F, new CubeDeformation(0.0F)).texOffs(94, 57).addBox(-1.65F, -0.55F, -7.7375F, 3.3F, 0.45F, 0.15F, new CubeDeformation(0.0F)).texOffs(106, 57).addBox(-3.5F, 3.675F, -7.5125F, 7.0F, 2.2F, 0.5F, new CubeDeformation(0.0F)).texOffs(2, 71).addBox(7.1F, -0.775F, -2.7625F, 0.5F, 4.5F, 6.0F, new CubeDeformation(0.0F)).texOffs(18, 71).addBox(-7.6F, -0.775F, -2.7625F, 0.5F, 4.5F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -7.475F, -0.2375F));
		// Rig-relative y -12.4 with the rig at y 24 gives model y 11.6, the same height the axles
		// use below.
		recicladora_industrial_modelpart_compatible_rig.addOrReplaceChild("recycler_roller_left", CubeListBuilder.create(), PartPose.offset(2.16F, -12.4F, 0.0F));
		recicladora_industrial_modelpart_compatible_rig.addOrReplaceChild("recycler_roller_right", CubeListBuilder.create(), PartPose.offset(-2.16F, -12.4F, 0.0F));
		// Attached to the root, so the axle does not inherit the rig's half turn and repeats that
		// rotation itself. Its core is a 3.2 square box 9 long along z, with four thin ribs at
		// top, right, bottom and left that show when it spins.
		partdefinition.addOrReplaceChild("recycler_roller_left_axis", CubeListBuilder.create().texOffs(34, 71).addBox(-1.6F, -1.6F, -4.5F, 3.2F, 3.2F, 9.0F, new CubeDeformation(0.0F)).texOffs(62, 71).addBox(-0.4F, -2.3F, -4.3F, 0.8F, 0.7F, 8.6F, new CubeDeformation(0.0F)).texOffs(84, 71).addBox(1.6F, -0.4F, -4.3F, 0.7F, 0.8F, 8.6F, new CubeDeformation(0.0F)).texOffs(106, 71).addBox(-0.4F, 1.6F, -4.3F, 0.8F, 0.7F, 8.6F, new CubeDeformation(0.0F)).texOffs(2, 86).addBox(-1.98F, -0.4F, -4.3F, 0.7F, 0.8F, 8.6F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, 11.6F, 0.0F, 0.0F, -3.1416F, 0.0F));
		// Mirror of the left axle at x -2.0, with its side ribs placed at -2.3 and 1.28 instead of
		// 1.6 and -1.98.
		partdefinition.addOrReplaceChild("recycler_roller_right_axis", CubeListBuilder.create().texOffs(24, 86).addBox(-1.6F, -1.6F, -4.5F, 3.2F, 3.2F, 9.0F, new CubeDeformation(0.0F)).texOffs(52, 86).addBox(-0.4F, -2.3F, -4.3F, 0.8F, 0.7F, 8.6F, new CubeDeformation(0.0F)).texOffs(74, 86).addBox(-2.3F, -0.4F, -4.3F, 0.7F, 0.8F, 8.6F, new CubeDeformation(0.0F)).texOffs(96, 86).addBox(-0.4F, 1.6F, -4.3F, 0.8F, 0.7F, 8.6F, new CubeDeformation(0.0F)).texOffs(2, 101).addBox(1.28F, -0.4F, -4.3F, 0.7F, 0.8F, 8.6F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, 11.6F, 0.0F, 0.0F, -3.1416F, 0.0F));
		// The 128 by 128 size is what the texOffs pixel coordinates are divided by to form texture
		// coordinates.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Empty, so no part is posed from the entity's state here.
	 */
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
	}

	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color)
	{
		// Only top-level parts are drawn here: the body and roller pivots render through the rig,
		// while each axle needs its own call, so dropping a line here hides that part.
		recicladora_industrial_modelpart_compatible_rig.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		recycler_roller_left_axis.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		recycler_roller_right_axis.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
