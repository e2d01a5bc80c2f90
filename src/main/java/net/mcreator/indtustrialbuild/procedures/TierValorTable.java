package net.mcreator.indtustrialbuild.procedures;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

/**
 * Tabla de valores de los objetos clonables, indexada por ID de item.
 *
 * Si un item no está en esta tabla (o está en {@link #BLOQUEADOS}), no es clonable.
 */
public final class TierValorTable {
	private TierValorTable() {
	}

	/** Centi-EU por EU (100 centi-EU = 1 EU). */
	public static final int CENTI = 100;

	/**
	 * Tabla de valores: {@code new int[]{centi, valor / 50}}.
	 */
	private static final Map<String, int[]> COSTOS = Map.ofEntries(
			Map.entry("minecraft:redstone", new int[]{6100, 122}),
			Map.entry("minecraft:stone", new int[]{6100, 122}),
			Map.entry("minecraft:cobblestone", new int[]{6100, 122}),
			Map.entry("minecraft:dirt", new int[]{6100, 122}),
			Map.entry("minecraft:copper_ingot", new int[]{16000, 320}),
			Map.entry("minecraft:iron_ingot", new int[]{25050, 501}),
			Map.entry("indtustrialbuild:lingote_de_estano", new int[]{25050, 501}),
			Map.entry("indtustrialbuild:lingote_de_plomo", new int[]{29400, 588}),
			Map.entry("indtustrialbuild:barra_de_hierro", new int[]{33650, 673}),
			Map.entry("indtustrialbuild:casing_cobre", new int[]{33650, 673}),
			Map.entry("indtustrialbuild:lingote_de_plata", new int[]{41950, 839}),
			Map.entry("indtustrialbuild:casing_estano", new int[]{41950, 839}),
			Map.entry("indtustrialbuild:casing_hierro", new int[]{41950, 839}),
			Map.entry("minecraft:gold_ingot", new int[]{46000, 920}),
			Map.entry("indtustrialbuild:lingote_de_bronce", new int[]{46000, 920}),
			Map.entry("indtustrialbuild:casing_plomo", new int[]{46000, 920}),
			Map.entry("indtustrialbuild:bola_de_carbon_comprimido", new int[]{46000, 920}),
			Map.entry("indtustrialbuild:barra_de_bronce", new int[]{52200, 1044}),
			Map.entry("indtustrialbuild:casing_bronce", new int[]{60900, 1218}),
			Map.entry("indtustrialbuild:bobina", new int[]{60900, 1218}),
			Map.entry("indtustrialbuild:casing_oro", new int[]{66450, 1329}),
			Map.entry("indtustrialbuild:conductor_de_calor", new int[]{66450, 1329}),
			Map.entry("indtustrialbuild:lingote_de_acero", new int[]{74350, 1487}),
			Map.entry("indtustrialbuild:circuito_electrico", new int[]{74350, 1487}),
			Map.entry("indtustrialbuild:casing_acero", new int[]{79450, 1589}),
			Map.entry("indtustrialbuild:fibra_de_carbono_cruda", new int[]{79450, 1589}),
			Map.entry("indtustrialbuild:bateria_re", new int[]{86800, 1736}),
			Map.entry("indtustrialbuild:barra_de_acero", new int[]{91550, 1831}),
			Map.entry("indtustrialbuild:motor_electrico", new int[]{98500, 1970}),
			Map.entry("indtustrialbuild:malla_de_carbono_crudo", new int[]{103000, 2060}),
			Map.entry("indtustrialbuild:lingonte_compuesto", new int[]{116000, 2320}),
			Map.entry("minecraft:emerald", new int[]{130450, 2609}),
			Map.entry("indtustrialbuild:placa_de_carbono", new int[]{130450, 2609}),
			Map.entry("minecraft:diamond", new int[]{140350, 2807}),
			Map.entry("indtustrialbuild:compuesto", new int[]{149900, 2998}),
			Map.entry("indtustrialbuild:cristal_de_energia", new int[]{162900, 3258}),
			Map.entry("minecraft:netherite_scrap", new int[]{185850, 3717}),
			Map.entry("indtustrialbuild:bateria_avanzada", new int[]{185850, 3717}),
			Map.entry("indtustrialbuild:circuitoavanzado", new int[]{207650, 4153}),
			Map.entry("indtustrialbuild:cristal_lapotron", new int[]{264800, 5296}),
			Map.entry("minecraft:netherite_ingot", new int[]{300450, 6009}),
			Map.entry("indtustrialbuild:pepita_de_iridio", new int[]{500000, 10000}));

	/** Items excluidos aunque estén en la tabla. Vacío. */
	private static final Set<String> BLOQUEADOS = Set.of();

	/** ResourceLocation ("minecraft:diamond") del item de un ItemStack. */
	public static String idDe(ItemStack stack) {
		return BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
	}

	/** true si el item está en la tabla explícita BLOQUEADOS. */
	public static boolean estaBloqueado(ItemStack stack) {
		// BLOQUEADOS is empty, so this is currently always false. An ID added there is refused
		// even if it has a price in COSTOS.
		return !stack.isEmpty() && BLOQUEADOS.contains(idDe(stack));
	}

	/** Valor del item, o {@code null} si NO es clonable (vacío, bloqueado o desconocido). */
	@Nullable
	public static int[] costoDe(ItemStack stack) {
		// Empty is checked first, so an empty stack is never looked up in the table.
		if (stack.isEmpty() || estaBloqueado(stack))
			return null;
		// Each entry is {centi-EU, centi / 50}: 6100 centi-EU is 61 EU, and 6100 / 50 gives 122 in
		// the second field. The array returned is the one held in the table, so writing to it
		// changes the value for every later caller.
		return COSTOS.get(idDe(stack));
	}

	/**
	 * Variante por ID. Devuelve el costo SOLO si el item es clonable (en tabla y no bloqueado);
	 * {@code null} si el ID es nulo, está bloqueado o no está en la tabla.
	 */
	@Nullable
	public static int[] costoDe(String id) {
		// The null check must come first, because the immutable Set.of and Map.ofEntries
		// collections throw NullPointerException on a null lookup.
		if (id == null || BLOQUEADOS.contains(id)) return null;
		return COSTOS.get(id);
	}

	/**
	 * true si el item es clonable (en la tabla y no bloqueado).
	 */
	public static boolean esClonable(ItemStack stack) {
		return costoDe(stack) != null;
	}

	/** IDs de todos los items de la tabla {@code COSTOS}. */
	public static Set<String> ids() {
		// This is an unmodifiable view of the table keys. It would still include any ID listed in
		// BLOQUEADOS, so not every ID here is clonable.
		return COSTOS.keySet();
	}
}
