package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.PushReaction;

/** Bloque líquido de la UU-Materia: lo que queda al vaciar un balde en el mundo. */
public class UUMaterBlock extends LiquidBlock {
	public UUMaterBlock() {
		super(IndtustrialbuildModFluids.UU_MATER.get(), BlockBehaviour.Properties.of().strength(100f).noCollission().noLootTable().liquid()
				.replaceable().pushReaction(PushReaction.DESTROY).lightLevel(s -> 7));
	}
}
