// Stand-in for Minecraft (net.minecraft.client.particle), written from this mod's calls.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

/**
 * Particle providers by particle type, and the live particles. There are no particle description
 * files here, so a sprite set holds one sprite of the particle atlas named after the particle type.
 */
public class ParticleEngine {
    private static final RenderType SHEET_OPAQUE = RenderType.create("particle_sheet_opaque", DefaultVertexFormat.PARTICLE,
            VertexFormat.Mode.QUADS, 1536, false, false, RenderType.CompositeState.builder()
                    .setTextureState(new RenderStateShard.TextureStateShard(TextureAtlas.LOCATION_PARTICLES, false, false))
                    .createCompositeState(false));
    private static final RenderType SHEET_TRANSLUCENT = RenderType.create("particle_sheet_translucent",
            DefaultVertexFormat.PARTICLE, VertexFormat.Mode.QUADS, 1536, false, true, RenderType.CompositeState.builder()
                    .setTextureState(new RenderStateShard.TextureStateShard(TextureAtlas.LOCATION_PARTICLES, false, false))
                    .setTransparencyState(RenderStateShard.TRANSLUCENT_TRANSPARENCY)
                    .createCompositeState(false));

    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new IdentityHashMap<>();
    private final TextureAtlas textureAtlas = new TextureAtlas(TextureAtlas.LOCATION_PARTICLES);
    private final List<Particle> particles = new ArrayList<>();
    protected ClientLevel level;

    public ParticleEngine(ClientLevel level) {
        this.level = level;
    }

    public void setLevel(@Nullable ClientLevel level) {
        this.level = level;
        particles.clear();
    }

    public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleProvider<T> provider) {
        providers.put(type, provider);
    }

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        providers.put(type, registration.create(new OneSprite(sprite(type))));
    }

    private TextureAtlasSprite sprite(ParticleType<?> type) {
        ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        return textureAtlas.getSprite(id == null ? ResourceLocation.withDefaultNamespace("missingno") : id);
    }

    /** Creates the particle for the options through its provider and adds it; null when none. */
    @Nullable
    public Particle createParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed,
            double zSpeed) {
        Particle p = make(options, x, y, z, xSpeed, ySpeed, zSpeed);
        if (p != null) add(p);
        return p;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    private <T extends ParticleOptions> Particle make(T options, double x, double y, double z, double xs, double ys,
            double zs) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.getType());
        return provider == null ? null : provider.createParticle(options, level, x, y, z, xs, ys, zs);
    }

    public void add(Particle particle) {
        // The particle goes straight into the live list with no cap, whereas Minecraft queues new
        // particles until the next tick and keeps at most 16384 per render type, evicting the
        // oldest.
        particles.add(particle);
    }

    /** Ticks every particle and drops the dead ones. */
    public void tick() {
        for (Particle p : List.copyOf(particles)) p.tick();
        particles.removeIf(p -> !p.isAlive());
    }

    /** Draws every live particle into the buffer of its sheet (host hook, called when drawing a frame). */
    public void render(Camera camera, float partialTick, MultiBufferSource bufferSource) {
        for (Particle p : particles) {
            // Every render type other than the translucent sheet is drawn with the opaque sheet,
            // including types Minecraft draws another way or skips, such as NO_RENDER.
            RenderType rt = p.getRenderType() == ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT ? SHEET_TRANSLUCENT : SHEET_OPAQUE;
            p.render(bufferSource.getBuffer(rt), camera, partialTick);
        }
    }

    /** The live particles (inspection). */
    public List<Particle> particles() {
        return Collections.unmodifiableList(particles);
    }

    /** Builds a provider from the sprite set of its particle type. */
    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    private record OneSprite(TextureAtlasSprite sprite) implements SpriteSet {
        @Override
        public TextureAtlasSprite get(int age, int lifetime) {
            return sprite;
        }

        @Override
        public TextureAtlasSprite get(RandomSource random) {
            return sprite;
        }
    }
}
