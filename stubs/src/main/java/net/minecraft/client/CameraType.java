// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.client;

/** First person (the only view the client uses). */
public enum CameraType {
    FIRST_PERSON(true, false);

    private final boolean firstPerson;
    private final boolean mirrored;

    CameraType(boolean firstPerson, boolean mirrored) {
        this.firstPerson = firstPerson;
        this.mirrored = mirrored;
    }

    public boolean isFirstPerson() {
        return firstPerson;
    }

    public boolean isMirrored() {
        return mirrored;
    }
}
