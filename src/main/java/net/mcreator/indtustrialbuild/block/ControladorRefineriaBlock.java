package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.ControladorRefineriaBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Controlador de la Refinería. Va en el anillo de la segunda capa, mirando hacia afuera: la
 * estructura se arma detrás de él. Clic abre su pantalla; Shift + clic con la mano vacía dice por
 * chat qué falta en la estructura.
 */
public class ControladorRefineriaBlock extends MaquinaFase0Block {
	public ControladorRefineriaBlock() {
		super("Controlador de Refinería");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new ControladorRefineriaBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		return enServidor(level, type, IndtustrialbuildModBlockEntities.CONTROLADOR_REFINERIA.get(),
				(l, p, s, be) -> ((ControladorRefineriaBlockEntity) be).serverTick(l, p, s));
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		if (!player.isShiftKeyDown())
			return super.useWithoutItem(state, level, pos, player, hit);
		if (!level.isClientSide() && level.getBlockEntity(pos) instanceof ControladorRefineriaBlockEntity be) {
			String falta = be.diagnoseStructure(level, pos);
			player.sendSystemMessage(Component.literal(falta == null ? "§aRefinería formada." : "§c" + falta));
		}
		return InteractionResult.SUCCESS;
	}
}
