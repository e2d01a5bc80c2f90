/*
 * Declares the solar panel as a MaquinaFase0Block with its display name and its own block entity.
 * Each server tick is routed to PanelSolarProcedure by coordinates.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.PanelSolarBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.PanelSolarProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** Panel solar: hasta 1 EU/t de día y a cielo abierto. */
public class PanelSolarBlock extends MaquinaFase0Block {
	public PanelSolarBlock() {
		super("Panel Solar");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// Each placed panel gets its own PanelSolarBlockEntity, so every panel keeps separate
		// state.
		return new PanelSolarBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// Only the integer coordinates reach the procedure; the lambda drops the state and the
		// block entity.
		return enServidor(level, type, IndtustrialbuildModBlockEntities.PANEL_SOLAR.get(),
				(l, p, s, be) -> PanelSolarProcedure.execute(l, p.getX(), p.getY(), p.getZ()));
	}
}
