/*
 * A harmful effect with a fixed colour that adds no per-tick behaviour of its own, though ticking
 * is enabled.
 */
package net.vallatec.magitech.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class AntiSunlightMobEffect extends MobEffect {
	public AntiSunlightMobEffect() {
		super(MobEffectCategory.HARMFUL, -10079335);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
