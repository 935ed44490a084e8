/*
 * True only when IsMaleProcedure and IsAdventurerProcedure both hold; && skips the type lookup
 * otherwise.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class IsMaleAdventurerProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return IsMaleProcedure.execute(entity) && IsAdventurerProcedure.execute(entity);
	}
}
