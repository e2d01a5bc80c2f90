// Stand-in for Minecraft (com.mojang.blaze3d.platform), written from this mod's calls.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Key types and key objects; also the "physical" key state the host drives (no real GLFW window). */
public class InputConstants {
    public static final int KEY_ESCAPE = 256;
    public static final int KEY_LSHIFT = 340;
    public static final int KEY_RSHIFT = 344;

    /** Keys currently held down (keysym codes); set by the host through {@link #setKeyDown}. */
    private static final Set<Integer> DOWN = new HashSet<>();

    public static boolean isKeyDown(long window, int key) {
        synchronized (DOWN) {
            return DOWN.contains(key);
        }
    }

    /** Host hook: mark a physical key as held or released. */
    public static void setKeyDown(int key, boolean down) {
        synchronized (DOWN) {
            if (down) DOWN.add(key); else DOWN.remove(key);
        }
    }

    public enum Type {
        KEYSYM("key.keyboard"),
        MOUSE("key.mouse");

        private final String defaultPrefix;
        private final Map<Integer, Key> map = new HashMap<>();

        Type(String defaultPrefix) {
            this.defaultPrefix = defaultPrefix;
        }

        public Key getOrCreate(int value) {
            synchronized (map) {
                return map.computeIfAbsent(value, v -> new Key(defaultPrefix + "." + v, this, v));
            }
        }
    }

    public static final class Key {
        private final String name;
        private final Type type;
        private final int value;

        Key(String name, Type type, int value) {
            this.name = name;
            this.type = type;
            this.value = value;
        }

        public Type getType() {
            return type;
        }

        public int getValue() {
            return value;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
