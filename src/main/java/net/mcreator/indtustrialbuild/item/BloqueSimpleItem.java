/*
 * Block item whose display name and tooltip lines are literal strings given at construction rather
 * than translation keys.
 */
package net.mcreator.indtustrialbuild.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;

public class BloqueSimpleItem extends BlockItem {

    private final String nombre;
    private final String[] ayuda;

    public BloqueSimpleItem(Block bloque, String nombre, String... ayuda) {
        super(bloque, new Item.Properties());
        this.nombre = nombre;
        this.ayuda = ayuda;
    }

    @Override
    public Component getName(ItemStack stack) {
        return Component.literal(nombre);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tip, TooltipFlag flag) {
        // Each help line is added in gray through the "§7" formatting code; if no help strings
        // were passed, the tooltip gets no extra lines.
        for (String linea : ayuda) tip.add(Component.literal("§7" + linea));
    }
}
