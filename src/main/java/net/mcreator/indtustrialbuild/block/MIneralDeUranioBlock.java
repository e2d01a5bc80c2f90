package net.mcreator.indtustrialbuild.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * Mena de Uranio, rara, entre Y=0 e Y=40. Necesita pico de hierro o mejor (tag needs_iron_tool;
 * el de bronce sirve).
 */
public class MIneralDeUranioBlock extends Block {

	public MIneralDeUranioBlock() {
		super(BlockBehaviour.Properties.of()
				.mapColor(MapColor.STONE)
				.sound(SoundType.STONE)
				.strength(3f, 3f)
				.requiresCorrectToolForDrops());
	}
}
