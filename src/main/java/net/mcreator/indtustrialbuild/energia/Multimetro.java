package net.mcreator.indtustrialbuild.energia;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.indtustrialbuild.block.BorneraBlock;
import net.mcreator.indtustrialbuild.block.CableBlock;
import net.mcreator.indtustrialbuild.block.CableType;
import net.mcreator.indtustrialbuild.block.FusibleBlock;
import net.mcreator.indtustrialbuild.block.TableroAtArribaBlock;
import net.mcreator.indtustrialbuild.block.TomacorrienteBlock;
import net.mcreator.indtustrialbuild.block.entity.BorneraBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.GafasRow;
import net.mcreator.indtustrialbuild.block.entity.IGafasInfoProvider;
import net.mcreator.indtustrialbuild.block.entity.TableroAtBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TomacorrienteBlockEntity;
import net.mcreator.indtustrialbuild.item.MultimetroItem;
import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.mcreator.indtustrialbuild.util.LogrosHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import software.bernie.geckolib.animatable.GeoItem;

/**
 * Multímetro: mide cables, fusibles y máquinas eléctricas y DICE QUÉ SIGNIFICA.
 * Cada lectura viene con su rango y su interpretación.
 */
@EventBusSubscriber
public final class Multimetro {

	private Multimetro() {
	}

	// Cada fila trae su color (0xAARRGGBB) para que el overlay de las gafas pinte a color.
	private static final int BLANCO = 0xFFCCF0FF, VERDE = 0xFF55DD77, AMBAR = 0xFFF2B233,
			ROJO = 0xFFE5533D, GRIS = 0xFF7A8A94, AZUL = 0xFF44AAFF;

	/**
	 * The event fires once per hand, and both are cancelled so that neither hand uses the block.
	 * Only the main hand on the server takes a reading.
	 */
	@SubscribeEvent
	public static void alClic(PlayerInteractEvent.RightClickBlock event) {
		ItemStack st = event.getItemStack();
		if (!(st.getItem() instanceof MultimetroItem item))
			return;
		// Se cancela la interacción normal con el bloque.
		event.setCanceled(true);
		event.setCancellationResult(InteractionResult.SUCCESS);
		if (event.getHand() != InteractionHand.MAIN_HAND)
			return; // el evento salta por cada mano; una sola lectura
		if (!(event.getLevel() instanceof ServerLevel level) || !(event.getEntity() instanceof ServerPlayer pl))
			return;
		List<Component> l = medir(level, event.getPos(), pl);
		// An empty list means the block is not measurable; the `true` flag shows the hint above
		// the hotbar instead of in chat.
		if (l.isEmpty()) {
			pl.displayClientMessage(Component.literal("El Multímetro solo mide cables, fusibles y máquinas eléctricas.")
					.withStyle(ChatFormatting.GRAY), true);
			return;
		}
		for (Component c : l)
			pl.sendSystemMessage(c);
		level.playSound(null, event.getPos(), SoundEvents.UI_BUTTON_CLICK.value(), SoundSource.PLAYERS, 0.3f, 2f);
		// Animación de medir en la mano.
		long id = GeoItem.getOrAssignId(st, level);
		item.triggerAnim(pl, id, "main", "medir");
	}

	/**
	 * Returns one title, rows and interpretation lines per supported block. Cables, fuses and
	 * electrical machines are checked in that order. Any other block returns an empty list.
	 */
	static List<Component> medir(ServerLevel level, BlockPos pos, ServerPlayer pl) {
		List<Component> l = new ArrayList<>();
		BlockState bs = level.getBlockState(pos);
		Block b = bs.getBlock();

		if (b instanceof CableBlock cable) {
			CableType t = cable.cableType;
			double v = EnergiaRedProcedure.voltajeCable(level, pos);
			double a = EnergiaRedProcedure.corrienteCable(level, pos);
			double r = t.lossPorBloque;
			// The heat reading is a fraction scaled to percent: 0.42 becomes 42 %.
			int calor = (int) Math.round(EnergiaRedProcedure.calorCable(level, pos) * 100);
			// The load is the share of the cable's rated current: 6 A on an 8 A cable gives 75 %.
			int uso = (int) Math.round(a / t.maxAmperage * 100);

			l.add(titulo("Cable " + nombre(t)));
			l.add(fila("Voltaje", String.format("%.1f V", v), "aguanta hasta " + t.maxIEPerTick + " V"));
			l.add(fila("Corriente", String.format("%.2f A", a), "máx. " + t.maxAmperage + " A"));
			l.add(fila("Potencia", String.format("%.1f EU/t", v * a), "V × A"));
			l.add(fila("Resistencia", String.format("%.3f Ω por bloque", r), null));
			// Loss per block follows I² × R: 4 A through 0.010 Ω gives 0.160 EU/t.
			l.add(fila("Pérdida", String.format("%.3f EU/t por bloque", a * a * r), "I² × R"));
			l.add(fila("Calor", calor + " %", "se quema al 100 %"));

			// Logros: medir un cable con corriente; el segundo, a 1536 V o más.
			// Solo si hay lectura de verdad: con cero amperios no cuenta.
			if (a >= 0.005) {
				// The award goes to the player taking the reading, and only when
				// the same 0.005 A threshold used below is met.
				LogrosHelper.otorgar(pl, "energia/primer_circuito");
				if (v >= 1536)
					LogrosHelper.otorgar(pl, "energia/linea_transmision");
			}

			// --- Interpretación ---
			if (a < 0.005)
				l.add(frase("Sin corriente: no hay máquinas pidiendo energía, o la línea no llega a una fuente."
						, ChatFormatting.GRAY));
			else if (uso > 100)
				l.add(frase("Cable al " + uso + " % de su capacidad: se está calentando. Usa un cable más grueso"
						+ " o sube el voltaje con un transformador (más voltaje = menos corriente)."
						, ChatFormatting.RED));
			else
				l.add(frase("Cable al " + uso + " % de su capacidad."
						+ (uso > 75 ? " Está cerca del límite." : ""), uso > 75 ? ChatFormatting.GOLD : ChatFormatting.GREEN));

			// This is checked apart from the load message, so an overvoltage line can follow any
			// of the three load lines.
			if (v > t.maxIEPerTick)
				l.add(frase("Sobretensión: este cable aguanta " + t.maxIEPerTick + " V y lleva " + (int) v
						+ " V. El aislante se rompe y se calienta.", ChatFormatting.RED));
			return l;
		}

		if (b instanceof FusibleBlock) {
			boolean abierto = bs.getValue(FusibleBlock.ABIERTO);
			double a = EnergiaRedProcedure.corrienteCable(level, pos);
			l.add(titulo("Fusible"));
			l.add(fila("Estado", abierto ? "ABIERTO (corta la línea)" : "cerrado", null));
			l.add(fila("Límite", FusibleBlock.limiteAmperios(bs) + " A", "Shift + clic para cambiarlo"));
			l.add(fila("Corriente", String.format("%.2f A", a), null));
			l.add(fila("Voltaje", String.format("%.1f V", EnergiaRedProcedure.voltajeCable(level, pos)), null));
			l.add(frase(abierto
					? "Rearmalo con clic derecho cuando hayas resuelto la causa."
					: "Si pasa más de " + FusibleBlock.limiteAmperios(bs) + " A medio segundo, salta y protege los cables."
					, ChatFormatting.GRAY));
			return l;
		}

		// Máquinas eléctricas, tanto consumidoras como fuentes, desde cualquier
		// bloque de su estructura (se mide sobre el bloque dueño de la energía).
		BlockEntity bePos = level.getBlockEntity(pos);
		// The block clicked may be any part of the machine; readings and the burned check use the
		// position of the block entity that owns the energy.
		if (bePos != null && (EnergiaRedProcedure.esConsumidor(b) || EnergiaRedProcedure.esFuente(bePos))) {
			BlockEntity be = EnergiaRedProcedure.duenoEnergia(bePos);
			String nombre = be instanceof IGafasInfoProvider g ? g.getGafasHeader() : b.getName().getString();
			l.add(titulo(nombre));
			if (MaquinasQuemadas.esta(level, be.getBlockPos()))
				l.add(frase("QUEMADA por sobretensión: no funciona hasta repararla (clic derecho con el circuito de su red).",
						ChatFormatting.RED));
			double vLlega = voltajeQueLlega(level, be.getBlockPos());
			// Transformers count as consumers but have no accepted range here. They only show the
			// voltage at their terminals, as do sources.
			if (EnergiaRedProcedure.esConsumidor(b) && !EnergiaRedProcedure.esTransformador(b)) {
				int nom = EnergiaRedProcedure.getMaxVoltajeMaquina(b, be);
				int min = (int) EnergiaRedProcedure.rangoMin(nom);
				int max = (int) EnergiaRedProcedure.rangoMax(nom);

				l.add(fila("Red", MaquinasQuemadas.nombreRed(nom) + " " + nom + " V",
						"acepta " + min + "–" + max + " V"));
				l.add(fila("Le llegan", vLlega > 0 ? String.format("%.1f V", vLlega) : "nada", null));

				// The order matters: no supply, then overvoltage, then too low to start, then
				// slow, then in range. `min * 0.5 / 0.75` is two thirds of the minimum: with min
				// 90 V a machine below 60 V does not start, and at 75 V it runs at 83 %.
				if (vLlega <= 0)
					l.add(frase("No le llega energía: revisa que el cable esté conectado a una fuente.", ChatFormatting.GRAY));
				else if (vLlega > max)
					l.add(frase("Sobretensión: le llegan más de " + max + " V. Se calienta y se puede quemar. Usa un transformador.",
							ChatFormatting.RED));
				else if (vLlega < min * 0.5 / 0.75)
					l.add(frase("Voltaje muy bajo: no arranca. El cable es muy largo o muy fino, o la red es de un voltaje menor.",
							ChatFormatting.RED));
				else if (vLlega < min)
					l.add(frase(String.format("Bajo voltaje: anda al %d %% de velocidad. Acorta el cable o usa uno más grueso.",
							(int) (vLlega / min * 100)), ChatFormatting.GOLD));
				else
					l.add(frase("Voltaje dentro del rango: funciona normal.", ChatFormatting.GREEN));
			} else if (vLlega > 0) {
				l.add(fila("Voltaje en sus bornes", String.format("%.1f V", vLlega), null));
			}
			// Datos que la máquina cuenta de sí misma, como en las gafas:
			// el multímetro también los muestra como fila.
			if (be instanceof IGafasInfoProvider g) {
				// Divider rows carry no data and are left out. Labels are recased with `capital`.
				List<GafasRow> rows = new ArrayList<>();
				g.addGafasInfo(rows);
				for (GafasRow row : rows)
					if (row.type != GafasRow.Type.DIVIDER)
						l.add(fila(capital(row.label), row.value, null));
			}
			return l;
		}
		return l;
	}

	/**
	 * El voltaje que de verdad llega a una máquina: el mayor de los cables en contacto
	 * con su estructura (no solo el de abajo). Si no hay cable, cuenta también el
	 * tomacorriente cercano en el que esté enchufada.
	 */
	static double voltajeQueLlega(ServerLevel level, BlockPos maq) {
		// Mayor de los CABLES en contacto con la estructura (no solo el de abajo).
		double v = 0;
		// Only the six neighbours of the owner position are checked, and the highest cable voltage
		// among them wins.
		for (Direction d : Direction.values())
			v = Math.max(v, EnergiaRedProcedure.voltajeCable(level, maq.relative(d)));
		// A socket is looked up only when no neighbouring cable carries voltage.
		if (v > 0)
			return v;
		// No está conectada por cable: se busca un tomacorriente cercano donde esté
		// enchufada y se lee la red de ese toma.
		int r = 6;
		// This scans a 13 × 13 × 13 box (2197 positions) around the machine. The first socket, in
		// iteration order, that has the machine plugged in decides the voltage.
		for (BlockPos q : BlockPos.betweenClosed(maq.offset(-r, -r, -r), maq.offset(r, r, r)))
			if (level.getBlockEntity(q) instanceof TomacorrienteBlockEntity t && t.yaEnchufada(maq))
				return EnergiaRedProcedure.voltajeCable(level, q);
		return 0;
	}

	/**
	 * Una fila de las gafas, como {@code NOMBRE \t valor \t colorARGB hex}.
	 */
	private static String f(String k, String v, int c) {
		// The fields are tab-separated, so labels and values must not contain tabs. The colour is
		// lowercase hex without padding: 0xFF55DD77 becomes "ff55dd77".
		return k + "\t" + v + "\t" + Integer.toHexString(c);
	}

	/**
	 * Las lecturas que muestran las gafas en su pantalla, una por línea con el color
	 * de cada dato. Lo mismo que medir(), pero corto y de un vistazo.
	 */
	public static List<String> filasGafas(ServerLevel level, BlockPos pos) {
		// This returns an empty list for blocks it does not cover. The checks run cable, fuse,
		// socket, terminal block, panel, then machine, and the first match returns.
		List<String> l = new ArrayList<>();
		BlockState bs = level.getBlockState(pos);
		Block b = bs.getBlock();
		// La parte de arriba del tablero se mide desde el bloque de abajo.
		if (b instanceof TableroAtArribaBlock) {
			// From here on every reading, including the panel's, uses the lower block.
			pos = pos.below();
			bs = level.getBlockState(pos);
			b = bs.getBlock();
		}

		if (b instanceof CableBlock cable) {
			CableType t = cable.cableType;
			double v = EnergiaRedProcedure.voltajeCable(level, pos);
			double a = EnergiaRedProcedure.corrienteCable(level, pos);
			int uso = (int) Math.round(a / t.maxAmperage * 100);
			int calor = (int) Math.round(EnergiaRedProcedure.calorCable(level, pos) * 100);
			l.add(f("VOLTAJE", String.format("%.1f V  (máx %d)", v, t.maxIEPerTick),
					v > t.maxIEPerTick ? ROJO : AZUL));
			l.add(f("CORRIENTE", String.format("%.2f A  (máx %d)", a, t.maxAmperage),
					uso > 100 ? ROJO : uso > 75 ? AMBAR : BLANCO));
			l.add(f("USO", uso + " %", uso > 100 ? ROJO : uso > 75 ? AMBAR : VERDE));
			l.add(f("POTENCIA", String.format("%.1f EU/t", v * a), BLANCO));
			l.add(f("PÉRDIDA", String.format("%.3f EU/t/bloque", a * a * t.lossPorBloque), AMBAR));
			l.add(f("CALOR", calor + " %", calor > 60 ? ROJO : calor > 0 ? AMBAR : VERDE));
			// Sin consumo: distingue si el cable tiene tensión o no llega a un generador.
			if (a < 0.005)
				l.add(f("ESTADO", v > 0 ? "con tensión, sin consumo" : "sin tensión (no llega a un generador)", GRIS));
			return l;
		}
		if (b instanceof FusibleBlock) {
			boolean ab = bs.getValue(FusibleBlock.ABIERTO);
			l.add(f("ESTADO", ab ? "ABIERTO" : "cerrado", ab ? ROJO : VERDE));
			l.add(f("LÍMITE", FusibleBlock.limiteAmperios(bs) + " A", BLANCO));
			l.add(f("CORRIENTE", String.format("%.2f A", EnergiaRedProcedure.corrienteCable(level, pos)), BLANCO));
			l.add(f("VOLTAJE", String.format("%.1f V", EnergiaRedProcedure.voltajeCable(level, pos)), AZUL));
			return l;
		}
		// Tomacorriente: estado, red, voltaje, tomas ocupadas y la corriente
		// contra el límite de 8 A.
		if (b instanceof TomacorrienteBlock toma
				&& level.getBlockEntity(pos) instanceof TomacorrienteBlockEntity tbe) {
			boolean salto = bs.getValue(TomacorrienteBlock.DISPARADO);
			double a = EnergiaRedProcedure.corrienteCable(level, pos);
			l.add(f("ESTADO", salto ? "SALTÓ (clic para rearmar)" : "en servicio", salto ? ROJO : VERDE));
			// Sockets of 128 V or more are labelled MT, lower ones BT.
			l.add(f("RED", (toma.voltaje >= 128 ? "MT " : "BT ") + toma.voltaje + " V", BLANCO));
			l.add(f("VOLTAJE", String.format("%.1f V", EnergiaRedProcedure.voltajeCable(level, pos)), AZUL));
			l.add(f("TOMAS", tbe.ocupadas() + " / " + toma.tomas, BLANCO));
			l.add(f("CORRIENTE", String.format("%.2f / %d A", a, 8),
					a > 8.0 ? ROJO : a > 6.0 ? AMBAR : BLANCO));
			return l;
		}
		// Borneras: a qué aparato sirven, el voltaje del tendido y la corriente
		// de cada terminal.
		if (b instanceof BorneraBlock
				&& level.getBlockEntity(pos) instanceof BorneraBlockEntity bo) {
			BlockPos ap = BorneraBlock.aparato(bs, pos);
			l.add(f("APARATO", level.getBlockState(ap).getBlock().getName().getString(), BLANCO));
			l.add(f("VOLTAJE", String.format("%.1f V", EnergiaRedProcedure.voltajeCable(level, pos)), AZUL));
			for (int i = 0; i < 3; i++)
				l.add(bo.destino(i) == null
						? f("TERMINAL " + (i + 1), "libre", GRIS)
						: f("TERMINAL " + (i + 1), String.format("%.2f A", Enlaces.corriente(level, pos, i)), BLANCO));
			return l;
		}
		// Tableros: tensión de entrada, estado de cada salida y los amperios por
		// canal contra los 12 A.
		if (level.getBlockEntity(pos) instanceof TableroAtBlockEntity t) {
			// The panel's supply voltage is read from the block above its entity.
			l.add(f("ENTRADA", String.format("%.1f V", EnergiaRedProcedure.voltajeCable(level, pos.above())), AZUL));
			for (int i = 0; i < 4; i++) {
				if (t.destino(i) == null) {
					l.add(f("SALIDA " + (i + 1), "sin tender", GRIS));
					continue;
				}
				double a = Enlaces.corriente(level, pos, i);
				l.add(f("SALIDA " + (i + 1),
						t.encendida(i) ? String.format("ON  %.2f / 12 A", a) : "OFF",
						t.encendida(i) ? (a > 12.0 ? ROJO : VERDE) : AMBAR));
			}
			return l;
		}
		BlockEntity bePos = level.getBlockEntity(pos);
		// Unlike `medir`, sources and transformers produce no rows here.
		if (bePos != null && EnergiaRedProcedure.esConsumidor(b) && !EnergiaRedProcedure.esTransformador(b)) {
			BlockEntity be = EnergiaRedProcedure.duenoEnergia(bePos);
			int nom = EnergiaRedProcedure.getMaxVoltajeMaquina(b, be);
			int min = (int) EnergiaRedProcedure.rangoMin(nom);
			int max = (int) EnergiaRedProcedure.rangoMax(nom);
			double v = voltajeQueLlega(level, be.getBlockPos());
			boolean quemada = MaquinasQuemadas.esta(level, be.getBlockPos());
			l.add(f("RED", MaquinasQuemadas.nombreRed(nom) + " " + nom + " V  (" + min + "-" + max + ")", BLANCO));
			l.add(f("LE LLEGAN", v > 0 ? String.format("%.1f V", v) : "nada",
					v <= 0 ? GRIS : v > max ? ROJO : v < min ? AMBAR : VERDE));
			// A burned machine shows that state even under overvoltage. A machine in range, or
			// with no supply, gets no status row.
			if (quemada)
				l.add(f("ESTADO", "QUEMADA", ROJO));
			else if (v > max)
				l.add(f("ESTADO", "SOBRETENSIÓN", ROJO));
			else if (v > 0 && v < min)
				l.add(f("ESTADO", "bajo voltaje: más lenta", AMBAR));
		}
		return l;
	}

	// --- helpers de formato ---

	private static Component titulo(String t) {
		return Component.literal("⚡ " + t).withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD);
	}

	private static Component fila(String k, String v, String nota) {
		var c = Component.literal("  " + k + ": ").withStyle(ChatFormatting.GRAY)
				.append(Component.literal(v).withStyle(ChatFormatting.WHITE));
		if (nota != null)
			c.append(Component.literal("  (" + nota + ")").withStyle(ChatFormatting.DARK_GRAY));
		return c;
	}

	private static Component frase(String t, ChatFormatting color) {
		return Component.literal("  → " + t).withStyle(color);
	}

	/**
	 * The whole string is lowercased, then its first character is uppercased: "ABC DEF" becomes
	 * "Abc def". Null and empty input both give "".
	 */
	private static String capital(String s) {
		if (s == null || s.isEmpty())
			return "";
		String m = s.toLowerCase();
		return Character.toUpperCase(m.charAt(0)) + m.substring(1);
	}

	private static String nombre(CableType t) {
		return capital(t.name().replace('_', ' '));
	}
}
