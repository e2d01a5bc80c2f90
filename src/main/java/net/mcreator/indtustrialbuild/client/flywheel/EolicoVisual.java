/*
 * Draws the wind generator's blade rotor as a single Flywheel instance whose model depends on the
 * rotor type the block entity reports for the item in slot 0. Each frame, beginFrame calls
 * rebuildIfNeeded, which deletes and recreates the instance when the type changes, and then places
 * the blades using the block's FACING and the block entity's spin angle. Models are built lazily
 * into static arrays indexed by type and shared by every wind generator visual. TEXTURAS, RADIOS,
 * MODELOS and SPRITES must keep the same length and order.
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

import net.mcreator.indtustrialbuild.block.GeneradorEolicoBlock;
import net.mcreator.indtustrialbuild.block.entity.GeneradorEolicoBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Rotor eolico con rendering procedural por mesh. El radio del mesh cambia segun
 * el tipo de item rotor (madera/hierro/bronce/acero/carbono) y reemplazamos la
 * instancia si el item cambia.
 */
public class EolicoVisual extends AbstractBlockEntityVisual<GeneradorEolicoBlockEntity> implements SimpleDynamicVisual {

    /**
     * Rotor types index this array from 0 to 4, and the same index selects the radius and both
     * cache slots.
     */
    private static final ResourceLocation[] TEXTURAS = {
        ResourceLocation.parse("indtustrialbuild:block/rotor_aspas_madera"),
        ResourceLocation.parse("indtustrialbuild:block/rotor_aspas_hierro"),
        ResourceLocation.parse("indtustrialbuild:block/rotor_aspas_bronce"),
        ResourceLocation.parse("indtustrialbuild:block/rotor_aspas_acero"),
        ResourceLocation.parse("indtustrialbuild:block/rotor_aspas_carbono")
    };
    /**
     * Blade radius passed to the mesh for each type; type 3, for example, builds blades of radius
     * 4.5.
     */
    private static final float[] RADIOS = {2.5f, 3.5f, 3.5f, 4.5f, 5.5f};
    /**
     * Each slot stays null until its type is first requested.
     */
    private static final Model[] MODELOS = new Model[TEXTURAS.length];
    private static final TextureAtlasSprite[] SPRITES = new TextureAtlasSprite[TEXTURAS.length];

    /**
     * Builds each type's model and shares it across all wind generator visuals, building it again
     * when the atlas hands out a different sprite. Nothing here clears an entry. A tipo above 4
     * throws ArrayIndexOutOfBoundsException.
     */
    private static Model modeloParaTipo(int tipo) {
        TextureAtlasSprite sprite = Minecraft.getInstance()
            .getTextureAtlas(TextureAtlas.LOCATION_BLOCKS)
            .apply(TEXTURAS[tipo]);
        // The cached sprite is compared by identity, so a sprite object from the atlas that
        // differs from the stored one forces a new mesh and material.
        if (MODELOS[tipo] == null || SPRITES[tipo] != sprite) {
            SPRITES[tipo] = sprite;
            // The material binds the whole atlas texture the sprite lives in, with
            // order-independent transparency and no cardinal shading.
            SimpleMaterial material = SimpleMaterial.builder()
                .texture(sprite.atlasLocation())
                .transparency(Transparency.ORDER_INDEPENDENT)
                .cardinalLightingMode(CardinalLightingMode.OFF)
                .build();
            MODELOS[tipo] = new SingleMeshModel(new EolicoAspasMesh(RADIOS[tipo], sprite), material);
        }
        return MODELOS[tipo];
    }

    private TransformedInstance aspas;
    /**
     * Starting at -1 means that if the first call gets a negative type, it returns without
     * creating an instance, while any type of 0 or more builds one.
     */
    private int tipoActual = -1;

    public EolicoVisual(VisualizationContext ctx, GeneradorEolicoBlockEntity blockEntity, float partialTick) {
        super(ctx, blockEntity, partialTick);
        rebuildIfNeeded();
    }

    private void rebuildIfNeeded() {
        ItemStack rotor = blockEntity.getItem(0);
        int tipo = blockEntity.getTipoRotor(rotor);
        // An unchanged type keeps the existing instance, so calling this every frame costs only
        // the item lookup.
        if (tipo == tipoActual) return;
        // The old instance is deleted before its replacement is created, so the two never coexist.
        if (aspas != null) {
            aspas.delete();
            aspas = null;
        }
        tipoActual = tipo;
        // tipoActual is still updated for a negative type, which stops later frames from repeating
        // the teardown.
        if (tipo < 0) return;

        aspas = instancerProvider()
            .instancer(InstanceTypes.TRANSFORMED, modeloParaTipo(tipo))
            .createInstance();
        // Lighting is applied as soon as the instance exists instead of waiting for the next
        // updateLight.
        relight(pos, aspas);
    }

    @Override
    public void beginFrame(DynamicVisual.Context ctx) {
        // Reemplaza si el jugador acaba de cambiar el rotor por otro de distinto tipo
        rebuildIfNeeded();
        // With no instance, no level or no FACING property, the frame is skipped and the last
        // transform stays in place.
        if (aspas == null) return;
        Level level = blockEntity.getLevel();
        if (level == null) return;
        BlockState state = blockEntity.getBlockState();
        if (!state.hasProperty(GeneradorEolicoBlock.FACING)) return;
        Direction facing = state.getValue(GeneradorEolicoBlock.FACING);

        float yaw;
        // NORTH and any other direction fall to the default of 0 degrees.
        switch (facing) {
            case SOUTH -> yaw = 180.0f;
            case EAST  -> yaw = -90.0f;
            case WEST  -> yaw = 90.0f;
            default    -> yaw = 0.0f;
        }
        // Spin angle in degrees, interpolated by the block entity from game time and the partial
        // tick.
        float spin = blockEntity.getRenderRotation(level.getGameTime(), ctx.partialTick());

        float cx = 0.5f;
        // The hub sits 1.7625 blocks above the block origin, centred in X and Z.
        float cy = 1.7625f;
        float cz = 0.5f;

        // Applied to vertices from the innermost call outward: spin about Z, push 0.51 along local
        // -Z, yaw about Y, then move to the hub and the block. With EAST the yaw is -90, which
        // turns the (0,0,-0.51) offset into (+0.51,0,0) and puts the blades on the east face.
        aspas.setIdentityTransform()
            .translate(getVisualPosition())
            .translate(cx, cy, cz)
            .rotate((float) Math.toRadians(yaw), 0, 1, 0)
            .translate(0, 0, -0.51f)
            .rotate((float) Math.toRadians(spin), 0, 0, 1)
            .setChanged();
    }

    @Override
    public void updateLight(float partialTick) {
        // Only an existing instance is relit, since a generator with no rotor has nothing to
        // light.
        if (aspas != null) relight(pos, aspas);
    }

    @Override
    protected void _delete() {
        if (aspas != null) aspas.delete();
    }

    @Override
    public void collectCrumblingInstances(Consumer<Instance> consumer) {
        // Block-breaking crumbling is drawn on the blades only while they exist.
        if (aspas != null) consumer.accept(aspas);
    }
}
