// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Camera;
import net.neoforged.bus.api.Event;

/**
 * Game-bus events about the view (camera) of a frame. (NeoForge also passes the GameRenderer; the
 * mod does not use it, so this stand-in leaves it out.)
 */
public abstract class ViewportEvent extends Event {
    private final Camera camera;
    private final double partialTick;

    protected ViewportEvent(Camera camera, double partialTick) {
        this.camera = camera;
        this.partialTick = partialTick;
    }

    /** Lets listeners change the field of view (degrees) of the frame. */
    public static class ComputeFov extends ViewportEvent {
        private final boolean usedConfiguredFov;
        private double fov;

        public ComputeFov(Camera camera, double renderPartialTicks, double fov, boolean usedConfiguredFov) {
            super(camera, renderPartialTicks);
            this.usedConfiguredFov = usedConfiguredFov;
            this.fov = fov;
        }

        public double getFOV() {
            return fov;
        }

        public void setFOV(double fov) {
            this.fov = fov;
        }
    }
}
