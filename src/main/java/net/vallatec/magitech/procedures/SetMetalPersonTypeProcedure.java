/*
 * Writes a type string into the synced DATA_type of a metal person or possessed metal person.
 * Nulls and other entities are ignored.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.MetalPersonEntity;
import net.vallatec.magitech.entity.PossessedMetalPersonEntity;
import net.minecraft.world.entity.Entity;

public class SetMetalPersonTypeProcedure {
	public static void execute(Entity entity, String type) {
		if (entity == null || type == null)
			return;
		// MetalPersonEntity is tested first, so an entity matching it never reaches the possessed
		// branch.
		if (entity instanceof MetalPersonEntity) {
			if (entity instanceof MetalPersonEntity _datEntSetS)
				_datEntSetS.m_20088_().m_135381_(MetalPersonEntity.DATA_type, type);
		} else {
			if (entity instanceof PossessedMetalPersonEntity) {
				if (entity instanceof PossessedMetalPersonEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(PossessedMetalPersonEntity.DATA_type, type);
			}
		}
	}
}
