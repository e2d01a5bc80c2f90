package net.mcreator.indtustrialbuild.fluid.types;

import net.neoforged.neoforge.fluids.FluidType;

/** Tipo de fluido del diésel (compartido por la fuente y la forma que corre). */
public class DieselFluidType extends FluidType {
	public DieselFluidType() {
		super(FluidType.Properties.create());
	}
}
