/*
 * Declares the mod's fluids in a NeoForge deferred register and, on the client, puts every one of
 * them in the translucent render layer. Each fluid is a pair of holders: a still source and its
 * flowing form. Suppliers build both lazily when the register fires during fluid registration. The
 * holders resolve only after that point, so the client setup handler can call get() on them
 * because it runs later in mod loading.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.fluid.AguaDestiladaFluid;
import net.mcreator.indtustrialbuild.fluid.DieselFluid;
import net.mcreator.indtustrialbuild.fluid.GasolinaFluid;
import net.mcreator.indtustrialbuild.fluid.PetroleoCrudoFluid;
import net.mcreator.indtustrialbuild.fluid.QuerosenoFluid;
import net.mcreator.indtustrialbuild.fluid.RefrigeranteCalienteFluid;
import net.mcreator.indtustrialbuild.fluid.RefrigeranteFluid;
import net.mcreator.indtustrialbuild.fluid.UUMaterFluid;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class IndtustrialbuildModFluids {
	/**
	 * All holders below hang off this register. It creates nothing until it is attached to the mod
	 * event bus. Every id it makes lives in the indtustrialbuild namespace; for example,
	 * agua_destilada becomes indtustrialbuild:agua_destilada.
	 */
	public static final DeferredRegister<Fluid> REGISTRY = DeferredRegister.create(BuiltInRegistries.FLUID, "indtustrialbuild");
	/**
	 * The supplier runs once, at registration. Calling get() on the holder before then fails, so
	 * these fields must only be read from code that runs after fluid registration.
	 */
	public static final DeferredHolder<Fluid, FlowingFluid> AGUA_DESTILADA = REGISTRY.register("agua_destilada", () -> new AguaDestiladaFluid.Source());
	/**
	 * A new fluid needs both its source and flowing lines here, and both matching lines in the
	 * client handler below. If one is missed, that form is left out of the translucent layer.
	 */
	public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_AGUA_DESTILADA = REGISTRY.register("flowing_agua_destilada", () -> new AguaDestiladaFluid.Flowing());
	public static final DeferredHolder<Fluid, FlowingFluid> REFRIGERANTE = REGISTRY.register("refrigerante", () -> new RefrigeranteFluid.Source());
	public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_REFRIGERANTE = REGISTRY.register("flowing_refrigerante", () -> new RefrigeranteFluid.Flowing());
	public static final DeferredHolder<Fluid, FlowingFluid> PETROLEO_CRUDO = REGISTRY.register("petroleo_crudo", () -> new PetroleoCrudoFluid.Source());
	public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_PETROLEO_CRUDO = REGISTRY.register("flowing_petroleo_crudo", () -> new PetroleoCrudoFluid.Flowing());
	public static final DeferredHolder<Fluid, FlowingFluid> GASOLINA = REGISTRY.register("gasolina", () -> new GasolinaFluid.Source());
	public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_GASOLINA = REGISTRY.register("flowing_gasolina", () -> new GasolinaFluid.Flowing());
	public static final DeferredHolder<Fluid, FlowingFluid> DIESEL = REGISTRY.register("diesel", () -> new DieselFluid.Source());
	public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_DIESEL = REGISTRY.register("flowing_diesel", () -> new DieselFluid.Flowing());
	public static final DeferredHolder<Fluid, FlowingFluid> QUEROSENO = REGISTRY.register("queroseno", () -> new QuerosenoFluid.Source());
	public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_QUEROSENO = REGISTRY.register("flowing_queroseno", () -> new QuerosenoFluid.Flowing());
	public static final DeferredHolder<Fluid, FlowingFluid> REFRIGERANTE_CALIENTE = REGISTRY.register("refrigerante_caliente", () -> new RefrigeranteCalienteFluid.Source());
	public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_REFRIGERANTE_CALIENTE = REGISTRY.register("flowing_refrigerante_caliente", () -> new RefrigeranteCalienteFluid.Flowing());
	/**
	 * The id uu_mater is kept as written. Changing a registry string changes the id under which
	 * the fluid is looked up by name.
	 */
	public static final DeferredHolder<Fluid, FlowingFluid> UU_MATER = REGISTRY.register("uu_mater", () -> new UUMaterFluid.Source());
	public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_UU_MATER = REGISTRY.register("flowing_uu_mater", () -> new UUMaterFluid.Flowing());

	/**
	 * This class is loaded only on the physical client, so the rendering classes used below are
	 * never touched on a dedicated server. It listens on the mod bus, where lifecycle events such
	 * as client setup are posted.
	 */
	@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class FluidsClientSideHandler {
		@SubscribeEvent
		public static void clientSetup(FMLClientSetupEvent event) {
			// Render layers are set per fluid, not per pair, so source and flowing each need their
			// own call. A fluid left out falls back to the default solid layer and draws without
			// transparency.
			ItemBlockRenderTypes.setRenderLayer((Fluid) AGUA_DESTILADA.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer((Fluid) FLOWING_AGUA_DESTILADA.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer((Fluid) REFRIGERANTE.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer((Fluid) FLOWING_REFRIGERANTE.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer((Fluid) PETROLEO_CRUDO.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer((Fluid) FLOWING_PETROLEO_CRUDO.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer((Fluid) GASOLINA.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer((Fluid) FLOWING_GASOLINA.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer((Fluid) DIESEL.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer((Fluid) FLOWING_DIESEL.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer((Fluid) QUEROSENO.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer((Fluid) FLOWING_QUEROSENO.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer((Fluid) REFRIGERANTE_CALIENTE.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer((Fluid) FLOWING_REFRIGERANTE_CALIENTE.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer((Fluid) UU_MATER.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer((Fluid) FLOWING_UU_MATER.get(), RenderType.translucent());
		}
	}
}
