package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class IsSameTeamProcedure {
	/**
	 * Allies never hit each other: an entity is on its own team, on its vanilla team, and on the
	 * team of the master of its pure metal person. A null on either side is on no team.
	 */
	public static boolean execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return false;
		// Self counts as the same team, so an entity is its own ally.
		if (entity == sourceentity)
			return true;
		if (entity.m_7307_(sourceentity))
			return true;
		// This is tested both ways, so argument order does not matter for the master link.
		return IsMasterOfPureMetalPersonProcedure.execute(entity, sourceentity) || IsMasterOfPureMetalPersonProcedure.execute(sourceentity, entity);
	}
}
