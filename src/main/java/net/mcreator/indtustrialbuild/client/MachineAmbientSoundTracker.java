package net.mcreator.indtustrialbuild.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

/**
 * Gestiona el sonido ambiente de las máquinas por instancia de bloque.
 *
 * Cada máquina tiene su propio temporizador independiente por dimensión y posición,
 * de modo que varias máquinas del mismo tipo no se silencian entre sí.
 *
 * Módulo CLIENTE.
 */
public final class MachineAmbientSoundTracker {

    /**
     * Key per machine: the same coordinates in two dimensions are separate machines with separate
     * cooldowns.
     */
    private record Clave(ResourceKey<Level> dim, BlockPos pos) {
    }

    // Tick de juego en el que cada máquina puede volver a emitir el sonido
    private static final Map<Clave, Long> nextAllowedTick = new HashMap<>();
    // Sonido actualmente en reproducción por máquina, para poder detenerlo
    private static final Map<Clave, SimpleSoundInstance> playing = new HashMap<>();

    // Purga periódica de entradas viejas para que el mapa no crezca sin fin
    private static final int PURGA_CADA_TICKS = 6000;
    /**
     * Cooldown entries whose allowed tick passed more than 12000 ticks ago are dropped. The purge
     * runs at most once every 6000 ticks, and only the cooldown map is purged.
     */
    private static final int VENCIDA_HACE = 12000;
    private static long ultimaPurga = Long.MIN_VALUE;

    private MachineAmbientSoundTracker() {
    }

    private static Clave clave(Level level, BlockPos pos) {
        // immutable() keeps a caller's mutable position from changing a key already stored in the
        // maps.
        return new Clave(level.dimension(), pos.immutable());
    }

    /**
     * ¿Puede esta máquina emitir el sonido ahora?
     * Devuelve true (y arma el siguiente permitido) si el tiempo de descanso ya pasó.
     */
    public static boolean tryPlay(Level level, BlockPos pos, int durationTicks) {
        // Example: at now=100 with durationTicks=40, the next allowed tick is 140, so a call at
        // 139 returns false and one at 140 returns true.
        long now = level.getGameTime();
        purgarSiCorresponde(now);

        Clave k = clave(level, pos);
        Long next = nextAllowedTick.get(k);
        if (next != null && now < next) {
            return false; // todavía en descanso
        }
        // The cooldown is set only on success, so refused calls never push the next allowed tick
        // further out.
        nextAllowedTick.put(k, now + durationTicks);
        return true;
    }

    /**
     * Reproduce el sonido localizado en la posición de la máquina y lo registra como
     * activo, para poder detenerlo después.
     */
    public static void play(Level level, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        SimpleSoundInstance instance = new SimpleSoundInstance(sound, source, volume, pitch,
                RandomSource.create(), pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
        // A second play for the same key replaces the stored instance, and stop() then halts only
        // the latest one.
        playing.put(clave(level, pos), instance);
        Minecraft.getInstance().getSoundManager().play(instance);
    }

    /**
     * Detiene el sonido de la máquina y borra su contador.
     */
    public static void stop(Level level, BlockPos pos) {
        Clave k = clave(level, pos);
        // Removing the cooldown lets the next tryPlay for this machine succeed at once.
        nextAllowedTick.remove(k);
        SimpleSoundInstance instance = playing.remove(k);
        if (instance != null) {
            Minecraft.getInstance().getSoundManager().stop(instance);
        }
    }

    private static void purgarSiCorresponde(long now) {
        // Long.MIN_VALUE marca que aún no hubo purga (evita el desbordamiento de la resta)
        if (ultimaPurga != Long.MIN_VALUE && now - ultimaPurga < PURGA_CADA_TICKS) {
            return;
        }
        ultimaPurga = now;
        // Example: at now=20000 an entry with value 7000 is 13000 ticks old and is removed; one
        // with value 9000 (11000 old) stays.
        nextAllowedTick.entrySet().removeIf(e -> now - e.getValue() > VENCIDA_HACE);
    }
}
