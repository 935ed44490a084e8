/*
 * True only when the entity is a lost metal person whose synced DATA_behavior string equals
 * "normal". Null and any other entity give false.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.LostMetalPersonEntity;
import net.minecraft.world.entity.Entity;

public class IsNormalBehaviorProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof LostMetalPersonEntity _datEntS ? _datEntS.m_20088_().m_135370_(LostMetalPersonEntity.DATA_behavior) : "").equals("normal");
	}
}
