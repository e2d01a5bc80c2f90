// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

/** The client options the mod reads (attack/use keys, hidden GUI, camera type, particles). */
public class Options {
    public final KeyMapping keyAttack = new KeyMapping("key.attack", InputConstants.Type.MOUSE, 0, "key.categories.gameplay");
    public final KeyMapping keyUse = new KeyMapping("key.use", InputConstants.Type.MOUSE, 1, "key.categories.gameplay");
    /** Every registered mapping (vanilla ones plus those added through RegisterKeyMappingsEvent). */
    public KeyMapping[] keyMappings = {keyAttack, keyUse};
    public boolean hideGui;
    private CameraType cameraType = CameraType.FIRST_PERSON;
    private final OptionInstance<ParticleStatus> particles = new OptionInstance<>("options.particles", ParticleStatus.ALL);

    public CameraType getCameraType() {
        return cameraType;
    }

    public OptionInstance<ParticleStatus> particles() {
        return particles;
    }
}
