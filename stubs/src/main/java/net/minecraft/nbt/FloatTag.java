// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.nbt;

/** NBT float value. */
public class FloatTag extends NumericTag {
    public static final FloatTag ZERO = new FloatTag(0.0F);

    public static FloatTag valueOf(float value) {
        // Always a new object here, so ZERO is never returned; vanilla valueOf returns ZERO for
        // 0.0F. equals still compares by value.
        return new FloatTag(value);
    }

    private final float data;

    private FloatTag(float data) {
        this.data = data;
    }

    @Override
    public byte getId() {
        return TAG_FLOAT;
    }

    @Override
    public FloatTag copy() {
        return this;
    }

    @Override
    public long getAsLong() {
        return (long) Math.floor(data);
    }

    @Override
    public int getAsInt() {
        return (int) Math.floor(data);
    }

    @Override
    public short getAsShort() {
        return (short) (int) Math.floor(data);
    }

    @Override
    public byte getAsByte() {
        return (byte) (int) Math.floor(data);
    }

    @Override
    public double getAsDouble() {
        return data;
    }

    @Override
    public float getAsFloat() {
        return data;
    }

    @Override
    public Number getAsNumber() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof FloatTag && Float.compare(((FloatTag) o).data, data) == 0);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(data);
    }

    @Override
    public String toString() {
        return data + "f";
    }
}
