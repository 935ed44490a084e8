/*
 * Returns the entity it is given unchanged, null included.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class GetTargetEntityProcedure {
	public static Entity execute(Entity entity) {
		if (entity == null)
			return null;
		return entity;
	}
}
