// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.nbt;

/** NBT long value. */
public class LongTag extends NumericTag {
    public static final LongTag ZERO = new LongTag(0L);

    public static LongTag valueOf(long value) {
        // Only zero gets a shared instance here and every other value is a new tag; Minecraft's
        // LongTag.valueOf hands out cached instances across a small range around zero.
        return value == 0 ? ZERO : new LongTag(value);
    }

    private final long data;

    private LongTag(long data) {
        this.data = data;
    }

    @Override
    public byte getId() {
        return TAG_LONG;
    }

    @Override
    public LongTag copy() {
        return this;
    }

    @Override
    public long getAsLong() {
        return data;
    }

    @Override
    public int getAsInt() {
        return (int) data;
    }

    @Override
    public short getAsShort() {
        return (short) data;
    }

    @Override
    public byte getAsByte() {
        return (byte) data;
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
        return this == o || (o instanceof LongTag && ((LongTag) o).data == data);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(data);
    }

    @Override
    public String toString() {
        return data + "L";
    }
}
