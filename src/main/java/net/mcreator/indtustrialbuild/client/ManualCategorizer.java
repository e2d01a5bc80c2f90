/*
 * Sorts an item's registry path into one of the manual's integer categories by walking fixed
 * string tables in a set order and returning on the first match. EXCLUIDOS and the EXACTOS tables
 * compare with equals, while the CONTIENE tables match substrings. The order settles every path
 * that several tables would match: refineria appears in both PETROLEO_CONTIENE and
 * MULTIBLOQUES_CONTIENE, and the petroleum check comes first. Paths that match nothing land in
 * CAT_COMPONENTES, and -1 marks paths to keep out of the manual.
 */
package net.mcreator.indtustrialbuild.client;

/**
 * Categoriza items por su path de registro para el Manual Industrial.
 *
 * Orden de prioridad: Excluidos → Introducción → Petróleo (contains) →
 * Progresión-exacto → Armas-exacto → Máquinas-exacto → Componentes-exacto →
 * Multibloques-exacto → (resto de categorías con CONTAINS).
 * Componentes (9) es el fallback.
 */
public final class ManualCategorizer {
    private ManualCategorizer() {}

    /**
     * Category codes are numbered independently of evaluation order. CAT_PETROLEO is 10 yet is
     * checked third, so the numbers say nothing about priority.
     */
    public static final int CAT_EXCLUIDO           = -1;
    public static final int CAT_INTRODUCCION       = 0;
    public static final int CAT_PROGRESION         = 1;
    public static final int CAT_GENERADORES        = 2;
    public static final int CAT_MAQUINAS           = 3;
    public static final int CAT_TUBERIAS_CABLES    = 4;
    public static final int CAT_ARMAS_HERRAMIENTAS = 5;
    public static final int CAT_ARMADURAS          = 6;
    public static final int CAT_MULTIBLOQUES       = 7;
    public static final int CAT_METALES            = 8;
    public static final int CAT_COMPONENTES        = 9;
    public static final int CAT_PETROLEO           = 10;

    // ── EXCLUIDOS ────────────────────────────────────────────────────────────
    private static final String[] EXCLUIDOS = {
        "armazon_perforadora", "generador_creativo", "torreta_laser_control",
        "balde_con_agua_destilada", "balde_con_refrigerante", "generador_geiser",
        "mercader_nomade_spawn_egg"
    };

    // ── PETRÓLEO — contains (se evalúa antes que todo excepto Excluidos e Introducción) ──
    // Fluidos, productos de refinamiento, bombas, formaciones geológicas
    private static final String[] PETROLEO_CONTIENE = {
        "respiradero", "impregnada", "roca_bituminosa", "bomba_petroleo",
        "petroleo_crudo", "refineria", "gasolina", "diesel",
        "queroseno", "asfalto", "pilote_marino"
    };

    // ── PROGRESIÓN — exacto ──────────────────────────────────────────────────
    private static final String[] PROGRESION_EXACTOS = {
        "pico_de_bronce", "hacha_de_bronce", "pala_de_bronce", "azada_de_bronce",
        "espada_de_bronce", "llave_inglesa", "martillo", "corta_cables",
        "dinamita", "aerosol_abono", "caja_de_herramientas", "extractor_de_resina"
    };

    // ── ARMAS & HERRAMIENTAS — exacto ────────────────────────────────────────
    private static final String[] ARMAS_EXACTOS = {
        "rifle_laser", "espada_electrica", "taladro_electrico", "extractor_electrico",
        "gafas_ingenieria", "celda_energia_laser"
    };

    // ── MÁQUINAS Y PROCESAMIENTO — exacto ────────────────────────────────────
    private static final String[] MAQUINAS_EXACTOS = {
        "motor_alta_velocidad", "volante_inercia", "lampara_radiacion",
        "celda_electrolitica", "panel_led", "bloque_led", "subestacion"
    };

    // ── COMPONENTES Y MATERIALES — exacto (items específicos) ────────────────
    // La categoría también es el fallback para todo lo no categorizado
    private static final String[] COMPONENTES_EXACTOS = {
        "motor_electrico"
    };

    // ── MULTIBLOQUES — exacto ────────────────────────────────────────────────
    private static final String[] MULTIBLOQUES_EXACTOS = {
        "cristal_reforzado"
    };

    // ── ARMADURAS — contains ─────────────────────────────────────────────────
    private static final String[] ARMADURAS_CONTIENE = {
        "casco_", "peto_", "pantalon_", "botas_", "capucha_goma", "jetpack_"
    };

    // ── TUBERÍAS Y CABLES — contains ─────────────────────────────────────────
    private static final String[] TUBERIAS_CONTIENE = {
        "tuberia", "cable", "tanque_fluido", "transformador_"
    };

    // ── GENERADORES — contains ───────────────────────────────────────────────
    private static final String[] GENERADORES_CONTIENE = {
        "generador", "panel_solar", "rueda_hidraulica", "dinamo_vapor",
        "convertidor_eu_fe", "convertidor_fe_eu", "convertidor_cinetico",
        "rotor_de_", "pala_de_rotor_", "caja_bateria_"
    };

    // ── MÁQUINAS — contains ──────────────────────────────────────────────────
    private static final String[] MAQUINAS_CONTIENE = {
        "trituradora", "compresor", "extractor", "horno",
        "trefiladora", "enlatadora", "centrifuga", "recicladora",
        "cnc", "lavadora", "destilador", "enriquecedor",
        "calentador_electrico", "intercambiador_calor", "computadora_control",
        "bomba_petroleo", "calefactor_invernadero", "fabricador_uu_materia",
        "pc_digitalizador"
    };

    // ── MULTIBLOQUES — contains ──────────────────────────────────────────────
    private static final String[] MULTIBLOQUES_CONTIENE = {
        "reactor_nuclear", "torre_enfriamiento", "refineria",
        "perforadora_industrial", "teletransportador",
        "nucleo_de_enlace", "torreta_laser", "marcador_industrial",
        "motor"
    };

    // ── METALES Y MATERIALES — contains ──────────────────────────────────────
    private static final String[] METALES_CONTIENE = {
        "mineral_", "m_ineral_", "polvo", "triturado", "placa_", "lingote_", "lingonte_", "casing_",
        "fibra_de_carbono_cruda", "fibra_vidrio_cruda",
        "mezquite", "asfalto", "bloque_de_acero",
        "bloque_de_estano", "bloque_de_plomo",
        "bloque_pared_de_plomo", "bloque_de_bronce",
        "escoria", "mena_", "purificad", "triturada",
        "alumina", "barro_rojo", "bloque_aluminio"
    };

    /**
     * Comparisons are case sensitive, and a null path throws. An empty path matches no entry and
     * falls through to CAT_COMPONENTES. Trace for extractor_de_resina: it is not excluded, is not
     * the manual and holds no petroleum substring. It equals a PROGRESION_EXACTOS entry, so the
     * method returns 1, even though MAQUINAS_CONTIENE also lists extractor.
     */
    public static int categorize(String path) {
        // Exclusion is exact, so generador_creativo is dropped while any other path containing
        // generador still reaches the generator list.
        for (String s : EXCLUIDOS)              if (path.equals(s))                  return CAT_EXCLUIDO;
        // Introducción: el propio manual
        if (path.equals("manual_industrial"))   return CAT_INTRODUCCION;
        // The petroleum substring check comes before every exact list. A path containing asfalto
        // or bomba_petroleo is therefore petroleum, even though METALES_CONTIENE and
        // MAQUINAS_CONTIENE list those same strings.
        for (String s : PETROLEO_CONTIENE)      if (path.contains(s))               return CAT_PETROLEO;
        for (String s : PROGRESION_EXACTOS)     if (path.equals(s))                 return CAT_PROGRESION;
        for (String s : ARMAS_EXACTOS)          if (path.equals(s))                 return CAT_ARMAS_HERRAMIENTAS;
        // The exact lists pin items that a later substring would misplace. motor_alta_velocidad
        // equals an entry here and returns 3 before the motor entry in MULTIBLOQUES_CONTIENE can
        // claim it.
        for (String s : MAQUINAS_EXACTOS)       if (path.equals(s))                 return CAT_MAQUINAS;
        // motor_elektrico-style pinning applies here too: motor_electrico is listed for the same
        // reason, since without this entry the motor substring would send it to CAT_MULTIBLOQUES.
        for (String s : COMPONENTES_EXACTOS)    if (path.equals(s))                 return CAT_COMPONENTES;
        for (String s : MULTIBLOQUES_EXACTOS)   if (path.equals(s))                 return CAT_MULTIBLOQUES;
        // From here on, every list matches substrings, so a path carrying entries from two lists
        // goes to the first one. For example, tuberia_fluido_oro contains tuberia and returns 4.
        for (String s : ARMADURAS_CONTIENE)     if (path.contains(s))               return CAT_ARMADURAS;
        for (String s : TUBERIAS_CONTIENE)      if (path.contains(s))               return CAT_TUBERIAS_CABLES;
        for (String s : GENERADORES_CONTIENE)   if (path.contains(s))               return CAT_GENERADORES;
        for (String s : MAQUINAS_CONTIENE)      if (path.contains(s))               return CAT_MAQUINAS;
        // motor is the broadest entry in this list, so any path containing motor that no earlier
        // list caught becomes a multiblock.
        for (String s : MULTIBLOQUES_CONTIENE)  if (path.contains(s))               return CAT_MULTIBLOQUES;
        // Metals are tried last among the substring lists. A path holding both placa_ and a pipe
        // or machine word is filed under the earlier category.
        for (String s : METALES_CONTIENE)       if (path.contains(s))               return CAT_METALES;
        return CAT_COMPONENTES; // todo lo demás va a Componentes & Materiales
    }
}
