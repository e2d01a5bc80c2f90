// Stand-in for Minecraft (net.minecraft.client.particle), written from this mod's calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** A single-quad particle textured with a sprite of the particle atlas. */
public abstract class TextureSheetParticle extends SingleQuadParticle {
    protected TextureAtlasSprite sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    protected void setSprite(TextureAtlasSprite sprite) {
        this.sprite = sprite;
    }

    public void pickSprite(SpriteSet sprites) {
        setSprite(sprites.get(random));
    }

    /**
     * Without a sprite this stub spans UVs 0 to 1, whereas Minecraft reads the null sprite and
     * throws.
     */
    @Override
    protected float getU0() {
        return sprite == null ? 0 : sprite.getU0();
    }

    @Override
    protected float getU1() {
        return sprite == null ? 1 : sprite.getU1();
    }

    @Override
    protected float getV0() {
        return sprite == null ? 0 : sprite.getV0();
    }

    @Override
    protected float getV1() {
        return sprite == null ? 1 : sprite.getV1();
    }
}
