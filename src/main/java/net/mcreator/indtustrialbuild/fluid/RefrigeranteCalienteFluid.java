/*
 * Builds one BaseFlowingFluid.Properties for hot coolant and two fluid classes, Source and
 * Flowing, that both use it. Each registry object sits behind a lambda and is looked up only when
 * its supplier is called.
 */
package net.mcreator.indtustrialbuild.fluid;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluidTypes;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.world.level.block.LiquidBlock;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

/** Refrigerante caliente que sale del reactor. Fuente y forma que corre comparten las mismas propiedades. */
public final class RefrigeranteCalienteFluid {
	/**
	 * Only explosion resistance is changed, so the fluid spreads with the BaseFlowingFluid
	 * defaults. The block lambda casts, so the registered block must be a LiquidBlock.
	 */
	public static final BaseFlowingFluid.Properties PROPERTIES = new BaseFlowingFluid.Properties(
			() -> IndtustrialbuildModFluidTypes.REFRIGERANTE_CALIENTE_TYPE.get(), () -> IndtustrialbuildModFluids.REFRIGERANTE_CALIENTE.get(),
			() -> IndtustrialbuildModFluids.FLOWING_REFRIGERANTE_CALIENTE.get())
			.explosionResistance(100f)
			.bucket(() -> IndtustrialbuildModItems.REFRIGERANTE_CALIENTE_BUCKET.get())
			.block(() -> (LiquidBlock) IndtustrialbuildModBlocks.REFRIGERANTE_CALIENTE.get());

	/**
	 * Private: only the static members are used.
	 */
	private RefrigeranteCalienteFluid() {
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
