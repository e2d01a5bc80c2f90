package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.ReactorNuclearCentralBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.ReactorNuclearProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Reactor Nuclear, bloque Controlador. Va en la cara del cascarón 5x5x7 que mira (FACING); el
 * cascarón se arma detrás. Clic abre su pantalla (varillas y barras de control); Shift + clic con
 * la mano vacía marca el cascarón con partículas y dice si está formado.
 */
public class ReactorNuclearCentralBlock extends MaquinaFase0Block {
	public ReactorNuclearCentralBlock() {
		super("Reactor Nuclear");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new ReactorNuclearCentralBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		return enServidor(level, type, IndtustrialbuildModBlockEntities.REACTOR_NUCLEAR_CENTRAL.get(),
				(l, p, s, be) -> ReactorNuclearProcedure.execute(l, p.getX(), p.getY(), p.getZ()));
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		if (!player.isShiftKeyDown())
			return super.useWithoutItem(state, level, pos, player, hit);
		if (player instanceof ServerPlayer sp)
			ReactorNuclearProcedure.showOverlay(level, pos, state, sp);
		return InteractionResult.SUCCESS;
	}
}
