package net.mcreator.indtustrialbuild.block;

import io.netty.buffer.Unpooled;
import net.mcreator.indtustrialbuild.block.entity.TransformadorMVBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.world.inventory.GUITransfomadorMVMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Transformador MT↔AT: pasa energía entre 128 V y 512 V. El frente (FACING) es el lado alto y las otras
 * 5 caras el bajo; la pantalla elige el modo (auto, bajar, subir).
 */
public class TransformadorMVBlock extends MaquinaFase0Block {
	public TransformadorMVBlock() {
		super("Transformador MT↔AT");
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		// El block entity no es un MenuProvider: la pantalla la arma el bloque.
		if (!level.isClientSide() && player instanceof ServerPlayer sp)
			sp.openMenu(new SimpleMenuProvider((id, inv, p) -> new GUITransfomadorMVMenu(id, inv,
					new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos)), getName()), buf -> buf.writeBlockPos(pos));
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new TransformadorMVBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		return enServidor(level, type, IndtustrialbuildModBlockEntities.TRANSFORMADOR_MV.get(),
				(l, p, s, be) -> ((TransformadorMVBlockEntity) be).serverTick(l, p, s));
	}
}
