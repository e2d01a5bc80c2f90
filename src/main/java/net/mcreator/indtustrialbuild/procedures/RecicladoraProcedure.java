package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.entity.RecicladoraBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.mcreator.indtustrialbuild.item.ChatarraItem;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.Tags;

/**
 * Lógica de la Máquina de Reciclado.
 *
 * Consume un objeto de la entrada por operación y, con probabilidad {@link #PROBABILIDAD_CHATARRA}, devuelve
 * 1 chatarra en la ranura de salida.
 *
 * La velocidad depende del factor de tier relativo de la red y se multiplica por 2 por cada mejora instalada.
 */
public final class RecicladoraProcedure {
	/** Progreso necesario para completar una operación. */
	public static final double PROGRESO_MAX = 50.0;
	/** EU por operación. */
	public static final double EU_POR_OPERACION = 100.0;
	/** Probabilidad de devolver 1 chatarra por objeto reciclado. */
	public static final float PROBABILIDAD_CHATARRA = 0.125f;

	private RecicladoraProcedure() {
	}

	/** Clases de objeto que NO devuelven chatarra: palos de madera, paneles de vidrio, todo tipo de hojas y bolas de nieve. */
	public static boolean sinChatarra(ItemStack s) {
		return s.is(Tags.Items.RODS_WOODEN)
				|| s.is(Tags.Items.GLASS_PANES)
				|| s.is(ItemTags.LEAVES)
				|| s.is(Items.SNOWBALL);
	}

	/**
	 * Un tick de la recicladora. Solo avanza si hay material reciclable, hay EU y hay hueco para la chatarra
	 * en la ranura de salida.
	 *
	 * @param level nivel
	 * @param pos   posición del bloque
	 * @param be    entidad de bloque
	 */
	public static void tick(Level level, BlockPos pos, RecicladoraBlockEntity be) {
		ItemStack in = be.getItem(0);
		if (!RecicladoraBlockEntity.aceptaComoEntrada(in)) {
			detener(level, pos, be);
			return;
		}
		ChatarraItem chatarra = IndtustrialbuildCustomItems.CHATARRA.get();
		ItemStack out = be.getItem(1);
		boolean haySitio = out.isEmpty() || (out.is(chatarra) && out.getCount() < out.getMaxStackSize());
		if (!haySitio) {
			detener(level, pos, be);
			return;
		}

		// Each installed upgrade doubles the speed, so with a network factor of 1 and 2 upgrades
		// the factor is 4.
		double factor = EnergiaRedProcedure.factorTierRelativo(level, pos, be.voltajeRecibido)
				* (1 << be.numMejoras());
		be.voltajeRecibido = 0;

		// Consumo por tick, proporcional a la velocidad: EU_POR_OPERACION repartido en PROGRESO_MAX de progreso.
		double ie = 0.02 * EU_POR_OPERACION * factor;
		// With factor 1 this costs 2 EU and adds 1 progress per tick, so one item takes 50 ticks
		// and 100 EU. Factor 4 costs 8 EU per tick and takes about 12.5 ticks per item. The check
		// runs before anything changes, so a tick short on energy leaves progress as it was.
		if (be.energia < ie) {
			detener(level, pos, be);
			return;
		}
		be.energia -= ie;
		be.reciclando = true;
		be.progreso += factor;

		boolean cambio = false;
		// cada PROGRESO_MAX acumulado consume un objeto de la entrada
		while (be.progreso >= PROGRESO_MAX) {
			// This is a loop, not an if, because a factor above PROGRESO_MAX finishes more than
			// one item in a single tick.
			be.progreso -= PROGRESO_MAX;
			boolean da = !sinChatarra(in) && level.getRandom().nextFloat() < PROBABILIDAD_CHATARRA;
			in.shrink(1);
			if (da) {
				if (out.isEmpty()) {
					be.setItem(1, new ItemStack(chatarra));
					// The slot is read again so that out points at the stored stack, which the
					// later grow calls and the full check rely on.
					out = be.getItem(1);
				} else {
					out.grow(1);
				}
			}
			cambio = true;
			// se para en cuanto ya no hay material o la salida se llena
			if (in.isEmpty() || out.getCount() >= out.getMaxStackSize()) {
				// Leftover progress is dropped when stopping, so it is not carried over to the
				// next item.
				be.progreso = 0.0;
				break;
			}
		}
		be.setChanged();
		// Besides real changes, clients get a refresh every 4 game ticks so they can follow energy
		// and progress.
		if (cambio || level.getGameTime() % 4 == 0) {
			sendUpdate(level, pos);
		}
	}

	private static void detener(Level level, BlockPos pos, RecicladoraBlockEntity be) {
		// Only the switch from running to stopped sends a notification, so an idle machine sends
		// nothing each tick.
		if (be.reciclando) {
			be.reciclando = false;
			be.setChanged();
			sendUpdate(level, pos);
		}
	}

	// Notifica el cambio del bloque a los clientes. Flags 3 = actualizar vecinos y enviar a clientes.
	private static void sendUpdate(Level level, BlockPos pos) {
		BlockState bs = level.getBlockState(pos);
		level.sendBlockUpdated(pos, bs, bs, 3);
	}
}
