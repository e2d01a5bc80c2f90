/*
 * Holds one BaseFlowingFluid.Properties for UU matter and the Source and Flowing classes built on
 * it. Registry objects are reached through lambdas and resolved only when a supplier is called.
 */
package net.mcreator.indtustrialbuild.fluid;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluidTypes;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.world.level.block.LiquidBlock;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

/** UU-Materia: materia universal, espesa. Fuente y forma que corre comparten las mismas propiedades. */
public final class UUMaterFluid {
	/**
	 * With levelDecreasePerBlock(2), a source at 8 flows out at levels 6, 4, 2, so it reaches
	 * three blocks. It searches 2 blocks for a drop, and tickRate(15) steps it every 0.75 s at 20
	 * ticks per second.
	 */
	public static final BaseFlowingFluid.Properties PROPERTIES = new BaseFlowingFluid.Properties(
			() -> IndtustrialbuildModFluidTypes.UU_MATER_TYPE.get(), () -> IndtustrialbuildModFluids.UU_MATER.get(),
			() -> IndtustrialbuildModFluids.FLOWING_UU_MATER.get())
			.explosionResistance(100f)
			.slopeFindDistance(2).levelDecreasePerBlock(2).tickRate(15)
			.bucket(() -> IndtustrialbuildModItems.UU_MATER_BUCKET.get())
			.block(() -> (LiquidBlock) IndtustrialbuildModBlocks.UU_MATER.get());

	/**
	 * Private: only the static members are used.
	 */
	private UUMaterFluid() {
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
