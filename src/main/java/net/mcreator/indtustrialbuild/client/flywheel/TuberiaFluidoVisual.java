/*
 * Drives the Flywheel instances that draw the fluid in a pipe block entity. On each frame,
 * beginFrame calls actualizar, which eases a half-width toward a target taken from the client tank
 * amount. It rebuilds the instances only when the fluid, connections, entry side or tuning
 * generation differ from the last build. reconstruir makes one instance per box, keeping the
 * center box as hub and the arms by direction, and beginFrame then rescales them around the block
 * center. borrar, lighting and crumbling all work on the same hub and brazos fields.
 */
package net.mcreator.indtustrialbuild.client.flywheel;

import dev.engine_room.flywheel.api.instance.Instance;
import dev.engine_room.flywheel.api.material.CardinalLightingMode;
import dev.engine_room.flywheel.api.material.Transparency;
import dev.engine_room.flywheel.api.model.Model;
import dev.engine_room.flywheel.api.visual.DynamicVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.lib.instance.FlatLit;
import dev.engine_room.flywheel.lib.instance.InstanceTypes;
import dev.engine_room.flywheel.lib.instance.TransformedInstance;
import dev.engine_room.flywheel.lib.material.SimpleMaterial;
import dev.engine_room.flywheel.lib.model.SingleMeshModel;
import dev.engine_room.flywheel.lib.visual.AbstractBlockEntityVisual;
import dev.engine_room.flywheel.lib.visual.SimpleDynamicVisual;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.mcreator.indtustrialbuild.block.AbstractFluidPipeBlock;
import net.mcreator.indtustrialbuild.block.entity.AbstractFluidPipeBlockEntity;
import net.mcreator.indtustrialbuild.client.PipeFlowGeometry;
import net.mcreator.indtustrialbuild.client.SuavizadoLineal;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * Visual Flywheel del fluido de una tubería industrial: una instancia por caja
 * delgada (centro y brazos) con el sprite de flujo del fluido.
 *
 * <p>Las instancias se reconstruyen solo cuando cambian el fluido, las conexiones,
 * el lado de entrada o la generación de ajuste; en cada frame solo se recalcula
 * la matriz (translate/scale) según el grosor suavizado.
 *
 * <p>Material {@code SimpleMaterial}
 * +{@code Transparency.ORDER_INDEPENDENT}+{@code CardinalLightingMode.OFF}.
 */
public class TuberiaFluidoVisual<T extends AbstractFluidPipeBlockEntity> extends AbstractBlockEntityVisual<T> implements SimpleDynamicVisual {
    /**
     * Instance for the box without an axis, the center; null when none is built.
     */
    private TransformedInstance hub;
    /**
     * Arm instances keyed by their box's direction.
     */
    private final Map<Direction, TransformedInstance> brazos = new EnumMap<>(Direction.class);

    /**
     * Fluid of the last build. It also supplies the color while the tank is empty and the width is
     * still closing.
     */
    private FluidStack lastFluid = FluidStack.EMPTY;
    /**
     * -1 never matches connMask(), whose result lies in 0..63, so it forces the next build.
     */
    private int lastConnMask = -1;
    /** Lado de entrada usado en el último build; si cambia, se reconstruye. */
    private Direction lastEntradaDesde = null;
    private int lastTuneGen = -1; // invalida el build si cambia la generación de ajuste

    // Suavizado de la semi-anchura del fluido (tanque de 1000 mB del cliente).
    private final SuavizadoLineal grosor = new SuavizadoLineal(0f);

    public TuberiaFluidoVisual(VisualizationContext ctx, T blockEntity, float partialTick) {
        super(ctx, blockEntity, partialTick);
    }

    /**
     * Packs the six connection properties into bits N=1, S=2, E=4, W=8, UP=16, DOWN=32, so a pipe
     * connected north and up gives 17. Returns 0 if the block is not a pipe.
     */
    private int connMask() {
        BlockState state = blockEntity.getBlockState();
        if (!(state.getBlock() instanceof AbstractFluidPipeBlock)) return 0;
        int m = 0;
        if (state.getValue(AbstractFluidPipeBlock.NORTH)) m |= 1;
        if (state.getValue(AbstractFluidPipeBlock.SOUTH)) m |= 2;
        if (state.getValue(AbstractFluidPipeBlock.EAST)) m |= 4;
        if (state.getValue(AbstractFluidPipeBlock.WEST)) m |= 8;
        if (state.getValue(AbstractFluidPipeBlock.UP)) m |= 16;
        if (state.getValue(AbstractFluidPipeBlock.DOWN)) m |= 32;
        return m;
    }

    private void actualizar(Level level) {
        FluidStack real = blockEntity.getFluidHandler().getFluidInTank(0);
        // An empty tank targets width 0; otherwise halfForAmount maps the amount against a 1000 mB
        // capacity. Only tank 0 is read.
        float objetivo = real.isEmpty() ? 0f : PipeFlowGeometry.halfForAmount(real.getAmount(), 1000);
        grosor.avanzar(level.getGameTime(), objetivo, PipeFlowGeometry.TUNE_WIDTH_STEP);

        // Color congelado al vaciar hasta que el fluido se cierra del todo.
        FluidStack colorFluido = real.isEmpty() ? lastFluid : real;
        // Below 0.0005 the width counts as closed. The instances are removed and the stored fluid
        // and mask cleared, so the next fluid triggers a fresh build.
        if (colorFluido.isEmpty() && grosor.getValue() <= 0.0005f) {
            borrar();
            lastFluid = FluidStack.EMPTY;
            lastConnMask = -1;
            return;
        }
        if (colorFluido.isEmpty()) return; // sin fluido conocido: esperar a que el grosor se cierre

        int mask = connMask();
        Direction entradaDesde = blockEntity.getLastInputSide();
        int tuneGen = PipeFlowGeometry.tuneGeneration;
        boolean mismoFluido = FluidStack.isSameFluidSameComponents(colorFluido, lastFluid);
        // Existing instances are also required, so a visual that has none is rebuilt even when
        // every key matches.
        if (mismoFluido && mask == lastConnMask && entradaDesde == lastEntradaDesde
                && tuneGen == lastTuneGen && (hub != null || !brazos.isEmpty())) {
            return; // nada relevante cambió: no reconstruir
        }
        BlockState state = blockEntity.getBlockState();
        // Not a pipe: nothing is built and the last-build fields stay as they were, so the same
        // check runs again next frame.
        if (!(state.getBlock() instanceof AbstractFluidPipeBlock)) return;
        boolean cN = state.getValue(AbstractFluidPipeBlock.NORTH);
        boolean cS = state.getValue(AbstractFluidPipeBlock.SOUTH);
        boolean cE = state.getValue(AbstractFluidPipeBlock.EAST);
        boolean cW = state.getValue(AbstractFluidPipeBlock.WEST);
        boolean cU = state.getValue(AbstractFluidPipeBlock.UP);
        boolean cD = state.getValue(AbstractFluidPipeBlock.DOWN);
        reconstruir(colorFluido, cN, cS, cE, cW, cU, cD, entradaDesde);
        // A copy is stored so that later changes to the tank's stack cannot alter the comparison
        // key.
        lastFluid = colorFluido.copy();
        lastConnMask = mask;
        lastEntradaDesde = entradaDesde;
        lastTuneGen = tuneGen;
    }

    private void reconstruir(FluidStack fluido, boolean cN, boolean cS, boolean cE, boolean cW, boolean cU, boolean cD, Direction entradaDesde) {
        // Old instances are deleted first, so each rebuild starts from an empty hub and map.
        borrar();
        IClientFluidTypeExtensions ext = IClientFluidTypeExtensions.of(fluido.getFluid().getFluidType());
        TextureAtlasSprite sprite = Minecraft.getInstance().getTextureAtlas(InventoryMenu.BLOCK_ATLAS).apply(ext.getFlowingTexture());
        int tint = ext.getTintColor();
        // An alpha byte of 0 is replaced by 0xD8, 216/255 ≈ 0.85, and the RGB is kept.
        if (((tint >> 24) & 0xFF) == 0) tint = 0xD8000000 | (tint & 0xFFFFFF); // alfa de respaldo ~0.85
        SimpleMaterial material = SimpleMaterial.builder()
                .texture(sprite.atlasLocation())
                .transparency(Transparency.ORDER_INDEPENDENT)
                .cardinalLightingMode(CardinalLightingMode.OFF)
                .build();

        // Boxes are built at half-width 0.2, the same value beginFrame divides by to get its
        // scale.
        List<PipeFlowGeometry.Box> cajas = PipeFlowGeometry.build(cN, cS, cE, cW, cU, cD, 0.2f);
        for (PipeFlowGeometry.Box caja : cajas) {
            // One model per box, each mesh holding a single box, so each arm can get its own scale
            // in beginFrame.
            Model modelo = new SingleMeshModel(new TuberiaFluidoMesh(List.of(caja), sprite, tint, entradaDesde), material);
            TransformedInstance instancia = instancerProvider()
                    .instancer(InstanceTypes.TRANSFORMED, modelo)
                    .createInstance();
            // A box with no axis becomes the hub; the others are stored under their direction.
            if (caja.axis() == null) {
                hub = instancia;
            } else {
                brazos.put(caja.dir(), instancia);
            }
            // New instances are lit right away rather than waiting for updateLight.
            relight(pos, new FlatLit[]{instancia});
        }
    }

    /**
     * Deletes every instance and empties both holders; with no instances it only clears the empty
     * map.
     */
    private void borrar() {
        if (hub != null) {
            hub.delete();
            hub = null;
        }
        for (TransformedInstance instancia : brazos.values()) {
            instancia.delete();
        }
        brazos.clear();
    }

    @Override
    public void beginFrame(DynamicVisual.Context ctx) {
        Level level = blockEntity.getLevel();
        // Updating first lets a rebuild or removal in this frame take effect before the transforms
        // below.
        if (level != null) actualizar(level);
        if (hub == null && brazos.isEmpty()) return;

        // Eased half-width for this partial tick.
        float half = grosor.getValue(ctx.partialTick());
        // Escala relativa a la semi-anchura 0.2 con la que se construyeron las cajas.
        float factor = half / 0.2f;

        if (hub != null) {
            // Translating to 0.5, scaling and translating back scales around the block center, so
            // a factor of 0.5 halves the hub while it stays centered.
            hub.setIdentityTransform()
                    .translate(getVisualPosition())
                    .translate(0.5f, 0.5f, 0.5f)
                    .scale(factor, factor, factor)
                    .translate(-0.5f, -0.5f, -0.5f)
                    .setChanged();
        }
        for (Map.Entry<Direction, TransformedInstance> e : brazos.entrySet()) {
            Direction.Axis eje = e.getKey().getAxis();
            // Arms keep scale 1 along their own axis and thin only across it. A north arm (Z axis)
            // with factor 0.5 scales by (0.5, 0.5, 1).
            float sx = eje == Direction.Axis.X ? 1f : factor;
            float sy = eje == Direction.Axis.Y ? 1f : factor;
            float sz = eje == Direction.Axis.Z ? 1f : factor;
            e.getValue().setIdentityTransform()
                    .translate(getVisualPosition())
                    .translate(0.5f, 0.5f, 0.5f)
                    .scale(sx, sy, sz)
                    .translate(-0.5f, -0.5f, -0.5f)
                    .setChanged();
        }
    }

    @Override
    public void updateLight(float partialTick) {
        // Each existing instance is relit from the block position.
        if (hub != null) relight(pos, new FlatLit[]{hub});
        for (TransformedInstance instancia : brazos.values()) {
            relight(pos, new FlatLit[]{instancia});
        }
    }

    @Override
    protected void _delete() {
        // Deleting the visual releases every instance it still holds.
        borrar();
    }

    @Override
    public void collectCrumblingInstances(Consumer<Instance> consumer) {
        // The hub and every arm are passed on for the block-breaking overlay.
        if (hub != null) consumer.accept(hub);
        for (TransformedInstance instancia : brazos.values()) {
            consumer.accept(instancia);
        }
    }
}
