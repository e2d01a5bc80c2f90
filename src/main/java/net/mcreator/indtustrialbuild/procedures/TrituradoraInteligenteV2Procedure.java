/*
 * Runs one server tick of a crushing machine. Its block entity holds the input in slot 0, a
 * battery in slot 1, the output in slot 2 and upgrades in slots 3 to 6. The upgrades and the
 * voltage received since the last tick set the speed, the energy cost per tick, the ticks per item
 * and the energy capacity, and these are written back to the block entity. Energy then flows in
 * from the battery. The recipe flag left by the previous tick decides whether energy is spent and
 * progress advances, and the recipe is looked up again before an item is finished.
 */
package net.mcreator.indtustrialbuild.procedures;

import java.util.Optional;

import net.mcreator.indtustrialbuild.block.entity.TrituradoraBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.init.TrituradoraRecipeRegistrar;
import net.mcreator.indtustrialbuild.item.BateriaREItem;
import net.mcreator.indtustrialbuild.recipe.TrituradoraRecipe;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class TrituradoraInteligenteV2Procedure {

	/**
	 * Scaled by the speed factor below: energy per tick is multiplied by it and ticks per item are
	 * divided by it.
	 */
	private static final double IE_POR_TICK_BASE   = 2.0;
	private static final int    PROGRESO_MAX_BASE  = 100;
	private static final double ENERGIA_MAX_BASE   = 600.0;
	private static final double FACTOR_OVERCLOCKER = 2.0;
	/**
	 * Each storage upgrade adds this much capacity, so two give 600 + 2000 = 2600.
	 */
	private static final double BONUS_ALMACENAMIENTO = 1000.0;

	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world.isClientSide()) return;
		if (world instanceof Level level) {

			BlockPos pos = BlockPos.containing(x, y, z);
			if (!(world.getBlockEntity(pos) instanceof TrituradoraBlockEntity tritorEntity)) return;

			IItemHandler itemHandler = tritorEntity.getItemHandler();
			if (itemHandler == null) return;

			// These are copies, so the checks below see the stacks as they were when the tick
			// began; the output slot is read again before it is written.
			ItemStack slot0 = itemHandler.getStackInSlot(0).copy();
			ItemStack slot2 = itemHandler.getStackInSlot(2).copy();

			// Estado actual
			double recipe  = tritorEntity.recipe;
			double progreso = tritorEntity.progreso;
			double energia = tritorEntity.energia;

			// Contar mejoras
			int numOverclocker    = 0;
			int numAlmacenamiento = 0;
			// Slots 3 to 6 inclusive count as upgrades. A slot counts once whatever its stack
			// size, and any other item there is ignored.
			for (int i = 3; i <= 6; i++) {
				ItemStack mejora = itemHandler.getStackInSlot(i);
				if (!mejora.isEmpty()) {
					if      (mejora.getItem() == IndtustrialbuildModItems.MEJORA_SUBIR_FRECUENCIA.get()) numOverclocker++;
					else if (mejora.getItem() == IndtustrialbuildModItems.MEJORA_ALMACENAMIENTO.get())   numAlmacenamiento++;
				}
			}

			// Tier de voltaje recibido antes de resetear
			double factorTier = EnergiaRedProcedure.factorTierPorVoltaje(tritorEntity.voltajeRecibido);
			// The tier comes from what arrived since the last tick; clearing it means voltage must
			// be delivered again before the next call.
			tritorEntity.voltajeRecibido = 0;

			// Velocidad y consumo escalados
			double factorVelocidad = factorTier * Math.pow(FACTOR_OVERCLOCKER, numOverclocker);
			double iePorTick       = IE_POR_TICK_BASE * factorVelocidad;
			// Example: a tier factor of 1 with two overclockers gives factor 4, so 8 energy per
			// tick and 100 / 4 = 25 ticks per item. The cast truncates, and the max keeps at least
			// one tick.
			int    progresoMax     = (int) Math.max(1, PROGRESO_MAX_BASE / factorVelocidad);
			double energiaMax      = ENERGIA_MAX_BASE + (numAlmacenamiento * BONUS_ALMACENAMIENTO);

			// Guardar en el BE
			tritorEntity.energiaMax  = energiaMax;
			tritorEntity.progresoMax = progresoMax;

			// Clamp si se redujo el almacenamiento
			if (tritorEntity.energia > energiaMax) {
				tritorEntity.energia = energiaMax;
				energia = energiaMax;
			}

			// Sin ítem en slot 0: resetear y salir
			if (slot0.isEmpty()) {
				tritorEntity.progreso = 0;
				tritorEntity.recipe   = 0;
				sendUpdate(level, pos);
				return;
			}
			// ── Batería en slot 1: cargar energía de la batería a la BE ─────────────
			if (itemHandler instanceof IItemHandlerModifiable mutableHandlerBat) {
				ItemStack bateria = mutableHandlerBat.getStackInSlot(1).copy();
				if (!bateria.isEmpty() && bateria.getItem() == IndtustrialbuildModItems.BATERIA_RE.get()) {
					double cargaBat    = BateriaREItem.getCarga(bateria);
					double maxTransfer = 100;
					if (cargaBat > 0 && energia < energiaMax) {
						// Moves at most 100 per tick, limited by the battery's charge and the free
						// space: with 550 of 600 stored and 300 in the battery, it moves 50.
						double transferir = Math.min(maxTransfer, Math.min(cargaBat, energiaMax - energia));
						ItemStack bateriaActualizada = bateria.copy();
						BateriaREItem.setCarga(bateriaActualizada, cargaBat - transferir);
						// The battery goes back as a new stack through setStackInSlot instead of
						// being changed in place.
						mutableHandlerBat.setStackInSlot(1, bateriaActualizada);
						energia += transferir;
						tritorEntity.energia = energia;
						sendUpdate(level, pos);
					}
				}
			}
			// Sin energía suficiente para iniciar el tick
			if (energia < iePorTick) return;

			// Slot de salida lleno
			if (!slot2.isEmpty() && slot2.getCount() >= 64) return;

			// Si ya estaba procesando, aplicar el consumo y el avance
			if (recipe > 0) {
				energia = energia - iePorTick;
				tritorEntity.energia = energia;
				progreso = progreso + 1;
				tritorEntity.progreso = progreso;
				sendUpdate(level, pos);
			}

			// Verificar la receta
			Optional<RecipeHolder<TrituradoraRecipe>> hallada =
				level.getRecipeManager().getRecipeFor(
					TrituradoraRecipeRegistrar.TYPE.get(), new SingleRecipeInput(slot0), level
				);

			// When no recipe takes the input, both the flag and the progress are cleared, so a
			// swapped input starts over.
			if (hallada.isEmpty()) {
				tritorEntity.recipe   = 0;
				tritorEntity.progreso = 0;
				sendUpdate(level, pos);
				return;
			}

			TrituradoraRecipe receta = hallada.get().value();
			ItemStack resultadoEsperado = receta.getResultItem(level.registryAccess());

			// Verificar compatibilidad de slot de salida
			boolean slot2Compatible = slot2.isEmpty() || slot2.getItem() == resultadoEsperado.getItem();
			// Only the item is compared here. A result that would push the stack past 64 clears
			// the recipe flag below, which leaves input and progress untouched.
			if (!slot2Compatible) {
				tritorEntity.recipe   = 0;
				tritorEntity.progreso = 0;
				sendUpdate(level, pos);
				return;
			}
			if (!slot2.isEmpty() && slot2.getCount() + resultadoEsperado.getCount() > 64) {
				tritorEntity.recipe = 0;
				sendUpdate(level, pos);
				return;
			}

			tritorEntity.recipe = 1;
			// Reads the stored value again; it already includes this tick's step when the flag was
			// set.
			progreso = tritorEntity.progreso;

			// Completar el ítem si se alcanzó el progreso máximo
			if (progreso >= progresoMax) {
				// A copy goes into the slot, so later growth of the output stack never touches the
				// recipe's stored result.
				ItemStack resultado = resultadoEsperado.copy();
				int cantidad = resultado.getCount();
				if (!resultado.isEmpty()) {
					if (itemHandler instanceof IItemHandlerModifiable mutableHandler) {
						ItemStack slot2actual = mutableHandler.getStackInSlot(2).copy();
						if (slot2actual.isEmpty()) {
							mutableHandler.setStackInSlot(2, resultado);
						} else if (slot2actual.getItem() == resultado.getItem()
							&& slot2actual.getCount() + cantidad <= 64) {
							slot2actual.grow(cantidad);
							mutableHandler.setStackInSlot(2, slot2actual);
						} else {
							return; // slot2 no compatible, salir sin consumir
						}

						// Consumir ítems del slot de entrada
						ItemStack slot0actual = mutableHandler.getStackInSlot(0).copy();
						// Removes the recipe's input count, which can be more than one item per
						// craft.
						slot0actual.shrink(receta.getCantidadIn());
						mutableHandler.setStackInSlot(0, slot0actual);

						// Resetear progreso y estado de receta
						tritorEntity.progreso = 0;
						tritorEntity.recipe   = 0;
						sendUpdate(level, pos);
					}
				}
			}
		}
	}

	/**
	 * Passes the same state as old and new, so the block itself is unchanged; the call only asks
	 * the level to resend this position to clients, with flag 3.
	 */
	private static void sendUpdate(Level level, BlockPos pos) {
		BlockState bs = level.getBlockState(pos);
		level.sendBlockUpdated(pos, bs, bs, 3);
	}
}
