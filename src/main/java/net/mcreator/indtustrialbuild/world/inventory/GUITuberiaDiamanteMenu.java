package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.block.entity.TuberiaDiamanteV1BlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Tubería de diamante: 6 filas (una por cara, en orden de Direction) de 9 filtros. Los filtros son
 * muestras: clic con un ítem deja una copia de 1 sin gastarlo; clic con la mano vacía lo borra.
 */
public class GUITuberiaDiamanteMenu extends MaquinaMenu {
	public static final int FILTROS = 54;

	public GUITuberiaDiamanteMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		this(id, inv, leerPos(extraData));
	}

	public GUITuberiaDiamanteMenu(int id, Inventory inv, TuberiaDiamanteV1BlockEntity be) {
		this(id, inv, be.getBlockPos());
	}

	private GUITuberiaDiamanteMenu(int id, Inventory inv, BlockPos pos) {
		super(IndtustrialbuildModMenus.GUI_TUBERIA_DIAMANTE.get(), id, inv, pos, FILTROS);
		for (int i = 0; i < FILTROS; i++)
			slot(i, 56 + 18 * (i % 9), 31 + 18 * (i / 9));
		inventarioJugador(inv, STD);
	}

	@Override
	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		if (slotId < 0 || slotId >= FILTROS) {
			super.clicked(slotId, button, clickType, player);
			return;
		}
		// Filter slots never hand out or take real items.
		if (clickType != ClickType.PICKUP)
			return;
		Slot filtro = this.slots.get(slotId);
		ItemStack cursor = getCarried();
		filtro.set(cursor.isEmpty() ? ItemStack.EMPTY : cursor.copyWithCount(1));
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		// Shift-click would turn real items into filters (or filters into items): it does nothing.
		return ItemStack.EMPTY;
	}

	@Override
	public boolean canTakeItemForPickAll(ItemStack stack, Slot slot) {
		return slot.index >= FILTROS && super.canTakeItemForPickAll(stack, slot);
	}

	@Override
	public boolean canDragTo(Slot slot) {
		return slot.index >= FILTROS;
	}
}
