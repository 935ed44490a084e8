/*
 * On the server side only, gives a living entity MobEffects.f_19607_ for 1200 ticks at amplifier 0
 * with both trailing flags false; a non-living entity or a client-side call does nothing.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class UltraZOnInitialEntitySpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 1200, 0, false, false));
	}
}
