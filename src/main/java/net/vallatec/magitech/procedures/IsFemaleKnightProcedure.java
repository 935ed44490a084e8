/*
 * True only when IsFemaleProcedure and IsKnightProcedure both hold; && skips the type lookup
 * otherwise.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class IsFemaleKnightProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return IsFemaleProcedure.execute(entity) && IsKnightProcedure.execute(entity);
	}
}
