/*
 * True only when IsMaleProcedure and BottomIndex3Procedure both hold; a null entity gives false.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class MaleBottomIndex3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (IsMaleProcedure.execute(entity) && BottomIndex3Procedure.execute(entity));
	}
}
