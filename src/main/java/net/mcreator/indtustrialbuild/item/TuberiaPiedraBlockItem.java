/*
 * Block item for the stone pipe that shows a fixed literal name and two tooltip lines about its
 * transfer rate and joining rule.
 */
package net.mcreator.indtustrialbuild.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;

/** Ítem de la Tubería de Piedra: nombre fijo y un resumen de cómo se usa. */
public class TuberiaPiedraBlockItem extends BlockItem {
	public TuberiaPiedraBlockItem(Block bloque) {
		super(bloque, new Item.Properties());
	}

	@Override
	public Component getName(ItemStack stack) {
		// A literal rather than a translatable component, so no language file changes this name.
		return Component.literal("Tubería de Piedra");
	}

	@Override
	public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tip, TooltipFlag flag) {
		// The ten-tick rate and the joining rule are only text here; this class does not apply
		// either.
		tip.add(Component.literal("§7Transporte básico: un bloque cada 10 ticks"));
		tip.add(Component.literal("§8No se une con la Tubería de Piedra Lisa"));
	}
}
