/*
 * Declares the PC Digitalizador as a MaquinaFase0Block that ticks through
 * PcDigitalizadorProcedure.tick. Right-click is split in two: a plain click falls through to the
 * base class, and a Shift-click passes the position to ComputadoraControlCncBlock.seleccionar with
 * this machine's name.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.PcDigitalizadorBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.mcreator.indtustrialbuild.procedures.PcDigitalizadorProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * PC Digitalizador: encendido (LIT) mientras está en línea. Clic abre su escritorio; Shift + clic
 * lo selecciona para vincularlo a una Laptop.
 */
public class PcDigitalizadorBlock extends MaquinaFase0Block {
	public PcDigitalizadorBlock() {
		super("PC Digitalizador");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new PcDigitalizadorBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// The type comes from the IndtustrialbuildCustomBlockEntities registry, not from
		// IndtustrialbuildModBlockEntities, and the cast to PcDigitalizadorBlockEntity relies on
		// that registration.
		return enServidor(level, type, IndtustrialbuildCustomBlockEntities.PC_DIGITALIZADOR.get(),
				(l, p, s, be) -> PcDigitalizadorProcedure.tick(l, p, s, (PcDigitalizadorBlockEntity) be));
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		if (!player.isShiftKeyDown())
			return super.useWithoutItem(state, level, pos, player, hit);
		// SUCCESS is returned on client and server alike, so a Shift-click never reaches the base
		// class's click handling.
		ComputadoraControlCncBlock.seleccionar(level, pos, player, "PC Digitalizador");
		return InteractionResult.SUCCESS;
	}
}
