// Stand-in for Flywheel, written from this mod's calls.
package dev.engine_room.flywheel.lib.visual;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import dev.engine_room.flywheel.api.instance.Instance;
import dev.engine_room.flywheel.api.instance.InstancerProvider;
import dev.engine_room.flywheel.api.visual.BlockEntityVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.lib.instance.FlatLit;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.block.entity.BlockEntity;

/** Base of block-entity visuals: keeps the block entity, its position and the instancer provider. */
public abstract class AbstractBlockEntityVisual<T extends BlockEntity> implements BlockEntityVisual<T> {
    protected final VisualizationContext visualizationContext;
    protected final T blockEntity;
    protected final BlockPos pos;
    protected final BlockPos visualPos;
    private boolean deleted;

    public AbstractBlockEntityVisual(VisualizationContext ctx, T blockEntity, float partialTick) {
        this.visualizationContext = ctx;
        this.blockEntity = blockEntity;
        this.pos = blockEntity.getBlockPos();
        // Flywheel subtracts the context's render origin from pos here; this stub uses pos itself,
        // as if the origin were zero.
        this.visualPos = pos;
    }

    protected InstancerProvider instancerProvider() {
        return visualizationContext.instancerProvider();
    }

    public Vec3i getVisualPosition() {
        return visualPos;
    }

    /** Lights the instances with the packed light at a position. */
    protected void relight(BlockPos pos, @Nullable FlatLit... instances) {
        if (instances == null) return;
        int light = blockEntity.getLevel() == null ? 0 : LevelRenderer.getLightColor(blockEntity.getLevel(), pos);
        for (FlatLit i : instances) {
            if (i != null) i.light(light);
        }
    }

    public void updateLight(float partialTick) {
    }

    public abstract void collectCrumblingInstances(Consumer<Instance> consumer);

    protected abstract void _delete();

    @Override
    public final void delete() {
        if (deleted) return;
        _delete();
        deleted = true;
    }
}
