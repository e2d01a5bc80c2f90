package net.mcreator.indtustrialbuild.energia;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.mcreator.indtustrialbuild.block.AisladorParedBlock;
import net.mcreator.indtustrialbuild.block.BorneraBlock;
import net.mcreator.indtustrialbuild.block.CableBlock;
import net.mcreator.indtustrialbuild.block.CableadoBlock;
import net.mcreator.indtustrialbuild.block.EstructuraRellenoBlock;
import net.mcreator.indtustrialbuild.block.EstructuraShapes;
import net.mcreator.indtustrialbuild.block.FibraBlock;
import net.mcreator.indtustrialbuild.block.FusibleBlock;
import net.mcreator.indtustrialbuild.block.PanelLedBlock;
import net.mcreator.indtustrialbuild.block.PosteBlock;
import net.mcreator.indtustrialbuild.block.Proteccion;
import net.mcreator.indtustrialbuild.block.TableroAtArribaBlock;
import net.mcreator.indtustrialbuild.block.TableroAtBlock;
import net.mcreator.indtustrialbuild.block.TomacorrienteBlock;
import net.mcreator.indtustrialbuild.block.TorreBlock;
import net.mcreator.indtustrialbuild.block.entity.TomacorrienteBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Un componente eléctrico: conductores conectados entre sí, reducidos a un grafo de nodos y aristas
 * resistivas, con los aparatos conectados a sus nodos.
 *
 * <p><b>Nodos.</b> Un conductor es nodo si no tiene exactamente dos vecinos, si toma algún aparato o si
 * participa en un enlace. Los conductores de grado 2 sin aparato ni enlace son tramo intermedio y se
 * recorren hasta el siguiente nodo, sumando su resistencia en una sola arista.
 */
final class Componente {
    static final class Arista {
        final int a, b;          // índices de nodo
        final double r;          // resistencia total del tramo
        final List<BlockPos> tramo; // bloques intermedios del tramo (vacío para la directa A→B)
        BlockPos dueno;          // dueño del enlace que originó la arista, o null
        /**
         * Only links from a Dueno carry an id. Insulator and structure edges keep -1.
         */
        int idEnlace = -1;        // id del enlace, o -1 si no viene de un enlace con id
        Arista(int a, int b, double r, List<BlockPos> tramo) { this.a = a; this.b = b; this.r = r; this.tramo = tramo; }
    }

    final long creado;
    final List<BlockPos> conductores = new ArrayList<>();
    final Map<BlockPos, CableBlock> cables = new HashMap<>();
    final List<BlockPos> noAislados = new ArrayList<>();
    final List<BlockPos> fusibles = new ArrayList<>();
    // Bloques (conductores y aparatos) cuyo cambio invalida este componente.
    final Map<BlockPos, Block> vigilados = new HashMap<>();
    int n;                                   // nº de nodos
    final Map<BlockPos, Integer> nodoDe = new HashMap<>();
    BlockPos[] posNodo = new BlockPos[0];    // posición de cada nodo (índice → posición)
    final List<Arista> aristas = new ArrayList<>();
    // aparato → nodos a los que está conectado
    final Map<BlockPos, List<Integer>> dispositivos = new LinkedHashMap<>();
    /** Caras de cada aparato por las que lo toma este componente. */
    final Map<BlockPos, EnumSet<Direction>> carasDe = new HashMap<>();
    boolean colapsada; // la red se colapsó a un único nodo
    // Sistemas lineales ya factorizados, indexados por clave, para reutilizarlos sobre la misma topología.
    private final Map<String, SistemaLineal> cacheLu = new HashMap<>();

    /**
     * Instances come only from construir or pseudo.
     */
    private Componente(long creado) { this.creado = creado; }

    /**
     * Fibre cables are cables that do not conduct.
     */
    static boolean esConductor(Block b) {
        return (b instanceof CableBlock && !(b instanceof FibraBlock)) || b instanceof LeverBlock || b instanceof FusibleBlock
                || b instanceof BorneraBlock || b instanceof TomacorrienteBlock
                || b instanceof TableroAtBlock || b instanceof TableroAtArribaBlock
                || b instanceof AisladorParedBlock || b instanceof PosteBlock || b instanceof TorreBlock
                || b instanceof EstructuraRellenoBlock || b == IndtustrialbuildModBlocks.CARCASA_REFINERIA.get()
                || b == IndtustrialbuildModBlocks.CHIMENEA_REFINERIA.get();
    }

    /** ¿conduce AHORA (palanca/protección cerradas)? */
    static boolean conduce(BlockState st) {
        // Protections are tested before levers, so an open protection never conducts, whatever
        // other type it has.
        if (st.getBlock() instanceof Proteccion p) return !p.abierta(st); // interruptor
        // A lever conducts only while it is powered.
        if (st.getBlock() instanceof LeverBlock) return st.getValue(LeverBlock.POWERED);
        return esConductor(st.getBlock());
    }

    /** ¿el bloque conecta por la cara {@code d}? */
    static boolean conectaPor(BlockState st, Direction d) {
        if (st.getBlock() instanceof FusibleBlock) return FusibleBlock.conectaPor(st, d);
        if (st.getBlock() instanceof CableadoBlock) return CableadoBlock.enPlano(st, d);
        if (st.getBlock() instanceof TomacorrienteBlock) return TomacorrienteBlock.conectaPor(st, d);
        if (st.getBlock() instanceof BorneraBlock) return d == st.getValue(BorneraBlock.FACING).getOpposite(); // solo por detrás
        if (st.getBlock() instanceof AisladorParedBlock) return AisladorParedBlock.conectaPor(st, d);
        // Poles and towers connect on every face except the top.
        if (st.getBlock() instanceof PosteBlock || st.getBlock() instanceof TorreBlock) return d != Direction.UP; // todas menos arriba
        if (st.getBlock() instanceof TableroAtBlock) return d == Direction.UP;                // solo arriba
        if (st.getBlock() instanceof TableroAtArribaBlock) return d.getAxis() == Direction.Axis.Y; // arriba y abajo
        return true; // resto: toda cara
    }

    /** ¿conectan a→b por la cara {@code d} (vista desde a)? */
    static boolean une(BlockState a, Direction d, BlockState b) {
        boolean ra = a.getBlock() instanceof EstructuraRellenoBlock, rb = b.getBlock() instanceof EstructuraRellenoBlock;
        boolean ea = a.getBlock() instanceof PosteBlock || a.getBlock() instanceof TorreBlock;
        boolean eb = b.getBlock() instanceof PosteBlock || b.getBlock() instanceof TorreBlock;
        // Structure pieces never join each other by faces. They are linked through
        // extremosEnlazados instead.
        if ((ra || ea) && (rb || eb)) return false; // piezas de estructura no se unen entre sí por cara
        // Entre dos cableados decide la coplanaridad.
        if (a.getBlock() instanceof CableadoBlock && b.getBlock() instanceof CableadoBlock)
            return CableadoBlock.coplanares(a, d, b);
        // Both blocks must allow the shared face, each from its own side.
        return conectaPor(a, d) && conectaPor(b, d.getOpposite());
    }

    static double resistencia(Block b) {
        // Every block has at least 1e-4 of resistance, so no edge is ever zero.
        return b instanceof CableBlock c ? Math.max(1.0e-4, c.cableType.lossPorBloque) : 1.0e-4;
    }

    /** Las luces se conectan también a cableados y palancas. */
    static boolean esLuz(Block b) { return PanelLedBlock.esLuz(b); }

    static boolean aceptaAparato(BlockState conductor, BlockPos conductorPos, BlockPos aparatoPos) {
        return aceptaAparato(conductor, conductorPos, aparatoPos, null);
    }

    /** ¿este conductor puede tomar el aparato en {@code aparatoPos}? */
    static boolean aceptaAparato(BlockState conductor, BlockPos conductorPos, BlockPos aparatoPos, Block aparato) {
        Block c = conductor.getBlock();
        // Lights are the only devices a lever can take, and cabling can take them too.
        if (aparato != null && esLuz(aparato) && (c instanceof CableadoBlock || c instanceof LeverBlock)) return true; // luz: cableado/palanca
        if (c instanceof LeverBlock) return false;
        if (c instanceof CableadoBlock || c instanceof FusibleBlock
            || c instanceof TomacorrienteBlock
            || c instanceof TableroAtBlock || c instanceof TableroAtArribaBlock
            || c instanceof AisladorParedBlock || c instanceof PosteBlock || c instanceof TorreBlock
            || c instanceof EstructuraRellenoBlock) return false;
        // A terminal block takes only the device in front of its own face.
        if (c instanceof BorneraBlock) return aparatoPos.equals(BorneraBlock.aparato(conductor, conductorPos)); // solo el aparato de su cara
        return true;
    }

    static boolean esAparatoConectable(Level level, BlockPos q, BlockState st, BlockPos desde) {
        // The conductor state is read from the level at desde, not passed in.
        if (!aceptaAparato(level.getBlockState(desde), desde, q, st.getBlock())) return false;
        Block b = st.getBlock();
        // La lavadora industrial solo conecta por la cara opuesta a su frente y por sus dos costados.
        if (b == IndtustrialbuildModBlocks.LAVADORA_INDUSTRIAL.get()) {
            // A washer without FACING is accepted from any side.
            if (!st.hasProperty(HorizontalDirectionalBlock.FACING)) return true;
            Direction facing = st.getValue(HorizontalDirectionalBlock.FACING);
            // The nearest direction from the washer toward the conductor is the washer face being
            // touched.
            Direction caraLav = Direction.getNearest(desde.getX() - q.getX(), desde.getY() - q.getY(), desde.getZ() - q.getZ());
            return caraLav == facing.getOpposite()
                || caraLav == facing.getClockWise()
                || caraLav == facing.getCounterClockWise();
        }
        if (EnergiaRedProcedure.esConsumidor(b)) return true;
        BlockEntity be = level.getBlockEntity(q);
        // A block that is not a consumer connects only if its block entity is a source.
        return be != null && EnergiaRedProcedure.esFuente(be);
    }

    /** Bloques con los que {@code p} conecta sin ser adyacentes: base de la estructura de un relleno, piezas
     *  cableadas de un poste/torre, el otro lado de un aislador y los extremos de los enlaces que conducen
     *  (propios o de dueños que apuntan a {@code p}). */
    static List<BlockPos> extremosEnlazados(Level level, BlockPos p) {
        List<BlockPos> l = new ArrayList<>(2);
        BlockState sp = level.getBlockState(p);
        if (sp.getBlock() instanceof EstructuraRellenoBlock) {
            BlockPos base = EstructuraRellenoBlock.controlador(level, p);
            if (base != null) l.add(base);
        } else if (sp.getBlock() instanceof PosteBlock || sp.getBlock() instanceof TorreBlock) {
            l.addAll(piezasConCable(level, p, sp));
        }
        l.addAll(pasamuros(level, p, sp));
        if (level.getBlockEntity(p) instanceof Enlaces.Dueno d)
            for (Enlaces.Enlace e : d.enlaces()) if (e.conduce()) l.add(e.otro());
        // Dueños cuyos enlaces terminan en p.
        for (BlockPos o : Enlaces.duenosHacia(level, p))
            if (level.hasChunkAt(o) && level.getBlockEntity(o) instanceof Enlaces.Dueno d)
                for (Enlaces.Enlace e : d.enlaces())
                    if (e.conduce() && e.otro().equals(p)) { l.add(o); break; }
        return l;
    }

    /** El otro extremo de un aislador de pared: si {@code p} es aislador, su pasamuros; si no, los aisladores
     *  a dos bloques cuyo pasamuros es {@code p}. */
    static List<BlockPos> pasamuros(Level level, BlockPos p, BlockState sp) {
        List<BlockPos> l = new ArrayList<>(1);
        // An insulator returns only its own feedthrough, with no scan.
        if (sp.getBlock() instanceof AisladorParedBlock) { l.add(AisladorParedBlock.pasamuros(p, sp)); return l; }
        for (Direction d : Direction.values()) {
            // Only the six positions exactly two blocks away are checked for insulators.
            BlockPos a = p.relative(d, 2);
            if (!level.hasChunkAt(a)) continue;
            BlockState sa = level.getBlockState(a);
            if (sa.getBlock() instanceof AisladorParedBlock && AisladorParedBlock.pasamuros(a, sa).equals(p))
                l.add(a.immutable());
        }
        return l;
    }

    /** Celdas de relleno de la estructura en {@code base} que tocan algún conductor ajeno a la estructura. */
    static List<BlockPos> piezasConCable(Level level, BlockPos base, BlockState sb) {
        List<BlockPos> l = new ArrayList<>();
        EstructuraShapes.Modelo m = EstructuraShapes.modelo(sb.getBlock());
        // A block with no structure model has no cells, so the list stays empty.
        if (m == null) return l;
        Direction f = sb.getValue(HorizontalDirectionalBlock.FACING);
        for (BlockPos c : m.celdas()) {
            BlockPos q = EstructuraShapes.aMundo(base, c, f);
            if (!level.hasChunkAt(q) || !(level.getBlockState(q).getBlock() instanceof EstructuraRellenoBlock)) continue;
            for (Direction d : Direction.values()) {
                BlockState v = level.getBlockState(q.relative(d));
                // Conductor que no forma parte de una estructura.
                if (esConductor(v.getBlock()) && !(v.getBlock() instanceof EstructuraRellenoBlock)
                        && !(v.getBlock() instanceof PosteBlock) && !(v.getBlock() instanceof TorreBlock)) {
                    l.add(q.immutable()); break;
                }
            }
        }
        return l;
    }

    /** Construye el componente por flood-fill desde {@code inicio}. */
    static Componente construir(Level level, BlockPos inicio, long t) {
        Componente c = new Componente(t);
        // 1) flood-fill de conductores que conducen, por conectividad efectiva.
        Set<BlockPos> vis = new LinkedHashSet<>();
        ArrayDeque<BlockPos> cola = new ArrayDeque<>();
        // Positions are stored immutable so they stay valid as set and map keys.
        vis.add(inicio.immutable()); cola.add(inicio.immutable());
        // The fill stops once 20000 blocks are visited. Blocks already queued or added in the last
        // pass still become conductors without being expanded.
        while (!cola.isEmpty() && vis.size() < 20000) {
            BlockPos p = cola.poll();
            BlockState sp = level.getBlockState(p);
            for (Direction d : Direction.values()) {
                BlockPos q = p.relative(d);
                // Blocks in unloaded chunks are never read, so the component ends at the loaded
                // boundary.
                if (!level.hasChunkAt(q) || vis.contains(q)) continue;
                BlockState sq = level.getBlockState(q);
                // Only the reached block is tested for conduction. An open lever or protection
                // stops the fill, but inicio itself is kept even if it does not conduct.
                if (conduce(sq) && une(sp, d, sq)) { vis.add(q); cola.add(q); }
            }
            // Vecinos diagonales del cableado.
            if (sp.getBlock() instanceof CableadoBlock)
                for (BlockPos q : CableadoBlock.diagonales(level, p, sp))
                    if (level.hasChunkAt(q) && vis.add(q)) cola.add(q);
            // Conexiones no adyacentes (estructuras, aisladores, enlaces).
            for (BlockPos q : extremosEnlazados(level, p))
                if (level.hasChunkAt(q) && conduce(level.getBlockState(q)) && vis.add(q)) cola.add(q);
        }
        c.conductores.addAll(vis);

        // 2) resistencias, vecinos y aparatos de cada conductor.
        Map<BlockPos, Double> r = new HashMap<>();
        Map<BlockPos, List<BlockPos>> vecinos = new HashMap<>();
        Map<BlockPos, List<BlockPos>> aparatosDe = new HashMap<>();
        for (BlockPos p : vis) {
            BlockState sp = level.getBlockState(p);
            Block b = sp.getBlock();
            c.vigilados.put(p, b);
            if (b instanceof Proteccion) c.fusibles.add(p);
            r.put(p, resistencia(b));
            if (b instanceof CableBlock cb) {
                c.cables.put(p, cb);
                if (!cb.cableType.aislado) c.noAislados.add(p);
            }
            List<BlockPos> vs = new ArrayList<>(6);
            for (Direction d : Direction.values()) {
                BlockPos q = p.relative(d);
                if (vis.contains(q)) {
                    if (une(sp, d, level.getBlockState(q))) vs.add(q);
                } else if (conectaPor(sp, d) && level.hasChunkAt(q)) {
                    BlockState st = level.getBlockState(q);
                    // A conductor left outside the component, for example one behind an open
                    // lever, is never taken as a device.
                    if (esConductor(st.getBlock())) continue; // un conductor fuera del componente no es aparato
                    if (esAparatoConectable(level, q, st, p)) {
                        aparatosDe.computeIfAbsent(p, k -> new ArrayList<>()).add(q.immutable());
                        // The face is stored as seen from the device, which is the opposite of d.
                        c.carasDe.computeIfAbsent(q.immutable(), k -> EnumSet.noneOf(Direction.class)).add(d.getOpposite());
                        c.vigilados.put(q.immutable(), st.getBlock());
                    }
                }
            }
            // Las diagonales del cableado también cuentan como vecinos.
            if (sp.getBlock() instanceof CableadoBlock)
                for (BlockPos q : CableadoBlock.diagonales(level, p, sp))
                    if (vis.contains(q) && !vs.contains(q)) vs.add(q);
            vecinos.put(p, vs);
            // Máquinas registradas en el tomacorriente: se conectan si consumen a su voltaje; las que ya no
            // son consumidores se quitan del tomacorriente.
            if (b instanceof TomacorrienteBlock toma && level.getBlockEntity(p) instanceof TomacorrienteBlockEntity tbe)
                for (BlockPos m : tbe.maquinas()) {
                    if (!level.hasChunkAt(m)) continue;
                    BlockState sm = level.getBlockState(m);
                    BlockEntity bm = level.getBlockEntity(m);
                    // Building the component has a side effect: machines that are no longer
                    // consumers, or that lack a block entity, are removed from the socket.
                    if (!EnergiaRedProcedure.esConsumidor(sm.getBlock()) || bm == null) { tbe.quitar(m); continue; }
                    // The machine's maximum voltage must equal the socket voltage exactly, or the
                    // machine is skipped.
                    if (EnergiaRedProcedure.getMaxVoltajeMaquina(sm.getBlock(), EnergiaRedProcedure.duenoEnergia(bm)) != toma.voltaje)
                        continue; // voltaje distinto: no se conecta
                    aparatosDe.computeIfAbsent(p, k -> new ArrayList<>()).add(m);
                    // The face is the axis nearest to the vector from the machine toward the
                    // socket.
                    Direction haciaToma = Direction.getNearest(p.getX() - m.getX(), p.getY() - m.getY(), p.getZ() - m.getZ());
                    c.carasDe.computeIfAbsent(m, k -> EnumSet.noneOf(Direction.class)).add(haciaToma);
                    c.vigilados.put(m, sm.getBlock());
                }
        }
        // Enlaces entre conductores del componente; los enlaces que conducen hacia un consumidor fuera del
        // componente lo conectan como aparato.
        record EnlaceEn(BlockPos dueno, BlockPos otro, double r, int id) {}
        List<EnlaceEn> enlaces = new ArrayList<>();
        Set<BlockPos> enlazados = new HashSet<>(); // conductores que participan en un enlace
        Iterator iterator = vis.iterator();
        while (iterator.hasNext()) {
            BlockPos p = (BlockPos) iterator.next();
            if (level.getBlockEntity(p) instanceof Enlaces.Dueno d) {
                for (Enlaces.Enlace e : d.enlaces()) {
                    if (!e.conduce()) continue;
                    // A conducting link that stays inside the component becomes an edge, and both
                    // of its ends are forced to be nodes.
                    if (vis.contains(e.otro())) { enlaces.add(new EnlaceEn(p, e.otro(), e.r(), e.id())); enlazados.add(p); enlazados.add(e.otro()); }
                    else if (level.hasChunkAt(e.otro()) && EnergiaRedProcedure.esConsumidor(level.getBlockState(e.otro()).getBlock())) {
                        aparatosDe.computeIfAbsent(p, k -> new ArrayList<>()).add(e.otro());
                        // Devices reached through a link have no touching face, so UP is recorded
                        // for them.
                        c.carasDe.computeIfAbsent(e.otro(), k -> EnumSet.noneOf(Direction.class)).add(Direction.UP);
                        c.vigilados.put(e.otro(), level.getBlockState(e.otro()).getBlock());
                        enlazados.add(p);
                    }
                }
            }
        }
        // Aisladores de pared unidos con su pasamuros.
        for (BlockPos p : vis) {
            BlockState sa = level.getBlockState(p);
            if (!(sa.getBlock() instanceof AisladorParedBlock)) continue;
            BlockPos o = AisladorParedBlock.pasamuros(p, sa);
            // The insulator-to-feedthrough joint gets the minimum resistance and no link id.
            if (vis.contains(o)) { enlaces.add(new EnlaceEn(p, o, 1.0e-4, -1)); enlazados.add(p); enlazados.add(o); }
        }
        // Rellenos de estructura unidos con su base.
        for (BlockPos p : vis) {
            if (!(level.getBlockState(p).getBlock() instanceof EstructuraRellenoBlock)) continue;
            BlockPos base = EstructuraRellenoBlock.controlador(level, p);
            if (base != null && vis.contains(base)) {
                enlaces.add(new EnlaceEn(base, p, 1.0e-4, -1));
                enlazados.add(p); enlazados.add(base);
            }
        }

        // 3) nodos = grado distinto de 2, con aparato o enlazados.
        List<BlockPos> nodos = new ArrayList<>();
        // vis keeps discovery order, so node indices follow flood-fill order from inicio.
        for (BlockPos p : vis) {
            // Every visited block has a vecinos entry. Blocks that take a device or belong to a
            // link must be nodes so that their device or link edge has an index to attach to.
            if (vecinos.get(p).size() != 2 || aparatosDe.containsKey(p) || enlazados.contains(p)) {
                c.nodoDe.put(p, nodos.size());
                nodos.add(p);
            }
        }
        c.n = nodos.size();
        c.posNodo = nodos.toArray(new BlockPos[0]);

        // 4) aristas = recorrer desde cada nodo por sus vecinos hasta el próximo nodo.
        Set<BlockPos> recorridos = new HashSet<>(); // bloques ya consumidos por un tramo
        for (BlockPos k : nodos) {
            int ik = c.nodoDe.get(k);
            for (BlockPos m : vecinos.get(k)) {
                Integer im = c.nodoDe.get(m);
                if (im != null) { // m también es nodo: arista directa, una sola vez
                    // A direct edge between two adjacent nodes gets half of each block's
                    // resistance, so 0.2 and 0.4 give 0.3. The ik < im test keeps the pair from
                    // being added again when it is reached from the other node.
                    if (ik < im) c.aristas.add(new Arista(ik, im, (r.get(k) + r.get(m)) / 2.0, List.of()));
                    continue;
                }
                // Marking intermediate blocks means a segment traced from one end is skipped when
                // it is reached from its other end, so each segment becomes exactly one edge.
                if (recorridos.contains(m)) continue;
                // traza el tramo desde k por m hasta el próximo nodo
                List<BlockPos> tramo = new ArrayList<>();
                // A traced segment costs half of each end node plus every intermediate block in
                // full. For example, a 0.2 node, two 0.1 cables and a 0.4 node give 0.1 + 0.2 +
                // 0.2 = 0.5.
                double r1 = r.get(k) / 2.0;
                BlockPos cur = m, prev = k;
                while (cur != null && !c.nodoDe.containsKey(cur)) {
                    recorridos.add(cur); tramo.add(cur); r1 += r.get(cur);
                    BlockPos sig = null;
                    // An intermediate block has exactly two neighbours, so the one that is not
                    // prev is the way forward. If no such neighbour exists, sig stays null and the
                    // walk ends.
                    for (BlockPos v : vecinos.get(cur)) if (!v.equals(prev)) { sig = v; break; }
                    prev = cur; cur = sig;
                }
                // A segment that dead-ends without reaching a node adds no edge, but its blocks
                // stay marked as traversed.
                if (cur == null) continue; // el tramo no termina en un nodo
                int ik2 = c.nodoDe.get(cur);
                // A segment that loops back to its starting node would be a self-loop carrying no
                // current, so it is dropped.
                if (ik2 == ik) continue; // vuelve al mismo nodo
                double rTotal = r1 + r.get(cur) / 2.0;
                c.aristas.add(new Arista(ik, ik2, rTotal, tramo));
            }
        }
        // 4b) una arista por enlace.
        for (EnlaceEn e : enlaces) {
            // Both ends are always nodes because they were added to enlazados. The 1e-4 floor
            // keeps a zero-resistance link from producing an infinite conductance.
            Arista a = new Arista(c.nodoDe.get(e.dueno()), c.nodoDe.get(e.otro()), Math.max(e.r(), 1.0e-4), List.of());
            a.dueno = e.dueno();
            a.idEnlace = e.id();
            // A link whose two ends map to the same node adds nothing, so it is skipped.
            if (a.a != a.b) c.aristas.add(a);
        }

        // 5) aparatos → nodos.
        for (Map.Entry<BlockPos, List<BlockPos>> e : aparatosDe.entrySet()) {
            // Every block with devices is a node, so this lookup never returns null.
            int nodo = c.nodoDe.get(e.getKey());
            for (BlockPos ap : e.getValue()) {
                List<Integer> l = c.dispositivos.computeIfAbsent(ap, k -> new ArrayList<>(2));
                // A device touching the same node through several faces gets that node index only
                // once.
                if (!l.contains(nodo)) l.add(nodo);
            }
        }
        // 6) con demasiados nodos la red se colapsa a un único nodo.
        if (c.n > 600) {
            c.colapsada = true;
            c.aristas.clear();
            for (List<Integer> l : c.dispositivos.values()) { l.clear(); l.add(0); }
            for (Map.Entry<BlockPos, Integer> e : c.nodoDe.entrySet()) e.setValue(0);
            c.n = 1;
            // Node 0 has no position here, so callers of posNodo must accept null.
            c.posNodo = new BlockPos[]{ null };
        }
        return c;
    }

    /** Componente de un único nodo, sin conductores ni aparatos. */
    static Componente pseudo(long t) {
        Componente c = new Componente(t);
        c.n = 1;
        c.posNodo = new BlockPos[]{ null };
        return c;
    }

    /** Sistema lineal cacheado bajo {@code clave}; se construye con {@code g} si falta. La caché se vacía
     *  al superar 32 entradas. */
    SistemaLineal sistema(String clave, Supplier<double[][]> g) {
        SistemaLineal s = cacheLu.get(clave);
        if (s == null) {
            // The whole cache is cleared only when it already holds more than 32 entries. The new
            // system is stored after the clearing.
            if (cacheLu.size() > 32) cacheLu.clear();
            s = new SistemaLineal(g.get());
            cacheLu.put(clave, s);
        }
        return s;
    }
}
