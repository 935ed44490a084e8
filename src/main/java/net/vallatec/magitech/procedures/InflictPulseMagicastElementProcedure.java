/*
 * Routes one pulse hit on entity through each element procedure in turn, using the same element
 * and tiering strings; among the procedures shown, only the one whose element name matches acts.
 * ownerEntity goes to shock, flame, frost and explosion as the credited source, and magicastEntity
 * goes only to the wind step. No damage amount or position is passed, because the shown pulse
 * procedures use fixed per-tier damage and the entity's own position.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InflictPulseMagicastElementProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity magicastEntity, Entity ownerEntity, String element,
			String tiering) {
		if (entity == null || magicastEntity == null || ownerEntity == null || element == null || tiering == null)
			return;
		InflictPulseMagicastMTShockProcedure.execute(world, entity, ownerEntity, element, tiering);
		InflictPulseMagicastAntiMagiProcedure.execute(world, entity, element, tiering);
		InflictPulseMagicastFlameProcedure.execute(world, entity, ownerEntity, element, tiering);
		InflictPulseMagicastFrostProcedure.execute(world, entity, ownerEntity, element, tiering);
		InflictPulseMagicastExplosionProcedure.execute(world, entity, ownerEntity, element, tiering);
		InflictPulseMagicastMTOverloadProcedure.execute(world, entity, element, tiering);
		InflictPulseMagicastRegenerationProcedure.execute(world, entity, element, tiering);
		InflictPulseMagicastPoisonProcedure.execute(world, entity, element, tiering);
		InflictPulseMagicastWindProcedure.execute(world, entity, magicastEntity, element, tiering);
	}
}
