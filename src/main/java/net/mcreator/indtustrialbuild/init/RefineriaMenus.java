/*
 * Declares the deferred register for menu types in the mod's namespace, holding the refinery
 * controller GUI menu; entries take effect only once `REGISTRY` is attached to the mod event bus.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.world.inventory.GUIControladorRefineriaMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class RefineriaMenus {

	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "indtustrialbuild");

	/**
	 * The extension factory lets the menu constructor read extra buffer data sent by the server.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<GUIControladorRefineriaMenu>> GUI_CONTROLADOR_REFINERIA = REGISTRY.register("gui_controlador_refineria", () -> IMenuTypeExtension.create(GUIControladorRefineriaMenu::new));

}
