// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/** Which criteria complete an advancement: every group needs at least one done criterion. */
public record AdvancementRequirements(List<List<String>> requirements) {
    /** Every criterion is required (one group per criterion). */
    public static AdvancementRequirements allOf(Collection<String> criteria) {
        List<List<String>> groups = new ArrayList<>();
        for (String c : criteria) {
            groups.add(List.of(c));
        }
        return new AdvancementRequirements(List.copyOf(groups));
    }

    public boolean test(Predicate<String> isDone) {
        if (requirements.isEmpty()) {
            return false;
        }
        for (List<String> group : requirements) {
            if (group.stream().noneMatch(isDone)) {
                return false;
            }
        }
        return true;
    }

    /** Every criterion name mentioned. */
    public Set<String> names() {
        Set<String> out = new LinkedHashSet<>();
        requirements.forEach(out::addAll);
        return out;
    }
}
