package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TorreEnfriamientoCarcasaBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.TorreEnfriamientoProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Torre de Enfriamiento: la carcasa del cascarón 3x3x5. Cada carcasa prueba si es el centro del
 * piso de una torre completa; la que lo es hace de controlador. Clic en cualquier carcasa abre la
 * pantalla del controlador formado más cercano; Shift + clic con la mano vacía avisa qué falta.
 */
public class TorreEnfriamientoCarcasaBlock extends PiezaEstructuraBlock {
	public TorreEnfriamientoCarcasaBlock() {
		super(TorreEnfriamientoCarcasaBlockEntity::new);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		return MaquinaFase0Block.enServidor(level, type, IndtustrialbuildModBlockEntities.TORRE_ENFRIAMIENTO_CARCASA.get(),
				(l, p, s, be) -> TorreEnfriamientoProcedure.execute(l, p.getX(), p.getY(), p.getZ()));
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		if (!(player instanceof ServerPlayer sp))
			return InteractionResult.SUCCESS;
		if (player.isShiftKeyDown()) {
			TorreEnfriamientoProcedure.showOverlay(level, TorreEnfriamientoProcedure.findLikelyAnchor(level, pos), sp);
		} else {
			BlockPos controlador = TorreEnfriamientoProcedure.findActiveController(level, pos);
			if (level.getBlockEntity(controlador) instanceof MenuProvider menu)
				sp.openMenu(menu, buf -> buf.writeBlockPos(controlador));
		}
		return InteractionResult.SUCCESS;
	}
}
