/*
 * True only when IsFemaleProcedure and IsDebtCollectorProcedure both hold; && skips the type
 * lookup otherwise.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class IsFemaleDebtCollectorProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return IsFemaleProcedure.execute(entity) && IsDebtCollectorProcedure.execute(entity);
	}
}
