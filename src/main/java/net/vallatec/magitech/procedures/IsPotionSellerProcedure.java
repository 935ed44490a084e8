/*
 * True when GetMetalPersonTypeProcedure reports "potion_seller" for a non-null entity. A null
 * entity gives false.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class IsPotionSellerProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return GetMetalPersonTypeProcedure.execute(entity).equals("potion_seller");
	}
}
