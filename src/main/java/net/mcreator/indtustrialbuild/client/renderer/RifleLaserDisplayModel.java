/*
 * Builds a fixed mesh of textured boxes and draws it with one render call. createBodyLayer
 * assembles a tree of named parts under one rig part; each part is a list of boxes placed by a
 * pivot offset and, where needed, a rotation. The tree is packaged with a 256 by 256 texture size.
 * The constructor takes a root baked from that definition and looks parts up by the same string
 * names, so the names in both methods must match. setupAnim changes no pose, and renderToBuffer
 * renders the rig part, which holds every other part as a descendant, so each frame draws the same
 * geometry.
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

/**
 * The entity type parameter only satisfies EntityModel's signature. Nothing in this class reads
 * the entity, so the same model works for any Entity subtype a renderer supplies.
 */
public class RifleLaserDisplayModel<T extends Entity>
    extends EntityModel<T> {
  /**
   * This key joins the namespace and path "indtustrialbuild:rifle_laser_display" with the layer
   * name "main". The layer definition is registered and fetched under this key, so changing either
   * string requires every lookup to use the new key.
   */
  public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "rifle_laser_display"), "main");
	/**
	 * This is the top of the tree that renderToBuffer draws. Every other field below points at one
	 * of its descendants, so rendering this one part covers them all.
	 */
	private final ModelPart rifle_laser_moderno_v3_rig;
	/**
	 * The fields below are resolved once in the constructor and never reassigned. Each keeps a
	 * direct handle to a named part so that its pose or visibility can be read or set without
	 * repeating the name lookup.
	 */
	private final ModelPart additional_magazine;
	private final ModelPart camera;
	private final ModelPart fixed_view;
	private final ModelPart ground_view;
	private final ModelPart idle_view;
	private final ModelPart iron_view;
	private final ModelPart left_hand_anchor;
	private final ModelPart muzzle_flash;
	private final ModelPart right_hand_anchor;
	private final ModelPart static_body;
	private final ModelPart single_emitter_action;
	private final ModelPart thirdperson_hand;
	private final ModelPart trigger;
	private final ModelPart burst_coil_action;
	private final ModelPart coil;
	private final ModelPart overcharge_cell_action;
	private final ModelPart energy_cell;
	/**
	 * Expects a root baked from createBodyLayer's definition. getChild only searches the direct
	 * children of the part it is called on, so nested parts are reached through their parent's
	 * field; the order below resolves each parent first. If a name in the definition is renamed or
	 * removed, the lookup for that name fails during construction.
	 */
	public RifleLaserDisplayModel(ModelPart root) {
		// This is the only child of the root. All later lookups start from it or from one of its
		// descendants.
		this.rifle_laser_moderno_v3_rig = root.getChild("rifle_laser_moderno_v3_rig");
		this.additional_magazine = this.rifle_laser_moderno_v3_rig.getChild("additional_magazine");
		this.camera = this.rifle_laser_moderno_v3_rig.getChild("camera");
		this.fixed_view = this.rifle_laser_moderno_v3_rig.getChild("fixed_view");
		this.ground_view = this.rifle_laser_moderno_v3_rig.getChild("ground_view");
		this.idle_view = this.rifle_laser_moderno_v3_rig.getChild("idle_view");
		this.iron_view = this.rifle_laser_moderno_v3_rig.getChild("iron_view");
		this.left_hand_anchor = this.rifle_laser_moderno_v3_rig.getChild("left_hand_anchor");
		this.muzzle_flash = this.rifle_laser_moderno_v3_rig.getChild("muzzle_flash");
		this.right_hand_anchor = this.rifle_laser_moderno_v3_rig.getChild("right_hand_anchor");
		this.static_body = this.rifle_laser_moderno_v3_rig.getChild("static_body");
		// single_emitter_action hangs under static_body rather than under the rig. It therefore
		// inherits static_body's offset of (0.2125, -11.275, -5.05) on top of its own.
		this.single_emitter_action = this.static_body.getChild("single_emitter_action");
		this.thirdperson_hand = this.rifle_laser_moderno_v3_rig.getChild("thirdperson_hand");
		this.trigger = this.rifle_laser_moderno_v3_rig.getChild("trigger");
		// burst_coil_action and overcharge_cell_action are empty pivots. The visible boxes sit in
		// coil and energy_cell below them, so the next two lookups must go through those parent
		// fields.
		this.burst_coil_action = this.rifle_laser_moderno_v3_rig.getChild("burst_coil_action");
		this.coil = this.burst_coil_action.getChild("coil");
		this.overcharge_cell_action = this.rifle_laser_moderno_v3_rig.getChild("overcharge_cell_action");
		this.energy_cell = this.overcharge_cell_action.getChild("energy_cell");
	}

	/**
	 * addOrReplaceChild attaches each part to its parent at the moment it is called. A local
	 * variable only matters where a later call hangs children on it, and this annotation silences
	 * the warnings for the locals that are never read again.
	 */
	@SuppressWarnings("unused")
	public static LayerDefinition createBodyLayer() {
		// The mesh is only a description: boxes, UV offsets and poses. Nothing becomes a
		// renderable ModelPart until the returned LayerDefinition is baked.
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// The rig has no boxes of its own; it only shifts everything down by 24 on Y. In Minecraft
		// model space positive Y points down, so children with negative Y offsets, such as
		// iron_view at -17.8, sit above the rig origin.
		PartDefinition rifle_laser_moderno_v3_rig = partdefinition.addOrReplaceChild("rifle_laser_moderno_v3_rig", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));
		// This box's pivot is at (0, -5.4, 8.5) relative to the rig. Its corners run from -1.4 to
		// 1.4 on X, which centres the 2.8-wide box on the pivot.
		PartDefinition additional_magazine = rifle_laser_moderno_v3_rig.addOrReplaceChild("additional_magazine", CubeListBuilder.create().texOffs(2, 2).addBox(-1.4F, -2.7F, -1.9F, 2.8F, 5.4F, 3.8F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -5.4F, 8.5F));
		// Each marker part in this run carries one 0.125 cube from -0.0625 to 0.0625 on every
		// axis, so the cube is centred exactly on the part's pivot. The pivot offset alone decides
		// where the point sits, for example (0, -10, -31.15) for muzzle_flash.
		PartDefinition camera = rifle_laser_moderno_v3_rig.addOrReplaceChild("camera", CubeListBuilder.create().texOffs(18, 2).addBox(-0.0625F, -0.0625F, -0.0625F, 0.125F, 0.125F, 0.125F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -12.0F, 1.0F));
		PartDefinition fixed_view = rifle_laser_moderno_v3_rig.addOrReplaceChild("fixed_view", CubeListBuilder.create().texOffs(30, 29).addBox(-0.0625F, -0.0625F, -0.0625F, 0.125F, 0.125F, 0.125F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -10.0F, 0.0F));
		PartDefinition ground_view = rifle_laser_moderno_v3_rig.addOrReplaceChild("ground_view", CubeListBuilder.create().texOffs(36, 29).addBox(-0.0625F, -0.0625F, -0.0625F, 0.125F, 0.125F, 0.125F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -5.0F, 0.0F));
		PartDefinition idle_view = rifle_laser_moderno_v3_rig.addOrReplaceChild("idle_view", CubeListBuilder.create().texOffs(42, 29).addBox(-0.0625F, -0.0625F, -0.0625F, 0.125F, 0.125F, 0.125F, new CubeDeformation(0.0F)), PartPose.offset(-1.0F, -11.5F, 8.0F));
		PartDefinition iron_view = rifle_laser_moderno_v3_rig.addOrReplaceChild("iron_view", CubeListBuilder.create().texOffs(48, 29).addBox(-0.0625F, -0.0625F, -0.0625F, 0.125F, 0.125F, 0.125F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -17.8F, -2.4F));
		PartDefinition left_hand_anchor = rifle_laser_moderno_v3_rig.addOrReplaceChild("left_hand_anchor", CubeListBuilder.create().texOffs(54, 29).addBox(-0.0625F, -0.0625F, -0.0625F, 0.125F, 0.125F, 0.125F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -7.4F, -10.0F));
		PartDefinition muzzle_flash = rifle_laser_moderno_v3_rig.addOrReplaceChild("muzzle_flash", CubeListBuilder.create().texOffs(60, 29).addBox(-0.0625F, -0.0625F, -0.0625F, 0.125F, 0.125F, 0.125F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -10.0F, -31.15F));
		// right_hand_anchor and thirdperson_hand share the offset (0, -7.2, 4.8), so both resolve
		// to the same point in rig space.
		PartDefinition right_hand_anchor = rifle_laser_moderno_v3_rig.addOrReplaceChild("right_hand_anchor", CubeListBuilder.create().texOffs(66, 29).addBox(-0.0625F, -0.0625F, -0.0625F, 0.125F, 0.125F, 0.125F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -7.2F, 4.8F));
		// static_body holds most of the visible geometry. Its boxes are built around X = -0.2125,
		// which the part offset of +0.2125 cancels back onto the rig centreline. For example, the
		// first slab spans -3.3425 to -3.3425 + 6.26 = 2.9175, and its centre -0.2125 plus 0.2125
		// gives 0. The five stacked slabs step up 1.04 on Y and shrink 0.28 in width and 0.36 in
		// depth while keeping that centre, which builds a tapered profile out of axis-aligned
		// boxes.
		PartDefinition static_body = rifle_laser_moderno_v3_rig.addOrReplaceChild("static_body", CubeListBuilder.create().texOffs(72, 29).addBox(-3.3425F, 2.835F, -3.36F, 6.26F, 1.04F, 14.82F, new CubeDeformation(0.0F))
		.texOffs(118, 29).addBox(-3.2025F, 1.795F, -3.18F, 5.98F, 1.04F, 14.46F, new CubeDeformation(0.0F))
		.texOffs(162, 29).addBox(-3.0625F, 0.755F, -3.0F, 5.7F, 1.04F, 14.1F, new CubeDeformation(0.0F))
		.texOffs(206, 29).addBox(-2.9225F, -0.285F, -2.82F, 5.42F, 1.04F, 13.74F, new CubeDeformation(0.0F))
		.texOffs(2, 48).addBox(-2.7825F, -1.325F, -2.64F, 5.14F, 1.04F, 13.38F, new CubeDeformation(0.0F))
		.texOffs(44, 48).addBox(-2.8525F, -1.125F, -3.375F, 5.28F, 0.4F, 12.85F, new CubeDeformation(0.0F))
		.texOffs(84, 48).addBox(-2.7325F, -1.525F, -3.225F, 5.04F, 0.4F, 12.55F, new CubeDeformation(0.0F))
		.texOffs(124, 48).addBox(-2.6125F, -1.925F, -3.075F, 4.8F, 0.4F, 12.25F, new CubeDeformation(0.0F))
		.texOffs(162, 48).addBox(-2.4925F, -2.325F, -2.925F, 4.56F, 0.4F, 11.95F, new CubeDeformation(0.0F))
		.texOffs(198, 48).addBox(-2.3725F, -2.725F, -2.775F, 4.32F, 0.4F, 11.65F, new CubeDeformation(0.0F))
		.texOffs(2, 66).addBox(-3.0525F, 2.655F, 8.6F, 5.68F, 0.92F, 6.9F, new CubeDeformation(0.0F))
		.texOffs(30, 66).addBox(-2.9325F, 1.735F, 8.7F, 5.44F, 0.92F, 6.7F, new CubeDeformation(0.0F))
		.texOffs(58, 66).addBox(-2.8125F, 0.815F, 8.8F, 5.2F, 0.92F, 6.5F, new CubeDeformation(0.0F))
		.texOffs(86, 66).addBox(-2.6925F, -0.105F, 8.9F, 4.96F, 0.92F, 6.3F, new CubeDeformation(0.0F))
		.texOffs(112, 66).addBox(-2.5725F, -1.025F, 9.0F, 4.72F, 0.92F, 6.1F, new CubeDeformation(0.0F))
		.texOffs(138, 66).addBox(-2.8975F, 2.625F, -11.86F, 5.37F, 0.9F, 9.82F, new CubeDeformation(0.0F))
		.texOffs(172, 66).addBox(-2.7675F, 1.725F, -11.68F, 5.11F, 0.9F, 9.46F, new CubeDeformation(0.0F))
		.texOffs(206, 66).addBox(-2.6375F, 0.825F, -11.5F, 4.85F, 0.9F, 9.1F, new CubeDeformation(0.0F))
		.texOffs(2, 79).addBox(-2.5075F, -0.075F, -11.32F, 4.59F, 0.9F, 8.74F, new CubeDeformation(0.0F))
		.texOffs(32, 79).addBox(-2.3775F, -0.975F, -11.14F, 4.33F, 0.9F, 8.38F, new CubeDeformation(0.0F))
		.texOffs(62, 79).addBox(-2.6525F, 2.715F, 15.125F, 4.88F, 0.96F, 7.85F, new CubeDeformation(0.0F))
		.texOffs(90, 79).addBox(-2.5325F, 1.755F, 15.275F, 4.64F, 0.96F, 7.55F, new CubeDeformation(0.0F))
		.texOffs(118, 79).addBox(-2.4125F, 0.795F, 15.425F, 4.4F, 0.96F, 7.25F, new CubeDeformation(0.0F))
		.texOffs(146, 79).addBox(-2.2925F, -0.165F, 15.575F, 4.16F, 0.96F, 6.95F, new CubeDeformation(0.0F))
		.texOffs(172, 79).addBox(-2.1725F, -1.125F, 15.725F, 3.92F, 0.96F, 6.65F, new CubeDeformation(0.0F))
		.texOffs(196, 79).addBox(-3.0225F, 3.075F, 22.985F, 5.62F, 1.2F, 2.13F, new CubeDeformation(0.0F))
		.texOffs(216, 79).addBox(-2.9425F, 1.875F, 23.055F, 5.46F, 1.2F, 1.99F, new CubeDeformation(0.0F))
		.texOffs(234, 79).addBox(-2.8625F, 0.675F, 23.125F, 5.3F, 1.2F, 1.85F, new CubeDeformation(0.0F))
		.texOffs(2, 91).addBox(-2.7825F, -0.525F, 23.195F, 5.14F, 1.2F, 1.71F, new CubeDeformation(0.0F))
		.texOffs(20, 91).addBox(-2.7025F, -1.725F, 23.265F, 4.98F, 1.2F, 1.57F, new CubeDeformation(0.0F))
		.texOffs(186, 91).addBox(-1.6625F, 0.6744F, -21.95F, 2.9F, 1.2012F, 12.0F, new CubeDeformation(0.0F))
		.texOffs(218, 91).addBox(-0.8131F, -0.175F, -21.95F, 1.2012F, 2.9F, 12.0F, new CubeDeformation(0.0F))
		.texOffs(66, 108).addBox(-0.9325F, 0.9768F, -24.05F, 1.44F, 0.5965F, 4.2F, new CubeDeformation(0.0F))
		.texOffs(82, 108).addBox(-0.5107F, 0.555F, -24.05F, 0.5965F, 1.44F, 4.2F, new CubeDeformation(0.0F))
		.texOffs(128, 108).addBox(-1.85F, 0.5967F, -26.05F, 3.275F, 1.3565F, 0.95F, new CubeDeformation(0.0F))
		.texOffs(140, 108).addBox(-0.8908F, -0.3625F, -26.05F, 1.3565F, 3.275F, 0.95F, new CubeDeformation(0.0F))
		.texOffs(172, 108).addBox(-1.625F, 0.6899F, -25.1F, 2.825F, 1.1701F, 0.95F, new CubeDeformation(0.0F))
		.texOffs(182, 108).addBox(-0.7976F, -0.1375F, -25.1F, 1.1702F, 2.825F, 0.95F, new CubeDeformation(0.0F))
		.texOffs(210, 108).addBox(-1.4F, 0.7831F, -24.15F, 2.375F, 0.9838F, 0.95F, new CubeDeformation(0.0F))
		.texOffs(220, 108).addBox(-0.7044F, 0.0875F, -24.15F, 0.9838F, 2.375F, 0.95F, new CubeDeformation(0.0F))
		.texOffs(246, 108).addBox(-1.175F, 0.8763F, -23.2F, 1.925F, 0.7974F, 0.95F, new CubeDeformation(0.0F))
		.texOffs(2, 124).addBox(-0.6112F, 0.3125F, -23.2F, 0.7974F, 1.925F, 0.95F, new CubeDeformation(0.0F))
		.texOffs(24, 124).addBox(0.9625F, 2.725F, 6.9F, 0.35F, 3.7F, 3.1F, new CubeDeformation(0.0F))
		.texOffs(36, 124).addBox(-1.7375F, 2.725F, 6.9F, 0.35F, 3.7F, 3.1F, new CubeDeformation(0.0F))
		.texOffs(48, 124).addBox(-1.5625F, 5.1F, 6.8F, 2.7F, 0.35F, 0.4F, new CubeDeformation(0.0F))
		.texOffs(58, 124).addBox(-1.5625F, 6.0F, 9.65F, 2.7F, 0.35F, 0.4F, new CubeDeformation(0.0F))
		.texOffs(68, 124).addBox(-1.9325F, -3.75F, 1.45F, 3.44F, 0.65F, 5.2F, new CubeDeformation(0.0F))
		.texOffs(102, 124).addBox(-2.3625F, -9.05F, 2.57F, 4.3F, 0.65F, 0.96F, new CubeDeformation(0.0F))
		.texOffs(116, 124).addBox(-2.2625F, -4.15F, 2.57F, 4.1F, 0.55F, 0.96F, new CubeDeformation(0.0F))
		.texOffs(130, 124).addBox(-1.8125F, -8.225F, 2.81F, 3.2F, 3.6F, 0.18F, new CubeDeformation(0.0F))
		.texOffs(148, 124).addBox(-1.9125F, -3.6F, 15.275F, 3.4F, 0.45F, 0.55F, new CubeDeformation(0.0F))
		.texOffs(160, 124).addBox(-1.9125F, -3.6F, 14.055F, 3.4F, 0.45F, 0.55F, new CubeDeformation(0.0F))
		.texOffs(172, 124).addBox(-1.9125F, -3.6F, 12.835F, 3.4F, 0.45F, 0.55F, new CubeDeformation(0.0F))
		.texOffs(184, 124).addBox(-1.9125F, -3.6F, 11.615F, 3.4F, 0.45F, 0.55F, new CubeDeformation(0.0F))
		.texOffs(196, 124).addBox(-1.9125F, -3.6F, 10.395F, 3.4F, 0.45F, 0.55F, new CubeDeformation(0.0F))
		.texOffs(208, 124).addBox(-1.9125F, -3.6F, 9.175F, 3.4F, 0.45F, 0.55F, new CubeDeformation(0.0F))
		.texOffs(220, 124).addBox(-1.9125F, -3.6F, 7.955F, 3.4F, 0.45F, 0.55F, new CubeDeformation(0.0F))
		.texOffs(232, 124).addBox(-1.9125F, -3.6F, 6.735F, 3.4F, 0.45F, 0.55F, new CubeDeformation(0.0F))
		.texOffs(244, 124).addBox(-1.9125F, -3.6F, 5.515F, 3.4F, 0.45F, 0.55F, new CubeDeformation(0.0F))
		.texOffs(2, 134).addBox(-1.9125F, -3.6F, 4.295F, 3.4F, 0.45F, 0.55F, new CubeDeformation(0.0F))
		.texOffs(14, 134).addBox(-1.9125F, -3.6F, 3.075F, 3.4F, 0.45F, 0.55F, new CubeDeformation(0.0F))
		.texOffs(26, 134).addBox(-1.9125F, -3.6F, 1.855F, 3.4F, 0.45F, 0.55F, new CubeDeformation(0.0F))
		.texOffs(38, 134).addBox(-1.9125F, -3.6F, 0.635F, 3.4F, 0.45F, 0.55F, new CubeDeformation(0.0F))
		.texOffs(50, 134).addBox(-1.9125F, -3.6F, -0.585F, 3.4F, 0.45F, 0.55F, new CubeDeformation(0.0F))
		.texOffs(62, 134).addBox(-1.9125F, -3.6F, -1.805F, 3.4F, 0.45F, 0.55F, new CubeDeformation(0.0F))
		.texOffs(74, 134).addBox(-1.9125F, -3.6F, -3.025F, 3.4F, 0.45F, 0.55F, new CubeDeformation(0.0F))
		.texOffs(86, 134).addBox(-1.9125F, -3.6F, -4.245F, 3.4F, 0.45F, 0.55F, new CubeDeformation(0.0F))
		.texOffs(98, 134).addBox(-1.9125F, -3.6F, -5.465F, 3.4F, 0.45F, 0.55F, new CubeDeformation(0.0F))
		.texOffs(194, 134).addBox(2.6775F, -1.7F, 9.875F, 0.22F, 0.35F, 0.35F, new CubeDeformation(0.0F))
		.texOffs(200, 134).addBox(2.6775F, -1.7F, 8.475F, 0.22F, 0.35F, 0.35F, new CubeDeformation(0.0F))
		.texOffs(206, 134).addBox(2.6775F, -1.7F, 7.075F, 0.22F, 0.35F, 0.35F, new CubeDeformation(0.0F))
		.texOffs(212, 134).addBox(2.6775F, -1.7F, 5.675F, 0.22F, 0.35F, 0.35F, new CubeDeformation(0.0F))
		.texOffs(218, 134).addBox(2.6775F, -1.7F, 4.275F, 0.22F, 0.35F, 0.35F, new CubeDeformation(0.0F))
		.texOffs(224, 134).addBox(2.6775F, -1.7F, 2.875F, 0.22F, 0.35F, 0.35F, new CubeDeformation(0.0F))
		.texOffs(230, 134).addBox(2.6775F, -1.7F, 1.475F, 0.22F, 0.35F, 0.35F, new CubeDeformation(0.0F))
		.texOffs(236, 134).addBox(2.6775F, -1.7F, 0.075F, 0.22F, 0.35F, 0.35F, new CubeDeformation(0.0F))
		.texOffs(242, 134).addBox(1.9875F, -0.275F, 16.325F, 0.3F, 3.1F, 0.45F, new CubeDeformation(0.0F))
		.texOffs(248, 134).addBox(1.9875F, -0.275F, 17.575F, 0.3F, 3.1F, 0.45F, new CubeDeformation(0.0F))
		.texOffs(2, 141).addBox(1.9875F, -0.275F, 18.825F, 0.3F, 3.1F, 0.45F, new CubeDeformation(0.0F))
		.texOffs(8, 141).addBox(1.9875F, -0.275F, 20.075F, 0.3F, 3.1F, 0.45F, new CubeDeformation(0.0F))
		.texOffs(14, 141).addBox(1.9875F, -0.275F, 21.325F, 0.3F, 3.1F, 0.45F, new CubeDeformation(0.0F))
		.texOffs(20, 141).addBox(1.9875F, -0.275F, 22.575F, 0.3F, 3.1F, 0.45F, new CubeDeformation(0.0F))
		.texOffs(110, 141).addBox(-3.3225F, -1.7F, 9.875F, 0.22F, 0.35F, 0.35F, new CubeDeformation(0.0F))
		.texOffs(116, 141).addBox(-3.3225F, -1.7F, 8.475F, 0.22F, 0.35F, 0.35F, new CubeDeformation(0.0F))
		.texOffs(122, 141).addBox(-3.3225F, -1.7F, 7.075F, 0.22F, 0.35F, 0.35F, new CubeDeformation(0.0F))
		.texOffs(128, 141).addBox(-3.3225F, -1.7F, 5.675F, 0.22F, 0.35F, 0.35F, new CubeDeformation(0.0F))
		.texOffs(134, 141).addBox(-3.3225F, -1.7F, 4.275F, 0.22F, 0.35F, 0.35F, new CubeDeformation(0.0F))
		.texOffs(140, 141).addBox(-3.3225F, -1.7F, 2.875F, 0.22F, 0.35F, 0.35F, new CubeDeformation(0.0F))
		.texOffs(146, 141).addBox(-3.3225F, -1.7F, 1.475F, 0.22F, 0.35F, 0.35F, new CubeDeformation(0.0F))
		.texOffs(152, 141).addBox(-3.3225F, -1.7F, 0.075F, 0.22F, 0.35F, 0.35F, new CubeDeformation(0.0F))
		.texOffs(158, 141).addBox(-2.7125F, -0.275F, 16.325F, 0.3F, 3.1F, 0.45F, new CubeDeformation(0.0F))
		.texOffs(164, 141).addBox(-2.7125F, -0.275F, 17.575F, 0.3F, 3.1F, 0.45F, new CubeDeformation(0.0F))
		.texOffs(170, 141).addBox(-2.7125F, -0.275F, 18.825F, 0.3F, 3.1F, 0.45F, new CubeDeformation(0.0F))
		.texOffs(176, 141).addBox(-2.7125F, -0.275F, 20.075F, 0.3F, 3.1F, 0.45F, new CubeDeformation(0.0F))
		.texOffs(182, 141).addBox(-2.7125F, -0.275F, 21.325F, 0.3F, 3.1F, 0.45F, new CubeDeformation(0.0F))
		.texOffs(188, 141).addBox(-2.7125F, -0.275F, 22.575F, 0.3F, 3.1F, 0.45F, new CubeDeformation(0.0F))
		.texOffs(194, 141).addBox(-2.8625F, -1.35F, -3.55F, 5.3F, 0.35F, 0.4F, new CubeDeformation(0.0F))
		.texOffs(210, 141).addBox(-2.8625F, -1.35F, -4.45F, 5.3F, 0.35F, 0.4F, new CubeDeformation(0.0F))
		.texOffs(226, 141).addBox(-2.8625F, -1.35F, -5.35F, 5.3F, 0.35F, 0.4F, new CubeDeformation(0.0F))
		.texOffs(2, 148).addBox(-2.8625F, -1.35F, -6.25F, 5.3F, 0.35F, 0.4F, new CubeDeformation(0.0F))
		.texOffs(18, 148).addBox(-2.8625F, -1.35F, -7.15F, 5.3F, 0.35F, 0.4F, new CubeDeformation(0.0F))
		.texOffs(34, 148).addBox(-2.8625F, -1.35F, -8.05F, 5.3F, 0.35F, 0.4F, new CubeDeformation(0.0F))
		.texOffs(50, 148).addBox(-2.8625F, -1.35F, -8.95F, 5.3F, 0.35F, 0.4F, new CubeDeformation(0.0F))
		.texOffs(66, 148).addBox(-2.8625F, -1.35F, -9.85F, 5.3F, 0.35F, 0.4F, new CubeDeformation(0.0F))
		.texOffs(82, 148).addBox(-2.8625F, -1.35F, -10.75F, 5.3F, 0.35F, 0.4F, new CubeDeformation(0.0F))
		.texOffs(98, 148).addBox(-2.8625F, -1.35F, -11.65F, 5.3F, 0.35F, 0.4F, new CubeDeformation(0.0F))
		.texOffs(114, 148).addBox(2.5675F, 1.775F, 0.865F, 0.44F, 0.68F, 8.37F, new CubeDeformation(0.0F))
		.texOffs(136, 148).addBox(2.5775F, 1.115F, 0.995F, 0.42F, 0.68F, 8.11F, new CubeDeformation(0.0F))
		.texOffs(158, 148).addBox(2.5875F, 0.435F, 1.125F, 0.4F, 0.68F, 7.85F, new CubeDeformation(0.0F))
		.texOffs(178, 148).addBox(2.5975F, -0.245F, 1.255F, 0.38F, 0.68F, 7.59F, new CubeDeformation(0.0F))
		.texOffs(198, 148).addBox(2.6075F, -0.925F, 1.385F, 0.36F, 0.68F, 7.33F, new CubeDeformation(0.0F))
		.texOffs(218, 148).addBox(-3.4325F, 1.775F, 0.865F, 0.44F, 0.68F, 8.37F, new CubeDeformation(0.0F))
		.texOffs(2, 160).addBox(-3.4225F, 1.115F, 0.995F, 0.42F, 0.68F, 8.11F, new CubeDeformation(0.0F))
		.texOffs(24, 160).addBox(-3.4125F, 0.435F, 1.125F, 0.4F, 0.68F, 7.85F, new CubeDeformation(0.0F))
		.texOffs(44, 160).addBox(-3.4025F, -0.245F, 1.255F, 0.38F, 0.68F, 7.59F, new CubeDeformation(0.0F))
		.texOffs(64, 160).addBox(-3.3925F, -0.925F, 1.385F, 0.36F, 0.68F, 7.33F, new CubeDeformation(0.0F))
		.texOffs(90, 160).addBox(2.6875F, -1.4F, 8.65F, 1.1F, 0.55F, 2.2F, new CubeDeformation(0.0F))
		.texOffs(102, 160).addBox(-2.3125F, -0.575F, 1.85F, 4.2F, 0.7F, 4.8F, new CubeDeformation(0.0F))
		.texOffs(124, 160).addBox(-3.4875F, -0.975F, 3.35F, 0.25F, 1.3F, 2.4F, new CubeDeformation(0.0F))
		.texOffs(134, 160).addBox(-0.3025F, 1.185F, -12.35F, 0.18F, 0.18F, 0.8F, new CubeDeformation(0.0F))
		.texOffs(140, 160).addBox(2.3975F, 1.985F, 11.425F, 0.22F, 0.38F, 1.25F, new CubeDeformation(0.0F))
		.texOffs(148, 160).addBox(-3.0425F, 1.985F, 9.325F, 0.22F, 0.38F, 1.25F, new CubeDeformation(0.0F))
		.texOffs(156, 160).addBox(2.3975F, 1.985F, 7.225F, 0.22F, 0.38F, 1.25F, new CubeDeformation(0.0F))
		.texOffs(164, 160).addBox(-3.0425F, 1.985F, 5.125F, 0.22F, 0.38F, 1.25F, new CubeDeformation(0.0F))
		.texOffs(172, 160).addBox(2.3975F, 1.985F, 3.025F, 0.22F, 0.38F, 1.25F, new CubeDeformation(0.0F))
		.texOffs(180, 160).addBox(-3.0425F, 1.985F, 0.925F, 0.22F, 0.38F, 1.25F, new CubeDeformation(0.0F))
		.texOffs(188, 160).addBox(2.3975F, 1.985F, -1.175F, 0.22F, 0.38F, 1.25F, new CubeDeformation(0.0F))
		.texOffs(196, 160).addBox(-3.0425F, 1.985F, -3.275F, 0.22F, 0.38F, 1.25F, new CubeDeformation(0.0F))
		.texOffs(204, 160).addBox(2.3975F, 1.985F, -5.375F, 0.22F, 0.38F, 1.25F, new CubeDeformation(0.0F))
		.texOffs(212, 160).addBox(-3.0425F, 1.985F, -7.475F, 0.22F, 0.38F, 1.25F, new CubeDeformation(0.0F))
		.texOffs(220, 160).addBox(2.3975F, 1.985F, -9.575F, 0.22F, 0.38F, 1.25F, new CubeDeformation(0.0F))
		.texOffs(228, 160).addBox(-3.0425F, 1.985F, -11.675F, 0.22F, 0.38F, 1.25F, new CubeDeformation(0.0F))
		.texOffs(114, 172).addBox(-1.4625F, -3.2F, -15.95F, 2.5F, 0.55F, 42.0F, new CubeDeformation(0.0F)), PartPose.offset(0.2125F, -11.275F, -5.05F));
		// Box rotation belongs to PartPose, not to CubeListBuilder. Any tilted box therefore needs
		// its own child part, which is why this file has the "_r1" parts. Here the pivot X of
		// -0.2125 puts the group back on the centreline inside static_body, and 0.3927 rad (22.5°)
		// about Z tilts four 4.6-wide strips spaced 4.8 apart on Z.
		PartDefinition lower_bevel_7_r1 = static_body.addOrReplaceChild("lower_bevel_7_r1", CubeListBuilder.create().texOffs(98, 172).addBox(-2.3F, -0.16F, -0.725F, 4.6F, 0.32F, 1.45F, new CubeDeformation(0.0F))
		.texOffs(66, 172).addBox(-2.3F, -0.16F, 4.075F, 4.6F, 0.32F, 1.45F, new CubeDeformation(0.0F))
		.texOffs(34, 172).addBox(-2.3F, -0.16F, 8.875F, 4.6F, 0.32F, 1.45F, new CubeDeformation(0.0F))
		.texOffs(2, 172).addBox(-2.3F, -0.16F, 13.675F, 4.6F, 0.32F, 1.45F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.2125F, 4.025F, -4.25F, 0.0F, 0.0F, 0.3927F));
		// This mirrors the previous group with -22.5° instead of +22.5°. Its pivot Z is -1.85
		// instead of -4.25, a shift of 2.4, which is half the 4.8 spacing. The two tilted sets
		// therefore interleave along Z rather than overlap.
		PartDefinition lower_bevel_6_r1 = static_body.addOrReplaceChild("lower_bevel_6_r1", CubeListBuilder.create().texOffs(82, 172).addBox(-2.3F, -0.16F, -0.725F, 4.6F, 0.32F, 1.45F, new CubeDeformation(0.0F))
		.texOffs(50, 172).addBox(-2.3F, -0.16F, 4.075F, 4.6F, 0.32F, 1.45F, new CubeDeformation(0.0F))
		.texOffs(18, 172).addBox(-2.3F, -0.16F, 8.875F, 4.6F, 0.32F, 1.45F, new CubeDeformation(0.0F))
		.texOffs(236, 160).addBox(-2.3F, -0.16F, 13.675F, 4.6F, 0.32F, 1.45F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.2125F, 4.025F, -1.85F, 0.0F, 0.0F, -0.3927F));
		// This is a single small box tilted 22.5° about Z. Its pivot is at X -3.5625 inside
		// static_body, which puts it 3.35 to the negative-X side of the centreline.
		PartDefinition selector_r1 = static_body.addOrReplaceChild("selector_r1", CubeListBuilder.create().texOffs(84, 160).addBox(-0.225F, -0.35F, -0.5F, 0.45F, 0.7F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.5625F, -0.025F, 8.25F, 0.0F, 0.0F, 0.3927F));
		// These are fourteen thin boxes repeated every 0.65 on Z and tilted together by +22.5°
		// about one shared pivot. The pivot X of -3.0625 lies 2.85 left of the -0.2125 centreline,
		// and the next group mirrors it at +2.85. Any spacing change must be made in both lists to
		// keep the sides symmetric.
		PartDefinition side_vent_r_13_r1 = static_body.addOrReplaceChild("side_vent_r_13_r1", CubeListBuilder.create().texOffs(104, 141).addBox(-0.14F, -0.575F, -0.16F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(98, 141).addBox(-0.14F, -0.575F, 0.49F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(92, 141).addBox(-0.14F, -0.575F, 1.14F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(86, 141).addBox(-0.14F, -0.575F, 1.79F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(80, 141).addBox(-0.14F, -0.575F, 2.44F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(74, 141).addBox(-0.14F, -0.575F, 3.09F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(68, 141).addBox(-0.14F, -0.575F, 3.74F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(62, 141).addBox(-0.14F, -0.575F, 4.39F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(56, 141).addBox(-0.14F, -0.575F, 5.04F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(50, 141).addBox(-0.14F, -0.575F, 5.69F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(44, 141).addBox(-0.14F, -0.575F, 6.34F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(38, 141).addBox(-0.14F, -0.575F, 6.99F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(32, 141).addBox(-0.14F, -0.575F, 7.64F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(26, 141).addBox(-0.14F, -0.575F, 8.29F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.0625F, 1.075F, -10.9F, 0.0F, 0.0F, 0.3927F));
		// This mirror of the previous group sits at X 2.6375, which is -0.2125 + 2.85, and uses
		// the opposite tilt of -22.5°. Its UV offsets step down by 6 from 188 while the Z
		// positions rise.
		PartDefinition side_vent_l_13_r1 = static_body.addOrReplaceChild("side_vent_l_13_r1", CubeListBuilder.create().texOffs(188, 134).addBox(-0.14F, -0.575F, -0.16F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(182, 134).addBox(-0.14F, -0.575F, 0.49F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(176, 134).addBox(-0.14F, -0.575F, 1.14F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(170, 134).addBox(-0.14F, -0.575F, 1.79F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(164, 134).addBox(-0.14F, -0.575F, 2.44F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(158, 134).addBox(-0.14F, -0.575F, 3.09F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(152, 134).addBox(-0.14F, -0.575F, 3.74F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(146, 134).addBox(-0.14F, -0.575F, 4.39F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(140, 134).addBox(-0.14F, -0.575F, 5.04F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(134, 134).addBox(-0.14F, -0.575F, 5.69F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(128, 134).addBox(-0.14F, -0.575F, 6.34F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(122, 134).addBox(-0.14F, -0.575F, 6.99F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(116, 134).addBox(-0.14F, -0.575F, 7.64F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F))
		.texOffs(110, 134).addBox(-0.14F, -0.575F, 8.29F, 0.28F, 1.15F, 0.32F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.6375F, 1.075F, -10.9F, 0.0F, 0.0F, -0.3927F));
		// The two scope-frame bars sit at X -2.4125 and 1.9875, which is ±2.2 about the
		// centreline. Their opposite ±22.5° tilts lean them symmetrically.
		PartDefinition scope_frame_right_r1 = static_body.addOrReplaceChild("scope_frame_right_r1", CubeListBuilder.create().texOffs(96, 124).addBox(-0.3F, -2.8F, -0.5F, 0.6F, 5.6F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.4125F, -6.325F, 3.05F, 0.0F, 0.0F, 0.3927F));
		PartDefinition scope_frame_left_r1 = static_body.addOrReplaceChild("scope_frame_left_r1", CubeListBuilder.create().texOffs(90, 124).addBox(-0.3F, -2.8F, -0.5F, 0.6F, 5.6F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.9875F, -6.325F, 3.05F, 0.0F, 0.0F, -0.3927F));
		// Together with the straight cross boxes in static_body and the next group, these boxes
		// give the front section an octagonal cross-section. Each flat box's thin side equals its
		// wide side times tan(22.5°) ≈ 0.4142; for example, 2.9 × 0.4142 ≈ 1.2012. A second copy
		// turned ±45° fills the diagonals. The pivot (-0.2125, 1.275, -22.725) matches the centre
		// of the straight boxes, and the local Z start 0.775 + -22.725 = -21.95 matches their
		// front face, so all copies line up.
		PartDefinition muzzle_brake_cone_03_diagonal_b_r1 = static_body.addOrReplaceChild("muzzle_brake_cone_03_diagonal_b_r1", CubeListBuilder.create().texOffs(16, 124).addBox(-0.9625F, -0.3987F, -0.475F, 1.925F, 0.7974F, 0.95F, new CubeDeformation(0.0F))
		.texOffs(236, 108).addBox(-1.1875F, -0.4919F, -1.425F, 2.375F, 0.9838F, 0.95F, new CubeDeformation(0.0F))
		.texOffs(200, 108).addBox(-1.4125F, -0.5851F, -2.375F, 2.825F, 1.1701F, 0.95F, new CubeDeformation(0.0F))
		.texOffs(160, 108).addBox(-1.6375F, -0.6783F, -3.325F, 3.275F, 1.3565F, 0.95F, new CubeDeformation(0.0F))
		.texOffs(112, 108).addBox(-0.72F, -0.2982F, -1.325F, 1.44F, 0.5965F, 4.2F, new CubeDeformation(0.0F))
		.texOffs(34, 108).addBox(-1.45F, -0.6006F, 0.775F, 2.9F, 1.2012F, 12.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.2125F, 1.275F, -22.725F, 0.0F, 0.0F, -0.7854F));
		// This is the same box list as the previous group, turned +45° instead of -45°. Dimension
		// edits must be repeated in all four orientations: flat, upright and both diagonals.
		// Otherwise the octagon gaps open.
		PartDefinition muzzle_brake_cone_03_diagonal_a_r1 = static_body.addOrReplaceChild("muzzle_brake_cone_03_diagonal_a_r1", CubeListBuilder.create().texOffs(8, 124).addBox(-0.9625F, -0.3987F, -0.475F, 1.925F, 0.7974F, 0.95F, new CubeDeformation(0.0F))
		.texOffs(226, 108).addBox(-1.1875F, -0.4919F, -1.425F, 2.375F, 0.9838F, 0.95F, new CubeDeformation(0.0F))
		.texOffs(190, 108).addBox(-1.4125F, -0.5851F, -2.375F, 2.825F, 1.1701F, 0.95F, new CubeDeformation(0.0F))
		.texOffs(148, 108).addBox(-1.6375F, -0.6783F, -3.325F, 3.275F, 1.3565F, 0.95F, new CubeDeformation(0.0F))
		.texOffs(96, 108).addBox(-0.72F, -0.2982F, -1.325F, 1.44F, 0.5965F, 4.2F, new CubeDeformation(0.0F))
		.texOffs(2, 108).addBox(-1.45F, -0.6006F, 0.775F, 2.9F, 1.2012F, 12.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.2125F, 1.275F, -22.725F, 0.0F, 0.0F, 0.7854F));
		// The five foregrip slabs each get a separate part so that each tilts -22.5° about X
		// around its own centre instead of about one shared point. Their pivots step 1.14 on Y,
		// which equals the box height, so the tilted slabs stack without gaps. The width grows by
		// 0.1 per step downward.
		PartDefinition foregrip_bevel_04_r1 = static_body.addOrReplaceChild("foregrip_bevel_04_r1", CubeListBuilder.create().texOffs(172, 91).addBox(-1.075F, -0.57F, -1.13F, 2.15F, 1.14F, 2.26F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.2125F, 2.395F, -4.95F, -0.3927F, 0.0F, 0.0F));
		PartDefinition foregrip_bevel_03_r1 = static_body.addOrReplaceChild("foregrip_bevel_03_r1", CubeListBuilder.create().texOffs(158, 91).addBox(-1.125F, -0.57F, -1.19F, 2.25F, 1.14F, 2.38F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.2125F, 3.535F, -4.95F, -0.3927F, 0.0F, 0.0F));
		PartDefinition foregrip_bevel_02_r1 = static_body.addOrReplaceChild("foregrip_bevel_02_r1", CubeListBuilder.create().texOffs(144, 91).addBox(-1.175F, -0.57F, -1.25F, 2.35F, 1.14F, 2.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.2125F, 4.675F, -4.95F, -0.3927F, 0.0F, 0.0F));
		PartDefinition foregrip_bevel_01_r1 = static_body.addOrReplaceChild("foregrip_bevel_01_r1", CubeListBuilder.create().texOffs(130, 91).addBox(-1.225F, -0.57F, -1.31F, 2.45F, 1.14F, 2.62F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.2125F, 5.815F, -4.95F, -0.3927F, 0.0F, 0.0F));
		PartDefinition foregrip_bevel_00_r1 = static_body.addOrReplaceChild("foregrip_bevel_00_r1", CubeListBuilder.create().texOffs(116, 91).addBox(-1.275F, -0.57F, -1.37F, 2.55F, 1.14F, 2.74F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.2125F, 6.955F, -4.95F, -0.3927F, 0.0F, 0.0F));
		// The pistol grip follows the same per-slab pattern as the foregrip. Pivots step 1.5 on Y
		// to match the 1.5 box height, and the width grows by 0.14 per step from 2.57 to 3.13.
		PartDefinition pistol_grip_bevel_04_r1 = static_body.addOrReplaceChild("pistol_grip_bevel_04_r1", CubeListBuilder.create().texOffs(102, 91).addBox(-1.285F, -0.75F, -1.44F, 2.57F, 1.5F, 2.88F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.2125F, 2.375F, 10.05F, -0.3927F, 0.0F, 0.0F));
		PartDefinition pistol_grip_bevel_03_r1 = static_body.addOrReplaceChild("pistol_grip_bevel_03_r1", CubeListBuilder.create().texOffs(86, 91).addBox(-1.355F, -0.75F, -1.52F, 2.71F, 1.5F, 3.04F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.2125F, 3.875F, 10.05F, -0.3927F, 0.0F, 0.0F));
		PartDefinition pistol_grip_bevel_02_r1 = static_body.addOrReplaceChild("pistol_grip_bevel_02_r1", CubeListBuilder.create().texOffs(70, 91).addBox(-1.425F, -0.75F, -1.6F, 2.85F, 1.5F, 3.2F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.2125F, 5.375F, 10.05F, -0.3927F, 0.0F, 0.0F));
		PartDefinition pistol_grip_bevel_01_r1 = static_body.addOrReplaceChild("pistol_grip_bevel_01_r1", CubeListBuilder.create().texOffs(54, 91).addBox(-1.495F, -0.75F, -1.68F, 2.99F, 1.5F, 3.36F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.2125F, 6.875F, 10.05F, -0.3927F, 0.0F, 0.0F));
		PartDefinition pistol_grip_bevel_00_r1 = static_body.addOrReplaceChild("pistol_grip_bevel_00_r1", CubeListBuilder.create().texOffs(36, 91).addBox(-1.565F, -0.75F, -1.76F, 3.13F, 1.5F, 3.52F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.2125F, 8.375F, 10.05F, -0.3927F, 0.0F, 0.0F));
		// This box belongs to static_body. Its pivot X of -0.2125 recentres it on the rig
		// centreline, the same way the bevel parts do.
		PartDefinition single_emitter_action = static_body.addOrReplaceChild("single_emitter_action", CubeListBuilder.create().texOffs(142, 124).addBox(-0.225F, 1.875F, -0.125F, 0.45F, 0.45F, 0.45F, new CubeDeformation(0.0F)), PartPose.offset(-0.2125F, -6.525F, 2.65F));
		PartDefinition thirdperson_hand = rifle_laser_moderno_v3_rig.addOrReplaceChild("thirdperson_hand", CubeListBuilder.create().texOffs(206, 172).addBox(-0.0625F, -0.0625F, -0.0625F, 0.125F, 0.125F, 0.125F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -7.2F, 4.8F));
		// trigger has no boxes; its one child carries the -22.5° X tilt with a zero offset. Any
		// rotation later set on trigger itself therefore adds to that built-in tilt instead of
		// replacing it.
		PartDefinition trigger = rifle_laser_moderno_v3_rig.addOrReplaceChild("trigger", CubeListBuilder.create(), PartPose.offset(0.0F, -6.9F, 3.2F));
		PartDefinition trigger_r1 = trigger.addOrReplaceChild("trigger_r1", CubeListBuilder.create().texOffs(212, 172).addBox(-0.275F, -1.0F, -0.35F, 0.55F, 2.0F, 0.7F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.3927F, 0.0F, 0.0F));
		// This empty pivot at (0, -10, -13.3) groups the coil. Rotating or moving this one part
		// carries every coil box and both diagonal children with it.
		PartDefinition burst_coil_action = rifle_laser_moderno_v3_rig.addOrReplaceChild("burst_coil_action", CubeListBuilder.create(), PartPose.offset(0.0F, -10.0F, -13.3F));
		// coil shifts by -0.01 on Y, and the straight cross boxes are centred at +0.01. For
		// example, the flat box spans -0.922 to -0.922 + 1.864 = 0.942, with its centre at 0.01,
		// so the net centre lands on burst_coil_action's axis. The rings repeat every 2.15 on Z,
		// and each thin side is 4.5 × tan(22.5°) ≈ 1.864.
		PartDefinition coil = burst_coil_action.addOrReplaceChild("coil", CubeListBuilder.create().texOffs(24, 2).addBox(-2.25F, -0.922F, 3.775F, 4.5F, 1.864F, 1.05F, new CubeDeformation(0.0F))
		.texOffs(40, 2).addBox(-0.932F, -2.24F, 3.775F, 1.864F, 4.5F, 1.05F, new CubeDeformation(0.0F))
		.texOffs(82, 2).addBox(-2.25F, -0.922F, 1.625F, 4.5F, 1.864F, 1.05F, new CubeDeformation(0.0F))
		.texOffs(98, 2).addBox(-0.932F, -2.24F, 1.625F, 1.864F, 4.5F, 1.05F, new CubeDeformation(0.0F))
		.texOffs(140, 2).addBox(-2.25F, -0.922F, -0.525F, 4.5F, 1.864F, 1.05F, new CubeDeformation(0.0F))
		.texOffs(156, 2).addBox(-0.932F, -2.24F, -0.525F, 1.864F, 4.5F, 1.05F, new CubeDeformation(0.0F))
		.texOffs(198, 2).addBox(-2.25F, -0.922F, -2.675F, 4.5F, 1.864F, 1.05F, new CubeDeformation(0.0F))
		.texOffs(214, 2).addBox(-0.932F, -2.24F, -2.675F, 1.864F, 4.5F, 1.05F, new CubeDeformation(0.0F))
		.texOffs(2, 14).addBox(-2.25F, -0.922F, -4.825F, 4.5F, 1.864F, 1.05F, new CubeDeformation(0.0F))
		.texOffs(18, 14).addBox(-0.932F, -2.24F, -4.825F, 1.864F, 4.5F, 1.05F, new CubeDeformation(0.0F))
		.texOffs(60, 14).addBox(-0.65F, -0.2592F, -5.5F, 1.3F, 0.5385F, 11.0F, new CubeDeformation(0.0F))
		.texOffs(88, 14).addBox(-0.2692F, -0.64F, -5.5F, 0.5385F, 1.3F, 11.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -0.01F, 0.0F));
		// This child's +0.01 Y offset cancels coil's -0.01. Its boxes are centred at 0 on Y, so
		// the -45° diagonal rings share the same axis as the straight ones. The five ring Z
		// positions must match the straight list exactly.
		PartDefinition coil_spine_octagon_diagonal_b_r1 = coil.addOrReplaceChild("coil_spine_octagon_diagonal_b_r1", CubeListBuilder.create().texOffs(142, 14).addBox(-0.65F, -0.2692F, -5.5F, 1.3F, 0.5385F, 11.0F, new CubeDeformation(0.0F))
		.texOffs(44, 14).addBox(-2.25F, -0.932F, -4.825F, 4.5F, 1.864F, 1.05F, new CubeDeformation(0.0F))
		.texOffs(240, 2).addBox(-2.25F, -0.932F, -2.675F, 4.5F, 1.864F, 1.05F, new CubeDeformation(0.0F))
		.texOffs(182, 2).addBox(-2.25F, -0.932F, -0.525F, 4.5F, 1.864F, 1.05F, new CubeDeformation(0.0F))
		.texOffs(124, 2).addBox(-2.25F, -0.932F, 1.625F, 4.5F, 1.864F, 1.05F, new CubeDeformation(0.0F))
		.texOffs(66, 2).addBox(-2.25F, -0.932F, 3.775F, 4.5F, 1.864F, 1.05F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.01F, 0.0F, 0.0F, 0.0F, -0.7854F));
		// This is the +45° counterpart of the previous child, with the same boxes and the same
		// +0.01 offset. The straight rings, this list and the previous list together form an
		// octagon at each ring position.
		PartDefinition coil_spine_octagon_diagonal_a_r1 = coil.addOrReplaceChild("coil_spine_octagon_diagonal_a_r1", CubeListBuilder.create().texOffs(114, 14).addBox(-0.65F, -0.2692F, -5.5F, 1.3F, 0.5385F, 11.0F, new CubeDeformation(0.0F))
		.texOffs(28, 14).addBox(-2.25F, -0.932F, -4.825F, 4.5F, 1.864F, 1.05F, new CubeDeformation(0.0F))
		.texOffs(224, 2).addBox(-2.25F, -0.932F, -2.675F, 4.5F, 1.864F, 1.05F, new CubeDeformation(0.0F))
		.texOffs(166, 2).addBox(-2.25F, -0.932F, -0.525F, 4.5F, 1.864F, 1.05F, new CubeDeformation(0.0F))
		.texOffs(108, 2).addBox(-2.25F, -0.932F, 1.625F, 4.5F, 1.864F, 1.05F, new CubeDeformation(0.0F))
		.texOffs(50, 2).addBox(-2.25F, -0.932F, 3.775F, 4.5F, 1.864F, 1.05F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.01F, 0.0F, 0.0F, 0.0F, 0.7854F));
		// An empty pivot at (0, -5.5, -1) that groups energy_cell.
		PartDefinition overcharge_cell_action = rifle_laser_moderno_v3_rig.addOrReplaceChild("overcharge_cell_action", CubeListBuilder.create(), PartPose.offset(0.0F, -5.5F, -1.0F));
		// The five slabs step 1.2 on Y and narrow by 0.14 on X and 0.16 on Z, keeping a common
		// centre. On Z the first slab spans -2.6675 to 2.2525, giving a centre of -0.2075, which
		// the part's +0.2075 offset cancels. The cell therefore centres on
		// overcharge_cell_action's pivot on X and Z.
		PartDefinition energy_cell = overcharge_cell_action.addOrReplaceChild("energy_cell", CubeListBuilder.create().texOffs(170, 14).addBox(-1.615F, 1.8F, -2.6675F, 3.23F, 1.2F, 4.92F, new CubeDeformation(0.0F))
		.texOffs(190, 14).addBox(-1.545F, 0.6F, -2.5875F, 3.09F, 1.2F, 4.76F, new CubeDeformation(0.0F))
		.texOffs(210, 14).addBox(-1.475F, -0.6F, -2.5075F, 2.95F, 1.2F, 4.6F, new CubeDeformation(0.0F))
		.texOffs(228, 14).addBox(-1.405F, -1.8F, -2.4275F, 2.81F, 1.2F, 4.44F, new CubeDeformation(0.0F))
		.texOffs(2, 29).addBox(-1.335F, -3.0F, -2.3475F, 2.67F, 1.2F, 4.28F, new CubeDeformation(0.0F))
		.texOffs(20, 29).addBox(-1.2F, -0.375F, 2.2175F, 2.4F, 0.55F, 0.45F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.1F, 0.2075F));
		// 256 by 256 is the texture size used to turn each texOffs into UV coordinates. The
		// texture bound to this model must match it, and every box's unwrapped footprint has to
		// fit inside it. For example, the 42-deep strip at (114, 172) unwraps to about 2 × (2.5 +
		// 42) = 89 texels wide, reaching 203.
		return LayerDefinition.create(meshdefinition, 256, 256);
	}

	/**
	 * Nothing is posed here, so every part keeps the offset and rotation from createBodyLayer. Any
	 * per-frame movement has to set ModelPart fields before renderToBuffer runs, because rendering
	 * reads whatever pose the parts hold at that moment.
	 */
	@Override
	public void setupAnim(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// ModelPart.render applies each part's pose on the pose stack, draws its boxes, then
		// recurses into its children. This single call therefore draws the whole tree with shared
		// light, overlay and packed colour values.
		rifle_laser_moderno_v3_rig.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
