// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.client.gui.screens;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/** Screen factories per menu type (filled through RegisterMenuScreensEvent). */
public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new LinkedHashMap<>();

    /** Registers the screen factory for a menu type; a second one for the same type is refused. */
    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void register(
            MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        synchronized (SCREENS) {
            if (SCREENS.containsKey(type)) {
                throw new IllegalStateException("Duplicate attempt to register a screen for the menu type " + type);
            }
            SCREENS.put(type, factory);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> Optional<ScreenConstructor<T, ?>> getScreenFactory(MenuType<T> type) {
        synchronized (SCREENS) {
            return Optional.ofNullable((ScreenConstructor<T, ?>) SCREENS.get(type));
        }
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
        U create(T menu, Inventory inventory, Component title);
    }
}
