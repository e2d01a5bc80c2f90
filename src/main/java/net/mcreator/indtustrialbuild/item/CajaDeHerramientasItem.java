package net.mcreator.indtustrialbuild.item;

import net.mcreator.indtustrialbuild.world.inventory.GUICajaDeHerramientasMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/** Caja de herramientas: clic derecho con ella en la mano abre sus 16 slots, guardados en el ítem. */
public class CajaDeHerramientasItem extends Item {
	public CajaDeHerramientasItem() {
		super(new Item.Properties().stacksTo(1).rarity(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack caja = player.getItemInHand(hand);
		if (player instanceof ServerPlayer sp) {
			// The hand goes as extra data so the client menu finds the same box.
			sp.openMenu(new SimpleMenuProvider((id, inv, p) -> new GUICajaDeHerramientasMenu(id, inv, hand), Component.literal("Caja de Herramientas")),
					buf -> buf.writeBoolean(hand == InteractionHand.MAIN_HAND));
		}
		return InteractionResultHolder.sidedSuccess(caja, level.isClientSide());
	}
}
