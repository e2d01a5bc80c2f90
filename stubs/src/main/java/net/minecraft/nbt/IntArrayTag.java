// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.List;

/** NBT array of int values. */
public class IntArrayTag extends CollectionTag<IntTag> {
    private int[] data;

    public IntArrayTag(int[] data) {
        this.data = data;
    }

    public IntArrayTag(List<Integer> data) {
        this.data = new int[data.size()];
        for (int i = 0; i < data.size(); i++) {
            this.data[i] = data.get(i);
        }
    }

    public int[] getAsArray() {
        return data;
    }

    @Override
    public byte getId() {
        return TAG_INT_ARRAY;
    }

    @Override
    public byte getElementType() {
        return TAG_INT;
    }

    @Override
    public IntArrayTag copy() {
        return new IntArrayTag(data.clone());
    }

    @Override
    public int size() {
        return data.length;
    }

    @Override
    public IntTag get(int index) {
        return IntTag.valueOf(data[index]);
    }

    @Override
    public IntTag set(int index, IntTag tag) {
        int old = data[index];
        data[index] = tag.getAsInt();
        return IntTag.valueOf(old);
    }

    @Override
    public void add(int index, IntTag tag) {
        int[] n = new int[data.length + 1];
        System.arraycopy(data, 0, n, 0, index);
        n[index] = tag.getAsInt();
        System.arraycopy(data, index, n, index + 1, data.length - index);
        data = n;
    }

    @Override
    public IntTag remove(int index) {
        int old = data[index];
        int[] n = new int[data.length - 1];
        System.arraycopy(data, 0, n, 0, index);
        System.arraycopy(data, index + 1, n, index, data.length - index - 1);
        data = n;
        return IntTag.valueOf(old);
    }

    @Override
    public boolean setTag(int index, Tag tag) {
        if (tag instanceof NumericTag n) {
            data[index] = n.getAsInt();
            return true;
        }
        return false;
    }

    @Override
    public boolean addTag(int index, Tag tag) {
        if (tag instanceof NumericTag n) {
            add(index, IntTag.valueOf(n.getAsInt()));
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof IntArrayTag a && Arrays.equals(a.data, data));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[I;");
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(data[i]).append("");
        }
        return sb.append(']').toString();
    }
}
