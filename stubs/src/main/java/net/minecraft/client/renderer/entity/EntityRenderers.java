// Stand-in for Minecraft (net.minecraft.client.renderer.entity), written from this mod's calls.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/**
 * Registry of entity renderer providers (filled through EntityRenderersEvent.RegisterRenderers).
 * Renderers are created from it by {@link EntityRenderDispatcher} when first needed.
 */
public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new ConcurrentHashMap<>();

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    public static Map<EntityType<?>, EntityRenderer<?>> createEntityRenderers(EntityRendererProvider.Context context) {
        Map<EntityType<?>, EntityRenderer<?>> out = new LinkedHashMap<>();
        PROVIDERS.forEach((type, provider) -> out.put(type, create(provider, context)));
        return out;
    }

    static EntityRendererProvider<?> provider(EntityType<?> type) {
        return PROVIDERS.get(type);
    }

    static EntityRenderer<?> create(EntityRendererProvider<?> provider, EntityRendererProvider.Context context) {
        try {
            return provider.create(context);
        } catch (RuntimeException e) {
            // Minecraft throws IllegalArgumentException naming the entity type, but this stub
            // throws IllegalStateException without it.
            throw new IllegalStateException("Failed to create entity renderer", e);
        }
    }
}
