/*
 * A beneficial effect that passes the entity's level, its x, y, z position and the entity itself
 * to SunlightPowerOnEffectActiveTickProcedure on each tick; the amplifier is not passed on.
 */
package net.vallatec.magitech.potion;

import net.vallatec.magitech.procedures.SunlightPowerOnEffectActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class SunlightPowerMobEffect extends MobEffect {
	public SunlightPowerMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -256);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		SunlightPowerOnEffectActiveTickProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// Always true, so the procedure runs on every tick.
		return true;
	}
}
