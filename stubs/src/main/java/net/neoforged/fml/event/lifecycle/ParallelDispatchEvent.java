// Stand-in for NeoForge (FML), written from this mod's calls.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * A setup event whose handlers may queue work for the main thread. The queued work runs, in order,
 * when the host calls {@link #runEnqueuedWork()} after posting the event.
 */
public abstract class ParallelDispatchEvent extends Event implements IModBusEvent {
    private final List<Runnable> work = new ArrayList<>();

    protected ParallelDispatchEvent() {
    }

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        CompletableFuture<Void> future = new CompletableFuture<>();
        synchronized (work) {
            work.add(() -> {
                try {
                    runnable.run();
                    future.complete(null);
                } catch (Throwable t) {
                    future.completeExceptionally(t);
                    throw t;
                }
            });
        }
        return future;
    }

    /** Host hook: runs the queued work (after every handler saw the event). */
    public void runEnqueuedWork() {
        List<Runnable> toRun;
        synchronized (work) {
            toRun = new ArrayList<>(work);
            work.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }
}
