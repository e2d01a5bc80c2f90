package net.mcreator.indtustrialbuild.block.entity;

/** Helpers de tier y texto formateado para las Gafas. Tiers BT, MT, AT y TX. */
public final class GafasTierHelper {
    // Colores de tier.
    public static final int C_BT = 0xFF5B8CFF;  // ≤ 40 V
    public static final int C_MT = 0xFFE05050;  // ≤ 160 V
    public static final int C_AT = 0xFFFF8C3A;  // ≤ 640 V
    public static final int C_TX = 0xFFC084FC;  // > 640 V

    private GafasTierHelper() {}

    /** Nombre del tier: BT (≤40 V), MT (≤160 V), AT (≤640 V) y TX (>640 V). */
    public static String tierName(int v) {
        // Bounds are inclusive: 40 V is BT and 41 V is MT, while 512 V is AT.
        if (v <= 40) return "BT";
        if (v <= 160) return "MT";
        if (v <= 640) return "AT";
        return "TX";
    }

    /** Color del tier (misma escala que tierName). */
    public static int tierColor(int v) {
        if (v <= 40) return C_BT;
        if (v <= 160) return C_MT;
        if (v <= 640) return C_AT;
        return C_TX;
    }

    /** "AT · 512 V · 1 A (512 EU/t)" */
    public static String tierBadge(int v, int a) {
        // With a ≤ 0, the badge shows only tier and voltage, e.g. "AT · 512 V". Otherwise the EU/t
        // figure is v × a.
        return a > 0
            ? tierName(v) + " \u00B7 " + v + " V \u00B7 " + a + " A (" + (v * a) + " EU/t)"
            : tierName(v) + " \u00B7 " + v + " V";
    }

    /** "512 V · 1 A (512 EU/t)" */
    public static String tierAmperios(int v, int a) {
        return v + " V \u00B7 " + a + " A (" + (v * a) + " EU/t)";
    }
}
