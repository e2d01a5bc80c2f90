package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.CajaBateriaBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Caja de batería: el frente (FACING, hacia quien la pone) es la salida; las otras 5 caras cargan.
 * Cada tier solo dice qué block entity crea.
 */
public abstract class CajaBateriaBlock extends MaquinaFase0Block {
	protected CajaBateriaBlock(String nombre) {
		super(nombre);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		if (level.isClientSide())
			return null;
		return (l, p, s, be) -> {
			if (be instanceof CajaBateriaBlockEntity caja)
				caja.serverTick(l, p, s);
		};
	}
}
