/*
 * Draws a fluid tank's contents as translucent flat quads spanning the multiblock interior. render
 * reads tank 0's amount and capacity, eases a displayed fill level stored on the block entity
 * toward the real fraction on each frame, then sizes a box inset by M from the structure bounds
 * and covers it with the fluid's still sprite and tint. getRenderBoundingBox and
 * shouldRenderOffScreen widen culling to the whole structure. quad and v write four vertices
 * sharing colour, light and normal.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.indtustrialbuild.block.entity.TanqueFluidoBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

import org.joml.Matrix4f;

/**
 * Renderiza el liquido dentro del tanque en el bloque maestro (o en un bloque
 * sin maestro), cubriendo todo el interior de la estructura con quads planos.
 */
public class TanqueFluidoRenderer implements BlockEntityRenderer<TanqueFluidoBlockEntity> {

	/**
	 * Inset in blocks between the fluid box and each outer face; in a 3-block-tall tank a full
	 * fill reaches y = 0.04 + 2.92 = 2.96.
	 */
	private static final float M = 0.04f;

	public TanqueFluidoRenderer(BlockEntityRendererProvider.Context ctx) {}

	@Override
	public AABB getRenderBoundingBox(TanqueFluidoBlockEntity be) {
		// Bounds are inclusive block positions, hence +1 on the max corner: a tank from (0,64,0)
		// to (2,66,2) gives a box up to (3,67,3).
		BlockPos mn = be.getMbMin();
		BlockPos mx = be.getMbMax();
		if (mn != null && mx != null)
			return new AABB(mn.getX(), mn.getY(), mn.getZ(), mx.getX() + 1, mx.getY() + 1, mx.getZ() + 1);
		return new AABB(be.getBlockPos());
	}

	@Override
	public void render(TanqueFluidoBlockEntity be, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int combinedLight, int combinedOverlay) {
		// Linked non-master blocks draw nothing, so the fluid of a formed structure is drawn once.
		if (!be.isMasterBlock() && be.getMasterPos() != null)
			return;

		IFluidHandler handler = be.getFluidHandler();
		FluidStack fluid = handler.getFluidInTank(0);
		if (fluid.isEmpty())
			return;
		// A capacity of zero or less would break the fill division, so nothing is drawn.
		int cap = handler.getTankCapacity(0);
		if (cap <= 0)
			return;
		// For example 4000 of 16000 gives 0.25.
		float targetFill = (float) fluid.getAmount() / (float) cap;

		// Interpolacion SUAVE: el nivel mostrado persigue al real con un
		// lerp por frame.
		// displayedFill < 0 = no se ha pintado aun (volcado inicial).
		if (be.displayedFill < 0)
			be.displayedFill = targetFill;
		else
			be.displayedFill += (targetFill - be.displayedFill) * 0.15f;
		// The gap shrinks by 15% per render call, so easing speed follows frame rate: going from 0
		// to 1 shows 0.15, then 0.2775, and so on until the snap below.
		float fill = be.displayedFill;
		// Ya convergio: usar el valor exacto.
		if (Math.abs(fill - targetFill) < 0.0005f)
			fill = targetFill;
		// Near-empty levels are skipped rather than drawn as almost zero-height quads.
		if (fill < 0.001f)
			return;

		BlockPos mn = be.getMbMin();
		BlockPos mx = be.getMbMax();
		float ex, ey, ez;
		// Extent in blocks of the formed structure; without bounds the tank is treated as one
		// block.
		if (mn != null && mx != null) {
			ex = mx.getX() - mn.getX() + 1f;
			ey = mx.getY() - mn.getY() + 1f;
			ez = mx.getZ() - mn.getZ() + 1f;
		} else {
			ex = ey = ez = 1;
		}

		// Coordinates are local to the rendering block's pose; height grows from y0 by interior
		// height times fill, so ey 2 and fill 0.5 gives y1 = 0.04 + 0.96 = 1.0.
		float x0 = M, x1 = ex - M, z0 = M, z1 = ez - M;
		float y0 = M, y1 = y0 + (ey - 2 * M) * fill;

		IClientFluidTypeExtensions ext = IClientFluidTypeExtensions.of(fluid.getFluid().getFluidType());
		TextureAtlasSprite still = Minecraft.getInstance().getTextureAtlas(InventoryMenu.BLOCK_ATLAS)
				.apply(ext.getStillTexture());
		int tint = ext.getTintColor();
		// The tint is packed ARGB; each channel is shifted out and scaled to 0..1.
		float a = ((tint >> 24) & 0xFF) / 255f;
		float r = ((tint >> 16) & 0xFF) / 255f;
		float g = ((tint >> 8) & 0xFF) / 255f;
		float b = (tint & 0xFF) / 255f;
		if (a < 0.01f)
			a = 0.85f; // sin alpha explicito en el tinte -> liquido algo transparente

		float su = still.getU0(), eu = still.getU1();
		float sv = still.getV0(), ev = still.getV1();

		VertexConsumer vc = bufferSource.getBuffer(RenderType.translucent());
		var pose = poseStack.last().pose();

		// Cara SUPERIOR: tesela por bloque con el UV estirado en la celda.
		// Tres capas, cada una 0.002 bloques mas baja; la primera tambien se
		// dibuja hacia abajo.
		for (int k = 0; k < 3; k++) {
			float yy = y1 - k * 0.002f;
			for (float bx = 0; bx < ex; bx++)
				for (float bz = 0; bz < ez; bz++) {
					// Each cell is clipped to the inset box, and UV takes only the clipped share
					// of the sprite: the first cell spans 0.04..1, so u runs from 4% to 100% of
					// the sprite width.
					float qx0 = Math.max(x0, bx), qx1 = Math.min(x1, bx + 1);
					float qz0 = Math.max(z0, bz), qz1 = Math.min(z1, bz + 1);
					float u0 = su + (eu - su) * (qx0 - bx), u1 = su + (eu - su) * (qx1 - bx);
					float v0 = sv + (ev - sv) * (qz0 - bz), v1 = sv + (ev - sv) * (qz1 - bz);
					quad(vc, pose, qx0, yy, qz0, u0, v0, qx0, yy, qz1, u0, v1, qx1, yy, qz1, u1, v1, qx1, yy, qz0, u1, v0,
							r, g, b, a, combinedLight, 0, 1, 0);
					if (k == 0)
						quad(vc, pose, qx0, yy, qz0, u0, v0, qx1, yy, qz0, u1, v0, qx1, yy, qz1, u1, v1, qx0, yy, qz1, u0, v1,
								r, g, b, a, combinedLight, 0, -1, 0);
				}
		}
		// Caras norte (z0) y sur (z1).
		quad(vc, pose, x0, y1, z0, su, sv, x1, y1, z0, eu, sv, x1, y0, z0, eu, ev, x0, y0, z0, su, ev, r, g, b, a, combinedLight, 0, 0, -1);
		// Side faces are single quads with the whole sprite stretched over them, unlike the
		// per-block tiling on top.
		quad(vc, pose, x1, y1, z1, su, sv, x0, y1, z1, eu, sv, x0, y0, z1, eu, ev, x1, y0, z1, su, ev, r, g, b, a, combinedLight, 0, 0, 1);
		// Caras laterales (oeste x0 / este x1).
		quad(vc, pose, x0, y1, z1, su, sv, x0, y1, z0, eu, sv, x0, y0, z0, eu, ev, x0, y0, z1, su, ev, r, g, b, a, combinedLight, -1, 0, 0);
		quad(vc, pose, x1, y1, z0, su, sv, x1, y1, z1, eu, sv, x1, y0, z1, eu, ev, x1, y0, z0, su, ev, r, g, b, a, combinedLight, 1, 0, 0);
	}

	/**
	 * Writes corners in the order given, so callers control winding; every corner gets the same
	 * colour, light and normal.
	 */
	private void quad(VertexConsumer vc, Matrix4f pose, float ax, float ay, float az, float au, float av,
					  float bx, float by, float bz, float bu, float bv, float cx, float cy, float cz, float cu, float cv,
					  float dx, float dy, float dz, float du, float dv, float r, float g, float b, float a, int light,
					  float nx, float ny, float nz) {
		v(vc, pose, ax, ay, az, au, av, r, g, b, a, light, nx, ny, nz);
		v(vc, pose, bx, by, bz, bu, bv, r, g, b, a, light, nx, ny, nz);
		v(vc, pose, cx, cy, cz, cu, cv, r, g, b, a, light, nx, ny, nz);
		v(vc, pose, dx, dy, dz, du, dv, r, g, b, a, light, nx, ny, nz);
	}

	private void v(VertexConsumer vc, Matrix4f pose, float x, float y, float z, float u, float vv, float r, float g,
				   float b, float a, int light, float nx, float ny, float nz) {
		// Writes position, colour, UV, light and normal; no overlay is set.
		vc.addVertex(pose, x, y, z).setColor(r, g, b, a).setUv(u, vv).setLight(light).setNormal(nx, ny, nz);
	}

	@Override
	public boolean shouldRenderOffScreen(TanqueFluidoBlockEntity be) {
		// Master blocks render even when off screen, since the fluid box can reach far past the
		// master's own block.
		return be.isMasterBlock();
	}
}
