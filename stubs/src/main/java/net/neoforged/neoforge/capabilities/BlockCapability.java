// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.capabilities;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A capability looked up on a block position. Providers registered through RegisterCapabilitiesEvent
 * (for a block or for a block entity type) are kept here in registration order; a lookup asks the
 * matching ones in that order and returns the first non-null answer. Nothing is cached.
 */
public final class BlockCapability<T, C> {
    private final ResourceLocation name;
    private final Class<T> typeClass;
    private final Class<C> contextClass;
    private final List<Entry<T, C>> providers = new ArrayList<>();

    private record Entry<T, C>(@Nullable Block block, @Nullable BlockEntityType<?> type,
            IBlockCapabilityProvider<T, C> provider) {
    }

    private BlockCapability(ResourceLocation name, Class<T> typeClass, Class<C> contextClass) {
        this.name = name;
        this.typeClass = typeClass;
        this.contextClass = contextClass;
    }

    public static <T, C> BlockCapability<T, C> create(ResourceLocation name, Class<T> typeClass,
            Class<C> contextClass) {
        return new BlockCapability<>(name, typeClass, contextClass);
    }

    public static <T> BlockCapability<T, Direction> createSided(ResourceLocation name, Class<T> typeClass) {
        return create(name, typeClass, Direction.class);
    }

    void addBlockProvider(Block block, IBlockCapabilityProvider<T, C> provider) {
        providers.add(new Entry<>(block, null, provider));
    }

    void addBlockEntityProvider(BlockEntityType<?> type, IBlockCapabilityProvider<T, C> provider) {
        providers.add(new Entry<>(null, type, provider));
    }

    /** Asks the providers for the block at pos; state and be are read from the level when null. */
    @Nullable
    public T getCapability(Level level, BlockPos pos, @Nullable BlockState state, @Nullable BlockEntity blockEntity,
            C context) {
        if (state == null) state = level.getBlockState(pos);
        boolean beLoaded = blockEntity != null;
        for (Entry<T, C> e : providers) {
            if (e.block() != null && state.getBlock() != e.block()) continue;
            // A block entity type's provider is filed under that type's blocks, so it answers only
            // while the state at pos is one of them.
            if (e.type() != null && !e.type().isValid(state)) continue;
            if (!beLoaded) {
                blockEntity = level.getBlockEntity(pos);
                beLoaded = true;
            }
            if (e.block() == null
                    && (blockEntity == null || blockEntity.isRemoved() || blockEntity.getType() != e.type())) continue;
            T found = e.provider().getCapability(level, pos, state, blockEntity, context);
            if (found != null) return found;
        }
        return null;
    }

    @Override
    public String toString() {
        return "BlockCapability[" + name + "]";
    }
}
