/*
 * Face-mounted cable cell: the F_* properties record which of the six cell faces carry cable, and
 * the six arm properties inherited from CableBlock are recomputed from those faces and the
 * surrounding blocks by conectar, which both placement and every neighbour shape update call. Each
 * arm is decided by conectaHacia in a fixed order: stay in the faces' plane, follow an occupied
 * face, follow an outer corner, then ask the neighbour. Placing a cable, changing its faces or
 * removing it also refreshes same-type cables at the twelve edge-diagonal cells, because their
 * outer-corner arms depend on this cell. mascaraBrazos and getShape turn the same data into
 * per-face arm bits and a thin outline.
 */
package net.mcreator.indtustrialbuild.block;

/**
 * Cable que se coloca sobre las caras de la celda: cada cara ocupada tiene su
 * propiedad F_*, y los brazos (propiedades heredadas de {@link CableBlock})
 * solo se conectan dentro del plano de esas caras.
 */
public class CableadoBlock extends CableBlock {
    /**
     * One flag per cell face, and a cell can carry several faces at once; coplanares and
     * esquinaExterior compare these same flags between cells.
     */
    public static final net.minecraft.world.level.block.state.properties.BooleanProperty F_DOWN = net.minecraft.world.level.block.state.properties.BooleanProperty.create("f_down");
    public static final net.minecraft.world.level.block.state.properties.BooleanProperty F_UP = net.minecraft.world.level.block.state.properties.BooleanProperty.create("f_up");
    public static final net.minecraft.world.level.block.state.properties.BooleanProperty F_NORTH = net.minecraft.world.level.block.state.properties.BooleanProperty.create("f_north");
    public static final net.minecraft.world.level.block.state.properties.BooleanProperty F_SOUTH = net.minecraft.world.level.block.state.properties.BooleanProperty.create("f_south");
    public static final net.minecraft.world.level.block.state.properties.BooleanProperty F_EAST = net.minecraft.world.level.block.state.properties.BooleanProperty.create("f_east");
    public static final net.minecraft.world.level.block.state.properties.BooleanProperty F_WEST = net.minecraft.world.level.block.state.properties.BooleanProperty.create("f_west");

    /**
     * Display name that getName returns literally, with no translation key.
     */
    private final String nombre;
    private final double grosor; // en píxeles

    public CableadoBlock(CableType tipo, String nombre, double grosorPx) {
        super(tipo);
        this.nombre = nombre;
        this.grosor = grosorPx;
        net.minecraft.world.level.block.state.BlockState def = defaultBlockState();
        // Clears every face first so that only F_DOWN stays set in the default state; the face
        // properties already exist here because the super constructor built the state definition
        // through createBlockStateDefinition.
        for (net.minecraft.core.Direction d : net.minecraft.core.Direction.values()) def = def.setValue(cara(d), false);
        registerDefaultState(def.setValue(F_DOWN, true));
    }

    @Override protected void createBlockStateDefinition(net.minecraft.world.level.block.state.StateDefinition.Builder<net.minecraft.world.level.block.Block, net.minecraft.world.level.block.state.BlockState> b) {
        super.createBlockStateDefinition(b);
        // Adds the six face flags after the inherited properties, so each state combines arm
        // values and face values.
        b.add(F_DOWN, F_UP, F_NORTH, F_SOUTH, F_EAST, F_WEST);
    }

    @Override public net.minecraft.network.chat.MutableComponent getName() { return net.minecraft.network.chat.Component.literal(nombre); }

    public static net.minecraft.world.level.block.state.properties.BooleanProperty brazo(net.minecraft.core.Direction d) {
        // Maps a direction to its inherited arm property; DOWN is reached through the default
        // branch.
        return switch (d) { case NORTH -> NORTH; case SOUTH -> SOUTH; case EAST -> EAST; case WEST -> WEST; case UP -> UP; default -> DOWN; };
    }

    public static net.minecraft.world.level.block.state.properties.BooleanProperty cara(net.minecraft.core.Direction d) {
        return switch (d) { case NORTH -> F_NORTH; case SOUTH -> F_SOUTH; case EAST -> F_EAST; case WEST -> F_WEST; case UP -> F_UP; default -> F_DOWN; };
    }

    public static boolean tieneCara(net.minecraft.world.level.block.state.BlockState s, net.minecraft.core.Direction dir) {
        return s.getValue(cara(dir));
    }

    // ===== Geometría en caras =====

    /** true si el estado tiene alguna cara fuera del eje de {@code d}. */
    public static boolean enPlano(net.minecraft.world.level.block.state.BlockState s, net.minecraft.core.Direction d) {
        // Example: a floor cable with only F_DOWN gives false for d = UP or DOWN, so it never
        // grows vertical arms, and true for any horizontal d.
        for (net.minecraft.core.Direction dir : net.minecraft.core.Direction.values())
            if (tieneCara(s, dir) && dir.getAxis() != d.getAxis()) return true;
        return false;
    }

    /** true si son el mismo bloque y comparten alguna cara fuera del eje de {@code d}. */
    public static boolean coplanares(net.minecraft.world.level.block.state.BlockState a, net.minecraft.core.Direction d, net.minecraft.world.level.block.state.BlockState b) {
        // Different cable blocks never count as coplanar, so face cables of different kinds stay
        // apart even when they touch.
        if (a.getBlock() != b.getBlock()) return false;
        for (net.minecraft.core.Direction dir : net.minecraft.core.Direction.values())
            if (dir.getAxis() != d.getAxis() && tieneCara(a, dir) && tieneCara(b, dir)) return true;
        return false;
    }

    /** Esquina exterior: con cara en f, el mismo cable en pos+d+f tiene la cara
     *  opuesta a d y la celda pos+d no contiene ningún cable. */
    public static boolean esquinaExterior(net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos,
            net.minecraft.world.level.block.state.BlockState s, net.minecraft.core.Direction f, net.minecraft.core.Direction d) {
        // A face on the same axis as d cannot turn a corner toward d. Example with f = DOWN and d
        // = NORTH: q is the cell north of and below pos, and it must carry F_SOUTH, which is cable
        // on the north side of the block under pos, so the two pieces wrap around that block's
        // edge; any cable in pos.north() cancels the corner.
        if (!tieneCara(s, f) || f.getAxis() == d.getAxis()) return false;
        net.minecraft.world.level.block.state.BlockState q = level.getBlockState(pos.relative(d).relative(f));
        return q.getBlock() == s.getBlock() && tieneCara(q, d.getOpposite())
                && !(level.getBlockState(pos.relative(d)).getBlock() instanceof CableBlock);
    }

    /** Posiciones diagonales (esquinas exteriores) a las que este cable se conecta. */
    public static java.util.List<net.minecraft.core.BlockPos> diagonales(net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos,
            net.minecraft.world.level.block.state.BlockState s) {
        // Capacity 2 is only the starting size, and the list grows if more corners match.
        java.util.List<net.minecraft.core.BlockPos> r = new java.util.ArrayList<>(2);
        for (net.minecraft.core.Direction f : net.minecraft.core.Direction.values())
            for (net.minecraft.core.Direction d : net.minecraft.core.Direction.values())
                if (esquinaExterior(level, pos, s, f, d))
                    r.add(pos.relative(d).relative(f).immutable());
        return r;
    }

    @Override public boolean canBeReplaced(net.minecraft.world.level.block.state.BlockState state, net.minecraft.world.item.context.BlockPlaceContext ctx) {
        // Solo el mismo cable añade otra cara, y solo si esa cara aún está libre.
        return ctx.getItemInHand().is(asItem())
                && !tieneCara(state, ctx.getClickedFace().getOpposite());
    }

    @Override public net.minecraft.world.level.block.state.BlockState getStateForPlacement(net.minecraft.world.item.context.BlockPlaceContext ctx) {
        net.minecraft.world.level.block.state.BlockState s = ctx.getLevel().getBlockState(ctx.getClickedPos());
        // The face opposite the clicked one is the side of the cell that touches the clicked
        // block, so clicking the top of a floor block gives DOWN.
        net.minecraft.core.Direction f = ctx.getClickedFace().getOpposite();
        net.minecraft.world.level.block.state.BlockState ns;
        // When the cell already holds this cable, which canBeReplaced allows, the new face is
        // added to the existing ones; otherwise the default's F_DOWN is cleared so that only the
        // clicked face remains.
        if (s.is(this)) ns = s.setValue(cara(f), true);
        else ns = defaultBlockState().setValue(F_DOWN, false).setValue(cara(f), true);
        // Arms are computed right away, so the placed state already matches its surroundings.
        return conectar(ctx.getLevel(), ctx.getClickedPos(), ns);
    }

    @Override public net.minecraft.world.level.block.state.BlockState updateShape(net.minecraft.world.level.block.state.BlockState s, net.minecraft.core.Direction dir, net.minecraft.world.level.block.state.BlockState vecino, net.minecraft.world.level.LevelAccessor level, net.minecraft.core.BlockPos pos, net.minecraft.core.BlockPos vecinoPos) {
        // Recomputes all six arms on any neighbour change, not only the arm toward dir, because
        // one changed cell can alter the corner test for other directions.
        return conectar(level, pos, s);
    }

    private net.minecraft.world.level.block.state.BlockState conectar(net.minecraft.world.level.LevelAccessor level, net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState ns) {
        // Each arm is computed from ns with the arms set so far, but conectaHacia reads only face
        // flags and the block, so the order of directions does not change the result.
        for (net.minecraft.core.Direction d : net.minecraft.core.Direction.values()) ns = ns.setValue(brazo(d), conectaHacia(level, pos, ns, d));
        return ns;
    }

    private static boolean conectaHacia(net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState s, net.minecraft.core.Direction d) {
        if (!enPlano(s, d)) return false; // solo se conecta dentro del plano
        // An occupied face toward d always gets an arm. For example, a floor+north cable gets its
        // NORTH arm, and through F_NORTH it also gets its DOWN arm.
        if (tieneCara(s, d)) return true;
        // Outer corners are tested before the neighbour, so an arm can point at an empty or
        // non-cable cell.
        for (net.minecraft.core.Direction f : net.minecraft.core.Direction.values())
            if (esquinaExterior(level, pos, s, f, d)) return true;
        net.minecraft.core.BlockPos vp = pos.relative(d);
        net.minecraft.world.level.block.state.BlockState vs = level.getBlockState(vp);
        net.minecraft.world.level.block.Block b = vs.getBlock();
        // Entre cables de caras: solo si comparten plano.
        if (b instanceof CableadoBlock) return coplanares(s, d, vs);
        // Any other block is judged by conectaOtro, with this cable's own block as the origin.
        return conectaOtro(s.getBlock(), vp, vs, d);
    }

    private static boolean conectaOtro(net.minecraft.world.level.block.Block origen,
            net.minecraft.core.BlockPos vp, net.minecraft.world.level.block.state.BlockState vs,
            net.minecraft.core.Direction d) {
        net.minecraft.world.level.block.Block b = vs.getBlock();
        // La fibra solo conecta con equipos; los demás cables nunca conectan con fibra.
        if (origen instanceof FibraBlock) return net.mcreator.indtustrialbuild.energia.RedDatos.esEquipo(b);
        // This test comes before the general cable test below, so a FibraBlock neighbour gives
        // false even if it is itself a CableBlock.
        if (b instanceof FibraBlock) return false;
        if (b instanceof net.minecraft.world.level.block.LeverBlock || PanelLedBlock.esLuz(b)) return true;
        // d.getOpposite() is the side of the fuse that faces this cable.
        if (b instanceof FusibleBlock) return FusibleBlock.conectaPor(vs, d.getOpposite());
        // A TableroAtArribaBlock connects only when it sits directly below this cable.
        if (b instanceof TableroAtArribaBlock) return d == net.minecraft.core.Direction.DOWN;
        if (b instanceof AisladorParedBlock) return AisladorParedBlock.conectaPor(vs, d.getOpposite());
        // Soportes y su relleno.
        if (b instanceof PosteBlock || b instanceof TorreBlock || b instanceof EstructuraRellenoBlock)
            return true;
        // Anything not matched above connects only if it is a cable or a TomacorrienteBlock.
        return b instanceof CableBlock || b instanceof TomacorrienteBlock;
    }

    @Override protected void onPlace(net.minecraft.world.level.block.state.BlockState state, net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState old, boolean moving) {
        super.onPlace(state, level, pos, old, moving);
        // Network and neighbour updates run only on the server.
        if (level.isClientSide()) return;
        // Un cable existente que cambia de estado deja obsoleta la red cacheada.
        if (old.is(this)) net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure.invalidarCache(level, pos);
        // Solo si es nuevo o cambian sus caras hay que recalcular los cables diagonales.
        if (!old.is(this) || caras(old) != caras(state)) refrescarDiagonales(level, pos);
    }

    @Override protected void onRemove(net.minecraft.world.level.block.state.BlockState state, net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState ns, boolean moving) {
        super.onRemove(state, level, pos, ns, moving);
        // Skipped when the new state is still this cable, because onPlace handles face changes of
        // the same cable.
        if (!level.isClientSide() && !ns.is(this)) refrescarDiagonales(level, pos);
    }

    private static int caras(net.minecraft.world.level.block.state.BlockState s) {
        // Six-bit face mask that uses bit d.ordinal(). With the order DOWN, UP, NORTH, SOUTH,
        // WEST, EAST, a floor+north cable gives 1 | 4 = 5.
        int m = 0;
        for (net.minecraft.core.Direction d : net.minecraft.core.Direction.values())
            if (tieneCara(s, d)) m |= 1 << d.ordinal();
        return m;
    }

    /** Recalcula los brazos de los cables en las posiciones diagonales de pos. */
    private static void refrescarDiagonales(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos) {
        for (net.minecraft.core.Direction f : net.minecraft.core.Direction.values())
            for (net.minecraft.core.Direction d : net.minecraft.core.Direction.values()) {
                // Skips same-axis pairs and keeps one ordering of each pair, since pos+f+d equals
                // pos+d+f; this leaves 12 of the 24 off-axis pairs, one for each edge-diagonal
                // cell.
                if (f.getAxis() == d.getAxis() || f.ordinal() > d.ordinal()) continue;
                net.minecraft.core.BlockPos q = pos.relative(f).relative(d);
                net.minecraft.world.level.block.state.BlockState st = level.getBlockState(q);
                if (st.getBlock() instanceof CableadoBlock cb) {
                    net.minecraft.world.level.block.state.BlockState n = cb.conectar(level, q, st);
                    // Writes only when the arms changed. Flag 3 notifies neighbours and sends the
                    // change to clients, which can in turn trigger their own updateShape.
                    if (n != st) level.setBlock(q, n, 3);
                }
            }
    }

    /** Máscara de brazos por cara: bit f.ordinal()*6 + d.ordinal(). Un brazo d
     *  vive en la cara f si el cable tiene cara en d, si es esquina exterior,
     *  si el vecino es el mismo cable con cara en f, o, para una sola cara,
     *  si el vecino es otro bloque que conecta. */
    public static long mascaraBrazos(net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos,
            net.minecraft.world.level.block.state.BlockState s) {
        long m = 0;
        for (net.minecraft.core.Direction d : net.minecraft.core.Direction.values()) {
            net.minecraft.core.BlockPos vp = pos.relative(d);
            net.minecraft.world.level.block.state.BlockState vs = level.getBlockState(vp);
            // Blocks other than face cables are evaluated once per direction; face cables never
            // take this path.
            boolean otro = !(vs.getBlock() instanceof CableadoBlock) && conectaOtro(s.getBlock(), vp, vs, d);
            boolean otroAsignado = false; // a lo sumo una cara recibe el brazo hacia otro bloque
            for (net.minecraft.core.Direction f : net.minecraft.core.Direction.values()) {
                // Arms exist only on occupied faces and never along the face's own axis.
                if (!tieneCara(s, f) || f.getAxis() == d.getAxis()) continue;
                boolean conecta = tieneCara(s, d) || esquinaExterior(level, pos, s, f, d)
                        || (vs.getBlock() == s.getBlock() && tieneCara(vs, f));
                // Faces are tried in Direction order, so the arm toward another block goes to the
                // first occupied face that had no other reason to connect; for example, DOWN comes
                // before NORTH.
                if (!conecta && otro && !otroAsignado) { conecta = true; otroAsignado = true; }
                // The bit index ranges from 0 to 35. For example, face NORTH (2) with arm UP (1)
                // sets bit 13.
                if (conecta) m |= 1L << (f.ordinal() * 6 + d.ordinal());
            }
        }
        return m;
    }

    @Override public net.minecraft.world.phys.shapes.VoxelShape getShape(net.minecraft.world.level.block.state.BlockState state, net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos, net.minecraft.world.phys.shapes.CollisionContext ctx) {
        double t = Math.max(1.5, grosor); // grosor mínimo del hitbox
        net.minecraft.world.phys.shapes.VoxelShape sh = net.minecraft.world.phys.shapes.Shapes.empty();
        // Each occupied face adds a 4-pixel square at its centre, plus one strip for each set arm
        // that runs to the cell edge.
        for (net.minecraft.core.Direction f : net.minecraft.core.Direction.values()) {
            if (!tieneCara(state, f)) continue;
            sh = net.minecraft.world.phys.shapes.Shapes.or(sh, tira(f, t, 6, 10, 6, 10, 6, 10)); // centro: ancho 4
            for (net.minecraft.core.Direction d : net.minecraft.core.Direction.values()) {
                if (!state.getValue(brazo(d)) || d.getAxis() == f.getAxis()) continue;
                double x0 = 6, x1 = 10, y0 = 6, y1 = 10, z0 = 6, z1 = 10;
                // Stretches the centre box to the cell boundary on d's side, and tira then
                // flattens it against face f. For example, face DOWN with arm NORTH gives box(6,
                // 0, 0, 10, t, 10).
                switch (d) { case NORTH -> z0 = 0; case SOUTH -> z1 = 16; case EAST -> x1 = 16; case WEST -> x0 = 0; case DOWN -> y0 = 0; default -> y1 = 16; }
                sh = net.minecraft.world.phys.shapes.Shapes.or(sh, tira(f, t, x0, x1, y0, y1, z0, z1));
            }
        }
        // Falls back to a small floor pad when no face is set, so the block never has an empty
        // outline.
        return sh.isEmpty() ? net.minecraft.world.level.block.Block.box(6, 0, 6, 10, 2, 10) : sh;
    }

    // Caja del tramo sobre la cara f (coords de bloque, grosor t) con caja
    // dada en el plano de la cara.
    private static net.minecraft.world.phys.shapes.VoxelShape tira(net.minecraft.core.Direction f, double t,
            double x0, double x1, double y0, double y1, double z0, double z1) {
        // The coordinates along f's axis are replaced by a slab of thickness t against that face,
        // and the other four are kept.
        return switch (f) {
            case NORTH -> net.minecraft.world.level.block.Block.box(x0, y0, 0, x1, y1, t);
            case SOUTH -> net.minecraft.world.level.block.Block.box(x0, y0, 16 - t, x1, y1, 16);
            case WEST -> net.minecraft.world.level.block.Block.box(0, y0, z0, t, y1, z1);
            case EAST -> net.minecraft.world.level.block.Block.box(16 - t, y0, z0, 16, y1, z1);
            case UP -> net.minecraft.world.level.block.Block.box(x0, 16 - t, z0, x1, 16, z1);
            default -> net.minecraft.world.level.block.Block.box(x0, 0, z0, x1, t, z1);
        };
    }

    @Override public net.minecraft.world.phys.shapes.VoxelShape getCollisionShape(net.minecraft.world.level.block.state.BlockState s, net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos, net.minecraft.world.phys.shapes.CollisionContext ctx) { return net.minecraft.world.phys.shapes.Shapes.empty(); } // solo visual
}
