/*
 * Shows slot 2 only while 2 plus "MagitabletPageDataIndex" is below
 * MagitabletDataLengthProcedure's count. A null entity gives false.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class DataEntry2ButtondisplayconditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (2 + entity.getPersistentData().m_128459_("MagitabletPageDataIndex")) < MagitabletDataLengthProcedure.execute(entity);
	}
}
