/*
 * Draws a procedural pipe hanging under the oil pump as one Flywheel instance whose length follows
 * profundidadTuberia. The constructor and every beginFrame call go through rebuildIfNeeded. It
 * compares the current depth with the one last built and, on any change, deletes the old instance
 * and builds a new mesh, material and instance. A depth of zero or less leaves no instance. Light
 * updates, deletion and crumbling act only on the current instance, when one exists.
 */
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

import net.mcreator.indtustrialbuild.block.entity.BombaPetroleoBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

/**
 * Dibuja la tuberia colgando debajo de la bomba segun
 * {@link BombaPetroleoBlockEntity#profundidadTuberia} (0 = no dibuja nada).
 * Reconstruye la instancia de CERO cada vez que la profundidad cambia; el
 * cambio se comprueba en cada {@link #beginFrame}.
 */
public class BombaVisual extends AbstractBlockEntityVisual<BombaPetroleoBlockEntity> implements SimpleDynamicVisual {

    /**
     * The sprite is looked up in the block atlas on each rebuild, and its UV bounds are baked into
     * the mesh vertices.
     */
    private static final ResourceLocation TEXTURA = ResourceLocation.parse("indtustrialbuild:block/tuberia_bomba");

    private TransformedInstance tuberia;
    /**
     * Starting at -1 means the first call from the constructor differs from any non-negative
     * depth, so that call always proceeds.
     */
    private int profundidadActual = -1;

    public BombaVisual(VisualizationContext ctx, BombaPetroleoBlockEntity blockEntity, float partialTick) {
        super(ctx, blockEntity, partialTick);
        rebuildIfNeeded();
    }

    private void rebuildIfNeeded() {
        int profundidad = blockEntity.profundidadTuberia;
        if (profundidad == profundidadActual) return;
        if (tuberia != null) {
            // The old instance is removed before anything else, so a drop to zero depth also
            // clears the drawn pipe.
            tuberia.delete();
            tuberia = null;
        }
        // The depth is recorded even when it is zero or less, so later frames with the same value
        // return at the first check.
        profundidadActual = profundidad;
        if (profundidad <= 0) return;

        TextureAtlasSprite sprite = Minecraft.getInstance()
                .getTextureAtlas(TextureAtlas.LOCATION_BLOCKS)
                .apply(TEXTURA);
        // Cardinal lighting is turned off, and the mesh writes full light on every vertex, so the
        // pipe's brightness does not depend on face direction.
        SimpleMaterial material = SimpleMaterial.builder()
                .texture(sprite.atlasLocation())
                .transparency(Transparency.ORDER_INDEPENDENT)
                .cardinalLightingMode(CardinalLightingMode.OFF)
                .build();
        Model model = new SingleMeshModel(new BombaTuberiaMesh(profundidad, sprite), material);
        tuberia = instancerProvider().instancer(InstanceTypes.TRANSFORMED, model).createInstance();
        // The mesh uses block-local coordinates with negative y going down, so translating to the
        // visual position hangs it beneath the pump.
        tuberia.setIdentityTransform().translate(getVisualPosition());
        tuberia.setChanged();
        // Light is sampled only at the pump's own position, not along the pipe's length.
        relight(pos, tuberia);
    }

    @Override
    public void beginFrame(DynamicVisual.Context ctx) {
        rebuildIfNeeded();
    }

    @Override
    public void updateLight(float partialTick) {
        if (tuberia != null) relight(pos, tuberia);
    }

    @Override
    protected void _delete() {
        if (tuberia != null) tuberia.delete();
    }

    @Override
    public void collectCrumblingInstances(Consumer<Instance> consumer) {
        if (tuberia != null) consumer.accept(tuberia);
    }
}
