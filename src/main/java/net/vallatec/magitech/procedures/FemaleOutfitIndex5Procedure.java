/*
 * True only if IsFemaleProcedure and then OutfitIndex5Procedure both accept the entity; null gives
 * false.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class FemaleOutfitIndex5Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (IsFemaleProcedure.execute(entity) && OutfitIndex5Procedure.execute(entity));
	}
}
