package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.entity.CentrifugaGasBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.IntercambiadorCalorBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * IntercambiadorCalorProcedure — extrae calor de la centrífuga adyacente
 * hacia la celda refrigerante colocada en el slot 0 del intercambiador.
 *
 * Las celdas absorben calor (más rápido con celdas de mayor capacidad):
 *   CELDA_REFRIGERANTE_10K  → 3 HC/tick, 10 000 HC totales
 *   CELDA_REFRIGERANTE_50K  → 5 HC/tick, 50 000 HC totales
 *   CELDA_REFRIGERANTE_100K → 8 HC/tick, 100 000 HC totales
 * Al llenarse, la celda pasa a CELDA_CALIENTE en el slot 1 y el contenedor vacío se suelta encima.
 */
public class IntercambiadorCalorProcedure {

    // HC extraídos del calor de la centrífuga por tick según tipo de celda
    private static final int HC_10K  = 3;
    private static final int HC_50K  = 5;
    private static final int HC_100K = 8;

    public static void tick(Level world, BlockPos pos, BlockState state, IntercambiadorCalorBlockEntity be) {
        if (world.isClientSide()) return;

        // ── BUSCAR CENTRÍFUGA ADYACENTE ──────────────────────────────────────────
        CentrifugaGasBlockEntity centrifuga = null;
        // Only the first neighbour in Direction.values() order that is a centrifuge with heat is
        // drained. Cold centrifuges are skipped.
        for (Direction dir : Direction.values()) {
            BlockEntity adj = world.getBlockEntity(pos.relative(dir));
            if (adj instanceof CentrifugaGasBlockEntity cg && cg.calor > 0) {
                centrifuga = cg;
                break;
            }
        }
        if (centrifuga == null) return;

        // ── VERIFICAR CELDA EN SLOT 0 ────────────────────────────────────────────
        ItemStack celdaSlot = be.getItem(0);
        if (celdaSlot.isEmpty()) return;

        // ── DETERMINAR TIPO DE CELDA ─────────────────────────────────────────────
        int hcPorTick;
        int capacidad;
        if (celdaSlot.is(IndtustrialbuildModItems.CELDA_REFRIGERANTE_100K.get())) {
            hcPorTick  = HC_100K;
            capacidad  = 100_000;
        } else if (celdaSlot.is(IndtustrialbuildModItems.CELDA_REFRIGERANTE_50K.get())) {
            hcPorTick  = HC_50K;
            capacidad  = 50_000;
        } else if (celdaSlot.is(IndtustrialbuildModItems.CELDA_REFRIGERANTE_10K.get())) {
            hcPorTick  = HC_10K;
            capacidad  = 10_000;
        } else {
            return; // no es una celda válida
        }

        // Una celda llena espera, saturada y sin absorber, a que haya lugar para su celda
        // caliente en el slot 1 (CELDA_CALIENTE no se apila).
        ItemStack salidaSlot = be.getItem(1);
        Item caliente = IndtustrialbuildModItems.CELDA_CALIENTE.get();
        boolean salidaLibre = salidaSlot.isEmpty() || (salidaSlot.is(caliente) && salidaSlot.getCount() < salidaSlot.getMaxStackSize());
        if (be.celdaTimer >= capacidad && !salidaLibre) return;

        // ── TRANSFERIR CALOR ─────────────────────────────────────────────────────
        int absorber = Math.min(hcPorTick, centrifuga.calor);
        centrifuga.calor -= absorber;
        centrifuga.setChanged();

        // ── ACUMULAR HC DENTRO DE LA CELDA ───────────────────────────────────────
        be.celdaTimer += absorber;

        // ── CELDA LLENA → CONVERTIR A CELDA_CALIENTE ─────────────────────────────
        if (be.celdaTimer >= capacidad && salidaLibre) {
            be.celdaTimer = 0;

            // Consumir la celda
            celdaSlot.shrink(1);

            // Añadir CELDA_CALIENTE al slot 1 (stackea con las demás calientes)
            if (salidaSlot.isEmpty()) {
                be.setItem(1, new ItemStack(caliente, 1));
            } else if (salidaSlot.is(caliente) && salidaSlot.getCount() < salidaSlot.getMaxStackSize()) {
                salidaSlot.grow(1);
            }

            // Dropear el contenedor vacío en el suelo
            Item vacia;
            if (capacidad == 100_000) vacia = IndtustrialbuildModItems.CELDA_REFRIGERANTE_100K_VACIO.get();
            else if (capacidad == 50_000)  vacia = IndtustrialbuildModItems.CELDA_REFRIGERANTE_50K_VACIO.get();
            else                           vacia = IndtustrialbuildModItems.CELDA_VACIA.get();
            ItemEntity drop = new ItemEntity(world,
                pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5,
                new ItemStack(vacia, 1));
            drop.setDefaultPickUpDelay();
            world.addFreshEntity(drop);
        }

        // This is reached only while a warm centrifuge and a valid cell are present.
        // UPDATE_CLIENTS syncs without notifying neighbours.
        be.setChanged();
        BlockState bs = world.getBlockState(pos);
        world.sendBlockUpdated(pos, bs, bs, Block.UPDATE_CLIENTS);
    }
}
