/*
 * A harmful effect that hands every tick to DrowningOnEffectActiveTickProcedure, passing only the
 * affected entity.
 */
package net.vallatec.magitech.potion;

import net.vallatec.magitech.procedures.DrowningOnEffectActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class DrowningMobEffect extends MobEffect {
	public DrowningMobEffect() {
		super(MobEffectCategory.HARMFUL, -16750900);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		DrowningOnEffectActiveTickProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// True for every duration and amplifier, so the procedure runs every game tick while the
		// effect lasts.
		return true;
	}
}
