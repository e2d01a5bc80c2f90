package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.block.entity.SubestacionBlockEntity;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class SubestacionRenderer extends GeoBlockRenderer<SubestacionBlockEntity> {

	// === OFFSETS DE CALIBRACIÓN ===
	// Desplazamiento del modelo tras girarlo, en unidades de bloque.
	public static float offsetX = -0.5f;
	public static float offsetY = 0.0f;
	public static float offsetZ = -0.5f;

	// ===================================================

	public SubestacionRenderer(BlockEntityRendererProvider.Context ctx) {
		super(new DefaultedBlockGeoModel<>(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "subestacion")));
	}

	@Override
	protected void rotateBlock(net.minecraft.core.Direction facing, com.mojang.blaze3d.vertex.PoseStack poseStack) {
		super.rotateBlock(facing, poseStack);
		// Runs after the facing rotation, so the offsets move the model along the turned axes. The
		// default -0.5 on X and Z is half a block on each.
		poseStack.translate(offsetX, offsetY, offsetZ);
	}

	// Bornas (x modelo, z modelo) de la Subestación en coordenadas del
	// modelo; mundo() las gira según el frente del bloque.
	private static final double BORNE_X = 1.94;
	private static final double BORNE_Y = 2.45;

	/**
	 * Three terminals at the same model X and height. Each one sends its own cord to every
	 * matching bornera.
	 */
	private static final double[] BORNE_Z = new double[]{-1.0, -0.125, 0.75};
	// Color de los cordones de la subestación.
	private static final int NARANJA = 0xFFD06A1A;

	@Override
	public void render(SubestacionBlockEntity be, float pt, com.mojang.blaze3d.vertex.PoseStack ps, net.minecraft.client.renderer.MultiBufferSource buf, int light, int overlay) {
		super.render(be, pt, ps, buf, light, overlay);

		// The level is needed to read the blocks around the substation. Without it only the model
		// is drawn.
		if (be.getLevel() == null) return;
		net.minecraft.core.Direction f = be.getFrente();
		net.minecraft.core.BlockPos c = be.getBlockPos();
		int color = NARANJA;

		// Recorre la fila l=5 (lz=-4..4) buscando borneras; cada una que
		// pertenezca al aparato de la celda l=4 del mismo lz recibe un cordón
		// desde cada borna.
		com.mojang.blaze3d.vertex.VertexConsumer vc = null;
		for (int lz = -4; lz <= 4; lz++) {
			int[] w = SubestacionBlockEntity.aMundo(5, lz, f);
			net.minecraft.core.BlockPos bp = c.offset(w[0], 0, w[1]);
			net.minecraft.world.level.block.state.BlockState s = be.getLevel().getBlockState(bp);
			if (!(s.getBlock() instanceof net.mcreator.indtustrialbuild.block.BorneraBlock)) continue;
			int[] v = SubestacionBlockEntity.aMundo(4, lz, f);
			// A bornera in row l=5 counts only if its aparato is the l=4 cell of the same lz.
			// Other borneras in the row get no cord.
			if (net.mcreator.indtustrialbuild.block.BorneraBlock.aparato(s, bp).equals(c.offset(v[0], 0, v[1]))) {
				net.minecraft.core.Direction haciaValla = s.getValue(net.mcreator.indtustrialbuild.block.BorneraBlock.FACING).getOpposite();
				// The end point is relative to this block, which is the pose origin. It sits 0.45
				// toward the side opposite the bornera's FACING, at fixed height 0.55.
				net.minecraft.world.phys.Vec3 fin = new net.minecraft.world.phys.Vec3(bp.getX() - c.getX() + 0.5 + haciaValla.getStepX() * 0.45, 0.55, bp.getZ() - c.getZ() + 0.5 + haciaValla.getStepZ() * 0.45);
				// The brighter block light and the brighter sky light of this block and the bornera
				// are used, each on its own, so a cord stays lit when either end is shaded.
				int luz = net.minecraft.client.renderer.LevelRenderer.getLightColor(be.getLevel(), bp);
				// The buffer is fetched once, and only when the first cord is actually drawn.
				if (vc == null) vc = buf.getBuffer(net.minecraft.client.renderer.RenderType.entitySolid(TomacorrienteRenderer.BLANCO));
				for (double bz : BORNE_Z) {
					double[] m = mundo(BORNE_X, bz, f);
					TomacorrienteRenderer.cordon(ps, vc, new net.minecraft.world.phys.Vec3(0.5 + m[0], BORNE_Y, 0.5 + m[1]), fin, color, java.lang.Math.max(light & 0xFFFF, luz & 0xFFFF) | java.lang.Math.max(light >>> 16, luz >>> 16) << 16, overlay, 0.056250f, 0.05);
				}
			}
		}
	}

	// Punto (x, z) en el sistema girado del mundo (ver rotateBlock).
	private static double[] mundo(double x, double z, net.minecraft.core.Direction f) {
		// NORTH and any other direction leave the point unchanged. SOUTH turns it half a turn:
		// (1.94, -1.0) becomes (-1.94, 1.0).
		return switch (f) {
			case SOUTH -> new double[]{-x, -z};
			case EAST -> new double[]{-z, x};
			case WEST -> new double[]{z, -x};
			default -> new double[]{x, z};
		};
	}

	@Override
	public net.minecraft.world.phys.AABB getRenderBoundingBox(SubestacionBlockEntity be) {
		// Cubre el patio alrededor del bloque y los cordones por encima de él.
		return new net.minecraft.world.phys.AABB(be.getBlockPos()).inflate(7, 0, 7).expandTowards(0, 4.5, 0);
	}
}
