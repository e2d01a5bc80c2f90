/*
 * Block item for the supplier pipe: a fixed literal name and two tooltip lines saying it shares an
 * adjacent inventory with the logistics network.
 */
package net.mcreator.indtustrialbuild.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;

/** Ítem de la Tubería Proveedora: nombre fijo y un resumen de cómo se usa. */
public class TuberiaProveedoraBlockItem extends BlockItem {
	public TuberiaProveedoraBlockItem(Block bloque) {
		// Default item properties; nothing beyond the block is configured.
		super(bloque, new Item.Properties());
	}

	@Override
	public Component getName(ItemStack stack) {
		return Component.literal("Tubería Proveedora");
	}

	@Override
	public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tip, TooltipFlag flag) {
		// §7 draws the usage line in grey and §8 the placement hint in dark grey, added on every
		// hover.
		tip.add(Component.literal("§7Comparte el inventario pegado con la red logística"));
		tip.add(Component.literal("§8Ponela tocando el cofre o máquina"));
	}
}
