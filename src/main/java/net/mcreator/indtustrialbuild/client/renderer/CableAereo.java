package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.indtustrialbuild.block.TipoTendido;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Vanos entre torres. Catenaria suave con malla cilíndrica del grosor de
 * cada tipo de conductor.
 *
 * El vano cuelga más cuando carga más y oscila con el viento, con una fase
 * distinta por vano.
 */
public final class CableAereo {
    private CableAereo() {}

    private static final int LADOS = 8;
    private static final Vec3 ARRIBA = new Vec3(0, 1, 0);

    static ResourceLocation textura(TipoTendido t) {
        return ResourceLocation.fromNamespaceAndPath("indtustrialbuild",
                "textures/entity/cable_aereo_" + t.id() + ".png");
    }

    public static void dibujar(PoseStack ps, MultiBufferSource buf, Level level, BlockPos origen,
                               Vec3 a, Vec3 b, TipoTendido tipo, float carga, float pt, long semilla) {
        dibujar(ps, buf, level, origen, a, b, tipo, carga, pt, semilla, -1);
    }

    /**
     * {@code tinte}: ARGB multiplicado sobre la textura — -1 = alambre en su
     * color. El calor por carga enrojece el conductor por encima del tinte.
     */
    public static void dibujar(PoseStack ps, MultiBufferSource buf, Level level, BlockPos origen,
                               Vec3 a, Vec3 b, TipoTendido tipo, float carga, float pt, long semilla,
                               int tinte) {
        double largo = a.distanceTo(b);
        // Spans under 0.05 blocks draw nothing, so a point joined to itself never reaches the
        // tangent and normal math below.
        if (largo < 0.05) return;
        // Three segments per block, kept between 12 and 120: 10 blocks give 30, 2 blocks give 12,
        // 50 blocks give 120.
        int n = Mth.clamp((int) (largo * 3), 12, 120); // segmentos a lo largo
        // Hasta el 70% de carga no se nota; de ahí al 120% el conductor se
        // calienta: cuelga más, se pone rojo y brilla con luz propia.
        float calor = Mth.clamp((carga - 0.7f) / 0.5f, 0f, 1f);
        // Sag por fórmula de parábola: 0 en los extremos, flecha máxima al
        // centro. La flecha crece con el largo y con la carga.
        double flecha = (0.12 + largo * 0.035) * (1.0 + 0.6 * calor);
        // Game time wraps every 72000 ticks and is turned into seconds. The partial tick keeps the
        // swing smooth between ticks.
        double t = ((level.getGameTime() % 72000) + pt) / 20.0;
        // The low 16 bits of the seed give each span a phase from 0 to 2π; 0x4000 gives π/2.
        double fase = (semilla & 0xFFFF) / 65536.0 * Math.PI * 2;
        // Ráfaga: el viento sopla a tramos, no en constante.
        double rafaga = 0.6 + 0.4 * Math.sin(t * 0.21 + fase * 0.5);
        // The swing grows 0.012 per block and reaches the 0.45 cap at 37.5 blocks, before the gust
        // factor of 0.2 to 1.0.
        double amp = Math.min(0.45, 0.012 * largo) * rafaga;     // vano corto oscila menos
        double vaiven = Math.sin(t * 0.9 + fase);
        // Dirección lateral para el viento (perpendicular al vano, plana).
        Vec3 dir = b.subtract(a);
        // The span direction turned 90° about Y with height dropped. A vertical span gives zero
        // here and falls back to the X axis.
        Vec3 lateral = new Vec3(-dir.z, 0, dir.x);
        lateral = lateral.lengthSqr() < 1e-6 ? new Vec3(1, 0, 0) : lateral.normalize();
        // Posición y luz del cable en cada punto del vano.
        Vec3 o = new Vec3(origen.getX(), origen.getY(), origen.getZ());
        Vec3[] p = new Vec3[n + 1];
        int[] luz = new int[n + 1];
        for (int i = 0; i <= n; i++) {
            double s = (double) i / n;
            // forma is 0 at both ends, so the span always meets a and b. It is 0.75 at s=0.25 and
            // 1 at s=0.5.
            double forma = 4 * s * (1 - s); // parábola normalizada a 1 en el medio
            Vec3 q = a.lerp(b, s)
                    .subtract(0, flecha * forma, 0)
                    .add(lateral.scale(amp * vaiven * forma))
                    // Al oscilar hacia los lados el cable además baja un poco.
                    .add(0, -amp * 0.15 * Math.abs(vaiven) * forma, 0);
            p[i] = q;
            // Cada segmento con la luz de su punto.
            int l = LevelRenderer.getLightColor(level, BlockPos.containing(q));
            if (calor > 0) {
                // Caliente brilla solo: la luz de bloque sube hasta 15 según
                // calienta.
                l = (l & 0xFFFF0000) | Math.max(l & 0xFFFF, ((int) (calor * 15f)) << 4);
            }
            luz[i] = l;
        }
        // Al calentar baja el verde, más aún el azul, y sube el rojo.
        int r = (tinte >> 16) & 0xFF;
        int g = (int) (((tinte >> 8) & 0xFF) * (1 - 0.6 * calor));
        int bl = (int) ((tinte & 0xFF) * (1 - 0.8 * calor));
        r = Math.max(r, (int) (255 * calor));
        int color = 0xFF000000 | (r << 16) | (g << 8) | bl;
        // radioPx is in texture pixels; dividing by 16 gives blocks.
        float radio = tipo.radioPx / 16f;
        VertexConsumer vc = buf.getBuffer(RenderType.entityCutoutNoCull(textura(tipo)));
        PoseStack.Pose pose = ps.last();
        // A lo largo del cable va el V; alrededor, el U.
        Vec3[] anilloPrev = null;
        double v = 0;
        for (int i = 0; i <= n; i++) {
            // Each point's tangent looks at the next point; the last point reuses the previous
            // segment.
            Vec3 tan = (i < n ? p[i + 1].subtract(p[i]) : p[i].subtract(p[i - 1])).normalize();
            Vec3 nrm = tan.cross(ARRIBA);
            // A vertical tangent is parallel to ARRIBA and its cross product is zero, so X is used
            // instead.
            nrm = nrm.lengthSqr() < 1e-6 ? new Vec3(1, 0, 0) : nrm.normalize();
            Vec3 bin = tan.cross(nrm).normalize();
            // Anillo de vértices del cilindro en este segmento.
            Vec3[] anillo = new Vec3[LADOS];
            for (int k = 0; k < LADOS; k++) {
                double ang = Math.PI * 2 * k / LADOS;
                anillo[k] = nrm.scale(Math.cos(ang) * radio).add(bin.scale(Math.sin(ang) * radio));
            }
            // The first ring is only stored; each quad joins the previous ring to this one.
            if (anilloPrev != null) {
                // El V avanza con el largo real del tramo: una textura entera
                // cada 1,5 vueltas de perímetro.
                double v2 = v + p[i].distanceTo(p[i - 1]) / (radio * Math.PI * 2 * 1.5);
                for (int k = 0; k < LADOS; k++) {
                    // The last side wraps to the first so the tube closes.
                    int k2 = (k + 1) % LADOS;
                    float u1 = k / (float) LADOS, u2 = (k + 1) / (float) LADOS;
                    // Vértices relativos al origen del bloque.
                    vert(vc, pose, p[i - 1].add(anilloPrev[k]).subtract(o), color, u1, (float) v, luz[i - 1], anilloPrev[k]);
                    vert(vc, pose, p[i - 1].add(anilloPrev[k2]).subtract(o), color, u2, (float) v, luz[i - 1], anilloPrev[k2]);
                    vert(vc, pose, p[i].add(anillo[k2]).subtract(o), color, u2, (float) v2, luz[i], anillo[k2]);
                    vert(vc, pose, p[i].add(anillo[k]).subtract(o), color, u1, (float) v2, luz[i], anillo[k]);
                }
                v = v2;
            }
            anilloPrev = anillo;
        }
        // Amortiguadores en dos puntos cerca de los apoyos.
        if (tipo.amortiguadores && largo > 6) {
            // Dampers sit 1.2 blocks from each support, at most 20% of the span. A 10-block span
            // puts them at s=0.12 and 0.88.
            double sAmort = Math.min(0.2, 1.2 / largo);
            for (double s : new double[]{sAmort, 1 - sAmort}) {
                // The nearest point index is used; the neighbour indices are clamped so the ends
                // stay in range.
                int i = (int) Math.round(s * n);
                Vec3 tan = p[Math.min(n, i + 1)].subtract(p[Math.max(0, i - 1)]).normalize();
                Vec3 nrm = tan.cross(ARRIBA);
                nrm = nrm.lengthSqr() < 1e-6 ? new Vec3(1, 0, 0) : nrm.normalize();
                Vec3 c = p[i].subtract(o);
                VertexConsumer metal = buf.getBuffer(RenderType.entityCutoutNoCull(TomacorrienteRenderer.BLANCO));
                // Grapa bajo el cable.
                caja(metal, pose, c.subtract(0, radio + 0.035, 0), tan, nrm, 0.03, 0.035, 0.03, 0xFF8A9096, luz[i]);
                // Barra del amortiguador.
                caja(metal, pose, c.subtract(0, radio + 0.08, 0), tan, nrm, 0.28, 0.012, 0.012, 0xFF6F757B, luz[i]);
                // Pesas en los dos extremos de la barra.
                for (int sg = -1; sg <= 1; sg += 2) {
                    caja(metal, pose, c.subtract(0, radio + 0.08, 0).add(tan.scale(sg * 0.3)),
                            tan, nrm, 0.07, 0.045, 0.045, 0xFF5A6066, luz[i]);
                }
            }
        }
    }

    private static void vert(VertexConsumer vc, PoseStack.Pose pose, Vec3 q, int color, float u, float v, int luz, Vec3 nrm) {
        vc.addVertex(pose, (float) q.x, (float) q.y, (float) q.z)
                .setColor(color)
                .setUv(u, v)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(luz)
                .setNormal(pose, (float) nrm.x, (float) nrm.y, (float) nrm.z);
    }

    /** Caja cerrada de seis caras sobre la textura blanca, teñida con {@code color}. */
    private static void caja(VertexConsumer vc, PoseStack.Pose pose, Vec3 c, Vec3 tan, Vec3 nrm,
                             double hx, double hy, double hz, int color, int luz) {
        // up is perpendicular to tan and nrm. hx, hy and hz are half sizes along tan, up and nrm.
        Vec3 up = tan.cross(nrm).normalize();
        Vec3 X = tan.scale(hx), Y = up.scale(hy), Z = nrm.scale(hz);
        Vec3[][] caras = {
                {X, Y, Z}, {X.scale(-1), Y, Z.scale(-1)},                 // a lo largo
                {Z, Y, X.scale(-1)}, {Z.scale(-1), Y, X},                 // a lo ancho
                {Y, Z, X}, {Y.scale(-1), Z, X.scale(-1)}                  // tapas
        };
        for (Vec3[] f : caras) {
            // n goes from the centre to the face, and e1 and e2 are its half edges. Fixed UV 0.5
            // samples the middle of the white texture, so color alone sets the shade.
            Vec3 n = f[0], e1 = f[1], e2 = f[2];
            Vec3 base = c.add(n);
            Vec3 nn = n.normalize(); // normal unitaria de la cara
            vert(vc, pose, base.subtract(e1).subtract(e2), color, 0.5f, 0.5f, luz, nn);
            vert(vc, pose, base.subtract(e1).add(e2), color, 0.5f, 0.5f, luz, nn);
            vert(vc, pose, base.add(e1).add(e2), color, 0.5f, 0.5f, luz, nn);
            vert(vc, pose, base.add(e1).subtract(e2), color, 0.5f, 0.5f, luz, nn);
        }
    }
}
