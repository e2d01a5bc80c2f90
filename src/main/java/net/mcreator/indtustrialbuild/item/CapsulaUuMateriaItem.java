package net.mcreator.indtustrialbuild.item;

/**
 * Cápsula de UU-Materia: 25 mB de UU-Materia como ítem, para las recetas de endgame. Sale del
 * Fabricador (con una Celda Vacía en su recipiente) o de la Enlatadora; no vuelve a ser fluido.
 */
public class CapsulaUuMateriaItem extends ItemSimple {
	public CapsulaUuMateriaItem() {
		super("Cápsula de UU-Materia", "25 mB de UU-Materia", "Ingrediente del equipo de endgame");
	}
}
