/*
 * Passes 10 to m_20254_ for a living entity whose m_6336_ is MobType.f_21641_, unless m_5825_ is
 * true or the entity is a SunlightZombieEntity or UltraZEntity, both of which are left alone.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.SunlightZombieEntity;
import net.vallatec.magitech.entity.UltraZEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;

public class UVHelmetTickEventProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Non-living entities fail here and are never touched.
		if (entity instanceof LivingEntity _livEnt && _livEnt.m_6336_() == MobType.f_21641_) {
			if (!entity.m_5825_() && entity instanceof SunlightZombieEntity == false && entity instanceof UltraZEntity == false) {
				entity.m_20254_(10);
			}
		}
	}
}
