package net.mcreator.indtustrialbuild.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.indtustrialbuild.block.ReactorNuclearCentralBlock;
import net.mcreator.indtustrialbuild.block.entity.ControladorRefineriaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MotorBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ReactorNuclearCentralBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TorreEnfriamientoCarcasaBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;

/**
 * Plan de obra de un multibloque: los puestos que aún piden una pieza, el recuento de
 * materiales por tipo y la envolvente de la obra.
 *
 * El puesto del controlador no pide pieza: solo amplía la envolvente. Las posiciones se
 * derivan del blockstate del controlador. Los materiales cuentan puestos válidos/total.
 */
public final class MultiblockPlan {

	/** Con qué tipo de bloque se marca cada puesto. */
	public record Pieza(String nombre, Block bloque, int color) {
	}

	/** Puesto sin la pieza correcta. {@code sugerido} = posición propuesta para un puerto
	 *  que todavía no existe en la estructura. */
	public record Hueco(BlockPos pos, Pieza pieza, boolean sugerido) {
	}

	/** Recuento de materiales de un tipo: {@code puestas/total}; completo cuando iguala. */
	public record Conteo(Pieza pieza, int puestas, int total) {
		/**
		 * Puestas and total are always raised together or total alone, so puestas never exceeds
		 * total here. A type with total 0 counts as complete.
		 */
		public boolean completa() {
			return puestas >= total;
		}
	}

	/** Tipos de multibloque soportados. */
	public enum Tipo { REFINERIA, REACTOR, TORRE, MOTOR }

	/** Mapeo de bloque controlador → tipo de plan; null si no es un controlador. */
	public static Tipo tipoDe(Block multiblock) {
		// Returns null for any other block. Callers must check for null before calling nombreDe or
		// de, because a switch on a null enum throws NullPointerException.
		if (multiblock == IndtustrialbuildModBlocks.CONTROLADOR_REFINERIA.get()) return Tipo.REFINERIA;
		if (multiblock == IndtustrialbuildModBlocks.REACTOR_NUCLEAR_CENTRAL.get()) return Tipo.REACTOR;
		if (multiblock == IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_CARCASA.get()) return Tipo.TORRE;
		if (multiblock == IndtustrialbuildModBlocks.MOTOR.get()) return Tipo.MOTOR;
		return null;
	}

	/** Nombre del multibloque para mostrar. */
	public static String nombreDe(Tipo tipo) {
		return switch (tipo) {
			case REFINERIA -> "REFINERIA DE PETROLEO";
			case REACTOR -> "REACTOR NUCLEAR";
			case TORRE -> "TORRE DE ENFRIAMIENTO";
			case MOTOR -> "MOTOR DE COMBUSTION";
		};
	}

	/** Estado de formado según el blockentity del controlador. */
	public static boolean formadoSegunBE(Level level, BlockPos control, Tipo tipo) {
		// A missing block entity, or one of another class, reads as not formed.
		BlockEntity be = level.getBlockEntity(control);
		return switch (tipo) {
			case REFINERIA -> be instanceof ControladorRefineriaBlockEntity r && r.formada;
			case REACTOR -> be instanceof ReactorNuclearCentralBlockEntity r && r.formado;
			case TORRE -> be instanceof TorreEnfriamientoCarcasaBlockEntity r && r.formado;
			case MOTOR -> be instanceof MotorBlockEntity m && m.formado;
		};
	}

	/** Fábrica de planes según el tipo. */
	public static MultiblockPlan de(Level level, BlockPos control, Tipo tipo) {
		return switch (tipo) {
			case REFINERIA -> refineria(level, control);
			case REACTOR -> reactor(level, control);
			case TORRE -> torre(level, control);
			case MOTOR -> motor(level, control);
		};
	}

	public final Tipo tipo;
	public final BlockPos ancla;
	public final boolean formado;
	public final List<Hueco> huecos;
	public final List<Conteo> materiales;
	/** Envolvente de la obra. */
	public final AABB caja;

	private MultiblockPlan(Tipo tipo, BlockPos ancla, boolean formado, List<Hueco> huecos,
			List<Conteo> materiales, AABB caja) {
		this.tipo = tipo;
		this.ancla = ancla;
		this.formado = formado;
		this.huecos = huecos;
		this.materiales = materiales;
		this.caja = caja;
	}

	/** Obra completa: ningún puesto pide otra pieza. */
	public boolean completo() {
		return huecos.isEmpty();
	}

	/** Piezas que faltan para completar la obra. */
	public int faltantes() {
		return huecos.size();
	}

	private static Pieza pieza(String nombre, Block bloque, int argb) {
		return new Pieza(nombre, bloque, argb);
	}

	// =====================================================================
	// Acumulador de la obra: huecos + conteo por tipo + envolvente
	// =====================================================================

	private static final class Obra {
		final List<Hueco> huecos = new ArrayList<>();
		/**
		 * LinkedHashMap keeps materials in the order each piece is first seen, so the listing
		 * follows scan order. Pieza is a record, so pieces with equal name, block and colour share
		 * one counter.
		 */
		final Map<Pieza, int[]> conteo = new LinkedHashMap<>(); // {ok, total}
		double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, minZ = Double.MAX_VALUE;
		/**
		 * The max starts at -Double.MAX_VALUE, not Double.MIN_VALUE, which is positive. Until
		 * volumen runs, min > max, and caja() relies on that.
		 */
		double maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE, maxZ = -Double.MAX_VALUE;

		void volumen(BlockPos p) {
			minX = Math.min(minX, p.getX());
			// The +1 makes the box cover the whole block: a block at x=5 spans 5..6.
			maxX = Math.max(maxX, p.getX() + 1);
			minY = Math.min(minY, p.getY());
			maxY = Math.max(maxY, p.getY() + 1);
			minZ = Math.min(minZ, p.getZ());
			maxZ = Math.max(maxZ, p.getZ() + 1);
		}

		/** Puesto que pide una pieza concreta: {@code valido} = ya está la correcta (solo se
		 *  cuenta); si no, hueco pendiente. Siempre cuenta al total. */
		void puesto(BlockPos pos, Pieza pieza, boolean valido, boolean sugerido) {
			// c[0] counts pieces already placed and c[1] counts all slots.
			int[] c = conteo.computeIfAbsent(pieza, k -> new int[2]);
			c[1]++;
			if (valido) {
				c[0]++;
			} else {
				huecos.add(new Hueco(pos, pieza, sugerido));
			}
			volumen(pos);
		}

		/** Puesto que no pide pieza (el controlador): solo amplía el volumen. */
		void yaEsta(BlockPos pos) {
			volumen(pos);
		}

		List<Conteo> materiales() {
			List<Conteo> out = new ArrayList<>();
			conteo.forEach((p, c) -> out.add(new Conteo(p, c[0], c[1])));
			return out;
		}

		AABB caja() {
			// Sin un solo bloque: envolvente degenerada en el origen.
			return minX > maxX ? new AABB(0, 0, 0, 0, 0, 0) : new AABB(minX, minY, minZ, maxX, maxY, maxZ);
		}
	}

	/** Bloque en una coordenada; null si el chunk no está cargado (no forzar la carga). */
	private static Block bloque(Level level, BlockPos p) {
		// Null never equals a piece's block and fails esBloqueReactor/esBloqueTorre, so slots in
		// unloaded chunks always show as gaps.
		return !level.isLoaded(p) ? null : level.getBlockState(p).getBlock();
	}

	// =====================================================================
	// Refinería: base 3×3 bajo el centro, anillo de carcasa del nivel del
	// controlador hasta +3 y chimenea 3×3 en +4.
	// =====================================================================

	private static MultiblockPlan refineria(Level level, BlockPos ctrl) {
		Pieza carcasa = pieza("Carcasa Refineria", IndtustrialbuildModBlocks.CARCASA_REFINERIA.get(), 0xFF3390F2);
		Pieza chimenea = pieza("Chimenea Refineria", IndtustrialbuildModBlocks.CHIMENEA_REFINERIA.get(), 0xFFFF9926);

		BlockState estado = level.getBlockState(ctrl);
		// A controller position whose state lacks a horizontal facing, for example after the block
		// was replaced, yields an empty plan.
		if (!estado.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
			return vacio(Tipo.REFINERIA, ctrl);
		}
		// El controlador mira hacia fuera: el centro queda justo detrás de él.
		BlockPos centro = ctrl.relative(estado.getValue(BlockStateProperties.HORIZONTAL_FACING).getOpposite());

		// ctrl is one horizontal step from the centre, so it always lands in the level-0 ring.
		// Totals: casing 9 + 7 + 24 = 40, chimney 9.
		Obra obra = new Obra();
		Block bCarcasa = carcasa.bloque(), bChimenea = chimenea.bloque();
		// Base 3×3 completa bajo el nivel del controlador.
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				BlockPos p = centro.offset(dx, -1, dz);
				obra.puesto(p, carcasa, bloque(level, p) == bCarcasa, false);
			}
		}
		// Nivel del controlador: anillo alrededor del centro; el controlador no pide pieza.
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				// The centre column stays hollow from level 0 to +3.
				if (dx == 0 && dz == 0) continue;
				BlockPos p = centro.offset(dx, 0, dz);
				if (p.equals(ctrl)) {
					obra.yaEsta(p);
				} else {
					obra.puesto(p, carcasa, bloque(level, p) == bCarcasa, false);
				}
			}
		}
		// Paredes del anillo de +1 a +3.
		for (int dy = 1; dy <= 3; dy++) {
			for (int dx = -1; dx <= 1; dx++) {
				for (int dz = -1; dz <= 1; dz++) {
					if (dx == 0 && dz == 0) continue;
					BlockPos p = centro.offset(dx, dy, dz);
					obra.puesto(p, carcasa, bloque(level, p) == bCarcasa, false);
				}
			}
		}
		// Chimenea 3×3 coronando las paredes (+4).
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				BlockPos p = centro.offset(dx, 4, dz);
				obra.puesto(p, chimenea, bloque(level, p) == bChimenea, false);
			}
		}

		return new MultiblockPlan(Tipo.REFINERIA, ctrl, formadoSegunBE(level, ctrl, Tipo.REFINERIA),
				obra.huecos, obra.materiales(), obra.caja());
	}

	// =====================================================================
	// Reactor nuclear central: caja hueca de 5 de fondo, 5 de ancho y 7 de alto,
	// con el controlador en el centro de la cara frontal.
	// =====================================================================

	private static MultiblockPlan reactor(Level level, BlockPos ctrl) {
		Pieza muro = pieza("Cristal Reforzado", IndtustrialbuildModBlocks.CRISTAL_REFORZADO.get(), 0xFF73F259);
		Pieza frio = pieza("Entrada Frio", IndtustrialbuildModBlocks.REACTOR_NUCLEAR_ENTRADA_FRIO.get(), 0xFF4CC9F0);
		Pieza caliente = pieza("Salida Caliente", IndtustrialbuildModBlocks.REACTOR_NUCLEAR_ENTRADA_CALIENTE.get(), 0xFFFF6B2C);
		Pieza energia = pieza("Salida Energia", IndtustrialbuildModBlocks.REACTOR_NUCLEAR_SALIDA_ENERGIA.get(), 0xFFF2D024);

		BlockState estado = level.getBlockState(ctrl);
		if (!estado.hasProperty(ReactorNuclearCentralBlock.FACING)) {
			return vacio(Tipo.REACTOR, ctrl);
		}
		Direction inward = estado.getValue(ReactorNuclearCentralBlock.FACING).getOpposite();
		// The width axis is the horizontal axis perpendicular to inward.
		Direction widthDir = inward.getAxis() == Direction.Axis.X ? Direction.SOUTH : Direction.EAST;

		boolean hayFrio = false, hayCaliente = false, hayEnergia = false;
		Obra obra = new Obra();
		for (int d = 0; d <= 4; d++) {
			for (int w = -2; w <= 2; w++) {
				for (int h = -3; h <= 3; h++) {
					// Only shell positions pass. 5×5×7 = 175, minus a 3×3×5 interior of 45, gives
					// 130; without the controller that is 129 wall slots.
					if (d != 0 && d != 4 && w != -2 && w != 2 && h != -3 && h != 3) continue;
					BlockPos p = ctrl.relative(inward, d).relative(widthDir, w).above(h);
					Block b = bloque(level, p);
					// Cualquier bloque del reactor vale como muro; los puertos se anotan aparte.
					if (b == frio.bloque()) hayFrio = true;
					if (b == caliente.bloque()) hayCaliente = true;
					if (b == energia.bloque()) hayEnergia = true;
					if (p.equals(ctrl)) {
						obra.yaEsta(p);
					} else {
						// Any reactor block, ports included, satisfies a wall slot.
						obra.puesto(p, muro, esBloqueReactor(b), false);
					}
				}
			}
		}
		// Puertos que faltan, propuestos junto al controlador: frío y caliente a los lados,
		// energía encima.
		sugerirPuerto(obra, level, hayFrio, frio, ctrl.relative(widthDir, -1));
		sugerirPuerto(obra, level, hayCaliente, caliente, ctrl.relative(widthDir, 1));
		sugerirPuerto(obra, level, hayEnergia, energia, ctrl.above());

		return new MultiblockPlan(Tipo.REACTOR, ctrl, formadoSegunBE(level, ctrl, Tipo.REACTOR),
				obra.huecos, obra.materiales(), obra.caja());
	}

	private static boolean esBloqueReactor(Block b) {
		return b == IndtustrialbuildModBlocks.REACTOR_NUCLEAR_CENTRAL.get()
				|| b == IndtustrialbuildModBlocks.REACTOR_NUCLEAR_ENTRADA_FRIO.get()
				|| b == IndtustrialbuildModBlocks.REACTOR_NUCLEAR_ENTRADA_CALIENTE.get()
				|| b == IndtustrialbuildModBlocks.REACTOR_NUCLEAR_SALIDA_ENERGIA.get()
				|| b == IndtustrialbuildModBlocks.CRISTAL_REFORZADO.get();
	}

	// =====================================================================
	// Torre de enfriamiento: caja hueca 3×5×3 sobre el controlador.
	// =====================================================================

	private static MultiblockPlan torre(Level level, BlockPos ctrl) {
		Pieza muro = pieza("Carcasa Torre", IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_CARCASA.get(), 0xFFA6D9F2);
		Pieza agua = pieza("Entrada Agua", IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_ENTRADA_AGUA_NORMAL.get(), 0xFF4C9BE8);
		Pieza caliente = pieza("Entrada Caliente", IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_ENTRADA_REFRIGERANTE_CALIENTE.get(), 0xFFFF6B2C);
		Pieza salida = pieza("Salida Frio", IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_SALIDA_REFRIGERANTE.get(), 0xFF45C4A8);

		// The tower reads no facing: the controller is the centre of the bottom face, and ports
		// use fixed world offsets.
		boolean hayAgua = false, hayCaliente = false, haySalida = false;
		Obra obra = new Obra();
		// Caja 3×5×3, solo el borde exterior.
		for (int dy = 0; dy <= 4; dy++) {
			for (int dx = -1; dx <= 1; dx++) {
				for (int dz = -1; dz <= 1; dz++) {
					// 3×5×3 = 45 minus a 3-block interior gives 42; without the controller that is
					// 41 wall slots.
					if (dy != 0 && dy != 4 && dx != -1 && dx != 1 && dz != -1 && dz != 1) continue;
					BlockPos p = ctrl.offset(dx, dy, dz);
					Block b = bloque(level, p);
					if (b == agua.bloque()) hayAgua = true;
					if (b == caliente.bloque()) hayCaliente = true;
					if (b == salida.bloque()) haySalida = true;
					if (p.equals(ctrl)) {
						obra.yaEsta(p);
					} else {
						obra.puesto(p, muro, esBloqueTorre(b), false);
					}
				}
			}
		}
		// Puertos que faltan, propuestos en las paredes del primer nivel sobre el controlador.
		sugerirPuerto(obra, level, hayAgua, agua, ctrl.offset(-1, 1, 0));
		sugerirPuerto(obra, level, hayCaliente, caliente, ctrl.offset(1, 1, 0));
		sugerirPuerto(obra, level, haySalida, salida, ctrl.offset(0, 1, -1));

		return new MultiblockPlan(Tipo.TORRE, ctrl, formadoSegunBE(level, ctrl, Tipo.TORRE),
				obra.huecos, obra.materiales(), obra.caja());
	}

	private static boolean esBloqueTorre(Block b) {
		return b == IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_CARCASA.get()
				|| b == IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_ENTRADA_AGUA_NORMAL.get()
				|| b == IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_ENTRADA_REFRIGERANTE_CALIENTE.get()
				|| b == IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_SALIDA_REFRIGERANTE.get();
	}

	// =====================================================================
	// Motor de combustión: el bloque central con sus cuatro partes en cualquiera
	// de las seis caras vecinas.
	// =====================================================================

	private static MultiblockPlan motor(Level level, BlockPos central) {
		Pieza control = pieza("Motor Control", IndtustrialbuildModBlocks.MOTOR_CONTROL.get(), 0xFFCCE0FF);
		Pieza combust = pieza("Entrada Combust.", IndtustrialbuildModBlocks.MOTOR_ENTRADA_COMBUSTIBLE.get(), 0xFFFFAA33);
		Pieza escape = pieza("Escape", IndtustrialbuildModBlocks.MOTOR_ESCAPE.get(), 0xFF9AA0A6);
		Pieza energia = pieza("Salida Energia", IndtustrialbuildModBlocks.MOTOR_SALIDA_ENERGIA.get(), 0xFF35C8F0);

		// Orden en que las partes que faltan se proponen sobre las caras libres.
		Pieza[] partes = {control, combust, escape, energia};

		Obra obra = new Obra();
		// The box always spans 3×3×3, because the centre and all six neighbours widen it.
		obra.yaEsta(central);

		// 6 caras vecinas: se anota qué partes ya están y qué caras quedan libres.
		boolean[] puesto = new boolean[partes.length];
		List<BlockPos> libres = new ArrayList<>();
		// Direction.values() runs DOWN, UP, NORTH, SOUTH, WEST, EAST. With no parts present,
		// control goes below, fuel above, exhaust north and energy south.
		for (Direction dir : Direction.values()) {
			BlockPos p = central.relative(dir);
			Block b = bloque(level, p);
			boolean ocupadaPorParte = false;
			for (int i = 0; i < partes.length; i++) {
				// There is no break: a part repeated on several faces sets the same flag, and none
				// of those faces counts as free.
				if (b == partes[i].bloque()) { puesto[i] = true; ocupadaPorParte = true; }
			}
			if (!ocupadaPorParte) {
				libres.add(p);
			}
			obra.volumen(p);
		}

		// Cada parte que falta se sugiere en la siguiente cara libre; sin caras libres solo cuenta al total.
		int siguiente = 0;
		for (int i = 0; i < partes.length; i++) {
			if (puesto[i]) {
				// A present part counts 1/1, however many faces hold it.
				int[] c = obra.conteo.computeIfAbsent(partes[i], k -> new int[2]);
				c[0]++;
				c[1]++;
			} else if (siguiente < libres.size()) {
				obra.puesto(libres.get(siguiente++), partes[i], false, true);
			} else {
				// This counts 0/1 with no gap. completo() can then be true while a Conteo is
				// incomplete, for example when all six faces hold the same part.
				obra.conteo.computeIfAbsent(partes[i], k -> new int[2])[1]++;
			}
		}

		return new MultiblockPlan(Tipo.MOTOR, central, formadoSegunBE(level, central, Tipo.MOTOR),
				obra.huecos, obra.materiales(), obra.caja());
	}

	/** Cuenta un puerto ya presente en la estructura, o lo propone en {@code propuesta} si falta. */
	private static void sugerirPuerto(Obra obra, Level level, boolean ya, Pieza pieza, BlockPos propuesta) {
		// A present port counts 1/1; a missing one becomes a suggested gap at propuesta.
		if (ya) {
			int[] c = obra.conteo.computeIfAbsent(pieza, k -> new int[2]);
			c[0]++;
			c[1]++;
		} else obra.puesto(propuesta, pieza, false, true);
	}

	/** Plan sin puestos para un controlador con blockstate inesperado. */
	private static MultiblockPlan vacio(Tipo tipo, BlockPos ancla) {
		// The plan is never formed, and the block entity is not checked. inflate gives a box
		// slightly larger than the anchor block.
		return new MultiblockPlan(tipo, ancla, false, List.of(), List.of(), new AABB(ancla).inflate(0.001));
	}
}
