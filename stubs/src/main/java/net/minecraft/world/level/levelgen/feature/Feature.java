// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/** A world-generation feature type; place() puts it into the world. Registered in FEATURE. */
public abstract class Feature<FC extends FeatureConfiguration> {
    private final Codec<FC> configCodec;

    public Feature(Codec<FC> configCodec) {
        this.configCodec = configCodec;
    }

    /** Stand-in hook: the codec of this feature's configuration. */
    public Codec<FC> configCodec() {
        return configCodec;
    }

    public abstract boolean place(FeaturePlaceContext<FC> context);
}
