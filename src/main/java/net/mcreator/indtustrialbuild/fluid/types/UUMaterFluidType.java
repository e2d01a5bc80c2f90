package net.mcreator.indtustrialbuild.fluid.types;

import net.neoforged.neoforge.fluids.FluidType;

/** Tipo de fluido de la UU-Materia (compartido por la fuente y la forma que corre). */
public class UUMaterFluidType extends FluidType {
	public UUMaterFluidType() {
		super(FluidType.Properties.create());
	}
}
