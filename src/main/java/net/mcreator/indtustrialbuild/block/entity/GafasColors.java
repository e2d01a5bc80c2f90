package net.mcreator.indtustrialbuild.block.entity;

/** Paleta de colores para las Gafas de Diagnóstico. */
public final class GafasColors {
    /**
     * All values are ARGB with an FF alpha byte, so they are fully opaque.
     */
    public static final int C_ACTIVE   = 0xFF00FF99;   // Verde neón (activo / running / OK)
    public static final int C_INACTIVE = 0xFF3A5060;   // Gris-azul oscuro (inactivo)
    public static final int C_EU       = 0xFFFFAA00;   // Naranja (energía / EU / voltaje)
    public static final int C_VALUE    = 0xFFCCF0FF;   // Blanco azulado (valor de texto)
    public static final int C_PROG     = 0xFF00AAFF;   // Azul cian (progreso)
    public static final int C_LABEL    = 0xFF3D899F;   // Azul grisáceo (etiqueta de leyenda)
    public static final int C_LV       = 0xFF44FF99;   // Verde (LV)
    public static final int C_MV       = 0xFF44AAFF;   // Azul (MV)
    /**
     * Same value as C_EU.
     */
    public static final int C_HV       = 0xFFFFAA00;   // Naranja (HV)
    public static final int C_EV       = 0xFFFF44AA;   // Rosa (EV)
    public static final int C_UV       = 0xFFFF44FF;   // Magenta (UV)

    private GafasColors() {}
}
