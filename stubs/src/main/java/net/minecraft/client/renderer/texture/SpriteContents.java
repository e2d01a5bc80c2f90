// Stand-in for Minecraft (net.minecraft.client.renderer.texture), written from this mod's calls.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import com.mojang.blaze3d.platform.NativeImage;

import net.minecraft.resources.ResourceLocation;

/**
 * The pixels of a sprite. They are read, on first use, from the sprite's texture file on the
 * classpath (assets/<namespace>/textures/<path>.png); a sprite without a file is a blank
 * (fully transparent) 16x16 image.
 */
public class SpriteContents {
    private final ResourceLocation name;
    private NativeImage originalImage;

    public SpriteContents(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation name() {
        return name;
    }

    public int width() {
        return getOriginalImage().getWidth();
    }

    public int height() {
        return getOriginalImage().getHeight();
    }

    public synchronized NativeImage getOriginalImage() {
        if (originalImage == null) originalImage = load(name);
        return originalImage;
    }

    private static NativeImage load(ResourceLocation name) {
        String path = "assets/" + name.getNamespace() + "/textures/" + name.getPath() + ".png";
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = SpriteContents.class.getClassLoader();
        try (InputStream in = cl.getResourceAsStream(path)) {
            BufferedImage img = in == null ? null : ImageIO.read(in);
            if (img != null) {
                NativeImage out = new NativeImage(img.getWidth(), img.getHeight(), false);
                for (int y = 0; y < img.getHeight(); y++) {
                    for (int x = 0; x < img.getWidth(); x++) {
                        int argb = img.getRGB(x, y);
                        // ARGB -> ABGR (red in the low byte)
                        int abgr = (argb & 0xFF00FF00) | ((argb >> 16) & 0xFF) | ((argb & 0xFF) << 16);
                        out.setPixelRGBA(x, y, abgr);
                    }
                }
                return out;
            }
        } catch (IOException e) {
            // unreadable file: fall through to the blank image
        }
        return new NativeImage(16, 16, false);
    }

    @Override
    public String toString() {
        return "SpriteContents{name=" + name + "}";
    }
}
