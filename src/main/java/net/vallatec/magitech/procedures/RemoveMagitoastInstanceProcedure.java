/*
 * For a Player, tests four persistent-data keys, instanceName plus "_time", "_title", "_message"
 * or "_type", with m_128441_ and passes each key that returns true to m_128473_; other entities
 * are left unchanged.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class RemoveMagitoastInstanceProcedure {
	public static void execute(Entity entity, String instanceName) {
		if (entity == null || instanceName == null)
			return;
		{
			if (entity instanceof Player) {
				// Each key is tested separately, so with instanceName "boot" the keys "boot_time"
				// through "boot_type" are each handled on their own.
				if (entity.getPersistentData().m_128441_(instanceName + "_time"))
					entity.getPersistentData().m_128473_(instanceName + "_time");
				if (entity.getPersistentData().m_128441_(instanceName + "_title"))
					entity.getPersistentData().m_128473_(instanceName + "_title");
				if (entity.getPersistentData().m_128441_(instanceName + "_message"))
					entity.getPersistentData().m_128473_(instanceName + "_message");
				if (entity.getPersistentData().m_128441_(instanceName + "_type"))
					entity.getPersistentData().m_128473_(instanceName + "_type");
			}
		}
	}
}
