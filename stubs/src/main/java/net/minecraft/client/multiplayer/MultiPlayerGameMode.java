// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.client.multiplayer;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;

/**
 * The client's requests to the server about the open menu. Each request runs on the server thread
 * against the ServerPlayer with the client player's UUID; afterwards the server menu's slots and
 * carried stack are copied into the client menu (as the server's container update would).
 */
public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** A screen button: the server menu's clickMenuButton (skipped if the menu is not open or not valid). */
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        Player local = minecraft.player;
        runOnServer(local, sp -> {
            AbstractContainerMenu menu = sp.containerMenu;
            if (menu.containerId != containerId || !menu.stillValid(sp)) return;
            if (menu.clickMenuButton(sp, buttonId)) menu.broadcastChanges();
        });
        syncOpenMenu(local);
    }

    /** A slot click: the server menu's clicked(slotId, button, type, player). */
    public void handleInventoryMouseClick(int containerId, int slotId, int mouseButton, ClickType clickType, Player player) {
        runOnServer(player, sp -> {
            AbstractContainerMenu menu = sp.containerMenu;
            if (menu.containerId != containerId || !menu.stillValid(sp)) return;
            if (slotId != -999 && (slotId < 0 || slotId >= menu.slots.size())) return;
            menu.clicked(slotId, mouseButton, clickType, sp);
            menu.broadcastChanges();
        });
        syncOpenMenu(player);
    }

    /** Copies the server menu's slot contents and carried stack into the client player's open menu. */
    public static void syncOpenMenu(Player local) {
        ServerPlayer sp = serverPlayerOf(local);
        if (sp == null) return;
        AbstractContainerMenu server = sp.containerMenu;
        AbstractContainerMenu client = local.containerMenu;
        if (server.containerId != client.containerId) return;
        int n = Math.min(server.slots.size(), client.slots.size());
        for (int i = 0; i < n; i++) {
            ItemStack s = server.getSlot(i).getItem();
            if (!ItemStack.matches(client.getSlot(i).getItem(), s)) client.getSlot(i).set(s.copy());
        }
        client.setCarried(server.getCarried().copy());
    }

    /** The ServerPlayer with the same UUID as a client player, or null. */
    public static ServerPlayer serverPlayerOf(Player local) {
        if (local == null) return null;
        MinecraftServer server = MinecraftServer.getCurrentServer();
        return server == null ? null : server.getPlayerList().getPlayer(local.getUUID());
    }

    /** Runs work on the server thread for the server twin of a client player (nothing if there is none). */
    public static void runOnServer(Player local, Consumer<ServerPlayer> work) {
        ServerPlayer sp = serverPlayerOf(local);
        if (sp == null) return;
        MinecraftServer server = sp.getServer();
        server.executeBlocking(() -> work.accept(sp));
    }
}
