/*
 * Block item for the stock pipe: a fixed literal name and two tooltip lines on keeping a stack in
 * an adjacent inventory and clearing that setting.
 */
package net.mcreator.indtustrialbuild.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;

/** Ítem de la Tubería de Stock: nombre fijo y un resumen de cómo se usa. */
public class TuberiaStockBlockItem extends BlockItem {
	public TuberiaStockBlockItem(Block bloque) {
		super(bloque, new Item.Properties());
	}

	@Override
	public Component getName(ItemStack stack) {
		// Returns an untranslated literal, so the name does not follow language settings.
		return Component.literal("Tubería de Stock");
	}

	@Override
	public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tip, TooltipFlag flag) {
		// §7 renders the first line grey and §8 the second dark grey; only text is added here, and
		// the stock logic is not part of this item.
		tip.add(Component.literal("§7Clic con un ítem: mantiene un stack en el inventario pegado"));
		tip.add(Component.literal("§8Shift + clic con la mano vacía: borra la configuración"));
	}
}
