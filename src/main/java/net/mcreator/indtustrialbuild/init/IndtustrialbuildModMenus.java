/*
 * Declares the mod's menu types in a NeoForge deferred register, one holder per machine or
 * container screen. Each type is built through IMenuTypeExtension.create. Its factory receives the
 * window id, the player inventory and a buffer of extra data that the server writes when it opens
 * the menu. Each menu class therefore needs a constructor of that shape for its method reference
 * to compile. A menu type is identified across server and client by its registered id.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.world.inventory.GUIAltoHornoMenu;
import net.mcreator.indtustrialbuild.world.inventory.GUICajaDeHerramientasMenu;
import net.mcreator.indtustrialbuild.world.inventory.GUICalentadorElectricoMenu;
import net.mcreator.indtustrialbuild.world.inventory.GUICompresorMenu;
import net.mcreator.indtustrialbuild.world.inventory.GUIConvertidorCineticoMenu;
import net.mcreator.indtustrialbuild.world.inventory.GUIDestiladorSolarMenu;
import net.mcreator.indtustrialbuild.world.inventory.GUIGeneradorEolicoMenu;
import net.mcreator.indtustrialbuild.world.inventory.GUIGeneradorGasMenu;
import net.mcreator.indtustrialbuild.world.inventory.GUIGeneradorMenu;
import net.mcreator.indtustrialbuild.world.inventory.GUIHornoDeHierroMenu;
import net.mcreator.indtustrialbuild.world.inventory.GUIHornoElectricoMenu;
import net.mcreator.indtustrialbuild.world.inventory.GUIMaquinaEnlatadoraMenu;
import net.mcreator.indtustrialbuild.world.inventory.GUIPanelSolarMenu;
import net.mcreator.indtustrialbuild.world.inventory.GUITransfomadorLVMenu;
import net.mcreator.indtustrialbuild.world.inventory.GUITrituradoraMenu;
import net.mcreator.indtustrialbuild.world.inventory.GUITuberiaDiamanteMenu;
import net.mcreator.indtustrialbuild.world.inventory.TrefiladoraMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class IndtustrialbuildModMenus {
	/**
	 * Ids become indtustrialbuild:<name>. Nothing is created until the register is attached to the
	 * mod event bus and the menu registration event runs.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "indtustrialbuild");
	/**
	 * The supplier defers building the type until registration. Reading GUI_TRITURADORA.get()
	 * before then fails, so any code that opens this menu must run after registration.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<GUITrituradoraMenu>> GUI_TRITURADORA = REGISTRY.register("gui_trituradora", () -> IMenuTypeExtension.create(GUITrituradoraMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<GUIGeneradorMenu>> GUI_GENERADOR = REGISTRY.register("gui_generador", () -> IMenuTypeExtension.create(GUIGeneradorMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<GUIPanelSolarMenu>> GUI_PANEL_SOLAR = REGISTRY.register("gui_panel_solar", () -> IMenuTypeExtension.create(GUIPanelSolarMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<GUIHornoElectricoMenu>> GUI_HORNO_ELECTRICO = REGISTRY.register("gui_horno_electrico", () -> IMenuTypeExtension.create(GUIHornoElectricoMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<GUICompresorMenu>> GUI_COMPRESOR = REGISTRY.register("gui_compresor", () -> IMenuTypeExtension.create(GUICompresorMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<GUIHornoDeHierroMenu>> GUI_HORNO_DE_HIERRO = REGISTRY.register("gui_horno_de_hierro", () -> IMenuTypeExtension.create(GUIHornoDeHierroMenu::new));
	/**
	 * Unlike the others, this id has no gui_ prefix. Anything that looks the type up by name must
	 * use trefiladora as written.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<TrefiladoraMenu>> TREFILADORA = REGISTRY.register("trefiladora", () -> IMenuTypeExtension.create(TrefiladoraMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<GUIDestiladorSolarMenu>> GUI_DESTILADOR_SOLAR = REGISTRY.register("gui_destilador_solar", () -> IMenuTypeExtension.create(GUIDestiladorSolarMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<GUIMaquinaEnlatadoraMenu>> GUI_MAQUINA_ENLATADORA = REGISTRY.register("gui_maquina_enlatadora", () -> IMenuTypeExtension.create(GUIMaquinaEnlatadoraMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<GUIAltoHornoMenu>> GUI_ALTO_HORNO = REGISTRY.register("gui_alto_horno", () -> IMenuTypeExtension.create(GUIAltoHornoMenu::new));

	/**
	 * The holder's generic argument fixes the menu class. As a result, get() returns a MenuType
	 * already typed to GUICalentadorElectricoMenu, and no cast is needed where the menu is
	 * created.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<GUICalentadorElectricoMenu>> GUI_CALENTADOR_ELECTRICO = REGISTRY.register("gui_calentador_electrico", () -> IMenuTypeExtension.create(GUICalentadorElectricoMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<GUIGeneradorGasMenu>> GUI_GENERADOR_GAS = REGISTRY.register("gui_generador_gas", () -> IMenuTypeExtension.create(GUIGeneradorGasMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<GUIGeneradorEolicoMenu>> GUI_GENERADOR_EOLICO = REGISTRY.register("gui_generador_eolico", () -> IMenuTypeExtension.create(GUIGeneradorEolicoMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<GUIConvertidorCineticoMenu>> GUI_CONVERTIDOR_CINETICO = REGISTRY.register("gui_convertidor_cinetico", () -> IMenuTypeExtension.create(GUIConvertidorCineticoMenu::new));
	/**
	 * The id gui_transfomador_lv is kept as spelled. Changing the string changes the registry id,
	 * and the class reference alone does not tie the two together.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<GUITransfomadorLVMenu>> GUI_TRANSFOMADOR_LV = REGISTRY.register("gui_transfomador_lv", () -> IMenuTypeExtension.create(GUITransfomadorLVMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<GUICajaDeHerramientasMenu>> GUI_CAJA_DE_HERRAMIENTAS = REGISTRY.register("gui_caja_de_herramientas", () -> IMenuTypeExtension.create(GUICajaDeHerramientasMenu::new));
/**
 * Entries need no fixed order, since each is keyed by its own name. Registering the same name
 * twice in this register makes registration fail.
 */
public static final DeferredHolder<MenuType<?>, MenuType<GUITuberiaDiamanteMenu>> GUI_TUBERIA_DIAMANTE = REGISTRY.register("gui_tuberia_diamante", () -> IMenuTypeExtension.create(GUITuberiaDiamanteMenu::new));

}
