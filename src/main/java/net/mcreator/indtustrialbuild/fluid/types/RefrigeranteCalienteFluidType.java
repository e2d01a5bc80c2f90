package net.mcreator.indtustrialbuild.fluid.types;

import net.neoforged.neoforge.fluids.FluidType;

/** Tipo de fluido del refrigerante caliente (compartido por la fuente y la forma que corre). */
public class RefrigeranteCalienteFluidType extends FluidType {
	public RefrigeranteCalienteFluidType() {
		super(FluidType.Properties.create());
	}
}
