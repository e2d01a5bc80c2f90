package net.mcreator.indtustrialbuild.item;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

/**
 * Tier propio del bronce, entre Hierro (250 usos / 6.0) y Diamante (1561 / 8.0).
 * Mina lo mismo que el hierro (incluido el Mineral de Uranio) y se repara con Lingote de Bronce.
 */
public enum BronceTier implements Tier {
	BRONCE;

	@Override
	public int getUses() {
		return 375;
	}

	@Override
	public float getSpeed() {
		return 7.0F;
	}

	@Override
	public float getAttackDamageBonus() {
		// Hierro da +2.0 y Diamante +3.0.
		return 2.5F;
	}

	@Override
	public TagKey<Block> getIncorrectBlocksForDrops() {
		return BlockTags.INCORRECT_FOR_IRON_TOOL;
	}

	@Override
	public int getEnchantmentValue() {
		// Entre el Hierro (14) y el Diamante (10).
		return 12;
	}

	@Override
	public Ingredient getRepairIngredient() {
		// Se lee al reparar, cuando el lingote ya está registrado.
		return Ingredient.of(IndtustrialbuildModItems.LINGOTE_DE_BRONCE.get());
	}
}
