/*
 * Declares the mod's items in one deferred item register under the "indtustrialbuild" namespace.
 * Each registry id is paired with a supplier, and the supplier builds the item only when NeoForge
 * fires item registration. Block items look up their block through IndtustrialbuildCustomBlocks
 * holders inside those suppliers, which relies on NeoForge filling the block registry before the
 * item registry. Most plain blocks and materials go through the two private helpers, which wrap
 * BloqueSimpleItem and ItemSimple with a display name and optional help lines. Items with their
 * own classes call REGISTRY.register directly, and every field is set during static class
 * initialisation in source order.
 */
package net.mcreator.indtustrialbuild.init;

import java.util.function.Supplier;

import net.mcreator.indtustrialbuild.block.TipoTendido;
import net.mcreator.indtustrialbuild.item.ArmazonPerforadoraBlockItem;
import net.mcreator.indtustrialbuild.item.BloqueSimpleItem;
import net.mcreator.indtustrialbuild.item.BronceAxeItem;
import net.mcreator.indtustrialbuild.item.BronceHoeItem;
import net.mcreator.indtustrialbuild.item.BroncePickaxeItem;
import net.mcreator.indtustrialbuild.item.BronceShovelItem;
import net.mcreator.indtustrialbuild.item.BronceSwordItem;
import net.mcreator.indtustrialbuild.item.CapsulaUuMateriaItem;
import net.mcreator.indtustrialbuild.item.CeldaEnergiaLaserItem;
import net.mcreator.indtustrialbuild.item.ChatarraItem;
import net.mcreator.indtustrialbuild.item.FabricadorUuMateriaBlockItem;
import net.mcreator.indtustrialbuild.item.HornoInduccionBlockItem;
import net.mcreator.indtustrialbuild.item.ItemSimple;
import net.mcreator.indtustrialbuild.item.MercaderNomadeSpawnEggItem;
import net.mcreator.indtustrialbuild.item.PcDigitalizadorBlockItem;
import net.mcreator.indtustrialbuild.item.RolloCableItem;
import net.mcreator.indtustrialbuild.item.TorretaLaserBaseBlockItem;
import net.mcreator.indtustrialbuild.item.TorretaLaserCabezaBlockItem;
import net.mcreator.indtustrialbuild.item.TorretaLaserControlItem;
import net.mcreator.indtustrialbuild.item.TorretaLaserPuestoOperadorBlockItem;
import net.mcreator.indtustrialbuild.item.TorretaLaserSoporteBlockItem;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class IndtustrialbuildCustomItems {
    /**
     * Every later field and both helpers call REGISTRY.register, so this declaration must stay
     * above them: static initialisers run top to bottom, and a register declared lower would still
     * be null when the first entry is added. Nothing is built until REGISTRY is registered with
     * the mod event bus. The id string, not the field name, is what worlds save, so changing an id
     * breaks the match with stacks already saved. Registering the same id twice makes
     * DeferredRegister throw.
     */
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(Registries.ITEM, "indtustrialbuild");

    /**
     * Built with BloqueSimpleItem, as the bloque helper would do, but the holder is typed as plain
     * BlockItem, so code reading GENERADOR_CREATIVO.get() only sees BlockItem members. The block
     * is fetched with .get() inside the lambda, which works only because the supplier runs after
     * block registration.
     */
    public static final DeferredHolder<Item, BlockItem> GENERADOR_CREATIVO = REGISTRY.register("generador_creativo",
            () -> new BloqueSimpleItem(IndtustrialbuildCustomBlocks.GENERADOR_CREATIVO.get(), "Generador Creativo",
                    "Solo creativo: entrega energía sin combustible"));
    /**
     * ARMAZON_PERFORADORA uses its own item class but is also exposed as BlockItem; that class
     * receives the resolved block, not its holder.
     */
    public static final DeferredHolder<Item, BlockItem> ARMAZON_PERFORADORA = REGISTRY.register("armazon_perforadora",
            () -> new ArmazonPerforadoraBlockItem(IndtustrialbuildCustomBlocks.ARMAZON_PERFORADORA.get()));
    /**
     * The entity holder itself is passed instead of calling .get(), so the entity type is not
     * resolved here. The two hex ints are handed unchanged to the spawn egg class.
     */
    public static final DeferredHolder<Item, MercaderNomadeSpawnEggItem> MERCADER_NOMADE_SPAWN_EGG =
            REGISTRY.register("mercader_nomade_spawn_egg",
                    () -> new MercaderNomadeSpawnEggItem(IndtustrialbuildCustomEntities.MERCADER_NOMADE, 0x8A6A3D, 0xD9B04C));
    // Torreta laser: partes
    public static final DeferredHolder<Item, TorretaLaserBaseBlockItem> TORRETA_LASER_BASE =
            REGISTRY.register("torreta_laser_base",
                    () -> new TorretaLaserBaseBlockItem(IndtustrialbuildCustomBlocks.TORRETA_LASER_BASE.get()));
    /**
     * Each turret part wraps the block holder of the same name from IndtustrialbuildCustomBlocks.
     * Nothing checks that pairing, so passing the wrong holder would compile and the item would
     * place the wrong block.
     */
    public static final DeferredHolder<Item, TorretaLaserSoporteBlockItem> TORRETA_LASER_SOPORTE =
            REGISTRY.register("torreta_laser_soporte",
                    () -> new TorretaLaserSoporteBlockItem(IndtustrialbuildCustomBlocks.TORRETA_LASER_SOPORTE.get()));
    public static final DeferredHolder<Item, TorretaLaserCabezaBlockItem> TORRETA_LASER_CABEZA =
            REGISTRY.register("torreta_laser_cabeza",
                    () -> new TorretaLaserCabezaBlockItem(IndtustrialbuildCustomBlocks.TORRETA_LASER_CABEZA.get()));
    /**
     * The operator post follows the same pattern as the other turret parts: a dedicated item class
     * built around the resolved block inside the supplier.
     */
    public static final DeferredHolder<Item, TorretaLaserPuestoOperadorBlockItem> TORRETA_LASER_PUESTO_OPERADOR =
            REGISTRY.register("torreta_laser_puesto_operador",
                    () -> new TorretaLaserPuestoOperadorBlockItem(IndtustrialbuildCustomBlocks.TORRETA_LASER_PUESTO_OPERADOR.get()));
    // Control de la torreta: no se apila.
    public static final DeferredHolder<Item, TorretaLaserControlItem> TORRETA_LASER_CONTROL =
            REGISTRY.register("torreta_laser_control",
                    () -> new TorretaLaserControlItem(new Item.Properties().stacksTo(1)));

    /**
     * The bronze tools pass a no-argument constructor reference as the supplier, so this class
     * hands them no block, name or properties; any tool stats must be changed in those classes,
     * not here.
     */
    public static final DeferredHolder<Item, BroncePickaxeItem> PICO_DE_BRONCE = REGISTRY.register("pico_de_bronce", BroncePickaxeItem::new);
    public static final DeferredHolder<Item, BronceAxeItem> HACHA_DE_BRONCE = REGISTRY.register("hacha_de_bronce", BronceAxeItem::new);
    public static final DeferredHolder<Item, BronceShovelItem> PALA_DE_BRONCE = REGISTRY.register("pala_de_bronce", BronceShovelItem::new);
    public static final DeferredHolder<Item, BronceHoeItem> AZADA_DE_BRONCE = REGISTRY.register("azada_de_bronce", BronceHoeItem::new);
    public static final DeferredHolder<Item, BronceSwordItem> ESPADA_DE_BRONCE = REGISTRY.register("espada_de_bronce", BronceSwordItem::new);

    /**
     * CeldaEnergiaLaserItem, CapsulaUuMateriaItem and ChatarraItem are standalone items with no
     * block. Like the bronze tools, each is built from its no-argument constructor.
     */
    public static final DeferredHolder<Item, CeldaEnergiaLaserItem> CELDA_ENERGIA_LASER =
            REGISTRY.register("celda_energia_laser", CeldaEnergiaLaserItem::new);

    /**
     * Machines with a dedicated item class skip the bloque helper and build their class around the
     * resolved block. The named holder in IndtustrialbuildCustomBlocks must exist and be
     * registered, or get() fails when this supplier runs.
     */
    public static final DeferredHolder<Item, HornoInduccionBlockItem> HORNO_INDUCCION =
            REGISTRY.register("horno_induccion",
                    () -> new HornoInduccionBlockItem(IndtustrialbuildCustomBlocks.HORNO_INDUCCION.get()));
    public static final DeferredHolder<Item, FabricadorUuMateriaBlockItem> FABRICADOR_UU_MATERIA =
            REGISTRY.register("fabricador_uu_materia",
                    () -> new FabricadorUuMateriaBlockItem(IndtustrialbuildCustomBlocks.FABRICADOR_UU_MATERIA.get()));
    public static final DeferredHolder<Item, CapsulaUuMateriaItem> CAPSULA_UU_MATERIA =
            REGISTRY.register("capsula_uu_materia", CapsulaUuMateriaItem::new);
    public static final DeferredHolder<Item, PcDigitalizadorBlockItem> PC_DIGITALIZADOR =
            REGISTRY.register("pc_digitalizador",
                    () -> new PcDigitalizadorBlockItem(IndtustrialbuildCustomBlocks.PC_DIGITALIZADOR.get()));
    public static final DeferredHolder<Item, ChatarraItem> CHATARRA =
            REGISTRY.register("chatarra", ChatarraItem::new);

    // -- Ayudantes para registrar bloques e items simples con nombre y ayuda --
    private static DeferredHolder<Item, BloqueSimpleItem> bloque(String id, Supplier<? extends Block> bloque, String nombre, String... ayuda) {
        // The block holder is passed through as a Supplier, and get() is called only inside the
        // item supplier, so static field initialisers can pass a DeferredHolder without resolving
        // it early. The ayuda varargs may be empty: MENA_BAUXITA_PROFUNDA passes none and gets a
        // zero-length array, while LAVADORA_MINERALES passes three lines.
        return REGISTRY.register(id, () -> new BloqueSimpleItem(bloque.get(), nombre, ayuda));
    }

    /**
     * Same as bloque, but for items without a block. There is no Item.Properties parameter, so
     * entries that need one call REGISTRY.register themselves. ELECTRODO_CARBONO does this to set
     * durability(16), which in vanilla also limits the stack to one. Its help text "Rinde 16
     * lingotes" repeats that number as plain text, so the two must be edited together.
     */
    private static DeferredHolder<Item, ItemSimple> item(String id, String nombre, String... ayuda) {
        return REGISTRY.register(id, () -> new ItemSimple(nombre, ayuda));
    }

    // -- Menas de bauxita --------------------------------------------------------
    public static final DeferredHolder<Item, BloqueSimpleItem> MENA_BAUXITA = bloque("mena_bauxita", IndtustrialbuildCustomBlocks.MENA_BAUXITA,
            "Mena de Bauxita", "Mineral de aluminio, cerca de la superficie");
    public static final DeferredHolder<Item, BloqueSimpleItem> MENA_BAUXITA_PROFUNDA = bloque("mena_bauxita_profunda", IndtustrialbuildCustomBlocks.MENA_BAUXITA_PROFUNDA, "Mena de Bauxita de Pizarra Profunda");

    // -- Menas profundas (de pizarra profunda) + bloque de aluminio ----------------
    public static final DeferredHolder<Item, BloqueSimpleItem> MENA_ESTANO_PROFUNDA = bloque("mena_estano_profunda", IndtustrialbuildCustomBlocks.MENA_ESTANO_PROFUNDA, "Mena de Estaño de Pizarra Profunda");
    /**
     * The deepslate ore items refer to their block holders by field, so each needs a same-named
     * entry in IndtustrialbuildCustomBlocks or this class will not compile.
     */
    public static final DeferredHolder<Item, BloqueSimpleItem> MENA_PLOMO_PROFUNDA = bloque("mena_plomo_profunda", IndtustrialbuildCustomBlocks.MENA_PLOMO_PROFUNDA, "Mena de Plomo de Pizarra Profunda");
    public static final DeferredHolder<Item, BloqueSimpleItem> MENA_PLATA_PROFUNDA = bloque("mena_plata_profunda", IndtustrialbuildCustomBlocks.MENA_PLATA_PROFUNDA, "Mena de Plata de Pizarra Profunda");
    public static final DeferredHolder<Item, BloqueSimpleItem> MENA_URANIO_PROFUNDA = bloque("mena_uranio_profunda", IndtustrialbuildCustomBlocks.MENA_URANIO_PROFUNDA, "Mena de Uranio de Pizarra Profunda");
    /**
     * BLOQUE_ALUMINIO is grouped with the ores, but like them it only passes a display name and no
     * help lines.
     */
    public static final DeferredHolder<Item, BloqueSimpleItem> BLOQUE_ALUMINIO = bloque("bloque_aluminio", IndtustrialbuildCustomBlocks.BLOQUE_ALUMINIO, "Bloque de Aluminio");

    // -- Lavadora de minerales + celda electrolítica (nivel MT) ------------------
    public static final DeferredHolder<Item, BloqueSimpleItem> LAVADORA_MINERALES = bloque("lavadora_minerales", IndtustrialbuildCustomBlocks.LAVADORA_MINERALES,
            "Lavadora de Minerales", "MT (128 V) · 16 EU/t · 125 mB de agua por lavado",
            "Lava minerales triturados: más metal por mena", "Saca la Alúmina de la bauxita");
    /**
     * The voltage, EU/t and EU-per-ingot figures are plain tooltip strings, and nothing in this
     * class ties them to the machine's real behaviour. A balance change in the block means editing
     * these lines by hand. As a worked figure, 25.600 EU at 64 EU/t comes to 400 ticks per ingot
     * if the cell draws its full rate.
     */
    public static final DeferredHolder<Item, BloqueSimpleItem> CELDA_ELECTROLITICA = bloque("celda_electrolitica", IndtustrialbuildCustomBlocks.CELDA_ELECTROLITICA,
            "Celda Electrolítica", "MT (128 V) · 64 EU/t · 25.600 EU por lingote",
            "Alúmina + Electrodo de carbono → Aluminio");

    // -- Cableado por capas (electricidad) ---------------------------------------
    // Cada material muestra sus límites en la ayuda.
    public static final DeferredHolder<Item, BloqueSimpleItem> CABLEADO_COBRE_FINO = bloque("cableado_cobre_fino", IndtustrialbuildCustomBlocks.CABLEADO_COBRE_FINO,
            "Cableado de Cobre Fino", "BT · hasta 40 V · 2 A", "Se pega a piso, pared o techo");
    /**
     * The cabling tiers state their ceilings only in text, rising 40 V·2 A, 160 V·4 A, 160 V·10 A,
     * then 640 V·12 A for the AT cable. Copper and thick copper share the same voltage and differ
     * only in amperage.
     */
    public static final DeferredHolder<Item, BloqueSimpleItem> CABLEADO_COBRE = bloque("cableado_cobre", IndtustrialbuildCustomBlocks.CABLEADO_COBRE,
            "Cableado de Cobre", "BT/MT · hasta 160 V · 4 A", "Se pega a piso, pared o techo");
    public static final DeferredHolder<Item, BloqueSimpleItem> CABLEADO_COBRE_GRUESO = bloque("cableado_cobre_grueso", IndtustrialbuildCustomBlocks.CABLEADO_COBRE_GRUESO,
            "Cableado de Cobre Grueso", "MT · hasta 160 V · 10 A", "Para MT con mucha carga");
    public static final DeferredHolder<Item, BloqueSimpleItem> CABLEADO_AT = bloque("cableado_at", IndtustrialbuildCustomBlocks.CABLEADO_AT,
            "Cable AT con Pantalla", "AT · hasta 640 V · 12 A", "Del tablero de AT a la bornera");
    /**
     * The fibre entry is the only cabling whose help text says it carries data and no energy.
     */
    public static final DeferredHolder<Item, BloqueSimpleItem> CABLEADO_FIBRA = bloque("cableado_fibra", IndtustrialbuildCustomBlocks.CABLEADO_FIBRA,
            "Fibra Óptica", "Datos · no lleva energía", "Une PC, Laptops y CNC");
    /**
     * The terminal block's help lists the devices it attaches to. The behaviour behind that text
     * belongs to its block, not to this item.
     */
    public static final DeferredHolder<Item, BloqueSimpleItem> BORNERA = bloque("bornera", IndtustrialbuildCustomBlocks.BORNERA,
            "Bornera", "Se atornilla a un generador, batería, transformador o máquina de AT",
            "Conecta el cableado a ese aparato");
    /**
     * The two outlet items differ only in their text: 3 sockets at 32 V against 2 sockets at 128
     * V, both with 8 A protection.
     */
    public static final DeferredHolder<Item, BloqueSimpleItem> TOMACORRIENTE_BT = bloque("tomacorriente_bt", IndtustrialbuildCustomBlocks.TOMACORRIENTE_BT,
            "Tomacorriente BT", "3 tomas para máquinas de BT (32 V) · protección de 8 A",
            "Se alimenta con cableado por arriba, abajo o los costados");
    public static final DeferredHolder<Item, BloqueSimpleItem> TOMACORRIENTE_MT = bloque("tomacorriente_mt", IndtustrialbuildCustomBlocks.TOMACORRIENTE_MT,
            "Tomacorriente MT", "2 tomas industriales para máquinas de MT (128 V) · protección de 8 A",
            "Se alimenta con cableado por arriba, abajo o los costados");
    /**
     * The AT board text describes input from above and four protected outputs, each to be run with
     * CABLEADO_AT to a bornera.
     */
    public static final DeferredHolder<Item, BloqueSimpleItem> TABLERO_AT = bloque("tablero_at", IndtustrialbuildCustomBlocks.TABLERO_AT,
            "Tablero de AT", "Entrada AT por arriba · 4 salidas con palanca y protección de 12 A",
            "Cada salida se tiende con Cable AT con Pantalla hasta una bornera");

    // -- Línea eléctrica (MT / BT) ------------------------------------------------
    // Cables de equipo: van entre el tomacorriente y la máquina con clic
    // (conexiones de dos puntos, máx. 6 bloques).
    public static final DeferredHolder<Item, ItemSimple> CABLE_EQUIPO_BT = item("cable_equipo_bt",
            "Cable de Equipo BT", "Clic en un Tomacorriente BT y después en la máquina (máx. 6 bloques)");
    /**
     * The equipment cables go through item(), not bloque(), so they are not block items. Their
     * 6-block reach appears only in the help text.
     */
    public static final DeferredHolder<Item, ItemSimple> CABLE_EQUIPO_MT = item("cable_equipo_mt",
            "Cable de Equipo MT", "Clic en un Tomacorriente MT y después en la máquina (máx. 6 bloques)");
    // El aislador de pared es el pasamuros del tendido aéreo: se instala por
    // donde un cable aéreo entra a un edificio.
    public static final DeferredHolder<Item, BloqueSimpleItem> AISLADOR_PARED = bloque("aislador_pared", IndtustrialbuildCustomBlocks.AISLADOR_PARED,
            "Aislador de Pared", "Por donde el cable aéreo entra a un edificio",
            "Acepta Cobre y Aluminio-Acero · el cableado lo alimenta por los costados");

    // -- Tendido eléctrico (postes) -------------------------------------------------
    public static final DeferredHolder<Item, BloqueSimpleItem> POSTE_MADERA = bloque("poste_madera", IndtustrialbuildCustomBlocks.POSTE_MADERA,
            "Poste de Madera", "BT/MT · cable de Cobre · 7 de alto",
            "El cableado que llega a su base lo alimenta");
    /**
     * The wooden and metal poles are told apart here only by their help text: voltage tier,
     * accepted cable material and height (7 against 9).
     */
    public static final DeferredHolder<Item, BloqueSimpleItem> POSTE_METALICO = bloque("poste_metalico", IndtustrialbuildCustomBlocks.POSTE_METALICO,
            "Poste Metálico", "AT · cable de Aluminio-Acero · 9 de alto",
            "El cableado que llega a su base lo alimenta");

    // -- Petróleo natural (yacimientos) -----------------------------------------------
    // Indican DÓNDE hay petróleo debajo.
    public static final DeferredHolder<Item, BloqueSimpleItem> ROCA_BITUMINOSA = bloque("roca_bituminosa", IndtustrialbuildCustomBlocks.ROCA_BITUMINOSA,
            "Roca Bituminosa", "Roca de los yacimientos de petróleo",
            "Si la ves al cavar, hay petróleo debajo");
    /**
     * The oil-field markers only register block items with descriptive text. Where they generate
     * in the world is not set in this class.
     */
    public static final DeferredHolder<Item, BloqueSimpleItem> TIERRA_IMPREGNADA = bloque("tierra_impregnada", IndtustrialbuildCustomBlocks.TIERRA_IMPREGNADA,
            "Tierra Impregnada", "Marca una filtración de petróleo");
    public static final DeferredHolder<Item, BloqueSimpleItem> ARENA_IMPREGNADA = bloque("arena_impregnada", IndtustrialbuildCustomBlocks.ARENA_IMPREGNADA,
            "Arena Impregnada", "Marca una filtración de petróleo");
    /**
     * The three vent variants share the bloque helper, and the size of the deposit beneath each
     * (large, colossal, large) is only stated in text.
     */
    public static final DeferredHolder<Item, BloqueSimpleItem> RESPIRADERO_PETROLEO = bloque("respiradero_petroleo", IndtustrialbuildCustomBlocks.RESPIRADERO_PETROLEO,
            "Respiradero de Petróleo", "Punta de un Géiser activo · hace erupción cada tanto",
            "Debajo hay un yacimiento grande");
    public static final DeferredHolder<Item, BloqueSimpleItem> RESPIRADERO_MAYOR = bloque("respiradero_mayor", IndtustrialbuildCustomBlocks.RESPIRADERO_MAYOR,
            "Respiradero Mayor", "Centro de un Géiser colosal · 3x3 bloques",
            "Debajo hay un yacimiento colosal");
    public static final DeferredHolder<Item, BloqueSimpleItem> RESPIRADERO_MARINO = bloque("respiradero_marino", IndtustrialbuildCustomBlocks.RESPIRADERO_MARINO,
            "Respiradero Marino", "Fondo del mar · burbujas y mancha en la superficie",
            "Debajo hay un yacimiento grande");
    /**
     * The pile's help says each section uses up one Pilote from the inventory. The item itself is
     * a plain BloqueSimpleItem, so any such consumption has to come from its block.
     */
    public static final DeferredHolder<Item, BloqueSimpleItem> PILOTE_MARINO = bloque("pilote_marino", IndtustrialbuildCustomBlocks.PILOTE_MARINO,
            "Pilote Marino", "Ponlo sobre el agua: baja solo hasta el fondo",
            "Cada tramo gasta un Pilote del inventario");
    // Torres de alta tensión: se unen a otras torres o a los bornes TX de una Subestación.
    public static final DeferredHolder<Item, BloqueSimpleItem> TORRE_ALTA_TENSION = bloque("torre_alta_tension", IndtustrialbuildCustomBlocks.TORRE_ALTA_TENSION,
            "Torre de Alta Tensión", "TX · cable de Alta Tensión · base 5×5 y 20 de alto",
            "Se une a otras torres o a los bornes TX de una Subestación");
    // Rollos de cable: un ítem por material (el material lo da el tipo, no el estado).
    public static final DeferredHolder<Item, RolloCableItem> ROLLO_COBRE =
            REGISTRY.register("rollo_cable_cobre", () -> new RolloCableItem(TipoTendido.COBRE));
    /**
     * Only the TipoTendido constant passed in tells the three RolloCableItem entries apart. A new
     * cable material needs its own constant and its own registration with a new id.
     */
    public static final DeferredHolder<Item, RolloCableItem> ROLLO_ALUMINIO_ACERO =
            REGISTRY.register("rollo_cable_aluminio_acero", () -> new RolloCableItem(TipoTendido.ALUMINIO_ACERO));
    public static final DeferredHolder<Item, RolloCableItem> ROLLO_ALTA_TENSION =
            REGISTRY.register("rollo_cable_alta_tension", () -> new RolloCableItem(TipoTendido.ALTA_TENSION));
    /**
     * The field is named CARRETE, but the saved id is "carrete_madera"; lookups by id must use the
     * latter.
     */
    public static final DeferredHolder<Item, ItemSimple> CARRETE = item("carrete_madera", "Carrete de Madera",
            "Para enrollar cable aéreo");

    // -- Seguridad de circuito --------------------------------------------------------
    // Los fusibles van EN LÍNEA con el cableado y se clican para abrir/rearmar.
    public static final DeferredHolder<Item, BloqueSimpleItem> FUSIBLE = bloque("fusible", IndtustrialbuildCustomBlocks.FUSIBLE,
            "Fusible", "Va en línea con el cable, pegado a una pared",
            "Salta si pasa más corriente que su límite",
            "Clic: abrir/rearmar · Shift+clic: cambiar límite");

    // -- Iluminación (LED, BT) --
    public static final DeferredHolder<Item, BloqueSimpleItem> PANEL_LED = bloque("panel_led", IndtustrialbuildCustomBlocks.PANEL_LED,
            "Panel LED", "BT (32 V) · 1 EU/t · luz 15", "Se pega a paredes, techo y suelo", "Sin energía se apaga");
    public static final DeferredHolder<Item, BloqueSimpleItem> BLOQUE_LED = bloque("bloque_led", IndtustrialbuildCustomBlocks.BLOQUE_LED,
            "Bloque LED", "BT (32 V) · 1 EU/t · luz 15", "Sin energía se apaga");

    // -- Subestación (multibloque, transmisión ↔ niveles) --
    public static final DeferredHolder<Item, BloqueSimpleItem> SUBESTACION = bloque("subestacion", IndtustrialbuildCustomBlocks.SUBESTACION,
            "Subestación", "Transmisión (2048 V) <-> AT / MT / BT · hasta 8.192 EU/t",
            "Recinto de 9×9 y 4 de alto: necesita ese lugar libre",
            "TX: cable arriba de los bornes altos",
            "Fábrica: cable pegado a la valla del lado de los bornes de salida");

    // -- Items de materiales --
    // Materiales intermedios del aluminio: se procesan en la Lavadora de
    // Minerales y la Celda Electrolitica.

    public static final DeferredHolder<Item, ItemSimple> POLVO_BAUXITA = item("polvo_bauxita",
            "Polvo de Bauxita", "Lavalo en la Lavadora de Minerales");

    /**
     * Alumina, red mud, gallium and stone dust are the outputs of washing bauxite. Their text
     * gives their next step, but no recipe is defined here.
     */
    public static final DeferredHolder<Item, ItemSimple> ALUMINA = item("alumina",
            "Alúmina", "Óxido de aluminio (proceso Bayer)", "Va a la Celda Electrolítica");

    /**
     * The help text says smelting red mud returns iron nuggets. That depends on a smelting recipe,
     * and nothing in this class enforces it.
     */
    public static final DeferredHolder<Item, ItemSimple> BARRO_ROJO = item("barro_rojo",
            "Barro Rojo", "Residuo del proceso Bayer", "Fundido devuelve pepitas de hierro");

    /**
     * Gallium dust's text links it to making LEDs, which ties it to the LED component item
     * registered at the end of this class.
     */
    public static final DeferredHolder<Item, ItemSimple> POLVO_GALIO = item("polvo_galio",
            "Polvo de Galio", "Metal raro que sale al lavar bauxita", "Se usa para hacer LEDs");

    public static final DeferredHolder<Item, ItemSimple> POLVO_PIEDRA = item("polvo_piedra",
            "Polvo de Piedra", "El barro que queda al lavar minerales");

    // Electrodo de carbono: insumo que se consume en la Celda Electrolitica (16 usos).
    public static final DeferredHolder<Item, ItemSimple> ELECTRODO_CARBONO = REGISTRY.register("electrodo_carbono",
            () -> new ItemSimple(new Item.Properties().durability(16),
                    "Electrodo de Carbono", "Se gasta en la Celda Electrolítica", "Rinde 16 lingotes de aluminio"));

    // -- Items de aluminio y metales purificados --
    public static final DeferredHolder<Item, ItemSimple> LINGOTE_ALUMINIO = item("lingote_aluminio",
            "Lingote de Aluminio", "Liviano y buen conductor", "Para cables de alta tensión");

    /**
     * ALAMBRE_ALUMINIO and PLATA_TRITURADA pass only a name, so their help arrays are empty.
     */
    public static final DeferredHolder<Item, ItemSimple> ALAMBRE_ALUMINIO = item("alambre_aluminio",
            "Alambre de Aluminio");

    public static final DeferredHolder<Item, ItemSimple> PLATA_TRITURADA = item("plata_triturada",
            "Plata Triturada");

    /**
     * The six purified metals share the help line "se funde a 1 lingote". That yield is only
     * stated as text and has to match whatever smelting recipes the mod defines.
     */
    public static final DeferredHolder<Item, ItemSimple> HIERRO_PURIFICADO = item("hierro_purificado",
            "Hierro Purificado", "Mineral lavado: se funde a 1 lingote");

    public static final DeferredHolder<Item, ItemSimple> COBRE_PURIFICADO = item("cobre_purificado",
            "Cobre Purificado", "Mineral lavado: se funde a 1 lingote");

    public static final DeferredHolder<Item, ItemSimple> ESTANO_PURIFICADO = item("estano_purificado",
            "Estaño Purificado", "Mineral lavado: se funde a 1 lingote");

    public static final DeferredHolder<Item, ItemSimple> PLOMO_PURIFICADO = item("plomo_purificado",
            "Plomo Purificado", "Mineral lavado: se funde a 1 lingote");

    public static final DeferredHolder<Item, ItemSimple> ORO_PURIFICADO = item("oro_purificado",
            "Oro Purificado", "Mineral lavado: se funde a 1 lingote");

    public static final DeferredHolder<Item, ItemSimple> PLATA_PURIFICADA = item("plata_purificada",
            "Plata Purificada", "Mineral lavado: se funde a 1 lingote");

    // -- Electronica --

    public static final DeferredHolder<Item, ItemSimple> SOLDADURA = item("soldadura",
            "Soldadura", "Aleación de estaño y plomo", "Para armar circuitos y conexiones");

    /**
     * LED is the component item registered with id "led". It is separate from the placeable
     * BLOQUE_LED and PANEL_LED, whose ids are "bloque_led" and "panel_led".
     */
    public static final DeferredHolder<Item, ItemSimple> LED = item("led",
            "LED", "Diodo de galio: mucha luz con poca energía");

}
