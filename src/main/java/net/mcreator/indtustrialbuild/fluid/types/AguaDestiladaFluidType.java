package net.mcreator.indtustrialbuild.fluid.types;

import net.neoforged.neoforge.fluids.FluidType;

/** Tipo de fluido del agua destilada (compartido por la fuente y la forma que corre). */
public class AguaDestiladaFluidType extends FluidType {
	public AguaDestiladaFluidType() {
		super(FluidType.Properties.create());
	}
}
