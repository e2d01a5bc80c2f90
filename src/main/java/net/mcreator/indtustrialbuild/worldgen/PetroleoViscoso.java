package net.mcreator.indtustrialbuild.worldgen;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluidTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * El crudo es espeso: quien está metido en él se mueve lento de costado,
 * casi no puede subir y no acumula caída.
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.GAME)
public final class PetroleoViscoso {
	private static final double SUBIDA_MAX = 0.03; // velocidad máxima hacia arriba en el crudo
	private static final double FRENO = 0.45; // arrastre horizontal en el crudo

	private PetroleoViscoso() {
	}

	@SubscribeEvent
	public static void alMoverse(EntityTickEvent.Post e) {
		// Runs after every tick of every living entity, on both sides.
		if (!(e.getEntity() instanceof LivingEntity ent)) return;
		if (!ent.isInFluidType(IndtustrialbuildModFluidTypes.PETROLEO_CRUDO_TYPE.get())) return;
		// Quien vuela en creativo o espectador cruza sin frenarse.
		if (ent instanceof Player p && (p.isCreative() || p.isSpectator()) && p.getAbilities().flying) return;
		Vec3 v = ent.getDeltaMovement();
		// Horizontal speed drops each tick, for example 0.2 → 0.09. Upward speed is capped at 0.03
		// and downward speed is left as is.
		ent.setDeltaMovement(v.x * FRENO, Math.min(v.y, SUBIDA_MAX), v.z * FRENO);
		// Resets every tick while inside, so no fall damage builds up.
		ent.fallDistance = 0; // el crudo amortigua la caída
	}
}
