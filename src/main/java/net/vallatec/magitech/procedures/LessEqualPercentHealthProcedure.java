/*
 * Tests whether a living entity's m_21223_ is at most a quarter of its m_21233_.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class LessEqualPercentHealthProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A non-living entity gives -1 / -1 = 1, which is above 0.25, so it returns false.
		return (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) / (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21233_() : -1) <= 0.25;
	}
}
