/*
 * When a living entity finishes using the item, two mob effects are applied on the server side,
 * each lasting 30 * 20 = 600 ticks (30 seconds at 20 ticks per second). The first has amplifier 1
 * (level II) and the second amplifier 0 (level I); both are non-ambient and visible.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class SaturatedRottenFleshPlayerFinishesUsingItemProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt && !_livEnt.m_9236_().m_5776_()))
			_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 30 * 20, 1, (false), (true)));
		if ((entity instanceof LivingEntity _livEnt && !_livEnt.m_9236_().m_5776_()))
			_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 30 * 20, 0, (false), (true)));
	}
}
