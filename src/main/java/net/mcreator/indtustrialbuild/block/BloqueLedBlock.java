/*
 * Glass LED cube whose light comes from the LIT property. The block sets LIT false on creation,
 * and each server tick hands control to LedBlockEntity.tick through its ticker. Nothing in this
 * class sets LIT after placement.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.LedBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Bloque LED: cubo de vidrio con LEDs para pisos y columnas. Como el panel, luz 15 con energía.
 */
public class BloqueLedBlock extends Block implements EntityBlock {
	public static final BooleanProperty LIT = BlockStateProperties.LIT;

	public BloqueLedBlock() {
		// lightLevel is read per state, so a lit block emits 15 and an unlit one 0. noOcclusion
		// stops the glass from hiding neighbouring faces.
		super(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(0.5f).noOcclusion()
				.lightLevel(s -> s.getValue(LIT) ? 15 : 0));
		// New blocks start unlit, light 0.
		this.registerDefaultState(this.stateDefinition.any().setValue(LIT, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) {
		b.add(LIT);
	}

	@Override
	public MutableComponent getName() {
		return Component.literal("Bloque LED");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new LedBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// A ticker is returned only on the server and only for the LED type, so the cast inside
		// cannot meet another type. On the client it returns null and nothing ticks.
		if (!level.isClientSide() && type == IndtustrialbuildCustomBlockEntities.LED.get())
			return (_l, _p, _s, _e) -> LedBlockEntity.tick(_l, _p, _s, (LedBlockEntity) _e);
		return null;
	}
}
