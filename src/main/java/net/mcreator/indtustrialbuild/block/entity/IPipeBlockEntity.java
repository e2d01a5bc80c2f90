package net.mcreator.indtustrialbuild.block.entity;

import net.minecraft.core.Direction;

/**
 * Implementada por cualquier BlockEntity de tubería que soporte bloqueo por cara.
 */
public interface IPipeBlockEntity {
	/**
	 * Blocking is tracked per face. Passing false to setFaceBlocked unblocks it again.
	 */
	boolean isFaceBlocked(Direction face);
	void    setFaceBlocked(Direction face, boolean blocked);
}
