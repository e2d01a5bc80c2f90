// Stand-in for Minecraft (net.minecraft.client.particle), written from this mod's calls.
package net.minecraft.client.particle;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;

/** A particle drawn as one camera-facing square of side 2 x quadSize. */
public abstract class SingleQuadParticle extends Particle {
    protected float quadSize = 0.1F * (random.nextFloat() * 0.5F + 0.5F) * 2.0F;

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    @Override
    public void render(VertexConsumer buffer, Camera camera, float partialTick) {
        // The quad always takes the camera's own rotation here, whereas Minecraft's
        // SingleQuadParticle asks an overridable getFacingCameraMode() for it, so a subclass
        // cannot change how the quad faces the camera in this stub.
        Quaternionf q = new Quaternionf(camera.rotation());
        if (roll != 0.0F) q.rotateZ(oRoll + (roll - oRoll) * partialTick);
        renderRotatedQuad(buffer, camera, q, partialTick);
    }

    /** Writes the 4 corners of the square, turned by the rotation, relative to the camera. */
    protected void renderRotatedQuad(VertexConsumer buffer, Camera camera, Quaternionf rotation, float partialTick) {
        Vec3 cam = camera.getPosition();
        float px = (float) (xo + (x - xo) * partialTick - cam.x);
        float py = (float) (yo + (y - yo) * partialTick - cam.y);
        float pz = (float) (zo + (z - zo) * partialTick - cam.z);
        float size = getQuadSize(partialTick);
        int light = getLightColor(partialTick);
        float[][] corners = {{1, -1, getU1(), getV1()}, {1, 1, getU1(), getV0()}, {-1, 1, getU0(), getV0()}, {-1, -1, getU0(), getV1()}};
        Vector3f v = new Vector3f();
        for (float[] c : corners) {
            v.set(c[0], c[1], 0).rotate(rotation).mul(size).add(px, py, pz);
            buffer.addVertex(v.x(), v.y(), v.z()).setUv(c[2], c[3]).setColor(rCol, gCol, bCol, alpha).setLight(light);
        }
    }

    public float getQuadSize(float partialTick) {
        return quadSize;
    }

    protected abstract float getU0();

    protected abstract float getU1();

    protected abstract float getV0();

    protected abstract float getV1();
}
