/*
 * Binds each menu type held in IndtustrialbuildCustomMenus to the client screen class that draws
 * it, so opening one of those menus on the client shows the matching GUI. The class is a mod-bus
 * subscriber limited to the client distribution, so a dedicated server does not load it or the
 * screen classes it names. When NeoForge fires RegisterMenuScreensEvent, registerScreens makes 27
 * register calls, each pairing a menu holder with a screen constructor reference. The menu holders
 * must already be filled by menu registration, which runs before this event.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.client.gui.CajaBateriaScreen;
import net.mcreator.indtustrialbuild.client.gui.CeldaElectroliticaScreen;
import net.mcreator.indtustrialbuild.client.gui.CentrifugaGasScreen;
import net.mcreator.indtustrialbuild.client.gui.CncScreen;
import net.mcreator.indtustrialbuild.client.gui.ComputadoraControlCncScreen;
import net.mcreator.indtustrialbuild.client.gui.DestiladorIndustrialScreen;
import net.mcreator.indtustrialbuild.client.gui.DinamoVaporScreen;
import net.mcreator.indtustrialbuild.client.gui.EnriquecedorIndustrialScreen;
import net.mcreator.indtustrialbuild.client.gui.ExtractorScreen;
import net.mcreator.indtustrialbuild.client.gui.FabricadorUuMateriaScreen;
import net.mcreator.indtustrialbuild.client.gui.GUIConvertidorEuFeScreen;
import net.mcreator.indtustrialbuild.client.gui.GUIConvertidorFeEuScreen;
import net.mcreator.indtustrialbuild.client.gui.GUITransfomadorHVScreen;
import net.mcreator.indtustrialbuild.client.gui.GUITransfomadorMVScreen;
import net.mcreator.indtustrialbuild.client.gui.GUITuberiaFluidoDiamanteScreen;
import net.mcreator.indtustrialbuild.client.gui.GeneradorCreativoScreen;
import net.mcreator.indtustrialbuild.client.gui.HornoInduccionScreen;
import net.mcreator.indtustrialbuild.client.gui.IntercambiadorCalorScreen;
import net.mcreator.indtustrialbuild.client.gui.LavadoraIndustrialScreen;
import net.mcreator.indtustrialbuild.client.gui.LavadoraMineralesScreen;
import net.mcreator.indtustrialbuild.client.gui.MotorControlScreen;
import net.mcreator.indtustrialbuild.client.gui.PcDigitalizadorScreen;
import net.mcreator.indtustrialbuild.client.gui.PerforadoraIndustrialScreen;
import net.mcreator.indtustrialbuild.client.gui.ReactorNuclearScreen;
import net.mcreator.indtustrialbuild.client.gui.RecicladoraScreen;
import net.mcreator.indtustrialbuild.client.gui.SubestacionScreen;
import net.mcreator.indtustrialbuild.client.gui.TorreEnfriamientoScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * With value = Dist.CLIENT the subscriber is registered only on the physical client, which keeps
 * the imported screen classes from being loaded on a dedicated server.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class IndtustrialbuildCustomScreens {
	/**
	 * Found by the annotation scan and invoked by the mod event bus while the client sets up. The
	 * method must stay public and static so that EventBusSubscriber can register it.
	 */
	@SubscribeEvent
	public static void registerScreens(RegisterMenuScreensEvent event) {
		// Each call reads a menu holder with get(), which returns the registered MenuType. It also
		// passes a constructor reference, and the client calls that constructor with the menu
		// instance, the player inventory and the title whenever the server opens this menu for the
		// player.
		event.register(IndtustrialbuildCustomMenus.GUI_CONVERTIDOR_EU_FE.get(), GUIConvertidorEuFeScreen::new);
		event.register(IndtustrialbuildCustomMenus.GUI_CONVERTIDOR_FE_EU.get(), GUIConvertidorFeEuScreen::new);
		event.register(IndtustrialbuildCustomMenus.GUI_CAJA_BATERIA.get(), CajaBateriaScreen::new);
		event.register(IndtustrialbuildCustomMenus.CENTRIFUGA_GAS.get(), CentrifugaGasScreen::new);
		event.register(IndtustrialbuildCustomMenus.INTERCAMBIADOR_CALOR.get(), IntercambiadorCalorScreen::new);
		event.register(IndtustrialbuildCustomMenus.GENERADOR_CREATIVO.get(), GeneradorCreativoScreen::new);
		event.register(IndtustrialbuildCustomMenus.LAVADORA_INDUSTRIAL.get(), LavadoraIndustrialScreen::new);
		event.register(IndtustrialbuildCustomMenus.REACTOR_NUCLEAR.get(), ReactorNuclearScreen::new);
		event.register(IndtustrialbuildCustomMenus.DESTILADOR_INDUSTRIAL.get(), DestiladorIndustrialScreen::new);
		event.register(IndtustrialbuildCustomMenus.ENRIQUECEDOR_INDUSTRIAL.get(), EnriquecedorIndustrialScreen::new);
		event.register(IndtustrialbuildCustomMenus.TORRE_ENFRIAMIENTO.get(), TorreEnfriamientoScreen::new);
		event.register(IndtustrialbuildCustomMenus.CNC.get(), CncScreen::new);
		event.register(IndtustrialbuildCustomMenus.RECICLADORA.get(), RecicladoraScreen::new);
		event.register(IndtustrialbuildCustomMenus.COMPUTADORA_CONTROL_CNC.get(), ComputadoraControlCncScreen::new);
		// The order of these calls has no effect, because each menu type maps to one screen
		// factory. Adding a new menu therefore means adding one more line that pairs its own type
		// with its screen class.
		event.register(IndtustrialbuildCustomMenus.GUI_TRANSFOMADOR_MV.get(), GUITransfomadorMVScreen::new);
		event.register(IndtustrialbuildCustomMenus.GUI_TRANSFOMADOR_HV.get(), GUITransfomadorHVScreen::new);
		event.register(IndtustrialbuildCustomMenus.MOTOR_CONTROL.get(), MotorControlScreen::new);
		event.register(IndtustrialbuildCustomMenus.EXTRACTOR.get(), ExtractorScreen::new);
		event.register(IndtustrialbuildCustomMenus.PERFORADORA_INDUSTRIAL.get(), PerforadoraIndustrialScreen::new);
		event.register(IndtustrialbuildCustomMenus.DINAMO_VAPOR.get(), DinamoVaporScreen::new);
		event.register(IndtustrialbuildCustomMenus.GUI_TUBERIA_FLUIDO_DIAMANTE.get(), GUITuberiaFluidoDiamanteScreen::new);
		event.register(IndtustrialbuildCustomMenus.HORNO_INDUCCION.get(), HornoInduccionScreen::new);
		event.register(IndtustrialbuildCustomMenus.FABRICADOR_UU_MATERIA.get(), FabricadorUuMateriaScreen::new);
		event.register(IndtustrialbuildCustomMenus.LAVADORA_MINERALES.get(), LavadoraMineralesScreen::new);
		event.register(IndtustrialbuildCustomMenus.CELDA_ELECTROLITICA.get(), CeldaElectroliticaScreen::new);
		event.register(IndtustrialbuildCustomMenus.SUBESTACION.get(), SubestacionScreen::new);
		// A menu type left out of this list has no screen factory on the client, so opening it
		// there brings up no GUI.
		event.register(IndtustrialbuildCustomMenus.PC_DIGITALIZADOR.get(), PcDigitalizadorScreen::new);
	}
}
