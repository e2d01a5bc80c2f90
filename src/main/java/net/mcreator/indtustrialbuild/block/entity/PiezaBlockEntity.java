package net.mcreator.indtustrialbuild.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * Block entity de una pieza sin inventario ni estado propio (carcasas, paredes, escape,
 * marcadores): solo ocupa su lugar en la estructura.
 */
public class PiezaBlockEntity extends BlockEntity {
	public PiezaBlockEntity(BlockEntityType<?> tipo, BlockPos pos, BlockState state) {
		super(tipo, pos, state);
	}

	/** Sin inventario: ninguna tubería la toma como origen ni destino. */
	public IItemHandler getItemHandler() {
		return null;
	}
}
