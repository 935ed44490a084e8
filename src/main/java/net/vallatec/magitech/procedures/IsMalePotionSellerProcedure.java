/*
 * True only when IsMaleProcedure and IsPotionSellerProcedure both hold; && skips the type lookup
 * otherwise.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class IsMalePotionSellerProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return IsMaleProcedure.execute(entity) && IsPotionSellerProcedure.execute(entity);
	}
}
