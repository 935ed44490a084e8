/*
 * Reports whether GetMetalPersonTypeProcedure returns "knight_captain" for the entity; null gives
 * false.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class IsKnightCaptainProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (GetMetalPersonTypeProcedure.execute(entity)).equals("knight_captain");
	}
}
