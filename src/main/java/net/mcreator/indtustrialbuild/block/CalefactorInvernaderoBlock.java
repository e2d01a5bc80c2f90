package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.CalefactorInvernaderoBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.CalefactorInvernaderoProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Calefactor de Invernadero: con una Celda Caliente cargada se enciende (LIT) y abona los cultivos
 * de alrededor. Sin pantalla: la celda se carga y se saca con clic derecho (CalefactorInvernaderoHandler).
 */
public class CalefactorInvernaderoBlock extends MaquinaFase0Block {
	public CalefactorInvernaderoBlock() {
		super("Calefactor de Invernadero");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new CalefactorInvernaderoBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		return enServidor(level, type, IndtustrialbuildModBlockEntities.CALEFACTOR_INVERNADERO.get(),
				(l, p, s, be) -> CalefactorInvernaderoProcedure.tick(l, p, s, (CalefactorInvernaderoBlockEntity) be));
	}
}
