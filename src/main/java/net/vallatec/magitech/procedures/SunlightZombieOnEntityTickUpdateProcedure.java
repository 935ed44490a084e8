/*
 * Reapplies SUNLIGHT_POWER for 20 ticks at amplifier 0 on the server side, so it stays present
 * while this keeps running; its last MobEffectInstance flag mirrors the isUnderSunlight? value
 * cached by SunlightPowerOnEffectActiveTickProcedure.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class SunlightZombieOnEntityTickUpdateProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.SUNLIGHT_POWER.get(), 20, 0, false, (entity.getPersistentData().m_128471_("isUnderSunlight?"))));
	}
}
