/*
 * Builds the hood geometry as a parent part holding a single child, head, which carries 24 boxes.
 * The constructor takes the ModelPart tree made from that definition and reads the parts back by
 * the names createBodyLayer assigns, so the two must stay in step. Nothing animates, and
 * renderToBuffer draws the parent, which brings the head along.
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
 * Modelo geometrico de la capucha anti-radiacion (1 pieza, hijo "head").
 * Textura de 128x128.
 * Sin rotaciones ni inflados.
 */
public class Modelcapucha_goma_antirradiacion<T extends Entity> extends EntityModel<T> {
	/**
	 * This is the key for this mesh: the indtustrialbuild namespace, the model's path, and the
	 * layer name main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "modelcapucha_goma_antirradiacion"), "main");
	public final ModelPart Capucha_Antirradiacion_de_Goma;
	public final ModelPart head;

	public Modelcapucha_goma_antirradiacion(ModelPart root) {
		this.Capucha_Antirradiacion_de_Goma = root.getChild("Capucha_Antirradiacion_de_Goma");
		// head is a child of the parent part, not of root, so it is read from the parent.
		this.head = this.Capucha_Antirradiacion_de_Goma.getChild("head");
	}

	/**
	 * The first six boxes form a 0.4-thick inner shell around x -4.45 to 4.45 and y -8.45 to 0.45.
	 * Negative y is upward, so the hood sits above the origin. Next come a band at y -9 to -8 and
	 * a 0.6-thick outer layer on the sides and back. The outer front is split into an upper box
	 * ending at y -5.5 (-8.2 + 2.7) and a lower box starting at -3.0. The bars, posts and plate
	 * placed near z -4.9 fill the gap between those two boxes.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// A zero offset keeps the head at the model origin, unlike the boots and leggings, whose
		// parents sit 12 units lower.
		PartDefinition Capucha_Antirradiacion_de_Goma = partdefinition.addOrReplaceChild("Capucha_Antirradiacion_de_Goma", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

		// The side pieces come in mirrored pairs, such as x -5.4 to -4.3 and x 4.3 to 5.4. A 9 by
		// 9 slab at y 0 to 0.8 closes the bottom edge. The last front piece spans only x -1.3 to
		// 0, so it sits left of center.
		Capucha_Antirradiacion_de_Goma.addOrReplaceChild("head", CubeListBuilder.create()
				.texOffs(2, 2).addBox(-4.4F, -8.4F, -4.45F, 8.8F, 8.8F, 0.4F, new CubeDeformation(0.0F))
				.texOffs(24, 2).addBox(-4.4F, -8.4F, 4.05F, 8.8F, 8.8F, 0.4F, new CubeDeformation(0.0F))
				.texOffs(46, 2).addBox(4.05F, -8.4F, -4.45F, 0.4F, 8.8F, 8.9F, new CubeDeformation(0.0F))
				.texOffs(68, 2).addBox(-4.45F, -8.4F, -4.45F, 0.4F, 8.8F, 8.9F, new CubeDeformation(0.0F))
				.texOffs(90, 2).addBox(-4.45F, -8.45F, -4.45F, 8.9F, 0.4F, 8.9F, new CubeDeformation(0.0F))
				.texOffs(2, 22).addBox(-4.45F, 0.05F, -4.45F, 8.9F, 0.4F, 8.9F, new CubeDeformation(0.0F))
				.texOffs(40, 22).addBox(-4.6F, -9.0F, -4.6F, 9.2F, 1.0F, 9.2F, new CubeDeformation(0.0F))
				.texOffs(82, 22).addBox(4.0F, -8.2F, -4.6F, 0.6F, 8.7F, 9.2F, new CubeDeformation(0.0F))
				.texOffs(2, 43).addBox(-4.6F, -8.2F, -4.6F, 0.6F, 8.7F, 9.2F, new CubeDeformation(0.0F))
				.texOffs(26, 43).addBox(-4.0F, -8.2F, 4.0F, 8.0F, 8.7F, 0.6F, new CubeDeformation(0.0F))
				.texOffs(46, 43).addBox(-4.0F, -8.2F, -4.6F, 8.0F, 2.7F, 0.6F, new CubeDeformation(0.0F))
				.texOffs(66, 43).addBox(-4.2F, -3.0F, -4.6F, 8.4F, 3.5F, 0.6F, new CubeDeformation(0.0F))
				.texOffs(88, 43).addBox(-3.8F, -5.7F, -4.85F, 7.6F, 0.6F, 0.6F, new CubeDeformation(0.0F))
				.texOffs(108, 43).addBox(-3.8F, -3.4F, -4.85F, 7.6F, 0.6F, 0.6F, new CubeDeformation(0.0F))
				.texOffs(2, 64).addBox(3.2F, -5.3F, -4.85F, 0.6F, 2.1F, 0.6F, new CubeDeformation(0.0F))
				.texOffs(8, 64).addBox(-3.8F, -5.3F, -4.85F, 0.6F, 2.1F, 0.6F, new CubeDeformation(0.0F))
				.texOffs(14, 64).addBox(-3.25F, -5.2F, -4.92F, 6.5F, 1.9F, 0.37F, new CubeDeformation(0.0F))
				.texOffs(32, 64).addBox(-4.5F, 0.0F, -4.5F, 9.0F, 0.8F, 9.0F, new CubeDeformation(0.0F))
				.texOffs(70, 64).addBox(-5.4F, -4.5F, -2.0F, 1.1F, 3.3F, 3.2F, new CubeDeformation(0.0F))
				.texOffs(84, 64).addBox(-5.65F, -3.7F, -1.4F, 0.5F, 1.7F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(92, 64).addBox(4.3F, -4.5F, -2.0F, 1.1F, 3.3F, 3.2F, new CubeDeformation(0.0F))
				.texOffs(106, 64).addBox(5.15F, -3.7F, -1.4F, 0.5F, 1.7F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(114, 64).addBox(-1.3F, -2.2F, -5.0F, 2.6F, 1.8F, 0.65F, new CubeDeformation(0.0F))
				.texOffs(2, 76).addBox(-1.3F, -7.5F, -4.95F, 1.3F, 1.0F, 0.6F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0F, 0.0F));

		// texOffs coordinates are divided by this 128 by 128 size to get UVs, so changing it
		// shifts every box's texture.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Left empty, so the head keeps its fixed pose whatever the entity does.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Rendering the parent also renders its head child, with the child's offset applied on the
		// pose stack.
		Capucha_Antirradiacion_de_Goma.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
