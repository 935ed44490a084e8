/*
 * True only if IsFemaleProcedure and then TopIndex1Procedure both accept the entity; null gives
 * false.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class FemaleTopIndex1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (IsFemaleProcedure.execute(entity) && TopIndex1Procedure.execute(entity));
	}
}
