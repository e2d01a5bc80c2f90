/*
 * Builds the geometry of a cable block from two baked pieces: a knot is copied onto each face that
 * the block state occupies, and an arm is copied toward each connection of that face. getModelData
 * packs the arm mask into the model data for each position. getQuads then joins that mask with the
 * face bits from the state into one key, and armar and agregar build a rotated quad list once per
 * key. Rotations are found by buscar and memoized in the static GIROS map, so every instance
 * shares them.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.math.Transformation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.indtustrialbuild.block.CableadoBlock;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.BlockModelRotation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.ChunkRenderTypeSet;
import net.neoforged.neoforge.client.model.IDynamicBakedModel;
import net.neoforged.neoforge.client.model.IQuadTransformer;
import net.neoforged.neoforge.client.model.QuadTransformers;
import net.neoforged.neoforge.client.model.data.ModelData;
import net.neoforged.neoforge.client.model.data.ModelProperty;

/**
 * Modelo compuesto por NUDO + BRAZOS: un nudo en cada cara ocupada del
 * bloque y un brazo por cada conexión de esa cara. La máscara de brazos
 * la calcula getModelData.
 */
public class CableadoModelo implements IDynamicBakedModel {

    /**
     * Arm mask in which bit f*6+d is set when face f has an arm toward d, so bits 0 to 35 are
     * used; for example, face UP (ordinal 1) toward WEST (ordinal 4) is bit 10.
     */
    static final ModelProperty<Long> BRAZOS = new ModelProperty<>();

    /**
     * Knot piece as modelled for the DOWN face; buscar turns it onto any other face.
     */
    private final BakedModel nudo;
    /**
     * Arm piece as modelled on the DOWN face and pointing WEST.
     */
    private final BakedModel brazo;

    /** caras|brazos -> cuads ya centrados y girados. */
    private final ConcurrentHashMap<Long, List<BakedQuad>> cache = new ConcurrentHashMap<>();

    public CableadoModelo(BakedModel nudo, BakedModel brazo) {
        this.nudo = nudo;
        this.brazo = brazo;
    }

    @Override
    public ModelData getModelData(BlockAndTintGetter level, BlockPos pos, BlockState state, ModelData data) {
        // Replaces the incoming data instead of adding to it, so BRAZOS is the only property this
        // model reads.
        return ModelData.builder().with(BRAZOS, CableadoBlock.mascaraBrazos(level, pos, state)).build();
    }

    @Override
    public List<BakedQuad> getQuads(BlockState state, Direction side,
                                    RandomSource rand, ModelData data, RenderType rt) {
        // Everything is returned in the unculled list; per-side requests and calls without a state
        // get nothing.
        if (side != null || state == null) return List.of();
        int caras = 0;
        // caras is a 6-bit set indexed by Direction ordinal.
        for (Direction f : Direction.values()) if (CableadoBlock.tieneCara(state, f)) caras |= 1 << f.ordinal();
        Long b = data.get(BRAZOS);
        long brazos = b == null ? 0L : b;
        // Face bits sit above the 36 arm bits; with only DOWN occupied and arm bit 2 set, the key
        // is (1<<36)|4, and armar splits it back with the same shift and a 36-bit mask.
        long clave = ((long) caras << 36) | brazos;
        // The list is built once per distinct key and reused afterwards, so the random source of
        // the first call decides the quads for that key.
        return cache.computeIfAbsent(clave, k -> armar((int) (k >>> 36), k & 0xFFFFFFFFFL, rand));
    }

    private List<BakedQuad> armar(int caras, long brazos, RandomSource rand) {
        List<BakedQuad> out = new ArrayList<>();
        for (Direction f : Direction.values()) {
            if ((caras & (1 << f.ordinal())) == 0) continue;
            // A null arm direction asks for a turn that only places DOWN on f.
            agregar(out, nudo, giro(f, null), rand);
            for (Direction d : Direction.values()) {
                // Arm bits are read only for faces present in caras, so arms recorded for an
                // absent face draw nothing.
                if ((brazos & (1L << (f.ordinal() * 6 + d.ordinal()))) != 0) {
                    agregar(out, brazo, giro(f, d), rand);
                }
            }
        }
        // The cached list is immutable because every caller with the same key shares it.
        return List.copyOf(out);
    }

    private static void agregar(List<BakedQuad> out, BakedModel m, Transformation t, RandomSource rand) {
        // blockCenterToCorner makes the rotation pivot around the block centre instead of the
        // origin corner.
        IQuadTransformer tr = QuadTransformers.applying(t.blockCenterToCorner());
        // Quads sin cara y los de cada cara de la pieza.
        List<BakedQuad> qs = new ArrayList<>(m.getQuads(null, null, rand, ModelData.EMPTY, null));
        for (Direction s : Direction.values()) qs.addAll(m.getQuads(null, s, rand, ModelData.EMPTY, null));
        for (BakedQuad q : qs) {
            BakedQuad r = tr.process(q);
            // The rebuilt quad takes the rotated face direction, so culling and directional
            // shading follow the turned piece.
            out.add(new BakedQuad(r.getVertices(), r.getTintIndex(),
                    Direction.rotate(t.getMatrix(), q.getDirection()), r.getSprite(), r.isShade()));
        }
    }

    private static final ConcurrentHashMap<Integer, Transformation> GIROS = new ConcurrentHashMap<>();

    private static Transformation giro(Direction f, Direction d) {
        // Seven slots per face, with slot 6 meaning no arm: face UP with no arm is key 13, and
        // face UP toward NORTH is key 9.
        return GIROS.computeIfAbsent(f.ordinal() * 7 + (d == null ? 6 : d.ordinal()),
                k -> buscar(f, d));
    }

    /**
     * Busca un giro que lleve DOWN a la cara {@code f} y, si se pide, WEST a
     * la dirección {@code d}; si no hay ninguno devuelve la identidad.
     */
    private static Transformation buscar(Direction f, Direction d) {
        // bake 90 adds a quarter turn about the vertical axis, applied before the x/y turn, to
        // widen the candidates; bake 0 is tried first, so a plain x/y match wins when one exists.
        for (int bake : new int[]{0, 90}) {
            for (int x = 0; x < 360; x += 90) {
                for (int y = 0; y < 360; y += 90) {
                    Transformation t = BlockModelRotation.by(x, y).getRotation()
                            .compose(BlockModelRotation.by(0, bake).getRotation());
                    // Rotations keep right angles, so if d is parallel to f no candidate passes
                    // and the identity is returned.
                    if (Direction.rotate(t.getMatrix(), Direction.DOWN) == f
                            && (d == null || Direction.rotate(t.getMatrix(), Direction.WEST) == d)) {
                        return t;
                    }
                }
            }
        }
        return Transformation.identity();
    }

    @Override public boolean useAmbientOcclusion() { return false; }
    @Override public boolean isGui3d() { return false; }
    @Override public boolean usesBlockLight() { return true; }
    @Override public boolean isCustomRenderer() { return false; }
    @Override public TextureAtlasSprite getParticleIcon() { return nudo.getParticleIcon(); }
    @Override public ItemOverrides getOverrides() { return ItemOverrides.EMPTY; }
    @Override
    public ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data) {
        // All quads go in the cutout layer, so fully transparent texels are discarded.
        return ChunkRenderTypeSet.of(RenderType.cutout());
    }
}
