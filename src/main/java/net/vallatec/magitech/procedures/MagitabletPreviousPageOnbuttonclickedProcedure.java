/*
 * Steps MagitabletPageDataIndex back by 4, mirroring the next-page step, and leaves it unchanged
 * once it is 0 or below.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class MagitabletPreviousPageOnbuttonclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.getPersistentData().m_128459_("MagitabletPageDataIndex") > 0)
			entity.getPersistentData().m_128347_("MagitabletPageDataIndex", (entity.getPersistentData().m_128459_("MagitabletPageDataIndex") - 4));
	}
}
