package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.block.entity.TorreEnfriamientoCarcasaBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Torre de enfriamiento (su controlador): el slot de la batería; la velocidad va por paquete. */
public class TorreEnfriamientoMenu extends MaquinaMenu {
	public TorreEnfriamientoMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		this(id, inv, leerPos(extraData));
	}

	public TorreEnfriamientoMenu(int id, Inventory inv, BlockPos pos) {
		super(IndtustrialbuildCustomMenus.TORRE_ENFRIAMIENTO.get(), id, inv, pos, 9);
		slot(0, 152, 42);
		inventarioJugador(inv, XL);
	}

	/** El controlador en la posición del menú (también en el cliente); null si ya no está. */
	public TorreEnfriamientoCarcasaBlockEntity getBE() {
		return getBlockEntity() instanceof TorreEnfriamientoCarcasaBlockEntity be ? be : null;
	}
}
