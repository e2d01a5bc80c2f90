/*
 * Draws the oil pump's pipe as a column of textured segments below the block, one per unit of
 * profundidadTuberia. render fetches the pipe sprite from the block atlas and places each segment.
 * dibujarSegmentoTuberia builds a four-fin cross for each segment, and quad turns each fin's base
 * line into a vertical plane. getRenderBoundingBox extends the culling box downward by the same
 * depth so the whole column stays inside it.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.indtustrialbuild.block.entity.BombaPetroleoBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.AABB;

public class BombaPetroleoRenderer implements BlockEntityRenderer<BombaPetroleoBlockEntity> {

    private static final ResourceLocation TEXTURA_TUBERIA =
            ResourceLocation.parse("indtustrialbuild:block/tuberia_bomba");

    public BombaPetroleoRenderer(BlockEntityRendererProvider.Context ctx) {}

    @Override
    public void render(BombaPetroleoBlockEntity be, float partialTick,
                       PoseStack poseStack, MultiBufferSource buffers,
                       int packedLight, int packedOverlay) {

        // A depth of zero or less draws nothing and returns before any atlas lookup.
        int profundidad = be.profundidadTuberia;
        if (profundidad <= 0) return;

        Minecraft mc = Minecraft.getInstance();
        TextureAtlasSprite sprite = mc.getTextureAtlas(
                TextureAtlas.LOCATION_BLOCKS).apply(TEXTURA_TUBERIA);

        VertexConsumer vc = buffers.getBuffer(RenderType.cutoutMipped());

        poseStack.pushPose();

        float ancho = 0.15f;

        // Segment i is translated to y = 1 - i and spans local y 0 to -1, so i = 1 fills the block
        // just below the pump. The inner push and pop keep these offsets from adding up.
        for (int i = 1; i <= profundidad; i++) {
            poseStack.pushPose();
            // cada segmento ocupa su propio bloque
            poseStack.translate(0.5, -(double)i + 1.0, 0.5);
            dibujarSegmentoTuberia(poseStack, vc, ancho, sprite, packedLight);
            poseStack.popPose();
        }

        poseStack.popPose();
    }

    private void dibujarSegmentoTuberia(PoseStack poseStack, VertexConsumer vc,
                                        float r, TextureAtlasSprite s, int luz) {
        // Dibujamos una cruz de 4 planos
        PoseStack.Pose pose = poseStack.last();
        // Each fin spans the full sprite, with U across its width and V from y 0 down to -1.
        float u0 = s.getU0(), u1 = s.getU1();
        float v0 = s.getV0(), v1 = s.getV1();

        // Each base line is one side of a 2r square. With r = 0.15 this fin runs from z -0.30 to 0
        // at x = 0, and the four fins form a plus shape 0.6 wide.
        quad(pose, vc, -r, 0, -r,  r, -1, -r,  luz, u0,v0, u1,v1,  0,0,-1);
        quad(pose, vc,  r, 0,  r, -r, -1,  r,  luz, u0,v0, u1,v1,  0,0, 1);
        quad(pose, vc,  r, 0, -r,  r, -1,  r,  luz, u0,v0, u1,v1,  1,0,0);
        quad(pose, vc, -r, 0,  r, -r, -1, -r,  luz, u0,v0, u1,v1, -1,0,0);
    }

    private void quad(PoseStack.Pose pose, VertexConsumer vc,
                      float x1, float y1, float z1,
                      float x2, float y2, float z2,
                      int luz, float u0, float v0, float u1, float v1,
                      float nx, float ny, float nz) {
        // El plano se traza perpendicular al segmento (x1,z1)-(x2,z2), centrado en su punto medio
        float mx = (x1+x2)/2f, mz = (z1+z2)/2f;
        float dx = x2-x1, dz = z2-z1;
        // p is the segment turned a quarter turn and halved, so corners a and b lie half its
        // length either side of the midpoint.
        float px = -dz * 0.5f, pz = dx * 0.5f;

        float ax = mx - px, az = mz - pz;
        float bx = mx + px, bz = mz + pz;

        vc.addVertex(pose, ax, y1, az).setColor(1f,1f,1f,1f).setUv(u0,v0).setLight(luz).setNormal(pose, nx,ny,nz);
        vc.addVertex(pose, bx, y1, bz).setColor(1f,1f,1f,1f).setUv(u1,v0).setLight(luz).setNormal(pose, nx,ny,nz);
        vc.addVertex(pose, bx, y2, bz).setColor(1f,1f,1f,1f).setUv(u1,v1).setLight(luz).setNormal(pose, nx,ny,nz);
        vc.addVertex(pose, ax, y2, az).setColor(1f,1f,1f,1f).setUv(u0,v1).setLight(luz).setNormal(pose, nx,ny,nz);
    }

    @Override public boolean shouldRenderOffScreen(BombaPetroleoBlockEntity be) { return true; }
    public int getViewDistance() { return 64; }
    @Override public AABB getRenderBoundingBox(BombaPetroleoBlockEntity be) {
        // Clamping keeps negative depths from inverting the box. A pump at y 64 with depth 10 gets
        // a box from y 53 to 66.
        int profundidad = Math.max(0, be.profundidadTuberia);
        BlockPos p = be.getBlockPos();

        return new AABB(
                p.getX() - 1, p.getY() - profundidad - 1, p.getZ() - 1,
                p.getX() + 2, p.getY() + 2,                 p.getZ() + 2
        );
    }
}
