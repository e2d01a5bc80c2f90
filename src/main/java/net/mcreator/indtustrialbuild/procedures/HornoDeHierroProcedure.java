package net.mcreator.indtustrialbuild.procedures;

import java.util.Optional;

import net.mcreator.indtustrialbuild.block.entity.HornoDeHierroBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Lógica del tick del Horno de Hierro.
 *
 * <p>ENTRADA: ítem a fundir (slot 0) + combustible (slot 1, con tiempo de quema de fundición).
 * SALIDA: slot 2. No usa la red eléctrica: el combustible arde y avanza el progreso. El resultado
 * lo da la receta vanilla RecipeType.SMELTING, leída en vivo con
 * {@code level.getRecipeManager().getRecipeFor}.</p>
 *
 * <p>Cada tick lee los slots (ItemHandler) vía ILevelExtension; si está quemando, decrementa;
 * al agotarse consume combustible del slot; quema y cocina en el MISMO tick. El progreso, el
 * tiempo de quema y el flag "encendido" se guardan en el BlockEntity.</p>
 */
public class HornoDeHierroProcedure {

	// Ticks de progreso por cada fundición.
	private static final int PROGRESO_MAX = 200;

	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world.isClientSide()) {
			return;
		}

		if (world instanceof Level level) {
			BlockPos pos = BlockPos.containing(x, y, z);
			if (!(world.getBlockEntity(pos) instanceof HornoDeHierroBlockEntity horno)) {
				return;
			}
			IItemHandler itemHandler = null;
			if (world instanceof ILevelExtension ext)
				itemHandler = ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
			if (itemHandler == null) {
				return;
			}

			ItemStack slot0 = itemHandler.getStackInSlot(0).copy(); // entrada
			ItemStack slot1 = itemHandler.getStackInSlot(1).copy(); // combustible
			ItemStack slot2 = itemHandler.getStackInSlot(2).copy(); // salida
			double progreso = horno.progreso;
			double tiempoQuema = horno.tiempoQuema;

			// Without input the progress drops to 0, and the remaining burn time stays as it is.
			if (slot0.isEmpty()) {
				apagar(level, pos, horno, true);
				return;
			}

			// Receta de fundición vanilla (SMELTING) para la entrada, leída del RecipeManager.
			SingleRecipeInput input = new SingleRecipeInput(slot0);
			Optional<SmeltingRecipe> recipeOpt = level.getRecipeManager()
					.getRecipeFor(RecipeType.SMELTING, input, level)
					.map(r -> r.value());
			if (recipeOpt.isEmpty()) {
				apagar(level, pos, horno, true); // no hay receta de cocinado
				return;
			}
			ItemStack resultado = recipeOpt.get().getResultItem(level.registryAccess()).copy();

			// ¿Cabe la salida? Mismo ítem (hasta 64) o vacía.
			if (!slot2.isEmpty() && (!ItemStack.isSameItemSameComponents(slot2, resultado)
					|| slot2.getCount() + resultado.getCount() > 64)) {
				return; // salida llena: no avanza
			}

			// 1) ¿Tiene quema activa? Quemar (decrementar).
			if (tiempoQuema > 0) {
				tiempoQuema -= 1;
			} else {
				// 2) Quema agotada -> consumir combustible del slot y recargar quema.
				if (slot1.isEmpty()) {
					// Running out of fuel keeps the progress, unlike missing input or recipe.
					apagar(level, pos, horno, false);
					return;
				}
				int burnTime = slot1.getBurnTime(RecipeType.SMELTING);
				if (burnTime <= 0) {
					apagar(level, pos, horno, false); // no es combustible
					return;
				}
				// The burn time counts in ticks, one per cooking advance. For example, 1600 ticks
				// of burn covers 8 cycles of 200.
				tiempoQuema = burnTime;
				if (itemHandler instanceof IItemHandlerModifiable mod) {
					ItemStack nuevo = slot1.copy();
					nuevo.shrink(1);
					mod.setStackInSlot(1, nuevo.isEmpty() ? slot1.getCraftingRemainingItem() : nuevo);
				}
				// QUEMAR en el MISMO tick (como el generador): decrementar justo tras recargar,
				// sin esperar al siguiente.
				tiempoQuema -= 1;
			}
			horno.encendido = true;
			horno.tiempoQuema = tiempoQuema;

			// 3) Cocinar un avance.
			progreso += 1;
			// A cycle lasts 200 ticks with fuel; the input drops by 1 and the output grows by the
			// recipe's count.
			if (progreso >= PROGRESO_MAX) {
				if (itemHandler instanceof IItemHandlerModifiable mod) {
					ItemStack slot2actual = mod.getStackInSlot(2).copy();
					if (slot2actual.isEmpty()) {
						// resultado is already a copy of the recipe's result, so it goes straight
						// into the slot.
						mod.setStackInSlot(2, resultado);
					} else {
						// The earlier check already ensured the same item and a total of 64 or
						// less.
						slot2actual.grow(resultado.getCount());
						mod.setStackInSlot(2, slot2actual);
					}
					ItemStack slot0actual = mod.getStackInSlot(0).copy();
					slot0actual.shrink(1);
					mod.setStackInSlot(0, slot0actual);
				}
				progreso = 0; // ciclo completo
			}
			horno.progreso = progreso;
			horno.setChanged();
			sendUpdate(level, pos);
		}
	}

	/** Apaga el horno; si resetProgreso, reinicia el progreso a 0. */
	private static void apagar(Level level, BlockPos pos, HornoDeHierroBlockEntity horno, boolean resetProgreso) {
		// Only resets progress when asked; the burn time is kept for when it lights again.
		if (resetProgreso) horno.progreso = 0;
		horno.encendido = false;
		horno.setChanged();
		sendUpdate(level, pos);
	}

	private static void sendUpdate(Level level, BlockPos pos) {
		BlockState bs = level.getBlockState(pos);
		level.sendBlockUpdated(pos, bs, bs, 3);
	}
}
