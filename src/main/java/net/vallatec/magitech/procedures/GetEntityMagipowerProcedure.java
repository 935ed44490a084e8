/*
 * Resolves an entity's magipower id through MagipowerIdentification and converts it to its type
 * string; null gives an empty string.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.MagipowerIdentification;
import net.minecraft.world.entity.Entity;

public class GetEntityMagipowerProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return MagipowerIdentification.GetMagipowerType(MagipowerIdentification.GetEntityMagipower(entity));
	}
}
