/*
 * Defines a plain crafting item whose display name and tooltip come from constructor arguments,
 * with one gray tooltip line for each string in ayuda.
 */
package net.mcreator.indtustrialbuild.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * Item genérico para componentes de fabricación sin comportamiento propio:
 * nombre fijo y líneas de ayuda mostradas en el tooltip.
 */
public class ItemSimple extends Item {

	private final String nombre;
	private final String[] ayuda;

	/**
	 * Uses default properties; with no help strings, ayuda is an empty array and the tooltip gets
	 * no lines.
	 */
	public ItemSimple(String nombre, String... ayuda) {
		this(new Item.Properties(), nombre, ayuda);
	}

	public ItemSimple(Properties props, String nombre, String... ayuda) {
		super(props);
		this.nombre = nombre;
		this.ayuda = ayuda;
	}

	@Override
	public Component getName(net.minecraft.world.item.ItemStack stack) {
		return Component.literal(nombre);
	}

	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext ctx,
	                            List<Component> tip, TooltipFlag flag) {
		for (String linea : ayuda) {
			// §7 is the gray formatting code, added in front of each help line.
			tip.add(Component.literal("§7" + linea));
		}
	}
}
