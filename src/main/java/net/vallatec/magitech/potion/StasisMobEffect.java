/*
 * A harmful effect that sets the entity's velocity to zero on each tick.
 */
package net.vallatec.magitech.potion;

import net.minecraft.world.phys.Vec3;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class StasisMobEffect extends MobEffect {
	public StasisMobEffect() {
		super(MobEffectCategory.HARMFUL, -10040065);
	}

	// Holds the entity in place while the effect lasts.
	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		// Zeroing velocity every tick cancels any momentum or knockback gained since the last
		// tick; the amplifier makes no difference.
		entity.m_20256_(Vec3.f_82478_);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
