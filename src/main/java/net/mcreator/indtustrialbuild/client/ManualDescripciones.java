/*
 * Holds the engineer manual's text for each piece in three static string maps, all keyed by the
 * piece's path: what the piece does, how to set it up or use it, and where it comes from. The
 * static initializer runs registrar once, when the class first loads, and registrar fills the maps
 * only through the three small put helpers. After that the maps are only read. The lookups buscar,
 * config and fuente return null for a path with no entry, and generica supplies a fixed sentence
 * per category number for use when nothing specific exists.
 */
package net.mcreator.indtustrialbuild.client;

import java.util.HashMap;
import java.util.Map;

/**
 * Textos del manual de ingeniero. Dos capas:
 *  - Descripción específica (qué hace), con sus datos, para las piezas registradas aquí.
 *  - Descripción genérica por categoría para el resto.
 */
public final class ManualDescripciones {

    /**
     * Specific description per path, returned by buscar. The three maps are declared above the
     * static block because Java runs static field initializers and static blocks in textual order.
     * If the block moved above these declarations, registrar would call put on null maps and class
     * initialization would fail with an exception.
     */
    private static final Map<String, String> TEXTOS = new HashMap<>();
    /**
     * Setup and usage instructions per path, returned by config. Many paths have a description but
     * no entry here, so a null from config is an ordinary result and not an error.
     */
    private static final Map<String, String> CONFIG = new HashMap<>();
    /**
     * Where a piece is obtained, per path, returned by fuente. Only a minority of paths get an
     * entry, mostly ores, byproducts and items that can also be bought or found.
     */
    private static final Map<String, String> FUENTES = new HashMap<>();
    static { registrar(); }
    /**
     * The key is matched exactly by HashMap, so underscores, casing and spelling must equal the
     * path the caller passes. Under that rule, keys such as "m_ineral_de_uranio" or
     * "lingonte_compuesto" must stay as written. Putting a key a second time replaces the earlier
     * text, so the later call wins.
     */
    private static void putTexto(String p, String t) { TEXTOS.put(p, t); }
    /**
     * Same replacement rule as putTexto, but for the configuration map. A path may have a config
     * entry without a TEXTOS entry, and the reverse; each map is looked up on its own.
     */
    private static void putConfig(String p, String t) { CONFIG.put(p, t); }
    /**
     * Same rule for the source map. The order of calls across the three maps does not matter,
     * because each map only sees its own keys. For example, "lingote_aluminio" gets its source
     * registered before its description.
     */
    private static void putFuente(String p, String t) { FUENTES.put(p, t); }
    /**
     * Runs only from the static initializer, and the method is private, so the maps are filled
     * exactly once. Class initialization finishes before any other code can use the class, so
     * later readers see the finished maps. Several texts below are built by concatenating shared
     * fragment strings declared inline. Each fragment must be declared before its first use, and
     * its leading space (or lack of one) decides whether it can follow a sentence directly.
     */
    private static void registrar() {
        putTexto("pico_de_bronce", "Primera herramienta de minado del mod, sin EU. Tier propio Bronce: 375 usos y velocidad 7.0, entre Hierro (250/6.0) y Diamante (1561/8.0). Mina todo lo que pide pico de Hierro o menos, incluido el Mineral de Uranio. Se repara con Lingote de Bronce en el yunque.");
        putTexto("hacha_de_bronce", "Hacha tier Bronce: 375 usos, velocidad 7.0 y +2.5 de daño de ataque, entre Hierro y Diamante. Se repara con Lingote de Bronce.");
        putTexto("pala_de_bronce", "Pala tier Bronce: 375 usos, velocidad 7.0, entre Hierro y Diamante. Se repara con Lingote de Bronce.");
        putTexto("azada_de_bronce", "Azada tier Bronce: 375 usos, velocidad 7.0, entre Hierro y Diamante. Se repara con Lingote de Bronce.");
        putTexto("espada_de_bronce", "Espada tier Bronce: +2.5 de daño base y 375 usos. Pega más y dura más que una de Hierro (+2.0/250) sin llegar a Diamante (+3.0/1561). Se repara con Lingote de Bronce.");
        // The wrench has both a description and a config entry. Its config lists the 1/3, 2/3 and
        // 3/3 extraction modes, which the wooden and emerald pipe configs further down describe in
        // detail, so those entries should agree.
        putTexto("llave_inglesa", "La herramienta para configurar cosas del mod sin GUI. Sirve sobre tuberías y máquinas con orientación.");
        putConfig("llave_inglesa", "Clic derecho en una tubería: bloquea/desbloquea la conexión de la cara que tocaste (el ítem/fluido deja de pasar por ahí). Shift + clic en Tubería de Hierro: rota su única cara de salida. Shift + clic en Tubería de Madera o Esmeralda: cambia su modo de extracción (1/3, 2/3, 3/3). Clic derecho en una máquina con frente: la gira en sentido horario. Shift + clic en una máquina con frente: la desmonta y te la devuelve como ítem (su inventario cae al piso).");
        // Worked from the text: 100 durability at 1 per use means a fresh hammer yields at most
        // 100 plates. That is enough for 12 machine bodies at 8 iron plates each (96 plates), with
        // 4 uses left.
        putTexto("martillo", "Herramienta de crafteo a mano. Junto a un Lingote (Hierro/Cobre/Oro/Estaño/Plomo/Acero/Bronce) en la mesa da 1 Placa; junto a una Placa da 2 Casings del mismo metal. Gasta 1 de durabilidad (100 total) por uso. Es la ÚNICA forma de hacer las primeras Placas antes de tener Trefiladora: el Cuerpo Principal de Máquina (8 Placas de Hierro) y el Circuito Eléctrico, base de casi todas las máquinas, dependen de esto.");
        // From the stated figures, 512 crafts at 3 wires each give 1536 wires per cutter. The same
        // plates through the drawing machine would give 4 each, which is the comparison the text
        // draws.
        putTexto("corta_cables", "No se usa sobre cables colocados: se pone en la mesa de crafteo junto a una Placa de Cobre/Estaño/Oro para sacar 3 Alambres (la Trefiladora saca 4). Gasta 1 de durabilidad (512 total) por crafteo.");
        // The fuse time is stated in seconds. At the 20 ticks per second that the pipe texts use
        // ("20 ticks (1 s)"), the 3 seconds correspond to 60 ticks.
        putTexto("dinamita", "Explosivo pegajoso que se tira con clic derecho (1 segundo entre tiros). Se queda pegado a lo primero que toca, sea bloque o criatura, y explota a los 3 segundos con potencia 3 (un poco menos que una TNT, que es 4). Rompe bloques.");
        // The 16 charges are spent only on a successful growth, per the text. Its refill path is
        // given in the config entry below and repeated in the canning machine's text, so the two
        // should stay consistent.
        putTexto("aerosol_abono", "Fertilizante a distancia: clic derecho sobre un cultivo aplica Polvo de Hueso a toda el área 3x3 alrededor. Tiene 16 cargas (se ven en el tooltip) y solo gasta una si realmente hizo crecer algo.");
        putConfig("aerosol_abono", "Cuando se vacía, se recarga en la Enlatadora, modo Enlatar: el Aerosol en el slot del contenedor + 1 Abono Industrial en el slot de insumo.");
        putTexto("caja_de_herramientas", "Inventario portátil de 16 slots: clic derecho con ella en la mano para abrirla.");
        putTexto("extractor_de_resina", "Herramienta manual para cosechar Resina: clic derecho sobre un Tronco de Mezquite con Resina (los que tienen la mancha visible) suelta 1 Resina de Mezquite, y el tronco vuelve a ser normal hasta que le crezca resina de nuevo. 100 usos. La versión eléctrica (Extractor Eléctrico) hace lo mismo gastando EU en vez de durabilidad.");
        // With the stated numbers, a full 4000 EU buffer drained at 32 EU/t lasts 125 ticks, or
        // 6.25 seconds at 20 ticks per second.
        putTexto("generador", "Generador básico de EU: quema cualquier combustible sólido de horno (carbón, madera...). Entrega 32 EU/t (BT) mientras tenga combustible, con un buffer de 4000 EU. El punto de partida para arrancar la red.");
        // The 2 EU buffer is two ticks of peak output, which is why the text steers players toward
        // many panels in parallel rather than one panel feeding a machine.
        putTexto("panel_solar", "Gratis pero débil: hasta 1 EU/t al mediodía, siguiendo una curva que sube desde 0 al amanecer y vuelve a 0 al atardecer (de noche no genera). Buffer de solo 2 EU: pensado para poner muchos en paralelo, no para sostener una máquina solo.");
        putConfig("panel_solar", "Necesita cielo abierto encima (solo bloques transparentes como vidrio). No genera con lluvia, salvo en biomas secos como el desierto.");
        putTexto("rueda_hidraulica", "NO entrega EU directo: genera energía mecánica (MCW, de 4 a 24 según cuánta agua FLUYENDO detecte en una grilla 3x3 frente a su cara, revisado cada segundo; el agua quieta no cuenta).");
        putConfig("rueda_hidraulica", "1) Instalale una Rueda de Madera: clic derecho con la rueda en la mano (clic con la mano vacía la saca). Sin rueda no gira. 2) Agua corriendo frente a su cara. 3) Un Convertidor Cinético pegado para convertir el MCW en EU: sin él no produce nada utilizable.");
        putTexto("generador_eolico", "NO entrega EU directo: genera MCW según el rotor colocado y la altura (más alto = más viento). Rango por rotor: Madera 8-32, Hierro/Bronce 10-45, Acero 12-55, Fibra de Carbono 20-110. Sigue el VIENTO del mundo: sopla en ráfagas que suben y bajan cada pocos minutos, más fuerte en altura y con lluvia o tormenta, y las aspas giran a ese ritmo. El viento se ve: líneas blancas que cruzan el cielo al aire libre. Con las Gafas, el eólico muestra la fuerza del viento en ese momento.");
        putConfig("generador_eolico", "Necesita un Rotor en su slot y un Convertidor Cinético pegado para transformar el MCW en EU. Cuanto más alto lo pongas, más rinde.");
        // Worked from the text at the base 32 EU/t: a lava bucket lasting 20000 ticks gives
        // 640,000 EU and a lava cell lasting 10000 ticks gives 320,000 EU. Two amperes at 32 V is
        // the 64 EU/t stated.
        putTexto("generador_gas", "Quema Lava: un Balde de Lava dura 20000 ticks y una Celda de Lava 10000. Entrega 32 EU/t en BT, hasta 2 amperios (64 EU/t) si hay demanda. Buffer de 128 EU.");
        // The two stated outputs compare as 48 / 32 = 1.5, so the steam dynamo gives half again
        // the basic generator's rate, with the same 4000 EU buffer.
        putTexto("dinamo_vapor", "Necesita agua Y combustible sólido a la vez. A cambio entrega 48 EU/t (BT), contra los 32 EU/t del Generador básico. Buffer de 4000 EU.");
        putConfig("dinamo_vapor", "Carga combustible en su slot y agua: Celda de Agua o Balde de Agua en el slot de agua, o una tubería de fluido con agua.");
        // The input cap and ratio are tied together: 32 EU/t × 4 FE per EU = 128 FE/t, the figure
        // in parentheses. Changing either number in the text means recomputing the other.
        putTexto("convertidor_eu_fe", "Alimenta máquinas de OTROS mods que usen Forge Energy (FE). 1 EU = 4 FE, hasta 32 EU/t de entrada (128 FE/t). Red BT (32 V): más tensión lo daña. Se conecta por un Tomacorriente BT con Cable de Equipo BT.");
        putTexto("convertidor_fe_eu", "El sentido inverso: deja que la energía FE de otro mod entre a la red EU. 4 FE = 1 EU, mismo tope de 32 EU/t (BT).");
        // From the stated figures, 32 V × 2 A = 64 EU/t, and the 40 EU buffer is less than one
        // tick of that full output.
        putTexto("convertidor_cinetico", "Convierte el MCW de una Rueda Hidráulica o Generador Eólico pegado en EU real: 32 V, hasta 2 amperios (64 EU/t), buffer de 40 EU. Sin este bloque esos dos generadores no dan ni un EU.");
        putConfig("convertidor_cinetico", "Tiene que estar tocando a la Rueda Hidráulica o al Generador Eólico.");
        // The four battery boxes climb 40,000 → 500,000 → 4,000,000 → 40,000,000 EU at 32, 32, 128
        // and 512 V. For the smallest, 40,000 EU at 32 EU/t lasts 1250 ticks, about 62.5 seconds.
        putTexto("caja_bateria_madera", "Almacén de EU de la red, tier BT (32 V): guarda 40.000 EU, recibe de los generadores y entrega a las máquinas. Además carga ítems eléctricos puestos en sus slots (Batería RE, herramientas, armaduras).");
        putTexto("caja_bateria_bronce", "Almacén de EU tier BT (32 V) de gran capacidad: 500.000 EU. Carga ítems eléctricos en sus slots.");
        putTexto("caja_bateria_hierro", "Almacén de EU tier MT (128 V): 4.000.000 EU. Carga ítems eléctricos en sus slots.");
        putTexto("caja_bateria_avanzada", "Almacén de EU tier AT (512 V): 40.000.000 EU, el más grande del mod. Carga ítems eléctricos en sus slots.");
        putConfig("caja_bateria_madera", "Como un cargador real: CARGA por las 5 caras que no son el frente y ENTREGA solo por el FRENTE (32 V). Así se carga de una red y alimenta otra sin devolverle energía a la primera. Más de 32 V de entrada la dañan.");
        putConfig("caja_bateria_bronce", "Carga por las 5 caras que no son el frente; entrega solo por el FRENTE (32 V, 2 A).");
        putConfig("caja_bateria_hierro", "Carga por las 5 caras que no son el frente (hasta 128 V); entrega solo por el FRENTE a 128 V: no pongas máquinas de 32 V del lado del frente.");
        putConfig("caja_bateria_avanzada", "Carga por las 5 caras que no son el frente (hasta 512 V); entrega solo por el FRENTE a 512 V.");
        putTexto("rotor_de_madera_para_generador_eolico", "Rotor de Generador Eólico, tier Madera: el inicial y más barato, de 8 a 32 MCW según la altura.");
        putTexto("rotor_de_hierro_para_generador_eolico", "Rotor tier Hierro: de 10 a 45 MCW según la altura (misma banda que Bronce).");
        putTexto("rotor_de_bronce_para_generador_eolico", "Rotor tier Bronce: de 10 a 45 MCW según la altura (misma banda que Hierro).");
        putTexto("rotor_de_acero_para_generador_eolico", "Rotor tier Acero: de 12 a 55 MCW según la altura.");
        putTexto("rotor_de_fibra_de_carbono_para_generador_eolico", "Rotor tier Fibra de Carbono, el mejor: de 20 a 110 MCW según la altura (el doble que Acero).");
        // Each blade entry says 4 blades form the matching rotor. The carbon fiber blade key below
        // is spelled "pala_de_rotor_de_fribra_de_carbono" and must stay exactly that to be found.
        putTexto("pala_de_rotor_de_madera", "Pala de rotor eólico, tier Madera. 4 forman el Rotor de Madera.");
        putTexto("pala_de_rotor_de_hierro", "Pala de rotor eólico, tier Hierro. 4 forman el Rotor de Hierro.");
        putTexto("pala_de_rotor_de_bronce", "Pala de rotor eólico, tier Bronce. 4 forman el Rotor de Bronce.");
        putTexto("pala_de_rotor_de_acero", "Pala de rotor eólico, tier Acero. 4 forman el Rotor de Acero.");
        putTexto("pala_de_rotor_de_fribra_de_carbono", "Pala de rotor eólico, tier Fibra de Carbono. 4 forman el mejor rotor del mod.");
        String mejoras = " Slots de mejora: cada Overclocker duplica la velocidad (y el EU/t), cada Mejora de Almacenamiento suma +1000 EU de buffer.";
        String bateriaSlot = " Acepta una Batería RE en su slot de batería como fuente de EU.";
        // Per the stated figures, one item costs 2 EU/t × 100 ticks = 200 EU. By the upgrade text,
        // one overclocker gives 50 ticks at 4 EU/t, still 200 EU per item, only faster.
        putTexto("trituradora", "Muele: minerales a Triturado x2 (el doble que fundir el mineral directo), lingotes a Polvo, y extras vainilla (piedra a grava/arena, hueso a 4 Polvo de Hueso, lana a hilo, minerales de diamante/redstone/lapis/carbón con rinde extra). Gasta 2 EU/t, ciclo de 100 ticks. Acepta hasta 32 V.");
        // Assembled as: base sentence + mejoras + the transformer sentence + bateriaSlot. Each
        // joined piece begins with a space, so the sentences stay separated without extra
        // literals.
        putConfig("trituradora", "Solo procesa ítems que tengan receta de Trituradora (ver JEI)." + mejoras + " También acepta Mejora de Transformador (sube un escalón de red, BT a MT, y más voltaje = más rápido)." + bateriaSlot);
        // The compressor text explicitly excludes basic plates, which point to the drawing machine
        // or the hammer. The plate and dense-plate entries further down depend on that split.
        putTexto("compresor", "Comprime: (1) 9 Placas normales en 1 Placa Densa (hierro, cobre, estaño, oro, plomo, acero, bronce, lapislázuli, obsidiana). (2) Compacta en bloque (lingotes de hierro/cobre/oro, redstone, arena, arcilla, ladrillo, glowstone). (3) Conversiones del mod: Celda Vacía a Celda de Aire Comprimido, 9 Pepitas de Iridio a Lingote, 9 Polvos de Energía a Cristal, Malla de Carbono a Placa de Carbono, y más. NO hace la Placa básica (eso es Trefiladora o Martillo). 3 EU/t, acepta hasta 128 V.");
        putConfig("compresor", "Necesita la cantidad completa del ingrediente en el slot de entrada (ej. 9 placas para una densa)." + mejoras + bateriaSlot);
        putTexto("horno_electrico", "Fundición con EU: hace todo lo que funde un horno vainilla, y además sus recetas propias (Triturados y Polvos del mod a lingotes, Sal Verde UF4 a Gas UF6). 3 EU/t, ciclo de 200 ticks. Acepta hasta 32 V.");
        // mejoras is trimmed here because it opens the text. bateriaSlot keeps its leading space,
        // so the result reads "Slots de mejora: … buffer. Acepta una Batería RE…".
        putConfig("horno_electrico", mejoras.trim() + bateriaSlot);
        putTexto("horno_de_hierro", "Horno a combustible, sin EU: misma velocidad que un horno vainilla (200 ticks por ítem) y las mismas recetas. Su función real es ser ingrediente del Generador básico y del Horno Eléctrico.");
        putTexto("maquina_trefiladora", "Trabaja metales con 3 modos: Laminado (lingote a Placa, placa a 2 Casings), Cizallado (placa a 4 Alambres) y Extrusión (lingote a 4 Alambres, bloque a Barra, Casing de Estaño a 8 Latas, Placa de Plomo a Varilla Vacía de Uranio). 2 EU/t, acepta hasta 128 V.");
        putConfig("maquina_trefiladora", "Elige el modo con el botón de su GUI: el mismo ingrediente da un resultado distinto en cada modo." + mejoras + " También acepta Mejora de Transformador." + bateriaSlot);
        putTexto("maquina_enlatadora", "Máquina de 4 modos para llenar y vaciar contenedores. Enlatar: Lata Vacía + comida cocida = Lata Llena; Celda Vacía + Gas UF6 = Celda de UF6; Varilla Vacía + MOX (1, 4 o 8 según simple/dual/quad) = Varilla de Uranio; recarga del Aerosol de Abono con Abono Industrial. Drenar: vacía una celda llena en su tanque. Llenar: llena una Celda Vacía con 1000 mB del tanque (o recarga celdas de refrigerante 50k/100k vacías con 5000/10000 mB). Enriquecer: Agua Destilada (celda o balde) + Polvo de Lapislázuli = 1000 mB de Refrigerante. 3 EU/t, tanques de 10.000 mB, acepta hasta 128 V.");
        putConfig("maquina_enlatadora", "Elige el modo con el botón de su GUI. El contenedor va en el slot principal y el insumo (comida, MOX, Gas UF6, Lapislázuli, Abono) en el slot secundario." + bateriaSlot);
        // Per the stated figures, one operation costs 2 EU/t × 80 ticks = 160 EU. Resin yields
        // three times what a log does.
        putTexto("extractor", "Saca Goma del árbol de Mezquite sin azar: Resina = 3 Gomas, Tronco = 1 Goma, 6 Hojas = 1 Goma. 2 EU/t, ciclo de 80 ticks. Acepta hasta 32 V.");
        // trim removes bateriaSlot's leading space because the fragment is the entire config text
        // for this key.
        putConfig("extractor", bateriaSlot.trim());
        putTexto("alto_horno", "Produce Acero: Hierro (lingote, mineral en bruto o Triturado) + aire comprimido + calor = 1 Lingote de Acero + 1 Escoria cada 90 segundos. No usa EU propio: el calor se lo da un Calentador Eléctrico.");
        // Worked from the text: base 1 + 8 coils × 0.5 = 5 heat, the furnace's requirement. An
        // 8000 mB air tank at 3600 mB per ingot covers 2 ingots with 800 mB left over.
        putConfig("alto_horno", "1) Calentador Eléctrico pegado con al menos 8 Bobinas (el horno necesita 5 de calor y cada bobina da 0.5 sobre la base de 1). 2) Celdas de Aire Comprimido en su slot de aire: se vacían solas a un depósito interno de 8000 mB; cada acero gasta unos 3600 mB (unas 3.6 celdas). 3) La temperatura sube hasta 1200 °C antes de empezar a trabajar; sin calor baja el doble de rápido.");
        // With the stated rule, the 10 slots cap heat at 1 + 10 × 0.5 = 6, matching "máximo 6". At
        // 8 coils (heat 5) the cost is 5 × 0.5 = 2.5 EU/t, so a full 4000 EU buffer lasts 1600
        // ticks, or 80 seconds.
        putTexto("calentador_electrico", "Le da calor al Alto Horno usando EU: 1 de calor base + 0.5 por cada Bobina en sus 10 slots (máximo 6). Cada unidad de calor cuesta 0.5 EU/t. Buffer de 4000 EU, acepta hasta 128 V.");
        putConfig("calentador_electrico", "Tiene que estar pegado al Alto Horno. Con 0 bobinas no hace nada, y el Alto Horno pide calor 5, así que ponele al menos 8 Bobinas (una por slot)." + bateriaSlot);
        // Heating at +2 per tick reaches 1000 after 500 ticks (25 s), while a batch takes 45 s
        // (900 ticks). That is why the config says an uncooled batch melts partway through. One
        // U-235 dust per 32 batches means 32 × 45 s = 24 minutes.
        putTexto("centrifuga_gas", "Separa Uranio: cada Celda de UF6 tarda 45 segundos y da 1 Polvo de Uranio-238; cada 32 lotes da además 1 Polvo de Uranio-235 (el raro). Genera calor mientras trabaja (+2 por tick) y a 1000 de calor destruye el lote.");
        putConfig("centrifuga_gas", "1) RPM: solo trabaja entre 55.000 y 65.000 RPM, que le da un Volante de Inercia pegado, que a su vez recibe el giro de un Motor de Alta Velocidad pegado al volante. 2) Refrigeración OBLIGATORIA: sin enfriar, un lote siempre se funde a la mitad. Pon una Celda de Refrigerante (10k/50k/100k) en su propio slot, o un Intercambiador de Calor pegado. Al gastarse la celda devuelve una Celda Caliente y la vacía del mismo tier.");
        // At 3000 RPM per tick the motor reaches 60,000 after 20 ticks (1 s). Braking at 1000 per
        // tick, it is still at 55,000 after 5 unpowered ticks and leaves the centrifuge's window
        // on the sixth (54,000).
        putTexto("motor_alta_velocidad", "Motor eléctrico AT: gasta 512 EU/t y sube hasta 60.000 RPM (3000 RPM por tick). Sin EU frena 1000 RPM por tick. Le pasa su giro a un Volante de Inercia pegado: es la fuente de RPM de la Centrífuga de Gas.");
        putConfig("motor_alta_velocidad", "Red AT (512 V). Se conecta a la red con una Bornera pegada (las máquinas de AT no llevan enchufe). Con menos voltaje funciona pero acelera más lento. Va pegado a un Volante de Inercia.");
        putTexto("volante_inercia", "Transmisor de giro: recibe las RPM de un Motor de Alta Velocidad pegado y se las pasa a una Centrífuga de Gas pegada.");
        putConfig("volante_inercia", "Armado en línea: Motor de Alta Velocidad, Volante de Inercia y Centrífuga de Gas, cada uno tocando al siguiente.");
        // The stated removal rates of 3, 5 and 8 per tick all exceed the centrifuge's +2 per tick.
        // The net change is −1, −3 or −6, depending on the cell.
        putTexto("intercambiador_calor", "Enfriador externo para la Centrífuga de Gas: le saca calor (3, 5 u 8 por tick según la celda de 10k/50k/100k) gastando una Celda de Refrigerante. Al agotarse la celda saca una Celda Caliente por su slot de salida y tira al piso la celda vacía del mismo tier (la de 10k devuelve una Celda Vacía común).");
        putConfig("intercambiador_calor", "Pegado a la Centrífuga de Gas, con una Celda de Refrigerante cargada. Es una alternativa al slot de refrigerante propio de la Centrífuga.");
        // The 2400 EU buffer covers 600 ticks (30 s) at the stated 4 EU/t.
        putTexto("lavadora_industrial", "Limpia Uranio Triturado y lo convierte en Uranio Limpio, gastando 1000 mB de agua por operación. Como subproducto da Pepa de Plomo y, con suerte, Polvo de Flúor. 4 EU/t, buffer de 2400 EU, acepta hasta 512 V.");
        putConfig("lavadora_industrial", "Agua: Balde o Celda de Agua en el slot de agua (1000 mB cada uno), o una tubería de fluido." + bateriaSlot);
        putTexto("destilador_industrial", "Convierte Agua en Agua Destilada con EU (ciclo de 80 ticks), con tanques de 16.000 mB para cada líquido. Acepta hasta 512 V.");
        // At 1 mB per tick, a 1000 mB cell or bucket of distilled water takes 1000 ticks (50 s),
        // and a full 10,000 mB tank takes 10,000 ticks, about 8.3 minutes.
        putTexto("destilador_solar", "Igual que el Destilador Industrial (Agua a Agua Destilada) pero gratis, con el sol: 1 mB por tick. Más lento, sin EU. Tanques de 10.000 mB.");
        putConfig("destilador_solar", "Solo trabaja de día, sin lluvia y con cielo despejado. Carga agua con Balde o Celda de Agua; la destilada sale llenando Baldes Vacíos o Celdas Vacías en sus slots de salida.");
        putTexto("enriquecedor_industrial", "Convierte Agua Destilada en Refrigerante para el Reactor Nuclear con EU (ciclo de 60 ticks), tanques de 16.000 mB. Acepta hasta 512 V.");
        // Worked from the text: 600,000 EU ÷ 512 EU per tick ≈ 1172 ticks ≈ 58.6 s, the "~1
        // minuto" stated. Ten seconds per copy is 200 ticks.
        putTexto("cnc", "Clonadora: bloque SIN pantalla. La Laptop vinculada le asigna qué ítem de la biblioteca clonar y cuántas copias; la máquina solo recibe energía (Bornera, red AT) y UU-Materia por tubería de fluido. Cada copia tarda 10 segundos y gasta EU y UU-Materia según la tabla de valores (de 1,22 mB una redstone, piedra o tierra, a 100 mB y 500.000 EU la Pepita de Iridio). Buffer de 600.000 EU (acepta como máximo 512 EU por tick, 1 A, así que llenarlo tarda ~1 minuto), tanque de 2000 mB, acepta hasta 512 V. Es la única máquina que necesita iridio para construirse: 4 Lingotes de Iridio.");
        putConfig("cnc", "Clic derecho: recoge todas las copias terminadas (también salen por tubería de ítems). Shift + clic derecho (también con un ítem en la mano): selecciona la CNC para vincularla a una Laptop. UU-Materia: por tubería de fluido o con un Balde de UU-Materia. Si falta UU o energía, la tarea espera.");
        putTexto("recicladora", "Convierte ítems en Chatarra: cada ítem procesado da 1 Chatarra con un 12,5 % de probabilidad (una de cada 8, igual para todos); palos de madera, paneles de vidrio, bolas de nieve y hojas nunca dan. 2,5 segundos por ítem y 100 EU por ítem (2 EU/t, tier BT). Cuatro slots de Mejora de Subir Frecuencia: cada una duplica la velocidad (hasta x16 = 32 EU/t, 1 A de la red BT). La Chatarra alimenta el buff del Fabricador de UU-Materia. No acepta Pepitas de Iridio.");
        putConfig("recicladora", "Entrada, salida y mejoras se manejan también por tubería de ítems (la Chatarra sale por cualquier cara). Si el slot de salida se llena, la máquina se detiene sin gastar energía.");
        putTexto("computadora_control_cnc", "Laptop: terminal de la CNC. Elegís de la biblioteca de ítems digitalizados qué clonar y cuántas copias, y la Laptop manda la tarea a la CNC vinculada; también pausa, reanuda y cancela, y muestra el avance, la UU-Materia y la energía de la CNC. Solo funciona si el PC Digitalizador al que está enlazada está en línea. No usa energía ni tiene inventario.");
        putConfig("computadora_control_cnc", "Vincular: Shift + clic derecho en la CNC o en el PC Digitalizador, con la mano vacía o con cualquier ítem (queda seleccionado), después clic derecho normal en la Laptop; se vincula según el tipo de bloque (una CNC y un PC). Shift + clic derecho en la Laptop desvincula ambos. La CNC y el PC tienen que estar cerca (chunk cargado) para verse en la pantalla.");
        // Every bucket costs the same at every level. Level 1: 30 buckets a minute is one per 40
        // ticks, and 40 × 12 EU/t = 480 EU. Level 10: 300 a minute is one per 4 ticks, and 4 × 120
        // EU/t = 480 EU. The pump's nominal is 128 V and the network feeds no machine offered under
        // half its nominal, so every level needs MT.
        putTexto("bomba_petroleo", "Bombea fluido del subsuelo a su tanque de 8000 mB: busca sola la fuente más cercana debajo suyo (hasta 12 bloques a los costados) y sube 1000 mB por bloque. Tiene un potenciómetro de 1 a 10: cada nivel succiona más rápido y gasta más (12 EU/t por nivel; siempre 480 EU por balde). Nivel 1 = 30 baldes por minuto, nivel 10 = 300. Necesita red MT (128 V) en todos los niveles. Los yacimientos se reconocen en la superficie: manchas negras, conos de roca que hacen erupción o burbujas en el mar.");
        // The bomba_petroleo config covers only the screen and the pipe output. Its energy and
        // speed figures live in the description above, together with the existing comment's
        // per-bucket arithmetic.
        putConfig("bomba_petroleo", "Clic derecho abre su pantalla: elige el modo (Petróleo, que agota el depósito, o Agua, infinita) y mueve el potenciómetro (también con la rueda del ratón). Saca el fluido con una tubería de fluido: la bomba la llena sola.");
        putTexto("calefactor_invernadero", "Acelera el crecimiento de los cultivos cercanos mientras tenga una Celda Caliente cargada (una celda dura un día de juego). Sin GUI.");
        putConfig("calefactor_invernadero", "Clic derecho con una Celda Caliente en la mano para cargarla; clic derecho con la mano vacía para sacarla.");
        // Heat has a stated range of 0–10000 shared by both lines. Cooling at 4 times the heating
        // rate means heat built up over 400 ticks is gone after 100 idle ticks, which is why the
        // config offers the redstone hold.
        putTexto("horno_induccion", "Horno MT con dos líneas de fundición vainilla independientes que comparten un único calor (0-10000). Con receta válida y EU el calor sube, y cuanto más caliente más rápido funde (frío casi no funde, a tope es mucho más rápido que un Horno Eléctrico). Parado, el calor baja 4 veces más rápido de lo que sube. Acepta hasta 128 V.");
        putConfig("horno_induccion", "Una señal de redstone (ej. una palanca) mantiene el calor sin fundir nada, a costa de 1 EU/t, para no perder temperatura entre cargas.");
        putTexto("lampara_radiacion", "Fuente de radiación: mientras está encendida emite la misma zona radiactiva que un Reactor activo, de 15 bloques de radio. Seca el pasto, mata plantas, daña a los mobs y aplica Radiación a los jugadores sin Traje de Goma completo. Sin EU. Las Paredes de Plomo en la línea de visión protegen.");
        putConfig("lampara_radiacion", "Está prendida por defecto; una señal de redstone la APAGA.");
        // The stated maximum follows from the limits: 3 × 3 × 16 = 144 blocks, and 144 × 8000 mB =
        // 1,152,000 mB.
        putTexto("tanque_fluido", "Tanque multibloque: varios tanques pegados se unen en uno solo, hasta 3x3 de base y 16 de alto, con 8000 mB por bloque (hasta 1.152.000 mB). Acepta baldes (clic derecho para llenar o vaciar) y tuberías de fluido.");
        putTexto("transformador_lv", "Transformador BT↔MT: pasa energía entre 32 V y 128 V, hasta 512 EU/t, cada tick. Como uno real, tiene un lado ALTO (el frente, 128 V) y un lado BAJO (las otras 5 caras, 32 V).");
        putTexto("transformador_mv", "Transformador MT↔AT: pasa energía entre 128 V y 512 V, hasta 2.048 EU/t, cada tick. Lado ALTO = el frente (512 V); lado BAJO = las otras 5 caras (128 V).");
        putTexto("transformador_hv", "Transformador AT↔TX: pasa energía entre 512 V y la Transmisión (2048 V), hasta 8.192 EU/t, cada tick. Lado ALTO = el frente (2048 V); lado BAJO = las otras 5 caras (512 V). La Subestación hace lo mismo pero en grande y elige la red de salida.");
        // One shared config string for all three transformer keys, since only the description
        // differs between them.
        String trafoCfg = "Elige el modo en su GUI. Bajar: el cable de alta tensión entra por el FRENTE y la tensión baja sale por las otras 5 caras. Subir: la tensión baja entra por las otras caras y sale la alta por el FRENTE. Auto: con señal de redstone baja, sin señal sube.";
        putConfig("transformador_lv", trafoCfg);
        putConfig("transformador_mv", trafoCfg);
        putConfig("transformador_hv", trafoCfg);
        // Leading space so it can follow a sentence. It is appended to the wooden, emerald, stone,
        // smooth stone and gold pipes. The iron and diamond pipes get only atasco, because their
        // own texts describe a different way of choosing the output face.
        String reparto = " Elige sola el camino: solo manda el ítem por salidas que terminan en un inventario con lugar (no por tramos que acaban en cofres llenos) y reparte por turnos entre ellas, así varios cofres se llenan parejo. La Obsidiana solo recibe si ningún otro camino sirve.";
        String atasco = " Si un ítem no puede avanzar durante 5 segundos (nadie lo acepta), se expulsa al piso para no trabar la línea.";
        putTexto("tuberia_madera", "Tubería EXTRACTORA: saca sola ítems de un inventario pegado (cofre, máquina) y los pasa a la tubería conectada, siempre activa. Un ciclo cada 20 ticks (1 s). Gasta EU por ítem sacado. Solo empuja hacia otras tuberías, nunca de vuelta a inventarios." + reparto + atasco);
        // Per the stated costs, which are per item ("c/u"), mode 3/3 moves 4 items at 4 EU each,
        // 16 EU per one-second cycle. Mode 1/3 costs 1 EU per second.
        putConfig("tuberia_madera", "Necesita EU (Tomacorriente BT con Cable de Equipo). Shift + clic con la Llave Inglesa cambia el modo: 1/3 saca 1 ítem por ciclo (1 EU c/u), 2/3 saca 2 (2 EU c/u), 3/3 saca 4 (4 EU c/u).");
        putTexto("tuberia_esmeralda", "Extractora como la de Madera, pero solo con señal de redstone. Más potente: en su modo básico corre el doble de seguido (cada 10 ticks) y en los otros saca de a 16 o un stack entero." + reparto + atasco);
        // The emerald modes trace as: 1/3 moves 2 items a second for 2 EU, 2/3 moves 16 for 32 EU,
        // and 3/3 moves 64 for 256 EU, each second.
        putConfig("tuberia_esmeralda", "Necesita señal de redstone Y EU a la vez: sin alguna de las dos no saca nada, no es un error. Shift + clic con la Llave Inglesa cambia el modo: 1/3 saca 1 ítem cada 0.5 s (1 EU c/u), 2/3 saca 16 cada 1 s (2 EU c/u), 3/3 saca 64 cada 1 s (4 EU c/u).");
        putTexto("tuberia_piedra", "Transporte básico: no extrae sola, mueve lo que otra cosa le meta. Avanza un bloque cada 10 ticks (0.5 s)." + reparto + atasco);
        putConfig("tuberia_piedra", "NO se conecta con la Tubería de Piedra Lisa: sirven para tender dos líneas pegadas sin que se mezclen.");
        putTexto("tuberia_piedra_lisa", "Mismo comportamiento y ritmo que la de Piedra (10 ticks por bloque, no extrae sola)." + reparto + atasco);
        putConfig("tuberia_piedra_lisa", "NO se conecta con la Tubería de Piedra común: sirven para tender dos líneas paralelas pegadas sin que se mezclen.");
        putTexto("tuberia_hierro", "Tubería DIRECCIONAL: manda todo por una única cara de salida, nunca por las demás. Mismo ritmo que Piedra (10 ticks por bloque)." + atasco);
        putConfig("tuberia_hierro", "Cambiar la cara de salida: Shift + clic con la Llave Inglesa, o un pulso de redstone (rota Norte, Este, Sur, Oeste, Arriba, Abajo).");
        putTexto("tuberia_oro", "Tubería rápida: avanza un bloque cada 5 ticks (0.25 s), el doble que Piedra." + reparto + atasco);
        putTexto("tuberia_diamante_v_1", "Tubería CLASIFICADORA: decide por qué cara sale cada ítem según filtros. Primero busca una cara cuyo filtro tenga ese ítem; si ninguna lo tiene, lo manda por una cara SIN filtros. Procesa cada 2 ticks y guarda varios ítems en cola." + atasco);
        // Six rows of nine filter slots give 54 filter slots in total. The 5-second ejection
        // repeats the atasco fragment already appended to the diamond pipe's description.
        putConfig("tuberia_diamante_v_1", "Clic derecho abre su GUI: 6 filas (una por cara) de 9 slots de filtro. Pon un ítem de muestra en la fila de la cara por donde quieres que salga. Una cara con filtros que no coinciden nunca recibe otros ítems; si ninguna cara acepta un ítem, se expulsa al piso a los 5 s.");
        putTexto("tuberia_obsidiana", "Sumidero: DESTRUYE todo ítem que le llega, a propósito. Sirve para descartar excedentes de una línea automática.");
        // Leading space again. It is appended to the four logistics pipe descriptions (supplier,
        // request, stock and route), which share the rule that they connect only to each other and
        // to inventories.
        String logistica = " Red de logística: solo se conecta con otras tuberías de logística y con inventarios. No usa EU.";
        putTexto("tuberia_proveedora", "Expone el inventario pegado (cofre, máquina) a la red de logística: cuando una Tubería de Pedido o de Stock pide algo, la Proveedora más cercana que lo tenga saca hasta un stack y lo manda por el camino más corto." + logistica);
        putConfig("tuberia_proveedora", "Ponela tocando el cofre o máquina que quieres compartir. No necesita configuración.");
        putTexto("tuberia_pedido", "Pide ítems a la red a mano: el ítem viaja desde la Proveedora que lo tenga hasta esta tubería y entra al inventario pegado a ella." + logistica);
        putConfig("tuberia_pedido", "Clic derecho con un ítem en la mano = pedir ese ítem (un stack, una sola vez). Si nadie lo tiene, te avisa que no lo encontró. Ponela pegada al cofre donde quieres recibir.");
        // The 5-second check is 100 ticks at 20 per second. The target is always one full stack,
        // since the config sets only which item, not a count.
        putTexto("tuberia_stock", "Mantiene un inventario pegado siempre abastecido: cada 5 segundos revisa cuánto hay del ítem configurado y, si falta para llegar a un stack completo, lo pide a la red." + logistica);
        putConfig("tuberia_stock", "Clic derecho con un ítem en la mano = mantener ese ítem. Shift + clic derecho con la mano vacía borra la configuración.");
        putTexto("tuberia_ruta", "Desvío por filtro: un ítem que pasa por ella sin un destino ya asignado sale por la cara configurada si coincide con su filtro." + logistica);
        putConfig("tuberia_ruta", "Clic derecho con un ítem en la mano sobre una cara = ese ítem sale por ESA cara. Shift + clic derecho con la mano vacía borra el filtro.");
        // Appended to the seven fluid pipe descriptions but not the obsidian sink. By its rule, a
        // wooden fluid pipe at 10 mB/t feeding a gold line at 100 mB/t delivers 10 mB/t.
        String fluido = " En un tendido, el caudal real lo fija la tubería más lenta del camino.";
        putTexto("tuberia_fluido_madera", "EXTRAE sola de un tanque o máquina pegada, siempre activa. Caudal: 10 mB/t (200 mB/s)." + fluido);
        putTexto("tuberia_fluido_piedra", "Transporte pasivo: no extrae, mueve lo que una máquina o extractora le empuje. Caudal: 30 mB/t (600 mB/s)." + fluido);
        putTexto("tuberia_fluido_piedra_lisa", "Transporte pasivo. Caudal: 40 mB/t (800 mB/s)." + fluido);
        putTexto("tuberia_fluido_hierro", "Transporte pasivo. Caudal: 60 mB/t (1200 mB/s)." + fluido);
        putTexto("tuberia_fluido_oro", "Transporte pasivo y rápido. Caudal: 100 mB/t (2000 mB/s)." + fluido);
        putTexto("tuberia_fluido_esmeralda", "Extractora como la de Madera, mucho más potente. Caudal: 150 mB/t (3000 mB/s)." + fluido);
        putConfig("tuberia_fluido_esmeralda", "Solo extrae con señal de redstone.");
        putTexto("tuberia_fluido_diamante", "Válvula con filtro por cara y el caudal más alto: 200 mB/t (4000 mB/s)." + fluido);
        putConfig("tuberia_fluido_diamante", "Clic derecho abre su GUI: elige una cara a la izquierda y después el fluido permitido en la lista. Una cara sin filtro deja pasar cualquier fluido; con filtro, solo ese.");
        putTexto("tuberia_fluido_obsidiana", "Sumidero: DESTRUYE todo fluido que le llega, a propósito.");
        String llaveFluido = "La Llave Inglesa bloquea o desbloquea su conexión por una cara.";
        // Gives one wrench sentence to eight keys in a single loop. None of these keys has a
        // config entry earlier in registrar, so no text is replaced. Adding a key here that
        // already has a config would overwrite it, because put replaces.
        for (String tuberiaFluido : new String[]{
                "tuberia_fluido_madera", "tuberia_fluido_piedra", "tuberia_fluido_piedra_lisa",
                "tuberia_fluido_hierro", "tuberia_fluido_oro", "tuberia_fluido_obsidiana",
                "tuberia_oro", "tuberia_obsidiana"}) {
            putConfig(tuberiaFluido, llaveFluido);
        }
        // Shared by the electric sword, the drill and the electric extractor. It has no leading
        // space, so each use puts it after a sentence ending in ". ", or uses it alone.
        String cargaElectrica = "Se carga poniéndolo en el slot de una Caja de Batería con EU.";
        // With a 20-shot magazine, the stated costs give 20 single shots, 6 bursts with 2 left, or
        // 4 overcharged shots.
        putTexto("rifle_laser", "Arma de energía con munición: cargador de 20 disparos, cada Celda de Energía Láser lo recarga entero. No usa EU. 4 modos: Simple (1 disparo por clic), Ráfaga (gasta 3), Sobrecarga (gasta 5, 1.8 veces más potente) y Automático (mantén el clic, menos potencia por disparo).");
        putConfig("rifle_laser", "Clic izquierdo dispara. Clic derecho sostenido apunta (mira ADS). Tecla R: recargar (consume 1 Celda de Energía Láser del inventario). Tecla B: cambiar de modo. Las teclas se pueden cambiar en Opciones > Controles.");
        putTexto("celda_energia_laser", "Munición del Rifle Láser: cada celda recarga el cargador completo (20 disparos). Sale de a 8 por receta.");
        // The overcharge drains a full 20,000 EU battery in 1000 ticks, about 50 seconds, at the
        // stated 20 EU/t.
        putTexto("espada_electrica", "Espada con stats de Diamante y una sobrecarga eléctrica: mientras está activa suma el equivalente a Filo IV (+2.5 de daño), prende fuego 8 segundos (como Aspecto Ígneo II) y empuja (como Empuje I). La sobrecarga gasta 20 EU/t mientras está prendida. Batería de 20.000 EU.");
        putConfig("espada_electrica", "Clic derecho activa o desactiva la sobrecarga. Sin carga, pega como una espada de diamante normal. " + cargaElectrica);
        // A full 40,000 EU battery covers 5000 blocks in basic mode at 8 EU each, or about 1515 in
        // enhanced mode at 26.4 EU each (3.3 times the cost).
        putTexto("taladro_electrico", "Pico eléctrico con 2 modos. Básico: pico de Diamante normal, 8 EU por bloque. Mejorado: 2.6 veces más rápido y con efecto Toque de Seda (el bloque cae entero), 26.4 EU por bloque. Sin carga no rompe el bloque. Batería de 40.000 EU.");
        putConfig("taladro_electrico", "Clic derecho cambia entre Básico y Mejorado. " + cargaElectrica);
        putTexto("extractor_electrico", "Versión eléctrica del Extractor de Resina: clic derecho sobre un Tronco de Mezquite con Resina la cosecha sin talar el árbol, gastando 20 EU en vez de durabilidad. Batería de 8000 EU.");
        putConfig("extractor_electrico", cargaElectrica);
        putTexto("gafas_ingenieria", "Puestas en la cabeza, muestran a la derecha un panel con el estado EN VIVO de lo que estés mirando (EU, calor, progreso, tier, contenido de tuberías, modo...).");
        putConfig("gafas_ingenieria", "Shift + clic derecho sobre un multibloque empezado (Reactor, Refinería, Torre de Enfriamiento) ancla a la izquierda un holograma con la lista de piezas y marca en el mundo cada hueco que falta.");
        // Used in all eight armor configs: the carbon pieces and every quantum piece. Only the
        // carbon helmet and chestplate append the key-binding sentence.
        String cargaArmadura = "Cada pieza tiene batería propia: se carga en el slot de una Caja de Batería.";
        putTexto("casco_carbono", "Armadura de Carbono, casco: indestructible. Tecla N: visión nocturna real mientras haya carga (gasta EU por tick).");
        putConfig("casco_carbono", cargaArmadura + " La tecla se cambia en Opciones > Controles.");
        // A full 40,000 EU battery covers 6 impulses at 6000 EU each, with 4000 EU left over.
        putTexto("peto_carbono", "Armadura de Carbono, peto: indestructible. Tecla J: impulso puntual hacia donde mirás usando las turbinas del peto (6000 EU por uso, 3 segundos de espera). Es un empujón para escapar, NO vuelo sostenido. Batería de 40.000 EU.");
        putConfig("peto_carbono", cargaArmadura + " La tecla se cambia en Opciones > Controles.");
        putTexto("pantalon_carbono", "Armadura de Carbono, pantalón: indestructible y con batería propia. Sin habilidad activa.");
        putConfig("pantalon_carbono", cargaArmadura);
        putTexto("botas_carbono", "Armadura de Carbono, botas: indestructibles y con batería propia. Sin habilidad activa.");
        putConfig("botas_carbono", cargaArmadura);
        putTexto("casco_quantum", "Traje Quantum (end-game, se hace mejorando la pieza de Carbono). Tecla N: visión nocturna real a cambio de EU por tick.");
        putConfig("casco_quantum", cargaArmadura);
        putTexto("peto_quantum", "Traje Quantum, peto: vuelo REAL sostenido (como el creativo) mientras haya EU. Es un jetpack eléctrico, no un impulso como el de Carbono.");
        putConfig("peto_quantum", "Doble toque de Espacio para empezar a volar. " + cargaArmadura);
        putTexto("pantalon_quantum", "Traje Quantum, pantalón: reduce el empuje (knockback) que recibís, gastando EU cada vez que te golpean.");
        putConfig("pantalon_quantum", cargaArmadura);
        putTexto("botas_quantum", "Traje Quantum, botas: anulan por completo el daño de caída. Tecla V: Velocidad II mientras haya carga, a cambio de EU por tick.");
        putConfig("botas_quantum", cargaArmadura);
        // The stated numbers give 4000 ÷ 2 = 2000 ticks, the 100 seconds mentioned. Each 1000 mB
        // bucket adds 500 ticks, 25 seconds.
        putTexto("jetpack_chestplate", "Jetpack a Queroseno: vuelo mientras haya combustible. Tanque de 4000 mB, gasta 2 mB por tick volando (unos 100 segundos de vuelo con el tanque lleno). La versión temprana, antes del Peto Quantum.");
        putConfig("jetpack_chestplate", "Puesto, doble toque de Espacio para volar. Recarga: con el jetpack puesto, clic derecho al aire con un Balde de Queroseno (1000 mB por balde). Diésel y Gasolina NO sirven.");
        // One string registered under all four rubber suit keys, so the four pieces always show
        // identical text.
        String goma = "Traje de Goma (anti-radiación). Con las 4 piezas puestas no te afecta la radiación: ni la de cargar Uranio en el inventario ni la zona de un Reactor activo o una Lámpara de Radiación. Con una pieza menos no protege. No protege de descargas de cables.";
        putTexto("capucha_goma_helmet", goma);
        putTexto("capucha_goma_chestplate", goma);
        putTexto("capucha_goma_leggings", goma);
        putTexto("capucha_goma_boots", goma);
        // Leading space so it can close a config text. It is appended to the reactor, refinery and
        // cooling tower configs, the three multiblocks that can use the hologram guide.
        String guia = " Ponete las Gafas de Ingeniería y haz Shift + clic derecho sobre el controlador ya colocado para ver un holograma con los huecos que faltan.";
        // Worked from the text: six quad rods give 6 × 400 = 2400 EU/t, and 2400 ÷ 32 (the basic
        // generator) = 75, the "unas 75 veces" stated.
        putTexto("reactor_nuclear_central", "Reactor Nuclear, bloque Controlador. Quema Varillas de Uranio y genera EU a otra escala: 100 EU/t por varilla simple, 200 por dual y 400 por quad (hasta 2400 EU/t con 6 quad, unas 75 veces un Generador básico). Se calienta con el uso: sin refrigerante entrando llega a 10.000 de temperatura, se funde y explota. Mientras está activo emite radiación en 15 bloques de radio.");
        // The 200-tick revalidation is 10 seconds at 20 ticks per second, so a broken piece can
        // leave the reactor running for up to that long.
        putConfig("reactor_nuclear_central", "Estructura: cascarón HUECO de 5x5 de base y 7 de alto. Toda la cara exterior tiene que ser Cristal Reforzado o piezas del reactor, y en cualquier lugar del cascarón van, sí o sí: este Controlador, 1 Entrada de Frío, 1 Entrada Caliente (salida del refrigerante caliente) y 1 Salida de Energía. Las varillas se cargan en la GUI del Controlador, donde también se regulan las barras de control (bajan la potencia y el calor). Se revalida cada 200 ticks: si rompés una pieza, se apaga. Protege tu base con Pared de Plomo y usa el Traje de Goma completo cerca." + guia);
        putTexto("reactor_nuclear_entrada_frio", "Reactor Nuclear: puerto de entrada del Refrigerante frío. Sin refrigerante entrando, el reactor se recalienta hasta fundirse.");
        putConfig("reactor_nuclear_entrada_frio", "Va en cualquier lugar del cascarón 5x5x7. Conectale una tubería de fluido con Refrigerante (de un Enriquecedor o de la salida de una Torre de Enfriamiento).");
        putTexto("reactor_nuclear_entrada_caliente", "Reactor Nuclear: puerto por donde SALE el Refrigerante ya calentado (a pesar del nombre es una salida). Mandalo a una Torre de Enfriamiento para volver a enfriarlo.");
        putConfig("reactor_nuclear_entrada_caliente", "Va en cualquier lugar del cascarón 5x5x7. Saca el Refrigerante Caliente con una tubería de fluido.");
        putTexto("reactor_nuclear_salida_energia", "Reactor Nuclear: puerto de salida de EU. Sale en TRANSMISIÓN (2048 V, 2 A, hasta 4.096 EU/t), como una central real: mucha potencia con poca corriente, así la línea casi no pierde. Para usarla en una fábrica se baja con una Subestación (o el Transformador AT↔TX).");
        putConfig("reactor_nuclear_salida_energia", "Va en cualquier lugar del cascarón 5x5x7. Entrega Transmisión (2048 V): se conecta con una Bornera y cable de Alta Tensión hacia una Subestación. Ninguna máquina aguanta 2048 V: siempre hay que pasar por una Subestación.");
        putTexto("cristal_reforzado", "Bloque de vidrio blindado con plomo. Es la pared del Reactor Nuclear (toda la cara exterior que no sean puertos) y también ingrediente de la CNC, la Torreta Láser y los Cristales de Uranio.");
        // Per cycle, 1000 mB of crude yields 500 + 250 + 150 = 900 mB of liquids. The cycle costs
        // 10 s × 20 ticks × 128 EU/t = 25,600 EU. A 4000 mB output tank stops the refinery after 8
        // cycles of gasoline if it is never emptied.
        putTexto("controlador_refineria", "Refinería, bloque Controlador. Cada ciclo (10 s, 128 EU/t) convierte 1000 mB de Petróleo Crudo en las TRES cosas a la vez: 500 mB de Gasolina, 250 mB de Diésel, 150 mB de Queroseno y 1 Asfalto sólido de regalo. Siempre las tres juntas, si hay lugar en sus tanques de salida (4000 mB cada uno). Única fuente de combustible líquido del mod.");
        putConfig("controlador_refineria", "Estructura de 3x3 de base y 6 de alto con forma FIJA: cada posición pide Carcasa o Chimenea, no cualquiera en cualquier lado. En el holograma, azul = falta Carcasa y ámbar = falta Chimenea. El Petróleo entra por el Controlador (tanque de 8000 mB). El modo de la GUI solo elige de qué tanque sale el fluido por una tubería sin filtro; no cambia lo que se produce. Red MT (128 V): se conecta con una Bornera pegada a la estructura." + guia);
        putTexto("carcasa_refineria", "Refinería: pared de la estructura 3x3x6.");
        putConfig("carcasa_refineria", "Va en las posiciones que el holograma de las Gafas marca en azul.");
        putTexto("chimenea_refineria", "Refinería: chimenea de escape. Solo va en ciertas posiciones de la grilla.");
        putConfig("chimenea_refineria", "Va en las posiciones que el holograma de las Gafas marca en ámbar.");
        putTexto("torre_enfriamiento_carcasa", "Torre de Enfriamiento: recicla el Refrigerante Caliente del Reactor. 1000 mB de caliente + 250 mB de agua = 1000 mB de Refrigerante frío listo para volver. Sin esta torre hay que reponer refrigerante nuevo todo el tiempo. Gasta de 4 a 16 EU/t según la velocidad elegida, tanques de 32.000 mB.");
        putConfig("torre_enfriamiento_carcasa", "Estructura HUECA de 3x3 de base y 5 de alto, toda de Carcasa. El bloque del CENTRO DEL PISO es el controlador real (clic en cualquier Carcasa te lleva igual a su GUI, donde se regula la velocidad). En cualquier lugar del cascarón van 1 Entrada de Agua, 1 Entrada de Refrigerante Caliente y 1 Salida de Refrigerante. Cable MT (128 V). Shift + clic derecho con la mano vacía sobre una Carcasa avisa por chat qué falta." + guia);
        putTexto("torre_enfriamiento_entrada_agua_normal", "Torre de Enfriamiento: entrada de agua (250 mB por cada 1000 mB de refrigerante producido).");
        putConfig("torre_enfriamiento_entrada_agua_normal", "Va en cualquier lugar del cascarón 3x3x5. Conectale una tubería de fluido con agua; una Bomba de Petróleo en modo Agua da agua infinita.");
        putTexto("torre_enfriamiento_entrada_refrigerante_caliente", "Torre de Enfriamiento: entrada del Refrigerante Caliente que sale del Reactor.");
        putConfig("torre_enfriamiento_entrada_refrigerante_caliente", "Va en cualquier lugar del cascarón 3x3x5. Conectala con una tubería de fluido a la Entrada Caliente (salida) del Reactor.");
        putTexto("torre_enfriamiento_salida_refrigerante", "Torre de Enfriamiento: salida del Refrigerante ya frío.");
        putConfig("torre_enfriamiento_salida_refrigerante", "Va en cualquier lugar del cascarón 3x3x5. Mandalo con una tubería a la Entrada de Frío del Reactor, o guardalo en celdas con la Enlatadora.");
        putTexto("motor", "Motor de Combustión, bloque Central. Genera EU tier MT (128 V) quemando Gasolina o Diésel de la Refinería: el escalón entre los generadores BT y el Reactor. El Diésel rinde el doble pero tarda el doble en calentar y enfriar. Se detiene solo si llega a 500 de temperatura.");
        putConfig("motor", "No tiene forma fija: alcanza con que las 5 piezas (Central, Control, Entrada de Combustible, Escape y Salida de Energía) estén tocándose entre sí, en el orden que quieras. Se prende y apaga con el botón de la GUI del Control.");
        putTexto("motor_control", "Motor de Combustión: panel de Control. Su GUI muestra temperatura, combustible y refrigerante, y tiene el botón de encendido.");
        putConfig("motor_control", "Tiene que tocar al bloque Central, junto con las otras 3 piezas.");
        putTexto("motor_entrada_combustible", "Motor de Combustión: puerto de Entrada de Combustible.");
        putConfig("motor_entrada_combustible", "Tiene que tocar al bloque Central. Conectale una tubería de fluido con Gasolina o Diésel.");
        putTexto("motor_escape", "Motor de Combustión: escape de gases.");
        putConfig("motor_escape", "Tiene que tocar al bloque Central.");
        putTexto("motor_salida_energia", "Motor de Combustión: puerto de Salida de EU (128 V).");
        putConfig("motor_salida_energia", "Tiene que tocar al bloque Central. Entrega MT (128 V): se conecta con una Bornera pegada y Cableado de Cobre o mejor.");
        putTexto("perforadora_industrial", "Excava sola, capa por capa, toda un área marcada (hasta 64x64), incluidos los líquidos. Guarda lo minado en un buffer de 9 slots y lo empuja solo a tuberías o cofres pegados. Buffer de 4000 EU, acepta hasta 512 V. Tiene 2 slots de mejora que solo aceptan Overclocker.");
        putConfig("perforadora_industrial", "1) Pon 4 Marcadores Industriales, uno en cada esquina del área. 2) Parado sobre (o al lado de) uno de ellos, Shift + clic derecho con la Perforadora en la mano: se coloca ahí ya vinculada y rompe los marcadores (no se recuperan). 3) Conectale EU. Lo minado sale solo: pegale una tubería de transporte (Piedra, Oro...) o un cofre y la máquina empuja su buffer cada 4 ticks, sin Tubería de Madera ni Esmeralda. Si no tiene nada pegado el buffer se llena y el sobrante cae al piso.");
        putTexto("marcador_industrial", "Marca una esquina del área que va a excavar la Perforadora Industrial (hasta 64x64).");
        putConfig("marcador_industrial", "Pon 4, uno por esquina. Después Shift + clic derecho sobre uno con la Perforadora en la mano: los 4 se rompen solos al vincularla y no se recuperan.");
        // Worked from the text: a 1000-block trip costs 50 + 2 × 1000 = 2050 EU, so a full 200,000
        // EU buffer covers about 97 such trips, or 10 trips between dimensions.
        putTexto("teletransportador_industrial", "Se usan de a pares, en lugares separados (incluso en otra dimensión). Ya vinculados, clic derecho en uno te lleva al otro. Cada viaje cuesta 50 EU + 2 EU por bloque de distancia; entre dimensiones cuesta 20.000 EU fijos. Buffer de 200.000 EU, acepta hasta 512 V.");
        putConfig("teletransportador_industrial", "Vincular: con un Núcleo de Enlace en la mano, clic derecho en el primero (graba su posición) y después en el segundo. Los dos necesitan EU.");
        putTexto("nucleo_de_enlace", "El ítem que empareja dos Teletransportadores Industriales.");
        putConfig("nucleo_de_enlace", "Clic derecho sobre el primer Teletransportador para grabarlo, después clic derecho sobre el segundo para completar el enlace.");
        putTexto("torreta_laser_base", "Torreta Láser: Base, va abajo de todo. Guarda la energía de toda la torreta: 200.000 EU, acepta hasta 512 V.");
        putConfig("torreta_laser_base", "Apilado: Base abajo, uno o más Soportes encima (hasta 16) y la Cabeza arriba de todo. La energía (red AT, 512 V) entra por la Base: pega una Bornera a la Base y lleva un terminal con Cable AT con Pantalla hasta el cableado de la red AT.");
        // Per the stated figures, about 2 shots a second cost 400 EU/s, plus 20 EU/s idle. A full
        // 200,000 EU base therefore lasts roughly 476 seconds of continuous fire.
        putTexto("torreta_laser_cabeza", "Torreta Láser: Cabeza de disparo, va arriba de todo. Sola apunta y dispara a mobs hostiles a menos de 24 bloques con línea de visión: 8 de daño por disparo (lo reduce la armadura), unos 2 disparos por segundo. Gasta 1 EU/t vigilando y 200 EU por disparo, de la Base.");
        putConfig("torreta_laser_cabeza", "Tiene que estar apilada sobre Soportes conectados a una Base con EU. Se puede manejar a mano desde un Puesto de Operador pegado.");
        putTexto("torreta_laser_soporte", "Torreta Láser: Soporte estructural, para darle altura.");
        putConfig("torreta_laser_soporte", "Se apila entre la Base y la Cabeza. Puedes usar varios, hasta 16.");
        putTexto("torreta_laser_puesto_operador", "Torreta Láser: asiento para manejarla a mano. Sentado, la Cabeza apunta adonde mirás y dispara hasta 48 bloques.");
        putConfig("torreta_laser_puesto_operador", "Ponlo PEGADO a la Cabeza. Clic derecho para sentarte, mantén clic izquierdo para disparar y Shift para bajarte.");
        putTexto("mineral_de_estano", "Mena de Estaño. Fundida da 1 Lingote; en la Trituradora da 2 Estaños Triturados (el doble). El estaño es clave: Bronce, Casings, Celdas y Baterías.");
        putFuente("mineral_de_estano", "Se genera bajo tierra en la piedra, entre Y=0 e Y=96. Es abundante (vetas de hasta 10 bloques). Pico de piedra o mejor.");
        putTexto("mineral_de_plomo", "Mena de Plomo. Fundida da 1 Lingote; en la Trituradora da 2 Plomos Triturados. El plomo va en el blindaje del Reactor y en las Varillas de Uranio.");
        putFuente("mineral_de_plomo", "Se genera bajo tierra en la piedra, entre Y=0 e Y=64 (vetas de hasta 8 bloques). Pico de piedra o mejor.");
        putTexto("mineral_de_plata", "Mena de Plata. Fundida da 1 Lingote; en la Trituradora da 2 Plata Triturada (que se funde o se lava).");
        putFuente("mineral_de_plata", "Se genera bajo tierra en la piedra, entre Y=0 e Y=48. Menos común (vetas de hasta 7 bloques). Pico de piedra o mejor.");
        putTexto("m_ineral_de_uranio", "Mena de Uranio, el inicio de la cadena nuclear. Trituradora: 2 Uranios Triturados. No se funde directo. Es radiactiva en el inventario (ver Traje de Goma).");
        putFuente("m_ineral_de_uranio", "Se genera bajo tierra en la piedra, entre Y=0 e Y=40. Rara (vetas de hasta 4 bloques). Necesita pico de HIERRO o mejor (el de Bronce sirve).");
        putTexto("estano_triturado", "Estaño triturado. Cualquier horno lo funde a 1 Lingote de Estaño. 3 de cobre + 1 de estaño triturados = 4 Polvos de Bronce.");
        putTexto("plomo_triturado", "Plomo triturado. Cualquier horno lo funde a 1 Lingote de Plomo.");
        putTexto("uranio_triturado", "Uranio triturado. Va a la Lavadora de Uranio para sacar Uranio Limpio. Es radiactivo en el inventario.");
        putTexto("hierro_triturado", "Hierro triturado (rinde 2 por mineral). Horno Eléctrico: 1 Lingote de Hierro. También entra directo al Alto Horno.");
        putTexto("cobre_triturado", "Cobre triturado (rinde 2 por mineral). Horno Eléctrico: 1 Lingote de Cobre. 3 de cobre + 1 de estaño = 4 Polvos de Bronce.");
        putTexto("oro_triturado", "Oro triturado (rinde 2 por mineral). Horno Eléctrico: 1 Lingote de Oro.");
        putTexto("lingote_de_estano", "Lingote de Estaño. Base de Placas y Casings de Estaño, Bronce, Alambre de Estaño y Bloque de Estaño.");
        putTexto("lingote_de_plomo", "Lingote de Plomo. Base de Placas de Plomo (y de ahí las Densas del Reactor y las Varillas Vacías).");
        putTexto("lingote_de_plata", "Lingote de Plata. Triturado da Polvo de Plata, que va en la Fibra de Vidrio Cruda (para la Fibra Óptica). Es clonable en la CNC.");
        putFuente("lingote_de_plata", "Además de fundir el mineral, el Mercader Nómade vende 2 Lingotes de Plata por Polvo de Esmeralda.");
        putTexto("lingote_de_acero", "Lingote de Acero. Placas, Casings, Barras y Bloque de Acero; lo piden el Rifle Láser, la Refinería, la Torreta y las palas de rotor de Acero.");
        putFuente("lingote_de_acero", "Fuente principal: el ALTO HORNO (Hierro + Aire Comprimido + calor de un Calentador Eléctrico). Las recetas de abajo son solo para reciclarlo (Polvo de Acero al Horno Eléctrico, o desarmar un Bloque).");
        putTexto("lingote_de_bronce", "Aleación de Cobre y Estaño. Base del kit de herramientas de Bronce y de Placas, Casings y Barras de Bronce.");
        putTexto("lingote_de_iridio", "Lingote de Iridio, el metal más escaso del mod. Cuatro construyen una CNC y van en el Iridio Compuesto (Traje Quantum).");
        putTexto("lingote_de_uranio_235", "Lingote de Uranio-235 (9 polvos). Ingrediente del Cristal de Uranio Infrarrojo (Cabeza de la Torreta Láser). Radiactivo.");
        putTexto("lingote_de_uranio_238", "Lingote de Uranio-238 (9 polvos). Ingrediente del Cristal de Uranio Ultravioleta (Lámpara de Radiación).");
        putTexto("polvohierro", "Polvo de Hierro (Lingote de Hierro triturado). El Horno Eléctrico lo vuelve a fundir.");
        putTexto("polvo_cobre", "Polvo de Cobre. Horno Eléctrico: Lingote de Cobre. 3 de cobre + 1 de estaño = 4 Polvos de Bronce.");
        putTexto("polvo_oro", "Polvo de Oro. Horno Eléctrico: Lingote de Oro.");
        putTexto("polvo_estano", "Polvo de Estaño. Cualquier horno: Lingote de Estaño.");
        putTexto("polvo_plomo", "Polvo de Plomo. Cualquier horno: Lingote de Plomo. Ingrediente de la Batería Avanzada.");
        putTexto("polvo_plata", "Polvo de Plata. Horno Eléctrico: Lingote de Plata. Ingrediente de la Fibra de Vidrio Cruda.");
        putTexto("polvo_acero", "Polvo de Acero. Horno Eléctrico: Lingote de Acero.");
        putTexto("polvo_bronce", "Polvo de Bronce. Cualquier horno: Lingote de Bronce. Es la forma barata de hacer bronce.");
        putTexto("polvo_carbon", "Polvo de Carbón (2 por carbón). Va en la Fibra de Carbono Cruda, la Bola de Carbón y el Panel Solar.");
        putTexto("polvo_lapiz_lazuli", "Polvo de Lapislázuli. Compresor: Placa de Lapislázuli. En la Enlatadora (modo Enriquecer) convierte Agua Destilada en Refrigerante. También va en el Cristal Lapotron.");
        putTexto("polvo_obsidiana", "Polvo de Obsidiana. Compresor: Placa de Obsidiana.");
        putTexto("polvo_esmeralda", "Polvo de Esmeralda. Es la MONEDA del Mercader Nómade.");
        putTexto("polvo_diamante", "Polvo de Diamante. 4 + 5 de Redstone = 9 Polvos de Energía.");
        putTexto("polvo_ender", "Polvo de Ender (2 por perla). Va en el Núcleo de Enlace y el Teletransportador.");
        putTexto("polvo_ojo_ender", "Polvo de Ojo de Ender. Va en el Núcleo de Enlace.");
        putTexto("polvo_fluor", "Polvo de Flúor. Con Uranio Limpio hace la Sal Verde UF4; también va en la Batería Avanzada.");
        putFuente("polvo_fluor", "Subproducto CON CHANCE de la Lavadora de Uranio al limpiar Uranio Triturado (no sale siempre).");
        putTexto("polvo_uranio_235", "Polvo de Uranio-235, el combustible fisible raro. 3 + 6 de U-238 = 2 Polvos MOX. 9 = 1 Lingote. Radiactivo.");
        putFuente("polvo_uranio_235", "Centrífuga de Gas: 1 cada 32 Celdas de UF6 procesadas.");
        putTexto("polvo_uranio_238", "Polvo de Uranio-238, el abundante. 6 + 3 de U-235 = 2 Polvos MOX. 9 = 1 Lingote. Radiactivo.");
        putFuente("polvo_uranio_238", "Centrífuga de Gas: 1 por cada Celda de UF6 procesada.");
        putTexto("polvo_uranio_enriquesido_mox", "Combustible nuclear listo para cargar. En la Enlatadora (modo Enlatar) llena Varillas Vacías: 1 para la simple, 4 para la dual, 8 para la quad.");
        putTexto("polvode_energia", "Polvo de Energía. 9 en el Compresor = 1 Cristal de Energía. También va en la Fibra de Vidrio Cruda.");
        String placa = " Laminado en la Trefiladora: 2 Casings. 9 en el Compresor: 1 Placa Densa.";
        putTexto("placa_hierro", "Placa de Hierro, la más usada del mod (8 hacen el Cuerpo Principal de Máquina)." + placa + " En Cizallado: 4 Alambres de Alto Voltaje.");
        putTexto("placa_cobre", "Placa de Cobre." + placa + " En Cizallado: 4 Alambres de Cobre.");
        putTexto("placa_oro", "Placa de Oro." + placa + " En Cizallado: 4 Alambres de Oro.");
        putTexto("placa_estano", "Placa de Estaño." + placa + " En Cizallado: 4 Alambres de Estaño.");
        putTexto("placa_plomo", "Placa de Plomo." + placa + " En Extrusión: 1 Varilla Vacía de Uranio.");
        putTexto("placa_acero", "Placa de Acero." + placa);
        putTexto("placa_bronce", "Placa de Bronce." + placa);
        String densa = " Metal reforzado para piezas avanzadas.";
        putTexto("placa_hierro_densa", "Placa de Hierro Densa (9 placas)." + densa + " La pide la Torre de Enfriamiento y el Intercambiador de Calor.");
        putTexto("placa_cobre_densa", "Placa de Cobre Densa (9 placas)." + densa + " La piden los Convertidores EU/FE.");
        putTexto("placa_oro_densa", "Placa de Oro Densa (9 placas)." + densa + " La pide la Base de la Torreta Láser.");
        putTexto("placa_estano_densa", "Placa de Estaño Densa (9 placas)." + densa + " La pide el Cuerpo de Herramienta.");
        putTexto("placa_plomo_densa", "Placa de Plomo Densa (9 placas)." + densa + " Blindaje del Reactor Nuclear, Pared de Plomo y Cristal Reforzado.");
        putTexto("placa_acero_densa", "Placa de Acero Densa (9 placas)." + densa + " La piden la Centrífuga, la Perforadora y los Convertidores.");
        putTexto("placa_bronce_densa", "Placa de Bronce Densa (9 placas)." + densa + " La pide la Caja de Batería de Bronce.");
        putTexto("placa_obsidiana", "Placa de Obsidiana (Polvo de Obsidiana en el Compresor). 9 = Placa de Obsidiana Densa.");
        putTexto("placa_obsidiana_densa", "Placa de Obsidiana Densa. La pide la Cabeza de la Torreta Láser.");
        putTexto("placa_lapiz_lazuli", "Placa de Lapislázuli (polvo en el Compresor). 9 = Placa Densa.");
        putTexto("placa_lapiz_lazuli_densa", "Placa de Lapislázuli Densa. La pide el Puesto de Operador de la Torreta.");
        putFuente("placa_lapiz_lazuli_densa", "También la vende el Mercader Nómade.");
        putTexto("placa_de_carbono", "Placa de Carbono. Material de la Armadura de Carbono, el Traje Quantum, el Cuerpo Principal Avanzado y las palas de rotor de Fibra de Carbono.");
        String casing = " Lámina fina para carcasas: la piden muchas máquinas y componentes.";
        putTexto("casing_hierro", "Casing de Hierro (2 por placa)." + casing);
        putTexto("casing_cobre", "Casing de Cobre (2 por placa)." + casing + " Lo pide la Dinamo de Vapor.");
        putTexto("casing_oro", "Casing de Oro (2 por placa)." + casing);
        putTexto("casing_estano", "Casing de Estaño (2 por placa)." + casing + " Celdas Vacías, Baterías RE, Aerosol, Enlatadora. En Extrusión: 8 Latas Vacías.");
        putTexto("casing_plomo", "Casing de Plomo (2 por placa). Lo pide la Pared de Plomo.");
        putTexto("casing_acero", "Casing de Acero (2 por placa)." + casing);
        putTexto("casing_bronce", "Casing de Bronce (2 por placa). Caja de Herramientas y Batería Avanzada.");
        putTexto("bloque_de_acero", "Bloque de Acero (9 lingotes). Extrusión en la Trefiladora: Barra de Acero.");
        putTexto("bloque_de_estano", "Bloque de Estaño (9 lingotes). Almacenamiento y decoración.");
        putTexto("bloque_de_plomo", "Bloque de Plomo (9 lingotes). Almacenamiento y decoración.");
        putTexto("bloque_de_bronce", "Bloque de Bronce (9 lingotes). Extrusión en la Trefiladora: Barra de Bronce.");
        putTexto("bloque_pared_de_plomo", "Blindaje contra radiación: si hay al menos una Pared de Plomo en la línea recta entre un Reactor activo (o una Lámpara de Radiación) y tú, esa radiación no te alcanza. Lo mismo protege plantas y mobs.");
        putTexto("asfalto", "Asfalto, material de piso. 9 = 4 Bloques de Asfalto.");
        putFuente("asfalto", "Sale de regalo en la Refinería: 1 por cada ciclo de Petróleo Crudo.");
        putTexto("bloque_de_asfalto", "Bloque de Asfalto para pavimentar.");
        putTexto("escoria", "Subproducto del acero. Con Polvo de Hueso hace Abono Industrial.");
        putFuente("escoria", "Alto Horno: 1 Escoria por cada Lingote de Acero.");
        putTexto("fibra_de_carbono_cruda", "Fibra de Carbono Cruda (4 Polvos de Carbón = 2). 2 = 1 Malla de Carbono Cruda.");
        putTexto("fibra_vidrio_cruda", "Fibra de Vidrio Cruda. Con Goma se hace la Fibra Óptica, el cable de datos que une PC, Laptops y CNC.");
        putTexto("brote_de_mezquite", "Brote de Mezquite: plantalo para cultivar tu propio árbol de Resina.");
        putFuente("brote_de_mezquite", "Lo sueltan las Hojas de Mezquite al romperse.");
        String arbol = "El Árbol de Mezquite crece solo en desiertos, sabanas, badlands y bosques (abedul y de flores incluidos).";
        putTexto("tronco_mezquite", "Tronco de Mezquite. Con el tiempo le crece Resina sola y pasa a Tronco con Resina. En el Extractor da 1 Goma (de emergencia, la Resina rinde 3).");
        putFuente("tronco_mezquite", arbol);
        putTexto("tronco_mezquite_con_resina", "Tronco de Mezquite con la mancha de Resina visible. Cosechalo con el Extractor de Resina (o el Eléctrico) para sacar Resina sin talar el árbol; vuelve a tronco normal y le crece de nuevo con el tiempo.");
        putFuente("tronco_mezquite_con_resina", "Se forma solo en los troncos de Mezquite. " + arbol);
        putTexto("hoja_mezquite", "Hoja de Mezquite. 6 en el Extractor = 1 Goma. Al romperse puede soltar un Brote.");
        putFuente("hoja_mezquite", arbol);
        putTexto("resina_m_ezquite", "Resina de Mezquite, la forma correcta de sacar Goma: el Extractor da 3 Gomas por Resina. Fundida en un horno da 1. También va en la Dinamita.");
        putFuente("resina_m_ezquite", "Clic derecho con el Extractor de Resina (o el Extractor Eléctrico) sobre un Tronco de Mezquite con Resina.");
        putTexto("goma_mezquite", "Goma: el aislante de los cables (Alambre + Goma = Cableado), va en los Conductores de Calor, convierte tuberías de ítem en tuberías de fluido y hace el Traje de Goma.");
        putTexto("circuito_electrico", "Circuito Eléctrico: el componente base de casi todas las máquinas y herramientas eléctricas.");
        putTexto("circuitoavanzado", "Circuito Avanzado: versión mejorada, para máquinas de gama alta, el Horno de Inducción, la Torreta y el Traje Quantum.");
        putTexto("cristal_de_energia", "Cristal de Energía: va en las armaduras de Carbono, el Rifle, la Espada Eléctrica, la Caja de Batería de Hierro y el Cristal Lapotron.");
        putFuente("cristal_de_energia", "También lo vende el Mercader Nómade.");
        putTexto("cristal_lapotron", "Cristal Lapotron: almacenamiento de energía de muy alta capacidad. Lo piden el Traje Quantum y la Caja de Batería Avanzada.");
        putFuente("cristal_lapotron", "También aparece como oferta rara del Mercader Nómade.");
        putTexto("cristal_uranio_infrarojo", "Cristal de Uranio Infrarrojo (lente de U-235). Es el emisor de la Cabeza de la Torreta Láser.");
        putTexto("cristal_uranio_ultravioleta", "Cristal de Uranio Ultravioleta (lente de U-238). Es el núcleo de la Lámpara de Radiación.");
        putTexto("compuesto", "Compuesto, aleación intermedia. Va en las armaduras de Carbono, el Cuerpo Principal Avanzado, el Iridio Compuesto y la Perforadora.");
        putFuente("compuesto", "También lo vende el Mercader Nómade (2 por oferta).");
        putTexto("lingonte_compuesto", "Lingote Compuesto (placas de hierro, bronce y estaño). En el Compresor: 1 Compuesto.");
        putTexto("iridio_compuesto", "Iridio Compuesto: la aleación más cara del mod. La pide el Traje Quantum.");
        putTexto("pepita_de_iridio", "Pepita de Iridio. 9 en el Compresor = 1 Lingote de Iridio. No se puede reciclar en la Recicladora (evita copiar iridio infinito).");
        putFuente("pepita_de_iridio", "Es la única forma de conseguir iridio explorando: 20 % de chance en cada cofre de mazmorra, casas y herrerías de aldea, Ciudad del End y Fortaleza del Nether. También es oferta rara del Mercader Nómade (cara). Una vez que tengas una CNC, también se puede clonar (100 mB de UU-Materia y 500.000 EU).");
        putTexto("pepa_de_plomo", "Pepa de Plomo, perdigón de plomo. 2 van en la Dinamita.");
        putFuente("pepa_de_plomo", "Subproducto de la Lavadora de Uranio al limpiar Uranio Triturado.");
        // The stated rate gives 10,000 EU ÷ 100 EU/t = 100 ticks, about 5 seconds, to drain a full
        // RE battery.
        putTexto("bateria_re", "Batería recargable de 10.000 EU. Puesta en el slot de batería de una máquina (Trituradora, Compresor, Enlatadora...), la alimenta a 100 EU/t sin conectarla a la red. Se recarga en una Caja de Batería. También es ingrediente de varias máquinas.");
        // The advanced battery also drains in 100 ticks (100,000 ÷ 1000). Its text warns that
        // machine battery slots take only the RE battery.
        putTexto("bateria_avanzada", "Batería de 100.000 EU que carga a 1000 EU/t. Se carga en las Cajas de Batería; es ingrediente de la Caja de Batería de Bronce. Las máquinas solo aceptan la Batería RE en su slot.");
        putFuente("bateria_avanzada", "También es oferta rara del Mercader Nómade.");
        putTexto("celda_vacia", "Celda Vacía: contenedor de 1000 mB para fluidos. Se llena en la Enlatadora (modo Llenar), en el Destilador Solar o en el Compresor (Aire Comprimido).");
        putTexto("celda_airecomprimido", "Celda de Aire Comprimido: el aire que necesita el Alto Horno para hacer Acero (unas 3.6 celdas por lingote). Al vaciarse en el Alto Horno devuelve la Celda Vacía.");
        putTexto("celda_agua", "Celda de Agua (1000 mB). Sirve de agua para la Dinamo de Vapor, la Lavadora y el Destilador Solar, o se vacía en la Enlatadora (modo Drenar).");
        putFuente("celda_agua", "Enlatadora, modo Llenar: Celda Vacía + 1000 mB de Agua en su tanque.");
        putTexto("celda_lava", "Celda de Lava (1000 mB). Combustible del Generador de Gas (10000 ticks).");
        putFuente("celda_lava", "Enlatadora, modo Llenar: Celda Vacía + 1000 mB de Lava en su tanque.");
        putTexto("celda_agua_destilada", "Celda de Agua Destilada. En la Enlatadora (modo Enriquecer) + Polvo de Lapislázuli = 1000 mB de Refrigerante.");
        putFuente("celda_agua_destilada", "Sale del Destilador Solar (llena Celdas Vacías en su slot de salida) o de la Enlatadora (modo Llenar) con Agua Destilada en el tanque.");
        putTexto("celda_refrigerante_10k", "Celda de Refrigerante 10k. Enfría la Centrífuga de Gas (3 de calor por tick) en su propio slot o en un Intercambiador de Calor. Al agotarse devuelve una Celda Vacía y una Celda Caliente. 3 = 1 celda de 50k.");
        putFuente("celda_refrigerante_10k", "Enlatadora, modo Llenar: Celda Vacía + 1000 mB de Refrigerante en su tanque.");
        putTexto("celda_refrigerante_50k", "Celda de Refrigerante 50k: enfría 5 de calor por tick y dura 5 veces más que la de 10k. Al agotarse devuelve su vacía de 50k (para recargar) y una Celda Caliente.");
        putTexto("celda_refrigerante_50k_vacio", "Celda de Refrigerante 50k gastada. Se recarga en la Enlatadora (modo Llenar) con 5000 mB de Refrigerante, sin bajar de tier.");
        putFuente("celda_refrigerante_50k_vacio", "Queda al agotarse una Celda de Refrigerante 50k en la Centrífuga de Gas o en el Intercambiador de Calor.");
        putTexto("celda_refrigerante_100k", "Celda de Refrigerante 100k, la más grande: enfría 8 de calor por tick. Al agotarse devuelve su vacía de 100k y una Celda Caliente.");
        putTexto("celda_refrigerante_100k_vacio", "Celda de Refrigerante 100k gastada. Se recarga en la Enlatadora (modo Llenar) con 10.000 mB de Refrigerante.");
        putFuente("celda_refrigerante_100k_vacio", "Queda al agotarse una Celda de Refrigerante 100k en la Centrífuga de Gas o en el Intercambiador de Calor.");
        putTexto("celda_caliente", "Celda Caliente: el calor que se le sacó a la Centrífuga, guardado. Es el combustible del Calefactor de Invernadero (dura un día de juego).");
        putFuente("celda_caliente", "Sale cada vez que se agota una Celda de Refrigerante en la Centrífuga de Gas o en el Intercambiador de Calor.");
        putTexto("celda_uf_6", "Celda de Gas UF6: lo que procesa la Centrífuga de Gas para separar el uranio. Se consume entera en cada lote.");
        putFuente("celda_uf_6", "Enlatadora, modo Enlatar: Celda Vacía + Gas UF6.");
        putTexto("gas_uf_6", "Gas UF6 (Sal Verde UF4 en el Horno Eléctrico). Se enlata en una Celda Vacía para la Centrífuga de Gas.");
        putTexto("sal_verde_uf_4", "Sal Verde UF4 (Uranio Limpio + Polvo de Flúor). El Horno Eléctrico la convierte en Gas UF6.");
        putTexto("uranio_limpio", "Uranio Limpio. Con Polvo de Flúor hace la Sal Verde UF4.");
        putFuente("uranio_limpio", "Lavadora de Uranio: Uranio Triturado + 1000 mB de agua.");
        putTexto("varilla_vacia_uranio", "Varilla de combustible simple, vacía. En la Enlatadora (modo Enlatar) + 1 Polvo MOX = Varilla de Uranio.");
        putTexto("dual_varilla_vacia_uranio", "Varilla DUAL vacía. En la Enlatadora (modo Enlatar) + 4 Polvos MOX = Varilla Dual de Uranio.");
        putTexto("quad_varilla_vacia_uranio", "Varilla QUAD vacía. En la Enlatadora (modo Enlatar) + 8 Polvos MOX = Varilla Quad de Uranio.");
        putTexto("varilla_uranio", "Varilla de Uranio simple, cargada: combustible del Reactor Nuclear (100 EU/t). Muy radiactiva en el inventario.");
        putFuente("varilla_uranio", "Enlatadora, modo Enlatar: Varilla Vacía de Uranio + 1 Polvo MOX.");
        putTexto("dual_varilla_uranio", "Varilla de Uranio DUAL, cargada: 200 EU/t en el Reactor. Muy radiactiva.");
        putFuente("dual_varilla_uranio", "Enlatadora, modo Enlatar: Varilla Dual Vacía + 4 Polvos MOX. O juntando 2 Varillas simples en la mesa.");
        putTexto("quad_varilla_uranio", "Varilla de Uranio QUAD, cargada: 400 EU/t en el Reactor, la mejor. Extremadamente radiactiva.");
        putFuente("quad_varilla_uranio", "Enlatadora, modo Enlatar: Varilla Quad Vacía + 8 Polvos MOX. O juntando 4 Varillas simples en la mesa.");
        putTexto("bola_de_carbon", "Bola de Carbón. Compresor: Bola de Carbón Comprimido.");
        putTexto("bola_de_carbon_comprimido", "Bola de Carbón Comprimido, paso de la cadena de carbono.");
        putTexto("malla_de_carbono_crudo", "Malla de Carbono Cruda (2 Fibras de Carbono Crudas). En el Compresor: 1 Placa de Carbono.");
        putTexto("lata_vacia", "Lata Vacía (8 por Casing de Estaño en Extrusión: las latas reales son de hojalata estañada). Se llena con comida en la Enlatadora.");
        putTexto("lata_llena", "Lata de comida en conserva, portátil y de larga duración.");
        putFuente("lata_llena", "Enlatadora, modo Enlatar: Lata Vacía + cualquier alimento cocido.");
        String alambre = " Con Goma: alambre aislado.";
        putTexto("alambre_cobre", "Alambre de Cobre: con Goma se hace el Cableado de Cobre; 8 hacen una Bobina y van en los Rollos de cable aéreo." + alambre);
        putTexto("alambre_estano", "Alambre de Estaño: ingrediente de circuitos y piezas eléctricas." + alambre);
        putTexto("alambre_oro", "Alambre de Oro: ingrediente de circuitos avanzados." + alambre);
        putTexto("alambre_alto_voltaje", "Alambre de Alto Voltaje: ingrediente de piezas de alta tensión.");
        putTexto("bobina", "Bobina (8 alambres de cobre sobre hierro). Va en el Calentador Eléctrico (una por slot, da calor al Alto Horno), los Motores Eléctricos, la Trefiladora, el Horno de Inducción y la Mejora de Transformador.");
        putTexto("conductor_de_calor", "Conductor de Calor: pieza térmica del Alto Horno, el Calentador Eléctrico, el Calefactor de Invernadero y el Intercambiador de Calor.");
        putTexto("cuerpo_de_herramienta", "Cuerpo de Herramienta: base de las herramientas eléctricas. Con un Extractor de Resina hace el Extractor Eléctrico.");
        putTexto("cuerpo_principal_de_la_maquina", "Cuerpo Principal de Máquina (8 Placas de Hierro): el chasis de casi todas las máquinas del mod.");
        putTexto("cuerpo_principal_avanzado", "Cuerpo Principal Avanzado: chasis de las máquinas de gama alta (CNC, Destilador Industrial, Enriquecedor, Perforadora, Caja de Batería Avanzada, Cristal Reforzado).");
        putTexto("motor_electrico", "Motor Eléctrico: pieza de crafteo (no se coloca). Va en muchas máquinas con partes móviles: Centrífuga, Recicladora, Lavadora, Rueda Hidráulica, puertos del Reactor y la Torre, Peto Quantum.");
        putTexto("piston_item", "Pistón industrial: pieza de crafteo del Motor de Combustión y del Jetpack.");
        putTexto("rueda_de_madera", "La rueda que gira dentro de la Rueda Hidráulica: sin ella instalada, la Rueda Hidráulica no genera nada.");
        putConfig("rueda_de_madera", "Clic derecho con ella en la mano sobre una Rueda Hidráulica para instalarla; clic con la mano vacía para sacarla.");
        putTexto("mejora_almacenamiento", "Mejora de Almacenamiento: en el slot de mejora de la Trituradora, Compresor, Horno Eléctrico o Trefiladora suma +1000 EU de buffer. Se apilan.");
        putFuente("mejora_almacenamiento", "También la vende el Mercader Nómade.");
        putTexto("mejora_subir_frecuencia", "Overclocker: en el slot de mejora de la Trituradora, Compresor, Horno Eléctrico, Trefiladora o Perforadora duplica la velocidad (y el EU/t). Se apilan: 2 = x4, 3 = x8.");
        putTexto("mejora_transformador", "Mejora de Transformador: va en el slot de mejora de cualquier máquina y le sube un escalón la red que acepta (BT 32 V a MT 128 V, MT a AT 512 V), hasta 2 mejoras. Así una máquina de BT se puede conectar a una red de MT sin quemarse; las que aceleran con el voltaje (Trituradora, Compresor, Horno...) además andan más rápido.");
        putTexto("barra_de_hierro", "Barra de Hierro (Bloque de Hierro en Extrusión). Pieza estructural: Generador Eólico, Convertidor Cinético, rotores, Pistón.");
        putTexto("barra_de_acero", "Barra de Acero (Bloque de Acero en Extrusión). Rifle Láser, Motor de Combustión, Perforadora.");
        putTexto("barra_de_bronce", "Barra de Bronce (Bloque de Bronce en Extrusión). Rotor de Bronce.");
        putTexto("abono_industrial", "Abono Industrial: recarga el Aerosol de Abono en la Enlatadora (modo Enlatar).");
        String balde = "Lleva el fluido con una tubería a un Tanque de Fluido y llenalo con un Balde Vacío (clic derecho).";
        putTexto("agua_destilada_bucket", "Balde de Agua Destilada. En la Enlatadora (modo Enriquecer) + Polvo de Lapislázuli = Refrigerante.");
        putFuente("agua_destilada_bucket", "El Destilador Solar llena Baldes Vacíos en su slot de salida. Del Destilador Industrial: " + balde);
        putTexto("diesel_bucket", "Balde de Diésel: combustible del Motor de Combustión (rinde el doble que la Gasolina).");
        putFuente("diesel_bucket", "Producto de la Refinería. " + balde);
        putTexto("gasolina_bucket", "Balde de Gasolina: combustible del Motor de Combustión.");
        putFuente("gasolina_bucket", "Producto de la Refinería. " + balde);
        putTexto("petroleo_crudo_bucket", "Balde de Petróleo Crudo: la materia prima de la Refinería.");
        putFuente("petroleo_crudo_bucket", "Bomba de Petróleo en modo Petróleo sobre un yacimiento (filtración, géiser o afloramiento marino). " + balde);
        putTexto("queroseno_bucket", "Balde de Queroseno: el combustible del Jetpack (clic derecho al aire con el jetpack puesto lo recarga 1000 mB).");
        putFuente("queroseno_bucket", "Producto de la Refinería. " + balde);
        putTexto("refrigerante_bucket", "Balde de Refrigerante: lo que enfría al Reactor Nuclear.");
        putFuente("refrigerante_bucket", "Lo producen el Enriquecedor Industrial, la Enlatadora (modo Enriquecer) y la Torre de Enfriamiento. " + balde);
        putTexto("refrigerante_caliente_bucket", "Balde de Refrigerante Caliente: lo que sale del Reactor. Se vuelve a enfriar en la Torre de Enfriamiento.");
        putFuente("refrigerante_caliente_bucket", "Sale por la Entrada Caliente del Reactor Nuclear. " + balde);
        putTexto("uu_mater_bucket", "Balde de UU-Materia: materia universal que gasta la CNC para clonar.");
        putFuente("uu_mater_bucket", "Lo produce el Fabricador de UU-Materia: clic derecho sobre él con un Balde Vacío (también lo llena solo si pones un Balde Vacío en su slot de recipiente).");
        // Worked from the text: 512 EU/t for a minute (1200 ticks) is 614,400 EU. At 1,000,000 EU
        // per mB that is about 0.6 mB a minute; at 170,000 it is about 3.6. Also, 170,000 points ÷
        // 5000 per scrap = 34 scrap per mB, and 170,000 ÷ 1,000,000 = 17 %, so 83 % cheaper.
        putTexto("fabricador_uu_materia", "Fabricador de UU-Materia: convierte energía en UU-Materia. Sin buff, 1 mB cuesta 1.000.000 EU (0,6 mB/min a 512 EU/t). La Chatarra de la Recicladora carga un depósito de BUFF (100.000 puntos, 5.000 por Chatarra): mientras haya buff, cada EU gastado gasta 1 punto y rinde un 83 % más barato, es decir 170.000 EU y 34 Chatarras por mB (3,6 mB/min). Tanque de 4000 mB, acepta como máximo 512 EU por tick (1 A de AT), así que su barra de energía marca 512 mientras la línea lo alimenta del todo. No lleva iridio.");
        putConfig("fabricador_uu_materia", "Energía de AT: Se conecta a la red con una Bornera pegada (las máquinas de AT no llevan enchufe). Chatarra (solo ese ítem) por el slot de arriba o por tubería. Recipiente: un Balde Vacío da un Balde de UU-Materia (1000 mB) y una Celda Vacía da una Cápsula (25 mB). El UU-Materia sale por tubería de fluido desde cualquier cara, o con clic derecho con un balde vacío; no se puede llenar desde afuera.");
        putTexto("chatarra", "Chatarra: restos metálicos que salen de la Recicladora (1 de cada 8 ítems procesados). Es el combustible del buff del Fabricador de UU-Materia: cada una aporta 5.000 puntos de buff, y con buff el Fabricador gasta un 83 % menos de energía por mB (34 Chatarras por mB).");
        putFuente("chatarra", "La produce la Recicladora: cada ítem que procesa tiene un 12,5 % de probabilidad de dar una (palos de madera, paneles de vidrio, bolas de nieve y hojas nunca dan). Con las mejoras de velocidad la Recicladora llega a 48 por minuto.");
        putTexto("pc_digitalizador", "PC Digitalizador: guarda en la nube del mundo qué ítems se pueden clonar. Pones una muestra (solo lo que está en la tabla de valores de la CNC), pulsas Digitalizar y tras 5 segundos la muestra se consume y queda registrada para TODOS los jugadores. Su pantalla es un pequeño escritorio con la Biblioteca (búsqueda, vista 3D, costos) y el Digitalizador. Red BT: debe estar siempre conectado a la red, gasta 2 EU/t encendido (8 mientras escanea) y se apaga desde su pantalla.");
        putConfig("pc_digitalizador", "Energía BT: Se conecta por un Tomacorriente BT con Cable de Equipo BT. Shift + clic derecho para seleccionarlo y vincularlo a una Laptop (clic normal en la Laptop). La Laptop solo funciona si este PC está en línea; si se corta la energía aguanta un segundo antes de caer.");
        // A 1000 mB bucket equals 40 capsules. The full quantum suit uses 2 + 1 + 1 + 2 = 6
        // capsules, 150 mB.
        putTexto("capsula_uu_materia", "Cápsula de UU-Materia: 25 mB de UU-Materia como ítem, porque la mesa de crafteo no puede gastar fluido. Ingrediente del equipo de endgame: Traje Quantum (2 en el casco y en las botas, 1 en el pantalón y en el peto), Cabeza de la Torreta Láser, Teletransportador Industrial, Laptop y PC Digitalizador. No se puede volver a convertir en fluido.");
        putFuente("capsula_uu_materia", "Enlatadora en modo Llenar Celda (Celda Vacía en el slot de entrada + UU-Materia en el tanque de entrada), o poniendo una Celda Vacía en el slot de recipiente del Fabricador de UU-Materia.");
        putTexto("subestacion", "Subestación: conecta la Transmisión (2048 V) con la red de una fábrica, como en una ciudad real. Es un recinto de 9×9 con valla, el transformador, sus radiadores, el gabinete de control y los bornes. Bajar: recibe TX por los bornes de arriba y entrega la red que elijas (AT 512 V, MT 128 V o BT 32 V) del lado de los bornes de salida. Subir: al revés, para mandar la energía de una central lejos. Hasta 8.192 EU/t. Cuando tiene energía zumba, cuando pasa potencia gira el volante del aceite, y la puerta del gabinete se abre al usar su panel.");
        // The protection rule as stated: load up to 125 % is tolerated briefly, and staying above
        // 100 % for 3 seconds (60 ticks) trips the breaker, which is reset with the lever.
        putConfig("subestacion", "Necesita un espacio libre de 9×9 y 4 de alto; se coloca con un solo clic y romper cualquier parte la desarma entera. TX: el cable va ARRIBA de los 3 bornes altos (4 bloques sobre el piso). Fábrica: el cable va pegado POR FUERA de la valla, del lado de los bornes de salida (a la derecha de la puerta del gabinete). La valla no se salta (como una valla común). El panel se abre haciendo clic en la PUERTA del gabinete: muestra el diagrama unifilar (como en una subestación real), la carga del transformador y las mediciones de cada lado; ahí se elige el modo (Bajar/Subir) y la red de la fábrica (AT/MT/BT). La palanca es el interruptor principal: abierto, no pasa nada. Protección: aguanta hasta el 125 % un rato, pero si pasa del 100 % durante 3 segundos SALTA y corta; se rearma con la palanca (baja antes la carga).");
        putTexto("roca_bituminosa", "Roca Bituminosa: la roca negra de los yacimientos de petróleo. Forma los conos de los géiseres, envuelve el depósito y marca una veta desde el depósito hasta la superficie: si aparece al cavar, hay petróleo cerca. En la Trituradora da Asfalto. Hay 4 tipos de yacimiento: FILTRACIÓN (común; manchas de Tierra o Arena Impregnada y charcos; ~75 baldes), GÉISER ACTIVO (cono de esta roca con un Respiradero que hace erupción; ~1.000 baldes), GÉISER COLOSAL (muy raro; cráter con lago de petróleo y Respiradero Mayor; ~5.000 baldes) y AFLORAMIENTO MARINO (burbujas desde el fondo del mar y mancha en la superficie; ~1.300 baldes). El depósito siempre está bajo tierra, cerrado: se saca con una Bomba de Petróleo encima, que lo busca sola hacia abajo.");
        putFuente("roca_bituminosa", "Se encuentra en los yacimientos de petróleo (géiseres, afloramientos marinos y alrededor de cada depósito). Se pica con cualquier pico.");
        putTexto("tierra_impregnada", "Tierra Impregnada: tierra manchada de petróleo. Marca una FILTRACIÓN, el yacimiento más común: manchas y algún charco de petróleo en llanuras, sabanas, pantanos y desiertos. Debajo, a unos 8 bloques, hay un depósito chico (unos 75 baldes). Los charcos son espesos: si caes en uno no sales saltando, hay que trepar despacio por el borde. En la Lavadora de Minerales se limpia: da Tierra, a veces Asfalto, y 75 mB de Petróleo Crudo que salen a una tubería o tanque pegado a la máquina.");
        putFuente("tierra_impregnada", "Se encuentra alrededor de las filtraciones y los géiseres de petróleo.");
        putTexto("arena_impregnada", "Arena Impregnada: arena con vetas de petróleo. Marca una filtración o un afloramiento marino. En la Lavadora de Minerales se limpia: da Arena, a veces Asfalto, y 125 mB de Petróleo Crudo que salen a una tubería o tanque pegado a la máquina.");
        putFuente("arena_impregnada", "Se encuentra en filtraciones de zonas de arena y en el fondo del mar alrededor de un Respiradero Marino.");
        putTexto("respiradero_petroleo", "Respiradero de Petróleo: la punta de un Géiser activo. Cada pocos minutos hace erupción y lanza un chorro de petróleo que se ve de lejos. Debajo hay un depósito grande (unos 1.000 baldes). Con las Gafas muestra cuánto petróleo queda.");
        putFuente("respiradero_petroleo", "Se encuentra en la punta de los Géiseres activos (desiertos, llanuras, sabanas, badlands). Con toque de seda se lleva entero; si no, suelta Roca Bituminosa.");
        putTexto("respiradero_mayor", "Respiradero Mayor: el centro de un Géiser colosal, 3x3 bloques. Sus erupciones son enormes: tres chorros y lluvia de gotas; quien esté encima sale despedido y queda ciego un momento. Debajo hay un depósito colosal (unos 5.000 baldes).");
        putFuente("respiradero_mayor", "Se encuentra, muy raro, en el centro de los Géiseres colosales (badlands, desiertos). Con toque de seda se lleva entero.");
        putTexto("pilote_marino", "Pilote Marino: columna de acero para armar una plataforma sobre el mar y bombear un Afloramiento marino. Al colocarlo sobre el agua baja SOLO hasta el fondo; cada tramo gasta un Pilote de tu inventario (en creativo no gasta). Arriba se pone cualquier bloque de piso y encima la Bomba de Petróleo: la bomba busca el petróleo a través del agua sola.");
        putTexto("respiradero_marino", "Respiradero Marino: está en el fondo del mar y siempre burbujea; arriba, en la superficie, flota una mancha de petróleo. Debajo del lecho hay un depósito grande (unos 1.300 baldes): hace falta una plataforma con la bomba.");
        putFuente("respiradero_marino", "Se encuentra en el fondo de océanos tibios y templados. Con toque de seda se lleva entero.");
        putTexto("mena_bauxita", "Mena de Bauxita: el mineral del aluminio. Aparece cerca de la superficie (sobre todo alrededor de y=64), en vetas grandes. Se tritura a Polvo de Bauxita; NO se funde en el horno: el aluminio solo sale por electricidad (Celda Electrolítica).");
        putFuente("mena_bauxita", "Se encuentra en el mundo, cerca de la superficie. Se pica con pico de piedra o mejor.");
        putTexto("mena_bauxita_profunda", "Mena de Bauxita en pizarra profunda: igual que la normal, más rara y más dura.");
        putFuente("mena_bauxita_profunda", "Se encuentra bajo tierra, donde la veta de bauxita llega a la pizarra profunda (debajo de y=0).");
        putTexto("mena_estano_profunda", "Mena de Estaño en pizarra profunda: igual que la normal (Trituradora: 2 Estaño Triturado, o se funde a lingote).");
        putFuente("mena_estano_profunda", "Se encuentra en la pizarra profunda, entre y=-48 e y=8.");
        putTexto("mena_plomo_profunda", "Mena de Plomo en pizarra profunda: igual que la normal.");
        putFuente("mena_plomo_profunda", "Se encuentra en la pizarra profunda, entre y=-56 e y=8.");
        putTexto("mena_plata_profunda", "Mena de Plata en pizarra profunda: igual que la normal (Trituradora: 2 Plata Triturada).");
        putFuente("mena_plata_profunda", "Se encuentra en la pizarra profunda, entre y=-60 e y=8.");
        putTexto("mena_uranio_profunda", "Mena de Uranio en pizarra profunda: igual que la normal. Necesita pico de hierro.");
        putFuente("mena_uranio_profunda", "Se encuentra en lo más hondo de la pizarra profunda, entre y=-64 e y=0. Es rara.");
        putTexto("polvo_bauxita", "Polvo de Bauxita: bauxita molida. Hay que lavarla en la Lavadora de Minerales para separar la Alúmina (proceso Bayer).");
        putTexto("alumina", "Alúmina: óxido de aluminio puro, lo que queda de la bauxita después del proceso Bayer. En la Celda Electrolítica, con un Electrodo de Carbono y mucha energía, se convierte en Lingote de Aluminio.");
        putFuente("alumina", "Lavadora de Minerales: Polvo de Bauxita + agua da Alúmina (+ Barro Rojo).");
        putFuente("lingote_aluminio", "Celda Electrolítica (MT): Alúmina + Electrodo de Carbono + 25.600 EU por lingote. El Bloque de Aluminio se desarma en 9 lingotes, pero el aluminio nuevo sale siempre de la Celda.");
        putTexto("barro_rojo", "Barro Rojo: el residuo del proceso Bayer. En la vida real es un problema ambiental serio (salen 1-2 toneladas por tonelada de aluminio). Aquí se aprovecha: fundido devuelve 3 pepitas de hierro, porque está lleno de óxido de hierro.");
        putFuente("barro_rojo", "Sale SIEMPRE al lavar Polvo de Bauxita en la Lavadora de Minerales.");
        putTexto("polvo_galio", "Polvo de Galio: un metal raro. En la vida real casi todo el galio del mundo sale justamente del proceso Bayer. Con él se hacen los LED.");
        putFuente("polvo_galio", "Lavadora de Minerales: 5 % de probabilidad al lavar Polvo de Bauxita.");
        putTexto("polvo_piedra", "Polvo de Piedra: el barro que queda al lavar minerales. 4 en el Compresor dan 1 Piedra Lisa.");
        putFuente("polvo_piedra", "Sale siempre al lavar un mineral triturado en la Lavadora de Minerales.");
        putTexto("electrodo_carbono", "Electrodo de Carbono: carbón prensado que hace de electrodo en la Celda Electrolítica. Se gasta como en la vida real: rinde 16 lingotes de aluminio y se consume.");
        putTexto("lingote_aluminio", "Lingote de Aluminio: liviano y buen conductor. Es la llave para pasar de Media a Alta Tensión: con él se hacen los cables de AT y de transmisión. Cuesta 25.600 EU por lingote (8 veces un lingote normal): por eso las fundiciones de aluminio reales están al lado de una central eléctrica.");
        putTexto("alambre_aluminio", "Alambre de Aluminio: Trefiladora (1 lingote da 4 alambres). Va en los cables de Alta Tensión.");
        putTexto("bloque_aluminio", "Bloque de Aluminio: 9 lingotes guardados en un bloque.");
        putTexto("plata_triturada", "Plata Triturada: mena de plata molida (2 por mena). Se funde a 1 lingote, o se lava en la Lavadora de Minerales para sacar un poco más.");
        putTexto("hierro_purificado", "Hierro Purificado: Hierro Triturado lavado. Se funde a 1 lingote; al lavarlo a veces sale Polvo de Oro (el oro viene en trazas en las menas de hierro).");
        putFuente("hierro_purificado", "Lavadora de Minerales: Hierro Triturado + agua.");
        putTexto("cobre_purificado", "Cobre Purificado: Cobre Triturado lavado. Se funde a 1 lingote; al lavarlo a veces sale Polvo de Oro (subproducto clásico del cobre).");
        putFuente("cobre_purificado", "Lavadora de Minerales: Cobre Triturado + agua.");
        putTexto("estano_purificado", "Estaño Purificado: Estaño Triturado lavado. Se funde a 1 lingote; a veces sale Polvo de Hierro.");
        putFuente("estano_purificado", "Lavadora de Minerales: Estaño Triturado + agua.");
        putTexto("plomo_purificado", "Plomo Purificado: Plomo Triturado lavado. Se funde a 1 lingote; a veces sale Polvo de PLATA: la galena (mena de plomo) es la principal fuente de plata del mundo real.");
        putFuente("plomo_purificado", "Lavadora de Minerales: Plomo Triturado + agua.");
        putTexto("oro_purificado", "Oro Purificado: Oro Triturado lavado. Se funde a 1 lingote; a veces sale Polvo de Cobre.");
        putFuente("oro_purificado", "Lavadora de Minerales: Oro Triturado + agua.");
        putTexto("plata_purificada", "Plata Purificada: Plata Triturada lavada. Se funde a 1 lingote; a veces sale Polvo de Plomo.");
        putFuente("plata_purificada", "Lavadora de Minerales: Plata Triturada + agua.");
        putTexto("soldadura", "Soldadura: aleación de estaño y plomo, con la que se unen los componentes electrónicos. Va en los Circuitos. Un fusible real es justamente un hilo de esta aleación que se funde.");
        putTexto("led", "LED: diodo emisor de luz hecho con galio. Da mucha luz gastando muy poca energía.");
        // One wash costs 16 EU/t × 10 s × 20 = 3200 EU, and at 125 mB of water per wash one 1000
        // mB bucket covers 8 washes.
        putTexto("lavadora_minerales", "Lavadora de Minerales (MT): lava minerales triturados con agua. El mineral purificado se funde igual que el triturado, pero al lavar se separan otros metales que venían mezclados (15 %: el plomo trae plata, el cobre y el hierro traen oro...). Para la bauxita es obligatoria: la convierte en Alúmina (proceso Bayer), con Barro Rojo y a veces Galio. Gasta 16 EU/t, 10 s y 125 mB de agua por lavado.");
        putConfig("lavadora_minerales", "Energía MT (128 V): Se conecta por un Tomacorriente MT con Cable de Equipo MT. Agua: baldes en el slot de arriba a la izquierda, o tuberías de fluido por cualquier cara. Entradas por cualquier cara; se pueden sacar las tres salidas y el balde vacío.");
        putTexto("celda_electrolitica", "Celda Electrolítica (MT): hace aluminio como en la vida real (proceso Hall-Héroult): Alúmina + Electrodo de Carbono + electricidad. Gasta 64 EU/t durante 20 s por lingote (25.600 EU). Es el primer gran consumidor de la red: hace falta buena generación antes de pasar a Alta Tensión.");
        putConfig("celda_electrolitica", "Energía MT (128 V): Se conecta por un Tomacorriente MT con Cable de Equipo MT. Alúmina arriba, Electrodo de Carbono abajo (se gasta 1 por lingote, rinde 16).");
        // Using the stated per-block resistances, a 20-block run adds up to 1.0 for fine copper,
        // 0.4 for standard copper, 0.16 for thick copper and 0.2 for the shielded AT cable. The
        // four surface cable texts repeat the same placement sentences, so wording changes must be
        // copied to each.
        putTexto("cableado_cobre_fino", "Cableado de Cobre Fino (BT): aguanta 40 V y 2 A, resistencia 0,05 por bloque. Barato, para empezar y tramos cortos: largo y cargado, la máquina del final recibe menos voltaje y anda más lenta. Cableado de superficie: se pega a la cara donde lo colocas (piso, pared o techo) y se une solo con sus vecinos sobre ese plano (recto, codo, T o cruz). Se camina por encima. Para subir de piso a pared, pon el siguiente tramo contra la pared: se empalman igual.");
        putTexto("cableado_cobre", "Cableado de Cobre (BT/MT): aguanta 160 V y 4 A, resistencia 0,02 por bloque. El de uso general de la fábrica. Cableado de superficie: se pega a la cara donde lo colocas (piso, pared o techo) y se une solo con sus vecinos sobre ese plano (recto, codo, T o cruz). Se camina por encima. Para subir de piso a pared, pon el siguiente tramo contra la pared: se empalman igual.");
        putTexto("cableado_cobre_grueso", "Cableado de Cobre Grueso (MT): aguanta 160 V y 10 A, resistencia 0,008 por bloque. Para líneas de MT con muchas máquinas: casi no pierde. Cableado de superficie: se pega a la cara donde lo colocas (piso, pared o techo) y se une solo con sus vecinos sobre ese plano (recto, codo, T o cruz). Se camina por encima. Para subir de piso a pared, pon el siguiente tramo contra la pared: se empalman igual.");
        putTexto("cableado_fibra", "Fibra Óptica: cable de DATOS, no lleva energía (no se une con el cableado eléctrico ni con máquinas). Se tiende igual que el cableado de superficie y une el PC Digitalizador, las Laptops y las CNC en una red de datos.");
        putConfig("cableado_fibra", "Tiende fibra tocando la Laptop, el PC y las CNC. Al abrir la Laptop toma sola el PC de la red y la CNC más cercana; para pasar a otra CNC, clic en el estado de la CNC (barra de abajo de la Laptop). El Shift+clic de siempre sigue sirviendo para equipos lejos, sin fibra.");
        putTexto("cableado_at", "Cable AT con Pantalla (AT): aguanta 640 V y 12 A, resistencia 0,01 por bloque. La malla de cobre (pantalla) lo hace seguro a alta tensión. Cableado de superficie: se pega a la cara donde lo colocas (piso, pared o techo) y se une solo con sus vecinos sobre ese plano (recto, codo, T o cruz). Se camina por encima. Para subir de piso a pared, pon el siguiente tramo contra la pared: se empalman igual.");
        putTexto("bornera", "Bornera: caja de tornillos que se atornilla a la cara de un aparato FIJO (generador, batería, transformador, multibloque o máquina de AT). Es la forma de conectar el cableado a esos aparatos: conecta con el aparato que tiene atrás y con el cableado por sus 3 terminales. En una batería o transformador, la cara donde la pongas decide si es entrada o salida. Romperla con corriente hace un arco eléctrico: corta antes.");
        // Three terminals allow at most three lines per terminal block, and each run is limited to
        // 6 blocks at 1 cable per block.
        putConfig("bornera", "Conectar el cableado: con el cableado en la mano, clic en la bornera (elige el terminal más cercano al clic) y después en un tramo de ese cableado, hasta 6 bloques; gasta 1 por bloque y se dibuja un cable desde el tornillo. Tiene 3 terminales: hasta 3 líneas. Shift + clic con la mano vacía en un terminal: lo desconecta y te devuelve el cable.");
        // The 8 A limit is shared by all three outlets, so it applies to their combined draw
        // rather than to each outlet separately.
        putTexto("tomacorriente_bt", "Tomacorriente BT (azul): se pone en una pared y lo alimenta el cableado por arriba, abajo o los costados. Tiene 3 tomas para máquinas de BT (32 V) que se enchufan con Cable de Equipo BT. Protección de 8 A entre las 3 tomas: si se pasa, salta.");
        putConfig("tomacorriente_bt", "Clic derecho: ver tomas en uso, o rearmar si saltó. Shift + clic derecho con la mano vacía en una toma: desenchufa esa toma (te devuelve el cable).");
        putTexto("tomacorriente_mt", "Tomacorriente MT (rojo, industrial): como el de BT pero con 2 tomas para máquinas de MT (128 V) y Cable de Equipo MT. Los enchufes no son compatibles entre redes: una máquina de BT no entra aquí (con una Mejora de Transformador pasa a ser de MT y sí).");
        putConfig("tomacorriente_mt", "Clic derecho: ver tomas en uso, o rearmar si saltó. Shift + clic derecho con la mano vacía en una toma: desenchufa esa toma.");
        putTexto("cable_equipo_bt", "Cable de Equipo BT: el cordón con ficha azul. Clic en un Tomacorriente BT y después en la máquina de BT (hasta 6 bloques). Cuelga del tomacorriente a la máquina.");
        putTexto("cable_equipo_mt", "Cable de Equipo MT: el cordón grueso con ficha roja de 3 polos. Clic en un Tomacorriente MT y después en la máquina de MT (hasta 6 bloques).");
        putTexto("tablero_at", "Tablero de AT: 2 bloques de alto contra una pared. Recibe AT (512 V) por arriba con Cable AT con Pantalla y la reparte en 4 salidas; cada salida se tiende hasta la bornera de una máquina de AT y tiene su palanca y su protección de 12 A (si se pasa, baja sola).");
        putConfig("tablero_at", "Para tender una salida: con Cable AT con Pantalla en la mano, clic en el frente del tablero y después en la bornera (hasta 16 bloques, gasta 1 cable por bloque). Clic derecho en una palanca: enciende o apaga su salida.");
        // The three cable rolls differ in ratings (160 V / 6 A, 640 V / 12 A, 2560 V / 8 A) and
        // span (20, 32, 48 blocks). The closing sentences are repeated word for word in all three.
        putTexto("rollo_cable_cobre", "Rollo de Cable Cobre (32 m): cable aéreo DESNUDO para BT y MT (hasta 160 V y 6 A, tramos de hasta 20 bloques). Va entre Postes de Madera y Aisladores de Pared. Para tender: con el rollo en la mano, clic en un enganche y después en otro. El cable cuelga en curva, se mece con el viento y, si lleva mucha corriente, se calienta: cuelga más y se pone al rojo. Si se pasa de su corriente o de su voltaje, se corta.");
        putTexto("rollo_cable_aluminio_acero", "Rollo de Cable Aluminio-Acero (32 m): cable aéreo para AT (hasta 640 V y 12 A, tramos de hasta 32 bloques), aluminio con alma de acero como los reales. Va entre Postes Metálicos y Aisladores de Pared. Para tender: con el rollo en la mano, clic en un enganche y después en otro. El cable cuelga en curva, se mece con el viento y, si lleva mucha corriente, se calienta: cuelga más y se pone al rojo. Si se pasa de su corriente o de su voltaje, se corta.");
        putTexto("rollo_cable_alta_tension", "Rollo de Cable Alta Tensión (32 m): cable aéreo para TRANSMISIÓN (hasta 2560 V y 8 A, tramos de hasta 48 bloques). Va entre Torres y los bornes TX de una Subestación. Llevar la energía a 2048 V hace que casi no se pierda nada en el camino. Para tender: con el rollo en la mano, clic en un enganche y después en otro. El cable cuelga en curva, se mece con el viento y, si lleva mucha corriente, se calienta: cuelga más y se pone al rojo. Si se pasa de su corriente o de su voltaje, se corta.");
        putTexto("carrete_madera", "Carrete de Madera: el carrete donde se enrolla el cable aéreo. Ingrediente de los 3 rollos.");
        putTexto("aislador_pared", "Aislador de Pared: por donde el cable aéreo entra a un edificio. Del lado de afuera engancha cable de Cobre o Aluminio-Acero; el cableado de la pared lo alimenta por los costados, arriba o abajo.");
        putConfig("aislador_pared", "Shift + clic con la mano vacía: desarma el último tramo que sale de aquí (cae el rollo con sus metros).");
        putTexto("poste_madera", "Poste de Madera (7 de alto): lleva la red BT/MT por el aire con cable de Cobre, 2 cables por la cruceta. El cableado que llega a su base lo alimenta (la bajada). La cruceta queda de través a como lo pusiste.");
        putConfig("poste_madera", "Shift + clic con la mano vacía: desarma el último tramo que sale de este poste.");
        putTexto("poste_metalico", "Poste Metálico (9 de alto): como el de madera pero para AT, con cable de Aluminio-Acero y cartel de peligro.");
        putConfig("poste_metalico", "Shift + clic con la mano vacía: desarma el último tramo que sale de este poste.");
        putTexto("torre_alta_tension", "Torre de Alta Tensión (base 5×5, 20 de alto): lleva la TRANSMISIÓN (2048 V) con cable de Alta Tensión, 3 cables. Se une a otras torres o a los bornes TX de una Subestación: Subestación (Subir) → torres → Subestación (Bajar).");
        putConfig("torre_alta_tension", "Shift + clic con la mano vacía: desarma el último tramo que sale de esta torre.");
        putTexto("fusible", "Fusible (llave térmica): va EN LÍNEA con el cable, pegado a una pared; conecta por sus 2 bornes (arriba y abajo). Si la corriente que lo cruza pasa su límite medio segundo, salta: se abre con un clac y corta la línea antes de que se queme un cable. Usa la corriente real que calcula la red.");
        // The selectable limits of 1, 2, 4, 8 and 16 A double at each step, so the closest setting
        // under a cable's rating may be well below it.
        putConfig("fusible", "Clic derecho: abrir a mano o rearmar después de que saltó. Shift + clic derecho con la mano vacía: cambiar el límite (1, 2, 4, 8 o 16 A). Ponlo un poco por debajo de lo que aguanta el cable que protege.");
        putTexto("multimetro", "Multímetro: clic derecho sobre un cable, un fusible o una máquina y te muestra en el chat el voltaje, la corriente, la potencia, la resistencia, la pérdida y el calor, con una frase que explica qué significa y qué hacer (cable al 80 %, bajo voltaje, sobretensión, máquina quemada...). Con el Multímetro en la mano el clic mide en vez de abrir la GUI de la máquina.");
        putTexto("panel_led", "Panel LED: placa de luz que se pega a paredes, techo o suelo. Luz 15 gastando 1 EU/t (BT). Sin energía se apaga: si se corta la red, la fábrica queda a oscuras y se nota enseguida.");
        putConfig("panel_led", "Se coloca contra la cara donde hagas clic. Energía BT (32 V): va directo al cableado; con una palanca en medio de la línea se prende y apaga.");
        putTexto("bloque_led", "Bloque LED: cubo de vidrio con LEDs, para pisos y columnas luminosas. Luz 15 gastando 1 EU/t (BT). Sin energía se apaga.");
        putConfig("bloque_led", "Energía BT (32 V): va directo al cableado; con una palanca en medio de la línea se prende y apaga.");
    }
    /**
     * The private constructor stops instantiation. Every member is static, and the maps are filled
     * by the static initializer, not by an instance.
     */
    private ManualDescripciones() {}
    /** Texto específico, o null si la pieza no tiene uno registrado. */
    public static String buscar(String path) { return TEXTOS.get(path); }
    /** Instrucción de uso / configuración, o null. */
    public static String config(String path) { return CONFIG.get(path); }
    /** De dónde se consigue, o null. */
    public static String fuente(String path) { return FUENTES.get(path); }
    /** Descripción genérica por categoría; las categorías desconocidas usan la de componente. */
    public static String generica(int categoria) {
        // A switch expression over any int. Values with no case, such as 9, 0 or any negative
        // number, fall to default and get the component sentence, so the method never returns
        // null.
        return switch (categoria) {
            case 1 -> "Herramienta de progresión temprana.";
            case 2 -> "Genera, guarda o convierte energía EU.";
            case 3 -> "Máquina de procesamiento industrial.";
            case 4 -> "Infraestructura de transporte de energía, fluidos o ítems.";
            case 5 -> "Herramienta eléctrica de alta potencia.";
            case 6 -> "Pieza de armadura industrial.";
            case 7 -> "Parte de una estructura multibloque -- Gafas de Ingeniería puestas + Shift+clic derecho activa la guía de construcción.";
            case 8 -> "Material base, se usa como ingrediente en otras recetas.";
            case 10 -> "Parte de la cadena del petróleo: yacimiento, bomba, refinería y combustibles.";
            // Reached for category 9 and for every unlisted value, as the javadoc says for unknown
            // categories.
            default -> "Componente usado en el crafteo de otras piezas del mod.";
        };
    }
}
