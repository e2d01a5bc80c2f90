package net.mcreator.indtustrialbuild.procedures;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.block.TorretaLaserBaseBlock;
import net.mcreator.indtustrialbuild.block.TorretaLaserPuestoOperadorBlock;
import net.mcreator.indtustrialbuild.block.TorretaLaserSoporteBlock;
import net.mcreator.indtustrialbuild.block.entity.TorretaLaserBaseBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TorretaLaserCabezaBlockEntity;
import net.mcreator.indtustrialbuild.entity.TorretaLaserAsientoEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Torreta láser de vigilancia. Sin operador autodispara a mobs hostiles vivos en 24 m (con línea de visión,
 * prioriza el más cercano); sin ellos queda fija.
 *
 * Energía centralizada en la BASE (del suelo). Orientación guardada como ángulos continuos (yawActual/Obj,
 * pitchActual/Obj) y suavizada por tick hacia el objetivo en modo automático. Si hay operador en el puesto
 * adyacente, la cabeza sigue directamente la mirada del jugador y dispara cuando éste lo solicita.
 */
public class TorretaLaserCabezaProcedure {

    private static final double DRENAJE_PASIVO = 1.0;
    private static final double COSTO_DISPARO = 200.0;
    private static final int COOLDOWN_TICKS = 10; // ticks entre disparos
    private static final double RADIO_AUTO = 24.0;
    private static final double RANGO_DISPARO = 48.0; // rango máximo del disparo
    private static final float VELOCIDAD_GIRO = 0.12f; // rad/tick (~6.9°/tick) suavizado
    private static final float DAÑO_BASE = 8f;
    private static final int MAX_SOPORTES = 16;

    /** Distancia del eje hasta la punta del cañón (bloques). */
    public static final double LARGO_CANON = 0.8;

    /**
     * Cooldown and flash timers count down every tick, even when the turret is unpowered or has no
     * target.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, TorretaLaserCabezaBlockEntity be) {
        if (level.isClientSide()) return;
        if (!(level instanceof ServerLevel serverLevel)) return;

        if (be.cooldownDisparo > 0) be.cooldownDisparo--;
        if (be.disparoTicks > 0) be.disparoTicks--;

        TorretaLaserBaseBlockEntity base = buscarBaseDebajo(level, pos);
        // Without a base below, or with less than 1 IE stored, the head freezes at its current
        // angles. It still sends a block update so clients keep the last state.
        if (base == null || base.energia < DRENAJE_PASIVO) {
            level.sendBlockUpdated(pos, state, state, 3);
            return;
        }
        // Drenaje pasivo por tick.
        base.energia -= DRENAJE_PASIVO;
        base.setChanged();

        // Eje del cañón: centro del bloque, algo elevado.
        Vec3 muzzle = Vec3.atCenterOf(pos).add(0, 0.25, 0);

        // Operador: la cabeza sigue directamente la mirada del jugador.
        TorretaLaserAsientoEntity asientoOperador = buscarOperadorAdyacente(serverLevel, pos);
        // Only a server player riding as first passenger counts as operator; any other rider
        // leaves the turret automatic.
        net.minecraft.server.level.ServerPlayer operador =
                (asientoOperador != null && asientoOperador.getFirstPassenger() instanceof net.minecraft.server.level.ServerPlayer sp)
                        ? sp : null;
        net.minecraft.world.phys.Vec3 puntoApuntado;
        boolean disparoListo;
        if (operador != null) {
            // The aim point is 48 blocks along the player's gaze from the eye, then re-aimed from
            // the barrel axis, so the beam converges on what the player looks at.
            net.minecraft.world.phys.Vec3 mirada = operador.getEyePosition().add(operador.getLookAngle().scale(RANGO_DISPARO));
            puntoApuntado = mirada;
            net.minecraft.world.phys.Vec3 hacia = mirada.subtract(muzzle);
            float[] yp = calcularYawPitch(hacia.x, hacia.y, hacia.z);
            be.yawObjetivo = yp[0];
            be.pitchObjetivo = yp[1];
            be.yawActual = be.yawObjetivo; be.pitchActual = be.pitchObjetivo; // seguimiento directo
            disparoListo = asientoOperador.disparoSolicitado;
            // The request is consumed on this tick even if cooldown or energy blocks the shot, so
            // it is dropped, never queued.
            asientoOperador.disparoSolicitado = false;
        } else {
            LivingEntity blanco = buscarMobHostil(serverLevel, muzzle, pos);
            if (blanco != null) {
                puntoApuntado = blanco.getBoundingBox().getCenter();
                net.minecraft.world.phys.Vec3 hacia = puntoApuntado.subtract(muzzle);
                float[] yp = calcularYawPitch(hacia.x, hacia.y, hacia.z);
                be.yawObjetivo = yp[0];
                be.pitchObjetivo = yp[1];
                girarSuave(be);
                // In automatic mode it fires only once both angles are within 0.05 rad of the
                // target, so it never shoots mid-turn.
                disparoListo = anguloCerca(be.yawActual, be.yawObjetivo) && anguloCerca(be.pitchActual, be.pitchObjetivo);
            } else {
                disparoListo = false;
                puntoApuntado = null;
            }
        }

        // The shot needs 200 IE left after this tick's passive drain.
        if (disparoListo && be.cooldownDisparo <= 0 && base.energia >= COSTO_DISPARO) {
            disparar(serverLevel, pos, be, base, muzzle, operador);
        }
        level.sendBlockUpdated(pos, state, state, 3);
    }

    /**
     * Punta del cañón: avance desde el eje por la dirección del cañón (ya incluye el pitch), sin ningún
     * desfase vertical.
     */
    public static Vec3 puntaCanon(Vec3 eje, Vec3 direccion) {
        // Example: with a unit direction the tip sits 0.8 blocks from the axis, with no vertical
        // offset added.
        return eje.add(direccion.scale(LARGO_CANON));
    }

    /** clip() que atraviesa el bloque propio de la torreta (hasta 4 reintentos). */
    private static net.minecraft.world.phys.BlockHitResult clipSinPropio(Level lvl, Vec3 desde, Vec3 hasta, BlockPos propio) {
        // Restarts each retry 0.02 blocks past the last hit to step out of the turret's own block.
        // After 4 hits on its own block the last hit is returned, which callers treat as blocked.
        Vec3 d = hasta.subtract(desde).normalize().scale(0.02);
        net.minecraft.world.phys.BlockHitResult r = null;
        for (int i = 0; i < 4; i++) {
            r = lvl.clip(new net.minecraft.world.level.ClipContext(desde, hasta, net.minecraft.world.level.ClipContext.Block.COLLIDER, net.minecraft.world.level.ClipContext.Fluid.NONE, net.minecraft.world.phys.shapes.CollisionContext.empty()));
            if (r.getType() == net.minecraft.world.phys.HitResult.Type.MISS || !r.getBlockPos().equals(propio)) return r;
            desde = r.getLocation().add(d);
        }
        return r;
    }

    /** Acerca el eje a su objetivo con paso máximo (suaviza el giro). */
    private static void girarSuave(TorretaLaserCabezaBlockEntity be) {
        be.yawActual = pasoAngular(be.yawActual, be.yawObjetivo, VELOCIDAD_GIRO);
        be.pitchActual = pasoAngular(be.pitchActual, be.pitchObjetivo, VELOCIDAD_GIRO);
    }

    private static boolean anguloCerca(float actual, float objetivo) {
        return Math.abs(diferenciaAngular(actual, objetivo)) < 0.05f;
    }

    private static float pasoAngular(float actual, float objetivo, float maxPaso) {
        float diff = diferenciaAngular(actual, objetivo);
        // Snaps to the target when within one step, so the angle cannot oscillate around it.
        if (Math.abs(diff) <= maxPaso) return objetivo;
        return actual + Math.signum(diff) * maxPaso;
    }

    private static float diferenciaAngular(float actual, float objetivo) {
        // Java % keeps the dividend's sign, so the result lies in (-2π, 2π) before folding into
        // [-π, π]. Example: actual 3.0, target -3.0 gives -6.0, then +2π ≈ 0.283, so it turns the
        // short way. Unbounded continuous angles are therefore fine.
        float diff = (objetivo - actual) % (float) (2 * Math.PI);
        if (diff > Math.PI) diff -= (float) (2 * Math.PI);
        if (diff < -Math.PI) diff += (float) (2 * Math.PI);
        return diff;
    }

    /** Yaw/pitch (rad) que apuntan el cañón (-Z rotado) hacia (dx,dy,dz), espejo de direccionDesde. */
    private static float[] calcularYawPitch(double dx, double dy, double dz) {
        // The model barrel points at -Z. Example: dx=0, dz=-1 gives yaw 0; dx=-1, dz=0 gives yaw
        // π/2. Pitch is negative for targets above: dy=1, horizontal=1 gives -π/4.
        float yaw = (float) Math.atan2(-dx, -dz);
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float pitch = (float) -Math.atan2(dy, horizontal);
        return new float[]{yaw, pitch};
    }

    @Nullable
    private static TorretaLaserBaseBlockEntity buscarBaseDebajo(Level level, BlockPos pos) {
        // Walks down at most 16 blocks through support blocks. Any other block, or a base without
        // its block entity, yields null.
        BlockPos actual = pos.below();
        for (int i = 0; i < MAX_SOPORTES; i++) {
            net.minecraft.world.level.block.Block block = level.getBlockState(actual).getBlock();
            if (block instanceof TorretaLaserBaseBlock) {
                return (level.getBlockEntity(actual) instanceof TorretaLaserBaseBlockEntity b) ? b : null;
            }
            if (block instanceof TorretaLaserSoporteBlock) {
                actual = actual.below();
                continue;
            }
            return null;
        }
        return null;
    }

    /** Asiento del puesto de operador adyacente con un jugador vivo montado, o null si no hay ninguno. */
    @Nullable
    private static net.mcreator.indtustrialbuild.entity.TorretaLaserAsientoEntity buscarOperadorAdyacente(ServerLevel lvl, BlockPos cabezaPos) {
        for (net.minecraft.core.Direction d : net.minecraft.core.Direction.Plane.HORIZONTAL) {
            BlockPos vecino = cabezaPos.relative(d);
            if (!(lvl.getBlockState(vecino).getBlock() instanceof TorretaLaserPuestoOperadorBlock)) continue;
            // A seat is searched within 1 block of the station but must also record this station
            // as its puestoPos. The first horizontal direction with a live rider wins.
            AABB area = new AABB(vecino).inflate(1.0);
            for (net.mcreator.indtustrialbuild.entity.TorretaLaserAsientoEntity asiento :
                    lvl.getEntitiesOfClass(net.mcreator.indtustrialbuild.entity.TorretaLaserAsientoEntity.class, area)) {
                // Solo cuenta el asiento ligado a este puesto.
                if (!vecino.equals(asiento.puestoPos)) continue;
                if (asiento.getFirstPassenger() instanceof net.minecraft.server.level.ServerPlayer jugador
                        && jugador.isAlive()) {
                    return asiento;
                }
            }
        }
        return null;
    }

    @Nullable
    private static LivingEntity buscarMobHostil(ServerLevel level, Vec3 muzzle, BlockPos pos) {
        // The box is a cube; the squared-distance check turns it into a 24-block sphere around the
        // axis (576).
        AABB area = new AABB(pos).inflate(RADIO_AUTO);
        Monster mejor = null;
        double mejorDist = Double.MAX_VALUE;
        for (Monster mob : level.getEntitiesOfClass(Monster.class, area, LivingEntity::isAlive)) {
            double dist = mob.getEyePosition().distanceToSqr(muzzle);
            // Farther-or-equal candidates are skipped before the costly raycast; on ties the first
            // found is kept.
            if (dist > RADIO_AUTO * RADIO_AUTO || dist >= mejorDist) continue;
            // Línea de visión: nada sólido (excluyendo el bloque propio) entre la punta del cañón y el mob.
            Vec3 hacia = mob.getEyePosition().subtract(muzzle).normalize();
            net.minecraft.world.phys.BlockHitResult bloqueo =
                    clipSinPropio(level, puntaCanon(muzzle, hacia), mob.getEyePosition(), pos);
            if (bloqueo.getType() != net.minecraft.world.phys.HitResult.Type.MISS) continue;
            mejor = mob;
            mejorDist = dist;
        }
        return mejor;
    }

    private static void disparar(ServerLevel level, BlockPos pos, TorretaLaserCabezaBlockEntity be,
                                 TorretaLaserBaseBlockEntity base, Vec3 muzzle, @Nullable net.minecraft.server.level.ServerPlayer operador) {
        // Energy is paid and the 10-tick cooldown set before aiming, so at most 2 shots per
        // second.
        base.energia -= COSTO_DISPARO;
        base.setChanged();
        net.mcreator.indtustrialbuild.util.LogrosHelper.otorgarCerca(level, pos, "equipo/torreta");
        be.cooldownDisparo = COOLDOWN_TICKS;
        be.disparoTicks = 8; // fogonazo (~0.4 s)

        Vec3 direccion = direccionDesde(be.yawActual, be.pitchActual);
        Vec3 destino = muzzle.add(direccion.scale(RANGO_DISPARO));
        muzzle = puntaCanon(muzzle, direccion); // avanza el origen hasta la punta del cañón
        // The destination is recomputed from the barrel tip, so range is 48 blocks from the tip,
        // not the axis.
        destino = muzzle.add(direccion.scale(RANGO_DISPARO));

        // Bloque sólido más cercano en la línea (ignorando el bloque propio).
        net.minecraft.world.phys.BlockHitResult golpeBloque =
                clipSinPropio(level, muzzle, destino, pos);
        double distanciaMax = (golpeBloque.getType() != net.minecraft.world.phys.HitResult.Type.MISS)
                ? muzzle.distanceTo(golpeBloque.getLocation()) : RANGO_DISPARO;

        // Blanco = la entidad viva más cercana a lo largo del rayo, anterior al bloque y dentro del AABB.
        LivingEntity blancoGolpeado = null;
        double mejorDist = distanciaMax;
        // The search box spans the whole ray inflated by 1 block; the per-entity ray test below
        // does the real filtering.
        AABB caminoArea = new AABB(muzzle, destino).inflate(1.0);
        for (LivingEntity candidato : level.getEntitiesOfClass(LivingEntity.class, caminoArea, LivingEntity::isAlive)) {
            if (candidato == operador) continue; // no te autogolpeas
            net.minecraft.world.phys.Vec3 centro = candidato.getBoundingBox().getCenter();
            // t is the distance along the unit ray to the projection of the entity's center. t >
            // mejorDist drops entities behind the first block or a closer entity.
            double t = direccion.dot(centro.subtract(muzzle));
            if (t < 0 || t > mejorDist) continue;
            Vec3 puntoEnRayo = muzzle.add(direccion.scale(t));
            // The center counts as hit if within one full hitbox width of the ray.
            if (puntoEnRayo.distanceToSqr(centro) > candidato.getBbWidth() * candidato.getBbWidth()) continue;
            if (t < mejorDist) {
                mejorDist = t;
                blancoGolpeado = candidato;
            }
        }

        // Rendered beam length: distance to the struck entity, else to the block, else 48.
        be.impactoDistancia = (float) mejorDist; // distancia hasta el impacto (bloque o blanco)
        if (blancoGolpeado != null) {
            blancoGolpeado.hurt(level.damageSources().generic(), DAÑO_BASE);
        }
        level.playSound(null, pos, SoundEvents.BEACON_ACTIVATE, SoundSource.BLOCKS, 0.4f, 1.8f);
    }

    /** Dirección unitaria de los ángulos de la torreta (cañón de modelo orientado a -Z). */
    private static Vec3 direccionDesde(float yaw, float pitch) {
        double cosPitch = Math.cos(pitch);
        double x = -Math.sin(yaw) * cosPitch;
        double y = -Math.sin(pitch);
        double z = -Math.cos(yaw) * cosPitch;
        // Already unit length from the formulas; normalize only absorbs rounding.
        return new Vec3(x, y, z).normalize();
    }
}
