// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.nbt;

/** The empty tag (end marker, also the "no value" of {@link NbtOps}). */
public class EndTag implements Tag {
    public static final EndTag INSTANCE = new EndTag();

    private EndTag() {
    }

    @Override
    public byte getId() {
        return TAG_END;
    }

    @Override
    public EndTag copy() {
        return this;
    }

    @Override
    public String getAsString() {
        return "END";
    }

    @Override
    public String toString() {
        return "END";
    }
}
