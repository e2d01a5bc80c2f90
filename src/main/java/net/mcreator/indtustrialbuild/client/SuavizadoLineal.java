package net.mcreator.indtustrialbuild.client;

/**
 * Interpola linealmente un valor hacia un objetivo, limitando cuánto
 * puede avanzar por tick (en vez de saltar directo al objetivo).
 *
 * Avanza como máximo una vez por gameTime, así que es indiferente cuántas
 * veces se llame por tick.
 */
public final class SuavizadoLineal {
    private float valorAnterior;
    private float valorActual;
    /**
     * Long.MIN_VALUE marks "nothing processed yet", so the first avanzar call always takes a step.
     */
    private long ultimoTickProcesado = Long.MIN_VALUE;

    public SuavizadoLineal(float valorInicial) {
        this.valorAnterior = valorInicial;
        this.valorActual = valorInicial;
    }

    /**
     * Avanza un paso hacia el objetivo. Llamar varias veces en el mismo tick
     * es seguro: se ignora si gameTime no cambió.
     */
    public void avanzar(long gameTime, float objetivo, float stepMax) {
        // A second call in the same tick is ignored entirely, including a different objetivo.
        if (gameTime == this.ultimoTickProcesado) return;
        this.ultimoTickProcesado = gameTime;
        // Saving the previous value before moving is what lets getValue(partialTick) blend the
        // last two ticks.
        this.valorAnterior = this.valorActual;
        float delta = objetivo - this.valorActual;
        // Snaps when within one step. Example: from 0 toward 0.25 with stepMax 0.1 gives 0.1, 0.2,
        // then 0.25.
        if (Math.abs(delta) <= stepMax) {
            this.valorActual = objetivo;
        } else {
            this.valorActual += Math.signum(delta) * stepMax;
        }
    }

    /** Valor interpolado entre el tick anterior y el actual. */
    public float getValue(float partialTick) {
        // partialTick 0 returns the previous value and 1 returns the current one. Example: between
        // 0.1 and 0.2, a partialTick of 0.5 gives 0.15.
        return this.valorAnterior + (this.valorActual - this.valorAnterior) * partialTick;
    }

    public float getValue() {
        return this.valorActual;
    }
}
