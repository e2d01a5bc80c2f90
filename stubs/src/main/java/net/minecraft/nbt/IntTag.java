// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.nbt;

/** NBT int value. */
public class IntTag extends NumericTag {
    public static final IntTag ZERO = new IntTag(0);

    public static IntTag valueOf(int value) {
        // Only 0 is shared here, whereas vanilla caches values from -128 to 1024; others give a
        // new object per call, but equals compares by value.
        return value == 0 ? ZERO : new IntTag(value);
    }

    private final int data;

    private IntTag(int data) {
        this.data = data;
    }

    @Override
    public byte getId() {
        return TAG_INT;
    }

    @Override
    public IntTag copy() {
        return this;
    }

    @Override
    public long getAsLong() {
        return (long) data;
    }

    @Override
    public int getAsInt() {
        return data;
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
        return this == o || (o instanceof IntTag && ((IntTag) o).data == data);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(data);
    }

    @Override
    public String toString() {
        return data + "";
    }
}
