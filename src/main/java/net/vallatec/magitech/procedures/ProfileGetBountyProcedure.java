/*
 * Prefixes GetBountyTextProcedure's text with a bounty label; a null entity yields an empty
 * string.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class ProfileGetBountyProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "Bounty: " + GetBountyTextProcedure.execute(entity);
	}
}
