/*
 * Returns whether m_21223_ divided by m_21233_ on a living entity is above 0.25, so 5 over 20
 * gives false. A non-living entity gets -1 over -1, which is 1, so it gives true.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MoreThanPercentHealthProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)
		/ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) > 0.25;
	}
}
