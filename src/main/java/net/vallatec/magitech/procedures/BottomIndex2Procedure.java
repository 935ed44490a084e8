/*
 * Returns true when a LostMetalPersonEntity or PossessedMetalPersonEntity has bottomIndex data
 * equal to 2. Any other entity counts as 0 and yields false.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.LostMetalPersonEntity;
import net.vallatec.magitech.entity.PossessedMetalPersonEntity;
import net.minecraft.world.entity.Entity;

public class BottomIndex2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof LostMetalPersonEntity _datEntI ? _datEntI.m_20088_().m_135370_(LostMetalPersonEntity.DATA_bottomIndex) : 0) == 2 || (entity instanceof PossessedMetalPersonEntity _datEntI ? _datEntI.m_20088_().m_135370_(PossessedMetalPersonEntity.DATA_bottomIndex) : 0) == 2;
	}
}
