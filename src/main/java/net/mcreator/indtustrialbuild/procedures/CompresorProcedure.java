/*
 * Runs one server tick of the compressor. It counts the upgrades in slots 3-6 to work out speed,
 * IE cost and capacity, and tops up IE from an RE battery in slot 1. It then advances progress
 * and, once progress reaches the limit, puts the recipe result into slot 2 and removes the
 * recipe's input count from slot 0. State that carries across ticks lives in the block entity's
 * recipe, progreso, energia and voltajeRecibido fields. The recipe flag set on one tick is what
 * lets IE drain and progress advance on the following ticks.
 */
package net.mcreator.indtustrialbuild.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.CompresorBlockEntity;
import net.mcreator.indtustrialbuild.init.CompresorRecipeRegistrar;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.item.BateriaREItem;
import net.mcreator.indtustrialbuild.recipe.CompresorRecipe;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class CompresorProcedure {
    // ---- Constantes base editables ----
    // IE por tick que consume mientras procesa.
    private static final double IE_POR_TICK_BASE = 3.0;
    // Ticks para completar una compresión.
    private static final int PROGRESO_MAX_BASE = 200;
    // Capacidad de IE base antes de mejoras.
    private static final double ENERGIA_MAX_BASE = 1800.0;
    // Cada nivel de Mejora de frecuencia multiplica velocidad y coste extra por esto.
    private static final double FACTOR_OVERCLOCKER = 2.0;
    // Capacidad extra de IE aportada por cada Mejora de almacenamiento.
    private static final double BONUS_ALMACENAMIENTO = 1000.0;

    /**
     * Lógica del Compresor por TICK. Usa el IItemHandler del BlockEntity
     * (slot 0 = input, slot 1 = batería, slot 2 = output principal, 3-6 = mejoras).
     */
    public static void execute(LevelAccessor world, double x, double y, double z) {
        // Only the server changes state; clients see the result through the sendUpdate calls.
        if (!world.isClientSide()) {
            if (world instanceof Level level) {
                BlockPos pos = BlockPos.containing(x, y, z);
                if (world.getBlockEntity(pos) instanceof CompresorBlockEntity compresorEntity) {
                    // The item handler is queried at the block's own position with a null side;
                    // without it no slot can be read, so the tick stops at the next check.
                    IItemHandler itemHandler = null;
                    if (world instanceof ILevelExtension ext)
                        itemHandler = ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
                    if (itemHandler == null) return;
                    // These are copies used as a snapshot for checks; the handler's real slots are
                    // changed only through setStackInSlot further down.
                    ItemStack slot0 = itemHandler.getStackInSlot(0).copy();
                    ItemStack slot2= itemHandler.getStackInSlot(2).copy();
                    // These locals mirror the entity fields, and energia is written back to the
                    // entity every time it changes so the two stay in step.
                    double recipe = compresorEntity.recipe;
                    double progreso = compresorEntity.progreso;
                    double energia  = compresorEntity.energia;
                    // ---- Contar mejoras instaladas en slots 3-6 ----
                    int numOverclocker = 0, numAlmacenamiento = 0;
                    // Each non-empty upgrade slot counts once no matter its stack size, and items
                    // other than the two known upgrades are ignored.
                    for (int i = 3; i <= 6; i++) {
                        ItemStack mejora = itemHandler.getStackInSlot(i);
                        if (!mejora.isEmpty()) {
                            if (mejora.getItem() == IndtustrialbuildModItems.MEJORA_SUBIR_FRECUENCIA.get()) numOverclocker++;
                            else if (mejora.getItem() == IndtustrialbuildModItems.MEJORA_ALMACENAMIENTO.get()) numAlmacenamiento++;
                        }
                    }

                    // Multiplicador de velocidad/consumo según voltaje del bloque
                    double factorTier = EnergiaRedProcedure.factorTierPorVoltaje(compresorEntity.voltajeRecibido);
                    // The received voltage is consumed on read, so it has to be delivered again
                    // every tick to keep its speed factor.
                    compresorEntity.voltajeRecibido = 0;

                    // ---- Aplicar efectos de las mejoras (incluido tier) ----
                    double factorVelocidad = factorTier * Math.pow(FACTOR_OVERCLOCKER, numOverclocker);
                    double iePorTick       = IE_POR_TICK_BASE * factorVelocidad;
                    // The int cast truncates (200/3 gives 66), and Math.max keeps the limit at 1
                    // or more when factorVelocidad is above 200.
                    int    progresoMax     = (int) Math.max(1, PROGRESO_MAX_BASE / factorVelocidad);
                    double energiaMax      = ENERGIA_MAX_BASE + numAlmacenamiento * BONUS_ALMACENAMIENTO;

                    // These limits are published every tick, even when idle. Removing a storage
                    // upgrade therefore clamps the stored IE down on the very next tick.
                    compresorEntity.energiaMax = energiaMax;
                    compresorEntity.progresoMax = progresoMax;
                    if (compresorEntity.energia > energiaMax) {
                        compresorEntity.energia = energiaMax;
                        energia = energiaMax;
                    }

                    // ---- Sin input: reset ----
                    if (slot0.isEmpty()) {
                        // An empty input discards both progress and the recipe flag, so taking the
                        // input out loses partial work.
                        compresorEntity.progreso = 0;
                        compresorEntity.recipe   = 0;
                        sendUpdate(level, pos);
                        return;
                    }

                    // ---- Carga batería RE (RE → IE, ratio 1:1) ----
                    ItemStack bateria = itemHandler.getStackInSlot(1);
                    // At most 100 IE moves per tick, also limited by the battery charge and the
                    // free space. Example: a charge of 250 with energia at 1750 of 1800 moves 50.
                    if (!bateria.isEmpty() && bateria.getItem() == IndtustrialbuildModItems.BATERIA_RE.get()) {
                        double cargaBat = BateriaREItem.getCarga(bateria);
                        if (cargaBat > 0 && energia < energiaMax) {
                            double transferir = Math.min(100.0, Math.min(cargaBat, energiaMax - energia));
                            BateriaREItem.setCarga(bateria, cargaBat - transferir);
                            // The charge was changed on the stack returned by getStackInSlot; it
                            // is written back only when the handler is modifiable.
                            if (itemHandler instanceof IItemHandlerModifiable mod)
                                mod.setStackInSlot(1, bateria);
                            energia += transferir;
                            compresorEntity.energia = energia;
                            sendUpdate(level, pos);
                        }
                    }

                    // ---- ¿Hay IE suficiente? ----
                    if (energia < iePorTick) return;

                    // ---- Slot 2 lleno al máximo: no hay espacio para resultados ----
                    if (!slot2.isEmpty() && slot2.getCount() >= 64) return;

                    // ---- Drenar IE ----
                    if(recipe > 0) {
                        // IE drains and progress grows only while the recipe flag is set from an
                        // earlier tick. Progress always rises by 1; speed acts only through the
                        // smaller progresoMax.
                        energia -= iePorTick;
                        compresorEntity.energia = energia;

                        // ---- Avanzar progreso ----
                        progreso += 1;
                        compresorEntity.progreso = progreso;
                        sendUpdate(level, pos);
                    }

                    // ---- Buscar receta para el input actual (sorted smallest cantidadIn first) ----
                    List<RecipeHolder<CompresorRecipe>> candidatos = level.getRecipeManager()
                            .getRecipesFor(CompresorRecipeRegistrar.TYPE.get(), new SingleRecipeInput(slot0), level);
                    // Matching recipes are tried from smallest cantidadIn up. The first one whose
                    // result item fits the slot 2 snapshot is chosen: slot 2 must be empty, or
                    // hold the same item below 64.
                    CompresorRecipe receta = candidatos.stream()
                            .map(RecipeHolder::value)
                            .sorted(Comparator.comparingInt(CompresorRecipe::getCantidadIn))
                            .filter(r -> puede(slot2, r.getResultItem(level.registryAccess()).getItem()))
                            .findFirst()
                            .orElse(null);

                    // With no usable recipe, the flag and progress are cleared, so the next valid
                    // input starts from zero.
                    if (receta == null) {
                        // Sin receta válida o slot2 lleno → reset
                        compresorEntity.recipe = 0;
                        compresorEntity.progreso = 0;
                        sendUpdate(level, pos);
                        return;
                    }

                    // The result is copied so that placing or growing it in slot 2 never changes
                    // the recipe's own stack.
                    ItemStack resultado = receta.getResultItem(level.registryAccess()).copy();
                    int cantidadIn     = receta.getCantidadIn();

                    // Setting the flag here is what makes the next tick start draining IE and
                    // counting progress.
                    if (compresorEntity.recipe == 0) {
                        compresorEntity.recipe = 1;
                    }

                    // Progress is re-read from the entity, which already holds this tick's
                    // increment when the flag was set.
                    progreso = compresorEntity.progreso;
                    // ---- ¿Terminó la compresión? ----
                    if (progreso >= progresoMax && !resultado.isEmpty()
                            && itemHandler instanceof IItemHandlerModifiable mod) {
                        // Slot 2 is checked again from the handler. Returning when the result
                        // doesn't fit leaves progress at or above the limit, so completion is
                        // retried each tick while IE keeps draining.
                        ItemStack slot2actual = mod.getStackInSlot(2).copy();

                        if(slot2actual.isEmpty()) {
                            // Slot vacío: meter resultado directamente
                            mod.setStackInSlot(2, resultado);
                        } else if(slot2actual.getItem() == resultado.getItem() && slot2actual.getCount() + resultado.getCount() <= 64) {
                            // Mismo item y cabe: sumar
                            slot2actual.grow(resultado.getCount());
                            mod.setStackInSlot(2, slot2actual);
                        } else {
                            // Slot2 tiene item diferente o no cabe: esperar
                            return;
                        }

                        // Consumir input según cantidadIn de la receta
                        ItemStack slot0actual = mod.getStackInSlot(0).copy();
                        // The recipe's cantidadIn is removed from a copy of slot 0, and the copy
                        // is stored back through the handler.
                        slot0actual.shrink(cantidadIn);
                        mod.setStackInSlot(0, slot0actual);

                        // Clearing the flag means the next compression again waits one tick before
                        // it starts draining.
                        compresorEntity.progreso = 0;
                        compresorEntity.recipe   = 0;
                        sendUpdate(level, pos);
                    }
                }
            }
        }
    }

    // ---- Helpers ----

    private static boolean puede(ItemStack slot2, Item item) {
        // The limit is a fixed 64 rather than the item's own maximum stack size.
        return slot2.isEmpty() || (slot2.getItem() == item && slot2.getCount() < 64);
    }

    /**
     * The unchanged block state is re-sent so that clients receive the entity's updated fields.
     */
    private static void sendUpdate(Level level, BlockPos pos) {
        BlockState bs = level.getBlockState(pos);
        level.sendBlockUpdated(pos, bs, bs, 3);
    }
}
