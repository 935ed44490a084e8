/*
 * Reports whether an entity is a male metal person by reading the DATA_isMale flag from its synced
 * entity data. Four entity kinds are tested in turn, and each reads the key declared on its own
 * class. Null and every other entity give false.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.LostMetalPersonEntity;
import net.vallatec.magitech.entity.MetalPersonEntity;
import net.vallatec.magitech.entity.PossessedMetalPersonEntity;
import net.vallatec.magitech.entity.PureMetalPersonEntity;
import net.minecraft.world.entity.Entity;

public class IsMaleProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The inner instanceof repeats the outer test only to bind a typed variable, so in this
		// branch the result rests on the flag alone.
		if (entity instanceof LostMetalPersonEntity) {
			return entity instanceof LostMetalPersonEntity _datEntBool && _datEntBool.m_20088_().m_135370_(LostMetalPersonEntity.DATA_isMale);
		}
		if (entity instanceof MetalPersonEntity) {
			return entity instanceof MetalPersonEntity _datEntBool && _datEntBool.m_20088_().m_135370_(MetalPersonEntity.DATA_isMale);
		}
		if (entity instanceof PossessedMetalPersonEntity) {
			return entity instanceof PossessedMetalPersonEntity _datEntBool && _datEntBool.m_20088_().m_135370_(PossessedMetalPersonEntity.DATA_isMale);
		}
		if (entity instanceof PureMetalPersonEntity) {
			return entity instanceof PureMetalPersonEntity _datEntBool && _datEntBool.m_20088_().m_135370_(PureMetalPersonEntity.DATA_isMale);
		}
		return false;
	}
}
