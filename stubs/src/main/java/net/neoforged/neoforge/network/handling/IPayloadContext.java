// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;
import net.minecraft.world.entity.player.Player;

/** What a payload handler gets besides the payload: the receiving side's player and a work queue. */
public interface IPayloadContext {
    /** On the server: the sending ServerPlayer; on the client: the local player. */
    Player player();

    /** Runs the work on the receiving side's main thread (handlers already run there). */
    CompletableFuture<Void> enqueueWork(Runnable task);
}
