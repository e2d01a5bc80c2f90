// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

import java.util.List;

/** Styled characters in display order, pushed into a {@link FormattedCharSink}. */
@FunctionalInterface
public interface FormattedCharSequence {
    FormattedCharSequence EMPTY = sink -> true;

    boolean accept(FormattedCharSink sink);

    static FormattedCharSequence forward(String text, Style style) {
        return sink -> {
            for (int i = 0; i < text.length(); ) {
                // A lone surrogate reaches the sink as itself here, while vanilla sends U+FFFD in
                // its place.
                int cp = text.codePointAt(i);
                if (!sink.accept(i, style, cp)) {
                    return false;
                }
                i += Character.charCount(cp);
            }
            return true;
        };
    }

    static FormattedCharSequence composite(List<FormattedCharSequence> parts) {
        return sink -> {
            for (FormattedCharSequence p : parts) {
                if (!p.accept(sink)) {
                    return false;
                }
            }
            return true;
        };
    }
}
