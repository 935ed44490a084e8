/*
 * Advances the Magitablet by moving the entity's MagitabletPageDataIndex forward 4, only while the
 * new index stays below the entry count.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class MagitabletNextPageOnbuttonclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Example: with 9 entries, index 4 moves to 8, but 8 stays put because 12 is not below 9.
		if (entity.getPersistentData().m_128459_("MagitabletPageDataIndex") + 4 < MagitabletDataLengthProcedure.execute(entity))
			entity.getPersistentData().m_128347_("MagitabletPageDataIndex", (entity.getPersistentData().m_128459_("MagitabletPageDataIndex") + 4));
	}
}
