package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * BlockEntity de la tubería proveedora: expone a la red logística el inventario pegado a ella.
 */
public class TuberiaProveedoraBlockEntity extends LogisticaPipeBlockEntity {

	public TuberiaProveedoraBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.TUBERIA_PROVEEDORA.get(), pos, state);
	}

	/**
	 * Saca del inventario de esa cara los ítems iguales al filtro (tipo y componentes), hasta
	 * filtro.getCount() y como mucho un stack. Devuelve lo sacado (vacío si no había).
	 */
	public ItemStack extraer(Level level, Direction cara, ItemStack filtro) {
		if (filtro.isEmpty())
			return ItemStack.EMPTY;
		IItemHandler handler = level.getCapability(Capabilities.ItemHandler.BLOCK, getBlockPos().relative(cara), cara.getOpposite());
		if (handler == null)
			return ItemStack.EMPTY;
		int quiero = Math.min(filtro.getCount(), filtro.getMaxStackSize());
		ItemStack junto = ItemStack.EMPTY;
		for (int slot = 0; slot < handler.getSlots() && junto.getCount() < quiero; slot++) {
			if (!ItemStack.isSameItemSameComponents(handler.getStackInSlot(slot), filtro))
				continue;
			ItemStack sacado = handler.extractItem(slot, quiero - junto.getCount(), false);
			if (sacado.isEmpty())
				continue;
			if (junto.isEmpty())
				junto = sacado.copy();
			else
				junto.grow(sacado.getCount());
		}
		return junto;
	}

	@Override
	public String getGafasHeader() {
		return "TUBERIA PROVEEDORA (logistica)";
	}
}
