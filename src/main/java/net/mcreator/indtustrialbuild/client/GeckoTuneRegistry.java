/*
 * Holds the fixed, ordered catalogue of tunable views that the /geckotune command and
 * GeckoTuneScreen work from. Each TunableTarget names a class plus the names of its public static
 * float fields for scale, offset and rotation on each axis, and optionally a boolean toggle field
 * that may live on another class. Callers read and write those fields by reflection, using only
 * the names stored here. The static initializer fills the list once, through register or the
 * registerEstandar shortcuts that supply the conventional field names. After that, all() and
 * byKey() only read it.
 */
package net.mcreator.indtustrialbuild.client;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.indtustrialbuild.client.renderer.BotasCarbonoItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.BotasCarbonoRenderer;
import net.mcreator.indtustrialbuild.client.renderer.BotasQuantumItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.BotasQuantumRenderer;
import net.mcreator.indtustrialbuild.client.renderer.CascoCarbonoItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.CascoCarbonoRenderer;
import net.mcreator.indtustrialbuild.client.renderer.CascoQuantumItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.CascoQuantumRenderer;
import net.mcreator.indtustrialbuild.client.renderer.EspadaElectricaRenderer;
import net.mcreator.indtustrialbuild.client.renderer.ExtractorElectricoRenderer;
import net.mcreator.indtustrialbuild.client.renderer.GafasIngenieriaRenderer;
import net.mcreator.indtustrialbuild.client.renderer.MultimetroRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PantalonCarbonoItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PantalonCarbonoRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PantalonQuantumItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PantalonQuantumRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PetoCarbonoItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PetoCarbonoRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PetoQuantumItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PetoQuantumRenderer;
import net.mcreator.indtustrialbuild.client.renderer.RifleLaserRenderer;
import net.mcreator.indtustrialbuild.client.renderer.TaladroElectricoRenderer;
import net.mcreator.indtustrialbuild.item.RifleLaserItem;

/**
 * Registro de targets afinables para el comando /geckotune y GeckoTuneScreen.
 *
 * Cada target describe QUE vista tunear (que clase + que campos static
 * leer/escribir por reflection). Al anadir un target nuevo basta agregar UNA linea aqui
 * y aparece en el comando.
 */
public final class GeckoTuneRegistry {
	/**
	 * Un target = una "vista" afinable.
	 * Los campos pueden ser null si ese eje no aplica (p.ej. algunos targets solo
	 * exponen un toggle booleano en vez de rot XYZ).
	 */
	public record TunableTarget(
			String key,                // clave corta para /geckotune <key>
			String label,              // nombre mostrado en las listas
			Class<?> clazz,            // clase con los campos static
			String scaleXField,        // float static para scale X (null = no aplica)
			String scaleYField,
			String scaleZField,
			String offsetXField,       // float static para offset X (null = no aplica)
			String offsetYField,
			String offsetZField,
			String rotXField,          // float static para rot X    (null = no aplica)
			String rotYField,
			String rotZField,
			Class<?> toggleClass,      // clase del field boolean del toggle (ej. RifleLaserRenderer.class)
			String toggleField,        // nombre del field boolean (null = no aplica)
			String toggleLabel         // label visible del toggle
	) {
		/**
		 * Each check looks only at the X name. Every registration below passes the three names of
		 * a group together, either all set or all null, so Y and Z follow X.
		 */
		public boolean hasScale()  { return scaleXField  != null; }
		public boolean hasOffset() { return offsetXField != null; }
		public boolean hasRot()    { return rotXField    != null; }
		/**
		 * Only toggleField decides whether a toggle exists. toggleClass and toggleLabel are passed
		 * alongside it and are read only when it is non-null.
		 */
		public boolean hasToggle() { return toggleField  != null; }
	}

	/**
	 * Insertion order is the order used by list, showall and tab completion. The first entry is
	 * what the bare gui command opens.
	 */
	private static final List<TunableTarget> TARGETS = new ArrayList<>();

	static {
		// ---------------- Rifle Laser
		register("rifle_laser_icono", "Rifle Láser (ícono)",
				RifleLaserRenderer.class,
				"guiExtraScale", "guiExtraScale", "guiExtraScale",
				"offsetXGui", "offsetYGui", "offsetZGui",
				"guiRotX", "guiRotY", "guiRotZ",
				null, null, null);
		// Single-value scales reuse one field name for all three axes, so the uniform and per-axis
		// scale commands both land on the same static. For example, scaleeje x 2 sets handScale to
		// 2, and the display then shows 2.000 on every axis.
		register("rifle_laser_mano_1ra", "Rifle Láser (mano, 1ra persona)",
				RifleLaserRenderer.class,
				"handScale", "handScale", "handScale",
				"offsetX1st", "offsetY1st", "offsetZ1st",
				null, null, null,
				null, null, null);
		// The toggle is read from the same renderer class as the other fields and is shown as
		// "Flip 180°" by mostrar.
		register("rifle_laser_mano_3ra", "Rifle Láser (mano, 3ra persona)",
				RifleLaserRenderer.class,
				"scale3rdExtra", "scale3rdExtra", "scale3rdExtra",
				"offsetX3rd", "offsetY3rd", "offsetZ3rd",
				null, null, null,
				RifleLaserRenderer.class, "flip180", "Flip 180°");
		// No rotation names, so hasRot is false and the rot command leaves this view unchanged.
		register("rifle_laser_ads", "Rifle Láser (mira/ADS)",
				RifleLaserRenderer.class,
				"adsScale", "adsScale", "adsScale",
				"adsAlignX", "adsAlignY", "adsAlignZ",
				null, null, null,
				null, null, null);
		// Punto de disparo del laser. OJO: estos campos viven en RifleLaserItem, no en el renderer.
		register("rifle_laser_disparo", "Rifle Láser (punto de disparo)",
				RifleLaserItem.class,
				null, null, null,
				"muzzleForward", "muzzleRight", "muzzleUp",
				null, null, null,
				RifleLaserItem.class, "congeladoActivo", "Disparo congelado");

		// ---------------- Multímetro
		registerEstandar("multimetro_mano", "Multímetro (mano)",
				MultimetroRenderer.class, true);
		// The hand view uses the conventional names via registerEstandar, while this icon view
		// uses Gui-suffixed names, so both views of one renderer class keep separate field sets.
		register("multimetro_icono", "Multímetro (ícono)",
				MultimetroRenderer.class,
				"scaleXGui", "scaleYGui", "scaleZGui",
				"offsetXGui", "offsetYGui", "offsetZGui",
				"rotXGui", "rotYGui", "rotZGui",
				null, null, null);

		// ---------------- Espada Eléctrica
		register("espada_electrica_mano_1ra", "Espada Eléctrica (mano, 1ra persona)",
				EspadaElectricaRenderer.class,
				"scaleX1st", "scaleY1st", "scaleZ1st",
				"offsetX1st", "offsetY1st", "offsetZ1st",
				null, null, null,
				null, null, null);
		// The 1st and 3rd suffixes keep the two hand views on distinct fields of the same class.
		register("espada_electrica_mano_3ra", "Espada Eléctrica (mano, 3ra persona)",
				EspadaElectricaRenderer.class,
				"scaleX3rd", "scaleY3rd", "scaleZ3rd",
				"offsetX3rd", "offsetY3rd", "offsetZ3rd",
				null, null, null,
				null, null, null);
		register("espada_electrica_icono", "Espada Eléctrica (ícono)",
				EspadaElectricaRenderer.class,
				"scaleXGui", "scaleYGui", "scaleZGui",
				"offsetXGui", "offsetYGui", "offsetZGui",
				"rotXGui", "rotYGui", "rotZGui",
				null, null, null);

		// ---------------- Taladro Eléctrico
		register("taladro_electrico_mano_1ra", "Taladro Eléctrico (mano, 1ra persona)",
				TaladroElectricoRenderer.class,
				"scaleX1st", "scaleY1st", "scaleZ1st",
				"offsetX1st", "offsetY1st", "offsetZ1st",
				null, null, null,
				null, null, null);
		register("taladro_electrico_mano_3ra", "Taladro Eléctrico (mano, 3ra persona)",
				TaladroElectricoRenderer.class,
				"scaleX3rd", "scaleY3rd", "scaleZ3rd",
				"offsetX3rd", "offsetY3rd", "offsetZ3rd",
				null, null, null,
				null, null, null);
		register("taladro_electrico_icono", "Taladro Eléctrico (ícono)",
				TaladroElectricoRenderer.class,
				"scaleXGui", "scaleYGui", "scaleZGui",
				"offsetXGui", "offsetYGui", "offsetZGui",
				"rotXGui", "rotYGui", "rotZGui",
				null, null, null);

		// ---------------- Extractor Eléctrico (las vistas de mano solo tienen offset)
		register("extractor_icono", "Extractor Eléctrico (ícono)",
				ExtractorElectricoRenderer.class,
				"scaleXGui", "scaleYGui", "scaleZGui",
				"offsetXGui", "offsetYGui", "offsetZGui",
				"rotXGui", "rotYGui", "rotZGui",
				null, null, null);
		// No scale names, so hasScale is false: scale and scaleeje leave this target unchanged,
		// while offset still applies.
		register("extractor_mano_1ra", "Extractor Eléctrico (mano, 1ra persona)",
				ExtractorElectricoRenderer.class,
				null, null, null,
				"offsetX1st", "offsetY1st", "offsetZ1st",
				null, null, null,
				null, null, null);
		register("extractor_mano_3ra", "Extractor Eléctrico (mano, 3ra persona)",
				ExtractorElectricoRenderer.class,
				null, null, null,
				"offsetX3rd", "offsetY3rd", "offsetZ3rd",
				null, null, null,
				null, null, null);

		// ---------------- Quantum + Gafas: vista equipada e ícono, cada una con su propia clase de campos.
		registerEstandar("quantum_casco_equipada", "Quantum Casco (equipada)",
				CascoQuantumRenderer.class, false);
		// Icon views pass rot=true and equipped views pass false, so only the icon classes are
		// expected to have rotX/rotY/rotZ fields.
		registerEstandar("quantum_casco_icono", "Quantum Casco (ícono)",
				CascoQuantumItemRenderer.class, true);
		registerEstandar("quantum_peto_equipada", "Quantum Peto (equipada)",
				PetoQuantumRenderer.class, false);
		registerEstandar("quantum_peto_icono", "Quantum Peto (ícono)",
				PetoQuantumItemRenderer.class, true);
		// This overload looks up the flip field on PantalonQuantumRenderer itself, labelled
		// "Flip".
		registerEstandar("quantum_pantalon_equipada", "Quantum Pantalón (equipada)",
				PantalonQuantumRenderer.class, false, "flip", "Flip");
		registerEstandar("quantum_pantalon_icono", "Quantum Pantalón (ícono)",
				PantalonQuantumItemRenderer.class, true);
		registerEstandar("quantum_botas_equipada", "Quantum Botas (equipada)",
				BotasQuantumRenderer.class, false, "flip", "Flip");
		registerEstandar("quantum_botas_icono", "Quantum Botas (ícono)",
				BotasQuantumItemRenderer.class, true);
		registerEstandar("gafas_equipada", "Gafas de Ingeniero (equipada)",
				GafasIngenieriaRenderer.class, false);

		// ---------------- Carbono (casco/peto/pantalón/botas), sin toggle.
		registerEstandar("carbono_casco_equipada", "Carbono Casco (equipada)",
				CascoCarbonoRenderer.class, false);
		registerEstandar("carbono_casco_icono", "Carbono Casco (ícono)",
				CascoCarbonoItemRenderer.class, true);
		registerEstandar("carbono_peto_equipada", "Carbono Peto (equipada)",
				PetoCarbonoRenderer.class, false);
		registerEstandar("carbono_peto_icono", "Carbono Peto (ícono)",
				PetoCarbonoItemRenderer.class, true);
		registerEstandar("carbono_pantalon_equipada", "Carbono Pantalón (equipada)",
				PantalonCarbonoRenderer.class, false);
		registerEstandar("carbono_pantalon_icono", "Carbono Pantalón (ícono)",
				PantalonCarbonoItemRenderer.class, true);
		registerEstandar("carbono_botas_equipada", "Carbono Botas (equipada)",
				BotasCarbonoRenderer.class, false);
		registerEstandar("carbono_botas_icono", "Carbono Botas (ícono)",
				BotasCarbonoItemRenderer.class, true);
	}

	/**
	 * Appends without checking for duplicate keys. With a duplicate, byKey would return the
	 * earlier entry, so keys must stay unique.
	 */
	private static void register(String key, String label,
			Class<?> clazz,
			String sx, String sy, String sz,
			String ox, String oy, String oz,
			String rx, String ry, String rz,
			Class<?> toggleClazz, String toggleField, String toggleLabel) {
		TARGETS.add(new TunableTarget(key, label, clazz, sx, sy, sz, ox, oy, oz, rx, ry, rz,
				toggleClazz, toggleField, toggleLabel));
	}

	/** Target con los fields estándar scaleX/Y/Z + offsetX/Y/Z y, si rot, rotX/Y/Z. */
	private static void registerEstandar(String key, String label, Class<?> clazz, boolean rot) {
		// For example, registerEstandar with rot=true on CascoCarbonoItemRenderer yields
		// scaleX/Y/Z, offsetX/Y/Z and rotX/Y/Z and no toggle. With rot=false the three rotation
		// names are null and hasRot is false.
		register(key, label, clazz, "scaleX", "scaleY", "scaleZ", "offsetX", "offsetY", "offsetZ",
				rot ? "rotX" : null, rot ? "rotY" : null, rot ? "rotZ" : null, null, null, null);
	}

	/** Igual que el anterior, más un toggle booleano en la misma clase de fields. */
	private static void registerEstandar(String key, String label, Class<?> clazz, boolean rot,
			String toggleField, String toggleLabel) {
		// The toggle class is the same clazz, for example BotasQuantumRenderer with its flip
		// field.
		register(key, label, clazz, "scaleX", "scaleY", "scaleZ", "offsetX", "offsetY", "offsetZ",
				rot ? "rotX" : null, rot ? "rotY" : null, rot ? "rotZ" : null,
				clazz, toggleField, toggleLabel);
	}

	public static List<TunableTarget> all() {
		// Returns the backing list itself, not a copy, so its order is always the registration
		// order.
		return TARGETS;
	}

	public static TunableTarget byKey(String key) {
		// A linear scan with exact, case-sensitive equals that returns the first match. It returns
		// null when the key is not registered, including for a null key, since equals(null) is
		// false.
		for (TunableTarget t : TARGETS) if (t.key().equals(key)) return t;
		return null;
	}
}
