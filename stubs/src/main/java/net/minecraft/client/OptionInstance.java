// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.client;

/** One option value (the stand-in keeps just the current value). */
public final class OptionInstance<T> {
    private final String key;
    private T value;

    public OptionInstance(String key, T initialValue) {
        this.key = key;
        this.value = initialValue;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
