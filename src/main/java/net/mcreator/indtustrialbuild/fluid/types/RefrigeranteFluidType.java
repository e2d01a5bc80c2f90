package net.mcreator.indtustrialbuild.fluid.types;

import net.neoforged.neoforge.fluids.FluidType;

/** Tipo de fluido del refrigerante (compartido por la fuente y la forma que corre). */
public class RefrigeranteFluidType extends FluidType {
	public RefrigeranteFluidType() {
		super(FluidType.Properties.create());
	}
}
