/*
 * Defines a static, unanimated mesh for the operator station of the laser turret and draws it.
 * createBodyLayer builds a part tree on a 128x128 texture under one root child, "rig", which holds
 * the control handles, the seat and the station body. The constructor gets the baked root and
 * keeps only "rig". renderToBuffer draws "rig", which carries all of its child parts with it, and
 * setupAnim leaves every part at its built pose.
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

public class Modeltorreta_laser_puesto_operador<T extends Entity> extends EntityModel<T> {
	/**
	 * Key under which createBodyLayer's layer is registered and from which the baked root passed
	 * to the constructor is taken.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "torreta_laser_puesto_operador"), "main");
	/**
	 * Only handle kept: rendering it also renders every descendant part, so no child needs its own
	 * field.
	 */
	private final ModelPart rig;
	public Modeltorreta_laser_puesto_operador(ModelPart root) {
		// The name must match the "rig" child added in createBodyLayer, or the lookup fails.
		this.rig = root.getChild("rig");
	}
	/**
	 * Builds the layer once: each child gets a texture offset per box, box bounds (origin then
	 * size), and a pose relative to "rig".
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Holds no boxes of its own: y 24 moves the model down to its base, and -3.1416 rad (about
		// half a turn) about Y makes the model face the other way.
		PartDefinition rig = partdefinition.addOrReplaceChild("rig", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, 24.0F, 0.0F, 0.0F, -3.1416F, 0.0F));

		// The two 1x2x1 handles mirror each other about x = 0: one spans x 2.7..3.7 and the other
		// -3.7..-2.7.
		rig.addOrReplaceChild("control_handles", CubeListBuilder.create().texOffs(2, 2).addBox(2.7F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(8, 2).addBox(-3.7F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -6.0F, -2.4F));

		// Seat pan, backrest and two armrests; the armrests span x 2.5..3.5 and -3.5..-2.5, so
		// they line up with the pan's sides at x = ±2.5.
		rig.addOrReplaceChild("operator_seat", CubeListBuilder.create().texOffs(14, 2).addBox(-2.5F, 1.4F, -2.525F, 5.0F, 2.2F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(36, 2).addBox(-2.5F, -3.6F, 1.025F, 5.0F, 6.0F, 1.5F, new CubeDeformation(0.0F))
		.texOffs(52, 2).addBox(2.5F, 0.3F, -2.275F, 1.0F, 1.2F, 4.5F, new CubeDeformation(0.0F))
		.texOffs(66, 2).addBox(-3.5F, 0.3F, -2.275F, 1.0F, 1.2F, 4.5F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -5.6F, 4.025F));

		// Kept as a variable because two tilted parts hang from it; with its -3.5 y offset the
		// base plate (y 1.5..3.5) bottoms at 24 - 3.5 + 3.5 = 24, the rig's base.
		PartDefinition station_static = rig.addOrReplaceChild("station_static", CubeListBuilder.create().texOffs(2, 12).addBox(-7.5F, 1.5F, -7.0F, 15.0F, 2.0F, 15.0F, new CubeDeformation(0.0F))
		.texOffs(2, 31).addBox(-8.0F, 2.8F, -7.5F, 16.0F, 0.7F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(82, 70).addBox(-8.0F, 1.0F, -3.0F, 1.0F, 1.5F, 6.0F, new CubeDeformation(0.0F))
		.texOffs(98, 70).addBox(7.0F, 1.0F, -3.0F, 1.0F, 1.5F, 6.0F, new CubeDeformation(0.0F))
		.texOffs(68, 31).addBox(-3.0F, -1.5F, -3.5F, 6.0F, 4.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(22, 50).addBox(6.6F, -3.5F, -4.5F, 1.0F, 6.0F, 12.0F, new CubeDeformation(0.0F))
		.texOffs(50, 50).addBox(-7.6F, -3.5F, -4.5F, 1.0F, 6.0F, 12.0F, new CubeDeformation(0.0F))
		.texOffs(78, 50).addBox(-6.0F, -3.0F, 7.1F, 12.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(106, 50).addBox(-3.5F, 2.0F, -8.5F, 7.0F, 1.5F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(2, 70).addBox(-1.5F, -1.8F, -5.45F, 3.0F, 1.0F, 0.5F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -3.5F, -0.5F));

		// Tilted 0.3927 rad (22.5°) about X; the rotation lives in a child pose because boxes
		// cannot be rotated on their own.
		station_static.addOrReplaceChild("foot_rest_r1", CubeListBuilder.create().texOffs(2, 50).addBox(-3.0F, -0.5F, -1.5F, 6.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.95F, 0.3F, 0.3927F, 0.0F, 0.0F));

		// The console gets the same 22.5° tilt about X as the foot rest, placed higher (y -1.5)
		// and further forward (z -3).
		station_static.addOrReplaceChild("control_console_r1", CubeListBuilder.create().texOffs(88, 31).addBox(-4.0F, -1.0F, -2.0F, 8.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -1.5F, -3.0F, 0.3927F, 0.0F, 0.0F));

		// The 128x128 size must match the texture the UV offsets above were laid out on.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// color is a packed tint passed straight through to every part.
		rig.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
