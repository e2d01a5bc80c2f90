/*
 * Slotless menu that only remembers the level and block coordinates, so the screen can reach the
 * diamond fluid pipe's block entity through be(). It extends AbstractContainerMenu directly rather
 * than the machine base, so it defines stillValid and quickMoveStack itself.
 */
package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.block.entity.TuberiaFluidoDiamanteBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Menú de la tubería de fluido de diamante. No tiene slots: la pantalla elige el filtro de cada
 * cara y lo manda con TuberiaFluidoDiamanteFiltroPacket.
 */
public class GUITuberiaFluidoDiamanteMenu extends AbstractContainerMenu {
	public final Level world;
	/**
	 * Block coordinates from the open request. They stay 0, 0, 0 when no extra data arrives.
	 */
	public int x, y, z;

	public GUITuberiaFluidoDiamanteMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(IndtustrialbuildCustomMenus.GUI_TUBERIA_FLUIDO_DIAMANTE.get(), id);
		this.world = inv.player.level();
		if (extraData != null) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
	}

	public TuberiaFluidoDiamanteBlockEntity be() {
		// Looks the block entity up on every call instead of caching it, and returns null once the
		// block at that position holds anything else.
		return world.getBlockEntity(new BlockPos(x, y, z)) instanceof TuberiaFluidoDiamanteBlockEntity t ? t : null;
	}

	@Override
	public boolean stillValid(Player player) {
		// Closes the menu when the pipe is gone or when the player's squared distance from the
		// block centre passes 64, that is, beyond 8 blocks.
		return be() != null && player.distanceToSqr(x + 0.5, y + 0.5, z + 0.5) <= 64;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		// With no slots there is nothing to shift-click, so it always returns an empty stack.
		return ItemStack.EMPTY;
	}
}
