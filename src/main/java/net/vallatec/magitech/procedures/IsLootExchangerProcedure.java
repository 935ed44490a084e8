/*
 * Reports whether GetMetalPersonTypeProcedure returns "loot_exchanger" for the entity; null gives
 * false.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class IsLootExchangerProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (GetMetalPersonTypeProcedure.execute(entity)).equals("loot_exchanger");
	}
}
