// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * The client's own player (created by the host with the same UUID as its ServerPlayer). Closing a
 * container here closes it on the server first, then on the client (screen included).
 */
public class LocalPlayer extends Player {
    /** A message shown to this player: in the chat, or above the hotbar when overlay is true. */
    public record ShownMessage(Component message, boolean overlay) {
    }

    protected final Minecraft minecraft;
    public final ClientPacketListener connection;
    /** Every message shown to this player, in order (inspection). */
    public final List<ShownMessage> messages = Collections.synchronizedList(new ArrayList<>());

    public LocalPlayer(Minecraft minecraft, ClientLevel level, ClientPacketListener connection, GameProfile profile) {
        super(level, BlockPos.ZERO, 0.0F, profile);
        this.minecraft = minecraft;
        this.connection = connection;
    }

    @Override
    public void displayClientMessage(Component message, boolean overlay) {
        messages.add(new ShownMessage(message, overlay));
    }

    /** Asks the server to close the open menu, then closes it here (and the screen). */
    @Override
    public void closeContainer() {
        AbstractContainerMenu open = containerMenu;
        if (open != inventoryMenu) {
            MultiPlayerGameMode.runOnServer(this, sp -> {
                if (sp.containerMenu.containerId == open.containerId && sp.containerMenu != sp.inventoryMenu) {
                    sp.doCloseContainer();
                }
            });
        }
        clientSideCloseContainer();
    }

    /** Closes the menu on the client only (what a server-side close does to the client). */
    public void clientSideCloseContainer() {
        super.closeContainer();
        minecraft.setScreen(null);
    }
}
