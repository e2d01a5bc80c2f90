package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.CeldaElectroliticaBlock;
import net.mcreator.indtustrialbuild.block.entity.CeldaElectroliticaBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Ticker de la celda electrolítica: consume alúmina + electrodo de carbono y
 * produce 1 lingote de aluminio. El proceso necesita energía: si la máquina no
 * tiene suficiente, la producción se detiene.
 */
public class CeldaElectroliticaProcedure {

	/** Energía consumida por tick de proceso (a voltaje nominal). */
	public static final double EU_POR_TICK = 64.0;
	/** Ticks que dura un ciclo de producción. */
	public static final int TICKS = 400;

	public static void tick(Level level, BlockPos pos, BlockState state, CeldaElectroliticaBlockEntity be) {
		if (level.isClientSide())
			return;

		ItemStack alumina = be.getItem(0);
		ItemStack electrodo = be.getItem(1);
		ItemStack salida = be.getItem(2);
		// && binds tighter than ||. The output slot qualifies if it is empty, or if it holds an
		// aluminium ingot that still has room.
		boolean puede = alumina.is(IndtustrialbuildCustomItems.ALUMINA.get())
				&& electrodo.is(IndtustrialbuildCustomItems.ELECTRODO_CARBONO.get())
				&& (salida.isEmpty() || salida.is(IndtustrialbuildCustomItems.LINGOTE_ALUMINIO.get())
						&& salida.getCount() < salida.getMaxStackSize());

		// Coste por tick escalado al tier RELATIVO a la red del sistema
		// (ver EnergiaRedProcedure.factorTierRelativo).
		double factor = EnergiaRedProcedure.factorTierRelativo(level, pos, be.voltajeRecibido);
		// Example: a factor of 2 makes the cost 128 EU per tick.
		double euPorTick = CeldaElectroliticaProcedure.EU_POR_TICK * factor;

		boolean trabajando = false;
		boolean cambio = false;
		// When inputs are present but energy is short, progress is held. Only missing inputs or a
		// full output reset it.
		if (puede && be.energia >= euPorTick) {
			be.energia -= euPorTick;
			be.progreso++;
			trabajando = true;
			cambio = true;
			if (be.progreso >= TICKS) {
				be.progreso = 0;
				alumina.shrink(1);
				// El electrodo se desgasta: 1 punto de daño por ciclo.
				int dano = electrodo.getDamageValue() + 1;
				// The electrode is removed once damage reaches the maximum. A stack that cannot be
				// damaged has a maximum of 0 and is therefore consumed after a single cycle.
				if (dano >= electrodo.getMaxDamage())
					be.setItem(1, ItemStack.EMPTY);
				else
					electrodo.setDamageValue(dano);
				if (salida.isEmpty())
					be.setItem(2, new ItemStack(IndtustrialbuildCustomItems.LINGOTE_ALUMINIO.get()));
				else
					salida.grow(1);
			}
		} else if (!puede && be.progreso > 0) {
			be.progreso = 0;
			cambio = true;
		}

		// LIT follows whether work happened this tick, so the block goes dark as soon as energy
		// runs out.
		if (state.getValue(CeldaElectroliticaBlock.LIT) != trabajando)
			level.setBlock(pos, state.setValue(CeldaElectroliticaBlock.LIT, trabajando), 3);

		// Marking and syncing happen only when progress or the inventory changed.
		if (cambio) {
			be.setChanged();
			level.sendBlockUpdated(pos, state, state, 3);
		}
	}
}
