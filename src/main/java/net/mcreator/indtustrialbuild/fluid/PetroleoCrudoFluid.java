/*
 * Holds one BaseFlowingFluid.Properties for crude oil and the Source and Flowing classes built on
 * it. Registry objects are reached through lambdas, so each lookup waits until its supplier is
 * called.
 */
package net.mcreator.indtustrialbuild.fluid;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluidTypes;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.world.level.block.LiquidBlock;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

/** Petróleo crudo: espeso, corre poco y despacio. Fuente y forma que corre comparten las mismas propiedades. */
public final class PetroleoCrudoFluid {
	/**
	 * levelDecreasePerBlock(2) drops the level by 2 per block, so from a source at 8 the flow goes
	 * 6, 4, 2 and stops after three blocks. tickRate(20) moves it one step per second, and
	 * slopeFindDistance(2) searches only 2 blocks for a drop.
	 */
	public static final BaseFlowingFluid.Properties PROPERTIES = new BaseFlowingFluid.Properties(
			() -> IndtustrialbuildModFluidTypes.PETROLEO_CRUDO_TYPE.get(), () -> IndtustrialbuildModFluids.PETROLEO_CRUDO.get(),
			() -> IndtustrialbuildModFluids.FLOWING_PETROLEO_CRUDO.get())
			.explosionResistance(100f)
			.slopeFindDistance(2).levelDecreasePerBlock(2).tickRate(20)
			.bucket(() -> IndtustrialbuildModItems.PETROLEO_CRUDO_BUCKET.get())
			.block(() -> (LiquidBlock) IndtustrialbuildModBlocks.PETROLEO_CRUDO.get());

	/**
	 * Private: only the static members are used.
	 */
	private PetroleoCrudoFluid() {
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
