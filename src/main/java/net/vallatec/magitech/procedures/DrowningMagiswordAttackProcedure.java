/*
 * When the source holds DROWNING_MAGISWORD in its main hand and UseMTProcedure(sourceentity, crit,
 * 8) returns true, the target may be affected. A target without DROWNING and without water
 * magipower gets DROWNING for 40 ticks at amplifier 0, and its m_20146_ value is lowered by 100.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModItems;
import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class DrowningMagiswordAttackProcedure {
	public static void execute(Entity entity, Entity sourceentity, boolean crit) {
		if (entity == null || sourceentity == null)
			return;
		// For a non-living source, the ItemStack.f_41583_ fallback is compared instead of a held
		// item.
		if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == MagitechModItems.DROWNING_MAGISWORD.get()) {
			// UseMTProcedure runs before the target checks, so it is called even when the target
			// is already affected or has water magipower.
			if (UseMTProcedure.execute(sourceentity, crit, 8)) {
				if (!(entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MagitechModMobEffects.DROWNING.get()))) {
					if (!GetEntityMagipowerProcedure.execute(entity).equals("water")) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.DROWNING.get(), 40, 0));
						// This runs for non-living targets too, since only the effect line above
						// needs a LivingEntity.
						entity.m_20301_(entity.m_20146_() - 100);
					}
				}
			}
		}
	}
}
