/*
 * Applies periodic environmental radiation around a center position on the server, once every 20
 * game ticks. It samples random blocks in a horizontal circle of radius 15 to strip vegetation,
 * hurts living non-player entities within 15 blocks, and gives nearby players who lack the full
 * rubber suit a radiation effect. Each block, mob or player is skipped when estaBlindado finds a
 * lead-wall block on the straight line from the center to it. Callers may invoke tick every tick,
 * because it does its own interval gating.
 */
package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomEffects;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class RadiacionAmbientalProcedure {

    /** Radio (en bloques) dentro del cual el reactor afecta su entorno */
    public static final int RADIO = 15;
    /** Cada cuántos ticks se aplica el efecto ambiental */
    private static final int INTERVALO_TICKS = 20;
    /** Cuántos bloques aleatorios se "muestrean" por intervalo */
    private static final int MUESTRAS_VEGETACION = 6;
    /** Daño aplicado a mobs expuestos */
    private static final float DAÑO_MOB = 1f;
    /** Duración del efecto de radiación aplicado a personas (ticks) */
    private static final int DURACION_EFECTO = 60;

    public static void tick(Level level, BlockPos centro) {
        if (level.isClientSide()) return;
        // Game time is global, so every reactor using this runs its radiation pass on the same
        // tick.
        if (level.getGameTime() % INTERVALO_TICKS != 0) return;

        RandomSource random = level.random;

        // ── Vegetación (muestreo aleatorio) ───────────────────────────────────
        for (int i = 0; i < MUESTRAS_VEGETACION; i++) {
            // dx and dz are uniform in -15..15, a square around the center.
            int dx = random.nextInt(RADIO * 2 + 1) - RADIO;
            int dz = random.nextInt(RADIO * 2 + 1) - RADIO;
            // Square corners are cut to a circle, e.g. (12, 10) gives 144 + 100 = 244 > 225 and is
            // skipped, so fewer than six blocks may be touched per interval.
            if (dx * dx + dz * dz > RADIO * RADIO) continue;
            // dy is uniform in -4..4.
            int dy = random.nextInt(9) - 4; // radio ±4 en Y
            BlockPos pos = centro.offset(dx, dy, dz);
            if (estaBlindado(level, centro, pos)) continue;
            matarVegetacion(level, pos);
        }

        // ── Mobs ──────────────────────────────────────────────────────────────
        AABB area = new AABB(centro).inflate(RADIO, 10.0, RADIO);
        for (LivingEntity mob : level.getEntitiesOfClass(LivingEntity.class, area,
                e -> !(e instanceof Player) && e.isAlive())) {
            // distSqr compares block coordinates, so the range is a sphere of radius 15 around the
            // center block.
            if (mob.blockPosition().distSqr(centro) > RADIO * RADIO) continue;
            if (estaBlindado(level, centro, mob.blockPosition())) continue;
            // Magic damage of 1 per interval, about once per second.
            mob.hurt(mob.damageSources().magic(), DAÑO_MOB);
        }

        // ── Personas (sin traje completo) ─────────────────────────────────────
        for (Player player : level.players()) {
            // Every player in the level is checked, limited only by the same 15-block sphere.
            if (player.blockPosition().distSqr(centro) > RADIO * RADIO) continue;
            // The suit check runs before the raycast, so suited players never cost a line trace.
            if (llevaTrajeCompleto(player)) continue;
            if (estaBlindado(level, centro, player.blockPosition())) continue;
            // Amplifier 1 (level II) lasting 60 ticks outlives the 20-tick interval, so the effect
            // stays continuous while the player remains exposed.
            player.addEffect(new MobEffectInstance(
                    IndtustrialbuildCustomEffects.RADIACION,
                    DURACION_EFECTO, 1, false, true, true));
        }
    }

    private static void matarVegetacion(Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        Block block = state.getBlock();

        // Hierba → tierra
        if (block == Blocks.GRASS_BLOCK) {
            // Flag 3 triggers a block update and sends the change to clients.
            level.setBlock(pos, Blocks.DIRT.defaultBlockState(), 3);
            return;
        }
        // Plantas que se pueden destruir directamente
        if (state.is(BlockTags.FLOWERS)
                || state.is(BlockTags.SAPLINGS)
                || state.is(BlockTags.CROPS)
                || block == Blocks.SHORT_GRASS
                || block == Blocks.TALL_GRASS
                || block == Blocks.FERN
                || block == Blocks.LARGE_FERN) {
            level.removeBlock(pos, false);
        }
    }

    /**
     * Raycast: recorre la línea entre origen y destino y devuelve true si alguna
     * celda del recorrido es un BloqueParedDePlomo.
     */
    private static boolean estaBlindado(Level level, BlockPos desde, BlockPos hasta) {
        Vec3 origen = Vec3.atCenterOf(desde);
        Vec3 destino = Vec3.atCenterOf(hasta);
        double distancia = origen.distanceTo(destino);
        // A target in the center's own cell (distance 0) is never shielded.
        if (distancia < 1.0) return false;

        // Two samples per block of distance: at 10 blocks there are 20 samples. The last sample (i
        // == pasos) is the target's center, so a lead wall in the target cell also shields.
        int pasos = (int) Math.ceil(distancia * 2); // muestreo cada medio bloque
        BlockPos ultimo = null;
        for (int i = 1; i <= pasos; i++) {
            Vec3 punto = origen.lerp(destino, (double) i / pasos);
            BlockPos pos = BlockPos.containing(punto.x, punto.y, punto.z);
            // Consecutive samples in the same cell are looked up only once.
            if (pos.equals(ultimo)) continue;
            ultimo = pos;
            if (level.getBlockState(pos).is(IndtustrialbuildModBlocks.BLOQUE_PARED_DE_PLOMO.get()))
                return true;
        }
        return false;
    }

    private static boolean llevaTrajeCompleto(Player player) {
        // All four slots must hold the matching rubber piece, and any missing piece returns false.
        return player.getItemBySlot(EquipmentSlot.HEAD).is(IndtustrialbuildModItems.CAPUCHA_GOMA_HELMET.get())
                && player.getItemBySlot(EquipmentSlot.CHEST).is(IndtustrialbuildModItems.CAPUCHA_GOMA_CHESTPLATE.get())
                && player.getItemBySlot(EquipmentSlot.LEGS).is(IndtustrialbuildModItems.CAPUCHA_GOMA_LEGGINGS.get())
                && player.getItemBySlot(EquipmentSlot.FEET).is(IndtustrialbuildModItems.CAPUCHA_GOMA_BOOTS.get());
    }
}
