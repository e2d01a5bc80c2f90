package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.block.entity.SubestacionBlockEntity;
import net.mcreator.indtustrialbuild.energia.RedElectrica;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Menú de la Subestación. Abrirlo/cerrarlo lleva la cuenta de cuántos
 * jugadores la miran. El menú no tiene slots, así que no mueve ítems.
 */
public class SubestacionMenu extends AbstractContainerMenu {
	public final Level world;
	public int x, y, z;

	public SubestacionMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildCustomMenus.SUBESTACION.get(), id);
		this.world = inv.player.level();
		if (extraData != null) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
		// Only the server keeps the viewer count, and the matching decrement is in removed(). If
		// extraData was null, x, y and z stay 0 and be() looks at the origin.
		if (!world.isClientSide() && be() != null) be().cambiarMirando(+1);
	}

	@Override
	public void removed(Player player) {
		super.removed(player);
		// If the block entity is already gone, nothing is decremented, so its count dies with it.
		if (!world.isClientSide() && be() != null) be().cambiarMirando(-1);
	}

	public SubestacionBlockEntity be() {
		return world.getBlockEntity(new BlockPos(x, y, z)) instanceof SubestacionBlockEntity s ? s : null;
	}

	@Override
	public boolean stillValid(Player player) {
		// 144 is 12 squared, so the menu closes beyond 12 blocks from a point 1.5 above the
		// block's base.
		return be() != null && player.distanceToSqr(x + 0.5, y + 1.5, z + 0.5) <= 144;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		return ItemStack.EMPTY;
	}

	@Override
	public boolean clickMenuButton(Player player, int id) {
		var sub = be();
		if (sub == null) return false;
		// Ids 10 to 12 map to salida 0 to 2; for example, 11 gives salida 1. Any other id returns
		// false before anything is marked changed.
		if (id == 0 || id == 1) sub.modo = id; // botones 0 y 1: modo
		else if (id >= 10 && id <= 12) sub.salida = id - 10; // botones 10 a 12: salida 0 a 2
		else if (id == 20) sub.usarPalanca();
		else return false;
		sub.setChanged();
		// Sends the new modo or salida to clients. Old and new state are the same because only
		// block entity data changed.
		world.sendBlockUpdated(sub.getBlockPos(), sub.getBlockState(), sub.getBlockState(), 3);

		// Cualquier cambio de la Subestación hace que la red eléctrica cercana se vuelva a leer.
		RedElectrica.invalidarCerca(world, sub.getBlockPos());
		return true;
	}
}
