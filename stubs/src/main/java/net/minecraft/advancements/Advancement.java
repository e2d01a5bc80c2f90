// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

/**
 * An advancement: its parent and what completes it. Display, rewards and criterion triggers are not
 * modelled (criteria are granted by name).
 */
public record Advancement(Optional<ResourceLocation> parent, AdvancementRequirements requirements) {
    /**
     * Reads the advancement JSON format: {@code "parent"}, {@code "criteria"} (an object whose keys are the
     * criterion names) and the optional {@code "requirements"} (list of lists of names; by default every
     * criterion is required).
     */
    public static Advancement fromJson(JsonObject json) {
        Optional<ResourceLocation> parent = json.has("parent")
                ? Optional.of(ResourceLocation.parse(json.get("parent").getAsString()))
                : Optional.empty();
        if (!json.has("criteria") || !json.get("criteria").isJsonObject()) {
            throw new IllegalArgumentException("Advancement has no criteria object");
        }
        List<String> names = new ArrayList<>(json.getAsJsonObject("criteria").keySet());
        AdvancementRequirements requirements;
        if (json.has("requirements")) {
            List<List<String>> groups = new ArrayList<>();
            for (JsonElement g : json.getAsJsonArray("requirements")) {
                List<String> group = new ArrayList<>();
                for (JsonElement n : (JsonArray) g) {
                    String name = n.getAsString();
                    if (!names.contains(name)) {
                        throw new IllegalArgumentException("Requirement names unknown criterion " + name);
                    }
                    group.add(name);
                }
                groups.add(List.copyOf(group));
            }
            requirements = new AdvancementRequirements(List.copyOf(groups));
        } else {
            requirements = AdvancementRequirements.allOf(names);
        }
        return new Advancement(parent, requirements);
    }
}
