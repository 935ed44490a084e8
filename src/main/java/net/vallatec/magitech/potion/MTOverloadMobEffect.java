/*
 * A harmful effect that passes the entity and its amplifier to
 * MTOverloadOnEffectActiveTickProcedure on each tick.
 */
package net.vallatec.magitech.potion;

import net.vallatec.magitech.procedures.MTOverloadOnEffectActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class MTOverloadMobEffect extends MobEffect {
	public MTOverloadMobEffect() {
		super(MobEffectCategory.HARMFUL, -16711681);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		MTOverloadOnEffectActiveTickProcedure.execute(entity, amplifier);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// Always true, so the overload procedure runs on every tick of the effect.
		return true;
	}
}
