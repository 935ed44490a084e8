/*
 * Shows slot 1 only while 1 plus "MagitabletPageDataIndex" is below
 * MagitabletDataLengthProcedure's count. A null entity gives false.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class DataEntry1ButtondisplayconditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (1 + entity.getPersistentData().m_128459_("MagitabletPageDataIndex")) < MagitabletDataLengthProcedure.execute(entity);
	}
}
