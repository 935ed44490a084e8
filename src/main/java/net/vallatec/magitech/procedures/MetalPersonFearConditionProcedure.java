/*
 * True for low health or a civilian type, but false for an earth keeper in either case.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class MetalPersonFearConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (LessEqualPercentHealthProcedure.execute(entity) || IsCivilianTypeProcedure.execute(entity)) && !IsEarthKeeperProcedure.execute(entity);
	}
}
