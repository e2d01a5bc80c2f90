/*
 * Draws the turret head posed by its block entity's current yaw and pitch and, while the turret is
 * firing, also draws the beam. The beam goes first and uses the same two angles that pose the
 * model, so beam and head share one aim. Its points are block-local because the pose stack is
 * still at the block's corner. The head is then drawn with the usual entity-model flip. A wide
 * render box and off-screen rendering keep a long beam visible while the block itself is out of
 * view.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.indtustrialbuild.block.entity.TorretaLaserCabezaBlockEntity;
import net.mcreator.indtustrialbuild.client.HazLaserRenderer;
import net.mcreator.indtustrialbuild.procedures.TorretaLaserCabezaProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/*
 * Renderer de la cabeza de la torreta: el modelo java gira con yaw y pitch
 * (turret_yaw/turret_pitch) y, mientras dispara, se dibuja el haz con
 * HazLaserRenderer desde la punta del cañón hasta el impacto.
 */
public class TorretaLaserCabezaRenderer implements BlockEntityRenderer<TorretaLaserCabezaBlockEntity> {
	private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "textures/entity/torreta_laser/torreta_laser_cabeza_texture.png");
	private static final double RANGO_DISPARO = 48D;
	private static final float[] COLOR_HAZ = {0.95F, 0.15F, 0.15F}; // rojo

	private final Modeltorreta_laser_cabeza<?> model;

	public TorretaLaserCabezaRenderer(BlockEntityRendererProvider.Context ctx) {
		ModelPart root = ctx.bakeLayer(Modeltorreta_laser_cabeza.LAYER_LOCATION);
		this.model = new Modeltorreta_laser_cabeza<>(root);
	}

	@Override
	public void render(TorretaLaserCabezaBlockEntity be, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
		// Haz desde la punta del cañón, en el buffer propio de RenderBuffers y vaciado al momento.
		if (be.disparoTicks > 0 && be.impactoDistancia > 0.1F) {
			// The beam needs both a firing timer above zero and an impact distance over 0.1
			// blocks, so a hit right at the muzzle draws nothing. The far end is the muzzle moved
			// impactoDistancia blocks along the unit aim vector.
			Vec3 direccion = direccionDesde(be.yawActual, be.pitchActual);
			Vec3 muzzleLocal = TorretaLaserCabezaProcedure.puntaCanon(new Vec3(0.5, 0.75, 0.5), direccion);
			Vec3 destinoLocal = muzzleLocal.add(direccion.scale(be.impactoDistancia));
			// The beam goes into the client's main buffer source and is flushed right here, in its
			// own batch, not with the batches of the buffer passed in.
			MultiBufferSource.BufferSource realBuffer = Minecraft.getInstance().renderBuffers().bufferSource();
			HazLaserRenderer.render(poseStack, realBuffer, muzzleLocal, destinoLocal, 0.08F, COLOR_HAZ[0], COLOR_HAZ[1], COLOR_HAZ[2], 0.85F);
			HazLaserRenderer.endBatch(realBuffer);
		}
		model.getTurretYaw().yRot = be.yawActual;
		model.getTurretPitch().xRot = be.pitchActual;
		poseStack.pushPose();
		poseStack.translate(0.5, 0.0, 0.5);
		// Moving up 1.5 blocks and flipping Y matches how baked entity models are laid out: their
		// parts are authored upside down around a point 24 pixels above their base.
		poseStack.translate(0.0, 1.5, 0.0);
		poseStack.scale(1.0F, -1.0F, 1.0F);
		// Render type cutout sin culling, para ver las caras posteriores al rotar la cabeza.
		VertexConsumer vc = buffer.getBuffer(RenderType.entityCutoutNoCull(TEXTURE));
		// A colour of -1 is opaque white, so the texture is drawn untinted.
		model.renderToBuffer(poseStack, vc, packedLight, packedOverlay, -1);
		poseStack.popPose();
	}

	@Override
	public AABB getRenderBoundingBox(TorretaLaserCabezaBlockEntity be) {
		// The box reaches RANGO_DISPARO blocks in every direction, so a beam within that range is
		// not culled along with the head.
		return new AABB(be.getBlockPos()).inflate(RANGO_DISPARO);
	}

	@Override
	public boolean shouldRenderOffScreen(TorretaLaserCabezaBlockEntity be) {
		return true;
	}

	/**
	 * Turns angles in radians into a unit aim vector. Yaw 0 and pitch 0 give (0, 0, -1), and yaw
	 * π/2 gives (-1, 0, 0). A positive pitch tips the vector downward, with pitch π/2 giving (0,
	 * -1, 0).
	 */
	private static Vec3 direccionDesde(float yaw, float pitch) {
		double cosPitch = Math.cos(pitch);
		double x = -Math.sin(yaw) * cosPitch;
		double y = -Math.sin(pitch);
		double z = -Math.cos(yaw) * cosPitch;
		return new Vec3(x, y, z).normalize();
	}
}
