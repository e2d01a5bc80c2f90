package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.block.entity.DestiladorIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Destilador industrial: un slot de batería bajo los tanques. */
public class DestiladorIndustrialMenu extends MaquinaMenu {
	public DestiladorIndustrialMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		this(id, inv, leerPos(extraData));
	}

	public DestiladorIndustrialMenu(int id, Inventory inv, BlockPos pos) {
		super(IndtustrialbuildCustomMenus.DESTILADOR_INDUSTRIAL.get(), id, inv, pos, 1);
		slot(0, 52, 80);
		inventarioJugador(inv, STD);
	}

	/** El block entity en la posición del menú (también en el cliente); null si ya no está. */
	public DestiladorIndustrialBlockEntity getBE() {
		return getBlockEntity() instanceof DestiladorIndustrialBlockEntity be ? be : null;
	}
}
