/*
 * On an attack, checks whether the attacker's m_21205_ stack is the Anti-Magi magisword and the
 * target lacks ANTI_MAGI. If so, it calls UseMTProcedure and, when that returns true, gives the
 * target a 40-tick ANTI_MAGI effect. A non-living attacker yields the empty stack and never
 * matches.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModItems;
import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class AntiMagicMagiswordAttackProcedure {
	public static void execute(Entity entity, Entity sourceentity, boolean isCrit) {
		if (entity == null || sourceentity == null)
			return;
		if (((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == MagitechModItems.ANTI_MAGI_MAGISWORD.get())) {
			// A target already under ANTI_MAGI is skipped before UseMTProcedure runs.
			if (!((entity instanceof LivingEntity _livEnt0 && _livEnt0.m_21023_(MagitechModMobEffects.ANTI_MAGI.get())))) {
				// Passes the crit flag and 8. A false result leaves the target untouched.
				if ((UseMTProcedure.execute(sourceentity, isCrit, 8))) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
						_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.ANTI_MAGI.get(), 40, 0, false, false));
					}
				}
			}
		}
	}
}
