/*
 * Declares every custom block of the mod as a deferred entry in a single block register under the
 * indtustrialbuild namespace, so other code can refer to each block through its static holder
 * before the block object exists. Each holder pairs a registry path with a supplier. The supplier
 * only runs when NeoForge fires block registration for REGISTRY, and a holder's get() is usable
 * only after that. Most blocks use a no-argument constructor, while ores, cables, outlets and
 * posts each share one class and are told apart by the arguments passed here.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.block.AisladorParedBlock;
import net.mcreator.indtustrialbuild.block.ArmazonPerforadoraBlock;
import net.mcreator.indtustrialbuild.block.BloqueLedBlock;
import net.mcreator.indtustrialbuild.block.BloqueMineableCustom;
import net.mcreator.indtustrialbuild.block.BorneraBlock;
import net.mcreator.indtustrialbuild.block.CableType;
import net.mcreator.indtustrialbuild.block.CableadoBlock;
import net.mcreator.indtustrialbuild.block.CeldaElectroliticaBlock;
import net.mcreator.indtustrialbuild.block.EstructuraRellenoBlock;
import net.mcreator.indtustrialbuild.block.FabricadorUuMateriaBlock;
import net.mcreator.indtustrialbuild.block.FibraBlock;
import net.mcreator.indtustrialbuild.block.FusibleBlock;
import net.mcreator.indtustrialbuild.block.GeneradorCreativoBlock;
import net.mcreator.indtustrialbuild.block.HornoInduccionBlock;
import net.mcreator.indtustrialbuild.block.LavadoraMineralesBlock;
import net.mcreator.indtustrialbuild.block.PanelLedBlock;
import net.mcreator.indtustrialbuild.block.PcDigitalizadorBlock;
import net.mcreator.indtustrialbuild.block.PiloteMarinoBlock;
import net.mcreator.indtustrialbuild.block.PosteBlock;
import net.mcreator.indtustrialbuild.block.RespiraderoBlock;
import net.mcreator.indtustrialbuild.block.RespiraderoMarinoBlock;
import net.mcreator.indtustrialbuild.block.RespiraderoMayorBlock;
import net.mcreator.indtustrialbuild.block.SubestacionBlock;
import net.mcreator.indtustrialbuild.block.SubestacionRellenoBlock;
import net.mcreator.indtustrialbuild.block.TableroAtArribaBlock;
import net.mcreator.indtustrialbuild.block.TableroAtBlock;
import net.mcreator.indtustrialbuild.block.TomacorrienteBlock;
import net.mcreator.indtustrialbuild.block.TorreBlock;
import net.mcreator.indtustrialbuild.block.TorretaLaserBaseBlock;
import net.mcreator.indtustrialbuild.block.TorretaLaserCabezaBlock;
import net.mcreator.indtustrialbuild.block.TorretaLaserPuestoOperadorBlock;
import net.mcreator.indtustrialbuild.block.TorretaLaserSoporteBlock;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static state and is never instantiated; all holders are created when the class is
 * first loaded, long before their blocks are built.
 */
public class IndtustrialbuildCustomBlocks {
	/**
	 * No supplier below runs until this register is attached to the mod event bus. Each entry's id
	 * becomes namespace plus path, so "poste_madera" becomes indtustrialbuild:poste_madera.
	 * Registering the same path twice on one DeferredRegister throws, so every path string here
	 * must stay unique.
	 */
	public static final DeferredRegister<Block> REGISTRY =
			DeferredRegister.create(Registries.BLOCK, "indtustrialbuild");

	/**
	 * The constructor reference is the supplier, so the block is built once during registration,
	 * not when this field is initialised.
	 */
	public static final DeferredHolder<Block, GeneradorCreativoBlock> GENERADOR_CREATIVO = REGISTRY.register("generador_creativo",
			GeneradorCreativoBlock::new);

	// Maquinas
	public static final DeferredHolder<Block, ArmazonPerforadoraBlock> ARMAZON_PERFORADORA = REGISTRY.register("armazon_perforadora",
			ArmazonPerforadoraBlock::new);
	/**
	 * The four turret entries are registered as separate blocks, each with its own path and class,
	 * and nothing in this register links them.
	 */
	public static final DeferredHolder<Block, TorretaLaserBaseBlock> TORRETA_LASER_BASE = REGISTRY.register("torreta_laser_base",
			TorretaLaserBaseBlock::new);
	public static final DeferredHolder<Block, TorretaLaserSoporteBlock> TORRETA_LASER_SOPORTE = REGISTRY.register("torreta_laser_soporte",
			TorretaLaserSoporteBlock::new);
	public static final DeferredHolder<Block, TorretaLaserCabezaBlock> TORRETA_LASER_CABEZA = REGISTRY.register("torreta_laser_cabeza",
			TorretaLaserCabezaBlock::new);
	public static final DeferredHolder<Block, TorretaLaserPuestoOperadorBlock> TORRETA_LASER_PUESTO_OPERADOR = REGISTRY.register("torreta_laser_puesto_operador",
			TorretaLaserPuestoOperadorBlock::new);
	public static final DeferredHolder<Block, HornoInduccionBlock> HORNO_INDUCCION = REGISTRY.register("horno_induccion",
			HornoInduccionBlock::new);
	public static final DeferredHolder<Block, FabricadorUuMateriaBlock> FABRICADOR_UU_MATERIA = REGISTRY.register("fabricador_uu_materia",
			FabricadorUuMateriaBlock::new);
	public static final DeferredHolder<Block, PcDigitalizadorBlock> PC_DIGITALIZADOR = REGISTRY.register("pc_digitalizador",
			PcDigitalizadorBlock::new);

	// Bloques de mineral + bloques metalicos + cable
	public static final DeferredHolder<Block, BloqueMineableCustom> MENA_BAUXITA = REGISTRY.register("mena_bauxita",
			() -> new BloqueMineableCustom(Blocks.IRON_ORE, SoundType.STONE, "Mena de Bauxita"));
	/**
	 * Uses the same class and name pattern as mena_bauxita and differs only in the arguments: the
	 * deepslate iron ore block and the DEEPSLATE sound instead of iron ore and STONE.
	 */
	public static final DeferredHolder<Block, BloqueMineableCustom> MENA_BAUXITA_PROFUNDA = REGISTRY.register("mena_bauxita_profunda",
			() -> new BloqueMineableCustom(Blocks.DEEPSLATE_IRON_ORE, SoundType.DEEPSLATE, "Mena de Bauxita de Pizarra Profunda"));
	public static final DeferredHolder<Block, BloqueMineableCustom> MENA_ESTANO_PROFUNDA = REGISTRY.register("mena_estano_profunda",
			() -> new BloqueMineableCustom(Blocks.DEEPSLATE_IRON_ORE, SoundType.DEEPSLATE, "Mena de Estaño de Pizarra Profunda"));
	public static final DeferredHolder<Block, BloqueMineableCustom> MENA_PLOMO_PROFUNDA = REGISTRY.register("mena_plomo_profunda",
			() -> new BloqueMineableCustom(Blocks.DEEPSLATE_IRON_ORE, SoundType.DEEPSLATE, "Mena de Plomo de Pizarra Profunda"));
	public static final DeferredHolder<Block, BloqueMineableCustom> MENA_PLATA_PROFUNDA = REGISTRY.register("mena_plata_profunda",
			() -> new BloqueMineableCustom(Blocks.DEEPSLATE_IRON_ORE, SoundType.DEEPSLATE, "Mena de Plata de Pizarra Profunda"));
	/**
	 * Unlike the other deepslate ores, which pass DEEPSLATE_IRON_ORE, this one passes
	 * DEEPSLATE_DIAMOND_ORE as its first argument.
	 */
	public static final DeferredHolder<Block, BloqueMineableCustom> MENA_URANIO_PROFUNDA = REGISTRY.register("mena_uranio_profunda",
			() -> new BloqueMineableCustom(Blocks.DEEPSLATE_DIAMOND_ORE, SoundType.DEEPSLATE, "Mena de Uranio de Pizarra Profunda"));
	/**
	 * BloqueMineableCustom also covers this metal block. Only its arguments, IRON_BLOCK with the
	 * METAL sound, separate it from the ores.
	 */
	public static final DeferredHolder<Block, BloqueMineableCustom> BLOQUE_ALUMINIO = REGISTRY.register("bloque_aluminio",
			() -> new BloqueMineableCustom(Blocks.IRON_BLOCK, SoundType.METAL, "Bloque de Aluminio"));
	public static final DeferredHolder<Block, LavadoraMineralesBlock> LAVADORA_MINERALES = REGISTRY.register("lavadora_minerales",
			LavadoraMineralesBlock::new);
	public static final DeferredHolder<Block, CeldaElectroliticaBlock> CELDA_ELECTROLITICA = REGISTRY.register("celda_electrolitica",
			CeldaElectroliticaBlock::new);
	/**
	 * The four cable entries share CableadoBlock. They differ by CableType constant, display name
	 * and a trailing number that rises with each entry: 1.6, 1.9, 2.6, 2.7. In each entry the
	 * CableType constant has the same name as the registry path.
	 */
	public static final DeferredHolder<Block, CableadoBlock> CABLEADO_COBRE_FINO = REGISTRY.register("cableado_cobre_fino",
			() -> new CableadoBlock(CableType.CABLEADO_COBRE_FINO, "Cableado de Cobre Fino", 1.6));
	public static final DeferredHolder<Block, CableadoBlock> CABLEADO_COBRE = REGISTRY.register("cableado_cobre",
			() -> new CableadoBlock(CableType.CABLEADO_COBRE, "Cableado de Cobre", 1.9));
	public static final DeferredHolder<Block, CableadoBlock> CABLEADO_COBRE_GRUESO = REGISTRY.register("cableado_cobre_grueso",
			() -> new CableadoBlock(CableType.CABLEADO_COBRE_GRUESO, "Cableado de Cobre Grueso", 2.6));
	/**
	 * The display name here breaks the "Cableado de ..." pattern of the other three cables, though
	 * the CableType constant still matches the path.
	 */
	public static final DeferredHolder<Block, CableadoBlock> CABLEADO_AT = REGISTRY.register("cableado_at",
			() -> new CableadoBlock(CableType.CABLEADO_AT, "Cable AT con Pantalla", 2.7));

	// Cableado de fibra
	public static final DeferredHolder<Block, FibraBlock> CABLEADO_FIBRA = REGISTRY.register("cableado_fibra",
			FibraBlock::new);

	// Accesorio de cableado
	public static final DeferredHolder<Block, BorneraBlock> BORNERA = REGISTRY.register("bornera",
			BorneraBlock::new);

	// Tomacorrientes + tableros AT
	public static final DeferredHolder<Block, TomacorrienteBlock> TOMACORRIENTE_BT = REGISTRY.register("tomacorriente_bt",
			() -> new TomacorrienteBlock(32, 3, "Tomacorriente BT", 4.3));
	/**
	 * Compared with tomacorriente_bt, every numeric argument changes. The first goes from 32 to
	 * 128, four times as large. The second drops from 3 to 2, and the last rises from 4.3 to 6.3.
	 */
	public static final DeferredHolder<Block, TomacorrienteBlock> TOMACORRIENTE_MT = REGISTRY.register("tomacorriente_mt",
			() -> new TomacorrienteBlock(128, 2, "Tomacorriente MT", 6.3));
	public static final DeferredHolder<Block, TableroAtBlock> TABLERO_AT = REGISTRY.register("tablero_at",
			TableroAtBlock::new);
	/**
	 * This is a separate block with its own path and class, distinct from tablero_at.
	 */
	public static final DeferredHolder<Block, TableroAtArribaBlock> TABLERO_AT_ARRIBA = REGISTRY.register("tablero_at_arriba",
			TableroAtArribaBlock::new);

	// Postes electricos - aisladores
	public static final DeferredHolder<Block, AisladorParedBlock> AISLADOR_PARED = REGISTRY.register("aislador_pared",
			AisladorParedBlock::new);

	// Postes electricos
	public static final DeferredHolder<Block, PosteBlock> POSTE_MADERA = REGISTRY.register("poste_madera",
			() -> new PosteBlock(false));
	/**
	 * The boolean is the only difference from poste_madera: false there, true here.
	 */
	public static final DeferredHolder<Block, PosteBlock> POSTE_METALICO = REGISTRY.register("poste_metalico",
			() -> new PosteBlock(true));

	// Torres de alta tension
	public static final DeferredHolder<Block, TorreBlock> TORRE_ALTA_TENSION = REGISTRY.register("torre_alta_tension",
			TorreBlock::new);

	// Relleno de estructura
	public static final DeferredHolder<Block, EstructuraRellenoBlock> ESTRUCTURA_RELLENO = REGISTRY.register("estructura_relleno",
			EstructuraRellenoBlock::new);

	// Fusible
	public static final DeferredHolder<Block, FusibleBlock> FUSIBLE = REGISTRY.register("fusible",
			FusibleBlock::new);

	// Panel LED + bloque LED
	public static final DeferredHolder<Block, PanelLedBlock> PANEL_LED = REGISTRY.register("panel_led",
			PanelLedBlock::new);
	public static final DeferredHolder<Block, BloqueLedBlock> BLOQUE_LED = REGISTRY.register("bloque_led",
			BloqueLedBlock::new);

	// Subestacion + relleno de subestacion
	public static final DeferredHolder<Block, SubestacionBlock> SUBESTACION = REGISTRY.register("subestacion",
			SubestacionBlock::new);
	/**
	 * This is a separate registry entry with its own class, distinct from subestacion.
	 */
	public static final DeferredHolder<Block, SubestacionRellenoBlock> SUBESTACION_RELLENO = REGISTRY.register("subestacion_relleno",
			SubestacionRellenoBlock::new);

	// Bloques de Crude Oil (minables)
	public static final DeferredHolder<Block, BloqueMineableCustom> ROCA_BITUMINOSA = REGISTRY.register("roca_bituminosa",
			() -> new BloqueMineableCustom(Blocks.STONE, SoundType.BASALT, "Roca Bituminosa"));
	/**
	 * The crude-oil blocks reuse BloqueMineableCustom with non-ore vanilla blocks: STONE with the
	 * BASALT sound above, COARSE_DIRT with MUD here, and SAND with SAND below.
	 */
	public static final DeferredHolder<Block, BloqueMineableCustom> TIERRA_IMPREGNADA = REGISTRY.register("tierra_impregnada",
			() -> new BloqueMineableCustom(Blocks.COARSE_DIRT, SoundType.MUD, "Tierra Impregnada"));
	public static final DeferredHolder<Block, BloqueMineableCustom> ARENA_IMPREGNADA = REGISTRY.register("arena_impregnada",
			() -> new BloqueMineableCustom(Blocks.SAND, SoundType.SAND, "Arena Impregnada"));

	// Respiraderos de Crude Oil
	public static final DeferredHolder<Block, RespiraderoBlock> RESPIRADERO_PETROLEO = REGISTRY.register("respiradero_petroleo",
			RespiraderoBlock::new);
	public static final DeferredHolder<Block, RespiraderoMayorBlock> RESPIRADERO_MAYOR = REGISTRY.register("respiradero_mayor",
			RespiraderoMayorBlock::new);
	/**
	 * Each of the three vent entries has its own block class built with no arguments, unlike the
	 * mineable crude-oil blocks above, which share one class.
	 */
	public static final DeferredHolder<Block, RespiraderoMarinoBlock> RESPIRADERO_MARINO = REGISTRY.register("respiradero_marino",
			RespiraderoMarinoBlock::new);

	// Pilote marino
	public static final DeferredHolder<Block, PiloteMarinoBlock> PILOTE_MARINO = REGISTRY.register("pilote_marino",
			PiloteMarinoBlock::new);
}
