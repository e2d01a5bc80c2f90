// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

/**
 * A monospace font: every visible character is 6 px wide, lines are 9 px high. Formatting codes
 * ("§" plus one character) take no width, as in the game.
 */
public class Font {
    static final int CHAR_WIDTH = 6;
    private static final Pattern CODES = Pattern.compile("§.?", Pattern.DOTALL);

    /** The visible text (formatting codes removed). */
    static String strip(String s) {
        return s == null ? "" : CODES.matcher(s).replaceAll("");
    }

    /** The characters of a sequence, in order (codes kept). */
    static String raw(FormattedCharSequence seq) {
        StringBuilder sb = new StringBuilder();
        seq.accept((index, style, codePoint) -> {
            sb.appendCodePoint(codePoint);
            return true;
        });
        return sb.toString();
    }

    public int width(String text) {
        String s = strip(text);
        return s.codePointCount(0, s.length()) * CHAR_WIDTH;
    }

    public int width(FormattedText text) {
        return width(text.getString());
    }

    public int width(FormattedCharSequence text) {
        return width(raw(text));
    }

    /** The longest start of {@code text} that fits in {@code maxWidth} pixels. */
    public String plainSubstrByWidth(String text, int maxWidth) {
        int w = 0;
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '§') {
                i += Math.min(2, text.length() - i);
                continue;
            }
            int cp = text.codePointAt(i);
            if (w + CHAR_WIDTH > maxWidth) break;
            w += CHAR_WIDTH;
            i += Character.charCount(cp);
        }
        return text.substring(0, i);
    }

    /**
     * Word-wraps {@code text} to lines no wider than {@code maxWidth}: breaks at spaces (the space
     * is dropped), at '\n', and inside words longer than a line. Formatting codes in force at a
     * break are repeated at the start of the next line.
     */
    public List<FormattedCharSequence> split(FormattedText text, int maxWidth) {
        List<FormattedCharSequence> out = new ArrayList<>();
        for (String line : wrap(text.getString(), Math.max(maxWidth, CHAR_WIDTH))) {
            out.add(FormattedCharSequence.forward(line, Style.EMPTY));
        }
        return out;
    }

    private List<String> wrap(String s, int maxWidth) {
        List<String> lines = new ArrayList<>();
        String active = "";
        for (String para : s.split("\n", -1)) {
            StringBuilder line = new StringBuilder(active);
            int lineW = 0;
            int lastSpace = -1; // index in line of the last space
            int i = 0;
            while (i < para.length()) {
                char c = para.charAt(i);
                if (c == '§' && i + 1 < para.length()) {
                    char code = Character.toLowerCase(para.charAt(i + 1));
                    if ("0123456789abcdefr".indexOf(code) >= 0) active = code == 'r' ? "" : "§" + code;
                    else active = active + "§" + code;
                    line.append(c).append(para.charAt(i + 1));
                    i += 2;
                    continue;
                }
                int cp = para.codePointAt(i);
                int n = Character.charCount(cp);
                if (lineW + CHAR_WIDTH > maxWidth && lineW > 0) {
                    if (c == ' ') {
                        lines.add(line.toString());
                        line = new StringBuilder(active);
                        lineW = 0;
                        lastSpace = -1;
                        i += n;
                        continue;
                    }
                    if (lastSpace >= 0) {
                        String rest = line.substring(lastSpace + 1);
                        lines.add(line.substring(0, lastSpace));
                        line = new StringBuilder(active).append(rest);
                        lineW = width(rest);
                    } else {
                        lines.add(line.toString());
                        line = new StringBuilder(active);
                        lineW = 0;
                    }
                    lastSpace = -1;
                }
                if (c == ' ') lastSpace = line.length();
                line.appendCodePoint(cp);
                lineW += CHAR_WIDTH;
                i += n;
            }
            lines.add(line.toString());
        }
        return lines;
    }
}
