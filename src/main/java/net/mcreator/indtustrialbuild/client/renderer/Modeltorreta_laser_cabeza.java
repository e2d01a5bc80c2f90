/*
 * Builds and draws a turret head as a chain of nested parts: a mount, a yaw stage on it, a pitch
 * stage on that, and a twin barrel on the pitch stage. Because each part is a child of the
 * previous one, turning the yaw part carries the pitch stage and barrel with it, and tilting the
 * pitch part carries the barrel. Outside code reaches the two moving stages through getTurretYaw
 * and getTurretPitch, since setupAnim leaves every part at its baked pose. Only the mount is
 * rendered directly; the rest draws through it.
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

public class Modeltorreta_laser_cabeza<T extends Entity> extends EntityModel<T>
{
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "torreta_laser_cabeza"), "main");
	private final ModelPart turret_mount;
	private final ModelPart turret_yaw;
	private final ModelPart turret_pitch;
	private final ModelPart turret_barrel;

	public Modeltorreta_laser_cabeza(ModelPart root)
	{
		// Each lookup walks one level down the chain, so names and nesting must match
		// createBodyLayer; getChild throws on a missing name.
		this.turret_mount = root.getChild("turret_mount");
		this.turret_yaw = this.turret_mount.getChild("turret_yaw");
		this.turret_pitch = this.turret_yaw.getChild("turret_pitch");
		this.turret_barrel = this.turret_pitch.getChild("turret_barrel");
	}

	/**
	 * Returns the field itself, so a rotation set on it by a renderer shows in the next render.
	 */
	public ModelPart getTurretYaw()
	{
		return this.turret_yaw;
	}

	public ModelPart getTurretPitch()
	{
		return this.turret_pitch;
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// The mount has no rotation, so the head faces negative z as built; its main 5-tall box
		// spans y -5 to 0 above the y 24 origin.
		PartDefinition turret_mount = partdefinition.addOrReplaceChild("turret_mount", CubeListBuilder.create().texOffs(74, 2).addBox(-5.5F, -5.0F, -5.0F, 11.0F, 5.0F, 10.0F, new CubeDeformation(0.0F)).texOffs(74, 34).addBox(-8.0F, -1.0F, -5.0F, 16.0F, 1.0F, 10.0F, new CubeDeformation(0.0F)).texOffs(98, 46).addBox(-3.0F, -2.0F, -3.0F, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));
		// At -5 the yaw pivot sits on the mount's top face at model y 19, so yaw spins about the
		// mount's vertical centre line.
		PartDefinition turret_yaw = turret_mount.addOrReplaceChild("turret_yaw", CubeListBuilder.create().texOffs(64, 18).addBox(-6.0F, -3.0F, -4.5F, 12.0F, 2.0F, 9.0F, new CubeDeformation(0.0F)).texOffs(108, 18).addBox(3.0F, -10.0F, -3.0F, 2.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)).texOffs(2, 34).addBox(-5.0F, -10.0F, -3.0F, 2.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -5.0F, 0.0F));
		// A further -7 puts the pitch pivot at model y 12, between the yaw stage's two side cheeks
		// at x 3 to 5 and -5 to -3, so pitching tilts the head about that point.
		PartDefinition turret_pitch = turret_yaw.addOrReplaceChild("turret_pitch", CubeListBuilder.create().texOffs(2, 18).addBox(-3.5F, -2.5F, -5.5F, 7.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)).texOffs(32, 18).addBox(-1.5F, -4.0F, -4.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).texOffs(46, 18).addBox(-3.0F, -2.0F, 2.8F, 6.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -7.0F, 0.0F));
		// Zero offset keeps the barrel pivot on the pitch pivot; the two barrels reach to z -12.3,
		// ahead of the head along negative z.
		turret_pitch.addOrReplaceChild("turret_barrel", CubeListBuilder.create().texOffs(2, 2).addBox(0.6F, -1.3F, -11.5F, 2.6F, 2.6F, 8.0F, new CubeDeformation(0.0F)).texOffs(26, 2).addBox(-3.2F, -1.3F, -11.5F, 2.6F, 2.6F, 8.0F, new CubeDeformation(0.0F)).texOffs(50, 2).addBox(0.25F, -1.65F, -12.3F, 3.3F, 3.3F, 1.0F, new CubeDeformation(0.0F)).texOffs(62, 2).addBox(-3.55F, -1.65F, -12.3F, 3.3F, 3.3F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
	}

	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color)
	{
		// Rendering the mount draws yaw, pitch and barrel through the hierarchy with their current
		// rotations.
		turret_mount.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
