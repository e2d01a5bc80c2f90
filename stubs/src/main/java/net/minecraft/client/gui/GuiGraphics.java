// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector4f;

/**
 * Records what is drawn instead of drawing it: every text (with its position as given, its
 * position on screen after the pose, its colour and the scissor in force), every item, every
 * tooltip, and counts of fills, gradients and outlines.
 */
public class GuiGraphics {
    /** One drawn string. {@code text} is the visible text (formatting codes removed). */
    public record DrawnText(String text, String raw, int x, int y, float screenX, float screenY, int color,
            boolean shadow, int[] scissor) {
    }

    /** One drawn item: the stack as it was and where it went on screen. */
    public record DrawnItem(ItemStack stack, int x, int y, float screenX, float screenY) {
    }

    private final Minecraft minecraft;
    private final PoseStack pose = new PoseStack();
    private final MultiBufferSource.BufferSource bufferSource;
    private final List<int[]> scissorStack = new ArrayList<>();

    private final List<DrawnText> texts = new ArrayList<>();
    private final List<DrawnItem> items = new ArrayList<>();
    private final List<List<String>> tooltips = new ArrayList<>();
    private int fillCount;
    private int gradientCount;
    private int outlineCount;
    private int decorationCount;
    private int scissorCount;
    private int flushCount;

    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
        this.minecraft = minecraft;
        this.bufferSource = bufferSource;
    }

    public PoseStack pose() {
        return pose;
    }

    public MultiBufferSource.BufferSource bufferSource() {
        return bufferSource;
    }

    public void flush() {
        flushCount++;
        bufferSource.endBatch();
    }

    // ---- shapes ----

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        // Only counts the call and ignores the rectangle and colour, where the game's GuiGraphics
        // fills that rectangle on screen.
        fillCount++;
    }

    public void fillGradient(int minX, int minY, int maxX, int maxY, int colorFrom, int colorTo) {
        // Only counts the call, where the game draws a vertical gradient between the two colours.
        gradientCount++;
    }

    public void renderOutline(int x, int y, int width, int height, int color) {
        // Only counts the call, where the game draws a one-pixel border around the rectangle.
        outlineCount++;
    }

    /** Clips later drawing to a rectangle in screen coordinates (not moved by the pose). */
    public void enableScissor(int minX, int minY, int maxX, int maxY) {
        scissorCount++;
        int[] r = {minX, minY, maxX, maxY};
        if (!scissorStack.isEmpty()) {
            int[] p = scissorStack.get(scissorStack.size() - 1);
            r = new int[] {Math.max(minX, p[0]), Math.max(minY, p[1]), Math.min(maxX, p[2]), Math.min(maxY, p[3])};
        }
        scissorStack.add(r);
    }

    public void disableScissor() {
        if (scissorStack.isEmpty()) throw new IllegalStateException("Scissor stack underflow");
        scissorStack.remove(scissorStack.size() - 1);
    }

    // ---- text ----

    public int drawString(Font font, String text, int x, int y, int color) {
        return drawString(font, text, x, y, color, true);
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        if (text == null) return 0;
        record(text, x, y, color, dropShadow);
        return x + font.width(text) + (dropShadow ? 1 : 0);
    }

    public int drawString(Font font, FormattedCharSequence text, int x, int y, int color) {
        return drawString(font, text, x, y, color, true);
    }

    public int drawString(Font font, FormattedCharSequence text, int x, int y, int color, boolean dropShadow) {
        String raw = Font.raw(text);
        record(raw, x, y, color, dropShadow);
        return x + font.width(raw) + (dropShadow ? 1 : 0);
    }

    public int drawString(Font font, Component text, int x, int y, int color) {
        return drawString(font, text, x, y, color, true);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        String raw = text.getString();
        record(raw, x, y, color, dropShadow);
        return x + font.width(raw) + (dropShadow ? 1 : 0);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        String raw = text.getString();
        drawString(font, raw, x - font.width(raw) / 2, y, color);
    }

    /**
     * Stores the text with its pose-transformed position and the current clip instead of drawing
     * glyphs, as the game does through the font.
     */
    private void record(String raw, int x, int y, int color, boolean shadow) {
        Vector4f p = new Vector4f(x, y, 0.0F, 1.0F).mul(pose.last().pose());
        int[] scissor = scissorStack.isEmpty() ? null : scissorStack.get(scissorStack.size() - 1).clone();
        texts.add(new DrawnText(Font.strip(raw), raw, x, y, p.x, p.y, color, shadow, scissor));
    }

    // ---- items ----

    public void renderItem(ItemStack stack, int x, int y) {
        if (stack.isEmpty()) return;
        Vector4f p = new Vector4f(x, y, 0.0F, 1.0F).mul(pose.last().pose());
        // Keeps a copy of the stack and its transformed position, where the game renders the
        // item's model at that spot.
        items.add(new DrawnItem(stack.copy(), x, y, p.x, p.y));
    }

    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {
        renderItemDecorations(font, stack, x, y, null);
    }

    /** The stack-count text (or {@code text}) at the slot's lower right, like the game. */
    public void renderItemDecorations(Font font, ItemStack stack, int x, int y, String text) {
        if (stack.isEmpty()) return;
        // Only the count text is produced; the game's version also draws the durability bar and
        // the cooldown overlay, which this stub leaves out.
        decorationCount++;
        if (stack.getCount() != 1 || text != null) {
            String s = text == null ? String.valueOf(stack.getCount()) : text;
            pose.pushPose();
            pose.translate(0.0F, 0.0F, 200.0F);
            drawString(font, s, x + 19 - 2 - font.width(s), y + 6 + 3, 0xFFFFFF, true);
            pose.popPose();
        }
    }

    // ---- tooltips ----

    public void renderComponentTooltip(Font font, List<Component> lines, int mouseX, int mouseY) {
        // Keeps only the visible line strings and ignores the mouse position, where the game draws
        // a tooltip box near the cursor.
        List<String> out = new ArrayList<>();
        for (Component c : lines) out.add(Font.strip(c.getString()));
        tooltips.add(Collections.unmodifiableList(out));
    }

    public void renderTooltip(Font font, ItemStack stack, int mouseX, int mouseY) {
        renderComponentTooltip(font, Screen.getTooltipFromItem(minecraft, stack), mouseX, mouseY);
    }

    // ---- what was drawn (for inspection) ----

    public List<DrawnText> texts() {
        return Collections.unmodifiableList(texts);
    }

    /** The visible texts in drawing order. */
    public List<String> strings() {
        List<String> out = new ArrayList<>();
        for (DrawnText t : texts) out.add(t.text());
        return out;
    }

    public boolean hasText(String visibleText) {
        for (DrawnText t : texts) if (t.text().equals(visibleText)) return true;
        return false;
    }

    public boolean hasTextContaining(String part) {
        for (DrawnText t : texts) if (t.text().contains(part)) return true;
        return false;
    }

    public List<DrawnItem> items() {
        return Collections.unmodifiableList(items);
    }

    public List<List<String>> tooltips() {
        return Collections.unmodifiableList(tooltips);
    }

    public int fillCount() {
        return fillCount;
    }

    public int gradientCount() {
        return gradientCount;
    }

    public int outlineCount() {
        return outlineCount;
    }

    public int decorationCount() {
        return decorationCount;
    }

    public int scissorCount() {
        return scissorCount;
    }

    public int flushCount() {
        return flushCount;
    }

    /** True when nothing at all was drawn. */
    public boolean isEmpty() {
        return texts.isEmpty() && items.isEmpty() && tooltips.isEmpty() && fillCount == 0 && gradientCount == 0
                && outlineCount == 0;
    }
}
