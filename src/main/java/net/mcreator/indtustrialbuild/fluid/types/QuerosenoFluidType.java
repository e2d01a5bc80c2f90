package net.mcreator.indtustrialbuild.fluid.types;

import net.neoforged.neoforge.fluids.FluidType;

/** Tipo de fluido del queroseno (compartido por la fuente y la forma que corre). */
public class QuerosenoFluidType extends FluidType {
	public QuerosenoFluidType() {
		super(FluidType.Properties.create());
	}
}
