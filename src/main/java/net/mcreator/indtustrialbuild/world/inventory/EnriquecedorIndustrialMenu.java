package net.mcreator.indtustrialbuild.world.inventory;

import net.mcreator.indtustrialbuild.block.entity.EnriquecedorIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** Enriquecedor industrial: batería y polvo de lapislázuli bajo los tanques. */
public class EnriquecedorIndustrialMenu extends MaquinaMenu {
	public EnriquecedorIndustrialMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		this(id, inv, leerPos(extraData));
	}

	public EnriquecedorIndustrialMenu(int id, Inventory inv, BlockPos pos) {
		super(IndtustrialbuildCustomMenus.ENRIQUECEDOR_INDUSTRIAL.get(), id, inv, pos, 9);
		slot(0, 52, 80);
		slot(1, 76, 80);
		inventarioJugador(inv, STD);
	}

	/** El block entity en la posición del menú (también en el cliente); null si ya no está. */
	public EnriquecedorIndustrialBlockEntity getBE() {
		return getBlockEntity() instanceof EnriquecedorIndustrialBlockEntity be ? be : null;
	}
}
