/*
 * True only when IsMaleProcedure and IsLootExchangerProcedure both hold; && skips the type lookup
 * otherwise.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class IsMaleLootExchangerProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return IsMaleProcedure.execute(entity) && IsLootExchangerProcedure.execute(entity);
	}
}
