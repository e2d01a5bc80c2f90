package net.mcreator.indtustrialbuild.world.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Base de los menús de máquina: guarda la posición del bloque (world, x, y, z, que leen las
 * pantallas), ata sus slots al inventario del block entity y pone el inventario del jugador donde lo
 * dibuja PanelKit. Shift-clic mueve entre la máquina y el jugador.
 */
public abstract class MaquinaMenu extends AbstractContainerMenu {
	/** Inventario del jugador en los paneles estándar, XL y del PC (x, y de la primera fila, y de la barra). */
	public static final int[] STD = {47, 157, 217}, XL = {64, 157, 217}, PC = {99, 192, 250};

	public final Level world;
	public final int x, y, z;
	protected final Container maquina;
	private int slotsMaquina;

	protected MaquinaMenu(MenuType<?> tipo, int id, Inventory inv, BlockPos pos, int tamano) {
		super(tipo, id);
		this.world = inv.player.level();
		this.x = pos.getX();
		this.y = pos.getY();
		this.z = pos.getZ();
		// Without a container block entity (or with none at all) the slots use an empty stand-in.
		this.maquina = world.getBlockEntity(pos) instanceof Container c ? c : new SimpleContainer(tamano);
	}

	/** La posición que el servidor escribe como dato extra al abrir el menú. */
	protected static BlockPos leerPos(FriendlyByteBuf extraData) {
		return extraData == null ? BlockPos.ZERO : extraData.readBlockPos();
	}

	public BlockEntity getBlockEntity() {
		return world.getBlockEntity(new BlockPos(x, y, z));
	}

	/** Slot de la máquina: acepta lo que el block entity acepta en ese índice. */
	protected Slot slot(int indice, int px, int py) {
		slotsMaquina++;
		return this.addSlot(new Slot(maquina, indice, px, py) {
			@Override
			public boolean mayPlace(ItemStack stack) {
				return maquina.canPlaceItem(indice, stack);
			}
		});
	}

	/** Slot de la máquina que admite como mucho {@code maximo} ítems (bobinas del calentador). */
	protected Slot slot(int indice, int px, int py, int maximo) {
		slotsMaquina++;
		return this.addSlot(new Slot(maquina, indice, px, py) {
			@Override
			public boolean mayPlace(ItemStack stack) {
				return maquina.canPlaceItem(indice, stack);
			}

			@Override
			public int getMaxStackSize() {
				return maximo;
			}
		});
	}

	/** Slot de la máquina del que solo se saca. */
	protected Slot salida(int indice, int px, int py) {
		slotsMaquina++;
		return this.addSlot(new Slot(maquina, indice, px, py) {
			@Override
			public boolean mayPlace(ItemStack stack) {
				return false;
			}
		});
	}

	/** Slot de la máquina hecho a medida por la subclase (cuenta como de la máquina al hacer shift-clic). */
	protected Slot maquina(Slot slot) {
		slotsMaquina++;
		return this.addSlot(slot);
	}

	/** Las 27 casillas del inventario y las 9 de la barra, con la disposición dada (STD, XL o PC). */
	protected void inventarioJugador(Inventory inv, int[] disposicion) {
		for (int fila = 0; fila < 3; fila++)
			for (int col = 0; col < 9; col++)
				this.addSlot(new Slot(inv, col + fila * 9 + 9, disposicion[0] + col * 18, disposicion[1] + fila * 18));
		for (int col = 0; col < 9; col++)
			this.addSlot(new Slot(inv, col, disposicion[0] + col * 18, disposicion[2]));
	}

	@Override
	public boolean stillValid(Player player) {
		return player.distanceToSqr(x + 0.5, y + 0.5, z + 0.5) <= 64;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = this.slots.get(index);
		if (!slot.hasItem())
			return ItemStack.EMPTY;
		ItemStack stack = slot.getItem();
		ItemStack copia = stack.copy();
		if (index < slotsMaquina) {
			// From the machine to the player, hotbar last.
			if (!this.moveItemStackTo(stack, slotsMaquina, this.slots.size(), true))
				return ItemStack.EMPTY;
		} else if (!this.moveItemStackTo(stack, 0, slotsMaquina, false)) {
			return ItemStack.EMPTY;
		}
		if (stack.isEmpty())
			slot.set(ItemStack.EMPTY);
		else
			slot.setChanged();
		return copia;
	}
}
