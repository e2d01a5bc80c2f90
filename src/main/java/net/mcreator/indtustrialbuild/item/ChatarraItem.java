/*
 * Scrap item that stacks to 64, has a fixed display name, and uses its tooltip to describe how it
 * feeds the UU-matter fabricator's buff.
 */
package net.mcreator.indtustrialbuild.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class ChatarraItem extends Item {

    /** Valor del buff que aporta la chatarra al Fabricador. */
    public static final int PUNTOS_BUFF = 5_000;

    public ChatarraItem() {
        super(new Properties().stacksTo(64));
    }

    @Override
    public Component getName(ItemStack stack) {
        return Component.literal("Chatarra");
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext ctx,
                                List<Component> tip, TooltipFlag flag) {
        // The buff points line is built from PUNTOS_BUFF, so changing the constant changes the
        // tooltip text.
        tip.add(Component.literal("§7Restos metálicos de la Recicladora"));
        tip.add(Component.literal("§7Aporta §f" + PUNTOS_BUFF
                + "§7 puntos de buff al Fabricador de UU-Materia"));
        // The 83 % figure is fixed text and is not computed from PUNTOS_BUFF or any other value
        // here.
        tip.add(Component.literal("§8Con buff, el Fabricador gasta un 83 % menos de energía"));
    }
}
