/*
 * True only if IsFemaleProcedure and then BottomIndex2Procedure both accept the entity; null gives
 * false.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class FemaleBottomIndex2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (IsFemaleProcedure.execute(entity) && BottomIndex2Procedure.execute(entity));
	}
}
