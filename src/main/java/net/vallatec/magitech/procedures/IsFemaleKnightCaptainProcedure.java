/*
 * True only when IsFemaleProcedure and IsKnightCaptainProcedure both hold; && skips the type
 * lookup otherwise.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class IsFemaleKnightCaptainProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return IsFemaleProcedure.execute(entity) && IsKnightCaptainProcedure.execute(entity);
	}
}
