/*
 * Steps the player's stored potion seller page back by one, wrapping an exact 0 around to 3, so
 * the pages cycle from 3 down to 0.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class PotionSellerPreviousPageProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128347_("potionSellerPage", entity.getPersistentData().m_128459_("potionSellerPage") == 0 ? 3 : entity.getPersistentData().m_128459_("potionSellerPage") - 1);
	}
}
