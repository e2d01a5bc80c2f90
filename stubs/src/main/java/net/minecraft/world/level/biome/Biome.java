// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.biome;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.resources.ResourceLocation;

/** A biome's climate (temperature, downfall, precipitation); tags come from the biome tag files. */
public final class Biome {
    private final float temperature;
    private final float downfall;
    private final boolean hasPrecipitation;

    private Biome(float temperature, float downfall, boolean hasPrecipitation) {
        this.temperature = temperature;
        this.downfall = downfall;
        this.hasPrecipitation = hasPrecipitation;
    }

    public float getBaseTemperature() {
        return temperature;
    }

    /**
     * Stand-in hook: the biome described by data/<ns>/worldgen/biome/<path>.json on the classpath
     * ("temperature", "downfall", "has_precipitation"); a biome without a file gets 0.8 / 0.4 / true.
     */
    public static Biome fromData(ResourceLocation id) {
        String path = "data/" + id.getNamespace() + "/worldgen/biome/" + id.getPath() + ".json";
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = Biome.class.getClassLoader();
        try (InputStream in = cl.getResourceAsStream(path)) {
            if (in == null) return new Biome(0.8F, 0.4F, true);
            JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            float t = o.has("temperature") ? o.get("temperature").getAsFloat() : 0.8F;
            float d = o.has("downfall") ? o.get("downfall").getAsFloat() : 0.4F;
            boolean p = !o.has("has_precipitation") || o.get("has_precipitation").getAsBoolean();
            return new Biome(t, d, p);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String toString() {
        return "Biome{temperature=" + temperature + ", downfall=" + downfall + ", precipitation=" + hasPrecipitation + "}";
    }
}
