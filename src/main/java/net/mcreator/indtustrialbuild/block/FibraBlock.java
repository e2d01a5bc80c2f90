package net.mcreator.indtustrialbuild.block;

/**
 * Cable de fibra óptica: fija el tipo FIBRA_DATOS.
 */
public class FibraBlock extends CableadoBlock {
	/**
	 * Only fixes the type, the name and the value passed to CableadoBlock.
	 */
	public FibraBlock() {
		super(CableType.FIBRA_DATOS, "Fibra Óptica", 1.6);
	}
}
