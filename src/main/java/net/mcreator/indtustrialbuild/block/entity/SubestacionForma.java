package net.mcreator.indtustrialbuild.block.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Celdas de la Subestación en coordenadas locales (frente NORTH, base en 0,0,0), dentro del recinto
 * de 9×9×4 (x, z de -4 a 4; y de 0 a 3). Cada fila: {x, y, z, marca, minX, minY, minZ, maxX, maxY,
 * maxZ}, caja en píxeles dentro de su celda; marca 1 = valla, cuya colisión sube a 24 px para que no
 * se salte.
 */
public final class SubestacionForma {
	private SubestacionForma() {
	}

	public static final List<float[]> CELDAS;

	static {
		List<float[]> l = new ArrayList<>();
		// Transformador: cuba de 3×3×3 en el centro, la base es su celda de abajo en el medio.
		for (int x = -1; x <= 1; x++)
			for (int y = 0; y <= 2; y++)
				for (int z = -1; z <= 1; z++)
					celda(l, x, y, z, 0, 0, 0, 0, 16, 16, 16);
		// Bornes TX arriba de la cuba (y = 3, z = 0): el cable de transmisión entra por encima.
		for (int x = -1; x <= 1; x++)
			celda(l, x, 3, 0, 0, 6, 0, 6, 10, 16, 10);
		// Bornes de salida del lado +x (x = 2, y = 2) y su soporte hasta el piso.
		for (int z = -1; z <= 1; z++) {
			celda(l, 2, 2, z, 0, 5, 0, 5, 11, 12, 11);
			celda(l, 2, 1, z, 0, 6, 0, 6, 10, 16, 10);
			celda(l, 2, 0, z, 0, 4, 0, 4, 12, 16, 12);
		}
		// Radiadores del lado -x.
		for (int y = 0; y <= 1; y++)
			for (int z = -1; z <= 1; z++)
				celda(l, -2, y, z, 0, 4, 0, 1, 16, 16, 15);
		// Gabinete de control delante de la cuba; su puerta mira al frente, a 2 bloques del centro.
		for (int y = 0; y <= 1; y++) {
			celda(l, -1, y, -2, 0, 6, 0, 8, 16, 16, 16);
			celda(l, 0, y, -2, 0, 0, 0, 8, 16, 16, 16);
			celda(l, 1, y, -2, 0, 0, 0, 8, 10, 16, 16);
		}
		// Valla perimetral (y = 0).
		for (int i = -4; i <= 4; i++) {
			valla(l, i, -4);
			valla(l, i, 4);
			if (i != -4 && i != 4) {
				valla(l, -4, i);
				valla(l, 4, i);
			}
		}
		CELDAS = Collections.unmodifiableList(l);
	}

	private static void celda(List<float[]> l, int x, int y, int z, int marca, float x0, float y0, float z0, float x1, float y1, float z1) {
		l.add(new float[]{x, y, z, marca, x0, y0, z0, x1, y1, z1});
	}

	// Tramo de valla: a lo largo de x en los bordes z = ±4, a lo largo de z en x = ±4; las esquinas
	// llevan un poste.
	private static void valla(List<float[]> l, int x, int z) {
		boolean bordeX = Math.abs(x) == 4, bordeZ = Math.abs(z) == 4;
		if (bordeX && bordeZ)
			celda(l, x, 0, z, 1, 6, 0, 6, 10, 16, 10);
		else if (bordeZ)
			celda(l, x, 0, z, 1, 0, 0, 7, 16, 16, 9);
		else
			celda(l, x, 0, z, 1, 7, 0, 0, 9, 16, 16);
	}
}
