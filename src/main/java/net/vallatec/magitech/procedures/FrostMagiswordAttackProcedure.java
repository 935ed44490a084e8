/*
 * When a living attacker's stack from m_21205_ is the FROST_MAGISWORD item and UseMTProcedure
 * returns true for a cost of 8, the target's m_146888_ value rises by 120, capped at 600.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class FrostMagiswordAttackProcedure {
	public static void execute(Entity entity, Entity sourceentity, boolean extraCondition) {
		if (entity == null || sourceentity == null)
			return;
		if (((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41720_() == MagitechModItems.FROST_MAGISWORD.get())) {
			if (UseMTProcedure.execute(sourceentity, extraCondition, 8)) {
				// Example: 550 + 120 = 670 exceeds the cap, so 600 is set.
				entity.m_146917_((entity.m_146888_() + 120) > 600 ? 600 : (entity.m_146888_() + 120));
			}
		}
	}
}
