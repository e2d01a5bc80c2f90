package net.mcreator.indtustrialbuild.fluid.types;

import net.neoforged.neoforge.fluids.FluidType;

/** Tipo de fluido del petróleo crudo (compartido por la fuente y la forma que corre). */
public class PetroleoCrudoFluidType extends FluidType {
	public PetroleoCrudoFluidType() {
		super(FluidType.Properties.create());
	}
}
