/*
 * Reports whether the entity's persistent MTShockTimer value is above zero; zero, a negative value
 * or a null entity gives false.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class HasBeenMTShockedProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getPersistentData().m_128459_("MTShockTimer")) > 0;
	}
}
