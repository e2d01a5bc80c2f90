package net.mcreator.indtustrialbuild.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Bloque que protege un tramo de la red: abierto no conduce, y la red lo hace saltar cuando pasa
 * más corriente que su límite.
 */
public interface Proteccion {
	/** Corriente (A) por encima de la cual salta. */
	double limiteA(BlockState estado);

	/** Abierto: no conduce. */
	boolean abierta(BlockState estado);

	/** La red lo hace saltar por sobrecorriente. */
	void disparar(ServerLevel nivel, BlockPos pos, double amperios);
}
