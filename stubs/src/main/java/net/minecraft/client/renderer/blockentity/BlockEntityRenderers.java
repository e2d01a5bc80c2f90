// Stand-in for Minecraft (net.minecraft.client.renderer.blockentity), written from this mod's calls.
package net.minecraft.client.renderer.blockentity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Registry of block-entity renderer providers (filled through EntityRenderersEvent.RegisterRenderers).
 * Renderers are created from it by {@link BlockEntityRenderDispatcher} when first needed.
 */
public class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new ConcurrentHashMap<>();

    public static <T extends BlockEntity> void register(BlockEntityType<? extends T> type,
            BlockEntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    public static Map<BlockEntityType<?>, BlockEntityRenderer<?>> createEntityRenderers(
            BlockEntityRendererProvider.Context context) {
        Map<BlockEntityType<?>, BlockEntityRenderer<?>> out = new LinkedHashMap<>();
        PROVIDERS.forEach((type, provider) -> out.put(type, create(provider, context)));
        return out;
    }

    /** The provider registered for a type, or null. */
    static BlockEntityRendererProvider<?> provider(BlockEntityType<?> type) {
        return PROVIDERS.get(type);
    }

    static BlockEntityRenderer<?> create(BlockEntityRendererProvider<?> provider, BlockEntityRendererProvider.Context context) {
        try {
            return provider.create(context);
        } catch (RuntimeException e) {
            throw new IllegalStateException("Failed to create block entity renderer", e);
        }
    }
}
