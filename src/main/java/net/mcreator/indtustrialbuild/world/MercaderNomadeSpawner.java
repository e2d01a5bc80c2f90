package net.mcreator.indtustrialbuild.world;

import java.util.List;

import net.mcreator.indtustrialbuild.entity.MercaderNomadeEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.CustomSpawner;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Hace aparecer al Mercader Nómade en el overworld (lo agrega MercaderNomadeSpawnerHandler).
 * Una vez por día de juego tira la chance (25 %, +25 por cada intento fallido, hasta 75 %) y lo
 * pone a pie, a menos de 48 bloques de un jugador al azar. Se va solo a los dos días.
 */
public class MercaderNomadeSpawner implements CustomSpawner {
	public static final int TICKS_ENTRE_INTENTOS = 24000;
	public static final int CHANCE_INICIAL = 25;
	public static final int CHANCE_MAX = 75;
	public static final int RADIO = 48;
	public static final int VIDA_TICKS = 48000;

	private int espera = TICKS_ENTRE_INTENTOS;
	private int chance = CHANCE_INICIAL;

	@Override
	public int tick(ServerLevel level, boolean spawnEnemies, boolean spawnFriendlies) {
		if (--espera > 0)
			return 0;
		espera = TICKS_ENTRE_INTENTOS;
		if (level.getRandom().nextInt(100) >= chance) {
			chance = Math.min(chance + 25, CHANCE_MAX);
			return 0;
		}
		chance = CHANCE_INICIAL;
		return aparecer(level) ? 1 : 0;
	}

	/** Pone un mercader cerca de un jugador al azar; devuelve si apareció. */
	public boolean aparecer(ServerLevel level) {
		List<ServerPlayer> jugadores = level.players().stream().filter(p -> p.isAlive() && !p.isSpectator()).toList();
		if (jugadores.isEmpty())
			return false;
		RandomSource r = level.getRandom();
		ServerPlayer jugador = jugadores.get(r.nextInt(jugadores.size()));
		BlockPos centro = jugador.blockPosition();
		// De a uno: si ya anda otro por la zona, no aparece un segundo.
		if (!level.getEntitiesOfClass(MercaderNomadeEntity.class, jugador.getBoundingBox().inflate(RADIO * 2)).isEmpty())
			return false;
		for (int intento = 0; intento < 10; intento++) {
			int x = centro.getX() + r.nextInt(RADIO * 2 + 1) - RADIO;
			int z = centro.getZ() + r.nextInt(RADIO * 2 + 1) - RADIO;
			BlockPos pos = new BlockPos(x, level.getHeight(Heightmap.Types.MOTION_BLOCKING, x, z), z);
			BlockState suelo = level.getBlockState(pos.below());
			// Suelo firme (ni aire ni agua) y dos bloques libres para el cuerpo.
			if (suelo.isAir() || !suelo.getFluidState().isEmpty() || !level.isEmptyBlock(pos) || !level.isEmptyBlock(pos.above()))
				continue;
			MercaderNomadeEntity mercader = IndtustrialbuildCustomEntities.MERCADER_NOMADE.get().create(level);
			if (mercader == null)
				return false;
			mercader.moveTo(x + 0.5, pos.getY(), z + 0.5, r.nextFloat() * 360.0F, 0.0F);
			mercader.setDespawnDelay(VIDA_TICKS);
			mercader.setWanderTarget(centro);
			level.addFreshEntity(mercader);
			return true;
		}
		return false;
	}
}
