/*
 * Draws a drilling rig in world space, relative to the block, from fields read off
 * PerforadoraIndustrialBlockEntity: the work area bounds (minX..maxX, minZ..maxZ), startY, the
 * cursor column and the current dig depth. render picks what to draw from estado. It draws nothing
 * in three states, caution stripes around the area while the frame is being built, and otherwise
 * the overhead beams, carriage, mast and bit. Every shape is an axis-aligned box built by caja,
 * which splits it into faces through cara and vertices through vert. getRenderBoundingBox,
 * shouldRenderOffScreen and getViewDistance keep the rig drawn when the block itself is far away
 * or out of view.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.indtustrialbuild.block.entity.PerforadoraIndustrialBlockEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.AABB;

public class PerforadoraIndustrialBER implements BlockEntityRenderer<PerforadoraIndustrialBlockEntity> {

    private static final ResourceLocation PORTICO = ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "textures/block/portico_perforadora.png");
    private static final ResourceLocation CAUTION = ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "textures/block/perforadora_industrial_caution.png");

    /**
     * ALTURA_ARMAZON is added to startY both for the top of the culling box and for the beam
     * height in render, so the two stay in step if it changes.
     */
    private static final int ALTURA_ARMAZON = 5;
    /**
     * Half-thicknesses in blocks: each box spans twice the value around its centre line, so RIEL
     * gives beams 0.18 thick and FRANJA gives stripes 0.14 wide.
     */
    private static final float RIEL = 0.09f;
    private static final float CARRO = 0.28f;
    private static final float VAST = 0.10f;
    private static final float BROCA = 0.17f;
    private static final float FRANJA = 0.07f;

    public PerforadoraIndustrialBER(BlockEntityRendererProvider.Context ctx) {
    }

    /** Cubre todo el terreno vaciado + el voladizo (margen de 1) para que no se invisibilice. */
    @Override
    public AABB getRenderBoundingBox(PerforadoraIndustrialBlockEntity be) {
        // An unlinked rig has no area yet, so culling uses only this block's cube.
        if (be.estado == PerforadoraIndustrialBlockEntity.Estado.SIN_VINCULAR) {
            return new AABB(be.getBlockPos());
        }
        // The lowest point is one block under whichever of currentY, limpiezaY and startY is
        // lowest; e.g. startY 64, limpiezaY 60 and currentY 40 give minY 39 and maxY 70.
        int minY = Math.min(Math.min(be.currentY, be.limpiezaY), be.startY) - 1;
        int maxY = be.startY + ALTURA_ARMAZON + 1;
        // X and Z fold the block position into the min and max so the box still holds the block
        // when it sits outside the area, and +1 reaches the far face of the last block.
        return new AABB(
                Math.min(be.minX, be.getBlockPos().getX()), minY, Math.min(be.minZ, be.getBlockPos().getZ()),
                Math.max(be.maxX, be.getBlockPos().getX()) + 1, maxY, Math.max(be.maxZ, be.getBlockPos().getZ()) + 1
        );
    }

    @Override
    public void render(PerforadoraIndustrialBlockEntity be, float partialTick, PoseStack poseStack,
            MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // These three states draw nothing at all.
        if (be.estado == PerforadoraIndustrialBlockEntity.Estado.SIN_VINCULAR
                || be.estado == PerforadoraIndustrialBlockEntity.Estado.DESARMANDO
                || be.estado == PerforadoraIndustrialBlockEntity.Estado.TERMINADO) return;

        BlockPos origen = be.getBlockPos();
        // Coordinates are made relative to the block because the pose stack arrives at the block's
        // corner; +1 on the max side covers the whole last block, e.g. minX 10, maxX 20 and block
        // x 15 give x0 -5 and x1 6.
        float x0 = be.minX - origen.getX();
        float x1 = be.maxX - origen.getX() + 1;
        float z0 = be.minZ - origen.getZ();
        float z1 = be.maxZ - origen.getZ() + 1;
        PoseStack.Pose pose = poseStack.last();

        if (be.estado == PerforadoraIndustrialBlockEntity.Estado.CONSTRUYENDO_ARMAZON) {
            // Franjas de precaución en los 4 bordes del terreno.
            VertexConsumer vc = buffer.getBuffer(RenderType.entityCutoutNoCull(CAUTION));
            // Stripes start 0.02 above the startY level so their bottom does not coincide with the
            // ground surface, and they are 0.22 tall.
            float y = (be.startY - origen.getY()) + 0.02f;
            float yh = y + 0.22f;
            // Each stripe straddles an edge, running FRANJA to either side of it; the X stripes
            // span x0..x1 and the Z stripes z0..z1, so they overlap at the corners.
            caja(pose, vc, packedLight, x0, y, z0 - FRANJA, x1, yh, z0 + FRANJA);
            caja(pose, vc, packedLight, x0, y, z1 - FRANJA, x1, yh, z1 + FRANJA);
            caja(pose, vc, packedLight, x0 - FRANJA, y, z0, x0 + FRANJA, yh, z1);
            caja(pose, vc, packedLight, x1 - FRANJA, y, z0, x1 + FRANJA, yh, z1);
            // Returning here keeps the gantry from being drawn while the frame is still being
            // built.
            return;
        }

        // Pórtico interior: vigas, carro, mástil y broca.
        float rx0 = be.minX + 1 - origen.getX();
        // Beams are inset one block from each side: with minX 10 and maxX 20 the X beam runs from
        // world x 11 to x 20, while the area itself spans 10 to 21.
        float rx1 = be.maxX - origen.getX();
        float rz0 = be.minZ + 1 - origen.getZ();
        float rz1 = be.maxZ - origen.getZ();
        // +0.5 centres the carriage, mast and bit on the cursor block column.
        float cx = be.cursorX - origen.getX() + 0.5f;
        float cz = be.cursorZ - origen.getZ() + 0.5f;
        // topY is the middle of the block at startY + ALTURA_ARMAZON - 1; when startY equals the
        // block's own Y that is 4.5.
        float topY = (be.startY + ALTURA_ARMAZON - 1) - origen.getY() + 0.5f;
        // While clearing, the bit follows limpiezaY; in every other drawn state it follows
        // currentY.
        int worldY = be.estado == PerforadoraIndustrialBlockEntity.Estado.LIMPIEZA_INICIAL ? be.limpiezaY : be.currentY;
        float dy = worldY - origen.getY();

        // The no-cull cutout type shows each face from both sides, so boxes stay visible whatever
        // their face winding.
        VertexConsumer vc = buffer.getBuffer(RenderType.entityCutoutNoCull(PORTICO));
        caja(pose, vc, packedLight, rx0, topY - RIEL, cz - RIEL, rx1, topY + RIEL, cz + RIEL);       // viga X
        caja(pose, vc, packedLight, cx - RIEL, topY - RIEL, rz0, cx + RIEL, topY + RIEL, rz1);       // viga Z
        // The carriage is 0.56 wide and 0.40 tall, centred where the two beams cross.
        caja(pose, vc, packedLight, cx - CARRO, topY - 0.20f, cz - CARRO, cx + CARRO, topY + 0.20f, cz + CARRO); // carro
        // Mástil y broca, a la altura actual de perforación.
        caja(pose, vc, packedLight, cx - VAST, dy + 1, cz - VAST, cx + VAST, topY, cz + VAST);
        caja(pose, vc, packedLight, cx - BROCA, dy, cz - BROCA, cx + BROCA, dy + 1, cz + BROCA);
    }

    /**
     * Builds a box from its min and max corners; each face gets UVs running from 0 to its edge
     * lengths, so a face one block across maps the texture once and thinner parts show only a
     * slice of it.
     */
    private static void caja(PoseStack.Pose pose, VertexConsumer vc, int light, float x0, float y0, float z0, float x1, float y1, float z1) {
        float lx = x1 - x0, ly = y1 - y0, lz = z1 - z0;
        cara(pose, vc, light, x0, y1, z0, x1, y1, z0, x1, y1, z1, x0, y1, z1, lx, lz, 0, 1, 0);   // Arriba
        cara(pose, vc, light, x0, y0, z1, x1, y0, z1, x1, y0, z0, x0, y0, z0, lx, lz, 0, -1, 0);  // Abajo
        cara(pose, vc, light, x1, y1, z1, x0, y1, z1, x0, y0, z1, x1, y0, z1, lx, ly, 0, 0, 1);   // Sur
        cara(pose, vc, light, x0, y1, z0, x1, y1, z0, x1, y0, z0, x0, y0, z0, lx, ly, 0, 0, -1);  // Norte
        cara(pose, vc, light, x1, y1, z0, x1, y1, z1, x1, y0, z1, x1, y0, z0, lz, ly, 1, 0, 0);   // Este
        cara(pose, vc, light, x0, y1, z1, x0, y1, z0, x0, y0, z0, x0, y0, z1, lz, ly, -1, 0, 0);  // Oeste
    }

    /**
     * Emits one quad from four corners given in order, pairing them with the UV corners (0,v),
     * (u,v), (u,0) and (0,0) and one shared normal.
     */
    private static void cara(PoseStack.Pose pose, VertexConsumer vc, int light, float x0, float y0, float z0, float x1, float y1, float z1,
            float x2, float y2, float z2, float x3, float y3, float z3, float u, float v, float nx, float ny, float nz) {
        vert(pose, vc, light, x0, y0, z0, 0, v, nx, ny, nz);
        vert(pose, vc, light, x1, y1, z1, u, v, nx, ny, nz);
        vert(pose, vc, light, x2, y2, z2, u, 0, nx, ny, nz);
        vert(pose, vc, light, x3, y3, z3, 0, 0, nx, ny, nz);
    }

    private static void vert(PoseStack.Pose pose, VertexConsumer vc, int light, float x, float y, float z, float u, float v, float nx, float ny, float nz) {
        // Vertices are untinted white, take no overlay and share the block's packed light, and the
        // normal is transformed by the pose so lighting follows the pose stack.
        vc.addVertex(pose, x, y, z).setColor(255, 255, 255, 255).setUv(u, v).setOverlay(OverlayTexture.NO_OVERLAY).setLight(light).setNormal(pose, nx, ny, nz);
    }

    @Override
    public boolean shouldRenderOffScreen(PerforadoraIndustrialBlockEntity be) {
        // Drawing off screen matters because the rig can reach far beyond the block's own cube.
        return true;
    }

    @Override
    public int getViewDistance() {
        // Keeps the rig drawn up to 256 blocks away.
        return 256;
    }
}
