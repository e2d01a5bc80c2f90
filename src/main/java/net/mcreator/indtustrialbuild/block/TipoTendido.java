package net.mcreator.indtustrialbuild.block;

/**
 * Los 3 tipos de cable de tendido, con su tensión y amperaje máximos, largo máximo,
 * resistencia y aspecto.
 */
public enum TipoTendido {
    /**
     * Argument order follows the constructor, which puts resistencia before largoMax. COBRE is 160
     * voltajeMax, 6 amperiosMax, 0.020 resistencia, 20 largoMax.
     */
    COBRE("Cobre", 160, 6, 0.020, 20, 0.55F,
            0xFFC27A45, 0xFFC27A45, false),
    ALUMINIO_ACERO("Aluminio-Acero", 640, 12, 0.012, 32, 0.75F,
            0xFFB9BEC4, 0xFF6E747A, true),
    ALTA_TENSION("Alta Tensión", 2560, 8, 0.008, 48, 0.95F,
            0xFFA9AFB6, 0xFF5E646A, true);

    public final String nombre;
    /** Tensión máxima del cable. */
    public final int voltajeMax;
    /** Amperaje máximo. */
    public final int amperiosMax;
    public final int largoMax;
    /** Pérdidas por bloque. */
    public final double resistencia;
    /** Radio del cable en píxeles. */
    public final float radioPx;
    /** Color de los hilos. */
    public final int colorHilos;
    /** Color del alma. */
    public final int colorAlma;
    public final boolean amortiguadores;

    /**
     * This order differs from the order the fields are declared in, so check the position of each
     * value when adding a type.
     */
    TipoTendido(String nombre, int voltajeMax, int amperiosMax, double resistencia, int largoMax,
                float radioPx, int colorHilos, int colorAlma, boolean amortiguadores) {
        this.nombre = nombre;
        this.voltajeMax = voltajeMax;
        this.amperiosMax = amperiosMax;
        this.resistencia = resistencia;
        this.largoMax = largoMax;
        this.radioPx = radioPx;
        this.colorHilos = colorHilos;
        this.colorAlma = colorAlma;
        this.amortiguadores = amortiguadores;
    }

    /** Id del tipo: el nombre de la constante en minúsculas. */
    public String id() {
        // Example: ALUMINIO_ACERO gives "aluminio_acero".
        return name().toLowerCase();
    }
}
