/*
 * Builds one BaseFlowingFluid.Properties for distilled water and two fluid classes, Source and
 * Flowing, that both pass it to their parent. Every registry object is reached through a lambda,
 * so nothing is looked up until a supplier is called.
 */
package net.mcreator.indtustrialbuild.fluid;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluidTypes;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.world.level.block.LiquidBlock;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

/** Agua destilada: corre como el agua. Fuente y forma que corre comparten las mismas propiedades. */
public final class AguaDestiladaFluid {
	/**
	 * Only explosion resistance is set, so slope distance, level decrease and tick rate stay at
	 * the BaseFlowingFluid defaults. The block lambda casts, so the registered block must be a
	 * LiquidBlock.
	 */
	public static final BaseFlowingFluid.Properties PROPERTIES = new BaseFlowingFluid.Properties(
			() -> IndtustrialbuildModFluidTypes.AGUA_DESTILADA_TYPE.get(), () -> IndtustrialbuildModFluids.AGUA_DESTILADA.get(),
			() -> IndtustrialbuildModFluids.FLOWING_AGUA_DESTILADA.get())
			.explosionResistance(100f)
			.bucket(() -> IndtustrialbuildModItems.AGUA_DESTILADA_BUCKET.get())
			.block(() -> (LiquidBlock) IndtustrialbuildModBlocks.AGUA_DESTILADA.get());

	/**
	 * Private: the holder class is never instantiated, and only its static members are used.
	 */
	private AguaDestiladaFluid() {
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
