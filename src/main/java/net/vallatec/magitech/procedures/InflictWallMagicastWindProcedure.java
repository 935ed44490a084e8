/*
 * For a "Wind" wall, stores a tier-based force under the "wallPushForce" key of magicaster's
 * persistent data. Nothing is moved in this method.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InflictWallMagicastWindProcedure {
	public static void execute(LevelAccessor world, Entity magicaster, String type, String tiering) {
		if (magicaster == null || type == null || tiering == null)
			return;
		// The forces climb in steps of 0.25 from 1.25 ("Lesser") to 2 ("Greater"). An unrecognised
		// tier writes 0, overwriting any force stored earlier under that key.
		double windForce = 0;
		if (type.equals("Wind")) {
			if (tiering.equals("Lesser")) {
				windForce = 1.25;
			} else if (tiering.equals("Fast")) {
				windForce = 1.5;
			} else if (tiering.equals("Average")) {
				windForce = 1.75;
			} else if (tiering.equals("Greater")) {
				windForce = 2;
			}
			if (!world.m_5776_()) {
				// Stored on the wall entity, which applies the push itself
				magicaster.getPersistentData().m_128347_("wallPushForce", windForce);
			}
		}
	}
}
