/*
 * Returns the type string stored in the synced data of either metal person entity class, or an
 * empty string for null or any other entity.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.MetalPersonEntity;
import net.vallatec.magitech.entity.PossessedMetalPersonEntity;
import net.minecraft.world.entity.Entity;

public class GetMetalPersonTypeProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Each class is read through its own DATA_type key, so each needs its own branch.
		if (entity instanceof MetalPersonEntity)
			return entity instanceof MetalPersonEntity _datEntSetS ? _datEntSetS.m_20088_().m_135370_(MetalPersonEntity.DATA_type) : "";
		if (entity instanceof PossessedMetalPersonEntity)
			return entity instanceof PossessedMetalPersonEntity _datEntSetS ? _datEntSetS.m_20088_().m_135370_(PossessedMetalPersonEntity.DATA_type) : "";
		return "";
	}
}
