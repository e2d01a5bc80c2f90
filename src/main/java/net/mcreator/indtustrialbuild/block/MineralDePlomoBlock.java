package net.mcreator.indtustrialbuild.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * Mena de Plomo, bajo tierra entre Y=0 e Y=64. Pico de piedra o mejor (tag needs_stone_tool).
 */
public class MineralDePlomoBlock extends Block {

	public MineralDePlomoBlock() {
		super(BlockBehaviour.Properties.of()
				.mapColor(MapColor.STONE)
				.sound(SoundType.STONE)
				.strength(3f, 3f)
				.requiresCorrectToolForDrops());
	}
}
