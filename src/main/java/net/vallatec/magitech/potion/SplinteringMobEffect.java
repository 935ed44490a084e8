/*
 * A harmful effect that passes the entity's level, the entity and the amplifier to
 * SplinteringOnEffectActiveTickProcedure on each tick.
 */
package net.vallatec.magitech.potion;

import net.vallatec.magitech.procedures.SplinteringOnEffectActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class SplinteringMobEffect extends MobEffect {
	public SplinteringMobEffect() {
		super(MobEffectCategory.HARMFUL, -6750208);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		SplinteringOnEffectActiveTickProcedure.execute(entity.m_9236_(), entity, amplifier);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// Always true, so the splintering procedure is called every game tick.
		return true;
	}
}
