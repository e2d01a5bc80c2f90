// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.nbt;

/** NBT double value. */
public class DoubleTag extends NumericTag {
    public static final DoubleTag ZERO = new DoubleTag(0.0);

    public static DoubleTag valueOf(double value) {
        // Always a new object here, so ZERO is never returned; vanilla valueOf returns ZERO for
        // 0.0. equals still compares by value.
        return new DoubleTag(value);
    }

    private final double data;

    private DoubleTag(double data) {
        this.data = data;
    }

    @Override
    public byte getId() {
        return TAG_DOUBLE;
    }

    @Override
    public DoubleTag copy() {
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
        return (float) data;
    }

    @Override
    public Number getAsNumber() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof DoubleTag && Double.compare(((DoubleTag) o).data, data) == 0);
    }

    @Override
    public int hashCode() {
        return Double.hashCode(data);
    }

    @Override
    public String toString() {
        return data + "d";
    }
}
