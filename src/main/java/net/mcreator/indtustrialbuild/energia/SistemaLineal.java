package net.mcreator.indtustrialbuild.energia;

/**
 * Sistema lineal G·x = i de la red (matriz de conductancias n×n). La matriz se factoriza una sola
 * vez (LU con pivoteo parcial) y {@link #resolver(double[])} se puede llamar muchas veces con
 * distintos lados derechos sin tocar la factorización.
 */
final class SistemaLineal {
    /** Pivote mínimo: una fila casi singular se resuelve con este valor en vez de dar NaN. */
    private static final double PIVOTE_MIN = 1e-12;

    private final int n;
    private final double[][] lu;
    private final int[] perm;

    SistemaLineal(double[][] g) {
        n = g.length;
        lu = new double[n][];
        for (int f = 0; f < n; f++) lu[f] = g[f].clone();
        perm = new int[n];
        for (int f = 0; f < n; f++) perm[f] = f;
        for (int k = 0; k < n; k++) {
            int p = k;
            double max = Math.abs(lu[k][k]);
            for (int f = k + 1; f < n; f++) {
                double a = Math.abs(lu[f][k]);
                if (a > max) { max = a; p = f; }
            }
            if (p != k) {
                double[] t = lu[p]; lu[p] = lu[k]; lu[k] = t;
                int tp = perm[p]; perm[p] = perm[k]; perm[k] = tp;
            }
            if (Math.abs(lu[k][k]) < PIVOTE_MIN) lu[k][k] = lu[k][k] < 0 ? -PIVOTE_MIN : PIVOTE_MIN;
            double piv = lu[k][k];
            double[] filaK = lu[k];
            for (int f = k + 1; f < n; f++) {
                double[] fila = lu[f];
                double m = fila[k] / piv;
                fila[k] = m;
                if (m == 0) continue;
                for (int c = k + 1; c < n; c++) fila[c] -= m * filaK[c];
            }
        }
    }

    /** Devuelve x (largo n) tal que G·x = i. */
    double[] resolver(double[] i) {
        double[] x = new double[n];
        for (int f = 0; f < n; f++) {
            double s = i[perm[f]];
            double[] fila = lu[f];
            for (int c = 0; c < f; c++) s -= fila[c] * x[c];
            x[f] = s;
        }
        for (int f = n - 1; f >= 0; f--) {
            double s = x[f];
            double[] fila = lu[f];
            for (int c = f + 1; c < n; c++) s -= fila[c] * x[c];
            x[f] = s / fila[f];
        }
        return x;
    }
}
