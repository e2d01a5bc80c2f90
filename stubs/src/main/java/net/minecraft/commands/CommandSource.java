// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

/** Where a command's messages go (a player, the server console...). */
public interface CommandSource {
    CommandSource NULL = new CommandSource() {
        @Override
        public void sendSystemMessage(Component message) {
        }

        @Override
        public boolean acceptsFailure() {
            return false;
        }
    };

    void sendSystemMessage(Component message);

    boolean acceptsFailure();
}
