/*
 * Holds one BaseFlowingFluid.Properties for gasoline and the Source and Flowing classes that both
 * hand it to their parent. Registry lookups sit inside lambdas and run only when a supplier is
 * called.
 */
package net.mcreator.indtustrialbuild.fluid;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluidTypes;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.world.level.block.LiquidBlock;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

/** Gasolina de la refinería. Fuente y forma que corre comparten las mismas propiedades. */
public final class GasolinaFluid {
	/**
	 * tickRate(8) advances the flow once per 8 game ticks, 0.4 s at 20 ticks per second. The other
	 * spreading settings stay at the library defaults.
	 */
	public static final BaseFlowingFluid.Properties PROPERTIES = new BaseFlowingFluid.Properties(
			() -> IndtustrialbuildModFluidTypes.GASOLINA_TYPE.get(), () -> IndtustrialbuildModFluids.GASOLINA.get(),
			() -> IndtustrialbuildModFluids.FLOWING_GASOLINA.get())
			.explosionResistance(100f)
			.tickRate(8)
			.bucket(() -> IndtustrialbuildModItems.GASOLINA_BUCKET.get())
			.block(() -> (LiquidBlock) IndtustrialbuildModBlocks.GASOLINA.get());

	/**
	 * Private: the class only groups static members.
	 */
	private GasolinaFluid() {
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
