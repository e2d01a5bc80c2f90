// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.nbt;

/** NBT short value. */
public class ShortTag extends NumericTag {
    public static final ShortTag ZERO = new ShortTag((short) 0);

    public static ShortTag valueOf(short value) {
        // Only zero is shared here and every other value is a new tag; Minecraft's
        // ShortTag.valueOf returns cached instances for a small range around zero.
        return value == 0 ? ZERO : new ShortTag(value);
    }

    private final short data;

    private ShortTag(short data) {
        this.data = data;
    }

    @Override
    public byte getId() {
        return TAG_SHORT;
    }

    @Override
    public ShortTag copy() {
        return this;
    }

    @Override
    public long getAsLong() {
        return (long) data;
    }

    @Override
    public int getAsInt() {
        return (int) data;
    }

    @Override
    public short getAsShort() {
        return data;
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
        return this == o || (o instanceof ShortTag && ((ShortTag) o).data == data);
    }

    @Override
    public int hashCode() {
        return Short.hashCode(data);
    }

    @Override
    public String toString() {
        return data + "s";
    }
}
