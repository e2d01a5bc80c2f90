package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.entity.CncBlockEntity;
import net.mcreator.indtustrialbuild.util.LogrosHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/**
 * CNC — clones/duplicates items, one task at a time.
 *
 * Each item has an IE cost and a UU-Matter (U) cost taken from {@link
 * TierValorTable}. The CNC drains the UU-Matter fluid tank to build a
 * floating %U balance and deducts the U as the clone completes.
 * One clone needs {@link #PROGRESO_MAX} progress units.
 */
public final class CncProcedure {

	private CncProcedure() {}

	/** Progress needed per clone operation. */
	public static final int PROGRESO_MAX = 200;

	/**
	 * The checks run in order: no task, paused, unresolvable id, missing resources. The tick only
	 * advances if all of them pass.
	 */
	public static void tick(Level level, BlockPos pos, CncBlockEntity be) {
		// No task → clear any leftover state.
		if (be.tareaItem.isEmpty() || be.tareaRestante <= 0) {
			// Writes and syncs only when there is state to clear, so an idle CNC does not send an
			// update every tick.
			if (be.clonando || be.progreso != 0 || !be.tareaItem.isEmpty()) {
				be.clonando = false;
				be.progreso = 0;
				be.tareaItem = "";
				be.tareaRestante = 0;
				be.setChanged();
				sendUpdate(level, pos);
			}
			return;
		}

		if (be.pausado) {
			if (be.clonando || be.progreso != 0) {
				be.clonando = false;
				be.progreso = 0;
				be.setChanged();
				sendUpdate(level, pos);
			}
			return;
		}

		// Resolve cost + item from the stored id.
		int[] costo = TierValorTable.costoDe(be.tareaItem);
		Item item = null;
		ResourceLocation id = ResourceLocation.tryParse(be.tareaItem);
		if (id != null) item = BuiltInRegistries.ITEM.getOptional(id).orElse(null);
		if (costo == null || item == null) {
			// Invalid / unrecognized task — clear it so it doesn't clog.
			be.tareaItem = "";
			be.tareaRestante = 0;
			be.clonando = false;
			be.progreso = 0;
			be.setChanged();
			sendUpdate(level, pos);
			return;
		}

		ItemStack copia = new ItemStack(item);

		// Gate: enough IE and enough %U on the floating balance + room to deposit.
		boolean sinEnergia = be.energia < costo[0];
		boolean sinUu = be.uuDisponibleCenti() < costo[1];
		// A slot with room must exist before progress starts, so the finished copy always has
		// somewhere to go.
		boolean sinEspacio = slotDeSalida(be, copia) < 0;
		if (sinEnergia || sinUu || sinEspacio) {
			if (be.clonando || be.progreso != 0) {
				be.clonando = false;
				be.progreso = 0;
				be.setChanged();
				sendUpdate(level, pos);
			}
			return;
		}

		// Speed scales with the tier of the received voltage.
		double factorTier = EnergiaRedProcedure.factorTierRelativo(level, pos, be.voltajeRecibido);
		// Zeroed only on this path. The early returns above leave voltajeRecibido untouched.
		be.voltajeRecibido = 0;

		be.clonando = true;
		// At factor 1.0 a clone takes 200 ticks.
		be.progreso += factorTier;
		if (be.progreso >= PROGRESO_MAX) {
			be.progreso = 0;
			// IE and U are charged only when a clone completes. The gate above ensures both are
			// covered on this tick.
			be.energia -= costo[0];
			cobrarUu(be, costo[1]);
			depositar(be, copia);
			be.tareaRestante--;
			if (be.tareaRestante <= 0) {
				be.tareaItem = "";
				be.tareaRestante = 0;
				be.clonando = false;
			}
			LogrosHelper.otorgarCerca(
					level, pos, "procesamiento/cnc");
		}
		be.setChanged();
		sendUpdate(level, pos);
	}

	/**
	 * Ensures the floating %U balance covers at least {@code centi} %,
	 * topping it up by internally draining the UU-Matter fluid tank, then
	 * deducts {@code centi} from the balance.
	 */
	private static void cobrarUu(CncBlockEntity be, int centi) {
		// Example: cost 250 with a reserve of 30 leaves 220 missing. That drains 3 mB, the reserve
		// becomes 330, then 80 after the charge.
		if (be.uuReservaCenti < centi) {
			int faltan = centi - be.uuReservaCenti;
			// 100 centi per mB, rounded up
			int mb = (faltan + 100 - 1) / 100;
			be.getTanqueUuMateria().drain(mb, IFluidHandler.FluidAction.EXECUTE);
			be.uuReservaCenti += mb * 100;
		}
		be.uuReservaCenti -= centi;
	}

	private static void sendUpdate(Level level, BlockPos pos) {
		BlockState bs = level.getBlockState(pos);
		// Flag 3 updates neighbours and sends the change to clients.
		level.sendBlockUpdated(pos, bs, bs, 3);
	}

	/** Returns the first output slot able to accept {@code copia}, or -1. */
	private static int slotDeSalida(CncBlockEntity be, ItemStack copia) {
		// A partly filled matching stack anywhere wins over the first empty slot. The scan covers
		// every container slot.
		int libre = -1;
		for (int i = 0; i < be.getContainerSize(); i++) {
			ItemStack s = be.getItem(i);
			if (s.isEmpty()) {
				if (libre < 0) libre = i;
			} else if (ItemStack.isSameItemSameComponents(s, copia)
					&& s.getCount() < s.getMaxStackSize()) {
				return i;
			}
		}
		return libre;
	}

	private static void depositar(CncBlockEntity be, ItemStack copia) {
		int slot = slotDeSalida(be, copia);
		if (slot < 0) return;
		ItemStack actual = be.getItem(slot);
		// Each completion adds exactly one item.
		if (actual.isEmpty()) be.setItem(slot, copia.copyWithCount(1));
		else actual.grow(1);
	}
}
