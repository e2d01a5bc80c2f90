// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.commands;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import javax.annotation.Nullable;

/** Who runs a command, from where, with which permission; messages go to the {@link CommandSource}. */
public class CommandSourceStack {
    private final CommandSource source;
    private final Vec3 worldPosition;
    private final Vec2 rotation;
    @Nullable
    private final ServerLevel level;
    private final int permissionLevel;
    private final String textName;
    private final Component displayName;
    @Nullable
    private final MinecraftServer server;
    @Nullable
    private final Entity entity;

    public CommandSourceStack(CommandSource source, Vec3 worldPosition, Vec2 rotation, @Nullable ServerLevel level,
                              int permissionLevel, String textName, Component displayName, @Nullable MinecraftServer server,
                              @Nullable Entity entity) {
        this.source = source;
        this.worldPosition = worldPosition;
        this.rotation = rotation;
        this.level = level;
        this.permissionLevel = permissionLevel;
        this.textName = textName;
        this.displayName = displayName;
        this.server = server;
        this.entity = entity;
    }

    public CommandSource getSource() {
        return source;
    }

    public Vec3 getPosition() {
        return worldPosition;
    }

    public Vec2 getRotation() {
        return rotation;
    }

    @Nullable
    public ServerLevel getLevel() {
        return level;
    }

    @Nullable
    public MinecraftServer getServer() {
        return server;
    }

    public Component getDisplayName() {
        return displayName;
    }

    @Nullable
    public Entity getEntity() {
        return entity;
    }

    /** The entity when it is a server player, else null (e.g. client commands run by the LocalPlayer). */
    @Nullable
    public ServerPlayer getPlayer() {
        return entity instanceof ServerPlayer p ? p : null;
    }

    public void sendSystemMessage(Component message) {
        source.sendSystemMessage(message);
    }

    /** Sends the message in red when the source accepts failures. */
    public void sendFailure(Component message) {
        if (source.acceptsFailure()) {
            source.sendSystemMessage(Component.empty().append(message).withStyle(ChatFormatting.RED));
        }
    }
}
