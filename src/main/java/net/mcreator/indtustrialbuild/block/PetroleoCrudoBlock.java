package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.PushReaction;

/** Bloque líquido del petróleo crudo: lo que queda al vaciar un balde en el mundo. */
public class PetroleoCrudoBlock extends LiquidBlock {
	public PetroleoCrudoBlock() {
		super(IndtustrialbuildModFluids.PETROLEO_CRUDO.get(), BlockBehaviour.Properties.of().strength(100f).noCollission().noLootTable().liquid()
				.replaceable().pushReaction(PushReaction.DESTROY));
	}
}
