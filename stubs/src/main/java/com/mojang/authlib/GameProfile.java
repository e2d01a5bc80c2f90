// Stand-in for Minecraft (com.mojang.authlib), written from this mod's calls.
package com.mojang.authlib;

import java.util.UUID;

/** A player's identity: uuid and name. */
public class GameProfile {
    private final UUID id;
    private final String name;

    /**
     * No argument check here, unlike authlib's constructor, which rejects missing identity values.
     */
    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GameProfile p && p.id.equals(id) && p.name.equals(name);
    }

    @Override
    public int hashCode() {
        return id.hashCode() * 31 + name.hashCode();
    }

    @Override
    public String toString() {
        return "GameProfile[id=" + id + ", name=" + name + "]";
    }
}
