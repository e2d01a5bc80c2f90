/*
 * Holds the diesel fluid's shared BaseFlowingFluid.Properties and the Source and Flowing classes
 * built on it. Registry entries are fetched through lambdas, so they resolve only when a supplier
 * is called.
 */
package net.mcreator.indtustrialbuild.fluid;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluidTypes;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.world.level.block.LiquidBlock;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

/** Diésel de la refinería: algo más espeso que la gasolina. Fuente y forma que corre comparten las mismas propiedades. */
public final class DieselFluid {
	/**
	 * tickRate(12) spreads one step every 12 game ticks, which is 0.6 s at 20 ticks per second.
	 * slopeFindDistance(3) limits the search for a downward edge to 3 blocks.
	 */
	public static final BaseFlowingFluid.Properties PROPERTIES = new BaseFlowingFluid.Properties(
			() -> IndtustrialbuildModFluidTypes.DIESEL_TYPE.get(), () -> IndtustrialbuildModFluids.DIESEL.get(),
			() -> IndtustrialbuildModFluids.FLOWING_DIESEL.get())
			.explosionResistance(100f)
			.slopeFindDistance(3).tickRate(12)
			.bucket(() -> IndtustrialbuildModItems.DIESEL_BUCKET.get())
			.block(() -> (LiquidBlock) IndtustrialbuildModBlocks.DIESEL.get());

	/**
	 * Private: only the static members are used.
	 */
	private DieselFluid() {
	}

	public static class Source extends BaseFlowingFluid.Source {
		public Source() {
			super(PROPERTIES);
		}
	}

	public static class Flowing extends BaseFlowingFluid.Flowing {
		public Flowing() {
			super(PROPERTIES);
		}
	}
}
