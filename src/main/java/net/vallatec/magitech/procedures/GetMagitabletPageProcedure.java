/*
 * Turns the stored MagitabletPageDataIndex into a 1-based page of four entries: index 9 gives
 * floor(2.25) + 1 = 3.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class GetMagitabletPageProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		return Math.floor(entity.getPersistentData().m_128459_("MagitabletPageDataIndex") / 4) + 1;
	}
}
