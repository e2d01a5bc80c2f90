package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.CristalReforzadoBlockEntity;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Cristal Reforzado: vidrio blindado con plomo, la pared del reactor nuclear. */
public class CristalReforzadoBlock extends PiezaEstructuraBlock {
	public CristalReforzadoBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(3f, 30f).noOcclusion(), CristalReforzadoBlockEntity::new);
	}
}
