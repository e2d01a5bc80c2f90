// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;

/**
 * The server side of a player. Chat / action-bar messages are recorded in {@link #messages};
 * openMenu builds the server menu and asks the client (Minecraft.openMenuFromServer) to open its side.
 */
public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    /** One message sent to this player. */
    public record SentMessage(Component message, boolean overlay) {
    }

    /** Host hook: called after the player moved to another level (old level given). */
    @Nullable
    public static java.util.function.BiConsumer<ServerPlayer, ServerLevel> dimensionChangeListener;

    public final MinecraftServer server;
    /** Every message displayClientMessage / sendSystemMessage delivered, in order. */
    public final List<SentMessage> messages = new ArrayList<>();
    private GameType gameMode = GameType.SURVIVAL;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, BlockPos.ZERO, 0.0F, profile);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    public void setServerLevel(ServerLevel level) {
        setLevel(level);
    }

    public PlayerAdvancements getAdvancements() {
        return server.getPlayerList().getPlayerAdvancements(this);
    }

    // ---- game mode ------------------------------------------------------------------------

    public GameType gameMode() {
        return gameMode;
    }

    /** Switches the game mode and the abilities that go with it; false if unchanged. */
    public boolean setGameMode(GameType mode) {
        if (mode == gameMode) return false;
        this.gameMode = mode;
        abilities.instabuild = mode == GameType.CREATIVE;
        abilities.invulnerable = mode == GameType.CREATIVE || mode == GameType.SPECTATOR;
        abilities.mayfly = abilities.invulnerable;
        if (!abilities.mayfly) abilities.flying = false;
        abilities.mayBuild = mode == GameType.SURVIVAL || mode == GameType.CREATIVE;
        onUpdateAbilities();
        return true;
    }

    @Override
    public boolean isCreative() {
        return gameMode == GameType.CREATIVE;
    }

    @Override
    public boolean isSpectator() {
        return gameMode == GameType.SPECTATOR;
    }

    // ---- messages -------------------------------------------------------------------------

    @Override
    public void displayClientMessage(Component message, boolean overlay) {
        messages.add(new SentMessage(message, overlay));
    }

    @Override
    public void sendSystemMessage(Component message) {
        sendSystemMessage(message, false);
    }

    public void sendSystemMessage(Component message, boolean overlay) {
        messages.add(new SentMessage(message, overlay));
    }

    // ---- menus ----------------------------------------------------------------------------

    public int nextContainerCounter() {
        this.containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }

    @Override
    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        return openMenu(provider, buf -> { });
    }

    @Override
    public OptionalInt openMenu(@Nullable MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        if (provider == null) return OptionalInt.empty();
        if (containerMenu != inventoryMenu) closeContainer();
        int id = nextContainerCounter();
        AbstractContainerMenu menu = provider.createMenu(id, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), registryAccess());
        extraDataWriter.accept(buf);
        this.containerMenu = menu;
        Minecraft mc = Minecraft.getInstance();
        if (mc != null) mc.openMenuFromServer(menu.getType(), id, provider.getDisplayName(), buf);
        return OptionalInt.of(id);
    }

    /** Closes the open menu here and on the client. */
    @Override
    public void closeContainer() {
        AbstractContainerMenu open = containerMenu;
        doCloseContainer();
        Minecraft mc = Minecraft.getInstance();
        if (open != inventoryMenu && mc != null && mc.player != null
                && mc.player.containerMenu.containerId == open.containerId) {
            mc.player.clientSideCloseContainer();
        }
    }

    /** Server side of closing a menu (also what the client's close request runs). */
    public void doCloseContainer() {
        containerMenu.removed(this);
        this.containerMenu = inventoryMenu;
    }

    // ---- movement -------------------------------------------------------------------------

    /** Moves the player, to another level if needed (the host listener then switches the client). */
    public void teleportTo(ServerLevel newLevel, double x, double y, double z, float yRot, float xRot) {
        stopRiding();
        ServerLevel old = serverLevel();
        if (newLevel == old) {
            moveTo(x, y, z, yRot, xRot);
            return;
        }
        old.removePlayerImmediately(this, Entity.RemovalReason.CHANGED_DIMENSION);
        unsetRemoved();
        setServerLevel(newLevel);
        moveTo(x, y, z, yRot, xRot);
        newLevel.addDuringTeleport(this);
        if (dimensionChangeListener != null) dimensionChangeListener.accept(this, old);
    }

    @Override
    public void tick() {
        super.tick();
        if (containerMenu != inventoryMenu && !containerMenu.stillValid(this)) closeContainer();
    }

    // ---- NBT ------------------------------------------------------------------------------

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("playerGameType", gameMode.getId());
        tag.putString("Dimension", level().dimension().location().toString());
        // The ridden entity is saved with its rider and comes back with them at the next login.
        CompoundTag vehicle = new CompoundTag();
        if (getVehicle() != null && getVehicle().save(vehicle)) {
            CompoundTag root = new CompoundTag();
            root.put("Entity", vehicle);
            tag.put("RootVehicle", root);
        }
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.contains("playerGameType")) {
            GameType saved = GameType.byId(tag.getInt("playerGameType"));
            this.gameMode = saved;
        }
    }
}
