/*
 * Full paving block with black map colour and stone sound, hardness 1.5 and resistance 6;
 * requiresCorrectToolForDrops means breaking it without a correct tool yields nothing.
 */
package net.mcreator.indtustrialbuild.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * Bloque de Asfalto para pavimentar.
 */
public class BloqueDeAsfaltoBlock extends Block {

	public BloqueDeAsfaltoBlock() {
		super(BlockBehaviour.Properties.of()
				.mapColor(MapColor.COLOR_BLACK)
				.sound(SoundType.STONE)
				.strength(1.5f, 6f)
				.requiresCorrectToolForDrops());
	}
}
