// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

/**
 * A key binding with a click queue. The host presses a mapping with {@link #press()} (one queued
 * click, held down) and lets go with {@link #release()}; code reads it with consumeClick()/isDown().
 * KeyMapping.click/set drive it through the bound key like the game's keyboard handler.
 */
public class KeyMapping {
    private static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();

    private final String name;
    private final String category;
    private final InputConstants.Key key;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this(name, InputConstants.Type.KEYSYM, keyCode, category);
    }

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.key = type.getOrCreate(keyCode);
        this.category = category;
        synchronized (ALL) {
            ALL.put(name, this);
        }
    }

    /** Every mapping created so far, in creation order. */
    public static List<KeyMapping> all() {
        synchronized (ALL) {
            return new ArrayList<>(ALL.values());
        }
    }

    /** One press of the given key: queues a click on every mapping bound to it. */
    public static void click(InputConstants.Key key) {
        for (KeyMapping m : all()) {
            if (m.key == key) m.clickCount++;
        }
    }

    /** Holds or releases every mapping bound to the given key. */
    public static void set(InputConstants.Key key, boolean held) {
        for (KeyMapping m : all()) {
            if (m.key == key) m.setDown(held);
        }
    }

    /** Releases every mapping and drops queued clicks (done when a screen opens). */
    public static void releaseAll() {
        for (KeyMapping m : all()) m.release();
    }

    /** Host hook: one press of this mapping (a queued click, and held down). */
    public void press() {
        clickCount++;
        isDown = true;
    }

    /** Lets go of this mapping and drops its queued clicks. */
    public void release() {
        clickCount = 0;
        isDown = false;
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public boolean isDown() {
        return isDown;
    }

    public void setDown(boolean down) {
        this.isDown = down;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public InputConstants.Key getKey() {
        return key;
    }
}
