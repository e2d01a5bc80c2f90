/*
 * Global loot modifier built from JSON through CODEC. Once its conditions pass, doApply checks
 * whether the queried table id is in the list and then rolls a random float, adding one iridium
 * nugget when the roll falls below the probability. Table membership is checked first, so other
 * tables never consume a random draw.
 */
package net.mcreator.indtustrialbuild.world.loot;

import java.util.List;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

/**
 * Pepita de Iridio en los cofres: con la "probabilidad" del JSON (20 %) suma 1 pepita al botín de
 * cada tabla de "tablas" (mazmorra, casas y herrerías de aldea, Ciudad del End, Fortaleza del
 * Nether). Datos: data/indtustrialbuild/loot_modifiers/pepita_de_iridio.json.
 */
public class PepitaDeIridioLootModifier extends LootModifier {
	/**
	 * codecStart reads the conditions. "tablas" is a list of table ids and "probabilidad" a float,
	 * and both fields are required.
	 */
	public static final MapCodec<PepitaDeIridioLootModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> codecStart(inst)
			.and(ResourceLocation.CODEC.listOf().fieldOf("tablas").forGetter(m -> m.tablas))
			.and(Codec.FLOAT.fieldOf("probabilidad").forGetter(m -> m.probabilidad))
			.apply(inst, PepitaDeIridioLootModifier::new));

	private final List<ResourceLocation> tablas;
	private final float probabilidad;

	public PepitaDeIridioLootModifier(LootItemCondition[] conditions, List<ResourceLocation> tablas, float probabilidad) {
		super(conditions);
		this.tablas = tablas;
		this.probabilidad = probabilidad;
	}

	@Override
	protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
		// nextFloat lies in [0, 1), so 0.2 adds the nugget about one time in five, 0 never adds
		// it, and 1 or more always does.
		if (tablas.contains(context.getQueriedLootTableId()) && context.getRandom().nextFloat() < probabilidad)
			generatedLoot.add(new ItemStack(IndtustrialbuildModItems.PEPITA_DE_IRIDIO.get()));
		return generatedLoot;
	}

	@Override
	public MapCodec<? extends IGlobalLootModifier> codec() {
		return CODEC;
	}
}
