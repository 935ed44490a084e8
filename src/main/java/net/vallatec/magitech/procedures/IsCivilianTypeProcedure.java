/*
 * Decides whether a metal person is a civilian type. It reads the DATA_type string from a
 * MetalPersonEntity or a PossessedMetalPersonEntity and hands it to
 * MetalPeopleIdentification.IsCivilianType.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.MetalPeopleIdentification;
import net.vallatec.magitech.entity.MetalPersonEntity;
import net.vallatec.magitech.entity.PossessedMetalPersonEntity;
import net.minecraft.world.entity.Entity;

public class IsCivilianTypeProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity instanceof MetalPersonEntity) {
			return (MetalPeopleIdentification.IsCivilianType((entity instanceof MetalPersonEntity _datEntS ? _datEntS.m_20088_().m_135370_(MetalPersonEntity.DATA_type) : "")));
		} else if (entity instanceof PossessedMetalPersonEntity) {
			return (MetalPeopleIdentification.IsCivilianType((entity instanceof PossessedMetalPersonEntity _datEntS ? _datEntS.m_20088_().m_135370_(PossessedMetalPersonEntity.DATA_type) : "")));
		}
		// Entities of neither class return false without any lookup.
		return false;
	}
}
