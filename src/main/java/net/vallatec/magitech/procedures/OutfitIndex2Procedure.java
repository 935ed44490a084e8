/*
 * Returns true when the entity is a LostMetalPersonEntity or a PossessedMetalPersonEntity whose
 * DATA_outfitIndex value, read through m_20088_().m_135370_, equals 2. Null and other entities
 * give false, since those fall back to 0.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.LostMetalPersonEntity;
import net.vallatec.magitech.entity.PossessedMetalPersonEntity;
import net.minecraft.world.entity.Entity;

public class OutfitIndex2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (((entity instanceof LostMetalPersonEntity _datEntLiv ? _datEntLiv.m_20088_()
				.m_135370_(LostMetalPersonEntity.DATA_outfitIndex) : 0) == 2
				|| (entity instanceof PossessedMetalPersonEntity _datEntLiv
						? _datEntLiv.m_20088_().m_135370_(PossessedMetalPersonEntity.DATA_outfitIndex)
						: 0) == 2));
	}
}
