/*
 * Draws the water wheel as a single Flywheel instance of a baked item model, which exists only
 * while the block entity reports a wheel in slot 0. beginFrame checks that state each frame
 * through rebuildIfNeeded and then sets the transform from FACING and the spin angle from the
 * block entity. One lazily built model is shared by every wheel visual.
 */
package net.mcreator.indtustrialbuild.client.flywheel;

import dev.engine_room.flywheel.api.instance.Instance;
import dev.engine_room.flywheel.api.model.Model;
import dev.engine_room.flywheel.api.visual.DynamicVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.lib.instance.InstanceTypes;
import dev.engine_room.flywheel.lib.instance.TransformedInstance;
import dev.engine_room.flywheel.lib.model.Models;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import dev.engine_room.flywheel.lib.visual.AbstractBlockEntityVisual;
import dev.engine_room.flywheel.lib.visual.SimpleDynamicVisual;

import java.util.function.Consumer;

import net.mcreator.indtustrialbuild.block.RuedaHidraulicaBlock;
import net.mcreator.indtustrialbuild.block.entity.RuedaHidraulicaBlockEntity;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Visor Flywheel de la rueda hidraulica. Dibuja el modelo del item de la rueda
 * escalado (multiplicador 3.125), rotando sobre el eje horizontal del facing con
 * la velocidad calculada por la BE.
 *
 * <p>Si la BE no tiene rueda cargada no se crea instancia.
 */
public class RuedaHidraulicaVisual extends AbstractBlockEntityVisual<RuedaHidraulicaBlockEntity> implements SimpleDynamicVisual {

    /**
     * Created during static initialisation, which register triggers through ensureLoaded before
     * any visual is built.
     */
    private static final PartialModel RUEDA =
        PartialModel.of(ResourceLocation.parse("indtustrialbuild:item/rueda_de_madera"));

    /** Modelo empaquetado lazy. Se construye en el primer uso. */
    private static Model modeloCache;

    /** Sin cuerpo: llamarlo fuerza la inicializacion estatica de la clase. */
    public static void ensureLoaded() {}

    private static Model modelo() {
        // Built on the first call and then reused by every instance of this visual.
        if (modeloCache == null) modeloCache = Models.partial(RUEDA);
        return modeloCache;
    }

    private TransformedInstance rueda;
    /**
     * Records whether the block entity reported a wheel on the previous check, starting as false.
     */
    private boolean tieneRueda = false;

    public RuedaHidraulicaVisual(VisualizationContext ctx, RuedaHidraulicaBlockEntity blockEntity, float partialTick) {
        super(ctx, blockEntity, partialTick);
        rebuildIfNeeded();
    }

    private void rebuildIfNeeded() {
        ItemStack item = blockEntity.getItem(0);
        boolean ahora = blockEntity.tieneRueda(item);
        // The check returns only when both the flag and the instance's presence agree with the
        // current state. On a first call without a wheel it returns at once, and on a first call
        // with a wheel it falls through and builds an instance.
        if (ahora == tieneRueda && rueda != null == ahora) return;
        if (rueda != null) {
            rueda.delete();
            rueda = null;
        }
        // The flag is updated even when the wheel was removed, so later frames without a wheel
        // return early.
        tieneRueda = ahora;
        if (!ahora) return;

        rueda = instancerProvider()
            .instancer(InstanceTypes.TRANSFORMED, modelo())
            .createInstance();
        // Lighting is applied immediately so the new instance does not render unlit until the next
        // light update.
        relight(pos, rueda);
    }

    @Override
    public void beginFrame(DynamicVisual.Context ctx) {
        rebuildIfNeeded();
        // Without an instance, a level or the FACING property, the frame is skipped.
        if (rueda == null) return;
        Level level = blockEntity.getLevel();
        if (level == null) return;
        BlockState state = blockEntity.getBlockState();
        if (!state.hasProperty(RuedaHidraulicaBlock.FACING)) return;
        Direction facing = state.getValue(RuedaHidraulicaBlock.FACING);

        // The yaw turns the wheel's spin plane to match FACING, and NORTH or any other value uses
        // 0.
        float yaw;
        switch (facing) {
            case SOUTH -> yaw = 180.0f;
            case EAST  -> yaw = -90.0f;
            case WEST  -> yaw = 90.0f;
            default    -> yaw = 0.0f;
        }
        float spin = blockEntity.getRenderRotation(level.getGameTime(), ctx.partialTick());

        // The model is scaled 3.125 times about its own centre, because the -0.5 translate below
        // runs first and centres it on the origin.
        float ESCALA = 3.125f;
        // BORDE: desplazamiento hacia afuera en el eje del facing.
        float BORDE = 0.65f;
        // Moves the wheel centre 0.65 blocks toward the facing side; for EAST, offX becomes 0.65,
        // so the centre lands at x = 1.15 from the block origin, while directions with no
        // horizontal step get no offset.
        float offX = facing.getStepX() * BORDE;
        float offZ = facing.getStepZ() * BORDE;
        // Order on vertices: centre the model, scale, spin about Z, yaw about Y, then move to the
        // offset block centre.
        rueda.setIdentityTransform()
            .translate(getVisualPosition())
            .translate(0.5f + offX, 0.5f, 0.5f + offZ)
            .rotate((float) Math.toRadians(yaw), 0, 1, 0)
            .rotate((float) Math.toRadians(spin), 0, 0, 1)
            .scale(ESCALA, ESCALA, ESCALA)
            .translate(-0.5f, -0.5f, -0.5f)
            .setChanged();
    }

    @Override
    public void updateLight(float partialTick) {
        if (rueda != null) relight(pos, rueda);
    }

    @Override
    protected void _delete() {
        // Deletes the wheel instance if one exists when the visual is removed.
        if (rueda != null) rueda.delete();
    }

    @Override
    public void collectCrumblingInstances(Consumer<Instance> consumer) {
        // Crumbling overlays are drawn on the wheel only while it exists.
        if (rueda != null) consumer.accept(rueda);
    }
}
