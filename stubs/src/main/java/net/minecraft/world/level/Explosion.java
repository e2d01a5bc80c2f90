// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A plain explosion: entities within twice the radius are hurt and pushed by how close they are;
 * blocks inside the radius whose blast resistance the remaining power beats are removed, dropping
 * what their loot tables give.
 */
public class Explosion {
    private final Level level;
    @Nullable
    private final Entity source;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    /**
     * Never read: no fire is placed, while Minecraft's explosion sets blocks alight when this is
     * true.
     */
    private final boolean fire;
    private final BlockInteraction blockInteraction;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean fire,
            BlockInteraction blockInteraction) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.fire = fire;
        this.blockInteraction = blockInteraction;
    }

    /** Hurts/pushes entities, then removes the blocks it breaks. */
    public void explode() {
        // Plays no sound and adds no particles, unlike Minecraft's explosion.
        Vec3 center = new Vec3(x, y, z);
        double reach = radius * 2.0;
        AABB box = new AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
        for (Entity e : level.getEntities(source, box)) {
            double dist = Math.sqrt(e.distanceToSqr(center)) / reach;
            if (dist > 1.0) continue;
            double impact = 1.0 - dist;
            // No exposure factor: an entity behind blocks takes full damage, whereas Minecraft
            // scales the impact by the share of the entity the blast can see.
            float damage = (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0);
            e.hurt(level.damageSources().explosion(source, source), damage);
            Vec3 push = e.position().subtract(center);
            if (push.lengthSqr() > 1.0E-8) e.setDeltaMovement(e.getDeltaMovement().add(push.normalize().scale(impact)));
        }
        // TRIGGER_BLOCK leaves blocks alone like KEEP; in Minecraft it makes hit blocks react,
        // such as buttons being pressed.
        if (blockInteraction == BlockInteraction.KEEP || blockInteraction == BlockInteraction.TRIGGER_BLOCK) return;
        int r = (int) Math.ceil(radius);
        BlockPos c = BlockPos.containing(x, y, z);
        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    BlockPos p = c.offset(dx, dy, dz);
                    double d = Math.sqrt(p.getCenter().distanceToSqr(center));
                    if (d > radius) continue;
                    BlockState s = level.getBlockState(p);
                    if (s.isAir()) continue;
                    float resistance = Math.max(s.getBlock().getExplosionResistance(), s.getFluidState().getExplosionResistance());
                    double power = radius * (0.7 + level.random.nextFloat() * 0.6) * (1.0 - d / (radius + 0.5));
                    if (power - (resistance + 0.3) * 0.3 > 0) toBlow.add(p);
                }
            }
        }
        for (BlockPos p : toBlow) {
            BlockState s = level.getBlockState(p);
            if (s.isAir()) continue;
            if (level instanceof ServerLevel server) {
                // The block's loot table decides what survives: with drop decay it gets the radius.
                LootParams.Builder params = new LootParams.Builder(server)
                        .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(p))
                        .withParameter(LootContextParams.TOOL, ItemStack.EMPTY)
                        .withOptionalParameter(LootContextParams.BLOCK_ENTITY, s.hasBlockEntity() ? level.getBlockEntity(p) : null)
                        .withOptionalParameter(LootContextParams.THIS_ENTITY, source);
                if (blockInteraction == BlockInteraction.DESTROY_WITH_DECAY)
                    params.withParameter(LootContextParams.EXPLOSION_RADIUS, radius);
                for (ItemStack drop : s.getDrops(params)) Block.popResource(level, p, drop);
            }
            level.setBlock(p, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        }
    }

    /** What happens to blocks. */
    public enum BlockInteraction {
        KEEP, DESTROY, DESTROY_WITH_DECAY, TRIGGER_BLOCK
    }
}
