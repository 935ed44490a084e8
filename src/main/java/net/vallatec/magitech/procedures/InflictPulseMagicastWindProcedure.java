/*
 * Pushes an entity hit by a "Wind" pulse along the line from the caster's position to the entity's
 * position. The direction vector is scaled by a tier-based force, and its three components are
 * handed to PutVelocityProcedure.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class InflictPulseMagicastWindProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity magicaster, String type, String tiering) {
		if (entity == null || magicaster == null || type == null || tiering == null)
			return;
		// An unrecognised tier leaves windForce at 0, so all three components passed on are 0.
		double windForce = 0;
		if (type.equals("Wind")) {
			if (tiering.equals("Lesser")) {
				windForce = 0.5;
			} else if (tiering.equals("Fast")) {
				// "Fast" and "Average" share the same force of 1, so they push identically.
				windForce = 1;
			} else if (tiering.equals("Average")) {
				windForce = 1;
			} else if (tiering.equals("Greater")) {
				windForce = 2;
			}
			if (!world.m_5776_()) {
				// Push the entity away from the pulse's centre
				Vec3 direction = new Vec3((entity.m_20185_() - magicaster.m_20185_()), (entity.m_20186_() - magicaster.m_20186_()), (entity.m_20189_() - magicaster.m_20189_())).m_82541_();
				// Every component is scaled by the same windForce, so the tier changes only the
				// magnitude: for example, windForce 2 doubles each of the x, y and z values.
				PutVelocityProcedure.execute(entity, false, (direction.f_82479_ * windForce), (direction.f_82480_ * windForce), (direction.f_82481_ * windForce));
			}
		}
	}
}
