package net.vallatec.magitech.potion;


import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class MagicastRegenerationMobEffect extends MobEffect {
	public MagicastRegenerationMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -39322);
	}

	// Heals each tick, faster with higher amplifiers (the Regeneration magicasts apply it briefly).
	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		// Heals 0.05 × (amplifier + 1) per call. Amplifier 0 heals 0.05 and amplifier 3 heals 0.2.
		entity.m_5634_((float) (0.05 * (amplifier + 1)));
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
