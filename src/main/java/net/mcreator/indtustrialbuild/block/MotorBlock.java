package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.MotorBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.MotorProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Motor de Combustión, bloque Central. Se forma cuando las cuatro piezas (Control, Entrada de
 * Combustible, Escape y Salida de Energía) lo tocan. Shift + clic con la mano vacía marca las
 * piezas y dice por chat cuáles faltan. El modelo lo dibuja GeckoLib.
 */
public class MotorBlock extends PiezaEstructuraBlock {
	public MotorBlock() {
		super(PiezaEstructuraBlock.metal().noOcclusion(), MotorBlockEntity::new);
	}

	@Override
	protected RenderShape getRenderShape(BlockState state) {
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		return MaquinaFase0Block.enServidor(level, type, IndtustrialbuildModBlockEntities.MOTOR.get(),
				(l, p, s, be) -> MotorProcedure.execute(l, p.getX(), p.getY(), p.getZ()));
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		if (!player.isShiftKeyDown())
			return InteractionResult.PASS;
		if (player instanceof ServerPlayer sp)
			MotorProcedure.showOverlay(level, pos, sp);
		return InteractionResult.SUCCESS;
	}
}
