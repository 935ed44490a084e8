/*
 * Prefixes GetBountyBufferTextProcedure's text with a debt label; a null entity yields an empty
 * string.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class ProfileGetDebtProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "Debt: " + GetBountyBufferTextProcedure.execute(entity);
	}
}
