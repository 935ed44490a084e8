/*
 * Validates the type string stored in an entity's synced DATA_type through
 * MetalPeopleIdentification.IsValidType. Only metal persons and possessed metal persons are
 * checked, each through the key declared on its own class. Null and every other entity give false.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.MetalPeopleIdentification;
import net.vallatec.magitech.entity.MetalPersonEntity;
import net.vallatec.magitech.entity.PossessedMetalPersonEntity;
import net.minecraft.world.entity.Entity;

public class IsValidTypeProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The inner instanceof only binds a typed variable, so its fallback branch is never taken
		// here.
		if (entity instanceof MetalPersonEntity) {
			return MetalPeopleIdentification.IsValidType(entity instanceof MetalPersonEntity _datEntS ? _datEntS.m_20088_().m_135370_(MetalPersonEntity.DATA_type) : "");
		}
		if (entity instanceof PossessedMetalPersonEntity) {
			return MetalPeopleIdentification.IsValidType(entity instanceof PossessedMetalPersonEntity _datEntS ? _datEntS.m_20088_().m_135370_(PossessedMetalPersonEntity.DATA_type) : "");
		}
		return false;
	}
}
