// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.levelgen.feature.configurations;

/** Settings a feature is configured with (decoded from the configured_feature JSON "config"). */
public interface FeatureConfiguration {
}
