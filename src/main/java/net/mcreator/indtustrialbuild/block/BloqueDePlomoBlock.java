/*
 * Full lead storage block sharing the metal block settings: metal colour and sound, strength 5/6,
 * and drops only with a correct tool.
 */
package net.mcreator.indtustrialbuild.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * Bloque de Plomo (9 lingotes).
 */
public class BloqueDePlomoBlock extends Block {

	public BloqueDePlomoBlock() {
		super(BlockBehaviour.Properties.of()
				.mapColor(MapColor.METAL)
				.sound(SoundType.METAL)
				.strength(5f, 6f)
				.requiresCorrectToolForDrops());
	}
}
