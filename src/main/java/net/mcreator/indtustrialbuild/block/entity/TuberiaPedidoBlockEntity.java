package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.network.LogisticaNetworkManager;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * BlockEntity de la tubería de pedido.
 */
public class TuberiaPedidoBlockEntity extends LogisticaPipeBlockEntity {

	public TuberiaPedidoBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.TUBERIA_PEDIDO.get(), pos, state);

	}

	/**
	 * Intenta un pedido a través de la red logística desde esta tubería.
	 * Devuelve true si el pedido se pudo atender.
	 */
	public boolean pedir(Level level, ItemStack filtro) {
		// Uses this pipe's position as the request origin. The result is whatever intentarPedido
		// reports.
		return LogisticaNetworkManager.getInstance().intentarPedido(level, getBlockPos(), filtro);

	}

	@Override
	public String getGafasHeader() {
		// Overrides only the header. Goggle rows come from LogisticaPipeBlockEntity.
		return "TUBERIA DE PEDIDO (logistica)";
	}

}
