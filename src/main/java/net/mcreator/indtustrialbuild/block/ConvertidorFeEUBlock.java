/*
 * FE to EU converter block: each server tick it first runs ConvertidorFeEuProcedure at its
 * position. If the block entity then holds any EU, it offers energy to the network through
 * EnergiaRedProcedure.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.ConvertidorFeEUBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.ConvertidorFeEuProcedure;
import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** Convertidor FE → EU: toma FE de los vecinos y lo ofrece a la red como EU a 32 V. */
public class ConvertidorFeEUBlock extends MaquinaFase0Block {
	public ConvertidorFeEUBlock() {
		super("Convertidor FE → EU");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new ConvertidorFeEUBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		return enServidor(level, type, IndtustrialbuildModBlockEntities.CONVERTIDOR_FE_EU.get(), (l, p, s, be) -> {
			// The conversion runs first, so EU gathered this tick can already be offered. With 0
			// EU stored, the network call is skipped. The +0.5 offsets point at the block's
			// centre.
			ConvertidorFeEuProcedure.execute(l, p.getX(), p.getY(), p.getZ());
			// Tope de 32 EU/t: 32 V, 1 A.
			if (((ConvertidorFeEUBlockEntity) be).energiaEU > 0)
				EnergiaRedProcedure.execute(l, p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5,
						ConvertidorFeEUBlockEntity.MAX_EU_PER_TICK, 1);
		});
	}
}
