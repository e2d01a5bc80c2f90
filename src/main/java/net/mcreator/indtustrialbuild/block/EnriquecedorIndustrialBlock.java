/*
 * Makes the industrial enricher a one-block machine on the MaquinaFase0Block base, which handles
 * facing, LIT, the menu click and dropping the inventory. This class only picks its block entity
 * and a server-side ticker that calls EnriquecedorIndustrialProcedure.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.EnriquecedorIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.EnriquecedorIndustrialProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** Enriquecedor industrial: agua destilada y polvo de lapislázuli a refrigerante, con EU. */
public class EnriquecedorIndustrialBlock extends MaquinaFase0Block {
	public EnriquecedorIndustrialBlock() {
		super("Enriquecedor Industrial");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new EnriquecedorIndustrialBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// The procedure gets the integer block coordinates only, so it must look up the block
		// entity itself from them.
		return enServidor(level, type, IndtustrialbuildModBlockEntities.ENRIQUECEDOR_INDUSTRIAL.get(),
				(l, p, s, be) -> EnriquecedorIndustrialProcedure.execute(l, p.getX(), p.getY(), p.getZ()));
	}
}
