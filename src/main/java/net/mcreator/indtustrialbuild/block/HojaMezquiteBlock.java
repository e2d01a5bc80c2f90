package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

/**
 * Hoja de Mezquite. Se seca y cae lejos de un tronco, como las hojas vainilla.
 */
public class HojaMezquiteBlock extends LeavesBlock {
	/** Verde oliva grisáceo del mezquite, el mismo en todos los biomas. */
	public static final int COLOR = 0x7A9A4A;

	public HojaMezquiteBlock() {
		super(BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).sound(SoundType.GRASS).strength(0.2f)
				.randomTicks().noOcclusion().ignitedByLava().pushReaction(PushReaction.DESTROY));
	}

	/** Tinte de la textura (gris) de la hoja; lo llama el handler de cliente de ModBlocks. */
	public static void blockColorLoad(RegisterColorHandlersEvent.Block event) {
		event.getBlockColors().register((estado, mundo, pos, indice) -> COLOR, IndtustrialbuildModBlocks.HOJA_MEZQUITE.get());
	}
}
