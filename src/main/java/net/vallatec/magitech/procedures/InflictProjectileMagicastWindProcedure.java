/*
 * When element is Wind, pushes the struck entity along the projectile's stored direction, scaling
 * the dirX, dirY and dirZ values from the projectile's persistent data by a power chosen from
 * tiering.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InflictProjectileMagicastWindProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity projectileEntity, String element, String tiering) {
		if (entity == null || projectileEntity == null || element == null || tiering == null)
			return;
		double power = 0;
		if (element.equals("Wind")) {
			// Lesser and Fast share power 1.
			if (tiering.equals("Lesser"))
				power = 1;
			else if (tiering.equals("Fast"))
				power = 1;
			else if (tiering.equals("Average"))
				power = 2;
			else if (tiering.equals("Greater"))
				power = 3;
			if (!world.m_5776_()) {
				// Y gets a fixed 0.25 added after scaling: with power 2 and a stored direction of
				// (0.5, 0, 0), the values passed are (1.0, 0.25, 0.0). An unknown tiering leaves
				// power 0, so only the 0.25 lift remains.
				PutVelocityProcedure.execute(
						entity,
						false,
						projectileEntity.getPersistentData().m_128459_("dirX") * power,
						0.25 + projectileEntity.getPersistentData().m_128459_("dirY") * power,
						projectileEntity.getPersistentData().m_128459_("dirZ") * power);
			}
		}
	}
}
