// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.entity.ai.attributes;

/** A numeric property of living entities (health, speed...) with its default value. */
public class Attribute {
    private final double defaultValue;
    private final String descriptionId;

    protected Attribute(String descriptionId, double defaultValue) {
        this.defaultValue = defaultValue;
        this.descriptionId = descriptionId;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public double sanitizeValue(double value) {
        return value;
    }

    public String getDescriptionId() {
        return descriptionId;
    }
}
