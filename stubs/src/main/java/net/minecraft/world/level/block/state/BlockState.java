// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

/** One canonical state of a block (see StateDefinition). */
public class BlockState extends BlockBehaviour.BlockStateBase {
    /** A state as data writes it, {"Name": block id}: that block's default state ("Properties" is not read here). */
    public static final Codec<BlockState> CODEC = ResourceLocation.CODEC.fieldOf("Name").codec().flatXmap(
            id -> BuiltInRegistries.BLOCK.getOptional(id).map(b -> DataResult.success(b.defaultBlockState()))
                    .orElseGet(() -> DataResult.error(() -> "Unknown block " + id)),
            s -> DataResult.success(BuiltInRegistries.BLOCK.getKey(s.getBlock())));

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }
}
