/*
 * Defines the geometry of a pair of leggings as one parent part with a left child and a right
 * child. createBodyLayer builds the definition, and the constructor receives the resulting
 * ModelPart tree and looks up its parts by the same names, so a renamed part must change in both
 * places. Nothing animates: setupAnim is empty, and renderToBuffer draws the parent, which draws
 * both leggings with it.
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

/**
 * Modelo geometrico del set de grebas anti-radiacion (2 piezas, lado izquierdo y derecho).
 * Textura de 128x128.
 * Sin rotaciones ni inflados.
 */
public class Modelgrebas_goma_antirradiacion<T extends Entity> extends EntityModel<T> {
	/**
	 * This is the key for this mesh: the indtustrialbuild namespace, the model's path, and the
	 * layer name main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "modelgrebas_goma_antirradiacion"), "main");
	public final ModelPart Grebas_de_Goma_Antirradiacion;
	public final ModelPart left_legging;
	/**
	 * Direct handles on each legging are kept next to the parent, though renderToBuffer itself
	 * only uses the parent.
	 */
	public final ModelPart right_legging;

	public Modelgrebas_goma_antirradiacion(ModelPart root) {
		this.Grebas_de_Goma_Antirradiacion = root.getChild("Grebas_de_Goma_Antirradiacion");
		// The leggings are children of the parent part, not of root, so they are read from the
		// parent.
		this.left_legging = this.Grebas_de_Goma_Antirradiacion.getChild("left_legging");
		this.right_legging = this.Grebas_de_Goma_Antirradiacion.getChild("right_legging");
	}

	/**
	 * Each legging is a hollow shell of eleven boxes spanning y -0.45 to 12.45. It has front, back
	 * and outer side walls, top and bottom caps, and a front plate with a small piece on it. A
	 * band at y 2.0 to 2.7 wraps the front, the back and the outer side only. The inner side is a
	 * wall only 0.01 thick. The left one at x 1.99 shifts to -0.01 with its -2 offset, and the
	 * right one at -2.0 shifts to 0.0, so they meet at the center line.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// With this offset, a legging spans y 11.55 (12 - 0.45) to 24.45 (12 + 12.45). The boots,
		// under the same offset, start at 17.6 (12 + 5.6), so the two overlap over the lower part.
		PartDefinition Grebas_de_Goma_Antirradiacion = partdefinition.addOrReplaceChild("Grebas_de_Goma_Antirradiacion", CubeListBuilder.create(), PartPose.offset(0.0F, 12.0F, 0.0F));

		// Greba "left_legging" (desplazada -2 en X)
		Grebas_de_Goma_Antirradiacion.addOrReplaceChild("left_legging", CubeListBuilder.create()
				.texOffs(2, 2).addBox(-2.35F, -0.35F, -2.45F, 4.7F, 12.7F, 0.4F, new CubeDeformation(0.0F))
				.texOffs(16, 2).addBox(-2.35F, -0.35F, 2.05F, 4.7F, 12.7F, 0.4F, new CubeDeformation(0.0F))
				.texOffs(30, 2).addBox(-2.4F, -0.35F, -2.45F, 0.35F, 12.7F, 4.9F, new CubeDeformation(0.0F))
				.texOffs(44, 2).addBox(1.99F, -0.35F, -2.45F, 0.01F, 12.7F, 4.9F, new CubeDeformation(0.0F))
				.texOffs(58, 2).addBox(-2.35F, -0.45F, -2.45F, 4.7F, 0.4F, 4.9F, new CubeDeformation(0.0F))
				.texOffs(80, 2).addBox(-2.35F, 12.05F, -2.45F, 4.7F, 0.4F, 4.9F, new CubeDeformation(0.0F))
				.texOffs(102, 2).addBox(-1.65F, 5.0F, -2.85F, 3.3F, 3.0F, 0.35F, new CubeDeformation(0.0F))
				.texOffs(114, 2).addBox(-0.55F, 6.0F, -3.0F, 1.1F, 1.0F, 0.18F, new CubeDeformation(0.0F))
				.texOffs(2, 22).addBox(-2.4F, 2.0F, -2.65F, 4.8F, 0.7F, 0.15F, new CubeDeformation(0.0F))
				.texOffs(16, 22).addBox(-2.4F, 2.0F, 2.5F, 4.8F, 0.7F, 0.15F, new CubeDeformation(0.0F))
				.texOffs(30, 22).addBox(-2.6F, 2.0F, -2.5F, 0.15F, 0.7F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-2.0F, 0.0F, 0.0F));

		// Greba "right_legging" (desplazada +2 en X)
		Grebas_de_Goma_Antirradiacion.addOrReplaceChild("right_legging", CubeListBuilder.create()
				.texOffs(44, 22).addBox(-2.35F, -0.35F, -2.45F, 4.7F, 12.7F, 0.4F, new CubeDeformation(0.0F))
				.texOffs(58, 22).addBox(-2.35F, -0.35F, 2.05F, 4.7F, 12.7F, 0.4F, new CubeDeformation(0.0F))
				.texOffs(72, 22).addBox(2.05F, -0.35F, -2.45F, 0.35F, 12.7F, 4.9F, new CubeDeformation(0.0F))
				.texOffs(86, 22).addBox(-2.0F, -0.35F, -2.45F, 0.01F, 12.7F, 4.9F, new CubeDeformation(0.0F))
				.texOffs(100, 22).addBox(-2.35F, -0.45F, -2.45F, 4.7F, 0.4F, 4.9F, new CubeDeformation(0.0F))
				.texOffs(2, 42).addBox(-2.35F, 12.05F, -2.45F, 4.7F, 0.4F, 4.9F, new CubeDeformation(0.0F))
				.texOffs(24, 42).addBox(-1.65F, 5.0F, -2.85F, 3.3F, 3.0F, 0.35F, new CubeDeformation(0.0F))
				.texOffs(36, 42).addBox(-0.55F, 6.0F, -3.0F, 1.1F, 1.0F, 0.18F, new CubeDeformation(0.0F))
				.texOffs(44, 42).addBox(-2.4F, 2.0F, -2.65F, 4.8F, 0.7F, 0.15F, new CubeDeformation(0.0F))
				.texOffs(58, 42).addBox(-2.4F, 2.0F, 2.5F, 4.8F, 0.7F, 0.15F, new CubeDeformation(0.0F))
				.texOffs(72, 42).addBox(2.45F, 2.0F, -2.5F, 0.15F, 0.7F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offset(2.0F, 0.0F, 0.0F));

		// texOffs coordinates are divided by this 128 by 128 size to get UVs, so changing it moves
		// every box's texture.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Left empty, so the parts keep the fixed offsets from createBodyLayer whatever the entity
	 * does.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Rendering the parent also renders both leggings, with their offsets applied on the pose
		// stack.
		Grebas_de_Goma_Antirradiacion.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
