/*
 * Makes the solar distiller a one-block machine on top of MaquinaFase0Block, which supplies
 * facing, LIT, the menu click and inventory drop. What this class adds is the block entity it
 * creates and a server-only ticker that forwards every tick to DestiladorSolarProcedure.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.DestiladorSolarBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.DestiladorSolarProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** Destilador solar: agua a agua destilada con la luz del sol, sin EU. */
public class DestiladorSolarBlock extends MaquinaFase0Block {
	public DestiladorSolarBlock() {
		super("Destilador Solar");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new DestiladorSolarBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// The procedure receives x, y and z as separate ints rather than the BlockPos; the state
		// and block entity handed to the ticker go unused here.
		return enServidor(level, type, IndtustrialbuildModBlockEntities.DESTILADOR_SOLAR.get(),
				(l, p, s, be) -> DestiladorSolarProcedure.execute(l, p.getX(), p.getY(), p.getZ()));
	}
}
