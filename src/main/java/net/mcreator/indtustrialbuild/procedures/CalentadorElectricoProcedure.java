package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.entity.CalentadorElectricoBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.item.BateriaREItem;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Calentador eléctrico.
 * · Carga el buffer desde la batería RE del slot 0.
 * · Corrige las bobinas con sobrecarga.
 * · Transfiere calor a las máquinas adyacentes.
 */
public class CalentadorElectricoProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world.isClientSide())
			return;
		if (!(world instanceof Level level))
			return;
		BlockPos pos = BlockPos.containing(x, y, z);
		BlockEntity be = level.getBlockEntity(pos);
		if (!(be instanceof CalentadorElectricoBlockEntity cbe))
			return;

		// 1) Cargar el buffer desde la batería RE del slot 0. Se limita a 100 EU
		// por tick y al máximo del buffer (4000 EU).
		IItemHandler handler = level.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
		// The handler is null when no item capability is exposed at pos; charging is then skipped.
		if (handler != null) {
			ItemStack smallSlot = handler.getStackInSlot(0);
			if (!smallSlot.isEmpty() && smallSlot.getItem() == IndtustrialbuildModItems.BATERIA_RE.get()) {
				double carga = BateriaREItem.getCarga(smallSlot);
				double espacio = 4000D - cbe.energia;
				if (carga > 0 && espacio > 0) {
					// Example: with 250 EU in the battery and the buffer at 3950, espacio is 50,
					// so 50 EU move.
					double transferir = Math.min(100D, Math.min(carga, espacio));
					BateriaREItem.setCarga(smallSlot, carga - transferir);
					// The updated stack is written back only when the handler allows setting
					// slots.
					if (handler instanceof IItemHandlerModifiable modifiable)
						modifiable.setStackInSlot(0, smallSlot);
					cbe.energia += transferir;
				}
			}
		}

		// 2) Control de las bobinas con sobrecarga.
		cbe.corregirSobrecargaBobinas(level, pos);

		// 3) Transferir calor a las máquinas adyacentes.
		cbe.transferirCalor(level, pos);

		// Sincronizar el estado con el cliente.
		BlockState bs = level.getBlockState(pos);
		// Sent every tick even when nothing changed, so clients receive the state each tick.
		level.sendBlockUpdated(pos, bs, bs, 3);
	}
}
