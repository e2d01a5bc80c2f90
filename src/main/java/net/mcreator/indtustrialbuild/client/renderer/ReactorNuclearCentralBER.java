/*
 * Draws a client-side overlay for the nuclear reactor controller, but only while its block entity
 * reports both active and formed. The overlay is a faint translucent blue shell over a vessel 3
 * wide, 3 deep and 5 high, plus six thin rod columns, one lit green for each rod the block entity
 * counts. The vessel lies on the side opposite the block's facing, and all geometry is placed from
 * that direction. renderBox and quad write raw vertices into the translucent buffer, using one
 * white-texture UV and full-bright light. On every fourth game tick the pass also spawns flame and
 * spark particles, storing that tick on the block entity.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.indtustrialbuild.block.ReactorNuclearCentralBlock;
import net.mcreator.indtustrialbuild.block.entity.ReactorNuclearCentralBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.joml.Matrix4f;

public class ReactorNuclearCentralBER implements BlockEntityRenderer<ReactorNuclearCentralBlockEntity> {

	public ReactorNuclearCentralBER(BlockEntityRendererProvider.Context context) {
	}

	/**
	 * Inflating the controller's block box by 6 on every side gives a 13-block cube. That is
	 * enough for a shell reaching at most 4 blocks sideways, 3 up and 2 down.
	 */
	@Override
	public AABB getRenderBoundingBox(ReactorNuclearCentralBlockEntity be) {
		// Expand to cover the whole reactor footprint (3×3×5 area around center)
		return new AABB(be.getBlockPos()).inflate(6);
	}

	@Override
	public void render(ReactorNuclearCentralBlockEntity be, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int combinedLight, int combinedOverlay) {
		// An inactive or unformed reactor gets neither the shell nor particles.
		if (!be.activo || !be.formado) return;

		Level level = be.getLevel();
		// The pass needs the client model atlas and client particles, so it ends when there is no
		// level or the level is not client-side.
		if (level == null || !level.isClientSide()) return;

		BlockState state = level.getBlockState(be.getBlockPos());
		// The block at this position can differ from the reactor block, and without this check
		// getValue(FACING) would fail on a block that lacks that property.
		if (!(state.getBlock() instanceof ReactorNuclearCentralBlock)) return;

		Direction facing = state.getValue(ReactorNuclearCentralBlock.FACING);
		// 'in' = direction from controller blocks towards the reactor vessel
		// (opposite of the block's facing direction)
		Direction in  = facing.getOpposite();
		// 'side' = horizontal perpendicular direction
		Direction side = in.getAxis() == Direction.Axis.X ? Direction.SOUTH : Direction.EAST;

		// Bounds of the vessel footprint: depth 1..3, width -1..1
		int iLo = Integer.MAX_VALUE;
		int iHi = Integer.MIN_VALUE;
		int kLo = Integer.MAX_VALUE;
		int kHi = Integer.MIN_VALUE;
		// Trace for facing NORTH: in is SOUTH (z step +1) and side is EAST (x step +1). So dx runs
		// -1..1 and dz runs 1..3, giving iLo -1, iHi 1, kLo 1 and kHi 3. Tracking min and max
		// keeps the bounds right when in points along a negative axis.
		for (int d = 1; d <= 3; d++) {
			for (int w = -1; w <= 1; w++) {
				int dx = in.getStepX() * d + side.getStepX() * w;
				int dz = in.getStepZ() * d + side.getStepZ() * w;
				if (dx < iLo) iLo = dx;
				if (dx > iHi) iHi = dx;
				if (dz < kLo) kLo = dz;
				if (dz > kHi) kHi = dz;
			}
		}

		// Offsets name block corners, so each upper bound adds one to cover the last block; in the
		// NORTH example the shell spans x -1 to 2 and z 1 to 4. Y runs from two below the
		// controller's base to three above it, five blocks in all, relative to the block origin of
		// the pose stack.
		float x0 = iLo, x1 = iHi + 1f;
		float y0 = -2f, y1 = 3f;
		float z0 = kLo, z1 = kHi + 1f;

		// Every vertex samples this sprite's centre, so colour comes entirely from the vertex
		// colour.
		TextureAtlasSprite whiteSprite = Minecraft.getInstance()
			.getModelManager()
			.getAtlas(InventoryMenu.BLOCK_ATLAS)
			.getSprite(ResourceLocation.withDefaultNamespace("block/white_concrete"));

		// This midpoint U and V is reused for all four corners of every quad, so each face samples
		// a single texel.
		float spU = whiteSprite.getU(0.5f);
		float spV = whiteSprite.getV(0.5f);
		// Packed light with block and sky light both at 15, so the shell glows regardless of its
		// surroundings.
		int fullBright = 0xF000F0;

		poseStack.pushPose();
		Matrix4f pose = poseStack.last().pose();
		// The translucent layer lets the shell's alpha of 0.06 blend over the world behind it.
		VertexConsumer vc = bufferSource.getBuffer(RenderType.translucent());

		// ── Outer reactor box ──────────────────────────────────────────
		renderBox(vc, pose, x0, y0, z0, x1, y1, z1,
			0.05f, 0.35f, 1.0f, 0.06f,
			spU, spV, fullBright);

		// ── Fuel rod columns (6 rods, 2 depth rows × 3 width columns) ─
		int rodIdx = 0;
		// Rods light up in loop order, width column first. With a count of 3, the two rods at w -1
		// and the near rod at w 0 glow. A count of six or more lights all of them, and zero or
		// less lights none.
		int totalRods = be.contarVarrillas();
		for (int w = -1; w <= 1; w++) {
			for (int d = 0; d <= 1; d++) {
				float dRod = 1.5f + d;          // depth distance from controller
				// The 0.5 moves to the controller's block centre. Each rod sits on the centre line
				// of its width column and, at depth 1.5 or 2.5, on the boundary between vessel
				// rows 1 and 2 or rows 2 and 3. For in SOUTH and w 0, the rods stand at z 2.0 and
				// 3.0.
				float cx   = 0.5f + in.getStepX() * dRod + side.getStepX() * w;
				float cz   = 0.5f + in.getStepZ() * dRod + side.getStepZ() * w;

				boolean on = rodIdx < totalRods;
				float r = on ? 0.55f : 0.12f;
				float g = on ? 1.0f  : 0.12f;
				float b = on ? 0.20f : 0.12f;
				float a = on ? 0.95f : 0.45f;

				// Each rod is 0.14 thick and inset 0.3 from the shell's bottom and top.
				renderBox(vc, pose,
					cx - 0.07f, y0 + 0.3f, cz - 0.07f,
					cx + 0.07f, y1 - 0.3f, cz + 0.07f,
					r, g, b, a,
					spU, spV, fullBright);

				rodIdx++;
			}
		}

		poseStack.popPose();

		// ── Particles (every 4 ticks) ──────────────────────────────────
		long gameTime = level.getGameTime();
		// Render runs every frame, and several frames can fall in one tick. The stored tick allows
		// only one burst per qualifying tick.
		if (gameTime % 4 == 0 && gameTime != be.ultimoTickParticulas) {
			be.ultimoTickParticulas = gameTime;
			RandomSource rng = level.getRandom();
			BlockPos pos = be.getBlockPos();
			// A burst has at most four flames however many rods are counted, and a count of zero
			// or below spawns none.
			int activeRods = Math.min(totalRods, 4);

			for (int i = 0; i < activeRods; i++) {
				// Flames land between depth 1 and 3 and width -1 to 1 from the controller centre,
				// from two below to two above its base, and drift upward at 0.02 to 0.06.
				double px = pos.getX() + 0.5 + in.getStepX() * (1.0 + rng.nextDouble() * 2.0)
					+ side.getStepX() * (rng.nextDouble() * 2.0 - 1.0);
				double py = pos.getY() + rng.nextDouble() * 4.0 - 2.0;
				double pz = pos.getZ() + 0.5 + in.getStepZ() * (1.0 + rng.nextDouble() * 2.0)
					+ side.getStepZ() * (rng.nextDouble() * 2.0 - 1.0);
				level.addParticle(ParticleTypes.SOUL_FIRE_FLAME, px, py, pz,
					0, 0.02 + rng.nextDouble() * 0.04, 0);
			}

			// Occasional spark
			if (rng.nextInt(3) == 0) {
				// The chance is one in three per burst. The spark has no side offset, so it stays
				// on the centre line at depth 1.5 to 2.5 and height -1.5 to 1.5.
				double px = pos.getX() + 0.5 + in.getStepX() * (1.5 + rng.nextDouble());
				double py = pos.getY() + rng.nextDouble() * 3.0 - 1.5;
				double pz = pos.getZ() + 0.5 + in.getStepZ() * (1.5 + rng.nextDouble());
				level.addParticle(ParticleTypes.ELECTRIC_SPARK, px, py, pz, 0, 0.01, 0);
			}
		}
	}

	/**
	 * Emits the six faces of an axis-aligned box in one flat colour, giving each face the normal
	 * of its side. The corners are in pose space and are transformed by mat.
	 */
	private static void renderBox(VertexConsumer vc, Matrix4f mat,
			float x0, float y0, float z0, float x1, float y1, float z1,
			float r, float g, float b, float a,
			float u, float v, int light) {
		// Down (-Y)
		quad(vc, mat, x0,y0,z0, x1,y0,z0, x1,y0,z1, x0,y0,z1, r,g,b,a, u,v, light, 0,-1,0);
		// Up (+Y)
		quad(vc, mat, x0,y1,z1, x1,y1,z1, x1,y1,z0, x0,y1,z0, r,g,b,a, u,v, light, 0,1,0);
		// North (-Z)
		quad(vc, mat, x0,y1,z0, x1,y1,z0, x1,y0,z0, x0,y0,z0, r,g,b,a, u,v, light, 0,0,-1);
		// South (+Z)
		quad(vc, mat, x0,y0,z1, x1,y0,z1, x1,y1,z1, x0,y1,z1, r,g,b,a, u,v, light, 0,0,1);
		// West (-X)
		quad(vc, mat, x0,y0,z0, x0,y0,z1, x0,y1,z1, x0,y1,z0, r,g,b,a, u,v, light, -1,0,0);
		// East (+X)
		quad(vc, mat, x1,y1,z0, x1,y1,z1, x1,y0,z1, x1,y0,z0, r,g,b,a, u,v, light, 1,0,0);
	}

	/**
	 * Writes vertices a, b, c and d in that order as one quad. All four share the same colour, UV,
	 * light and normal, with no overlay.
	 */
	private static void quad(VertexConsumer vc, Matrix4f mat,
			float ax, float ay, float az,
			float bx, float by, float bz,
			float cx, float cy, float cz,
			float dx, float dy, float dz,
			float r, float g, float b, float a,
			float u, float v,
			int light, float nx, float ny, float nz) {
		vc.addVertex(mat, ax, ay, az).setColor(r, g, b, a).setUv(u, v).setOverlay(OverlayTexture.NO_OVERLAY).setLight(light).setNormal(nx, ny, nz);
		vc.addVertex(mat, bx, by, bz).setColor(r, g, b, a).setUv(u, v).setOverlay(OverlayTexture.NO_OVERLAY).setLight(light).setNormal(nx, ny, nz);
		vc.addVertex(mat, cx, cy, cz).setColor(r, g, b, a).setUv(u, v).setOverlay(OverlayTexture.NO_OVERLAY).setLight(light).setNormal(nx, ny, nz);
		vc.addVertex(mat, dx, dy, dz).setColor(r, g, b, a).setUv(u, v).setOverlay(OverlayTexture.NO_OVERLAY).setLight(light).setNormal(nx, ny, nz);
	}

	@Override
	public boolean shouldRenderOffScreen(ReactorNuclearCentralBlockEntity be) {
		// Drawing continues even when the controller block is off screen, because the shell
		// reaches several blocks beyond it.
		return true;
	}

	public int getViewDistance() {
		// The overlay stays visible from up to 64 blocks away.
		return 64;
	}
}
