package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.entity.GeneradorBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.item.BateriaREItem;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Lógica del tick del Generador.
 *
 * ARQUITECTURA: la energía del generador es INTERNA (campo `energia` en el BlockEntity).
 * El generador quema combustible del slot 1, acumula energía en su `energia` hasta ENERGIA_MAX,
 * y desde ahí envía energía a través de los cables hacia la red.
 *
 * El slot 0 es una batería: si tiene una Batería RE sin llenar, el generador le añade energía
 * directamente (hasta 100 por tick).
 */
public class GeneradorMaquinaProcedure {

	/**
	 * A full buffer stops both generation and the taking of new fuel.
	 */
	private static final double ENERGIA_MAX = 4000.0;      // tope del buffer interno
	private static final double ENERGIA_POR_TICK = 32.0;   // energía que genera cada tick quemando combustible
	private static final int VOLTAJE = 32;              // tier 1 LV
	private static final int AMPERIOS = 1;

	/**
	 * There is no client-side early return; on the client, saveData writes nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos pos = BlockPos.containing(x, y, z);
		BlockEntity blockEntity = world.getBlockEntity(pos);

		if (!(blockEntity instanceof GeneradorBlockEntity be))
			return;

		IItemHandler itemHandler = null;
		if (world instanceof ILevelExtension ext)
			itemHandler = ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
		if (itemHandler == null)
			return;

		// Variables locales: energía y tiempo de quema restante.
		double energia = be.energia;
		double tiempoQuema = be.tiempoQuema;

		// PASO 1: Si está quemando, añade energía y decrementa el contador.
		if (tiempoQuema > 0) {
			// The burn time keeps counting down even with a full buffer, so that fuel is spent
			// without producing energy.
			if (energia < ENERGIA_MAX) {
				energia = Math.min(energia + ENERGIA_POR_TICK, ENERGIA_MAX);
			}
			tiempoQuema -= 1;
			saveData(world, pos, be, energia, tiempoQuema);

		// PASO 2: No está quemando → busca combustible en el slot 1.
		} else {
			ItemStack combustible = itemHandler.getStackInSlot(1).copy();
			if (!combustible.isEmpty()) {
				int tiempoQuemaNuevo = getBurnTime(combustible); // 0 si no es combustible válido
				// New fuel is only lit if there is room in the buffer.
				if (tiempoQuemaNuevo > 0 && energia < ENERGIA_MAX) {
					if (itemHandler instanceof IItemHandlerModifiable mod) {
						ItemStack nuevo = combustible.copy();
						nuevo.shrink(1);
						mod.setStackInSlot(1, nuevo.isEmpty() ? combustible.getCraftingRemainingItem() : nuevo);
					}
					tiempoQuema = tiempoQuemaNuevo;
					// The first tick of the new fuel already produces energy and counts as burned.
					energia = Math.min(energia + ENERGIA_POR_TICK, ENERGIA_MAX);
					tiempoQuema -= 1;
					saveData(world, pos, be, energia, tiempoQuema);
				}
			}
		}

		// PASO 3: Recarga la batería RE del slot 0 directamente desde la energía interna.
		if (!world.isClientSide() && energia > 0) {
			ItemStack bateria = itemHandler.getStackInSlot(0);
			if (!bateria.isEmpty() && bateria.getItem() == IndtustrialbuildModItems.BATERIA_RE.get()) {
				double cargaBat = BateriaREItem.getCarga(bateria);
				// This battery cap applies here only; the RE battery's charge is moved in steps of
				// 100 at most.
				double bateriaMax = 10000.0;
				if (cargaBat < bateriaMax) {
					// For example, energia 40 and charge 9950 transfer min(100, 40, 50) = 40.
					double cargar = Math.min(100.0, Math.min(energia, bateriaMax - cargaBat));
					BateriaREItem.setCarga(bateria, cargaBat + cargar);
					if (itemHandler instanceof IItemHandlerModifiable mod) {
						mod.setStackInSlot(0, bateria);
					}
					energia -= cargar;
					saveData(world, pos, be, energia, tiempoQuema);
				}
			}
		}

		// PASO 4: Auto-transferencia de energía interna a través de los cables del mismo grid.
		if (!world.isClientSide() && energia > 0 && world instanceof Level level) {
			// Reads and changes be.energia, which the earlier steps must have written with
			// saveData; the result is then read back from be.energia.
			EnergiaRedProcedure.execute(level, x, y, z, VOLTAJE, AMPERIOS);
			// Releer la energía que quedó tras el transfer para no re-escribir un valor obsoleto.
			energia = be.energia;
			saveData(world, pos, be, energia, tiempoQuema);
		}
	}

	/**
	 * Consulta el tiempo de quema del ítem para fundición. Devuelve 0 si no es combustible.
	 */
	private static int getBurnTime(ItemStack stack) {
		return stack.getBurnTime(RecipeType.SMELTING);
	}

	private static void saveData(LevelAccessor world, BlockPos pos, GeneradorBlockEntity be,
			double energia, double tiempoQuema) {
		// Solo guarda y sincroniza en servidor.
		if (!world.isClientSide()) {
			be.energia = energia;
			be.tiempoQuema = tiempoQuema;
			be.setChanged();
			BlockState bs = world.getBlockState(pos);
			if (world instanceof Level level) {
				level.sendBlockUpdated(pos, bs, bs, 3);
			}
		}
	}
}
