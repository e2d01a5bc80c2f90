package net.mcreator.indtustrialbuild.worldgen;

import net.mcreator.indtustrialbuild.block.RespiraderoBlock;
import net.mcreator.indtustrialbuild.block.RespiraderoMayorBlock;
import net.mcreator.indtustrialbuild.block.entity.RespiraderoBlockEntity;
import net.mcreator.indtustrialbuild.util.LogrosHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Las erupciones de los géiseres: arrancan al azar (a cada géiser le toca
 * en promedio una vez cada N segundos, sin reloj fijo) y duran unos
 * segundos.
 *
 * El respiradero guarda cuándo termina la erupción y el bloque cambia la
 * propiedad {@code erupcion} al entrar y salir. El tick corre en el
 * servidor.
 *
 * Durante la erupción del colosal, los jugadores que estén encima salen
 * empujados hacia ARRIBA y un poco hacia afuera del centro, y quedan ciegos
 * un momento.
 */
public final class Erupcion {
    private Erupcion() {
    }

    /** Segundos que representa un "random tick" (3 por sección de chunk y tick). */
    private static final double SEG_POR_RANDOM_TICK = 16.0 * 16 * 16 / 3.0 / 20.0;

    /** Llamado desde el random tick del respiradero: ¿le toca erupcionar ahora? */
    public static void quizasEmpezar(ServerLevel level, BlockPos pos, BlockState s, RandomSource r) {
        // Until the world's config is loaded, no eruption starts.
        if (!PetroleoConfig.cargada()) return;
        // With the default 180 s, p = 68.3 / 180 ≈ 0.38 per random tick, which gives a mean of 180
        // s. Below about 68 s, p reaches 1 and every random tick starts an eruption.
        double p = SEG_POR_RANDOM_TICK / PetroleoConfig.INTERVALO_ERUPCION.get();
        if (r.nextDouble() >= p) return;
        if (!(level.getBlockEntity(pos) instanceof RespiraderoBlockEntity be)) return;
        boolean mayor = s.getBlock() instanceof RespiraderoMayorBlock;
        // Duration in game ticks. The default 12 s gives 240 ticks, and the colosal lasts twice as
        // long: 480.
        int dur = PetroleoConfig.DURACION_ERUPCION.get() * 20 * (mayor ? 2 : 1);
        be.finErupcion = level.getGameTime() + dur;
        level.setBlock(pos, s.setValue(RespiraderoBlock.ERUPCION, true), 3);
        be.setChanged();
        level.playSound(null, pos, SoundEvents.GENERIC_EXPLODE.value(), SoundSource.BLOCKS,
                mayor ? 2.5f : 1.2f, 0.5f);
        level.playSound(null, pos, SoundEvents.LAVA_POP, SoundSource.BLOCKS, 2.0f, 0.6f);
        LogrosHelper.otorgarCerca(level, pos, "energia/erupcion");
        if (mayor) LogrosHelper.otorgarCerca(level, pos, "energia/geiser_colosal");
    }

    /** Tick por tick: apaga la erupción al terminar y, si es el colosal, empuja a los parados encima. */
    public static void tick(Level level, BlockPos pos, BlockState s, RespiraderoBlockEntity be) {
        if (!(level instanceof ServerLevel sl)) return;
        long t = level.getGameTime();
        // A finErupcion of 0 counts as already ended.
        if (t >= be.finErupcion) {
            level.setBlock(pos, s.setValue(RespiraderoBlock.ERUPCION, false), 3);
            be.finErupcion = 0;
            be.setChanged();
            return;
        }
        // Siseo una vez por segundo mientras dura, con el tono un poco al azar.
        if (t % 20 == 0)
            level.playSound(null, pos, SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, 1.0f,
                    0.5f + sl.random.nextFloat() * 0.2f);
        // Pushes happen every 10 ticks, twice a second, and only for the colosal with the effect
        // enabled.
        if (t % 10 != 0 || !(s.getBlock() instanceof RespiraderoMayorBlock)
                || !PetroleoConfig.EFECTOS_COLOSAL.get())
            return;
        var centro = Vec3.atBottomCenterOf(pos);
        for (ServerPlayer j : sl.players()) {
            var d = j.position().subtract(centro);
            double horiz = Math.sqrt(d.x * d.x + d.z * d.z);
            // The affected zone is a cylinder of radius 2.5 around the centre, from 0.5 below the
            // base to 20 above. Spectators and creative players are left alone.
            if (horiz > 2.5 || d.y < -0.5 || d.y > 20 || j.isSpectator() || j.isCreative()) continue;
            // Arriba y un poco hacia afuera del centro.
            double fx = horiz < 0.1 ? 0 : d.x / horiz * 0.35;
            double fz = horiz < 0.1 ? 0 : d.z / horiz * 0.35;
            j.setDeltaMovement(j.getDeltaMovement().add(fx, 0.9, fz));
            // Without this the server would not send the new velocity and the client would not
            // move.
            j.hurtMarked = true; // que el cliente muestre el empujón
            // Forty ticks is 2 s at level I. The two falses mean not ambient and no particles.
            j.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 40, 0, false, false));
        }
    }
}
