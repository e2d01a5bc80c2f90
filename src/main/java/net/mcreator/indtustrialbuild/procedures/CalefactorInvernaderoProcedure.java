package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.CalefactorInvernaderoBlock;
import net.mcreator.indtustrialbuild.block.entity.CalefactorInvernaderoBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Lógica del calefactor de invernadero.
 *
 * Con una celda caliente en el slot 0 la máquina opera: consume la celda con el
 * tiempo y acelera el crecimiento de las plantas del área aplicando bonemeal.
 */
public class CalefactorInvernaderoProcedure {

	/** Ticks de juego (1200 s = 20 min) que dura una celda. */
	public static final int DURACION_CELDA_TICKS = 1200 * 20;

	/** Radio del área de efecto, medido desde el bloque del calefactor. */
	private static final int RADIO = 2;

	/**
	 * Un tick de la máquina: consume la celda, decide si opera y aplica el efecto
	 * en el área de efecto.
	 */
	public static void tick(Level level, BlockPos pos, BlockState state, CalefactorInvernaderoBlockEntity be) {
		if (level.isClientSide())
			return;
		ItemStack celda = be.getItem(0);
		boolean caliente = celda.getItem() == IndtustrialbuildModItems.CELDA_CALIENTE.get();

		boolean lit = state.getValue(CalefactorInvernaderoBlock.LIT);
		// The state is written only when LIT differs, which avoids a block update every tick. Flag
		// 3 notifies neighbours and sends the change to clients.
		if (caliente != lit)
			level.setBlock(pos, state.setValue(CalefactorInvernaderoBlock.LIT, caliente), 3);

		// El temporizador solo corre mientras hay celda; una máquina vacía lo
		// reinicia.
		if (!caliente) {
			be.tiempoRestante = 0;
			return;
		}
		// A timer at zero means a fresh cell, which gets the full 24000 ticks. Because an empty
		// slot zeroes the timer, every newly inserted cell starts from full.
		if (be.tiempoRestante <= 0)
			be.tiempoRestante = DURACION_CELDA_TICKS;

		be.tiempoRestante--;
		be.setChanged();

		if (be.tiempoRestante <= 0) {
			// «Celda quemada»: la sustancia reactiva se ha gastado y queda la cápsula.
			be.setItem(0, new ItemStack(IndtustrialbuildModItems.CELDA_VACIA.get()));
			// Re-reads the current state because LIT may already have been changed earlier in this
			// tick.
			level.setBlock(pos, level.getBlockState(pos).setValue(CalefactorInvernaderoBlock.LIT, false), 3);
			return;
		}

		// El efecto no se aplica todos los ticks, sino cada 5 s.
		if (level.getGameTime() % 100L != 0L)
			return;

		// Probabilidad de éxito según la temperatura del bioma: mayor cuanto más
		// frío es el bioma, acotada entre 15 % y 90 %.
		float temp = level.getBiome(pos).value().getBaseTemperature();
		// Examples: temperature 0.8 gives 0.75 - 0.24 = 0.51, temperature 2.0 drops to the 0.15
		// floor, and -0.5 hits the 0.9 cap.
		double p = Math.max(0.15D, Math.min(0.9D, 0.75D - temp * 0.3D));
		if (level.random.nextDouble() > p)
			return;

		// Se empieza en un bloque al azar del área 5×5 y se recorren los demás en
		// orden hasta dar con uno que acepte el bonemeal.
		int lado = RADIO * 2 + 1;
		int total = lado * lado;
		// total is 25. A slot maps to dx = slot % 5 - 2 and dz = slot / 5 - 2, so slot 7 is the
		// offset (0, -1).
		int inicio = level.random.nextInt(total);
		for (int i = 0; i < total; i++) {
			int slot = (inicio + i) % total;
			int dx = slot % lado - RADIO;
			int dz = slot / lado - RADIO;
			// The heater's own block is skipped.
			if (dx == 0 && dz == 0)
				continue;
			BlockPos p2 = pos.offset(dx, 0, dz);
			BlockState s2 = level.getBlockState(p2);
			// Aplica una carga de bonemeal en el primer bloque que la acepte.
			if (s2.getBlock() instanceof BonemealableBlock bonemealable
					&& bonemealable.isValidBonemealTarget(level, p2, s2)
					&& bonemealable.isBonemealSuccess(level, level.random, p2, s2)) {
				// The cast holds because the client side returned at the top.
				bonemealable.performBonemeal((ServerLevel) level, level.random, p2, s2);
				return;
			}
		}
	}
}
