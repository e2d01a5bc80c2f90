/*
 * Builds and draws a block-shaped entity model of a machine cabinet, a gantry carrying a head and
 * spindle, and a small mold plate, on a 128x128 texture. createBodyLayer lays out the parts and
 * their poses, the constructor fetches them by name from the baked root, and renderToBuffer draws
 * the three top-level parts, each with its children. setupAnim is empty, so any motion has to come
 * from code that changes the public part fields before rendering.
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

public class Modelcnc_clonadora_mk1<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in
	// the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "cnc_clonadora_mk1"), "main");
	public final ModelPart cnc_clonadora_mk1_modelpart_rig;
	/**
	 * A child of the rig part that holds all the fixed cabinet boxes; distinct from the
	 * constructor's root parameter.
	 */
	public final ModelPart root;
	public final ModelPart cnc_gantry_x_axis;
	public final ModelPart cnc_head_y_axis;
	public final ModelPart cnc_spindle_rotor;
	public final ModelPart cnc_clone_mold;

	/**
	 * Inside this constructor a bare root means the parameter, the whole baked mesh, while
	 * this.root is the rig's child, so the gantry and mold lookups read top-level parts, not
	 * children of the cabinet.
	 */
	public Modelcnc_clonadora_mk1(ModelPart root) {
		this.cnc_clonadora_mk1_modelpart_rig = root.getChild("cnc_clonadora_mk1_modelpart_rig");
		this.root = this.cnc_clonadora_mk1_modelpart_rig.getChild("root");
		this.cnc_gantry_x_axis = root.getChild("cnc_gantry_x_axis");
		this.cnc_head_y_axis = this.cnc_gantry_x_axis.getChild("cnc_head_y_axis");
		this.cnc_spindle_rotor = this.cnc_head_y_axis.getChild("cnc_spindle_rotor");
		this.cnc_clone_mold = root.getChild("cnc_clone_mold");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Rig root at y 24 turned half a turn about Y; the fixed cabinet geometry hangs from it
		// and shares that turn.
		PartDefinition cnc_clonadora_mk1_modelpart_rig = partdefinition.addOrReplaceChild(
				"cnc_clonadora_mk1_modelpart_rig", CubeListBuilder.create(), PartPose
						.offsetAndRotation(0.0F, 24.0F, 0.0F, 0.0000F, -3.1416F, 0.0000F));

		// All cabinet boxes sit in this single part, so they can only move together; each texOffs
		// sets where the box after it takes its UVs on the 128x128 sheet. In model space the base
		// plate spans 24 - 2 = 22 to 24, and the bed box at -3.5 to -2.5 spans 20.5 to 21.5.
		cnc_clonadora_mk1_modelpart_rig.addOrReplaceChild("root", CubeListBuilder.create()
				.texOffs(2, 2).addBox(-8.0F, -2.0F, -8.0F, 16.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)).texOffs(68, 2)
				.addBox(-5.98F, -13.98F, 6.02F, 11.96F, 11.96F, 1.96F, new CubeDeformation(0.0F)).texOffs(2, 22)
				.addBox(6.02F, -14.98F, -6.98F, 1.96F, 13.96F, 13.96F, new CubeDeformation(0.0F)).texOffs(36, 22)
				.addBox(-7.98F, -14.98F, -6.98F, 1.96F, 13.96F, 13.96F, new CubeDeformation(0.0F)).texOffs(70, 22)
				.addBox(-5.98F, -15.98F, -6.98F, 11.96F, 1.96F, 13.96F, new CubeDeformation(0.0F)).texOffs(2, 52)
				.addBox(-6.0F, -3.5F, -6.0F, 12.0F, 1.0F, 10.0F, new CubeDeformation(0.0F)).texOffs(48, 52)
				.addBox(3.775F, -3.65F, -5.5F, 0.45F, 0.2F, 9.0F, new CubeDeformation(0.0F)).texOffs(70, 52)
				.addBox(1.075F, -3.65F, -5.5F, 0.45F, 0.2F, 9.0F, new CubeDeformation(0.0F)).texOffs(92, 52)
				.addBox(-1.525F, -3.65F, -5.5F, 0.45F, 0.2F, 9.0F, new CubeDeformation(0.0F)).texOffs(2, 65)
				.addBox(-4.225F, -3.65F, -5.5F, 0.45F, 0.2F, 9.0F, new CubeDeformation(0.0F)).texOffs(60, 65)
				.addBox(-6.0F, -13.2F, -0.5F, 12.0F, 0.8F, 1.0F, new CubeDeformation(0.0F)).texOffs(50, 77)
				.addBox(-6.025F, -12.0F, -5.0F, 0.35F, 4.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(62, 77)
				.addBox(-5.71F, -11.3F, -4.2F, 0.18F, 1.6F, 2.4F, new CubeDeformation(0.0F)).texOffs(72, 77)
				.addBox(-5.61F, -9.15F, -3.35F, 0.22F, 0.7F, 0.7F, new CubeDeformation(0.0F)).texOffs(78, 77)
				.addBox(-5.605F, -9.075F, -4.075F, 0.25F, 0.55F, 0.55F, new CubeDeformation(0.0F)).texOffs(84, 77)
				.addBox(-5.605F, -9.075F, -2.475F, 0.25F, 0.55F, 0.55F, new CubeDeformation(0.0F)).texOffs(90, 77)
				.addBox(5.95F, -12.25F, -5.5F, 0.5F, 0.5F, 7.0F, new CubeDeformation(0.0F)).texOffs(108, 77)
				.addBox(5.95F, -5.25F, -5.5F, 0.5F, 0.5F, 7.0F, new CubeDeformation(0.0F)).texOffs(2, 87)
				.addBox(-6.45F, -12.25F, -1.5F, 0.5F, 0.5F, 5.0F, new CubeDeformation(0.0F)).texOffs(16, 87)
				.addBox(-6.45F, -5.25F, -1.5F, 0.5F, 0.5F, 5.0F, new CubeDeformation(0.0F)).texOffs(30, 87)
				.addBox(4.5F, -10.5F, 5.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(38, 87)
				.addBox(2.5F, -13.75F, 5.4F, 1.0F, 0.5F, 0.8F, new CubeDeformation(0.0F)).texOffs(44, 87)
				.addBox(1.3F, -13.75F, 5.4F, 1.0F, 0.5F, 0.8F, new CubeDeformation(0.0F)).texOffs(50, 87)
				.addBox(0.1F, -13.75F, 5.4F, 1.0F, 0.5F, 0.8F, new CubeDeformation(0.0F)).texOffs(56, 87)
				.addBox(4.9F, -2.4F, -6.95F, 2.0F, 0.4F, 0.3F, new CubeDeformation(0.0F)).texOffs(64, 87)
				.addBox(-6.9F, -2.4F, -6.95F, 2.0F, 0.4F, 0.3F, new CubeDeformation(0.0F)).texOffs(72, 87)
				.addBox(-6.0F, -3.0F, -7.5F, 12.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(100, 87)
				.addBox(3.5F, -9.0F, 5.85F, 3.0F, 2.0F, 0.3F, new CubeDeformation(0.0F)).texOffs(110, 87)
				.addBox(-4.5F, -9.0F, 5.85F, 3.0F, 2.0F, 0.3F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0F, 0.0F));

		// The gantry is its own top-level part rather than a child of the rig, and its own half
		// turn flips the x and z offsets of everything under it.
		PartDefinition cnc_gantry_x_axis = partdefinition.addOrReplaceChild("cnc_gantry_x_axis",
				CubeListBuilder.create().texOffs(88, 65)
						.addBox(-7.5F, -0.5F, -1.1F, 3.0F, 2.0F, 2.2F, new CubeDeformation(0.0F)).texOffs(102, 65)
						.addBox(-5.425F, 0.32F, -0.48F, 0.45F, 4.96F, 0.96F, new CubeDeformation(0.0F)).texOffs(108, 65)
						.addBox(-7.025F, 0.32F, -0.48F, 0.45F, 4.96F, 0.96F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-6.0F, 11.2F, 0.0F, 0.0000F, -3.1416F, 0.0000F));

		// Because of the gantry's half turn the head's x offset of -6 becomes +6, so the head
		// origin lands at x -6 + 6 = 0 and y 11.2 - 0.2 = 11.0, centred over the bed.
		PartDefinition cnc_head_y_axis = cnc_gantry_x_axis.addOrReplaceChild("cnc_head_y_axis",
				CubeListBuilder.create().texOffs(2, 77)
						.addBox(-1.7F, 0.0F, -1.7F, 3.4F, 3.0F, 3.4F, new CubeDeformation(0.0F)).texOffs(20, 77)
						.addBox(-1.3F, 0.4F, -1.975F, 2.6F, 2.2F, 0.35F, new CubeDeformation(0.0F)).texOffs(30, 77)
						.addBox(-1.1F, 2.9F, -1.1F, 2.2F, 0.6F, 2.2F, new CubeDeformation(0.0F)),
				PartPose.offset(-6.0F, -0.2F, 0.0F));

		// Spindle origin at 11.0 + 3.9 = 14.9; its box from y 0.4 to 1.6 spans 15.3 to 16.5, so
		// moving the head carries it along.
		cnc_head_y_axis.addOrReplaceChild("cnc_spindle_rotor",
				CubeListBuilder.create().texOffs(44, 77).addBox(-0.325F, 0.4F, -0.325F, 0.65F, 1.2F, 0.65F,
						new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 3.9F, 0.0F));

		// Mold origin at y 19.9; its lower box spans -0.4 to 0.6, giving 19.5 to 20.5, so its face
		// at 20.5 meets the top of the bed. Both boxes are centred on x and z, so the half turn
		// leaves their shape unchanged.
		partdefinition.addOrReplaceChild("cnc_clone_mold", CubeListBuilder.create()
				.texOffs(24, 65).addBox(-2.5F, -0.4F, -2.5F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)).texOffs(46, 65)
				.addBox(-1.3F, -0.65F, -1.3F, 2.6F, 0.3F, 2.6F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 19.9F, -1.0F, 0.0000F, -3.1416F, 0.0000F));

		// The 128x128 size must match the texture the renderer binds, since every texOffs above is
		// laid out on that sheet.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			int color) {
		// Only the three roots are drawn; head and spindle render through the gantry, so drawing
		// them here too would duplicate them.
		cnc_clonadora_mk1_modelpart_rig.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		cnc_gantry_x_axis.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		cnc_clone_mold.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
