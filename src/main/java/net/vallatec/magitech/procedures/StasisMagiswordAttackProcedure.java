/*
 * Applies MagitechModMobEffects.STASIS for 20 ticks at amplifier 0 to a struck living entity when
 * the attacker's m_21205_ stack is the stasis magisword and UseMTProcedure, given briskTap and a
 * cost argument of 8, returns true.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModItems;
import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class StasisMagiswordAttackProcedure {
	public static void execute(Entity entity, Entity sourceentity, boolean briskTap) {
		if (entity == null || sourceentity == null)
			return;
		// A target for which m_21023_ reports STASIS is rejected here, before UseMTProcedure is
		// reached, so no cost call happens for it and no new instance is applied.
		if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == MagitechModItems.STASIS_MAGISWORD.get()
				&& !((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MagitechModMobEffects.STASIS.get())))) {
			if (UseMTProcedure.execute(sourceentity, briskTap, 8) && entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.STASIS.get(), 20, 0));
		}
	}
}
