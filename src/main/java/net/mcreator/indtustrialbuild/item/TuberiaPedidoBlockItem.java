/*
 * Block item for the request pipe: it replaces the translated name with a fixed literal and adds
 * two tooltip lines on placement and use.
 */
package net.mcreator.indtustrialbuild.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;

/** Ítem de la Tubería de Pedido: nombre fijo y un resumen de cómo se usa. */
public class TuberiaPedidoBlockItem extends BlockItem {
	public TuberiaPedidoBlockItem(Block bloque) {
		super(bloque, new Item.Properties());
	}

	/**
	 * The name is a literal, so it reads the same in every game language.
	 */
	@Override
	public Component getName(ItemStack stack) {
		return Component.literal("Tubería de Pedido");
	}

	@Override
	public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tip, TooltipFlag flag) {
		// §7 shows this line in grey and §8 the next in dark grey; both lines are added whatever
		// the tooltip flag.
		tip.add(Component.literal("§7Clic derecho con un ítem: pide un stack a la red"));
		tip.add(Component.literal("§8Ponela pegada al cofre donde quieres recibir"));
	}
}
