package net.mcreator.indtustrialbuild.item;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * Lata de comida en conserva (sale de la Enlatadora). Al comerla devuelve la Lata Vacía.
 */
public class LataLlenaItem extends Item {

	public LataLlenaItem() {
		super(new Item.Properties()
			.stacksTo(64)
			.rarity(Rarity.COMMON)
			.food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.6F).build()));
	}

	@Override
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
		ItemStack resto = super.finishUsingItem(stack, level, entity);
		// En creativo no se gasta la lata, así que tampoco se devuelve la vacía.
		if (entity instanceof Player jugador && jugador.getAbilities().instabuild)
			return resto;
		ItemStack vacia = new ItemStack(IndtustrialbuildModItems.LATA_VACIA.get());
		if (resto.isEmpty())
			return vacia;
		// Quedan latas llenas en la mano: la vacía va al inventario o al piso.
		if (entity instanceof Player jugador && !jugador.getInventory().add(vacia))
			jugador.drop(vacia, false);
		return resto;
	}
}
