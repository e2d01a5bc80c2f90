/*
 * Builds one BaseFlowingFluid.Properties for cold coolant and the Source and Flowing classes that
 * hand it to their parent. The lambdas delay every registry lookup until a supplier is called.
 */
package net.mcreator.indtustrialbuild.fluid;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluidTypes;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.world.level.block.LiquidBlock;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

/** Refrigerante frío del reactor: corre como el agua. Fuente y forma que corre comparten las mismas propiedades. */
public final class RefrigeranteFluid {
	/**
	 * Only explosion resistance is set, so spreading uses the BaseFlowingFluid defaults. The block
	 * lambda casts, so the registered block must be a LiquidBlock.
	 */
	public static final BaseFlowingFluid.Properties PROPERTIES = new BaseFlowingFluid.Properties(
			() -> IndtustrialbuildModFluidTypes.REFRIGERANTE_TYPE.get(), () -> IndtustrialbuildModFluids.REFRIGERANTE.get(),
			() -> IndtustrialbuildModFluids.FLOWING_REFRIGERANTE.get())
			.explosionResistance(100f)
			.bucket(() -> IndtustrialbuildModItems.REFRIGERANTE_BUCKET.get())
			.block(() -> (LiquidBlock) IndtustrialbuildModBlocks.REFRIGERANTE.get());

	/**
	 * Private: the holder class is never instantiated.
	 */
	private RefrigeranteFluid() {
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
