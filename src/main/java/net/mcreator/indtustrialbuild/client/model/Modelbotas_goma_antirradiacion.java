/*
 * Defines the geometry of a pair of boots as one parent part with a left child and a right child.
 * createBodyLayer builds the definition, and the constructor receives the resulting ModelPart tree
 * and looks up its parts by the same string names, so a renamed part must change in both places.
 * Nothing animates: setupAnim is empty, and renderToBuffer draws the parent, which draws both
 * boots with it.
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
 * Modelo geometrico del set de botas anti-radiacion (2 piezas, lado izquierdo y derecho).
 * Textura de 128x128.
 * Sin rotaciones ni inflados; cada cubo tiene su `tex_offset` propio.
 */
public class Modelbotas_goma_antirradiacion<T extends Entity> extends EntityModel<T> {
	/**
	 * This is the key for this mesh: the indtustrialbuild namespace, the model's path, and the
	 * layer name main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "modelbotas_goma_antirradiacion"), "main");
	public final ModelPart Botas_de_Goma_Antirradiacion;
	public final ModelPart left_boot;
	/**
	 * Direct handles on each boot are kept next to the parent, though renderToBuffer itself only
	 * uses the parent.
	 */
	public final ModelPart right_boot;

	public Modelbotas_goma_antirradiacion(ModelPart root) {
		this.Botas_de_Goma_Antirradiacion = root.getChild("Botas_de_Goma_Antirradiacion");
		// The boots are children of the parent part, not of root, so they are read from the
		// parent.
		this.left_boot = this.Botas_de_Goma_Antirradiacion.getChild("left_boot");
		this.right_boot = this.Botas_de_Goma_Antirradiacion.getChild("right_boot");
	}

	/**
	 * Each boot is a hollow shell of eight boxes: front, back and outer side walls, a top rim, a
	 * sole and two small front pieces, each with its own texture offset. The inner side is a wall
	 * only 0.01 thick. The left one at x 1.99 moves to -0.01 with its -2 offset, and the right one
	 * at -2.0 moves to 0.0, so the two inner walls touch at the center line. The right boot
	 * mirrors the left's outer wall, placing it at x 2.05 instead of -2.45.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Y grows downward in model space, so this 12-unit offset lowers both boots. The sole box
		// starting at y 12.05 ends up at 24.05, and its 0.6 thickness reaches 24.65.
		PartDefinition Botas_de_Goma_Antirradiacion = partdefinition.addOrReplaceChild("Botas_de_Goma_Antirradiacion", CubeListBuilder.create(), PartPose.offset(0.0F, 12.0F, 0.0F));

		// Bota "left_boot" (desplazada -2 en X)
		Botas_de_Goma_Antirradiacion.addOrReplaceChild("left_boot", CubeListBuilder.create()
				.texOffs(2, 2).addBox(-2.4F, 5.6F, -3.0F, 4.8F, 6.85F, 0.95F, new CubeDeformation(0.0F))
				.texOffs(16, 2).addBox(-2.4F, 5.6F, 2.05F, 4.8F, 6.85F, 0.5F, new CubeDeformation(0.0F))
				.texOffs(30, 2).addBox(-2.45F, 5.6F, -3.0F, 0.4F, 6.85F, 5.55F, new CubeDeformation(0.0F))
				.texOffs(46, 2).addBox(1.99F, 5.6F, -3.0F, 0.01F, 6.85F, 5.55F, new CubeDeformation(0.0F))
				.texOffs(62, 2).addBox(-2.45F, 5.5F, -2.55F, 4.9F, 0.45F, 5.1F, new CubeDeformation(0.0F))
				.texOffs(86, 2).addBox(-2.5F, 12.05F, -3.15F, 5.0F, 0.6F, 5.85F, new CubeDeformation(0.0F))
				.texOffs(110, 2).addBox(-1.7F, 9.9F, -3.25F, 3.4F, 2.0F, 0.3F, new CubeDeformation(0.0F))
				.texOffs(2, 17).addBox(-0.65F, 6.9F, -3.16F, 1.3F, 1.1F, 0.18F, new CubeDeformation(0.0F)),
				PartPose.offset(-2.0F, 0.0F, 0.0F));

		// Bota "right_boot" (desplazada +2 en X)
		Botas_de_Goma_Antirradiacion.addOrReplaceChild("right_boot", CubeListBuilder.create()
				.texOffs(10, 17).addBox(-2.4F, 5.6F, -3.0F, 4.8F, 6.85F, 0.95F, new CubeDeformation(0.0F))
				.texOffs(24, 17).addBox(-2.4F, 5.6F, 2.05F, 4.8F, 6.85F, 0.5F, new CubeDeformation(0.0F))
				.texOffs(38, 17).addBox(2.05F, 5.6F, -3.0F, 0.4F, 6.85F, 5.55F, new CubeDeformation(0.0F))
				.texOffs(54, 17).addBox(-2.0F, 5.6F, -3.0F, 0.01F, 6.85F, 5.55F, new CubeDeformation(0.0F))
				.texOffs(70, 17).addBox(-2.45F, 5.5F, -2.55F, 4.9F, 0.45F, 5.1F, new CubeDeformation(0.0F))
				.texOffs(94, 17).addBox(-2.5F, 12.05F, -3.15F, 5.0F, 0.6F, 5.85F, new CubeDeformation(0.0F))
				.texOffs(2, 32).addBox(-1.7F, 9.9F, -3.25F, 3.4F, 2.0F, 0.3F, new CubeDeformation(0.0F))
				.texOffs(14, 32).addBox(-0.65F, 6.9F, -3.16F, 1.3F, 1.1F, 0.18F, new CubeDeformation(0.0F)),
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
		// Rendering the parent also renders its two children, with their offsets applied on the
		// pose stack.
		Botas_de_Goma_Antirradiacion.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
