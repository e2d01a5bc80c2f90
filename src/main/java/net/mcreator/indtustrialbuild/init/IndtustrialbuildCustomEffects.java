/*
 * Holds the mod's mob-effect register with its single radiation effect, which resolves as
 * indtustrialbuild:radiacion once the register is attached to the mod event bus and registration
 * runs.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.effect.RadiacionEffect;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

// Registro de custom mob effects (Radiacion).
public class IndtustrialbuildCustomEffects {
	public static final DeferredRegister<MobEffect> REGISTRY =
			DeferredRegister.create(Registries.MOB_EFFECT, "indtustrialbuild");

	public static final DeferredHolder<MobEffect, RadiacionEffect> RADIACION = REGISTRY.register("radiacion",
			RadiacionEffect::new);
}
