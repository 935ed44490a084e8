/*
 * True only when IsFemaleProcedure and IsPotionSellerProcedure both hold; && skips the type lookup
 * otherwise.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class IsFemalePotionSellerProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return IsFemaleProcedure.execute(entity) && IsPotionSellerProcedure.execute(entity);
	}
}
