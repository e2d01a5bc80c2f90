/*
 * Item for the Induction Furnace block. It shows the block's own name and adds four fixed lines to
 * the tooltip.
 */
package net.mcreator.indtustrialbuild.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;

/** Ítem del Horno de Inducción: lleva el nombre del bloque y un resumen de cómo funciona. */
public class HornoInduccionBlockItem extends BlockItem {
	public HornoInduccionBlockItem(Block bloque) {
		super(bloque, new Item.Properties());
	}

	@Override
	public Component getName(ItemStack stack) {
		// It takes the block's name, so the item and the placed block show the same text.
		return getBlock().getName();
	}

	@Override
	public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tip, TooltipFlag flag) {
		// The lines are literal text with § colour codes: §7 gray, §8 dark gray and §b aqua.
		// Because they are literal, they are not translated.
		tip.add(Component.literal("§7Dos líneas de fundición con un solo calor (0-10000)"));
		tip.add(Component.literal("§7Más calor, más rápido funde"));
		tip.add(Component.literal("§8Redstone: mantiene el calor a 1 EU/t"));
		tip.add(Component.literal("§bMT: hasta 128 V"));
	}
}
