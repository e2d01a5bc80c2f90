// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.advancements;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** One player's progress on one advancement: which criteria are granted. */
public class AdvancementProgress {
    private AdvancementRequirements requirements = new AdvancementRequirements(List.of());
    private final Set<String> done = new LinkedHashSet<>();
    private final Set<String> known = new LinkedHashSet<>();

    /** Sets the requirements; granted criteria the advancement no longer has are dropped. */
    public void update(AdvancementRequirements requirements) {
        this.requirements = requirements;
        known.clear();
        known.addAll(requirements.names());
        done.retainAll(known);
    }

    public boolean isDone() {
        return requirements.test(done::contains);
    }

    /** Grants a criterion; false if it is unknown or already granted. */
    public boolean grantProgress(String criterion) {
        return known.contains(criterion) && done.add(criterion);
    }
}
