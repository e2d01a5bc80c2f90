package net.mcreator.indtustrialbuild.client.flywheel;

import dev.engine_room.flywheel.api.instance.Instance;
import dev.engine_room.flywheel.api.material.CardinalLightingMode;
import dev.engine_room.flywheel.api.material.Transparency;
import dev.engine_room.flywheel.api.model.Model;
import dev.engine_room.flywheel.api.visual.DynamicVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.lib.instance.InstanceTypes;
import dev.engine_room.flywheel.lib.instance.TransformedInstance;
import dev.engine_room.flywheel.lib.material.SimpleMaterial;
import dev.engine_room.flywheel.lib.model.SingleMeshModel;
import dev.engine_room.flywheel.lib.visual.AbstractBlockEntityVisual;
import dev.engine_room.flywheel.lib.visual.SimpleDynamicVisual;

import java.util.function.Consumer;

import net.mcreator.indtustrialbuild.block.entity.TanqueFluidoBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/**
 * Visor Flywheel del tanque. Dibuja un cubo escalado al tamaño del multibloque
 * y a la altura del fluido, con la textura del fluido.
 *
 * <p>Solo pinta el bloque maestro o un bloque sin maestro asignado; si el tanque
 * está vacío no hay instancia.
 */
public class TanqueFluidoVisual extends AbstractBlockEntityVisual<TanqueFluidoBlockEntity> implements SimpleDynamicVisual {

    /** Margen interior en bloques por cada cara, para que el cubo no roce el borde del marco. */
    private static final float M = 0.04f;

    /**
     * Null when this block is not the renderer or the tank is empty.
     */
    private TransformedInstance box;
    /** Snapshot del fluido para detectar swap de tipo y reconstruir el modelo. */
    private FluidStack lastFluid = FluidStack.EMPTY;

    public TanqueFluidoVisual(VisualizationContext ctx, TanqueFluidoBlockEntity blockEntity, float partialTick) {
        super(ctx, blockEntity, partialTick);
        rebuildIfNeeded();
    }

    /** Decide si pintamos: el maestro o un bloque sin maestro asignado. */
    private boolean isRenderer() {
        // Only one block per multiblock draws, so the fluid is not drawn once per member block.
        return blockEntity.isMasterBlock() || blockEntity.getMasterPos() == null;
    }

    private void rebuildIfNeeded() {
        if (!isRenderer()) {
            if (box != null) {
                box.delete();
                box = null;
            }
            return;
        }
        IFluidHandler handler = blockEntity.getFluidHandler();
        FluidStack current = handler.getFluidInTank(0);
        // Amount changes never rebuild; they only change the scale in beginFrame.
        boolean sameFluid = FluidStack.isSameFluidSameComponents(current, lastFluid);
        // lastFluid starts EMPTY, so an empty tank returns here on the first call without building
        // anything.
        if (sameFluid && (box != null || current.isEmpty())) return;

        if (box != null) {
            box.delete();
            box = null;
        }
        // Stored as a copy so the snapshot does not follow later changes to the handler's stack.
        lastFluid = current.copy();
        if (current.isEmpty()) return;

        IClientFluidTypeExtensions ext = IClientFluidTypeExtensions.of(current.getFluid().getFluidType());
        ResourceLocation stillLoc = ext.getStillTexture();
        // La textura del fluido se busca en el atlas de bloques.
        TextureAtlasSprite sprite = Minecraft.getInstance()
            .getTextureAtlas(InventoryMenu.BLOCK_ATLAS)
            .apply(stillLoc);

        int tint = ext.getTintColor();
        // A tint with zero alpha is made opaque, keeping its RGB: 0x003F76E4 becomes 0xFF3F76E4.
        // Any other alpha is used as given.
        if (((tint >> 24) & 0xFF) == 0) tint = 0xFF000000 | (tint & 0xFFFFFF);

        SimpleMaterial material = SimpleMaterial.builder()
            .texture(sprite.atlasLocation())
            .transparency(Transparency.ORDER_INDEPENDENT)
            .cardinalLightingMode(CardinalLightingMode.OFF)
            .build();

        // A fresh model on each rebuild, not cached, because sprite and tint depend on the fluid.
        Model model = new SingleMeshModel(new TanqueFluidoMesh(sprite, tint), material);

        box = instancerProvider()
            .instancer(InstanceTypes.TRANSFORMED, model)
            .createInstance();
    }

    @Override
    public void beginFrame(DynamicVisual.Context ctx) {
        rebuildIfNeeded();
        if (box == null) return;
        IFluidHandler handler = blockEntity.getFluidHandler();
        int cap = handler.getTankCapacity(0);
        // The zero transform hides the box and avoids dividing by a zero capacity.
        if (cap <= 0) { box.setZeroTransform().setChanged(); return; }
        int cur = handler.getFluidInTank(0).getAmount();
        // For example, 4000 of 16000 gives 0.25.
        float targetFill = (float) cur / cap;

        // Lerp para animar el llenado/vaciado en vez de cambiar de golpe.
        // displayedFill < 0 = sentinel "no inicializado" -> saltar al valor real la
        // primera vez.
        if (blockEntity.displayedFill < 0) {
            blockEntity.displayedFill = targetFill;
        } else {
            // Each frame closes 15% of the gap, so the animation speed depends on frame rate. The
            // value lives on the block entity, so it survives the visual being recreated.
            blockEntity.displayedFill += (targetFill - blockEntity.displayedFill) * 0.15f;
        }
        // The snap below changes only this frame's fill, not displayedFill.
        float fill = blockEntity.displayedFill;
        // Snap cuando casi convergió.
        if (Math.abs(fill - targetFill) < 0.0005f) fill = targetFill;
        // Below 0.1% fill the box is hidden.
        if (fill < 0.001f) { box.setZeroTransform().setChanged(); return; }

        // Cubo del tamaño del multibloque. La altura se multiplica por fill, con la
        // base fija en pos.y.
        float sx = 1f, sy = 1f, sz = 1f;
        // The cube grows in +X, +Y and +Z from this block, so it covers the multiblock only when
        // this block sits at mbMin. Without bounds it is one block.
        net.minecraft.core.BlockPos mbMin = blockEntity.getMbMin();
        net.minecraft.core.BlockPos mbMax = blockEntity.getMbMax();
        if (mbMin != null && mbMax != null) {
            // Bounds are inclusive: min 0 and max 2 give 3 blocks. With M at 0.04, a half-full
            // tank 3 blocks high gets a height of (3 - 0.08) * 0.5 = 1.46.
            sx = (mbMax.getX() - mbMin.getX()) + 1;
            sy = (mbMax.getY() - mbMin.getY()) + 1;
            sz = (mbMax.getZ() - mbMin.getZ()) + 1;
        }

        // Margen interior M en cada cara.
        box.setIdentityTransform()
            .translate(getVisualPosition())
            .translate(M, M, M)
            .scale((sx - 2 * M), (sy - 2 * M) * fill, (sz - 2 * M))
            .setChanged();
    }

    @Override
    protected void _delete() {
        if (box != null) box.delete();
    }

    @Override
    public void updateLight(float partialTick) {
        if (box != null) relight(pos, box);
    }

    @Override
    public void collectCrumblingInstances(Consumer<Instance> consumer) {
        if (box != null) consumer.accept(box);
    }
}
