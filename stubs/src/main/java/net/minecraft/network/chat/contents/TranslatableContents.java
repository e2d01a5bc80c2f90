// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

import javax.annotation.Nullable;
import java.util.Arrays;
import java.util.Objects;

/**
 * A translation key with arguments. No language files are loaded here, so the text is the
 * fallback when given, else the key itself (what the game shows for a missing translation);
 * "%s" / "%n$s" placeholders in it are filled with the arguments.
 */
public class TranslatableContents implements ComponentContents {
    private final String key;
    @Nullable
    private final String fallback;
    private final Object[] args;

    public TranslatableContents(String key, @Nullable String fallback, Object[] args) {
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String text() {
        String pattern = fallback != null ? fallback : key;
        StringBuilder sb = new StringBuilder();
        int next = 0;
        int i = 0;
        while (i < pattern.length()) {
            char c = pattern.charAt(i);
            if (c == '%' && i + 1 < pattern.length()) {
                char d = pattern.charAt(i + 1);
                if (d == '%') {
                    sb.append('%');
                    i += 2;
                    continue;
                }
                if (d == 's') {
                    sb.append(arg(next++));
                    i += 2;
                    continue;
                }
                int j = i + 1;
                while (j < pattern.length() && Character.isDigit(pattern.charAt(j))) {
                    j++;
                }
                if (j > i + 1 && j + 1 < pattern.length() && pattern.charAt(j) == '$' && pattern.charAt(j + 1) == 's') {
                    sb.append(arg(Integer.parseInt(pattern.substring(i + 1, j)) - 1));
                    i = j + 2;
                    continue;
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }

    private String arg(int index) {
        // An index outside the arguments gives an empty string in this stub. The game treats it as
        // a format error and shows the pattern with no substitution.
        if (index < 0 || index >= args.length) {
            return "";
        }
        Object a = args[index];
        return a instanceof Component c ? c.getString() : String.valueOf(a);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof TranslatableContents t && key.equals(t.key) && Objects.equals(fallback, t.fallback)
                && Arrays.equals(args, t.args));
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, fallback, Arrays.hashCode(args));
    }

    @Override
    public String toString() {
        return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}";
    }
}
