/*
 * Registers the mod's eight fluid types in a deferred register under the indtustrialbuild
 * namespace, and each type is created by its own FluidType subclass. The lambdas delay
 * construction until NeoForge runs fluid type registration, and after that point the holders
 * resolve to the created instances.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.fluid.types.AguaDestiladaFluidType;
import net.mcreator.indtustrialbuild.fluid.types.DieselFluidType;
import net.mcreator.indtustrialbuild.fluid.types.GasolinaFluidType;
import net.mcreator.indtustrialbuild.fluid.types.PetroleoCrudoFluidType;
import net.mcreator.indtustrialbuild.fluid.types.QuerosenoFluidType;
import net.mcreator.indtustrialbuild.fluid.types.RefrigeranteCalienteFluidType;
import net.mcreator.indtustrialbuild.fluid.types.RefrigeranteFluidType;
import net.mcreator.indtustrialbuild.fluid.types.UUMaterFluidType;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class IndtustrialbuildModFluidTypes {
	/**
	 * Like the sound register, this field must sit above the holders, because static fields
	 * initialize in textual order and each holder calls REGISTRY.register.
	 */
	public static final DeferredRegister<FluidType> REGISTRY = DeferredRegister.create(NeoForgeRegistries.FLUID_TYPES, "indtustrialbuild");
	/**
	 * Each holder is typed as plain FluidType, so get() returns the base type and callers must
	 * cast to reach subclass members. A registry name such as "agua_destilada" becomes
	 * indtustrialbuild:agua_destilada.
	 */
	public static final DeferredHolder<FluidType, FluidType> AGUA_DESTILADA_TYPE = REGISTRY.register("agua_destilada", () -> new AguaDestiladaFluidType());
	public static final DeferredHolder<FluidType, FluidType> REFRIGERANTE_TYPE = REGISTRY.register("refrigerante", () -> new RefrigeranteFluidType());
	public static final DeferredHolder<FluidType, FluidType> PETROLEO_CRUDO_TYPE = REGISTRY.register("petroleo_crudo", () -> new PetroleoCrudoFluidType());
	public static final DeferredHolder<FluidType, FluidType> GASOLINA_TYPE = REGISTRY.register("gasolina", () -> new GasolinaFluidType());
	public static final DeferredHolder<FluidType, FluidType> DIESEL_TYPE = REGISTRY.register("diesel", () -> new DieselFluidType());
	public static final DeferredHolder<FluidType, FluidType> QUEROSENO_TYPE = REGISTRY.register("queroseno", () -> new QuerosenoFluidType());
	
	/**
	 * Calling get() on any of these holders throws if it happens before the register has been
	 * attached to the mod event bus and its registration event has run.
	 */
	public static final DeferredHolder<FluidType, FluidType> REFRIGERANTE_CALIENTE_TYPE = 
		REGISTRY.register("refrigerante_caliente", () -> new RefrigeranteCalienteFluidType());
	/**
	 * Assets or data that refer to this fluid type must use the path uu_mater exactly as it is
	 * registered here.
	 */
	public static final DeferredHolder<FluidType, FluidType> UU_MATER_TYPE = 
		REGISTRY.register("uu_mater", () -> new UUMaterFluidType());
}
