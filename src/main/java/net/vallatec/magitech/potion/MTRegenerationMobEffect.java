package net.vallatec.magitech.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class MTRegenerationMobEffect extends MobEffect {
	/**
	 * There is no m_6742_ override, so this class does nothing per tick itself.
	 */
	public MTRegenerationMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -16724788);
	}

	// The faster MT regeneration is applied by MTTickProcedureProcedure while this effect is present.
	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
