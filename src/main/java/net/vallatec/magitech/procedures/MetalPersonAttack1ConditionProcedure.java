/*
 * True when the health and armed-type checks both pass, or whenever IsEarthKeeperProcedure holds,
 * because && binds before ||.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class MetalPersonAttack1ConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (MoreThanPercentHealthProcedure.execute(entity) && IsArmedTypeProcedure.execute(entity) || IsEarthKeeperProcedure.execute(entity));
	}
}
