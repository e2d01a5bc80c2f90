// Stand-in for Minecraft (net.minecraft.client.particle), written from this mod's calls.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

/**
 * A client-side particle: position, motion, age and colour. tick() ages and moves it (gravity,
 * friction, and when it has physics it stops on the first non-air block below).
 */
public abstract class Particle {
    protected final ClientLevel level;
    protected double xo;
    protected double yo;
    protected double zo;
    protected double x;
    protected double y;
    protected double z;
    protected double xd;
    protected double yd;
    protected double zd;
    protected boolean onGround;
    protected boolean hasPhysics = true;
    protected boolean removed;
    protected int age;
    protected int lifetime;
    protected float gravity;
    protected float rCol = 1.0F;
    protected float gCol = 1.0F;
    protected float bCol = 1.0F;
    protected float alpha = 1.0F;
    protected float roll;
    protected float oRoll;
    protected float friction = 0.98F;
    protected final RandomSource random = RandomSource.create();

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        setPos(x, y, z);
        this.xo = x;
        this.yo = y;
        this.zo = z;
        this.lifetime = (int) (4.0F / (random.nextFloat() * 0.9F + 0.1F));
    }

    /**
     * The given speeds are stored unchanged, whereas Minecraft's constructor adds random spread to
     * them and rescales them.
     */
    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this(level, x, y, z);
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void tick() {
        xo = x;
        yo = y;
        zo = z;
        if (age++ >= lifetime) {
            remove();
            return;
        }
        yd -= 0.04 * gravity;
        move(xd, yd, zd);
        xd *= friction;
        yd *= friction;
        zd *= friction;
        if (onGround) {
            xd *= 0.7F;
            zd *= 0.7F;
        }
    }

    /**
     * Only downward motion is checked, and any non-air block at the destination counts as a full
     * cube, whereas Minecraft collides the particle's bounding box with block shapes on all three
     * axes.
     */
    public void move(double dx, double dy, double dz) {
        if (hasPhysics && dy < 0 && level != null) {
            BlockPos below = BlockPos.containing(x + dx, y + dy, z + dz);
            if (!level.getBlockState(below).isAir()) {
                // land on top of the block
                dy = Math.min(0, below.getY() + 1 - y);
                onGround = true;
                yd = 0;
            } else {
                onGround = false;
            }
        }
        setPos(x + dx, y + dy, z + dz);
    }

    public abstract void render(VertexConsumer buffer, Camera camera, float partialTick);

    public abstract ParticleRenderType getRenderType();

    protected int getLightColor(float partialTick) {
        if (level == null) return LightTexture.FULL_BRIGHT;
        return LevelRenderer.getLightColor(level, BlockPos.containing(x, y, z));
    }

    public void remove() {
        removed = true;
    }

    public boolean isAlive() {
        return !removed;
    }
}
