/*
 * Runs one tick of the electric furnace at the given position, reading and writing the block
 * entity's recipe, progreso, energia, energiaMax, progresoMax and voltajeRecibido fields. Slot 0
 * is the input, slot 1 a battery, slot 2 the output, and slots 3 to 6 hold upgrades. Each call
 * derives speed and capacity from the received voltage and the upgrades, then tops up energy from
 * the battery. It then looks up a vanilla smelting recipe before the custom type, spends energy to
 * advance progress, and on completion moves the result and consumes input. Because voltajeRecibido
 * is zeroed here, it must be set again before each call to keep the tier.
 */
package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.entity.HornoElectricoBlockEntity;
import net.mcreator.indtustrialbuild.init.HornoElectricoRecipeRegistrar;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.item.BateriaREItem;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Controlador del Horno Eléctrico con tiers de voltaje.
 *
 * Mecánica:
 *  - Consume iePorTick cada tick cuando hay receta activa y energía suficiente.
 *  - El multiplicador de velocidad se calcula según el voltajeRecibido del bloque
 *    y las mejoras de frecuencia instaladas.
 *  - Al llegar progreso a progresoMax, mueve el resultado al slot de salida.
 *  - Acepta recetas vanilla (horno normal) y recetas custom del horno eléctrico.
 */
public class HornoElectricoProcedure {

    private static final double IE_POR_TICK_BASE  = 3.0;
    private static final int    PROGRESO_MAX_BASE = 200;    // 10s base sin mejoras de tier
    private static final double ENERGIA_MAX_BASE  = 1800.0; // 600 ticks × 3 EU
    private static final double FACTOR_OVERCLOCKER  = 2.0;
    private static final double BONUS_ALMACENAMIENTO = 1000.0;

    public static void execute(LevelAccessor world, double x, double y, double z) {
        if (world.isClientSide()) return;
        if (!(world instanceof Level level)) return;
        BlockPos pos = BlockPos.containing(x, y, z);
        if (!(world.getBlockEntity(pos) instanceof HornoElectricoBlockEntity hornoEntity)) return;

        IItemHandler itemHandler = null;
        if (world instanceof ILevelExtension _ext) {
            itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
        }
        if (itemHandler == null) return;

        // Snapshots of the input and output stacks; slot0 is the recipe input and slot2 is only
        // used for the space check, while completion re-reads both slots from the handler.
        ItemStack slot0 = itemHandler.getStackInSlot(0).copy();
        ItemStack slot2 = itemHandler.getStackInSlot(2).copy();

        double recipe   = hornoEntity.recipe;
        double progreso = hornoEntity.progreso;
        double energia  = hornoEntity.energia;

        // ── Leer mejoras desde slots 3-6 ─────────────────────────────────────────
        int numOverclocker = 0;
        int numAlmacenamiento = 0;
        // Each upgrade slot counts once regardless of stack size, so at most four upgrades of
        // either kind are counted.
        for (int i = 3; i <= 6; i++) {
            ItemStack mejora = itemHandler.getStackInSlot(i);
            if (mejora.isEmpty()) continue;
            if (mejora.getItem() == IndtustrialbuildModItems.MEJORA_SUBIR_FRECUENCIA.get()) {
                numOverclocker++;
            } else if (mejora.getItem() == IndtustrialbuildModItems.MEJORA_ALMACENAMIENTO.get()) {
                numAlmacenamiento++;
            }
        }

        // ── Calcular velocidad según tier de voltaje ──────────────────────────────
        // El multiplicador base de voltaje se multiplica por el factor de velocidad de las mejoras
        double factorTier = EnergiaRedProcedure.factorTierPorVoltaje(hornoEntity.voltajeRecibido);
        // Resetear voltaje recibido para que tenga que ser renovado cada ciclo
        hornoEntity.voltajeRecibido = 0;

        // The speed factor is the voltage tier factor times 2 per overclocker; if factorTier is 1
        // with one overclocker, it is 2, giving 6 energy per tick and a progresoMax of 100 ticks.
        double factorVelocidad = factorTier * Math.pow(FACTOR_OVERCLOCKER, numOverclocker);
        double iePorTick       = IE_POR_TICK_BASE * factorVelocidad;
        // Integer truncation rounds down (factor 3 gives 66), and the floor of 1 keeps a
        // completion threshold even when the factor exceeds 200.
        int progresoMax        = (int) Math.max(1, PROGRESO_MAX_BASE / factorVelocidad);
        // Each storage upgrade adds 1000, so two upgrades give 3800.
        double energiaMax      = ENERGIA_MAX_BASE + (numAlmacenamiento * BONUS_ALMACENAMIENTO);

        hornoEntity.energiaMax       = energiaMax;
        hornoEntity.progresoMax      = progresoMax;
        // Clamps stored energy when the capacity shrinks, for example 2800 stored drops to 1800
        // after the only storage upgrade is removed.
        if (hornoEntity.energia > energiaMax) {
            hornoEntity.energia = energiaMax;
            energia = energiaMax;
        }

        // ── Sin entrada → resetear ────────────────────────────────────────────────
        if (slot0.isEmpty()) {
            hornoEntity.progreso = 0;
            hornoEntity.recipe   = 0;
            sendUpdate(level, pos);
            return;
        }

        // ── Recargar energía desde batería en slot 1 ─────────────────────────────
        if (itemHandler instanceof IItemHandlerModifiable _modBat) {
            ItemStack bateria = _modBat.getStackInSlot(1).copy();
            if (!bateria.isEmpty() && bateria.getItem() == IndtustrialbuildModItems.BATERIA_RE.get()) {
                double carga = BateriaREItem.getCarga(bateria);
                if (carga > 0 && energia < energiaMax) {
                    // At most 100 per tick, further limited by the battery's charge and the free
                    // space; a charge of 50 with 400 free moves 50.
                    double transferir = Math.min(100.0, Math.min(carga, energiaMax - energia));
                    ItemStack bateriaActualizada = bateria.copy();
                    BateriaREItem.setCarga(bateriaActualizada, carga - transferir);
                    _modBat.setStackInSlot(1, bateriaActualizada);
                    energia += transferir;
                    hornoEntity.energia = energia;
                    sendUpdate(level, pos);
                }
            }
        }

        // ── Sin energía suficiente → pausar ──────────────────────────────────────
        if (energia < iePorTick) return;

        // ── Buscar receta ─────────────────────────────────────────────────────────
        var input = new SingleRecipeInput(slot0);
        // Vanilla smelting is checked first, so an input that also matches a custom recipe yields
        // the vanilla result and consumes one item.
        var recipeOpt = level.getRecipeManager()
            .getRecipeFor(RecipeType.SMELTING, input, level)
            .map(r -> r.value());

        ItemStack resultado = ItemStack.EMPTY;
        // Vanilla recipes consume one input item; custom recipes replace this with their own input
        // count.
        int cantidadIn = 1;
        if (recipeOpt.isPresent()) {
            resultado = recipeOpt.get().getResultItem(level.registryAccess()).copy();
            // The recipe marker is 1 for a vanilla match, 2 for a custom match and 0 when nothing
            // is being processed.
            hornoEntity.recipe = 1.0;
        } else {
            var custom = level.getRecipeManager()
                .getRecipeFor(HornoElectricoRecipeRegistrar.TYPE.get(), input, level);
            if (custom.isPresent()) {
                resultado = custom.get().value().getResultItem(level.registryAccess()).copy();
                cantidadIn = custom.get().value().getCantidadIn();
                hornoEntity.recipe = 2.0;
            }
        }

        if (resultado.isEmpty()) {
            hornoEntity.recipe   = 0;
            hornoEntity.progreso = 0;
            sendUpdate(level, pos);
            return;
        }

        // ── Verificar espacio en slot de salida ───────────────────────────────────
        if (!slot2.isEmpty() && (!ItemStack.isSameItemSameComponents(slot2, resultado)
            || slot2.getCount() + resultado.getCount() > 64)) return;

        // ── Consumir energía y avanzar progreso ───────────────────────────────────
        energia -= iePorTick;
        hornoEntity.energia = energia;
        progreso += 1;
        hornoEntity.progreso = progreso;
        sendUpdate(level, pos);

        // ── ¿Proceso completo? → hornear ─────────────────────────────────────────
        if (progreso >= progresoMax) {
            if (itemHandler instanceof IItemHandlerModifiable _mod) {
                ItemStack slot2actual = _mod.getStackInSlot(2).copy();
                if (slot2actual.isEmpty()) {
                    _mod.setStackInSlot(2, resultado);
                } else {
                    slot2actual.grow(resultado.getCount());
                    _mod.setStackInSlot(2, slot2actual);
                }
                ItemStack slot0actual = _mod.getStackInSlot(0).copy();
                // Input is taken after the output is filled, using the count chosen during the
                // recipe lookup.
                slot0actual.shrink(cantidadIn);
                _mod.setStackInSlot(0, slot0actual);
                hornoEntity.progreso = 0;
                hornoEntity.recipe   = 0;
                sendUpdate(level, pos);
            }
        }
    }

    private static void sendUpdate(Level level, BlockPos pos) {
        var bs = level.getBlockState(pos);
        // Old and new states are the same, so this only marks the block for a client resync; flag
        // 3 combines neighbour notification and client update.
        level.sendBlockUpdated(pos, bs, bs, 3);
    }
}
