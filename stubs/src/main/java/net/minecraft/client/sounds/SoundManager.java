// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.resources.sounds.SoundInstance;

/** Plays nothing: records every sound started, and keeps the set of sounds not yet stopped. */
public class SoundManager {
    private final List<SoundInstance> played = new ArrayList<>();
    private final Set<SoundInstance> active = new LinkedHashSet<>();

    public synchronized void play(SoundInstance sound) {
        played.add(sound);
        active.add(sound);
    }

    public synchronized void stop(SoundInstance sound) {
        active.remove(sound);
    }

    /** Stops every sound. */
    public synchronized void stop() {
        active.clear();
    }

    /** Every sound played so far, in order. */
    public synchronized List<SoundInstance> played() {
        return Collections.unmodifiableList(new ArrayList<>(played));
    }

    /** Sounds played and not stopped. */
    public synchronized List<SoundInstance> active() {
        return List.copyOf(active);
    }
}
