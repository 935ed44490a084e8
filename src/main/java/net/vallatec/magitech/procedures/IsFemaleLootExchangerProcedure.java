/*
 * True only when IsFemaleProcedure and IsLootExchangerProcedure both hold; && skips the type
 * lookup otherwise.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class IsFemaleLootExchangerProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return IsFemaleProcedure.execute(entity) && IsLootExchangerProcedure.execute(entity);
	}
}
