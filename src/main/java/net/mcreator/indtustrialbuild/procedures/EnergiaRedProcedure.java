package net.mcreator.indtustrialbuild.procedures;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.mcreator.indtustrialbuild.block.CableBlock;
import net.mcreator.indtustrialbuild.block.entity.BombaPetroleoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CajaBateriaAvanzadaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CajaBateriaBronceBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CajaBateriaHierroBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CajaBateriaMaderaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CalentadorElectricoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CeldaElectroliticaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CncBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CompresorBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ControladorRefineriaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ConvertidorCineticoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ConvertidorEuFeBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ConvertidorFeEUBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.DestiladorIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.DinamoVaporBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.EnriquecedorIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ExtractorBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.FabricadorUuMateriaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.GeneradorBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.GeneradorCreativoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.GeneradorGasBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.HornoElectricoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.HornoInduccionBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.LavadoraIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.LavadoraMineralesBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.LedBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MaquinaEnlatadoraBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MaquinaTrefiladoraBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MotorAltaVelocidadBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MotorSalidaEnergiaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.PanelSolarBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.PcDigitalizadorBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.PerforadoraIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ReactorNuclearSalidaEnergiaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.RecicladoraBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.SubestacionBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.SubestacionRellenoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TeletransportadorIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TorreEnfriamientoCarcasaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TorretaLaserBaseBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TransformadorHVBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TransformadorLVBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TransformadorMVBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TrituradoraBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaEsmeraldaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaMaderaBlockEntity;
import net.mcreator.indtustrialbuild.energia.MaquinasQuemadas;
import net.mcreator.indtustrialbuild.energia.RedElectrica;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class EnergiaRedProcedure {

	/**
	 * Key shared by every per-cable and per-machine map; two keys are equal when both dimension
	 * and position match.
	 */
	public record DimPos(ResourceKey<Level> dim, BlockPos pos) {}

	// AMPERAJE de cada cable durante el tick actual (suma de todos los flujos que pasan por él).
	private static final HashMap<DimPos, Double> cableAmpsThisTick = new HashMap<>();
	// CALOR acumulado por sobrecarga. El cable se rompe al llegar a TICKS_HASTA_QUEMA; en un tick
	// sin sobrecarga se disipa 1 punto.
	private static final HashMap<DimPos, Double> cableCalor = new HashMap<>();
	/** Calor al que se funde un cable. */
	private static final int TICKS_HASTA_QUEMA = 40;
	/** Calor por tick por sobretensión: ratio (voltaje / máximo del cable) × este factor. */
	private static final double FACTOR_CALOR_VOLTAJE = 0.4;
	/** Calor mínimo desde el que salen chispas del cable. */
	private static final double CALOR_CHISPAS = 2.0;
	// Mayor voltaje RELATIVO al máximo del cable (ratio = voltaje/máx) que recibe el cable en este tick.
	private static final HashMap<DimPos, Double> cableVoltajeRatioThisTick = new HashMap<>();
	// Por qué se está calentando/quemó cada cable (para decirle al jugador qué hacer).
	private record CausaCalor(boolean porVoltaje, double valor, double limite) {}
	/**
	 * Holds the cause of the most recent overloaded tick for each cable, and is removed together
	 * with its heat.
	 */
	private static final HashMap<DimPos, CausaCalor> cableCausa = new HashMap<>();

	/** Suma amperaje que pasa por un cable en este tick. */
	public static void registrarCorrienteCable(Level level, BlockPos pos, double amps) {
		// Zero and negative currents are ignored, so an entry only exists for a cable that carried
		// current this tick.
		if (amps <= 0) return;
		// Currents from different flows are added together: two flows of 1.5 A through the same
		// cable register 3 A.
		cableAmpsThisTick.merge(new DimPos(level.dimension(), pos), amps, Double::sum);
	}

	/** Registra que un cable recibió más voltaje del que aguanta en este tick
	 *  (ratio = voltaje / máximo del cable; se guarda el mayor). */
	public static void registrarSobretensionCable(Level level, BlockPos pos, double ratio) {
		// Ratios at or below 1 are within the cable's limit and leave no entry.
		if (ratio <= 1.0) return;
		// Only the worst ratio of the tick is kept, not the sum of all of them.
		cableVoltajeRatioThisTick.merge(new DimPos(level.dimension(), pos), ratio, Math::max);
	}

	/** Corriente (A) que lleva registrada el cable en el tick actual. */
	public static double corrienteEsteTick(Level level, BlockPos pos) {
		return cableAmpsThisTick.getOrDefault(new DimPos(level.dimension(), pos), 0.0);
	}

	// Voltaje que ofrece la red en cada cable este tick (máximo), y el del último tick completo
	// (para el multímetro).
	private static final HashMap<DimPos, Double> voltajeThisTick = new HashMap<>();
	private static final HashMap<DimPos, Double> ultimoVoltaje = new HashMap<>();

	/** La red registra el voltaje (V) que ofrece en un cable. */
	public static void registrarVoltajeCable(Level level, BlockPos pos, double v) {
		// Keeps the highest voltage offered on the cable this tick. No value is filtered out here.
		voltajeThisTick.merge(new DimPos(level.dimension(), pos), v, Math::max);
	}

	/** Voltaje (V) del cable en el último tick completo (para el multímetro); 0 si no hubo. */
	public static double voltajeCable(Level level, BlockPos pos) {
		// Reads the last completed tick, so the reading stays stable while the current tick is
		// still accumulating.
		return ultimoVoltaje.getOrDefault(new DimPos(level.dimension(), pos), 0.0);
	}

	/** Amperaje (A) del cable en el último tick completo (para el multímetro); 0 si no hubo. */
	public static double corrienteCable(Level level, BlockPos pos) {
		return ultimaCorriente.getOrDefault(new DimPos(level.dimension(), pos), 0.0);
	}

	/** Nivel de calor del cable, normalizado a [0..1]. */
	public static double calorCable(Level level, BlockPos pos) {
		// A heat of 20 returns 0.5, and 1.0 means the cable is about to burn.
		return cableCalor.getOrDefault(new DimPos(level.dimension(), pos), 0.0) / TICKS_HASTA_QUEMA;
	}

	// ── LLAMAR UNA VEZ POR TICK ──
	// Amperaje medido en el ÚLTIMO tick completo (para que el medidor/multímetro sea estable).
	private static final HashMap<DimPos, Double> ultimaCorriente = new HashMap<>();

	/**
	 * Call once per dimension per tick, after all flows have been registered. Heat is evaluated
	 * first because it reads this tick's current and voltage ratios, which are cleared further
	 * down; only keys of this level's dimension are touched, so other dimensions keep their
	 * pending data.
	 */
	public static void finDeTick(Level level) {
		ResourceKey<Level> dim = level.dimension();
		// Calor de los cables: se calienta, se enfría o se funde según lo registrado este tick.
		evaluarCalorCables(level, dim);
		// Daño por voltaje: las máquinas que NO vieron sobretensión este tick lo disipan de 1 en 1.
		Iterator<Map.Entry<DimPos, Integer>> itD = danioVoltaje.entrySet().iterator();
		while (itD.hasNext()) {
			Map.Entry<DimPos, Integer> e = itD.next();
			// Machines hit by overvoltage this tick keep their damage, and only the others decay
			// by 1. An entry reaching 0 is removed, so danioVoltaje only holds machines that still
			// carry damage.
			if (!e.getKey().dim().equals(dim) || danioEsteTick.contains(e.getKey())) continue;
			int v = e.getValue() - 1;
			if (v <= 0) itD.remove(); else e.setValue(v);
		}
		// Must run after the decay loop, which depends on it to skip machines hit this tick.
		danioEsteTick.removeIf(dp -> dp.dim().equals(dim));
		// El amperaje de este tick pasa a ultimaCorriente y se limpia.
		ultimaCorriente.keySet().removeIf(dp -> dp.dim().equals(dim));
		for (Map.Entry<DimPos, Double> e : cableAmpsThisTick.entrySet())
			if (e.getKey().dim().equals(dim)) ultimaCorriente.put(e.getKey(), e.getValue());
		// Cleared only after heat evaluation and the copy into ultimaCorriente, which both read
		// it.
		cableAmpsThisTick.keySet().removeIf(dp -> dp.dim().equals(dim));
		// Voltaje: relevar el ofrecido este tick y limpiar.
		ultimoVoltaje.keySet().removeIf(dp -> dp.dim().equals(dim));
		for (Map.Entry<DimPos, Double> e : voltajeThisTick.entrySet())
			if (e.getKey().dim().equals(dim)) ultimoVoltaje.put(e.getKey(), e.getValue());
		voltajeThisTick.keySet().removeIf(dp -> dp.dim().equals(dim));
		// Overvoltage ratios apply to one tick only. They are discarded here after the heat
		// evaluation has consumed them.
		cableVoltajeRatioThisTick.keySet().removeIf(dp -> dp.dim().equals(dim));
	}

	/** Voltaje NOMINAL de referencia de una máquina. */
	public static int getMaxVoltajeMaquina(Block block) {
		// The reference nominal for each block. Any block not listed counts as 32 V.
		if (block == IndtustrialbuildModBlocks.TRITURADORA.get()) return 32;
		if (block == IndtustrialbuildModBlocks.EXTRACTOR.get()) return 32;
		if (block == IndtustrialbuildModBlocks.TUBERIA_ESMERALDA.get()) return 32;
		if (block == IndtustrialbuildModBlocks.TUBERIA_MADERA.get()) return 32;
		if (block == IndtustrialbuildModBlocks.HORNO_ELECTRICO.get()) return 32;
		if (block == IndtustrialbuildModBlocks.BOMBA_PETROLEO.get()) return 128;
		if (block == IndtustrialbuildModBlocks.CAJA_BATERIA_MADERA.get()) return 32;
		if (block == IndtustrialbuildModBlocks.CAJA_BATERIA_BRONCE.get()) return 32;
		if (block == IndtustrialbuildModBlocks.COMPRESOR.get()) return 128;
		if (block == IndtustrialbuildModBlocks.CALENTADOR_ELECTRICO.get()) return 128;
		if (block == IndtustrialbuildModBlocks.MAQUINA_TREFILADORA.get()) return 128;
		if (block == IndtustrialbuildModBlocks.MAQUINA_ENLATADORA.get()) return 128;
		if (block == IndtustrialbuildModBlocks.TRANSFORMADOR_LV.get()) return 128;
		if (block == IndtustrialbuildModBlocks.TRANSFORMADOR_MV.get()) return 512;
		if (block == IndtustrialbuildModBlocks.TRANSFORMADOR_HV.get()) return 2048;
		if (block == IndtustrialbuildModBlocks.CONTROLADOR_REFINERIA.get()) return 128;
		if (block == IndtustrialbuildModBlocks.CAJA_BATERIA_HIERRO.get()) return 128;
		if (block == IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_CARCASA.get()) return 128;
		if (block == IndtustrialbuildModBlocks.CONVERTIDOR_EU_FE.get()) return 32;
		if (block == IndtustrialbuildModBlocks.CAJA_BATERIA_AVANZADA.get()) return 512;
		if (block == IndtustrialbuildModBlocks.MOTOR_ALTA_VELOCIDAD.get()) return 512;
		if (block == IndtustrialbuildModBlocks.CNC.get()) return 512;
		if (block == IndtustrialbuildModBlocks.RECICLADORA.get()) return 32;
		if (block == IndtustrialbuildModBlocks.LAVADORA_INDUSTRIAL.get()) return 512;
		if (block == IndtustrialbuildModBlocks.DESTILADOR_INDUSTRIAL.get()) return 512;
		if (block == IndtustrialbuildModBlocks.ENRIQUECEDOR_INDUSTRIAL.get()) return 512;
		if (block == IndtustrialbuildModBlocks.PERFORADORA_INDUSTRIAL.get()) return 512;
		if (block == IndtustrialbuildModBlocks.TELETRANSPORTADOR_INDUSTRIAL.get()) return 512;
		if (block == IndtustrialbuildCustomBlocks.TORRETA_LASER_BASE.get()) return 512;
		if (block == IndtustrialbuildCustomBlocks.FABRICADOR_UU_MATERIA.get()) return 512;
		if (block == IndtustrialbuildCustomBlocks.PC_DIGITALIZADOR.get()) return 32;
		if (block == IndtustrialbuildCustomBlocks.HORNO_INDUCCION.get()) return 128;
		if (block == IndtustrialbuildCustomBlocks.LAVADORA_MINERALES.get()) return 128;
		if (block == IndtustrialbuildCustomBlocks.CELDA_ELECTROLITICA.get()) return 128;
		if (block == IndtustrialbuildCustomBlocks.PANEL_LED.get() || block == IndtustrialbuildCustomBlocks.BLOQUE_LED.get()) return 32; // LV
		if (block == IndtustrialbuildCustomBlocks.SUBESTACION.get()
				|| block == IndtustrialbuildCustomBlocks.SUBESTACION_RELLENO.get()) return 2048;
		// The default is the same 32 V used for LV machines.
		return 32;
	}

	/** Voltaje NOMINAL efectivo de una máquina: el base sube con las Mejoras Transformador
	 *  que tenga en su inventario. */
	public static int getMaxVoltajeMaquina(Block block, BlockEntity be) {
		int base = getMaxVoltajeMaquina(block);
		// Como mucho 2 mejoras: cada una multiplica ×4, sólo mientras el nominal sea menor de 512.
		int n = Math.min(2, mejorasTransformador(be));
		// At most two upgrades count, and each multiplies the nominal by 4 only while it is below
		// 512. A base of 32 goes to 128, then 512. A base of 128 stops at 512 after one upgrade.
		// Bases of 512 and 2048 never change.
		for (int i = 0; i < n && base < 512; i++) base *= 4;
		return base;
	}

	/** Cuántas Mejoras Transformador hay en el inventario de la máquina; 0 si no tiene inventario. */
	private static int mejorasTransformador(BlockEntity be) {
		if (be instanceof Container c) {
			int n = 0;
			// Counts items across every slot of the inventory, so a single stack of 3 upgrades
			// counts as 3 before the cap of 2 above applies.
			for (int i = 0; i < c.getContainerSize(); i++) {
				ItemStack st = c.getItem(i);
				if (st.is(IndtustrialbuildModItems.MEJORA_TRANSFORMADOR.get())) n += st.getCount();
			}
			return n;
		}
		return 0;
	}

	/** Máximo de voltaje soportado por una máquina = 125 % de su nominal (×1,25). */
	public static double rangoMax(int nominal) { return nominal * 1.25; }
	/** Mínimo de voltaje de una máquina = 75 % de su nominal. */
	public static double rangoMin(int nominal) { return nominal * 0.75; }

	// ── OFERTA DE ENERGÍA ──

	/** Fuente LV (32 V, 1 A) por defecto. */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		ofrecer(world, x, y, z, 32, 1, null);
	}

	/** Fuente con voltaje de salida explícito (1 A). */
	public static void execute(LevelAccessor world, double x, double y, double z, int voltajeFuente) {
		ofrecer(world, x, y, z, voltajeFuente, 1, null);
	}

	/** {@code amperios} = amperios que suelta la fuente. */
	public static void execute(LevelAccessor world, double x, double y, double z, int voltajeFuente, int amperios) {
		ofrecer(world, x, y, z, voltajeFuente, amperios, null);
	}

	/** Oferta que excluye una cara concreta. */
	public static void execute(LevelAccessor world, double x, double y, double z, int voltajeFuente, Direction excludeDir) {
		ofrecer(world, x, y, z, voltajeFuente, 1, excludeDir);
	}

	/** Variante completa: ofrece energía con voltaje y AMPERAJE, salvo por una cara. */
	public static void execute(LevelAccessor world, double x, double y, double z, int voltajeFuente, int amperios, Direction excludeDir) {
		ofrecer(world, x, y, z, voltajeFuente, amperios, excludeDir);
	}

	private static void ofrecer(LevelAccessor world, double x, double y, double z, int voltajeFuente, int amperios, Direction excludeDir) {
		// Offers only happen on the server and only on a real Level. BlockPos.containing floors
		// the coordinates to the block that contains them.
		if (world.isClientSide() || !(world instanceof Level level)) return;
		BlockPos origen = BlockPos.containing(x, y, z);
		// Sólo se publica la oferta en la red eléctrica.
		RedElectrica.registrarOferta(level, origen, voltajeFuente, amperios, excludeDir);
	}

	/** Ofrece energía sólo por las CARAS indicadas. */
	public static void ofrecerPorCaras(Level level, BlockPos pos, int voltaje, int amperios, java.util.Set<Direction> caras) {
		// Client-side calls are ignored, and executeSoloCara relies on this check.
		if (level.isClientSide()) return;
		RedElectrica.registrarOferta(level, pos, voltaje, amperios, caras);
	}

	/** Ofrece energía por UNA sola cara. */
	public static void executeSoloCara(LevelAccessor world, double x, double y, double z, int voltaje, int amperios, Direction cara) {
		if (!(world instanceof Level level)) return;
		// EnumSet.of requires a non-null face.
		ofrecerPorCaras(level, BlockPos.containing(x, y, z), voltaje, amperios, EnumSet.of(cara));
	}

	// ── HELPERS (los usa la red eléctrica para leer/escribir la energía de cada máquina) ──

	/** Entidad que guarda la ENERGÍA: el controlador de un relleno de subestación (si lo tiene) o
	 *  el controlador de la torre de enfriamiento; cualquier otra entidad es su propia dueña. */
	public static BlockEntity duenoEnergia(BlockEntity be) {
		// A substation filler without a controller falls back to being its own owner.
		if (be instanceof SubestacionRellenoBlockEntity r) {
			net.mcreator.indtustrialbuild.block.entity.SubestacionBlockEntity c = r.getControlador();
			return c != null ? c : be;
		}
		if (be instanceof TorreEnfriamientoCarcasaBlockEntity t) return resolveTorreController(t);
		return be;
	}

	/** La subestación de la que cuelga la ENERGÍA de esta entidad (la propia subestación, o el
	 *  controlador de un relleno), o {@code null} si la entidad no pertenece a una subestación. */
	public static net.mcreator.indtustrialbuild.block.entity.SubestacionBlockEntity subestacionDe(BlockEntity be) {
		if (be instanceof net.mcreator.indtustrialbuild.block.entity.SubestacionBlockEntity s) return s;
		if (be instanceof SubestacionRellenoBlockEntity r) return r.getControlador();
		return null;
	}

	/**
	 * ¿Acepta entrar energía a esta entidad por alguna de ESTAS caras?
	 *   · Caja de batería: por todas menos su frente (salida).
	 *   · Transformador: en modo 1 sólo por su frente; en otro modo por todas menos el frente.
	 *   · Subestación: sólo si está en servicio, por su cara alta (modo 0) o baja (resto).
	 *   · Resto: por cualquier cara.
	 */
	public static boolean aceptaEntradaPorCaras(Level level, BlockPos pos, Block bloque, BlockEntity be, java.util.Set<Direction> caras) {
		// With a null or empty set of faces, this accepts on every block type.
		if (caras == null || caras.isEmpty()) return true; // sin caras indicadas -> no bloquear
		BlockState st = level.getBlockState(pos);
		if (bloque == IndtustrialbuildModBlocks.CAJA_BATERIA_MADERA.get()
				|| bloque == IndtustrialbuildModBlocks.CAJA_BATERIA_BRONCE.get()
				|| bloque == IndtustrialbuildModBlocks.CAJA_BATERIA_HIERRO.get()
				|| bloque == IndtustrialbuildModBlocks.CAJA_BATERIA_AVANZADA.get()) {
			// Caja: entra por TODO menos la cara de SALIDA (su frente).
			Direction frente = frenteDe(st);
			// Battery boxes accept input on any face listed that is not the front, which is their
			// output face.
			for (Direction d : caras) if (d != frente) return true;
			return false;
		}
		if (bloque == IndtustrialbuildModBlocks.TRANSFORMADOR_LV.get()
				|| bloque == IndtustrialbuildModBlocks.TRANSFORMADOR_MV.get()
				|| bloque == IndtustrialbuildModBlocks.TRANSFORMADOR_HV.get()) {
			Direction frente = frenteDe(st);
			boolean bajar = modoTransformador(level, pos, be) == 1;
			// In step-down mode (1), only the front face accepts input. In any other mode, every
			// face except the front accepts it. One matching face is enough.
			for (Direction d : caras) if (bajar == (d == frente)) return true;
			return false;
		}
		// Subestación: sólo por la cara que corresponde a su MODO, y nada si está fuera de servicio.
		net.mcreator.indtustrialbuild.block.entity.SubestacionBlockEntity sub = subestacionDe(be);
		if (sub != null) {
			if (!sub.enServicio()) return false;
			// Modo 0 takes input on the substation's high-side faces, and any other mode takes it
			// on the low-side faces. Out of service, nothing enters on any face.
			for (Direction d : caras) if (sub.modo == 0 ? sub.esCaraAlta(pos, d) : sub.esCaraBaja(pos, d)) return true;
			return false;
		}
		return true;
	}

	/** Cara hacia la que mira el bloque; NORTH si no tiene orientación horizontal. */
	private static Direction frenteDe(BlockState st) {
		return st.hasProperty(HorizontalDirectionalBlock.FACING) ? st.getValue(HorizontalDirectionalBlock.FACING) : Direction.NORTH;
	}

	/** Modo efectivo de un transformador (2 si no lo es). El modo 0 (auto) se resuelve por la
	 *  señal de redstone: con señal = 1, sin señal = 2. */
	public static int modoTransformador(Level level, BlockPos pos, BlockEntity be) {
		// Anything that is not a transformer counts as mode 2.
		int modo = be instanceof TransformadorLVBlockEntity t ? t.modo
				: be instanceof TransformadorMVBlockEntity t2 ? t2.modo
				: be instanceof TransformadorHVBlockEntity t3 ? t3.modo : 2;
		// Auto mode is resolved every time from the redstone signal, so the effective mode can
		// change from tick to tick without the stored modo changing.
		if (modo == 0) return level.hasNeighborSignal(pos) ? 1 : 2;
		return modo;
	}

	// Avisa a la red de que la topología cerca de esta posición cambió.
	public static void invalidarCache(Level level, BlockPos pos) {
		// Call whenever cables or machines near pos change, so the network rebuilds its routes.
		RedElectrica.invalidarCerca(level, pos);
	}

	/** EU máximos que acepta la entrada de esta máquina/caja por tick. */
	public static double topeEntradaPorTick(Block bloque, int maxVoltaje) {
		// Battery boxes scale with the voltage passed in: a bronze box at 32 V takes up to 64 EU
		// per tick. Substations and transformers use fixed caps, and every other block takes its
		// maxVoltaje.
		if (bloque == IndtustrialbuildModBlocks.CAJA_BATERIA_MADERA.get()) return maxVoltaje * 1.0;
		if (bloque == IndtustrialbuildModBlocks.CAJA_BATERIA_BRONCE.get()) return maxVoltaje * 2.0;
		if (bloque == IndtustrialbuildModBlocks.CAJA_BATERIA_HIERRO.get()) return maxVoltaje * 2.0;
		if (bloque == IndtustrialbuildModBlocks.CAJA_BATERIA_AVANZADA.get()) return maxVoltaje * 4.0;
		if (bloque == IndtustrialbuildCustomBlocks.SUBESTACION.get()
				|| bloque == IndtustrialbuildCustomBlocks.SUBESTACION_RELLENO.get()) return 10240.0;
		if (bloque == IndtustrialbuildModBlocks.TRANSFORMADOR_LV.get()) return 512.0;
		if (bloque == IndtustrialbuildModBlocks.TRANSFORMADOR_MV.get()) return 2048.0;
		if (bloque == IndtustrialbuildModBlocks.TRANSFORMADOR_HV.get()) return 8192.0;
		return maxVoltaje;
	}

	/** ¿Le cabe más energía a esta máquina? */
	public static boolean canAccept(BlockEntity be) {
		// The checks run on the resolved owner, so filler blocks and tower casings report their
		// controller's state. Unlisted entities never accept energy.
		be = duenoEnergia(be);
		if (be instanceof CalentadorElectricoBlockEntity c) return c.energia < 4000.0;
		if (be instanceof MaquinaEnlatadoraBlockEntity m) return m.energia < 1800.0;
		if (be instanceof BombaPetroleoBlockEntity bp) return bp.energia < 4000.0;
		if (be instanceof ControladorRefineriaBlockEntity cr) return cr.energia < 25600.0;
		if (be instanceof TransformadorLVBlockEntity tlv) return tlv.energia < 512.0;
		if (be instanceof TransformadorMVBlockEntity tmv) return tmv.energia < 2048.0;
		if (be instanceof TransformadorHVBlockEntity thv) return thv.energia < 8192.0;
		if (be instanceof HornoElectricoBlockEntity h) return h.energia < h.energiaMax;
		if (be instanceof CompresorBlockEntity comp) return comp.energia < comp.energiaMax;
		if (be instanceof ExtractorBlockEntity ext) return ext.energia < ext.energiaMax;
		if (be instanceof TuberiaEsmeraldaBlockEntity tesm) return tesm.energia < 2000.0;
		if (be instanceof TuberiaMaderaBlockEntity tmad) return tmad.energia < 2000.0;
		if (be instanceof TrituradoraBlockEntity tri) return tri.energia < tri.energiaMax;
		if (be instanceof MaquinaTrefiladoraBlockEntity tref) return tref.energia < tref.energiaMax;
		if (be instanceof ConvertidorEuFeBlockEntity conv) return conv.energiaEU < 2500.0;
		if (be instanceof CajaBateriaMaderaBlockEntity bm) return bm.energia < 40000.0;
		if (be instanceof CajaBateriaBronceBlockEntity bb) return bb.energia < 500000.0;
		if (be instanceof CajaBateriaHierroBlockEntity bh) return bh.energia < 4000000.0;
		if (be instanceof CajaBateriaAvanzadaBlockEntity ba) return ba.energia < 40000000.0;
		if (be instanceof MotorAltaVelocidadBlockEntity mot) return mot.energia < mot.energiaMax;
		if (be instanceof LavadoraIndustrialBlockEntity lav) return lav.energia < lav.energiaMax;
		if (be instanceof DestiladorIndustrialBlockEntity di) return di.energia < 100.0;
		if (be instanceof EnriquecedorIndustrialBlockEntity ei) return ei.energia < 120.0;
		if (be instanceof CncBlockEntity cnc) return cnc.energia < 600000.0;
		if (be instanceof RecicladoraBlockEntity rec) return rec.energia < 1000.0;
		if (be instanceof PerforadoraIndustrialBlockEntity perfo) return perfo.energia < 4000.0;
		// The owner is normally resolved by duenoEnergia already. The tower is resolved again so
		// the casing branch still reads its controller.
		if (be instanceof TorreEnfriamientoCarcasaBlockEntity torreLocal) {
			TorreEnfriamientoCarcasaBlockEntity torre = resolveTorreController(torreLocal);
			return torre.energia < 2400.0;
		}
		if (be instanceof TeletransportadorIndustrialBlockEntity tp) return tp.energia < 200000.0;
		if (be instanceof TorretaLaserBaseBlockEntity tl) return tl.energia < 200000.0;
		if (be instanceof HornoInduccionBlockEntity hi) return hi.energia < hi.energiaMax;
		if (be instanceof FabricadorUuMateriaBlockEntity fu) return fu.energia < 5120.0;
		if (be instanceof PcDigitalizadorBlockEntity pc) return pc.energia < 400.0;
		if (be instanceof LavadoraMineralesBlockEntity lm) return lm.energia < 4000.0;
		if (be instanceof CeldaElectroliticaBlockEntity ce) return ce.energia < 4000.0;
		if (be instanceof LedBlockEntity led) return led.energia < 20.0;
		if (be instanceof SubestacionBlockEntity sb) return sb.energia < 10240.0;
		return false;
	}

	/** EU que le caben todavía a esta máquina (0 si está llena o no es consumidora). */
	public static double espacioLibre(BlockEntity be) {
		// Returns the room left, clamped at 0, so a pool that is already over capacity reports 0
		// rather than a negative amount.
		be = duenoEnergia(be);
		if (be instanceof CalentadorElectricoBlockEntity c) return Math.max(0.0, 4000.0 - c.energia);
		if (be instanceof MaquinaEnlatadoraBlockEntity m) return Math.max(0.0, 1800.0 - m.energia);
		if (be instanceof BombaPetroleoBlockEntity bp) return Math.max(0.0, 4000.0 - bp.energia);
		if (be instanceof ControladorRefineriaBlockEntity cr) return Math.max(0.0, 25600.0 - cr.energia);
		if (be instanceof TransformadorLVBlockEntity tlv) return Math.max(0.0, 512.0 - tlv.energia);
		if (be instanceof TransformadorMVBlockEntity tmv) return Math.max(0.0, 2048.0 - tmv.energia);
		if (be instanceof TransformadorHVBlockEntity thv) return Math.max(0.0, 8192.0 - thv.energia);
		if (be instanceof HornoElectricoBlockEntity h) return Math.max(0.0, h.energiaMax - h.energia);
		if (be instanceof CompresorBlockEntity comp) return Math.max(0.0, comp.energiaMax - comp.energia);
		if (be instanceof ExtractorBlockEntity ext) return Math.max(0.0, ext.energiaMax - ext.energia);
		if (be instanceof TuberiaEsmeraldaBlockEntity tesm) return Math.max(0.0, 2000.0 - tesm.energia);
		if (be instanceof TuberiaMaderaBlockEntity tmad) return Math.max(0.0, 2000.0 - tmad.energia);
		if (be instanceof TrituradoraBlockEntity tri) return Math.max(0.0, tri.energiaMax - tri.energia);
		if (be instanceof MaquinaTrefiladoraBlockEntity tref) return Math.max(0.0, tref.energiaMax - tref.energia);
		if (be instanceof ConvertidorEuFeBlockEntity conv) return Math.max(0.0, 2500.0 - conv.energiaEU);
		if (be instanceof CajaBateriaMaderaBlockEntity bm) return Math.max(0.0, 40000.0 - bm.energia);
		if (be instanceof CajaBateriaBronceBlockEntity bb) return Math.max(0.0, 500000.0 - bb.energia);
		if (be instanceof CajaBateriaHierroBlockEntity bh) return Math.max(0.0, 4000000.0 - bh.energia);
		if (be instanceof CajaBateriaAvanzadaBlockEntity ba) return Math.max(0.0, 40000000.0 - ba.energia);
		if (be instanceof MotorAltaVelocidadBlockEntity mot) return Math.max(0.0, mot.energiaMax - mot.energia);
		if (be instanceof LavadoraIndustrialBlockEntity lav) return Math.max(0.0, lav.energiaMax - lav.energia);
		if (be instanceof DestiladorIndustrialBlockEntity di) return Math.max(0.0, 100.0 - di.energia);
		if (be instanceof EnriquecedorIndustrialBlockEntity ei) return Math.max(0.0, 120.0 - ei.energia);
		if (be instanceof CncBlockEntity cnc) return Math.max(0.0, 600000.0 - cnc.energia);
		if (be instanceof RecicladoraBlockEntity rec) return Math.max(0.0, 1000.0 - rec.energia);
		if (be instanceof PerforadoraIndustrialBlockEntity perfo) return Math.max(0.0, 4000.0 - perfo.energia);
		if (be instanceof TorreEnfriamientoCarcasaBlockEntity torreLocal) {
			TorreEnfriamientoCarcasaBlockEntity torre = resolveTorreController(torreLocal);
			return Math.max(0.0, 2400.0 - torre.energia);
		}
		if (be instanceof TeletransportadorIndustrialBlockEntity tp) return Math.max(0.0, 200000.0 - tp.energia);
		if (be instanceof TorretaLaserBaseBlockEntity tl) return Math.max(0.0, 200000.0 - tl.energia);
		if (be instanceof HornoInduccionBlockEntity hi) return Math.max(0.0, hi.energiaMax - hi.energia);
		if (be instanceof FabricadorUuMateriaBlockEntity fu) return Math.max(0.0, 5120.0 - fu.energia);
		if (be instanceof PcDigitalizadorBlockEntity pc) return Math.max(0.0, 400.0 - pc.energia);
		if (be instanceof LavadoraMineralesBlockEntity lm) return Math.max(0.0, 4000.0 - lm.energia);
		if (be instanceof CeldaElectroliticaBlockEntity ce) return Math.max(0.0, 4000.0 - ce.energia);
		if (be instanceof LedBlockEntity led) return Math.max(0.0, 20.0 - led.energia);
		if (be instanceof SubestacionBlockEntity sb) return Math.max(0.0, 10240.0 - sb.energia);
		return 0.0;
	}

	/** ¿Es un transformador o una subestación (o su relleno)? */
	public static boolean esTransformador(Block block) {
		return block == IndtustrialbuildModBlocks.TRANSFORMADOR_LV.get()
				|| block == IndtustrialbuildModBlocks.TRANSFORMADOR_MV.get()
				|| block == IndtustrialbuildModBlocks.TRANSFORMADOR_HV.get()
				|| block == IndtustrialbuildCustomBlocks.SUBESTACION.get()
				|| block == IndtustrialbuildCustomBlocks.SUBESTACION_RELLENO.get();
	}

	/** ¿Acepta el transformador/subestación este voltaje de entrada según su modo? */
	public static boolean transformadorAceptaVoltaje(Level level, BlockPos pos, Block block, int voltaje) {
		BlockEntity be = level.getBlockEntity(pos);
		SubestacionBlockEntity sub = subestacionDe(be);
		// Checked before the transformer cases, so filler blocks of a substation resolve to their
		// controller's input voltage.
		if (sub != null) return voltaje <= sub.voltajeEntrada();
		if (block == IndtustrialbuildModBlocks.TRANSFORMADOR_LV.get() && be instanceof TransformadorLVBlockEntity tlv) {
			int modo = tlv.modo;
			if (modo == 0) modo = level.hasNeighborSignal(pos) ? 1 : 2;
			// Modo 1 accepts up to the next tier up (LV: 128 V), and any other mode only up to its
			// own low side (LV: 32 V). MV and HV below follow the same pattern one tier higher.
			int aceptado = modo == 1 ? 128 : 32;
			return voltaje <= aceptado;
		}
		if (block == IndtustrialbuildModBlocks.TRANSFORMADOR_MV.get() && be instanceof TransformadorMVBlockEntity tmv) {
			int modo = tmv.modo;
			if (modo == 0) modo = level.hasNeighborSignal(pos) ? 1 : 2;
			int aceptado = modo == 1 ? 512 : 128;
			return voltaje <= aceptado;
		}
		if (block == IndtustrialbuildModBlocks.TRANSFORMADOR_HV.get() && be instanceof TransformadorHVBlockEntity thv) {
			int modo = thv.modo;
			if (modo == 0) modo = level.hasNeighborSignal(pos) ? 1 : 2;
			int aceptado = modo == 1 ? 2048 : 512;
			return voltaje <= aceptado;
		}
		// Blocks that are neither transformers nor substations never accept voltage through this
		// check.
		return false;
	}

	/** Factor por voltaje recibido: voltaje / 32 (1 si no llega voltaje). */
	public static double factorTierPorVoltaje(int voltajeRecibido) {
		// 128 V gives a factor of 4.0. Zero or negative voltage gives 1.0.
		return voltajeRecibido > 0 ? voltajeRecibido / 32.0 : 1.0;
	}

	/** Voltaje recibido respecto al nominal del bloque, limitado a [.., 1]; 1 si no hay datos. */
	public static double factorTierRelativo(Level level, BlockPos pos, int voltajeRecibido) {
		int nativo = getMaxVoltajeMaquina(level.getBlockState(pos).getBlock());
		if (nativo <= 0 || voltajeRecibido <= 0) return 1.0;
		// Receiving 64 V on a 128 V block gives 0.5. Anything at or above the nominal is capped at
		// 1.0.
		return Math.min(1.0, (double) voltajeRecibido / (double) nativo);
	}

	/** Entrega hasta {@code eu} a la máquina (lo que le quepa), anota el voltaje recibido donde
	 *  corresponda y devuelve lo entregado. */
	public static double darEnergiaConsumidor(BlockEntity be, Block bloque, double eu, int voltajeFuente) {
		be = duenoEnergia(be);
		// Substation is checked first. The owner is resolved before the checks, so filler blocks
		// and tower casings store into their controller.
		if (be instanceof net.mcreator.indtustrialbuild.block.entity.SubestacionBlockEntity sb) { // +Subestación
			// The capacities here must match canAccept and espacioLibre; all three decide the same
			// thing, and a mismatch would let a machine be offered energy it cannot store.
			double t = Math.min(eu, 10240.0 - sb.energia);
			sb.energia += t; sb.setChanged(); return t;
		} else if (be instanceof CalentadorElectricoBlockEntity c) { // +Calentador
			double t = Math.min(eu, 4000.0 - c.energia);
			c.energia += t; c.setChanged(); return t;
		} else if (be instanceof MaquinaEnlatadoraBlockEntity m) { // +Enlatadora
			double t = Math.min(eu, 1800.0 - m.energia);
			m.energia += t; m.voltajeRecibido = voltajeFuente; m.setChanged(); return t;
		} else if (be instanceof BombaPetroleoBlockEntity bp) { // +Bomba
			double t = Math.min(eu, 4000.0 - bp.energia);
			bp.energia += t; bp.voltajeRecibido = voltajeFuente; bp.setChanged(); return t;
		} else if (be instanceof ControladorRefineriaBlockEntity cr) { // +Refinería
			double t = Math.min(eu, 25600.0 - cr.energia);
			cr.energia += t; cr.voltajeRecibido = voltajeFuente; cr.setChanged(); return t;
		} else if (be instanceof TransformadorLVBlockEntity tlv) { // +Trasformador
			double t = Math.min(eu, 512.0 - tlv.energia);
			tlv.energia += t; tlv.setChanged(); return t;
		} else if (be instanceof TransformadorMVBlockEntity tmv) { // +Trasformador Medio
			double t = Math.min(eu, 2048.0 - tmv.energia);
			tmv.energia += t; tmv.setChanged(); return t;
		} else if (be instanceof TransformadorHVBlockEntity thv) { // +Trasformador Alto
			double t = Math.min(eu, 8192.0 - thv.energia);
			thv.energia += t; thv.setChanged(); return t;
		} else if (be instanceof HornoElectricoBlockEntity h) { // +Horno
			double t = Math.min(eu, h.energiaMax - h.energia);
			h.energia += t; h.voltajeRecibido = voltajeFuente; h.setChanged(); return t;
		} else if (be instanceof CompresorBlockEntity comp) { // +Compresor
			double t = Math.min(eu, comp.energiaMax - comp.energia);
			comp.energia += t; comp.voltajeRecibido = voltajeFuente; comp.setChanged(); return t;
		} else if (be instanceof ExtractorBlockEntity ext) { // +Extractor
			double t = Math.min(eu, ext.energiaMax - ext.energia);
			ext.energia += t; ext.voltajeRecibido = voltajeFuente; ext.setChanged(); return t;
		} else if (be instanceof TuberiaEsmeraldaBlockEntity tesm) { // +Tubería Esmeralda
			double t = Math.min(eu, 2000.0 - tesm.energia);
			tesm.energia += t; tesm.voltajeRecibido = voltajeFuente; tesm.setChanged(); return t;
		} else if (be instanceof TuberiaMaderaBlockEntity tmad) { // +Tubería Madera
			double t = Math.min(eu, 2000.0 - tmad.energia);
			tmad.energia += t; tmad.voltajeRecibido = voltajeFuente; tmad.setChanged(); return t;
		} else if (be instanceof TrituradoraBlockEntity tri) { // +Trituradora
			double t = Math.min(eu, tri.energiaMax - tri.energia);
			tri.energia += t; tri.voltajeRecibido = voltajeFuente; tri.setChanged(); return t;
		} else if (be instanceof MaquinaTrefiladoraBlockEntity tref) { // +Trefiladora
			double t = Math.min(eu, tref.energiaMax - tref.energia);
			tref.energia += t; tref.voltajeRecibido = voltajeFuente; tref.setChanged(); return t;
		} else if (be instanceof ConvertidorEuFeBlockEntity conv) { // +Convertidor EU->Fe
			double t = Math.min(eu, 2500.0 - conv.energiaEU);
			conv.energiaEU += t; conv.setChanged(); return t;
		} else if (be instanceof CajaBateriaMaderaBlockEntity bm) { // +Caja Batería Madera
			double t = Math.min(eu, 40000.0 - bm.energia);
			bm.energia += t; bm.setChanged(); return t;
		} else if (be instanceof CajaBateriaBronceBlockEntity bb) { // +Caja Batería Bronce
			double t = Math.min(eu, 500000.0 - bb.energia);
			bb.energia += t; bb.setChanged(); return t;
		} else if (be instanceof CajaBateriaHierroBlockEntity bh) { // +Caja Batería Hierro
			double t = Math.min(eu, 4000000.0 - bh.energia);
			bh.energia += t; bh.setChanged(); return t;
		} else if (be instanceof CajaBateriaAvanzadaBlockEntity ba) { // +Caja Batería Avanzada (40 M EU)
			double t = Math.min(eu, 40000000.0 - ba.energia);
			ba.energia += t; ba.setChanged(); return t;
		} else if (be instanceof MotorAltaVelocidadBlockEntity mot) { // +Motor
			double t = Math.min(eu, mot.energiaMax - mot.energia);
			mot.energia += t; mot.voltajeRecibido = voltajeFuente; mot.setChanged(); return t;
		} else if (be instanceof LavadoraIndustrialBlockEntity lav) { // +Lavadora
			double t = Math.min(eu, lav.energiaMax - lav.energia);
			lav.energia += t; lav.voltajeRecibido = voltajeFuente; lav.setChanged(); return t;
		} else if (be instanceof net.mcreator.indtustrialbuild.block.entity.DestiladorIndustrialBlockEntity di) { // +Destilador
			double t = Math.min(eu, 100.0 - di.energia);
			di.energia += t; di.voltajeRecibido = voltajeFuente; di.setChanged(); return t;
		} else if (be instanceof net.mcreator.indtustrialbuild.block.entity.EnriquecedorIndustrialBlockEntity ei) { // +Enriquecedor
			double t = Math.min(eu, 120.0 - ei.energia);
			ei.energia += t; ei.voltajeRecibido = voltajeFuente; ei.setChanged(); return t;
		} else if (be instanceof net.mcreator.indtustrialbuild.block.entity.CncBlockEntity cnc) { // +CNC
			double t = Math.min(eu, 600000.0 - cnc.energia);
			cnc.energia += t; cnc.voltajeRecibido = voltajeFuente; cnc.setChanged(); return t;
		} else if (be instanceof RecicladoraBlockEntity rec) { // +Recicladora
			double t = Math.min(eu, 1000.0 - rec.energia);
			rec.energia += t; rec.voltajeRecibido = voltajeFuente; rec.setChanged(); return t;
		} else if (be instanceof PerforadoraIndustrialBlockEntity perfo) { // +Perforadora
			double t = Math.min(eu, 4000.0 - perfo.energia);
			perfo.energia += t; perfo.voltajeRecibido = voltajeFuente; perfo.setChanged(); return t;
		} else if (be instanceof TorreEnfriamientoCarcasaBlockEntity torreLocal) { // +Torre
			TorreEnfriamientoCarcasaBlockEntity torre = resolveTorreController(torreLocal);
			double t = Math.min(eu, 2400.0 - torre.energia);
			torre.energia += t; torre.voltajeRecibido = voltajeFuente; torre.setChanged(); return t;
		} else if (be instanceof net.mcreator.indtustrialbuild.block.entity.TeletransportadorIndustrialBlockEntity tp) { // +Teletransportador
			double t = Math.min(eu, 200000.0 - tp.energia);
			tp.energia += t; tp.setChanged(); return t;
		} else if (be instanceof net.mcreator.indtustrialbuild.block.entity.TorretaLaserBaseBlockEntity tl) { // +Torreta Láser
			double t = Math.min(eu, 200000.0 - tl.energia);
			tl.energia += t; tl.voltajeRecibido = voltajeFuente; tl.setChanged(); return t;
		} else if (be instanceof HornoInduccionBlockEntity hi) { // +Horno de Inducción
			double t = Math.min(eu, hi.energiaMax - hi.energia);
			hi.energia += t; hi.voltajeRecibido = voltajeFuente; hi.setChanged(); return t;
		} else if (be instanceof FabricadorUuMateriaBlockEntity fu) { // +Fabricador de Materia
			double t = Math.min(eu, 5120.0 - fu.energia);
			fu.energia += t; fu.voltajeRecibido = voltajeFuente; fu.setChanged(); return t;
		} else if (be instanceof PcDigitalizadorBlockEntity pc) { // +PC Digitalizador
			double t = Math.min(eu, 400.0 - pc.energia);
			pc.energia += t; pc.voltajeRecibido = voltajeFuente; pc.setChanged(); return t;
		} else if (be instanceof LavadoraMineralesBlockEntity lm) { // +Lavadora de Minerales
			double t = Math.min(eu, 4000.0 - lm.energia);
			lm.energia += t; lm.voltajeRecibido = voltajeFuente; lm.setChanged(); return t;
		} else if (be instanceof CeldaElectroliticaBlockEntity ce) { // +Celda Electrolítica
			double t = Math.min(eu, 4000.0 - ce.energia);
			ce.energia += t; ce.voltajeRecibido = voltajeFuente; ce.setChanged(); return t;
		} else if (be instanceof net.mcreator.indtustrialbuild.block.entity.LedBlockEntity led) { // +LED (hasta 20 EU)
			double t = Math.min(eu, 20.0 - led.energia);
			led.energia += t; led.voltajeRecibido = voltajeFuente; led.setChanged(); return t;
		}
		// Blocks with no matching entity type receive nothing and report 0 delivered.
		return 0;
	}

	/** ¿Es FUENTE de energía (generadores, transformadores, subestación, cajas de batería...)? */
	public static boolean esFuente(BlockEntity be) {
		return be instanceof SubestacionBlockEntity
				|| be instanceof SubestacionRellenoBlockEntity
				|| be instanceof GeneradorBlockEntity
				|| be instanceof GeneradorGasBlockEntity
				|| be instanceof ConvertidorCineticoBlockEntity
				|| be instanceof TransformadorLVBlockEntity || be instanceof TransformadorMVBlockEntity
				|| be instanceof TransformadorHVBlockEntity
				|| be instanceof PanelSolarBlockEntity
				|| be instanceof ConvertidorFeEUBlockEntity
				|| be instanceof CajaBateriaMaderaBlockEntity
				|| be instanceof CajaBateriaBronceBlockEntity
				|| be instanceof CajaBateriaHierroBlockEntity
				|| be instanceof CajaBateriaAvanzadaBlockEntity
				|| be instanceof GeneradorCreativoBlockEntity
				|| be instanceof ReactorNuclearSalidaEnergiaBlockEntity
				|| be instanceof MotorSalidaEnergiaBlockEntity
				|| be instanceof DinamoVaporBlockEntity;
	}

	/** ¿Es un ALMACENAMIENTO: fuente que además acepta energía y no es transformador? */
	public static boolean esAlmacenamiento(BlockEntity be, Block bloque) {
		// Battery boxes are both sources and consumers. Transformers and substations are too, and
		// esTransformador is what keeps them out.
		return esFuente(be) && esConsumidor(bloque) && !esTransformador(bloque);
	}

	/** Lee el pool de energía de una FUENTE; 0 si no es fuente. */
	public static double getEnergiaFuente(BlockEntity be) {
		be = duenoEnergia(be);
		if (be instanceof SubestacionBlockEntity sb) return sb.energia;
		if (be instanceof GeneradorBlockEntity g) return g.energia;
		if (be instanceof GeneradorGasBlockEntity g) return g.energia;
		if (be instanceof ConvertidorCineticoBlockEntity c) return c.energia;
		if (be instanceof TransformadorLVBlockEntity t) return t.energia;
		if (be instanceof TransformadorMVBlockEntity t) return t.energia;
		if (be instanceof TransformadorHVBlockEntity t) return t.energia;
		if (be instanceof PanelSolarBlockEntity p) return p.energia;
		if (be instanceof ConvertidorFeEUBlockEntity cv) return cv.energiaEU;
		if (be instanceof CajaBateriaMaderaBlockEntity bm) return bm.energia;
		if (be instanceof CajaBateriaBronceBlockEntity bb) return bb.energia;
		if (be instanceof CajaBateriaHierroBlockEntity bh) return bh.energia;
		if (be instanceof CajaBateriaAvanzadaBlockEntity ba) return ba.energia;
		if (be instanceof GeneradorCreativoBlockEntity gc) return gc.energia;
		if (be instanceof ReactorNuclearSalidaEnergiaBlockEntity rn) return rn.energia;
		if (be instanceof MotorSalidaEnergiaBlockEntity mo) return mo.energia;
		if (be instanceof DinamoVaporBlockEntity dv) return dv.energia;
		return 0;
	}

	/** Fija el pool de energía de una FUENTE. Subestación y transformadores acumulan en
	 *  {@code euAcum} lo que se les descontó. */
	public static void setEnergiaFuente(BlockEntity be, double valor) {
		// Blocks that are not sources are left untouched.
		be = duenoEnergia(be);
		if (be instanceof SubestacionBlockEntity sb) {
			// Only decreases are added to euAcum. Raising the pool, or setting it to the same
			// value, leaves euAcum unchanged.
			sb.euAcum += Math.max(0, sb.energia - valor); sb.energia = valor;
		} else if (be instanceof GeneradorBlockEntity g) { g.energia = valor;
		} else if (be instanceof GeneradorGasBlockEntity g) { g.energia = valor;
		} else if (be instanceof ConvertidorCineticoBlockEntity c) { c.energia = valor;
		} else if (be instanceof TransformadorLVBlockEntity t) { t.euAcum += Math.max(0, t.energia - valor); t.energia = valor;
		} else if (be instanceof TransformadorMVBlockEntity t) { t.euAcum += Math.max(0, t.energia - valor); t.energia = valor;
		} else if (be instanceof TransformadorHVBlockEntity t) { t.euAcum += Math.max(0, t.energia - valor); t.energia = valor;
		} else if (be instanceof PanelSolarBlockEntity p) { p.energia = valor;
		} else if (be instanceof ConvertidorFeEUBlockEntity cv) { cv.energiaEU = valor;
		} else if (be instanceof CajaBateriaMaderaBlockEntity bm) { bm.energia = valor;
		} else if (be instanceof CajaBateriaBronceBlockEntity bb) { bb.energia = valor;
		} else if (be instanceof CajaBateriaHierroBlockEntity bh) { bh.energia = valor;
		} else if (be instanceof CajaBateriaAvanzadaBlockEntity ba) { ba.energia = valor;
		} else if (be instanceof GeneradorCreativoBlockEntity) {
			// CREATIVO: su energía no baja.
		} else if (be instanceof ReactorNuclearSalidaEnergiaBlockEntity rn) { rn.energia = valor;
		} else if (be instanceof MotorSalidaEnergiaBlockEntity mo) { mo.energia = valor;
		} else if (be instanceof DinamoVaporBlockEntity dv) { dv.energia = valor;
		}
	}

	// ── CALOR EN CABLES (sobrecorriente / sobretensión) ──

	/**
	 * Procesa el calor de los cables de esta dimensión tras el flujo del tick:
	 *  · La sobrecorriente suma (amperios / máximo)² y la sobretensión ratio × FACTOR_CALOR_VOLTAJE.
	 *  · Sin sobrecarga el calor baja 1 por tick; a 0 se olvida el cable.
	 *  · Al llegar a TICKS_HASTA_QUEMA el cable se rompe; desde CALOR_CHISPAS suelta chispas.
	 */
	private static void evaluarCalorCables(Level level, ResourceKey<Level> dim) {
		// The keys are copied into a separate set so that cableCalor and cableCausa can be
		// modified while iterating. The set covers cables that are already hot and cables with
		// current or overvoltage this tick.
		Set<DimPos> claves = new HashSet<>();
		for (DimPos dp : cableCalor.keySet()) if (dp.dim().equals(dim)) claves.add(dp);
		for (DimPos dp : cableAmpsThisTick.keySet()) if (dp.dim().equals(dim)) claves.add(dp);
		for (DimPos dp : cableVoltajeRatioThisTick.keySet()) if (dp.dim().equals(dim)) claves.add(dp);
		if (claves.isEmpty()) return;
		boolean redCambio = false;
		for (DimPos dp : claves) {
			double calor = cableCalor.getOrDefault(dp, 0.0);
			// hasChunkAt avoids reading unloaded chunks. If the chunk is not loaded, or the block
			// is no longer a CableBlock, the stored heat and cause are discarded.
			CableBlock cable = level.hasChunkAt(dp.pos()) && level.getBlockState(dp.pos()).getBlock() instanceof CableBlock cb ? cb : null;
			if (cable == null) {
				cableCalor.remove(dp);
				cableCausa.remove(dp);
				continue;
			}
			double amps = cableAmpsThisTick.getOrDefault(dp, 0.0);
			double ratioV = cableVoltajeRatioThisTick.getOrDefault(dp, 0.0);
			double maxA = cable.cableType.maxAmperage;
			// Overcurrent heat grows with the square of the overload. At twice the cable's
			// maxAmperage it adds 4 per tick and reaches TICKS_HASTA_QUEMA (40) in 10 ticks; at
			// 1.5× it adds 2.25 and takes 18 ticks.
			double calorAmp = amps > maxA ? Math.pow(amps / maxA, 2.0) : 0.0;
			// Overvoltage heat is linear. A ratio of 2 adds 0.8 per tick and burns the cable after
			// 50 ticks. Both contributions add up when a cable is over both limits in the same
			// tick.
			double calorVolt = ratioV > 1.0 ? ratioV * FACTOR_CALOR_VOLTAJE : 0.0;
			double aporte = calorAmp + calorVolt;
			if (aporte > 0.0) {
				calor += aporte;
				// The cause shown to the player is whichever contribution is larger, with ties
				// going to voltage. For voltage, the ratio is multiplied back by maxIEPerTick so
				// the message reports volts against the cable's limit.
				cableCausa.put(dp, calorVolt >= calorAmp
						? new CausaCalor(true, ratioV * cable.cableType.maxIEPerTick, cable.cableType.maxIEPerTick)
						: new CausaCalor(false, amps, maxA));
			} else {
				// Cooling only happens in ticks with no overload at all, and always by exactly 1.
				// A cable that is overloaded in alternate ticks can therefore still accumulate
				// heat.
				calor -= 1.0;
			}
			if (calor <= 0.0) {
				cableCalor.remove(dp);
				cableCausa.remove(dp);
				continue;
			}
			if (calor >= TICKS_HASTA_QUEMA) {
				romperCable(level, dp.pos(), cable, cableCausa.get(dp));
				cableCalor.remove(dp);
				cableCausa.remove(dp);
				redCambio = true;
				continue;
			}
			cableCalor.put(dp, calor);
			if (calor >= CALOR_CHISPAS) chispasCable(level, dp.pos(), calor / TICKS_HASTA_QUEMA);
		}
		// The network is invalidated once for the whole dimension, after the loop, rather than
		// once per broken cable.
		if (redCambio) RedElectrica.invalidarDimension(dim);
	}

	/** Chispas (y humo si está muy caliente) en un cable; más frecuentes cuanto mayor es {@code grado}. */
	private static void chispasCable(Level level, BlockPos pos, double grado) {
		if (!(level instanceof ServerLevel sl)) return;
		// Hotter cables spark more often: every tick above 0.6, every 2 ticks above 0.3, every 4
		// otherwise. Adding pos.hashCode() spreads neighbouring cables across different ticks.
		int cada = grado > 0.6 ? 1 : grado > 0.3 ? 2 : 4;
		if ((level.getGameTime() + pos.hashCode()) % cada != 0) return;
		double x = pos.getX() + 0.5;
		double y = pos.getY() + 0.5;
		double z = pos.getZ() + 0.5;
		// Particle count grows with heat. A grado of 0.5 sends 6 sparks, and 1.0 sends 10.
		int cantidad = 2 + (int) (grado * 8.0);
		sl.sendParticles(ParticleTypes.ELECTRIC_SPARK, x, y, z, cantidad, 0.25, 0.25, 0.25, 0.15);
		if (grado > 0.6)
			sl.sendParticles(ParticleTypes.SMOKE, x, y + 0.3, z, 2, 0.15, 0.1, 0.15, 0.01);
		// The sound plays at most once every 10 game ticks per cable, regardless of the spark
		// rate.
		if (level.getGameTime() % 10 == 0)
			level.playSound(null, pos, SoundEvents.REDSTONE_TORCH_BURNOUT, SoundSource.BLOCKS, 0.35f, 1.5f + (float) grado);
	}

	/** Rompe un cable quemado: efectos, aviso a los jugadores cercanos con la causa, y suelta el ítem. */
	private static void romperCable(Level level, BlockPos pos, CableBlock cable, CausaCalor causa) {
		if (level instanceof ServerLevel sl) {
			double x = pos.getX() + 0.5;
			double y = pos.getY() + 0.5;
			double z = pos.getZ() + 0.5;
			sl.sendParticles(ParticleTypes.ELECTRIC_SPARK, x, y, z, 30, 0.35, 0.35, 0.35, 0.4);
			sl.sendParticles(ParticleTypes.LARGE_SMOKE, x, y, z, 6, 0.25, 0.25, 0.25, 0.03);
			sl.sendParticles(ParticleTypes.FLAME, x, y, z, 6, 0.2, 0.2, 0.2, 0.03);
			level.playSound(null, pos, SoundEvents.LIGHTNING_BOLT_IMPACT, SoundSource.BLOCKS, 0.5f, 1.6f);
			// The chat message is only sent when a cause was recorded; the effects and the drop
			// happen either way.
			if (causa != null) {
				String detalle = causa.porVoltaje()
						? String.format("recibió %.0f V y solo soporta %.0f V. Usa un cable de más tensión, o baja el voltaje con un transformador.",
								causa.valor(), causa.limite())
						: String.format("pasaron %.1f A y solo soporta %.0f A. Usa un cable más grueso, o sube el voltaje con un transformador (más voltaje = menos corriente). Un Fusible lo habría cortado antes.",
								causa.valor(), causa.limite());
				Component msg = Component.literal("§c⚡ Se quemó un cable en " + pos.getX() + ", " + pos.getY() + ", " + pos.getZ() + ": " + detalle);
				for (ServerPlayer jugador : sl.players())
					if (jugador.distanceToSqr(x, y, z) <= 576.0)
						jugador.sendSystemMessage(msg);
			}
		}
		// The item is taken before removing the block, because afterwards the position no longer
		// holds the cable. A block without an item gives an empty stack, and nothing is dropped.
		ItemStack drop = new ItemStack(level.getBlockState(pos).getBlock().asItem(), 1);
		level.removeBlock(pos, false);
		if (!drop.isEmpty())
			level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, drop));
	}

	// ── DAÑO POR VOLTAJE en la MÁQUINA (no el cable) ──

	/** Daño acumulado por MÁQUINA (pos de su dueño de energía) por sobretensión. Sube 1 por aviso
	 *  (5 si pasa de 2× su máximo), baja 1 por tick sin sobretensión; a 100 se quema. */
	private static final HashMap<DimPos, Integer> danioVoltaje = new HashMap<>();
	/** Máquinas vistas con sobretensión EN ESTE TICK (no se les disipa el daño). */
	private static final HashSet<DimPos> danioEsteTick = new HashSet<>();

	/**
	 * Registra que a una máquina le llegó {@code voltaje} por encima de lo que aguanta
	 * ({@code nominal} = su voltaje nominal). A 4× o más de su máximo explota al instante; si no,
	 * acumula daño, avisa a los jugadores cercanos y al llegar a 100 la quema.
	 */
	public static void acumularDanioMaquina(Level level, BlockPos pos, BlockEntity be,
			int voltaje, int nominal) {
		if (!(level instanceof ServerLevel sl)) return;
		be = duenoEnergia(be);
		// Once a machine is burned, further overvoltage reports are ignored until MaquinasQuemadas
		// no longer lists it.
		if (MaquinasQuemadas.esta(level, be.getBlockPos())) return; // ya quemada
		double vMax = rangoMax(nominal);
		double r = voltaje / vMax;
		String red = MaquinasQuemadas.nombreRed(nominal);
		// EXPLOSIÓN INSTANTÁNEA si llegan 4 veces o más de lo que aguanta.
		if (r >= 4.0) {
			avisar(sl, pos, "⚡ ¡Explotó! Llegaron " + voltaje + " V a una máquina de " + red
					+ " (máx. " + (int) vMax + " V): 4 veces o más de lo que aguanta. Baja el voltaje con un transformador.", ChatFormatting.RED);
			sl.explode(null, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 2.5f, true, Level.ExplosionInteraction.TNT);
			return;
		}
		Level dim = level;
		DimPos clave = new DimPos(dim.dimension(), be.getBlockPos().immutable());
		danioEsteTick.add(clave);
		// INCREMENTAL por NIVEL de sobrevoltaje: +1 si es poco, +5 si pasa de 2× su máximo.
		int danio = danioVoltaje.merge(clave, r > 2.0 ? 5 : 1, Integer::sum);
		// Chispas cada 4 ticks mientras dura la sobretensión.
		if (level.getGameTime() % 4 == 0)
			sl.sendParticles(ParticleTypes.ELECTRIC_SPARK, pos.getX() + 0.5, pos.getY() + 0.8, pos.getZ() + 0.5,
					3, 0.3, 0.2, 0.3, 0.05);
		// Aviso en la BARRA DE ACCIÓN: la primera vez y cada 40 de daño.
		if (danio == (r > 2.0 ? 5 : 1) || danio % 40 == 0)
			avisar(sl, pos, "⚡ Sobretensión: llegan " + voltaje + " V a una máquina de " + red
					+ " (máx. " + (int) vMax + " V). Se está calentando: córtala o usa un transformador.", ChatFormatting.GOLD);
		// QUEMA al llegar a 100 de daño.
		if (danio >= 100) {
			// The counter is dropped before burning, so a repaired machine starts again from zero
			// damage.
			danioVoltaje.remove(clave);
			// The nominal passed here is the block's base voltage, without Transformer Upgrades.
			net.mcreator.indtustrialbuild.energia.MaquinasQuemadas.quemar(sl, be,
					getMaxVoltajeMaquina(be.getBlockState().getBlock()));
			avisar(sl, pos, "⚡ La máquina se quemó por sobretensión (" + voltaje + " V en " + red
					+ "). Repárala con clic derecho llevando " + (nominal >= 512
						? "Circuito avanzado + Placa de carbono" : nominal >= 128
						? "Circuito avanzado" : "Circuito") + ".", ChatFormatting.RED);
		}
	}

	/** Aviso en la BARRA DE ACCIÓN a los jugadores a menos de 24 bloques. */
	private static void avisar(ServerLevel level, BlockPos pos, String texto, ChatFormatting color) {
		Component c = Component.literal(texto).withStyle(color);
		for (ServerPlayer p : level.players())
			if (p.blockPosition().closerThan(pos, 24))
				p.displayClientMessage(c, true);
	}

	/** Controlador de la torre: la propia carcasa si está formada; si no, el controlador activo que
	 *  encuentre {@link TorreEnfriamientoProcedure#findActiveController}, o la carcasa local. */
	private static TorreEnfriamientoCarcasaBlockEntity resolveTorreController(TorreEnfriamientoCarcasaBlockEntity local) {
		// A formed casing is its own controller. Otherwise the active controller found nearby is
		// used, and if that position holds no casing entity, the local casing is used.
		if (local.formado) return local;
		if (((Object) local.getLevel()) instanceof Level level)
			return level.getBlockEntity(TorreEnfriamientoProcedure.findActiveController(level, local.getBlockPos())) instanceof
					TorreEnfriamientoCarcasaBlockEntity ctrl ? ctrl : local;
		return local;
	}

	/** Bloques que reciben energía de la red (máquinas, transformadores, cajas, subestación). */
	public static boolean esConsumidor(Block block) {
		return block == IndtustrialbuildModBlocks.TRITURADORA.get()
				|| block == IndtustrialbuildModBlocks.EXTRACTOR.get()
				|| block == IndtustrialbuildModBlocks.TUBERIA_ESMERALDA.get()
				|| block == IndtustrialbuildModBlocks.TUBERIA_MADERA.get()
				|| block == IndtustrialbuildModBlocks.HORNO_ELECTRICO.get()
				|| block == IndtustrialbuildModBlocks.COMPRESOR.get()
				|| block == IndtustrialbuildModBlocks.MAQUINA_TREFILADORA.get()
				|| block == IndtustrialbuildModBlocks.MAQUINA_ENLATADORA.get()
				|| block == IndtustrialbuildModBlocks.CALENTADOR_ELECTRICO.get()
				|| block == IndtustrialbuildModBlocks.TRANSFORMADOR_LV.get()
				|| block == IndtustrialbuildModBlocks.TRANSFORMADOR_MV.get()
				|| block == IndtustrialbuildModBlocks.TRANSFORMADOR_HV.get()
				|| block == IndtustrialbuildModBlocks.BOMBA_PETROLEO.get()
				|| block == IndtustrialbuildModBlocks.CONTROLADOR_REFINERIA.get()
				|| block == IndtustrialbuildModBlocks.CAJA_BATERIA_MADERA.get()
				|| block == IndtustrialbuildModBlocks.CAJA_BATERIA_BRONCE.get()
				|| block == IndtustrialbuildModBlocks.CAJA_BATERIA_HIERRO.get()
				|| block == IndtustrialbuildModBlocks.CAJA_BATERIA_AVANZADA.get()
				|| block == IndtustrialbuildModBlocks.MOTOR_ALTA_VELOCIDAD.get()
				|| block == IndtustrialbuildModBlocks.LAVADORA_INDUSTRIAL.get()
				|| block == IndtustrialbuildModBlocks.DESTILADOR_INDUSTRIAL.get()
				|| block == IndtustrialbuildModBlocks.ENRIQUECEDOR_INDUSTRIAL.get()
				|| block == IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_CARCASA.get()
				|| block == IndtustrialbuildModBlocks.CNC.get()
				|| block == IndtustrialbuildModBlocks.RECICLADORA.get()
				|| block == IndtustrialbuildModBlocks.CONVERTIDOR_EU_FE.get()
				|| block == IndtustrialbuildModBlocks.PERFORADORA_INDUSTRIAL.get()
				|| block == IndtustrialbuildModBlocks.TELETRANSPORTADOR_INDUSTRIAL.get()
				|| block == IndtustrialbuildCustomBlocks.TORRETA_LASER_BASE.get()
				|| block == IndtustrialbuildCustomBlocks.HORNO_INDUCCION.get()
				|| block == IndtustrialbuildCustomBlocks.FABRICADOR_UU_MATERIA.get()
				|| block == IndtustrialbuildCustomBlocks.PC_DIGITALIZADOR.get()
				|| block == IndtustrialbuildCustomBlocks.LAVADORA_MINERALES.get()
				|| block == IndtustrialbuildCustomBlocks.CELDA_ELECTROLITICA.get()
				|| block == IndtustrialbuildCustomBlocks.PANEL_LED.get()
				|| block == IndtustrialbuildCustomBlocks.BLOQUE_LED.get()
				|| block == IndtustrialbuildCustomBlocks.SUBESTACION.get()
				|| block == IndtustrialbuildCustomBlocks.SUBESTACION_RELLENO.get();
	}
}
