// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.List;

/** NBT array of long values. */
public class LongArrayTag extends CollectionTag<LongTag> {
    private long[] data;

    public LongArrayTag(long[] data) {
        this.data = data;
    }

    public LongArrayTag(List<Long> data) {
        this.data = new long[data.size()];
        for (int i = 0; i < data.size(); i++) {
            this.data[i] = data.get(i);
        }
    }

    public long[] getAsArray() {
        return data;
    }

    @Override
    public byte getId() {
        return TAG_LONG_ARRAY;
    }

    @Override
    public byte getElementType() {
        return TAG_LONG;
    }

    @Override
    public LongArrayTag copy() {
        return new LongArrayTag(data.clone());
    }

    @Override
    public int size() {
        return data.length;
    }

    @Override
    public LongTag get(int index) {
        return LongTag.valueOf(data[index]);
    }

    @Override
    public LongTag set(int index, LongTag tag) {
        long old = data[index];
        data[index] = tag.getAsLong();
        return LongTag.valueOf(old);
    }

    @Override
    public void add(int index, LongTag tag) {
        long[] n = new long[data.length + 1];
        System.arraycopy(data, 0, n, 0, index);
        n[index] = tag.getAsLong();
        System.arraycopy(data, index, n, index + 1, data.length - index);
        data = n;
    }

    @Override
    public LongTag remove(int index) {
        long old = data[index];
        long[] n = new long[data.length - 1];
        System.arraycopy(data, 0, n, 0, index);
        System.arraycopy(data, index + 1, n, index, data.length - index - 1);
        data = n;
        return LongTag.valueOf(old);
    }

    @Override
    public boolean setTag(int index, Tag tag) {
        if (tag instanceof NumericTag n) {
            data[index] = n.getAsLong();
            return true;
        }
        return false;
    }

    @Override
    public boolean addTag(int index, Tag tag) {
        if (tag instanceof NumericTag n) {
            add(index, LongTag.valueOf(n.getAsLong()));
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof LongArrayTag a && Arrays.equals(a.data, data));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[L;");
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(data[i]).append("L");
        }
        return sb.append(']').toString();
    }
}
