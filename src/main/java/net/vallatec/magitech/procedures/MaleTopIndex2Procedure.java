/*
 * True only if IsMaleProcedure and TopIndex2Procedure both hold; null gives false.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class MaleTopIndex2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (IsMaleProcedure.execute(entity) && TopIndex2Procedure.execute(entity));
	}
}
