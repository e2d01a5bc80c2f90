// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** One hit: its type, the entity that dealt it directly and the one that caused it. */
public class DamageSource {
    private final Holder<DamageType> type;
    @Nullable
    private final ResourceKey<DamageType> key;
    @Nullable
    private final Entity causingEntity;
    @Nullable
    private final Entity directEntity;
    @Nullable

    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity,
            @Nullable Vec3 position) {
        this(type, null, directEntity, causingEntity, position);
    }

    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this(type, directEntity, causingEntity, null);
    }

    public DamageSource(Holder<DamageType> type, Vec3 position) {
        this(type, null, null, position);
    }

    public DamageSource(Holder<DamageType> type, @Nullable Entity entity) {
        this(type, entity, entity);
    }

    public DamageSource(Holder<DamageType> type) {
        this(type, null, null, null);
    }

    /**
     * The position is dropped; vanilla keeps it for getSourcePosition.
     */
    DamageSource(Holder<DamageType> type, @Nullable ResourceKey<DamageType> key, @Nullable Entity directEntity,
            @Nullable Entity causingEntity, @Nullable Vec3 position) {
        this.type = type;
        this.key = key;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    /** The entity responsible (e.g. the shooter of an arrow). */
    @Nullable
    public Entity getEntity() {
        return causingEntity;
    }

    /** The entity that touched the victim (e.g. the arrow). */
    @Nullable
    public Entity getDirectEntity() {
        return directEntity;
    }

    public boolean isDirect() {
        return causingEntity == directEntity;
    }

    public String getMsgId() {
        return type.value().msgId();
    }

    public DamageType type() {
        return type.value();
    }

    public boolean is(ResourceKey<DamageType> key) {
        // Only sources made by DamageSources carry a key; one built with the public constructors
        // never matches, whereas vanilla checks the type holder's own key.
        return key.equals(this.key);
    }

    @Override
    public String toString() {
        return "DamageSource (" + getMsgId() + ")";
    }
}
