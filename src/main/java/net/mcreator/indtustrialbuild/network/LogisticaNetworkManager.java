package net.mcreator.indtustrialbuild.network;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import net.mcreator.indtustrialbuild.block.entity.LogisticaPipeBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaProveedoraBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Red logística (patrón Singleton).
 * El ítem en tránsito vive en cada {@link LogisticaPipeBlockEntity} (stack + transitStartTick);
 * esta clase reparte el trabajo:
 *
 * <ul>
 *   <li>{@link #intentarPedido}: búsqueda de ruta inversa al pedir un ítem (BFS desde la
 *       tubería de origen, marcando {@code rutaSiguiente} a lo largo del camino).</li>
 *   <li>{@link #tickMover}: avance de un ítem de tubo a tubo.</li>
 * </ul>
 */
public final class LogisticaNetworkManager {

    /**
     * All transit state lives in the pipe entities, so this one shared instance holds nothing per
     * world or per pipe.
     */
    private static final LogisticaNetworkManager INSTANCE = new LogisticaNetworkManager();

    /** Timeout de un viaje: ~5 s. Si no llega en eso, el ítem "se atasca" y cae como drop. */
    private static final int ATASCO_TICKS = 100;

    public static LogisticaNetworkManager getInstance() {
        return INSTANCE;
    }

    private LogisticaNetworkManager() {}

    /**
     * Pedido desde una tubería de origen: búsqueda de ruta inversa + extracción.
     * @param filtro ítem (tipo y componentes) a traer.
     * @return true si se extrajo el ítem de un inventario.
     */
    public boolean intentarPedido(Level level, BlockPos origenPos, ItemStack filtro) {
        if (filtro.isEmpty()) return false;

        // BFS por las tuberías conectadas desde el origen hasta el primer proveedor con el ítem.
        Queue<BlockPos> frontera = new ArrayDeque<>();
        Map<BlockPos, BlockPos> vieneDe = new HashMap<>(); // hijo -> padre (camino)
        Set<BlockPos> visitado = new HashSet<>();
        frontera.add(origenPos);
        // The origin is marked visited so the search never loops back to it. If the origin itself
        // is an idle provider, it is chosen and no route is written.
        visitado.add(origenPos);

        BlockPos proveedorPos = null;
        Direction caraExtraccion = null;

        while (!frontera.isEmpty()) {
            BlockPos actual = frontera.poll();
            // If the origin is not a pipe, the search ends here and false is returned.
            if (!(level.getBlockEntity(actual) instanceof LogisticaPipeBlockEntity pipeActual)) {
                continue;
            }

            // ¿Proveedor ocioso por alguna de sus caras?
            if (pipeActual instanceof TuberiaProveedoraBlockEntity && pipeActual.getStack().isEmpty()) {
                Direction cara = buscarCaraConItem(level, actual, filtro);
                if (cara != null) {
                    proveedorPos = actual;
                    caraExtraccion = cara;
                    break;
                }
            }

            // Only this pipe's connection is checked, not the neighbour's. The provider with the
            // fewest pipes in between wins; ties follow the order of Direction.values().
            for (Direction dir : Direction.values()) {
                if (!pipeActual.isConnected(dir)) continue;
                BlockPos vecino = actual.relative(dir);
                if (visitado.contains(vecino)) continue;
                // Only idle pipes (no item, no pending route) can carry the requested item.
                if (level.getBlockEntity(vecino) instanceof LogisticaPipeBlockEntity v && v.getStack().isEmpty()
                        && (v.rutaSiguiente == null || level.getGameTime() > v.rutaVence)) {
                    visitado.add(vecino);
                    vieneDe.put(vecino, actual);
                    frontera.add(vecino);
                }
            }
        }

        if (proveedorPos == null) return false; // sin ruta o sin proveedor ocioso

        if (!(level.getBlockEntity(proveedorPos) instanceof TuberiaProveedoraBlockEntity proveedor)) {
            return false;
        }
        ItemStack extraido = proveedor.extraer(level, caraExtraccion, filtro);
        // Extraction happens before any route is written, so a failed extraction leaves no stale
        // rutaSiguiente behind.
        if (extraido.isEmpty()) return false;

        // Reconstrucción: por cada nodo del camino el padre es la salida hacia el origen.
        BlockPos actual = proveedorPos;
        long vence = level.getGameTime();
        // Each pipe on the path points to its parent. For origin O, pipe A and provider P, P
        // points to A and A points to O; the origin gets no route.
        while (!actual.equals(origenPos)) {
            BlockPos haciaOrigen = vieneDe.get(actual);
            if (haciaOrigen == null) break;
            Direction dir = Direction.fromDelta(
                    haciaOrigen.getX() - actual.getX(),
                    haciaOrigen.getY() - actual.getY(),
                    haciaOrigen.getZ() - actual.getZ());
            // The item leaves each pipe, or is dropped, within ATASCO_TICKS + 10 ticks.
            vence += ATASCO_TICKS + 10;
            if (dir != null && level.getBlockEntity(actual) instanceof LogisticaPipeBlockEntity p) {
                p.rutaSiguiente = dir;
                p.rutaVence = vence;
            }
            actual = haciaOrigen;
        }

        proveedor.setStack(extraido);
        proveedor.setLastInputDir(caraExtraccion); // el ítem entra por la cara del inventario
        // Starting the timer now keeps the item in the provider for at least 10 ticks.
        proveedor.transitStartTick = level.getGameTime();
        proveedor.setChanged();
        level.sendBlockUpdated(proveedorPos, proveedor.getBlockState(), proveedor.getBlockState(), 3);
        return true;
    }

    /** Primera cara del proveedor con un ItemStack igual al filtro, o null. */
    private Direction buscarCaraConItem(Level level, BlockPos proveedorPos, ItemStack filtro) {
        for (Direction dir : Direction.values()) {
            BlockPos vecino = proveedorPos.relative(dir);
            if (level.getBlockEntity(vecino) instanceof LogisticaPipeBlockEntity) continue; // red interna
            IItemHandler handler = level.getCapability(Capabilities.ItemHandler.BLOCK, vecino, dir.getOpposite());
            if (handler == null) continue;
            for (int slot = 0; slot < handler.getSlots(); slot++) {
                ItemStack s = handler.getStackInSlot(slot);
                if (s.isEmpty()) continue;
                // Sólo cuenta el ítem pedido (tipo+componentes); lo demás del inventario se ignora.
                if (ItemStack.isSameItemSameComponents(s, filtro)) return dir;
            }
        }
        return null;
    }

    /**
     * Mueve el ítem del tubo al siguiente, como mucho cada 10 ticks; pasado ATASCO_TICKS
     * en el mismo tubo lo suelta como drop.
     */
    public void tickMover(Level level, BlockPos pos, LogisticaPipeBlockEntity pipe) {
        if (level.isClientSide) return;
        // Moves happen only on ticks divisible by 10, so an item that arrived at tick 25 can first
        // move at tick 40.
        if (level.getGameTime() % 10 != 0) return;

        ItemStack stack = pipe.getStack();
        if (stack.isEmpty()) return;

        // Al menos 10 ticks en cada tubo.
        if (level.getGameTime() - pipe.transitStartTick < 10) return;

        // Atasco: demasiado tiempo en el mismo tubo.
        if (level.getGameTime() - pipe.transitStartTick > ATASCO_TICKS) {
            // Checked only every 10 ticks: an item placed at tick 20 drops at tick 130, the first
            // such tick more than 100 ticks later.
            Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), stack);
            pipe.setStack(ItemStack.EMPTY);
            pipe.setChanged();
            level.sendBlockUpdated(pos, pipe.getBlockState(), pipe.getBlockState(), 3);
            return;
        }

        // 1) Dirección planificada por el BFS del pedido, ya consumida. 2) Si no la hay,
        //    una salida libre elegida por el propio tubo.
        Direction salida = pipe.rutaSiguiente;
        // Cleared even if the move below fails, so a retry uses elegirSalidaLibre instead.
        pipe.rutaSiguiente = null;
        if (salida == null) {
            salida = pipe.elegirSalidaLibre(stack);
        }
        if (salida == null) {
            // Sin salida por la red: entregar a un inventario externo adyacente.
            entregarAInventarioExterno(level, pos, pipe, stack);
            return;
        }
        if (!pipe.isConnected(salida)) return; // salida sin conexión

        BlockPos vecinoPos = pos.relative(salida);
        if (!(level.getBlockEntity(vecinoPos) instanceof LogisticaPipeBlockEntity vecino)) return;
        // One item per pipe; waiting here still counts toward the jam timeout.
        if (!vecino.getStack().isEmpty()) return; // vecino ocupado: esperar a que salga

        vecino.setStack(stack);
        vecino.setLastInputDir(salida.getOpposite()); // entra por la cara que mira a este tubo
        // The neighbour's timer starts fresh, so each pipe gets its own 10- and 100-tick windows.
        vecino.transitStartTick = level.getGameTime();
        vecino.setChanged();
        level.sendBlockUpdated(vecinoPos, vecino.getBlockState(), vecino.getBlockState(), 3);

        pipe.setStack(ItemStack.EMPTY);
        pipe.setChanged();
        level.sendBlockUpdated(pos, pipe.getBlockState(), pipe.getBlockState(), 3);
    }

    /// Autoexport: un tubo sin salida por la red empuja el ítem a un inventario NO-logística
    /// adyacente (cofre, máquina). Se salta la cara de entrada (no devuelve el ítem al donante).
    private void entregarAInventarioExterno(Level level, BlockPos pos, LogisticaPipeBlockEntity pipe, ItemStack stack) {
        for (Direction dir : Direction.values()) {
            if (dir == pipe.getLastInputDir()) continue;
            BlockPos vecino = pos.relative(dir);
            if (level.getBlockEntity(vecino) instanceof LogisticaPipeBlockEntity) continue; // red interna
            IItemHandler handler = level.getCapability(Capabilities.ItemHandler.BLOCK, vecino, dir.getOpposite());
            if (handler == null) continue;
            // Inserts for real and stops at the first face that took anything. With 64 items and
            // 40 accepted, 24 stay in the pipe and the timer is not reset.
            ItemStack resto = ItemHandlerHelper.insertItemStacked(handler, stack, false);
            if (resto.getCount() < stack.getCount()) {
                pipe.setStack(resto);
                pipe.setChanged();
                level.sendBlockUpdated(pos, pipe.getBlockState(), pipe.getBlockState(), 3);
                return;
            }
        }
        // Sin destino que lo acepte: el ítem se queda en el tubo.
    }
}
