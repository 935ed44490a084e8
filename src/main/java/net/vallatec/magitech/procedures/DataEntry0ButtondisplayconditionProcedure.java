/*
 * Shows slot 0 only while 0 plus "MagitabletPageDataIndex" is below
 * MagitabletDataLengthProcedure's count. A null entity gives false.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class DataEntry0ButtondisplayconditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (0 + entity.getPersistentData().m_128459_("MagitabletPageDataIndex")) < MagitabletDataLengthProcedure.execute(entity);
	}
}
