package net.mcreator.indtustrialbuild.init;

import java.util.Set;
import java.util.function.Supplier;

import net.mcreator.indtustrialbuild.client.ManualCategorizer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Every member is static; the class holds the deferred register, the six tab holders, the section
 * codes and the two sorting helpers.
 */
public class IndtustrialbuildIndustrialTab {
    /**
     * Every tab below is registered through this one register under the indtustrialbuild
     * namespace, and the holders resolve only once the register has been attached to the mod event
     * bus. It must stay declared above the tab fields. Static initializers run top to bottom, and
     * pestana calls REGISTRY.register while those fields are set; declared below them, it would
     * still be null and class loading would fail with a NullPointerException.
     */
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "indtustrialbuild");

    /**
     * seccion returns these section codes, and the display filter compares them with each tab's
     * own code. Only their distinctness matters, because the order of tabs on screen comes from
     * the withTabsBefore chain. A new section needs a new code, a tab built with that code and a
     * branch in seccion that returns it; without all three its items appear in no tab.
     */
    static final int MAQUINAS = 0, ENERGIA = 1, TUBERIAS = 2, HERRAMIENTAS = 3, ARMADURAS = 4, MATERIALES = 5;

    /**
     * First tab of the chain: its despuesDe is null, so it gets no withTabsBefore constraint. Each
     * following tab names the previous tab's id, which gives the order Máquinas, Energía,
     * Tuberías, Herramientas, Armaduras, Materiales. The icon lambdas are suppliers, so the blocks
     * and items they read are looked up when a tab asks for its icon, not while this class is
     * initialized.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> INDUSTRIAL_TAB = pestana("industrial_tab", "Industrial Build: Máquinas", MAQUINAS, null,
            () -> new ItemStack(IndtustrialbuildModBlocks.TRITURADORA.get()));
    /**
     * The despuesDe string must match the previous tab's id exactly, because pestana turns it into
     * indtustrialbuild:<id>; a typo would point at a tab id that is not registered.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ENERGIA_TAB = pestana("industrial_energia", "Industrial Build: Energía y Red", ENERGIA, "industrial_tab",
            () -> new ItemStack(IndtustrialbuildModBlocks.GENERADOR.get()));
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TUBERIAS_TAB = pestana("industrial_tuberias", "Industrial Build: Tuberías", TUBERIAS, "industrial_energia",
            () -> new ItemStack(IndtustrialbuildModBlocks.TUBERIA_DIAMANTE_V_1.get()));
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> HERRAMIENTAS_TAB = pestana("industrial_herramientas", "Industrial Build: Herramientas y Armas", HERRAMIENTAS, "industrial_tuberias",
            () -> new ItemStack(IndtustrialbuildModItems.LLAVE_INGLESA.get()));
    /**
     * Unlike the other icons, this one uses the registrar field directly instead of calling get()
     * on a deferred holder, so it reads ArmaduraCarbonoRegistrar.CASCO_CARBONO at the moment the
     * icon is built.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ARMADURAS_TAB = pestana("industrial_armaduras", "Industrial Build: Armaduras", ARMADURAS, "industrial_herramientas",
            () -> new ItemStack(ArmaduraCarbonoRegistrar.CASCO_CARBONO));
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MATERIALES_TAB = pestana("industrial_materiales", "Industrial Build: Materiales", MATERIALES, "industrial_armaduras",
            () -> new ItemStack(IndtustrialbuildModItems.LINGOTE_DE_ESTANO.get()));

    // Pestaña industrial con su icono; solo muestra los items de su sección.
    private static DeferredHolder<CreativeModeTab, CreativeModeTab> pestana(
            String id, String titulo, int seccion, String despuesDe, Supplier<ItemStack> icono) {
        // Registration is deferred: this builder lambda runs when the register fires, and the
        // returned holder is what the static fields keep until then. The id becomes the tab's
        // registry path under indtustrialbuild.
        return REGISTRY.register(id, () -> {
            // Component.literal shows the title exactly as written rather than looking it up as a
            // translation key.
            var b = CreativeModeTab.builder().title(Component.literal(titulo)).icon(icono)
                    .displayItems((params, tab) -> todos((st, vis) -> {
                        // Empty stacks are dropped before classification. A stack reaches the real
                        // tab output only when seccion matches this tab's code. seccion returns a
                        // single code per item, so each non-empty listed item lands in exactly one
                        // of the six tabs, and the caller's visibility passes through unchanged.
                        if (!st.isEmpty() && seccion(st) == seccion) tab.accept(st, vis);
                    }));
            // A null despuesDe means no ordering constraint; any other value names the tab this
            // one must follow.
            if (despuesDe != null)
                b.withTabsBefore(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", despuesDe));
            // The display callback is stored in the built tab and runs only when the game builds
            // the tab contents, after items are registered, not here.
            return b.build();
        });
    }

    // Piezas de red eléctrica; el cableado y los rollos se reconocen por prefijo.
    private static final java.util.Set<String> RED = java.util.Set.of("bornera", "tablero_at",
            "aislador_pared", "poste_madera", "poste_metalico", "torre_alta_tension", "carrete_madera",
            "tomacorriente_bt", "tomacorriente_mt", "cable_equipo_bt", "cable_equipo_mt",
            "fusible", "multimetro", "subestacion", "panel_led", "bloque_led");

    /**
     * Maps a stack to one of the six section codes using only the item's registry path; the
     * namespace is ignored, so equal paths in different namespaces get the same section. Example:
     * the path 'rollo_cobre' matches the rollo_ prefix and returns ENERGIA without calling
     * ManualCategorizer.
     */
    static int seccion(ItemStack st) {
        // The built-in item registry is a defaulted registry, so an item missing from it yields
        // the registry's default key rather than null.
        ResourceLocation k = BuiltInRegistries.ITEM.getKey(st.getItem());
        String id = k.getPath();
        // This check runs first, so anything in RED or carrying the cableado_ or rollo_ prefix
        // goes to ENERGIA even if ManualCategorizer would place it elsewhere. New cableado_ or
        // rollo_ items are covered by the prefixes alone; other network pieces must be added to
        // RED by their exact path.
        if (RED.contains(id) || id.startsWith("cableado_") || id.startsWith("rollo_")) return ENERGIA;
        // El resto se clasifica por ID con las categorías del manual.
        return switch (ManualCategorizer.categorize(id)) {
            // Several categorizer numbers share a tab: 1 and 5 go to HERRAMIENTAS, 3 and 7 to
            // MAQUINAS, and 2 to ENERGIA, the same tab the RED check uses.
            case 1, 5 -> HERRAMIENTAS;
            case 2 -> ENERGIA;
            case 3, 7 -> MAQUINAS;
            case 4 -> TUBERIAS;
            case 6 -> ARMADURAS;
            // Bombas y refinería van con las máquinas; lo demás de esta categoría a materiales.
            case 10 -> (id.contains("bomba") || id.contains("refineria") ? MAQUINAS : MATERIALES);
            // Any other category number falls back to MATERIALES, so every non-empty stack that
            // gets here is assigned some tab.
            default -> MATERIALES;
        };
    }

    // Los items de los registrars propios pueden ser null si aún no se registraron.
    private static void todos(CreativeModeTab.Output tab) {
        // Master list shared by all six tabs. The order here sets each item's position within its
        // tab, but grouping lines here does not choose the tab; seccion does. Registrar fields
        // hold plain items and are tested before use, while entries read through get() on deferred
        // holders are used directly. Listing the same item twice would add it twice to its tab,
        // which vanilla's tab builder rejects with an exception.
        if (net.mcreator.indtustrialbuild.init.GafasIngenieriaRegistrar.GAFAS_INGENIERIA != null)
            tab.accept(net.mcreator.indtustrialbuild.init.GafasIngenieriaRegistrar.GAFAS_INGENIERIA);
        // The one-argument accept comes from Output's default methods. It wraps the item in a
        // one-count stack with parent-and-search-tabs visibility before calling the lambda in
        // pestana.
        tab.accept(IndtustrialbuildModBlocks.MINERAL_DE_ESTANO.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.MINERAL_DE_PLOMO.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.MINERAL_DE_PLATA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.M_INERAL_DE_URANIO.get().asItem());
        tab.accept(IndtustrialbuildCustomItems.MENA_BAUXITA.get());
        tab.accept(IndtustrialbuildCustomItems.MENA_BAUXITA_PROFUNDA.get());
        tab.accept(IndtustrialbuildCustomItems.MENA_ESTANO_PROFUNDA.get());
        tab.accept(IndtustrialbuildCustomItems.MENA_PLOMO_PROFUNDA.get());
        tab.accept(IndtustrialbuildCustomItems.MENA_PLATA_PROFUNDA.get());
        tab.accept(IndtustrialbuildCustomItems.MENA_URANIO_PROFUNDA.get());
        tab.accept(IndtustrialbuildModBlocks.TRONCO_MEZQUITE.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TRONCO_MEZQUITE_CON_RESINA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.HOJA_MEZQUITE.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.BROTE_DE_MEZQUITE.get().asItem());
        tab.accept(IndtustrialbuildModItems.RESINA_M_EZQUITE.get());
        tab.accept(IndtustrialbuildModItems.GOMA_MEZQUITE.get());
        tab.accept(IndtustrialbuildModItems.LINGOTE_DE_ESTANO.get());
        tab.accept(IndtustrialbuildModItems.LINGOTE_DE_PLOMO.get());
        tab.accept(IndtustrialbuildModItems.LINGOTE_DE_PLATA.get());
        tab.accept(IndtustrialbuildModItems.LINGOTE_DE_BRONCE.get());
        tab.accept(IndtustrialbuildModItems.LINGOTE_DE_ACERO.get());
        tab.accept(IndtustrialbuildCustomItems.LINGOTE_ALUMINIO.get());
        tab.accept(IndtustrialbuildModItems.BARRA_DE_HIERRO.get());
        tab.accept(IndtustrialbuildModItems.BARRA_DE_BRONCE.get());
        tab.accept(IndtustrialbuildModItems.BARRA_DE_ACERO.get());
        tab.accept(IndtustrialbuildModBlocks.BLOQUE_DE_ESTANO.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.BLOQUE_DE_PLOMO.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.BLOQUE_DE_BRONCE.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.BLOQUE_DE_ACERO.get().asItem());
        tab.accept(IndtustrialbuildModItems.CASING_ESTANO.get());
        tab.accept(IndtustrialbuildModItems.CASING_HIERRO.get());
        tab.accept(IndtustrialbuildModItems.CASING_COBRE.get());
        tab.accept(IndtustrialbuildModItems.CASING_PLOMO.get());
        tab.accept(IndtustrialbuildModItems.CASING_BRONCE.get());
        tab.accept(IndtustrialbuildModItems.CASING_ORO.get());
        tab.accept(IndtustrialbuildModItems.CASING_ACERO.get());
        tab.accept(IndtustrialbuildModItems.ESTANO_TRITURADO.get());
        tab.accept(IndtustrialbuildModItems.PLOMO_TRITURADO.get());
        tab.accept(IndtustrialbuildModItems.HIERRO_TRITURADO.get());
        tab.accept(IndtustrialbuildModItems.COBRE_TRITURADO.get());
        tab.accept(IndtustrialbuildModItems.ORO_TRITURADO.get());
        tab.accept(IndtustrialbuildModItems.URANIO_TRITURADO.get());
        tab.accept(IndtustrialbuildCustomItems.PLATA_TRITURADA.get());
        tab.accept(IndtustrialbuildCustomItems.HIERRO_PURIFICADO.get());
        tab.accept(IndtustrialbuildCustomItems.COBRE_PURIFICADO.get());
        tab.accept(IndtustrialbuildCustomItems.ESTANO_PURIFICADO.get());
        tab.accept(IndtustrialbuildCustomItems.PLOMO_PURIFICADO.get());
        tab.accept(IndtustrialbuildCustomItems.ORO_PURIFICADO.get());
        tab.accept(IndtustrialbuildCustomItems.PLATA_PURIFICADA.get());
        tab.accept(IndtustrialbuildModItems.POLVOHIERRO.get());
        tab.accept(IndtustrialbuildModItems.POLVO_COBRE.get());
        tab.accept(IndtustrialbuildModItems.POLVO_ORO.get());
        tab.accept(IndtustrialbuildModItems.POLVO_ESTANO.get());
        tab.accept(IndtustrialbuildModItems.POLVO_PLOMO.get());
        tab.accept(IndtustrialbuildModItems.POLVO_PLATA.get());
        tab.accept(IndtustrialbuildModItems.POLVO_BRONCE.get());
        tab.accept(IndtustrialbuildModItems.POLVO_ACERO.get());
        tab.accept(IndtustrialbuildModItems.POLVO_CARBON.get());
        tab.accept(IndtustrialbuildModItems.POLVO_LAPIZ_LAZULI.get());
        tab.accept(IndtustrialbuildCustomItems.POLVO_BAUXITA.get());
        tab.accept(IndtustrialbuildCustomItems.ALUMINA.get());
        tab.accept(IndtustrialbuildCustomItems.BARRO_ROJO.get());
        tab.accept(IndtustrialbuildCustomItems.POLVO_GALIO.get());
        tab.accept(IndtustrialbuildCustomItems.POLVO_PIEDRA.get());
        tab.accept(IndtustrialbuildCustomItems.ELECTRODO_CARBONO.get());
        tab.accept(IndtustrialbuildCustomItems.SOLDADURA.get());
        tab.accept(IndtustrialbuildCustomItems.LED.get());
        tab.accept(IndtustrialbuildModItems.POLVO_OBSIDIANA.get());
        tab.accept(IndtustrialbuildModItems.POLVO_DIAMANTE.get());
        tab.accept(IndtustrialbuildModItems.POLVO_ESMERALDA.get());
        tab.accept(IndtustrialbuildModItems.POLVO_ENDER.get());
        tab.accept(IndtustrialbuildModItems.POLVO_OJO_ENDER.get());
        tab.accept(IndtustrialbuildModItems.PLACA_HIERRO.get());
        tab.accept(IndtustrialbuildModItems.PLACA_COBRE.get());
        tab.accept(IndtustrialbuildModItems.PLACA_ORO.get());
        tab.accept(IndtustrialbuildModItems.PLACA_ESTANO.get());
        tab.accept(IndtustrialbuildModItems.PLACA_PLOMO.get());
        tab.accept(IndtustrialbuildModItems.PLACA_BRONCE.get());
        tab.accept(IndtustrialbuildModItems.PLACA_ACERO.get());
        tab.accept(IndtustrialbuildModItems.PLACA_OBSIDIANA.get());
        tab.accept(IndtustrialbuildModItems.PLACA_LAPIZ_LAZULI.get());
        tab.accept(IndtustrialbuildModItems.PLACA_HIERRO_DENSA.get());
        tab.accept(IndtustrialbuildModItems.PLACA_COBRE_DENSA.get());
        tab.accept(IndtustrialbuildModItems.PLACA_ORO_DENSA.get());
        tab.accept(IndtustrialbuildModItems.PLACA_ESTANO_DENSA.get());
        tab.accept(IndtustrialbuildModItems.PLACA_PLOMO_DENSA.get());
        tab.accept(IndtustrialbuildModItems.PLACA_BRONCE_DENSA.get());
        tab.accept(IndtustrialbuildModItems.PLACA_ACERO_DENSA.get());
        tab.accept(IndtustrialbuildModItems.PLACA_OBSIDIANA_DENSA.get());
        tab.accept(IndtustrialbuildModItems.PLACA_LAPIZ_LAZULI_DENSA.get());
        tab.accept(IndtustrialbuildModItems.CIRCUITO_ELECTRICO.get());
        tab.accept(IndtustrialbuildModItems.BOBINA.get());
        tab.accept(IndtustrialbuildModItems.MOTOR_ELECTRICO.get());
        tab.accept(IndtustrialbuildModItems.CONDUCTOR_DE_CALOR.get());
        tab.accept(IndtustrialbuildModItems.ESCORIA.get());
        tab.accept(IndtustrialbuildModItems.BATERIA_RE.get());
        tab.accept(IndtustrialbuildModItems.BOLA_DE_CARBON.get());
        tab.accept(IndtustrialbuildModItems.BOLA_DE_CARBON_COMPRIMIDO.get());
        tab.accept(IndtustrialbuildModItems.FIBRA_DE_CARBONO_CRUDA.get());
        tab.accept(IndtustrialbuildModItems.MALLA_DE_CARBONO_CRUDO.get());
        tab.accept(IndtustrialbuildModItems.PLACA_DE_CARBONO.get());
        tab.accept(IndtustrialbuildModItems.LINGONTE_COMPUESTO.get());
        tab.accept(IndtustrialbuildModItems.COMPUESTO.get());
        tab.accept(IndtustrialbuildModItems.POLVODE_ENERGIA.get());
        tab.accept(IndtustrialbuildModItems.CRISTAL_DE_ENERGIA.get());
        tab.accept(IndtustrialbuildModItems.CELDA_VACIA.get());
        tab.accept(IndtustrialbuildModItems.CELDA_AGUA.get());
        tab.accept(IndtustrialbuildModItems.CELDA_AGUA_DESTILADA.get());
        tab.accept(IndtustrialbuildModItems.CELDA_REFRIGERANTE_10K.get());
        tab.accept(IndtustrialbuildModItems.CELDA_AIRECOMPRIMIDO.get());
        tab.accept(IndtustrialbuildModItems.CELDA_LAVA.get());
        tab.accept(IndtustrialbuildModItems.LATA_VACIA.get());
        tab.accept(IndtustrialbuildModItems.LATA_LLENA.get());
        tab.accept(IndtustrialbuildModItems.EXTRACTOR_DE_RESINA.get());
        // Same guard as the goggles at the top: the electric extractor is skipped when its
        // registrar field is still null.
        if (net.mcreator.indtustrialbuild.init.ExtractorElectricoRegistrar.EXTRACTOR_ELECTRICO != null)
            tab.accept(net.mcreator.indtustrialbuild.init.ExtractorElectricoRegistrar.EXTRACTOR_ELECTRICO);

        tab.accept(IndtustrialbuildModItems.CORTA_CABLES.get());
        tab.accept(IndtustrialbuildModItems.MARTILLO.get());
        tab.accept(IndtustrialbuildModItems.LLAVE_INGLESA.get());
        tab.accept(IndtustrialbuildModItems.CAJA_DE_HERRAMIENTAS.get());
        tab.accept(IndtustrialbuildCustomItems.PICO_DE_BRONCE.get());
        tab.accept(IndtustrialbuildCustomItems.HACHA_DE_BRONCE.get());
        tab.accept(IndtustrialbuildCustomItems.PALA_DE_BRONCE.get());
        tab.accept(IndtustrialbuildCustomItems.AZADA_DE_BRONCE.get());
        tab.accept(IndtustrialbuildCustomItems.ESPADA_DE_BRONCE.get());
        if (net.mcreator.indtustrialbuild.init.RifleLaserRegistrar.RIFLE_LASER != null)
            tab.accept(net.mcreator.indtustrialbuild.init.RifleLaserRegistrar.RIFLE_LASER);
        tab.accept(IndtustrialbuildCustomItems.CELDA_ENERGIA_LASER.get());
        if (net.mcreator.indtustrialbuild.init.EspadaElectricaRegistrar.ESPADA_ELECTRICA != null)
            tab.accept(net.mcreator.indtustrialbuild.init.EspadaElectricaRegistrar.ESPADA_ELECTRICA);
        if (net.mcreator.indtustrialbuild.init.TaladroElectricoRegistrar.TALADRO_ELECTRICO != null)
            tab.accept(net.mcreator.indtustrialbuild.init.TaladroElectricoRegistrar.TALADRO_ELECTRICO);
        if (net.mcreator.indtustrialbuild.init.ManualIndustrialRegistrar.MANUAL_INDUSTRIAL != null)
            tab.accept(net.mcreator.indtustrialbuild.init.ManualIndustrialRegistrar.MANUAL_INDUSTRIAL);

        // A single null test on the helmet gates all four carbon pieces; the chestplate, leggings
        // and boots are accepted without their own checks.
        if (net.mcreator.indtustrialbuild.init.ArmaduraCarbonoRegistrar.CASCO_CARBONO != null) {
            tab.accept(net.mcreator.indtustrialbuild.init.ArmaduraCarbonoRegistrar.CASCO_CARBONO);
            tab.accept(net.mcreator.indtustrialbuild.init.ArmaduraCarbonoRegistrar.PETO_CARBONO);
            tab.accept(net.mcreator.indtustrialbuild.init.ArmaduraCarbonoRegistrar.PANTALON_CARBONO);
            tab.accept(net.mcreator.indtustrialbuild.init.ArmaduraCarbonoRegistrar.BOTAS_CARBONO);
        }
        // The quantum armour set uses the same pattern, keyed on its helmet.
        if (net.mcreator.indtustrialbuild.init.ArmaduraQuantumRegistrar.CASCO_QUANTUM != null) {
            tab.accept(net.mcreator.indtustrialbuild.init.ArmaduraQuantumRegistrar.CASCO_QUANTUM);
            tab.accept(net.mcreator.indtustrialbuild.init.ArmaduraQuantumRegistrar.PETO_QUANTUM);
            tab.accept(net.mcreator.indtustrialbuild.init.ArmaduraQuantumRegistrar.PANTALON_QUANTUM);
            tab.accept(net.mcreator.indtustrialbuild.init.ArmaduraQuantumRegistrar.BOTAS_QUANTUM);
        }

        // Upgrades, wires, generators, rotors and converters follow. Whether each lands in
        // ENERGIA, MATERIALES or another tab depends on its path in seccion, not on this grouping.
        tab.accept(IndtustrialbuildModItems.MEJORA_SUBIR_FRECUENCIA.get());
        tab.accept(IndtustrialbuildModItems.MEJORA_ALMACENAMIENTO.get());
        tab.accept(IndtustrialbuildModItems.MEJORA_TRANSFORMADOR.get());
        tab.accept(IndtustrialbuildModItems.ALAMBRE_ESTANO.get());
        tab.accept(IndtustrialbuildModItems.ALAMBRE_COBRE.get());
        tab.accept(IndtustrialbuildModItems.ALAMBRE_ORO.get());
        tab.accept(IndtustrialbuildModItems.ALAMBRE_ALTO_VOLTAJE.get());
        tab.accept(IndtustrialbuildCustomItems.ALAMBRE_ALUMINIO.get());
        tab.accept(IndtustrialbuildModItems.FIBRA_VIDRIO_CRUDA.get());
        tab.accept(IndtustrialbuildModBlocks.GENERADOR.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.PANEL_SOLAR.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.GENERADOR_GAS.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.DINAMO_VAPOR.get().asItem());
        tab.accept(IndtustrialbuildModItems.PALA_DE_ROTOR_DE_MADERA.get());
        tab.accept(IndtustrialbuildModItems.PALA_DE_ROTOR_DE_HIERRO.get());
        tab.accept(IndtustrialbuildModItems.PALA_DE_ROTOR_DE_BRONCE.get());
        tab.accept(IndtustrialbuildModItems.PALA_DE_ROTOR_DE_ACERO.get());
        tab.accept(IndtustrialbuildModItems.PALA_DE_ROTOR_DE_FRIBRA_DE_CARBONO.get());
        tab.accept(IndtustrialbuildModItems.ROTOR_DE_MADERA_PARA_GENERADOR_EOLICO.get());
        tab.accept(IndtustrialbuildModItems.ROTOR_DE_HIERRO_PARA_GENERADOR_EOLICO.get());
        tab.accept(IndtustrialbuildModItems.ROTOR_DE_BRONCE_PARA_GENERADOR_EOLICO.get());
        tab.accept(IndtustrialbuildModItems.ROTOR_DE_ACERO_PARA_GENERADOR_EOLICO.get());
        tab.accept(IndtustrialbuildModItems.ROTOR_DE_FIBRA_DE_CARBONO_PARA_GENERADOR_EOLICO.get());
        tab.accept(IndtustrialbuildModBlocks.GENERADOR_EOLICO.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.CONVERTIDOR_CINETICO.get().asItem());
        tab.accept(IndtustrialbuildModItems.RUEDA_DE_MADERA.get());
        tab.accept(IndtustrialbuildModBlocks.RUEDA_HIDRAULICA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TRANSFORMADOR_LV.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TRANSFORMADOR_MV.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TRANSFORMADOR_HV.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.CONVERTIDOR_EU_FE.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.CONVERTIDOR_FE_EU.get().asItem());

        // Machine bodies, processing blocks, fluid buckets and the two pipe families come next.
        // The pipes reach TUBERIAS only if ManualCategorizer returns 4 for their paths.
        tab.accept(IndtustrialbuildModBlocks.CUERPO_PRINCIPAL_DE_LA_MAQUINA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.HORNO_DE_HIERRO.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TRITURADORA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.HORNO_ELECTRICO.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.COMPRESOR.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.MAQUINA_TREFILADORA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.MAQUINA_ENLATADORA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.CALENTADOR_ELECTRICO.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.LAVADORA_INDUSTRIAL.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.ALTO_HORNO.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.DESTILADOR_SOLAR.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.MARCADOR_INDUSTRIAL.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.PERFORADORA_INDUSTRIAL.get().asItem());
        tab.accept(IndtustrialbuildCustomItems.ARMAZON_PERFORADORA.get());
        tab.accept(IndtustrialbuildModBlocks.BOMBA_PETROLEO.get().asItem());
        tab.accept(IndtustrialbuildModItems.PETROLEO_CRUDO_BUCKET.get());
        tab.accept(IndtustrialbuildModItems.AGUA_DESTILADA_BUCKET.get());
        tab.accept(IndtustrialbuildModItems.REFRIGERANTE_BUCKET.get());
        tab.accept(IndtustrialbuildModBlocks.TANQUE_FLUIDO.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TUBERIA_FLUIDO_MADERA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TUBERIA_FLUIDO_PIEDRA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TUBERIA_FLUIDO_PIEDRA_LISA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TUBERIA_FLUIDO_HIERRO.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TUBERIA_FLUIDO_ORO.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TUBERIA_FLUIDO_ESMERALDA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TUBERIA_FLUIDO_OBSIDIANA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TUBERIA_FLUIDO_DIAMANTE.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TUBERIA_MADERA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TUBERIA_PIEDRA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TUBERIA_PIEDRA_LISA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TUBERIA_HIERRO.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TUBERIA_ORO.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TUBERIA_ESMERALDA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TUBERIA_DIAMANTE_V_1.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TUBERIA_OBSIDIANA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TUBERIA_PROVEEDORA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TUBERIA_PEDIDO.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TUBERIA_RUTA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TUBERIA_STOCK.get().asItem());
        tab.accept(IndtustrialbuildCustomItems.GENERADOR_CREATIVO.get());
        tab.accept(IndtustrialbuildModBlocks.MOTOR_ALTA_VELOCIDAD.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.VOLANTE_INERCIA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.CENTRIFUGA_GAS.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.INTERCAMBIADOR_CALOR.get().asItem());
        tab.accept(IndtustrialbuildModItems.CELDA_UF_6.get());
        tab.accept(IndtustrialbuildModItems.CELDA_REFRIGERANTE_50K.get());
        tab.accept(IndtustrialbuildModItems.CELDA_REFRIGERANTE_100K.get());
        tab.accept(IndtustrialbuildModItems.CELDA_REFRIGERANTE_100K_VACIO.get());
        tab.accept(IndtustrialbuildModItems.CELDA_REFRIGERANTE_50K_VACIO.get());
        tab.accept(IndtustrialbuildModItems.CELDA_CALIENTE.get());

        // Filtering keeps relative order within a tab, so the uranium and reactor items stay in
        // this sequence even when items from other sections between them are skipped.
        tab.accept(IndtustrialbuildModItems.POLVO_URANIO_238.get());
        tab.accept(IndtustrialbuildModItems.POLVO_URANIO_235.get());
        tab.accept(IndtustrialbuildModItems.LINGOTE_DE_URANIO_238.get());
        tab.accept(IndtustrialbuildModItems.LINGOTE_DE_URANIO_235.get());
        tab.accept(IndtustrialbuildModItems.URANIO_LIMPIO.get());
        tab.accept(IndtustrialbuildModItems.PEPA_DE_PLOMO.get());
        tab.accept(IndtustrialbuildModItems.POLVO_FLUOR.get());
        tab.accept(IndtustrialbuildModItems.SAL_VERDE_UF_4.get());
        tab.accept(IndtustrialbuildModItems.GAS_UF_6.get());
        tab.accept(IndtustrialbuildModItems.POLVO_URANIO_ENRIQUESIDO_MOX.get());
        tab.accept(IndtustrialbuildModBlocks.DESTILADOR_INDUSTRIAL.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.ENRIQUECEDOR_INDUSTRIAL.get().asItem());
        tab.accept(IndtustrialbuildModItems.VARILLA_VACIA_URANIO.get());
        tab.accept(IndtustrialbuildModItems.VARILLA_URANIO.get());
        tab.accept(IndtustrialbuildModItems.DUAL_VARILLA_VACIA_URANIO.get());
        tab.accept(IndtustrialbuildModItems.DUAL_VARILLA_URANIO.get());
        tab.accept(IndtustrialbuildModItems.QUAD_VARILLA_VACIA_URANIO.get());
        tab.accept(IndtustrialbuildModItems.QUAD_VARILLA_URANIO.get());
        tab.accept(IndtustrialbuildModBlocks.CRISTAL_REFORZADO.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.REACTOR_NUCLEAR_CENTRAL.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.REACTOR_NUCLEAR_ENTRADA_FRIO.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.REACTOR_NUCLEAR_ENTRADA_CALIENTE.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.REACTOR_NUCLEAR_SALIDA_ENERGIA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_CARCASA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_ENTRADA_AGUA_NORMAL.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_ENTRADA_REFRIGERANTE_CALIENTE.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_SALIDA_REFRIGERANTE.get().asItem());
        tab.accept(IndtustrialbuildModItems.REFRIGERANTE_CALIENTE_BUCKET.get());
        tab.accept(IndtustrialbuildModItems.CAPUCHA_GOMA_HELMET.get());
        tab.accept(IndtustrialbuildModItems.CAPUCHA_GOMA_CHESTPLATE.get());
        tab.accept(IndtustrialbuildModItems.CAPUCHA_GOMA_LEGGINGS.get());
        tab.accept(IndtustrialbuildModItems.CAPUCHA_GOMA_BOOTS.get());
        tab.accept(IndtustrialbuildModItems.JETPACK_CHESTPLATE.get());
        tab.accept(IndtustrialbuildModBlocks.CAJA_BATERIA_MADERA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.CAJA_BATERIA_BRONCE.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.CAJA_BATERIA_HIERRO.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.CAJA_BATERIA_AVANZADA.get().asItem());
        tab.accept(IndtustrialbuildModItems.BATERIA_AVANZADA.get());
        tab.accept(IndtustrialbuildModItems.CIRCUITOAVANZADO.get());
        tab.accept(IndtustrialbuildModItems.CRISTAL_LAPOTRON.get());
        tab.accept(IndtustrialbuildModBlocks.CUERPO_PRINCIPAL_AVANZADO.get().asItem());

        // If ManualCategorizer returns 10 for these refinery blocks and their paths contain
        // 'refineria', they go to MAQUINAS. Products whose paths contain neither word, such as the
        // fuel buckets, would go to MATERIALES in that category.
        tab.accept(IndtustrialbuildModBlocks.CONTROLADOR_REFINERIA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.CARCASA_REFINERIA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.CHIMENEA_REFINERIA.get().asItem());
        tab.accept(IndtustrialbuildModItems.GASOLINA_BUCKET.get());
        tab.accept(IndtustrialbuildModItems.DIESEL_BUCKET.get());
        tab.accept(IndtustrialbuildModItems.QUEROSENO_BUCKET.get());
        tab.accept(IndtustrialbuildModItems.ASFALTO.get());
        tab.accept(IndtustrialbuildModBlocks.BLOQUE_DE_ASFALTO.get().asItem());

        tab.accept(IndtustrialbuildCustomItems.ROCA_BITUMINOSA.get());
        tab.accept(IndtustrialbuildCustomItems.TIERRA_IMPREGNADA.get());
        tab.accept(IndtustrialbuildCustomItems.ARENA_IMPREGNADA.get());
        tab.accept(IndtustrialbuildCustomItems.RESPIRADERO_PETROLEO.get());
        tab.accept(IndtustrialbuildCustomItems.RESPIRADERO_MAYOR.get());
        tab.accept(IndtustrialbuildCustomItems.RESPIRADERO_MARINO.get());
        tab.accept(IndtustrialbuildCustomItems.PILOTE_MARINO.get());
        tab.accept(IndtustrialbuildModItems.PEPITA_DE_IRIDIO.get());
        tab.accept(IndtustrialbuildModItems.LINGOTE_DE_IRIDIO.get());
        tab.accept(IndtustrialbuildModItems.IRIDIO_COMPUESTO.get());
        tab.accept(IndtustrialbuildModItems.UU_MATER_BUCKET.get());
        tab.accept(IndtustrialbuildModBlocks.RECICLADORA.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.CNC.get().asItem());
        tab.accept(IndtustrialbuildModBlocks.COMPUTADORA_CONTROL_CNC.get().asItem());
        tab.accept(IndtustrialbuildCustomItems.CHATARRA.get());
        tab.accept(IndtustrialbuildCustomItems.FABRICADOR_UU_MATERIA.get());
        tab.accept(IndtustrialbuildCustomItems.PC_DIGITALIZADOR.get());
        tab.accept(IndtustrialbuildCustomItems.CAPSULA_UU_MATERIA.get());

        // Items whose category matches no explicit case in seccion reach MATERIALES through the
        // default branch.
        tab.accept(IndtustrialbuildModItems.ABONO_INDUSTRIAL.get());
        tab.accept(IndtustrialbuildModItems.AEROSOL_ABONO.get());
        tab.accept(IndtustrialbuildModBlocks.CALEFACTOR_INVERNADERO.get().asItem());
        tab.accept(IndtustrialbuildModItems.DINAMITA.get());
        tab.accept(IndtustrialbuildCustomItems.MERCADER_NOMADE_SPAWN_EGG.get());
        tab.accept(IndtustrialbuildModBlocks.TELETRANSPORTADOR_INDUSTRIAL.get().asItem());
        tab.accept(IndtustrialbuildModItems.NUCLEO_DE_ENLACE.get());
        tab.accept(IndtustrialbuildModBlocks.LAMPARA_RADIACION.get().asItem());
        tab.accept(IndtustrialbuildModItems.CRISTAL_URANIO_INFRAROJO.get());
        tab.accept(IndtustrialbuildModItems.CRISTAL_URANIO_ULTRAVIOLETA.get());
        tab.accept(IndtustrialbuildCustomItems.TORRETA_LASER_BASE.get());
        tab.accept(IndtustrialbuildCustomItems.TORRETA_LASER_SOPORTE.get());
        tab.accept(IndtustrialbuildCustomItems.TORRETA_LASER_CABEZA.get());
        tab.accept(IndtustrialbuildCustomItems.TORRETA_LASER_PUESTO_OPERADOR.get());
        tab.accept(IndtustrialbuildCustomItems.HORNO_INDUCCION.get());
        tab.accept(IndtustrialbuildCustomItems.LAVADORA_MINERALES.get());
        tab.accept(IndtustrialbuildCustomItems.CELDA_ELECTROLITICA.get());
        // Red eléctrica
        tab.accept(IndtustrialbuildCustomItems.PANEL_LED.get());
        tab.accept(IndtustrialbuildCustomItems.FUSIBLE.get());
        // The tab for these network items comes from the RED set or the cableado_/rollo_ prefixes,
        // checked against each item's registry path. A path that leaves both would fall through to
        // ManualCategorizer.
        tab.accept(IndtustrialbuildCustomItems.CABLEADO_COBRE_FINO.get());
        tab.accept(IndtustrialbuildCustomItems.CABLEADO_COBRE.get());
        tab.accept(IndtustrialbuildCustomItems.CABLEADO_COBRE_GRUESO.get());
        tab.accept(IndtustrialbuildCustomItems.CABLEADO_AT.get());
        tab.accept(IndtustrialbuildCustomItems.CABLEADO_FIBRA.get());
        tab.accept(IndtustrialbuildCustomItems.BORNERA.get());
        tab.accept(IndtustrialbuildCustomItems.TABLERO_AT.get());
        tab.accept(IndtustrialbuildCustomItems.AISLADOR_PARED.get());
        tab.accept(IndtustrialbuildCustomItems.POSTE_MADERA.get());
        tab.accept(IndtustrialbuildCustomItems.POSTE_METALICO.get());
        tab.accept(IndtustrialbuildCustomItems.TORRE_ALTA_TENSION.get());
        // CARRETE matches RED only if its registry path is 'carrete_madera'; otherwise it is
        // sorted by ManualCategorizer like any other item.
        tab.accept(IndtustrialbuildCustomItems.CARRETE.get());
        tab.accept(IndtustrialbuildCustomItems.ROLLO_COBRE.get());
        tab.accept(IndtustrialbuildCustomItems.ROLLO_ALUMINIO_ACERO.get());
        tab.accept(IndtustrialbuildCustomItems.ROLLO_ALTA_TENSION.get());
        tab.accept(IndtustrialbuildCustomItems.TOMACORRIENTE_BT.get());
        tab.accept(IndtustrialbuildCustomItems.TOMACORRIENTE_MT.get());
        tab.accept(IndtustrialbuildCustomItems.CABLE_EQUIPO_BT.get());
        tab.accept(IndtustrialbuildCustomItems.CABLE_EQUIPO_MT.get());
        // Read straight from MultimetroRegistrar rather than through a deferred get();
        // 'multimetro' is in RED, so it goes to ENERGIA if that is its registry path.
        tab.accept(MultimetroRegistrar.MULTIMETRO);
        tab.accept(IndtustrialbuildCustomItems.BLOQUE_LED.get());
        tab.accept(IndtustrialbuildCustomItems.BLOQUE_ALUMINIO.get());
        // As the last entry, it appears at the end of whichever tab it is assigned to;
        // 'subestacion' is in RED, which sends it to ENERGIA if that is its path.
        tab.accept(IndtustrialbuildCustomItems.SUBESTACION.get());
    }
}
