package net.mcreator.indtustrialbuild.energia;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.mcreator.indtustrialbuild.block.CableadoBlock;
import net.mcreator.indtustrialbuild.block.CncBlock;
import net.mcreator.indtustrialbuild.block.ComputadoraControlCncBlock;
import net.mcreator.indtustrialbuild.block.FibraBlock;
import net.mcreator.indtustrialbuild.block.PcDigitalizadorBlock;
import net.mcreator.indtustrialbuild.block.entity.ComputadoraControlCncBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * La red de fibra: conecta PCs digitalizadoras, computadoras de control y CNC
 * siguiendo los brazos de los bloques de fibra.
 *
 * La red no guarda memoria: se calcula al vuelo recorriendo la fibra cada vez.
 */
public final class RedDatos {
	/** Tope de cajas de fibra recorridas en una búsqueda. */
	private static final int MAX_FIBRAS = 4096;

	private RedDatos() {
	}

	/** Los bloques que la red conecta. */
	public static boolean esEquipo(Block b) {
		return b instanceof PcDigitalizadorBlock
				|| b instanceof ComputadoraControlCncBlock
				|| b instanceof CncBlock;
	}

	/**
	 * Los equipos conectados a {@code origen} por su cadena de fibra, del más
	 * cerca al más lejos. El origen nunca se lista a sí mismo.
	 */
	public static List<BlockPos> equipos(Level level, BlockPos origen) {
		// `vis` holds every fiber position queued. The cap is checked once per dequeued fiber, so
		// a single step can push it slightly past 4096.
		Set<BlockPos> vis = new HashSet<>();
		Set<BlockPos> eq = new HashSet<>();
		ArrayDeque<BlockPos> cola = new ArrayDeque<>();
		for (Direction d : Direction.values()) {
			BlockPos q = origen.relative(d);
			BlockState s = level.getBlockState(q);
			// A neighbouring fiber starts the search only if its arm points back at the origin.
			if (s.getBlock() instanceof FibraBlock && s.getValue(CableadoBlock.brazo(d.getOpposite())) && vis.add(q))
				cola.add(q);
		}
		while (!cola.isEmpty() && vis.size() < MAX_FIBRAS) {
			BlockPos p = cola.poll();
			BlockState sp = level.getBlockState(p);
			for (Direction d : Direction.values()) {
				if (!sp.getValue(CableadoBlock.brazo(d)))
					continue;
				BlockPos q = p.relative(d);
				// Unloaded chunks are skipped, so the result depends on what is currently loaded.
				if (!level.hasChunkAt(q))
					continue;
				BlockState sq = level.getBlockState(q);
				if (sq.getBlock() instanceof FibraBlock) {
					if (vis.add(q))
						cola.add(q);
				} else if (esEquipo(sq.getBlock()) && !q.equals(origen)) {
					eq.add(q.immutable());
				}
			}
			// Las conexiones diagonales (cambios de cota) son CAMINO, no equipos.
			for (BlockPos q : CableadoBlock.diagonales(level, p, sp)) {
				if (level.hasChunkAt(q) && vis.add(q))
					cola.add(q);
			}
		}
		// Sorting is by squared straight-line distance, not by fiber length. The order of ties
		// depends on the hash set.
		List<BlockPos> l = new ArrayList<>(eq);
		l.sort(Comparator.comparingDouble(q -> q.distSqr(origen)));
		return l;
	}

	/** Los equipos de un tipo, en el mismo orden que la lista recibida. */
	public static List<BlockPos> de(Level level, List<BlockPos> equipos, Class<? extends Block> tipo) {
		List<BlockPos> l = new ArrayList<>();
		for (BlockPos q : equipos)
			if (tipo.isInstance(level.getBlockState(q).getBlock()))
				l.add(q);
		return l;
	}

	/**
	 * La vinculación AUTOMÁTICA: la computadora de control se enlaza con la PC y
	 * el CNC que le queden conectados por la fibra, más cerca primero. No cambia
	 * una PC vinculada que sigue en la red ni un CNC ya vinculado. Devuelve true
	 * si cambió algo. No imprime nada (el llamador comunica).
	 */
	public static boolean autoVincular(Level level, BlockPos laptop, ComputadoraControlCncBlockEntity comp) {
		List<BlockPos> eq = equipos(level, laptop);
		if (eq.isEmpty())
			return false;
		boolean cambio = false;
		List<BlockPos> pcs = de(level, eq, PcDigitalizadorBlock.class);
		// The PC is replaced when none is linked or the linked one is no longer on this network.
		// The nearest PC is chosen.
		if (!pcs.isEmpty() && (!comp.pcVinculado() || !pcs.contains(comp.pcPos))) {
			comp.vincularPc(GlobalPos.of(level.dimension(), pcs.get(0)));
			cambio = true;
		}
		List<BlockPos> cncs = de(level, eq, CncBlock.class);
		// The CNC is linked only when there is no link at all. An existing CNC link stays even if
		// that CNC is no longer on the fiber.
		if (!cncs.isEmpty() && !comp.estaVinculada()) {
			comp.vincular(GlobalPos.of(level.dimension(), cncs.get(0)));
			cambio = true;
		}
		return cambio;
	}

}
