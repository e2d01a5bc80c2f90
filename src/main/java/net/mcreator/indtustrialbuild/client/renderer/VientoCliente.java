package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.indtustrialbuild.energia.Viento;
import net.mcreator.indtustrialbuild.worldgen.PetroleoRegistros;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.ParticleStatus;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/**
 * Lado cliente del viento: partículas de viento alrededor del jugador, con
 * densidad y velocidad según la fuerza del viento.
 */
@EventBusSubscriber(modid = "indtustrialbuild", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.GAME)
public final class VientoCliente {

    private VientoCliente() {}

    @SubscribeEvent
    public static void tick(ClientTickEvent.Post e) {
        Minecraft mc = Minecraft.getInstance();
        ClientLevel l = mc.level;
        LocalPlayer player = mc.player;
        if (l == null || player == null || mc.isPaused()) return;
        // Sin cielo, con techo o bajo el agua no hay partículas de viento.
        if (!l.dimensionType().hasSkyLight() || l.dimensionType().hasCeiling() || player.isUnderWater()) return;

        ParticleStatus ps = mc.options.particles().get();
        if (ps == ParticleStatus.MINIMAL) return;

        long t = l.getGameTime();
        double f = Viento.fuerza(l, player.getY(), t);
        // Tasa sólo por fuerza: sin viento no hay partículas.
        double tasa = f * (ps == ParticleStatus.DECREASED ? 0.35 : 0.8);
        RandomSource r = l.random;
        // Rounds the rate up or down at random so the average count equals the rate. For example,
        // 2.4 gives 2 particles plus a 40% chance of a third. With no wind (f = 0) no particles
        // spawn.
        int n = (int) tasa + (r.nextDouble() < tasa - (int) tasa ? 1 : 0);
        double ang = Viento.direccion(t);
        // Speed grows with force only up to f = 1.2, which gives 0.12 + 0.54 = 0.66. Stronger wind
        // does not make particles faster.
        double vel = 0.12 + 0.45 * Math.min(1.2, f);
        for (int i = 0; i < n; i++) {
            // Candidate points lie on a ring 4 to 24 blocks from the player.
            double a = r.nextDouble() * Math.PI * 2, d = 4 + r.nextDouble() * 20;
            // Nacen río arriba del jugador, desplazadas contra la dirección del viento.
            double x = player.getX() + Math.cos(a) * d - Math.cos(ang) * 8;
            double z = player.getZ() + Math.sin(a) * d - Math.sin(ang) * 8;
            double y = player.getY() - 2 + r.nextDouble() * 10;
            BlockPos bp = BlockPos.containing(x, y, z);
            // A rejected candidate is not retried, so fewer particles appear under cover or below
            // y 60.
            if (y < 60 || !l.canSeeSky(bp) || !l.isEmptyBlock(bp)) continue;
            l.addParticle(PetroleoRegistros.VIENTO.get(), x, y, z, Math.cos(ang) * vel, 0, Math.sin(ang) * vel);
        }
    }

    /** Línea de viento en mundo: un hilo que avanza en la dirección de su
     *  velocidad, con una ondulación vertical suave. Se dibuja en el mundo (no en
     *  pantalla) como dos cintas en cruz. */
    public static final class Linea extends TextureSheetParticle {
        private final float largo;
        private final float fase;

        Linea(ClientLevel l, double x, double y, double z, double vx, double vy, double vz,
              SpriteSet s) {
            super(l, x, y, z);
            this.xd = vx; this.yd = vy; this.zd = vz;
            this.friction = 1.0F;           // sin frenado: la velocidad horizontal se mantiene
            this.gravity = 0.0F;
            this.hasPhysics = false;
            // Lifetime is 40 to 79 ticks.
            this.lifetime = 40 + this.random.nextInt(40);
            // Largo aleatorio: dos líneas no se ven iguales.
            this.largo = 1.2F + this.random.nextFloat() * 2.2F;
            this.quadSize = 0.035F;         // mitad del grosor
            this.fase = this.random.nextFloat() * 6.28F;
            this.rCol = this.gCol = this.bCol = 1.0F;
            // Starts invisible; the first tick sets the real alpha.
            this.alpha = 0.0F;
            this.pickSprite(s);
        }

        @Override
        public void tick() {
            super.tick();
            // Ondulación vertical suave, sin sumar velocidad que se acumule
            // (el movimiento base ya viene de xd/zd).
            this.yd = Math.sin(this.age * 0.18 + this.fase) * 0.015;
            // Fade-in rápido, fade-out más largo.
            float k = (float) this.age / this.lifetime;
            // Alpha ramps from 0 to its 0.32 peak over the first 20% of life and fades over the
            // last 30%. For example, k = 0.1 gives 0.16, k = 0.5 gives 0.32 and k = 0.85 gives
            // 0.16.
            this.alpha = 0.32F
                    * Mth.clamp(Math.min(k / 0.2F, (1.0F - k) / 0.3F), 0.0F, 1.0F);
        }

        @Override
        public void render(VertexConsumer vc, Camera cam, float pt) {
            Vec3 c = cam.getPosition();
            // Positions are interpolated between ticks and made relative to the camera.
            float x = (float) (Mth.lerp(pt, this.xo, this.x) - c.x);
            float y = (float) (Mth.lerp(pt, this.yo, this.y) - c.y);
            float z = (float) (Mth.lerp(pt, this.zo, this.z) - c.z);
            // Dirección horizontal del viento, normalizada.
            float h = (float) Math.sqrt(this.xd * this.xd + this.zd * this.zd);
            // With near-zero horizontal speed the line points along +X, which avoids dividing by
            // zero.
            float dx = h < 0.0001 ? 1.0F : (float) (this.xd / h);
            float dz = h < 0.0001 ? 0.0F : (float) (this.zd / h);
            float lx = dx * this.largo / 2.0F, lz = dz * this.largo / 2.0F;
            float w = this.quadSize;       // mitad del grosor
            int luz = this.getLightColor(pt);
            float u0 = this.getU0(), u1 = this.getU1();
            float v0 = this.getV0(), v1 = this.getV1();

            // Cinta vertical a lo largo de la dirección del viento.
            cinta(vc, x - lx, y - w, z - lz, x + lx, y - w, z + lz,
                    x + lx, y + w, z + lz, x - lx, y + w, z - lz, u0, u1, v0, v1, luz);
            // Cinta horizontal perpendicular: juntas forman una cruz.
            float px = -dz * w, pz = dx * w;
            cinta(vc, x - lx - px, y, z - lz - pz, x + lx - px, y, z + lz - pz,
                    x + lx + px, y, z + lz + pz, x - lx + px, y, z - lz + pz, u0, u1, v0, v1, luz);
        }

        /** Un cuadrilátero en ambos sentidos de bobinado, visible por las dos caras. */
        private void cinta(VertexConsumer vc, float ax, float ay, float az, float bx, float by, float bz,
                           float cx, float cy, float cz, float dx, float dy, float dz,
                           float u0, float u1, float v0, float v1, int luz) {
            // Each strip sends eight vertices: the quad A-B-C-D, then the same quad reversed, so
            // one of them survives back-face culling from either side.
            v(vc, ax, ay, az, u0, v1, luz); v(vc, bx, by, bz, u1, v1, luz);
            v(vc, cx, cy, cz, u1, v0, luz); v(vc, dx, dy, dz, u0, v0, luz);
            v(vc, dx, dy, dz, u0, v0, luz); v(vc, cx, cy, cz, u1, v0, luz);
            v(vc, bx, by, bz, u1, v1, luz); v(vc, ax, ay, az, u0, v1, luz);
        }

        private void v(VertexConsumer vc, float x, float y, float z, float u, float vv, int luz) {
            vc.addVertex(x, y, z).setUv(u, vv).setColor(this.rCol, this.gCol, this.bCol, this.alpha)
              .setLight(luz);
        }

        @Override
        public ParticleRenderType getRenderType() {
            // Translucent rendering is required for the fading alpha to show.
            return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
        }

        public record Provider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
            @Override
            public Particle createParticle(SimpleParticleType t, ClientLevel l,
                                           double x, double y, double z, double vx, double vy, double vz) {
                return new Linea(l, x, y, z, vx, vy, vz, this.sprites);
            }
        }
    }

}
