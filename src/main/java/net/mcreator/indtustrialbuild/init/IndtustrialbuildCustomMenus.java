/*
 * Registers the mod's twenty-seven menu types in one deferred register under the
 * "indtustrialbuild" namespace. Each entry wraps a menu class's constructor reference in
 * IMenuTypeExtension.create. The resulting MenuType's client-side factory receives the window id,
 * the player inventory and a buffer of extra data that the server writes when it opens the menu.
 * The lambdas run only once the register is attached to the mod event bus, and each holder binds
 * to its menu type after registration.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.world.inventory.CajaBateriaMenu;
import net.mcreator.indtustrialbuild.world.inventory.CeldaElectroliticaMenu;
import net.mcreator.indtustrialbuild.world.inventory.CentrifugaGasMenu;
import net.mcreator.indtustrialbuild.world.inventory.CncMenu;
import net.mcreator.indtustrialbuild.world.inventory.ComputadoraControlCncMenu;
import net.mcreator.indtustrialbuild.world.inventory.DestiladorIndustrialMenu;
import net.mcreator.indtustrialbuild.world.inventory.DinamoVaporMenu;
import net.mcreator.indtustrialbuild.world.inventory.EnriquecedorIndustrialMenu;
import net.mcreator.indtustrialbuild.world.inventory.ExtractorMenu;
import net.mcreator.indtustrialbuild.world.inventory.FabricadorUuMateriaMenu;
import net.mcreator.indtustrialbuild.world.inventory.GUIConvertidorEuFeMenu;
import net.mcreator.indtustrialbuild.world.inventory.GUIConvertidorFeEuMenu;
import net.mcreator.indtustrialbuild.world.inventory.GUITransfomadorHVMenu;
import net.mcreator.indtustrialbuild.world.inventory.GUITransfomadorMVMenu;
import net.mcreator.indtustrialbuild.world.inventory.GUITuberiaFluidoDiamanteMenu;
import net.mcreator.indtustrialbuild.world.inventory.GeneradorCreativoMenu;
import net.mcreator.indtustrialbuild.world.inventory.HornoInduccionMenu;
import net.mcreator.indtustrialbuild.world.inventory.IntercambiadorCalorMenu;
import net.mcreator.indtustrialbuild.world.inventory.LavadoraIndustrialMenu;
import net.mcreator.indtustrialbuild.world.inventory.LavadoraMineralesMenu;
import net.mcreator.indtustrialbuild.world.inventory.MotorControlMenu;
import net.mcreator.indtustrialbuild.world.inventory.PcDigitalizadorMenu;
import net.mcreator.indtustrialbuild.world.inventory.PerforadoraIndustrialMenu;
import net.mcreator.indtustrialbuild.world.inventory.ReactorNuclearMenu;
import net.mcreator.indtustrialbuild.world.inventory.RecicladoraMenu;
import net.mcreator.indtustrialbuild.world.inventory.SubestacionMenu;
import net.mcreator.indtustrialbuild.world.inventory.TorreEnfriamientoMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static registration state and has no instances or methods of its own.
 */
public class IndtustrialbuildCustomMenus {
	/**
	 * Deferred register for menu types. The mod's setup has to pass it to the event bus, or none
	 * of the holders below ever bind.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "indtustrialbuild");
	/**
	 * The string passed to register becomes the registry path, not the field name, so this entry's
	 * key is indtustrialbuild:gui_convertidor_eu_fe.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<GUIConvertidorEuFeMenu>> GUI_CONVERTIDOR_EU_FE = REGISTRY.register("gui_convertidor_eu_fe", () -> IMenuTypeExtension.create(GUIConvertidorEuFeMenu::new));
	/**
	 * Holders are static final and created at class load, but get() on them only succeeds after
	 * menu registration has run.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<GUIConvertidorFeEuMenu>> GUI_CONVERTIDOR_FE_EU = REGISTRY.register("gui_convertidor_fe_eu", () -> IMenuTypeExtension.create(GUIConvertidorFeEuMenu::new));
	/**
	 * The field name and the key keep the "gui_" prefix while the menu class does not; only the
	 * key string is used for lookup.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<CajaBateriaMenu>> GUI_CAJA_BATERIA = REGISTRY.register("gui_caja_bateria", () -> IMenuTypeExtension.create(CajaBateriaMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<CentrifugaGasMenu>> CENTRIFUGA_GAS = REGISTRY.register("centrifuga_gas", () -> IMenuTypeExtension.create(CentrifugaGasMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<IntercambiadorCalorMenu>> INTERCAMBIADOR_CALOR = REGISTRY.register("intercambiador_calor", () -> IMenuTypeExtension.create(IntercambiadorCalorMenu::new));
	/**
	 * Every entry follows the same one-line pattern. Adding a menu means adding a holder with a
	 * new key and a constructor reference of the matching shape.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<GeneradorCreativoMenu>> GENERADOR_CREATIVO = REGISTRY.register("generador_creativo", () -> IMenuTypeExtension.create(GeneradorCreativoMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<LavadoraIndustrialMenu>> LAVADORA_INDUSTRIAL = REGISTRY.register("lavadora_industrial", () -> IMenuTypeExtension.create(LavadoraIndustrialMenu::new));
	/**
	 * Each constructor reference must fit the factory shape of window id, inventory and extra-data
	 * buffer. A menu class without that constructor does not compile here.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<ReactorNuclearMenu>> REACTOR_NUCLEAR = REGISTRY.register("reactor_nuclear", () -> IMenuTypeExtension.create(ReactorNuclearMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<DestiladorIndustrialMenu>> DESTILADOR_INDUSTRIAL = REGISTRY.register("destilador_industrial", () -> IMenuTypeExtension.create(DestiladorIndustrialMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<EnriquecedorIndustrialMenu>> ENRIQUECEDOR_INDUSTRIAL = REGISTRY.register("enriquecedor_industrial", () -> IMenuTypeExtension.create(EnriquecedorIndustrialMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<TorreEnfriamientoMenu>> TORRE_ENFRIAMIENTO = REGISTRY.register("torre_enfriamiento", () -> IMenuTypeExtension.create(TorreEnfriamientoMenu::new));
	/**
	 * The short key "cnc" is distinct from "computadora_control_cnc"; they are separate menu types
	 * backed by separate classes.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<CncMenu>> CNC = REGISTRY.register("cnc", () -> IMenuTypeExtension.create(CncMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RecicladoraMenu>> RECICLADORA = REGISTRY.register("recicladora", () -> IMenuTypeExtension.create(RecicladoraMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<ComputadoraControlCncMenu>> COMPUTADORA_CONTROL_CNC = REGISTRY.register("computadora_control_cnc", () -> IMenuTypeExtension.create(ComputadoraControlCncMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<GUITransfomadorMVMenu>> GUI_TRANSFOMADOR_MV = REGISTRY.register("gui_transfomador_mv", () -> IMenuTypeExtension.create(GUITransfomadorMVMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<GUITransfomadorHVMenu>> GUI_TRANSFOMADOR_HV = REGISTRY.register("gui_transfomador_hv", () -> IMenuTypeExtension.create(GUITransfomadorHVMenu::new));
	/**
	 * The field MOTOR_CONTROL maps to the key "motor_control_gui". From here on most keys end in
	 * "_gui" while the field names drop it, so match assets and lookups by the string, not the
	 * field.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<MotorControlMenu>> MOTOR_CONTROL = REGISTRY.register("motor_control_gui", () -> IMenuTypeExtension.create(MotorControlMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<ExtractorMenu>> EXTRACTOR = REGISTRY.register("extractor_gui", () -> IMenuTypeExtension.create(ExtractorMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<PerforadoraIndustrialMenu>> PERFORADORA_INDUSTRIAL = REGISTRY.register("perforadora_industrial_gui", () -> IMenuTypeExtension.create(PerforadoraIndustrialMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<DinamoVaporMenu>> DINAMO_VAPOR = REGISTRY.register("dinamo_vapor_gui", () -> IMenuTypeExtension.create(DinamoVaporMenu::new));
	/**
	 * Unlike its neighbours, this key carries a "gui_" prefix instead of a "_gui" suffix.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<GUITuberiaFluidoDiamanteMenu>> GUI_TUBERIA_FLUIDO_DIAMANTE = REGISTRY.register("gui_tuberia_fluido_diamante", () -> IMenuTypeExtension.create(GUITuberiaFluidoDiamanteMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<HornoInduccionMenu>> HORNO_INDUCCION = REGISTRY.register("horno_induccion_gui", () -> IMenuTypeExtension.create(HornoInduccionMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<PcDigitalizadorMenu>> PC_DIGITALIZADOR = REGISTRY.register("pc_digitalizador_gui", () -> IMenuTypeExtension.create(PcDigitalizadorMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<FabricadorUuMateriaMenu>> FABRICADOR_UU_MATERIA = REGISTRY.register("fabricador_uu_materia_gui", () -> IMenuTypeExtension.create(FabricadorUuMateriaMenu::new));
	/**
	 * Each entry is keyed only by its string, so the order of lines in this class does not change
	 * any key.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<LavadoraMineralesMenu>> LAVADORA_MINERALES = REGISTRY.register("lavadora_minerales_gui", () -> IMenuTypeExtension.create(LavadoraMineralesMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<CeldaElectroliticaMenu>> CELDA_ELECTROLITICA = REGISTRY.register("celda_electrolitica_gui", () -> IMenuTypeExtension.create(CeldaElectroliticaMenu::new));
	/**
	 * Keys must be unique within the namespace; registering a second entry under an existing key
	 * makes the deferred register throw.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<SubestacionMenu>> SUBESTACION = REGISTRY.register("subestacion_gui", () -> IMenuTypeExtension.create(SubestacionMenu::new));
}
