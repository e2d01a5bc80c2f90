/*
 * Draws a client-side HUD for a player wearing the engineering goggles. It has an optional wind
 * bar at the top centre and a panel at the right describing the block under the crosshair. render
 * runs every frame as a registered GUI layer and builds a list of Row values. The rows come from
 * one of several sources: live network readings from GafasRedCliente for conductors, an
 * IGafasInfoProvider block entity, a breadth-first cable path analysis, or a fallback of tier plus
 * fluid tanks. drawPanel then measures, scales and paints those rows. The cable path result is
 * kept in two static fields keyed by the aimed position and shared between frames.
 */
package net.mcreator.indtustrialbuild.client;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.mcreator.indtustrialbuild.block.CableBlock;
import net.mcreator.indtustrialbuild.block.CableType;
import net.mcreator.indtustrialbuild.block.TransformadorHVBlock;
import net.mcreator.indtustrialbuild.block.TransformadorLVBlock;
import net.mcreator.indtustrialbuild.block.TransformadorMVBlock;
import net.mcreator.indtustrialbuild.block.entity.GafasTierHelper;
import net.mcreator.indtustrialbuild.block.entity.GeneradorCreativoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.SubestacionBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TransformadorHVBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TransformadorLVBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TransformadorMVBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.network.GafasRedCliente;
import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

/**
 * Subscribed on the mod event bus for the client distribution only, so onRegisterGuiLayers is
 * called once during GUI layer registration.
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class GafasIngenieriaHudOverlay {

    // Paleta (argb).
    private static final int C_BG         = 0xDD020C14;   // cuerpo
    private static final int C_BG_HEAD    = 0xEE00141E;   // cabecera
    private static final int C_BORDER     = 0xFF00D4B8;   // cian
    private static final int C_SEPARATOR  = 0xFF003A44;
    private static final int C_LABEL      = 0xFF3D899F;   // azul acero
    private static final int C_VALUE      = 0xFFCCF0FF;
    private static final int C_HEADER     = 0xFF00FFEE;   // aqua
    private static final int C_ACTIVE     = 0xFF00FF99;
    private static final int C_INACTIVE   = 0xFF3A5060;
    private static final int C_EU         = 0xFFFFAA00;
    // Colour of the progress bar fill.
    private static final int C_PROG       = 0xFF00AAFF;   // cian progreso
    private static final int C_TRACK      = 0xFF001422;   // fondo barra
    // Colores por tier de voltaje.
    private static final int C_LV         = 0xFF44FF99;   // verde
    private static final int C_MV         = 0xFF44AAFF;   // azul
    private static final int C_HV         = 0xFFFFAA00;   // dorado
    private static final int C_EV         = 0xFFFF44AA;   // rosa
    private static final int C_UV         = 0xFFFF44FF;   // magenta

    // Cache para HUD de cable — evita recalcular BFS cada frame
    private static BlockPos    lastCablePos  = null;
    // Cache pair: lastCableInfo always belongs to lastCablePos. A null info with a non-null
    // position means the search found no source from that cable. Both are read and written only
    // from render.
    private static CablePathInfo lastCableInfo = null;

    // Result of the cable path search. sourceVoltage is EU per packet at the source, totalLoss is
    // the summed per-block loss along the path, and euAtPoint is sourceVoltage minus totalLoss,
    // never below zero.
    private record CablePathInfo(String sourceName, int distance, double totalLoss,
                                  int sourceVoltage, int sourceAmperage, double euAtPoint) {}

    @SubscribeEvent
    public static void onRegisterGuiLayers(net.neoforged.neoforge.client.event.RegisterGuiLayersEvent event) {
        // Registered above every other layer, so the overlay is drawn over the vanilla HUD each
        // frame.
        event.registerAboveAll(
            net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "gafas_overlay"),
            GafasIngenieriaHudOverlay::render
        );
    }

    // ── Punto de entrada ─────────────────────────────────────────────

    private static void render(net.minecraft.client.gui.GuiGraphics g,
                               net.minecraft.client.DeltaTracker delta) {
        // Reads the client singleton. Without a player or level (menus, loading), nothing is
        // drawn.
        Minecraft mc = Minecraft.getInstance();
        var player = mc.player;
        if (player == null || mc.level == null) return;
        // Respects the vanilla hide-GUI toggle, so both the wind bar and the panel disappear with
        // it.
        if (mc.options.hideGui) return;

        // Solo con las gafas puestas en la cabeza.
        ItemStack head = player.getItemBySlot(EquipmentSlot.HEAD);
        // Only the item in the head slot counts; goggles held in a hand or kept in the inventory
        // show nothing.
        if (!(head.getItem() instanceof net.mcreator.indtustrialbuild.item.GafasIngenieriaItem)) return;

        // Capa del viento (arriba del todo), si está activada en la configuración.
        if (net.mcreator.indtustrialbuild.util.GafasConfig.viento()) {
            // Drawn before the hit check, so the wind bar appears even when the crosshair is not
            // on a block.
            drawViento(g, mc, player);
        }

        HitResult hit = mc.hitResult;
        // Entities, misses and a missing hit result stop here, leaving at most the wind bar.
        if (hit == null || hit.getType() != HitResult.Type.BLOCK) return;

        BlockPos pos = ((BlockHitResult) hit).getBlockPos();
        var level = mc.level;
        BlockEntity be = level.getBlockEntity(pos);

        // La torre de enfriamiento es multibloque: al apuntar a la carcasa se sube
        // al ancla probable y se muestra la información de ese bloque.
        if (be instanceof net.mcreator.indtustrialbuild.block.entity.TorreEnfriamientoCarcasaBlockEntity) {
            // When the anchor differs, both the position and the block entity are replaced. Every
            // later row, including POS, then describes the anchor instead of the casing block that
            // was actually hit.
            BlockPos ancla = net.mcreator.indtustrialbuild.procedures.TorreEnfriamientoProcedure.findLikelyAnchor(level, pos);
            if (!ancla.equals(pos)) {
                pos = ancla;
                be = level.getBlockEntity(pos);
            }
        }

        // An empty header with an empty row list later means nothing is drawn.
        String header = "";
        List<Row> rows = new ArrayList<>();

        // Conductores (cables y accesorios): datos del cable y lectura en vivo de su red.
        net.minecraft.world.level.block.Block blk = level.getBlockState(pos).getBlock();
        // Conductors are tested first, so a conductor whose block entity also implements
        // IGafasInfoProvider still shows the conductor rows and live network readings.
        boolean conductor = blk instanceof net.mcreator.indtustrialbuild.block.CableBlock
                || blk instanceof net.mcreator.indtustrialbuild.block.FusibleBlock
                || blk instanceof net.mcreator.indtustrialbuild.block.BorneraBlock
                || blk instanceof net.mcreator.indtustrialbuild.block.TomacorrienteBlock
                || blk instanceof net.mcreator.indtustrialbuild.block.TableroAtBlock
                || blk instanceof net.mcreator.indtustrialbuild.block.TableroAtArribaBlock;
        if (conductor) {
            // Header is the block's localised name in upper case.
            header = blk.getName().getString().toUpperCase();
            if (blk instanceof net.mcreator.indtustrialbuild.block.CableBlock cb) {
                // Only true cables get the static TIER and insulation rows ahead of the live
                // readings. Fuses, terminal blocks, sockets and boards go straight to the live
                // rows.
                rows.add(Row.kv("TIER",
                    tierBadgeCable(cb.cableType), tierColor(cb.cableType.maxIEPerTick)));
                rows.add(Row.kv("AISLADO",
                    cb.cableType.aislado ? "Si" : "No  (PELIGROSO)",
                    cb.cableType.aislado ? C_ACTIVE : 0xFFFF4444));
                rows.add(Row.divider());
            }
            // Live readings are whatever GafasRedCliente currently holds for this position, or a
            // "midiendo..." placeholder.
            agregarEnVivo(rows, pos); // filas en vivo de la red del cable
        }
        // 1. Máquinas e información dinámica via IGafasInfoProvider
        else if (be instanceof net.mcreator.indtustrialbuild.block.entity.IGafasInfoProvider provider) {
            // The provider supplies both the header and its rows. It fills a fresh list, which is
            // then translated row by row into HUD rows.
            header = provider.getGafasHeader();
            List<net.mcreator.indtustrialbuild.block.entity.GafasRow> providerRows = new ArrayList<>();
            provider.addGafasInfo(providerRows);

            // Consumidor que no es transformador: su fila TIER se muestra como RED.
            boolean consumidor = net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure.esConsumidor(blk)
                && !net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure.esTransformador(blk);

            // Rows keep the provider's order. Only a row labelled exactly "TIER" can be rewritten.
            for (net.mcreator.indtustrialbuild.block.entity.GafasRow gr : providerRows) {
                Row r = fromGafasRow(gr);
                // En consumidores, TIER se reemplaza por RED con el voltaje máximo de la máquina.
                if (consumidor && "TIER".equals(r.label)) {
                    int v = getMachineMaxVoltaje(blk);
                    // The replacement uses amperage 0 in the badge and colours it by the machine's
                    // maximum voltage from EnergiaRedProcedure.
                    r = Row.kv("RED", tierBadge(v, 0), tierColor(v));
                }
                rows.add(r);
            }
        }
        // 2. Cables
        else if (level.getBlockState(pos).getBlock()
                instanceof CableBlock cableBlock) {
            // Rows here come from the static CableType data, followed by the path analysis toward
            // the nearest source.
            CableType ct = cableBlock.cableType;
            header = cableTypeName(ct);

            rows.add(Row.kv("TIER",
                tierBadgeCable(ct), tierColor(ct.maxIEPerTick)));

            // maxIEPerTick is shown as the packet voltage limit. The next row multiplies it by
            // maxAmperage, so a cable with 32 and 3 would show "max 96 EU/t".
            rows.add(Row.kv("MAX VOLTAJE",
                ct.maxIEPerTick + " EU/paquete", C_EU));
            rows.add(Row.kv("MAX AMPERIOS",
                ct.maxAmperage + " A  \u2192  max "
                    + (ct.maxIEPerTick * ct.maxAmperage) + " EU/t", 0xFF44AAFF));
            rows.add(Row.kv("PERDIDA/BLOQUE",
                String.format("%.3f EU/paquete", ct.lossPorBloque), 0xFFFF8844));
            rows.add(Row.kv("AISLADO",
                ct.aislado ? "Si" : "No  (PELIGROSO)",
                ct.aislado ? C_ACTIVE : 0xFFFF4444));

            // BFS cacheado: solo recalcula cuando cambia el bloque apuntado
            if (!pos.equals(lastCablePos)) {
                // The search runs only when the aimed block changes. Moving the crosshair onto
                // another cable and back recomputes it, because only one position is remembered.
                lastCablePos  = pos;
                lastCableInfo = calcPerdidaCable(level, pos, ct);
            }

            rows.add(Row.divider());
            if (lastCableInfo != null) {
                int sv = lastCableInfo.sourceVoltage();
                int sa = lastCableInfo.sourceAmperage();
                // The source name, tier, distance, loss and EU at point all come from the same
                // cached result, so they describe one path.
                rows.add(Row.kv("FUENTE",    lastCableInfo.sourceName(),  C_VALUE));
                // TIER DE LA FUENTE = el voltaje de la fuente de donde nace la línea.
                rows.add(Row.kv("TIER FUENTE", tierBadge(sv, sa), tierColor(sv)));
                rows.add(Row.kv("DISTANCIA", lastCableInfo.distance() + " cables",  C_VALUE));
                rows.add(Row.kv("PERDIDA TOTAL",
                    String.format("%.2f EU/paquete", lastCableInfo.totalLoss()), 0xFFFF8844));
                rows.add(Row.kv("EU EN PUNTO",
                    String.format("%.1f EU/paquete", lastCableInfo.euAtPoint()), C_EU));
                // Throughput máximo entregable = EU/paquete efectivos × amperaje de la fuente
                double maxEuT = lastCableInfo.euAtPoint() * sa;
                // For example, 30.5 EU/packet at the point with a 2 A source shows "61.0 EU/t
                // (2A)".
                rows.add(Row.kv("THROUGHPUT MAX",
                    String.format("%.1f EU/t  (%dA)", maxEuT, sa), C_EU));
            } else {
                // Shown when no source was reached within the search range.
                rows.add(Row.kv("FUENTE", "Sin fuente conectada", C_INACTIVE));
            }
        }
        // 3. Máquinas sin IGafasInfoProvider — tier y tanques
        else if (be != null) {
            // Fallback for any other block entity: a name taken from its class, a tier badge from
            // the block's maximum voltage, and one row group per fluid tank.
            header = getMachineName(be).toUpperCase();
            int machineVoltaje = getMachineMaxVoltaje(level.getBlockState(pos).getBlock());
            rows.add(Row.kv("TIER", tierBadge(machineVoltaje, 0), tierColor(machineVoltaje)));
            // Unlabelled mode, so every tank is titled "FLUIDO".
            collectFluidCap(level, pos, rows, false);
        }

        // Máquinas CONSUMIDORAS: además de su TIER, la lectura en vivo de su red.
        if (!conductor && be != null
                && net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure.esConsumidor(blk)
                && !net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure.esTransformador(blk)) {
            // Applies after the provider or fallback branch for any consumer that is not a
            // transformer. Such machines end up with their own rows, a divider, and then the live
            // network rows.
            rows.add(Row.divider());
            agregarEnVivo(rows, pos);
        }

        // Sin cabecera ni datos no se dibuja nada.
        if (header.isEmpty() && rows.isEmpty()) return;

        // The position row is always last, after a divider. The coordinates are those of the
        // anchor when a cooling tower casing was aimed at.
        rows.add(Row.divider());
        rows.add(Row.kv("POS",
            pos.getX() + "  " + pos.getY() + "  " + pos.getZ(), 0xFF2A5566));

        drawPanel(g, mc, header, rows);
    }

    // ── Helpers HUD (delegan a GafasTierHelper) ──────────────────────────────

    private static String tierName(int v) {
        return GafasTierHelper.tierName(v);
    }

    private static int tierColor(int v) {
        return GafasTierHelper.tierColor(v);
    }

    /** Distintivo de tier con el amperaje indicado. */
    private static String tierBadge(int v, int a) {
        return GafasTierHelper.tierBadge(v, a);
    }

    /** "MV  [max 3 A]" para cables */
    private static String tierBadgeCable(net.mcreator.indtustrialbuild.block.CableType ct) {
        return tierName(ct.maxIEPerTick) + "  [max " + ct.maxAmperage + " A]";
    }

    /** Voltaje máximo de la máquina según EnergiaRedProcedure. */
    private static int getMachineMaxVoltaje(Block block) {
        // The same lookup is used for consumer RED rows and for the fallback TIER row.
        return net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure.getMaxVoltajeMaquina(block);
    }

    // Amperios que entrega cada fuente; el resto, 1 A.
    private static int getSourceAmperios(Block block) {
        // Source amperage table used for the FUENTE tier badge and the throughput row. Any block
        // not listed, including other generators and the wooden battery, gets 1 A. Substation
        // amperage is computed separately in calcPerdidaCable.
        if (block == net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlocks.GENERADOR_CREATIVO.get())
            return 16;
        if (block == net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks.GENERADOR_GAS.get())
            return 2;
        if (block == net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks.CONVERTIDOR_CINETICO.get())
            return 2;
        if (block == net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks.CAJA_BATERIA_BRONCE.get())
            return 2;
        if (block == net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks.CAJA_BATERIA_HIERRO.get())
            return 2;
        if (block == net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks.CAJA_BATERIA_AVANZADA.get())
            return 4;
        return 1;
    }

    /** Traduce una fila de la API pública al formato del HUD. */
    private static Row fromGafasRow(net.mcreator.indtustrialbuild.block.entity.GafasRow gr) {
        // The switch covers all three GafasRow types. BAR rows go through the constructor directly
        // so the provider's fraction, value text and bar colour are kept unchanged.
        return switch (gr.type) {
            case KV -> Row.kv(gr.label, gr.value, gr.valueColor);
            case BAR -> new Row(Row.Type.BAR, gr.label, gr.value, gr.valueColor,
                    gr.fraction, gr.barColor);
            case DIVIDER -> Row.divider();
        };
    }

    private static void collectFluidCap(net.minecraft.world.level.Level level, BlockPos pos,
                                         List<Row> rows, boolean labeled) {
        // Queried with a null side, so the handler returned is the block's side-independent one,
        // if it exposes one at all.
        net.neoforged.neoforge.fluids.capability.IFluidHandler fh =
            level.getCapability(net.neoforged.neoforge.capabilities.Capabilities.FluidHandler.BLOCK, pos, null);
        if (fh == null) return;
        // Each tank produces one "Vacio" row, or a name row, a level bar and a capacity row,
        // depending on whether it holds fluid.
        for (int i = 0; i < fh.getTanks(); i++) {
            net.neoforged.neoforge.fluids.FluidStack fluid = fh.getFluidInTank(i);
            int cap = fh.getTankCapacity(i);
            // Tanks reporting zero or negative capacity are skipped, which also keeps the bar from
            // dividing by zero.
            if (cap <= 0) continue;
            // With labeled set, tank 0 is the input and every other tank is an output.
            String slotLabel = labeled ? (i == 0 ? "ENTRADA" : "SALIDA") : "FLUIDO";
            if (fluid.isEmpty()) {
                rows.add(Row.kv(slotLabel, "Vacio", C_INACTIVE));
            } else {
                String fn = net.mcreator.indtustrialbuild.block.entity.GafasHelpers
                        .nombreFluido(fluid.getFluid()).toUpperCase();
                rows.add(Row.kv(slotLabel, fn, C_VALUE));
                // For example, 4000 mB in an 8000 mB tank gives a half-filled bar reading "4000 mB
                // (50%)".
                rows.add(Row.bar("NIVEL", fluid.getAmount(), cap, "mB", fluidColor(fluid)));
                rows.add(Row.kv("CAPACIDAD", cap + " mB", C_LABEL));
            }
        }
    }

    /** Color representativo según el fluido del tanque. */
    private static int fluidColor(net.neoforged.neoforge.fluids.FluidStack fluid) {
        // Colour is chosen from the registry path of the fluid's key. A missing key falls back to
        // the default blue.
        var id = net.minecraft.core.registries.BuiltInRegistries.FLUID.getKey(fluid.getFluid());
        return id != null ? fluidColor(id.getPath()) : 0xFF2299FF;
    }

    // Substring checks run in order and the first match wins. Any path matching none of them gets
    // the water colour.
    private static int fluidColor(String path) {
        if (path.contains("lava"))        return 0xFFFF5500; // naranja
        if (path.contains("petroleo"))    return 0xFF6B4E2A; // petróleo
        if (path.contains("refrigerante")) return 0xFF00EEFF; // cian
        if (path.contains("destilada"))   return 0xFF88CCFF; // agua destilada
        return 0xFF2299FF;                                   // agua
    }

    private static String getMachineName(BlockEntity be) {
        // Uses the block entity's simple class name with "BlockEntity" removed. Listed names get
        // spaced display forms; any other class shows the stripped name as is.
        return switch (be.getClass().getSimpleName().replace("BlockEntity", "")) {
            case "Trituradora"        -> "Trituradora";
            case "HornoElectrico"     -> "Horno Electrico";
            case "Compresor"          -> "Compresor";
            case "MaquinaTrefiladora" -> "Trefiladora";
            case "AltoHorno"          -> "Alto Horno";
            case "Generador"          -> "Generador";
            case "GeneradorGas"       -> "Generador de Gas";
            case "GeneradorEolico"    -> "Generador Eolico";
            case "PanelSolar"         -> "Panel Solar";
            case "CalentadorElectrico"-> "Calentador Electrico";
            case "TransformadorLV"    -> "Transformador LV";
            case "ConvertidorCinetico"-> "Convertidor Cinetico";
            default -> be.getClass().getSimpleName().replace("BlockEntity", "");
        };
    }

    /**
     * Filas en vivo de la red en pos, tal como llegan a GafasRedCliente
     * ("etiqueta\tvalor\tcolor hex"). Sin datos todavía, muestra "midiendo...".
     */
    private static void agregarEnVivo(List<Row> rows, BlockPos pos) {
        // When no live data has arrived yet for this position, a single placeholder row is shown
        // instead.
        List<String> filas = GafasRedCliente.filas(pos);
        if (filas.isEmpty()) {
            rows.add(Row.kv("RED", "midiendo...", C_INACTIVE));
            return;
        }
        for (String f : filas) {
            // The limit of 3 keeps any extra tabs inside the third field rather than creating more
            // parts. A line with no tab becomes a label with an empty value.
            String[] p = f.split("\t", 3);
            int color = C_VALUE;
            try {
                // Parsed as a long and then narrowed, so an 8-digit ARGB hex with the top bit set,
                // such as FF44AAFF, becomes the matching negative int instead of overflowing an
                // int parse. A missing third field or non-hex text is caught and keeps C_VALUE.
                color = (int) Long.parseLong(p[2], 16);
            } catch (Exception e) {
                // sin color válido: se queda el color por defecto
            }
            rows.add(Row.kv(p[0], p.length > 1 ? p[1] : "", color));
        }
    }

    /**
     * BFS por los cables desde startPos (hasta 128 cables) buscando la fuente más
     * cercana; acumula la pérdida por bloque del camino.
     */
    private static CablePathInfo calcPerdidaCable(Level level, BlockPos startPos, CableType startType) {
        // Breadth-first search from the aimed cable. It returns the first valid source found,
        // which is the one reached in the fewest cable steps. The starting loss already includes
        // the aimed cable's own per-block loss.
        record Nodo(BlockPos pos, double loss, int dist) {}
        Queue<Nodo> cola = new LinkedList<>();
        // Every neighbour checked is marked visited, including non-cable blocks. Each position is
        // therefore examined once, from the first node that reaches it.
        Set<BlockPos> vis = new HashSet<>();
        cola.add(new Nodo(startPos, startType.lossPorBloque, 0));
        vis.add(startPos);
        // The three arrays together give the six face offsets: east, west, up, down, south and
        // north.
        int[] ddx = {1, -1, 0, 0, 0, 0};
        int[] ddy = {0, 0, 1, -1, 0, 0};
        int[] ddz = {0, 0, 0, 0, 1, -1};
        while (!cola.isEmpty()) {
            Nodo n = cola.poll();
            // A cable 128 steps away is dequeued but its neighbours are not examined, which bounds
            // the search.
            if (n.dist() >= 128) continue;
            for (int i = 0; i < 6; i++) {
                BlockPos v = n.pos().offset(ddx[i], ddy[i], ddz[i]);
                if (vis.contains(v)) continue;
                vis.add(v);
                Block block = level.getBlockState(v).getBlock();
                if (block instanceof CableBlock nextCable) {
                    // Cables are only passed through. Their loss is added and the distance grows
                    // by one step.
                    cola.add(new Nodo(v, n.loss() + nextCable.cableType.lossPorBloque, n.dist() + 1));
                    continue;
                }
                SubestacionBlockEntity sub = EnergiaRedProcedure.subestacionDe(level.getBlockEntity(v));
                if (sub != null) {
                    // La subestación alimenta solo por su cara de salida (baja en modo 0, alta en otro caso).
                    Direction hacia = Direction.fromDelta(n.pos().getX() - v.getX(),
                            n.pos().getY() - v.getY(), n.pos().getZ() - v.getZ());
                    boolean salida = hacia != null
                            && (sub.modo == 0 ? sub.esCaraBaja(v, hacia) : sub.esCaraAlta(v, hacia));
                    if (salida) {
                        // The amperage keeps voltage times amps at about 10240. For example, a
                        // 2048 output gives ceil(5.0) = 5 A, and 512 gives 20 A.
                        int srcV = sub.modo == 0 ? sub.voltajeSalida() : 2048;
                        int srcA = (int) Math.ceil(10240.0 / srcV);
                        return new CablePathInfo(sub.enServicio() ? "Subestacion"
                                : "Subestacion (fuera de servicio)", n.dist(), n.loss(), srcV, srcA,
                                Math.max(0.0, srcV - n.loss()));
                    }
                    // A substation touched on any other face is a dead end: it is neither a source
                    // nor a path.
                    continue;
                }
                // Un transformador tocado por su cara de entrada no alimenta este cable.
                Direction tFacing = transformadorFacing(level, v, block);
                if (tFacing != null) {
                    // The input face is opposite the facing. If the current cable sits on that
                    // side, the transformer is skipped for this cable.
                    Direction caraEntrada = tFacing.getOpposite();
                    int cdx = n.pos().getX() - v.getX();
                    int cdy = n.pos().getY() - v.getY();
                    int cdz = n.pos().getZ() - v.getZ();
                    if (cdx == caraEntrada.getStepX() && cdy == caraEntrada.getStepY()
                            && cdz == caraEntrada.getStepZ()) {
                        continue;
                    }
                }
                // Blocks that are neither cables nor sources end the path in that direction.
                String srcName = sourceNombre(block);
                if (srcName != null) {
                    int srcV = sourceVoltajeReal(block, level, v);
                    int srcA = getSourceAmperios(block);
                    // For example, a 128 V source reached with 3.2 total loss gives 124.8 EU at
                    // the point.
                    double eu = Math.max(0.0, srcV - n.loss());
                    return new CablePathInfo(srcName, n.dist(), n.loss(), srcV, srcA, eu);
                }
            }
        }
        // Null when every reachable cable within range was exhausted without touching a source.
        return null;
    }

    /** Nombre de la fuente de energía, o null si el bloque no lo es. */
    private static String sourceNombre(Block block) {
        // Identity comparisons against the registered blocks. A non-null result is exactly what
        // makes a block count as a source in the cable search.
        if (block == IndtustrialbuildCustomBlocks.GENERADOR_CREATIVO.get()) return "Generador Creativo";
        if (block == IndtustrialbuildModBlocks.GENERADOR.get()) return "Generador  (Carbon)";
        if (block == IndtustrialbuildModBlocks.GENERADOR_GAS.get()) return "Generador Gas  (Lava)";
        if (block == IndtustrialbuildModBlocks.PANEL_SOLAR.get()) return "Panel Solar";
        if (block == IndtustrialbuildModBlocks.CONVERTIDOR_CINETICO.get()) return "Convertidor Cinetico";
        if (block == IndtustrialbuildModBlocks.TRANSFORMADOR_LV.get()) return "Transformador LV";
        if (block == IndtustrialbuildModBlocks.TRANSFORMADOR_MV.get()) return "Transformador MV";
        if (block == IndtustrialbuildModBlocks.TRANSFORMADOR_HV.get()) return "Transformador HV";
        if (block == IndtustrialbuildModBlocks.CAJA_BATERIA_MADERA.get()) return "Bateria Madera";
        if (block == IndtustrialbuildModBlocks.CAJA_BATERIA_BRONCE.get()) return "Bateria Bronce";
        if (block == IndtustrialbuildModBlocks.CAJA_BATERIA_HIERRO.get()) return "Bateria Hierro";
        if (block == IndtustrialbuildModBlocks.CAJA_BATERIA_AVANZADA.get()) return "Bateria Avanzada";
        return null;
    }

    /** Orientación del transformador en pos, o null si no es un transformador. */
    private static Direction transformadorFacing(Level level, BlockPos pos, Block block) {
        // The hasProperty guard avoids an exception if the state lacks FACING. Such a transformer
        // then counts as having no facing, and no input face is excluded.
        BlockState state = level.getBlockState(pos);
        if (block == IndtustrialbuildModBlocks.TRANSFORMADOR_LV.get() && state.hasProperty(TransformadorLVBlock.FACING))
            return state.getValue(TransformadorLVBlock.FACING);
        if (block == IndtustrialbuildModBlocks.TRANSFORMADOR_MV.get() && state.hasProperty(TransformadorMVBlock.FACING))
            return state.getValue(TransformadorMVBlock.FACING);
        if (block == IndtustrialbuildModBlocks.TRANSFORMADOR_HV.get() && state.hasProperty(TransformadorHVBlock.FACING))
            return state.getValue(TransformadorHVBlock.FACING);
        return null;
    }

    /** Voltaje de salida actual de la fuente (modo del generador creativo o de los transformadores). */
    private static int sourceVoltajeReal(Block block, Level level, BlockPos pos) {
        if (block == IndtustrialbuildCustomBlocks.GENERADOR_CREATIVO.get()) {
            if (level.getBlockEntity(pos) instanceof GeneradorCreativoBlockEntity gc) {
                int[] voltajesGc = {32, 128, 512};
                // The mode is clamped to 0..2 before indexing. For example, mode 5 yields 512 and
                // mode -1 yields 32.
                return voltajesGc[Math.max(0, Math.min(2, gc.modo))];
            }
            return 32;
        }
        // Transformadores: en modo 0 la señal de redstone decide entre los modos 1 y 2.
        if (block == IndtustrialbuildModBlocks.TRANSFORMADOR_LV.get()) {
            if (level.getBlockEntity(pos) instanceof TransformadorLVBlockEntity tlv) {
                int modo = tlv.modo;
                // In mode 0, a redstone signal at the transformer selects mode 1 (the lower
                // output) and no signal selects mode 2 (the higher output).
                if (modo == 0) modo = level.hasNeighborSignal(pos) ? 1 : 2;
                return modo == 1 ? 32 : 128;
            }
            // Used when the block entity is absent or of another type.
            return 128;
        }
        if (block == IndtustrialbuildModBlocks.TRANSFORMADOR_MV.get()) {
            if (level.getBlockEntity(pos) instanceof TransformadorMVBlockEntity tmv) {
                int modo = tmv.modo;
                if (modo == 0) modo = level.hasNeighborSignal(pos) ? 1 : 2;
                return modo == 1 ? 128 : 512;
            }
            return 512;
        }
        if (block == IndtustrialbuildModBlocks.TRANSFORMADOR_HV.get()) {
            if (level.getBlockEntity(pos) instanceof TransformadorHVBlockEntity thv) {
                int modo = thv.modo;
                if (modo == 0) modo = level.hasNeighborSignal(pos) ? 1 : 2;
                return modo == 1 ? 512 : 2048;
            }
            return 2048;
        }
        // Fixed outputs. Any other source, such as the coal generator, the solar panel or the
        // wooden and bronze batteries, falls through to 32.
        if (block == IndtustrialbuildModBlocks.GENERADOR_GAS.get()) return 32;
        if (block == IndtustrialbuildModBlocks.CONVERTIDOR_CINETICO.get()) return 32;
        if (block == IndtustrialbuildModBlocks.CAJA_BATERIA_HIERRO.get()) return 128;
        if (block == IndtustrialbuildModBlocks.CAJA_BATERIA_AVANZADA.get()) return 512;
        return 32;
    }

    private static String cableTypeName(CableType ct) {
        // A switch expression over the enum with no default. Adding a CableType constant makes
        // this fail to compile until a name is given here.
        return switch (ct) {
            case ESTANO                      -> "CABLE DE ESTAÑO";
            case ESTANO_AISLADO              -> "CABLE ESTAÑO AISLADO";
            case COBRE                       -> "CABLE DE COBRE";
            case COBRE_AISLADO               -> "CABLE COBRE AISLADO";
            case ORO                         -> "CABLE DE ORO";
            case ORO_AISLADO                 -> "CABLE ORO AISLADO";
            case ORO_DOBLE_AISLADO           -> "CABLE ORO 2x AISLADO";
            case ALTO_VOLTAJE                -> "CABLE ALTO VOLTAJE";
            case ALTO_VOLTAJE_AISLADO        -> "CABLE AV AISLADO";
            case ALTO_VOLTAJE_DOBLE_AISLADO  -> "CABLE AV 2x AISLADO";
            case ALTO_VOLTAJE_TRIPLE_AISLADO -> "CABLE AV 3x AISLADO";
            case FIBRA_VIDRIO                -> "CABLE FIBRA DE VIDRIO";
            case CABLEADO_COBRE_FINO         -> "CABLEADO COBRE FINO (BT)";
            case CABLEADO_COBRE              -> "CABLEADO DE COBRE (BT/MT)";
            case CABLEADO_COBRE_GRUESO       -> "CABLEADO COBRE GRUESO (MT)";
            case CABLEADO_AT                 -> "CABLE AT CON PANTALLA";
            case FIBRA_DATOS                 -> "FIBRA OPTICA (DATOS)";
        };
    }

    // Eight arrows in 45-degree steps, starting with the up arrow. They are indexed by the wind
    // angle relative to the player's view.
    private static final String[] FLECHAS = {"\u2191", "\u2197", "\u2192", "\u2198", "\u2193", "\u2199", "\u2190", "\u2196"};
    // Compass names in 45-degree steps, with index 0 for an angle of zero measured from east.
    private static final String[] RUMBOS  = {"E", "SE", "S", "SO", "O", "NO", "N", "NE"};

    /**
     * Barra del viento centrada arriba: fuerza, velocidad figurada y rumbo relativo
     * a la mirada. Solo en dimensiones con cielo y sin techo.
     */
    private static void drawViento(GuiGraphics g, Minecraft mc, net.minecraft.world.entity.player.Player p) {
        net.minecraft.client.multiplayer.ClientLevel l = mc.level;
        // Dimensions without sky light or with a ceiling show no wind bar at all.
        if (!l.dimensionType().hasSkyLight() || l.dimensionType().hasCeiling()) return;
        long t = l.getGameTime();
        double f = net.mcreator.indtustrialbuild.energia.Viento.fuerza(l, p.getY(), t);
        // Sky visibility at eye level decides between the full reading and the sheltered message.
        boolean afuera = l.canSeeSky(net.minecraft.core.BlockPos.containing(p.getEyePosition()));
        double ang = net.mcreator.indtustrialbuild.energia.Viento.direccion(t);
        // For example, an angle of pi/2 gives 90/45 = 2, which is "S". An angle of -pi/4 gives -1,
        // which floorMod turns into 7, "NE".
        int rumbo = Math.floorMod(Math.round(Math.toDegrees(ang) / 45.0), 8);
        // Flecha RELATIVA a donde mira el jugador (yRot 0 mira al +Z = sur; el azimut se
        // mide desde el este, de ahí el +90).
        double mirada = Math.toRadians(p.getYRot() + 90f);
        // When the wind angle equals the view angle, rel is 0 and the up arrow shows the wind
        // blowing in the direction the player faces.
        int rel = Math.floorMod(Math.round(Math.toDegrees(ang - mirada) / 45.0), 8);
        // km/h figurado = f·60.
        int kmh = (int) Math.round(f * 60.0);
        String txt = afuera
            ? net.mcreator.indtustrialbuild.energia.Viento.nombre(f)
                + "  " + Math.round(f * 100) + "%  ·  " + kmh + " km/h  ·  hacia "
                + RUMBOS[rumbo] + " " + FLECHAS[rel]
            : "Resguardado del viento";
        Font font = mc.font;
        // Width is the text plus margins, plus 34 pixels reserved for the force bar when outdoors.
        int w = font.width(txt) + 16 + (afuera ? 34 : 0);
        int h = 13;
        int sw = mc.getWindow().getGuiScaledWidth();
        // The configured scale is never taken below 0.5 for this bar.
        float esc = Math.max(0.5f, net.mcreator.indtustrialbuild.util.GafasConfig.escala());
        com.mojang.blaze3d.vertex.PoseStack pose = g.pose();
        pose.pushPose();
        // Centrada arriba.
        pose.translate(sw / 2f, 4, 0);
        pose.scale(esc, esc, 1f);
        int x = -w / 2;
        // The border is a one-pixel larger fill painted first, then covered by the body, leaving
        // only a one-pixel frame visible.
        g.fill(x - 1, -1, x + w + 1, h + 1, C_BORDER);
        g.fill(x, 0, x + w, h, 0xCC0A1A20);
        // Símbolo de viento a la izquierda.
        g.drawString(font, "\u224b", x + 4, 3, 0xFFBFE6FF, false);
        g.drawString(font, txt, x + 13, 3, afuera ? 0xFFDDF4FF : C_INACTIVE, false);
        if (afuera) {
            // Barra de fuerza a la derecha.
            int bx = x + w - 32, by = 5;
            g.fill(bx, by, bx + 28, by + 3, C_TRACK);
            // The bar is full at f = 1.55 or above. For example, f = 0.775 fills 14 of the 28
            // pixels.
            int lleno = (int) (28 * Math.min(1.0, f / 1.55));
            // Three colour bands, with thresholds at 0.45 and 1.05.
            int col = f < 0.45 ? 0xFF7FD8A0 : f < 1.05 ? 0xFFBFE6FF : 0xFFFF8C3A;
            g.fill(bx, by, bx + lleno, by + 3, col);
        }
        // Restores the pose so the panel and other layers are not scaled or shifted.
        pose.popPose();
    }

    // Adds 60 to each colour channel, capped at 255, and keeps alpha. For example, 0xFF00AAFF
    // becomes 0xFF3CE6FF.
    private static int brighten(int argb) {
        int a = (argb >> 24) & 0xFF;
        int r = Math.min(255, ((argb >> 16) & 0xFF) + 60);
        int g = Math.min(255, ((argb >> 8)  & 0xFF) + 60);
        int b = Math.min(255, ( argb        & 0xFF) + 60);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    // ── Panel ────────────────────────────────────────────────────────

    private static final int PANEL_W  = 200;  // anchura mínima
    // The panel width is always kept between PANEL_W and this value.
    private static final int PANEL_W_MAX = 260;
    private static final int LABEL_W  =  78;  // columna izquierda (etiqueta)
    private static final int PAD_X    =   7;  // margen horizontal
    private static final int PAD_Y    =   5;  // margen vertical
    private static final int ROW_H    =  12;  // altura por fila KV
    private static final int BAR_H    =   3;  // altura de la barra de progreso
    private static final int HEAD_H   =  14;  // altura de la cabecera

    private static void drawPanel(GuiGraphics g, Minecraft mc,
                                   String header, List<Row> rows) {
        Font font = mc.font;

        // ── Anchura: mide las etiquetas para poner la columna justa ───────
        int labelW = 40;
        // Starting minimums, so short content still gets sensible columns.
        int valorW = 60;
        for (Row r : rows) {
            if (r.type == Row.Type.DIVIDER) continue;
            // Dividers have no text and are ignored. The label column gets an 8-pixel gap after
            // the widest label.
            labelW = Math.max(labelW, font.width(r.label) + 8);
            valorW = Math.max(valorW, font.width(r.value));
        }
        // For example, a widest label column of 90 and a widest value of 150 give 14 + 240 = 254,
        // inside the 200..260 range. A very long header can also push the width up to 260.
        int panelW = Math.min(PANEL_W_MAX,
            Math.max(PANEL_W, Math.max(font.width("◈ " + header) + 14, 14 + labelW + valorW)));
        // The label column may take at most half the panel. The value column gets the rest minus
        // both side margins.
        labelW = Math.min(labelW, panelW / 2);
        int valorMax = panelW - PAD_X * 2 - labelW;

        // Altura total en la escala NATURAL: el tope usa esta altura para saber
        // cuánto entra en la pantalla.
        int panelH = HEAD_H + 5;
        // Each divider adds 4, each KV row 12, and each BAR row 12 + 3 + 2 = 17. This must stay in
        // step with the increments in the drawing loop below, or the background will not match the
        // content.
        for (Row row : rows) {
            if (row.type == Row.Type.DIVIDER) { panelH += 4; continue; }
            panelH += ROW_H;
            if (row.type == Row.Type.BAR) panelH += BAR_H + 2;
        }
        panelH += PAD_Y;

        // Escala configurable y con tope al tamaño de la ventana.
        int sw = mc.getWindow().getGuiScaledWidth();
        int sh = mc.getWindow().getGuiScaledHeight();
        float esc = net.mcreator.indtustrialbuild.util.GafasConfig.escala();
        // Leaves 40 scaled pixels of vertical margin. For example, a screen 240 high with a
        // 198-high panel allows at most 200/200 = 1.0.
        esc = Math.min(esc, (sh - 40f) / (panelH + 2));
        // Como mucho el 45% del ancho de la pantalla.
        esc = Math.min(esc, sw * 0.45f / (panelW + 2));
        // The 0.4 floor wins over both limits, so a very tall panel can still run past the bottom
        // of a small window.
        esc = Math.max(0.4f, esc);

        com.mojang.blaze3d.vertex.PoseStack pose = g.pose();
        pose.pushPose();
        // Anchored 8 pixels from the right edge and 30 from the top. Scaling happens around that
        // corner, so the panel shrinks toward the upper right.
        pose.translate(sw - 8, 30, 0);
        pose.scale(esc, esc, 1f);

        // Content is drawn leftward from x=0, so the right edge stays fixed whatever the width.
        int px = -panelW; // borde derecho en x=0 → panelW a la izquierda
        int py = 0;

        // ── Exterior — borde cian ─────────────────────────────────────────
        g.fill(px - 1, py - 1, px + panelW + 1, py + panelH + 1, C_BORDER);

        // ── Cabecera ──────────────────────────────────────────────────────
        g.fill(px, py, px + panelW, py + HEAD_H, C_BG_HEAD);
        // Línea de acento en el borde izquierdo
        g.fill(px, py, px + 3, py + HEAD_H, C_BORDER);
        // The header is trimmed to fit between the accent stripe margin and the right edge.
        g.drawString(font, cortar(font, "◈ " + header, panelW - PAD_X - 3), px + PAD_X,
            py + (HEAD_H - 8) / 2, C_HEADER, false);

        // ── Cuerpo ────────────────────────────────────────────────────────
        g.fill(px, py + HEAD_H, px + panelW, py + panelH, C_BG);

        // Separador bajo la cabecera
        g.fill(px, py + HEAD_H, px + panelW, py + HEAD_H + 1, C_BORDER);

        // The first row starts below the header, its one-pixel separator and the top padding.
        int curY = py + HEAD_H + 1 + PAD_Y;

        for (Row row : rows) {
            switch (row.type) {
                case KV -> {
                    // Etiqueta (recortada para que no acote el valor)
                    g.drawString(font, cortar(font, row.label, labelW - 4),
                        px + PAD_X, curY, C_LABEL, false);
                    // Valor
                    g.drawString(font, cortar(font, row.value, valorMax),
                        px + PAD_X + labelW, curY, row.valueColor, false);
                    // Each KV row advances by exactly ROW_H, matching the height measured earlier.
                    curY += ROW_H;
                }

                case BAR -> {
                    // Etiqueta + valor en la misma fila
                    g.drawString(font, cortar(font, row.label, labelW - 4),
                        px + PAD_X, curY, C_LABEL, false);
                    // Bar rows always draw their value text in C_VALUE, ignoring the row's
                    // valueColor.
                    g.drawString(font, cortar(font, row.value, valorMax),
                        px + PAD_X + labelW, curY, C_VALUE, false);
                    curY += ROW_H;

                    // Barra de progreso
                    int barX = px + PAD_X;
                    // The bar spans the full inner width, not just the value column.
                    int barW = panelW - PAD_X * 2;
                    // Track
                    g.fill(barX, curY, barX + barW, curY + BAR_H, C_TRACK);
                    // Relleno
                    int fill = (int)(barW * row.fraction);
                    if (fill > 0) {
                        g.fill(barX, curY, barX + fill, curY + BAR_H, row.barColor);
                    }
                    // Resplandor en el borde derecho del relleno
                    if (fill > 1) {
                        g.fill(barX + fill - 1, curY, barX + fill, curY + BAR_H,
                            brighten(row.barColor));
                    }
                    curY += BAR_H + 2;
                }

                case DIVIDER -> {
                    // A one-pixel line inset by the side margins, centred in the 4-pixel divider
                    // slot.
                    g.fill(px + PAD_X, curY + 1, px + panelW - PAD_X, curY + 2, C_SEPARATOR);
                    curY += 4;
                }
            }
        }
        pose.popPose();
    }

    /** Recorta un texto al ancho para que no acote la columna vecina. */
    private static String cortar(Font font, String s, int ancho) {
        // Text that fits is returned unchanged.
        if (font.width(s) <= ancho) return s;
        // Keeps the longest prefix that leaves room for the ellipsis. If the width is no larger
        // than the ellipsis itself, only the ellipsis remains.
        return font.plainSubstrByWidth(s, Math.max(0, ancho - font.width("…"))) + "…";
    }

    // ── Tipos internos ──────────────────────────────────────────────

    private static class Row {
        /**
         * Immutable HUD row. Only BAR uses fraction and barColor, and only KV and BAR use the text
         * fields.
         */
        enum Type { KV, BAR, DIVIDER }

        final Type   type;
        final String label;
        final String value;
        final int    valueColor;
        final int    barColor;
        final float  fraction; // 0..1 para BAR

        /**
         * Private, so rows are built through the factories or from within the enclosing class.
         */
        private Row(Type t, String lbl, String val, int vc, float frac, int bc) {
            this.type = t; this.label = lbl; this.value = val;
            this.valueColor = vc; this.fraction = frac; this.barColor = bc;
        }

        static Row kv(String label, String value, int color) {
            return new Row(Type.KV, label, value, color, 0f, 0);
        }

        static Row bar(String label, int current, int max, String unit, int barColor) {
            // The fraction is clamped to 0..1, and a non-positive max gives 0. For example, 4200
            // of 5000 gives 0.84 and the text "4200 EU  (84%)".
            float frac = max > 0 ? Math.max(0f, Math.min(1f, (float) current / max)) : 0f;
            int pct = max > 0 ? (int)(frac * 100) : 0;
            // Valor legible: "4200 EU  (84%)"
            String val = current + " " + unit + "  (" + pct + "%)";
            return new Row(Type.BAR, label, val, C_VALUE, frac, barColor);
        }

        static Row divider() {
            // Empty label and value, so width measurement skips it and drawing only paints the
            // line.
            return new Row(Type.DIVIDER, "", "", 0, 0f, 0);
        }
    }
}
