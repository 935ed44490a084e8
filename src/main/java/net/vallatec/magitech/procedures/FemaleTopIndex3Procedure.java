/*
 * True only if IsFemaleProcedure and then TopIndex3Procedure both accept the entity; null gives
 * false.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class FemaleTopIndex3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (IsFemaleProcedure.execute(entity) && TopIndex3Procedure.execute(entity));
	}
}
