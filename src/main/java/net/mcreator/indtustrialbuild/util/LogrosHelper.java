package net.mcreator.indtustrialbuild.util;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Otorga los logros del mod marcando su criterio como cumplido. Si el logro no existe o el
 * jugador ya lo tiene, no hace nada.
 */
public final class LogrosHelper {

	private LogrosHelper() {
	}

	// ---------------------------------------------------------------------------------------
	// Ids de los logros (ruta dentro del namespace del mod).
	// ---------------------------------------------------------------------------------------

	// Energía
	/** Refinería en marcha. */
	public static final String REFINERIA = "energia/refineria";
	/** Motor en marcha. */
	public static final String MOTOR = "energia/motor";
	/** Enchufe. */
	public static final String ENCHUFE = "energia/enchufe";
	/** Bornera. */
	public static final String BORNERA = "energia/bornera";
	/** Luz eléctrica. */
	public static final String LUZ = "energia/luz";
	/** Línea aérea. */
	public static final String LINEA_AEREA = "energia/linea_aerea";
	/** Electrocutado. */
	public static final String ELECTROCUTADO = "energia/electrocutado";

	// Exploración geotérmica
	/** Erupción. */
	public static final String ERUPCION = "energia/erupcion";
	/** Géiser colosal. */
	public static final String GEISER_COLOSAL = "energia/geiser_colosal";

	// Procesamiento
	/** Alto horno (acero). */
	public static final String ALTO_HORNO = "procesamiento/acero";
	/** Perforadora. */
	public static final String PERFORADORA = "procesamiento/perforadora";
	/** CNC. */
	public static final String CNC = "procesamiento/cnc";
	/** Fabricador. */
	public static final String FABRICADOR = "procesamiento/fabricador";
	/** Digitalizador. */
	public static final String DIGITALIZADOR = "procesamiento/digitalizador";
	/** Fibra óptica. */
	public static final String FIBRA = "procesamiento/fibra";

	// Nuclear
	/** Reactor. */
	public static final String REACTOR = "nuclear/reactor";
	/** Torre de enfriamiento. */
	public static final String TORRE_ENFRIAMIENTO = "nuclear/torre";

	// Equipo
	/** Torreta. */
	public static final String TORRETA = "equipo/torreta";
	/** Teletransporte. */
	public static final String TELETRANSPORTE = "equipo/teletransporte";

	// ---------------------------------------------------------------------------------------

	/** Criterio que se marca al otorgar un logro. */
	private static final String CRITERIO = "funcionando";
	/** Radio alrededor de la posición dentro del cual los jugadores reciben el logro. */
	private static final double RADIO = 32.0;

	public static void otorgar(ServerPlayer jugador, String id) {
		// Resolves ids inside the mod namespace, e.g. "energia/motor" becomes
		// indtustrialbuild:energia/motor. Unknown ids return quietly.
		AdvancementHolder logro = jugador.getServer().getAdvancements()
				.get(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", id));
		if (logro == null)
			return;
		// Checks completion first so an advancement already earned is not awarded again.
		if (jugador.getAdvancements().getOrStartProgress(logro).isDone())
			return; // ya lo tiene
		// Only the "funcionando" criterion is awarded; the advancement must define a criterion
		// with that name, or the award has no effect.
		jugador.getAdvancements().award(logro, CRITERIO);
	}

	/**
	 * Lo otorga a todos los jugadores del nivel que estén dentro de {@code RADIO} bloques de la
	 * posición. Solo tiene efecto en el servidor.
	 */
	public static void otorgarCerca(Level level, BlockPos pos, String id) {
		// Client-side levels return without effect.
		if (!( level instanceof ServerLevel nivel))
			return;
		// Measures from the block centre: pos (10, 64, 10) gives (10.5, 64.5, 10.5).
		Vec3 centro = Vec3.atCenterOf(pos);
		// Only players in this same level are checked. Squared distances avoid a square root:
		// RADIO 32 gives 1024, so a player exactly 32 blocks away still qualifies.
		for (ServerPlayer jugador : nivel.players())
			if (jugador.distanceToSqr(centro) <= RADIO * RADIO)
				otorgar(jugador, id);
	}
}
