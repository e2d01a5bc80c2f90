// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.damagesource;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** Factory of the damage sources of one level (Level.damageSources()). */
public class DamageSources {
    private static final Map<ResourceKey<DamageType>, Holder<DamageType>> TYPES = new HashMap<>();

    private final DamageSource inFire;
    private final DamageSource onFire;
    private final DamageSource lightningBolt;
    private final DamageSource fall;
    private final DamageSource fellOutOfWorld;
    private final DamageSource generic;
    private final DamageSource magic;
    private final DamageSource genericKill;

    /**
     * registryAccess is ignored; each type is built on first use with exhaustion 0.1, where
     * vanilla reads every type, with its own exhaustion and effects, from the damage type
     * registry.
     */
    public DamageSources(RegistryAccess registryAccess) {
        this.inFire = source(DamageTypes.IN_FIRE);
        this.onFire = source(DamageTypes.ON_FIRE);
        this.lightningBolt = source(DamageTypes.LIGHTNING_BOLT);
        this.fall = source(DamageTypes.FALL);
        this.fellOutOfWorld = source(DamageTypes.FELL_OUT_OF_WORLD);
        this.generic = source(DamageTypes.GENERIC);
        this.magic = source(DamageTypes.MAGIC);
        this.genericKill = source(DamageTypes.GENERIC_KILL);
    }

    private static synchronized Holder<DamageType> holder(ResourceKey<DamageType> key) {
        return TYPES.computeIfAbsent(key, k -> Holder.direct(new DamageType(msgIdOf(k), 0.1F)));
    }

    /**
     * The message id is the key path in camelCase, so "player_explosion" gives "playerExplosion";
     * vanilla's differ for some keys, such as "mob" for mob_attack and "explosion.player" for
     * player_explosion.
     */
    private static String msgIdOf(ResourceKey<DamageType> key) {
        String path = key.location().getPath();
        StringBuilder sb = new StringBuilder();
        boolean up = false;
        for (char c : path.toCharArray()) {
            if (c == '_') {
                up = true;
            } else {
                sb.append(up ? Character.toUpperCase(c) : c);
                up = false;
            }
        }
        return sb.toString();
    }

    public DamageSource source(ResourceKey<DamageType> key) {
        return new DamageSource(holder(key), key, null, null, null);
    }

    public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity entity) {
        return new DamageSource(holder(key), key, entity, entity, null);
    }

    public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource(holder(key), key, direct, causing, null);
    }

    public DamageSource inFire() {
        return inFire;
    }

    public DamageSource onFire() {
        return onFire;
    }

    public DamageSource lightningBolt() {
        return lightningBolt;
    }

    public DamageSource fall() {
        return fall;
    }

    public DamageSource fellOutOfWorld() {
        return fellOutOfWorld;
    }

    public DamageSource generic() {
        return generic;
    }

    public DamageSource magic() {
        return magic;
    }

    public DamageSource genericKill() {
        return genericKill;
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return source(DamageTypes.MOB_ATTACK, mob);
    }

    public DamageSource playerAttack(Player player) {
        return source(DamageTypes.PLAYER_ATTACK, player);
    }

    public DamageSource mobProjectile(Entity projectile, @Nullable LivingEntity thrower) {
        return source(DamageTypes.MOB_PROJECTILE, projectile, thrower);
    }

    public DamageSource explosion(@Nullable Entity direct, @Nullable Entity causing) {
        return source(causing instanceof Player ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, direct, causing);
    }
}
