/*
 * True only when IsMaleProcedure and IsKnightProcedure both hold; && skips the type lookup
 * otherwise.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class IsMaleKnightProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return IsMaleProcedure.execute(entity) && IsKnightProcedure.execute(entity);
	}
}
