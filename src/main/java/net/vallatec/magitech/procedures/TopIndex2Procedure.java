/*
 * Returns true only when a LostMetalPersonEntity or PossessedMetalPersonEntity has DATA_topIndex
 * equal to 2; null gives false, and any other entity falls back to 0.0, which never equals 2.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.LostMetalPersonEntity;
import net.vallatec.magitech.entity.PossessedMetalPersonEntity;
import net.minecraft.world.entity.Entity;

public class TopIndex2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof LostMetalPersonEntity ? (entity.m_20088_().m_135370_(LostMetalPersonEntity.DATA_topIndex)) : 0.0) == 2
				|| (entity instanceof PossessedMetalPersonEntity ? (entity.m_20088_().m_135370_(PossessedMetalPersonEntity.DATA_topIndex)) : 0.0) == 2;
	}
}
