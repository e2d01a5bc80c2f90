/*
 * Subscribes two handlers on the mod bus to the event that fills each creative tab. The second
 * handler removes the distilled-water bucket and the coolant bucket from tab listings.
 */
package net.mcreator.indtustrialbuild.init;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class IndtustrialbuildCustomTabHandler {
	@SubscribeEvent
	public static void addToCustomTab(BuildCreativeModeTabContentsEvent event) {
	}
	
	/**
	 * Runs for every tab being built, with no check on which tab it is. PARENT_AND_SEARCH_TABS
	 * removes each bucket from both the tab itself and the search results.
	 */
	@SubscribeEvent
	public static void ocultarBaldesDuplicados(BuildCreativeModeTabContentsEvent event) {
		//Oculta solo los baldes que se duplican
		event.remove(new ItemStack((ItemLike) IndtustrialbuildModItems.BALDE_CON_AGUA_DESTILADA.get()), 
					 CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
		event.remove(new ItemStack((ItemLike) IndtustrialbuildModItems.BALDE_CON_REFRIGERANTE.get()), 
					 CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
	}
}
