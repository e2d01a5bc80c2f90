// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

/** Where a command's messages go (a player, the server console...). */
public interface CommandSource {
    void sendSystemMessage(Component message);

    boolean acceptsFailure();
}
