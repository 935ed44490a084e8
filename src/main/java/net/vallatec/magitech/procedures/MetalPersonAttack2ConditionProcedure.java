/*
 * Matches the first attack condition but also excludes debt collectors. An earth keeper still
 * passes regardless, because the || is evaluated last.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class MetalPersonAttack2ConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (MoreThanPercentHealthProcedure.execute(entity) && IsArmedTypeProcedure.execute(entity) && !IsDebtCollectorProcedure.execute(entity) || IsEarthKeeperProcedure.execute(entity));
	}
}
