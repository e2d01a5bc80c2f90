/*
 * Replaces every block state of the cable blocks named in TIPOS with a CableadoModelo built from
 * that type's knot and arm pieces. registrar asks the model loader to bake each piece as a
 * standalone model, such as indtustrialbuild:block/cableado_cobre_nudo, along with two plug
 * models. reemplazar then runs on the baking result, reads those pieces back and writes the
 * composite model over the location of each state.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ModelEvent;

/**
 * Modelos del cableado: el nudo central y el brazo, por tipo de conductor.
 * Se cargan como piezas sueltas y cada estado del bloque pasa a usar un
 * CableadoModelo.
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class CableadoModelos {
    private CableadoModelos() {}

    /**
     * Each entry is both the block's registry path and the prefix of its two piece models.
     */
    private static final String[] TIPOS = {
            "cableado_cobre_fino", "cableado_cobre", "cableado_cobre_grueso",
            "cableado_at", "cableado_fibra"};

    private static ModelResourceLocation pieza(String tipo, String p) {
        return ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath(
                "indtustrialbuild", "block/" + tipo + "_" + p));
    }

    @SubscribeEvent
    public static void registrar(ModelEvent.RegisterAdditional e) {
        for (String t : TIPOS) {
            e.register(pieza(t, "nudo"));
            e.register(pieza(t, "brazo"));
        }
        // Fichas de los tomacorrientes.
        e.register(TomacorrienteRenderer.FICHA_BT);
        // The plug models are registered here so they are baked along with the cable pieces.
        e.register(TomacorrienteRenderer.FICHA_MT);
    }

    @SubscribeEvent
    public static void reemplazar(ModelEvent.ModifyBakingResult e) {
        for (String t : TIPOS) {
            BakedModel nudo = e.getModels().get(pieza(t, "nudo"));
            BakedModel brazo = e.getModels().get(pieza(t, "brazo"));
            Block b = BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath(
                    "indtustrialbuild", t));
            // If either piece is missing from the baking result, that block keeps its normal state
            // models.
            if (nudo == null || brazo == null) continue;
            // A single instance serves every state of the block, so all states share its quad
            // cache.
            CableadoModelo m = new CableadoModelo(nudo, brazo);
            for (BlockState s : b.getStateDefinition().getPossibleStates()) {
                e.getModels().put(BlockModelShaper.stateToModelLocation(s), m);
            }
        }
    }
}
