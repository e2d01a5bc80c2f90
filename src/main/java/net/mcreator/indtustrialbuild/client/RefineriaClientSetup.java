/*
 * On the client mod bus, registers a factory that builds a GUIControladorRefineriaScreen each time
 * the game opens a menu of the refinery controller menu type.
 */
package net.mcreator.indtustrialbuild.client;

import net.mcreator.indtustrialbuild.client.gui.GUIControladorRefineriaScreen;
import net.mcreator.indtustrialbuild.init.RefineriaMenus;
import net.mcreator.indtustrialbuild.world.inventory.GUIControladorRefineriaMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class RefineriaClientSetup {
	@SubscribeEvent
	public static void registerScreens(RegisterMenuScreensEvent event) {
		// The typed lambda makes a new screen for each opened menu from that menu, the player's
		// inventory and the title.
		event.register(RefineriaMenus.GUI_CONTROLADOR_REFINERIA.get(),
				(GUIControladorRefineriaMenu menu, Inventory inv, Component title) -> new GUIControladorRefineriaScreen(menu, inv, title));
	}
}
