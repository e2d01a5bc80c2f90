/*
 * Links each of the mod's menu types to the client screen class that draws it, so that opening one
 * of those menus on the client shows the matching screen. Registration runs once, when the client
 * fires the screen registration event, and each menu type gets its own constructor reference.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.client.gui.GUIAltoHornoScreen;
import net.mcreator.indtustrialbuild.client.gui.GUICajaDeHerramientasScreen;
import net.mcreator.indtustrialbuild.client.gui.GUICalentadorElectricoScreen;
import net.mcreator.indtustrialbuild.client.gui.GUICompresorScreen;
import net.mcreator.indtustrialbuild.client.gui.GUIConvertidorCineticoScreen;
import net.mcreator.indtustrialbuild.client.gui.GUIDestiladorSolarScreen;
import net.mcreator.indtustrialbuild.client.gui.GUIGeneradorEolicoScreen;
import net.mcreator.indtustrialbuild.client.gui.GUIGeneradorGasScreen;
import net.mcreator.indtustrialbuild.client.gui.GUIGeneradorScreen;
import net.mcreator.indtustrialbuild.client.gui.GUIHornoDeHierroScreen;
import net.mcreator.indtustrialbuild.client.gui.GUIHornoElectricoScreen;
import net.mcreator.indtustrialbuild.client.gui.GUIMaquinaEnlatadoraScreen;
import net.mcreator.indtustrialbuild.client.gui.GUIPanelSolarScreen;
import net.mcreator.indtustrialbuild.client.gui.GUITransfomadorLVScreen;
import net.mcreator.indtustrialbuild.client.gui.GUITrituradoraScreen;
import net.mcreator.indtustrialbuild.client.gui.GUITuberiaDiamanteScreen;
import net.mcreator.indtustrialbuild.client.gui.TrefiladoraScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Subscribing on the mod bus with the client distribution keeps this class and its screen imports
 * from loading on a dedicated server, where no screens exist.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class IndtustrialbuildModScreens {
	/**
	 * The event passes in a registrar, so every pairing must happen inside this handler; a menu
	 * with no registered screen opens with nothing shown on the client.
	 */
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		// Calling get() resolves the deferred menu type, which must already be registered by this
		// point. Each constructor reference must take the menu, the player inventory and the
		// title, matching the event's screen constructor shape.
		event.register(IndtustrialbuildModMenus.GUI_TRITURADORA.get(), GUITrituradoraScreen::new);
		event.register(IndtustrialbuildModMenus.GUI_GENERADOR.get(), GUIGeneradorScreen::new);
		event.register(IndtustrialbuildModMenus.GUI_PANEL_SOLAR.get(), GUIPanelSolarScreen::new);
		event.register(IndtustrialbuildModMenus.GUI_HORNO_ELECTRICO.get(), GUIHornoElectricoScreen::new);
		event.register(IndtustrialbuildModMenus.GUI_COMPRESOR.get(), GUICompresorScreen::new);
		event.register(IndtustrialbuildModMenus.GUI_HORNO_DE_HIERRO.get(), GUIHornoDeHierroScreen::new);
		// This menu constant has no GUI_ prefix, unlike the others, so keep its exact name when
		// matching entries.
		event.register(IndtustrialbuildModMenus.TREFILADORA.get(), TrefiladoraScreen::new);
		event.register(IndtustrialbuildModMenus.GUI_DESTILADOR_SOLAR.get(), GUIDestiladorSolarScreen::new);
		event.register(IndtustrialbuildModMenus.GUI_MAQUINA_ENLATADORA.get(), GUIMaquinaEnlatadoraScreen::new);
		event.register(IndtustrialbuildModMenus.GUI_ALTO_HORNO.get(), GUIAltoHornoScreen::new);
		event.register(IndtustrialbuildModMenus.GUI_CALENTADOR_ELECTRICO.get(), GUICalentadorElectricoScreen::new);
		event.register(IndtustrialbuildModMenus.GUI_GENERADOR_GAS.get(), GUIGeneradorGasScreen::new);
		event.register(IndtustrialbuildModMenus.GUI_GENERADOR_EOLICO.get(), GUIGeneradorEolicoScreen::new);
		event.register(IndtustrialbuildModMenus.GUI_CONVERTIDOR_CINETICO.get(), GUIConvertidorCineticoScreen::new);
		event.register(IndtustrialbuildModMenus.GUI_TRANSFOMADOR_LV.get(), GUITransfomadorLVScreen::new);
		event.register(IndtustrialbuildModMenus.GUI_CAJA_DE_HERRAMIENTAS.get(), GUICajaDeHerramientasScreen::new);
		// A newly added machine menu needs its own register call in this list.
		event.register(IndtustrialbuildModMenus.GUI_TUBERIA_DIAMANTE.get(), GUITuberiaDiamanteScreen::new);
	}
}
