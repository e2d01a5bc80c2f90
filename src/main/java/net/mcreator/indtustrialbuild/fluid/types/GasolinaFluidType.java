package net.mcreator.indtustrialbuild.fluid.types;

import net.neoforged.neoforge.fluids.FluidType;

/** Tipo de fluido de la gasolina (compartido por la fuente y la forma que corre). */
public class GasolinaFluidType extends FluidType {
	public GasolinaFluidType() {
		super(FluidType.Properties.create());
	}
}
