package net.mcreator.indtustrialbuild.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Radiación: daña de a 1 punto, cada vez más seguido según el nivel (cada 2 s en el nivel I, cada
 * segundo en el II, y así). A diferencia del veneno, puede matar. El Traje de Goma completo evita
 * que se aplique.
 */
public class RadiacionEffect extends MobEffect {
	public RadiacionEffect() {
		super(MobEffectCategory.HARMFUL, 0x7FE03C);
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplificador) {
		entity.hurt(entity.damageSources().magic(), 1.0F);
		return true;
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duracion, int amplificador) {
		int intervalo = 40 >> Math.min(amplificador, 5);
		return intervalo <= 1 || duracion % intervalo == 0;
	}
}
