package net.mcreator.indtustrialbuild.network;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.function.Predicate;

import net.mcreator.indtustrialbuild.block.LogisticaPipeBlock;
import net.mcreator.indtustrialbuild.block.TuberiaDiamanteV1Block;
import net.mcreator.indtustrialbuild.block.TuberiaEsmeraldaBlock;
import net.mcreator.indtustrialbuild.block.TuberiaHierroBlock;
import net.mcreator.indtustrialbuild.block.TuberiaMaderaBlock;
import net.mcreator.indtustrialbuild.block.TuberiaObsidianaBlock;
import net.mcreator.indtustrialbuild.block.TuberiaOroBlock;
import net.mcreator.indtustrialbuild.block.TuberiaPiedraBlock;
import net.mcreator.indtustrialbuild.block.TuberiaPiedraLisaBlock;
import net.mcreator.indtustrialbuild.block.entity.IVisualItemPipe;
import net.mcreator.indtustrialbuild.block.entity.TuberiaDiamanteV1BlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaEsmeraldaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaHierroBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaMaderaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaOroBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaPiedraBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaPiedraLisaBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.Containers;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Moves items between pipes on the server. Each tickNetwork method handles one pipe entity and
 * returns early on the client.
 */
public class PipeNetworkManager {

	/**
	 * One shared instance holds rrSalida and viabilidadCache for every level, which is why RrKey
	 * and ViabKey carry the dimension.
	 */
	private static PipeNetworkManager instance;

	public static PipeNetworkManager getInstance() {
		if (instance == null) {
			instance = new PipeNetworkManager();
		}
		return instance;
	}

	// Tuberias de piedra, piedra lisa y hierro mueven su item cada 10 ticks
	private static final int TRANSPORT_INTERVAL = 10;
	// Diamante procesa su buffer de enrutamiento cada 2 ticks
	private static final int DIAMOND_INTERVAL = 2;
	private static final double EU_POR_ITEM = 1.0;

	// Madera: extrae 1/2/4 items segun modo, con costo de 1/2/4 por item
	private static final int[] MADERA_CANTIDAD = {1, 2, 4};
	private static final double[] MADERA_EU_POR_ITEM = {1.0, 2.0, 4.0};

	// Esmeralda: extrae 1/16/64 items segun modo
	// Costo: 1/2/4 por item extraido
	private static final int[] ESMERALDA_CANTIDAD = {1, 16, 64};
	private static final double[] ESMERALDA_EU_POR_ITEM = {1.0, 2.0, 4.0};

	// Tuberia de madera tarda 1 segundo (20 ticks) en mover un item
	private static final int MADERA_INTERVAL = 20;

	// Ticks de memoria de voltaje: si una tuberia deja de recibir energia,
	// mantiene el ultimo tier valido por un corto periodo antes de quedarse en 0.
	private static final int MEMORIA_VOLTAJE_TICKS = 100;

	/**
	 * Devuelve el tier vigente de la tuberia de esmeralda, con memoria de
	 * voltaje de corta duracion.
	 */
	private static int tierVigente(Level level, TuberiaEsmeraldaBlockEntity pipe) {
		// A positive voltajeRecibido is consumed, reset to 0, so each delivery counts once, and it
		// refreshes ultimoTickConEu. Without new voltage the tier lasts MEMORIA_VOLTAJE_TICKS: EU
		// last seen at tick 1000 keeps it through tick 1100, and it drops to 0 at tick 1101.
		long ahora = level.getGameTime();
		if (pipe.voltajeRecibido > 0) {
			pipe.voltajeTier = pipe.voltajeRecibido;
			pipe.voltajeRecibido = 0;
			pipe.ultimoTickConEu = ahora;
		} else if (ahora - pipe.ultimoTickConEu > MEMORIA_VOLTAJE_TICKS) {
			pipe.voltajeTier = 0;
		}
		return pipe.voltajeTier;
	}

	/** Madera: misma memoria de voltaje de corta duracion que la Esmeralda. */
	private static int tierVigente(Level level, TuberiaMaderaBlockEntity pipe) {
		// Same rules as the emerald overload.
		long ahora = level.getGameTime();
		if (pipe.voltajeRecibido > 0) {
			pipe.voltajeTier = pipe.voltajeRecibido;
			pipe.voltajeRecibido = 0;
			pipe.ultimoTickConEu = ahora;
		} else if (ahora - pipe.ultimoTickConEu > MEMORIA_VOLTAJE_TICKS) {
			pipe.voltajeTier = 0;
		}
		return pipe.voltajeTier;
	}

	/** Deteccion de atasco: si un item esta esperando trabado mas de ATASCO_TICKS,
	 *  se expulsa del bloque (vuelve al mundo). */
	private static final int ATASCO_TICKS = 100;

	/** Tope de nodos visitados por la busqueda de enrutamiento (evita explorar
	 *  toda la red en una sola busqueda en redes enormes). */
	private static final int RUTEO_MAX_NODOS = 64;

	private static void expulsarPorAtasco(Level level, BlockPos pos, ItemStack stack) {
		Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), stack);
	}

	public void tickNetwork(Level level, BlockPos pos, TuberiaDiamanteV1BlockEntity pipe) {
		if (level.isClientSide) return;
		// The diamond pipe runs only on even game ticks.
		if (level.getGameTime() % DIAMOND_INTERVAL != 0) return;

		// Se procesa la primera entrada del buffer de enrutamiento.
		TuberiaDiamanteV1BlockEntity.RoutingEntry entry = pipe.peekRoutingBuffer();
		if (entry == null) return;

		// Anti-atasco: demasiado tiempo sin poder salir -> expulsar del bloque.
		if (level.getGameTime() - entry.arrivedTick > ATASCO_TICKS) {
			pipe.pollRoutingBuffer();
			expulsarPorAtasco(level, pos, entry.stack);
			pipe.setChanged();
			level.sendBlockUpdated(pos, pipe.getBlockState(), pipe.getBlockState(), 3);
			return;
		}

		ItemStack toRoute = entry.stack;
		Direction fromDir = entry.fromDir;

		// Pasada 1: caras cuyo filtro coincide con el item; lo que no cabe vuelve al buffer.
		for (Direction dir : Direction.values()) {
			// A null fromDir allows all six faces. Otherwise the item never goes back the way it
			// came.
			if (fromDir == null || dir != fromDir) {
				if (pipe.isConnected(dir) && matchesDiamondFilter(pipe, dir, toRoute)) {
					// Only the first face that takes part of the item is used per run. The rest
					// returns to the buffer with the same fromDir, so that face stays excluded on
					// the retry.
					ItemStack resto = tryRouteDiamond(level, pos, pipe, toRoute, fromDir, dir);
					// A non-null resto may be an empty stack, meaning everything fit.
					if (resto != null) {
						pipe.pollRoutingBuffer();
						pipe.devolverAlBuffer(resto, fromDir);
						return;
					}
				}
			}
		}

		// Pasada 2: caras sin filtro como alternativa.
		for (Direction dir : Direction.values()) {
			if (fromDir == null || dir != fromDir) {
				// Faces whose filter did not match are skipped here, so a filtered face only ever
				// receives matching items.
				if (pipe.isConnected(dir) && !hasDiamondFilter(pipe, dir)) {
					ItemStack resto = tryRouteDiamond(level, pos, pipe, toRoute, fromDir, dir);
					if (resto != null) {
						pipe.pollRoutingBuffer();
						pipe.devolverAlBuffer(resto, fromDir);
						return;
					}
				}
			}
		}
		// Sin salida posible ahora (destinos llenos): sigue en el buffer.
	}

	private boolean matchesDiamondFilter(TuberiaDiamanteV1BlockEntity pipe, Direction dir, ItemStack stack) {
		// Each face owns nine consecutive filter slots starting at getStartSlotForDirection(dir).
		// isSameItem ignores the count.
		int start = TuberiaDiamanteV1BlockEntity.getStartSlotForDirection(dir);
		for (int i = start; i < start + 9; i++) {
			ItemStack filter = pipe.getItems().get(i);
			if (!filter.isEmpty() && ItemStack.isSameItem(filter, stack)) {
				return true;
			}
		}
		return false;
	}

	private boolean hasDiamondFilter(TuberiaDiamanteV1BlockEntity pipe, Direction dir) {
		int start = TuberiaDiamanteV1BlockEntity.getStartSlotForDirection(dir);
		for (int i = start; i < start + 9; i++) {
			if (!pipe.getItems().get(i).isEmpty()) return true;
		}
		return false;
	}

	private ItemStack tryRouteDiamond(Level level, BlockPos pos, TuberiaDiamanteV1BlockEntity pipe,
			ItemStack stack, Direction fromDir, Direction toDir) {
		BlockPos targetPos = pos.relative(toDir);
		if (!level.isLoaded(targetPos)) return null;

		Block targetBlock = level.getBlockState(targetPos).getBlock();
		// Extracting (wood, emerald) and logistics pipes never receive items from the diamond pipe.
		if (esExtractoraOLogistica(targetBlock)) return null;

		IItemHandler targetHandler = PipeConnectionHelper.getHandlerAt(level, targetPos, toDir);
		if (targetHandler == null) return null;

		// Intento simulado: ¿cuanto cabe?
		ItemStack remainderSim = ItemHandlerHelper.insertItemStacked(targetHandler, stack.copy(), true);
		if (remainderSim.getCount() < stack.getCount()) {
			// Cabe al menos parcialmente: entregar lo que cabe al destino, el resto vuelve al buffer.
			int aEntregar = stack.getCount() - remainderSim.getCount();
			ItemStack porEntregar = stack.copy();
			porEntregar.setCount(aEntregar);

			// Without an entry face, the visual item enters from the side opposite the exit.
			Direction visualFrom = fromDir != null ? fromDir : toDir.getOpposite();
			ItemStack visual = stack.copy();
			visual.setCount(1);
			pipe.addTransitItem(visual, visualFrom, toDir, targetPos, toDir, porEntregar, fromDir);
			pipe.setChanged();
			level.sendBlockUpdated(pos, level.getBlockState(pos), level.getBlockState(pos), 3);
			return remainderSim;
		}
		// Null means not a single item fits, or there is no loaded handler.
		return null;
	}

	/**
	 * Resultado de buscar destino desde un nodo: ninguno, solo un sumidero
	 * (tuberia de obsidiana) o un contenedor real que acepta el item.
	 */
	private enum Viabilidad { NINGUNA, SUMIDERO, REAL }

	// Round-robin de salida por tuberia: por (dimension, pos) guarda el indice
	// de la proxima rama. La clave incluye la dimension porque asLong(pos) no
	// la distingue. No persiste entre reinicios.
	private record RrKey(ResourceKey<Level> dim, long pos) {}
	private final HashMap<RrKey, Integer> rrSalida = new HashMap<>();

	// Cache de viabilidad de caminos con caducidad y tope de tamaño, para no
	// repetir la búsqueda BFS en cada tick.
	private record ViabKey(ResourceKey<Level> dim, long pos, int dir, Item item) {}
	private record ViabEntrada(Viabilidad valor, long tick) {}
	private final HashMap<ViabKey, ViabEntrada> viabilidadCache = new HashMap<>();
	// Vigencia en ticks de un resultado no REAL en la cache de viabilidad.
	private static final int VIABILIDAD_NEGATIVA_TICKS = 10;

	// Delays por tipo de tubería (en ticks):
	private static final int ORO_INTERVAL = 5;         // tubería de ORO va más rápido
	private static final int EXTRACT_INTERVAL = 20;

	/** ¿Este bloque es una tubería por la que el item sigue viajando?
	 *  Sí: piedra, piedra lisa, oro, hierro. */
	private static boolean esTuberiaTransitable(Block b) {
		return b instanceof TuberiaPiedraBlock
			|| b instanceof TuberiaPiedraLisaBlock
			|| b instanceof TuberiaOroBlock
			|| b instanceof TuberiaHierroBlock;
	}

	/** Verifica si un bloque es extractora o de logística. Estos bloques nunca
	 *  reciben ítems del enrutamiento. */
	private static boolean esExtractoraOLogistica(Block b) {
		return b instanceof TuberiaMaderaBlock
			|| b instanceof TuberiaEsmeraldaBlock
			|| b instanceof LogisticaPipeBlock;
	}

	/**
	 * Simulated insert on a copy, so the caller's stack is untouched. Returns true if at least one
	 * item would enter.
	 */
	private static boolean acepta(IItemHandler h, ItemStack stack) {
		return ItemHandlerHelper.insertItemStacked(h, stack.copy(), true).getCount() < stack.getCount();
	}

	/** Cara usada para la salida; 'resto' es lo que NO entró (vacío si todo cupo). */
	public record Salida(Direction dir, ItemStack resto) {}

	/**
	 * Busca (BFS acotado, con cache) si desde este nodo, entrando por vieneDir,
	 * se alcanza un contenedor que acepta el item (REAL) o solo una obsidiana
	 * (SUMIDERO).
	 */
	private Viabilidad viabilidadDesde(Level level, BlockPos nodoPos, Direction vieneDir, ItemStack stack) {
		long ahora = level.getGameTime();
		// The key holds only the dimension, position, entry face and item type. Count and other stack data
		// are not part of it, so stacks of the same item share one entry.
		ViabKey clave = new ViabKey(level.dimension(), nodoPos.asLong(), vieneDir.ordinal(), stack.getItem());
		ViabEntrada guardada = viabilidadCache.get(clave);
		if (guardada != null) {
			// Los positivos solo valen en el mismo tick; los negativos duran
			// VIABILIDAD_NEGATIVA_TICKS.
			long vigencia = (guardada.valor() == Viabilidad.REAL)
				? 0L : VIABILIDAD_NEGATIVA_TICKS;
			// A REAL result is reused only within the same tick, since its vigencia is 0. A
			// SUMIDERO or NINGUNA stored at tick 100 is reused through tick 110 and recomputed at
			// tick 111.
			if (ahora - guardada.tick() <= vigencia) return guardada.valor();
		}

		// Con sumidero encontrado se sigue buscando un REAL hasta agotar el BFS.
		boolean haySumidero = false;
		ArrayDeque<BlockPos> cola = new ArrayDeque<>();
		ArrayDeque<Direction> colaVieneDe = new ArrayDeque<>();
		HashSet<Long> visitado = new HashSet<>();
		cola.add(nodoPos);
		colaVieneDe.add(vieneDir);
		visitado.add(nodoPos.asLong());
		Viabilidad resultado = null;
		// The start node counts toward RUTEO_MAX_NODOS, and the limit applies to recorded
		// positions rather than expanded ones. The search stops once 65 positions are recorded,
		// even if some were never expanded.
		while (!cola.isEmpty() && resultado == null && visitado.size() <= RUTEO_MAX_NODOS) {
			BlockPos actual = cola.poll();
			Direction desde = colaVieneDe.poll();
			if (!level.isLoaded(actual)) continue;
			BlockEntity be = level.getBlockEntity(actual);
			if (!(be instanceof IVisualItemPipe nodo)) continue;
			// Un Hierro forma parte de la ruta solo por su cara de salida.
			boolean esHierro = be instanceof TuberiaHierroBlockEntity;
			for (Direction d : Direction.values()) {
				// The search never goes back through the face it came in by.
				if (d == desde) continue;
				if (esHierro && d != ((TuberiaHierroBlockEntity) be).getFacing()) continue;
				if (!nodo.isPipeConnected(d)) continue;
				BlockPos np = actual.relative(d);
				if (!level.isLoaded(np)) continue;
				Block nb = level.getBlockState(np).getBlock();
				// El BFS no avanza hacia extractoras ni logística.
				if (esExtractoraOLogistica(nb)) continue;
				// Obsidian closes that branch. It marks a sink but is not searched past, and the
				// loop keeps looking for a REAL destination.
				if (nb instanceof TuberiaObsidianaBlock) { haySumidero = true; continue; }
				if (esTuberiaTransitable(nb)) {
					// Each position enters the queue at most once, so loops in the network
					// terminate.
					if (visitado.add(np.asLong())) { cola.add(np); colaVieneDe.add(d.getOpposite()); }
					continue;
				}
				// Contenedor destino real
				IItemHandler h = PipeConnectionHelper.getHandlerAt(level, np, d);
				if (h != null && acepta(h, stack)) { resultado = Viabilidad.REAL; break; }
			}
		}
		if (resultado == null) resultado = haySumidero ? Viabilidad.SUMIDERO : Viabilidad.NINGUNA;
		// When the cache grows past 2048 entries it is emptied completely, not trimmed entry by
		// entry.
		if (viabilidadCache.size() > 2048) viabilidadCache.clear();
		viabilidadCache.put(clave, new ViabEntrada(resultado, ahora));
		return resultado;
	}

	/**
	 * ultimaEntrada may be null, and then no face is excluded for it. Returns the face that took
	 * part of the stack plus the remainder, or null if nothing entered anywhere.
	 */
	public Salida empujarInteligente(Level level, BlockPos pos, ItemStack stack,
			Direction ultimaEntrada, Predicate<Direction> conectada,
			boolean soloTuberias) {
		// Reúne las caras con destino REAL y las que solo llevan a un sumidero
		// (obsidiana). Reparte entre REALs por round-robin; si ninguno acepta,
		// prueba los sumideros en orden. Devuelve null si no hay donde entregar.
		List<Direction> reales = new ArrayList<>(6);
		List<Direction> sumideros = new ArrayList<>(2);
		for (Direction dir : Direction.values()) {
			if (!conectada.test(dir) || dir == ultimaEntrada) continue;
			BlockPos np = pos.relative(dir);
			if (!level.isLoaded(np)) continue;
			Block nb = level.getBlockState(np).getBlock();
			// Ninguna tubería entrega hacia extractoras ni logística.
			if (esExtractoraOLogistica(nb)) continue;
			boolean esTuberia = esTuberiaTransitable(nb)
				|| nb instanceof TuberiaObsidianaBlock
				|| nb instanceof TuberiaDiamanteV1Block;
			// With soloTuberias, only transit, obsidian and diamond pipes are valid targets. The
			// extracting pipes pass true.
			if (soloTuberias && !esTuberia) continue;
			IItemHandler h = PipeConnectionHelper.getHandlerAt(level, np, dir);
			if (h == null) continue;
			if (!acepta(h, stack)) continue;
			if (nb instanceof TuberiaObsidianaBlock) {
				sumideros.add(dir);
				continue;
			}
			if (esTuberiaTransitable(nb)) {
				// A transit pipe is a REAL branch only if the bounded search behind it reaches an
				// accepting container. A pipe that leads nowhere is dropped even though it would
				// accept the item.
				Viabilidad v = viabilidadDesde(level, np, dir.getOpposite(), stack);
				if (v == Viabilidad.REAL) reales.add(dir);
				else if (v == Viabilidad.SUMIDERO) sumideros.add(dir);
			} else {
				// Diamond pipes and containers count as REAL without any search.
				reales.add(dir);
			}
		}
		if (!reales.isEmpty()) {
			// Round-robin por tuberia: la clave es la posicion, sin importar
			// por que cara entro el item.
			RrKey rk = new RrKey(level.dimension(), pos.asLong());
			// The stored value is the index after the last used face, taken modulo the current
			// count. After using index 2 of 3, the stored 3 starts the next call at 0, or at 1 if
			// only 2 faces remain.
			int inicio = Math.floorMod(rrSalida.getOrDefault(rk, 0), reales.size());
			for (int k = 0; k < reales.size(); k++) {
				int idx = (inicio + k) % reales.size();
				Salida s = insertar(level, pos, reales.get(idx), stack);
				if (s != null) {
					// Past 4096 keys the whole map is cleared, so every pipe restarts at index 0.
					if (rrSalida.size() > 4096) rrSalida.clear();
					rrSalida.put(rk, idx + 1);  // el próximo arranca en el siguiente
					return s;
				}
			}
		}
		// Sin REALs o REALs no aceptan: intentar sumideros. NO tocan el RR.
		for (Direction dir : sumideros) {
			Salida s = insertar(level, pos, dir, stack);
			if (s != null) return s;
		}
		return null;
	}

	// Inserta el stack en el vecino de la cara dir. Devuelve null si no entró nada,
	// o Salida(dir, resto) con lo que no cupo.
	private Salida insertar(Level level, BlockPos pos, Direction dir, ItemStack stack) {
		BlockPos np = pos.relative(dir);
		IItemHandler h = PipeConnectionHelper.getHandlerAt(level, np, dir);
		if (h == null) return null;

		// Si el destino es oro/lisa con el buffer vacío, se le marca la cara de
		// entrada; si al final no entra nada, se restaura el valor anterior.
		BlockEntity tbe = h.getStackInSlot(0).isEmpty()
			? level.getBlockEntity(np) : null;
		Direction anterior = null;
		if (tbe instanceof TuberiaOroBlockEntity oro) {
			anterior = oro.getLastInputDir();
			// The face is marked before the real insert so it is already set when the item lands.
			// It is restored below if nothing entered, leaving the target unchanged.
			oro.setLastInputDir(dir.getOpposite());
		} else if (tbe instanceof TuberiaPiedraLisaBlockEntity lisa) {
			anterior = lisa.getLastInputDir();
			lisa.setLastInputDir(dir.getOpposite());
		}
		ItemStack resto = ItemHandlerHelper.insertItemStacked(h, stack.copy(), false);
		// A remainder with the full count means nothing entered.
		if (resto.getCount() >= stack.getCount()) {
			if (tbe instanceof TuberiaOroBlockEntity oro) oro.setLastInputDir(anterior);
			else if (tbe instanceof TuberiaPiedraLisaBlockEntity lisa) lisa.setLastInputDir(anterior);
			return null;
		}
		return new Salida(dir, resto);
	}

	/**
	 * Transporte de la tuberia de piedra: tras TRANSPORT_INTERVAL ticks enruta
	 * el ítem vía empujarInteligente, sin volver por la cara de entrada
	 * (lastInputDir); se queda quieto si no hay sitio.
	 */
	public void tickNetworkStone(Level level, BlockPos pos, TuberiaPiedraBlockEntity pipe) {
		if (level.isClientSide) return;

		ItemStack stack = pipe.getStack();
		if (stack.isEmpty()) return;
		// Items wait TRANSPORT_INTERVAL ticks after arrival. From then on a move is tried every
		// tick until ATASCO_TICKS passes, and then the item is dropped.
		if (level.getGameTime() - pipe.transitStartTick < TRANSPORT_INTERVAL) return;

		// Anti-atasco: varado demasiado tiempo -> se suelta en el mundo.
		if (level.getGameTime() - pipe.transitStartTick > ATASCO_TICKS) {
			expulsarPorAtasco(level, pos, stack);
			pipe.setStack(ItemStack.EMPTY);
			pipe.setChanged();
			level.sendBlockUpdated(pos, pipe.getBlockState(), pipe.getBlockState(), 3);
			return;
		}

		Salida salida = empujarInteligente(level, pos, stack,
			pipe.getLastInputDir(), pipe::isConnected, false);
		if (salida != null) {
			// Only the remainder stays. lastInputDir is still excluded on the next attempt.
			pipe.setStack(salida.resto().isEmpty() ? ItemStack.EMPTY : salida.resto());
			pipe.setChanged();
		}
	}

	/**
	 * Tubería de ORO: enrutamiento inteligente vía empujarInteligente cada
	 * ORO_INTERVAL ticks; recuerda la cara de salida usada.
	 */
	public void tickNetworkOro(Level level, BlockPos pos, TuberiaOroBlockEntity pipe) {
		if (level.isClientSide) return;

		ItemStack stack = pipe.getStack();
		if (stack.isEmpty()) return;
		if (level.getGameTime() - pipe.transitStartTick < ORO_INTERVAL) return;

		// Anti-atasco: varado demasiado tiempo -> se suelta en el mundo.
		if (level.getGameTime() - pipe.transitStartTick > ATASCO_TICKS) {
			expulsarPorAtasco(level, pos, stack);
			pipe.setStack(ItemStack.EMPTY);
			pipe.setChanged();
			level.sendBlockUpdated(pos, pipe.getBlockState(), pipe.getBlockState(), 3);
			return;
		}

		Salida salida = empujarInteligente(level, pos, stack,
			pipe.getLastInputDir(), pipe::isConnected, false);
		if (salida != null) {
			pipe.setStack(salida.resto().isEmpty() ? ItemStack.EMPTY : salida.resto());
			// The gold pipe records the face that was actually used.
			pipe.setLastOutputDir(salida.dir());
			pipe.setChanged();
		}
	}

	/** Intervalo de la Esmeralda según modo: el modo 0 mueve cada 10 ticks,
	 *  los demás cada 20. */
	private static int intervaloEsmeraldaPorModo(int modo) {
		return modo == 0 ? 10 : 20;
	}

	public void tickNetworkEsmeralda(Level level, BlockPos pos, TuberiaEsmeraldaBlockEntity pipe) {
		int intervalo = intervaloEsmeraldaPorModo(pipe.getModo());
		// Work happens only on ticks that are multiples of the interval. A buffered item must also
		// have waited that long since transitStartTick, so it leaves one interval after arrival at
		// the earliest, or later if it arrived off that grid.
		if (level.isClientSide || level.getGameTime() % intervalo != 0) return;

		ItemStack buffer = pipe.getStack();
		if (!buffer.isEmpty()) {
			// Un item ya extraído se mueve solo por tuberías.
			if (level.getGameTime() - pipe.transitStartTick < intervalo) {
				return;
			}

			// Anti-atasco: varado mucho tiempo -> se suelta en el mundo.
			if (level.getGameTime() - pipe.transitStartTick > ATASCO_TICKS) {
				expulsarPorAtasco(level, pos, buffer);
				pipe.setStack(ItemStack.EMPTY);
				pipe.setChanged();
				level.sendBlockUpdated(pos, pipe.getBlockState(), pipe.getBlockState(), 3);
				return;
			}
			Salida salida = empujarInteligente(level, pos, buffer,
				null, pipe::isConnected, true);
			if (salida != null) {
				pipe.setStack(salida.resto().isEmpty() ? ItemStack.EMPTY : salida.resto());
				pipe.setChanged();
				return;
			}
			// Sin destino ahora: se queda quieto.
			return;
		}

		// Vacía: solo extrae con señal de redstone.
		if (!level.hasNeighborSignal(pos)) return;

		// Vacía con señal: extraer + cobrar energía (según modo activo).
		tierVigente(level, pipe);
		int modo = pipe.getModo();
		// modo indexes the arrays directly, so it must be 0, 1 or 2.
		int cantidad = ESMERALDA_CANTIDAD[modo];
		double euPorItem = ESMERALDA_EU_POR_ITEM[modo];
		// The full cost must be stored up front: mode 1 needs 16×2 = 32, mode 2 needs 64×4 = 256.
		// The charge below uses the count actually extracted, so taking 5 items in mode 1 costs
		// 10.
		double costoEU = cantidad * euPorItem;
		if (pipe.energia < costoEU) return;

		// Extraer de un contenedor adyacente conectado que no sea tubería.
		for (Direction dir : Direction.values()) {
			if (!pipe.isConnected(dir)) continue;
			BlockPos neighborPos = pos.relative(dir);
			if (!level.isLoaded(neighborPos)) continue;
			Block neighbor = level.getBlockState(neighborPos).getBlock();
			// Pipe neighbours are skipped so extraction only draws from containers.
			if (neighbor instanceof TuberiaPiedraBlock || neighbor instanceof TuberiaDiamanteV1Block
				|| neighbor instanceof TuberiaEsmeraldaBlock || neighbor instanceof TuberiaMaderaBlock
				|| neighbor instanceof TuberiaOroBlock || neighbor instanceof TuberiaObsidianaBlock
				|| neighbor instanceof TuberiaPiedraLisaBlock || neighbor instanceof TuberiaHierroBlock) continue;

			IItemHandler sourceHandler = PipeConnectionHelper.getHandlerAt(level, neighborPos, dir);
			if (sourceHandler == null) continue;

			// Intentar extraer cualquier item de cualquier slot del contenedor
			for (int slot = 0; slot < sourceHandler.getSlots(); slot++) {
				ItemStack available = sourceHandler.getStackInSlot(slot);
				if (available.isEmpty()) continue;

				// Only the first slot that yields something is used, taking at most cantidad items
				// and limited by what that slot holds.
				ItemStack extracted = sourceHandler.extractItem(slot, cantidad, false);
				if (!extracted.isEmpty()) {
					pipe.setStack(extracted);
					pipe.energia -= extracted.getCount() * euPorItem;
					pipe.setChanged();
					return;
				}
			}
		}
	}

	public void tickNetworkMadera(Level level, BlockPos pos, TuberiaMaderaBlockEntity pipe) {
		// Both gates use MADERA_INTERVAL, so a buffered item moves at the earliest 20 ticks after
		// arrival, on a tick that is a multiple of 20.
		if (level.isClientSide || level.getGameTime() % MADERA_INTERVAL != 0) return;

		ItemStack buffer = pipe.getStack();
		if (!buffer.isEmpty()) {
			if (level.getGameTime() - pipe.transitStartTick < MADERA_INTERVAL) {
				return;
			}
			// Anti-atasco: varado mucho tiempo -> se suelta en el mundo.
			if (level.getGameTime() - pipe.transitStartTick > ATASCO_TICKS) {
				expulsarPorAtasco(level, pos, buffer);
				pipe.setStack(ItemStack.EMPTY);
				pipe.setChanged();
				level.sendBlockUpdated(pos, pipe.getBlockState(), pipe.getBlockState(), 3);
				return;
			}
			Salida salida = empujarInteligente(level, pos, buffer,
				null, pipe::isConnected, true);
			if (salida != null) {
				pipe.setStack(salida.resto().isEmpty() ? ItemStack.EMPTY : salida.resto());
				pipe.setChanged();
				return;
			}
			return;  // sin destino libre: queda quieto un ciclo
		}

		// Vacía: extraer + cobrar energía (según modo activo).
		tierVigente(level, pipe);
		int modo = pipe.getModo();
		int cantidad = MADERA_CANTIDAD[modo];
		double euPorItem = MADERA_EU_POR_ITEM[modo];
		double costoEU = cantidad * euPorItem;
		// Mode 2 needs 4×4 = 16 stored. The charge below is per item actually extracted.
		if (pipe.energia < costoEU) return;

		for (Direction dir : Direction.values()) {
			if (!pipe.isConnected(dir)) continue;
			BlockPos neighborPos = pos.relative(dir);
			if (!level.isLoaded(neighborPos)) continue;
			Block neighbor = level.getBlockState(neighborPos).getBlock();
			if (neighbor instanceof TuberiaPiedraBlock || neighbor instanceof TuberiaDiamanteV1Block
				|| neighbor instanceof TuberiaEsmeraldaBlock || neighbor instanceof TuberiaMaderaBlock
				|| neighbor instanceof TuberiaOroBlock || neighbor instanceof TuberiaObsidianaBlock
				|| neighbor instanceof TuberiaPiedraLisaBlock || neighbor instanceof TuberiaHierroBlock) continue;

			IItemHandler sourceHandler = PipeConnectionHelper.getHandlerAt(level, neighborPos, dir);
			if (sourceHandler == null) continue;

			// Intentar extraer cualquier item de cualquier slot del contenedor
			for (int slot = 0; slot < sourceHandler.getSlots(); slot++) {
				ItemStack available = sourceHandler.getStackInSlot(slot);
				if (available.isEmpty()) continue;

				ItemStack extracted = sourceHandler.extractItem(slot, cantidad, false);
				if (!extracted.isEmpty()) {
					// The source face is stored as lastInputDir.
					pipe.setLastInputDir(dir);
					pipe.setStack(extracted);
					pipe.energia -= extracted.getCount() * euPorItem;
					pipe.setChanged();
					return;
				}
			}
		}
	}

	/**
	 * Piedra Lisa: enrutamiento inteligente vía empujarInteligente, sin volver
	 * por la cara de entrada (lastInputDir).
	 */
	public void tickNetworkPiedraLisa(Level level, BlockPos pos, TuberiaPiedraLisaBlockEntity pipe) {
		if (level.isClientSide) return;

		ItemStack stack = pipe.getStack();
		if (stack.isEmpty()) return;
		if (level.getGameTime() - pipe.transitStartTick < TRANSPORT_INTERVAL) return;

		// Anti-atasco: varado demasiado tiempo -> se suelta en el mundo.
		if (level.getGameTime() - pipe.transitStartTick > ATASCO_TICKS) {
			expulsarPorAtasco(level, pos, stack);
			pipe.setStack(ItemStack.EMPTY);
			pipe.setChanged();
			level.sendBlockUpdated(pos, pipe.getBlockState(), pipe.getBlockState(), 3);
			return;
		}

		Salida salida = empujarInteligente(level, pos, stack,
			pipe.getLastInputDir(), pipe::isConnected, false);
		if (salida != null) {
			pipe.setStack(salida.resto().isEmpty() ? ItemStack.EMPTY : salida.resto());
			pipe.setChanged();
		}
	}

	/**
	 * Tubería de HIERRO: empuja el item solo por su cara frontal (facing), sin
	 * enrutamiento: si esa cara está conectada y el destino acepta, avanza.
	 */
	public void tickNetworkHierro(Level level, BlockPos pos, TuberiaHierroBlockEntity pipe) {
		if (level.isClientSide) return;

		ItemStack stack = pipe.getStack();
		if (stack.isEmpty()) return;
		if (level.getGameTime() - pipe.transitStartTick < TRANSPORT_INTERVAL) return;

		// Anti-atasco: varado demasiado tiempo -> se suelta en el mundo.
		if (level.getGameTime() - pipe.transitStartTick > ATASCO_TICKS) {
			expulsarPorAtasco(level, pos, stack);
			pipe.setStack(ItemStack.EMPTY);
			pipe.setChanged();
			level.sendBlockUpdated(pos, pipe.getBlockState(), pipe.getBlockState(), 3);
			return;
		}

		Direction facing = pipe.getFacing();
		// Iron never reroutes. If the facing side is disconnected, unloaded or has no handler, the
		// item waits until the anti-jam drop.
		if (!pipe.isConnected(facing)) return;

		BlockPos targetPos = pos.relative(facing);
		if (!level.isLoaded(targetPos)) return;
		IItemHandler targetHandler = PipeConnectionHelper.getHandlerAt(level, targetPos, facing);
		if (targetHandler == null) return;

		ItemStack remainder = ItemHandlerHelper.insertItemStacked(targetHandler, stack.copy(), false);
		if (remainder.getCount() < stack.getCount()) {
			pipe.setStack(remainder.isEmpty() ? ItemStack.EMPTY : remainder);
			pipe.setChanged();
			// Destino oro/lisa: marcar la cara de entrada para que no devuelva el item.
			BlockEntity targetBE = level.getBlockEntity(targetPos);
			if (targetBE instanceof TuberiaOroBlockEntity targetOro) {
				targetOro.setLastInputDir(facing.getOpposite());
			} else if (targetBE instanceof TuberiaPiedraLisaBlockEntity targetLisa) {
				targetLisa.setLastInputDir(facing.getOpposite());
			}
		}
	}

	/**
	 * Only diamond pipes are expanded. The result includes the start and every neighbour on a
	 * connected face, even one that is not a diamond pipe.
	 */
	public Set<BlockPos> findConnectedPipes(Level level, BlockPos start) {
		Set<BlockPos> visited = new HashSet<>();
		Queue<BlockPos> queue = new LinkedList<>();

		queue.add(start);
		visited.add(start);

		while (!queue.isEmpty()) {
			BlockPos current = queue.poll();

			// Unloaded positions stay in the result but are not expanded.
			if (!level.isLoaded(current)) continue;

			BlockEntity be = level.getBlockEntity(current);
			if (be instanceof TuberiaDiamanteV1BlockEntity pipe) {
				for (Direction dir : Direction.values()) {
					if (pipe.isConnected(dir)) {
						BlockPos neighbor = current.relative(dir);
						if (!visited.contains(neighbor)) {
							visited.add(neighbor);
							queue.add(neighbor);
						}
					}
				}
			}
		}

		return visited;
	}
}
