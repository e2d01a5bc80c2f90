// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.List;

/** NBT array of byte values. */
public class ByteArrayTag extends CollectionTag<ByteTag> {
    private byte[] data;

    public ByteArrayTag(byte[] data) {
        this.data = data;
    }

    public ByteArrayTag(List<Byte> data) {
        this.data = new byte[data.size()];
        for (int i = 0; i < data.size(); i++) {
            this.data[i] = data.get(i);
        }
    }

    public byte[] getAsArray() {
        return data;
    }

    @Override
    public byte getId() {
        return TAG_BYTE_ARRAY;
    }

    @Override
    public byte getElementType() {
        return TAG_BYTE;
    }

    @Override
    public ByteArrayTag copy() {
        return new ByteArrayTag(data.clone());
    }

    @Override
    public int size() {
        return data.length;
    }

    @Override
    public ByteTag get(int index) {
        return ByteTag.valueOf(data[index]);
    }

    @Override
    public ByteTag set(int index, ByteTag tag) {
        byte old = data[index];
        data[index] = tag.getAsByte();
        return ByteTag.valueOf(old);
    }

    @Override
    public void add(int index, ByteTag tag) {
        byte[] n = new byte[data.length + 1];
        System.arraycopy(data, 0, n, 0, index);
        n[index] = tag.getAsByte();
        System.arraycopy(data, index, n, index + 1, data.length - index);
        data = n;
    }

    @Override
    public ByteTag remove(int index) {
        byte old = data[index];
        byte[] n = new byte[data.length - 1];
        System.arraycopy(data, 0, n, 0, index);
        System.arraycopy(data, index + 1, n, index, data.length - index - 1);
        data = n;
        return ByteTag.valueOf(old);
    }

    @Override
    public boolean setTag(int index, Tag tag) {
        if (tag instanceof NumericTag n) {
            data[index] = n.getAsByte();
            return true;
        }
        return false;
    }

    @Override
    public boolean addTag(int index, Tag tag) {
        if (tag instanceof NumericTag n) {
            add(index, ByteTag.valueOf(n.getAsByte()));
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof ByteArrayTag a && Arrays.equals(a.data, data));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[B;");
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(data[i]).append("B");
        }
        return sb.append(']').toString();
    }
}
