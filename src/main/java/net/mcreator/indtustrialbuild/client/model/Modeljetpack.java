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

/**
 * Jetpack a queroseno: dos tanques con tapa y tobera sobre una placa en la espalda, tubo entre
 * ambos, tirantes y cinturón por delante, y una hombrera en cada brazo. Fijo, sin animación.
 */
public class Modeljetpack<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor

	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "modeljetpack"), "main");
	public final ModelPart jetpack;
	public final ModelPart body;
	public final ModelPart left_arm;
	public final ModelPart right_arm;

	public Modeljetpack(ModelPart root) {
		this.jetpack = root.getChild("jetpack");
		this.body = this.jetpack.getChild("body");
		this.left_arm = this.jetpack.getChild("left_arm");
		this.right_arm = this.jetpack.getChild("right_arm");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Raíz sin giro: los hijos quedan en el espacio del modelo humanoide (torso x -4..4,
		// y 0..12, z -2..2; la espalda es z = +2).
		PartDefinition jetpack = partdefinition.addOrReplaceChild("jetpack", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

		// Placa 8x10x1 pegada a la espalda; tanques 3x10x3 detrás (z 3..6), con tapa arriba y
		// tobera abajo (y 10..12); tubo central; tirantes y cinturón por delante (z -2.5).
		jetpack.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 0.5F, 2.0F, 8.0F, 10.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(20, 0).addBox(0.5F, 0.0F, 3.0F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(32, 0).addBox(-3.5F, 0.0F, 3.0F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(44, 0).addBox(1.0F, -1.0F, 3.5F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(52, 0).addBox(-3.0F, -1.0F, 3.5F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(44, 4).addBox(1.0F, 10.0F, 3.5F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(52, 4).addBox(-3.0F, 10.0F, 3.5F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(60, 0).addBox(-0.5F, 1.0F, 4.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(2.0F, 0.0F, -2.5F, 1.5F, 8.0F, 0.5F, new CubeDeformation(0.0F))
		.texOffs(4, 14).addBox(-3.5F, 0.0F, -2.5F, 1.5F, 8.0F, 0.5F, new CubeDeformation(0.0F))
		.texOffs(8, 14).addBox(-4.5F, 9.0F, -2.5F, 9.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		, PartPose.offset(0.0F, 0.0F, 0.0F));

		// Pivotes de los brazos del HumanoidModel: izquierdo en x = 5, derecho en x = -5, y = 2.
		// La hombrera queda sobre el hombro (y -2.6..-1.8 local, justo encima del brazo).
		jetpack.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(0, 24).addBox(-1.0F, -2.6F, -2.6F, 2.0F, 0.8F, 5.2F, new CubeDeformation(0.0F))
		, PartPose.offset(5.0F, 2.0F, 0.0F));

		jetpack.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(16, 24).addBox(-1.0F, -2.6F, -2.6F, 2.0F, 0.8F, 5.2F, new CubeDeformation(0.0F))
		, PartPose.offset(-5.0F, 2.0F, 0.0F));

		// Textura 64x64: cada texOffs más el desarrollo de su caja cabe dentro.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// La raíz dibuja el cuerpo y los dos brazos como hijos.
		jetpack.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
