/*
 * Asks each kind's own fear-condition procedure about a metal person or a lost metal person, and
 * gives false for null or any other entity. Because && binds tighter than ||, each fear procedure
 * runs only after its own type test passes.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.LostMetalPersonEntity;
import net.vallatec.magitech.entity.MetalPersonEntity;
import net.minecraft.world.entity.Entity;

public class IsMetalPersonAfraidProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity instanceof MetalPersonEntity && MetalPersonFearConditionProcedure.execute(entity) || entity instanceof LostMetalPersonEntity && LostMetalPersonFearConditionProcedure.execute(entity);
	}
}
