/*
 * Represents one immutable line of diagnostic output as a key-value pair, a progress bar or a
 * divider, built only through the static factories. bar() derives the fraction and percentage
 * text, for example 750 of 4000 mB gives a fraction of 0.1875 and the text "750 mB  (18%)".
 */
package net.mcreator.indtustrialbuild.block.entity;

/**
 * Fila de información para las Gafas de Diagnóstico.
 * Cada IGafasInfoProvider construye una List&lt;GafasRow&gt;.
 */
public final class GafasRow {
    public enum Type { KV, BAR, DIVIDER }

    public final Type type;
    public final String label;
    public final String value;
    public final int valueColor;
    public final float fraction;  // BAR: 0-1
    public final int barColor;    // BAR: color de la barra

    private GafasRow(Type t, String lbl, String val, int vc, float frac, int bc) {
        this.type = t; this.label = lbl; this.value = val;
        this.valueColor = vc; this.fraction = frac; this.barColor = bc;
    }

    public static GafasRow kv(String label, String value, int color) {
        return new GafasRow(Type.KV, label, value, color, 0f, 0);
    }

    public static GafasRow bar(String label, int current, int max, String unit, int barColor) {
        // Clamped to the range 0–1, and a max of 0 or less yields 0 instead of dividing by zero.
        float frac = max > 0 ? Math.max(0f, Math.min(1f, (float) current / max)) : 0f;
        // Truncated, not rounded: a fraction of 0.1875 shows as 18.
        int pct = max > 0 ? (int) (frac * 100) : 0;
        String val = current + " " + unit + "  (" + pct + "%)";
        return new GafasRow(Type.BAR, label, val, GafasColors.C_VALUE, frac, barColor);
    }

    /**
     * Empty strings and zero colors, since only the type matters for a divider.
     */
    public static GafasRow divider() { return new GafasRow(Type.DIVIDER, "", "", 0, 0f, 0); }
}
