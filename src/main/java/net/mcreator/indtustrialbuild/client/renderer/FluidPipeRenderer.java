package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.indtustrialbuild.block.AbstractFluidPipeBlock;
import net.mcreator.indtustrialbuild.block.entity.AbstractFluidPipeBlockEntity;
import net.mcreator.indtustrialbuild.client.PipeFlowGeometry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.fluids.FluidStack;

import org.joml.Matrix4f;

/**
 * Renderiza el fluido transportado por cada tubo.
 *
 * La geometría se deriva de las conexiones reales del BlockState mediante
 * PipeFlowGeometry.build(); cada box se pinta con la textura "flowing" del fluido.
 *
 * Color y textura vienen de IClientFluidTypeExtensions + TextureAtlasSprite. El color
 * se tiñe por vértice. El alfa se modula con una onda senoidal según la posición a lo
 * largo del eje del box (`BAND_FREQ` / `BAND_SPEED`).
 *
 * Cuando el tanque está vacío pero hubo actividad reciente, se usa
 * AbstractFluidPipeBlockEntity.getLastSeenFluid() con un grosor fijo.
 */
public class FluidPipeRenderer implements BlockEntityRenderer<AbstractFluidPipeBlockEntity> {
    /** Frecuencia espacial de la banda (ciclos por bloque) — más alto = más bandas. */
    private static final float BAND_FREQ = 1.5f;
    /** Velocidad de la banda (ciclos por segundo). El signo se invierte según el sentido del flujo. */
    private static final float BAND_SPEED = 1.2f;

    public FluidPipeRenderer(BlockEntityRendererProvider.Context ctx) {
    }

    @Override
    public void render(AbstractFluidPipeBlockEntity be, float partialTick, PoseStack ps,
            MultiBufferSource buf, int light, int overlay) {
        Level level = be.getLevel();
        if (level == null) return;

        FluidStack fluidStack = be.getFluidHandler().getFluidInTank(0);
        boolean graciaPorActividad = false;
        if (fluidStack.isEmpty()) {
            // Tanque vacío: solo se sigue pintando si hubo actividad dentro del periodo de gracia
            // y se conoce el último fluido visto.
            long lastActivity = be.getLastActivityTick();
            // Keep drawing an empty pipe only while all three hold: a negative activity tick means
            // no activity yet, the grace period has not passed, and a last fluid is known.
            if (lastActivity < 0
                    || level.getGameTime() - lastActivity > AbstractFluidPipeBlockEntity.ACTIVITY_GRACE_TICKS
                    || be.getLastSeenFluid().isEmpty()) {
                return;
            }
            fluidStack = be.getLastSeenFluid();
            graciaPorActividad = true;
        }

        BlockState state = be.getBlockState();
        // BlockState.getValue throws for a property the block lacks, so only pipe blocks reach the
        // connection reads below.
        if (!(state.getBlock() instanceof AbstractFluidPipeBlock)) return;
        boolean north = state.getValue(AbstractFluidPipeBlock.NORTH);
        boolean south = state.getValue(AbstractFluidPipeBlock.SOUTH);
        boolean east  = state.getValue(AbstractFluidPipeBlock.EAST);
        boolean west  = state.getValue(AbstractFluidPipeBlock.WEST);
        boolean up    = state.getValue(AbstractFluidPipeBlock.UP);
        boolean down  = state.getValue(AbstractFluidPipeBlock.DOWN);

        // ──────────────────────────────────────────────────────────────────────────
        // Textura + tinte
        // ──────────────────────────────────────────────────────────────────────────
        IClientFluidTypeExtensions ext = IClientFluidTypeExtensions.of(fluidStack.getFluid().getFluidType());
        TextureAtlasSprite sprite = Minecraft.getInstance()
            .getTextureAtlas(InventoryMenu.BLOCK_ATLAS)
            .apply(ext.getFlowingTexture());
        int tint = ext.getTintColor(); // 0xAARRGGBB

        // Unpack the ARGB tint into 0..1 floats; for example 0x80FF0000 gives a≈0.50, r=1, g=0,
        // b=0.
        float a = ((tint >> 24) & 0xFF) / 255.0f;
        float r = ((tint >> 16) & 0xFF) / 255.0f;
        float g = ((tint >> 8)  & 0xFF) / 255.0f;
        float b = (tint         & 0xFF) / 255.0f;
        // A tint with near-zero alpha would make the fluid invisible, so it falls back to 0.85.
        if (a < 0.01f) a = 0.85f;

        // Sprite bounds inside the block atlas; corners() only reorders these four values, so UVs
        // never leave the sprite.
        float su = sprite.getU0(), eu = sprite.getU1();
        float sv = sprite.getV0(), ev = sprite.getV1();

        // World coordinates, not local ones, keep the band phase continuous across neighbouring
        // pipes.
        BlockPos pos = be.getBlockPos();
        // % 1200 para no perder precisión en float con gameTime grande.
        double time = (level.getGameTime() % 1200L) + partialTick;

        // Grace mode has no real amount, so it uses a fixed half-thickness; otherwise thickness
        // comes from the amount measured against 1000.
        float baseHalf = graciaPorActividad
                ? 0.120000005f
                : PipeFlowGeometry.halfForAmount(fluidStack.getAmount(), 1000);

        // Translucent buffer, because the band wave changes alpha per box.
        VertexConsumer vc = buf.getBuffer(RenderType.translucent());
        Matrix4f mat = ps.last().pose();
        // Can be null; then a centre box has no length axis and its flow is treated as positive.
        Direction entradaDesde = be.getLastInputSide();

        for (PipeFlowGeometry.Box box : PipeFlowGeometry.build(north, south, east, west, up, down, baseHalf)) {
            float bandA = a;
            // Boxes sin eje propio (centro): la textura sigue el eje de la entrada, si se conoce.
            Direction.Axis lengthAxis = box.axis() != null ? box.axis()
                    : (entradaDesde != null ? entradaDesde.getAxis() : null);
            // Arm boxes take the direction from their own side and the input side; the centre box
            // compares the input side with itself.
            boolean neg = box.axis() != null
                    ? PipeFlowGeometry.flowVaHaciaNegativo(box.dir(), entradaDesde)
                    : (entradaDesde != null && PipeFlowGeometry.flowVaHaciaNegativo(entradaDesde, entradaDesde));
            if (box.axis() != null) {
                float sign = neg ? -1.0f : 1.0f;
                // Phase comes from the box centre along its own axis only.
                float worldCoord = switch (box.axis()) {
                    case X -> pos.getX() + (box.x0() + box.x1()) * 0.5f;
                    case Y -> pos.getY() + (box.y0() + box.y1()) * 0.5f;
                    case Z -> pos.getZ() + (box.z0() + box.z1()) * 0.5f;
                };
                // Oscilación por caja (= banda), no por píxel, según la coordenada mundial del centro.
                float wave = (float) Math.sin(2.0 * Math.PI
                        * (worldCoord * BAND_FREQ - sign * time * BAND_SPEED / 20.0));
                // Alpha swings between 0.2a and 1.0a. The phase wraps cleanly at 1200 ticks
                // because 1200 × 1.2 / 20 = 72 whole cycles.
                bandA = a * (0.6f + 0.4f * wave);
            }
            drawBox(vc, mat, box, su, eu, sv, ev, r, g, b, bandA, light,
                    lengthAxis, neg);
        }
    }

    /**
     * Pinta las caras del box que este indica como visibles.
     * Las UVs van por el mapa de rotaciones de PipeFlowGeometry.
     */
    private void drawBox(VertexConsumer vc, Matrix4f mat, PipeFlowGeometry.Box box,
            float su, float eu, float sv, float ev, float r, float g, float b, float a, int light,
            Direction.Axis lengthAxis, boolean neg) {
        float x0 = box.x0(), y0 = box.y0(), z0 = box.z0();
        float x1 = box.x1(), y1 = box.y1(), z1 = box.z1();
        // Each face gets its own UV rotation so the flowing texture runs along the length axis and
        // flips with the flow direction.
        float[] cUp = corners(PipeFlowGeometry.rotForFace(PipeFlowGeometry.Face.UP, lengthAxis, neg), su, eu, sv, ev);
        float[] cDown = corners(PipeFlowGeometry.rotForFace(PipeFlowGeometry.Face.DOWN, lengthAxis, neg), su, eu, sv, ev);
        float[] cNorth = corners(PipeFlowGeometry.rotForFace(PipeFlowGeometry.Face.NORTH, lengthAxis, neg), su, eu, sv, ev);
        float[] cSouth = corners(PipeFlowGeometry.rotForFace(PipeFlowGeometry.Face.SOUTH, lengthAxis, neg), su, eu, sv, ev);
        float[] cEast = corners(PipeFlowGeometry.rotForFace(PipeFlowGeometry.Face.EAST, lengthAxis, neg), su, eu, sv, ev);
        float[] cWest = corners(PipeFlowGeometry.rotForFace(PipeFlowGeometry.Face.WEST, lengthAxis, neg), su, eu, sv, ev);
        // Each quad's corner order matches the UV sequence from corners(), so reordering the
        // vertices rotates or mirrors the texture on that face.
        if (box.faceUp())
            quad(vc, mat, x0, y1, z0, cUp[0], cUp[1], x0, y1, z1, cUp[6], cUp[7], x1, y1, z1, cUp[4], cUp[5],
                    x1, y1, z0, cUp[2], cUp[3], r, g, b, a, light, 0, 1, 0);
        if (box.faceDown())
            quad(vc, mat, x0, y0, z1, cDown[0], cDown[1], x0, y0, z0, cDown[6], cDown[7], x1, y0, z0, cDown[4], cDown[5],
                    x1, y0, z1, cDown[2], cDown[3], r, g, b, a, light, 0, -1, 0);
        if (box.faceNorth())
            quad(vc, mat, x0, y1, z0, cNorth[0], cNorth[1], x1, y1, z0, cNorth[2], cNorth[3], x1, y0, z0, cNorth[4], cNorth[5],
                    x0, y0, z0, cNorth[6], cNorth[7], r, g, b, a, light, 0, 0, -1);
        if (box.faceEast())
            quad(vc, mat, x1, y1, z0, cEast[0], cEast[1], x1, y1, z1, cEast[2], cEast[3], x1, y0, z1, cEast[4], cEast[5],
                    x1, y0, z0, cEast[6], cEast[7], r, g, b, a, light, 1, 0, 0);
        if (box.faceSouth())
            quad(vc, mat, x1, y1, z1, cSouth[0], cSouth[1], x0, y1, z1, cSouth[2], cSouth[3], x0, y0, z1, cSouth[4], cSouth[5],
                    x1, y0, z1, cSouth[6], cSouth[7], r, g, b, a, light, 0, 0, 1);
        if (box.faceWest())
            quad(vc, mat, x0, y1, z1, cWest[0], cWest[1], x0, y1, z0, cWest[2], cWest[3], x0, y0, z0, cWest[4], cWest[5],
                    x0, y0, z1, cWest[6], cWest[7], r, g, b, a, light, -1, 0, 0);
    }

    /** Cuatro UVs (u,v por esquina) rotadas rot*90°. */
    private static float[] corners(int rot, float su, float eu, float sv, float ev) {
        // Base corner order is (su,sv), (eu,sv), (eu,ev), (su,ev); rot shifts the start, so rot=1
        // starts at (eu,sv).
        float[] cu = { su, eu, eu, su };
        float[] cv = { sv, sv, ev, ev };
        // & 3 keeps indices in 0..3 for any rot, including negative ones: -1 & 3 = 3.
        int i0 = rot & 3, i1 = (rot + 1) & 3, i2 = (rot + 2) & 3, i3 = (rot + 3) & 3;
        return new float[] { cu[i0], cv[i0], cu[i1], cv[i1], cu[i2], cv[i2], cu[i3], cv[i3] };
    }

    private void quad(VertexConsumer vc, Matrix4f mat,
            float x0, float y0, float z0, float u0, float v0,
            float x1, float y1, float z1, float u1, float v1,
            float x2, float y2, float z2, float u2, float v2,
            float x3, float y3, float z3, float u3, float v3,
            float r, float g, float b, float a, int light,
            float nx, float ny, float nz) {
        v(vc, mat, x0, y0, z0, u0, v0, r, g, b, a, light, nx, ny, nz);
        v(vc, mat, x1, y1, z1, u1, v1, r, g, b, a, light, nx, ny, nz);
        v(vc, mat, x2, y2, z2, u2, v2, r, g, b, a, light, nx, ny, nz);
        v(vc, mat, x3, y3, z3, u3, v3, r, g, b, a, light, nx, ny, nz);
    }

    /** Vértice con posición, color, UV, luz y normal. */
    private void v(VertexConsumer vc, Matrix4f mat,
            float x, float y, float z, float u, float v,
            float r, float g, float b, float a, int light,
            float nx, float ny, float nz) {
        vc.addVertex(mat, x, y, z)
          .setColor(r, g, b, a)
          .setUv(u, v)
          .setLight(light)
          .setNormal(nx, ny, nz);
    }

    @Override
    public boolean shouldRenderOffScreen(AbstractFluidPipeBlockEntity be) {
        // Drawn only while the block itself is inside the view frustum.
        return false;
    }

    /**
     * Draw distance in blocks.
     */
    public int getViewDistance() {
        return 64;
    }
}
