/*
 * Builds two identical sets of oil settings from one constructor, registering one as a COMMON
 * template and the other as a per-world SERVER file. The static shortcuts point at the world set,
 * so the eruption code reads the values the loaded world file holds. Each Ajustes gets its own
 * ModConfigSpec.Builder, so every Variante built in its constructor belongs to that spec alone.
 * registrar must run while the mod loads. cargada lets callers wait until the world file is
 * loaded, and aplicarPlantillaAlMundo copies every template value into the world set and saves it.
 */
package net.mcreator.indtustrialbuild.worldgen;

import java.util.Collection;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Configuración del mod de petróleo. Son dos archivos TOML:
 *
 * - La PLANTILLA (type = COMMON → config/indtustrialbuild-petroleo-common.toml):
 *   los valores POR DEFECTO para los mundos NUEVOS.
 *
 * - La copia del MUNDO (type = SERVER → saves/<mundo>/serverconfig/
 *   indtustrialbuild-petroleo-server.toml): es lo que de verdad usa ese mundo.
 *   Se crea la primera vez que abrís ese mundo (ver PetroleoConfigPorMundo),
 *   copiando la plantilla.
 */
public final class PetroleoConfig {

    /**
     * Un tipo de yacimiento editable. Los biomas se eligen por su id o por
     * un TAG (con # adelante).
     */
    public static final class Variante {
        public final ModConfigSpec.BooleanValue activa;
        public final ModConfigSpec.IntValue cadaChunks;
        public final ModConfigSpec.DoubleValue tamano;
        public final ModConfigSpec.ConfigValue<List<? extends String>> biomas;

        /**
         * push(id) opens a TOML section named by id, so the keys become, for example,
         * geiser_activo.cada_chunks; the pop at the end must stay, or the next variant would nest
         * inside this one.
         */
        Variante(ModConfigSpec.Builder b, String id, String nombre, String que, int cada, List<String> biomasDef) {
            b.comment(nombre + ": " + que).translation(nombre).push(id);
            activa = b.comment("Si es falso, esta variante no se genera.")
                    .translation("Se genera").define("activa", true);
            // The default comes from the caller (25, 60, 200 or 80), and the spec keeps the value
            // between 1 and 10000.
            cadaChunks = b.comment("Rareza: aparece en promedio 1 vez cada N chunks (de los biomas permitidos).")
                    .translation("1 cada N chunks").defineInRange("cada_chunks", cada, 1, 10000);
            // The spec keeps the value between 0.25 and 3.0, with 1.0 as the default.
            tamano = b.comment("Multiplicador del petróleo que tiene el yacimiento (1 = normal).")
                    .translation("Tamaño del depósito (x)").defineInRange("tamano", 1.0, 0.25, 3.0);
            // The validator strips one leading # and accepts any String that then parses as a
            // ResourceLocation, so "#minecraft:is_badlands" is checked as "minecraft:is_badlands";
            // "minecraft:plains" is the default for a newly added element, and an empty list is
            // allowed.
            biomas = b.comment("Biomas donde aparece. Un id (minecraft:desert) o un tag con # (#minecraft:is_badlands).")
                    .translation("Biomas").defineListAllowEmpty("biomas", biomasDef, () -> "minecraft:plains",
                            o -> o instanceof String s
                                    && ResourceLocation.tryParse(s.startsWith("#") ? s.substring(1) : s) != null);
            b.pop();
        }

        /** ¿Este bioma está en la lista (por id o por tag)? */
        public boolean biomaValido(Holder<Biome> bioma) {
            // Returns on the first entry that matches. An entry with # is tested as a biome tag
            // and any other entry as an exact biome key, and entries that fail to parse are
            // skipped. With "#minecraft:is_savanna" in the list, any savanna-tagged biome passes.
            // An empty list gives false for every biome.
            for (String s : biomas.get()) {
                if (s.startsWith("#")) {
                    var rl = ResourceLocation.tryParse(s.substring(1));
                    if (rl != null && bioma.is(TagKey.create(Registries.BIOME, rl))) return true;
                } else {
                    var rl = ResourceLocation.tryParse(s);
                    if (rl != null && bioma.is(ResourceKey.create(Registries.BIOME, rl))) return true;
                }
            }
            return false;
        }

        /**
         * Sets each of the four values from the other variant's current values; the cast lets the
         * wildcard list type go into List.copyOf, and saving is left to the caller.
         */
        void copiarDe(Variante o) {
            activa.set(o.activa.get());
            cadaChunks.set(o.cadaChunks.get());
            tamano.set(o.tamano.get());
            biomas.set(List.copyOf((Collection<? extends String>) o.biomas.get()));
        }
    }

    /** El conjunto entero de ajustes de un spec; cada TOML guarda el suyo. */
    public static final class Ajustes {
        public final ModConfigSpec spec;
        public final Variante filtracion, geiser, colosal, marino;
        public final ModConfigSpec.IntValue intervalo, duracion;
        public final ModConfigSpec.BooleanValue efectosColosal;

        /**
         * The definition order sets the file layout: four variant sections, then the erupciones
         * section. The spec is built last, so every value defined above is part of it.
         */
        Ajustes(String titulo) {
            var b = new ModConfigSpec.Builder();
            b.comment(titulo);
            filtracion = new Variante(b, "filtracion", "Filtración",
                    "manchas de petróleo en el suelo, depósito chico (~75 baldes)", 25,
                    List.of("minecraft:plains", "minecraft:sunflower_plains", "minecraft:swamp",
                            "minecraft:desert", "#minecraft:is_savanna", "#minecraft:is_badlands"));
            geiser = new Variante(b, "geiser_activo", "Géiser activo",
                    "cono de roca que hace erupción, depósito grande (~1.000 baldes)", 60,
                    List.of("minecraft:desert", "minecraft:plains", "#minecraft:is_savanna", "#minecraft:is_badlands"));
            colosal = new Variante(b, "geiser_colosal", "Géiser colosal",
                    "cráter con lago y 3 chorros, depósito colosal (~5.000 baldes)", 200,
                    List.of("#minecraft:is_badlands", "minecraft:desert", "minecraft:windswept_savanna"));
            marino = new Variante(b, "afloramiento_marino", "Afloramiento marino",
                    "respiradero en el fondo del mar, depósito grande (~1.300 baldes)", 80,
                    List.of("minecraft:warm_ocean", "minecraft:lukewarm_ocean", "minecraft:ocean"));
            b.comment("Erupciones de los géiseres").translation("Erupciones").push("erupciones");
            // Erupcion divides about 68.27 seconds per random tick (16·16·16/3/20) by this value,
            // so the default of 180 gives about a 0.379 chance per random tick.
            intervalo = b.comment("Tiempo medio entre erupciones de un mismo géiser, en segundos.")
                    .translation("Cada cuántos segundos (promedio)").defineInRange("intervalo_segundos", 180, 30, 3600);
            // Erupcion multiplies this by 20 ticks, and by 2 for the colossal geyser: the default
            // of 12 gives 240 ticks, or 480 ticks for the colossal one.
            duracion = b.comment("Cuánto dura cada erupción, en segundos.")
                    .translation("Duración en segundos").defineInRange("duracion_segundos", 12, 3, 60);
            efectosColosal = b.comment("El géiser colosal empuja y ciega un momento a quien esté encima durante la erupción.")
                    .translation("Empuje y ceguera del colosal").define("efectos_colosal", true);
            b.pop();
            spec = b.build();
        }

        /**
         * Copies every setting, including all four variants and the three eruption values, so the
         * world set ends up equal to the template.
         */
        void copiarDe(Ajustes o) {
            filtracion.copiarDe(o.filtracion);
            geiser.copiarDe(o.geiser);
            colosal.copiarDe(o.colosal);
            marino.copiarDe(o.marino);
            intervalo.set(o.intervalo.get());
            duracion.set(o.duracion.get());
            efectosColosal.set(o.efectosColosal.get());
        }
    }

    /**
     * Both instances are built when the class initializes, each with its own builder and spec.
     */
    public static final Ajustes PLANTILLA = new Ajustes(
            "Petróleo: valores para los mundos NUEVOS. Cada mundo copia esto la primera vez que se abre.");
    public static final Ajustes MUNDO = new Ajustes(
            "Petróleo: valores de ESTE mundo (copiados de la plantilla al crearlo).");

    // Atajos a la copia del MUNDO.
    public static final Variante FILTRACION = MUNDO.filtracion;
    public static final Variante GEISER = MUNDO.geiser;
    public static final Variante COLOSAL = MUNDO.colosal;
    public static final Variante MARINO = MUNDO.marino;
    /**
     * These are the world set's own ConfigValue objects, so get() reads whatever the loaded world
     * file holds.
     */
    public static final ModConfigSpec.IntValue INTERVALO_ERUPCION = MUNDO.intervalo;
    public static final ModConfigSpec.BooleanValue EFECTOS_COLOSAL = MUNDO.efectosColosal;
    public static final ModConfigSpec.IntValue DURACION_ERUPCION = MUNDO.duracion;

    private PetroleoConfig() {
    }

    /** Registra los dos archivos. */
    public static void registrar() {
        // getActiveContainer gives this mod's container only while the mod is being loaded, so
        // registrar must be called then.
        ModContainer c = ModLoadingContext.get().getActiveContainer();
        // PetroleoConfigPorMundo uses these same two file names to find the template and the world
        // copy, so a change here has to be made there too.
        c.registerConfig(ModConfig.Type.COMMON, PLANTILLA.spec, "indtustrialbuild-petroleo-common.toml");
        c.registerConfig(ModConfig.Type.SERVER, MUNDO.spec, "indtustrialbuild-petroleo-server.toml");
    }

    /** ¿Ya se cargó la copia del mundo? */
    public static boolean cargada() {
        // Erupcion.quizasEmpezar checks this first and does nothing until the world file has
        // loaded.
        return MUNDO.spec.isLoaded();
    }

    /**
     * Copia la plantilla actual a este mundo y la guarda. Lo llama
     * PetroleoConfigPorMundo al crear el serverconfig del mundo.
     */
    public static void aplicarPlantillaAlMundo() {
        // If either spec is not loaded yet, nothing is copied and no file is written.
        if (!PLANTILLA.spec.isLoaded() || !MUNDO.spec.isLoaded()) return; // alguna de las dos todavía no está cargada
        MUNDO.copiarDe(PLANTILLA);
        // Saving writes the copied values into the world's own TOML file.
        MUNDO.spec.save();
    }
}
