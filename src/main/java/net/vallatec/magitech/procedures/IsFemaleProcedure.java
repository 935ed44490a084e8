/*
 * Reads the DATA_isMale flag from whichever of four metal-person classes the entity belongs to and
 * returns its negation. All other entities, and null, give false, so a false result does not mean
 * the entity is male.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.LostMetalPersonEntity;
import net.vallatec.magitech.entity.MetalPersonEntity;
import net.vallatec.magitech.entity.PossessedMetalPersonEntity;
import net.vallatec.magitech.entity.PureMetalPersonEntity;
import net.minecraft.world.entity.Entity;

public class IsFemaleProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Classes are tested in the order Lost, Metal, Possessed, Pure, and the first match
		// decides. Each branch reads that class's own DATA_isMale key.
		if (entity instanceof LostMetalPersonEntity) {
			return !(entity instanceof LostMetalPersonEntity _datEntB && _datEntB.m_20088_().m_135370_(LostMetalPersonEntity.DATA_isMale));
		} else if (entity instanceof MetalPersonEntity) {
			return !(entity instanceof MetalPersonEntity _datEntB && _datEntB.m_20088_().m_135370_(MetalPersonEntity.DATA_isMale));
		} else if (entity instanceof PossessedMetalPersonEntity) {
			return !(entity instanceof PossessedMetalPersonEntity _datEntB && _datEntB.m_20088_().m_135370_(PossessedMetalPersonEntity.DATA_isMale));
		} else if (entity instanceof PureMetalPersonEntity) {
			return !(entity instanceof PureMetalPersonEntity _datEntB && _datEntB.m_20088_().m_135370_(PureMetalPersonEntity.DATA_isMale));
		}
		return false;
	}
}
