/*
 * True only when IsMaleProcedure and IsKnightCaptainProcedure both hold; && skips the type lookup
 * otherwise.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class IsMaleKnightCaptainProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return IsMaleProcedure.execute(entity) && IsKnightCaptainProcedure.execute(entity);
	}
}
