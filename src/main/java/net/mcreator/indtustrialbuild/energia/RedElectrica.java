package net.mcreator.indtustrialbuild.energia;

import net.mcreator.indtustrialbuild.block.Proteccion;
import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.common.EventBusSubscriber;

/**
 * Reparto de energia por circuitos. Al final de cada tick y por dimension junta las
 * ofertas de los generadores, arma el componente de cables de cada una, reparte la
 * potencia entre los consumidores conectados resolviendo Kirchhoff y descuenta la
 * energia de las fuentes. Ademas revisa las protecciones y registra corriente y
 * voltaje de cada cable.
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.GAME)
public final class RedElectrica {
	static final int TTL = 100; // ticks de vida de la cache de un componente (5 s)
	static final double R_INTERNA = 0.01; // resistencia interna de cada fuente (ohmios)
	static final double R_MIN = 1e-4; // resistencia minima de una arista, evita dividir por cero
	static final double FUGA = 1e-6; // conductancia minima a tierra que evita matrices singulares
	/** Topes de tamaño por componente. */
	static final int MAX_NODOS = 600;
	static final int MAX_CONDUCTORES = 20000;


	private RedElectrica() {
	}

	/** Oferta de una fuente registrada en este tick. */
	private record Oferta(BlockPos pos, int voltaje, int amperios, BlockPos excluir, java.util.Set<net.minecraft.core.Direction> caras) {
		/** Si la oferta sale por la cara {@code d}: por sus caras si las tiene, o por todas salvo la excluida. */
		boolean sale(net.minecraft.core.Direction d) {
			// Explicit faces take precedence over the excluded one.
			if (caras != null)
				return caras.contains(d);
			// excluir holds the neighbouring position, not a direction, so it is compared against
			// the neighbour on that face.
			return excluir == null || !pos.relative(d).equals(excluir);
		}
	}

	/** Una fuente puesta en un nodo concreto del componente, para la pasada de potencia. */
	private record FuenteEn(Oferta oferta, int nodo) {
	}

	/** Ofertas registradas durante el tick actual, por dimension: generador -> oferta. */
	private static final java.util.Map<ResourceKey<Level>, java.util.LinkedHashMap<BlockPos, Oferta>> OFERTAS = new java.util.HashMap<>();

	/** Componente en cache de cada conductor, por dimension. */
	private static final java.util.Map<ResourceKey<Level>, java.util.Map<BlockPos, Componente>> INDICE = new java.util.HashMap<>();

	/** Componentes que vigilan cada posicion, por dimension. */
	private static final java.util.Map<ResourceKey<Level>, java.util.Map<BlockPos, java.util.List<Componente>>> VIGILADOS = new java.util.HashMap<>();

	/** Registra un generador que entrega por todas sus caras salvo {@code excluir} (null: por todas). */
	public static void registrarOferta(Level level, BlockPos pos, int voltaje, int amperios, net.minecraft.core.Direction excluir) {
		if (voltaje <= 0 || amperios <= 0) return;
		// The position is made immutable because it is used as a map key.
		BlockPos p = pos.immutable();
		// Insertion order sets the order in which sources are processed. Registering the same
		// position again in the same tick replaces its offer.
		OFERTAS.computeIfAbsent(level.dimension(), k -> new java.util.LinkedHashMap<>())
				.put(p, new Oferta(p, voltaje, amperios, excluir == null ? null : p.relative(excluir), null));
	}

	/** Registra una fuente que reparte solo por las caras dadas. */
	public static void registrarOferta(Level level, BlockPos pos, int voltaje, int amperios, java.util.Set<net.minecraft.core.Direction> caras) {
		// An empty set of faces could never deliver anything, so the offer is dropped.
		if (voltaje <= 0 || amperios <= 0 || caras == null || caras.isEmpty()) return;
		BlockPos p = pos.immutable();
		OFERTAS.computeIfAbsent(level.dimension(), k -> new java.util.LinkedHashMap<>())
				.put(p, new Oferta(p, voltaje, amperios, null, java.util.Set.copyOf(caras)));
	}

	/** Invalida los componentes que vigilan esta posicion o alguna de sus vecinas. */
	public static void invalidarCerca(Level level, BlockPos pos) {
		java.util.Map<BlockPos, java.util.List<Componente>> vig = VIGILADOS.get(level.dimension());
		if (vig == null)
			return;
		java.util.List<Componente> aQuitar = new java.util.ArrayList<>();
		java.util.List<Componente> l = vig.get(pos);
		if (l != null)
			aQuitar.addAll(l);
		for (net.minecraft.core.Direction d : net.minecraft.core.Direction.values()) {
			l = vig.get(pos.relative(d));
			if (l != null)
				aQuitar.addAll(l);
		}
		// The components are gathered first because quitar edits these same lists. Removing the
		// same component twice does nothing the second time.
		for (Componente c : aQuitar)
			quitar(level.dimension(), c);
	}

	/** Tira las cachés de esta dimension. */
	public static void invalidarDimension(ResourceKey<Level> dim) {
		INDICE.remove(dim);
		VIGILADOS.remove(dim);
	}

	/** Saca un componente del indice y de las posiciones que vigilaba. */
	private static void quitar(ResourceKey<Level> dim, Componente c) {
		java.util.Map<BlockPos, Componente> idx = INDICE.get(dim);
		if (idx != null)
			for (BlockPos p : c.conductores)
				if (idx.get(p) == c)
					idx.remove(p);
		java.util.Map<BlockPos, java.util.List<Componente>> vig = VIGILADOS.get(dim);
		if (vig == null)
			return;
		for (BlockPos p : c.vigilados.keySet()) {
			java.util.List<Componente> l = vig.get(p);
			if (l != null) {
				l.remove(c); // los componentes de otras redes no se tocan
				if (l.isEmpty())
					vig.remove(p);
			}
		}
	}

	/** El componente que contiene al conductor, reconstruido si su cache vencio o no existia. */
	private static Componente obtener(Level level, BlockPos conductor, long t) {
		ResourceKey<Level> dim = level.dimension();
		java.util.Map<BlockPos, Componente> idx = INDICE.computeIfAbsent(dim, k -> new java.util.HashMap<>());
		Componente c = idx.get(conductor);
		// A component is still valid at exactly TTL ticks old and is rebuilt from TTL+1 onward.
		if (c != null && t - c.creado <= TTL)
			return c;
		if (c != null)
			quitar(dim, c); // vencido: sale limpio antes de reconstruir
		c = Componente.construir(level, conductor, t);
		for (BlockPos p : c.conductores)
			idx.put(p, c);
		java.util.Map<BlockPos, java.util.List<Componente>> vig = VIGILADOS.computeIfAbsent(dim, k -> new java.util.HashMap<>());
		for (BlockPos p : c.vigilados.keySet())
			vig.computeIfAbsent(p, k -> new java.util.ArrayList<>(2)).add(c);
		return c;
	}

	// invalidacion: un cambio en una posicion vigilada, o pegada a una vigilada, tira los componentes afectados
	@net.neoforged.bus.api.SubscribeEvent
	public static void alCambiarBloque(net.neoforged.neoforge.event.level.BlockEvent.NeighborNotifyEvent event) {
		if (!(event.getLevel() instanceof Level level) || level.isClientSide()) return;
		java.util.Map<BlockPos, java.util.List<Componente>> vig = VIGILADOS.get(level.dimension());
		if (vig == null || vig.isEmpty()) return; // sin circuitos vivos no hay nada que invalidar
		BlockPos pos = event.getPos();
		net.minecraft.world.level.block.Block nuevo = event.getState().getBlock();
		// los componentes que vigilan esta posicion mueren salvo que siga el mismo bloque; la palanca
		// cambia de estado y no de bloque, asi que siempre invalida
		java.util.List<Componente> l = vig.get(pos);
		if (l != null) {
			// This iterates a copy because quitar removes from l.
			for (Componente c : new java.util.ArrayList<>(l))
				if (c.vigilados.get(pos) != nuevo || nuevo instanceof net.minecraft.world.level.block.LeverBlock)
					quitar(level.dimension(), c);
			// A watched position never goes on to the neighbour check.
			return;
		}
		// nadie vigila esta posicion: solo importa si esta pegada a una vigilada
		boolean pegadoARed = false;
		for (net.minecraft.core.Direction d : net.minecraft.core.Direction.values())
			if (vig.containsKey(pos.relative(d))) {
				pegadoARed = true;
				break;
			}
		if (!pegadoARed)
			return;
		// y solo si el bloque nuevo es conductor, consumidor o fuente
		boolean importa = Componente.esConductor(nuevo) || EnergiaRedProcedure.esConsumidor(nuevo);
		if (!importa) {
			BlockEntity be = level.getBlockEntity(pos);
			importa = be != null && EnergiaRedProcedure.esFuente(be);
		}
		if (importa)
			invalidarCerca(level, pos);
	}

	@net.neoforged.bus.api.SubscribeEvent
	public static void alTerminarTick(net.neoforged.neoforge.event.tick.LevelTickEvent.Post event) {
		if (!(event.getLevel() instanceof ServerLevel level))
			return;
		// The finally block clears the offers even if the distribution throws, so generators have
		// to register again every tick.
		try {
			repartir(level);
			revisarFusibles(level);
		} finally {
			OFERTAS.remove(level.dimension());
			EnergiaRedProcedure.finDeTick(level);
		}
	}



	// protecciones de los componentes repartidos en este tick: se disparan cuando pasan su limite de
	// corriente durante 10 ticks seguidos
	private static final java.util.Map<ResourceKey<Level>, java.util.Set<BlockPos>> FUSIBLES = new java.util.HashMap<>();
	private static final java.util.Map<ResourceKey<Level>, java.util.Map<BlockPos, Integer>> SOBRE_LIMITE = new java.util.HashMap<>();

	private static void revisarFusibles(ServerLevel level) {
		// Removing the set makes it start empty on the next tick.
		java.util.Set<BlockPos> fs = FUSIBLES.remove(level.dimension()); // se arma de nuevo en cada repartir
		java.util.Map<BlockPos, Integer> cuenta = SOBRE_LIMITE.computeIfAbsent(level.dimension(), k -> new java.util.HashMap<>());
		// With no protections this tick, every consecutive-tick count starts over.
		if (fs == null) { cuenta.clear(); return; } // ningun componente con protecciones este tick
		// Counts for protections no longer in any network are discarded.
		cuenta.keySet().retainAll(fs); // solo cuentan las que siguen en alguna red
		for (BlockPos p : fs) {
			net.minecraft.world.level.block.state.BlockState s = level.getBlockState(p);
			if (!(s.getBlock() instanceof Proteccion pr) || pr.abierta(s)) continue;
			double a = EnergiaRedProcedure.corrienteEsteTick(level, p);
			if (a > pr.limiteA(s)) {
				int n = cuenta.merge(p, 1, Integer::sum);
				// The protection trips on the tenth consecutive tick over its limit, and its count
				// restarts.
				if (n >= 10) { cuenta.remove(p); pr.disparar(level, p, a); }
			} else {
				cuenta.remove(p);
			}
		}
	}

	/** Agrupa las ofertas del tick por componente y resuelve cada uno. */
	private static void repartir(ServerLevel level) {
		// las corrientes de los enlaces son de este tick: arrancan en 0
		Enlaces.limpiarCorrientes(level);
		java.util.LinkedHashMap<BlockPos, Oferta> ofertas = OFERTAS.get(level.dimension());
		if (ofertas == null || ofertas.isEmpty()) return;
		long t = level.getGameTime();
		// potencia que le queda a cada fuente en este tick, compartida entre componentes
		java.util.Map<BlockPos, Double> capRestante = new java.util.HashMap<>();
		// nodos del componente por donde entra cada fuente; una fuente puede entrar
		// por dos cables distintos
		java.util.LinkedHashMap<Componente, java.util.List<FuenteEn>> porRed = new java.util.LinkedHashMap<>();
		for (Oferta o : ofertas.values()) {
			if (!level.hasChunkAt(o.pos())) continue; // chunk sin cargar: no se lee
			BlockEntity be = level.getBlockEntity(o.pos());
			if (be == null) continue;
			BlockEntity dueno = EnergiaRedProcedure.duenoEnergia(be); // el bloque que guarda la energia
			double e = EnergiaRedProcedure.getEnergiaFuente(dueno);
			if (e <= 0) continue;
			// The first offer of each energy owner fixes its budget for the tick: the lesser of
			// its stored energy and amps times volts. For example, 5000 stored with 32 V·10 A
			// gives 320. Later offers from the same owner do not raise it.
			capRestante.putIfAbsent(dueno.getBlockPos(), Math.min(e, (double) o.amperios() * o.voltaje()));
			Componente pseudo = null; // componente sin cables para los aparatos pegados directo a esta fuente
			for (net.minecraft.core.Direction d : net.minecraft.core.Direction.values()) {
				BlockPos q = o.pos().relative(d);
				if (!o.sale(d) || !level.hasChunkAt(q)) continue;
				net.minecraft.world.level.block.state.BlockState st = level.getBlockState(q);
				net.minecraft.world.level.block.Block b = st.getBlock();
				if (Componente.esConductor(b)) {
					// el cable tiene que conducir, conectar hacia la fuente y aceptarla
					if (!Componente.conduce(st) || !Componente.conectaPor(st, d.getOpposite())) continue;
					if (!Componente.aceptaAparato(st, q, o.pos())) continue;
					Componente c = obtener(level, q, t);
					Integer nodo = c.nodoDe.get(q);
					// A cable with no node of its own in the component does not take the source.
					if (nodo != null) porRed.computeIfAbsent(c, k -> new java.util.ArrayList<>()).add(new FuenteEn(o, nodo));
				} else if (EnergiaRedProcedure.esConsumidor(b)) {
					// aparato pegado directo a la fuente, sin cable: va en el pseudo componente
					if (!Componente.esAparatoConectable(level, q, st, o.pos())) continue;
					if (pseudo == null) {
						pseudo = Componente.pseudo(t);
						// In the pseudo-component the source and every device share node 0.
						porRed.put(pseudo, new java.util.ArrayList<>(java.util.List.of(new FuenteEn(o, 0))));
					}
					pseudo.dispositivos.put(q.immutable(), new java.util.ArrayList<>(java.util.List.of(0)));
					// la cara por donde el aparato mira a la fuente
					pseudo.carasDe.computeIfAbsent(q.immutable(), k -> java.util.EnumSet.noneOf(net.minecraft.core.Direction.class))
							.add(d.getOpposite());
				}
			}
			// por arriba la fuente tambien entrega a los enlaces que llegan hasta ella
			if (o.sale(net.minecraft.core.Direction.UP)) {
				for (net.minecraft.core.BlockPos dueno2 : Enlaces.duenosHacia(level, o.pos())) {
					if (!level.hasChunkAt(dueno2) || !Componente.esConductor(level.getBlockState(dueno2).getBlock())) continue;
					Componente c = obtener(level, dueno2, t);
					Integer nodo = c.nodoDe.get(dueno2);
					if (nodo != null) porRed.computeIfAbsent(c, k -> new java.util.ArrayList<>()).add(new FuenteEn(o, nodo));
				}
			}
		}
		for (var e : porRed.entrySet())
			resolver(level, e.getKey(), e.getValue(), capRestante, t);
	}

	private static final class F { // fuente en un nodo del componente
		final BlockPos pos;
		final int nodo, voltaje;
		final double cap;
		final boolean almacen;
		final BlockEntity be;
		boolean saturada;
		double corriente;

		F(BlockPos pos, int nodo, int voltaje, double cap, boolean almacen, BlockEntity be) {
			this.pos = pos;
			this.nodo = nodo;
			this.voltaje = voltaje;
			this.cap = cap;
			this.almacen = almacen;
			this.be = be;
		}
	}

	private static final class C { // consumidor en un nodo del componente
		final BlockPos pos;
		final int nodo;
		final net.minecraft.world.level.block.Block bloque;
		final BlockEntity be;
		final boolean almacen;
		double demanda, potencia, corriente;
		boolean lleno; // al tope: no consume

		C(BlockPos pos, int nodo, net.minecraft.world.level.block.Block bloque, BlockEntity be, boolean almacen, double demanda) {
			this.pos = pos;
			this.nodo = nodo;
			this.bloque = bloque;
			this.be = be;
			this.almacen = almacen;
			this.demanda = demanda;
		}
	}

	private static void resolver(ServerLevel level, Componente red, java.util.List<FuenteEn> ofertas, java.util.Map<BlockPos, Double> capRestante, long t) {
		// fuentes disponibles (cada dueno una sola vez aunque entre por dos caras)
		java.util.List<F> todas = new java.util.ArrayList<>();
		java.util.Set<BlockPos> posFuentes = new java.util.HashSet<>();
		for (FuenteEn fe : ofertas) {
			BlockEntity bePos = level.getBlockEntity(fe.oferta().pos());
			if (bePos == null) continue;
			BlockEntity be = EnergiaRedProcedure.duenoEnergia(bePos);
			BlockPos p = be.getBlockPos();
			// An owner reached through two faces counts only once per component.
			if (posFuentes.contains(p)) continue;
			double cap = capRestante.getOrDefault(p, 0.0);
			if (cap <= 1e-9) continue;
			boolean alm = EnergiaRedProcedure.esAlmacenamiento(be, level.getBlockState(p).getBlock());
			todas.add(new F(p, fe.nodo(), fe.oferta().voltaje(), cap, alm, be));
			posFuentes.add(p);
		}
		if (todas.isEmpty()) return;

		// el modo lo definen los generadores, no el almacenamiento: si cubren la demanda
		// de las maquinas se cargan las baterias; si no, descargan
		int vGen = 0;
		for (F f : todas) if (!f.almacen) vGen = Math.max(vGen, f.voltaje);
		double ofertaGen = 0;
		for (F f : todas) if (!f.almacen && f.voltaje == vGen) ofertaGen += f.cap;
		// modo carga: hay generador y cubre toda la demanda de las maquinas
		double demandaMaq = demandaMaquinas(level, red, posFuentes, vGen, false);
		boolean cargarBaterias = vGen > 0 && ofertaGen >= demandaMaq;

		java.util.List<F> activas = new java.util.ArrayList<>();
		int v;
		if (cargarBaterias) {
			// modo carga: solo generadores a su voltaje; las baterias consumen al mismo voltaje
			v = vGen;
			for (F f : todas) if (!f.almacen && f.voltaje == v) activas.add(f);
		} else {
			// modo descarga (o solo baterias): reparten todas las fuentes al voltaje elegido
			int vAlm = 0;
			for (F f : todas) if (f.almacen) vAlm = Math.max(vAlm, f.voltaje);
			// When a generator exists, discharge also runs at its voltage, and only batteries at
			// exactly that voltage join in.
			v = vGen > 0 ? vGen : vAlm;
			for (F f : todas) if (f.voltaje == v) activas.add(f);
		}
		if (activas.isEmpty() || v <= 0) return;

		// sobretension: cables cuyo maximo queda por debajo del voltaje de la red
		for (var e : red.cables.entrySet()) {
			int vmax = e.getValue().cableType.maxIEPerTick;
			// The overvoltage ratio is voltage over maximum. For example, 128 V on a 32 cable
			// gives 4.0.
			if (v > vmax)
				EnergiaRedProcedure.registrarSobretensionCable(level, e.getKey(), (double) v / vmax);
		}
		// descargas a las entidades paradas sobre cables sin aislar
		descargas(level, red, v);
		java.util.List<C> cargas = cargas(level, red, posFuentes, v, cargarBaterias);

		if (cargas.isEmpty()) {
			// sin consumidores la tension igual queda registrada en los cables y en los enlaces
			for (BlockPos p : red.conductores)
				EnergiaRedProcedure.registrarVoltajeCable(level, p, v);
			for (Componente.Arista a : red.aristas)
				if (a.dueno != null) Enlaces.registrarVoltaje(level, a.dueno, a.idEnlace, v);
			return;
		}

		double capTotal = 0;
		for (F f : activas) capTotal += f.cap;
		// reparto de potencia: las maquinas toman hasta el 98% de la capacidad y las
		// baterias lo que sobre de ese 98%
		double demMaq = 0, demAlm = 0;
		for (C c : cargas) if (c.almacen) demAlm += c.demanda; else demMaq += c.demanda;
		// Machines take up to 98% of the active capacity, and batteries only get what machines
		// leave of that 98%. For example, with capTotal 1000 and machine demand 600, machines get
		// everything (kMaq 1), 380 is left, and batteries asking 500 get kAlm 0.76. With machine
		// demand 1200, kMaq ≈ 0.817 and batteries get 0.
		double paraMaq = Math.min(demMaq, capTotal * 0.98);
		double kMaq = demMaq > 0 ? paraMaq / demMaq : 0;
		double sobra = Math.max(0, capTotal * 0.98 - paraMaq);
		double kAlm = demAlm > 0 ? Math.min(1.0, sobra / demAlm) : 0;
		for (C c : cargas) c.potencia = c.demanda * (c.almacen ? kAlm : kMaq);

		double[] vNodo = kirchhoff(red, activas, cargas, v);
		// entrega a cada carga segun el voltaje real de su nodo
		double entregado = 0;
		for (C c : cargas) {
			double vReal = Math.max(0, vNodo[c.nodo]);
			// voltaje que se le informa al consumidor, escalado por el voltaje real de su nodo
			int vEstampa = (int) Math.round(v * Math.min(1.0, vReal / EnergiaRedProcedure.rangoMin(v)));
			// A full load was built with demand 0, so it draws no current in the solve.
			if (c.lleno) { // al tope: sin carga, pero cada 20 ticks se le sigue informando el voltaje
				if (level.getGameTime() % 20 == 0)
					EnergiaRedProcedure.darEnergiaConsumidor(c.be, c.bloque, 0, vEstampa);
				continue;
			}
			// las maquinas con menos de la mitad del voltaje no consumen; las baterias si
			if (!c.almacen && vReal < v * 0.5) continue;
			// The current was computed at a voltage no lower than half of v, so a node below that
			// delivers less than the assigned power.
			double p = Math.min(c.potencia, c.corriente * vReal);
			if (p <= 1e-9) continue;
			double abs = EnergiaRedProcedure.darEnergiaConsumidor(c.be, c.bloque, p, c.almacen ? v : vEstampa);
			if (abs > 0) {
				entregado += abs;
				var s = level.getBlockState(c.pos);
				level.sendBlockUpdated(c.pos, s, s, 2);
			}
		}
		// perdidas en las aristas y registro de corriente y voltaje de cada tramo
		double perdida = 0;
		double[] pasoNodo = new double[red.n]; // |I| que pasa por cada nodo
		for (Componente.Arista a : red.aristas) {
			// R_MIN only protects the division; the loss uses the raw resistance, so a
			// zero-resistance edge loses nothing.
			double i = (vNodo[a.a] - vNodo[a.b]) / Math.max(a.r, R_MIN);
			double ia = Math.abs(i);
			perdida += i * i * a.r;
			pasoNodo[a.a] += ia;
			// Each edge adds its current at both ends, which the halving further down compensates
			// for.
			pasoNodo[a.b] += ia;
			if (a.dueno != null) { // arista de enlace: se registra tambien en el enlace
				Enlaces.registrarCorriente(level, a.dueno, a.idEnlace, ia);
				Enlaces.registrarVoltaje(level, a.dueno, a.idEnlace, Math.max(vNodo[a.a], vNodo[a.b]));
			}
			double vm = (vNodo[a.a] + vNodo[a.b]) / 2; // los cables del tramo ven el voltaje medio
			for (BlockPos p : a.tramo) {
				EnergiaRedProcedure.registrarCorrienteCable(level, p, ia);
				EnergiaRedProcedure.registrarVoltajeCable(level, p, vm);
			}
		}
		// los cables de los nodos toman el voltaje de su nodo
		for (int k = 0; k < red.n; k++) {
			BlockPos p = red.posNodo[k];
			if (p != null) EnergiaRedProcedure.registrarVoltajeCable(level, p, vNodo[k]);
		}
		// las protecciones se revisan al cerrar el tick, con la corriente final
		if (!red.fusibles.isEmpty())
			FUSIBLES.computeIfAbsent(level.dimension(), k -> new java.util.HashSet<>()).addAll(red.fusibles);
		// Sources and loads add their current to their node on top of the edge currents.
		for (F f : activas) pasoNodo[f.nodo] += f.corriente; // fuentes y cargas tambien pasan corriente por su nodo
		for (C c : cargas) pasoNodo[c.nodo] += c.corriente;
		// salvo en componentes colapsados, cada nodo registra la mitad de la corriente que pasa por el
		if (!red.colapsada) {
			for (int k = 0; k < red.n; k++) {
				BlockPos p = red.posNodo[k];
				if (p != null) EnergiaRedProcedure.registrarCorrienteCable(level, p, pasoNodo[k] / 2);
			}
		}

		// Line losses are charged only when some energy was actually absorbed.
		double costo = entregado + (entregado > 0 ? perdida : 0);
		if (costo <= 0) return; // sin entrega no se cobra nada
		// distribuir entre las fuentes activas por su intensidad real, capada por su capacidad
		double sumaI = 0;
		for (F f : activas) sumaI += Math.max(0, f.corriente);
		for (F f : activas) {
			// With no positive source current, the cost is split equally. Any single source's
			// share is still capped at what it has left.
			double parte = sumaI > 0 ? costo * Math.max(0, f.corriente) / sumaI : costo / activas.size();
			// el tope es lo que le queda a la fuente en este tick
			double rest = capRestante.getOrDefault(f.pos, 0.0);
			parte = Math.min(parte, rest);
			if (parte <= 0) continue;
			// capRestante is shared across components, so each later component only spends what
			// the earlier ones left. The order follows porRed, which follows offer registration.
			capRestante.put(f.pos, rest - parte); // los siguientes componentes parten de lo que queda
			double e = EnergiaRedProcedure.getEnergiaFuente(f.be);
			// Energy never drops below zero.
			EnergiaRedProcedure.setEnergiaFuente(f.be, Math.max(0, e - parte));
			f.be.setChanged();
			var s = level.getBlockState(f.pos);
			level.sendBlockUpdated(f.pos, s, s, 2);
		}
	}

	/** Demanda total de las cargas a este voltaje, sin efectos colaterales. */
	private static double demandaMaquinas(ServerLevel level, Componente red, java.util.Set<BlockPos> posFuentes, int v, boolean conBaterias) {
		if (v <= 0) return 0;
		double s = 0;
		for (C c : cargasSinEfectos(level, red, posFuentes, v, conBaterias)) s += c.demanda;
		return s;
	}

	/**
	 * Cargas del componente al voltaje de la red. Las baterias solo entran con
	 * {@code conBaterias}. Las maquinas por encima de su rango acumulan danio y se saltean.
	 */
	private static java.util.List<C> cargas(ServerLevel level, Componente red, java.util.Set<BlockPos> posFuentes, int v, boolean conBaterias) {
		java.util.List<C> l = new java.util.ArrayList<>();
		java.util.Set<BlockPos> vistos = new java.util.HashSet<>();
		for (var e : red.dispositivos.entrySet()) {
			BlockPos p = e.getKey();
			if (!level.hasChunkAt(p)) continue; // chunk sin cargar: no atiende
			net.minecraft.world.level.block.Block b = level.getBlockState(p).getBlock();
			if (!EnergiaRedProcedure.esConsumidor(b)) continue;
			BlockEntity bePos = level.getBlockEntity(p);
			if (bePos == null) continue;
			// el aparato tiene que aceptar entrada por las caras que tocan la red
			if (!EnergiaRedProcedure.aceptaEntradaPorCaras(level, p, b, bePos, red.carasDe.get(p))) continue;
			BlockEntity be = EnergiaRedProcedure.duenoEnergia(bePos); // el bloque que guarda la energia
			if (!vistos.add(be.getBlockPos())) continue;
			boolean alm = EnergiaRedProcedure.esAlmacenamiento(be, b);
			if (alm && !conBaterias) continue; // baterias solo en modo carga
			if (!alm && posFuentes.contains(be.getBlockPos())) continue; // una fuente del componente no se alimenta a si misma
			if (MaquinasQuemadas.esta(level, be.getBlockPos())) continue; // maquina quemada: no carga
			// solo dentro del rango de voltaje de la maquina
			int maxV = EnergiaRedProcedure.getMaxVoltajeMaquina(b, be);
			if (EnergiaRedProcedure.esTransformador(b)) {
				if (!EnergiaRedProcedure.transformadorAceptaVoltaje(level, p, b, v)) continue;
			} else if (v > EnergiaRedProcedure.rangoMax(maxV)) {
				// por encima de su rango: acumula danio
				EnergiaRedProcedure.acumularDanioMaquina(level, p, be, v, maxV);
				continue;
			} else if (!alm && v < EnergiaRedProcedure.getMaxVoltajeMaquina(b) * 0.5) {
				continue; // menos de la mitad de su voltaje: no consume
			}
			// llena: entra igual, marcada, para seguir informandole el voltaje
			double esp = EnergiaRedProcedure.espacioLibre(be);
			if (esp <= 1e-9) {
				// The device takes the first node it is attached to.
				C lleno = new C(p.immutable(), e.getValue().get(0), b, be, alm, 0.0);
				lleno.lleno = true;
				l.add(lleno);
				continue;
			}
			double dem = Math.min(esp, EnergiaRedProcedure.topeEntradaPorTick(b, maxV));
			l.add(new C(p.immutable(), e.getValue().get(0), b, be, alm, dem));
		}
		return l;
	}

	/** Version sin efectos colaterales (no danian) para sumar demanda. */
	private static java.util.List<C> cargasSinEfectos(ServerLevel level, Componente red, java.util.Set<BlockPos> posFuentes, int v, boolean conBaterias) {
		java.util.List<C> l = new java.util.ArrayList<>();
		java.util.Set<BlockPos> vistos = new java.util.HashSet<>();
		for (var e : red.dispositivos.entrySet()) {
			BlockPos p = e.getKey();
			if (!level.hasChunkAt(p)) continue; // mismo corte que cargas()
			net.minecraft.world.level.block.Block b = level.getBlockState(p).getBlock();
			if (!EnergiaRedProcedure.esConsumidor(b)) continue;
			BlockEntity bePos = level.getBlockEntity(p);
			if (bePos == null) continue;
			if (!EnergiaRedProcedure.aceptaEntradaPorCaras(level, p, b, bePos, red.carasDe.get(p))) continue; // mismo criterio que cargas()
			BlockEntity be = EnergiaRedProcedure.duenoEnergia(bePos);
			if (!vistos.add(be.getBlockPos())) continue;
			boolean alm = EnergiaRedProcedure.esAlmacenamiento(be, b);
			if (alm && !conBaterias) continue;
			if (!alm && posFuentes.contains(be.getBlockPos())) continue;
			if (MaquinasQuemadas.esta(level, be.getBlockPos())) continue;
			int maxV = EnergiaRedProcedure.getMaxVoltajeMaquina(b, be);
			// This filter has to stay in step with cargas(), or the charge/discharge choice will
			// be based on a different set of loads than the ones actually fed. Full devices are
			// left out here because they would add 0 demand anyway.
			if (EnergiaRedProcedure.esTransformador(b) ? !EnergiaRedProcedure.transformadorAceptaVoltaje(level, p, b, v)
					: v > EnergiaRedProcedure.rangoMax(maxV) || !alm && v < EnergiaRedProcedure.getMaxVoltajeMaquina(b) * 0.5) continue;
			double esp = EnergiaRedProcedure.espacioLibre(be);
			if (esp <= 1e-9) continue;
			l.add(new C(p, e.getValue().get(0), b, be, alm, Math.min(esp, EnergiaRedProcedure.topeEntradaPorTick(b, maxV))));
		}
		return l;
	}

	/**
	 * Tensiones nodales por Kirchhoff con fuentes que se saturan: itera hasta que
	 * ninguna fuente nueva pase su capacidad y al final ajusta las corrientes de las
	 * cargas al voltaje de su nodo. Devuelve V por nodo y deja la corriente de cada
	 * fuente en la fuente. Los sistemas se cachean por conjunto de nodos con fuentes
	 * sin saturar.
	 */
	private static double[] kirchhoff(Componente red, java.util.List<F> fuentes, java.util.List<C> cargas, int v) {
		final int n = red.n;
		double[] x = new double[n];
		java.util.Arrays.fill(x, v);
		for (F f : fuentes) f.saturada = false;
		double gInt = 1 / R_INTERNA; // conductancia interna fija por fuente no saturada
		for (int it = 0; it < 10; it++) {
			// las cargas son fuentes de corriente: I = P / V de su nodo
			for (C c : cargas)
				c.corriente = c.potencia / Math.max(x[c.nodo], 0.5 * v);
			// la clave del sistema es el conjunto de nodos con fuentes sin saturar
			boolean todasSat = true;
			StringBuilder clave = new StringBuilder();
			java.util.List<Integer> nodosLibres = new java.util.ArrayList<>();
			for (F f : fuentes)
				if (!f.saturada) { todasSat = false; nodosLibres.add(f.nodo); }
			java.util.Collections.sort(nodosLibres);
			for (int nd : nodosLibres) clave.append(nd).append(',');
			// The callers always pass at least one source, since resolver returns before this
			// point when activas is empty.
			int nodoFuga = fuentes.get(0).nodo;
			if (todasSat) clave.append('F').append(nodoFuga);
			final boolean sinLibres = todasSat;
			// The cache key lists only the nodes of unsaturated sources, because only they change
			// the matrix; loads and saturated sources go into the right-hand side. For example,
			// free sources at nodes 7 and 3 give "3,7,", and with all of them saturated the key is
			// "F" plus the leak node.
			SistemaLineal s = red.sistema(clave.toString(), () -> {
				double[][] g = new double[n][n];
				for (Componente.Arista a : red.aristas) {
					double ga = 1 / Math.max(a.r, R_MIN);
					g[a.a][a.a] += ga; g[a.b][a.b] += ga;
					g[a.a][a.b] -= ga; g[a.b][a.a] -= ga;
				}
				// las fuentes libres fijan su nodo hacia v por su conductancia interna
				for (int nd : nodosLibres) g[nd][nd] += gInt;
				if (sinLibres) g[nodoFuga][nodoFuga] += FUGA; // todas saturadas: la fuga evita una matriz singular
				return g;
			});
			double[] i = new double[n];
			for (C c : cargas) i[c.nodo] -= c.corriente;
			// A free source injects its Norton equivalent v/R_INTERNA, which is 100·v, while a
			// saturated one injects a fixed cap/v. For example, with cap 500 and v 100, that is 5
			// A.
			for (F f : fuentes) i[f.nodo] += f.saturada ? f.cap / v : v * gInt;
			if (todasSat) i[nodoFuga] += v * FUGA;
			x = s.resolver(i);
			// todas saturadas: el nivel solo lo fija la fuga, que se lleva el sobrante de corriente; el nodo de la
			// fuga vuelve a v (las diferencias, y con ellas las corrientes por las aristas, no cambian)
			if (todasSat) { double d = v - x[nodoFuga]; for (int k = 0; k < n; k++) x[k] += d; }
			// se saturan las fuentes que pasan su capacidad
			boolean cambio = false;
			for (F f : fuentes) {
				if (f.saturada) { f.corriente = f.cap / v; continue; }
				f.corriente = (v - x[f.nodo]) * gInt;
				// The 0.1% margin stops a source sitting right at its limit from saturating on
				// rounding noise. A saturated source never goes back to free within the same call.
				if (f.corriente > f.cap / v * 1.001) {
					f.saturada = true;
					cambio = true;
				}
			}
			if (!cambio) {
				// con todas las fuentes saturadas, las cargas se escalan al 0.999 de lo disponible
				if (todasSat) {
					double iFuentes = 0, iCargas = 0;
					for (F f : fuentes) iFuentes += f.cap / v;
					for (C c : cargas) iCargas += c.corriente;
					// The loads are scaled and the loop repeats without counting this pass as
					// converged. For example, with 10 A available and 12 A demanded, k =
					// 10/12·0.999 ≈ 0.8325.
					if (iCargas > iFuentes * 1.001 && iCargas > 0) {
						double k = iFuentes / iCargas * 0.999;
						for (C c : cargas) c.potencia *= k;
						continue;
					}
				}
				// The loop runs at least three passes and at most ten, even when nothing changes
				// earlier.
				if (it >= 2) break;
			}
		}
		for (C c : cargas)
			c.corriente = c.potencia / Math.max(x[c.nodo], 0.5 * v); // potencia real que entra
		return x;
	}

	// cada 10 ticks (~0.5 s) las entidades paradas sobre cables sin aislar reciben danio segun el voltaje
	private static void descargas(ServerLevel level, Componente red, final int v) {
		// Shocks happen only every 10 ticks and only on components with uninsulated cables.
		if (red.noAislados.isEmpty() || level.getGameTime() % 10 != 0) return;
		final BlockPos first = red.noAislados.get(0);
		int minX = first.getX(), minY = first.getY(), minZ = first.getZ();
		// The box covers the full cell of each cable, which is why the maxima are +1.
		int maxX = minX + 1, maxY = minY + 1, maxZ = minZ + 1;
		for (BlockPos p : red.noAislados) {
			minX = Math.min(minX, p.getX()); minY = Math.min(minY, p.getY()); minZ = Math.min(minZ, p.getZ());
			maxX = Math.max(maxX, p.getX() + 1); maxY = Math.max(maxY, p.getY() + 1); maxZ = Math.max(maxZ, p.getZ() + 1);
		}
		final AABB caja = new AABB(minX, minY, minZ, maxX, maxY, maxZ);
		// solo si hay un jugador cerca de la red
		net.minecraft.world.entity.player.Player cerca = level.getNearestPlayer((caja.minX + caja.maxX) / 2, (caja.minY + caja.maxY) / 2,
				(caja.minZ + caja.maxZ) / 2, 32.0 + caja.getSize(), null);
		if (cerca == null) return;
		final java.util.Set<BlockPos> set = new java.util.HashSet<>(red.noAislados);
		// Damage is v/32. For example, 128 V gives 4.0.
		final float danio = v / 32f;
		// danio a quien este en la posicion de un cable sin aislar
		for (LivingEntity e : level.getEntitiesOfClass(LivingEntity.class, caja))
			if (set.contains(BlockPos.containing(e.getX(), e.getY(), e.getZ())))
				e.hurt(level.damageSources().magic(), danio);
	}

}
