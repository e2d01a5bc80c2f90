// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.nbt;

import java.util.AbstractList;

/** A tag that is a list of tags of one element type. */
public abstract class CollectionTag<T extends Tag> extends AbstractList<T> implements Tag {
    protected CollectionTag() {
    }

    /** Id of the element type (0 while an untyped list is empty). */
    public abstract byte getElementType();

    public abstract boolean setTag(int index, Tag tag);

    public abstract boolean addTag(int index, Tag tag);
}
