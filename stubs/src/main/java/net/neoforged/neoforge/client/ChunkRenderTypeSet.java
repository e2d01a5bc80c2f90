// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.client;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.client.renderer.RenderType;

/** The set of chunk render layers a block model draws into. */
public final class ChunkRenderTypeSet implements Iterable<RenderType> {
    private final Set<RenderType> types;

    private ChunkRenderTypeSet(Set<RenderType> types) {
        this.types = types;
    }

    public static ChunkRenderTypeSet of(RenderType... renderTypes) {
        Set<RenderType> set = new LinkedHashSet<>();
        for (RenderType type : renderTypes) {
            if (type != null) set.add(type);
        }
        return new ChunkRenderTypeSet(set);
    }

    public List<RenderType> asList() {
        return List.copyOf(types);
    }

    @Override
    public Iterator<RenderType> iterator() {
        return asList().iterator();
    }
}
