/*
 * Checks that a LostMetalPersonEntity has DATA_behavior "bounty_hunter". Any other entity compares
 * an empty string and returns false.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.LostMetalPersonEntity;
import net.minecraft.world.entity.Entity;

public class IsBountyHunterBehaviorProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof LostMetalPersonEntity _datEntS ? _datEntS.m_20088_().m_135370_(LostMetalPersonEntity.DATA_behavior) : "")).equals(("bounty_hunter"));
	}
}
