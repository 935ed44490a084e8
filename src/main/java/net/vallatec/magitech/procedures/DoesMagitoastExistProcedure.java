/*
 * Checks a Player's persistent data for five keys: instanceName plus _time, _title, _message,
 * _type and _isRemoved. All five must be present, _type must hold a non-empty string and
 * _isRemoved must be false. For instanceName "a", the keys read are a_time through a_isRemoved,
 * and any non-Player returns false.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DoesMagitoastExistProcedure {
	public static boolean execute(Entity entity, String instanceName) {
		if (entity == null || instanceName == null)
			return false;
		return (entity instanceof Player && entity.getPersistentData().m_128441_(instanceName + "_time") && entity.getPersistentData().m_128441_(instanceName + "_title") && entity.getPersistentData().m_128441_(instanceName + "_message") && entity.getPersistentData().m_128441_(instanceName + "_type") && !(entity.getPersistentData().m_128461_(instanceName + "_type").equals("")) && entity.getPersistentData().m_128441_(instanceName + "_isRemoved") && !(entity.getPersistentData().m_128471_(instanceName + "_isRemoved")));
	}
}
