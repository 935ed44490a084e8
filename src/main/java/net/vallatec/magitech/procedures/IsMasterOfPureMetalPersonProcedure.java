/*
 * Checks whether sourceentity's string UUID equals the DATA_master value stored in a pure metal
 * person's synced data. A null argument gives false.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.PureMetalPersonEntity;
import net.minecraft.world.entity.Entity;

public class IsMasterOfPureMetalPersonProcedure {
	public static boolean execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return false;
		return sourceentity.m_20149_().equals((entity instanceof PureMetalPersonEntity _datEntS ? _datEntS.m_20088_().m_135370_(PureMetalPersonEntity.DATA_master) : ""));
	}
}
