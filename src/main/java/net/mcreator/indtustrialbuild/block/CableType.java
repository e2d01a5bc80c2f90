package net.mcreator.indtustrialbuild.block;

/**
 * Tipos de cable: voltaje máximo (V), corriente máxima (A), resistencia por bloque (Ω) y si está
 * aislado (un cable sin aislar da descargas a quien lo toca). Los CABLEADO_* y la fibra son los que
 * se colocan; los demás quedan de versiones anteriores.
 */
public enum CableType {
	ESTANO(32, 1, 0.025, false),
	ESTANO_AISLADO(32, 1, 0.025, true),
	COBRE(128, 2, 0.2, false),
	COBRE_AISLADO(128, 2, 0.2, true),
	ORO(512, 4, 0.4, false),
	ORO_AISLADO(512, 4, 0.4, true),
	ORO_DOBLE_AISLADO(512, 4, 0.4, true),
	ALTO_VOLTAJE(2048, 8, 0.8, false),
	ALTO_VOLTAJE_AISLADO(2048, 8, 0.8, true),
	ALTO_VOLTAJE_DOBLE_AISLADO(2048, 8, 0.8, true),
	ALTO_VOLTAJE_TRIPLE_AISLADO(2048, 8, 0.8, true),
	FIBRA_VIDRIO(512, 2, 0.025, true),
	CABLEADO_COBRE_FINO(40, 2, 0.05, true),
	CABLEADO_COBRE(160, 4, 0.02, true),
	CABLEADO_COBRE_GRUESO(160, 10, 0.008, true),
	CABLEADO_AT(640, 12, 0.01, true),
	/** La fibra lleva datos, no energía. */
	FIBRA_DATOS(0, 0, 0, true);

	public final int maxIEPerTick;
	public final int maxAmperage;
	public final double lossPorBloque;
	public final boolean aislado;

	CableType(int maxIEPerTick, int maxAmperage, double lossPorBloque, boolean aislado) {
		this.maxIEPerTick = maxIEPerTick;
		this.maxAmperage = maxAmperage;
		this.lossPorBloque = lossPorBloque;
		this.aislado = aislado;
	}
}
