/*
 * Returns m_36403_(0.5f) for players, -1 for any other entity and 0 for null, so callers can tell
 * non-players from a missing entity.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class GetAttackStrengthScaleProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		Entity _ent = null;
		
		_ent = entity;
		return (_ent instanceof Player _player ? _player.m_36403_(0.5f) : -1);
	}
}
