package net.mcreator.indtustrialbuild.procedures;

import java.util.Optional;

import net.mcreator.indtustrialbuild.block.entity.HornoInduccionBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Lógica de cocción del Horno de Inducción.
 *
 *   Fase 1 – CALENTAR / ENFRIAR:
 *     Si hay alguna línea válida o señal de redstone y energia >= 1:
 *         calor += 1 (máx. 10000); energia -= 1.
 *     En otro caso el calor baja 4 por tick hasta 0.
 *
 *   Fase 2 – HORNEAR (cuando calor > 0, hay línea válida y energia >= 15):
 *     energia -= 15;
 *     progreso += calor / 30.
 *
 *   Fase 3 – COMPLETAR (cuando progreso >= 4000):
 *     Mueve el resultado de cada línea válida a su slot de salida.
 */
public class HornoInduccionProcedure {

    // Energía consumida por tick durante el calentamiento.
    private static final double EU_POR_TICK_CALOR    = 1.0;
    // Energía consumida por tick durante el horneado.
    private static final double EU_POR_TICK_PROGRESO = 15.0;
    // Calor agregado por tick.
    private static final double CALOR_SUBE           = 1.0;
    // Calor perdido por tick cuando no se calienta.
    private static final double CALOR_BAJA           = 4.0;

    /**
     * Works on local copies of energia, calor and progreso and writes them back once at the end,
     * so all three phases see this tick's values.
     */
    public static void tick(Level world, BlockPos pos, BlockState state, BlockEntity entity) {
        if (world.isClientSide()) return;
        if (!(entity instanceof HornoInduccionBlockEntity horno)) return;

        double energia  = horno.energia;
        double calor    = horno.calor;
        double progreso = horno.progreso;

        // Line A uses slots 0 and 2, and line B uses slots 1 and 3.
        ItemStack inA  = horno.getItem(0);
        ItemStack outA = horno.getItem(2);
        ItemStack inB  = horno.getItem(1);
        ItemStack outB = horno.getItem(3);

        // ── ¿Hay recetas válidas en las líneas? ──────────────────────────────────
        Optional<SmeltingRecipe> recetaA = buscarReceta(world, inA);
        Optional<SmeltingRecipe> recetaB = buscarReceta(world, inB);
        // A line counts only when it has a smelting recipe and its output slot has room for the
        // result.
        boolean lineaAValida = recetaA.isPresent() && cabeSalida(world, outA, recetaA.get());
        boolean lineaBValida = recetaB.isPresent() && cabeSalida(world, outB, recetaB.get());
        boolean algunaValida = lineaAValida || lineaBValida;

        // ── ¿El botón/redstone está activo? ──────────────────────────────────────
        boolean redstoneActivo = world.hasNeighborSignal(pos);

        // ── FASE 1: Calentar (sube o baja calor según energía) ──────────────────
        if ((algunaValida || redstoneActivo) && energia >= EU_POR_TICK_CALOR) {
            calor = Math.min(10000.0, calor + CALOR_SUBE);
            energia -= EU_POR_TICK_CALOR;
        }
        // Sin actividad o sin energía para mantenerlo, el calor baja
        else {
            // Heat never goes below 0: with calor 3 it drops to 0, not -1.
            calor = Math.max(0, calor - Math.min(calor, CALOR_BAJA));
        }

        // ── FASE 2: Horneado (consume energía y avanza el progreso según el calor) ──
        if (calor > 0 && algunaValida && energia >= EU_POR_TICK_PROGRESO) {
            energia -= EU_POR_TICK_PROGRESO;
            // Speed grows with heat. At calor 300 progress rises 10 per tick, so an item takes 400
            // ticks. From cold, with heat rising 1 per tick, progress reaches 4000 after about 490
            // ticks.
            progreso += (1.0 * calor) / 30.0;
        }

        // ── FASE 3: Completar horneado ───────────────────────────────────────────
        boolean completado = (progreso >= 4000.0);

        if (completado) {
            progreso = 0;
            if (lineaAValida)
                completarLinea(world, horno, 0, 2, recetaA.get());
            if (lineaBValida)
                completarLinea(world, horno, 1, 3, recetaB.get());
        }

        horno.energia  = energia;
        horno.calor    = calor;
        horno.progreso = progreso;
        world.sendBlockUpdated(pos, state, state, 3);
        horno.setChanged();
    }

    private static Optional<SmeltingRecipe> buscarReceta(Level world, ItemStack entrada) {
        if (entrada.isEmpty()) return Optional.empty();
        var input = new SingleRecipeInput(entrada);
        return world.getRecipeManager()
            .getRecipeFor(RecipeType.SMELTING, input, world)
            .map(r -> r.value());
    }

    private static boolean cabeSalida(Level world, ItemStack salidaActual, SmeltingRecipe receta) {
        ItemStack resultado = receta.getResultItem(world.registryAccess());
        if (salidaActual.isEmpty()) return true;
        return ItemStack.isSameItemSameComponents(salidaActual, resultado)
            && salidaActual.getCount() + resultado.getCount() <= salidaActual.getMaxStackSize();
    }

    private static void completarLinea(Level world, HornoInduccionBlockEntity horno,
                                        int slotEntrada, int slotSalida,
                                        SmeltingRecipe receta) {
        ItemStack entrada = horno.getItem(slotEntrada);
        if (entrada.isEmpty()) return;
        // The result is copied so that growing or storing it never touches the recipe's own stack.
        ItemStack resultado = receta.getResultItem(world.registryAccess()).copy();
        ItemStack salidaActual = horno.getItem(slotSalida);
        if (salidaActual.isEmpty()) {
            horno.setItem(slotSalida, resultado);
        } else {
            salidaActual.grow(resultado.getCount());
            horno.setItem(slotSalida, salidaActual);
        }
        entrada.shrink(1);
        horno.setItem(slotEntrada, entrada);
    }
}
