// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.util.FormattedCharSequence;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.UnaryOperator;

/** A component whose style and siblings can be changed. */
public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings;
    private Style style;

    MutableComponent(ComponentContents contents, List<Component> siblings, Style style) {
        this.contents = contents;
        this.siblings = siblings;
        this.style = style;
    }

    public static MutableComponent create(ComponentContents contents) {
        return new MutableComponent(contents, new ArrayList<>(), Style.EMPTY);
    }

    @Override
    public ComponentContents getContents() {
        return contents;
    }

    @Override
    public List<Component> getSiblings() {
        return siblings;
    }

    @Override
    public Style getStyle() {
        return style;
    }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent append(String text) {
        return append(Component.literal(text));
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent withStyle(UnaryOperator<Style> modifier) {
        return setStyle(modifier.apply(style));
    }

    public MutableComponent withStyle(Style newStyle) {
        return setStyle(newStyle.applyTo(style));
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        return setStyle(style.applyFormats(formats));
    }

    public MutableComponent withStyle(ChatFormatting format) {
        return setStyle(style.applyFormat(format));
    }

    public MutableComponent withColor(int rgb) {
        return setStyle(style.withColor(rgb));
    }

    @Override
    public FormattedCharSequence getVisualOrderText() {
        // Each call walks the contents and siblings in logical order with no caching; the game
        // builds this sequence through the current Language, which can reorder bidirectional text,
        // and caches it per language.
        return sink -> visit(sink, Style.EMPTY, new int[1]);
    }

    private boolean visit(net.minecraft.util.FormattedCharSink sink, Style parent, int[] pos) {
        Style s = style.applyTo(parent);
        String text = contents.text();
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (!sink.accept(pos[0]++, s, cp)) {
                return false;
            }
            i += Character.charCount(cp);
        }
        for (Component c : siblings) {
            if (c instanceof MutableComponent m) {
                if (!m.visit(sink, s, pos)) {
                    return false;
                }
            } else if (!c.getVisualOrderText().accept(sink)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof MutableComponent m && contents.equals(m.contents) && style.equals(m.style)
                && siblings.equals(m.siblings));
    }

    @Override
    public int hashCode() {
        return Objects.hash(contents, style, siblings);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(contents.toString());
        if (!style.isEmpty()) {
            sb.append(", style=").append(style);
        }
        if (!siblings.isEmpty()) {
            sb.append(", siblings=").append(siblings);
        }
        return sb.toString();
    }
}
