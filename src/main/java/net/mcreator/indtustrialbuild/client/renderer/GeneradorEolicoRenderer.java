package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.indtustrialbuild.block.GeneradorEolicoBlock;
import net.mcreator.indtustrialbuild.block.entity.GeneradorEolicoBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Rotor eólico sin Flywheel: el gemelo vanilla de flywheel/EolicoVisual + EolicoAspasMesh.
 * Cuatro aspas planas a 90 grados en el plano XY, con el radio y la textura del tipo de rotor del
 * slot 0, girando en el cubo del generador hacia su FACING.
 */
public class GeneradorEolicoRenderer implements BlockEntityRenderer<GeneradorEolicoBlockEntity> {

	/**
	 * Indexados por getTipoRotor (0..4), en el mismo orden que en EolicoVisual.
	 */
	private static final ResourceLocation[] TEXTURAS = {
		ResourceLocation.parse("indtustrialbuild:block/rotor_aspas_madera"),
		ResourceLocation.parse("indtustrialbuild:block/rotor_aspas_hierro"),
		ResourceLocation.parse("indtustrialbuild:block/rotor_aspas_bronce"),
		ResourceLocation.parse("indtustrialbuild:block/rotor_aspas_acero"),
		ResourceLocation.parse("indtustrialbuild:block/rotor_aspas_carbono")
	};
	private static final float[] RADIOS = {2.5f, 3.5f, 3.5f, 4.5f, 5.5f};
	private static final float ANCHO = 0.3f;
	private static final float GROSOR = 0.06f;
	// Luz fija al máximo, como la malla de Flywheel.
	private static final int LUZ = LightTexture.pack(15, 15);

	public GeneradorEolicoRenderer(BlockEntityRendererProvider.Context ctx) {
	}

	private static int tipo(GeneradorEolicoBlockEntity be) {
		int tipo = be.getTipoRotor(be.getItem(0));
		return tipo < RADIOS.length ? tipo : -1;
	}

	@Override
	public void render(GeneradorEolicoBlockEntity be, float partialTick, PoseStack poseStack,
			MultiBufferSource buffer, int packedLight, int packedOverlay) {
		// Sin rotor no hay aspas; sin nivel no hay tiempo de juego.
		int tipo = tipo(be);
		if (tipo < 0 || be.getLevel() == null) return;
		BlockState state = be.getBlockState();
		if (!state.hasProperty(GeneradorEolicoBlock.FACING)) return;
		Direction facing = state.getValue(GeneradorEolicoBlock.FACING);

		// NORTH y cualquier otro valor quedan en 0.
		float yaw = switch (facing) {
			case SOUTH -> 180.0f;
			case EAST -> -90.0f;
			case WEST -> 90.0f;
			default -> 0.0f;
		};
		float giro = be.getRenderRotation(be.getLevel().getGameTime(), partialTick);
		TextureAtlasSprite sprite = Minecraft.getInstance()
				.getTextureAtlas(TextureAtlas.LOCATION_BLOCKS).apply(TEXTURAS[tipo]);

		poseStack.pushPose();
		// Mismo orden que el visual: cubo, yaw, 0.51 hacia el frente y el giro sobre el eje del
		// frente (grados).
		poseStack.translate(0.5, GeneradorEolicoBlockEntity.ALTURA_CUBO, 0.5);
		poseStack.mulPose(Axis.YP.rotationDegrees(yaw));
		poseStack.translate(0.0, 0.0, -0.51);
		poseStack.mulPose(Axis.ZP.rotationDegrees(giro));
		VertexConsumer vc = buffer.getBuffer(RenderType.cutout());
		for (int aspa = 0; aspa < 4; aspa++) {
			poseStack.pushPose();
			poseStack.mulPose(Axis.ZP.rotationDegrees(aspa * 90.0f));
			dibujarAspa(poseStack.last(), vc, RADIOS[tipo], sprite);
			poseStack.popPose();
		}
		poseStack.popPose();
	}

	/**
	 * Caja plana local: x en [-ANCHO/2, ANCHO/2], y en [0, radio], z en [-GROSOR/2, GROSOR/2];
	 * frente, dorso y los dos cantos, todos con la textura completa.
	 */
	private static void dibujarAspa(PoseStack.Pose pose, VertexConsumer vc, float radio, TextureAtlasSprite s) {
		float x1 = -ANCHO / 2, x2 = ANCHO / 2;
		float y1 = 0, y2 = radio;
		float zF = -GROSOR / 2, zA = GROSOR / 2;
		float su = s.getU0(), eu = s.getU1(), sv = s.getV0(), ev = s.getV1();
		// frente (z-)
		cara(pose, vc, x1, y2, zF, x2, y2, zF, x2, y1, zF, x1, y1, zF, su, sv, eu, ev, 0, 0, -1);
		// dorso (z+)
		cara(pose, vc, x1, y1, zA, x2, y1, zA, x2, y2, zA, x1, y2, zA, su, ev, eu, sv, 0, 0, 1);
		// canto x+
		cara(pose, vc, x2, y2, zF, x2, y2, zA, x2, y1, zA, x2, y1, zF, su, sv, eu, ev, 1, 0, 0);
		// canto x-
		cara(pose, vc, x1, y1, zF, x1, y1, zA, x1, y2, zA, x1, y2, zF, su, ev, eu, sv, -1, 0, 0);
	}

	/**
	 * Un quad con las UV (ua,va) (ub,va) (ub,vb) (ua,vb) en el orden de sus vértices.
	 */
	private static void cara(PoseStack.Pose pose, VertexConsumer vc,
			float x0, float y0, float z0, float x1, float y1, float z1,
			float x2, float y2, float z2, float x3, float y3, float z3,
			float ua, float va, float ub, float vb, float nx, float ny, float nz) {
		vc.addVertex(pose, x0, y0, z0).setColor(1f, 1f, 1f, 1f).setUv(ua, va).setLight(LUZ).setNormal(pose, nx, ny, nz);
		vc.addVertex(pose, x1, y1, z1).setColor(1f, 1f, 1f, 1f).setUv(ub, va).setLight(LUZ).setNormal(pose, nx, ny, nz);
		vc.addVertex(pose, x2, y2, z2).setColor(1f, 1f, 1f, 1f).setUv(ub, vb).setLight(LUZ).setNormal(pose, nx, ny, nz);
		vc.addVertex(pose, x3, y3, z3).setColor(1f, 1f, 1f, 1f).setUv(ua, vb).setLight(LUZ).setNormal(pose, nx, ny, nz);
	}

	@Override
	public boolean shouldRenderOffScreen(GeneradorEolicoBlockEntity be) {
		// Las aspas salen mucho del bloque: se dibujan aunque el bloque quede fuera de vista.
		return true;
	}

	@Override
	public int getViewDistance() {
		return 128;
	}

	/**
	 * Cubre el círculo de las aspas alrededor del cubo (1.76 sobre el bloque) con margen.
	 */
	@Override
	public AABB getRenderBoundingBox(GeneradorEolicoBlockEntity be) {
		int tipo = tipo(be);
		float radio = tipo >= 0 ? RADIOS[tipo] : 0f;
		return new AABB(be.getBlockPos()).inflate(radio + 1.0);
	}
}
