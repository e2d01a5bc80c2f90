package net.mcreator.indtustrialbuild.procedures;

import java.util.Optional;

import net.mcreator.indtustrialbuild.block.entity.ExtractorBlockEntity;
import net.mcreator.indtustrialbuild.init.ExtractorRecipeRegistrar;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.item.BateriaREItem;
import net.mcreator.indtustrialbuild.recipe.ExtractorRecipe;
import net.minecraft.core.BlockPos;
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

/**
 * Lógica del tick del Extractor.
 *
 * <p>ELECTRICIDAD: usa la energía INTERNA del BlockEntity. El voltaje de la red
 * ({@code voltajeRecibido}) da el factor de tier. El progreso avanza una vez por tick
 * consumiendo IE (si no hay suficiente, pausa).</p>
 *
 * <p>BATERÍA: el slot 1 admite una Batería RE con carga; cada tick recarga la energía interna
 * desde esa batería, tope {@code energiaMax}.</p>
 *
 * <p>RECETA: la cantidad de entrada y la goma de salida vienen de la receta del extractor,
 * leída en vivo con {@code level.getRecipeManager().getRecipeFor} (un único componente en slot 0).
 * La salida se toma de {@code receta.getResultItem(level.registryAccess())} y la cantidad de
 * entrada de {@code getCantidadIn()}.</p>
 */
public class ExtractorProcedure {

	// Slots: 0 = entrada, 1 = batería RE, 2 = salida (goma de mezquite).

	// Consumo base de IE por tick de trabajo. Escala con el factor de tier.
	private static final double IE_POR_TICK_BASE = 2.0;
	/**
	 * Cycle length in ticks at tier factor 1; it is divided by the factor, while the cost per tick
	 * is multiplied by it.
	 */
	private static final int PROGRESO_MAX_BASE = 80;

	/** Receta resuelta desde el RecipeManager: cantidad de entrada y goma que da. */
	private record Receta(int cantidadIn, int gomaOut) {
	}

	/**
	 * Busca la receta del extractor para la entrada actual con el RecipeManager. La goma de
	 * salida se deriva de {@code getResultItem(registryAccess())} y la cantidad de entrada de
	 * un getter dedicado. Devuelve null si no hay entrada o no coincide receta.
	 */
	private static Receta recetaPara(Level level, ItemStack entrada) {
		// An empty input yields no recipe without querying the RecipeManager.
		if (entrada.isEmpty()) {
			return null;
		}
		Optional<RecipeHolder<ExtractorRecipe>> hallada =
				level.getRecipeManager().getRecipeFor(ExtractorRecipeRegistrar.TYPE.get(), new SingleRecipeInput(entrada), level);
		if (hallada.isEmpty()) {
			return null;
		}
		ExtractorRecipe receta = hallada.get().value();
		// Only the result's count is kept; the item placed in slot 2 is always GOMA_MEZQUITE,
		// whatever item the recipe's result names.
		return new Receta(receta.getCantidadIn(), receta.getResultItem(level.registryAccess()).getCount());
	}

	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world.isClientSide()) {
			return;
		}

		if (world instanceof Level level) {
			BlockPos pos = BlockPos.containing(x, y, z);
			if (!(world.getBlockEntity(pos) instanceof ExtractorBlockEntity be)) {
				return;
			}
			IItemHandler itemHandler = null;
			if (world instanceof ILevelExtension ext)
				itemHandler = ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
			if (itemHandler == null) {
				return;
			}

			// Copies, so the checks below never modify the slots; the real changes go through
			// setStackInSlot.
			ItemStack entrada = itemHandler.getStackInSlot(0).copy();
			ItemStack salida = itemHandler.getStackInSlot(2).copy();
			Receta receta = recetaPara(level, entrada); // null si no hay receta o entrada vacía
			boolean hayCantidad = receta != null && entrada.getCount() >= receta.cantidadIn();

			// Tier del generador (voltaje) -> dinamiza velocidad y coste.
			double factorTier = EnergiaRedProcedure.factorTierPorVoltaje(be.voltajeRecibido);
			// The voltage is read once and then cleared, so the tier only applies while the
			// network keeps delivering it every tick.
			be.voltajeRecibido = 0;

			double iePorTick = IE_POR_TICK_BASE * factorTier;
			// For example, factor 2 gives 4 IE per tick over 40 ticks, the same 160 IE per cycle
			// as factor 1 (2 × 80). The floor of 1 keeps a high factor from producing a zero-tick
			// cycle.
			int progresoMax = (int) Math.max(1, PROGRESO_MAX_BASE / factorTier);

			// Recarga desde la batería RE (slot 1), hasta 100 por tick y con tope energiaMax.
			ItemStack bateria = itemHandler.getStackInSlot(1);
			if (!bateria.isEmpty() && bateria.getItem() == IndtustrialbuildModItems.BATERIA_RE.get()) {
				double cargaBat = BateriaREItem.getCarga(bateria);
				if (cargaBat > 0 && be.energia < be.energiaMax) {
					// Capped at 100, at the battery's charge and at the free room. With energiaMax
					// 1000, energia 950 and charge 500, it moves 50.
					double transferir = Math.min(100, Math.min(cargaBat, be.energiaMax - be.energia));
					BateriaREItem.setCarga(bateria, cargaBat - transferir);
					// The charged stack is written back to slot 1 only when the handler accepts
					// modification.
					if (itemHandler instanceof net.neoforged.neoforge.items.IItemHandlerModifiable mod)
						mod.setStackInSlot(1, bateria);
					be.energia += transferir;
					sendUpdate(level, pos);
				}
			}

			// Para si no hay receta o no cabe la salida (goma de mezquite, pila hasta 64).
			boolean puedeSalida = receta != null && (salida.isEmpty()
					|| (salida.getItem() == IndtustrialbuildModItems.GOMA_MEZQUITE.get()
					&& salida.getCount() + receta.gomaOut() <= 64));
			// A missing recipe, too little input or a full output pauses the machine and drops the
			// progress to 0.
			if (receta == null || !hayCantidad || !puedeSalida) {
				// Sin material o salida llena: pausa y resetea el progreso.
				if (be.progreso != 0) {
					be.progreso = 0;
					sendUpdate(level, pos);
				}
				return;
			}

			// Trabaja: necesita energía interna suficiente. Un avance de progreso por tick
			// (el tier acorta el tiempo por ciclo).
			if (be.energia < iePorTick) {
				// Lack of energy, unlike missing material, keeps the accumulated progress.
				return; // sin energía: pausa el progreso
			}
			be.energia -= iePorTick;
			be.progreso += 1;
			sendUpdate(level, pos);

			// Terminó un ciclo.
			if (be.progreso >= progresoMax && itemHandler instanceof IItemHandlerModifiable mod) {
				// Actualiza la salida (goma de mezquite) UNA sola vez.
				ItemStack salidaActual = mod.getStackInSlot(2).copy();
				if (salidaActual.isEmpty()) {
					// The earlier check guarantees that a non-empty slot 2 already holds
					// GOMA_MEZQUITE and has room under 64.
					mod.setStackInSlot(2, new ItemStack(IndtustrialbuildModItems.GOMA_MEZQUITE.get(), receta.gomaOut()));
				} else {
					salidaActual.grow(receta.gomaOut());
					mod.setStackInSlot(2, salidaActual);
				}
				// Consume la entrada que marca la receta.
				ItemStack entradaActual = mod.getStackInSlot(0).copy();
				// Removes exactly cantidadIn, which hayCantidad checked at the start of the tick.
				entradaActual.shrink(receta.cantidadIn());
				mod.setStackInSlot(0, entradaActual);

				be.progreso = 0;
				sendUpdate(level, pos);
			}
		}
	}

	private static void sendUpdate(Level level, BlockPos pos) {
		BlockState bs = level.getBlockState(pos);
		// Flag 3 updates neighbours and resends the block to clients, so the GUI sees the energy
		// and progress.
		level.sendBlockUpdated(pos, bs, bs, 3);
	}
}
