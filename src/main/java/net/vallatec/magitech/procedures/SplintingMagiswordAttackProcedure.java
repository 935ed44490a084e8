/*
 * Applies MagitechModMobEffects.SPLINTERING to a struck living entity when the attacker's m_21205_
 * stack is the splinting magisword and UseMTProcedure, given the briskTap flag and a cost argument
 * of 32, returns true. The effect lasts 15 ticks at amplifier 8, with both trailing
 * MobEffectInstance flags false.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModItems;
import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class SplintingMagiswordAttackProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity, boolean briskTap) {
		if (entity == null || sourceentity == null)
			return;
		if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == MagitechModItems.SPLINTING_MAGISWORD.get()) {
			// UseMTProcedure is called before the m_5776_ guard, so it runs whenever the sword
			// matches, whatever that guard would decide.
			if (UseMTProcedure.execute(sourceentity, briskTap, 32)) {
				if (!world.m_5776_()) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.SPLINTERING.get(), 15, 8, false, false));
				}
			}
		}
	}
}
