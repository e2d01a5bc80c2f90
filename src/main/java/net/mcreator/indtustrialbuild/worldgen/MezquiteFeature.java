/*
 * World generation feature that grows the mesquite tree through the same crecerArbol routine as
 * the sapling, but only where a default sapling state could survive at the origin.
 */
package net.mcreator.indtustrialbuild.worldgen;

import net.mcreator.indtustrialbuild.block.BroteDeMezquiteBlock;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/** Mezquite silvestre: el mismo árbol que crece del brote, donde un brote prendería. */
public class MezquiteFeature extends Feature<NoneFeatureConfiguration> {

	/**
	 * Takes no configuration, hence the empty-configuration codec.
	 */
	public MezquiteFeature() {
		super(NoneFeatureConfiguration.CODEC);
	}

	@Override
	public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
		// The survival check runs first and short-circuits, so on unsuitable ground place returns
		// false without calling crecerArbol. Otherwise crecerArbol's result is returned.
		return IndtustrialbuildModBlocks.BROTE_DE_MEZQUITE.get().defaultBlockState().canSurvive(ctx.level(), ctx.origin())
				&& BroteDeMezquiteBlock.crecerArbol(ctx.level(), ctx.origin(), ctx.random());
	}
}
