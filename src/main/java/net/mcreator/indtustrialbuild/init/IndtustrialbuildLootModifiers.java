/*
 * Registers the codec that reads and writes PepitaDeIridioLootModifier under the mod namespace.
 * Global loot modifier JSON whose type is indtustrialbuild:pepita_de_iridio is then decoded with
 * this codec.
 */
package net.mcreator.indtustrialbuild.init;

import com.mojang.serialization.MapCodec;

import net.mcreator.indtustrialbuild.world.loot.PepitaDeIridioLootModifier;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class IndtustrialbuildLootModifiers {
	public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> REGISTRY = DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "indtustrialbuild");
	/**
	 * The supplier returns the static CODEC field instead of building a new codec, so the registry
	 * and the class share one instance.
	 */
	public static final DeferredHolder<MapCodec<? extends IGlobalLootModifier>, MapCodec<PepitaDeIridioLootModifier>> PEPITA_DE_IRIDIO = REGISTRY.register("pepita_de_iridio", () -> PepitaDeIridioLootModifier.CODEC);
}
