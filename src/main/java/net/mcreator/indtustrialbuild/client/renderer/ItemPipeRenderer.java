/*
 * Draws the single item a pipe block entity carries and slides it across the block as a travel
 * animation. Each frame it reads from the block entity the stack, the transit start tick and
 * length, and the entry and exit sides. It turns elapsed time into a 0..1 progress and picks a
 * path through the block centre. It then translates, shrinks and turns the pose before handing the
 * stack to the item renderer.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.indtustrialbuild.block.entity.IVisualItemPipe;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;

public class ItemPipeRenderer<T extends BlockEntity & IVisualItemPipe>
        implements BlockEntityRenderer<T> {

    private static final float EDGE = 0.5f;

    @Override
    public AABB getRenderBoundingBox(T be) {
        return cajaDeVisibilidad(be);
    }

    /**
     * Uniform shrink applied before drawing, so the item shows at 55% of its normal fixed-display
     * size.
     */
    public static final float SCALE = 0.55f;

    private final ItemRenderer itemRenderer;

    /** Caja de visibilidad: el bloque inflado medio bloque por cada lado. */
    public static AABB cajaDeVisibilidad(BlockEntity be) {
        // Growing the one-block box by 0.5 on each side gives a 2×2×2 box centred on the pipe,
        // which covers an item drawn right at a wall.
        return new AABB(be.getBlockPos()).inflate(0.5);
    }

    public ItemPipeRenderer(BlockEntityRendererProvider.Context ctx) {
        this.itemRenderer = ctx.getItemRenderer();
    }

    @Override
    public void render(T be, float partialTick, PoseStack ps, MultiBufferSource buf, int light, int overlay) {
        ItemStack stack = be.getPipeStack();
        if (stack == null || stack.isEmpty()) return;
        Level level = be.getLevel();
        // Falls back to the client level when the block entity has none yet. With neither level,
        // nothing is drawn.
        if (level == null) level = Minecraft.getInstance().level;
        if (level == null) return;

        long transitStart = be.getPipeTransitStart();
        // A negative start tick means no transit: elapsed stays 0 and both sides are cleared
        // below, so the item rests at the centre. Otherwise progress is ticks over transit length,
        // clamped to 0..1; e.g. 5 ticks plus partialTick 0.5 over 10 ticks gives 0.55.
        boolean sinTransito = transitStart < 0;
        float elapsed = sinTransito ? 0 : (level.getGameTime() - transitStart) + partialTick;
        float linear = Math.max(0f, Math.min(1f, elapsed / be.getPipeTransitTicks()));
        float progress = linear;
        Direction from = be.getPipeFromDir();
        Direction to = be.getPipeToDir();
        if (sinTransito) {
            from = null;
            to = null;
        }

        // Dirección de viaje:
        //  · from + to → el item interpola de la pared `from` al centro y del centro a la pared `to`.
        //  · from solo → interpola `from` → centro.
        //  · to solo → interpola centro → `to`.
        if (to == from) to = null;
        if (to == null && from != null) {
            // Salir por el lado opuesto a la entrada si está conectado; si no, por el primer lado conectado.
            Direction opp = from.getOpposite();
            if (!be.isPipeConnected(opp)) {
                // Scans in Direction.values() order (down, up, north, south, west, east), skipping
                // the entry side. If nothing else is connected, to stays null and the item only
                // runs wall to centre.
                for (Direction d : Direction.values()) {
                    if (d != from && be.isPipeConnected(d)) {
                        to = d;
                        break;
                    }
                }
            } else {
                to = opp;
            }
        }

        float px, py, pz;
        if (from != null && to != null) {
            // De la pared `from` al centro; del centro a la pared `to`. Centro en t=0.5.
            float sx = 0.5f + from.getStepX() * 0.5f;
            float sy = 0.5f + from.getStepY() * 0.5f;
            float sz = 0.5f + from.getStepZ() * 0.5f;
            float ex = 0.5f + to.getStepX() * 0.5f;
            float ey = 0.5f + to.getStepY() * 0.5f;
            float ez = 0.5f + to.getStepZ() * 0.5f;
            // Each half of the progress is stretched to 0..1. E.g. with from=WEST and to=EAST,
            // progress 0.25 gives x=0.25 and progress 0.75 gives x=0.75.
            if (progress < 0.5f) {
                float t = progress * 2f;
                px = sx + (0.5f - sx) * t;
                py = sy + (0.5f - sy) * t;
                pz = sz + (0.5f - sz) * t;
            } else {
                float t = (progress - 0.5f) * 2f;
                px = 0.5f + (ex - 0.5f) * t;
                py = 0.5f + (ey - 0.5f) * t;
                pz = 0.5f + (ez - 0.5f) * t;
            }
        } else if (from != null) {
            // Pared `from` → centro.
            float sx = 0.5f + from.getStepX() * 0.5f;
            float sy = 0.5f + from.getStepY() * 0.5f;
            float sz = 0.5f + from.getStepZ() * 0.5f;
            px = sx + (0.5f - sx) * progress;
            py = sy + (0.5f - sy) * progress;
            pz = sz + (0.5f - sz) * progress;
        } else if (to != null) {
            // Centro → pared `to`.
            float ex = 0.5f + to.getStepX() * 0.5f;
            float ey = 0.5f + to.getStepY() * 0.5f;
            float ez = 0.5f + to.getStepZ() * 0.5f;
            px = 0.5f + (ex - 0.5f) * progress;
            py = 0.5f + (ey - 0.5f) * progress;
            pz = 0.5f + (ez - 0.5f) * progress;
        } else {
            px = py = pz = 0.5f;
        }

        // Keeps the translate, scale and rotation local to this item.
        ps.pushPose();
        ps.translate(px, py, pz);

        // Item más chico
        ps.scale(SCALE, SCALE, SCALE);

        // Rotate model to align with travel axis
        Direction travelDir = (to != null) ? to : from;
        // Exit side wins over entry side. Travel along X turns 90° about Y, along Y 90° about X,
        // and Z keeps the default facing.
        if (travelDir != null) {
            if (travelDir.getAxis() == Direction.Axis.X) {
                ps.mulPose(Axis.YP.rotationDegrees(90));
            } else if (travelDir.getAxis() == Direction.Axis.Y) {
                ps.mulPose(Axis.XP.rotationDegrees(90));
            }
        }

        itemRenderer.renderStatic(stack, ItemDisplayContext.FIXED, light, overlay, ps, buf, level, 0);

        ps.popPose();
    }

    @Override
    public boolean shouldRenderOffScreen(T be) {
        return false;
    }

    @Override
    public int getViewDistance() {
        return 64;
    }
}
