package net.mcreator.indtustrialbuild.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;

/**
 * Manual del ingeniero. Lo abre el cliente con clic derecho (ManualIndustrialInputHandler);
 * se entrega una vez en el primer ingreso.
 */
public class ManualIndustrialItem extends Item {

	public ManualIndustrialItem() {
		super(new Item.Properties()
			.stacksTo(1)
			.rarity(Rarity.UNCOMMON));
	}

	@Override
	public Component getName(ItemStack stack) {
		return Component.literal("Manual Industrial");
	}

	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
		tooltip.add(Component.literal("Clic derecho para abrirlo").withStyle(ChatFormatting.GRAY));
	}
}
