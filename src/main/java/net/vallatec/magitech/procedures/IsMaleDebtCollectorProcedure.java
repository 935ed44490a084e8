/*
 * True only when IsMaleProcedure and IsDebtCollectorProcedure both hold; && skips the type lookup
 * otherwise.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class IsMaleDebtCollectorProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return IsMaleProcedure.execute(entity) && IsDebtCollectorProcedure.execute(entity);
	}
}
