/*
 * Full steel storage block with metal map colour and sound, hardness 5 and blast resistance 6; it
 * drops only when broken with a tool that counts as correct.
 */
package net.mcreator.indtustrialbuild.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * Bloque de Acero (9 lingotes).
 */
public class BloqueDeAceroBlock extends Block {

	public BloqueDeAceroBlock() {
		super(BlockBehaviour.Properties.of()
				.mapColor(MapColor.METAL)
				.sound(SoundType.METAL)
				.strength(5f, 6f)
				.requiresCorrectToolForDrops());
	}
}
