/*
 * Holds the kerosene fluid's shared BaseFlowingFluid.Properties and the Source and Flowing classes
 * that pass it to their parent. Registry entries are read lazily through lambdas, only when a
 * supplier is called.
 */
package net.mcreator.indtustrialbuild.fluid;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluidTypes;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.world.level.block.LiquidBlock;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

/** Queroseno de la refinería (combustible del jetpack). Fuente y forma que corre comparten las mismas propiedades. */
public final class QuerosenoFluid {
	/**
	 * tickRate(8) gives one spreading step per 8 game ticks, 0.4 s at 20 ticks per second. Slope
	 * distance and level decrease keep the library defaults.
	 */
	public static final BaseFlowingFluid.Properties PROPERTIES = new BaseFlowingFluid.Properties(
			() -> IndtustrialbuildModFluidTypes.QUEROSENO_TYPE.get(), () -> IndtustrialbuildModFluids.QUEROSENO.get(),
			() -> IndtustrialbuildModFluids.FLOWING_QUEROSENO.get())
			.explosionResistance(100f)
			.tickRate(8)
			.bucket(() -> IndtustrialbuildModItems.QUEROSENO_BUCKET.get())
			.block(() -> (LiquidBlock) IndtustrialbuildModBlocks.QUEROSENO.get());

	/**
	 * Private: the holder is never instantiated.
	 */
	private QuerosenoFluid() {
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
