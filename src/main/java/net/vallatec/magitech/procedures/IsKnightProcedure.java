/*
 * Reports whether GetMetalPersonTypeProcedure returns "knight" for the entity; null gives false.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class IsKnightProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (GetMetalPersonTypeProcedure.execute(entity)).equals("knight");
	}
}
