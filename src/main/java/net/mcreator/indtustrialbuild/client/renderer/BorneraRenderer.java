/*
 * Draws a cord from each of the block entity's three terminals to its destination. A terminal is
 * skipped when it has no destination, has no cable type, or has no usable endpoint. The endpoint
 * is the nearest insulator point reported by Enganches, or else a point just inside a face of a
 * cable block at the destination. TomacorrienteRenderer.cordon draws the cord in a colour chosen
 * from the cable type.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.mcreator.indtustrialbuild.block.CableType;
import net.mcreator.indtustrialbuild.block.CableadoBlock;
import net.mcreator.indtustrialbuild.block.entity.BorneraBlockEntity;
import net.mcreator.indtustrialbuild.energia.Enganches;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Dibuja un cordón desde cada terminal de la borna hasta su destino. */
public class BorneraRenderer implements BlockEntityRenderer<BorneraBlockEntity> {

	public BorneraRenderer(BlockEntityRendererProvider.Context ctx) {}

	/**
	 * Maps each listed cable type to an opaque ARGB colour, and any other type falls back to dark
	 * grey.
	 */
	static int color(CableType t) {
		return switch (t) {
			case CABLEADO_COBRE_FINO -> 0xFF2D5FC0;
			case CABLEADO_COBRE -> 0xFF1E1E22;
			case CABLEADO_COBRE_GRUESO -> 0xFF8C1C1C;
			case CABLEADO_AT -> 0xFFD06A1A;
			default -> 0xFF444444;
		};
	}

	@Override
	public void render(BorneraBlockEntity be, float pt, PoseStack ps, MultiBufferSource buf, int light, int overlay) {
		if (be.getLevel() == null) return;
		BlockPos p = be.getBlockPos();
		for (int i = 0; i < 3; i++) {
			BlockPos d = be.destino(i);
			if (d == null) continue;
			CableadoBlock c = be.tipo(i);
			if (c == null) continue;
			BlockState s = be.getLevel().getBlockState(d);
			Vec3 t = be.puntoTerminal(i);
			// destino: aislador más cercano si existe; si no, cara del cableado
			List<Vec3> aisladores = Enganches.puntos(be.getLevel(), d);
			Vec3 b;
			if (!aisladores.isEmpty()) {
				// Insulator points are in world coordinates. The terminal point is shifted to
				// world space for the distance test, and the nearest point is shifted back to
				// block-local space.
				Vec3 tm = t.add(p.getX(), p.getY(), p.getZ());
				Vec3 mejor = aisladores.get(0);
				for (Vec3 a : aisladores) if (a.distanceToSqr(tm) < mejor.distanceToSqr(tm)) mejor = a;
				b = mejor.subtract(p.getX(), p.getY(), p.getZ());
			} else if (s.getBlock() instanceof CableadoBlock) {
				b = new Vec3(d.getX() - p.getX() + 0.5, d.getY() - p.getY() + 0.5, d.getZ() - p.getZ() + 0.5);
				// Starts at the cable block's centre and moves 0.42 toward the first face that
				// tieneCara reports, in Direction.values order: down, up, north, south, west,
				// east.
				for (Direction f : Direction.values())
					if (net.mcreator.indtustrialbuild.block.CableadoBlock.tieneCara(s, f)) {
						b = b.add(f.getStepX() * 0.42, f.getStepY() * 0.42, f.getStepZ() * 0.42); break;
					}
			} else continue;
			// cordón como el de los tomacorrientes
			TomacorrienteRenderer.cordon(ps, buf.getBuffer(RenderType.entitySolid(TomacorrienteRenderer.BLANCO)),
					t, b, color(c.cableType), light, overlay, 0.04375f, 0.06);
		}
	}

	@Override
	public AABB getRenderBoundingBox(BorneraBlockEntity be) {
		// The one-block box grown by 11 on every side spans 23 blocks.
		return new AABB(be.getBlockPos()).inflate(11);
	}
}
